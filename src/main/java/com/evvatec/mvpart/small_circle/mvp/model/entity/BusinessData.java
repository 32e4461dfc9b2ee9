/*
 * Pairs one store's details with its list of products. The product list is null when the answer
 * omits it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One store as the store page shows it: shopDetails is the store itself, product its goods.
 */
public class BusinessData implements Serializable {
    private AllianceBusinessBean shopDetails;
    private List<ProductBean> product;

    public AllianceBusinessBean getShopDetails() {
        return shopDetails;
    }

    public List<ProductBean> getProduct() {
        return product;
    }
}
