/*
 * Drives the store workbench and the screens it opens under Robolectric, against records seeded
 * into the server collections. Each test calls store(...) to log in an owner and add store 8,
 * seeds orders, earnings or related stores, then builds the workbench with workbench(). It reaches
 * further screens by tapping views (open, follow) and waits with idleUntil for their asynchronous
 * loads. clear() runs first, so counts and lookups such as records("order").get(0) see only the
 * current test's data. The helpers list, scan and follow find a ViewPager page's RecyclerView,
 * answer the scanner's request, and build whichever activity the previous screen started.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee;

import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.item;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.items;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.json;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.open;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.pick;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgencyInformationNextActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.EvaluationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.FranchiseeInformationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.MembersSoldNumberActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.SalesDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.ShippingStatisticsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.TodayIncomeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.EvaluationAgentActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeCumulativeIncomeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeMainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeOrderProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeOrderServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeProductOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeProductOrderSearchActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeRightsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeServiceOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.SubordinateFranchiseeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.SuperiorFranchiseeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.FranchiseeOrderPayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The franchisee (store) workbench (identityType 2/3/4) and the screens it opens. */
public class FranchiseeMainTest extends StandInTest {
    /**
     * A timestamp on the current date, so an earning created with it counts toward today's income.
     * The other earnings use an earlier date and add only to the cumulative totals.
     */
    private static final String TODAY = LocalDate.now() + " 10:00:00";

    /**
     * Runs before every test. Only the listed collections are emptied; vipType is not among them,
     * and firstVipType depends on it still holding a record.
     */
    @Before
    public void clear() {
        for (String coll : new String[]{"store", "allianceBusinessEarnings", "agent", "supervisor", "evaluation", "order", "vipOrder"}) {
            server.records(coll).clear();
        }
    }

