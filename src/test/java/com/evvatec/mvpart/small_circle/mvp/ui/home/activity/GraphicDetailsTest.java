/*
 * Opens article and video material screens directly from an intent carrying the material id. It
 * checks their titles and counts once loaded. Liking and collecting change the counts shown and
 * each brings a toast. Reopening an article shows the logged-in user's like, so a second like
 * click cancels it. Without a logged-in user, liking is refused with a toast and a start of the
 * login screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** MAT-2: an article or video material, liked and collected. */
public class GraphicDetailsTest extends StandInTest {

    // MAT-2
    @Test
    public void articleShowsAndTakesLikeAndCollect() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "82");
        user.addProperty("name", "用户82");
        logIn(user);
        // Material 21 loads after setup, so its title is awaited before any count is read.
        GraphicDetailsActivity article = open(GraphicDetailsActivity.class, "21");
        TextView title = article.findViewById(R.id.graphic_details_title_tv);
        idleUntil(() -> "夏季补水三步走".equals(title.getText().toString()));
        TextView likes = article.findViewById(R.id.item_search_material_like_tv);
        assertEquals("2", likes.getText().toString());

        // A like turns the count from 2 to 3 and shows 点赞成功.
        article.findViewById(R.id.item_search_material_like_ll).performClick();
        idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", likes.getText().toString());
        article.findViewById(R.id.item_search_material_collection_ll).performClick();
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Collecting shows 收藏成功 and a collection count of 2.
        assertEquals("2", ((TextView) article.findViewById(R.id.item_search_material_collection_tv)).getText().toString());

        // Opened again, the material shows this user's like and collection.
        GraphicDetailsActivity again = open(GraphicDetailsActivity.class, "21");
        TextView likesAgain = again.findViewById(R.id.item_search_material_like_tv);
        // The reopened screen is awaited until it shows 3, the like stored earlier. Clicking like
        // again removes it and gives 取消点赞成功.
        idleUntil(() -> "3".equals(likesAgain.getText().toString()));
        again.findViewById(R.id.item_search_material_like_ll).performClick();
        idleUntil(() -> "取消点赞成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // MAT-2
    @Test
    public void videoMaterialShowsItsCounts() {
        // Video 23 opens the same way and shows 5 likes and a transmit count of 1.
        VideoDetailsActivity video = open(VideoDetailsActivity.class, "23");
        TextView title = video.findViewById(R.id.video_details_title_tv);
        idleUntil(() -> "面膜正确用法".equals(title.getText().toString()));
        assertEquals("5", ((TextView) video.findViewById(R.id.item_search_material_like_tv)).getText().toString());
        assertEquals("1", ((TextView) video.findViewById(R.id.transmit_tv)).getText().toString());
    }

    // MAT-2: liking needs a logged-in user
    @Test
    public void likeWhenLoggedOutAsksToLogIn() {
        // No logIn is called in this test before the click.
        GraphicDetailsActivity article = open(GraphicDetailsActivity.class, "21");
        TextView title = article.findViewById(R.id.graphic_details_title_tv);
        idleUntil(() -> "夏季补水三步走".equals(title.getText().toString()));
        article.findViewById(R.id.item_search_material_like_ll).performClick();
        assertEquals("未登录，请登录后再试", ShadowToast.getTextOfLatestToast());
        // The refusal happens at once, so the toast and the started LoginActivity are read without
        // idling.
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the given screen with its id extra, runs it through setup and returns the live
     * activity. The type parameter lets one helper serve both screen classes.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, String id) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen).putExtra("id", id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
