/*
 * Replaces only the measured height. super.onMeasure settles the width first. The first rows are
 * then built through the adapter and measured at that width. Their heights plus padding and
 * dividers become the view's height. setFixItemCount asks for a new layout so the height follows
 * the new count.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView exactly as tall as its first fixItemCount rows (all rows when there are fewer);
 * further rows scroll. With no count set it measures like a plain ListView.
 */
public class FixItemListView extends ListView {
    private int fixItemCount;

    public FixItemListView(Context context) {
        super(context);
    }

    public FixItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixItemCount(int fixItemCount) {
        this.fixItemCount = fixItemCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        if (fixItemCount <= 0 || adapter == null) {
            return;
        }
        // Example: count 3, 5 items, rows of 90 px, divider 2, no padding gives 3 * 90 + 2 * 2 =
        // 274 px; with 2 items it is 2 * 90 + 2 = 182.
        int rows = Math.min(fixItemCount, adapter.getCount());
        int height = getListPaddingTop() + getListPaddingBottom() + getDividerHeight() * Math.max(rows - 1, 0);
        int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getListPaddingLeft() - getListPaddingRight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < rows; i++) {
            // Rows are built fresh with no recycled view, so every measure pass inflates them
            // again.
            View row = adapter.getView(i, null, this);
            // An unspecified height lets each row report its natural height at the list's inner
            // width.
            row.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
