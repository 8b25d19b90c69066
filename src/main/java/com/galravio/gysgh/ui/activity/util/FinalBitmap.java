/*
 * Shows pictures from URLs on views through one shared instance: display tries the memory cache,
 * else records the view's URL in pending and queues a worker that downloads and decodes the
 * picture and posts it back to the main thread. There the picture is cached and shown only if the
 * view still waits for that URL.
 */
package com.galravio.gysgh.ui.activity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galravio.gysgh.ui.activity.util.bitmap.core.BitmapDisplayConfig;
import com.galravio.gysgh.ui.activity.util.bitmap.core.IMemoryCache;
import com.galravio.gysgh.ui.activity.util.bitmap.core.LruMemoryCache;
import com.galravio.gysgh.ui.activity.util.bitmap.display.Displayer;
import com.galravio.gysgh.ui.activity.util.bitmap.display.SimpleDisplayer;
import com.galravio.gysgh.ui.activity.util.bitmap.download.Downloader;
import com.galravio.gysgh.ui.activity.util.bitmap.download.SimpleDownloader;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads pictures from their URL off the main thread, keeps them in a memory cache and shows them
 * on views. A view shows only the picture it was last asked for.
 */
public class FinalBitmap {
    private static FinalBitmap instance;

    private final IMemoryCache memoryCache;
    private final Downloader downloader = new SimpleDownloader();
    private final Displayer displayer = new SimpleDisplayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The URL each view waits for; read and written on the main thread only. */
    private final Map<View, String> pending = new WeakHashMap<>();
    /**
     * At most three downloads run at once; daemon threads never keep the process alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "FinalBitmap");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * The budget is in bytes, as the cache weighs entries: a 256 MB heap limit gives 32 MB of
     * pictures.
     */
    private FinalBitmap() {
        // An eighth of the memory the app may use.
        memoryCache = new LruMemoryCache((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    /**
     * The context is unused; synchronized so only one instance is ever built.
     */
    public static synchronized FinalBitmap create(Context context) {
        if (instance == null) {
            instance = new FinalBitmap();
        }
        return instance;
    }

    /**
     * Shows the picture at url on view: from the memory cache at once, else loadingBitmap until it
     * is downloaded and decoded (to about width x height when both are above 0), then the picture,
     * fading in when animation is true; failBitmap when it can't be had.
     */
    public void display(final View view, final String url, int width, int height, Bitmap loadingBitmap,
                        Bitmap failBitmap, boolean animation) {
        // Call on the main thread only, since pending is touched here without a lock.
        final BitmapDisplayConfig config = new BitmapDisplayConfig(width, height, loadingBitmap, failBitmap, animation);
        // Dropping any wait here keeps a late result for an earlier URL off this view.
        if (url == null || url.length() == 0) {
            pending.remove(view);
            displayer.loadFailDisplay(view, failBitmap);
            return;
        }
        Bitmap cached = memoryCache.get(url);
        // Passing no config means a cached picture never fades in.
        if (cached != null) {
            pending.remove(view);
            displayer.loadCompletedisplay(view, cached, null);
            return;
        }
        // Recorded before the work is queued, so a newer call for this view replaces it.
        pending.put(view, url);
        if (loadingBitmap != null) {
            // loadFailDisplay shows a given bitmap as it is: here the one shown while loading.
            displayer.loadFailDisplay(view, loadingBitmap);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                byte[] data = downloader.download(url);
                final Bitmap bitmap = data == null ? null : decode(data, config.getBitmapWidth(), config.getBitmapHeight());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            // Cached even if the view has moved on, so the next request for this
                            // URL is a hit.
                            memoryCache.put(url, bitmap);
                        }
                        // E.g. a recycled row asked for A, then B: when A arrives pending holds B,
                        // so A is not shown.
                        if (!url.equals(pending.get(view))) {
                            return;
                        }
                        pending.remove(view);
                        if (bitmap != null) {
                            displayer.loadCompletedisplay(view, bitmap, config);
                        } else {
                            displayer.loadFailDisplay(view, config.getLoadFailBitmap());
                        }
                    }
                });
            }
        });
    }

    /** Decodes the bytes, halving the size while it stays at least width x height; null if they are no picture. */
    private static Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sampleSize = 1;
            // E.g. 1600x1200 asked at 400x300: halves of 800x600 and 400x300 still fit, so
            // sampleSize ends at 4; 200x150 would be too small. Both sides stay at least the asked
            // size.
            while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
            // Fresh options, so inJustDecodeBounds is off and real pixels are decoded.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
