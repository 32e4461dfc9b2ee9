/*
 * Describes one held membership: flags and times as text, two int invite counters and a PriceRange
 * of doubles. PriceRange is also used by LoadByVipTypeBean, so changes to it reach both. All
 * fields are read-only.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A membership the user holds.
 */
public class MyVipBean implements Serializable {
    private String automaticRenewal;
    private String createTime;
    private String id;
    private String ifDifferent;
    private String ifYearVip;
    private String image;
    private String name;
    private String pastdueTime;
    /**
     * saveMoney and upgradePrice are text, unlike the double range, so mixing them needs parsing.
     */
    private String saveMoney;
    private String upgradePrice;
    private String yearVipId;
    /**
     * These ints read 0 in a new instance, so a missing counter looks like zero rather than null.
     */
    private int inviteFriends;
    private int invitedFriendsNum;
    private PriceRange priceRange;

    public String getAutomaticRenewal() {
        return automaticRenewal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIfDifferent() {
        return ifDifferent;
    }

    public String getIfYearVip() {
        return ifYearVip;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public String getUpgradePrice() {
        return upgradePrice;
    }

    public String getYearVipId() {
        return yearVipId;
    }

    public int getInviteFriends() {
        return inviteFriends;
    }

    public int getInvitedFriendsNum() {
        return invitedFriendsNum;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    /**
     * Lowest and highest price of a membership type.
     */
    public static class PriceRange implements Serializable {
        /**
         * Doubles print with a decimal point through String.valueOf: 10.0 shows "10.0" and 9.9
         * shows "9.9", so format them before display if whole numbers should drop the point.
         */
        private double maxPrice;
        private double minPrice;

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }
    }
}
