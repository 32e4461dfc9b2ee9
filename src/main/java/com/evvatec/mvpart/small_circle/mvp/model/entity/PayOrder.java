/*
 * Write-only line of a payment request: product name, amount and count are set as text and read by
 * whatever serializes the PayBean holding it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * One product line of a payment request.
 */
public class PayOrder implements Serializable {
    /**
     * Amount and count are text, so convert numbers before setting, for example String.valueOf(2).
     */
    private String productAmount;
    private String productCount;
    private String productName;

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
