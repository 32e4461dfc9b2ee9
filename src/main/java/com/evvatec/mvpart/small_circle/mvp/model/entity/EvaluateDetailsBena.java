/*
 * Count of evaluations as text alongside a PageData page of EvaluateAgentBean entries, each
 * carrying only a service time.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class EvaluateDetailsBena implements Serializable {
    private String evaluateNumber;
    private PageData<EvaluateAgentBean> evaluateDetails;

    public String getEvaluateNumber() {
        return evaluateNumber;
    }

    public PageData<EvaluateAgentBean> getEvaluateDetails() {
        return evaluateDetails;
    }
}
