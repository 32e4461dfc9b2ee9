/*
 * A LinearLayout set to vertical in both constructors; because this runs after the superclass
 * reads its attributes, an orientation given in XML is overridden.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds a details screen's pages, one below the other.
 */
public class PageContainer extends LinearLayout {

    public PageContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
