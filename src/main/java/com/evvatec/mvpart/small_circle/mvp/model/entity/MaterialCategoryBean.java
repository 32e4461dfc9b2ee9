/*
 * A category with an id, a name and a materialNumber, each settable, so a caller can build one in
 * code instead of only receiving it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A material category (tab).
 */
public class MaterialCategoryBean implements Serializable {
    private String id;
    private String materialNumber;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
