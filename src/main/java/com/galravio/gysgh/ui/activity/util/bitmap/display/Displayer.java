/*
 * Callbacks that put a bitmap on a view after loading succeeds, using display settings, or after
 * it fails.
 */
package com.galravio.gysgh.ui.activity.util.bitmap.display;

import android.graphics.Bitmap;
import android.view.View;

import com.galravio.gysgh.ui.activity.util.bitmap.core.BitmapDisplayConfig;

//图片显示接口
public interface Displayer {
    void loadCompletedisplay(View view,Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig);
    void loadFailDisplay(View view,Bitmap bitmap);
}
