/*
 * Sends the home-screen and membership requests to the server. Each method turns its request
 * object into a JSON body with buildJsonEntity, joins CommonApi.BaseUrl with one of the relative
 * paths held in the static fields, and posts through the inherited AHC client with a JSON UTF-8
 * content type; the result is delivered only to the handler passed in. Two methods first read the
 * cached user from UserInfoCache and add an Authorization header, and getApp_info adds its own
 * headers, so addHeaders is always called before the post it applies to.
 */
package com.galravio.gysgh.data.api.homeapi;

import android.content.Context;

import com.galravio.gysgh.asynchttp.BaseAsyncModel;
import com.galravio.gysgh.asynchttp.BsjHttpResponseHandler;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.api.CommonApi;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.home.Code;
import com.galravio.gysgh.data.requestentity.home.GHJZListEntity;
import com.galravio.gysgh.data.requestentity.home.GHJZRequestEntity;
import com.galravio.gysgh.data.requestentity.home.Ghjz;
import com.galravio.gysgh.data.requestentity.home.HomeRequestEntity;
import com.galravio.gysgh.data.requestentity.home.RHSQ;
import com.galravio.gysgh.data.requestentity.home.ZH;
import com.galravio.gysgh.data.requestentity.home.ldjsdetailEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;

import cz.msebera.android.httpclient.entity.StringEntity;

public class HomeModel extends BaseAsyncModel {
    /**
     * Relative paths appended to CommonApi.BaseUrl; the /manage/ paths are the ones posted with an
     * Authorization header, the /view/ paths are posted without one.
     */
    private static String app_info = "/client/app/view/appconfig";
    private static String home_info = "/client/app/view/home/list";
    private static String home1_list = "/client/app/view/home1/list";
    private static String unit_list = "/client/app/view/unit/list";
    private static String article_list = "/client/app/view/article/list";
    private static String match_entity = "/client/app/view/match/entity";
    private static String itembymarks_list = "/client/app/view/itembymarks/list";
    private static String member_identify = "/client/app/manage/member/identify";
    private static String memberapplication_save = "/client/app/view/memberapplication/save";
    /**
     * Shares the member/identify ending with member_identify but sits under /view/, so
     * getMemberapplication_identify reaches a different endpoint and sends no credentials.
     */
    private static String memberapplication_identify = "/client/app/view/member/identify";
    private static String memberapplication_saves = "/client/app/manage/memberapplication/save";

    /**
     * 入会申请 申请（需登录，只在有用户名和密码时发送）
     */
    public void getMemberapplication_saves(Context context, ZH mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        // The body is built before the login check, so it is created even when the request ends up
        // not being sent.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Posts only when a cached user exists with a non-empty username and password; otherwise
        // the method returns without sending, and the handler never gets a callback, so callers
        // must not wait on it.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            // The header value is the username and password joined by a colon, e.g. user "a" and
            // password "b" give "a:b"; the header is added before the post so it goes out with
            // this request.
            addHeaders("Authorization", CommonUtil.nullToString(mUserInfo.getUsername() + ":" + mUserInfo.getPassword()));
            AHC.post(context, CommonApi.BaseUrl + memberapplication_saves, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
        }
    }


    /**
     * 人行申请 认证
     */
    public void getMemberapplication_identify(Context context, RHSQ mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, CommonApi.BaseUrl + memberapplication_identify, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
    }

    /**
     * 人行申请 申请
     */
    public void getMemberapplication_save(Context context, RHSQ mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, CommonApi.BaseUrl + memberapplication_save, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
    }

    /**
     * 会员认证（需登录，只在有用户名和密码时发送）
     */
    public void getMember_identify(Context context, Code mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Same login rule as getMemberapplication_saves: with no cached user or an empty username
        // or password nothing is posted and the handler is never called.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            addHeaders("Authorization", CommonUtil.nullToString(mUserInfo.getUsername() + ":" + mUserInfo.getPassword()));
            AHC.post(context, CommonApi.BaseUrl + member_identify, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
        }
    }

    /**
     * 按标记获取条目列表
     */
    public void getItembymarks_list(Context context, Ghjz mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, CommonApi.BaseUrl + itembymarks_list, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
    }

    /**
     * 比赛详情
     */
    public void getMatch_entity(Context context, ldjsdetailEntity mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, CommonApi.BaseUrl + match_entity, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
    }

    /**
     * 文章列表
     */
    public void getArticle_list(Context context, GHJZListEntity mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, CommonApi.BaseUrl + article_list, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
    }

    /**
     * 首页列表
     */
    public void getHome1_list(Context context, BsjHttpResponseHandler mBsjHttpResponseHandler) {
        // Passes null as the request object, so this endpoint is posted with no request object;
        // the response goes to a BsjHttpResponseHandler rather than a Gson handler.
        StringEntity strEn = buildJsonEntity(null);
        AHC.post(context, CommonApi.BaseUrl + home1_list, strEn, "application/json;charset=UTF-8", mBsjHttpResponseHandler);
    }

    /**
     * 单位列表
     */
    public void getUnit_list(Context context, GHJZRequestEntity mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, CommonApi.BaseUrl + unit_list, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
    }

    /**
     * 首页信息
     */
    public void getHome_info(Context context, HomeRequestEntity mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, CommonApi.BaseUrl + home_info, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
    }

    /**
     * 获取APP基本信息
     */
    public void getApp_info(Context context, GsonHttpResponseHandler gsonHttpResponseHandler) {
        // The three headers are added before the post so they accompany this request, which
        // carries a null body; applicationversion comes from CommonUtil.getVersion for the given
        // context.
        String machineCode = "";
        addHeaders("machinecode", machineCode);
        String applicationVersion = CommonUtil.getVersion(context);
        addHeaders("applicationversion", applicationVersion);
        addHeaders("systemname", "android");
        AHC.post(context, CommonApi.BaseUrl + app_info, null, "application/json;charset=UTF-8", gsonHttpResponseHandler);
    }

}
