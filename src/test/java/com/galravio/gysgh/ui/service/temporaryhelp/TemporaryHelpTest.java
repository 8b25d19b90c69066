/*
 * Exercises the temporary help screens: publishing a help record from the list's form, finding it
 * listed and opening its detail, and the form refusing a bad ID number. form fills every field
 * with values that pass, so each test changes only what it checks. A staff member is made before
 * each test.
 */
package com.galravio.gysgh.ui.service.temporaryhelp;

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
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Temporary help: publish a request, find it in the list and read its detail. */
@RunWith(RobolectricTestRunner.class)
public class TemporaryHelpTest extends Screens.OnBackend {
    @Before
    public void setUp() {
        staff(server, "13800000401", "社区干部", "520102199001016666");
    }

    /**
     * Opens the form from the list's confirm button and fills every field. Callers submit it
     * themselves.
     */
    private TemporaryHelpFbActivity form() {
        TemporaryHelpActivity list = Robolectric.buildActivity(TemporaryHelpActivity.class).setup().get();
        click(list, R.id.tv_confirm);
        TemporaryHelpFbActivity form = next(list, TemporaryHelpFbActivity.class);
        type(form, R.id.tem_name, "陈大爷");
        type(form, R.id.tem_age, "70");
        type(form, R.id.et_sfzh, "11010519491231002X");
        type(form, R.id.tem_tel, "13912345678");
        type(form, R.id.tem_dw, "云岩区某小区");
        type(form, R.id.tem_zpyy, "独居老人");
        // Typed without seconds; the detail shows it back with :00 added.
        type(form, R.id.tem_bfrq, "2024-05-01 09:30");
        type(form, R.id.tem_bfje, "500");
        type(form, R.id.tem_bfcontent, "送米送油");
        return form;
    }

    @Test
    public void publishAndSeeItListedAndInDetail() {
        TemporaryHelpFbActivity form = form();
        click(form, R.id.tem_submit);
        await(() -> server.records("tempdifficulthelp").size() == 1);
        tapDialog();
        // Tapping the success dialog closes the form.
        assertTrue(form.isFinishing());

        // A new list screen is built, and it is expected to load the stored record as its only
        // row.
        TemporaryHelpActivity list = Robolectric.buildActivity(TemporaryHelpActivity.class).setup().get();
        ListView helps = list.findViewById(R.id.service_temporary_help);
        await(() -> rows(helps) == 1);
        assertEquals("陈大爷", text(row(helps, 0), R.id.tem_bf_useName));
        // Tapping the row opens the detail of that record.
        row(helps, 0).performClick();
        TemporaryHelpDetailActivity detail = next(list, TemporaryHelpDetailActivity.class);
        assertEquals("送米送油", text(detail, R.id.service_bfnr));
        assertEquals("2024-05-01 09:30:00", text(detail, R.id.tv_time));
    }

    @Test
    public void aWrongIdNumberIsRefused() {
        TemporaryHelpFbActivity form = form();
        // Differs from the form's ID only in its last character. It is refused before anything is
        // sent, so no record is stored.
        type(form, R.id.et_sfzh, "110105194912310021");
        click(form, R.id.tem_submit);
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("tempdifficulthelp").size());
    }
}
