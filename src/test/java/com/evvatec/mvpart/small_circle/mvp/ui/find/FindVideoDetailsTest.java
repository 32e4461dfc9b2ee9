/*
 * Opens video post "23" as user "64", checks the loaded counts, then toggles the like twice and
 * sends one comment. The like count must go 5 → 6 → 5, which shows the second tap undoes the
 * first. Commenting happens in a dialog whose list and title update after the send.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** FIND-2, FIND-3: a video post's page, its likes and its comments. */
public class FindVideoDetailsTest extends StandInTest {

    // FIND-2, FIND-3
    @Test
    public void videoPostShowsCountsAndTakesLikesAndComments() {
        ImageDetailsTest.logInAs("64");
        // An empty couponId is passed, as in the image tests, so the page opens without a coupon.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FindVideoDetailsActivity.class).putExtra("id", "23").putExtra("couponId", "");
        FindVideoDetailsActivity video = Robolectric.buildActivity(FindVideoDetailsActivity.class, intent).setup().get();
        TextView name = video.findViewById(R.id.tvName);
        TextView likes = video.findViewById(R.id.tvLikeNum);
        idleUntil(() -> "@美妆达人小美".equals(name.getText().toString()));
        assertEquals("面膜正确用法", ((TextView) video.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("5", likes.getText().toString());
        assertEquals("1", ((TextView) video.findViewById(R.id.tvShare)).getText().toString());

        video.findViewById(R.id.imgLike).performClick();
        // The first tap adds one like and stores a "like" record for user "64".
        idleUntil(() -> "6".equals(likes.getText().toString()));
        assertTrue(server.records("like").stream().anyMatch(l -> l.get("userId").getAsString().equals("64")));
        video.findViewById(R.id.imgLike).performClick();
        // The second tap removes it again, bringing the count back to 5.
        idleUntil(() -> "5".equals(likes.getText().toString()));

        video.findViewById(R.id.imgPl).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        ((EditText) comments.findViewById(R.id.edComment)).setText("已收藏");
        comments.findViewById(R.id.sendButton).performClick();
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // The adapter may still be null until the dialog's first list load, so both conditions are
        // checked.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The dialog title counts the comments it shows: one comment gives "1条评论".
        assertEquals("1条评论", ((TextView) comments.findViewById(R.id.tvTitle)).getText().toString());
    }
}
