/*
 * Looks up the twelve views PersonalInformationActivity declares with @BindView, assigns each to
 * its field, and sets them all to null on unbind so the activity stops holding view references.
 * Lookups start from the given root view, which is the decor view when only the activity is
 * passed.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is missing or the view has another type. The string argument
   * names the field for that error message.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.personal_information_user_name_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_user_name_tv, "field 'personal_information_user_name_tv'", TextView.class);
    // The type check requires this id to be a CircleImageView in the layout, not only an
    // ImageView.
    target.personal_information_avatar_iv = Utils.findRequiredViewAsType(source, R.id.personal_information_avatar_iv, "field 'personal_information_avatar_iv'", CircleImageView.class);
    target.personal_information_nickname_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_nickname_tv, "field 'personal_information_nickname_tv'", TextView.class);
    target.personal_information_sex_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_sex_tv, "field 'personal_information_sex_tv'", TextView.class);
    target.personal_information_birthday_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_birthday_tv, "field 'personal_information_birthday_tv'", TextView.class);
    target.personal_information_area_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_area_tv, "field 'personal_information_area_tv'", TextView.class);
    target.personal_information_address_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_address_tv, "field 'personal_information_address_tv'", TextView.class);
    target.personal_information_phone_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_phone_tv, "field 'personal_information_phone_tv'", TextView.class);
    // Id personal_information_recomment_tv fills the camel-case field
    // personalInformationRecommentTv. Renaming the field means changing this line and the one in
    // unbind.
    target.personalInformationRecommentTv = Utils.findRequiredViewAsType(source, R.id.personal_information_recomment_tv, "field 'personalInformationRecommentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_right_text = null;
    target.title_back_img = null;
    target.personal_information_user_name_tv = null;
    target.personal_information_avatar_iv = null;
    target.personal_information_nickname_tv = null;
    target.personal_information_sex_tv = null;
    target.personal_information_birthday_tv = null;
    target.personal_information_area_tv = null;
    target.personal_information_address_tv = null;
    target.personal_information_phone_tv = null;
    target.personalInformationRecommentTv = null;
  }
}
