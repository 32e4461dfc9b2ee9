/*
 * Holds one bound bank card. All fields are Strings; organName is the only one with a setter, so a
 * screen can fill in or change the bank name on its local copy.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class BankCardBean implements Serializable {
    private String bindBankCardId;
    private String account;
    private String accountType;
    private String organName;

    public String getBindBankCardId() {
        return bindBankCardId;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }
}
