/*
 * Sends push messages to the app as JPush custom-message broadcasts and checks their effects on a
 * logged-in MainActivity. The effects are the red dots on the home and nearby-store title bars,
 * and the sentence logged under the SpeechSynthesizer tag. Each message is a msgType and type
 * pair. Three pairs are sent in turn, and the test waits for each one's sentence in the log before
 * sending the next.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.HomeFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.NearbyStoreFragment;
import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** START-2: a push message lights the bells' red dots and is spoken. */
public class PushTest extends StandInTest {

    // START-2
    @Test
    public void pushMessageShowsRedDotsAndIsSpoken() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "95");
        user.addProperty("name", "店长");
        logIn(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Both dots are looked up before the push, so the same views are read afterwards.
        View homeDot = view(main, HomeFragment.class).findViewById(R.id.title_right_red_point_iv);
        View nearbyDot = view(main, NearbyStoreFragment.class).findViewById(R.id.title_right_red_point_iv);
        // The nearby dot starts hidden, so VISIBLE afterwards shows that the push changed it.
        assertEquals(View.GONE, nearbyDot.getVisibility());

        // Going by the sentences they produce: msgType 1 with type 5 is a new product order, type
        // 6 is a customer reminder, and msgType 3 with type 0 is an approved withdrawal.
        push("1", "5");
        idleUntil(() -> spoken("您有一个新商品订单，请及时处理"));
        assertEquals(View.VISIBLE, homeDot.getVisibility());
        assertEquals(View.VISIBLE, nearbyDot.getVisibility());

        push("1", "6");
        idleUntil(() -> spoken("您的客户正在催单，请及时处理"));
        push("3", "0");
        idleUntil(() -> spoken("您的提现请求审核通过，请及时查收"));
    }

    /** What the push service hands the app: a custom message whose extras hold the message. */
    private static void push(String msgType, String type) {
        Context context = ApplicationProvider.getApplicationContext();
        JsonObject message = new JsonObject();
        message.addProperty("msgType", msgType);
        message.addProperty("type", type);
        // The broadcast is limited to the app's package and carries it as a category; the message
        // goes as a JSON string under EXTRA_EXTRA.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, message.toString()));
    }

    private static boolean spoken(String sentence) {
        // A sentence counts as spoken once some SpeechSynthesizer log entry equals it exactly.
        return ShadowLog.getLogsForTag("SpeechSynthesizer").stream().anyMatch(l -> sentence.equals(l.msg));
    }

    private static View view(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails the test, naming the class, when the manager holds no fragment of that type.
        throw new AssertionError(tab);
    }
}
