/*
 * Logs in user 91, opens the page of user 201, taps its message button and sends one message in
 * the chat that opens, then checks that the message centre lists a single session with 201 whose
 * click reopens the chat with 201 as INTENT_DATA. The chat panel's input and message list are
 * reached by child index, so a change in the panel's child order breaks the test.
 */
package com.evvatec.mvpart.small_circle.chat_tx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.find.FindUserInfoActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MessageActivity;
import com.google.gson.JsonObject;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.view.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** MSG-4: a one-to-one chat started from a user's page, then found again in the message centre's chat list. */
public class ChatTest extends StandInTest {

    // MSG-4
    @Test
    public void chatFromUserPageSendsAndShowsInChatList() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "91");
        user.addProperty("name", "用户91");
        logIn(user);
        // The page loads the profile of the id extra from the server.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FindUserInfoActivity.class).putExtra("id", "201");
        FindUserInfoActivity page = Robolectric.buildActivity(FindUserInfoActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tvName);
        // The name comes from the server's record for 201, so its appearance shows the profile
        // answer has arrived.
        idleUntil(() -> "美妆达人小美".equals(name.getText().toString()));
        page.findViewById(R.id.buttonSx).performClick();

        // The started intent is used as the page built it, so the chat gets the peer the page
        // chose.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        idle();
        C2CChatPanel panel = chat.findViewById(R.id.chat_panel);
        // Child 3 of the panel is the input group; inside it child 0 is the text field and child 1
        // the send button.
        ChatBottomInputGroup input = (ChatBottomInputGroup) panel.getChildAt(3);
        ((EditText) input.getChildAt(0)).setText("你好，请问面膜怎么用？");
        input.getChildAt(1).performClick();
        ChatListView messages = (ChatListView) panel.getChildAt(2);
        // The sent message shows as the list's only row.
        idleUntil(() -> messages.getChildCount() == 1);
        assertEquals("你好，请问面膜怎么用？", ((TextView) messages.getChildAt(0)).getText().toString());

        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ViewPager tabs = centre.findViewById(R.id.message_vp);
        // The pager's adapter is set only after the centre's setup has run, so the session list is
        // read after that.
        idleUntil(() -> tabs.getAdapter() != null);
        ListView sessions = centre.findViewById(R.id.session_list);
        assertEquals(1, sessions.getAdapter().getCount());
        // The session item is the peer's id string.
        assertEquals("201", sessions.getAdapter().getItem(0));
        sessions.performItemClick(sessions.getChildAt(0), 0, 0);
        Intent again = shadowOf(centre).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("201", again.getStringExtra("INTENT_DATA"));
    }
}
