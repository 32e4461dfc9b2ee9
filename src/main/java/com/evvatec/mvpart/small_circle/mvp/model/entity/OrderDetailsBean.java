/*
 * Read-only record of one order line, shared by OrderBean and OrderDetailsData, so a change here
 * reaches both.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * One line of an order.
 */
public class OrderDetailsBean implements Serializable {
    /**
     * count and price are text, so a line total needs parsing: 2 times 9.90 gives 19.80.
     */
    private String count;
    private String image;
    private String price;
    private String productId;
    private String productName;
    private String skuId;
    private String value;

    public String getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getValue() {
        return value;
    }
}
