/*
 * Checks the role badge on the Mine tab and the workbench screens it opens for each role. clear
 * empties the role, agent, store, earnings and evaluation collections before every test, so only
 * each test's own rows count. role logs in user "60" with a given identityType and stores that
 * user's record in the role's collection under an id. Agents, stores, earnings and evaluations
 * then link to that id through supervisorId or regionalManagerId. workbench opens
 * SupervisionMainActivity with a "type" extra and waits until its total shows. The imported open
 * taps a tile and builds the screen it starts. loaded reads the HTML given to the rights page's
 * WebView.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision;

import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.items;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.json;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.open;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.pick;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgentCumulativeIncomeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.NewFranchiseeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.ReceivedEvaluationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.TodayIncomeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.VipCollectionQrcodeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity.ManageAgentActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity.ManageFranchiseeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity.NewRoleMainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity.SupervisionMainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity.SupervisoryInterestActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The workbench of the supervisor, regional manager, cross-industry partner and other roles, and the screens it opens. */
public class SupervisionMainTest extends StandInTest {
    /**
     * Today's date with a fixed time, so rows stamped with it count as today's; the rows with
     * fixed past dates never do.
     */
    private static final String TODAY = LocalDate.now() + " 11:00:00";

    @Before
    public void clear() {
        for (String coll : new String[]{"supervisor", "regionalManager", "otherRole", "newRole", "different", "agent", "store",
                "supervisorEarnings", "regionalManagerEarnings", "differentEarnings", "evaluation"}) {
            server.records(coll).clear();
        }
    }

