/*
 * Binds one category entry to a grid cell holding an icon and a label. A cell whose position and
 * name mark it as the fixed "全部" or "更多" entry gets a bundled icon, and every other cell loads its
 * icon from the entry's icon source with Glide, fitted with centerInside.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;

import me.jessyan.art.base.BaseHolder;

public class HomeClassificationItemHolder extends BaseHolder<CategoryBean> {
    @BindView(R.id.item_home_classification_iv)
    ImageView item_home_classification_iv;
    @BindView(R.id.item_home_classification_tv)
    TextView item_home_classification_tv;

    /**
     * Context passed to Glide.with for every icon load in setData.
     */
    private Context mContext;

    public HomeClassificationItemHolder(View itemView, Context mContext) {
        super(itemView);    //Butterknife自动注入
        this.mContext = mContext;
    }

    @Override
    public void setData(CategoryBean data, int position) {
        // Both the position and the name must match, so a "更多" entry at any other position falls
        // through to the Glide branch. data.getName() must not be null here.
        if (position == 7 && data.getName().equals("更多")) {
            item_home_classification_tv.setText(data.getName());
            item_home_classification_iv.setImageResource(R.mipmap.icon_more);

        }else if (position == 0 && data.getName().equals("全部")) {
            item_home_classification_tv.setText(data.getName());
            item_home_classification_iv.setImageResource(R.mipmap.icon_all);

        }else {
            item_home_classification_tv.setText(data.getName());

            //加载图片
            Glide.with(mContext)
                    .load(data.getIcon())
                    .apply(new RequestOptions()
                            .centerInside())
                    .into(item_home_classification_iv);
        }

    }
}
