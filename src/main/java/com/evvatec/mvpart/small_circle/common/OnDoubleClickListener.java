/*
 * Turns two clicks less than 500 ms apart into one double-click callback by counting clicks and
 * comparing their timestamps; the count never exceeds two.
 */
package com.evvatec.mvpart.small_circle.common;

import android.view.View;

public class OnDoubleClickListener implements View.OnClickListener {

    private int count = 0; //次数
    private long firstClick = 0; //第一次点击时间
    private long secondClick = 0; //第二次点击时间
    private final int totalTime = 500; //双击间隔500ms
    private DoubleClickCallback mCallback; //回调接口


    public OnDoubleClickListener(DoubleClickCallback callback) {
        super();
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        count++;
        if (1 == count) {
            firstClick = System.currentTimeMillis();
        } else if (2 == count) {
            secondClick = System.currentTimeMillis();
            // Example: clicks at 1000 and 1300 ms differ by 300, which is under 500, so the
            // callback fires and the count resets to zero.
            if (secondClick - firstClick < totalTime){//两次点击小于500ms 也就是连续点击
                if (mCallback != null) {
                    mCallback.onDoubleClick();
                }
                count = 0;
                firstClick = 0;
            }else {
                // A slow second click becomes the new first click, so clicks at 0, 800 and 1100 ms
                // fire once, for the last pair.
                firstClick = secondClick;
                count = 1;
            }
            secondClick = 0;
        }
    }

    public interface DoubleClickCallback {
        void onDoubleClick();
    }


}
