/*
 * Fills one order line row from a ShoppingCartBean with the product image, name, specification,
 * price and quantity. The context given to the constructor is kept only for Glide, which loads the
 * image asynchronously into the rounded image view.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class ConfirmOrderItemHolder extends BaseHolder<ShoppingCartBean> {
    @BindView(R.id.item_confirm_order_iv)
    RoundAngleImageView item_confirm_order_iv;
    @BindView(R.id.item_confirm_order_name_tv)
    TextView item_confirm_order_name_tv;
    @BindView(R.id.item_confirm_specification_ll)
    LinearLayout item_confirm_specification_ll;
    @BindView(R.id.item_confirm_order_specification_tv)
    TextView item_confirm_order_specification_tv;
    @BindView(R.id.item_confirm_order_price_tv)
    TextView item_confirm_order_price_tv;
    @BindView(R.id.item_confirm_order_number_tv)
    TextView item_confirm_order_number_tv;
    /**
     * Context passed to Glide.with, held for the holder's whole life.
     */
    private Context mContext;

    public ConfirmOrderItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(ShoppingCartBean data, int position) {
        // centerCrop scales the image to fill the view, and the placeholder shows until the image
        // arrives; no error image is set.
        Glide.with(mContext).load(data.getImage()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei)).into(item_confirm_order_iv);
        // The specification row is hidden when getValue() is null or empty, so "" hides it and
        // "Red" shows it. Its text is still set below in either case.
        if (data.getValue() == null || data.getValue().equals("")) {
            item_confirm_specification_ll.setVisibility(View.GONE);
        } else {
            item_confirm_specification_ll.setVisibility(View.VISIBLE);
        }

        item_confirm_order_name_tv.setText(data.getName());
        item_confirm_order_specification_tv.setText(data.getValue());
        item_confirm_order_price_tv.setText(data.getPrice());
        // The quantity is prefixed with ×, so a number of 3 reads ×3.
        item_confirm_order_number_tv.setText("×" + data.getNumber());
    }

}
