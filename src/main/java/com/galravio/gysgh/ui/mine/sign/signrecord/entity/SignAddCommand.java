/*
 * Write-only: the sign-in screen sets the three strings and sends the object. Longitude and
 * latitude are decimal text, and address may be coordinate text when no street address was found.
 */
package com.galravio.gysgh.ui.mine.sign.signrecord.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of a new sign-in: where the device is (address and coordinates).
 */
public class SignAddCommand extends BaseEntity {
    private String address;
    private String longitude;
    private String latitude;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
