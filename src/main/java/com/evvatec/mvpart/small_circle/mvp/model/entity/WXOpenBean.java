/*
 * Holds a single read-only string; nothing in this class sets or checks it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The WeChat account (openid) returned by a WeChat authorisation.
 */
public class WXOpenBean implements Serializable {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
