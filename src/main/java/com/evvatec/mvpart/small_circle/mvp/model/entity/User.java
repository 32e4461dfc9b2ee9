package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The answer of the VIP add call; the app reads nothing from it.
 */
public class User implements Serializable {
}
