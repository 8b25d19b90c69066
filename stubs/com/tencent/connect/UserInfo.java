/*
 * Plain stand-in for Tencent's com.tencent.connect.UserInfo (the QQ sign-in service is not rebuilt
 * here). The app names the type only as the parameter of an EventBus handler and never makes one,
 * so it has no members.
 */
package com.tencent.connect;

public class UserInfo {
}
