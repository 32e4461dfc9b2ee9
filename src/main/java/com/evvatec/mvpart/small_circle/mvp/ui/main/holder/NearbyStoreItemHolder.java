/*
 * Binds one nearby store entry to a list row. The first row shows only the standalone image; every
 * other row shows the detail block instead. With non-null data it loads the cover, formats the
 * distance, fills in name, address and score, and makes the distance label post the entry under
 * the "Navigation" tag.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

/**
 * 附近商家子条目
 */
public class NearbyStoreItemHolder extends BaseHolder<AllianceBusinessBean> {
    @BindView(R.id.item_nearby_store_rl)
    RelativeLayout item_nearby_store_rl;
    @BindView(R.id.item_nearby_store_iv)
    ImageView item_nearby_store_iv;
    @BindView(R.id.item_nearby_store_list_iv)
    RoundAngleImageView item_nearby_store_list_iv;
    @BindView(R.id.item_nearby_store_name_tv)
    TextView item_nearby_store_name_tv;
    @BindView(R.id.item_nearby_store_address_tv)
    TextView item_nearby_store_address_tv;
    @BindView(R.id.item_nearby_store_distance_tv)
    TextView item_nearby_store_distance_tv;
    @BindView(R.id.item_nearby_store_mark_tv)
    TextView item_nearby_store_mark_tv;


    private Context mContext;

    public NearbyStoreItemHolder(View itemView, Context mContext) {
        super(itemView);    //Butterknife自动注入
        this.mContext = mContext;
    }

    @Override
    public void setData(AllianceBusinessBean data, int position) {

        // Visibility is set on every bind, so a reused row never keeps the previous position's
        // layout.
        if (position == 0) {
            item_nearby_store_rl.setVisibility(View.GONE);
            item_nearby_store_iv.setVisibility(View.VISIBLE);
        }else {
            item_nearby_store_rl.setVisibility(View.VISIBLE);
            item_nearby_store_iv.setVisibility(View.GONE);
        }

        // With null data only the visibility above changes, and the other views keep whatever they
        // held.
        if (data != null){
            Glide.with(mContext)
                    .load(data.getCoverImg())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_zhanwei)
                            .error(R.mipmap.img_zhanwei)
                    )
                    .into(item_nearby_store_list_iv);

            //保留小数
            if (Double.parseDouble(data.getDistance())<1000){
                // The distance is read as metres and must parse as a number, or Double.parseDouble
                // throws. Below 1000 the raw string is formatted and gets "m", so "850" shows as
                // 850 m. Otherwise it is divided by 1000, so 2500 becomes 2.5 before formatting
                // and gets "km".
                item_nearby_store_distance_tv.setText(StringUtils.floadFormatStrOnePoint(data.getDistance())+"m");
            }else {
                item_nearby_store_distance_tv.setText(StringUtils.floadFormatStrOnePoint(Double.parseDouble(data.getDistance())/1000)+"km");
            }

            item_nearby_store_name_tv.setText(data.getName());
            item_nearby_store_address_tv.setText(data.getStoreSite()+data.getSiteExplain());


            // Null, empty or zero all show "暂无", and the null and empty checks run first so
            // parseDouble never sees them. Any other value must be numeric and gets "分" appended,
            // e.g. "4.5" becomes "4.5分".
            if (data.getGiveMark() == null || data.getGiveMark().equals("") || Double.parseDouble(data.getGiveMark())==0.0){
                item_nearby_store_mark_tv.setText("暂无");
            }else {
                item_nearby_store_mark_tv.setText(data.getGiveMark()+"分");
            }


            item_nearby_store_distance_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the bound entry with the tag "Navigation", so only subscribers
                    // registered for that tag receive it.
                    EventBus.getDefault().post(data,"Navigation");
                }
            });
        }

    }
}
