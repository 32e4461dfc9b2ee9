/*
 * Covers image post pages: what post "21" shows and where its avatars lead, then commenting,
 * replying, collecting, following and unfollowing on post "22". It also covers refusing an empty
 * comment and deriving the comment count from stored comments. Each test logs in its own user id
 * through logInAs, and open waits until the page has loaded. Server records are read after each
 * action to check what was actually sent.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyUserInfoActivityActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** FIND-2, FIND-3: an image post's page, and commenting, replying, collecting and following on it. */
public class ImageDetailsTest extends StandInTest {

    // FIND-2
    @Test
    public void imagePostShowsPicturesTextAndComments() {
        logInAs("61");
        ImageDetailsActivity post = open("21");
        assertEquals("美妆达人小美", ((TextView) post.findViewById(R.id.tvPublisher)).getText().toString());
        // Post "21" is expected to carry two pictures in its image list.
        assertEquals(2, ((RecyclerView) post.findViewById(R.id.recycle_view_image)).getAdapter().getItemCount());
        RecyclerView comments = post.findViewById(R.id.recycle_view);
        idleUntil(() -> comments.getChildCount() == 1);
        assertEquals("评论 (1)", ((TextView) post.findViewById(R.id.tvCommentTitle)).getText().toString());
        assertEquals("欢迎交流", ((TextView) comments.getChildAt(0).findViewById(R.id.tvCommentContent)).getText().toString());

        // A commenter's avatar leads to FindUserInfoActivity.
        comments.getChildAt(0).findViewById(R.id.imgCommentAvater).performClick();
        Intent commenter = shadowOf(post).getNextStartedActivity();
        assertEquals(FindUserInfoActivity.class.getName(), commenter.getComponent().getClassName());
        assertEquals("201", commenter.getStringExtra("id"));
        // The post author's avatar leads to MyUserInfoActivityActivity instead, although both
        // carry id "201".
        post.findViewById(R.id.imageAvater).performClick();
        Intent author = shadowOf(post).getNextStartedActivity();
        assertEquals(MyUserInfoActivityActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("201", author.getStringExtra("id"));
    }

    // FIND-3
    @Test
    public void commentReplyCollectAndFollowOnAPost() {
        logInAs("62");
        ImageDetailsActivity post = open("22");
        RecyclerView comments = post.findViewById(R.id.recycle_view);
        ((EditText) post.findViewById(R.id.edComment)).setText("学到了");
        post.findViewById(R.id.sendButton).performClick();
        idleUntil(() -> comments.getChildCount() == 1);
        assertEquals("评论 (1)", ((TextView) post.findViewById(R.id.tvCommentTitle)).getText().toString());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // After a successful send the comment box is emptied.
        assertEquals("", ((EditText) post.findViewById(R.id.edComment)).getText().toString());

        // A reply, from the comment's own dialog.
        comments.getChildAt(0).findViewById(R.id.llCommentItem).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edComment)).setText("谢谢");
        dialog.findViewById(R.id.sendButton).performClick();
        TextView replies = dialog.findViewById(R.id.tvTitle);
        idleUntil(() -> "1条回复".equals(replies.getText().toString()));

        post.findViewById(R.id.itemCollect).performClick();
        // The collect record must carry the user, the post id "22" and type "2".
        idleUntil(() -> server.records("collect").stream().anyMatch(c -> c.get("userId").getAsString().equals("62")
                && c.get("collectId").getAsString().equals("22") && c.get("type").getAsString().equals("2")));

        TextView follow = post.findViewById(R.id.tv_guanzhu);
        follow.performClick();
        idleUntil(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("follow").stream().anyMatch(f -> f.get("fromUserId").getAsString().equals("62")));
        // The follow holds when the post is opened again; a second tap drops it.
        TextView followAgain = open("22").findViewById(R.id.tv_guanzhu);
        idleUntil(() -> "已关注".equals(followAgain.getText().toString()));
        // The tap goes to the first page's button, which still shows the followed state. Its
        // second tap unfollows and removes the record.
        follow.performClick();
        idleUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("follow").stream().noneMatch(f -> f.get("fromUserId").getAsString().equals("62")));
    }

    // FIND-3: an empty comment is not sent
    @Test
    public void emptyCommentIsRefused() {
        logInAs("63");
        ImageDetailsActivity post = open("22");
        int before = server.records("materialComment").size();
        post.findViewById(R.id.sendButton).performClick();
        assertEquals("请先输入评论", ShadowToast.getTextOfLatestToast());
        // The pending main-thread work is drained before the count is compared again, so a late
        // send would have shown up.
        idle();
        assertEquals(before, server.records("materialComment").size());
    }

    // FIND-3: a post's comment count is its comments
    @Test
    public void commentCountCountsThePostsComments() {
        logInAs("64");
        JsonObject material = new JsonObject();
        // The post is stored with commentnum "0" on purpose.
        for (String[] f : new String[][]{{"type", "0"}, {"adminId", "201"}, {"publisher", "美妆达人小美"}, {"title", "卸妆小技巧"},
                {"content", "先眼唇后全脸"}, {"image", "https://img.example/post-9.jpg"}, {"createTime", "2024-05-06 10:00:00"}, {"commentnum", "0"}}) {
            material.addProperty(f[0], f[1]);
        }
        String id = server.put("material", material).get("id").getAsString();
        JsonObject comment = new JsonObject();
        for (String[] f : new String[][]{{"materialId", id}, {"pid", ""}, {"userId", "201"}, {"content", "有用"}, {"createTime", "2024-05-06 11:00:00"}}) {
            comment.addProperty(f[0], f[1]);
        }
        server.put("materialComment", comment);
        // The page shows "1" for the one stored comment, so it counts comments rather than using
        // commentnum.
        assertEquals("1", ((TextView) open(id).findViewById(R.id.tvCommentNum)).getText().toString());
    }

    /**
     * Opens a post page by id with no coupon. It returns once the title has text that differs from
     * "title center", the text shown until the post's data has been applied.
     */
    private static ImageDetailsActivity open(String id) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImageDetailsActivity.class).putExtra("id", id).putExtra("couponId", "");
        ImageDetailsActivity post = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
        TextView title = post.findViewById(R.id.title_center_text);
        idleUntil(() -> title.getText().length() > 0 && !title.getText().toString().equals("title center"));
        return post;
    }

    /**
     * Logs in a user built from the id alone. For example, "61" gives name "用户61" and phone
     * "138000061". Other tests here call it to share the same login.
     */
    static void logInAs(String id) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", "用户" + id);
        user.addProperty("phone", "1380000" + id);
        user.addProperty("avatar", "https://img.example/avatar-" + id + ".jpg");
        logIn(user);
    }
}
