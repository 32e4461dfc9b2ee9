/*
 * Read-only pair of strings, complaintCause and reasonRejection; either is null when unset, so
 * display code should check both.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A complaint on an order and the platform's answer.
 */
public class GetComplainBean implements Serializable {
    private String complaintCause;
    private String reasonRejection;

    public String getComplaintCause() {
        return complaintCause;
    }

    public String getReasonRejection() {
        return reasonRejection;
    }
}
