/*
 * Adds nothing to NestedScrollView beyond its two constructors, so it scrolls exactly like one
 * while being named as its own type in layouts and code.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * One scrolling page of a details screen (held in a PageContainer); screens follow its scroll
 * through NestedScrollView's OnScrollChangeListener.
 */
public class Page extends NestedScrollView {

    public Page(Context context) {
        super(context);
    }

    public Page(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
