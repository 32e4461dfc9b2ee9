// A stand-in for GSYVideoPlayer's GSYVideoManager (video playing is a renderer), written from the app's calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Knows the player that plays and the one in window fullscreen; the players report both here. */
public class GSYVideoManager {
    private static StandardGSYVideoPlayer playing;
    private static StandardGSYVideoPlayer fullscreen;

    public static void setPlaying(StandardGSYVideoPlayer player) {
        if (playing != null && playing != player) {
            playing.release();
        }
        playing = player;
    }

    public static void setFullscreen(StandardGSYVideoPlayer player) {
        fullscreen = player;
    }

    /** Stops the playing player and lets go of the players. */
    public static void releaseAllVideos() {
        if (playing != null) {
            playing.release();
        }
        playing = null;
        fullscreen = null;
    }

    /** Takes the fullscreen player, if any, out of fullscreen; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        // The context is not used here; the player that reported fullscreen is simply kept.
        // GSYVideoPlayer instead looks for its fullscreen view in the context's activity window.
        StandardGSYVideoPlayer player = fullscreen;
        if (player == null) {
            return false;
        }
        player.quitWindowFullscreen();
        return true;
    }
}
