/*
 * Read-only pair of invitaCode and referrerInvitaCode strings; FranchiseeInformationBean also
 * carries a referrerInvitaCode, with no link between the two classes.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A user's own invitation code and the code of who invited them.
 */
public class InvitaCodeBean implements Serializable {
    private String invitaCode;
    private String referrerInvitaCode;

    public String getInvitaCode() {
        return invitaCode;
    }

    public String getReferrerInvitaCode() {
        return referrerInvitaCode;
    }
}
