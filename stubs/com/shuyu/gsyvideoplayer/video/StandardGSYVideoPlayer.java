// A stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (video playing is a renderer), written from the app's calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * No video is drawn: the player keeps its state. It shows the cover, a title, back, start and
 * fullscreen buttons, and a lock button while in fullscreen when needLockFull. Start plays (the
 * callback hears onPrepared; with no url, onClickStartError) or pauses; the back button, or
 * GSYVideoManager.backFromWindowFull, leaves window fullscreen (onQuitFullscreen). Touch gestures
 * and rotation are not there, so their settings change nothing.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumb;
    private final TextView title;
    private final ImageView back;
    private final ImageView start;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private String url;
    private boolean playing;
    private boolean fullscreen;
    private boolean needLockFull;
    private boolean locked;
    private VideoAllCallBack callBack;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        back = button(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        back.setOnClickListener(v -> quitWindowFullscreen());
        title = new TextView(context);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        start = button(android.R.drawable.ic_media_play, Gravity.CENTER);
        start.setOnClickListener(v -> clickStart());
        fullscreenButton = button(android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        lockButton = button(android.R.drawable.ic_lock_lock, Gravity.CENTER_VERTICAL | Gravity.START);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
    }

    private ImageView button(int icon, int gravity) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(icon);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * cacheWithPlay is ignored. In GSYVideoPlayer it makes the video be cached while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        this.title.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    /**
     * The fullscreen animation setting is ignored. GSYVideoPlayer animates the player into window
     * fullscreen when it is on.
     */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    /**
     * This only records the state and shows the lock button; the view keeps its size and place.
     * GSYVideoPlayer's player is laid over the whole window and hides the bars named by actionBar
     * and statusBar.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        GSYVideoManager.setFullscreen(this);
    }

    /** Leaves window fullscreen, if in it, and tells the callback. */
    public void quitWindowFullscreen() {
        if (!fullscreen) {
            return;
        }
        fullscreen = false;
        locked = false;
        lockButton.setVisibility(GONE);
        GSYVideoManager.setFullscreen(null);
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title.getText().toString());
        }
    }

    public void onVideoPause() {
        playing = false;
        start.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Back to the cover, not playing. */
    public void release() {
        onVideoPause();
        thumb.setVisibility(VISIBLE);
    }

    private void clickStart() {
        if (url == null || url.isEmpty()) {
            if (callBack != null) {
                callBack.onClickStartError(url, title.getText().toString());
            }
            return;
        }
        if (playing) {
            onVideoPause();
            return;
        }
        playing = true;
        thumb.setVisibility(GONE);
        start.setImageResource(android.R.drawable.ic_media_pause);
        GSYVideoManager.setPlaying(this);
        // onPrepared fires at once on the tap here. GSYVideoPlayer calls it only after the media
        // has been prepared.
        if (callBack != null) {
            callBack.onPrepared(url, title.getText().toString());
        }
    }
}
