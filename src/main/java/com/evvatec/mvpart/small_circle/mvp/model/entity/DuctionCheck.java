/*
 * Result holder with an int flag isDeductible, two coin counts and a double money amount; being
 * primitives, unset values read 0 instead of null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class DuctionCheck implements Serializable {
    private int isDeductible;
    private int availableCoin;
    private int needCoin;
    private double deductionMoney;

    public int getIsDeductible() {
        return isDeductible;
    }

    public int getAvailableCoin() {
        return availableCoin;
    }

    public int getNeedCoin() {
        return needCoin;
    }

    public double getDeductionMoney() {
        return deductionMoney;
    }
}
