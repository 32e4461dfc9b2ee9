/*
 * Shows one CategoryBean as a checkbox row. setData copies the bean's selected flag into the
 * checked state and its name into the checkbox label, so the row matches the bean each time it is
 * bound.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;

import me.jessyan.art.base.BaseHolder;

public class ClassificationScreeningItemHolder extends BaseHolder<CategoryBean> {

    @BindView(R.id.item_classification_screening_check)
    CheckBox item_classification_screening_check;

    public ClassificationScreeningItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CategoryBean data, int position) {
        // Both branches set the state explicitly because a recycled row keeps whatever check state
        // its previous item left on the CheckBox.
        if (data.isSelect()) {
            item_classification_screening_check.setChecked(true);
        } else {
            item_classification_screening_check.setChecked(false);
        }
        item_classification_screening_check.setText(data.getName());
    }
}
