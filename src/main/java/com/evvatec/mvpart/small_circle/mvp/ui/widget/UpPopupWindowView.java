/*
 * PopupWindow that inflates a given layout, measures its natural size, and shows it at screen
 * coordinates worked out from an anchor view. The constructor also changes the host window's
 * system UI flags, so the context must be an Activity. Each show method calls setPopConfig again
 * before it places the popup, so popupWidth and popupHeight match the content's current size.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class UpPopupWindowView extends PopupWindow {

    private View parentView;
    private int popupHeight;
    private int popupWidth;

    public UpPopupWindowView(Context context, int id) {
        super(context);
        initView(context, id);
        initData(context);
        setPopConfig();
    }

    private void initView(final Context context, int id) {
        parentView = View.inflate(context, id, null);
        // A context that is not an Activity throws ClassCastException here. The flags apply to the
        // whole Activity window, not only to the popup.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(wl);
        setContentView(parentView);
    }

    private void initData(Context context) {

    }


    private void setPopConfig() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // The popup is WRAP_CONTENT, so measuring the content here is how the size used for
        // placement is known before it is shown.
        parentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = parentView.getMeasuredHeight();
        popupWidth = parentView.getMeasuredWidth();
    }

    public int getPopHeight() {
        return parentView.getMeasuredHeight();
    }

    public void showUp(View v) {
        setPopConfig();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Places the popup to the left of the anchor and centers it vertically on it. For example,
        // an anchor at x=500, y=300 with height 100 and a 200x60 popup gives x=300 and
        // y=300+50-30=320.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWidth, location[1] + v.getHeight() / 2 - popupHeight / 2);
    }

    public void showLeft(View v) {
        setPopConfig();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The popup starts at the anchor's right edge, a quarter of the anchor's height down.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth(), location[1] + v.getHeight() / 4);
    }

    public void showDown(View v) {
        setPopConfig();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight());
    }

    public void showUp(View view, View v) {
        setPopConfig();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] - popupWidth - (view.getWidth() / 2), location[1] + view.getHeight() / 2 - popupHeight / 2);

    }
}
