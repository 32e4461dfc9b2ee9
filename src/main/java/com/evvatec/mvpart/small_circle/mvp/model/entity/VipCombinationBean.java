/*
 * Describes one gift combination with its nested product list. Every server value is a read-only
 * string, and only select can change, which lets a screen mark a combination as chosen without
 * altering the received data.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A gift combination that comes with a VIP purchase, and its products. select is the on-screen
 * choice.
 */
public class VipCombinationBean implements Serializable {
    private String combinationId;
    private String name;
    private String type;
    private List<VipProductBean> product;
    /**
     * The only mutable field; it is false until setSelect is called, since a boolean field
     * defaults to false.
     */
    private boolean select;

    public String getCombinationId() {
        return combinationId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<VipProductBean> getProduct() {
        return product;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One product inside a combination; price, value and productCount are kept as strings, so
     * callers parse them before any sums.
     */
    public static class VipProductBean implements Serializable {
        private String productId;
        private String productNme;
        private String coverImg;
        private String value;
        private String price;
        private String productCount;

        public String getProductId() {
            return productId;
        }

        public String getProductNme() {
            return productNme;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getValue() {
            return value;
        }

        public String getPrice() {
            return price;
        }

        public String getProductCount() {
            return productCount;
        }
    }
}
