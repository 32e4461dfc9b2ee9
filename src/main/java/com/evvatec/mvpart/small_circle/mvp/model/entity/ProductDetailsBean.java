/*
 * Carries one product's full detail: identity, media, stock and sales figures, price fields, and
 * nested parts for the category, the list of prices and the latest evaluations. All values are
 * Strings, counts and prices included, so readers must parse them and allow for null or
 * non-numeric text. There are no setters. The lists are returned as stored, so changing a returned
 * list changes this object.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The productDetails part of ProductData: the product itself with its prices, category and latest
 * evaluations.
 */
public class ProductDetailsBean implements Serializable {
    private String id;
    private String name;
    private String type;
    private String coverImg;
    /**
     * images, tags, serves and matchedProducts are single Strings, not lists; any splitting into
     * items happens outside this class.
     */
    private String images;
    private String video;
    private String tags;
    private String description;
    private String state;
    private String ifSku;
    private String stock;
    private String salesVolume;
    private String numberComments;
    private String deductionCoin;
    private String deductionMoney;
    private String memberPoints;
    /**
     * oncePrice and onceVipPrice sit beside the productPrices list, and nothing here keeps the two
     * in step, so a reader should take prices from one source consistently.
     */
    private String oncePrice;
    private String onceVipPrice;
    private String serves;
    private String matchedProducts;
    private ProductCategory productCategory;
    /**
     * The list can hold entries of several types, so pick the VIP entry by comparing type with "1"
     * rather than by its position in the list.
     */
    private List<ProductPrice> productPrices;
    private List<Evaluate> evaluates;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getImages() {
        return images;
    }

    public String getVideo() {
        return video;
    }

    public String getTags() {
        return tags;
    }

    public String getDescription() {
        return description;
    }

    public String getState() {
        return state;
    }

    public String getIfSku() {
        return ifSku;
    }

    public String getStock() {
        return stock;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getNumberComments() {
        return numberComments;
    }

    public String getDeductionCoin() {
        return deductionCoin;
    }

    public String getDeductionMoney() {
        return deductionMoney;
    }

    public String getMemberPoints() {
        return memberPoints;
    }

    public String getOncePrice() {
        return oncePrice;
    }

    public String getOnceVipPrice() {
        return onceVipPrice;
    }

    public String getServes() {
        return serves;
    }

    public String getMatchedProducts() {
        return matchedProducts;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public List<ProductPrice> getProductPrices() {
        return productPrices;
    }

    public List<Evaluate> getEvaluates() {
        return evaluates;
    }

    /** One price of the product; type "1" is the VIP price. */
    public static class ProductPrice implements Serializable {
        private String price;
        private String type;

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }
    }

    public static class ProductCategory implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Evaluate nests the reviewer as an EvaluateUser, unlike ProductEvaluateBean.AllEvaluate,
     * which holds avatar and userName directly on the entry.
     */
    public static class Evaluate implements Serializable {
        /**
         * createTime and grade are Strings, so ordering or numeric use needs parsing first.
         */
        private String createTime;
        private String evalusteContent;
        private String grade;
        private EvaluateUser user;

        public String getCreateTime() {
            return createTime;
        }

        public String getEvalusteContent() {
            return evalusteContent;
        }

        public String getGrade() {
            return grade;
        }

        public EvaluateUser getUser() {
            return user;
        }
    }

    public static class EvaluateUser implements Serializable {
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
