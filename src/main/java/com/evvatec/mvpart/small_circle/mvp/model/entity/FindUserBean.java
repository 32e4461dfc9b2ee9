/*
 * Serializable profile of one user with age, area, avatar, like count, nickname, sex and id as
 * text, plus two lists of FindImageListBean posts kept apart by kind.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's Discover homepage: profile header plus the user's image and video posts.
 */
public class FindUserBean implements Serializable {
    private String age;
    private String area;
    private String avatar;
    private String likeNum;
    private String nickName;
    private String sex;
    private String userId;
    /**
     * Declared as ArrayList, the type Bundle.putParcelableArrayList takes, so they can go into
     * fragment arguments without conversion; the getters return the stored lists themselves, not
     * copies.
     */
    private ArrayList<FindImageListBean> imageMaterials;
    private ArrayList<FindImageListBean> vedioMaterials;

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public ArrayList<FindImageListBean> getImageMaterials() {
        return imageMaterials;
    }

    public ArrayList<FindImageListBean> getVedioMaterials() {
        return vedioMaterials;
    }
}
