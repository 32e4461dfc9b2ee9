/*
 * Covers the product and service details screens. It checks what a loaded product page shows and
 * where its gallery and matching goods lead. It also covers choosing a spec in the popup to add to
 * the cart or to buy, the login gate on cart, purchase and the heart, collecting and uncollecting,
 * and sharing to two platforms. Each test opens the screen with a productId extra, waits for the
 * page fragment to load, then checks views, toasts, started intents and the server's shoppingCart
 * and collect records. fragmentView, shared with ProductReviewTest, finds a pager page once its
 * view exists, and lastShare reads the most recent share.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.ShopTestSupport;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.ProductDetailsFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.ServiceDetailsFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.ViewPagerActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** DETAIL-1, DETAIL-2, DETAIL-4 and DETAIL-5 on the product and service details screens. */
public class ProductDetailsTest extends ShopTestSupport {

    // DETAIL-1
    @Test
    public void productPageShowsGalleryPricesReviewAndMatchingGoods() {
        // The product's fields sit in a ProductDetailsFragment inside the pager, so the page view
        // comes from fragmentView rather than from the activity.
        ProductDetailsActivity details = open(ProductDetailsActivity.class, new Intent().putExtra("productId", "1"));
        View page = fragmentView(details, ProductDetailsFragment.class);
        TextView name = page.findViewById(R.id.product_details_name_tv);
        // The name text appearing shows that loading has finished, so every other field is read
        // only after it.
        idleUntil(() -> "丝绒口红".equals(name.getText().toString()));
        // The plain price and the VIP price are shown side by side, and the sales and comment
        // counts carry their labels in the same text.
        assertEquals("199", text(page, R.id.product_details_price_tv));
        assertEquals("159", text(page, R.id.product_details_vip_price_tv));
        assertEquals("彩妆", text(page, R.id.product_details_category_tv));
        assertEquals("月销:120", text(page, R.id.product_details_sales_volume_tv));
        assertEquals("评论(3)", text(page, R.id.product_details_comments_num_tv));
        assertEquals("小美", text(page, R.id.product_details_comments_name_tv));
        assertEquals("2024-05-02", text(page, R.id.product_details_comments_time_tv));
        assertEquals("拆封后不退换", text(page, R.id.explain_tv));
        // The video comes first, then the two images.
        assertEquals("/3", text(page, R.id.fragment_product_details_page_num_tv));
        // Banner page 2 is the second image, and the gallery gets position 1 because the video at
        // page 0 is not in the image list, so position is page minus one (2 − 1 = 1).
        page(details.getWindow().getDecorView(), page.findViewById(R.id.product_details_banner), 2)
                .findViewById(R.id.product_details_banner_layout_iv).performClick();
        Intent gallery = started(details, ViewPagerActivity.class);
        assertEquals(1, gallery.getIntExtra("position", -1));
        // The imgs extra holds only the two image addresses, joined by a comma, with the video
        // left out.
        assertEquals("https://img.example/p1-1.jpg,https://img.example/p1-2.jpg", gallery.getStringExtra("imgs"));

        RecyclerView matching = page.findViewById(R.id.product_details_matching_product_rv);
        // The page already shows two matching goods, and the matching-goods link opens the full
        // list on its own screen.
        assertEquals(2, count(matching));
        page.findViewById(R.id.product_details_matching_goods_tv).performClick();
        MatchingGoodsActivity goods = follow(details, MatchingGoodsActivity.class);
        RecyclerView list = goods.findViewById(R.id.matching_goods_rv);
        idleUntil(() -> count(list) == 2);
        assertEquals("保湿面霜", text(row(list, 1), R.id.item_matching_goods_name_tv));
        row(list, 1).performClick();
        // Tapping row 1 of the full list opens details for product 3.
        assertEquals("3", started(goods, ProductDetailsActivity.class).getStringExtra("productId"));

        // Service 4 has its own screen and fragment. Its description text combines the two unit
        // prices with the count of 10 services, and with no reviews it shows the no-comments text.
        ServiceDetailsActivity service = open(ServiceDetailsActivity.class, new Intent().putExtra("productId", "4"));
        View servicePage = fragmentView(service, ServiceDetailsFragment.class);
        TextView serviceName = servicePage.findViewById(R.id.service_details_name_tv);
        idleUntil(() -> "面部护理套餐".equals(serviceName.getText().toString()));
        assertEquals("此商品为套餐服务，优享单价￥98，零售单价￥128，包含10次服务", text(servicePage, R.id.service_details_description_tv));
        assertEquals(View.VISIBLE, servicePage.findViewById(R.id.service_details_no_comments_tv).getVisibility());
    }

