// This project's replacement for GSYVideoPlayer's LockClickListener, written from the app's calls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Gets a tap on the player's lock button and whether the player is now locked. */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
