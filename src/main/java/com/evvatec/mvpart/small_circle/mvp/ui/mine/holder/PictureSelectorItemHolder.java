/*
 * Shows one slot of a picture picker. A non-empty string loads as a thumbnail with a visible
 * delete button, while null or empty shows the icon_sczp image with the button hidden. Pressing
 * delete posts the row position on the EventBus under a tag chosen by the type string given at
 * construction.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class PictureSelectorItemHolder extends BaseHolder<String>{
    @BindView(R.id.select_picture_iv)
    RoundAngleImageView select_picture_iv;

    @BindView(R.id.select_picture_delete_iv)
    ImageView select_picture_delete_iv;

    private Context mContext;
    /**
     * Selects the delete tag: "0" and "1" map to the product and store tags, and any other value
     * maps to DeletePicture. The value must not be null, because the switch would throw on click.
     */
    private String mType;

    public PictureSelectorItemHolder(View itemView, Context context, String type) {
        super(itemView);
        mContext = context;
        mType = type;
    }

    @Override
    public void setData(String data, final int position) {
        if (data!=null&&!data.equals("")){
            // The placeholder shows while loading, but failure shows the head image instead.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.img_zhanwei)
                    .error(R.mipmap.img_head);
            Glide.with(mContext)
                    .load(data)
                    .apply(options)
                    .into(select_picture_iv);
            select_picture_delete_iv.setVisibility(View.VISIBLE);
        }else{
            select_picture_delete_iv.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.mipmap.icon_sczp)
                    .apply(new RequestOptions().centerCrop())
                    .into(select_picture_iv);
        }
        // The listener is replaced on every bind, so a reused row posts the position captured in
        // its latest setData.
        select_picture_delete_iv.setOnClickListener(view -> {
            switch (mType){
                case "0"://图文详情
                    EventBus.getDefault().post(position, "DeleteProductPicture");
                    break;
                case "1"://商铺图片
                    EventBus.getDefault().post(position, "DeleteStorePicture");
                    break;
                default:
                    EventBus.getDefault().post(position,
                            "DeletePicture");
                    break;
            }
        });
    }

}
