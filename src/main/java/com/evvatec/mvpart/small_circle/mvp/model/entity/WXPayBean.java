/*
 * Wraps a single SignBean as a serializable holder, reachable only through its getter and setter.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class WXPayBean implements Serializable {
    private SignBean sign;

    public SignBean getSign() {
        return sign;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }
}
