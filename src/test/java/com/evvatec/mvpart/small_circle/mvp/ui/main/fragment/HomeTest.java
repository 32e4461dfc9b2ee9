/*
 * Exercises the main screen's Home tab against the server's records. The first test covers the
 * fully loaded page (products, category grid, notice marquee, banners and the first-launch popup)
 * and where each of them leads. The second covers the empty page's placeholders and the message
 * bell both before and after a login. The third covers the location label, first set from a
 * location fix and then replaced through the region picker. Every test reaches the tab through
 * home(), which waits for the main screen's fragments, and uses inherited helpers such as open,
 * row, started and page to drive views and check the next launched screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.ShopTestSupport;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.AnnouncementActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.BannerVideoActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.FuliGoodsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MaterialFindActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.RecommendedProductActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.SearchGoodsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.CollectCouponsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MessageActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MoreCategoriesActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.NoticeDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** HOME-1 and HOME-2 on the Home tab, the main screen's first tab. */
public class HomeTest extends ShopTestSupport {

    // HOME-1
    @Test
    public void homeShowsBannersCategoriesProductsAndNoticesAndOpensThem() {
        MainActivity main = open(MainActivity.class);
        View home = home(main);
        RecyclerView products = home.findViewById(R.id.recommended_product_rv);
        // The products arrive asynchronously; every check below assumes this first load has
        // finished.
        idleUntil(() -> count(products) > 0);

        assertEquals(3, count(products));
        assertEquals("丝绒口红", text(row(products, 0), R.id.item_recommended_product_name_tv));
        RecyclerView categories = home.findViewById(R.id.home_classification_rv);
        // Eight category cells: index 0 is "全部" and index 7, the last, is "更多", which is later
        // clicked and must open MoreCategoriesActivity.
        assertEquals(8, count(categories));
        assertEquals("全部", text(row(categories, 0), R.id.item_home_classification_tv));
        assertEquals("更多", text(row(categories, 7), R.id.item_home_classification_tv));
        ViewGroup marquee = home.findViewById(R.id.fragment_home_page_ad);
        // The marquee holds one child view per notice, three here, and the first is clicked below.
        assertEquals(3, marquee.getChildCount());
        assertEquals("平台上线公告", text(marquee.getChildAt(0), R.id.item_home_page_ad_tv));

        row(products, 0).performClick();
        // A product row passes its id under "productId"; the first product's id is "1".
        assertEquals("1", started(main, ProductDetailsActivity.class).getStringExtra("productId"));
        row(categories, 7).performClick();
        started(main, MoreCategoriesActivity.class);
        marquee.getChildAt(0).findViewById(R.id.item_home_page_ad_tv).performClick();
        assertEquals("1", started(main, NoticeDetailsActivity.class).getStringExtra("id"));
        home.findViewById(R.id.home_page_announcement_tv).performClick();
        started(main, AnnouncementActivity.class);
        home.findViewById(R.id.home_recommended_product_ll).performClick();
        started(main, RecommendedProductActivity.class);
        home.findViewById(R.id.home_search_ll).performClick();
        started(main, SearchGoodsActivity.class);
        home.findViewById(R.id.button_find).performClick();
        started(main, MaterialFindActivity.class);
        home.findViewById(R.id.iv_fuli_goods).performClick();
        // The screen receives a CategoryBean as a serializable extra, and its name must be the
        // catch-all "全部" category.
        assertEquals("全部", ((CategoryBean) started(main, FuliGoodsActivity.class).getSerializableExtra("category")).getName());

        // Pulling the page down loads it again, in place of what it showed.
        pull(home.findViewById(R.id.fragment_home_srl), 300);
        idle();
        assertEquals(3, count(products));
        assertEquals(8, count(categories));

        // page() is given this decor view as its search root together with the banner view, and
        // returns the banner page at the given index.
        View root = main.getWindow().getDecorView();
        page(root, home.findViewById(R.id.home_banner), 0).performClick();
        assertEquals("1", started(main, ProductDetailsActivity.class).getStringExtra("productId"));
        page(root, home.findViewById(R.id.home_banner), 1).performClick();
        // The second banner page starts BannerVideoActivity; follow() returns that screen so its
        // title can be checked once its data arrives.
        BannerVideoActivity player = follow(main, BannerVideoActivity.class);
        TextView title = player.findViewById(R.id.title_center_text);
        idleUntil(() -> "美妆教程".equals(title.getText().toString()));

        // The first launch's popup ad: its coupon page opens the coupons of that ad.
        Dialog popup = ShadowDialog.getLatestDialog();
        View couponPage = page(popup.getWindow().getDecorView(), popup.findViewById(R.id.layout_home_popup_banner), 1);
        assertEquals("恭喜您获得优惠券", text(couponPage, R.id.layout_home_popup_banner_name_tv));
        couponPage.findViewById(R.id.layout_home_popup_banner_iv).performClick();
        // The popup's second page passes its ad's id as "adId", which must be "2".
        assertEquals("2", started(main, CollectCouponsActivity.class).getStringExtra("adId"));
    }

