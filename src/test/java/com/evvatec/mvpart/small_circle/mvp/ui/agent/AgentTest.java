/*
 * Exercises the agent workbench and the screens it opens against records the test puts into the
 * server. clear() empties the agent-related collections before each test, agent() logs in user 50
 * and adds agent record 5 with an approval status, and workbench() opens AgentActivity and waits
 * until its first answer is shown. From there open() taps a view, checks the started intent and
 * builds that screen; pick() chooses an item in the latest popup's list; items() and text() read
 * the results. Several tests add fields to a record after putting it, and the screens see them in
 * the server's later answers.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgencyInformationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgencyInformationNextActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgentActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgentCumulativeIncomeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgentInterestActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.EvaluationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.EvaluationSupervisionActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.FranchiseesNumberActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.NewFranchiseeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.ReceivedEvaluationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.ResponsibleAreaActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.TodayIncomeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.FranchiseeOrderPayActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The agent workbench (identityType 5) and the screens it opens. */
public class AgentTest extends StandInTest {
    /**
     * LocalDate prints as year-month-day, so records dated this way fall on today in the server's
     * time format.
     */
    private static final String TODAY = LocalDate.now() + " 09:30:00";

    @Before
    public void clear() {
        // The server lives for the whole class, so these collections would otherwise carry records
        // between tests; users are not cleared, and logIn puts the user again.
        for (String coll : new String[]{"agent", "agentEarnings", "store", "evaluation", "supervisor", "regionalManager", "order"}) {
            server.records(coll).clear();
        }
    }

