/*
 * Checks the settings screen reached from the mine tab, first logged out and then logged in. With
 * no login the logout entry is hidden, the feedback and about screens still open, and the about
 * page loads its web view from the backend's about path. With a login, logging out finishes the
 * settings screen and clears the cached user. After a pause and resume, the mine tab shows its
 * logged-out label and sends the news entry to the login screen.
 */
package com.galravio.gysgh.ui.mine.set;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.activity.FragmentMineActivity;
import com.galravio.gysgh.ui.mine.set.aboutours.AboutOurs;
import com.galravio.gysgh.ui.mine.set.feedback.FeedBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings screen of the mine tab: feedback, about, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Screens.OnBackend {
    @Test
    public void settingsOpenFeedbackAndTheAboutPage() {
        // No logIn call comes first, so the settings screen is seen in its logged-out state.
        FragmentMineActivity mine = Robolectric.buildActivity(FragmentMineActivity.class).setup().get();
        MineSet set = open(mine, R.id.mine_system_settings_linearLayout, MineSet.class);
        assertEquals("系统设置", text(set, R.id.tv_title));
        assertEquals(View.GONE, set.findViewById(R.id.mine_exit_login).getVisibility());
        FeedBack feedback = open(set, R.id.mine_feedback_linearLayout, FeedBack.class);
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
        AboutOurs about = open(set, R.id.mine_about_ours_linearLayout, AboutOurs.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        WebView page = (WebView) about.findViewById(R.id.wv_lbt_detail);
        // Only the path suffix is compared, so the check holds whatever base address the backend
        // serves on.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/tuc/client/app/view/about"));
    }

    @Test
    public void logOutFromTheSettings() {
        // Logged in before the tab is built, so the tab's user field shows this phone number from
        // the start.
        TestBackend.logIn(server, "13800138003", "secret1");
        ActivityController<FragmentMineActivity> tab = Robolectric.buildActivity(FragmentMineActivity.class).setup();
        assertEquals("13800138003", text(tab.get(), R.id.user_name));
        MineSet set = open(tab.get(), R.id.mine_system_settings_linearLayout, MineSet.class);
        click(set, R.id.mine_exit_login);
        assertTrue(set.isFinishing());
        assertNull(UserInfoCache.get());
        // The tab is paused and resumed so its user display is read again after the logout.
        tab.pause().resume();
        assertEquals("点击登录", text(tab.get(), R.id.user_name));
        // With no user cached, this entry leads to the login screen.
        click(tab.get(), R.id.mine_news_linearLayout);
        next(tab.get(), com.galravio.gysgh.ui.mine.login.LoginActivity.class);
    }
}
