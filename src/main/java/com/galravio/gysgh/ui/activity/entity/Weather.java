/*
 * Plain data holder for the home page's weather: an icon file name, the place, the weather text
 * and the temperature, all strings with getters and setters.
 */
package com.galravio.gysgh.ui.activity.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * The weather shown at the top of the home page (the home response's "weather" text).
 */
public class Weather extends BaseEntity {
    /** 天气图标，文件名在上传目录下 */
    private String img;
    /** 地点 */
    private String location;
    /** 天气 */
    private String tq;
    /** 温度 */
    private String weatherwd;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTq() {
        return tq;
    }

    public void setTq(String tq) {
        this.tq = tq;
    }

    /**
     * The temperature is text, so any unit or sign comes with the value as received; nothing is
     * converted.
     */
    public String getWeatherwd() {
        return weatherwd;
    }

    public void setWeatherwd(String weatherwd) {
        this.weatherwd = weatherwd;
    }
}
