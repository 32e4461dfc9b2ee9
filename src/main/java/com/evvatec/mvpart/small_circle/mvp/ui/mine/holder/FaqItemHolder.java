/*
 * Shows one FAQ entry by writing the bean's title into the row's single TextView.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FaqBean;

import me.jessyan.art.base.BaseHolder;

public class FaqItemHolder extends BaseHolder<FaqBean> {
    @BindView(R.id.item_faq_title_tv)
    TextView item_faq_title_tv;

    public FaqItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FaqBean data, int position) {
        item_faq_title_tv.setText(data.getTitle());
    }
}
