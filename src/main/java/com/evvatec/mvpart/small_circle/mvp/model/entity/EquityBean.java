/*
 * Equity record tied to a grade through gradeId, with price, synopsis, content and update time,
 * all kept as strings; the class offers only getters, so its values never change once populated.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class EquityBean implements Serializable {
    private String id;
    private String gradeId;
    private String price;
    private String synopsis;
    private String content;
    private String updateTime;

    public String getId() {
        return id;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getPrice() {
        return price;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
