/*
 * Drives the one-card screen through Robolectric against the test backend, seeded with categories
 * and cards by add, card and foodAndShopping. The screen's first page shows a web portal, and
 * selecting rb1 moves the outer pager to page 1. There the categories arrive asynchronously as
 * radio tabs, and each tab is paired with a page of an inner pager holding that category's card
 * list; tapping a card opens the detail activity. list reaches an inner page's ListView through
 * the fragment tags FragmentPagerAdapter assigns, so it only works once outer page 1 and the
 * wanted inner page exist. Because the lists load asynchronously, checks on them go through await.
 */
package com.galravio.gysgh.ui.onecard;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.record;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.activity.FragmentOneCardActivity;
import com.galravio.gysgh.ui.onecard.fragment.FragmentOneCardDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The one-card tab: the card portal page, the categories as tabs with their cards, a card's detail. */
@RunWith(RobolectricTestRunner.class)
public class OneCardTabTest extends Screens.OnBackend {
    /**
     * Stores a record of this kind, built from alternating key and value strings, on the backend.
     * The returned object carries the id that other records point to.
     */
    private JsonObject add(String kind, String... pairs) {
        return server.add(kind, record(pairs));
    }

    private void card(JsonObject sort, String title, String evaluate) {
        // Links the card to its category through pid, which is the category's id. The empty pic
        // later makes the detail screen hide its picture, and evaluate feeds both the row's score
        // text and the detail's rating bar.
        add("card", "pid", sort.get("id").getAsString(), "title", title, "pic", "", "intro", title + "简介",
                "privce", "8折", "evaluate", evaluate, "address", "中华北路1号", "mobile", "0851-1234567",
                "businesshour", "9:00-21:00", "service", "堂食");
    }

    /** Two categories: 餐饮 with two cards, 购物 with one. */
    private void foodAndShopping() {
        // The order of adding matters: the tabs come out newest first, so 购物, added second,
        // becomes tab 0.
        JsonObject food = add("cardsort", "title", "餐饮");
        JsonObject shop = add("cardsort", "title", "购物");
        // Two cards under 餐饮 and one under 购物; the tests expect exactly these counts, 2 and 1, in
        // the inner lists.
        card(food, "老凯俚酸汤鱼", "4.5");
        card(food, "丝娃娃小吃", "4");
        card(shop, "星力百货", "3.5");
    }

    @Test
    public void portalPageThenCategoriesAsTabsEachWithItsCardsThenADetail() {
        foodAndShopping();
        // setup() takes the activity through create, start and resume, so the first page has
        // already loaded its URL.
        FragmentOneCardActivity a = Robolectric.buildActivity(FragmentOneCardActivity.class).setup().get();
        WebView web = a.findViewById(R.id.common_webview);
        assertEquals("http://m.card-portal.example/", shadowOf(web).getLastLoadedUrl());

        // rb1 selects the outer pager's page 1, the category page that fragment02 holds.
        click(a.findViewById(R.id.rb1));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpage)).getCurrentItem());
        RadioGroup tabs = a.findViewById(R.id.id_radioGroup);
        await(() -> tabs.getChildCount() == 2);
        // newest first, as the stand-in lists
        assertEquals("购物", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("餐饮", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        // The category page's title follows the selected tab, so before any tab is tapped it shows
        // tab 0.
        View page = a.fragment02.getView();
        assertEquals("购物", text(page, R.id.tv_title));

        // Tab index and inner pager position match, so tapping tab 1 moves the inner pager to 1
        // and retitles the page.
        click(tabs.getChildAt(1));
        ViewPager pager = a.findViewById(R.id.id_viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("餐饮", text(page, R.id.tv_title));
        ListView foods = list(a, 1);
        // The 购物 page at position 0 must also have loaded its single card, not only the page on
        // screen.
        await(() -> rows(foods) == 2 && rows(list(a, 0)) == 1);
        // Position 1 holds the card added first, which fits the newest-first order.
        View row = row(foods, 1);
        assertEquals("老凯俚酸汤鱼", text(row, R.id.title));
        // The score text is the evaluate value with 分 appended, as in 4.5 becoming 4.5分.
        assertEquals("4.5分", text(row, R.id.evaluate));

        row.performClick();
        FragmentOneCardDetailActivity d = next(a, FragmentOneCardDetailActivity.class);
        assertEquals("老凯俚酸汤鱼", text(d, R.id.title));
        assertEquals("中华北路1号", text(d, R.id.address));
        // The rating bar shows evaluate parsed as a number: 4.5.
        assertEquals(4.5f, ((RatingBar) d.findViewById(R.id.ratingbar)).getRating(), 0.01);
        // The card's pic is empty, so the picture view is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.pic).getVisibility());
    }

    @Test
    public void leavingBeforeTheCategoriesArriveThenComingBack() {
        add("cardsort", "title", "餐饮");
        ActivityController<FragmentOneCardActivity> left = Robolectric.buildActivity(FragmentOneCardActivity.class).setup();
        // the one-card page asks for the categories as soon as it has a view
        await(() -> left.get().fragment02.getView() != null);
        // Tears the screen down after its category page has a view, while the categories may still
        // be on their way.
        left.pause().stop().destroy();
        // A fresh screen must still end up with its one tab.
        FragmentOneCardActivity a = Robolectric.buildActivity(FragmentOneCardActivity.class).setup().get();
        RadioGroup tabs = a.findViewById(R.id.id_radioGroup);
        await(() -> tabs.getChildCount() == 1);
    }

    @Test
    public void eachCategoryKeepsItsOwnCardsWhenTheScreenIsRecreated() {
        foodAndShopping();
        ActivityController<FragmentOneCardActivity> screen = Robolectric.buildActivity(FragmentOneCardActivity.class).setup();
        await(() -> ((RadioGroup) screen.get().findViewById(R.id.id_radioGroup)).getChildCount() == 2);
        // After recreation, the restored fragments must each still show their own category's
        // cards: position 0 (购物) one card, position 1 (餐饮) two.
        screen.recreate();
        FragmentOneCardActivity a = screen.get();
        RadioGroup tabs = a.findViewById(R.id.id_radioGroup);
        await(() -> tabs.getChildCount() == 2);
        await(() -> rows(list(a, 0)) == 1 && rows(list(a, 1)) == 2);
    }

    /**
     * The card list of the category page at this position, found by FragmentPagerAdapter's tags:
     * the one-card page in the screen's pager, then the category page in its own pager.
     */
    private static ListView list(FragmentOneCardActivity a, int position) {
        // Tags have the form android:switcher:<pager id>:<position>. The outer position is fixed
        // at 1, the category page. If either fragment does not exist yet, findFragmentByTag
        // returns null and the chained call throws, so callers wait for the tabs first.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpage + ":1")
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":"
                + position).getView().findViewById(R.id.fragment_onecard_fragment_list_xListView);
    }
}
