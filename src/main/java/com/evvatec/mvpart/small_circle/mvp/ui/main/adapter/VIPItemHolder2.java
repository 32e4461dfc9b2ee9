/*
 * Binds one VIP tier row. setData fills the name, price range, gift text and deduction text from
 * the bean, loads the tier image with Glide, and wires the buy button to open
 * MemberBenefitsActivity for that tier. The view fields it writes to are looked up by
 * VIPItemHolder2_ViewBinding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.MemberBenefitsActivity;

import me.jessyan.art.base.BaseHolder;

public class VIPItemHolder2 extends BaseHolder<LoadByVipTypeBean> {
    @BindView(R.id.item_vip_name_tv)
    TextView item_vip_name_tv;
    @BindView(R.id.item_vip_price_tv)
    TextView item_vip_price_tv;
    @BindView(R.id.item_vip_buy_btn)
    TextView item_vip_buy_btn;
    @BindView(R.id.item_vip_coin_and_gift)
    TextView item_vip_coin_and_gift;
    @BindView(R.id.item_vip_integral_deductionMoney)
    TextView item_vip_integral_deductionMoney;
    @BindView(R.id.iv_vip_image)
    ImageView iv_vip_image;
    private Context mContext;



    public VIPItemHolder2(View itemView, Context context) {
        super(itemView);
        mContext=context;

    }

    @Override
    public void setData(LoadByVipTypeBean data, int position) {
        item_vip_name_tv.setText(data.getName());
        // The price is shown as a range from the bean's minimum and maximum: min 99 and max 199
        // give "¥99-¥199".
        item_vip_price_tv.setText("¥"+data.getPriceRange().getMinPrice()+"-¥"+data.getPriceRange().getMaxPrice());
        item_vip_coin_and_gift.setText("赠送"+data.getGiftMoney()+"元大礼包+"+data.getGiveCoinNumber()+"小圆圈币");
        item_vip_integral_deductionMoney.setText("积分最高可抵扣¥"+data.getDeductionMoney());
        Glide.with(mContext).load(data.getImage()).into(iv_vip_image);
        // A new listener replaces the old one on every setData, so a recycled row opens the tier
        // it now shows; the extras carry type "0", the tier id, and the list position as index.
        item_vip_buy_btn.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext,
                    MemberBenefitsActivity.class).putExtra("type","0").putExtra("id",data.getId()).putExtra("index",position));
        });
    }
}
