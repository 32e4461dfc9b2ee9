/*
 * Attaches a ProductReviewItemHolder to its row layout: the constructor looks up the avatar, name,
 * time, rating, content and photo-grid views by id, typed as CircleImageView, TextView, RatingBar
 * and RecyclerView, and unbind nulls those same six fields. Utils.findRequiredViewAsType throws
 * when an id is missing or the view has another class, so a layout lacking any of them fails when
 * the binding is built rather than later in setData.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductReviewItemHolder_ViewBinding implements Unbinder {
    private ProductReviewItemHolder target;

    public ProductReviewItemHolder_ViewBinding(ProductReviewItemHolder target, View source) {
        this.target = target;

        target.item_product_review_avatar_iv = Utils.findRequiredViewAsType(source, R.id.item_product_review_avatar_iv, "field 'item_product_review_avatar_iv'", CircleImageView.class);
        target.item_product_review_name_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_name_tv, "field 'item_product_review_name_tv'", TextView.class);
        target.item_product_review_time_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_time_tv, "field 'item_product_review_time_tv'", TextView.class);
        // RatingBar here is the app's own widget class, not the platform one, so the layout must
        // use that class for the cast to succeed.
        target.item_product_review_score_rating = Utils.findRequiredViewAsType(source, R.id.item_product_review_score_rating, "field 'item_product_review_score_rating'", RatingBar.class);
        target.item_product_review_content_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_content_tv, "field 'item_product_review_content_tv'", TextView.class);
        target.item_product_review_rv = Utils.findRequiredViewAsType(source, R.id.item_product_review_rv, "field 'item_product_review_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductReviewItemHolder target = this.target;
        // This guard makes a second unbind throw IllegalStateException instead of nulling the
        // fields of an already released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_product_review_avatar_iv = null;
        target.item_product_review_name_tv = null;
        target.item_product_review_time_tv = null;
        target.item_product_review_score_rating = null;
        target.item_product_review_content_tv = null;
        target.item_product_review_rv = null;
    }
}
