/*
 * Wires the views of the service details screen into a ServiceDetailsFragment and later releases
 * them. The constructor runs once per view tree. It looks up each of the 28 views under source by
 * its id, checks its type, and stores it in the matching field of the fragment. unbind nulls every
 * one of those fields and drops the held fragment, so the views can be discarded along with the
 * layout. It may run only once per binding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.Page;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment from construction until unbind; a null value marks a binding that has already
 * been cleared.
 */
public class ServiceDetailsFragment_ViewBinding implements Unbinder {
    private ServiceDetailsFragment target;

    /**
     * source must be a root that contains every id looked up below. The first lookup that fails
     * aborts the constructor, and any fields assigned before it stay set on the target.
     */
    public ServiceDetailsFragment_ViewBinding(ServiceDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the result to the given
        // class. If the view is absent or of another type, it throws IllegalStateException, and
        // the message quotes the field description string.
        target.service_details_banner = Utils.findRequiredViewAsType(source, R.id.service_details_banner, "field 'service_details_banner'", ConvenientBanner.class);
        target.service_details_matching_goods_tv = Utils.findRequiredViewAsType(source, R.id.service_details_matching_goods_tv, "field 'service_details_matching_goods_tv'", TextView.class);
        target.service_details_more_reviews_tv = Utils.findRequiredViewAsType(source, R.id.service_details_more_reviews_tv, "field 'service_details_more_reviews_tv'", TextView.class);
        target.service_details_now_page_tv = Utils.findRequiredViewAsType(source, R.id.service_details_now_page_tv, "field 'service_details_now_page_tv'", TextView.class);
        target.service_details_page_num_tv = Utils.findRequiredViewAsType(source, R.id.service_details_page_num_tv, "field 'service_details_page_num_tv'", TextView.class);
        target.service_details_name_tv = Utils.findRequiredViewAsType(source, R.id.service_details_name_tv, "field 'service_details_name_tv'", TextView.class);
        target.service_details_price_tv = Utils.findRequiredViewAsType(source, R.id.service_details_price_tv, "field 'service_details_price_tv'", TextView.class);
        target.service_details_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.service_details_vip_price_tv, "field 'service_details_vip_price_tv'", TextView.class);
        target.service_details_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.service_details_sales_volume_tv, "field 'service_details_sales_volume_tv'", TextView.class);
        target.service_details_category_tv = Utils.findRequiredViewAsType(source, R.id.service_details_category_tv, "field 'service_details_category_tv'", TextView.class);
        target.service_details_matching_product_rv = Utils.findRequiredViewAsType(source, R.id.service_details_matching_product_rv, "field 'service_details_matching_product_rv'", RecyclerView.class);
        target.service_details_comments_num_tv = Utils.findRequiredViewAsType(source, R.id.service_details_comments_num_tv, "field 'service_details_comments_num_tv'", TextView.class);
        // The views at this line and the next two are looked up as TextView, so the layout must
        // hold a TextView or a subclass at these ids.
        target.service_details_praise_rb = Utils.findRequiredViewAsType(source, R.id.service_details_praise_rb, "field 'service_details_praise_rb'", TextView.class);
        target.service_details_average_rb = Utils.findRequiredViewAsType(source, R.id.service_details_average_rb, "field 'service_details_average_rb'", TextView.class);
        target.service_details_bad_review_rb = Utils.findRequiredViewAsType(source, R.id.service_details_bad_review_rb, "field 'service_details_bad_review_rb'", TextView.class);
        target.service_details_no_comments_tv = Utils.findRequiredViewAsType(source, R.id.service_details_no_comments_tv, "field 'service_details_no_comments_tv'", TextView.class);
        target.service_details_comments_ll = Utils.findRequiredViewAsType(source, R.id.service_details_comments_ll, "field 'service_details_comments_ll'", LinearLayout.class);
        // The cast ties this layout element to CircleImageView from the hdodenhof library; any
        // other view class at this id fails the lookup.
        target.service_details_comments_avatar_iv = Utils.findRequiredViewAsType(source, R.id.service_details_comments_avatar_iv, "field 'service_details_comments_avatar_iv'", CircleImageView.class);
        target.service_details_comments_name_tv = Utils.findRequiredViewAsType(source, R.id.service_details_comments_name_tv, "field 'service_details_comments_name_tv'", TextView.class);
        target.service_details_description_tv = Utils.findRequiredViewAsType(source, R.id.service_details_description_tv, "field 'service_details_description_tv'", TextView.class);
        target.service_details_score_rating = Utils.findRequiredViewAsType(source, R.id.service_details_score_rating, "field 'service_details_score_rating'", RatingBar.class);
        target.service_details_comments_time_tv = Utils.findRequiredViewAsType(source, R.id.service_details_comments_time_tv, "field 'service_details_comments_time_tv'", TextView.class);
        target.service_details_comments_content_tv = Utils.findRequiredViewAsType(source, R.id.service_details_comments_content_tv, "field 'service_details_comments_content_tv'", TextView.class);
        target.explain_tv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explain_tv'", TextView.class);
        // Page here and LineBreakLayout below are the app's own widget classes, found by id in the
        // same way as the platform views.
        target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", Page.class);
        target.service_details_content_wb = Utils.findRequiredViewAsType(source, R.id.service_details_content_wb, "field 'service_details_content_wb'", WebView.class);
        target.service_details_matching_goods_ll = Utils.findRequiredViewAsType(source, R.id.service_details_matching_goods_ll, "field 'service_details_matching_goods_ll'", LinearLayout.class);
        target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    }

    /**
     * Nulls every field set by the constructor, so the fragment keeps no references to views of a
     * layout that is gone.
     */
    @Override
    public void unbind() {
        // The field is copied to a local so it can be cleared first while the local is still used
        // to reset the fragment's fields.
        ServiceDetailsFragment target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were set. A lookup added to the constructor needs a
        // matching line here, or the fragment keeps that view alive after unbind.
        target.service_details_banner = null;
        target.service_details_matching_goods_tv = null;
        target.service_details_more_reviews_tv = null;
        target.service_details_now_page_tv = null;
        target.service_details_page_num_tv = null;
        target.service_details_name_tv = null;
        target.service_details_price_tv = null;
        target.service_details_vip_price_tv = null;
        target.service_details_sales_volume_tv = null;
        target.service_details_category_tv = null;
        target.service_details_matching_product_rv = null;
        target.service_details_comments_num_tv = null;
        target.service_details_praise_rb = null;
        target.service_details_average_rb = null;
        target.service_details_bad_review_rb = null;
        target.service_details_no_comments_tv = null;
        target.service_details_comments_ll = null;
        target.service_details_comments_avatar_iv = null;
        target.service_details_comments_name_tv = null;
        target.service_details_description_tv = null;
        target.service_details_score_rating = null;
        target.service_details_comments_time_tv = null;
        target.service_details_comments_content_tv = null;
        target.explain_tv = null;
        target.pageOne = null;
        target.service_details_content_wb = null;
        target.service_details_matching_goods_ll = null;
        target.lineBreakLayout = null;
    }
}
