/*
 * Builds a fresh TextView for every cell of the panel, sized in density-independent units,
 * centred, and filled with the cell's string; all three of the adapter's type arguments are
 * String.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvatec.mvpart.small_circle.R;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

/**
 * 销量详情表格: each cell shows its text in a fixed-width centred box.
 */
public class CustomAdapter extends BaseExcelPanelAdapter<String, String, String> {

    public CustomAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateCellView(ViewGroup row, String cell, int verticalPosition, int horizontalPosition) {
        TextView textView = new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        // 90 by 40 dp are converted to pixels and truncated by the int cast, so at density 2.0
        // each cell is 180 by 80 px.
        textView.setLayoutParams(new ViewGroup.LayoutParams((int) (90 * density), (int) (40 * density)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        textView.setText(cell);
        return textView;
    }
}
