/*
 * Covers the message centre. Messages are seeded with message, which returns the stored record so
 * a test can check or change it in place. Screens are opened either from the bell on
 * MainActivity's nearby-store tab, or directly with open, which picks a tab by index and waits for
 * five indicator titles. Rows sit inside a swipe-menu layout: content takes the row's own view for
 * opening, and menuButton its last child for deleting. Both helpers rely on that child order.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.find.FindUserInfoActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.NearbyStoreFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.TransactionDetailsActivity;
import com.google.gson.JsonObject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** MSG-1..3: the message centre, its unread badges, and the notice, order, reward and review messages. */
public class MessageTest extends StandInTest {

    // MSG-1
    @Test
    public void bellOpensMessageCentreWithBadgesOnUnreadKinds() {
        logInAs("41");
        // User 41 gets two unread messages (a notice and a review) and one read order message.
        message("41", "0", "0", "新功能上线", "", true);
        message("41", "3", "6", "审核通过", "201", true);
        message("41", "1", "5", "新订单", "101", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nearby_store_fl).performClick();
        // The nearby-store tab is shown first, then its fragment's view is found. The red dot is
        // awaited because the unread check loads.
        View nearby = nearby(main);
        View dot = nearby.findViewById(R.id.title_right_red_point_iv);
        idleUntil(() -> dot.getVisibility() == View.VISIBLE);

        nearby.findViewById(R.id.title_right_rl).performClick();
        // Opening messages hides the dot at once, before the message screen is built.
        assertEquals(View.GONE, dot.getVisibility());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        // The indicator's titles are created after loading, and five means every tab is present.
        idleUntil(() -> titles(messages).getChildCount() == 5);
        // A badge is the second child of a title: unread notices (1) and reviews (4) have one, orders (2) and rewards (3) not.
        assertEquals(2, ((ViewGroup) titles(messages).getChildAt(1)).getChildCount());
        assertEquals(1, ((ViewGroup) titles(messages).getChildAt(2)).getChildCount());
        assertEquals(1, ((ViewGroup) titles(messages).getChildAt(3)).getChildCount());
        assertEquals(2, ((ViewGroup) titles(messages).getChildAt(4)).getChildCount());
    }

    // MSG-2
    @Test
    public void noticeOpensAsReadAndSwipeDeleteRemovesIt() {
        logInAs("42");
        JsonObject notice = message("42", "0", "0", "五一活动", "", true);
        message("42", "0", "0", "系统维护", "", false);
        // 五一活动 was seeded first and so has the later publishTime. It is row 0 of the notice tab.
        MessageActivity messages = open(1);
        RecyclerView list = messages.findViewById(R.id.notice_rv);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("五一活动", ((TextView) list.getChildAt(0).findViewById(R.id.item_notice_title_tv)).getText().toString());

        // Opening a notice's content starts MessageDetailsActivity, which shows its title and
        // marks it read.
        content(list.getChildAt(0)).performClick();
        Intent next = shadowOf(messages).getNextStartedActivity();
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, next).setup().get();
        TextView title = details.findViewById(R.id.message_details_title_tv);
        idleUntil(() -> "五一活动".equals(title.getText().toString()));
        // notice is the same object the server keeps, so the read flag set by the server is
        // visible here.
        assertFalse(notice.get("newMsg").getAsBoolean());

