// This project's replacement for MagicIndicator's BadgePagerTitleView, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Wraps a title and lays a badge view over it, placed by the x and y rules; with auto cancel the
 * badge is removed when the title is selected.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        // Unlike MagicIndicator, whose x rule accepts only horizontal anchors and throws
        // IllegalArgumentException otherwise, these setters take any anchor. An x rule on
        // CONTENT_TOP places the badge's left edge at the text's top.
        if (this.innerPagerTitleView != null) {
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    /**
     * SwipeMenuRecyclerView builds the menus for a row only when the holder is created, so later
     * changes to the items do not rebuild that row's buttons.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        // MagicIndicator skips the inner title when none is set; here a missing inner title throws
        // a NullPointerException.
        innerPagerTitleView.onSelected(index, totalCount);
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        innerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || innerPagerTitleView == null) {
            return;
        }
        View inner = (View) innerPagerTitleView;
        float contentRight = inner.getRight();
        float contentTop = inner.getTop();
        if (inner instanceof TextView) {
            Paint paint = ((TextView) inner).getPaint();
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float textWidth = paint.measureText(((TextView) inner).getText().toString());
            // MagicIndicator takes the content edges from the title when it reports them. Here
            // they are worked out only for a TextView, from its measured text centred in the view;
            // any other title uses its own bounds.
            contentRight = (inner.getLeft() + inner.getRight() + textWidth) / 2;
            contentTop = (inner.getTop() + inner.getBottom() - (metrics.descent - metrics.ascent)) / 2;
        }
        int x = xBadgeRule == null ? badgeView.getLeft() : (int) place(xBadgeRule, contentRight, contentTop);
        int y = yBadgeRule == null ? badgeView.getTop() : (int) place(yBadgeRule, contentRight, contentTop);
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    private static float place(BadgeRule rule, float contentRight, float contentTop) {
        return (rule.getAnchor() == BadgeAnchor.CONTENT_RIGHT ? contentRight : contentTop) + rule.getOffset();
    }
}
