/*
 * Holds one purchase as read-only string fields; amounts and times stay as text, so callers parse
 * price and couponMoney before any sum.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * One VIP purchase of the user. giveType "0" leads to the product orders, any other value to the
 * service orders.
 */
public class VipOrderBean implements Serializable {
    private String vipName;
    private String image;
    private String price;
    private String couponMoney;
    private String giveType;
    private String createTime;
    private String uxvCreateTime;
    /**
     * Also a plain string; this class does no date parsing or expiry check of its own.
     */
    private String pastdueTime;

    public String getVipName() {
        return vipName;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getGiveType() {
        return giveType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUxvCreateTime() {
        return uxvCreateTime;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }
}
