/*
 * Fills one review row with an avatar, name, time, a star rating clamped to 0–5 and the review
 * text, plus an optional three-column grid of review pictures. The pictures come from splitting a
 * comma-separated image string. Tapping any picture starts ViewPagerActivity with the tapped
 * position and all picture addresses joined back into one string. The adapter's Context drives
 * Glide, the grid's layout manager and the activity start.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.holder;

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
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluationBean;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.PictureAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

public class ShopEvaluationItemHolder extends BaseHolder<EvaluationBean> {

    @BindView(R.id.item_product_review_avatar_iv)
    CircleImageView item_product_review_avatar_iv;
    @BindView(R.id.item_product_review_name_tv)
    TextView item_product_review_name_tv;
    @BindView(R.id.item_product_review_time_tv)
    TextView item_product_review_time_tv;
    @BindView(R.id.item_product_review_content_tv)
    TextView item_product_review_content_tv;
    @BindView(R.id.item_product_review_score_rating)
    RatingBar item_product_review_score_rating;
    @BindView(R.id.item_product_review_rv)
    RecyclerView item_product_review_rv;

    private Context mContext;

    public ShopEvaluationItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(EvaluationBean data, int position) {

        // Runs on every bind, so a recycled row gets a fresh three-column GridLayoutManager each
        // time.
        ArtUtils.configRecyclerView(item_product_review_rv, new GridLayoutManager(mContext, 3));

        item_product_review_time_tv.setText(data.getCreateTime());
        // The same img_head drawable shows while loading and when loading fails; circleCrop rounds
        // the image.
        Glide.with(mContext)
                .load(data.getAvatar())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.img_head).placeholder(R.mipmap.img_head))
                .into(item_product_review_avatar_iv);
        item_product_review_name_tv.setText(data.getName());
        // Grade is a string, parsed up to three times and clamped into 0..5: "7" gives 5, "-1"
        // gives 0 and "3.5" stays 3.5. A null or non-numeric grade makes parseFloat throw.
        if (Float.parseFloat(data.getGrade()) >= 5) {
            item_product_review_score_rating.setStar(5.0f);
        } else {
            if (Float.parseFloat(data.getGrade()) <=0) {
                item_product_review_score_rating.setStar(0.0f);
            }else {
                item_product_review_score_rating.setStar(Float.parseFloat(data.getGrade()));
            }
        }

        item_product_review_content_tv.setText(data.getEvaluationContent());

        // An absent or empty image string hides the grid. Because holders are reused, the other
        // branch must set it VISIBLE again.
        if (data.getImage() == null || data.getImage().equals("")) {
            item_product_review_rv.setVisibility(View.GONE);
        } else {
            item_product_review_rv.setVisibility(View.VISIBLE);
            // "a.jpg,b.jpg" yields two addresses, and so does "a.jpg,b.jpg,", because String.split
            // drops trailing empty pieces.
            String[] split = data.getImage().split(",");
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                imgList.add(split[i]);
            }

            PictureAdapter adapter = new PictureAdapter(imgList, mContext);
            item_product_review_rv.setAdapter(adapter);
            // The listener captures this bind's imgList, so each row opens its own pictures.
            adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    Intent imageIntent=new Intent(mContext, ViewPagerActivity.class);
                    imageIntent.putExtra("position", position);
                    // Appends a comma after every entry, so two pictures become "a.jpg,b.jpg," in
                    // the imgs extra next to the tapped index.
                    StringBuffer strs=new StringBuffer();
                    for (int i=0;i<imgList.size();i++) {
                        strs.append(imgList.get(i)+",");
                    }
                    imageIntent.putExtra("imgs",strs.toString());
                    mContext.startActivity(imageIntent);
                }
            });

        }
    }
}
