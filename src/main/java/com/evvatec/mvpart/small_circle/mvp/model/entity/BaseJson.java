/*
 * Generic envelope around every server answer; T is the payload type that deserialization fills
 * into data.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import com.evvatec.mvpart.small_circle.mvp.model.api.Api;

import java.io.Serializable;

/**
 * The envelope of every answer: {"code": "200", "message": "...", "data": ...}.
 */
public class BaseJson<T> implements Serializable {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // The constant comes first, so a null code gives false instead of throwing.
        return Api.RequestSuccess.equals(code);
    }

    public boolean checkCode(String code) {
        // Here the argument is the receiver, so passing null throws NullPointerException, while a
        // null stored code just gives false.
        return code.equals(this.code);
    }
}
