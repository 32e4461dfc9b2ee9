/*
 * Fills one order item row from an OrderDetailsBean. Glide loads the product image, and the name,
 * specification value, price and count go into text views. The specification line is hidden when
 * the value is absent, so an item without one leaves no empty line. The views come from
 * OrderDetailsItemHolder_ViewBinding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class OrderDetailsItemHolder extends BaseHolder<OrderDetailsBean>{
    @BindView(R.id.item_confirm_order_iv)
    RoundAngleImageView item_confirm_order_iv;

    @BindView(R.id.item_confirm_order_name_tv)
    TextView item_confirm_order_name_tv;

    @BindView(R.id.item_confirm_order_specification_tv)
    TextView item_confirm_order_specification_tv;

    @BindView(R.id.item_confirm_order_price_tv)
    TextView item_confirm_order_price_tv;

    @BindView(R.id.item_confirm_order_number_tv)
    TextView item_confirm_order_number_tv;

    @BindView(R.id.item_confirm_specification_ll)
    LinearLayout item_confirm_specification_ll;

    /**
     * Context used for Glide.with when loading the product image.
     */
    private Context mContext;

    public OrderDetailsItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(OrderDetailsBean data, int position) {
        // One placeholder covers both loading and failure. centerCrop fills the rounded view,
        // keeping the aspect ratio and cropping the excess.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.img_zhanwei)
                .error(R.mipmap.img_zhanwei);
        Glide.with(mContext).load(data.getImage())
                .apply(options)
                .into(item_confirm_order_iv);
        item_confirm_order_name_tv.setText(data.getProductName());
        item_confirm_order_specification_tv.setText(data.getValue());
        item_confirm_order_price_tv.setText(data.getPrice());
        // A count of 3 reads ×3. The count is concatenated as it is, so zero shows ×0.
        item_confirm_order_number_tv.setText("×"+data.getCount());
        // Null and the empty string both hide the whole specification line, while any other text,
        // even whitespace, shows it. Visibility is set in both branches because a reused row may
        // still carry the previous item's state.
        if (data.getValue()==null||data.getValue().equals("")){
            item_confirm_specification_ll.setVisibility(View.GONE);
        }else{
            item_confirm_specification_ll.setVisibility(View.VISIBLE);
        }
    }
}
