/*
 * Adds one wrapping level so the whole response parses into data, which leads on to SupplierBean
 * and its details.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The whole answer of loadByOneSupplier when it is read without Retrofit; data is the supplier.
 */
public class SupplierBeanAll implements Serializable {
    private SupplierBean data;

    public SupplierBean getData() {
        return data;
    }
}
