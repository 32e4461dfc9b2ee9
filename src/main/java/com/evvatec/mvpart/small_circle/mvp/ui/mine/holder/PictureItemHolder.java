/*
 * Loads one image string into a rounded image view with Glide, showing the same placeholder while
 * loading and on failure. The position argument is not used.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class PictureItemHolder extends BaseHolder<String>{

    @BindView(R.id.item_picture_iv)
    RoundAngleImageView item_picture_iv;

    private Context mContext;

    public PictureItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(String data, int position) {
        // No centerCrop is set here, so the image view's own scale type decides how the picture
        // fits.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_zhanwei)
                .error(R.mipmap.img_zhanwei);
        Glide.with(mContext).load(data)
                .apply(options)
                .into(item_picture_iv);
    }
}
