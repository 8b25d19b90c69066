/*
 * Checks the union news list GHXWActivity: it shows only the articles marked ghxw, each row giving
 * a title and a time. A tap opens ArticleCommonWebView with an address built from the article id.
 * A pull to refresh reloads without duplicating rows, and an empty result replaces the list with
 * the empty message.
 */
package com.galravio.gysgh.ui.activity.ghxw;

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

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.home.article.ArticleCommonWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The union news list: the articles marked ghxw, each opening its article page. */
@RunWith(RobolectricTestRunner.class)
public class GHXWActivityTest extends Screens.OnBackend {
    @Test
    public void openANewsItemFromTheList() {
        // One ghxw article with an id to check, beside a zpfb article that must stay off this
        // list.
        String id = server.add("article", record("title", "职工运动会开幕", "marks", "ghxw", "arttime", "2024-05-01",
                "content", "运动会今天开幕")).get("id").getAsString();
        server.add("article", record("title", "招聘电工", "marks", "zpfb"));
        GHXWActivity a = Robolectric.buildActivity(GHXWActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.ghxw_list);
        await(() -> rows(list) == 1);
        View first = row(list, 0);
        assertEquals("职工运动会开幕", text(first, R.id.home_item_title));
        // The time cell shows the stored arttime text as it is.
        assertEquals("2024-05-01", text(first, R.id.home_item_time));

        click(first);
        Intent page = started(a, ArticleCommonWebView.class);
        String url = page.getStringExtra("url");
        // The address is built from the fixed show path and the record id, not from the article's
        // content.
        assertEquals("http://www.tradeunion.example/tuc/client/app/view/article/show/" + id, url);
        ArticleCommonWebView web = open(ArticleCommonWebView.class, page);
        // Opening the page from the intent confirms that the web view loads exactly the url extra.
        assertEquals(url, loaded(web.getWindow().getDecorView()));
    }

    @Test
    public void pullingDownShowsEachArticleOnce() {
        server.add("article", record("title", "职工运动会开幕", "marks", "ghxw"));
        GHXWActivity a = Robolectric.buildActivity(GHXWActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.ghxw_list);
        await(() -> rows(list) == 1);
        server.add("article", record("title", "劳模表彰大会", "marks", "ghxw"));
        // The refresh asks for page 1 again; exactly two rows afterwards shows that it replaces
        // the first load rather than adding to it.
        a.onRefresh(1);
        await(() -> rows(list) >= 2);
        assertEquals(2, rows(list));
    }

    @Test
    public void noNewsSaysSoInPlaceOfTheList() {
        GHXWActivity a = Robolectric.buildActivity(GHXWActivity.class).setup().get();
        // With no articles, load_layout becomes visible and carries the empty message.
        await(() -> a.findViewById(R.id.load_layout).getVisibility() == View.VISIBLE);
        assertEquals("哎呀,还没任何数据！", text(a.getWindow().getDecorView(), R.id.txt_neterr));
        // The list itself is hidden while the message shows.
        assertEquals(View.GONE, a.findViewById(R.id.ghxw_list).getVisibility());
    }
}
