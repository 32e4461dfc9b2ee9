/*
 * Looks up the three views of a ChooseCombinationItemHolder by id in the row view and assigns them
 * to its bound fields; unbind clears them again.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ChooseCombinationItemHolder_ViewBinding implements Unbinder {
    private ChooseCombinationItemHolder target;

    public ChooseCombinationItemHolder_ViewBinding(ChooseCombinationItemHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has a different
        // class. The quoted field name appears in that error.
        target.item_choose_combination_name_check = Utils.findRequiredViewAsType(source, R.id.item_choose_combination_name_check, "field 'item_choose_combination_name_check'", CheckBox.class);
        target.item_choose_combination_more_tv = Utils.findRequiredViewAsType(source, R.id.item_choose_combination_more_tv, "field 'item_choose_combination_more_tv'", TextView.class);
        target.item_choose_combination_rv = Utils.findRequiredViewAsType(source, R.id.item_choose_combination_rv, "field 'item_choose_combination_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseCombinationItemHolder target = this.target;
        // The target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_choose_combination_name_check = null;
        target.item_choose_combination_more_tv = null;
        target.item_choose_combination_rv = null;
    }
}
