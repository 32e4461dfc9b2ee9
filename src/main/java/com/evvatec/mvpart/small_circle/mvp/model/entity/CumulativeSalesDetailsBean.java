/*
 * Sales summary with cumulativeSales and amountGiving as text, plus the per-item rows behind them.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CumulativeSalesDetailsBean implements Serializable {
    private String cumulativeSales;
    private String amountGiving;
    /**
     * The getter returns this list itself, not a copy, and it is null when unset, so callers
     * should check before iterating.
     */
    private List<CumulativeSalesBean> cumulativeSalesDetails;

    public String getCumulativeSales() {
        return cumulativeSales;
    }

    public String getAmountGiving() {
        return amountGiving;
    }

    public List<CumulativeSalesBean> getCumulativeSalesDetails() {
        return cumulativeSalesDetails;
    }
}
