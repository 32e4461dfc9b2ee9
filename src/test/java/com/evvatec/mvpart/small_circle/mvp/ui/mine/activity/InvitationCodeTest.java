/*
 * Checks the invitation screens. The code screen shows the user's code and name, draws a QR image
 * that decodes to an invite link with the code and user id, loads the rules HTML and opens a share
 * dialog. From it, the fill-in screen checks an inviter code against server users and, on success,
 * swaps the input form for the inviter's card. The invited-people screen lists users whose
 * referrer code is the user's own, with one fragment tab per identity type. Each test first waits
 * for the code text, so the screen's data has loaded before any tap.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.MyInvitedFragment;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** INV-1 and INV-2: my invitation code and QR poster; who invited me, and whom I invited. */
@Config(qualifiers = "w360dp-h4000dp")
public class InvitationCodeTest extends StandInTest {

    /**
     * Builds a user record whose phone is a fixed prefix plus the id, so id 81 gives 13800000081
     * and phones stay distinct per id. identityType is the key that tab matches.
     */
    private static JsonObject user(String id, String name, String invitaCode, String referrerInvitaCode, String identityType) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phone", "138000000" + id);
        user.addProperty("name", name);
        user.addProperty("invitaCode", invitaCode);
        user.addProperty("referrerInvitaCode", referrerInvitaCode);
        user.addProperty("identityType", identityType);
        return user;
    }

    // INV-1
    @Test
    public void invitationCodeShowsMyCodeAndAQrOfMyInviteLink() throws Exception {
        logIn(user("81", "小圆", "381001", "", "0"));
        // setup() takes the activity through create, start and resume, so its views exist and its
        // requests have begun.
        InvitationCodeActivity screen = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        TextView code = screen.findViewById(R.id.invitation_code_invite_tv);
        idleUntil(() -> "381001".equals(code.getText().toString()));
        assertEquals("您的好友小圆邀请你加入小圆圈", ((TextView) screen.findViewById(R.id.invitation_code_user_name_tv)).getText().toString());
        // Copies the QR bitmap's ARGB pixels into an array. RGBLuminanceSource turns them into
        // luminance, HybridBinarizer thresholds it, and QRCodeReader returns the encoded text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.invitation_code_qr_code_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded link must carry the user's code and id as query parameters.
        assertEquals("http://api.invite.example/v1/share/shareRegister?invite=381001&userId=81", link);
        WebView rules = screen.findViewById(R.id.invitation_description_web);
        idleUntil(() -> shadowOf(rules).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("<p>好友通过你的邀请码注册，你即可获得奖励</p>"));

        screen.findViewById(R.id.invitation_code_share_tv).performClick();
        // The share tap shows the dialog right away, with no waiting.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // INV-2
    @Test
    public void fillingInWhoInvitedMeChecksTheCodeAndShowsTheInviter() {
        // me is kept as a reference: the server updates this same object, so its
        // referrerInvitaCode can be read after each submit without fetching it again.
        JsonObject me = user("82", "小雨", "382001", "", "0");
        logIn(me);
        server.put("user", user("83", "大圆", "383001", "", "1"));
        InvitationCodeActivity screen = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        TextView code = screen.findViewById(R.id.invitation_code_invite_tv);
        idleUntil(() -> "382001".equals(code.getText().toString()));
        screen.findViewById(R.id.invitation_code_invite_me_ll).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(FillInCodeActivity.class.getName(), open.getComponent().getClassName());

        FillInCodeActivity fill = Robolectric.buildActivity(FillInCodeActivity.class, open).setup().get();
        View form = fill.findViewById(R.id.fill_in_code_input_code_ll);
        View inviter = fill.findViewById(R.id.fill_in_code_msg_ll);
        // A user with no referrer code sees the input form, not the inviter card.
        idleUntil(() -> form.getVisibility() == View.VISIBLE && inviter.getVisibility() == View.GONE);
        EditText input = fill.findViewById(R.id.fill_in_code_input_edt);
        fill.findViewById(R.id.fill_in_code_submit_tv).performClick();
        // An empty input is refused locally with a toast.
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());
        input.setText("999999");
        fill.findViewById(R.id.fill_in_code_submit_tv).performClick();
        // 999999 matches no user and 382001 is the user's own code. Both are refused, and
        // referrerInvitaCode stays empty.
        idleUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        input.setText("382001");
        fill.findViewById(R.id.fill_in_code_submit_tv).performClick();
        idleUntil(() -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", me.get("referrerInvitaCode").getAsString());

        input.setText("383001");
        fill.findViewById(R.id.fill_in_code_submit_tv).performClick();
        // 383001 belongs to user 83, so the form hides and the card shows that user's name and
        // code.
        idleUntil(() -> inviter.getVisibility() == View.VISIBLE);
        assertEquals("383001", me.get("referrerInvitaCode").getAsString());
        assertEquals(View.GONE, form.getVisibility());
        assertEquals("大圆", ((TextView) fill.findViewById(R.id.fill_in_code_name_tv)).getText().toString());
        assertEquals("邀请码：383001", ((TextView) fill.findViewById(R.id.fill_in_code_code_tv)).getText().toString());
    }

    // INV-2
    @Test
    public void myInvitedListsThePeopleIInvitedPerIdentityTab() {
        logIn(user("84", "小新", "384001", "", "0"));
        // Users 85 and 86 name 384001 as referrer, with identity 0 and 1. User 87 names another
        // code and must appear in no tab.
        server.put("user", user("85", "注册的人", "385001", "384001", "0"));
        server.put("user", user("86", "会员的人", "386001", "384001", "1"));
        server.put("user", user("87", "别人邀请的", "387001", "999999", "0"));
        InvitationCodeActivity screen = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        TextView code = screen.findViewById(R.id.invitation_code_invite_tv);
        idleUntil(() -> "384001".equals(code.getText().toString()));
        screen.findViewById(R.id.invitation_code_i_invited_ll).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyInvitedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("384001", open.getStringExtra("invitaCode"));

        MyInvitedActivity invited = Robolectric.buildActivity(MyInvitedActivity.class, open).setup().get();
        // Drains the main looper so the tab fragments are attached with views before tab searches
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView registered = tab(invited, "0");
        RecyclerView members = tab(invited, "1");
        RecyclerView agents = tab(invited, "5");
        idleUntil(() -> registered.getAdapter().getItemCount() == 1 && members.getAdapter().getItemCount() == 1);
        // One more idle lets the identity 5 tab finish loading, because an empty count is also its
        // state before loading.
        idle();
        assertEquals(0, agents.getAdapter().getItemCount());
        assertEquals("会员的人", ((TextView) members.getChildAt(0).findViewById(R.id.item_my_invited_name_tv)).getText().toString());
        assertEquals("邀请码：385001", ((TextView) registered.getChildAt(0).findViewById(R.id.item_my_invited_code_tv)).getText().toString());
    }

    /**
     * Matches a MyInvitedFragment by its identityType argument and returns its list. The
     * AssertionError fires when no tab has that type.
     */
    private static RecyclerView tab(MyInvitedActivity activity, String identityType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyInvitedFragment && identityType.equals(f.getArguments().getString("identityType"))) {
                return f.getView().findViewById(R.id.my_invited_rv);
            }
        }
        throw new AssertionError("no tab " + identityType);
    }
}
