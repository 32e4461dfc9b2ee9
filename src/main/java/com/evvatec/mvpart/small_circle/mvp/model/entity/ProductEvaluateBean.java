/*
 * Holds four comment counts as Strings and a list of evaluation entries, each with the reviewer's
 * avatar and user name stored on the entry itself. The counts need parsing before arithmetic and
 * stay null if the answer left them out.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a product's evaluations (allEvaluate) with the comment counts.
 */
public class ProductEvaluateBean implements Serializable {
    /**
     * The four counts are separate fields; nothing checks that the good, centre and difference
     * counts add up to numberComments.
     */
    private String numberComments;
    private String goodComments;
    private String centreComments;
    private String differenceComments;
    private List<AllEvaluate> allEvaluate;

    public String getNumberComments() {
        return numberComments;
    }

    public String getGoodComments() {
        return goodComments;
    }

    public String getCentreComments() {
        return centreComments;
    }

    public String getDifferenceComments() {
        return differenceComments;
    }

    public List<AllEvaluate> getAllEvaluate() {
        return allEvaluate;
    }

    /**
     * Unlike ProductDetailsBean.Evaluate, this entry has no nested user and adds images, a single
     * String rather than a list.
     */
    public static class AllEvaluate implements Serializable {
        private String avatar;
        private String userName;
        private String createTime;
        private String evalusteContent;
        private String grade;
        private String images;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEvalusteContent() {
            return evalusteContent;
        }

        public String getGrade() {
            return grade;
        }

        public String getImages() {
            return images;
        }
    }
}
