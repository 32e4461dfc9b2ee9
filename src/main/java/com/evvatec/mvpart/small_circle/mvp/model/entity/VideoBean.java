/*
 * Pairs a video's stored path with its cover image URL as two read-only strings; nothing in the
 * class sets either.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * An uploaded video: its path and the URL of its captured cover image.
 */
public class VideoBean implements Serializable {
    private String filePath;
    private String videoCaptureUrl;

    public String getFilePath() {
        return filePath;
    }

    public String getVideoCaptureUrl() {
        return videoCaptureUrl;
    }
}
