/*
 * Fills one product review row from a ProductEvaluateBean.AllEvaluate: avatar, user name, creation
 * time, review text, a star rating clamped to 0–5, and a three-column grid of attached photos. The
 * photo string is split on commas into a list that feeds a PictureAdapter; tapping a photo rejoins
 * that list and opens ViewPagerActivity at the tapped index. The views come from
 * ProductReviewItemHolder_ViewBinding, and the constructor's Context is used for Glide, the layout
 * manager and the Intent.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductEvaluateBean;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.PictureAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

public class ProductReviewItemHolder extends BaseHolder<ProductEvaluateBean.AllEvaluate> {
    @BindView(R.id.item_product_review_avatar_iv)
    CircleImageView item_product_review_avatar_iv;
    @BindView(R.id.item_product_review_name_tv)
    TextView item_product_review_name_tv;
    @BindView(R.id.item_product_review_time_tv)
    TextView item_product_review_time_tv;
    @BindView(R.id.item_product_review_score_rating)
    RatingBar item_product_review_score_rating;
    @BindView(R.id.item_product_review_content_tv)
    TextView item_product_review_content_tv;
    @BindView(R.id.item_product_review_rv)
    RecyclerView item_product_review_rv;

    private Context mContext;

    public ProductReviewItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(ProductEvaluateBean.AllEvaluate data, int position) {
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (data == null) {
            return;
        }

        // ArtUtils.configRecyclerView is given a fresh three-column GridLayoutManager on every
        // bind of this holder.
        ArtUtils.configRecyclerView(item_product_review_rv, new GridLayoutManager(mContext, 3));
        Glide.with(mContext).load(data.getAvatar()).apply(new RequestOptions().centerCrop().error(R.mipmap.img_head).placeholder(R.mipmap.img_head)).into(item_product_review_avatar_iv);
        item_product_review_name_tv.setText(data.getUserName());
        item_product_review_time_tv.setText(data.getCreateTime());
        item_product_review_content_tv.setText(data.getEvalusteContent());
        // Grade arrives as a string and is parsed, then clamped: "7" shows 5 stars, "-1" shows 0,
        // and "3.5" shows 3.5.
        if (Float.parseFloat(data.getGrade()) >= 5) {
            item_product_review_score_rating.setStar(5f);
        } else if (Float.parseFloat(data.getGrade()) <= 0) {
            item_product_review_score_rating.setStar(0f);
        } else {
            item_product_review_score_rating.setStar(Float.parseFloat(data.getGrade()));
        }
        // Images are one comma-separated string; null or empty hides the grid, while "a.jpg,b.jpg"
        // gives two thumbnails.
        if (data.getImages() == null || data.getImages().equals("")) {
            item_product_review_rv.setVisibility(View.GONE);
        } else {
            item_product_review_rv.setVisibility(View.VISIBLE);
            String[] img = data.getImages().split(",");
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < img.length; i++) {
                imgList.add(img[i]);
            }
            PictureAdapter adapter = new PictureAdapter(imgList, mContext);
            item_product_review_rv.setAdapter(adapter);
            // The listener captures this bind's imgList, so each adapter opens the viewer with its
            // own review's photos.
            adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    Intent intent = new Intent(mContext, ViewPagerActivity.class);
                    intent.putExtra("position", position);
                    StringBuffer url = new StringBuffer();
                    for (int i = 0; i < imgList.size(); i++) {
                        url.append(imgList.get(i) + ",");
                    }
                    intent.putExtra("imgs", url.toString());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
