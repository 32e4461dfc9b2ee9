/*
 * Declares a contract for speaking given text aloud and stopping playback.
 */
package com.evvatec.mvpart.small_circle.listener;

public interface TTS {


    /**
     * 停止播放
     */
    void stopSpeak();

    /**
     * 播放文字
     */
    void playText(String text);
}
