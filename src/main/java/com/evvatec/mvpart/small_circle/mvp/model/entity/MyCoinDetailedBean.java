/*
 * Wraps a statement in three levels: income and expend totals as text, a DetailsBean page, and its
 * RecordsBean list. Readers walk getDetails().getRecords(), and either step may yield null, so
 * guard both before iterating.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Coin (or points) statement: totals and one page of records.
 */
public class MyCoinDetailedBean implements Serializable {
    /**
     * The totals are given, not derived from the records here.
     */
    private String expend;
    private String income;
    private DetailsBean details;

    public String getExpend() {
        return expend;
    }

    public String getIncome() {
        return income;
    }

    public DetailsBean getDetails() {
        return details;
    }

    /**
     * A page of records.
     */
    public static class DetailsBean implements Serializable {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One record; status "0" is spending.
         */
        public static class RecordsBean implements Serializable {
            /**
             * All record values are text, so summing coinNumber across records needs parsing: "20"
             * and "5" give 25 only after Integer.parseInt.
             */
            private String coinNumber;
            private String consumeTime;
            private String explain;
            private String status;

            public String getCoinNumber() {
                return coinNumber;
            }

            public String getConsumeTime() {
                return consumeTime;
            }

            public String getExplain() {
                return explain;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
