/*
 * Follows settings to the help center, which lists two questions. The first opens an article
 * screen whose web view receives the HTML body; the second opens a video screen showing its title.
 * The hotline row shows a dialog whose confirm button starts a dial intent for the shown number,
 * and the service row starts the chat screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.GraphicDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class HelpCenterTest extends AccountTestSupport {

    // SET-1
    @Test
    public void helpListsTheQuestionsOpensThemAndOffersTheHotlineAndChat() {
        logIn(user("141", "13900000141", "abc123"));
        SettingCenterActivity settings = open(SettingCenterActivity.class, new Intent());
        tap(settings, R.id.setting_help_center_ll);
        HelpCenterActivity help = follow(settings, HelpCenterActivity.class);
        RecyclerView list = help.findViewById(R.id.help_center_question_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        tapItem(list, 0);
        GraphicDetailsActivity article = follow(help, GraphicDetailsActivity.class);
        ShadowWebView web = shadowOf((WebView) article.findViewById(R.id.graphic_details_content_web));
        // The HTML arrives after a load, so the test waits until loadDataWithBaseURL has been
        // called before reading the title and data.
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals("如何修改密码", text(article, R.id.title_center_text));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<p>设置中心-修改密码</p>"));
        tapItem(list, 1);
        VideoDetailsActivity video = follow(help, VideoDetailsActivity.class);
        idleUntil(() -> text(video, R.id.video_details_title_tv).equals("如何下单"));

        tap(help, R.id.help_center_dial_number_rl);
        Dialog hotline = ShadowDialog.getLatestDialog();
        assertEquals("400-800-0000", ((TextView) hotline.findViewById(R.id.consumer_hotline_tv)).getText().toString());
        hotline.findViewById(R.id.determine_tv).performClick();
        // The dial intent's data is the number shown in the dialog under the tel: scheme.
        assertEquals("tel:400-800-0000", shadowOf(help).getNextStartedActivity().getData().toString());
        tap(help, R.id.help_center_service_center_rl);
        assertEquals(ChatActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Scrolling alone creates no view holders. Measuring and laying out the list at a fixed
     * 1080x1920 binds the row, so findViewHolderForAdapterPosition does not return null.
     */
    private static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
