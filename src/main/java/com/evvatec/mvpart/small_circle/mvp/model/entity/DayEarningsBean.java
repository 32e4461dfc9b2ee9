/*
 * One earnings entry: amount, explanation, creation time and avatar, all text.
 * DayEarningsDetailsBean pages these under its daily total and count.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class DayEarningsBean implements Serializable {
    private String money;
    private String explain;
    private String createTime;
    private String avatar;

    public String getMoney() {
        return money;
    }

    public String getExplain() {
        return explain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAvatar() {
        return avatar;
    }
}
