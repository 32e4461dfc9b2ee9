/*
 * Read-only holder of a single serviceTime string, paged in EvaluateDetailsBena.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class EvaluateAgentBean implements Serializable {
    private String serviceTime;

    public String getServiceTime() {
        return serviceTime;
    }
}