    // SUP-1
    @Test
    public void roleBadgeOpensTheWorkbenchOfEachRole() {
        // Each case is {identityType, ifForbidden, expected}. When ifForbidden is "1", expected is
        // the "type" extra of the started screen; when it is "0", expected is the toast. For
        // example, {"10","1"} opens SupervisionMainActivity with "differentEarnings", while
        // {"100","0"} shows a toast naming otherRoleName "合伙人".
        String[][] cases = {{"6", "1", "supervisor"}, {"7", "1", "regionalManager"}, {"10", "1", "differentEarnings"}, {"100", "1", "otherRole"},
                {"21", "1", "newRole"}, {"23", "1", "newRole"}, {"6", "0", "您的督导已被禁用"}, {"100", "0", "您的合伙人已被禁用"}};
        for (String[] c : cases) {
            // Each case logs in again, replacing the previous account before a fresh MainActivity
            // is built.
            logIn(json("id", "60", "phone", "13800000060", "name", "角色甲", "identityType", c[0], "otherRoleName", "合伙人", "ifForbidden", c[1],
                    "ifPastDue", "0", "vipIdentityType", "0", "ifVip", "0", "ifShareholder", "0"));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.mine_fl).performClick();
            idle();
            main.findViewById(R.id.user_type_bg).performClick();
            // The started intent is read for every case but is checked only in the enabled branch.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (c[1].equals("0")) {
                assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            } else {
                // Only identityType "23" opens NewRoleMainActivity; "21" still goes to
                // SupervisionMainActivity with type "newRole".
                Class<?> screen = c[0].equals("23") ? NewRoleMainActivity.class : SupervisionMainActivity.class;
                assertEquals(screen.getName(), next.getComponent().getClassName());
                assertEquals(c[2], next.getStringExtra("type"));
            }
        }
    }

    // SUP-1
    @Test
    public void workbenchShowsIncomeManagedAgentsAndStoresAndNewRoleLevels() {
        // Supervisor id "3" is what the agent, store and earnings rows below point to through
        // supervisorId.
        role("6", "supervisor", "3");
        server.put("agent", json("id", "5", "supervisorId", "3", "name", "甲代理"));
        server.put("store", json("id", "8", "supervisorId", "3", "agentId", "5", "name", "一号店", "city", "朝阳区", "createTime", TODAY));
        server.put("supervisorEarnings", json("supervisorId", "3", "money", "15", "createTime", TODAY));
        SupervisionMainActivity bench = workbench("supervisor");
        // The single earnings row of 15, stamped today, is the day's whole total.
        assertEquals("¥15", text(bench, R.id.supervision_main_day_total_tv));
        // The one agent and the one store under supervisor 3 make each of these two counts read 1.
        assertEquals("1(家)", text(bench, R.id.supervision_main_manage_number_tv));
        assertEquals("1(家)", text(bench, R.id.supervision_main_total_alliance_business_tv));

        // role returns the stored record, so renaming it here changes what the new-role screen
        // shows as its name.
        role("23", "newRole", "4").addProperty("name", "新角色甲");
        // Invitation chain: user 60's code N60 is referred by user 61, whose code N61 is referred
        // by user 62. The result is one person at level 1, one at level 2 and none at level 3.
        server.put("user", json("id", "61", "referrerInvitaCode", "N60", "invitaCode", "N61"));
        server.put("user", json("id", "62", "referrerInvitaCode", "N61"));
        NewRoleMainActivity newRole = Robolectric.buildActivity(NewRoleMainActivity.class,
                new Intent().putExtra("type", "newRole")).setup().get();
        idleUntil(() -> text(newRole, R.id.supervision_main_name_tv).equals("新角色甲"));
        assertEquals("1(人)", text(newRole, R.id.new_role_level1_tv));
        assertEquals("1(人)", text(newRole, R.id.new_role_level2_tv));
        assertEquals("0(人)", text(newRole, R.id.new_role_level3_tv));
    }

    // SUP-2
    @Test
    public void regionalManagerIncomeTodayAndCumulativeByAgent() {
        role("7", "regionalManager", "2");
        server.put("agent", json("id", "5", "regionalManagerId", "2", "name", "甲代理"));
        server.put("agent", json("id", "6", "regionalManagerId", "2", "name", "乙代理"));
        server.put("regionalManagerEarnings", json("regionalManagerId", "2", "agentId", "5", "money", "9", "createTime", TODAY));
        // This row has a past date, so today's income is only 9, while the cumulative total is 9 +
        // 21 = 30.
        server.put("regionalManagerEarnings", json("regionalManagerId", "2", "agentId", "6", "money", "21", "createTime", "2022-02-02 10:00:00"));
        SupervisionMainActivity bench = workbench("regionalManager");
        TodayIncomeActivity today = open(bench, R.id.supervision_main_day_total_rl, TodayIncomeActivity.class);
        idleUntil(() -> text(today, R.id.today_income_day_total_tv).equals("￥9"));
        AgentCumulativeIncomeActivity total = open(bench, R.id.supervision_main_total_rl, AgentCumulativeIncomeActivity.class);
        idleUntil(() -> text(total, R.id.agent_cumulative_income_total_tv).equals("￥30"));
        ((CheckBox) total.findViewById(R.id.agent_cumulative_income_agent_check)).setChecked(true);
        // Once the agent filter is ticked, pick(1) chooses the option whose only earnings are 21,
        // so the total drops from 30 to 21 and the list to one row.
        pick(1);
        idleUntil(() -> text(total, R.id.agent_cumulative_income_total_tv).equals("￥21"));
        assertEquals(1, items(total, R.id.agent_cumulative_income_rv));
    }

    // SUP-3
    @Test
    public void managedAgentsAndTheirStoresByCity() {
        role("6", "supervisor", "3");
        server.put("agent", json("id", "5", "supervisorId", "3", "name", "甲代理"));
        // This agent belongs to supervisor 9, so it is left out and the managed-agent count is 1.
        server.put("agent", json("id", "6", "supervisorId", "9", "name", "别人的代理"));
        server.put("store", json("id", "8", "supervisorId", "3", "agentId", "5", "name", "一号店", "city", "朝阳区", "agentName", "甲代理",
                "pastdueTime", "2030-01-01 00:00:00"));
        server.put("store", json("id", "9", "supervisorId", "3", "agentId", "5", "name", "二号店", "city", "海淀区", "agentName", "甲代理",
                "pastdueTime", "2030-01-01 00:00:00"));
        SupervisionMainActivity bench = workbench("supervisor");
        ManageAgentActivity agents = open(bench, R.id.supervision_main_manage_number_ll, ManageAgentActivity.class);
        idleUntil(() -> text(agents, R.id.manage_agent_number_tv).equals("1"));
        assertEquals(1, items(agents, R.id.manage_agent_rv));
        ManageFranchiseeActivity stores = open(bench, R.id.supervision_main_total_alliance_business_ll, ManageFranchiseeActivity.class);
        // Both stores of supervisor 3 show before the city filter; picking one city leaves one.
        idleUntil(() -> text(stores, R.id.franchisees_number_tv).equals("2"));
        ((CheckBox) stores.findViewById(R.id.manage_franchisee_area_check)).setChecked(true);
        pick(1);
        idleUntil(() -> text(stores, R.id.franchisees_number_tv).equals("1"));
        assertEquals(1, items(stores, R.id.franchisees_number_rv));
    }

    // SUP-4
    @Test
    public void storesAddedTodayAndEvaluationsReceived() {
        role("6", "supervisor", "3");
        // Only this store is stamped today, so the new-store count is 1, while the 2020 store is
        // ignored.
        server.put("store", json("supervisorId", "3", "name", "新店", "userName", "赵六", "city", "朝阳区", "createTime", TODAY));
        server.put("store", json("supervisorId", "3", "name", "老店", "userName", "钱七", "city", "朝阳区", "createTime", "2020-01-01 10:00:00"));
        server.put("evaluation", json("supervisorId", "3", "evaluationContent", "负责", "serviceTime", TODAY));
        SupervisionMainActivity bench = workbench("supervisor");
        NewFranchiseeActivity added = open(bench, R.id.supervision_main_day_alliance_business_ll, NewFranchiseeActivity.class);
        idleUntil(() -> text(added, R.id.new_franchisee_number_tv).equals("1"));
        ReceivedEvaluationActivity received = open(bench, R.id.supervision_main_evaluate_number_ll, ReceivedEvaluationActivity.class);
        idleUntil(() -> text(received, R.id.received_evaluation_number_tv).equals("1"));
        assertEquals(1, items(received, R.id.received_evaluation_rv));
    }

    // SUP-5
    @Test
    public void roleRightsOfTheSupervisorAndTheRegionalManager() {
        role("6", "supervisor", "3");
        SupervisoryInterestActivity rights = open(workbench("supervisor"), R.id.supervision_main_supervisory_interest_ll, SupervisoryInterestActivity.class);
        // The rights text arrives as HTML loaded into the WebView, so the wait polls its content
        // for the supervisor's wording.
        idleUntil(() -> loaded(rights).contains("督导经理享受"));
        // Logging in as the regional manager must switch the rights page to that role's different
        // wording.
        role("7", "regionalManager", "2");
        SupervisoryInterestActivity manager = open(workbench("regionalManager"), R.id.supervision_main_supervisory_interest_ll, SupervisoryInterestActivity.class);
        idleUntil(() -> loaded(manager).contains("片区业务经理享受"));
    }

    // SUP-6
    @Test
    public void partnerSeesAndSharesItsVipCollectionQrCode() {
        // identityType "10" matches the "differentEarnings" workbench type from the case table
        // above; the qrCode field is stored on the partner's record.
        role("10", "different", "7").addProperty("qrCode", "http://img/qr-7.png");
        VipCollectionQrcodeActivity qr = open(workbench("differentEarnings"), R.id.supervision_main_code_ll, VipCollectionQrcodeActivity.class);
        qr.findViewById(R.id.qr_share).performClick();
        // Sharing shows a dialog rather than starting a screen, so the wait is on the latest
        // dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers ----

    /** Logs in a user of the role (identityType) and adds its record in the role's collection; the record is returned live. */
    private static JsonObject role(String identityType, String coll, String id) {
        // ifForbidden is always "1" here, so every role's screens can open; invitaCode "N60" heads
        // the invitation chain used for new-role levels.
        logIn(json("id", "60", "phone", "13800000060", "name", "角色甲", "identityType", identityType, "otherRoleName", "合伙人",
                "ifForbidden", "1", "ifPastDue", "0", "invitaCode", "N60"));
        return server.put(coll, json("id", id, "userId", "60", "name", "角色甲", "phone", "13800000060", "levelOne", "", "levelTwo", "", "levelThree", ""));
    }

    private static SupervisionMainActivity workbench(String type) {
        SupervisionMainActivity bench = Robolectric.buildActivity(SupervisionMainActivity.class, new Intent().putExtra("type", type)).setup().get();
        // An empty total means the workbench has not loaded yet; every caller gets a screen that
        // has.
        idleUntil(() -> !text(bench, R.id.supervision_main_total_tv).isEmpty());
        return bench;
    }

    private static String loaded(SupervisoryInterestActivity screen) {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) screen.findViewById(R.id.supervisory_interest_content_web))
                .getLastLoadDataWithBaseURL();
        // This returns "" until something is loaded, so the contains checks in idleUntil can keep
        // polling without a null.
        return data == null ? "" : data.data;
    }
}
