/*
 * Connects InvitationCodeActivity's view fields to the views of its layout and releases them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup throws an exception naming the field if the id is absent or
 * the view has another type. unbind drops the target and nulls every field, and a second call
 * throws because the target is already gone.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
    private InvitationCodeActivity target;

    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target, View source) {
        this.target = target;

        // Fields are assigned directly on the activity, which is why they are declared
        // package-visible rather than private.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.invitation_code_description_tv = Utils.findRequiredViewAsType(source, R.id.invitation_code_description_tv, "field 'invitation_code_description_tv'", TextView.class);
        target.invitation_code_invite_me_ll = Utils.findRequiredViewAsType(source, R.id.invitation_code_invite_me_ll, "field 'invitation_code_invite_me_ll'", LinearLayout.class);
        target.invitation_code_i_invited_ll = Utils.findRequiredViewAsType(source, R.id.invitation_code_i_invited_ll, "field 'invitation_code_i_invited_ll'", LinearLayout.class);
        target.invitation_code_share_tv = Utils.findRequiredViewAsType(source, R.id.invitation_code_share_tv, "field 'invitation_code_share_tv'", TextView.class);
        target.invitation_code_invite_tv = Utils.findRequiredViewAsType(source, R.id.invitation_code_invite_tv, "field 'invitation_code_invite_tv'", TextView.class);
        target.invitation_code_user_name_tv = Utils.findRequiredViewAsType(source, R.id.invitation_code_user_name_tv, "field 'invitation_code_user_name_tv'", TextView.class);
        target.invitation_description_web = Utils.findRequiredViewAsType(source, R.id.invitation_description_web, "field 'invitation_description_web'", WebView.class);
        target.invitation_code_qr_code_iv = Utils.findRequiredViewAsType(source, R.id.invitation_code_qr_code_iv, "field 'invitation_code_qr_code_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        InvitationCodeActivity target = this.target;
        // Clearing the target before nulling the fields makes unbind work once only; a repeated
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_back_img = null;
        target.invitation_code_description_tv = null;
        target.invitation_code_invite_me_ll = null;
        target.invitation_code_i_invited_ll = null;
        target.invitation_code_share_tv = null;
        target.invitation_code_invite_tv = null;
        target.invitation_code_user_name_tv = null;
        target.invitation_description_web = null;
        target.invitation_code_qr_code_iv = null;

    }
}
