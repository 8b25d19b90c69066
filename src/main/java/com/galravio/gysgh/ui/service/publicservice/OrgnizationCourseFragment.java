/*
 * Reuses the intro fragment's text display but stores and reads its text under "course" and shows
 * its own empty message. The key given to withArgs in newInstance must stay equal to getTextKey,
 * or the text is never found.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.support.v4.app.Fragment;

/**
 * 公益组织 组织历程
 */
public class OrgnizationCourseFragment extends OrgnizationIntroFragment {
    public static String TAG = OrgnizationCourseFragment.class.getName();

    public static Fragment newInstance(String id, String course) {
        return withArgs(new OrgnizationCourseFragment(), id, "course", course);
    }

    @Override
    protected String getTextKey() {
        return "course";
    }

    @Override
    protected String getEmptyText() {
        return "暂无历程";
    }
}