    // FRA-1
    @Test
    public void roleBadgeOpensTheStoreWorkbenchForEachFranchiseGrade() {
        // Each case is identityType, ifForbidden, ifPastDue and the expected toast. With
        // ifForbidden "0" the disabled toast is expected; with "1" and ifPastDue "1" the expired
        // toast is expected. A null toast means the workbench itself must start.
        String[][] cases = {{"2", "0", "0", "您的加盟商已被禁用"}, {"3", "1", "1", "您的加盟商已过期"}, {"4", "1", "0", null}};
        for (String[] c : cases) {
            logIn(json("id", "80", "phone", "13800000080", "name", "店主", "identityType", c[0], "ifForbidden", c[1], "ifPastDue", c[2],
                    "vipIdentityType", "0", "ifVip", "0", "ifShareholder", "0"));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The badge sits on the mine tab, so that tab is opened and the looper idled before
            // the badge is clicked.
            main.findViewById(R.id.mine_fl).performClick();
            idle();
            main.findViewById(R.id.user_type_bg).performClick();
            // Read in every case but checked only when no toast is expected. A null intent there
            // would fail the next assertion with a NullPointerException.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (c[3] != null) {
                assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(FranchiseeMainActivity.class.getName(), next.getComponent().getClassName());
            }
        }
    }

    // FRA-1
    @Test
    public void workbenchShowsIncomeOrderCountersOrTheReviewNotice() {
        // Status "1" is the state in which the counters show; the second half uses "0" for the
        // review notice.
        store("1");
        // The day total of ￥12 counts only this earning, because it carries TODAY. The cumulative
        // ￥62 is 12 plus the 50 from the older earning.
        server.put("allianceBusinessEarnings", json("allianceBusinessId", "8", "money", "12", "createTime", TODAY));
        server.put("allianceBusinessEarnings", json("allianceBusinessId", "8", "money", "50", "createTime", "2020-01-01 10:00:00"));
        // Two goods orders with status 2 give 2 on both the to-ship counter and the
        // cumulative-sales counter.
        order("201", "0", "2", "P201");
        order("202", "0", "2", "P202");
        FranchiseeMainActivity bench = workbench();
        assertEquals("￥12", text(bench, R.id.franchisee_main_day_total_tv));
        assertEquals("￥62", text(bench, R.id.franchisee_main_total_tv));
        assertEquals("2", text(bench, R.id.franchisee_main_dfh_num_tv));
        assertEquals("2", text(bench, R.id.franchisee_main_cumulative_sales_tv));

        // Logs in again and puts store 8 with status "0" without clearing. The fresh workbench is
        // then expected to show the review notice instead of the counters.
        store("0");
        bench = workbench();
        assertEquals("加盟商信息正在审核中...", text(bench, R.id.franchisee_main_no_msg_tv));
        bench.findViewById(R.id.franchisee_main_product_order_tv).performClick();
        // While the store is under review, the product-order entry only toasts and opens nothing.
        assertEquals("资料待审核！", ShadowToast.getTextOfLatestToast());
    }

    // FRA-2
    @Test
    public void rejectedStoreResubmitsItsInformation() {
        // Status "2" with a rejection reason is the case in which the information form is reopened
        // for resubmission.
        store("2").addProperty("reasonRejection", "照片不清晰");
        FranchiseeInformationActivity form = open(workbench(), R.id.franchisee_main_information_ll, FranchiseeInformationActivity.class);
        // Waiting for the store name confirms the form has been filled from the record before any
        // field is edited.
        idleUntil(() -> text(form, R.id.franchisee_information_store_name_edt).equals("一号店"));
        EditText phone = form.findViewById(R.id.franchisee_information_store_phone_edt);
        phone.setText("");
        // An empty phone stops the form at this step with a toast, so no second screen starts.
        form.findViewById(R.id.franchisee_information_next_btn).performClick();
        assertEquals("请填写店铺电话", ShadowToast.getTextOfLatestToast());
        phone.setText("021-66668888");
        AgencyInformationNextActivity next = open(form, R.id.franchisee_information_next_btn, AgencyInformationNextActivity.class);
        next.findViewById(R.id.agency_information_next_submit_btn).performClick();
        idleUntil(() -> "完善加盟商信息成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit returns the owner to the workbench.
        assertEquals(FranchiseeMainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        // clear() left only this test's store records, so index 0 is store 8. Its phone is updated
        // and its status goes back to "0" (under review).
        JsonObject saved = server.records("store").get(0);
        assertEquals("021-66668888", saved.get("storePhone").getAsString());
        assertEquals("0", saved.get("status").getAsString());
    }

    // FRA-3
    @Test
    public void scanningAServiceCodeRedeemsTheTimesEntered() {
        store("1");
        // A service order (type "1") in status "4". servers 5 with one consumption of 1 gives the
        // dialog text 5 total, 1 used, 4 left.
        JsonObject service = order("301", "1", "4", "S301");
        service.addProperty("servers", "5");
        service.add("serveConsumptions", JsonParser.parseString("[{\"consumptionTime\":\"2024-05-01 10:00:00\",\"consumptionNumber\":\"1\"}]"));
        FranchiseeMainActivity bench = workbench();
        // A code that matches no order is refused with a toast.
        scan(bench, R.id.franchisee_main_scan_code_tv, "NOPE");
        idleUntil(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));

        scan(bench, R.id.franchisee_main_scan_code_tv, "S301");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("总共5次，已使用1次，剩余4次", ((TextView) dialog.findViewById(R.id.dialog_service_scan_msg_tv)).getText().toString());
        EditText times = dialog.findViewById(R.id.dialog_service_scan_times_edt);
        // 9 is more than the 4 left, so the dialog refuses the entry and records no consumption.
        times.setText("9");
        dialog.findViewById(R.id.dialog_service_scan_ok_btn).performClick();
        assertEquals("服务次数不足，请重新填写", ShadowToast.getTextOfLatestToast());
        // 2 fits within the 4 left, so the redeem succeeds and a second consumption entry is
        // appended.
        times.setText("2");
        dialog.findViewById(R.id.dialog_service_scan_ok_btn).performClick();
        idleUntil(() -> "扫码验券成功".equals(ShadowToast.getTextOfLatestToast()));
        // service is the record object the tests put, so the appended entry is visible through it;
        // the list grows from 1 to 2.
        assertEquals(2, service.getAsJsonArray("serveConsumptions").size());
    }

    // FRA-4
    @Test
    public void productOrdersToShipAreShippedAndFoundBySearch() {
        store("1");
        // Status 3 marks the second order as already shipped, so page 1 (to ship) lists only order
        // 401, which is in status 2.
        order("401", "0", "2", "P401");
        order("402", "0", "3", "P402");
        FranchiseeProductOrderActivity orders = open(workbench(), R.id.franchisee_main_dfh_rl, FranchiseeProductOrderActivity.class);
        // Page 1 of the orders ViewPager, found through the fragment tag in list().
        RecyclerView toShip = list(orders, 1, R.id.fragment_franchisee_product_order_rv);
        idleUntil(() -> toShip.getAdapter().getItemCount() == 1);
        item(toShip, 0).findViewById(R.id.item_franchisee_product_order_confirm_delivery_tv).performClick();
        idleUntil(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Shipping moves order 401 from status 2 to 3. It is the first record because clear()
        // emptied the collection before it was put.
        assertEquals("3", server.records("order").get(0).get("status").getAsString());
        // After the reload the shipped order has left the to-ship page.
        idleUntil(() -> toShip.getAdapter().getItemCount() == 0);

        FranchiseeProductOrderSearchActivity search = open(orders, R.id.title_right_im, FranchiseeProductOrderSearchActivity.class);
        EditText keyword = search.findViewById(R.id.product_order_search_input_edt);
        // Both orders hold the same product, whose name contains this keyword, so the search finds
        // 2 whatever their status.
        keyword.setText("口红");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> items(search, R.id.fragment_product_order_rv) == 2);
    }

    // FRA-5
    @Test
    public void oneProductOrderIsShownAndShipped() {
        store("1");
        order("501", "0", "2", "P501");
        // The intent is given its class with the application context, because buildActivity uses
        // the intent exactly as passed.
        Intent intent = new Intent().putExtra("orderId", "501").putExtra("modeDistribution", "1");
        FranchiseeOrderProductDetailsActivity details = Robolectric.buildActivity(FranchiseeOrderProductDetailsActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), FranchiseeOrderProductDetailsActivity.class)).setup().get();
        idleUntil(() -> text(details, R.id.franchisee_order_product_details_order_number_tv).contains("P501"));
        // Status 2 shows as waiting to ship. Confirming delivery turns the label to waiting for
        // receipt and the record to status 3.
        assertEquals("待发货", text(details, R.id.franchisee_order_product_details_status_tv));
        details.findViewById(R.id.franchisee_order_product_details_confirm_delivery_tv).performClick();
        idleUntil(() -> text(details, R.id.franchisee_order_product_details_status_tv).equals("待收货"));
        assertEquals("3", server.records("order").get(0).get("status").getAsString());
    }

    // FRA-6
    @Test
    public void serviceOrdersInUseAndOneOrdersUsage() {
        store("1");
        // servers 3 with one consumption of 2 leaves 1 and shows 2 used.
        JsonObject inUse = order("601", "1", "4", "S601");
        inUse.addProperty("servers", "3");
        inUse.addProperty("number", "1");
        inUse.add("serveConsumptions", JsonParser.parseString("[{\"consumptionTime\":\"2024-05-01 10:00:00\",\"consumptionNumber\":\"2\"}]"));
        // Status 5 keeps order 602 off page 1, so the in-use list holds one row.
        order("602", "1", "5", "S602");
        FranchiseeServiceOrderActivity orders = open(workbench(), R.id.franchisee_main_xfz_rl, FranchiseeServiceOrderActivity.class);
        RecyclerView using = list(orders, 1, R.id.fragment_franchisee_service_order_rv);
        idleUntil(() -> using.getAdapter().getItemCount() == 1);
        // Tapping the row starts the details screen; follow checks the intent and builds that
        // screen.
        item(using, 0).performClick();
        FranchiseeOrderServiceDetailsActivity details = follow(orders, FranchiseeOrderServiceDetailsActivity.class);
        idleUntil(() -> text(details, R.id.franchisee_order_service_details_last_num_tv).equals("1次"));
        assertEquals("2次", text(details, R.id.franchisee_order_service_details_used_tv));
    }

    // FRA-6
    /** The store opens a service order in use that has no consumption records yet: none used, all left, no "check more". */
    @Test
    public void serviceOrderWithoutConsumptionRecordsOpens() {
        store("1");
        // No serveConsumptions are added, so the details show 0 used and all 3 left, and
        // check-more is hidden.
        JsonObject unused = order("603", "1", "4", "S603");
        unused.addProperty("servers", "3");
        unused.addProperty("number", "1");
        FranchiseeServiceOrderActivity orders = open(workbench(), R.id.franchisee_main_xfz_rl, FranchiseeServiceOrderActivity.class);
        RecyclerView using = list(orders, 1, R.id.fragment_franchisee_service_order_rv);
        idleUntil(() -> using.getAdapter().getItemCount() == 1);
        item(using, 0).performClick();
        FranchiseeOrderServiceDetailsActivity details = follow(orders, FranchiseeOrderServiceDetailsActivity.class);
        idleUntil(() -> text(details, R.id.franchisee_order_service_details_last_num_tv).equals("3次"));
        assertEquals("0次", text(details, R.id.franchisee_order_service_details_used_tv));
        assertEquals(View.GONE, details.findViewById(R.id.franchisee_order_service_details_check_more_tv).getVisibility());
    }

    // FRA-7
    @Test
    public void storeIncomeTodayAndCumulativeBySubStore() {
        store("1");
        // Store 9's invitaCode M8 equals store 8's myCode; that link is what puts it under store
        // 8.
        server.put("store", json("id", "9", "name", "下级店", "invitaCode", "M8"));
        // Today's total is this ￥6 only. The cumulative total is 6 + 40 = ￥46 across 2 rows.
        server.put("allianceBusinessEarnings", json("allianceBusinessId", "8", "money", "6", "explain", "门店消费", "createTime", TODAY));
        // allianceBusinessEarningsId ties this earning to sub-store 9, which the store filter
        // below picks out.
        server.put("allianceBusinessEarnings", json("allianceBusinessId", "8", "money", "40", "explain", "下级消费", "allianceBusinessEarningsId", "9",
                "createTime", "2021-01-01 10:00:00"));
        FranchiseeMainActivity bench = workbench();
        TodayIncomeActivity today = open(bench, R.id.franchisee_main_today_income_rl, TodayIncomeActivity.class);
        idleUntil(() -> text(today, R.id.today_income_day_total_tv).equals("￥6"));
        FranchiseeCumulativeIncomeActivity total = open(bench, R.id.franchisee_main_cumulative_income_rl, FranchiseeCumulativeIncomeActivity.class);
        idleUntil(() -> text(total, R.id.franchisee_cumulative_income_total_tv).equals("￥46"));
        assertEquals(2, items(total, R.id.franchisee_cumulative_income_rv));
        ((android.widget.CheckBox) total.findViewById(R.id.franchisee_cumulative_income_franchise_store_check)).setChecked(true);
        // Picks the first option offered after the franchise-store check is ticked. The total then
        // narrows to the ￥40 earning linked to store 9.
        pick(0);
        idleUntil(() -> text(total, R.id.franchisee_cumulative_income_total_tv).equals("￥40"));
    }

    // FRA-8
    @Test
    public void salesStatisticsPerProductAndMembersSoldPerVipType() {
        store("1");
        // Orders 801 and 802 are for the same product 1, so statistics show one row with 2 sold.
        // give "1" on order 801 gives the "1 given to members" line.
        JsonObject sold = order("801", "0", "5", "P801");
        sold.addProperty("give", "1");
        order("802", "0", "4", "P802");
        // A paid VIP order for store 8 of an existing VIP type; the members list is expected to
        // show this one entry.
        server.put("vipOrder", json("userId", "1", "allianceBusinessId", "8", "vipTypeId", firstVipType(), "price", "399", "payStatus", "1",
                "createTime", TODAY));
        FranchiseeMainActivity bench = workbench();
        ShippingStatisticsActivity stats = open(bench, R.id.franchisee_main_cumulative_sales_ll, ShippingStatisticsActivity.class);
        idleUntil(() -> text(stats, R.id.shipping_statistics_cumulative_sales_tv).equals("2"));
        assertEquals(1, items(stats, R.id.shipping_statistics_rv));
        item(stats.findViewById(R.id.shipping_statistics_rv), 0).performClick();
        SalesDetailsActivity details = follow(stats, SalesDetailsActivity.class);
        idleUntil(() -> text(details, R.id.sales_details_sale_number_tv).equals("2"));
        assertEquals("其中1是赠送给会员", text(details, R.id.sales_details_vip_number_tv));

        MembersSoldNumberActivity members = open(bench, R.id.franchisee_main_members_sold_number_ll, MembersSoldNumberActivity.class);
        // list() dereferences the fragment it finds, so the test waits until the pager has created
        // its fragments.
        idleUntil(() -> members.getSupportFragmentManager().getFragments().size() > 0);
        // the member list asks for page 0: the first page
        idleUntil(() -> list(members, 0, R.id.members_sold_number_rv).getAdapter().getItemCount() == 1);
    }

    // FRA-9
    @Test
    public void subordinateStoresAndTheSuperiorStore() {
        store("1");
        // Store 1's myCode M1 equals store 8's invitaCode, making it the superior store. Store 9's
        // invitaCode M8 makes it the single subordinate.
        server.put("store", json("id", "1", "name", "上级店", "myCode", "M1"));
        server.put("store", json("id", "9", "name", "下级店", "invitaCode", "M8", "city", "朝阳区", "pastdueTime", "2030-01-01 00:00:00"));
        SubordinateFranchiseeActivity below = open(workbench(), R.id.franchisee_main_subordinate_franchisee_ll, SubordinateFranchiseeActivity.class);
        idleUntil(() -> items(below, R.id.subordinate_franchisee_rv) == 1);
        SuperiorFranchiseeActivity above = open(below, R.id.title_right_text, SuperiorFranchiseeActivity.class);
        idleUntil(() -> text(above, R.id.superior_franchisee_name_tv).equals("上级店"));
    }

    // FRA-10
    @Test
    public void storeRightsShowThePriceAndRenewalOpensThePayment() {
        store("1");
        FranchiseeRightsActivity rights = open(workbench(), R.id.franchisee_main_franchisee_rights_ll, FranchiseeRightsActivity.class);
        // Waits for the initial fee to load before the buy button is tapped.
        idleUntil(() -> text(rights, R.id.franchisee_rights_initial_fee_tv).equals("19800"));
        rights.findViewById(R.id.franchisee_rights_buy_now_tv).performClick();
        // peek leaves the started intent in place, so getNextStartedActivity on the next line can
        // still take it.
        idleUntil(() -> shadowOf(rights).peekNextStartedActivity() != null);
        Intent pay = shadowOf(rights).getNextStartedActivity();
        assertEquals(FranchiseeOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // Buying creates an order, and its sign must reach the payment screen as an extra; index 0
        // is that order because clear() emptied the collection.
        assertEquals(server.records("order").get(0).get("sign").getAsString(), pay.getStringExtra("sign"));
    }

    // FRA-11
    @Test
    public void storeRatesItsAgentAndSeesPastRatings() {
        JsonObject store = store("1");
        // agentId "5" ties the store to the agent seeded next, whose name heads the evaluation
        // screen.
        store.addProperty("agentId", "5");
        server.put("agent", json("id", "5", "name", "甲代理"));
        // One earlier rating by store 8 (valuatorId "8"), so the past-ratings list starts with one
        // row.
        server.put("evaluation", json("valuatorId", "8", "evaluatorStatus", "0", "type", "0", "name", "甲代理", "evaluationContent", "很好",
                "serviceTime", TODAY, "agentId", "5"));
        EvaluationAgentActivity choose = open(workbench(), R.id.franchisee_main_evaluation_agent_ll, EvaluationAgentActivity.class);
        idleUntil(() -> text(choose, R.id.evaluation_agent_agent_name_tv).equals("甲代理"));
        assertEquals(1, items(choose, R.id.evaluation_agent_rv));
        choose.findViewById(R.id.evaluation_supervision_tv).performClick();
        // clear() emptied supervisor, so asking to rate the supervision only toasts that there is
        // none.
        assertEquals("暂无督导", ShadowToast.getTextOfLatestToast());
        EvaluationActivity rate = open(choose, R.id.evaluation_agent_tv, EvaluationActivity.class);
        ((EditText) rate.findViewById(R.id.evaluation_content_edt)).setText("响应快");
        rate.findViewById(R.id.evaluation_submit_btn).performClick();
        idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting adds a second evaluation next to the seeded one.
        assertEquals(2, server.records("evaluation").size());
    }

    // ---- helpers ----

    /** Logs in a store owner and adds the store (id 8, myCode M8) with the review status; the record is returned live. */
    private static JsonObject store(String status) {
        // identityType "2", ifForbidden "1" and ifPastDue "0" are the values FRA-1 expects to let
        // the owner into the workbench.
        logIn(json("id", "80", "phone", "13800000080", "name", "店主", "identityType", "2", "ifForbidden", "1", "ifPastDue", "0"));
        // userId "80" matches the logged-in owner. myCode M8 and invitaCode M1 are the codes the
        // subordinate and superior tests match against.
        return server.put("store", json("id", "8", "userId", "80", "name", "一号店", "legalPerson", "李店长", "legalPersonId", "110101199001011111",
                "businessHours", "09:00-21:00", "deliveryTime", "10:00-20:00", "storePhone", "021-12345678", "city", "上海市 上海市 黄浦区",
                "storeSite", "人民路8号", "siteExplain", "一楼", "longitude", "121.4", "latitude", "31.2", "storeIntroduce", "美妆门店",
                "storeImages", "http://img/s.jpg", "businessLicense", "http://img/l.jpg", "legalPersonCard", "http://img/f.jpg",
                "legalPersonCardReverse", "http://img/r.jpg", "payType", "0", "status", status, "myCode", "M8", "invitaCode", "M1",
                "gradeId", "2", "rightsInterestsId", "2", "beginTime", "2024-01-01 00:00:00", "pastdueTime", "2030-01-01 00:00:00"));
    }

    /** Adds an order of the store (type 0 goods / 1 service) for one unit of product 1. */
    private static JsonObject order(String id, String type, String status, String number) {
        // allianceBusinessId "8" ties the order to the seeded store, and modeDistribution "1" is
        // the same value FRA-5 passes as an extra.
        JsonObject order = json("id", id, "userId", "1", "type", type, "status", status, "orderNumber", number, "modeDistribution", "1",
                "allianceBusinessId", "8", "allianceBusinessName", "一号店", "orderTime", "2024-05-01 10:00:00", "orderTotalprice", "99.00",
                "realityMoney", "99.00", "couponMoney", "0", "freight", "0", "consignee", "王五", "phone", "13900000000", "site", "人民路9号");
        // A single detail line, so every order counts as one unit of product 1 in the sales
        // statistics.
        JsonArray details = new JsonArray();
        details.add(json("productId", "1", "skuId", "1", "productName", "丝绒口红", "image", "http://img/p.jpg", "price", "99.00", "count", "1", "value", "红色"));
        order.add("orderDetails", details);
        return server.put("order", order);
    }

    /**
     * Returns the id of the first VIP type; it throws IndexOutOfBoundsException when vipType is
     * empty, since clear() does not seed it.
     */
    private static String firstVipType() {
        return server.records("vipType").get(0).get("id").getAsString();
    }

    private static FranchiseeMainActivity workbench() {
        FranchiseeMainActivity bench = Robolectric.buildActivity(FranchiseeMainActivity.class).setup().get();
        // A non-empty rights text is taken as the sign that the workbench has finished its
        // asynchronous loads.
        idleUntil(() -> !text(bench, R.id.franchisee_main_franchisee_rights_tv).isEmpty());
        return bench;
    }

    /** Taps the scan button and answers the scanner's request with the code read. */
    private static void scan(Activity screen, int buttonId, String code) {
        screen.findViewById(buttonId).performClick();
        // Takes the scanner request the click started, which also removes it from the queue, so
        // each scan call must follow its own click.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Feeds the result back as RESULT_OK with the code under codedContent, which the
        // workbench's result handling reads.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
    }

    /** The list of the page at the position of a screen's ViewPager of fragments. */
    private static RecyclerView list(androidx.fragment.app.FragmentActivity screen, int page, int listId) {
        // Idles first so the pager has attached its fragments before they are searched.
        idle();
        Fragment fragment = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // FragmentPagerAdapter tags its fragments with a name ending in ":" plus the position.
            // String.valueOf turns a null tag into "null" so the test cannot throw here, and the
            // last match wins.
            if (String.valueOf(f.getTag()).endsWith(":" + page)) {
                fragment = f;
            }
        }
        // When no fragment matched, fragment stays null and this line throws.
        return fragment.getView().findViewById(listId);
    }

    /**
     * Asserts that the screen started next is the expected one, builds it from that very intent so
     * its extras arrive, and idles once.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return opened;
    }
}
