/*
 * Checks the profile page in the two modes chosen by its id extra. Without the extra it shows the
 * logged-in user's own page, which offers editing and lets the user delete their own video. With
 * another user's id it offers following and chat. user logs in a minimal user whose name 用户<id> is
 * awaited as the sign that loading is done. post stores a material record authored by that user
 * and returns it.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** FIND-5: my own Discover page (edit, delete my videos) and another user's (follow, chat). */
public class MyUserInfoTest extends StandInTest {

    // FIND-5
    @Test
    public void myPageEditsProfileAndDeletesMyVideo() {
        user("73");
        // Kept so that the later check can confirm that exactly this record is removed from the
        // server.
        JsonObject video = post("73", "1", "我的视频");
        // With type 0, this post is not expected in the video list below, which should hold only
        // the type 1 post.
        post("73", "0", "我的图文");
        // No id extra is given, so the page is the logged-in user's own.
        MyUserInfoActivityActivity page = Robolectric.buildActivity(MyUserInfoActivityActivity.class).setup().get();
        TextView name = page.findViewById(R.id.user_name);
        idleUntil(() -> "用户73".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_edit).getVisibility());
        page.findViewById(R.id.user_edit).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        ViewPager pager = page.findViewById(R.id.viewPager);
        // instantiateItem on the pager's adapter yields page 0's fragment, whose view holds the
        // video list.
        RecyclerView videos = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recycle_video);
        idleUntil(() -> videos.getChildCount() == 1);
        View delete = videos.getChildAt(0).findViewById(R.id.delete_img_onClick);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Deleting first asks for confirmation in a dialog, and the record goes only after the
        // confirm tap.
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_tv).performClick();
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Gson's JsonObject compares by content, so this proves the record is no longer among the
        // server's material records.
        assertFalse(server.records("material").contains(video));
    }

    // FIND-5
    @Test
    public void otherUsersPageFollowsAndOpensChat() {
        user("74");
        // Id 201 is not the logged-in user 74, so the page shows another user. Their name must
        // come from server data, since only user 74 is seeded here.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyUserInfoActivityActivity.class).putExtra("id", "201");
        MyUserInfoActivityActivity page = Robolectric.buildActivity(MyUserInfoActivityActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.user_name);
        idleUntil(() -> "美妆达人小美".equals(name.getText().toString()));
        page.findViewById(R.id.hu_guanzhu).performClick();
        // Following must write a follow record from 74 to 201.
        idleUntil(() -> server.records("follow").stream().anyMatch(f -> f.get("fromUserId").getAsString().equals("74")
                && f.get("toUserId").getAsString().equals("201")));
        page.findViewById(R.id.buttonSx).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat is opened with the other user's id after the prefix xyq_user_pro_, here 201.
        assertEquals("xyq_user_pro_201", chat.getStringExtra("INTENT_DATA"));
    }

    private static JsonObject user(String id) {
        // Only id, name and sex are set, and the name 用户<id> is what the first test waits for.
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", "用户" + id);
        user.addProperty("sex", "1");
        logIn(user);
        return user;
    }

    private static JsonObject post(String author, String type, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("adminId", author);
        m.addProperty("type", type);
        m.addProperty("title", title);
        // The image URL is built from the title, so each post gets a distinct image address.
        m.addProperty("image", "https://img.example/" + title + ".jpg");
        m.addProperty("likenum", "0");
        m.addProperty("auditStatus", "1");
        // Returns the stored record, which carries the id the server gave it.
        return server.put("material", m);
    }
}
