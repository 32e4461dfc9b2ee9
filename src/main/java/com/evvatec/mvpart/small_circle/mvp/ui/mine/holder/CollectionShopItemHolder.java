/*
 * Fills one row of a saved-shop list from a CollectBean: a check icon that appears only in edit
 * mode, a cover image, the name, the address and a distance that switches from metres to
 * kilometres at 1000. Taps on the check icon go out through OnSelectItemListener with the row's
 * position. The holder never flips the selection itself, so the listener must update the bean and
 * rebind the row for the icon to change.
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
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class CollectionShopItemHolder extends BaseHolder<CollectBean> {
    @BindView(R.id.item_collection_shop_check)
    ImageView item_collection_shop_check;
    @BindView(R.id.item_collection_shop_iv)
    RoundAngleImageView item_collection_shop_iv;
    @BindView(R.id.item_collection_shop_name_tv)
    TextView item_collection_shop_name_tv;
    @BindView(R.id.item_collection_shop_address_tv)
    TextView item_collection_shop_address_tv;
    @BindView(R.id.item_collection_shop_distance_tv)
    TextView item_collection_shop_distance_tv;
    private Context mContext;
    private OnSelectItemListener mListener;

    public CollectionShopItemHolder(View itemView, Context context, OnSelectItemListener listener) {
        super(itemView);
        mContext = context;
        mListener = listener;
    }

    @Override
    public void setData(CollectBean data, final int position) {
        // The check icon shows only while the bean is in edit mode, and isSelect then picks
        // between the two icons; outside edit mode the icon is set to GONE, so it takes no space.
        if (data.isEdit()) {
            item_collection_shop_check.setVisibility(View.VISIBLE);
            if (data.isSelect()) {
                item_collection_shop_check.setImageResource(R.mipmap.icon_gou);
            } else {
                item_collection_shop_check.setImageResource(R.mipmap.icon_yuan);
            }
        } else {
            item_collection_shop_check.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei)).into(item_collection_shop_iv);
        item_collection_shop_name_tv.setText(data.getName());
        // Site and explanation are joined with no separator between them.
        item_collection_shop_address_tv.setText(data.getStoreSite() + data.getSiteExplain());
        // getDistance must hold numeric text, or parseDouble throws NumberFormatException. For
        // example, "850" is shown in metres, while "2500" is divided to 2.5 and shown with the km
        // suffix.
        if (Double.parseDouble(data.getDistance()) < 1000) {
            item_collection_shop_distance_tv.setText("距离" + StringUtils.floadFormatStrOnePoint(data.getDistance()) + "m");
        } else {
            item_collection_shop_distance_tv.setText("距离" + StringUtils.floadFormatStrOnePoint(Double.parseDouble(data.getDistance()) / 1000) + "km");
        }
        // A new click handler replaces the old one on each bind.
        item_collection_shop_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.selectItem(position);
                }
            }
        });
    }

    /**
     * Replaces the listener given to the constructor. Existing click handlers read mListener only
     * when tapped, so the change reaches them, and a null here makes taps do nothing.
     */
    public void setOnSelectItemListener(OnSelectItemListener listener) {
        mListener = listener;
    }

    public interface OnSelectItemListener {
        void selectItem(int position);
    }
}
