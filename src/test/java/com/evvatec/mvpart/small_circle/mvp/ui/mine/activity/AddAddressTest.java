/*
 * Exercises adding and editing shipping addresses against the shared server. Each test logs in its
 * own user id so its records can be told apart from others. The address form is reached from the
 * list screen or opened directly, and the region and site come from MapActivity: the test picks
 * the first point and hands the result back with returnResult. Saving finishes the form, after
 * which the stored record is read back from the shippingAddress collection. A status of 0 marks
 * the default address and 1 an ordinary one.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.CheckoutTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class AddAddressTest extends CheckoutTestSupport {

    // ADDR-2
    @Test
    public void aNewDefaultAddressWithItsMapPointJoinsTheList() {
        logInUser("95", "");
        server.put("shippingAddress", json("{'id': '96', 'userId': '95', 'consignee': '张三', 'phone': '13800000095', 'city': '北京市-北京市-西城区',"
                + " 'site': '西单北大街2号', 'longitude': '116.37', 'latitude': '39.91', 'status': '0'}"));
        // A controller is kept, not just the activity, so the list can later be taken through a
        // stop and restart to reload.
        ActivityController<AddressListActivity> listScreen = controller(AddressListActivity.class, new Intent());
        RecyclerView list = listScreen.get().findViewById(R.id.address_list_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        listScreen.get().findViewById(R.id.add_address_rl).performClick();
        AddAddressActivity add = open(AddAddressActivity.class, started(listScreen.get(), AddAddressActivity.class));
        assertEquals("新增收货地址", text(add, R.id.title_center_text));
        type(add, R.id.add_address_consignee_edt, "李四");
        type(add, R.id.add_address_phone_edt, "13800000096");

        add.findViewById(R.id.add_address_city_tv).performClick();
        // The intent started for the map is kept because returnResult needs it to route the picked
        // point back to this form.
        Intent pick = started(add, MapActivity.class);
        MapActivity map = open(MapActivity.class, pick);
        RecyclerView points = map.findViewById(R.id.map_address_rv);
        idleUntil(() -> points.getAdapter().getItemCount() > 0);
        row(points, 0).performClick();
        returnResult(add, pick, map);
        // The picked point fills both the region and the site, so neither is typed by hand.
        assertEquals("北京市-北京市-东城区", text(add, R.id.add_address_city_tv));
        assertEquals("北京市东城区东长安街1号", text(add, R.id.add_address_site_edt));
        add.findViewById(R.id.add_address_default_check).performClick();
        add.findViewById(R.id.add_address_save_btn).performClick();
        idleUntil(add::isFinishing);

        JsonObject added = server.records("shippingAddress").stream().filter(a -> a.get("consignee").getAsString().equals("李四")).findFirst().get();
        assertEquals("95", added.get("userId").getAsString());
        // The stored longitude is the map point's, showing that the coordinates travel with the
        // pick.
        assertEquals("116.407", added.get("longitude").getAsString());
        assertEquals("0", added.get("status").getAsString());
        // Making the new address default demotes the old default 96 from 0 to 1.
        assertEquals("1", AddressListTest.status("96"));
        // The list reloads on restart, so it grows to 2 only after this lifecycle pass.
        listScreen.pause().stop().restart().start().resume();
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    // ADDR-2
    @Test
    public void editingLoadsTheAddressAndSavesTheChange() {
        logInUser("97", "");
        server.put("shippingAddress", json("{'id': '98', 'userId': '97', 'consignee': '王五', 'phone': '13800000097', 'city': '北京市-北京市-东城区',"
                + " 'site': '东单1号', 'longitude': '116.42', 'latitude': '39.91', 'status': '1'}"));
        AddressListActivity addresses = open(AddressListActivity.class, new Intent());
        RecyclerView list = addresses.findViewById(R.id.address_list_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.item_address_edit_tv).performClick();
        AddAddressActivity edit = open(AddAddressActivity.class, started(addresses, AddAddressActivity.class));
        assertEquals("编辑收货地址", text(edit, R.id.title_center_text));
        // The edit form fills in asynchronously from address 98, so the name is awaited before the
        // site is checked.
        waitForText(edit, R.id.add_address_consignee_edt, "王五");
        assertEquals("东单1号", text(edit, R.id.add_address_site_edt));

        type(edit, R.id.add_address_site_edt, "东单2号");
        edit.findViewById(R.id.add_address_save_btn).performClick();
        idleUntil(edit::isFinishing);
        JsonObject saved = server.records("shippingAddress").stream().filter(a -> a.get("id").getAsString().equals("98")).findFirst().get();
        assertEquals("东单2号", saved.get("site").getAsString());
        // Only the site changed; the saved longitude and the non-default status 1 are kept from
        // the original record.
        assertEquals("116.42", saved.get("longitude").getAsString());
        assertEquals("1", saved.get("status").getAsString());
    }

    // ADDR-2
    @Test
    public void eachMissingFieldIsAskedForAndNothingIsSaved() {
        logInUser("99", "");
        AddAddressActivity add = open(AddAddressActivity.class, new Intent());
        // Three required inputs are checked in order, but only the first two are text fields; the
        // region is set by the map pick after the loop.
        String[] asked = {"请输入收货人", "请输入手机号", "请选择所在地区"};
        int[] fields = {R.id.add_address_consignee_edt, R.id.add_address_phone_edt};
        for (int i = 0; i < asked.length; i++) {
            add.findViewById(R.id.add_address_save_btn).performClick();
            waitForToast(asked[i]);
            if (i < fields.length) {
                // Filling the field just reported lets the next save attempt reach the next
                // missing input.
                type(add, fields[i], i == 0 ? "赵六" : "13800000099");
            }
        }
        add.findViewById(R.id.add_address_city_tv).performClick();
        Intent pick = started(add, MapActivity.class);
        MapActivity map = open(MapActivity.class, pick);
        RecyclerView points = map.findViewById(R.id.map_address_rv);
        idleUntil(() -> points.getAdapter().getItemCount() > 0);
        row(points, 0).performClick();
        returnResult(add, pick, map);
        // Clearing the site after the pick filled it shows that the detailed address is checked on
        // its own.
        type(add, R.id.add_address_site_edt, "");
        add.findViewById(R.id.add_address_save_btn).performClick();
        waitForToast("请输入详细地址");
        // None of the refused saves created a record for user 99.
        assertTrue(server.records("shippingAddress").stream().noneMatch(a -> a.get("userId").getAsString().equals("99")));
    }

    private static void type(AddAddressActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
