/*
 * Opens FindUserInfoActivity for user "201" and checks the profile texts once the name has loaded.
 * It then checks the two-page ViewPager, with videos on page 0 and images on page 1, and the chat
 * hand-off. The expected counts of one video and two images come from the posts the server holds
 * for that user.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** FIND-5: another user's Discover page: profile, their video and image posts, and a chat with them. */
public class FindUserInfoTest extends StandInTest {

    // FIND-5
    @Test
    public void userPageShowsProfileAndPostsAndOpensChat() {
        ImageDetailsTest.logInAs("72");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FindUserInfoActivity.class).putExtra("id", "201");
        // Only the id extra is passed; the page loads everything else for that user from the
        // server.
        FindUserInfoActivity page = Robolectric.buildActivity(FindUserInfoActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tvName);
        // Waiting on the name means the profile answer has been applied, so the address and like
        // count asserted next are already set.
        idleUntil(() -> "美妆达人小美".equals(name.getText().toString()));
        assertEquals("北京市东城区", ((TextView) page.findViewById(R.id.tvAdress)).getText().toString());
        assertEquals("7", ((TextView) page.findViewById(R.id.tvZan)).getText().toString());
        ViewPager pager = page.findViewById(R.id.material_find_vp);
        assertEquals(2, pager.getAdapter().getCount());
        // instantiateItem returns the fragment for page 0; its view must already exist for the
        // recycler lookup to work.
        RecyclerView videos = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recycle_video);
        assertEquals(1, videos.getAdapter().getItemCount());
        RecyclerView images = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.recycle_image);
        assertEquals(2, images.getAdapter().getItemCount());

        // The chat button starts ChatActivity with the viewed user's id in INTENT_DATA, not the
        // logged-in user's.
        page.findViewById(R.id.buttonSx).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("201", chat.getStringExtra("INTENT_DATA"));
    }
}
