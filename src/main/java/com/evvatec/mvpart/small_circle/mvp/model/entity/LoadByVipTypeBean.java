/*
 * Describes one membership type for sale as read-only text fields plus a price range that reuses
 * MyVipBean.PriceRange, so a change to that nested class affects both beans.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A membership type offered for sale.
 */
public class LoadByVipTypeBean implements Serializable {
    private String deductionMoney;
    private String giftMoney;
    private String giveCoinNumber;
    private String id;
    private String ifBuyVip;
    private String image;
    private String name;
    private String noVipSynopsis;
    /**
     * price is text while priceRange holds doubles, so comparing them needs a parse such as
     * Double.parseDouble(price).
     */
    private String price;
    private String yesVipSynopsis;
    /**
     * The reused type is Serializable, which this class needs, since serializing a
     * LoadByVipTypeBean also serializes its priceRange.
     */
    private MyVipBean.PriceRange priceRange;

    public String getDeductionMoney() {
        return deductionMoney;
    }

    public String getGiftMoney() {
        return giftMoney;
    }

    public String getGiveCoinNumber() {
        return giveCoinNumber;
    }

    public String getId() {
        return id;
    }

    public String getIfBuyVip() {
        return ifBuyVip;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNoVipSynopsis() {
        return noVipSynopsis;
    }

    public String getPrice() {
        return price;
    }

    public String getYesVipSynopsis() {
        return yesVipSynopsis;
    }

    public MyVipBean.PriceRange getPriceRange() {
        return priceRange;
    }
}
