/*
 * Drives the consulting letter screen under Robolectric against the backend that the base class
 * supplies as server. setUp registers a member and then builds the activity. Each test types into
 * the title and content fields and taps submit. One test checks the stored letter's fields and
 * that confirming the closing dialog finishes the screen. The other checks the toast raised for a
 * missing title or content, and that no letter reaches the server.
 */
package com.galravio.gysgh.ui.activity.zxxx;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.member;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Online consulting: a letter to the chairman's mailbox (lettertype 7), public or not. */
@RunWith(RobolectricTestRunner.class)
public class ZXXXActivityTest extends Screens.OnBackend {
    private ZXXXActivity a;

    @Before
    public void setUp() {
        // The member must exist before the activity is built, because the sent letter is expected
        // to carry this member's idnumber.
        member(server, "13800000001", "张三", "520102199001011234", "unitname", "南明区总工会");
        a = Robolectric.buildActivity(ZXXXActivity.class).setup().get();
    }

    /**
     * Sets the text directly, with no focus or key events; the id must name a TextView in the
     * activity's layout or the cast fails.
     */
    private void type(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void aPrivateLetterIsSentAndKept() {
        type(R.id.et_title, "加班费怎么算");
        type(R.id.et_content, "周末加班没有加班费");
        // Choosing the noopen option is what makes the stored ispublic equal "false".
        click(a.findViewById(R.id.noopen));
        click(a.findViewById(R.id.bt_submit));
        // Submission is asynchronous, so the test polls until exactly one letter record exists
        // before reading it.
        await(() -> server.records("letter").size() == 1);
        JsonObject letter = server.records("letter").get(0).getAsJsonObject();
        assertEquals("7", letter.get("lettertype").getAsString());
        assertEquals("false", letter.get("ispublic").getAsString());
        assertEquals("周末加班没有加班费", letter.get("content").getAsString());
        assertEquals("520102199001011234", letter.get("idnumber").getAsString());

        // The dialog only appears after the server replies, hence a second wait; pressing its
        // positive button is what finishes the activity.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aLetterNeedsATitleAndContent() {
        type(R.id.et_content, "周末加班没有加班费");
        // The title is still empty here, so the title check fires first even though content is
        // filled.
        click(a.findViewById(R.id.bt_submit));
        assertEquals("请填标题", ShadowToast.getTextOfLatestToast());
        type(R.id.et_title, "加班费怎么算");
        type(R.id.et_content, "");
        click(a.findViewById(R.id.bt_submit));
        assertEquals("请填写咨询内容", ShadowToast.getTextOfLatestToast());
        // Both refused submits left the letter store empty, so validation runs before any request.
        assertEquals(0, server.records("letter").size());
    }
}
