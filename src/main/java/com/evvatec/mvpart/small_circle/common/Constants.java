/*
 * Groups app-wide fixed settings read by other code; the two storage paths and SDK_INT are
 * computed once, when the class is first loaded.
 */
package com.evvatec.mvpart.small_circle.common;

import android.os.Build;
import android.os.Environment;

public class Constants {
    public static final String LOG_TAG = "com.evvatec.mvpart.small_circle";
    public static final boolean IS_DEBUG = false;
    /**
     * Both paths end with a slash, so a file name can be appended directly to build a full path
     * under external storage.
     */
    public static final String FILE_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/small_circle/cache/";
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/small_circle/file/";

    //请求成功
    public static int REQUEST_STATUS_SUCCESS = 1;
    //请求失败
    public static int REQUEST_STATUS_FAIL = 0;

    //listView 和RecyclerView 每页的数据条数
    public static final int ITEM_COUNTS = 10;

    public static final int CROP_HEAD_IMG_WIDTH = 512;
    public static final int CROP_HEAD_IMG_HEIGHT = 512;

    /**
     * Captures the running device's API level at class load, so later checks can compare against
     * it without calling Build again.
     */
    public static int SDK_INT = Build.VERSION.SDK_INT;

    //默认的城市id
    public static final String DEFAULT_CITY_ID = "3";

    /**
     * 2 * 1024 gives a 2048-byte buffer.
     */
    public static final int IO_BUFFER_SIZE = 2 * 1024;

}
