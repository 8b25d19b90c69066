/*
 * Adapts TextHttpResponseHandler callbacks into simpler hooks that subclasses override. A success
 * always passes the raw body to onSuccess(String), and the no-argument onSuccess also runs when
 * the body is empty. A failure is sorted into a timeout, a known HTTP status or any other error.
 * The matching specific hook runs first, then onFailure(Throwable) receives a message for the
 * user. The four-argument onFailure is final, so subclasses can only react through these hooks.
 */
package com.galravio.gysgh.asynchttp;

import android.text.TextUtils;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.HttpResponseException;

import java.net.SocketTimeoutException;

public class BsjHttpResponseHandler extends TextHttpResponseHandler{
	
	/**
	 * These messages become the text of the Throwable handed to onFailure(Throwable).
	 */
	private static final String NET_ERROR = "网络连接错误";
	private static final String TIME_OUT = "请求连接超时";
	private static final String FAIL = "请求失败";
	private static final String SC_BAD_REQUEST = "客户端请求参数出错";
	private static final String SC_NOT_FOUND = "客户端请求地址不存在";
	private static final String SC_METHOD_NOT_ALLOWED = "客户端请求方法出错";
	private static final String SC_CONFLICT = "连接冲突";
	private static final String SC_INTERNAL_SERVER_ERROR = "服务器响应出错";

	public BsjHttpResponseHandler() {
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawJsonData) {
		// This runs for every success, even an empty one; onSuccess() is called in addition only
		// when the body is null or empty.
		onSuccess(rawJsonData);
		if(TextUtils.isEmpty(rawJsonData)){
			onSuccess();
		}
	}

	public void onSuccess(String rawJsonData) {
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,String rawJsonData, Throwable throwable) {
		Throwable error = null;
		// Timeout is checked before HTTP status: a SocketTimeoutException calls onTimeout, then
		// onFailure with the TIME_OUT message.
		if (throwable instanceof SocketTimeoutException) {
			onTimeout(rawJsonData);
			error = new Throwable(TIME_OUT);
		} else if (throwable instanceof HttpResponseException) {
			// Example: status 404 calls onNotFound, then onFailure with SC_NOT_FOUND; a status
			// without a case, such as 403, skips the specific hooks and gives FAIL.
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
			// Any other throwable, including null, since instanceof is false for null, is reported
			// as a network connection error.
			error = new Throwable(NET_ERROR);
		}
		// The generic hook runs last on every failure path, after whichever specific hook applied.
		onFailure(error);
	}

	public void onSuccess(){}
	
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
