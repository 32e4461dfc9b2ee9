/*
 * Pairs a property name with its list of allowed values. The list is returned as stored, so edits
 * to it change this bean.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One specification property of a product (e.g. colour) and its values.
 */
public class PropertyBean implements Serializable {
    private String name;
    private List<String> values;

    public String getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }
}
