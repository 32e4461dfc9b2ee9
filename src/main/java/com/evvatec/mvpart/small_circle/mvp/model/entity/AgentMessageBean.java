/*
 * Read-only holder for an agent's application details: company and legal-person data, image
 * references, payment type, referrer code and review status. Every field is a String and may be
 * null when the server omits the key, so screens that show or edit these details must check each
 * value before use. There are no setters, so new values go back to the server through separate
 * calls rather than through this object. The class is Serializable so it can be handed between
 * screens.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class AgentMessageBean implements Serializable {
    private String businessLicense;
    private String city;
    private String companyPhone;
    private String companySite;
    private String legalPerson;
    private String legalPersonCard;
    private String legalPersonCardReverse;
    private String legalPersonId;
    private String name;
    private String payType;
    private String reasonRejection;
    private String referrerInvitaCode;
    private String siteExplain;
    private String status;
    private String storeImages;
    private String storeIntroduce;

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanySite() {
        return companySite;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonCard() {
        return legalPersonCard;
    }

    public String getLegalPersonCardReverse() {
        return legalPersonCardReverse;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public String getName() {
        return name;
    }

    public String getPayType() {
        return payType;
    }

    public String getReasonRejection() {
        return reasonRejection;
    }

    public String getReferrerInvitaCode() {
        return referrerInvitaCode;
    }

    public String getSiteExplain() {
        return siteExplain;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public String getStoreIntroduce() {
        return storeIntroduce;
    }
}
