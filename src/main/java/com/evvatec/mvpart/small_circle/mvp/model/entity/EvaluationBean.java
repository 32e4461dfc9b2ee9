/*
 * One evaluation as shown in a list: author name and avatar, grade, text content, a single image
 * string and creation time. All are strings with getters only, so even the grade is text.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class EvaluationBean implements Serializable {
    private String name;
    private String avatar;
    private String grade;
    private String evaluationContent;
    private String image;
    private String createTime;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGrade() {
        return grade;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }
}
