/*
 * Tests the profile screen and its editor with a logged-in user built by profile(). The first test
 * shows the profile, edits it with a scanned referrer code, and checks that the server record and
 * the returned screen both carry the edits. The second test covers the address length limit and a
 * scan that is ignored. The third test feeds a cropped picture through the picker's result
 * callback and checks that the upload becomes the avatar. The gallery's double-tap guard is a
 * static shared by all tests, so it is reset around each test.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

public class PersonalInformationTest extends AccountTestSupport {

    /** The gallery ignores a tap within 0.6 s of the last one, whichever test made it: each test starts and ends without one. */
    @Before
    @After
    public void forgetGalleryTaps() throws ReflectiveOperationException {
        // lastClickTime is a static field, which is why setLong takes null as its target.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    // PROF-2
    @Test
    public void theProfileIsShownEditedAndSaved() {
        logIn(profile());
        // Kept as a controller, not opened through a helper, so the test can stop this screen
        // during editing and bring it back afterwards.
        ActivityController<PersonalInformationActivity> shown = controller(PersonalInformationActivity.class,
                new Intent().putExtra("id", "81"));
        PersonalInformationActivity info = shown.get();
        assertEquals("小美", text(info, R.id.personal_information_nickname_tv));
        // profile() stores sex as '2', and the screen shows a label rather than the code.
        assertEquals("女", text(info, R.id.personal_information_sex_tv));
        assertEquals("1995-06-01", text(info, R.id.personal_information_birthday_tv));
        assertEquals("广东省深圳市南山区", text(info, R.id.personal_information_area_tv));

        tap(info, R.id.title_right_text);
        ProfileEditingActivity editing = follow(info, ProfileEditingActivity.class);
        // Pauses and stops the profile screen, as Android does when the editor covers it, so the
        // later restart goes the same way as coming back from the editor.
        shown.pause().stop();
        type(editing, R.id.profile_editing_nickname_edt, "小美美");
        type(editing, R.id.profile_editing_address_edt, "科技园2号");
        tap(editing, R.id.profile_sys);
        Intent scan = shadowOf(editing).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Hands the scanner's result straight to the editor instead of running the scanner. The
        // scanned text ends in '778899', and that tail is what the field shows.
        shadowOf(editing).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "https://share.example/invite/778899"));
        assertEquals("778899", text(editing, R.id.profile_editing_recomment_edt));
        tap(editing, R.id.title_right_text);
        // saved is the server's record itself. The wait re-reads its name, so it passes once the
        // save request has changed that object.
        JsonObject saved = userWithPhone("13900000081");
        idleUntil(() -> saved.get("name").getAsString().equals("小美美"));

        shown.restart().resume();
        idleUntil(() -> text(info, R.id.personal_information_nickname_tv).equals("小美美"));
        assertEquals("科技园2号", text(info, R.id.personal_information_address_tv));
        assertEquals("778899", text(info, R.id.personal_information_recomment_tv));
        // Fields the editor did not touch keep their values, both on screen and in the logged-in
        // user's stored info.
        assertEquals("女", text(info, R.id.personal_information_sex_tv));
        assertEquals("1995-06-01", LoginUserInfoUtil.getLoginUserInfoBean().getBirthday());
    }

    // PROF-2
    @Test
    public void aLongAddressIsCutAndAShortScanIsIgnored() {
        logIn(profile());
        ProfileEditingActivity editing = open(ProfileEditingActivity.class, new Intent());
        // Five copies of a seven-character segment make 35 characters. The field keeps the first
        // 30 and shows the limit toast.
        type(editing, R.id.profile_editing_address_edt, "科技园一路一号科技园一路一号科技园一路一号科技园一路一号科技园一路一号");
        assertEquals(30, text(editing, R.id.profile_editing_address_edt).length());
        assertEquals("地址详情限制30字", ShadowToast.getTextOfLatestToast());

        tap(editing, R.id.profile_sys);
        // A scanned text of five bare digits, not a link, leaves the referrer field empty.
        shadowOf(editing).receiveResult(shadowOf(editing).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "12345"));
        assertEquals("", text(editing, R.id.profile_editing_recomment_edt));
    }

    // PROF-2
    /** The user picks a photo for the avatar, crops it and saves: the cropped picture is uploaded and becomes the avatar. */
    @Test
    public void aCroppedAvatarIsUploadedAndSaved() throws Exception {
        logIn(profile());
        ProfileEditingActivity editing = open(ProfileEditingActivity.class, new Intent());
        // each test's clock starts at 0.1 s: let it pass 0.6 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tap opens the picture picker. The test skips the picker's screens and passes the
        // picked item to the picker's registered result callback.
        tap(editing, R.id.profile_editing_avatar_iv);
        File photo = File.createTempFile("photo", ".jpg");
        File cropped = File.createTempFile("CROP_", ".jpg");
        // Only the cropped file gets bytes, three of them, so an upload of it is not empty. The
        // original photo stays empty.
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        // Marked as cut and given a cut path, so the cropped file, not the photo, is the one
        // expected to be uploaded.
        picked.setCut(true);
        picked.setCutPath(cropped.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // Waits until the server has an upload record and the progress dialog has closed, so the
        // avatar URL is set before saving.
        idleUntil(() -> !server.records("upload").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());

        tap(editing, R.id.title_right_text);
        JsonObject saved = userWithPhone("13900000081");
        idleUntil(() -> saved.has("avatar"));
        // The saved avatar is the server's URL for the upload: server.baseUrl() followed by
        // 'upload/'.
        assertTrue(saved.get("avatar").getAsString().startsWith(server.baseUrl() + "upload/"));
    }

    /**
     * User 81 with name, sex, birthday, area and detailed address set, so every profile row the
     * tests check has a value.
     */
    private static JsonObject profile() {
        JsonObject user = user("81", "13900000081", "abc123");
        user.addProperty("name", "小美");
        user.addProperty("sex", "2");
        user.addProperty("birthday", "1995-06-01");
        user.addProperty("area", "广东省深圳市南山区");
        user.addProperty("detailedAddress", "科技园1号");
        user.addProperty("referrerInvitaCode", "");
        return user;
    }
}
