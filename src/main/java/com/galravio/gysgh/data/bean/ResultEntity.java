/*
 * A read-only wrapper. Callers pass a Gson TypeToken of ResultEntity<X> so that response is parsed
 * as X, as GuidNetActivity does with AppConfigEntity.
 */
package com.galravio.gysgh.data.bean;

/**
 * Every answer of the backend: result ("ok" or "fail") and the response, which carries errdesc on
 * failure.
 */
public class ResultEntity<T> {
    private T response;
    private String result;

    public T getResponse() {
        return response;
    }

    public String getResult() {
        return result;
    }
}
