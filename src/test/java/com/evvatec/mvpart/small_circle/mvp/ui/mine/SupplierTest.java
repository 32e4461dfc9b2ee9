/*
 * Drives the supplier screens end to end under Robolectric. Each test seeds data through
 * supplier(): a supplier user, its supplier record, two earnings, and two orders of one product.
 * It then opens the workbench, walks into one screen, and checks what that screen shows or what it
 * saves back to the server records. The @Before step empties the supplier, earnings and order
 * collections so that sums from one test do not carry into the next. workbench() waits for the
 * first load before handing the activity back. Opened screens are polled with idleUntil because
 * their data arrives after setup.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine;

import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.item;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.items;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.json;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.open;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.SalesDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.SupplierInformationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.SupplierInformationNextActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ShipmentAccountActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.SupplierActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.SupplierProfitActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.TodayProfitActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.TotalProfitActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The supplier workbench (identityType 8) and the screens it opens. */
public class SupplierTest extends StandInTest {
    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form, so one earning always falls on the day the
     * test runs and counts toward today's profit, whatever the clock says.
     */
    private static final String TODAY = LocalDate.now() + " 08:00:00";

    @Before
    public void clear() {
        // Without this, a later supplier() call would add a second supplier record, so
        // records("supplier").get(0) and the summed earnings would no longer match one test's
        // seed.
        for (String coll : new String[]{"supplier", "supplierEarnings", "order"}) {
            server.records(coll).clear();
        }
    }

    // SUPP-1
    @Test
    public void roleBadgeOpensTheSupplierWorkbenchWithProfitAndShipments() {
        supplier("1");
        // The workbench is reached the way a user reaches it: build the main screen, switch to the
        // mine tab, then tap the role badge.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_fl).performClick();
        idle();
        SupplierActivity bench = open(main, R.id.user_type_bg, SupplierActivity.class);
        // The total is 30 + 100 from the two seeded earnings; waiting on it means the load has
        // finished before the other fields are read.
        idleUntil(() -> text(bench, R.id.tv_total_money).equals("￥ 130"));
        assertEquals("甲供应链公司", text(bench, R.id.tv_supplier_name));
        // Only the earning stamped TODAY counts here, giving 30.
        assertEquals("￥ 30", text(bench, R.id.tv_today_money));
        assertEquals("2", text(bench, R.id.tv_account));
    }

