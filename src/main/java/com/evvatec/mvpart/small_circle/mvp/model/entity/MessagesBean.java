/*
 * Read-only record of one message: its texts, cover, ids, the kind fields msgType, orderType, type
 * and role, and a newMsg flag.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A message (notice, order, review or reward).
 */
public class MessagesBean implements Serializable {
    private String content;
    private String cover;
    /**
     * linkId is kept apart from msgId, so a message can point at something other than itself.
     */
    private String linkId;
    private String msgId;
    private String msgType;
    private String orderType;
    /**
     * publishTime is text, so any date ordering needs parsing first.
     */
    private String publishTime;
    private String role;
    private String synopsis;
    private String title;
    private String type;
    /**
     * newMsg is the only non-text field and reads false in a new instance.
     */
    private boolean newMsg;

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRole() {
        return role;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isNewMsg() {
        return newMsg;
    }
}
