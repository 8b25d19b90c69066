/*
 * Volley calls parseNetworkResponse on a worker thread to turn the bytes into a String with cache
 * headers. It then calls deliverResponse on the main thread to hand the String to the listener.
 * Errors go through the base Request.
 */
package com.galravio.gysgh.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.galravio.gysgh.volley.Request;
import com.galravio.gysgh.volley.Response;

import java.io.UnsupportedEncodingException;

/**
 * A request whose answer is the body as a String, decoded with the charset the response names.
 */
public class StringRequest extends Request<String> {
    private Response.Listener<String> mListener;

    public StringRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // parseCharset reads the charset from Content-Type and falls back to ISO-8859-1 when
            // none is given.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform's default charset.
            parsed = new String(response.data);
        }
        // The cache headers let Volley's cache store and reuse this answer by the response's own
        // rules.
        return com.android.volley.Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // A null listener drops the answer.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
