/*
 * Holds a supervisor's agent count as text and the list of agents, each a read-only record with a
 * select flag that list screens flip.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Agents managed by a supervisor.
 */
public class ManageAgentBean implements Serializable {
    private String agentNum;
    /**
     * Null until filled; guard before iterating.
     */
    private List<AgentDetailsBean> agentDetails;

    public String getAgentNum() {
        return agentNum;
    }

    public List<AgentDetailsBean> getAgentDetails() {
        return agentDetails;
    }

    /**
     * One agent; select marks the row picked in a list.
     */
    public static class AgentDetailsBean implements Serializable {
        private String agentId;
        private String manageNumber;
        private String name;
        /**
         * manageNumber, total and totalAllianceBusiness are strings, so sums across agents need
         * parsing: "3" + "4" concatenates to "34" rather than giving 7.
         */
        private String total;
        private String totalAllianceBusiness;
        /**
         * Starts false in a new instance; setSelect is the only setter, so selection is the one
         * state changed on a held agent.
         */
        private boolean select;

        public String getAgentId() {
            return agentId;
        }

        public String getManageNumber() {
            return manageNumber;
        }

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        public String getTotalAllianceBusiness() {
            return totalAllianceBusiness;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
