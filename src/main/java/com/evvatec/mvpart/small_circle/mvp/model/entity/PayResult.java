/*
 * Copies two entries out of a string map once, at construction; a missing key leaves its field
 * null, and a null map throws NullPointerException. Unlike the other beans, it is not
 * Serializable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.util.Map;

/**
 * The result map a pay call hands back, read by key: "resultStatus" ("9000" = paid) and "result".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
