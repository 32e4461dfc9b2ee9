/*
 * Binds one membership purchase record (VipOrderBean) into a list row. It loads the image with
 * Glide, fills in the name, validity range, purchase time and price, shows a coupon note only for
 * a nonzero coupon amount, and styles an order button by give type. The companion _ViewBinding
 * class fills the annotated view fields from the row layout before setData runs. Tapping the
 * button opens either the product-order screen or the service-order screen, chosen again from the
 * same give type at tap time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipOrderBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class MemberPurchaseRecordItemHolder extends BaseHolder<VipOrderBean> {

    @BindView(R.id.item_member_purchase_record_img_iv)
    RoundAngleImageView item_member_purchase_record_img_iv;
    @BindView(R.id.item_member_purchase_record_name_tv)
    TextView item_member_purchase_record_name_tv;
    @BindView(R.id.item_member_purchase_record_time_tv)
    TextView item_member_purchase_record_time_tv;
    @BindView(R.id.item_member_purchase_record_buy_time_tv)
    TextView item_member_purchase_record_buy_time_tv;
    @BindView(R.id.item_member_purchase_record_price_tv)
    TextView item_member_purchase_record_price_tv;
    @BindView(R.id.item_member_purchase_record_coupon_tv)
    TextView item_member_purchase_record_coupon_tv;
    @BindView(R.id.item_member_purchase_record_order_tv)
    TextView item_member_purchase_record_order_tv;

    /**
     * Context used for the Glide request, the color lookups and starting the order screens.
     * Whoever builds the holder supplies it.
     */
    private Context mContext;

    public MemberPurchaseRecordItemHolder(View itemView, Context context) {
        super(itemView);
        mContext=context;
    }

    @Override
    public void setData(VipOrderBean data, int position) {
        // The same placeholder mipmap is used while loading and on failure, so a reused row shows
        // the placeholder rather than the previous item's image.
        Glide.with(mContext).load(data.getImage()).apply(new RequestOptions().error(R.mipmap.img_zhanwei).placeholder(R.mipmap.img_zhanwei)).into(item_member_purchase_record_img_iv);
        item_member_purchase_record_name_tv.setText(data.getVipName());
        // Validity reads as start and end joined by a dash: a start value A and an end value B
        // give "有效期：A-B".
        item_member_purchase_record_time_tv.setText("有效期：" + data.getUxvCreateTime() + "-" + data.getPastdueTime());
        item_member_purchase_record_buy_time_tv.setText("购买时间：" + data.getCreateTime());
        item_member_purchase_record_price_tv.setText(data.getPrice());
        if (data.getCouponMoney() == null || data.getCouponMoney().equals("")) {
            item_member_purchase_record_coupon_tv.setVisibility(View.GONE);
        } else {
            item_member_purchase_record_coupon_tv.setVisibility(View.VISIBLE);
            item_member_purchase_record_coupon_tv.setText("(用券抵扣" + data.getCouponMoney() + "元)");
        }
        // Give type "0" gets the product-order label, color and background. Every other value, not
        // only one specific code, gets the service-order styling. getGiveType() must not return
        // null, or equals throws NullPointerException.
        if (data.getGiveType().equals("0")) {
            item_member_purchase_record_order_tv.setText("查看商品订单");
            item_member_purchase_record_order_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_786bb0));
            item_member_purchase_record_order_tv.setBackgroundResource(R.drawable.view_product_order_bg_shape);
        } else {
            item_member_purchase_record_order_tv.setText("查看服务订单");
            item_member_purchase_record_order_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            item_member_purchase_record_order_tv.setBackgroundResource(R.drawable.view_service_order_bg_shape);
        }

        // A new listener is set on every bind, replacing the one left from the row's previous
        // item. It captures this call's data, so a reused row routes by its current item's give
        // type. No extras go into either Intent.
        item_member_purchase_record_order_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getGiveType().equals("0")){
                    mContext.startActivity(new Intent(mContext, ProductOrderActivity.class));
                }else {
                    mContext.startActivity(new Intent(mContext, ServiceOrderActivity.class));
                }


            }
        });

      // Hides the coupon note when the amount is null, empty or parses to zero. For example,
      // "0.00" hides it, while "5" shows "(用券抵扣5元)". Any non-empty value must be numeric, or
      // Double.parseDouble throws NumberFormatException. The order of the || checks matters,
      // because it keeps null and empty strings from reaching parseDouble.
      if (data.getCouponMoney() == null || data.getCouponMoney().equals("") || Double.parseDouble(data.getCouponMoney())==0){
          item_member_purchase_record_coupon_tv.setVisibility(View.GONE);
      }else{
          item_member_purchase_record_coupon_tv.setVisibility(View.VISIBLE);
          item_member_purchase_record_coupon_tv.setText( "(用券抵扣" + data.getCouponMoney() + "元)");
      }
    }
}
