/*
 * Reads a URL's whole body into memory; FinalBitmap calls it on its worker threads, off the main
 * thread.
 */
package com.galravio.gysgh.ui.activity.util.bitmap.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a picture's bytes over HTTP; null when the answer is not 200 or the connection fails.
 */
public class SimpleDownloader implements Downloader {
    private static final int TIMEOUT_MS = 10000;

    @Override
    public byte[] download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds each for connecting and for every read.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any code but 200 gives null, which FinalBitmap shows as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on every path, success, null answer or error.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
