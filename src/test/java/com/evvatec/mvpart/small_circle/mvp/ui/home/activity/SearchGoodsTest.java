/*
 * Exercises keyword search. Submitting from the search screen opens the results and saves the
 * keyword in the history read through LoginUserInfoUtil. A later visit offers that history to
 * search again or delete, and the type popup switches to material search. The second test shows
 * that an empty keyword does nothing and an unknown keyword finds nothing. The third runs searches
 * limited to a category or to the recommended goods in ClassifiedSearchActivity. Every search is
 * submitted by firing the IME search action on the input, as the keyboard would.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.ShopTestSupport;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** SEARCH-1: searching goods by keyword, with the search history, and inside a list. */
public class SearchGoodsTest extends ShopTestSupport {

    // SEARCH-1
    @Test
    public void keywordFindsGoodsAndIsKeptInTheHistory() {
        SearchGoodsActivity search = open(SearchGoodsActivity.class);
        EditText input = search.findViewById(R.id.search_goods_input_edt);
        input.setText("口红");
        // Firing the search editor action is what submits; setting the text alone starts nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultsActivity results = follow(search, SearchResultsActivity.class);
        // The history holds exactly this one keyword, so it was empty when this test began.
        assertEquals(Arrays.asList("口红"), LoginUserInfoUtil.getSearchHistory());
        assertEquals("口红", text(results.getWindow().getDecorView(), R.id.search_results_input_tv));
        RecyclerView found = results.findViewById(R.id.search_results_rv);
        // Only one product matches 口红, and its row opens details for product 1.
        idleUntil(() -> count(found) == 1);
        assertEquals("丝绒口红", text(row(found, 0), R.id.item_classified_goods_name_tv));
        row(found, 0).performClick();
        assertEquals("1", started(results, ProductDetailsActivity.class).getStringExtra("productId"));

        // The next visit offers the history: a tap searches it again, the cross removes it.
        SearchGoodsActivity again = open(SearchGoodsActivity.class);
        RecyclerView history = again.findViewById(R.id.search_goods_record_rv);
        // Because a history now exists, the list is visible with the saved keyword in row 0.
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("口红", text(row(history, 0), R.id.item_search_record_name_tv));
        row(history, 0).performClick();
        // Tapping a history entry searches it again, passing it as the search extra.
        assertEquals("口红", started(again, SearchResultsActivity.class).getStringExtra("search"));
        // The cross removes the entry from the list and from the stored history alike.
        row(history, 0).findViewById(R.id.item_search_record_del_iv).performClick();
        assertEquals(0, count(history));
        assertEquals(0, LoginUserInfoUtil.getSearchHistory().size());

        // Searching 素材 instead opens the material search.
        again.findViewById(R.id.search_goods_type_tv).performClick();
        // The type popup is a PopupWindow read from the application. Choosing its material item
        // makes the next submit open material search with the keyword.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pupop_wondows_material_tv).performClick();
        EditText input2 = again.findViewById(R.id.search_goods_input_edt);
        input2.setText("教程");
        input2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("教程", started(again, SearchMaterialActivity.class).getStringExtra("search"));
    }

    // SEARCH-1
    @Test
    public void anEmptyKeywordSearchesNothingAndAnUnknownOneFindsNothing() {
        SearchGoodsActivity search = open(SearchGoodsActivity.class);
        EditText input = search.findViewById(R.id.search_goods_input_edt);
        // Submitting with an empty input starts no screen and adds nothing to the history.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(0, LoginUserInfoUtil.getSearchHistory().size());

        // A results screen opened directly with a keyword that matches nothing shows no rows once
        // loading finishes.
        SearchResultsActivity results = open(SearchResultsActivity.class, new Intent().putExtra("search", "眼影"));
        RecyclerView found = results.findViewById(R.id.search_results_rv);
        idle();
        assertEquals(0, count(found));
    }

    // SEARCH-1
    @Test
    public void searchInsideACategoryOrTheRecommendedGoodsKeepsToThem() {
        // The category is built with Gson from JSON that sets only id "1" and name.
        CategoryBean makeUp = new com.google.gson.Gson().fromJson("{\"id\": \"1\", \"name\": \"彩妆\"}", CategoryBean.class);
        ClassifiedSearchActivity inCategory = open(ClassifiedSearchActivity.class,
                new Intent().putExtra("category", makeUp).putExtra("type", "1"));
        RecyclerView found = inCategory.findViewById(R.id.activity_classified_rv);
        EditText input = inCategory.findViewById(R.id.classified_search_input_edt);
        input.setText("霜");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match inside this category leaves the list empty.
        idle();
        assertEquals(0, count(found));
        input.setText("粉底");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> count(found) == 1);
        assertEquals("水润粉底液", text(row(found, 0), R.id.item_classified_goods_name_tv));
        row(found, 0).performClick();
        assertEquals("2", started(inCategory, ProductDetailsActivity.class).getStringExtra("productId"));
        // The clear button empties the result list as well.
        inCategory.findViewById(R.id.classified_search_clear_iv).performClick();
        assertEquals(0, count(found));

        // With type "2" and no category extra, the search finds service 4, whose row opens
        // ServiceDetailsActivity rather than product details.
        ClassifiedSearchActivity inRecommended = open(ClassifiedSearchActivity.class, new Intent().putExtra("type", "2"));
        RecyclerView recommended = inRecommended.findViewById(R.id.activity_classified_rv);
        EditText keyword = inRecommended.findViewById(R.id.classified_search_input_edt);
        keyword.setText("面");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> count(recommended) == 1);
        assertEquals("面部护理套餐", text(row(recommended, 0), R.id.item_classified_goods_name_tv));
        row(recommended, 0).performClick();
        assertEquals("4", started(inRecommended, ServiceDetailsActivity.class).getStringExtra("productId"));
    }
}
