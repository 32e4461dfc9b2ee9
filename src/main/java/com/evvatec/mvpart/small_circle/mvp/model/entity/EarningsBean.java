/*
 * One earnings entry like DayEarningsBean with an added ifVip field; the two classes share no
 * type, so code cannot treat one as the other.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class EarningsBean implements Serializable {
    private String money;
    private String explain;
    private String createTime;
    private String avatar;
    private String ifVip;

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

    public String getIfVip() {
        return ifVip;
    }
}
