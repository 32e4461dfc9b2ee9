/*
 * Walks a store's detail page and then its review list. A location property and granted location
 * permissions, both set before the activity is built, fix the user's position, which the asserted
 * "77.6m" distance depends on. User "31" is logged in, so the collect button adds and then removes
 * a collect row carrying that userId. The review screen is built from the intent the detail page
 * started. Its bad-review filter narrows three reviews to one.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** NEAR-3: a store's page (info, distance, goods), collecting it, and its reviews by kind. */
public class StoreDetailsTest extends StandInTest {

    // NEAR-3
    @Test
    public void storePageShowsInfoCollectsAndListsReviewsByKind() {
        // This is set before the activity is built, because the distance asserted below is
        // computed from this position.
        System.setProperty("small_circle.location", "39.9150,116.4100,北京市,北京市,东城区");
        // Granting both location permissions keeps the page from being refused a location.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        JsonObject user = new JsonObject();
        user.addProperty("id", "31");
        user.addProperty("name", "顾客");
        logIn(user);
        // The storeId extra "1" selects the store whose name the title is awaited to show.
        Intent fromList = new Intent(ApplicationProvider.getApplicationContext(), StoreDetailsActivity.class).putExtra("storeId", "1");
        StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class, fromList).setup().get();
        TextView name = store.findViewById(R.id.title_center_text);
        // The title is the signal that the store has loaded; the distance, score and product count
        // are read right after without further waiting.
        idleUntil(() -> "小圆圈王府井店".equals(name.getText().toString()));
        assertEquals("77.6m", ((TextView) store.findViewById(R.id.store_details_distance_tv)).getText().toString());
        assertEquals("4.8分", ((TextView) store.findViewById(R.id.store_details_score_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) store.findViewById(R.id.store_details_product_rv)).getAdapter().getItemCount());

        // The same button toggles: the first click adds a collect row and toasts "收藏成功", and the
        // second removes it.
        store.findViewById(R.id.title_right_im).performClick();
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Filtering by userId "31" counts only this user's rows, in case the collection holds
        // others.
        assertEquals(1, server.records("collect").stream().filter(c -> c.get("userId").getAsString().equals("31")).count());
        store.findViewById(R.id.title_right_im).performClick();
        idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("collect").stream().noneMatch(c -> c.get("userId").getAsString().equals("31")));

        store.findViewById(R.id.store_details_store_reviews_tv).performClick();
        // Robolectric does not launch started activities itself, so the captured intent is used to
        // build the review screen.
        Intent next = shadowOf(store).getNextStartedActivity();
        ShopEvaluationActivity reviews = Robolectric.buildActivity(ShopEvaluationActivity.class, next).setup().get();
        RecyclerView list = reviews.findViewById(R.id.shop_evaluation_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("评论 (3)", ((TextView) reviews.findViewById(R.id.shop_evaluation_number_tv)).getText().toString());
        // One of the three reviews is a praise review, so that tab reads "好评   1".
        assertEquals("好评   1", ((TextView) reviews.findViewById(R.id.shop_evaluation_praise_rb)).getText().toString());
        ((RadioButton) reviews.findViewById(R.id.shop_evaluation_bad_rb)).performClick();
        // Choosing the bad-review tab reloads the list down to its single matching review.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
    }
}
