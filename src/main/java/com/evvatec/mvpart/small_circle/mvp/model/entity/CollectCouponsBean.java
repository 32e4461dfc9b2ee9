/*
 * Holds one coupon as Strings (amount, period, remark and whether it was taken), plus a local
 * boolean flag.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class CollectCouponsBean implements Serializable {
    private String id;
    private String money;
    private String beginTime;
    private String endTime;
    private String remark;
    private String ifGet;
    /**
     * This is the only mutable field; it starts false and is changed through setExpanded on the
     * local copy.
     */
    private boolean expanded;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getIfGet() {
        return ifGet;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
