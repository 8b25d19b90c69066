/*
 * Wraps LruCache keyed by URL so FinalBitmap can cache decoded pictures behind IMemoryCache.
 */
package com.galravio.gysgh.ui.activity.util.bitmap.core;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of decoded pictures that drops the least recently used ones beyond its size in bytes.
 */
public class LruMemoryCache implements IMemoryCache {
    private final LruCache<String, Bitmap> cache;

    public LruMemoryCache(int maxBytes) {
        cache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Entries are weighed in bytes, so maxBytes is a byte budget; e.g. a 100x100
                // ARGB_8888 picture counts 40000 bytes.
                return value.getByteCount();
            }
        };
    }

    @Override
    public void put(String url, Bitmap bitmap) {
        // Putting a URL again replaces its picture.
        cache.put(url, bitmap);
    }

    @Override
    public Bitmap get(String url) {
        return cache.get(url);
    }

    @Override
    public void remove(String url) {
        cache.remove(url);
    }

    @Override
    public void evictAll() {
        cache.evictAll();
    }
}
