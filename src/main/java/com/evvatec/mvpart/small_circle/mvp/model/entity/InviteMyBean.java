/*
 * Holds the read-only answer to who invited the current user: a type string plus an optional
 * nested inviter record, each exposed only through getters.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * Who invited me: type "0" means nobody yet.
 */
public class InviteMyBean implements Serializable {
    private String type;
    private User user;

    public String getType() {
        return type;
    }

    /**
     * May return null when no inviter data came with the answer, so check it before reading the
     * nested fields.
     */
    public User getUser() {
        return user;
    }

    /**
     * The inviter.
     */
    public static class User implements Serializable {
        private String avatar;
        private String invitaCode;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getInvitaCode() {
            return invitaCode;
        }

        public String getName() {
            return name;
        }
    }
}
