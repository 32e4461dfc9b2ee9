/*
 * Holds a verification result entirely as strings, including the three use counts, so callers must
 * parse them before any arithmetic. Nothing in the class sets a field; every member is a plain
 * getter.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The result of verifying an order code at a franchisee: verify "1" passed, "2" failed, "3"
 * no uses left; for a service (type "1") the numbers of uses.
 */
public class VerifyOrderBean implements Serializable {
    private String verify;
    private String type;
    private String totalNumber;
    private String useNumber;
    private String residueNumber;

    public String getVerify() {
        return verify;
    }

    public String getType() {
        return type;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public String getUseNumber() {
        return useNumber;
    }

    public String getResidueNumber() {
        return residueNumber;
    }
}
