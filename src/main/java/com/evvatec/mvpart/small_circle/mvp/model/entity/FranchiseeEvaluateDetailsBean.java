/*
 * Three people who can be evaluated, each held as a flat id, image and name triple, plus a list of
 * evaluations already given. Each entry in that list names its target through its type code rather
 * than an id, so matching an evaluation to agent, supervisor or regional manager goes by type.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Who a franchisee or agent can evaluate (agent, supervisor, regional manager) and the evaluations given.
 */
public class FranchiseeEvaluateDetailsBean implements Serializable {
    /**
     * The triples are plain fields, not objects; each field is null when unset, independently of
     * the others.
     */
    private String agentId;
    private String agentImg;
    private String agentName;
    private String regionalManagerId;
    private String regionalManagerImg;
    private String regionalManagerName;
    private String supervisorId;
    private String supervisorImg;
    private String supervisorName;
    /**
     * Returned as stored; it may be null, and nothing here keeps one entry per type, so duplicates
     * or gaps are possible.
     */
    private List<FranchiseeEvaluateDetails> evaluateDetails;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentImg() {
        return agentImg;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getRegionalManagerId() {
        return regionalManagerId;
    }

    public String getRegionalManagerImg() {
        return regionalManagerImg;
    }

    public String getRegionalManagerName() {
        return regionalManagerName;
    }

    public String getSupervisorId() {
        return supervisorId;
    }

    public String getSupervisorImg() {
        return supervisorImg;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public List<FranchiseeEvaluateDetails> getEvaluateDetails() {
        return evaluateDetails;
    }

    /**
     * One evaluation; type "0" agent, "1" supervisor, "2" regional business manager.
     */
    public static class FranchiseeEvaluateDetails implements Serializable {
        private String evaluationContent;
        private String name;
        private String serviceTime;
        /**
         * A text code compared as a string; a value outside "0" to "2" matches none of the three
         * people above.
         */
        private String type;

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public String getName() {
            return name;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getType() {
            return type;
        }
    }
}
