/*
 * Holds an application id constant for HTTP-related code.
 */
package com.evvatec.mvpart.small_circle.common;

public class HttpStatic {


    public static final String APP_ID                             = "";





}
