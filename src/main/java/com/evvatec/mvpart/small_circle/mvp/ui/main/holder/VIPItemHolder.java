/*
 * Binds one VIP package to a card. It shows the name, a purchase prompt built from the name, the
 * price, a benefit text chosen by purchase state, and an image loaded with Glide. The buy button
 * opens MemberBenefitsActivity with the package id, the row position and a type of "0".
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.MemberBenefitsActivity;

import me.jessyan.art.base.BaseHolder;

public class VIPItemHolder extends BaseHolder<LoadByVipTypeBean> {
    @BindView(R.id.item_vip_name_tv)
    TextView item_vip_name_tv;
    @BindView(R.id.item_vip_tips_tv)
    TextView item_vip_tips_tv;
    @BindView(R.id.item_vip_benefits_tv)
    TextView item_vip_benefits_tv;
    @BindView(R.id.item_vip_price_tv)
    TextView item_vip_price_tv;
    @BindView(R.id.item_vip_buy_btn)
    Button item_vip_buy_btn;
    @BindView(R.id.iv_vip_image)
    ImageView iv_vip_image;

    private Context mContext;

    public VIPItemHolder(View itemView, Context mContext) {
        super(itemView);    //Butterknife自动注入
        this.mContext = mContext;
    }

    @Override
    public void setData(LoadByVipTypeBean data, int position) {
        item_vip_name_tv.setText(data.getName());
        item_vip_tips_tv.setText("购买" + data.getName() + "，能够享受以下服务");
        item_vip_price_tv.setText(data.getPrice());
        // Concatenating with "" turns getIfBuyVip into a string whatever its type, and a null
        // becomes "null". Only "0" picks the not-bought synopsis; every other value, null
        // included, picks the bought one.
        if (("" + data.getIfBuyVip()).equals("0")) {
            item_vip_benefits_tv.setText(data.getNoVipSynopsis());
        }else {
            item_vip_benefits_tv.setText(data.getYesVipSynopsis());
        }

        Glide.with(mContext)
                .load(data.getImage())
                .into(iv_vip_image);

        // A new listener replaces the old one on each bind, so a reused card opens the package it
        // currently shows.
        item_vip_buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MemberBenefitsActivity.class)
                        .putExtra("type", "0")
                        .putExtra("id", data.getId())
                        .putExtra("index", position)
                );
            }
        });

    }
}
