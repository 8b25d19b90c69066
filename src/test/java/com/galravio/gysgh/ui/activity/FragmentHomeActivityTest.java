/*
 * Drives the home tab against the backend: each test seeds records with server.add, builds
 * FragmentHomeActivity through its full lifecycle, and waits with await until the asynchronous
 * load has filled the views. It then reads texts, list rows and the intents that taps start. The
 * server field comes from Screens.OnBackend, so records must be added before the activity is built
 * for the first load to see them. Each tap is checked through started with the activity class it
 * should open, and the extras that class is expected to receive.
 */
package com.galravio.gysgh.ui.activity;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.loaded;
import static com.galravio.gysgh.testing.Screens.member;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.record;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.activity.dsh.DshActivity;
import com.galravio.gysgh.ui.activity.ghjz.GHJZListA;
import com.galravio.gysgh.ui.activity.ldjs.LDJSListDetailActivity;
import com.galravio.gysgh.ui.activity.sjtj.SjtjCommonWebView;
import com.galravio.gysgh.ui.activity.zxxx.ZXXXActivity;
import com.galravio.gysgh.ui.home.article.ArticleCommonWebView;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home tab: its sections from one request, and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeActivityTest extends Screens.OnBackend {
    @Test
    public void theHomeTabLoadsItsSectionsAndOpensThem() {
        // Only this ghxw article should reach the news list; its generated id is kept to check the
        // page address built from it.
        String news = server.add("article", record("title", "职工运动会开幕", "marks", "ghxw")).get("id").getAsString();
        // A zpfb article belongs to the job section, so the lists are seen to split articles by
        // their marks.
        server.add("article", record("title", "招聘电工", "marks", "zpfb", "arttime", "2024-05-02"));
        // Two matches with stype 1 and 2; the labour match list below is expected to hold one row,
        // so only the stype 1 match is shown there.
        String match = server.add("match", record("name", "劳动竞赛一", "stype", "1")).get("id").getAsString();
        server.add("match", record("name", "技能比赛一", "stype", "2"));
        // The pic value joins two paths with a bar and is expected to reach the fellowship detail
        // unchanged.
        server.add("memberfellowship", record("title", "春季登山", "pic", "f/1.jpg|f/2.jpg"));
        // The link record supplies the title shown at NewsTitle.
        server.add("link", record("pic", "l/1.jpg", "txt", "劳模风采", "href", "http://links.example/lm"));
        server.add("weather", record("location", "贵阳", "tq", "多云", "weatherwd", "18℃"));
        // setup() runs create, start and resume, so the home request is already under way when the
        // views are read.
        FragmentHomeActivity a = Robolectric.buildActivity(FragmentHomeActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // The weather location is awaited first as the sign that the data has arrived; the
        // assertions after it expect every section to be filled by then.
        await(() -> text(root, R.id.weather_location).equals("贵阳"));
        assertEquals("多云", text(root, R.id.weather_tq));
        assertEquals("劳模风采", text(root, R.id.NewsTitle));
        ListView ghxw = (ListView) a.findViewById(R.id.home_ghxw_list);
        ListView ldjs = (ListView) a.findViewById(R.id.home_lmjs_list);
        ListView zgly = (ListView) a.findViewById(R.id.home_zgly_list);
        ListView zpxx = (ListView) a.findViewById(R.id.home_gyfw_list);
        // One row here confirms that the stype 2 match is left out of this list.
        assertEquals(1, rows(ldjs));
        assertEquals("劳动竞赛一", text(row(ldjs, 0), R.id.home_item_title));
        assertEquals("春季登山", text(row(zgly, 0), R.id.home_item_title));
        assertEquals("招聘电工", text(row(zpxx, 0), R.id.home_item_title));

        click(row(ghxw, 0));
        // The news row opens the article page with an address that ends in the stored record's id.
        assertEquals("http://www.tradeunion.example/tuc/client/app/view/article/show/" + news,
                started(a, ArticleCommonWebView.class).getStringExtra("url"));
        click(row(ldjs, 0));
        // The match detail receives only the match id, and loads the rest itself.
        assertEquals(match, started(a, LDJSListDetailActivity.class).getStringExtra("id"));
        click(row(zgly, 0));
        assertEquals("f/1.jpg|f/2.jpg", started(a, ZgFellowshipListDetailActivity.class).getStringExtra("pic"));
        click(a.findViewById(R.id.home_ghjz_LinearLayout));
        // The building entry opens GHJZListA with id "0", the same value GHJZListATest uses for
        // the unfiltered screen.
        assertEquals("0", started(a, GHJZListA.class).getStringExtra("id"));
    }

    @Test
    public void theWebPagesLoadTheirAddresses() {
        // The apptjsj record feeds the horizontal shop strip, and the appad2 record feeds the ad
        // banner.
        server.add("apptjsj", record("pic", "s/1.jpg", "txt", "推荐商户一", "href", "http://shop.example/1"));
        server.add("appad2", record("pic", "a/1.jpg", "href", "http://ads.example/1"));
        FragmentHomeActivity a = Robolectric.buildActivity(FragmentHomeActivity.class).setup().get();
        RecyclerView strip = (RecyclerView) a.findViewById(R.id.id_sj_horizontal);
        // The strip gets its adapter only once the data has come back, so the test waits for it
        // before building a row.
        await(() -> strip.getAdapter() != null);
        // The holder for position 0 is created and bound directly, so its views can be read and
        // tapped.
        RecyclerView.ViewHolder shop = strip.getAdapter().createViewHolder(strip, 0);
        strip.getAdapter().bindViewHolder(shop, 0);
        assertEquals("推荐商户一", text(shop.itemView, R.id.id_sjtj_text));
        click(shop.itemView.findViewById(R.id.id_sjtj_image));
        Intent page = started(a, SjtjCommonWebView.class);
        // The shop page is opened from the started intent to check that its web view loads the
        // record's href.
        assertEquals("http://shop.example/1", loaded(open(SjtjCommonWebView.class, page).getWindow().getDecorView()));
        click(a.findViewById(R.id.iv_gg));
        // The ad banner opens the same web page class, with the href passed in the url extra.
        assertEquals("http://ads.example/1", started(a, SjtjCommonWebView.class).getStringExtra("url"));
        click(a.findViewById(R.id.home_dsh_LinearLayout));
        Intent dsh = started(a, DshActivity.class);
        // DshActivity is opened with no extras checked, and loads a fixed address of its own.
        assertEquals("http://mk.store.example/", loaded(open(DshActivity.class, dsh).getWindow().getDecorView()));
    }

    @Test
    public void anEmptyHomeHidesTheCarouselAndConsultingNeedsALogin() {
        // No records are added, so every section loads empty.
        FragmentHomeActivity a = Robolectric.buildActivity(FragmentHomeActivity.class).setup().get();
        // With nothing to show, the carousel container is set to GONE.
        await(() -> a.findViewById(R.id.gg_RelativeLayout).getVisibility() == View.GONE);
        // The news list is left with no adapter at all, rather than with an empty one.
        assertNull(((ListView) a.findViewById(R.id.home_ghxw_list)).getAdapter());
        click(a.findViewById(R.id.iv_gg));
        // Tapping the ad with no data shows this toast instead of opening a page.
        assertEquals("无法获取数据", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.home_zxyx_LinearLayout));
        // Consulting needs a logged-in member, so a guest is sent to LoginActivity.
        started(a, LoginActivity.class);

        // After a member logs in, the same activity instance opens ZXXXActivity, so the login
        // check is made at tap time, not when the tab is built.
        member(server, "13800000001", "张三", "520102199001011234", "unitname", "南明区总工会");
        click(a.findViewById(R.id.home_zxyx_LinearLayout));
        started(a, ZXXXActivity.class);
    }
}
