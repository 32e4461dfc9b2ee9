/*
 * Points balance (integral) as text with the list of items those points can be exchanged for.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ExchangeBean implements Serializable {
    private String integral;
    private List<ExchangeListBean> exchangeList;

    public String getIntegral() {
        return integral;
    }

    public List<ExchangeListBean> getExchangeList() {
        return exchangeList;
    }

    /**
     * One exchangeable item: name, image, validity and exchangeNumber. ExchangeHistoryBean repeats
     * several of these fields but is a separate type with no shared parent.
     */
    public static class ExchangeListBean implements Serializable {
        private String name;
        private String image;
        private String validity;
        private String exchangeNumber;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getValidity() {
            return validity;
        }

        public String getExchangeNumber() {
            return exchangeNumber;
        }
    }
}
