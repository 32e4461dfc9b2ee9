/*
 * addTask queues a job on one shared background thread, so blurs run in submission order and never
 * overlap, while each result reaches the thread that owns the handler. blur shrinks the picture by
 * SCALE, then runs horizontal and vertical boxBlur passes three times each. The returned bitmap
 * keeps the reduced size.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import com.evvatec.mvpart.small_circle.app.MyApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Blurs pictures one at a time on a worker thread (a shrunken copy, box-blurred three times) and
 * sends each result to its handler as a Drawable in msg.obj.
 */
public class BitmapBlurUtil {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    public static void addTask(Bitmap bitmap, Handler handler) {
        EXECUTOR.execute(() -> {
            Message msg = handler.obtainMessage();
            msg.obj = new BitmapDrawable(MyApplication.getInstance().getResources(), blur(bitmap));
            handler.sendMessage(msg);
        });
    }

    private static Bitmap blur(Bitmap source) {
        // A 1080 by 720 source becomes 135 by 90; Math.max keeps a side shorter than 8 pixels from
        // reaching 0.
        int w = Math.max(1, source.getWidth() / SCALE);
        int h = Math.max(1, source.getHeight() / SCALE);
        // Copied as mutable ARGB_8888 so setPixels is allowed and each int holds four 8-bit
        // channels.
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, true);
            pixels = boxBlur(pixels, w, h, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    // Each pixel becomes the mean of the RADIUS pixels on either side of it, along rows or columns.
    private static int[] boxBlur(int[] in, int w, int h, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges: with RADIUS 4, position 0 averages 5 pixels
                // and interior positions average 9.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift stops the alpha byte from sign-extending into a negative
                    // sum.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates each channel mean, and a channel sum is at most 9
                // times 255, so nothing overflows.
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
