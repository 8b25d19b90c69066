/*
 * Base class for request models, sharing one static AsyncHttpClient and one Gson obtained from
 * BeanFactory. Because the client is shared, headers added through addHeaders and cancellations
 * through cancel reach requests made by every subclass, not just this instance. buildJsonEntity
 * turns any object into a UTF-8 JSON request body and logs it when HttpConfig.REQUEST_LOGOUT is
 * set.
 */
package com.galravio.gysgh.asynchttp;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.StringEntity;

import httpconfig.HttpConfig;

public class BaseAsyncModel {
	
	protected static final AsyncHttpClient AHC = BeanFactory.getAsyncHttpClient();
	protected static final Gson gson = BeanFactory.getGson();
	
	public BaseAsyncModel() {
		super();
	}

	/**
	 * The header is stored on the shared client, so it stays in place for all later requests from
	 * any model.
	 */
	public void addHeaders(String name, String value){
		AHC.addHeader(name, value);
	}

	protected RequestParams basicParams(){
		RequestParams params = new RequestParams();
		return params;
	}
	
	
	/** build json StringEntity from a object used for postParams **/
	protected static StringEntity buildJsonEntity(Object obj) {
		String json = gson.toJson(obj);
		if (HttpConfig.REQUEST_LOGOUT) {
			Log.i("AsyncHttp-HTTP", "request json object:"+json);
		}
		// The explicit charset makes non-ASCII text, such as Chinese, encode as UTF-8 bytes.
		StringEntity se = new StringEntity(json, "UTF-8");
		se.setContentType("application/json;charset=UTF-8");
		return se;
	}
	
	public void cancel(Context context) {
		// Passing true lets requests already running be interrupted; only requests registered
		// under this context are cancelled.
		AHC.cancelRequests(context, true);
	}

}
