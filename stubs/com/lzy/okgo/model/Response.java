// This project's replacement for OkGo's Response, written from the app's calls.
package com.lzy.okgo.model;

/** A request's outcome: the converted body, or the failure. */
public class Response<T> {
    /**
     * It keeps only the body and the failure, while OkGo's Response also carries the status code
     * and headers.
     */
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
