/*
 * Checks the Nearby tab for a set device position. The system property small_circle.location
 * carries coordinates followed by province, city and district, and both location permissions are
 * granted. The tab's store list must then hold four stores, with the nearest showing its name and
 * distance and the district label set. Tapping the distance starts a navigation intent toward that
 * store, and tapping the row opens the store details screen. The tall screen qualifier gives the
 * list room to lay out several rows as children.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** NEAR-1: the Nearby tab lists the stores nearest the phone's position and navigates to one. */
@Config(qualifiers = "w360dp-h2000dp")
public class NearbyStoreTest extends StandInTest {

    // NEAR-1
    @Test
    public void nearbyTabListsStoresNearestFirstAndNavigates() {
        // The property is set before the main screen is built so it is already in place when the
        // screen starts.
        System.setProperty("small_circle.location", "39.9150,116.4100,北京市,北京市,东城区");
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nearby_store_fl).performClick();
        RecyclerView list = main.findViewById(R.id.nearby_store_rv);
        // The nearest store is read from child 1, so at least two rows must be laid out, not just
        // four adapter items.
        idleUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1);

        View first = list.getChildAt(1);
        assertEquals("小圆圈王府井店", ((TextView) first.findViewById(R.id.item_nearby_store_name_tv)).getText().toString());
        assertEquals("78.0m", ((TextView) first.findViewById(R.id.item_nearby_store_distance_tv)).getText().toString());
        assertEquals("东城区", ((TextView) main.findViewById(R.id.location_tv)).getText().toString());

        first.findViewById(R.id.item_nearby_store_distance_tv).performClick();
        Intent navigation = shadowOf(main).getNextStartedActivity();
        // Only the link's prefix up to the store's coordinates is checked, so whatever follows it
        // is free to vary.
        assertTrue(navigation.getDataString().startsWith("http://uri.amap.com/navigation?to=116.4109,39.9149,"));

        first.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row passes its store's id under "storeId"; the nearest store's is "1".
        assertEquals("1", details.getStringExtra("storeId"));
    }
}
