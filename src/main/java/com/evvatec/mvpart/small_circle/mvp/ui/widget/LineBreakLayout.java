/*
 * Builds one TextView per label, styles it through show, and wraps the children into rows.
 * onMeasure and onLayout walk the children with the same rule, starting a new row when the next
 * label would overflow the inner width, so the measured height matches where children are placed.
 * Selection lives on each child's isSelected flag, which both getters read back in child order.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvatec.mvpart.small_circle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text labels laid out left to right, wrapping onto a new line when a row is full. A tap toggles
 * a label's selection; the selected labels are read back as texts or as indexes.
 */
public class LineBreakLayout extends ViewGroup {
    /**
     * 8dp in pixels, fixed at construction. It is the gap between labels and between rows, and
     * also sets the label padding and corner radius.
     */
    private final int space;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * add true appends the labels to those shown; false replaces them (clearing the selection).
     */
    public void setLables(List<String> lables, boolean add) {
        if (!add) {
            removeAllViews();
        }
        for (String lable : lables) {
            TextView view = new TextView(getContext());
            view.setText(lable);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setPadding(space * 2, space / 2, space * 2, space / 2);
            // Every new label starts unselected, even when appended next to labels already chosen.
            show(view, false);
            // The toggle reads the view's current state, so each tap flips it; show rebuilds the
            // background on every flip.
            view.setOnClickListener(v -> show((TextView) v, !v.isSelected()));
            addView(view);
        }
    }

    //被选中的标签文字, in label order
    public List<String> getSelectedLables() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                // The cast holds because setLables only adds TextViews; any child added some other
                // way must also be a TextView.
                selected.add(((TextView) getChildAt(i)).getText().toString());
            }
        }
        return selected;
    }

    //被选中的标签索引, in label order
    public List<Integer> getSelectedLablesIndex() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                // Indexes are child positions, so appended labels count on from the earlier ones:
                // two labels plus one appended gives the new label index 2.
                selected.add(i);
            }
        }
        return selected;
    }

    private void show(TextView view, boolean selected) {
        int accent = ContextCompat.getColor(getContext(), R.color.color_786bb0);
        // A new drawable per call, so no two labels share a background that one label's change
        // would alter.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(space * 2);
        background.setStroke(1, selected ? accent : ContextCompat.getColor(getContext(), R.color.placeholder_line));
        background.setColor(selected ? accent : ContextCompat.getColor(getContext(), R.color.white));
        view.setBackground(background);
        view.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.color_666666));
        view.setSelected(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width left for labels. Children are measured at most this wide, so a label longer
        // than a row is capped to the row's width.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        measureChildren(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int x = 0, lineHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // x > 0 keeps the first label on a row even when it is too wide, so no row is ever
            // empty. Example: inner width 300, space 16 (8dp at density 2), labels 120, 120 and
            // 80: after two labels x = 272, and 272 + 80 > 300 starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            // x includes the gap after each label, so the overflow test above already allows for
            // the gap before the next one.
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Adds the last row's height, which the loop never commits; rows are separated by one
        // space each.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // The width always takes the full offered size, so the layout spans its parent rather than
        // shrinking to its labels.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final bounds and repeats onMeasure's wrapping rule, so labels land in the rows
        // that were measured.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
