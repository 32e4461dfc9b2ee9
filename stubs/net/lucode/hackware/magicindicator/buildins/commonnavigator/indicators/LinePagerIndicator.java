// This project's replacement for MagicIndicator's LinePagerIndicator, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/** A line along the bottom, under the current title, moving with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans its title's width. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line has the width given by setLineWidth. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private List<Integer> colors;
    private LinearLayout titles;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPageScrolled(LinearLayout titles, int position, float positionOffset) {
        this.titles = titles;
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || position < 0 || position >= titles.getChildCount()) {
            return;
        }
        View current = titles.getChildAt(position);
        View next = titles.getChildAt(Math.min(position + 1, titles.getChildCount() - 1));
        float centerX = center(current) + (center(next) - center(current)) * positionOffset;
        // Any mode but MODE_EXACTLY, including the library's MODE_WRAP_CONTENT value 1, spans the
        // whole title width here.
        float width = mode == MODE_EXACTLY ? lineWidth
                : current.getWidth() + (next.getWidth() - current.getWidth()) * positionOffset;
        if (colors != null && !colors.isEmpty()) {
            // The color switches at each position; the library blends the two pages' colors by
            // positionOffset.
            paint.setColor(colors.get(position % colors.size()));
        }
        canvas.drawRect(centerX - width / 2, getHeight() - lineHeight, centerX + width / 2, getHeight(), paint);
    }

    private static float center(View view) {
        return view.getLeft() + view.getWidth() / 2f;
    }
}
