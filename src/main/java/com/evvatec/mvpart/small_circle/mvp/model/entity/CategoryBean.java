/*
 * Holds one category. select is a boolean that starts false unless the answer sets it. setSelect
 * and setName change only the local copy.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class CategoryBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String bigIcon;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBigIcon() {
        return bigIcon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
