/*
 * Binds the views of the VIP collection QR code screen into fields of its activity, and clears
 * them again later. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches any root it is given. Each lookup throws if its id is missing or
 * the view has another type. unbind may be called only once, and afterwards every bound field of
 * the activity is null.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class VipCollectionQrcodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VipCollectionQrcodeActivity target;

  @UiThread
  public VipCollectionQrcodeActivity_ViewBinding(VipCollectionQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCollectionQrcodeActivity_ViewBinding(VipCollectionQrcodeActivity target, View source) {
    this.target = target;

    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
    target.qrShareDe = Utils.findRequiredViewAsType(source, R.id.qr_share_de, "field 'qrShareDe'", TextView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
    target.qrShare = Utils.findRequiredViewAsType(source, R.id.qr_share, "field 'qrShare'", TextView.class);
    target.qrShareSave = Utils.findRequiredViewAsType(source, R.id.qr_share_save, "field 'qrShareSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCollectionQrcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the activity's layout is gone.
    target.titleBackImg = null;
    target.titleCenterText = null;
    target.titleBgLl = null;
    target.qrShareDe = null;
    target.qrCodeImg = null;
    target.qrShare = null;
    target.qrShareSave = null;
  }
}
