/*
 * Keeps the single Application object in a static field set in onCreate, so code without a
 * Context, such as PrefCache, can reach it. The Volley request queue is built on the first
 * getHttpQueue call, which needs onCreate to have run because it reads the instance's cache
 * directory.
 */
package com.galravio.gysgh.ui;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The application: reachable from anywhere through getInstance(), and holding the Volley request
 * queue, made on first use. The library stand-ins in stubs/ need no start-up.
 */
public class MApplication extends Application {
    private static MApplication instance;
    private static RequestQueue httpQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MApplication getInstance() {
        return instance;
    }

    public static RequestQueue getHttpQueue() {
        if (httpQueue == null) {
            // As Volley.newRequestQueue does on Android 2.3 and later: disk cache and HttpURLConnection.
            httpQueue = new RequestQueue(new DiskBasedCache(new File(instance.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            // start launches Volley's cache and network dispatcher threads; until it runs, queued
            // requests are not processed.
            httpQueue.start();
        }
        return httpQueue;
    }
}