        // The swipe menu's delete removes the row once the server deletes the record, leaving one
        // row.
        menuButton(list.getChildAt(0)).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.records("message").contains(notice));
    }

    // MSG-3
    @Test
    public void orderRewardAndReviewMessagesOpenWhatTheyReferTo() {
        logInAs("43");
        JsonObject order = new JsonObject();
        order.addProperty("id", "4301");
        order.addProperty("userId", "43");
        order.addProperty("modeDistribution", "1");
        server.put("order", order);
        // role and orderType are added after put. Because the record is kept by reference, they
        // still reach the server.
        JsonObject orderMessage = message("43", "1", "5", "订单已发货", "4301", true);
        orderMessage.addProperty("role", "0");
        orderMessage.addProperty("orderType", "0");
        message("43", "2", "1", "推荐奖励到账", "88", true);
        message("43", "3", "7", "有人评论了你", "201", true);
        // Opened on tab 2. Each list is found by its id and awaited until its single row appears.
        MessageActivity messages = open(2);

        RecyclerView orders = messages.findViewById(R.id.order_rv);
        idleUntil(() -> orders.getChildCount() == 1);
        content(orders.getChildAt(0)).performClick();
        // The order row's start is polled because it follows loading the order. That order
        // supplies the modeDistribution 1 passed on.
        Intent orderDetails = awaitStarted(messages);
        assertEquals(ProductOrderDetailsActivity.class.getName(), orderDetails.getComponent().getClassName());
        assertEquals("4301", orderDetails.getStringExtra("orderId"));
        assertEquals("1", orderDetails.getStringExtra("modeDistribution"));

        RecyclerView rewards = messages.findViewById(R.id.reward_rv);
        idleUntil(() -> rewards.getChildCount() == 1);
        content(rewards.getChildAt(0)).performClick();
        Intent transaction = shadowOf(messages).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), transaction.getComponent().getClassName());
        assertEquals("88", transaction.getStringExtra("userConsumptionId"));
        // The reward row passes linkId 88 as userConsumptionId, together with type 6. The review
        // row then passes linkId 201 as the user id.
        assertEquals("6", transaction.getStringExtra("type"));

        RecyclerView reviews = messages.findViewById(R.id.review_rv);
        idleUntil(() -> reviews.getChildCount() == 1);
        content(reviews.getChildAt(0)).performClick();
        Intent user = shadowOf(messages).getNextStartedActivity();
        assertEquals(FindUserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("201", user.getStringExtra("id"));

        // Deleting the order message empties the order list and removes that record from the
        // server.
        menuButton(orders.getChildAt(0)).performClick();
        idleUntil(() -> orders.getAdapter().getItemCount() == 0);
        assertFalse(server.records("message").contains(orderMessage));
    }

    // MSG-3: a message can only be deleted by the user it was sent to
    @Test
    public void deletingAMessageNoLongerMineIsRefused() {
        logInAs("44");
        JsonObject reward = message("44", "2", "0", "我的奖励", "2", true);
        MessageActivity messages = open(3);
        RecyclerView rewards = messages.findViewById(R.id.reward_rv);
        idleUntil(() -> rewards.getChildCount() == 1);
        // The record's owner is changed to user 45 after the row is shown, so the delete now
        // targets a message of another user.
        reward.addProperty("userId", "45");
        menuButton(rewards.getChildAt(0)).performClick();
        // The refusal 没有找到 leaves both the row and the server record in place.
        idleUntil(() -> "没有找到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rewards.getAdapter().getItemCount());
        assertTrue(server.records("message").contains(reward));
    }

    private static void logInAs(String id) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", "用户" + id);
        logIn(user);
    }

    /**
     * Stores a message for userId with the given kinds. The title doubles as the synopsis and,
     * wrapped in escaped paragraph markup, as the content; unread sets newMsg. Returns the stored
     * object itself.
     */
    private static JsonObject message(String userId, String msgType, String type, String title, String linkId, boolean unread) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("msgType", msgType);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("synopsis", title);
        m.addProperty("content", "&lt;p&gt;" + title + "&lt;/p&gt;");
        m.addProperty("cover", "");
        m.addProperty("linkId", linkId);
        // The day digit falls by one for each message already stored, modulo 9: none stored gives
        // 9, one gives 8, and nine wraps back to 9. Later seeds therefore get earlier times.
        m.addProperty("publishTime", "2024-05-0" + (9 - server.records("message").size() % 9) + " 10:00:00");
        m.addProperty("newMsg", unread);
        server.put("message", m);
        // put gives the record its id, which is copied into msgId, so put must come first.
        m.addProperty("msgId", m.get("id").getAsString());
        return m;
    }

    /**
     * Returns the NearbyStoreFragment's view, or null if that fragment isn't added.
     */
    private static View nearby(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyStoreFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Selects the tab through the index extra and waits for the five titles before returning.
     */
    private static MessageActivity open(int tab) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MessageActivity.class).putExtra("index", tab);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        idleUntil(() -> titles(messages).getChildCount() == 5);
        return messages;
    }

    private static LinearLayout titles(MessageActivity messages) {
        MagicIndicator indicator = messages.findViewById(R.id.message_mi);
        // Before the navigator is attached, the indicator has no children. An empty layout is
        // returned then, so polls read zero instead of failing.
        return indicator.getChildCount() == 0 ? new LinearLayout(messages) : ((CommonNavigator) indicator.getChildAt(0)).getTitleContainer();
    }

    /** A row's own view, inside the swipe menu's row. */
    private static View content(View row) {
        return ((ViewGroup) row).getChildAt(0);
    }

    /** The "删除" button of a row's swipe menu. */
    private static View menuButton(View row) {
        ViewGroup r = (ViewGroup) row;
        // Relies on the swipe layout placing its menu after the content view.
        return r.getChildAt(r.getChildCount() - 1);
    }

    private static Intent awaitStarted(MessageActivity messages) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept.
        // It goes in an array because a lambda can't assign a local.
        idleUntil(() -> (next[0] = shadowOf(messages).getNextStartedActivity()) != null);
        return next[0];
    }
}
