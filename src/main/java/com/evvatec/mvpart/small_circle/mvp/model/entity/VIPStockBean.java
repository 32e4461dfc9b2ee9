/*
 * Two read-only strings from a stock check; nothing here sets them, so callers compare type as
 * text, not as a number.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The stock check of a VIP gift combination: type "0" means not enough, adequate is the text to show.
 */
public class VIPStockBean implements Serializable {
    private String type;
    private String adequate;

    public String getType() {
        return type;
    }

    public String getAdequate() {
        return adequate;
    }
}