    // SUPP-2
    @Test
    public void supplierResubmitsItsInformation() {
        // Seeds status "3" so the test can see the record's status change to "0" once the form is
        // resubmitted.
        supplier("3");
        SupplierActivity bench = workbench();
        SupplierInformationActivity form = open(bench, R.id.ll_supplier_add_info, SupplierInformationActivity.class);
        // The form prefills from the supplier record, so waiting for the company name means
        // loading is done before any field is edited.
        idleUntil(() -> text(form, R.id.franchisee_information_store_name_edt).equals("甲供应链公司"));
        EditText phone = form.findViewById(R.id.franchisee_information_store_phone_edt);
        // A bare "123" fails the company-phone format check, so tapping next shows a toast and
        // stays on the form; a number like 0571-88886666 passes.
        phone.setText("123");
        form.findViewById(R.id.franchisee_information_next_btn).performClick();
        assertEquals("请填写正确格式公司电话", ShadowToast.getTextOfLatestToast());
        phone.setText("0571-88886666");
        idle();
        // The second page carries the edited fields through to the submit, as the saved storePhone
        // below shows.
        SupplierInformationNextActivity next = open(form, R.id.franchisee_information_next_btn, SupplierInformationNextActivity.class);
        next.findViewById(R.id.agency_information_next_submit_btn).performClick();
        idleUntil(() -> "完善供应商信息成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit goes back to the workbench.
        assertEquals(SupplierActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        JsonObject saved = server.records("supplier").get(0);
        assertEquals("0571-88886666", saved.get("storePhone").getAsString());
        assertEquals("0", saved.get("status").getAsString());
    }

    // SUPP-2
    @Test
    public void resubmittedIntroductionKeepsItsMarkup() {
        supplier("3");
        // The introduction is seeded with HTML entities, so the form shows rendered text while the
        // saved record ends up holding real tags.
        server.records("supplier").get(0).addProperty("storeIntroduce", "&lt;p&gt;供应链&lt;b&gt;优选&lt;/b&gt;&lt;/p&gt;");
        SupplierInformationActivity form = open(workbench(), R.id.ll_supplier_add_info, SupplierInformationActivity.class);
        // The form shows the text with its markup rendered away, 供应链优选; trim allows for
        // surrounding whitespace.
        idleUntil(() -> text(form, R.id.franchisee_information_introduction_edt).trim().equals("供应链优选"));
        SupplierInformationNextActivity next = open(form, R.id.franchisee_information_next_btn, SupplierInformationNextActivity.class);
        next.findViewById(R.id.agency_information_next_submit_btn).performClick();
        idleUntil(() -> "完善供应商信息成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // After the round trip the stored text holds literal <b> tags, so the markup survives even
        // though only plain text was shown.
        assertTrue(server.records("supplier").get(0).get("storeIntroduce").getAsString().contains("<b>"));
    }

    // SUPP-3
    @Test
    public void profitTodayAndTotalAndTheSupplierRights() {
        supplier("1");
        SupplierActivity bench = workbench();
        TodayProfitActivity today = open(bench, R.id.ll_today_profit, TodayProfitActivity.class);
        // Today's profit is the single TODAY earning: ￥30 and one list row.
        idleUntil(() -> text(today, R.id.tv_supplier_today_profit).equals("￥30"));
        assertEquals(1, items(today, R.id.recycle_view));
        // Lets pending work settle before the next screen is opened from the same workbench.
        idle();
        TotalProfitActivity total = open(bench, R.id.ll_total_profit, TotalProfitActivity.class);
        // Total profit adds both earnings, 30 + 100 = 130, over two rows.
        idleUntil(() -> text(total, R.id.tv_supplier_today_profit).equals("￥130"));
        assertEquals("2", text(total, R.id.tv_supplier_today_count));
        assertEquals(2, items(total, R.id.recycle_view));
        idle();
        SupplierProfitActivity rights = open(bench, R.id.ll_supplier_profit, SupplierProfitActivity.class);
        // The rights page is only checked for having loaded its service text.
        idleUntil(() -> text(rights, R.id.tv_service).contains("供应商享受"));
    }

    // SUPP-4
    @Test
    public void shipmentAccountListsProductsShippedAndOpensTheirSalesDetail() {
        supplier("1");
        ShipmentAccountActivity account = open(workbench(), R.id.ll_Shipment_account, ShipmentAccountActivity.class);
        // One product row, since both orders hold product 904; its shipped count is 2 + 1 = 3.
        idleUntil(() -> items(account, R.id.recycle_view) == 1);
        assertEquals("3", text(account, R.id.tv_account_number));
        RecyclerView list = account.findViewById(R.id.recycle_view);
        item(list, 0).findViewById(R.id.ll_view).performClick();
        // Robolectric does not launch started activities on its own, so the captured intent is
        // replayed into a freshly built SalesDetailsActivity.
        Intent details = shadowOf(account).getNextStartedActivity();
        assertEquals(SalesDetailsActivity.class.getName(), details.getComponent().getClassName());
        SalesDetailsActivity sales = Robolectric.buildActivity(SalesDetailsActivity.class, details).setup().get();
        idle();
        assertEquals("3", text(sales, R.id.sales_details_sale_number_tv));
        // Order 952 has give "1" and count 1, so one of the three items is reported as given to
        // members.
        assertEquals("其中1是赠送给会员", text(sales, R.id.sales_details_vip_number_tv));
        // the table: a row per line of the product shipped
        ViewGroup panel = sales.findViewById(R.id.content_container);
        // Two rows, because the seed has two orders, each with one detail line for product 904.
        assertEquals(2, ((ViewGroup) ((ViewGroup) panel.getChildAt(0)).getChildAt(0)).getChildCount());
    }

    // ---- helpers ----

    /** Logs in a supplier user, adds its supplier record (id 4) with the review status, its earnings and a product of it sold three times. */
    private static void supplier(String status) {
        // userId 90 on the supplier record ties it to this login; supplierId 4 on the earnings and
        // the product ties those to the record.
        logIn(json("id", "90", "phone", "13800000090", "name", "供应商", "identityType", "8", "ifForbidden", "1", "ifPastDue", "0",
                "vipIdentityType", "0", "ifVip", "0", "ifShareholder", "0"));
        server.put("supplier", json("id", "4", "userId", "90", "name", "甲供应链公司", "legalPerson", "孙总", "legalPersonId", "330101199001011234",
                "businessHours", "", "deliveryTime", "", "storePhone", "0571-12345678", "city", "浙江省 杭州市 西湖区", "storeSite", "文三路1号",
                "siteExplain", "三楼", "longitude", "120.1", "latitude", "30.2", "storeIntroduce", "供应链", "images", "http://img/c.jpg",
                "businessLicense", "http://img/l.jpg", "legalPersonCard", "http://img/f.jpg", "legalPersonCardReverse", "http://img/r.jpg",
                "status", status));
        server.put("supplierEarnings", json("supplierId", "4", "money", "30", "explain", "商品出货", "createTime", TODAY));
        // This earning is on a fixed past day, so it counts toward the total but never toward
        // today.
        server.put("supplierEarnings", json("supplierId", "4", "money", "100", "explain", "商品出货", "createTime", "2023-03-03 10:00:00"));
        server.put("product", json("id", "904", "type", "0", "name", "供货面膜", "categoryId", "1", "supplierId", "4", "coverImg", "http://img/m.jpg"));
        // Each row is {order id, count, give}: order 951 ships 2 not given and 952 ships 1 with
        // give set, so 3 are shipped and 1 is given.
        for (String[] o : new String[][]{{"951", "2", "0"}, {"952", "1", "1"}}) {
            JsonObject order = json("id", o[0], "userId", "1", "type", "0", "status", "5", "orderNumber", "P" + o[0], "allianceBusinessId", "8",
                    "orderTime", "2024-06-01 10:00:00", "give", o[2]);
            JsonArray details = new JsonArray();
            details.add(json("productId", "904", "productName", "供货面膜", "price", "20", "count", o[1], "value", "5片"));
            order.add("orderDetails", details);
            server.put("order", order);
        }
    }

    private static SupplierActivity workbench() {
        SupplierActivity bench = Robolectric.buildActivity(SupplierActivity.class).setup().get();
        // Both the total and the account field must be non-empty, so callers start only after the
        // first load has filled the workbench.
        idleUntil(() -> !text(bench, R.id.tv_total_money).isEmpty() && !text(bench, R.id.tv_account).isEmpty());
        return bench;
    }
}
