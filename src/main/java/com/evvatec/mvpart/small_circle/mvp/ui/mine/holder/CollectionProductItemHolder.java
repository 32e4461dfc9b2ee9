/*
 * Renders one saved product in a collection list: cover image, name, price, VIP price, review
 * count and score, with a selection mark shown only in edit mode. Taps on the mark go to an
 * OnSelectItemListener with the row position. The bean's edit and select flags decide what the
 * mark shows, so the owner changes them on the bean and rebinds the row.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class CollectionProductItemHolder extends BaseHolder<CollectBean> {
    @BindView(R.id.item_collection_product_check)
    ImageView item_collection_product_check;
    @BindView(R.id.item_collection_product_iv)
    RoundAngleImageView item_collection_product_iv;
    @BindView(R.id.item_collection_product_name_tv)
    TextView item_collection_product_name_tv;
    @BindView(R.id.item_collection_product_price_tv)
    TextView item_collection_product_price_tv;
    @BindView(R.id.item_collection_product_vip_price_tv)
    TextView item_collection_product_vip_price_tv;
    @BindView(R.id.item_collection_product_evaluation_tv)
    TextView item_collection_product_evaluation_tv;
    @BindView(R.id.item_collection_product_score_tv)
    TextView item_collection_product_score_tv;
    /**
     * Only used to start Glide image requests.
     */
    private Context mContext;

    /**
     * Checked for null at click time, so it may be set or replaced through setOnSelectItemListener
     * after binding.
     */
    private OnSelectItemListener mListener;

    public CollectionProductItemHolder(View itemView, Context context, OnSelectItemListener listener) {
        super(itemView);
        mContext = context;
        mListener = listener;
    }

    @Override
    public void setData(CollectBean data, final int position) {
        // Both icon branches set an image so a recycled row never keeps another item's mark. When
        // not editing, the mark is GONE and takes no clicks.
        if (data.isEdit()) {
            item_collection_product_check.setVisibility(View.VISIBLE);
            if (data.isSelect()) {
                item_collection_product_check.setImageResource(R.mipmap.icon_gou);
            } else {
                item_collection_product_check.setImageResource(R.mipmap.icon_yuan);
            }
        } else {
            item_collection_product_check.setVisibility(View.GONE);
        }

        // The placeholder shows while the cover loads, replacing any image left over from a
        // recycled row.
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei)).into(item_collection_product_iv);
        item_collection_product_name_tv.setText(data.getName());
        item_collection_product_price_tv.setText(data.getPrice());
        item_collection_product_vip_price_tv.setText(data.getVipPrice());
        // The comment count is followed by a fixed text suffix, so a count of 12 shows as "12"
        // with that suffix attached.
        item_collection_product_evaluation_tv.setText(data.getNumberComments() + "条评价");
        item_collection_product_score_tv.setText(data.getGrade());

        item_collection_product_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.selectItem(position);
                }
            }
        });
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        mListener = listener;
    }

    public interface OnSelectItemListener {
        void selectItem(int position);
    }
}
