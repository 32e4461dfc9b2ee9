/*
 * Two read-only strings, benefitMoney and vipRegister, kept as text; callers parse them before any
 * arithmetic, and nothing here sets them.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * What a member would give up by closing automatic renewal.
 */
public class VipMoney implements Serializable {
    private String benefitMoney;
    private String vipRegister;

    public String getBenefitMoney() {
        return benefitMoney;
    }

    public String getVipRegister() {
        return vipRegister;
    }
}
