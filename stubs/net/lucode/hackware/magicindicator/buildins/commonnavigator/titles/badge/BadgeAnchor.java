// This project's replacement for MagicIndicator's BadgeAnchor, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Where a badge is placed from: the right or the top edge of the inner title's text. */
public enum BadgeAnchor {
    CONTENT_RIGHT, CONTENT_TOP
}
