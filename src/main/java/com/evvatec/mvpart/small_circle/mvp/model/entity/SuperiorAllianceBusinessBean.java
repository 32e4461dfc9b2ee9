/*
 * Three display Strings, avatar, name and myCode. They are filled from the answer and never
 * changed here, because the class has no setters.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The franchisee that owns an inviter code.
 */
public class SuperiorAllianceBusinessBean implements Serializable {
    private String avatar;
    private String name;
    private String myCode;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getMyCode() {
        return myCode;
    }
}
