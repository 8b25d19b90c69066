/*
 * Checks the job postings screen JYFWActivity, which lists the zpfb articles and filters them by a
 * keyword from the search box. The tests wait on row counts because each search or page arrives
 * asynchronously, and results come in pages of 15. Searching must restart from the first page, and
 * onLoadMore must continue the current search rather than the unfiltered list. A tapped row opens
 * the article page for its id.
 */
package com.galravio.gysgh.ui.activity.jyfw;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.loaded;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.record;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.home.article.ArticleCommonWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job postings: the articles of the zpfb column, searched by a keyword, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class JYFWActivityTest extends Screens.OnBackend {
    @Test
    public void jobPostingsListSearchAndDetail() {
        server.add("article", record("title", "招聘电工两名", "marks", "zpfb", "arttime", "2024-05-02"));
        String cook = server.add("article", record("title", "招聘厨师", "marks", "zpfb")).get("id").getAsString();
        server.add("article", record("title", "职工运动会", "marks", "ghxw"));
        JYFWActivity a = Robolectric.buildActivity(JYFWActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.service_zpfb);
        await(() -> rows(list) == 2);
        // Two zpfb rows show and the ghxw article is left out; the posting added later is expected
        // as row 0.
        assertEquals("招聘厨师", text(row(list, 0), R.id.home_item_title));

        click(a.findViewById(R.id.tv_sc));
        // An empty keyword only shows this toast and runs no search.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.service_search)).setText("电工");
        click(a.findViewById(R.id.tv_sc));
        // The keyword narrows the list to the one matching title, whose arttime then shows in the
        // time cell.
        await(() -> rows(list) == 1);
        assertEquals("招聘电工两名", text(row(list, 0), R.id.home_item_title));
        assertEquals("2024-05-02", text(row(list, 0), R.id.home_item_time));

        ((TextView) a.findViewById(R.id.service_search)).setText("厨师");
        click(a.findViewById(R.id.tv_sc));
        // A new keyword replaces the previous results, so row 0 becomes the matching posting.
        await(() -> text(row(list, 0), R.id.home_item_title).equals("招聘厨师"));
        click(row(list, 0));
        Intent page = started(a, ArticleCommonWebView.class);
        assertEquals("http://www.tradeunion.example/tuc/client/app/view/article/show/" + cook,
                loaded(open(ArticleCommonWebView.class, page).getWindow().getDecorView()));
    }

    @Test
    public void aSearchStartsFromItsFirstPageAndLoadsMoreOfItsOwnMatches() {
        // 16 matching plus 4 other postings make 20 in total; with pages of 15 the first load
        // shows 15 and one more page brings the rest, 20.
        for (int i = 0; i < 16; i++) {
            server.add("article", record("title", "招聘焊工" + i, "marks", "zpfb"));
        }
        for (int i = 0; i < 4; i++) {
            server.add("article", record("title", "招聘厨师" + i, "marks", "zpfb"));
        }
        JYFWActivity a = Robolectric.buildActivity(JYFWActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.service_zpfb);
        await(() -> rows(list) == 15);
        a.onLoadMore(1);
        await(() -> rows(list) == 20);

        ((TextView) a.findViewById(R.id.service_search)).setText("焊工");
        click(a.findViewById(R.id.tv_sc));
        // The search starts over from page 1: 15 rows, and row 14 must match too, so no earlier
        // unfiltered rows remain.
        await(() -> rows(list) == 15 && text(row(list, 14), R.id.home_item_title).contains("焊工"));
        a.onLoadMore(1);
        // Loading more continues the search: only the one remaining match is added, 16 rows, not
        // the 20 of the unfiltered list.
        await(() -> rows(list) == 16);
        for (int i = 0; i < 16; i++) {
            assertTrue(text(row(list, i), R.id.home_item_title).contains("焊工"));
        }
    }
}
