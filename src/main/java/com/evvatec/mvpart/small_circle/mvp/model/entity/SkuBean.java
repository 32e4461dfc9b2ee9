/*
 * Holds one SKU's server fields as Strings with no setters, plus number, the only settable field,
 * which stays null until set. stock and number are both text, so comparing a picked quantity with
 * stock means parsing both; for example, number "3" exceeds stock "2".
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The SKU of a product for one choice of specification values. number is the quantity the user
 * picked and is set on the screen.
 */
public class SkuBean implements Serializable {
    private String id;
    private String skuId;
    private String name;
    private String image;
    private String price;
    private String stock;
    private String value;
    private String number;

    public String getId() {
        return id;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public String getValue() {
        return value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
