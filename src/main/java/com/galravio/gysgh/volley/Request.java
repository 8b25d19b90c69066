/*
 * Converts the app's error listener into Volley's. The constructor wraps it in a Volley listener
 * that turns each Volley error into the app's VolleyError before passing it on. Subclasses still
 * supply parsing and delivery.
 */
package com.galravio.gysgh.volley;

/**
 * Base of the app's requests: a Volley request whose failures reach the app's own
 * {@link Response.ErrorListener}. {@code Request.Method} is Volley's (GET = 0, POST = 1, ...).
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

    public Request(int method, String url, final Response.ErrorListener errorListener) {
        // A null listener stays null, so errors reach no one.
        super(method, url, errorListener == null ? null : new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                errorListener.onErrorResponse(new VolleyError(error));
            }
        });
    }
}
