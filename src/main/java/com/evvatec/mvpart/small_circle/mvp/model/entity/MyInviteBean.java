/*
 * Lists the users the current user invited, each a read-only record of avatar, invitaCode, name
 * and phone.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Users I invited.
 */
public class MyInviteBean implements Serializable {
    /**
     * Null until filled; check before reading its size or iterating.
     */
    private List<User> user;

    public List<User> getUser() {
        return user;
    }

    /**
     * One invited user.
     */
    public static class User implements Serializable {
        private String avatar;
        private String invitaCode;
        private String name;
        /**
         * This User also carries a phone and is a separate type from InviteMyBean.User, so one
         * cannot stand in for the other.
         */
        private String phone;

        public String getAvatar() {
            return avatar;
        }

        public String getInvitaCode() {
            return invitaCode;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
