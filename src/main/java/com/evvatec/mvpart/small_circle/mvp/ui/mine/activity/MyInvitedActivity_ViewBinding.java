/*
 * Looks up the invite screen's title text, back image, tab indicator and view pager by id and
 * stores them in the activity's fields, then clears those fields again in unbind. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyInvitedActivity_ViewBinding implements Unbinder {
    private MyInvitedActivity target;

    public MyInvitedActivity_ViewBinding(MyInvitedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyInvitedActivity_ViewBinding(MyInvitedActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted string names the field in that error.
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.my_invited_mi = Utils.findRequiredViewAsType(source, R.id.my_invited_mi, "field 'my_invited_mi'", MagicIndicator.class);
        target.my_invited_view_pager = Utils.findRequiredViewAsType(source, R.id.my_invited_view_pager, "field 'my_invited_view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyInvitedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_center_text = null;
        target.title_back_img = null;
        target.my_invited_mi = null;
        target.my_invited_view_pager = null;
    }
}
