/*
 * Plain stand-in for ShareSDK's cn.sharesdk.framework.CustomPlatform (the sign-in service is not
 * rebuilt here). The app only tests platforms against this type; the stand-in has none of them.
 */
package cn.sharesdk.framework;

/** A platform an app adds itself, beside the ones ShareSDK ships. */
public abstract class CustomPlatform extends Platform {

    protected CustomPlatform(String name) {
        super(name);
    }
}
