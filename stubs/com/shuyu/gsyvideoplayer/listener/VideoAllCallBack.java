// This project's replacement for GSYVideoPlayer's VideoAllCallBack, written from the app's calls.
package com.shuyu.gsyvideoplayer.listener;

/** The player's events; each gets the video's url and its title. */
public interface VideoAllCallBack {
    /**
     * GSYVideoPlayer's VideoAllCallBack declares many more events than these four.
     */
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
