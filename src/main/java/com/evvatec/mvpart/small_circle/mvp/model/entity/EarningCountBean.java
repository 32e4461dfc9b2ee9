/*
 * Read-only total and totalCount as strings; both are null until populated, since there are no
 * setters.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class EarningCountBean implements Serializable {
    private String total;
    private String totalCount;

    public String getTotal() {
        return total;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
