/*
 * Shows one specification option as a CheckBox labelled with the bean's value and checked to match
 * its isCheck flag. It only displays state; no listener is set here, so a tap does not write back
 * to the bean.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SpecificationsCheckBean;

import me.jessyan.art.base.BaseHolder;

public class SpecificationsCheckItemHolder extends BaseHolder<SpecificationsCheckBean> {


    @BindView(R.id.item_specifications_check)
    CheckBox item_specifications_check;

    public SpecificationsCheckItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SpecificationsCheckBean data, final int position) {
        item_specifications_check.setText(data.getValue());
        // Both branches set the state explicitly, so a recycled checkbox never keeps the previous
        // option's check.
        if(data.isCheck()){
            item_specifications_check.setChecked(true);
        }else {
            item_specifications_check.setChecked(false);
        }
    }


}
