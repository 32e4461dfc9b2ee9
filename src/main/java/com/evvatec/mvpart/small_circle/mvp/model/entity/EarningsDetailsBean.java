/*
 * Earnings summary combining an InviteNumber header with a PageData page of EarningsBean entries.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class EarningsDetailsBean implements Serializable {
    private InviteNumber inviteNumber;
    private PageData<EarningsBean> earningsDetails;

    public InviteNumber getInviteNumber() {
        return inviteNumber;
    }

    public PageData<EarningsBean> getEarningsDetails() {
        return earningsDetails;
    }

    /**
     * Header totals totalMoney, number and vipNumber, all text. It implements Serializable itself
     * because the outer class holds it in a field; without that, Java serialization of the outer
     * object would fail.
     */
    public static class InviteNumber implements Serializable {
        private String totalMoney;
        private String number;
        private String vipNumber;

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getNumber() {
            return number;
        }

        public String getVipNumber() {
            return vipNumber;
        }
    }
}
