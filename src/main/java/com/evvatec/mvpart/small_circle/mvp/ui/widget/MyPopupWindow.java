/*
 * PopupWindow that fills the whole window, closes on an outside touch and takes focus. It shows
 * the popup_shipment_category layout over a color drawable background.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evvatec.mvpart.small_circle.R;

public class MyPopupWindow  extends PopupWindow {

    public MyPopupWindow(Context context)
    {
        super(context);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //在popupWindow之外触动是否可以使popupWindow消失
        this.setOutsideTouchable(true);
        //在popupWindow中键盘以及按钮的操作是否被监听
        this.setFocusable(true);
        //设置背景Drawable
        Drawable drawable = new ColorDrawable(0X55000000);
        // The constant is the drawable's ARGB color, and it covers the whole full-size popup
        // behind the inflated content.
        this.setBackgroundDrawable(drawable);
        //设置这个PopupWindow的内容视图
        this.setContentView(LayoutInflater.from(context).inflate(R.layout.popup_shipment_category,null,false));

    }
}
