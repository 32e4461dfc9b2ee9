/*
 * Pairs a city name, fixed at construction, with a mutable select flag that a pick list toggles.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A city of the user's jurisdiction, shown in a pick list; select marks the picked row.
 */
public class JurisdictionBean implements Serializable {
    private String city;
    private boolean select;

    /**
     * A new instance starts unselected, since select defaults to false.
     */
    public JurisdictionBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
