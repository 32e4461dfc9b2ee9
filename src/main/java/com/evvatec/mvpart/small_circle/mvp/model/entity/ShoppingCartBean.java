/*
 * Every field has a getter and a setter, so a line can be built field by field as well as filled
 * from a response. price and number are Strings, so a line total needs both parsed; for example
 * "12.50" and "2" give 25.00.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * One cart line; the checkout screens also build lines of their own for a single SKU, a gift
 * bundle or a VIP combination. select is the on-screen choice.
 */
public class ShoppingCartBean implements Serializable {
    private String id;
    private String image;
    private String name;
    private String price;
    /**
     * number is kept as text, and setNumber accepts any String, so checking that it is a positive
     * integer is up to the caller.
     */
    private String number;
    private String value;
    /**
     * Starts false and is the only field that is not a String.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
