/*
 * Holds the signed-in account as Strings: identity and profile, invitation codes, role and status
 * flags, balances and coin counts, and linked-account and messaging fields. Only id, phone,
 * referrerInvitaCode and givingCoin have setters, so only those four can change after the object
 * is filled. Every other field keeps what the answer sent, so a kept copy shows old balances until
 * it is fetched again.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The signed-in user's account, as getByUser answers it; it is also kept in the shared preferences
 * as the login state (an empty id means signed out).
 */
public class UserBean implements Serializable {
    /**
     * Because an empty id is the signed-out test, a null id needs the same handling; calling
     * isEmpty on a null id would throw.
     */
    private String id;
    private String phone;
    private String name;
    private String avatar;
    private String sex;
    private String birthday;
    private String area;
    private String detailedAddress;
    /**
     * invitaCode has no setter while referrerInvitaCode does, so only the referrer code can be
     * filled in after loading.
     */
    private String invitaCode;
    private String referrerInvitaCode;
    private String identityType;
    private String otherRoleName;
    private String vipIdentityType;
    /**
     * The if-prefixed fields are flag texts, not booleans. Compare them as Strings, and note that
     * a missing key leaves null, not a false value.
     */
    private String ifVip;
    private String ifShareholder;
    private String ifForbidden;
    private String ifPastDue;
    /**
     * blance and the money and coin fields below are text and must be parsed before arithmetic.
     * For example, "10.5" plus "2" gives 12.5 only after parsing, while String concatenation gives
     * "10.52".
     */
    private String blance;
    private String coupon;
    private String collection;
    private String integral;
    private String shopCard;
    private String vipMoney;
    private String selfCoin;
    /**
     * givingCoin is the only balance with a setter; the other balances have no setter and stay as
     * loaded.
     */
    private String givingCoin;
    private String qq;
    private String wx;
    private String aliAccount;
    /**
     * imId and userSign are read-only Strings kept with the account; nothing here produces or
     * checks them.
     */
    private String imId;
    private String userSign;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getArea() {
        return area;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getInvitaCode() {
        return invitaCode;
    }

    public String getReferrerInvitaCode() {
        return referrerInvitaCode;
    }

    public void setReferrerInvitaCode(String referrerInvitaCode) {
        this.referrerInvitaCode = referrerInvitaCode;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getOtherRoleName() {
        return otherRoleName;
    }

    public String getVipIdentityType() {
        return vipIdentityType;
    }

    public String getIfVip() {
        return ifVip;
    }

    public String getIfShareholder() {
        return ifShareholder;
    }

    public String getIfForbidden() {
        return ifForbidden;
    }

    public String getIfPastDue() {
        return ifPastDue;
    }

    public String getBlance() {
        return blance;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCollection() {
        return collection;
    }

    public String getIntegral() {
        return integral;
    }

    public String getShopCard() {
        return shopCard;
    }

    public String getVipMoney() {
        return vipMoney;
    }

    public String getSelfCoin() {
        return selfCoin;
    }

    public String getGivingCoin() {
        return givingCoin;
    }

    public void setGivingCoin(String givingCoin) {
        this.givingCoin = givingCoin;
    }

    public String getQq() {
        return qq;
    }

    public String getWx() {
        return wx;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getImId() {
        return imId;
    }

    public String getUserSign() {
        return userSign;
    }
}
