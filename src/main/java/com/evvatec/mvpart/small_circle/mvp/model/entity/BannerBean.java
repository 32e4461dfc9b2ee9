/*
 * Read-only holder for one banner. It keeps type alongside image, url, video and productId, so
 * callers use type to decide which of the others applies. All values are Strings and any of them
 * may be null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String id;
    private String type;
    private String title;
    private String image;
    private String productId;
    private String url;
    private String video;
    private String remark;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getProductId() {
        return productId;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public String getRemark() {
        return remark;
    }
}
