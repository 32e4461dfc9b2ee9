/*
 * Carries withdrawal settings: a usable amount and a rate as Strings, two binding flags, and
 * account identifiers. Each is readable and writable with no checks or defaults, so Strings read
 * null until set and the flags read false until set.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class WithdrawBean implements Serializable {
    private String canUse;
    private boolean isBindingAli;
    private boolean isBindingWx;
    private String realName;
    private String aliAccount;
    private String wxId;
    private String rate;

    public String getCanUse() {
        return canUse;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }

    /**
     * The fields start with "is" while the accessors are isBindingAli and setBindingAli, so the
     * java.beans property name is bindingAli, not isBindingAli. The same holds for the Wx pair.
     */
    public boolean isBindingAli() {
        return isBindingAli;
    }

    public void setBindingAli(boolean bindingAli) {
        isBindingAli = bindingAli;
    }

    public boolean isBindingWx() {
        return isBindingWx;
    }

    public void setBindingWx(boolean bindingWx) {
        isBindingWx = bindingWx;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
