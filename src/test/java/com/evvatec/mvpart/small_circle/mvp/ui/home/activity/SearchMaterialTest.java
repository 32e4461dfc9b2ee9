/*
 * Drives SearchMaterialActivity through a material search, from the result list to the like,
 * collection and share controls and on to the detail screens. It uses the login, open and row
 * helpers inherited from ShopTestSupport. The first test logs in user 701, so the stored collect
 * record and the share URL both carry that id. The second test runs with no one logged in, then
 * with a keyword that matches nothing. Counters are read through idleUntil conditions rather than
 * right after a click. Each toggle is tapped twice, so the collect records end as they began.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.ShopTestSupport;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SEARCH-2: searching materials, and liking, collecting and sharing them from the results. */
public class SearchMaterialTest extends ShopTestSupport {

    // SEARCH-2
    @Test
    public void materialsMatchingTheKeywordAreLikedCollectedSharedAndOpened() {
        // Only the id is set; it is the value later matched against the collect record's userId
        // and the userId in the share URL.
        JsonObject user = new JsonObject();
        user.addProperty("id", "701");
        logIn(user);
        SearchMaterialActivity search = open(SearchMaterialActivity.class, new Intent().putExtra("search", "口红"));
        RecyclerView found = search.findViewById(R.id.search_material_rv);
        // The keyword 口红 must give exactly two rows; row 0 is material 1 and row 1 is material 2,
        // as the detail launches at the end confirm.
        idleUntil(() -> count(found) == 2);
        assertEquals("口红试色合集", text(row(found, 0), R.id.item_search_material_title_tv1));
        assertEquals("口红上妆教程", text(row(found, 1), R.id.item_search_material_title_tv3));
        // The like count starts at 5, so one tap must give 6 and a second tap must give 5 again.
        assertEquals("5", text(row(found, 0), R.id.item_search_material_like_tv));

        row(found, 0).findViewById(R.id.item_search_material_like_ll).performClick();
        idleUntil(() -> "6".equals(text(row(found, 0), R.id.item_search_material_like_tv)));
        // The collection count goes to 3 after one tap and back to 2 after the second.
        row(found, 0).findViewById(R.id.item_search_material_collection_ll).performClick();
        idleUntil(() -> "3".equals(text(row(found, 0), R.id.item_search_material_collection_tv)));
        // Exactly one collect record must tie user 701 to material 1 with type "2"; a count of two
        // would mean the tap was stored twice.
        assertEquals(1, server.records("collect").stream().filter(c -> c.get("userId").getAsString().equals("701")
                && c.get("collectId").getAsString().equals("1") && c.get("type").getAsString().equals("2")).count());
        // A second tap takes each back.
        row(found, 0).findViewById(R.id.item_search_material_like_ll).performClick();
        idleUntil(() -> "5".equals(text(row(found, 0), R.id.item_search_material_like_tv)));
        row(found, 0).findViewById(R.id.item_search_material_collection_ll).performClick();
        idleUntil(() -> "2".equals(text(row(found, 0), R.id.item_search_material_collection_tv)));
        // After the second collection tap, no collect record for user 701 may remain at all.
        assertTrue(server.records("collect").stream().noneMatch(c -> c.get("userId").getAsString().equals("701")));

        // DETAIL-5: the material's own share link and title go to WeChat.
        row(found, 0).findViewById(R.id.transmit_ll).performClick();
        // The share dialog is taken as the latest dialog, so any other dialog opened between the
        // tap and this lookup would be read instead.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.wx_img).performClick();
        // Tapping the WeChat icon must both show the success toast and dismiss the dialog.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!share.isShowing());
        ShareAction shared = ProductDetailsTest.lastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // materialId=1 comes from row 0 and userId=701 from the logged-in user.
        assertEquals("http://api.example/v1/share/shareMaterial?materialId=1&userId=701", shared.getMedia().getUrl());
        assertEquals("口红试色合集", shared.getMedia().getTitle());

        // Row 0 opens GraphicDetailsActivity and row 1 opens VideoDetailsActivity, each with its
        // material id as the "id" extra.
        row(found, 0).performClick();
        assertEquals("1", started(search, GraphicDetailsActivity.class).getStringExtra("id"));
        row(found, 1).performClick();
        assertEquals("2", started(search, VideoDetailsActivity.class).getStringExtra("id"));
    }

    // SEARCH-2
    @Test
    public void loggedOutUsersCannotLikeOrCollect() {
        // No logIn call is made, so the like and collection taps meet a logged-out user.
        SearchMaterialActivity search = open(SearchMaterialActivity.class, new Intent().putExtra("search", "上妆"));
        RecyclerView found = search.findViewById(R.id.search_material_rv);
        idleUntil(() -> count(found) == 1);
        row(found, 0).findViewById(R.id.item_search_material_like_ll).performClick();
        assertEquals("未登录，无法点赞", ShadowToast.getTextOfLatestToast());
        row(found, 0).findViewById(R.id.item_search_material_collection_ll).performClick();
        assertEquals("未登录，无法收藏", ShadowToast.getTextOfLatestToast());
        // The refused like must leave the like records empty; only the like records are checked
        // here.
        assertTrue(server.records("like").isEmpty());

        // 香水 matches nothing, so plain idle() is used: there is no row count to wait for.
        SearchMaterialActivity none = open(SearchMaterialActivity.class, new Intent().putExtra("search", "香水"));
        RecyclerView nothing = none.findViewById(R.id.search_material_rv);
        idle();
        assertEquals(0, count(nothing));
        // Opening a search with no results must not start any other activity on its own.
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
