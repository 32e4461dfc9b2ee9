/*
 * Total revenue as text with a list of InviteEarnings rows, each giving a count, a money total and
 * a type code.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Invitation revenue: total and a row per kind ("0" to "3").
 */
public class InviteEarningsBean implements Serializable {
    private String totalRevenue;
    private List<InviteEarnings> inviteEarnings;

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public List<InviteEarnings> getInviteEarnings() {
        return inviteEarnings;
    }

    /**
     * Revenue and count of one kind.
     */
    public static class InviteEarnings implements Serializable {
        private String number;
        private String totalMoney;
        /**
         * A text code, so rows are matched by string comparison; the list may hold them in any
         * order, and nothing here checks that each kind appears exactly once.
         */
        private String type;

        public String getNumber() {
            return number;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getType() {
            return type;
        }
    }
}
