/*
 * Holds the product detail answer as three parts read through getters: the product itself, its
 * matching products and the collect state. Every class in this graph is Serializable, so the whole
 * object can pass through Java serialization. No field has an initializer, so any part the answer
 * left out stays null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A product or service in detail, with matching products and whether the user collected it.
 */
public class ProductData implements Serializable {
    private ProductDetailsBean productDetails;
    /**
     * Holds a wrapper around the list rather than the list itself, so callers go through
     * getData(), which returns null when no list was filled.
     */
    private Data matchProduct;
    private WhetherCollect whetherCollect;

    public ProductDetailsBean getProductDetails() {
        return productDetails;
    }

    public Data getMatchProduct() {
        return matchProduct;
    }

    public WhetherCollect getWhetherCollect() {
        return whetherCollect;
    }

    /**
     * Matching products.
     */
    public static class Data implements Serializable {
        private List<MatchProduct> data;

        public List<MatchProduct> getData() {
            return data;
        }

        /**
         * One matching product; type "0" is a product.
         */
        public static class MatchProduct implements Serializable {
            private String coverImg;
            private String productId;
            private String type;
            private String vipPrice;

            public String getCoverImg() {
                return coverImg;
            }

            public String getProductId() {
                return productId;
            }

            public String getType() {
                return type;
            }

            public String getVipPrice() {
                return vipPrice;
            }
        }
    }

    /**
     * Collect state: type "1" collected, "0" not.
     */
    public static class WhetherCollect implements Serializable {
        private String type;

        public String getType() {
            return type;
        }

        /**
         * The only setter in this graph: the collect state is the one value that can change after
         * the object is filled.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
