/*
 * Posts the one-card requests: each method serialises its request object into a JSON body, appends
 * its relative path to CommonApi.BaseUrl and hands the response to the caller's Gson handler;
 * neither method adds headers.
 */
package com.galravio.gysgh.data.api.onecardapi;

import android.content.Context;

import com.galravio.gysgh.asynchttp.BaseAsyncModel;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.api.CommonApi;
import com.galravio.gysgh.data.requestentity.onecard.FragmentOneCardList;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;

import cz.msebera.android.httpclient.entity.StringEntity;

public class OneCardModle extends BaseAsyncModel {
    /**
     * Public so other classes can reuse the relative paths; both are appended to CommonApi.BaseUrl
     * without a separator, relying on the leading slash.
     */
    public static final String card_list = "/client/app/view/card/list";
    public static final String cardsort_list = "/client/app/view/cardsort/list";

    /**
     * 一卡通 卡类别
     */
    public void getCardsort_list(Context context, Tuc_memberfellowship mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, CommonApi.BaseUrl+cardsort_list, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
    }

    /**
     * 一卡通 卡片列表
     */
    public void getCard_list(Context context, FragmentOneCardList mData, GsonHttpResponseHandler gsonHttpResponseHandler) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, CommonApi.BaseUrl+card_list, strEn, "application/json;charset=UTF-8", gsonHttpResponseHandler);
    }
}
