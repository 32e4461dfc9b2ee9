/*
 * Binds one RegisterGiftBean to a selectable gift row: the check box mirrors isSelect(), and Glide
 * loads the cover with the img_zhanwei drawable for loading and errors. Text views show the name,
 * specification, price, VIP price and a quantity, and the specification row is hidden when there
 * is no value. Prices are shown as the raw strings from the bean. The views are injected by
 * RegisterGiftItemHolder_ViewBinding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.RegisterGiftBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class RegisterGiftItemHolder extends BaseHolder<RegisterGiftBean> {
    @BindView(R.id.item_register_gift_check)
    CheckBox item_register_gift_check;
    @BindView(R.id.item_register_gift_iv)
    RoundAngleImageView item_register_gift_iv;
    @BindView(R.id.item_register_gift_name_tv)
    TextView item_register_gift_name_tv;
    @BindView(R.id.item_register_gift_specification_tv)
    TextView item_register_gift_specification_tv;
    @BindView(R.id.item_register_gift_price_tv)
    TextView item_register_gift_price_tv;
    @BindView(R.id.item_classified_goods_vip_price_tv)
    TextView item_classified_goods_vip_price_tv;
    @BindView(R.id.item_register_gift_num_tv)
    TextView item_register_gift_num_tv;
    @BindView(R.id.item_register_gift_specification_ll)
    LinearLayout item_register_gift_specification_ll;

    private Context mContext;

    public RegisterGiftItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(RegisterGiftBean data, int position) {
        // setChecked only reflects the bean; no listener is attached in this class to write a
        // change back to it.
        item_register_gift_check.setChecked(data.isSelect());
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(item_register_gift_iv);
        item_register_gift_name_tv.setText(data.getName());
        // Null and empty values both count as missing, so "" hides the row and "Red" shows it; the
        // text is still set below either way.
        if (data.getValue() == null || data.getValue().equals("")) {
            item_register_gift_specification_ll.setVisibility(View.GONE);
        } else {
            item_register_gift_specification_ll.setVisibility(View.VISIBLE);
        }
        item_register_gift_specification_tv.setText(data.getValue());
        item_register_gift_price_tv.setText(data.getPrice());
        item_classified_goods_vip_price_tv.setText(data.getVipPrice());
        // Quantity is always the literal "1", regardless of the bean.
        item_register_gift_num_tv.setText("1");
    }
}
