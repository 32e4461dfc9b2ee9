/*
 * Drives the collections screen against seeded server records. User 51 has two goods, one store
 * and one material collected, while a goods collection of user 52 must stay out of the lists. The
 * single test opens the activity on tab 1 with a position and waits for all three lists. It then
 * checks the store distance, navigation from rows to detail screens, deletion in edit mode and the
 * share count on the material row. collect writes the record that links a user to an item, and
 * list finds each tab's RecyclerView by searching every attached fragment's view.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyCollectionTest extends OrderTestSupport {

    // COL-1
    @Test
    public void collectionsAreListedByKindOpenedDeletedInEditModeAndShared() {
        logIn(user("51"));
        // collect returns the item's id, which is kept so that later asserts can match intent
        // extras and remaining collect records against it.
        String serum = collect("51", "0", server.put("product", json("{'name': '玫瑰精华水', 'type': '0', 'price': '99', 'coverImg': ''}")));
        String cream = collect("51", "0", server.put("product", json("{'name': '山茶花面霜', 'type': '0', 'price': '129', 'coverImg': ''}")));
        String store = collect("51", "1", server.put("store", json("{'name': '小圆圈美妆店', 'coverImg': '', 'storeSite': '人民路1号',"
                + " 'latitude': 39.925, 'longitude': 116.404}")));
        JsonObject post = server.put("material", json("{'title': '春季护肤', 'type': '0', 'image': '', 'synopsis': '补水', 'transpondnum': 0}"));
        collect("51", "2", post);
        // This record belongs to user 52, so the goods list still counting 2 shows that only the
        // logged-in user's collections are listed.
        collect("52", "0", server.put("product", json("{'name': '他人的收藏', 'type': '0', 'price': '1'}")));

        // as Mine's "店铺收藏" opens it once a location fix has come
        MyCollectionActivity collections = open(MyCollectionActivity.class, new Intent()
                .putExtra("latitude", "39.915").putExtra("tab", 1).putExtra("longitude", "116.404"));
        // The tab extra 1 selects the pager's second page, which is the one this intent opens on.
        assertEquals(1, ((ViewPager) collections.findViewById(R.id.my_collection_vp)).getCurrentItem());
        RecyclerView goods = list(collections, R.id.fragment_my_collection_product_rv);
        RecyclerView stores = list(collections, R.id.fragment_my_collection_shop_rv);
        RecyclerView materials = list(collections, R.id.fragment_my_collection_material_rv);
        // Expects both goods, the one store and the one material of user 51.
        idleUntil(() -> goods.getAdapter().getItemCount() == 2 && stores.getAdapter().getItemCount() == 1
                && materials.getAdapter().getItemCount() == 1);
        // The store lies 0.01 degrees of latitude north of the passed position (39.925 against
        // 39.915, same longitude). At about 111 km per degree that is 1.1 km, shown with one
        // decimal.
        assertEquals("距离1.1km", text(row(stores, 0), R.id.item_collection_shop_distance_tv));
        row(stores, 0).performClick();
        Intent storeDetails = shadowOf(collections).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), storeDetails.getComponent().getClassName());
        assertEquals(store, storeDetails.getStringExtra("storeId"));
        // Row 1 is the cream, the second goods collected, so the test relies on rows keeping the
        // order of collecting.
        row(goods, 1).performClick();
        Intent productDetails = shadowOf(collections).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), productDetails.getComponent().getClassName());
        assertEquals(cream, productDetails.getStringExtra("productId"));

        // The title's right text switches the screen into edit mode, which reveals the goods edit
        // bar.
        collections.findViewById(R.id.title_right_text).performClick();
        View editBar = collections.findViewById(R.id.fragment_my_collection_product_edit_ll);
        assertEquals(View.VISIBLE, editBar.getVisibility());
        ((View) editBar.getParent()).findViewById(R.id.delete_tv).performClick();
        // Deleting with nothing ticked is refused with this toast.
        assertEquals("请选择要删除的对象！", ShadowToast.getTextOfLatestToast());
        // Ticks the serum in row 0, so only the cream should remain after deleting.
        row(goods, 0).findViewById(R.id.item_collection_product_check).performClick();
        ((View) editBar.getParent()).findViewById(R.id.delete_tv).performClick();
        idleUntil(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("山茶花面霜", text(row(goods, 0), R.id.item_collection_product_name_tv));
        // still in edit mode, the reloaded row keeps its selection control
        assertEquals(View.VISIBLE, row(goods, 0).findViewById(R.id.item_collection_product_check).getVisibility());
        // The serum's collect record is gone from the server, not just hidden from the list.
        assertTrue(server.records("collect").stream().noneMatch(c -> c.get("collectId").getAsString().equals(serum)));

        row(materials, 0).findViewById(R.id.transmit_number_tv).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The check reads the very object that server.put returned, so it relies on the server
        // updating that record in place when the share goes through.
        idleUntil(() -> post.get("transpondnum").getAsInt() == 1);
    }

    /** Adds the user's collection of the item (type 0 goods, 1 store, 2 material); returns the item's id. */
    private static String collect(String userId, String type, JsonObject item) {
        String id = item.get("id").getAsString();
        // Writes only the link record. The item itself was stored by the caller's server.put, and
        // its id is reused here as collectId.
        server.put("collect", json("{'userId': '" + userId + "', 'collectId': '" + id + "', 'type': '" + type + "'}"));
        return id;
    }

    private static RecyclerView list(MyCollectionActivity collections, int id) {
        // Fragments whose view is not created yet return null from getView and are skipped. The
        // first fragment holding the id wins, so the ids must be unique across tabs.
        for (Fragment f : collections.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        // Fails the test when no attached fragment's view holds the id.
        throw new AssertionError("no list");
    }
}
