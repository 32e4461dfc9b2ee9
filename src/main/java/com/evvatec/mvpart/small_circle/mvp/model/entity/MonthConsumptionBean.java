/*
 * Read-only record of one wallet transaction: time, id, amount, order number, status and type, all
 * text.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * One wallet transaction; status "1" is income.
 */
public class MonthConsumptionBean implements Serializable {
    private String consumeTime;
    private String id;
    /**
     * money is text, so totals need parsing: new BigDecimal("12.50").add(new BigDecimal("3.50"))
     * gives 16.00.
     */
    private String money;
    private String orderNumber;
    private String status;
    private String type;

    public String getConsumeTime() {
        return consumeTime;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
