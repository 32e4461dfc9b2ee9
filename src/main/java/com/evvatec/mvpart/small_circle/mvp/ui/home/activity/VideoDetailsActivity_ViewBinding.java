/*
 * Binds each @BindView field of VideoDetailsActivity to its view by id and clears those fields
 * again on unbind. Each lookup uses findRequiredViewAsType, which throws, naming the quoted field,
 * if the id is missing or the view has the wrong type. unbind may run only once: it sets target to
 * null first, so a second call throws IllegalStateException.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind; null afterwards marks the binding as
     * cleared.
     */
    private VideoDetailsActivity target;

    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
        this.target = target;

        // Assigns directly into the activity's package-level fields, which works because both
        // classes are in the same package.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.video_details_video = Utils.findRequiredViewAsType(source, R.id.video_details_video, "field 'video_details_video'", StandardGSYVideoPlayer.class);
        target.video_details_title_tv = Utils.findRequiredViewAsType(source, R.id.video_details_title_tv, "field 'video_details_title_tv'", TextView.class);
        target.video_details_time_tv = Utils.findRequiredViewAsType(source, R.id.video_details_time_tv, "field 'video_details_time_tv'", TextView.class);
        target.item_search_material_like_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_ll, "field 'item_search_material_like_ll'", LinearLayout.class);
        target.item_search_material_collection_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_ll, "field 'item_search_material_collection_ll'", LinearLayout.class);
        target.item_search_material_like_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_iv, "field 'item_search_material_like_iv'", ImageView.class);
        target.item_search_material_collection_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_iv, "field 'item_search_material_collection_iv'", ImageView.class);
        target.item_search_material_like_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_tv, "field 'item_search_material_like_tv'", TextView.class);
        target.item_search_material_collection_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_tv, "field 'item_search_material_collection_tv'", TextView.class);
        target.transmit_tv = Utils.findRequiredViewAsType(source, R.id.transmit_tv, "field 'transmit_tv'", TextView.class);
        target.item_search_material_di_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_di_ll, "field 'item_search_material_di_ll'", LinearLayout.class);
        target.transmit_ll = Utils.findRequiredViewAsType(source, R.id.transmit_ll, "field 'transmit_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoDetailsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the activity that reads these view fields finds null.
        target.title_back_img = null;
        target.video_details_video = null;
        target.video_details_title_tv = null;
        target.video_details_time_tv = null;
        target.item_search_material_like_ll = null;
        target.item_search_material_collection_ll = null;
        target.item_search_material_like_iv = null;
        target.item_search_material_collection_iv = null;
        target.item_search_material_like_tv = null;
        target.item_search_material_collection_tv = null;
        target.transmit_tv = null;
        target.item_search_material_di_ll = null;
        target.transmit_ll = null;
    }
}
