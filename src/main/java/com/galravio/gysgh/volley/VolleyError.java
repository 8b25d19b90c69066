/*
 * Keeps Volley's message and holds the original error as its cause.
 */
package com.galravio.gysgh.volley;

/**
 * A failed request as the app's listeners see it: wraps the error Volley reported.
 */
public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(com.android.volley.VolleyError cause) {
        super(cause.getMessage(), cause);
    }
}
