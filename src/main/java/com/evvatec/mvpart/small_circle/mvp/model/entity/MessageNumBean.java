/*
 * Groups unread counts per message kind plus a total, each as read-only text.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * Unread message counts, as text.
 */
public class MessageNumBean implements Serializable {
    private String auditNum;
    private String awardNum;
    private String noticeNum;
    private String orderNum;
    /**
     * total is kept as given, not summed here; Integer.parseInt on a null count throws
     * NumberFormatException, so check before parsing.
     */
    private String total;

    public String getAuditNum() {
        return auditNum;
    }

    public String getAwardNum() {
        return awardNum;
    }

    public String getNoticeNum() {
        return noticeNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTotal() {
        return total;
    }
}
