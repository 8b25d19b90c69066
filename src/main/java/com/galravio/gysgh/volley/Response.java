/*
 * Groups the two callback types. Success goes through Volley's own listener; failure goes through
 * the app's ErrorListener, which Request feeds.
 */
package com.galravio.gysgh.volley;

/**
 * The callbacks of the app's requests.
 */
public class Response {

    /** Gets the parsed answer; it is Volley's own listener type, so Volley calls it directly. */
    public interface Listener<T> extends com.android.volley.Response.Listener<T> {
    }

    /** Gets the failure (network error, timeout, HTTP error status) of a request. */
    public interface ErrorListener {
        /**
         * Gets the app's VolleyError, which wraps Volley's error as its cause.
         */
        void onErrorResponse(VolleyError error);
    }
}
