// This project's replacement for uCrop's AspectRatio, written from the app's calls.
package com.yalantis.ucrop.model;

/** A named crop ratio, x to y. */
public class AspectRatio {
    private final String title;
    private final float x;
    private final float y;

    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }
}
