/*
 * Fills one product row. It loads the cover image into the rounded image view, shows the name,
 * price and quantity, and hides the specification row when the product has no value. Every view is
 * set on each bind, so a recycled holder keeps nothing from its previous product.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class CombinationProductItemHolder extends BaseHolder<VipCombinationBean.VipProductBean> {
    @BindView(R.id.item_combination_product_iv)
    RoundAngleImageView item_combination_product_iv;
    @BindView(R.id.item_combination_product_name_tv)
    TextView item_combination_product_name_tv;
    @BindView(R.id.item_combination_product_specification_ll)
    LinearLayout item_combination_product_specification_ll;
    @BindView(R.id.item_combination_product_specification_tv)
    TextView item_combination_product_specification_tv;
    @BindView(R.id.item_combination_product_price_tv)
    TextView item_combination_product_price_tv;
    @BindView(R.id.item_combination_product_num_tv)
    TextView item_combination_product_num_tv;
    private Context mContext;

    public CombinationProductItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    /**
     * The same placeholder image shows while the cover loads and when loading fails. The quantity
     * label prefixes the count with x; for example, a productCount of 3 shows x3.
     */
    @Override
    public void setData(VipCombinationBean.VipProductBean vipProductBean, int position) {
        //加载图片
        Glide.with(mContext).load(vipProductBean.getCoverImg()).apply(new RequestOptions().error(R.mipmap.img_zhanwei).placeholder(R.mipmap.img_zhanwei)).into(item_combination_product_iv);
        //产品名字
        item_combination_product_name_tv.setText(vipProductBean.getProductNme());
        //规格属性值
        if (vipProductBean.getValue() == null || vipProductBean.getValue().equals("")) {
            // A null value and an empty value both hide the whole specification layout. The other
            // branch must set VISIBLE again because a recycled row may have been hidden.
            item_combination_product_specification_ll.setVisibility(View.GONE);
        } else {
            item_combination_product_specification_ll.setVisibility(View.VISIBLE);
            item_combination_product_specification_tv.setText(vipProductBean.getValue());
        }
        //价格
        item_combination_product_price_tv.setText(vipProductBean.getPrice());
        //数量
        item_combination_product_num_tv.setText("x" + vipProductBean.getProductCount());
    }
}
