/*
 * Response handler that parses a successful body into T with Gson and routes failures to
 * overridable hooks. On success it first passes the raw text to onSuccess(String). An empty body
 * calls onSuccess() and stops. Otherwise the body is parsed using the TypeToken if one was given,
 * else the Class, and the result goes to onSuccess(T). A parse error goes straight to
 * onFailure(Throwable). The final four-argument onFailure maps timeouts and HTTP statuses to
 * specific hooks, then to onFailure(Throwable), the same way as BsjHttpResponseHandler.
 */
package com.galravio.gysgh.asynchttp;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.HttpResponseException;

import java.net.SocketTimeoutException;

public class GsonHttpResponseHandler<T> extends TextHttpResponseHandler{
	
	private static final String TAG = "GsonHttpResponseHandler";
	
	private static final String NET_ERROR = "网络连接错误";
	private static final String TIME_OUT = "请求连接超时";
	private static final String FAIL = "请求失败";
	private static final String SC_BAD_REQUEST = "客户端请求参数出错";
	private static final String SC_NOT_FOUND = "客户端请求地址不存在";
	private static final String SC_METHOD_NOT_ALLOWED = "客户端请求方法出错";
	private static final String SC_CONFLICT = "连接冲突";
	private static final String SC_INTERNAL_SERVER_ERROR = "服务器响应出错";
	
	/**
	 * Each constructor sets at most one of clazz and tk; with the no-argument constructor both
	 * stay null and onSuccess(T) receives null.
	 */
	private Class<T> clazz;
	private TypeToken<T> tk;
	/**
	 * This handler class keeps its own Gson instance, separate from the one in BeanFactory.
	 */
	private static final Gson gson = new Gson();
	
	public GsonHttpResponseHandler() {
	}

	public GsonHttpResponseHandler(Class<T> clazz){
		this();
		this.clazz = clazz;
	}
	
	public GsonHttpResponseHandler(TypeToken<T> tk) {
		this();
		this.tk = tk;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawJsonData) {
		onSuccess(rawJsonData);
		// The return prevents parsing an empty body, so onSuccess(T) never runs for it.
		if(TextUtils.isEmpty(rawJsonData)){
			onSuccess();
			return;
		}
		
		T result = null;
		try {
			// The TypeToken wins when present; it can describe generic types such as List<Foo>,
			// which a Class alone cannot.
			if(tk != null){
				Log.d(TAG, "tk != null  ");
				result = gson.fromJson(rawJsonData, tk.getType());
			}else if(clazz != null){
				Log.d(TAG, "tk == null  ");
				result = gson.fromJson(rawJsonData, clazz);
			}
		} catch (Exception e) {
			onFailure(new Throwable("数据解析出错"));
			return;
		}
			
		// Reached with a null result when neither a TypeToken nor a Class was supplied.
		onSuccess(result);
		
	}

	public void onSuccess(String rawJsonData) {
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,String rawJsonData, Throwable throwable) {
		Throwable error = null;
		// Timeout is tested first: a SocketTimeoutException leads to onTimeout, then onFailure
		// with TIME_OUT.
		if (throwable instanceof SocketTimeoutException) {
			onTimeout(rawJsonData);
			error = new Throwable(TIME_OUT);
		} else if (throwable instanceof HttpResponseException) {
			// For example, 500 calls onInternalError, then onFailure with
			// SC_INTERNAL_SERVER_ERROR; unlisted statuses give only FAIL.
			switch (statusCode) {
			case 400: // Bad Request
				onBadRequest(rawJsonData);
				error = new Throwable(SC_BAD_REQUEST);
				break;
			case 404: // Not Found
				onNotFound();
				error = new Throwable(SC_NOT_FOUND);
				break;
			case 405: // Method Not Allowed
				onMethodNotAllowed();
				error = new Throwable(SC_METHOD_NOT_ALLOWED);
				break;
			case 409: // Conflict
				onConflict(rawJsonData);
				error = new Throwable(SC_CONFLICT);
				break;
			case 500: // Internal Server Error
				onInternalError(rawJsonData);
				error = new Throwable(SC_INTERNAL_SERVER_ERROR);
				break;
			default:
				error = new Throwable(FAIL);
			}
		} else {
			// Any other throwable, including null, is reported as a network connection error.
			error = new Throwable(NET_ERROR);
		}
		// This always runs last, after any specific hook, so subclasses can handle every failure
		// in one place.
		onFailure(error);
	}

	public void onSuccess(){}
	
	public void onSuccess(T result){}
	
	public void onFailure(Throwable error){}
	
	public void onTimeout(String rawJsonData) {}

	/** 客户端请求参数出错 **/
	public void onBadRequest(String rawJsonData) {
	}

	/** 客户端请求地址不存在 **/
	public void onNotFound() {
	}
	
	/** 客户端请求方法出错 **/
	public void onMethodNotAllowed() {
	}
	
	/** 连接冲突 **/
	public void onConflict(String rawJsonData) {
	}

	/** 服务器响应出错 **/
	public void onInternalError(String rawJsonData) {
	}

	/** 服务网络连接错误 **/
	public void onConnetError(String rawJsonData) {
	}
}