    // HOME-1
    @Test
    public void emptyHomeShowsPlaceholdersAndTheBellNeedsLogIn() {
        // The product and banner records are copied before clearing so that the finally block can
        // restore them, because the second half of this test opens Home again and needs them.
        List<JsonObject> goods = new ArrayList<>(server.records("product"));
        List<JsonObject> banners = new ArrayList<>(server.records("banner"));
        server.records("product").clear();
        server.records("banner").clear();
        try {
            MainActivity main = open(MainActivity.class);
            View home = home(main);
            View products = home.findViewById(R.id.recommended_product_rv);
            // Once the empty answer hides the product list, the other placeholders can be checked.
            idleUntil(() -> products.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, home.findViewById(R.id.no_recommended_product_tv).getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.home_no_banner_iv).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.home_banner).getVisibility());

            // With no one logged in, the bell's container opens LoginActivity rather than the
            // messages.
            home.findViewById(R.id.title_right_rl).performClick();
            started(main, LoginActivity.class);
        } finally {
            // Restoring inside finally puts the records back even when an assertion above fails.
            server.records("product").addAll(goods);
            server.records("banner").addAll(banners);
        }

        JsonObject user = new JsonObject();
        user.addProperty("id", "501");
        logIn(user);
        // A message record for user 501 with newMsg set to true is what lights the red dot for
        // this user.
        JsonObject unread = new JsonObject();
        unread.addProperty("userId", "501");
        unread.addProperty("newMsg", true);
        server.put("message", unread);
        MainActivity main = open(MainActivity.class);
        View home = home(main);
        View dot = home.findViewById(R.id.title_right_red_point_iv);
        idleUntil(() -> dot.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.title_right_rl).performClick();
        // The dot is already hidden right after the tap, before the message screen is checked.
        assertEquals(View.GONE, dot.getVisibility());
        started(main, MessageActivity.class);
    }

    // HOME-2
    @Test
    public void locationFixNamesTheDistrictAndAPickedCountyReplacesIt() {
        Application app = ApplicationProvider.getApplicationContext();
        // Both location permissions are granted before the screen is built, and the label must
        // then come to read "东城区".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = open(MainActivity.class);
        TextView label = home(main).findViewById(R.id.home_positioning_tv);
        idleUntil(() -> "东城区".equals(label.getText().toString()));

        label.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        // Province, city and county are picked in that order, and each index is searched in the
        // list's current adapter before that name is clicked.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            // at stays -1 when no item matches, and if a name appears more than once the last
            // matching index is used.
            int at = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) {
                    at = i;
                }
            }
            list.performItemClick(null, at, at);
        }
        // The picker's header: cancel, then the tab that confirms the picked county.
        ViewGroup header = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0);
        // The label is read right after this confirm click and must now name the picked county.
        header.getChildAt(1).performClick();
        assertEquals("南山区", label.getText().toString());
    }

    /** The Home tab's own view, once the main screen has added its tabs. */
    private static View home(MainActivity main) {
        // The fragment list stays empty until the main screen adds its tabs; without this wait the
        // loop would find nothing and throw.
        idleUntil(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                // The fragment's root view is returned, and callers look up Home's widgets inside
                // it.
                return f.getView();
            }
        }
        throw new AssertionError("no Home tab");
    }
}
