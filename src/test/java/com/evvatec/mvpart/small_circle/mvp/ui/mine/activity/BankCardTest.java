/*
 * Checks the bank card list and the two-step flow that adds a card. In these tests the list holds
 * one row beyond the user's cards, so one card shows 2 rows and none shows 1, and tapping row 0 of
 * an empty list opens the add flow. Adding goes from the card form, whose checks run locally, to
 * the phone screen. That screen looks up the bank by card number, requests an SMS that the server
 * stores in quickPaySms, and binds the card on a matching code. sms() and cards() read those
 * server records.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.WalletTestSupport;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class BankCardTest extends WalletTestSupport {

    // WAL-6
    @Test
    public void unbindingACardTakesItOffTheList() {
        logIn(json("{'id': '61', 'phone': '13900000061', 'password': 'pw'}"));
        server.put("bankCard", json("{'userId': '61', 'account': '6222020000006161', 'accountType': 'DC', 'organName': '工商银行'}"));
        BankCardActivity cards = open(BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.my_bankcard_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Only the last four digits of the card number are shown.
        assertEquals("6161", ((TextView) laidOut(list).getChildAt(0).findViewById(R.id.my_bank_card_num_tv)).getText().toString());

        // Unbinding takes three taps: the card row, the popup's unbind entry, then the dialog's
        // confirm button.
        list.getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_unbind_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_tv).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The server record is gone too, not just the row.
        assertTrue(cards("61").isEmpty());
    }

    // WAL-6
    @Test
    public void addingACardWithTheBanksSmsCodeBindsIt() {
        logIn(json("{'id': '62', 'phone': '13900000062', 'password': 'pw'}"));
        BankCardActivity cards = open(BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.my_bankcard_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        laidOut(list).getChildAt(0).performClick();

        BankCardAddInputCardActivity card = open(BankCardAddInputCardActivity.class, started(cards, BankCardAddInputCardActivity.class));
        type(card, R.id.bank_card_add_name, "赵六");
        type(card, R.id.bank_card_add_cardid, "6222020000006262");
        type(card, R.id.bank_card_add_idcard, "110101199001016262");
        tap(card, R.id.bank_card_add_next);

        BankCardAddInputPhoneActivity phone = open(BankCardAddInputPhoneActivity.class, started(card, BankCardAddInputPhoneActivity.class));
        // The phone screen looks the card up asynchronously; this number gives the bank and the
        // savings card type, which matches the stored accountType DC checked below.
        idleUntil(() -> "工商银行".equals(text(phone, R.id.bank_card_add_bankname)));
        assertEquals("储蓄卡", text(phone, R.id.bank_card_add_banktype));
        idle();
        type(phone, R.id.bank_card_add_phonenum, "13900000062");
        tap(phone, R.id.bank_card_add_getCheckCode);
        idleUntil(() -> sms("6222020000006262") != null);
        idle();
        // The code typed is the one the server stored for this card number.
        type(phone, R.id.bank_card_add_checkCode, sms("6222020000006262").get("smsCode").getAsString());
        tap(phone, R.id.bank_card_add_comfirm);
        idleUntil(phone::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cards("62").size());
        assertEquals("DC", cards("62").get(0).get("accountType").getAsString());

        // Back on the card list, a pull refreshes it.
        SmartRefreshLayout refresh = cards.findViewById(R.id.my_bankcard_srl);
        // The refresh layout gets a press at y 0 and a release at y 2000; the list must then
        // reload to show the new card beside the extra row.
        long now = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 2000, 0));
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    // WAL-6
    @Test
    public void addingACardChecksTheInputsTheCardAndTheCode() {
        logIn(json("{'id': '63', 'phone': '13900000063', 'password': 'pw'}"));
        BankCardAddInputCardActivity card = open(BankCardAddInputCardActivity.class);
        tap(card, R.id.bank_card_add_next);
        // The name is checked first and refused while empty.
        assertEquals("请输入正确姓名后再试", ShadowToast.getTextOfLatestToast());
        type(card, R.id.bank_card_add_name, "钱七");
        // A 12-digit card number is refused.
        type(card, R.id.bank_card_add_cardid, "622202000000");
        tap(card, R.id.bank_card_add_next);
        assertEquals("请输入正确银行卡号后再试", ShadowToast.getTextOfLatestToast());
        type(card, R.id.bank_card_add_cardid, "9999990000006363");
        // A 10-character ID number is refused once the card number passes the local check.
        type(card, R.id.bank_card_add_idcard, "1101011990");
        tap(card, R.id.bank_card_add_next);
        assertEquals("请输入正确身份证号后再试", ShadowToast.getTextOfLatestToast());
        type(card, R.id.bank_card_add_idcard, "110101199001016363");
        tap(card, R.id.bank_card_add_next);

        // A card number no bank of the list issues.
        BankCardAddInputPhoneActivity phone = open(BankCardAddInputPhoneActivity.class, started(card, BankCardAddInputPhoneActivity.class));
        // This card passes the form, but the phone screen's lookup finds no bank and says so by
        // toast.
        idleUntil(() -> "未查询到该银行卡信息".equals(ShadowToast.getTextOfLatestToast()));
        // A 7-digit phone is refused before any SMS is requested.
        type(phone, R.id.bank_card_add_phonenum, "1390000");
        tap(phone, R.id.bank_card_add_getCheckCode);
        assertEquals("请输入正确电话号码后再试！", ShadowToast.getTextOfLatestToast());

        // A wrong SMS code for a card the bank knows.
        Intent known = new Intent().putExtra("name", "钱七").putExtra("cardId", "4367420000006363").putExtra("idCard", "110101199001016363");
        BankCardAddInputPhoneActivity second = open(BankCardAddInputPhoneActivity.class, known);
        idleUntil(() -> "信用卡".equals(text(second, R.id.bank_card_add_banktype)));
        idle();
        type(second, R.id.bank_card_add_phonenum, "13900000063");
        tap(second, R.id.bank_card_add_getCheckCode);
        idleUntil(() -> sms("4367420000006363") != null);
        idle();
        String sent = sms("4367420000006363").get("smsCode").getAsString();
        // Picks a code sure to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(second, R.id.bank_card_add_checkCode, "000000".equals(sent) ? "111111" : "000000");
        // Clears toasts so the awaited error cannot match one shown earlier.
        ShadowToast.reset();
        tap(second, R.id.bank_card_add_comfirm);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertTrue(cards("63").isEmpty());
    }

    /** The bank's SMS for the card, as the user reads it on the phone. */
    private static JsonObject sms(String account) {
        // The first SMS record for the card number, or null before one is sent.
        return server.records("quickPaySms").stream().filter(s -> account.equals(s.get("account").getAsString())).findFirst().orElse(null);
    }

    private static List<JsonObject> cards(String userId) {
        return server.records("bankCard").stream().filter(c -> userId.equals(c.get("userId").getAsString())).collect(Collectors.toList());
    }
}
