/*
 * Contract for an in-memory bitmap cache keyed by URL, with per-entry removal and full eviction.
 */
package com.galravio.gysgh.ui.activity.util.bitmap.core;

import android.graphics.Bitmap;

public interface IMemoryCache {
    void put(String url,Bitmap bitmap);
    Bitmap get(String url);
    void remove(String url);
    void evictAll();

}
