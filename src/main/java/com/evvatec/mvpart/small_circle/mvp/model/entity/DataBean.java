/*
 * Wraps a list of Recommend records, each carrying its own list of ProductPrice entries, so prices
 * sit two levels below records. HomePageBean reuses Recommend directly for its paged
 * recommendations.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable {
    private List<Recommend> records;

    public List<Recommend> getRecords() {
        return records;
    }

    /**
     * One recommended item; vipPrice is a single string beside productPrices, which can hold
     * several priced types for the same item.
     */
    public static class Recommend implements Serializable {
        private String id;
        private String type;
        private String name;
        private String coverImg;
        private String vipPrice;
        private List<ProductPrice> productPrices;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public List<ProductPrice> getProductPrices() {
            return productPrices;
        }
    }

    /**
     * One price of an item, keyed by a type string; both values are text, so comparing prices
     * needs parsing first.
     */
    public static class ProductPrice implements Serializable {
        private String type;
        private String price;

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }
    }
}
