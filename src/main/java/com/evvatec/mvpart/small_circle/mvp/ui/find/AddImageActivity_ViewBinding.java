/*
 * Looks up each required view under a root view, casts it to its field's type and stores it on the
 * activity. It then sends clicks on four of those views to the activity's single
 * onViewClicked(View), which receives the clicked view. Construction must follow inflation of the
 * layout, and unbind must come later and only once. The four clicked views are also kept here,
 * because unbind nulls the activity's fields before it detaches their listeners.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that AddImageActivity declares with @BindView and @OnClick; unbind clears them.
 */
public class AddImageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the bindings as cleared.
   */
  private AddImageActivity target;

  private View titleBackImgView;
  private View titleRight2ImView;
  private View tvSubmitView;
  private View itemFlView;

  public AddImageActivity_ViewBinding(AddImageActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddImageActivity_ViewBinding(final AddImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source; the description text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicking after the previous one; that flag is shared, so it also blocks a near-simultaneous
    // tap on another debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right2_im, "field 'titleRight2Im' and method 'onViewClicked'");
    target.titleRight2Im = Utils.castView(view, R.id.title_right2_im, "field 'titleRight2Im'", ImageView.class);
    titleRight2ImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleShoppingCartPointRl = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_point_rl, "field 'titleShoppingCartPointRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.itemFl, "field 'itemFl' and method 'onViewClicked'");
    target.itemFl = Utils.castView(view, R.id.itemFl, "field 'itemFl'", LinearLayout.class);
    itemFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // Bound as TextView, so any TextView subclass at this id passes the cast.
    target.etCatedory = Utils.findRequiredViewAsType(source, R.id.et_catedory, "field 'etCatedory'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    AddImageActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.titleRight2Im = null;
    target.titleShoppingCartPointRl = null;
    target.recyclerView = null;
    target.itemFl = null;
    target.tvSubmit = null;
    target.etTitle = null;
    target.etCatedory = null;
    target.etContent = null;

    // Listeners are removed through the views stored here, since the activity's own fields were
    // nulled just above.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    titleRight2ImView.setOnClickListener(null);
    titleRight2ImView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    itemFlView.setOnClickListener(null);
    itemFlView = null;
  }
}
