/*
 * Read-only giveCoin balance and a list of SetListBean offers, each an id paired with a number.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Coins a user may still give away, and the amounts offered.
 */
public class GiveCoinBean implements Serializable {
    private String giveCoin;
    private List<SetListBean> setList;

    public String getGiveCoin() {
        return giveCoin;
    }

    public List<SetListBean> getSetList() {
        return setList;
    }

    /**
     * One amount on offer.
     */
    public static class SetListBean implements Serializable {
        private String id;
        /**
         * Text, like giveCoin, so both must be parsed before comparing an offer against the
         * balance.
         */
        private String number;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }
    }
}
