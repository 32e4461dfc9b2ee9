// This project's replacement for MagicIndicator's BadgeRule, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** A badge's left (x rule) or top (y rule) edge: the anchor's position plus offset pixels. */
public class BadgeRule {
    private final BadgeAnchor anchor;
    private final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
