/*
 * Holds two Strings, a service phone and an invitation share image. Both are null until filled,
 * and neither has a setter.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * Customer service data: the hotline and the invitation share image.
 */
public class ServiceMessageBean implements Serializable {
    private String servicePhone;
    private String inviteShareImage;

    public String getServicePhone() {
        return servicePhone;
    }

    public String getInviteShareImage() {
        return inviteShareImage;
    }
}
