/*
 * Read-only record of one pop-up ad: image, ids and two kind fields, alertType and type, all text.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A pop-up ad on the home page; alertType says where a tap leads.
 */
public class PopupAdBean implements Serializable {
    private String alertType;
    private String id;
    private String image;
    private String messageId;
    private String productId;
    private String type;

    /**
     * Compare alertType and type with equals, since they are strings and == checks identity.
     */
    public String getAlertType() {
        return alertType;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }
}
