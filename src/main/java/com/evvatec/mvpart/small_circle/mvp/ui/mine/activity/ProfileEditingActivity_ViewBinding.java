/*
 * Binds ProfileEditingActivity's view fields to the views with matching ids and clears them again.
 * The constructor looks up each required view under a root view, by default the window's decor
 * view, casts it to the field's type and assigns it. unbind sets every field to null and can run
 * only once.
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

public class ProfileEditingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which marks the bindings as cleared.
   */
  private ProfileEditingActivity target;

  public ProfileEditingActivity_ViewBinding(ProfileEditingActivity target) {
    // Uses the whole window as the search root, so every id in the inflated layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditingActivity_ViewBinding(ProfileEditingActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the given type; the quoted field
    // name goes into the error when it does not.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.profile_editing_avatar_iv = Utils.findRequiredViewAsType(source, R.id.profile_editing_avatar_iv, "field 'profile_editing_avatar_iv'", CircleImageView.class);
    target.profile_editing_nickname_edt = Utils.findRequiredViewAsType(source, R.id.profile_editing_nickname_edt, "field 'profile_editing_nickname_edt'", EditText.class);
    target.profile_editing_sex_ll = Utils.findRequiredViewAsType(source, R.id.profile_editing_sex_ll, "field 'profile_editing_sex_ll'", LinearLayout.class);
    target.profile_editing_sex_tv = Utils.findRequiredViewAsType(source, R.id.profile_editing_sex_tv, "field 'profile_editing_sex_tv'", TextView.class);
    target.profile_editing_birthday_ll = Utils.findRequiredViewAsType(source, R.id.profile_editing_birthday_ll, "field 'profile_editing_birthday_ll'", LinearLayout.class);
    target.profile_editing_birthday_tv = Utils.findRequiredViewAsType(source, R.id.profile_editing_birthday_tv, "field 'profile_editing_birthday_tv'", TextView.class);
    target.profile_editing_nickname_tv = Utils.findRequiredViewAsType(source, R.id.profile_editing_nickname_tv, "field 'profile_editing_nickname_tv'", TextView.class);
    target.profile_editing_region_ll = Utils.findRequiredViewAsType(source, R.id.profile_editing_region_ll, "field 'profile_editing_region_ll'", LinearLayout.class);
    target.profile_editing_region_tv = Utils.findRequiredViewAsType(source, R.id.profile_editing_region_tv, "field 'profile_editing_region_tv'", TextView.class);
    target.profile_editing_address_edt = Utils.findRequiredViewAsType(source, R.id.profile_editing_address_edt, "field 'profile_editing_address_edt'", EditText.class);
    target.profileEditingRecommentEdt = Utils.findRequiredViewAsType(source, R.id.profile_editing_recomment_edt, "field 'profileEditingRecommentEdt'", EditText.class);
    target.profileSys = Utils.findRequiredViewAsType(source, R.id.profile_sys, "field 'profileSys'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileEditingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    // Dropping every view reference lets the views be collected with the window; the activity must
    // not touch these fields afterwards.
    target.title_center_text = null;
    target.title_right_text = null;
    target.title_back_img = null;
    target.profile_editing_avatar_iv = null;
    target.profile_editing_nickname_edt = null;
    target.profile_editing_sex_ll = null;
    target.profile_editing_sex_tv = null;
    target.profile_editing_birthday_ll = null;
    target.profile_editing_birthday_tv = null;
    target.profile_editing_nickname_tv = null;
    target.profile_editing_region_ll = null;
    target.profile_editing_region_tv = null;
    target.profile_editing_address_edt = null;
    target.profileEditingRecommentEdt = null;
    target.profileSys = null;
  }
}
