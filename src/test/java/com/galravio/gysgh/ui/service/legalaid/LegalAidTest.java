/*
 * Exercises the legal-aid screens through Robolectric against the test backend. open builds
 * LegalAid with the extras the service tile passes, and the tests make the current user with staff
 * or logIn. News comes from article records, filtered by their marks value. Questions the form
 * submits are letter records, and their answers are letterreply records linked back by letid. The
 * tests cover reading news, asking and reading a reply with paging, refusing a non-member and an
 * empty question, and hiding private questions from other members.
 */
package com.galravio.gysgh.ui.service.legalaid;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.staff;
import static com.galravio.gysgh.testing.Screens.tapDialog;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.type;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Legal aid: recent news, asking a question, my questions and the reply to one. */
@RunWith(RobolectricTestRunner.class)
public class LegalAidTest extends Screens.OnBackend {
    /** The legal aid tile of the service tab. */
    private LegalAid open() {
        // marks chooses which articles the news list shows (only flyz ones appear below), and
        // lettertypes ends up as the lettertype of a submitted question.
        Intent i = new Intent(TestBackend.context(), LegalAid.class)
                .putExtra("marks", "flyz").putExtra("lettertypes", "0").putExtra("title", "法律援助");
        return Robolectric.buildActivity(LegalAid.class, i).setup().get();
    }

    /**
     * linkurl is a path; tapping the row opens it joined onto the site's base address.
     */
    private JsonObject article(String marks, String title, String link) {
        JsonObject o = new JsonObject();
        o.addProperty("marks", marks);
        o.addProperty("title", title);
        o.addProperty("arttime", "2024-03-01");
        o.addProperty("linkurl", link);
        return server.add("article", o);
    }

    @Test
    public void readRecentNews() {
        // staff registers a worker member and makes them the current user; the later tests switch
        // users by calling it again.
        staff(server, "13800000101", "张三", "520102199001011234");
        article("flyz", "劳动合同法解读", "/client/app/view/article/show/7");
        // This article has different marks, so it must not be listed: the list waits for exactly
        // one row.
        article("jftj", "调解案例", "/client/app/view/article/show/8");
        LegalAid aid = open();
        ListView news = aid.findViewById(R.id.service_flyz);
        await(() -> rows(news) == 1);
        assertEquals("劳动合同法解读", text(row(news, 0), R.id.tv_news_title));

        // Tapping a news row opens CommonWebView on the article's full URL.
        row(news, 0).performClick();
        CommonWebView page = next(aid, CommonWebView.class);
        WebView web = page.findViewById(R.id.common_webview);
        assertEquals("http://www.union-portal.example/tuc/client/app/view/article/show/7",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void askAQuestionAndReadItsReply() {
        staff(server, "13800000102", "李四", "520102199001012345");
        LegalAid aid = open();
        click(aid, R.id.rb1);
        click(aid, R.id.service_flyz_wysq);
        LegaiAidMyApplyActivity form = next(aid, LegaiAidMyApplyActivity.class);
        type(form, R.id.et_title, "加班费");
        type(form, R.id.et_content, "单位不付加班费怎么办");
        click(form, R.id.bt_submit);
        // Submitting is asynchronous, so the test waits for the letter to reach the backend before
        // going on.
        await(() -> server.records("letter").size() == 1);
        // The form finishes only once its confirmation dialog is tapped.
        tapDialog();
        assertTrue(form.isFinishing());
        JsonObject letter = server.records("letter").get(0).getAsJsonObject();
        // lettertype copies the lettertypes extra, and name comes from the current member.
        assertEquals("0", letter.get("lettertype").getAsString());
        assertEquals("李四", letter.get("name").getAsString());

        // the union's lawyer answers it on the back office
        JsonObject reply = new JsonObject();
        // letid ties the reply to the question just stored.
        reply.addProperty("letid", letter.get("id").getAsString());
        reply.addProperty("name", "法律顾问");
        reply.addProperty("content", "可以申请劳动仲裁");
        server.add("letterreply", reply);

        // A fresh LegalAid loads my questions again, so the new one is listed.
        LegalAid again = open();
        ListView mine = again.findViewById(R.id.service_zxlb);
        await(() -> rows(mine) == 1);
        assertEquals("加班费", text(row(mine, 0), R.id.tv_letter_title));
        row(mine, 0).performClick();
        LetterConsultDetail detail = next(again, LetterConsultDetail.class);
        assertEquals("单位不付加班费怎么办", text(detail, R.id.tv_content));
        ListView replies = detail.findViewById(R.id.service_zxxq);
        await(() -> rows(replies) == 1);
        assertEquals("可以申请劳动仲裁", text(row(replies, 0), R.id.tv_reply_content));

        // a long thread comes a page of 15 replies at a time
        for (int i = 0; i < 15; i++) {
            server.add("letterreply", reply);
        }
        detail.onRefresh(1);
        await(() -> rows(replies) == 15);
        detail.onLoadMore(1);
        await(() -> rows(replies) == 16);
    }

    @Test
    public void onlyWorkerMembersAskAndContentIsRequired() {
        // logIn makes a plain account rather than a worker member, so asking is refused: no form
        // opens and a dialog shows instead.
        TestBackend.logIn(server, "13800000103", "secret1");
        LegalAid aid = open();
        click(aid, R.id.service_flyz_wysq);
        assertNull(shadowOf(aid).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        staff(server, "13800000104", "王五", "520102199001013456");
        // Opens the form directly, with only the lettertypes extra it reads.
        LegaiAidMyApplyActivity form = Robolectric.buildActivity(LegaiAidMyApplyActivity.class,
                new Intent(TestBackend.context(), LegaiAidMyApplyActivity.class).putExtra("lettertypes", "0"))
                .setup().get();
        type(form, R.id.et_title, "工伤认定");
        // A title without content is stopped with a toast before anything is sent, so no letter is
        // stored.
        click(form, R.id.bt_submit);
        assertEquals("请填写咨询内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("letter").size());
    }

    @Test
    public void privateQuestionsAreListedOnlyToTheirAsker() {
        staff(server, "13800000105", "赵六", "520102199001014567");
        LegaiAidMyApplyActivity form = Robolectric.buildActivity(LegaiAidMyApplyActivity.class,
                new Intent(TestBackend.context(), LegaiAidMyApplyActivity.class).putExtra("lettertypes", "0"))
                .setup().get();
        type(form, R.id.et_title, "离婚财产");
        type(form, R.id.et_content, "不想公开");
        // The noopen choice stores the question with ispublic false.
        click(form, R.id.noopen);
        click(form, R.id.bt_submit);
        await(() -> server.records("letter").size() == 1);
        assertEquals("false", server.records("letter").get(0).getAsJsonObject().get("ispublic").getAsString());
        // The asker still sees their own private question.
        ListView mine = open().findViewById(R.id.service_zxlb);
        await(() -> rows(mine) == 1);

        // For another member the question list stays empty and is hidden.
        staff(server, "13800000106", "孙七", "520102199001015678");
        LegalAid other = open();
        ListView theirs = other.findViewById(R.id.service_zxlb);
        await(() -> theirs.getVisibility() == android.view.View.GONE);
        assertEquals(0, rows(theirs));
    }
}
