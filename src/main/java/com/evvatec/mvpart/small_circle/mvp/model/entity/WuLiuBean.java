/*
 * Pairs two Strings, a date and an info text, with no parsing. Any date format set is returned
 * unchanged, and both read null until set.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * 物流bean
 */
public class WuLiuBean implements Serializable {
    //物流时间    物流详情
    private String date;//物流时间
    private String logisticsInfo;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(String logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }
}
