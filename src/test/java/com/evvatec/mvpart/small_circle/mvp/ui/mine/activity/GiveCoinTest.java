/*
 * Checks giving coins from a user's giftable balance to another user. The phone screen looks up
 * the receiver, the selection screen picks an amount and confirms it in a dialog, and then the
 * server's user records and the app's cached login balance are read back. The first test follows a
 * 50-coin gift through to the refreshed coin screen. The second covers each refusal and checks
 * that no balance moved.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.WalletTestSupport;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class GiveCoinTest extends WalletTestSupport {

    // WAL-8
    @Test
    public void givingCoinsToAUserFoundByPhoneMovesThemToTheirOwnCoins() {
        // Sender 81 starts with 100 giftable coins and receiver 82 with 5 coins of their own.
        logIn(json("{'id': '81', 'phone': '13900000081', 'password': 'pw', 'selfCoin': '0', 'givingCoin': '100'}"));
        server.put("user", json("{'id': '82', 'phone': '13900000082', 'password': 'pw', 'name': '小明', 'selfCoin': '5'}"));
        MyCoinActivity coins = open(MyCoinActivity.class);
        tap(coins, R.id.my_coin_to_give);
        GiveCoinPhoneActivity phone = open(GiveCoinPhoneActivity.class, started(coins, GiveCoinPhoneActivity.class));
        type(phone, R.id.give_coin_phone_edt, "13900000082");
        tap(phone, R.id.give_coin_complete_btn);
        // A one-element array lets the lambda keep the started intent, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(phone).getNextStartedActivity()) != null);

        GiveCoinSeleteActivity give = open(GiveCoinSeleteActivity.class, next[0]);
        assertEquals("小明", text(give, R.id.give_coin_username));
        RecyclerView amounts = give.findViewById(R.id.give_coin_number_btn);
        // The amounts arrive after setup; three options must be present before one is picked.
        idleUntil(() -> amounts.getAdapter().getItemCount() == 3);
        assertEquals("当前剩余100悠币可赠送", text(give, R.id.give_coin_rest_btn));
        // laidOut gives the list with its child views in place; the second option is 50, as the
        // button label then shows.
        laidOut(amounts).getChildAt(1).performClick();
        assertEquals("确认赠送（50）", text(give, R.id.give_coin_complete_btn));
        tap(give, R.id.give_coin_complete_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.give_coin_comfile).performClick();
        // 100 - 50 leaves the sender 50 giftable coins, and 5 + 50 gives the receiver 55.
        idleUntil(() -> "50".equals(user("81").get("givingCoin").getAsString()));
        assertEquals("55", user("82").get("selfCoin").getAsString());

        // the app has taken the answer (its cached balance drops) before its 1.5 s wait starts
        idleUntil(() -> "50".equals(LoginUserInfoUtil.getLoginUserInfoBean().getGivingCoin()));
        // Advancing the main looper 1.5 s runs the delayed step that opens MyCoinActivity, which
        // then shows the cached 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MyCoinActivity after = open(MyCoinActivity.class, started(give, MyCoinActivity.class));
        assertEquals("50", text(after, R.id.my_coin_give));
    }

    // WAL-8
    @Test
    public void givingChecksThePhoneTheUserAndTheGiftableCoins() {
        logIn(json("{'id': '83', 'phone': '13900000083', 'password': 'pw', 'givingCoin': '10'}"));
        JsonObject friend = server.put("user", json("{'id': '84', 'phone': '13900000084', 'password': 'pw', 'selfCoin': '0'}"));
        GiveCoinPhoneActivity phone = open(GiveCoinPhoneActivity.class);
        // Seven digits fail the phone check before any lookup.
        type(phone, R.id.give_coin_phone_edt, "1390000");
        tap(phone, R.id.give_coin_complete_btn);
        assertEquals("请输入正确手机号后再试", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.give_coin_phone_edt, "13900000099");
        tap(phone, R.id.give_coin_complete_btn);
        // A well-formed number that matches no user gets 没有找到 and does not move on, as the null
        // below confirms.
        idleUntil(() -> "没有找到".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(phone).getNextStartedActivity());

        // The selection screen is opened directly, with the receiver converted by Gson to a
        // UserBean extra under "user".
        GiveCoinSeleteActivity give = open(GiveCoinSeleteActivity.class,
                new Intent().putExtra("user", new Gson().fromJson(friend, UserBean.class)));
        RecyclerView amounts = give.findViewById(R.id.give_coin_number_btn);
        idleUntil(() -> amounts.getAdapter().getItemCount() == 3);
        // Confirming with no amount picked is refused with a toast.
        tap(give, R.id.give_coin_complete_btn);
        assertEquals("请先选择赠送数量", ShadowToast.getTextOfLatestToast());
        laidOut(amounts).getChildAt(1).performClick();
        tap(give, R.id.give_coin_complete_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.give_coin_comfile).performClick();
        // 50 exceeds the sender's 10 giftable coins, so the gift is refused.
        idleUntil(() -> "可赠送小圆圈币不足".equals(ShadowToast.getTextOfLatestToast()));
        // Neither balance moved: the sender keeps 10 and the receiver keeps 0.
        assertEquals("10", user("83").get("givingCoin").getAsString());
        assertEquals("0", user("84").get("selfCoin").getAsString());
    }
}
