package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * One VIP benefit entry; the app reads nothing from it.
 */
public class VIPBenefitsBean implements Serializable {
}
