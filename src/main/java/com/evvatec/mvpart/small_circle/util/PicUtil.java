/*
 * Decodes in two passes: the first reads only the size, and the second decodes at a power-of-two
 * sample size chosen from it. The bitmap is then written as a JPEG to a uniquely named cache file
 * and recycled.
 */
package com.evvatec.mvpart.small_circle.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.evvatec.mvpart.small_circle.app.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture compression before upload: the longer side is brought down to at most MAX_SIDE px and
 * the picture is saved as a JPEG in the app's cache folder.
 */
public class PicUtil {
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0 to 100 scale.
     */
    private static final int QUALITY = 80;

    /**
     * path is a file path or a file:// or content:// URI. Returns the compressed file, or null
     * when it can not be written. A picture that can not be read or decoded throws
     * NullPointerException (callers then retry with a "file://" prefix).
     */
    public static File zipImage(String path) {
        Context context = MyApplication.getInstance();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are decoded and no bitmap is returned; only
        // outWidth and outHeight are filled in.
        decode(context, path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The division rounds up, so the decoded side never exceeds MAX_SIDE. For side 4000 the
        // sample goes 1, 2, 4 (4000, 2000, 1000). For side 2561, a sample of 2 gives 1281, which
        // is still too big, so 4 is used.
        while ((side + options.inSampleSize - 1) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        // The second decode opens a new stream, because the first pass used up its own.
        Bitmap bitmap = decode(context, path, options);
        if (bitmap == null) {
            throw new NullPointerException("Unreadable picture: " + path);
        }
        try {
            // createTempFile picks a name not yet used in the cache folder, so compressing many
            // pictures never overwrites one.
            File file = File.createTempFile("zip_", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // This runs after the file has been written or the write has failed, freeing the
            // pixels in both cases; the bitmap is never returned.
            bitmap.recycle();
        }
    }

    private static Bitmap decode(Context context, String path, BitmapFactory.Options options) {
        // Any string containing :// goes through the ContentResolver, which handles file and
        // content URIs; anything else is read as a plain path. A missing file throws
        // FileNotFoundException, which is an IOException, so it gives null here.
        try (InputStream in = path.contains("://")
                ? context.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
