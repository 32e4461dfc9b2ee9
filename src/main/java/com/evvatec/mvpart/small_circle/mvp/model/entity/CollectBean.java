/*
 * Holds one collected item. It spans several kinds: type sits alongside fields for posts (title,
 * synopsis, like and forward counts), for goods (price, vipPrice, grade) and for stores
 * (storeSite, distance), so any field not filled for an item's kind stays null. All server values
 * are Strings, counts included, so callers convert them before arithmetic. The class is
 * Serializable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class CollectBean implements Serializable {
    private String id;
    private String collectId;
    private String type;
    private String name;
    private String title;
    private String synopsis;
    private String image;
    private String coverImg;
    private String createTime;
    private String price;
    private String vipPrice;
    private String grade;
    private String numberComments;
    private String storeSite;
    private String siteExplain;
    private String distance;
    private String ifCollect;
    private String ifLike;
    private String likenum;
    private String collectnum;
    private String transpondnum;
    /**
     * edit and select are the only booleans and the only fields with setters. They start false
     * unless the answer carries them, and they hold per-row state that screens change on their
     * local copy, such as an edit mode and a checked flag.
     */
    private boolean edit;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getImage() {
        return image;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getGrade() {
        return grade;
    }

    public String getNumberComments() {
        return numberComments;
    }

    public String getStoreSite() {
        return storeSite;
    }

    public String getSiteExplain() {
        return siteExplain;
    }

    public String getDistance() {
        return distance;
    }

    public String getIfCollect() {
        return ifCollect;
    }

    public String getIfLike() {
        return ifLike;
    }

    public String getLikenum() {
        return likenum;
    }

    public String getCollectnum() {
        return collectnum;
    }

    public String getTranspondnum() {
        return transpondnum;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
