/*
 * Holds the preference file name and the key names under which the user's phone and password are
 * stored.
 */
package com.evvatec.mvpart.small_circle.common;

public class ActionSP {


    public static final String SP_NAME                  = "small_circle";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_PWD = "user_pwd";




}
