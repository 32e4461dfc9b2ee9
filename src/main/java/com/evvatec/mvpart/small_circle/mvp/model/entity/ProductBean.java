/*
 * Read-only list row for a product or service: cover, grade, ids, name, counts and two prices, all
 * text.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A product or service in a list; type "0" is a product.
 */
public class ProductBean implements Serializable {
    private String coverImg;
    private String grade;
    /**
     * id and productId are separate fields, and this class keeps no rule tying them, so choose
     * explicitly which one to pass on.
     */
    private String id;
    private String name;
    private String numberComments;
    /**
     * price and vipPrice are both text, so compare them numerically only after parsing; as
     * strings, "9.90".compareTo("10.00") is positive.
     */
    private String price;
    private String productId;
    private String salesVolume;
    private String type;
    private String vipPrice;

    public String getCoverImg() {
        return coverImg;
    }

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumberComments() {
        return numberComments;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getType() {
        return type;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
