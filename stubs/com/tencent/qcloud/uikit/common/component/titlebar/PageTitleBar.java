// Stand-in for the chat UI kit (no chat service can be had), written from the app's calls.
package com.tencent.qcloud.uikit.common.component.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title row: a back text on the left and the title in the middle. */
public class PageTitleBar extends LinearLayout {
    private final TextView leftTitle;
    private final TextView centerTitle;

    public PageTitleBar(Context context) {
        this(context, null);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTitle = new TextView(context);
        leftTitle.setText("返回");
        addView(leftTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        centerTitle = new TextView(context);
        centerTitle.setGravity(Gravity.CENTER);
        addView(centerTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public TextView getCenterTitle() {
        return centerTitle;
    }

    public void setLeftClick(OnClickListener listener) {
        leftTitle.setOnClickListener(listener);
    }
}
