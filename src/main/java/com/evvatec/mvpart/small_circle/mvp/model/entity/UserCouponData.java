/*
 * Holds a coupon-lookup result as two read-only values; the type parameter lets callers choose the
 * shape of userCoupon, while bestOne is always a CouponBean.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The user's coupons (userCoupon, of type T, a page of CouponBean) and, among those usable for the
 * goods asked about, the best one (bestOne, null when there is none).
 */
public class UserCouponData<T> implements Serializable {
    private T userCoupon;
    private CouponBean bestOne;

    public T getUserCoupon() {
        return userCoupon;
    }

    public CouponBean getBestOne() {
        return bestOne;
    }
}
