/*
 * Aggregates four home page parts. Announcements and recommendations arrive as PageData pages,
 * while banners and categories are plain lists. Recommend reuses DataBean's nested type, so its
 * prices nest as they do there.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Home page data: banners, categories, announcements and recommended products.
 */
public class HomePageBean implements Serializable {
    private PageData<AnnouncementBean> announcement;
    private List<BannerBean> banner;
    private List<CategoryBean> category;
    private PageData<DataBean.Recommend> recommend;

    public PageData<AnnouncementBean> getAnnouncement() {
        return announcement;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public PageData<DataBean.Recommend> getRecommend() {
        return recommend;
    }
}
