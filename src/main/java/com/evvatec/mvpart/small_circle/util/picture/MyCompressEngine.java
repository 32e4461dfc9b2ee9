/*
 * Compresses picked pictures off the main thread and returns the same list object, with its
 * entries updated in place.
 */
package com.evvatec.mvpart.small_circle.util.picture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evvatec.mvpart.small_circle.util.PicUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * PictureSelector's compression step: each picked picture is compressed with PicUtil on a worker
 * thread and its compressPath set (callers upload getCompressPath()); the list is then handed back
 * on the main thread. A picture that fails keeps its own path as compressPath; videos are left as
 * they are.
 */
public class MyCompressEngine implements CompressEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each call gets a plain thread; the items are changed here and read by the listener only
        // after the post, on the main thread.
        new Thread(() -> {
            for (LocalMedia media : list) {
                // isHasImage decides from the mime type, and entries it rejects keep compressPath
                // as it was.
                if (!PictureMimeType.isHasImage(media.getMimeType())) {
                    continue;
                }
                File file = null;
                try {
                    file = PicUtil.zipImage(media.getAvailablePath());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                media.setCompressed(file != null);
                // When there is no compressed file, compressPath falls back to getRealPath, so
                // callers find the original path there.
                media.setCompressPath(file != null ? file.getAbsolutePath() : media.getRealPath());
            }
            // Called once after every entry has been handled, even when none were compressed.
            main.post(() -> listener.onCall(list));
        }).start();
    }
}
