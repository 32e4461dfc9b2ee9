/*
 * Thin wrappers that load a path, URL or drawable resource into an ImageView through Glide with
 * default options.
 */
package com.evvatec.mvpart.small_circle.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    //网络或本地路径
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the lifecycle of an Activity or Fragment context, so it
        // stops when that screen does.
        Glide.with(context).load(url).into(imageView);
    }

    //资源图片
    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
