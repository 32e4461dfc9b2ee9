/*
 * Logs a user in, opens the main screen's Discover tab and checks its two feeds against the
 * server's records. The video page's list is checked first, including its click-through to the
 * video details screen. Then the image page is checked: its category tabs, one category's own
 * list, and a keyword that narrows the full list to a single post whose click opens the image
 * details screen. page() finds a feed by the "id" argument its fragment carries, and list() finds
 * a category's list through the nested pager, so each lookup waits until those fragments and their
 * views exist.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.find.FindVideoDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.find.ImageDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** FIND-1: the Discover tab's video and image feeds, by category and keyword. */
public class FindTest extends StandInTest {

    // FIND-1
    @Test
    public void discoverTabListsPostsByKindCategoryAndKeyword() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "51");
        user.addProperty("name", "发现用户");
        logIn(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pages page() searches for are looked for only after this click, and idle() lets the
        // tab's fragments attach first.
        main.findViewById(R.id.shopping_cart_fl).performClick();
        idle();

        // Video first: the "全部" page lists the video posts.
        RecyclerView videos = list(page(main, "1"), 0, R.id.recycle_video);
        // Two items must match the server's video posts; the second laid-out row is then clicked
        // and must carry post id "23".
        idleUntil(() -> videos.getAdapter().getItemCount() == 2);
        videos.getChildAt(1).performClick();
        // getNextStartedActivity removes the recorded launch it returns, so each check consumes
        // exactly one started screen.
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(FindVideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("23", video.getStringExtra("id"));

        // The image page, its category tabs ("全部", then the server's), and the keyword box.
        ((ViewPager) main.findViewById(R.id.material_find_vp)).setCurrentItem(1);
        ImageAndVideoFragment images = page(main, "0");
        RecyclerView all = list(images, 0, R.id.recycle_image);
        idleUntil(() -> all.getAdapter().getItemCount() == 4);
        TabLayout tabs = images.getView().findViewById(R.id.tab_layout);
        // Tab 0 is the fixed "全部" tab and tab 1 the server's first category, so the second server
        // category is at index 2.
        assertEquals("美妆", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        // Each category tab has its own fragment in the inner pager, so the filtered list is a
        // different RecyclerView from all.
        RecyclerView makeup = list(images, 2, R.id.recycle_image);
        idleUntil(() -> makeup.getAdapter().getItemCount() == 2);

        tabs.getTabAt(0).select();
        idle(); // the tab's own reload answers before the keyword is typed
        ((EditText) main.findViewById(R.id.search_goods_input_edt)).setText("补水");
        // Only setText is called, with no submit click, and the full list must fall from 4 items
        // to 1.
        idleUntil(() -> all.getAdapter().getItemCount() == 1);
        // The adapter count changes before layout; waiting for one child makes getChildAt(0) the
        // laid-out match rather than a stale row.
        idleUntil(() -> all.getChildCount() == 1);
        all.getChildAt(0).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("21", post.getStringExtra("id"));
    }

    /** The Discover page of a kind: "1" videos, "0" images, held by the Discover tab. */
    private static ImageAndVideoFragment page(MainActivity main, String kind) {
        // Only the Discover tab's child fragment manager holds the pages, so every other top-level
        // fragment is skipped.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof FindFragment)) {
                continue;
            }
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof ImageAndVideoFragment && kind.equals(f.getArguments().getString("id"))) {
                    return (ImageAndVideoFragment) f;
                }
            }
        }
        // A missing page fails the test with a message naming the kind, instead of handing a null
        // to the caller.
        throw new AssertionError("no page " + kind);
    }

    /** The list of a page's category tab, once the categories have arrived. */
    private static RecyclerView list(ImageAndVideoFragment page, int tab, int listId) {
        ViewPager pager = page.getView().findViewById(R.id.view_pager);
        // The condition runs in order: the inner pager has an adapter, the page's child manager
        // holds more fragments than the tab index, and the fragment at that index has a view.
        idleUntil(() -> pager.getAdapter() != null && page.getChildFragmentManager().getFragments().size() > tab
                && ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView() != null);
        // instantiateItem is called again because the lambda can't return it; findViewById
        // searches only that page's view, so tabs sharing listId don't collide.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(listId);
    }
}
