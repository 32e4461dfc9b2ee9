/*
 * Checks the recommendation revenue screen and its spending and franchisee detail lists against
 * awards booked on the test server. earner logs a user in and books a fixed set of awards through
 * award. Each test then opens a screen and waits for the totals or rows to load. For date
 * filtering it drives the date picker through picker and chooseRange to May 2024. The class runs
 * on a 4000dp-tall screen, so every row of a short list is laid out and child counts can match
 * adapter counts.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** INV-3: recommendation revenue for a date range, and its detail lists. */
@Config(qualifiers = "w360dp-h4000dp")
public class RevenueStatisticsTest extends StandInTest {

    /** The user's invitation earnings as the shop books them: 2 registrations, a franchisee, direct and indirect spending. */
    private static void earner(String userId) {
        // Books five awards whose amounts sum to 120: two registrations of 5 (May 3 and June 10),
        // a franchisee of 100, direct spending of 8 and indirect spending of 2. Only the June
        // registration falls outside the May range that chooseRange picks.
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        user.addProperty("phone", "138000000" + userId);
        logIn(user);
        award(userId, "0", "", "5", "2024-05-03 10:00:00", "注册用户A");
        award(userId, "0", "", "5", "2024-06-10 10:00:00", "注册用户B");
        award(userId, "1", "", "100", "2024-05-20 10:00:00", "加盟商C");
        award(userId, "3", "0", "8", "2024-05-05 10:00:00", "直接消费D");
        award(userId, "3", "1", "2", "2024-05-06 10:00:00", "间接消费E");
    }

    private static void award(String userId, String type, String recommendType, String money, String createTime, String explain) {
        // Stores one award record on the test server. avatar is left empty and ifVip is "0" for
        // every award, which is why the spending details report no VIPs.
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("type", type);
        a.addProperty("recommendType", recommendType);
        a.addProperty("money", money);
        a.addProperty("createTime", createTime);
        a.addProperty("explain", explain);
        a.addProperty("avatar", "");
        a.addProperty("ifVip", "0");
        server.put("award", a);
    }

    // INV-3
    @Test
    public void revenueShowsTotalsPerKindAndForAChosenDateRange() {
        earner("91");
        RevenueStatisticsActivity screen = Robolectric.buildActivity(RevenueStatisticsActivity.class).setup().get();
        TextView total = screen.findViewById(R.id.revenue_statistics_total_revenue_tv);
        // The total loads after setup, so the test waits for it: 5 + 5 + 100 + 8 + 2 = 120.
        // Registrations show ¥10 from two awards of 5, and spending shows ¥10 from 8 direct plus 2
        // indirect.
        idleUntil(() -> "120".equals(total.getText().toString()));
        assertEquals("¥10", text(screen, R.id.revenue_statistics_money_registration_tv));
        assertEquals("2", text(screen, R.id.revenue_statistics_number_registration_tv));
        assertEquals("¥100", text(screen, R.id.revenue_statistics_money_franchisee_tv));
        assertEquals("¥10", text(screen, R.id.revenue_statistics_money_spending_tv));
        assertEquals(View.GONE, screen.findViewById(R.id.recommended_agent_rl).getVisibility());

        screen.findViewById(R.id.title_right_text).performClick();
        View picker = picker(screen);
        picker.findViewById(R.id.tv_finish).performClick();
        // Confirming before any wheel has been turned is refused with a prompt for the start time.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        chooseRange(picker);
        // With May 1 to May 31 chosen, the June registration drops out: 120 - 5 = 115, and one
        // registration remains.
        idleUntil(() -> "115".equals(total.getText().toString()));
        assertEquals("1", text(screen, R.id.revenue_statistics_number_registration_tv));

        screen.findViewById(R.id.recommended_user_spending_rl).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecommendedSpendingDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    // INV-3
    @Test
    public void spendingDetailsListTheSpendingAndFilterDirectOrIndirect() {
        earner("92");
        RecommendedSpendingDetailsActivity screen = Robolectric.buildActivity(RecommendedSpendingDetailsActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recommended_spending_details_rv);
        // Only the two type "3" awards are spending rows, one direct and one indirect, and
        // together they give the ¥10 total.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("¥10", text(screen, R.id.recommended_spending_details_money_tv));
        assertEquals("已有0人成为VIP", text(screen, R.id.recommended_spending_details_vip_number_tv));

        screen.findViewById(R.id.recommended_spending_details_category_check).performClick();
        // The category menu is a PopupWindow, so it is reached through the application shadow's
        // latest popup rather than through the screen's own views.
        PopupWindow categories = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        categories.getContentView().findViewById(R.id.recommended_type_direct_rb).performClick();
        // Waiting on the child count as well makes sure the filtered row has been laid out before
        // it is read. Only the direct award of 8 remains, so both the row and the total show 8.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("+8", ((TextView) rows.getChildAt(0).findViewById(R.id.item_recommended_registered_money_tv)).getText().toString());
        assertEquals("¥8", text(screen, R.id.recommended_spending_details_money_tv));
    }

    // INV-3
    @Test
    public void franchiseeDetailsKeepToFranchiseesWhenFilteredByDate() {
        earner("93");
        award("93", "1", "", "50", "2024-07-01 10:00:00", "加盟商F");
        RecommendedFranchiseeDetailsActivity screen = Robolectric.buildActivity(RecommendedFranchiseeDetailsActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recommended_franchisee_details_rv);
        // The extra July franchisee award makes two franchisee rows, and the May range keeps only
        // the one of 100.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);

        screen.findViewById(R.id.title_right_text).performClick();
        chooseRange(picker(screen));
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("+100", ((TextView) rows.getChildAt(0).findViewById(R.id.item_recommended_registered_money_tv)).getText().toString());
    }

    /** Turns the wheels to 2024-05-01 on the start tab and 2024-05-31 on the end tab, then confirms. */
    private static void chooseRange(View picker) {
        // turn sets the wheels of the current tab. Tapping rb_finish moves to the end tab before
        // the second turn, and tv_finish confirms both dates.
        turn(picker, 2024, 5, 1);
        picker.findViewById(R.id.rb_finish).performClick();
        turn(picker, 2024, 5, 31);
        picker.findViewById(R.id.tv_finish).performClick();
    }

    /** The date picker, laid over the screen's content when shown. */
    private static View picker(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content frame, because the picker is added on top of the
        // screen's own layout when shown.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
