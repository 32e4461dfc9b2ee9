/*
 * Fills one selectable business row: a single checkbox shows the bean's name as its label and the
 * bean's selection flag as its checked state.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAllianceBusinessBean;

import me.jessyan.art.base.BaseHolder;

public class MyAllianceBusinessItemHolder extends BaseHolder<MyAllianceBusinessBean> {
    @BindView(R.id.item_classification_screening_check)
    CheckBox item_classification_screening_check;

    public MyAllianceBusinessItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MyAllianceBusinessBean data, int position) {
        // Both branches set the state explicitly, because a recycled row would otherwise keep the
        // checked state of the bean it showed before.
        if(data.isSelect()){
            item_classification_screening_check.setChecked(true);
        }else{
            item_classification_screening_check.setChecked(false);
        }
        item_classification_screening_check.setText(data.getName());
    }
}
