/*
 * Checks a product's review page. The more-reviews link moves the details pager to page 1, where
 * the review fragment lists all reviews with a count for each rating. The rating buttons then
 * filter that list. The second test shows how a product with no reviews looks on both pages. Pages
 * are found through ProductDetailsTest.fragmentView, and every list change is waited for because
 * reviews load after the page opens.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.ShopTestSupport;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.ProductDetailsFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.ProductReviewFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.ViewPagerActivity;

import org.junit.Test;

/** DETAIL-3: a product's reviews, all of them or only the good, medium or bad ones. */
public class ProductReviewTest extends ShopTestSupport {

    // DETAIL-3
    @Test
    public void reviewsAreCountedAndFilteredByRating() {
        ProductDetailsActivity details = open(ProductDetailsActivity.class, new Intent().putExtra("productId", "1"));
        View product = ProductDetailsTest.fragmentView(details, ProductDetailsFragment.class);
        idleUntil(() -> "评论(3)".equals(text(product, R.id.product_details_comments_num_tv)));
        product.findViewById(R.id.product_details_more_reviews_tv).performClick();
        idle();
        // The review page is index 1 of the details pager.
        assertEquals(1, ((ViewPager) details.findViewById(R.id.product_details_vp)).getCurrentItem());

        View reviews = ProductDetailsTest.fragmentView(details, ProductReviewFragment.class);
        RecyclerView list = reviews.findViewById(R.id.fragment_product_review_rv);
        // Product 1 has three reviews, one for each rating, so the header shows 3 and each rating
        // button shows 1.
        idleUntil(() -> count(list) == 3);
        assertEquals("评论 (3)", text(reviews, R.id.product_review_number_tv));
        assertEquals("好评   1", text(reviews, R.id.product_review_praise_rb));
        assertEquals("中评   1", text(reviews, R.id.product_review_average_rb));
        assertEquals("差评   1", text(reviews, R.id.product_review_bad_review_rb));

        reviews.findViewById(R.id.product_review_bad_review_rb).performClick();
        // Filtering reloads the list, so the wait checks both the row count and the text of row 0
        // to be sure the bad-review result has replaced the full list.
        idleUntil(() -> count(list) == 1 && "收到时已压坏".equals(text(row(list, 0), R.id.item_product_review_content_tv)));
        reviews.findViewById(R.id.product_review_praise_rb).performClick();
        // The good-review filter is awaited on its text, and the count is checked afterwards.
        idleUntil(() -> "颜色很正，很滋润".equals(text(row(list, 0), R.id.item_product_review_content_tv)));
        assertEquals(1, count(list));
        assertEquals("小美", text(row(list, 0), R.id.item_product_review_name_tv));
        // Loading more finds no second page: the list stays as it is.
        pull(reviews.findViewById(R.id.fragment_product_review_srl), -300);
        // idle lets the load-more request finish before the count is read again.
        idle();
        assertEquals(1, count(list));

        // Tapping the review's first photo starts the gallery; for this single photo the imgs
        // extra holds its address followed by a comma.
        RecyclerView photos = row(list, 0).findViewById(R.id.item_product_review_rv);
        row(photos, 0).performClick();
        Intent photo = started(details, ViewPagerActivity.class);
        assertEquals("https://img.example/e1.jpg,", photo.getStringExtra("imgs"));
    }

    // DETAIL-3
    @Test
    public void aProductWithoutReviewsShowsNone() {
        ProductDetailsActivity details = open(ProductDetailsActivity.class, new Intent().putExtra("productId", "2"));
        View product = ProductDetailsTest.fragmentView(details, ProductDetailsFragment.class);
        View none = product.findViewById(R.id.product_details_comments_ll);
        // Product 2 has no reviews, so once loading finishes the comments block is gone and the
        // no-comments text shows.
        idleUntil(() -> none.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, product.findViewById(R.id.product_details_no_comments_tv).getVisibility());
        View reviews = ProductDetailsTest.fragmentView(details, ProductReviewFragment.class);
        // Its review page also reports zero and lists no rows.
        idleUntil(() -> "评论 (0)".equals(text(reviews, R.id.product_review_number_tv)));
        assertEquals(0, count(reviews.findViewById(R.id.fragment_product_review_rv)));
    }
}
