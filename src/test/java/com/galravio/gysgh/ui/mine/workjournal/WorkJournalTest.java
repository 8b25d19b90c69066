/*
 * Walks a logged-in member through the work journal. The empty list shows its no-data text, the
 * add screen refuses an entry without a title, and a complete entry becomes one worklog record on
 * the server. Once the add screen's result is handed back, the list shows the entry. Tapping the
 * row opens the detail, which shows the title behind its label, the content, and the server's
 * addtime unchanged.
 */
package com.galravio.gysgh.ui.mine.workjournal;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.toast;
import static com.galravio.gysgh.testing.Screens.type;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.activity.FragmentMineActivity;
import com.galravio.gysgh.ui.mine.workjournal.workjournaladd.MineWorkJournalAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The work journal: write an entry, find it in the list, open it. */
@RunWith(RobolectricTestRunner.class)
public class WorkJournalTest extends Screens.OnBackend {
    @Test
    public void writeAnEntryThenSeeItInTheListAndItsDetail() {
        TestBackend.logIn(server, "13800138005", "secret1");
        FragmentMineActivity mine = Robolectric.buildActivity(FragmentMineActivity.class).setup().get();
        MineWorkJournalActivity list = open(mine, R.id.mine_work_journal_linearLayout, MineWorkJournalActivity.class);
        // The empty list is loaded asynchronously, so the no-data text is polled.
        await(() -> text(list, R.id.txt_neterr).equals("哎呀,还没任何数据！"));

        MineWorkJournalAddActivity add = open(list, R.id.tv_confirm, MineWorkJournalAddActivity.class);
        type(add, R.id.work_journal_content, "走访困难职工三户。");
        click(add, R.id.tv_confirm);
        // Content alone is refused; the title field, asked for as a keyword in the toast, is
        // required.
        assertEquals("请输入关键字", toast());
        type(add, R.id.work_journal_title, "走访");
        type(add, R.id.work_journal_address, "花果园社区");
        click(add, R.id.tv_confirm);
        // The add screen finishes itself once the save succeeds, and only then is the record count
        // checked.
        await(add::isFinishing);
        assertEquals(1, server.records("worklog").size());
        // Robolectric does not route the result between activities, so it is passed back by hand;
        // after that the list is expected to reload with the new row.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        ListView lv = (ListView) list.findViewById(R.id.mXListView);
        await(() -> rows(lv) == 1);
        assertEquals("花果园社区", text(row(lv, 0), R.id.address));
        click(row(lv, 0));
        MineWorkJournalDetailActivity detail = next(list, MineWorkJournalDetailActivity.class);
        assertEquals("关键字：走访", text(detail, R.id.title));
        assertEquals("走访困难职工三户。", text(detail, R.id.content));
        // The detail time is compared with addtime exactly as the server stored it, so the
        // expected text is read from the record, not computed.
        assertEquals(server.records("worklog").get(0).getAsJsonObject().get("addtime").getAsString(),
                text(detail, R.id.time));
    }
}
