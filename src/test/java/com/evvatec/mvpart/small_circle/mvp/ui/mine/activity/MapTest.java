/*
 * Tests the map address picker. It first lists two nearby points around the located district;
 * typing in the search box narrows the list, and tapping a row sets result code 1112 with the
 * address, coordinates and city. The second test changes the search city through a region dialog
 * and checks that the search follows it, and that a search with no result shows a toast and
 * empties the list. find walks the view tree depth first to reach the dialog's ListView and its
 * confirm button.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.CheckoutTestSupport;
import com.evvatec.mvpart.small_circle.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MapTest extends CheckoutTestSupport {

    // ADDR-3
    @Test
    public void nearbyOfficesShowFirstAndASearchedPointIsReturned() {
        MapActivity map = open(MapActivity.class, new Intent());
        RecyclerView points = map.findViewById(R.id.map_address_rv);
        idleUntil(() -> points.getAdapter().getItemCount() == 2);
        assertEquals("东城区", text(map, R.id.map_location_tv));

        ((EditText) map.findViewById(R.id.map_search_input_edt)).setText("书店");
        // Setting the text alone triggers the search; no button is tapped.
        idleUntil(() -> points.getAdapter().getItemCount() == 1);
        row(points, 0).performClick();
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals(1112, shadowOf(map).getResultCode());
        assertEquals("北京市东城区王府井大街218号", picked.getStringExtra("address"));
        assertEquals("39.916", picked.getStringExtra("latitude"));
        assertEquals("116.408", picked.getStringExtra("longitude"));
        // The city comes back as province, city and district joined by hyphens.
        assertEquals("北京市-北京市-东城区", picked.getStringExtra("city"));
    }

    // ADDR-3
    @Test
    public void searchRunsInThePickedCityAndTellsWhenNothingIsFound() {
        MapActivity map = open(MapActivity.class, new Intent());
        RecyclerView points = map.findViewById(R.id.map_address_rv);
        idleUntil(() -> points.getAdapter().getItemCount() == 2);

        map.findViewById(R.id.map_location_tv).performClick();
        Dialog regions = ShadowDialog.getLatestDialog();
        // Province, city and district are chosen in turn. Each click refills the dialog's list, so
        // the ListView is found again on every pass and the matching name is clicked by its
        // position.
        for (String name : new String[]{"上海市", "上海市", "浦东新区"}) {
            ListView names = find(regions.getWindow().getDecorView(), ListView.class);
            for (int i = 0; i < names.getCount(); i++) {
                if (name.equals(names.getItemAtPosition(i))) {
                    // performItemClick with a null view still reaches the list's item click
                    // listener, with the position used as the id.
                    names.performItemClick(null, i, i);
                    break;
                }
            }
        }
        TextView done = find(regions.getWindow().getDecorView(), TextView.class, "确定");
        done.performClick();
        assertEquals("浦东新区", text(map, R.id.map_location_tv));

        ((EditText) map.findViewById(R.id.map_search_input_edt)).setText("写字楼");
        idleUntil(() -> points.getAdapter().getItemCount() == 1);
        row(points, 0).performClick();
        assertEquals("上海市浦东新区世纪大道100号", shadowOf(map).getResultIntent().getStringExtra("address"));

        ((EditText) map.findViewById(R.id.map_search_input_edt)).setText("没有的地方");
        waitForToast("未找到结果");
        // The list is emptied rather than left holding the previous results.
        assertEquals(0, points.getAdapter().getItemCount());
    }

    /** The first view of the type in the tree (with that text, when given). */
    private static <T extends View> T find(View root, Class<T> type, String... text) {
        // The text filter is optional; when given, the view is read as a TextView, so callers pair
        // it with a TextView type. Children are searched in order, the first match wins, and null
        // means nothing matched.
        if (type.isInstance(root) && (text.length == 0 || text[0].equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
