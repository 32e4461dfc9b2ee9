/*
 * Fills one jurisdiction row: the checkbox text is the bean's city and its checked state mirrors
 * isSelect. Because the state is set on every bind, a recycled row never keeps the previous item's
 * tick.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.JurisdictionBean;

import me.jessyan.art.base.BaseHolder;

public class JurisdictionItemHolder extends BaseHolder<JurisdictionBean> {
    @BindView(R.id.item_jurisdiction_name_check)
    CheckBox item_jurisdiction_name_check;
    public JurisdictionItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(JurisdictionBean data, int position) {
        item_jurisdiction_name_check.setText(data.getCity());
        item_jurisdiction_name_check.setChecked(data.isSelect());
    }
}
