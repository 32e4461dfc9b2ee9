/*
 * Drives the whole image-post publishing flow end to end: from the Discover tab's "+" popup into
 * AddImageActivity, through picking a photo, three submit attempts and the final upload. Each
 * submit shows which check the form applies next: category first, then content. The test ends by
 * reading the newest "material" record the server received. Waits use the base class's idleUntil,
 * because loading, uploading and submitting all finish on later main-looper turns.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** FIND-4: publishing an image post from the Discover tab's "+": pictures, title, category and text. */
public class AddImageTest extends StandInTest {

    // FIND-4
    @Test
    public void publishImagePostUploadsPicturesAndSubmitsForReview() throws Exception {
        // The id "96" logged in here is the adminId the saved post is expected to carry at the
        // end.
        ImageDetailsTest.logInAs("96");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click on shopping_cart_fl brings up the screen whose iv_find_add button opens the
        // publishing popup.
        main.findViewById(R.id.shopping_cart_fl).performClick();
        main.findViewById(R.id.iv_find_add).performClick();
        // The popup is read from the application shadow rather than the activity's views, since a
        // PopupWindow is not in the activity's view tree.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.buttonAddImage).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddImageActivity.class.getName(), next.getComponent().getClassName());

        AddImageActivity add = Robolectric.buildActivity(AddImageActivity.class, next).setup().get();
        RecyclerView pictures = add.findViewById(R.id.recycle_view);
        // Before any pick the picture list holds exactly one cell, the "+" cell.
        idleUntil(() -> pictures.getChildCount() == 1);
        // The "+" cell opens the gallery; the user picks one photo there.
        pictures.getChildAt(0).findViewById(R.id.select_picture_iv).performClick();
        // A real temp file with a few bytes gives the later upload a readable file. Its path is
        // set as both path and compress path, so either one the page reads points at it.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // Calling the selector config's result listener directly hands the page the picked list,
        // as the gallery would on return.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // One picked photo plus the "+" cell makes two adapter items.
        idleUntil(() -> pictures.getAdapter().getItemCount() == 2);

        ((EditText) add.findViewById(R.id.et_title)).setText("我的护肤心得");
        // With a title but no category, the first submit stops at the category check and nothing
        // is sent.
        add.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择栏目", ShadowToast.getTextOfLatestToast());
        idle();
        add.findViewById(R.id.itemFl).performClick();
        ViewGroup content = add.findViewById(android.R.id.content);
        // The category picker is attached as a second child of the content root, after the
        // activity's own layout.
        idleUntil(() -> content.getChildCount() == 2);
        ViewGroup picker = (ViewGroup) content.getChildAt(1);
        ((NumberPicker) picker.getChildAt(1)).setValue(1);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // Picker value 1 must show "美妆", and the saved post later carries categoryId "2".
        assertEquals("美妆", ((TextView) add.findViewById(R.id.et_catedory)).getText().toString());
        idle();
        add.findViewById(R.id.tv_submit).performClick();
        // With a category set, the next check is the content field.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_content)).setText("每天坚持补水");
        idle();
        add.findViewById(R.id.tv_submit).performClick();
        // The success toast only appears once the upload and the submit have both answered, so the
        // test waits for it rather than asserting at once.
        idleUntil(() -> "素材已成功提交审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        // The last "material" record is the one just submitted.
        JsonObject post = server.records("material").get(server.records("material").size() - 1);
        assertEquals("我的护肤心得", post.get("title").getAsString());
        assertEquals("96", post.get("adminId").getAsString());
        assertEquals("2", post.get("categoryId").getAsString());
        assertEquals("0", post.get("auditStatus").getAsString());
        // The image field holds the server's own upload path, which shows the photo was uploaded
        // before the post was saved.
        assertTrue(post.get("image").getAsString().startsWith(server.baseUrl() + "upload/"));
    }
}
