/*
 * Describes one invited user through read-only getters; nothing in the class sets a field.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A user invited to VIP; beSuccess 0 means not bought yet.
 */
public class VipInvitationUser implements Serializable {
    private String avatar;
    private String invatedUserName;
    private String invatedPhone;
    private String createTime;
    /**
     * Unlike the other fields this is an int, so it reads as 0 when no value is supplied, the same
     * as not bought.
     */
    private int beSuccess;

    public String getAvatar() {
        return avatar;
    }

    public String getInvatedUserName() {
        return invatedUserName;
    }

    public String getInvatedPhone() {
        return invatedPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getBeSuccess() {
        return beSuccess;
    }
}