    // DETAIL-2
    @Test
    public void chosenSpecGoesToTheCartOrToCheckout() {
        // User 801 is logged in so that adding to the cart is allowed and the new cart line can be
        // found by this id.
        JsonObject user = new JsonObject();
        user.addProperty("id", "801");
        logIn(user);
        ProductDetailsActivity details = open(ProductDetailsActivity.class, new Intent().putExtra("productId", "1"));
        details.findViewById(R.id.product_details_add_shoppingcart_rl).performClick();
        // The spec picker is a PopupWindow, so it is read from the application shadow rather than
        // found in the activity's views.
        PopupWindow specs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(specs.isShowing());
        View popup = specs.getContentView();
        // The picker preselects a spec, and waiting for the selected-spec text makes sure the spec
        // data has loaded before stock and count are read.
        idleUntil(() -> "已选：正红,3.5g".equals(text(popup, R.id.product_specifications_specification_tv)));
        assertEquals("（库存：10）", text(popup, R.id.product_specifications_stock_tv));
        // One tap on plus raises the count to 2, the number later stored on the cart line and
        // carried into the purchase.
        popup.findViewById(R.id.product_specifications_num_add_iv).performClick();
        assertEquals("2", text(popup, R.id.product_specifications_num_tv));
        popup.findViewById(R.id.product_specifications_ok_tv).performClick();
        // Confirming adds the line and closes the popup. The cart badge then reads 2, and the
        // server holds exactly one line for user 801, with sku 11 and number 2.
        idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(specs.isShowing());
        assertEquals("2", text(details.getWindow().getDecorView(), R.id.product_details_shopping_cart_num_tv));
        List<JsonObject> cart = server.records("shoppingCart").stream()
                .filter(l -> l.get("userId").getAsString().equals("801")).collect(Collectors.toList());
        assertEquals(1, cart.size());
        assertEquals("11", cart.get(0).get("skuId").getAsString());
        assertEquals("2", cart.get(0).get("number").getAsString());

        // Another colour is out of stock: it can't be bought.
        details.findViewById(R.id.product_details_buy_rl).performClick();
        // The popup view from the cart step is reused for buying. Row 0 of its property list is
        // the first property, whose inner list holds that property's values, here the colours.
        RecyclerView properties = popup.findViewById(R.id.product_specifications_rv);
        RecyclerView colours = row(properties, 0).findViewById(R.id.item_product_specifications_rv);
        // Colour row 1 has stock 0. The stock text changes only after the click is handled, so the
        // test waits for it.
        row(colours, 1).performClick();
        idleUntil(() -> "（库存：0）".equals(text(popup, R.id.product_specifications_stock_tv)));
        assertEquals("已选：豆沙,3.5g", text(popup, R.id.product_specifications_specification_tv));
        // Confirming at zero stock shows a toast and starts no screen.
        popup.findViewById(R.id.product_specifications_ok_tv).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        // Going back to colour 0 restores stock 10, and the count of 2 chosen earlier is still
        // carried into the purchase.
        row(colours, 0).performClick();
        idleUntil(() -> "（库存：10）".equals(text(popup, R.id.product_specifications_stock_tv)));
        popup.findViewById(R.id.product_specifications_ok_tv).performClick();
        // Buying from the product screen sends from "product", productType "0" and one SkuBean,
        // not the list of cart beans used for the gift checkout.
        Intent buy = started(details, ConfirmOrderActivity.class);
        assertEquals("product", buy.getStringExtra("from"));
        assertEquals("0", buy.getStringExtra("productType"));
        SkuBean sku = (SkuBean) buy.getSerializableExtra("skuBean");
        assertEquals("11", sku.getSkuId());
        assertEquals("2", sku.getNumber());
    }

    // DETAIL-2
    @Test
    public void cartAndPurchaseNeedLogIn() {
        // The cart record count is taken first so the end of the test can show that a logged-out
        // add wrote nothing.
        int lines = server.records("shoppingCart").size();
        ProductDetailsActivity details = open(ProductDetailsActivity.class, new Intent().putExtra("productId", "2"));
        idle();
        details.findViewById(R.id.product_details_add_shoppingcart_rl).performClick();
        // Both the cart and buy buttons start the login screen; only the cart button's toast is
        // checked here.
        assertEquals("用户未登录，请先登录", ShadowToast.getTextOfLatestToast());
        started(details, LoginActivity.class);
        details.findViewById(R.id.product_details_buy_rl).performClick();
        started(details, LoginActivity.class);
        assertEquals(lines, server.records("shoppingCart").size());
    }

