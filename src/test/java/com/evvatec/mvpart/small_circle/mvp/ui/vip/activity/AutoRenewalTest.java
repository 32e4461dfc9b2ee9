/*
 * Follows a VIP member's automatic renewal from MyVIPActivity to AutoRenewalActivity and back. In
 * the first test, user 61 has one membership, one bank card and MyApplication.bankQuickPay set to
 * 1, so the membership row opens the renewal screen. There, confirming is refused until the
 * agreement box is ticked. Once it succeeds, the stored membership gets automaticRenewal "1" and
 * the card's id, and a later visit turns renewal off again through a dialog. In the second test,
 * user 62 has no card, so the row shows a bind-card dialog that leads to the card-adding screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyVIPActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** VIP-4: a member turns the VIP's automatic renewal on with a bound bank card, and off again. */
@Config(qualifiers = "w360dp-h4000dp")
public class AutoRenewalTest extends StandInTest {

    // VIP-4
    @Test
    public void autoRenewalIsTurnedOnWithTheBoundCardAfterTheAgreementAndOffAgain() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "61");
        user.addProperty("phone", "13800000061");
        user.addProperty("identityType", "1");
        logIn(user);
        JsonObject membership = new JsonObject();
        membership.addProperty("userId", "61");
        membership.addProperty("vipTypeId", "1");
        membership.addProperty("createTime", "2024-05-01");
        membership.addProperty("pastdueTime", "2024-06-01");
        // saveMoney "12" is what the turn-off dialog later shows as "12元".
        membership.addProperty("saveMoney", "12");
        // automaticRenewal "0" makes the row read "未开启" at first.
        membership.addProperty("automaticRenewal", "0");
        membership.addProperty("ifYearVip", "0");
        membership.addProperty("ifDifferent", "0");
        membership.addProperty("inviteFriends", 2);
        // The test keeps this reference and later reads automaticRenewal and bandCardId from it,
        // so those checks depend on the server changing this stored object in place.
        server.put("userXVip", membership);
        JsonObject card = new JsonObject();
        card.addProperty("userId", "61");
        // The renewal screen names the card by organName plus the account's last four digits:
        // "工商银行(7890)".
        card.addProperty("account", "6222021234567890");
        card.addProperty("accountType", "DC");
        card.addProperty("organName", "工商银行");
        card.addProperty("bindBankCardId", "b61");
        server.put("bankCard", card);
        // as MainActivity copies it from the app's settings (bankQuickPay 1)
        MyApplication.bankQuickPay = 1;

        MyVIPActivity myVip = Robolectric.buildActivity(MyVIPActivity.class).setup().get();
        RecyclerView list = myVip.findViewById(R.id.my_vip_rv);
        // The row and the static bankCardBeans list load separately, and the tap below needs the
        // card to be present.
        idleUntil(() -> list.getChildCount() == 1 && MyVIPActivity.bankCardBeans.size() == 1);
        assertEquals("未开启", ((TextView) list.getChildAt(0).findViewById(R.id.item_my_vip_auto_status_tv)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_my_vip_auto_ll).performClick();
        Intent open = shadowOf(myVip).getNextStartedActivity();
        assertEquals(AutoRenewalActivity.class.getName(), open.getComponent().getClassName());

        AutoRenewalActivity renewal = Robolectric.buildActivity(AutoRenewalActivity.class, open).setup().get();
        TextView cardName = renewal.findViewById(R.id.auto_pay_type_name);
        idleUntil(() -> "工商银行(7890)".equals(cardName.getText().toString()));
        renewal.findViewById(R.id.auto_pay_comfirm).performClick();
        assertEquals("请先阅读并同意用户协议之后再进行开通", ShadowToast.getTextOfLatestToast());
        // Idling after the refusal confirms that no request changed the membership.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", membership.get("automaticRenewal").getAsString());
        // Ticking the agreement box is the precondition for confirm to go through.
        renewal.findViewById(R.id.auto_pay_user_agreement_cb).performClick();
        renewal.findViewById(R.id.auto_pay_comfirm).performClick();
        // The renewal screen finishes itself once turning renewal on succeeds.
        idleUntil(renewal::isFinishing);
        assertEquals("已开通自动续费", ShadowToast.getTextOfLatestToast());
        assertEquals("1", membership.get("automaticRenewal").getAsString());
        // The card's bindBankCardId "b61" is copied into the membership's bandCardId.
        assertEquals("b61", membership.get("bandCardId").getAsString());

        // back on MyVIP the card shows it on; turning it off asks first
        MyVIPActivity again = Robolectric.buildActivity(MyVIPActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.my_vip_rv);
        idleUntil(() -> list2.getChildCount() == 1);
        assertEquals("已开启", ((TextView) list2.getChildAt(0).findViewById(R.id.item_my_vip_auto_status_tv)).getText().toString());
        list2.getChildAt(0).findViewById(R.id.item_my_vip_auto_ll).performClick();
        // The turn-off screen is built from the intent the new MyVIP screen started.
        AutoRenewalActivity off = Robolectric.buildActivity(AutoRenewalActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        idle();
        off.findViewById(R.id.auto_pay_cancle).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("12元", ((TextView) ask.findViewById(R.id.money_tv1)).getText().toString());
        // cancel_tv in this dialog confirms turning renewal off, after which the screen finishes.
        ask.findViewById(R.id.cancel_tv).performClick();
        idleUntil(off::isFinishing);
        assertEquals("已取消自动续费", ShadowToast.getTextOfLatestToast());
        assertEquals("0", membership.get("automaticRenewal").getAsString());
    }

    // VIP-4
    @Test
    public void withoutABoundCardMyVipAsksToBindOneInsteadOfOpeningRenewal() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "62");
        user.addProperty("phone", "13800000062");
        logIn(user);
        JsonObject membership = new JsonObject();
        membership.addProperty("userId", "62");
        membership.addProperty("vipTypeId", "1");
        membership.addProperty("createTime", "2024-05-01");
        membership.addProperty("pastdueTime", "2024-06-01");
        membership.addProperty("automaticRenewal", "0");
        membership.addProperty("ifYearVip", "1");
        membership.addProperty("ifDifferent", "0");
        membership.addProperty("inviteFriends", 2);
        server.put("userXVip", membership);
        MyApplication.bankQuickPay = 1;

        MyVIPActivity myVip = Robolectric.buildActivity(MyVIPActivity.class).setup().get();
        RecyclerView list = myVip.findViewById(R.id.my_vip_rv);
        idleUntil(() -> list.getChildCount() == 1);
        // The extra idle lets the card request finish before the list's size is read.
        idle();
        // bankCardBeans is static, so reading 0 depends on this screen's load having replaced any
        // earlier contents.
        assertEquals(0, MyVIPActivity.bankCardBeans.size());
        // Clearing earlier started intents ensures the null check below concerns only the tap that
        // follows.
        shadowOf(myVip).clearNextStartedActivities();
        list.getChildAt(0).findViewById(R.id.item_my_vip_auto_ll).performClick();
        // Without a card, the tap must not open the renewal screen.
        assertEquals(null, shadowOf(myVip).getNextStartedActivity());
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind.isShowing());
        bind.findViewById(R.id.confirm_tv).performClick();
        // Confirming the dialog starts the card-adding screen, checked here by its full class
        // name.
        assertEquals("com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.BankCardAddInputCardActivity",
                shadowOf(myVip).getNextStartedActivity().getComponent().getClassName());
    }
}
