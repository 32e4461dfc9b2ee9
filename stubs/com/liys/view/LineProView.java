// This project's replacement for LineProView (com.liys.view), written from the app's calls.
package com.liys.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** A horizontal progress line (progress 0..100) with a text drawn at its right end. */
public class LineProView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress;
    private String text = "";

    public LineProView(Context context) {
        this(context, null);
    }

    public LineProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = paint.measureText(text) + paint.getTextSize() / 2;
        float lineEnd = getWidth() - textWidth;
        float lineTop = getHeight() / 2f - getHeight() / 8f;
        float lineBottom = getHeight() / 2f + getHeight() / 8f;
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRect(0, lineTop, lineEnd, lineBottom, paint);
        paint.setColor(Color.parseColor("#786BB0"));
        canvas.drawRect(0, lineTop, (float) (lineEnd * progress / 100), lineBottom, paint);
        paint.setColor(Color.parseColor("#666666"));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, getWidth() - textWidth + paint.getTextSize() / 2,
                getHeight() / 2f - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
