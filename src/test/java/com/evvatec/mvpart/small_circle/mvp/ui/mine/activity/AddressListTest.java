/*
 * Checks the address list reached from the Mine tab. Only the logged-in user's addresses are
 * listed, and the default one is checked. Ticking another address moves the default on the server,
 * and deleting a row removes the record there. status() reads a stored address status by id and is
 * also used by AddAddressTest.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.CheckoutTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.MineFragment2;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AddressListTest extends CheckoutTestSupport {

    // ADDR-1
    @Test
    public void mineOpensTheAddressesWhereOneIsMadeDefaultAndAnotherDeleted() {
        logInUser("91", "");
        server.put("shippingAddress", json("{'id': '92', 'userId': '91', 'consignee': '张三', 'phone': '13800000091', 'city': '北京市-北京市-东城区',"
                + " 'site': '王府井大街1号', 'longitude': '116.41', 'latitude': '39.915', 'status': '0'}"));
        server.put("shippingAddress", json("{'id': '93', 'userId': '91', 'consignee': '张三', 'phone': '13800000091', 'city': '北京市-北京市-西城区',"
                + " 'site': '西单北大街2号', 'longitude': '116.37', 'latitude': '39.91', 'status': '1'}"));
        // An address of another user, which must neither appear in the list nor have its status
        // touched.
        server.put("shippingAddress", json("{'id': '94', 'userId': '99', 'consignee': '别人', 'phone': '13800000099', 'city': '', 'site': '', 'status': '0'}"));
        AddressListActivity addresses = fromMine();
        RecyclerView list = addresses.findViewById(R.id.address_list_rv);
        // Three records are stored, but only two belong to user 91.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The detail line joins the region and the site with no separator.
        assertEquals("北京市-北京市-西城区西单北大街2号", ((TextView) row(list, 1).findViewById(R.id.item_address_details_tv)).getText().toString());
        // Row 0 is address 92, whose status 0 marks it as the default.
        assertTrue(check(list, 0).isChecked());

        check(list, 1).performClick();
        // Ticking row 1 makes 93 the default (0) and turns 92 to 1, so user 91 keeps one default.
        idleUntil(() -> "0".equals(status("93")));
        assertEquals("1", status("92"));
        idleUntil(() -> !check(list, 0).isChecked() && check(list, 1).isChecked());

        row(list, 0).findViewById(R.id.item_address_delete_tv).performClick();
        // Deleting row 0 removes 92, leaving 93 as user 91's one remaining record.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("西单北大街2号", server.records("shippingAddress").stream()
                .filter(a -> a.get("userId").getAsString().equals("91")).findFirst().get().get("site").getAsString());
        // The other user's default stays 0, so the switch touched only user 91's addresses.
        assertEquals("0", status("94"));
    }

    /** The Mine tab's address tile, as a logged-in user taps it. */
    private AddressListActivity fromMine() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.mine_fl).performClick();
        // Drains pending work so MineFragment2 is attached before it is looked up among the
        // fragments.
        idle();
        MineFragment2 mine = (MineFragment2) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment2).findFirst().get();
        mine.getView().findViewById(R.id.mine_address_ll).performClick();
        return open(AddressListActivity.class, started(main, AddressListActivity.class));
    }

    private static CheckBox check(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.item_address_default_check);
    }

    /**
     * Returns the status of the first record with this id, or null when none matches; callers put
     * the literal first in equals, so a null compares as false.
     */
    static String status(String id) {
        for (JsonObject a : server.records("shippingAddress")) {
            if (a.get("id").getAsString().equals(id)) {
                return a.get("status").getAsString();
            }
        }
        return null;
    }
}
