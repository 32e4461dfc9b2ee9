/*
 * Pairs two evaluations: an Evaluate with a grade, text and images, and a ShopEvaluation with
 * separate attitude, velocity and quality scores, a service time, text and an image. Each part is
 * its own field and is null when unset, so either may be missing while the other is present. Both
 * nested types implement Serializable because the outer class holds them, which Java serialization
 * of the outer object requires.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class EvaluateBean implements Serializable {
    private Evaluate evaluate;
    private ShopEvaluation shopEvaluation;

    public Evaluate getEvaluate() {
        return evaluate;
    }

    public ShopEvaluation getShopEvaluation() {
        return shopEvaluation;
    }

    /**
     * images is one string holding every picture, not a list; splitting it is left to the caller.
     */
    public static class Evaluate implements Serializable {
        private String grade;
        private String evalusteContent;
        private String images;

        public String getGrade() {
            return grade;
        }

        public String getEvalusteContent() {
            return evalusteContent;
        }

        public String getImages() {
            return images;
        }
    }

    /**
     * Three rating fields kept as text, so ratings must be parsed before any comparison or
     * averaging.
     */
    public static class ShopEvaluation implements Serializable {
        private String serviceAttitude;
        private String velocity;
        private String serviceQuality;
        private String serviceTime;
        private String evaluationContent;
        private String image;

        public String getServiceAttitude() {
            return serviceAttitude;
        }

        public String getVelocity() {
            return velocity;
        }

        public String getServiceQuality() {
            return serviceQuality;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public String getImage() {
            return image;
        }
    }
}
