/*
 * Empty serializable class with no fields or methods to hold data.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class bindWxBean implements Serializable {


}