    // AGT-1
    @Test
    public void roleBadgeOpensTheAgentWorkbenchUnlessForbiddenOrPastDue() {
        // Each case is {ifForbidden, ifPastDue, expected toast}: "0" for ifForbidden gives the
        // disabled toast, "1" for ifPastDue the expired toast, and {"1", "0"} opens the workbench.
        String[][] cases = {{"0", "0", "您的代理商已被禁用"}, {"1", "1", "您的代理商已过期"}, {"1", "0", null}};
        for (String[] c : cases) {
            // Logged in anew for each case, so the badge reads that case's flags.
            logIn(json("id", "50", "phone", "13800000050", "name", "代理甲", "identityType", "5", "ifForbidden", c[0], "ifPastDue", c[1],
                    "vipIdentityType", "0", "ifVip", "0", "ifShareholder", "0"));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The mine tab shows the role badge; idle lets the profile answer arrive before it is
            // tapped.
            main.findViewById(R.id.mine_fl).performClick();
            idle();
            main.findViewById(R.id.user_type_bg).performClick();
            // Read in every case, but only checked in the case that opens the workbench.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (c[2] != null) {
                assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(AgentActivity.class.getName(), next.getComponent().getClassName());
            }
        }
    }

    // AGT-1
    @Test
    public void workbenchShowsIncomeAndCountsOrTheReviewNotice() {
        agent("1");
        // Only the first earning is dated today: the day total is ￥20.5 and the sum of both is
        // 20.5 + 100 = ￥120.5.
        server.put("agentEarnings", json("agentId", "5", "money", "20.5", "createTime", TODAY));
        server.put("agentEarnings", json("agentId", "5", "money", "100", "createTime", "2020-01-02 10:00:00"));
        server.put("store", json("agentId", "5", "name", "一号店", "city", "朝阳区", "createTime", TODAY));
        AgentActivity bench = workbench();
        assertEquals("￥20.5", text(bench, R.id.agent_day_total_tv));
        assertEquals("￥120.5", text(bench, R.id.agent_total_tv));
        assertEquals("1(家)", text(bench, R.id.agent_total_alliance_business_tv));
        // Two districts come from the agent's territory list, hence "2(县/区)".
        assertEquals("2(县/区)", text(bench, R.id.agent_manage_number_tv));

        // Status "0" is the awaiting-approval state: the bench shows that notice, and the
        // today-income row answers with a toast instead of opening a screen.
        agent("0");
        bench = workbench();
        assertEquals("代理商信息正在审核中...", text(bench, R.id.agent_no_msg_tv));
        bench.findViewById(R.id.agent_today_income_rl).performClick();
        assertEquals("资料待审核！", ShadowToast.getTextOfLatestToast());
    }

    // AGT-2
    @Test
    public void rejectedAgentResubmitsItsInformation() {
        JsonObject agent = agent("2");
        // Added after the put, and read by the form from the server's answer.
        agent.addProperty("reasonRejection", "执照模糊");
        AgencyInformationActivity form = open(workbench(), R.id.agency_information_ll, AgencyInformationActivity.class);
        idleUntil(() -> text(form, R.id.agency_information_tips_tv).equals("执照模糊"));
        EditText phone = form.findViewById(R.id.agency_information_company_phone_edt);
        // Five digits fail the company phone format, so the next button only shows a toast.
        phone.setText("12345");
        form.findViewById(R.id.agency_information_next_btn).performClick();
        assertEquals("请填写正确格式公司电话", ShadowToast.getTextOfLatestToast());
        phone.setText("010-66668888");
        // The same button, now with a valid number, starts the next form.
        AgencyInformationNextActivity next = open(form, R.id.agency_information_next_btn, AgencyInformationNextActivity.class);
        next.findViewById(R.id.agency_information_next_submit_btn).performClick();
        // Submitting goes through the server, so the success toast arrives only after its answer.
        idleUntil(() -> "完善代理商信息成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AgentActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertEquals("010-66668888", server.records("agent").get(0).get("companyPhone").getAsString());
        // The resubmitted record takes the new phone and has its status set back to "0".
        assertEquals("0", server.records("agent").get(0).get("status").getAsString());
    }

    // AGT-2
    /** A rejected agent whose record gives no reason opens its information, with an empty tip, and the app goes on. */
    @Test
    public void rejectedAgentWithoutAReasonOpensItsInformation() {
        agent("2");
        // an exception the app leaves uncaught (a crash on a phone) is kept here
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        // Uncaught exceptions of the main thread are collected instead of ending the run; the old
        // handler is put back in finally, so later tests keep it.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            AgencyInformationActivity form = open(workbench(), R.id.agency_information_ll, AgencyInformationActivity.class);
            // Waits on the name field, which is filled from the record, since the empty tip gives
            // nothing to wait for.
            idleUntil(() -> text(form, R.id.agency_information_name_edt).equals("甲代理有限公司"));
            // Compared as a string, so a failure prints the collected exceptions.
            assertEquals("[]", crashes.toString());
            assertEquals(View.VISIBLE, form.findViewById(R.id.agency_information_tips_rl).getVisibility());
            assertEquals("", text(form, R.id.agency_information_tips_tv));
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
    }

    // AGT-3
    @Test
    public void incomeListsTodayAndCumulativeFilteredByArea() {
        agent("1");
        // Only the 8 earning is dated today: today's total is ￥8 with one row, while the
        // cumulative total is 8 + 30 = ￥38 with two rows.
        server.put("agentEarnings", json("agentId", "5", "money", "8", "explain", "门店消费", "earningsArea", "朝阳区", "createTime", TODAY));
        server.put("agentEarnings", json("agentId", "5", "money", "30", "explain", "新增加盟商", "earningsArea", "海淀区", "createTime", "2020-03-01 08:00:00"));
        server.put("store", json("agentId", "5", "name", "一号店", "city", "朝阳区", "createTime", TODAY));
        server.put("store", json("agentId", "5", "name", "二号店", "city", "海淀区", "createTime", TODAY));
        AgentActivity bench = workbench();
        TodayIncomeActivity today = open(bench, R.id.agent_today_income_rl, TodayIncomeActivity.class);
        idleUntil(() -> text(today, R.id.today_income_day_total_tv).equals("￥8"));
        assertEquals(1, items(today, R.id.today_income_rv));

        AgentCumulativeIncomeActivity total = open(bench, R.id.agent_cumulative_income_rl, AgentCumulativeIncomeActivity.class);
        idleUntil(() -> text(total, R.id.agent_cumulative_income_total_tv).equals("￥38"));
        assertEquals(2, items(total, R.id.agent_cumulative_income_rv));
        ((android.widget.CheckBox) total.findViewById(R.id.agent_cumulative_income_region_check)).setChecked(true);
        // The item at position 1 leaves only the 30 earning: total ￥30, one row.
        pick(1);
        idleUntil(() -> text(total, R.id.agent_cumulative_income_total_tv).equals("￥30"));
        assertEquals(1, items(total, R.id.agent_cumulative_income_rv));
    }

    // AGT-3: the period popup's end tab and the income type popup's buttons work their groups.
    @Test
    public void cumulativeIncomeFilteredByDateRangeAndIncomeType() {
        agent("1");
        server.put("agentEarnings", json("agentId", "5", "money", "8", "type", "0", "explain", "区域消费", "createTime", "2024-05-10 10:00:00"));
        server.put("agentEarnings", json("agentId", "5", "money", "30", "type", "1", "explain", "新增加盟商", "createTime", "2024-05-20 10:00:00"));
        server.put("agentEarnings", json("agentId", "5", "money", "50", "type", "1", "explain", "新增加盟商", "createTime", "2024-06-10 10:00:00"));
        AgentCumulativeIncomeActivity total = open(workbench(), R.id.agent_cumulative_income_rl, AgentCumulativeIncomeActivity.class);
        // The three earnings sum to 8 + 30 + 50 = ￥88.
        idleUntil(() -> text(total, R.id.agent_cumulative_income_total_tv).equals("￥88"));

        total.findViewById(R.id.agent_cumulative_income_period_check).performClick();
        PopupWindow period = latestPopup();
        // The first turn sets the start; rb_finish switches the popup to its end tab, and the
        // second turn sets the end, so the period covers the first two earnings only.
        turn(period.getContentView(), 2024, 5, 1);
        period.getContentView().findViewById(R.id.rb_finish).performClick();
        turn(period.getContentView(), 2024, 5, 31);
        // Dismissing the popup is what applies the new range: 8 + 30 = ￥38 in two rows.
        period.dismiss();
        idleUntil(() -> text(total, R.id.agent_cumulative_income_total_tv).equals("￥38"));
        assertEquals(2, items(total, R.id.agent_cumulative_income_rv));

        total.findViewById(R.id.agent_cumulative_income_income_type_check).performClick();
        // The new-franchisee type keeps type "1" earnings inside the period, so only the 30 is
        // left: ￥30, one row, with the 50 still outside the period.
        latestPopup().getContentView().findViewById(R.id.agent_income_type_new_franchisee_rb).performClick();
        idleUntil(() -> text(total, R.id.agent_cumulative_income_total_tv).equals("￥30"));
        assertEquals(1, items(total, R.id.agent_cumulative_income_rv));
    }

    // AGT-3
    /** The user picks one day as start and end of the period: the list and total are of that day. */
    @Test
    public void cumulativeIncomeFilteredByASingleDay() {
        agent("1");
        server.put("agentEarnings", json("agentId", "5", "money", "8", "type", "0", "explain", "区域消费", "createTime", "2024-05-10 10:00:00"));
        server.put("agentEarnings", json("agentId", "5", "money", "30", "type", "1", "explain", "新增加盟商", "createTime", "2024-05-20 10:00:00"));
        AgentCumulativeIncomeActivity total = open(workbench(), R.id.agent_cumulative_income_rl, AgentCumulativeIncomeActivity.class);
        idleUntil(() -> text(total, R.id.agent_cumulative_income_total_tv).equals("￥38"));

        total.findViewById(R.id.agent_cumulative_income_period_check).performClick();
        PopupWindow period = latestPopup();
        turn(period.getContentView(), 2024, 5, 20);
        period.getContentView().findViewById(R.id.rb_finish).performClick();
        // The same day for start and end must not raise the end-before-start toast and leaves only
        // the 30 earning of that day.
        turn(period.getContentView(), 2024, 5, 20);
        period.dismiss();
        assertNotEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> text(total, R.id.agent_cumulative_income_total_tv).equals("￥30"));
        assertEquals(1, items(total, R.id.agent_cumulative_income_rv));
    }

    // AGT-4
    @Test
    public void agentRightsShowThePriceAndRenewalOpensThePayment() {
        agent("1");
        AgentInterestActivity rights = open(workbench(), R.id.agent_interest_ll, AgentInterestActivity.class);
        // The price comes from the rights record the agent's rightsInterestsId points to.
        idleUntil(() -> text(rights, R.id.agent_interest_price_tv).equals("29800"));
        // The validity period is built from the agent's beginTime and pastdueTime, with the dates
        // written with dots.
        assertEquals("(有效期:2024.01.01-2030.01.01)", text(rights, R.id.agent_interest_validity_period_tv));
        rights.findViewById(R.id.agent_interest_buy_now_tv).performClick();
        // The payment screen starts only after the server has created the order, so the test waits
        // for the intent.
        idleUntil(() -> shadowOf(rights).peekNextStartedActivity() != null);
        Intent pay = shadowOf(rights).getNextStartedActivity();
        assertEquals(FranchiseeOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("29800", pay.getStringExtra("price"));
        JsonObject order = server.records("order").get(0);
        // The new order's sign is handed on to the payment screen, and its status is still "0"
        // before any payment.
        assertEquals(order.get("sign").getAsString(), pay.getStringExtra("sign"));
        assertEquals("0", order.get("status").getAsString());
    }

    // AGT-5
    @Test
    public void franchiseesOfMyAreaByDistrictOpenTheirStatistics() {
        agent("1");
        server.put("store", json("id", "31", "agentId", "5", "name", "一号店", "city", "朝阳区", "agentName", "甲代理", "pastdueTime", "2030-01-01 00:00:00"));
        server.put("store", json("id", "32", "agentId", "5", "name", "二号店", "city", "海淀区", "agentName", "甲代理", "pastdueTime", "2030-01-01 00:00:00"));
        // Store 33 belongs to agent 6, so only stores 31 and 32 count: "2" with two rows.
        server.put("store", json("id", "33", "agentId", "6", "name", "别家店", "city", "海淀区", "pastdueTime", "2030-01-01 00:00:00"));
        FranchiseesNumberActivity list = open(workbench(), R.id.agent_franchisees_number_ll, FranchiseesNumberActivity.class);
        idleUntil(() -> text(list, R.id.franchisees_number_tv).equals("2"));
        assertEquals(2, items(list, R.id.franchisees_number_rv));
        // The title's right text shows the district popup; position 1 leaves one store.
        list.findViewById(R.id.title_right_text).performClick();
        pick(1);
        idleUntil(() -> text(list, R.id.franchisees_number_tv).equals("1"));
        assertEquals(1, items(list, R.id.franchisees_number_rv));
    }

    // AGT-6
    @Test
    public void franchiseesAddedTodayAndEvaluationsReceived() {
        agent("1");
        server.put("store", json("agentId", "5", "name", "一号店", "userName", "张三", "city", "朝阳区", "createTime", TODAY));
        // Only the store added today counts as new; the older one is left out, so both screens
        // show 1.
        server.put("store", json("agentId", "5", "name", "老店", "userName", "李四", "city", "朝阳区", "createTime", "2021-05-05 10:00:00"));
        server.put("evaluation", json("agentId", "5", "evaluationContent", "服务好", "serviceTime", TODAY));
        AgentActivity bench = workbench();
        NewFranchiseeActivity added = open(bench, R.id.agent_new_franchisee_ll, NewFranchiseeActivity.class);
        idleUntil(() -> text(added, R.id.new_franchisee_number_tv).equals("1"));
        assertEquals(1, items(added, R.id.new_franchisee_rv));
        ReceivedEvaluationActivity received = open(bench, R.id.agent_received_evaluation_ll, ReceivedEvaluationActivity.class);
        idleUntil(() -> text(received, R.id.received_evaluation_number_tv).equals("1"));
        assertEquals(1, items(received, R.id.received_evaluation_rv));
    }

    // AGT-7
    @Test
    public void agentRatesItsSupervisor() {
        // The supervisor id is added to the agent record after the put, which links supervisor 7
        // to this agent.
        agent("1").addProperty("supervisorId", "7");
        server.put("supervisor", json("id", "7", "name", "王督导"));
        EvaluationSupervisionActivity choose = open(workbench(), R.id.agent_evaluation_supervision_ll, EvaluationSupervisionActivity.class);
        idleUntil(() -> text(choose, R.id.evaluation_supervision_name_tv).equals("王督导"));
        // No regionalManager record exists after clear(), so the screen shows the no-manager text,
        // and tapping that entry shows it as a toast.
        assertEquals("暂无片区业务经理", text(choose, R.id.evaluation_business_manager_name_tv));
        choose.findViewById(R.id.evaluation_business_manager_tv).performClick();
        assertEquals("暂无片区业务经理", ShadowToast.getTextOfLatestToast());
        EvaluationActivity rate = open(choose, R.id.evaluation_supervision_tv, EvaluationActivity.class);
        // An empty comment is rejected with a toast before any request.
        rate.findViewById(R.id.evaluation_submit_btn).performClick();
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.findViewById(R.id.evaluation_content_edt)).setText("指导及时");
        rate.findViewById(R.id.evaluation_submit_btn).performClick();
        idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = server.records("evaluation").get(0);
        assertEquals("7", saved.get("supervisorId").getAsString());
        // The saved evaluation links supervisor 7 and valuator 5, the agent record's id.
        assertEquals("5", saved.get("valuatorId").getAsString());
    }

    // AGT-8
    @Test
    public void responsibleAreaListsCitiesAndDistricts() {
        agent("1");
        ResponsibleAreaActivity area = open(workbench(), R.id.agent_responsible_area_ll, ResponsibleAreaActivity.class);
        idleUntil(() -> text(area, R.id.responsible_area_number_tv).equals("2"));
        // Two districts of one city: the count is 2 and the list has one row.
        assertEquals(1, items(area, R.id.responsible_area_rv));
    }

    // ---- helpers ----

    /** Logs in an agent user and adds its agent record (id 5) with the review status; the record is returned live. */
    private static JsonObject agent(String status) {
        // ifForbidden "1" with ifPastDue "0" is the pair that opens the workbench in the badge
        // test.
        logIn(json("id", "50", "phone", "13800000050", "name", "代理甲", "identityType", "5", "ifForbidden", "1", "ifPastDue", "0"));
        JsonObject agent = json("id", "5", "userId", "50", "name", "甲代理有限公司", "legalPerson", "张总", "legalPersonId", "110101199001011234",
                "companyPhone", "010-12345678", "companySite", "北京市朝阳区", "city", "北京市 北京市市辖区 朝阳区", "siteExplain", "一号楼",
                "storeIntroduce", "代理简介", "storeImages", "http://img/a.jpg", "businessLicense", "http://img/l.jpg",
                "legalPersonCard", "http://img/f.jpg", "legalPersonCardReverse", "http://img/r.jpg", "payType", "0", "status", status,
                "rightsInterestsId", "4", "beginTime", "2024-01-01 00:00:00", "pastdueTime", "2030-01-01 00:00:00");
        // One city with two districts; the district counts and the district popups all come from
        // this list.
        agent.add("territory", JsonParser.parseString("[{\"cityName\":\"北京市\",\"districts\":[{\"districtName\":\"朝阳区\"},{\"districtName\":\"海淀区\"}]}]"));
        // server.put's return value is handed back, and tests add fields to it after the put.
        return server.put("agent", agent);
    }

    private static AgentActivity workbench() {
        AgentActivity bench = Robolectric.buildActivity(AgentActivity.class).setup().get();
        // The validity text is filled from the agent answer, so its appearance shows the bench has
        // loaded.
        idleUntil(() -> !text(bench, R.id.agent_pastdue_time_tv).isEmpty());
        return bench;
    }

    /** Taps the view and starts the screen it opens, as the system would. */
    public static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        // Idles about half a second, so the new screen's first answers are in before it is
        // returned.
        idle();
        return opened;
    }

    /** Taps the item at the position in the list of the latest popup. */
    public static void pick(int position) {
        item(latestPopup().getContentView().findViewById(R.id.popupwindow_category_rv), position).performClick();
    }

    private static PopupWindow latestPopup() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
    }

    /** The item view at the position, after laying the list out. */
    public static View item(RecyclerView list, int position) {
        // Exactly 480 wide and at most 4000 high, so only rows within that height get holders; a
        // position beyond them returns null, and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int items(Activity screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static JsonObject json(String... fieldValues) {
        JsonObject o = new JsonObject();
        // Arguments are taken in name-value pairs, all values as strings: json("a", "1", "b", "2")
        // gives {"a":"1","b":"2"}; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fieldValues.length; i += 2) {
            o.addProperty(fieldValues[i], fieldValues[i + 1]);
        }
        return o;
    }
}
