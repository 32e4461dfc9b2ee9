/*
 * Holds the list of held memberships and a totalSaveMoney string that is given, not summed here
 * from each saveMoney.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's memberships and the money they saved.
 */
public class MyVips implements Serializable {
    private List<MyVipBean> myVips;
    private String totalSaveMoney;

    public List<MyVipBean> getMyVips() {
        return myVips;
    }

    public String getTotalSaveMoney() {
        return totalSaveMoney;
    }
}
