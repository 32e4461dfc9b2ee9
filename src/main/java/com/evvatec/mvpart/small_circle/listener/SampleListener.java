/*
 * A subclass replaces only the empty bodies it needs. Any event it leaves alone is dropped
 * silently, so none of these methods ever affects playback.
 */
package com.evvatec.mvpart.small_circle.listener;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Hears every player event and does nothing; screens override the events they handle.
 */
public class SampleListener implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
