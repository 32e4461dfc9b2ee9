/*
 * Holds a login result's error, token and userId as read-only text.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * Result of a third-party login: error is empty on success.
 */
public class OtherLoginBean implements Serializable {
    /**
     * Test error with a null-aware check, since calling isEmpty() on a null error throws
     * NullPointerException.
     */
    private String error;
    private String token;
    private String userId;

    public String getError() {
        return error;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
