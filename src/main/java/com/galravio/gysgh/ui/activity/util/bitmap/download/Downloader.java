/*
 * Contract that fetches the raw bytes of an image from a URL.
 */
package com.galravio.gysgh.ui.activity.util.bitmap.download;

//图片下载接口
public interface Downloader {
    byte[] download(String url);
}
