/*
 * Reads the three extras once in onCreate and fills two text views; nothing updates them
 * afterwards. The back label and the hardware back key both finish the screen.
 */
package com.galravio.gysgh.ui.mine.map;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;

import java.util.Locale;

/**
 * 地图位置: the place it is given ("address", "latitude", "gongitude" for the longitude). No map
 * renderer is had here, so a plain view shows the address and its coordinates.
 */
public class GeocoderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_map_geocoder_activity);
        TextView tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("位置");
        Bundle extras = getIntent().getExtras();
        // The extras must exist and hold a String under "address" and Doubles under "latitude" and
        // "gongitude". Each value is cast, so a value of another type throws ClassCastException.
        String address = (String) extras.getSerializable("address");
        Double latitude = (Double) extras.getSerializable("latitude");
        // "gongitude" is the key as spelled; a sender using another spelling gets null here.
        // Longitude is printed first, as 经度, and Locale.US keeps the dot, so 116.4 shows as
        // 116.400000 on any device.
        Double longitude = (Double) extras.getSerializable("gongitude");
        ((TextView) findViewById(R.id.map_address)).setText(address);
        ((TextView) findViewById(R.id.map_coordinates)).setText(String.format(Locale.US,
                "经度:%.6f  纬度:%.6f", longitude, latitude));
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
