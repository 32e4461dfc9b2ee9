// This project's replacement for MagicIndicator's IPagerIndicator, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.widget.LinearLayout;

/** Marks the current page under the titles; positionOffset is how far the pager is toward the next page. */
public interface IPagerIndicator {
    void onPageScrolled(LinearLayout titles, int position, float positionOffset);
}
