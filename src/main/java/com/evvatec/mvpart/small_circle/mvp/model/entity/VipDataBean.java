package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * One VIP type entry of getAllVipType; the app reads nothing from it.
 */
public class VipDataBean implements Serializable {
}
