/*
 * Covers the announcements screen under Robolectric: the list loads three notices, and paging
 * further adds nothing. Tapping a row opens the notice details, which show the title, time and
 * HTML body and set ifread to "1" on the stored record. Opening an id that has no record gives a
 * toast and leaves the title empty.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.ShopTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** HOME-4: the platform's announcements, and one of them, which reading marks read. */
public class AnnouncementTest extends ShopTestSupport {

    // HOME-4
    @Test
    public void announcementsListAndOneOpensMarkedRead() {
        AnnouncementActivity notices = open(AnnouncementActivity.class);
        assertEquals("公告", text(notices.getWindow().getDecorView(), R.id.title_center_text));
        RecyclerView list = notices.findViewById(R.id.announcement_rv);
        // Three announcements are expected, and row 1 is the one opened below.
        idleUntil(() -> count(list) == 3);
        assertEquals("五一活动", text(row(list, 1), R.id.item_notice_title_tv));
        assertEquals("五一优惠活动", text(row(list, 1), R.id.item_notice_content_tv));
        // Loading more finds no second page: the list stays as it is.
        pull(notices.findViewById(R.id.announcement_srl), -300);
        // The pull of -300 asks for more, and idling lets that load finish before the count is
        // checked again.
        idle();
        assertEquals(3, count(list));

        row(list, 1).performClick();
        NoticeDetailsActivity notice = follow(notices, NoticeDetailsActivity.class);
        TextView title = notice.findViewById(R.id.notice_details_title_tv);
        idleUntil(() -> "五一活动".equals(title.getText().toString()));
        assertEquals("2024-04-28 09:00:00", text(notice.getWindow().getDecorView(), R.id.notice_details_time_tv));
        WebView content = notice.findViewById(R.id.notice_details_content_web);
        // The WebView has no loaded data until the body arrives, so the null check makes
        // String.valueOf yield "null" and the wait continues.
        idleUntil(() -> String.valueOf(shadowOf(content).getLastLoadDataWithBaseURL() == null ? null : shadowOf(content).getLastLoadDataWithBaseURL().data).contains("<p>五一优惠活动</p>"));
        JsonObject record = server.records("announcement").get(1);
        // record is the stored object, so the read flag changes to "1" in place once the details
        // load.
        idleUntil(() -> "1".equals(record.get("ifread").getAsString()));
    }

    // HOME-4
    @Test
    public void anAnnouncementThatIsGoneIsReportedAndNotMarked() {
        // No announcement has id 99.
        NoticeDetailsActivity notice = open(NoticeDetailsActivity.class, new android.content.Intent().putExtra("id", "99"));
        idleUntil(() -> "没有找到".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(notice.getWindow().getDecorView(), R.id.notice_details_title_tv));
    }
}
