/*
 * Binds nine view fields of MyVIPActivity by resource id and clears them again in unbind. Each
 * lookup goes through findRequiredViewAsType, which throws when the id is missing from the root
 * view or has a different type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyVIPActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what detects a second unbind.
     */
    private MyVIPActivity target;

    public MyVIPActivity_ViewBinding(MyVIPActivity target) {
        // With no explicit root, lookups run against the activity window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyVIPActivity_ViewBinding(MyVIPActivity target, View source) {
        this.target = target;

        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        target.my_vip_rv = Utils.findRequiredViewAsType(source, R.id.my_vip_rv, "field 'my_vip_rv'", RecyclerView.class);
        target.my_vip_no_vip_ll = Utils.findRequiredViewAsType(source, R.id.my_vip_no_vip_ll, "field 'my_vip_no_vip_ll'", LinearLayout.class);
        target.my_vip_to_pay_tv = Utils.findRequiredViewAsType(source, R.id.my_vip_to_pay_tv, "field 'my_vip_to_pay_tv'", TextView.class);
        target.myVipToUploud = Utils.findRequiredViewAsType(source, R.id.my_vip_to_uploud, "field 'myVipToUploud'", TextView.class);
        target.my_vip_all_save = Utils.findRequiredViewAsType(source, R.id.my_vip_all_save, "field 'my_vip_all_save'", TextView.class);
        target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyVIPActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views once bindings are
        // released.
        target.title_back_img = null;
        target.title_center_text = null;
        target.title_right_text = null;
        target.my_vip_rv = null;
        target.my_vip_no_vip_ll = null;
        target.my_vip_to_pay_tv = null;
        target.myVipToUploud = null;
        target.my_vip_all_save = null;
        target.titleBgLl = null;
    }
}
