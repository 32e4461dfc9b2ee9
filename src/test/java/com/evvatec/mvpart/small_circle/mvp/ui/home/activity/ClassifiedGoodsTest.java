/*
 * Drives the home screen's goods lists from end to end. A category picked in the more-categories
 * grid opens a goods list, which the test sorts, pages, switches between list and grid, and
 * searches. The welfare, coupon and recommended screens are opened directly with the extras their
 * callers pass. Lists fill only after loading, so each check first waits with idleUntil for the
 * row count or text the server data gives. Row names are read through name, which both tests
 * share.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.ShopTestSupport;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.google.gson.Gson;

import org.junit.Test;

/** HOME-3: product lists by category, welfare goods, a coupon's goods and recommended goods. */
public class ClassifiedGoodsTest extends ShopTestSupport {

    // HOME-3
    @Test
    public void categoryListsItsGoodsSortedAndOpensOne() {
        MoreCategoriesActivity more = open(MoreCategoriesActivity.class);
        RecyclerView categories = more.findViewById(R.id.more_categories_rv);
        // Seven categories come back. The last row, index 6, is checked by its label before the
        // first row is clicked.
        idleUntil(() -> count(categories) == 7);
        assertEquals("美容服务", text(row(categories, 6), R.id.item_home_classification_tv));
        row(categories, 0).performClick();
        // follow is given more, the screen the click happened on, and returns the goods screen
        // that click started. The empty category later is reached the same way.
        ClassifiedGoodsActivity goods = follow(more, ClassifiedGoodsActivity.class);
        assertEquals("彩妆", text(goods.getWindow().getDecorView(), R.id.classified_goods_title_center_text));
        RecyclerView list = goods.findViewById(R.id.classified_goods_list_rv);
        idleUntil(() -> count(list) == 2);
        assertEquals("丝绒口红", name(list, 0));

        // Sorting by sales volume puts 水润粉底液 first, and sorting by price brings 丝绒口红 back to the
        // top. Each result is waited for because the list reloads.
        goods.findViewById(R.id.classified_goods_sales_volume_tv).performClick();
        idleUntil(() -> "水润粉底液".equals(name(list, 0)));
        goods.findViewById(R.id.classified_goods_price_check).performClick();
        idleUntil(() -> "丝绒口红".equals(name(list, 0)));
        assertEquals(2, count(list));
        // Loading more finds no second page: the list stays as it is.
        pull(goods.findViewById(R.id.classified_goods_srl), -300);
        idle();
        assertEquals(2, count(list));

        // The display switch toggles. The first click leaves the list shown and the grid hidden;
        // the second hides the list and shows the grid.
        View display = goods.findViewById(R.id.classified_goods_display_method_check);
        display.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.classified_goods_grid_rv).getVisibility());
        display.performClick();
        assertEquals(View.GONE, list.getVisibility());
        RecyclerView grid = goods.findViewById(R.id.classified_goods_grid_rv);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The grid's second cell opens product details for productId 2. The search icon passes
        // type 1 to the search screen. Both values are read from the intent the goods screen
        // started.
        row(grid, 1).performClick();
        assertEquals("2", started(goods, ProductDetailsActivity.class).getStringExtra("productId"));
        goods.findViewById(R.id.classified_goods_search_iv).performClick();
        assertEquals("1", started(goods, ClassifiedSearchActivity.class).getStringExtra("type"));

        // A category without goods says so.
        row(categories, 3).performClick();
        // Category row 3 has no goods, so the swipe-refresh list is hidden and the no-product text
        // is shown. This is waited for because the empty answer arrives after loading.
        ClassifiedGoodsActivity none = follow(more, ClassifiedGoodsActivity.class);
        View goodsList = none.findViewById(R.id.classified_goods_srl);
        idleUntil(() -> goodsList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.classified_no_product_tv).getVisibility());
    }

    // HOME-3
    @Test
    public void welfareCouponAndRecommendedListsShowTheirGoods() {
        // Home's welfare image passes its first grid cell, the "全部" cell.
        CategoryBean all = new CategoryBean();
        // Only the name is set on the bean before it travels in the "category" extra.
        all.setName("全部");
        FuliGoodsActivity welfare = open(FuliGoodsActivity.class, new Intent().putExtra("category", all));
        assertEquals("福利专区", text(welfare.getWindow().getDecorView(), R.id.classified_goods_title_center_text));
        RecyclerView welfareGoods = welfare.findViewById(R.id.classified_goods_list_rv);
        idleUntil(() -> count(welfareGoods) == 2);
        assertEquals("水润粉底液", name(welfareGoods, 0));
        assertEquals("保湿面霜", name(welfareGoods, 1));

        // An unused coupon's "use" button passes the coupon.
        CouponBean coupon = new Gson().fromJson("{\"id\": \"1\", \"money\": \"10\"}", CouponBean.class);
        FuliGoodsActivity couponGoods = open(FuliGoodsActivity.class, new Intent().putExtra("couponBean", coupon));
        TextView usable = couponGoods.findViewById(R.id.used_coupon_tv_id);
        assertEquals("以下商品可用使用此10元优惠劵", usable.getText().toString());
        RecyclerView couponList = couponGoods.findViewById(R.id.classified_goods_list_rv);
        idleUntil(() -> count(couponList) == 2);
        assertEquals("水润粉底液", name(couponList, 0));

        // Recommended goods need no extras. Row 2 is a service, so clicking it starts
        // ServiceDetailsActivity rather than product details, with productId 4.
        RecommendedProductActivity recommended = open(RecommendedProductActivity.class);
        RecyclerView recommendedGoods = recommended.findViewById(R.id.recommended_product_rv);
        idleUntil(() -> count(recommendedGoods) > 0);
        // A short page shows each of the 3 recommended goods once.
        assertEquals(3, count(recommendedGoods));
        assertEquals("丝绒口红", name(recommendedGoods, 0));
        assertEquals("水润粉底液", name(recommendedGoods, 1));
        assertEquals("面部护理套餐", name(recommendedGoods, 2));
        row(recommendedGoods, 2).performClick();
        assertEquals("4", started(recommended, ServiceDetailsActivity.class).getStringExtra("productId"));
    }

    /**
     * Reads the name text of the row at position. Goods, welfare, coupon and recommended rows all
     * carry item_classified_goods_name_tv.
     */
    private static String name(RecyclerView list, int position) {
        return text(row(list, position), R.id.item_classified_goods_name_tv);
    }
}
