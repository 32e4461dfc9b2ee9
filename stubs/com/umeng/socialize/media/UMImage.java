// Stand-in for the Umeng share service (com.umeng.socialize): an image to share; nothing is sent.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
