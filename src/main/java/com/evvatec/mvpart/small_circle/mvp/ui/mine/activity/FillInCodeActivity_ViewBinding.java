/*
 * Binds FillInCodeActivity's nine view fields to views under a root and nulls them again on
 * unbind; the fields cover both the code-entry panel and the inviter-info panel. The one-argument
 * constructor takes the window's decor view as the root, and the two-argument constructor does
 * each lookup and cast. Because both panels are bound up front, both must exist in the layout even
 * though setData shows only one at a time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FillInCodeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here makes a repeated unbind throw instead of nulling the fields a
     * second time.
     */
    private FillInCodeActivity target;

    public FillInCodeActivity_ViewBinding(FillInCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FillInCodeActivity_ViewBinding(FillInCodeActivity target, View source) {
        this.target = target;

        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.fill_in_code_input_code_ll = Utils.findRequiredViewAsType(source, R.id.fill_in_code_input_code_ll, "field 'fill_in_code_input_code_ll'", LinearLayout.class);
        target.fill_in_code_input_edt = Utils.findRequiredViewAsType(source, R.id.fill_in_code_input_edt, "field 'fill_in_code_input_edt'", EditText.class);
        target.fill_in_code_submit_tv = Utils.findRequiredViewAsType(source, R.id.fill_in_code_submit_tv, "field 'fill_in_code_submit_tv'", TextView.class);
        target.fill_in_code_msg_ll = Utils.findRequiredViewAsType(source, R.id.fill_in_code_msg_ll, "field 'fill_in_code_msg_ll'", LinearLayout.class);
        // The avatar is bound as CircleImageView, so the layout view with this id must be that
        // class or a subclass, or the lookup throws.
        target.fill_in_code_avatar_iv = Utils.findRequiredViewAsType(source, R.id.fill_in_code_avatar_iv, "field 'fill_in_code_avatar_iv'", CircleImageView.class);
        target.fill_in_code_name_tv = Utils.findRequiredViewAsType(source, R.id.fill_in_code_name_tv, "field 'fill_in_code_name_tv'", TextView.class);
        target.fill_in_code_code_tv = Utils.findRequiredViewAsType(source, R.id.fill_in_code_code_tv, "field 'fill_in_code_code_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the target into a local first lets the method clear this.target before touching
        // the activity's fields.
        FillInCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_center_text = null;
        target.title_back_img = null;
        target.fill_in_code_input_code_ll = null;
        target.fill_in_code_input_edt = null;
        target.fill_in_code_submit_tv = null;
        target.fill_in_code_msg_ll = null;
        target.fill_in_code_avatar_iv = null;
        target.fill_in_code_name_tv = null;
        target.fill_in_code_code_tv = null;
    }
}
