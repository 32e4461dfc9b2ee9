/*
 * Holds wallet totals as Strings plus a paged month consumption list. The three total getters
 * never return null, while the list getter does when unset.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class WalletBean implements Serializable {
    private String income;
    private String balance;
    private String expend;
    private PageData<MonthConsumptionBean> monthConsumption;

    public String getIncome() {
        // Replaces null or "" with "0", so an unset income reads as "0". Whitespace such as " " is
        // not empty and comes back as is. The field itself may still hold null.
        return (income == null || income.equals(""))?"0":income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getBalance() {
        return (balance == null || balance.equals(""))?"0":balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExpend() {
        return (expend == null || expend.equals(""))?"0":expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    public PageData<MonthConsumptionBean> getMonthConsumption() {
        return monthConsumption;
    }

    public void setMonthConsumption(PageData<MonthConsumptionBean> monthConsumption) {
        this.monthConsumption = monthConsumption;
    }
}
