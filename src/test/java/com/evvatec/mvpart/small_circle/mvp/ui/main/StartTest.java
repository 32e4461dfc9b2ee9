/*
 * Starts the app the way the launcher does, walks from the splash ad to MainActivity and its tabs,
 * and checks that recreating MainActivity does not duplicate its tab fragments. The launcher class
 * is looked up through the package manager, and the expected ad count is taken from the seeded
 * guideAd record. Each tab is checked by its selected state and by the fragment shown in
 * activity_main_rl. For the first three tabs, a list must also fill with data. shown picks the
 * added, visible fragment in that container, and both tests use it.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.HomeFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.NearbyStoreFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.VIPFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.MineFragment2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

/** START-1: the launcher shows the splash ad, then the main screen with its five tabs, each loading its data. */
public class StartTest extends StandInTest {

    @Test
    public void launcherShowsTheAdThenTheFiveTabs() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Both location permissions are granted before launch, so the screens run with location
        // access already given.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The banner's ViewPager is taken as its first child, and its adapter holds the ad pages.
        ViewPager ads = (ViewPager) ((ViewGroup) splash.findViewById(R.id.advertisement_banner)).getChildAt(0);
        // The expected page count is the size of the "ad" array in the first guideAd record, so
        // the check follows the seeded data.
        int seeded = server.records("guideAd").get(0).getAsJsonArray("ad").size();
        idleUntil(() -> ads.getAdapter() != null && ads.getAdapter().getCount() == seeded);

        // Skipping the ad must start MainActivity at once; the intent is read without waiting.
        splash.findViewById(R.id.advertisement_jump_over_tv).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        // Four tabs are tapped here; the shopping cart is tapped last, because with no login it
        // opens LoginActivity instead of a tab.
        int[] tabs = {R.id.home_page_fl, R.id.nearby_store_fl, R.id.vip_fl, R.id.mine_fl};
        Class<?>[] screens = {HomeFragment.class, NearbyStoreFragment.class, VIPFragment.class, MineFragment2.class};
        // Only the first three tabs have a list to check, so lists is one shorter than tabs and
        // the i < lists.length guard skips the mine tab.
        int[] lists = {R.id.recommended_product_rv, R.id.nearby_store_rv, R.id.vip_rv};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            assertTrue(main.findViewById(tabs[i]).isSelected());
            assertEquals(screens[i], shown(main).getClass());
            if (i < lists.length) {
                RecyclerView list = shown(main).getView().findViewById(lists[i]);
                idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            }
        }
        // After the loop the mine tab is shown, and with no login its name reads 未登录.
        TextView name = shown(main).getView().findViewById(R.id.mine_user_name_tv);
        assertEquals("未登录", name.getText().toString());

        main.findViewById(R.id.shopping_cart_fl).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** START-1: the main screen is recreated (as on rotation): it still holds one fragment per tab, home shown. */
    @Test
    public void recreatedMainScreenKeepsOneFragmentPerTab() {
        // Built without an intent, then recreated, as on rotation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.recreate();
        idle();
        MainActivity main = controller.get();
        // Only fragments in the activity_main_rl container count as tabs.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.activity_main_rl).collect(Collectors.toList());
        // Five fragments of five distinct classes are required; if the recreate added new tabs on
        // top of the restored ones, the count would be higher.
        assertEquals(5, tabs.size());
        assertEquals(5, tabs.stream().map(Object::getClass).distinct().count());
        assertEquals(HomeFragment.class, shown(main).getClass());
    }

    /**
     * Returns the first fragment that is added, not hidden and in the tab container, or null if
     * there is none.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getId() == R.id.activity_main_rl) {
                return fragment;
            }
        }
        return null;
    }
}
