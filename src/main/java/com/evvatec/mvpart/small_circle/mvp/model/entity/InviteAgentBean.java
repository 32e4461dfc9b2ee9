/*
 * Read-only id and name for one choice, plus a select flag set through setSelect and false by
 * default.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * An agent offered in the earnings filter.
 */
public class InviteAgentBean implements Serializable {
    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
