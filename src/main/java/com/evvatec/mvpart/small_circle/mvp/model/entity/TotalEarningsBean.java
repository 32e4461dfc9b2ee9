/*
 * Has the same four fields as SupplierEarningsBean but is a separate type. money and createTime
 * are Strings, so sums and ordering need parsing, and there are no setters.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * One earning in a cumulative income list.
 */
public class TotalEarningsBean implements Serializable {
    private String avatar;
    private String explain;
    private String money;
    private String createTime;

    public String getAvatar() {
        return avatar;
    }

    public String getExplain() {
        return explain;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
