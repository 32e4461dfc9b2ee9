package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that SupplierImageInfoActivity declares with @BindView and @OnClick; unbind clears them.
 */
public class SupplierImageInfoActivity_ViewBinding implements Unbinder {
  private SupplierImageInfoActivity target;

  private View titleBackImgView;
  private View ivPersonCardShow1View;
  private View ivPersonCardChoose1View;
  private View ivPersonCardShow2View;
  private View ivPersonCardChoose2View;
  private View tvDoneView;

  public SupplierImageInfoActivity_ViewBinding(SupplierImageInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierImageInfoActivity_ViewBinding(final SupplierImageInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.ivBusinessImage = Utils.findRequiredViewAsType(source, R.id.iv_business_image, "field 'ivBusinessImage'", RoundedImageView.class);
    target.ivCompanyImage = Utils.findRequiredViewAsType(source, R.id.iv_company_image, "field 'ivCompanyImage'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_person_card_show1, "field 'ivPersonCardShow1' and method 'onViewClicked'");
    target.ivPersonCardShow1 = Utils.castView(view, R.id.iv_person_card_show1, "field 'ivPersonCardShow1'", RoundedImageView.class);
    ivPersonCardShow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_card_show2, "field 'ivPersonCardShow2' and method 'onViewClicked'");
    target.ivPersonCardShow2 = Utils.castView(view, R.id.iv_person_card_show2, "field 'ivPersonCardShow2'", RoundedImageView.class);
    ivPersonCardShow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_card_choose1, "field 'ivPersonCardChoose1' and method 'onViewClicked'");
    target.ivPersonCardChoose1 = Utils.castView(view, R.id.iv_person_card_choose1, "field 'ivPersonCardChoose1'", RoundedImageView.class);
    ivPersonCardChoose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_card_choose2, "field 'ivPersonCardChoose2' and method 'onViewClicked'");
    target.ivPersonCardChoose2 = Utils.castView(view, R.id.iv_person_card_choose2, "field 'ivPersonCardChoose2'", RoundedImageView.class);
    ivPersonCardChoose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierImageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.ivBusinessImage = null;
    target.ivCompanyImage = null;
    target.ivPersonCardShow1 = null;
    target.ivPersonCardShow2 = null;
    target.tvDone = null;
    target.ivPersonCardChoose1 = null;
    target.ivPersonCardChoose2 = null;

    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    ivPersonCardShow1View.setOnClickListener(null);
    ivPersonCardShow1View = null;
    ivPersonCardChoose1View.setOnClickListener(null);
    ivPersonCardChoose1View = null;
    ivPersonCardShow2View.setOnClickListener(null);
    ivPersonCardShow2View = null;
    ivPersonCardChoose2View.setOnClickListener(null);
    ivPersonCardChoose2View = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
