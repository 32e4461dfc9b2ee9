/*
 * One row of cumulative sales for an item: id, name, cover image, category and two cumulative
 * figures. All are held as strings with getters only, so the class never alters them and callers
 * parse any numbers themselves.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class CumulativeSalesBean implements Serializable {
    private String id;
    private String name;
    private String coverImg;
    private String category;
    private String cumulative;
    private String cumulativeNumber;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCategory() {
        return category;
    }

    public String getCumulative() {
        return cumulative;
    }

    public String getCumulativeNumber() {
        return cumulativeNumber;
    }
}
