/*
 * Searches stores by keyword from the nearby screen and checks the search history. The keyword
 * typed into the search box and sent with the keyboard's search action starts
 * StoreResultsActivity. That screen, built from the started intent and a location fixed through a
 * property and granted permissions, lists the single matching store with its distance. A second
 * search screen opened with the same intent must list the saved keyword. Tapping that entry starts
 * a search carrying the keyword in its "search" extra.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** NEAR-2: searching stores by name, with the search history, shows the matches near me. */
public class StoreSearchTest extends StandInTest {

    // NEAR-2
    @Test
    public void searchByNameShowsMatchingStoresAndKeepsHistory() {
        System.setProperty("small_circle.location", "39.9150,116.4100,北京市,北京市,东城区");
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The "from" extra is kept in one intent so the second search screen below opens the same
        // way as the first.
        Intent fromNearby = new Intent(ApplicationProvider.getApplicationContext(), StoreSearchActivity.class).putExtra("from", "near_by");
        StoreSearchActivity search = Robolectric.buildActivity(StoreSearchActivity.class, fromNearby).setup().get();
        EditText input = search.findViewById(R.id.store_search_input_edt);
        input.setText("西单");
        // onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search key; the
        // screen must start the results activity directly from it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(StoreResultsActivity.class.getName(), next.getComponent().getClassName());

        StoreResultsActivity results = Robolectric.buildActivity(StoreResultsActivity.class, next).setup().get();
        RecyclerView list = results.findViewById(R.id.store_results_rv);
        // Rows are only laid out once the results arrive, so a non-zero child count is the signal
        // to read them.
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小圆圈西单店", ((TextView) list.getChildAt(0).findViewById(R.id.item_store_search_results_name_tv)).getText().toString());
        // Unlike the meter reading on a store's page, this distance is given in kilometers with a
        // "距离" prefix.
        assertEquals("距离3.2km", ((TextView) list.getChildAt(0).findViewById(R.id.item_store_search_results_distance_tv)).getText().toString());

        // The keyword is kept: the next search screen lists it, and tapping it searches again.
        StoreSearchActivity again = Robolectric.buildActivity(StoreSearchActivity.class, fromNearby).setup().get();
        // A new instance must read the keyword saved by the first search, and exactly one entry is
        // expected.
        RecyclerView history = again.findViewById(R.id.store_search_record_rv);
        assertEquals(1, history.getAdapter().getItemCount());
        history.getChildAt(0).performClick();
        // Tapping the history row has to start a search whose "search" extra is the saved keyword.
        assertEquals("西单", shadowOf(again).getNextStartedActivity().getStringExtra("search"));
    }
}
