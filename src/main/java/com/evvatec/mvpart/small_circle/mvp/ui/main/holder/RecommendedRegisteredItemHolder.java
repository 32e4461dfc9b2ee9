/*
 * Binds one earnings record to a list row. The avatar loads through Glide with a default head
 * image as placeholder and error image, then the explanation, creation time and a signed amount
 * are shown. The type given at construction decides whether the record's VIP flag drives the VIP
 * label.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class RecommendedRegisteredItemHolder extends BaseHolder<EarningsBean> {
    @BindView(R.id.item_recommended_registered_iv)
    CircleImageView item_recommended_registered_iv;
    @BindView(R.id.item_recommended_registered_vip_tv)
    TextView item_recommended_registered_vip_tv;
    @BindView(R.id.item_recommended_registered_name_tv)
    TextView item_recommended_registered_name_tv;
    @BindView(R.id.item_recommended_registered_phone_tv)
    TextView item_recommended_registered_phone_tv;
    @BindView(R.id.item_recommended_registered_time_tv)
    TextView item_recommended_registered_time_tv;
    @BindView(R.id.item_recommended_registered_money_tv)
    TextView item_recommended_registered_money_tv;

    private Context mContext;
    /**
     * Type chosen by the caller; only "0" turns on VIP label handling in setData.
     */
    private String mType;

    public RecommendedRegisteredItemHolder(View itemView, Context mContext,String type) {
        super(itemView);    //Butterknife自动注入
        this.mContext = mContext;
        this.mType = type;
    }

    @Override
    public void setData(EarningsBean data, int position) {

        //加载图片
        Glide.with(mContext)
                .load(data.getAvatar())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_head)
                        .error(R.mipmap.img_head)
                )
                .into(item_recommended_registered_iv);

        item_recommended_registered_name_tv.setText(data.getExplain());
        item_recommended_registered_phone_tv.setText(data.getExplain());
        item_recommended_registered_time_tv.setText(data.getCreateTime());
        // The amount gets a plus sign in front, so if getMoney gives 12.5 the label shows "+12.5".
        item_recommended_registered_money_tv.setText("+"+data.getMoney());

        // For type "0", an ifVip of "0" hides the label and any other value shows it; ifVip must
        // not be null here. For other types the label's visibility is not touched.
        if (mType!= null && mType.equals("0")) {
            if (data.getIfVip().equals("0")) {
                item_recommended_registered_vip_tv.setVisibility(View.GONE);
            }else {
                item_recommended_registered_vip_tv.setVisibility(View.VISIBLE);
            }
        }
    }
}
