/*
 * One FAQ entry with id, type, title, content, a video reference and creation time. Only getters
 * exist, and video is null when never set, so callers decide whether anything plays.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class FaqBean implements Serializable {
    private String id;
    private String type;
    private String title;
    private String content;
    private String video;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getVideo() {
        return video;
    }

    public String getCreateTime() {
        return createTime;
    }
}
