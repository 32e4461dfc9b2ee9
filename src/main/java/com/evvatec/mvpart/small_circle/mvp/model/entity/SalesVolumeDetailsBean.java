/*
 * Splits a product's sales answer into a header object and a table. The table is a list of rows,
 * and each row is a list of cell texts. Neither part has a setter, and both lists are returned as
 * stored.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Sales of one product: its header data and the sales table, one row of cell texts per line.
 */
public class SalesVolumeDetailsBean implements Serializable {
    private CumulativeSalesDetails cumulativeSalesDetails;
    /**
     * Nothing here checks row length, so code that indexes cells by column must check each row's
     * size first.
     */
    private List<List<String>> details;

    public CumulativeSalesDetails getCumulativeSalesDetails() {
        return cumulativeSalesDetails;
    }

    public List<List<String>> getDetails() {
        return details;
    }

    public static class CumulativeSalesDetails implements Serializable {
        private String id;
        private String productType;
        private String name;
        private String coverImg;
        private String category;
        /**
         * cumulative and cumulativeNumber are Strings, so they must be parsed before any
         * arithmetic.
         */
        private String cumulative;
        private String cumulativeNumber;

        public String getId() {
            return id;
        }

        public String getProductType() {
            return productType;
        }

        public String getName() {
            return name;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getCategory() {
            return category;
        }

        public String getCumulative() {
            return cumulative;
        }

        public String getCumulativeNumber() {
            return cumulativeNumber;
        }
    }
}
