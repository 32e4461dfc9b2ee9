// This project's replacement for SwipeRecyclerView's SwipeMenuItem, written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** How one menu button looks: background, text, text size (sp) and colour, width and height. */
public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    private String text;
    private int textSize;
    private int textColor;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        return setBackground(ContextCompat.getDrawable(context, resId));
    }

    public SwipeMenuItem setBackground(Drawable drawable) {
        background = drawable;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextSize(int sp) {
        textSize = sp;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    /** A button showing this item. */
    TextView createButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(android.view.Gravity.CENTER);
        button.setBackground(background);
        button.setText(text);
        if (textSize > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (textColor != 0) {
            button.setTextColor(textColor);
        }
        button.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return button;
    }
}
