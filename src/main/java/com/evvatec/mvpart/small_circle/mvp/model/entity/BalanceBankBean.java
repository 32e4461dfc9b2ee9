/*
 * Read-only holder for a balance and the offline payment account details. All four values are
 * Strings, the balance included, so callers convert it before any arithmetic.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class BalanceBankBean implements Serializable {
    private String balance;
    private String cardHolderName;
    private String offlinePayingBank;
    private String offlinePaymentAccount;

    public String getBalance() {
        return balance;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getOfflinePayingBank() {
        return offlinePayingBank;
    }

    public String getOfflinePaymentAccount() {
        return offlinePaymentAccount;
    }
}
