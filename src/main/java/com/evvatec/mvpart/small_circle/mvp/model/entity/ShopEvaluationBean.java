/*
 * Carries four comment counts as Strings plus a list of EvaluationBean entries for a shop. The
 * list is returned as stored, and the counts need parsing before use.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a shop's evaluations (allShopEvaluation) with the comment counts.
 */
public class ShopEvaluationBean implements Serializable {
    private String numberComments;
    private String goodComments;
    private String centreComments;
    private String differenceComments;
    /**
     * Unlike ProductEvaluateBean, the entries reuse the shared EvaluationBean type instead of a
     * nested class.
     */
    private List<EvaluationBean> allShopEvaluation;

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

    public List<EvaluationBean> getAllShopEvaluation() {
        return allShopEvaluation;
    }
}
