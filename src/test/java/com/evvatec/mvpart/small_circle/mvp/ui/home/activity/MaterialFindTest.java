/*
 * Follows the material library from Home's find button. MainActivity starts MaterialFindActivity,
 * whose pager holds three category pages, and the third page's list is read and acted on through
 * its first row. Likes, collections and shares are checked both in the row's counts and in the
 * server records. A row click opens the article with its id.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** MAT-1: the material library from Home, by category, with likes, collections and shares in the list. */
public class MaterialFindTest extends StandInTest {

    // MAT-1
    @Test
    public void libraryListsMaterialsByCategoryAndTakesLikesCollectsAndShares() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "81");
        user.addProperty("name", "用户81");
        logIn(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_find).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MaterialFindActivity.class.getName(), next.getComponent().getClassName());

        MaterialFindActivity library = Robolectric.buildActivity(MaterialFindActivity.class, next).setup().get();
        ViewPager pager = library.findViewById(R.id.material_find_vp);
        // The pager's adapter is set after loading, so both its presence and its three pages are
        // awaited.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2);
        // instantiateItem gives the fragment for page 2, whose view holds the material list.
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.fragment_search_material_rv);
        // Both the adapter count and a laid-out child are needed, because rows are read with
        // getChildAt.
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        TextView title = list.getChildAt(0).findViewById(R.id.item_search_material_title_tv2);
        assertEquals("秋冬护肤指南", title.getText().toString());
        TextView likes = list.getChildAt(0).findViewById(R.id.item_search_material_like_tv);
        assertEquals("1", likes.getText().toString());

        list.getChildAt(0).findViewById(R.id.item_search_material_like_ll).performClick();
        // The row's text view is looked up afresh on each poll instead of reusing likes. The count
        // goes from 1 to 2.
        idleUntil(() -> "2".equals(((TextView) list.getChildAt(0).findViewById(R.id.item_search_material_like_tv)).getText().toString()));
        list.getChildAt(0).findViewById(R.id.item_search_material_collection_ll).performClick();
        idleUntil(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.item_search_material_collection_tv)).getText().toString()));
        // The collection is stored for user 81 against material 3, the first row's material.
        assertTrue(server.records("collect").stream().anyMatch(c -> c.get("userId").getAsString().equals("81") && c.get("collectId").getAsString().equals("3")));
        list.getChildAt(0).findViewById(R.id.transmit_ll).performClick();
        // Sharing shows a dialog at once. The server's transpondnum for material 3 becoming 1 is
        // waited for afterwards.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleUntil(() -> server.records("material").stream().anyMatch(m -> m.get("id").getAsString().equals("3") && m.get("transpondnum").getAsString().equals("1")));

        // Clicking the row itself opens GraphicDetailsActivity with id 3.
        list.getChildAt(0).performClick();
        Intent article = shadowOf(library).getNextStartedActivity();
        assertEquals(GraphicDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("3", article.getStringExtra("id"));
    }
}
