/*
 * Describes one gift bundle with display fields held as Strings and a select flag that starts
 * false. Only select has a setter, so toggling a bundle never touches the server fields.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * One new-user gift bundle. select is the on-screen choice.
 */
public class RegisterGiftBean implements Serializable {
    private String collectId;
    private String coverImg;
    private String name;
    private String price;
    private String vipPrice;
    private String value;
    /**
     * Because select is a primitive, a bundle filled without this key reads as not selected.
     */
    private boolean select;

    public String getCollectId() {
        return collectId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
