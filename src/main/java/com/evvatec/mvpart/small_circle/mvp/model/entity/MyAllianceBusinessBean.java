/*
 * Pairs a franchisee's id and name with a select flag that a filter list toggles; the flag starts
 * false in a new instance.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A franchisee offered in the earnings filter.
 */
public class MyAllianceBusinessBean implements Serializable {
    /**
     * The id, not the name, is what tells apart two entries that share a name.
     */
    private String allianceBusinessId;
    private String name;
    private boolean select;

    public String getAllianceBusinessId() {
        return allianceBusinessId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
