/*
 * Read-only holder for one announcement. Every field is a String, including createTime and ifread,
 * so callers convert them before formatting or comparing. There are no setters.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class AnnouncementBean implements Serializable {
    private String id;
    private String title;
    private String synopsis;
    private String content;
    private String image;
    private String createTime;
    private String ifread;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIfread() {
        return ifread;
    }
}