    // DETAIL-4
    @Test
    public void heartCollectsAndUncollectsTheProduct() {
        // This screen is opened while logged out, to show that the heart sends the user to login.
        ProductDetailsActivity loggedOut = open(ProductDetailsActivity.class, new Intent().putExtra("productId", "2"));
        idle();
        loggedOut.findViewById(R.id.product_details_collect_iv).performClick();
        assertEquals("未登录请先登录", ShadowToast.getTextOfLatestToast());
        started(loggedOut, LoginActivity.class);

        JsonObject user = new JsonObject();
        user.addProperty("id", "802");
        logIn(user);
        // A fresh screen is opened after login so that it loads with the user present.
        ProductDetailsActivity details = open(ProductDetailsActivity.class, new Intent().putExtra("productId", "2"));
        idle();
        details.findViewById(R.id.product_details_collect_iv).performClick();
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After collecting, user 802 has exactly one collect record for product 2.
        assertEquals(1, collected("802"));
        // A new visit shows it collected; the heart now takes it back.
        ProductDetailsActivity again = open(ProductDetailsActivity.class, new Intent().putExtra("productId", "2"));
        idle();
        // On the new visit the same heart click removes the record, bringing the count back to 0.
        again.findViewById(R.id.product_details_collect_iv).performClick();
        idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, collected("802"));
    }

    // DETAIL-5
    @Test
    public void sharingAProductHandsItsLinkAndNameToThePlatform() {
        // The shared link is built from productId and userId, so a logged-in user is needed, and
        // 803 appears in the expected link.
        JsonObject user = new JsonObject();
        user.addProperty("id", "803");
        logIn(user);
        ProductDetailsActivity details = open(ProductDetailsActivity.class, new Intent().putExtra("productId", "1"));
        idle();
        // The share picker is a Dialog. Tapping the friends-circle icon shares straight away,
        // shows a toast and closes the dialog.
        details.findViewById(R.id.product_details_share_iv).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.wx_p_img).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
        ShareAction shared = lastShare();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        assertEquals("http://share-host.example/v1/share/shareProduct?productId=1&userId=803", shared.getMedia().getUrl());
        assertEquals("丝绒口红", shared.getMedia().getTitle());

        // QQ needs storage first: without it the share waits for the permission.
        details.findViewById(R.id.product_details_share_iv).performClick();
        Dialog qq = ShadowDialog.getLatestDialog();
        // The share count is taken before the first QQ tap, to show that the tap adds no share
        // while the dialog stays open.
        int shares = ShareAction.shares().size();
        qq.findViewById(R.id.qq_img).performClick();
        assertEquals(shares, ShareAction.shares().size());
        assertTrue(qq.isShowing());
        // Once the storage permissions are granted, a second tap shares to QQ and closes the
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qq.findViewById(R.id.qq_img).performClick();
        assertEquals(SHARE_MEDIA.QQ, lastShare().getPlatform());
        assertFalse(qq.isShowing());
    }

    /** The share the share stand-in was given last. */
    static ShareAction lastShare() {
        // If nothing has been shared yet, index −1 throws, so this is called only right after a
        // share.
        List<ShareAction> shares = ShareAction.shares();
        return shares.get(shares.size() - 1);
    }

    /**
     * Counts user records with collectId "2" and type "0", so collecting then uncollecting moves
     * the count from 1 to 0, and other users' records never count.
     */
    private static long collected(String userId) {
        return server.records("collect").stream().filter(c -> c.get("userId").getAsString().equals(userId)
                && c.get("collectId").getAsString().equals("2") && c.get("type").getAsString().equals("0")).count();
    }

    /** The view of the screen's page of that kind, once the pager has made it. */
    static View fragmentView(FragmentActivity screen, Class<? extends Fragment> kind) {
        // Pager pages and their views are made after the screen opens, so this waits until a
        // fragment of that kind has a view; the loop then returns the first match.
        idleUntil(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> kind.isInstance(f) && f.getView() != null));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails the test with the kind's name when no fragment of that kind is found.
        throw new AssertionError("no " + kind.getSimpleName());
    }
}
