/*
 * Holds one list of strings; the getter returns the stored list, which may be null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Guide (start-up) advertisement: image URLs.
 */
public class GuideAdBean implements Serializable {
    private List<String> ad;

    public List<String> getAd() {
        return ad;
    }
}
