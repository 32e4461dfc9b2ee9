/*
 * Draws five star paths side by side on every frame, filling each by how much of the rating
 * reaches it, and measures itself to fit exactly five stars with their gaps. setStar clamps the
 * value and redraws. onTouchEvent maps the touch position to a star count, stores it through
 * setStar, and calls the listener only when the count changes.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvatec.mvpart.small_circle.R;

/**
 * Five drawn stars showing a score from 0 to 5, 5 until set (a fraction fills part of a star).
 * Once an OnRatingChangeListener is set, touching the bar picks 1 to 5 whole stars and reports
 * the score; without one the bar only displays.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Both are fixed from density at construction: each star is an 18dp square and stars sit 4dp
     * apart.
     */
    private final float size;
    private final float gap;
    private float rating = COUNT;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = 18 * density;
        gap = 4 * density;
    }

    public void setStar(float rating) {
        // Clamped to 0..5, so 7 shows five full stars and -1 shows none.
        this.rating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2: 5 * 36 + 4 * 8 = 212 px wide and 36 px tall, each plus padding.
        int width = (int) (COUNT * size + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // DOWN, MOVE and UP all update, so dragging sweeps the score; returning true keeps the
        // rest of the gesture coming to this view.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star slot is size + gap wide, 44 px at density 2, so x = 100 gives 100 / 44 =
            // 2, plus one, 3 stars. Touches left of the first star give 1, and touches right of
            // the last give 5.
            int stars = Math.max(1, Math.min(COUNT, (int) (x / (size + gap)) + 1));
            // An int is compared with the float rating, so a fractional rating set earlier always
            // counts as a change.
            if (stars != rating) {
                setStar(stars);
                // Called after setStar, so the listener sees the view already updated.
                listener.onRatingChange(stars);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int empty = ContextCompat.getColor(getContext(), R.color.placeholder_line);
        int full = ContextCompat.getColor(getContext(), R.color.color_ff985a);
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            starAt(left, getPaddingTop());
            paint.setColor(empty);
            canvas.drawPath(star, paint);
            // The share of star i to fill: rating 3.5 gives 1 for stars 0 to 2, 0.5 for star 3 and
            // 0 for star 4.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part paints the full colour over the empty star only across
                // fill times its width.
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(full);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    // A five-pointed star filling the size x size square at (left, top).
    private void starAt(float left, float top) {
        star.reset();
        float c = size / 2;
        for (int k = 0; k < 10; k++) {
            // Ten points at 36° steps starting straight up; even k are outer tips at radius c, odd
            // k are inner corners at 0.4 c.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? c : c * 0.4f;
            float x = left + c + (float) (r * Math.cos(angle));
            float y = top + c + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
