// Stand-in for the Umeng share service (com.umeng.socialize): no share service or app to share to
// here, so each share is kept (its platform and media, read through ShareAction.shares()) and
// answered as done.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private static final List<ShareAction> SHARES = new ArrayList<>();

    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    /** The shares made so far, oldest first. */
    public static List<ShareAction> shares() {
        return SHARES;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public UMWeb getMedia() {
        return media;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** Keeps this share, then calls the listener's onStart and onResult. */
    public void share() {
        SHARES.add(this);
        // Both callbacks run on the caller's thread before share returns, while the real
        // ShareAction opens the target app and reports the result later.
        listener.onStart(platform);
        listener.onResult(platform);
    }
}
