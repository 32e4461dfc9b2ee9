/*
 * Models one material with its publisher, content, media and counters, all as text. Only the like
 * and collect flags and their counts have setters, so those four are the values a caller can
 * change on a held item; every other field stays as received.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A material (article, image post or video post) with its counters and the user's like/collect state.
 */
public class MaterialBean implements Serializable {
    private String adminId;
    private String avatar;
    /**
     * Counters are strings, so raising one means parse, add and format back:
     * Integer.parseInt("12") + 1 = 13, stored as "13".
     */
    private String collectnum;
    private String commentnum;
    private String content;
    private String coupomid;
    private String createTime;
    private String id;
    private String ifCollect;
    private String ifLike;
    private String image;
    private String likenum;
    private String publisher;
    private String synopsis;
    private String title;
    private String transpondnum;
    private String type;
    private String video;

    public String getAdminId() {
        return adminId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public String getContent() {
        return content;
    }

    public String getCoupomid() {
        return coupomid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIfCollect() {
        return ifCollect;
    }

    /**
     * ifCollect and collectnum are separate fields, so changing one does not touch the other; keep
     * them in step when updating.
     */
    public void setIfCollect(String ifCollect) {
        this.ifCollect = ifCollect;
    }

    public String getIfLike() {
        return ifLike;
    }

    /**
     * The same holds for ifLike: it is not tied to likenum.
     */
    public void setIfLike(String ifLike) {
        this.ifLike = ifLike;
    }

    public String getImage() {
        return image;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTitle() {
        return title;
    }

    public String getTranspondnum() {
        return transpondnum;
    }

    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }
}
