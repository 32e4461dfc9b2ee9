/*
 * Copies a file or an input stream into a file through one shared buffered loop. Each public
 * method closes the stream it reads from, and write closes only the stream it opens itself.
 */
package com.evvatec.mvpart.small_circle.util;

import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.common.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    //复制文件; false when the source is missing or the copy fails
    public static boolean copy(File source, File target) {
        if (source == null || !source.exists()) {
            return false;
        }
        // The target is opened by FileOutputStream, which creates it or truncates an existing one.
        try (InputStream in = new FileInputStream(source)) {
            write(in, target);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the stream to a new file "<millis>.<type>" in the app's cache folder and returns it.
     * The stream is closed.
     */
    public static File saveVideo(InputStream in, String type) throws IOException {
        // type is placed after the dot, so it is passed without one, for example mp4.
        File file = new File(MyApplication.getInstance().getCacheDir(), System.currentTimeMillis() + "." + type);
        try (InputStream input = in) {
            write(input, file);
        }
        return file;
    }

    private static void write(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[Constants.IO_BUFFER_SIZE];
            int n;
            // read returns -1 only at end of stream; writing n bytes rather than the whole buffer
            // keeps a short last read from adding stale bytes.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
