/*
 * Shows where the device is and posts a sign-in at that position. onCreate binds the views and
 * wires the buttons. It then starts tracking if fine location is already granted, or asks for it
 * and resumes in onRequestPermissionsResult. startLocation seeds the screen with the newest cached
 * fix and registers mLocationListener with every enabled provider. Each fix passes through
 * showLocation, which resolves an address on a worker thread and then sets mLocation and mAddress
 * together on the UI thread. The sign button reads that pair to build the SignAddCommand for
 * signin, and onDestroy unregisters the listener.
 */
package com.galravio.gysgh.ui.mine.sign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.sign.signrecord.SignRecordActivity;
import com.galravio.gysgh.ui.mine.sign.signrecord.entity.SignAddCommand;
import com.galravio.gysgh.ui.mine.sign.signrecord.entity.Signin;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Locale;

/**
 * 签到: finds where the device is (Android's LocationManager, address from the Geocoder when it
 * has one, else the coordinates), shows it, and signs the member in there. The header's right
 * button opens the sign-in record.
 */
public class SignMapLocationActivity extends BaseActivity {

    /**
     * onRequestPermissionsResult acts only on results carrying this request code; any other code
     * goes to the base class alone.
     */
    private static final int LOCATION_REQUEST_CODE = 3;

    TextView tvBack;
    TextView tvTitle;
    TextView tvConfirm;
    TextView sign_address;
    TextView sign_coordinates;
    Button sign_button;

    /**
     * Set in onCreate before either path can reach startLocation. onDestroy null-checks it before
     * removing updates.
     */
    LocationManager mLocationManager;
    /** The latest position and its address; null until the device reports one. */
    Location mLocation;
    /**
     * Set in the same UI-thread step as mLocation, so the sign button sends an address that
     * belongs to the coordinates it sends. addressOf always returns a string, so this is non-null
     * once mLocation is.
     */
    String mAddress;

    /**
     * Registered with each enabled provider in startLocation and removed in onDestroy. Only
     * position changes are handled; status and enable or disable events are ignored.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Fixes from every provider land here, and showLocation drops any fix older than the
            // one already shown.
            showLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_sign_map_location_activity);
        // The views must be looked up before initUI, which sets their text and click listeners.
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        sign_address = (TextView) findViewById(R.id.sign_address);
        sign_coordinates = (TextView) findViewById(R.id.sign_coordinates);
        sign_button = (Button) findViewById(R.id.sign_button);
        initUI();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With the permission held, tracking starts at once. Otherwise the address line keeps its
        // placeholder until the user answers the request.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation();
        } else {
            requestPermission(LOCATION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("签到");
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText("签到记录");
        // Placeholder shown until the first fix arrives or a denied permission replaces it.
        sign_address.setText("正在定位...");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignMapLocationActivity.this, SignRecordActivity.class));
                // The record screen fades in while this one holds still.
                overridePendingTransition(R.anim.fade_entry, R.anim.hold);
            }
        });
        sign_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mLocation stays null until showLocation's UI step runs once, so a tap before the
                // first fix only shows a toast and sends nothing.
                if (mLocation == null) {
                    Toast.makeText(SignMapLocationActivity.this, "正在定位，请稍后再签到", Toast.LENGTH_SHORT).show();
                    return;
                }
                SignAddCommand command = new SignAddCommand();
                command.setAddress(mAddress);
                // Coordinates go out through String.valueOf at full double precision, not the six
                // decimals shown. For example, latitude 26.567027 is sent as "26.567027".
                command.setLatitude(String.valueOf(mLocation.getLatitude()));
                command.setLongitude(String.valueOf(mLocation.getLongitude()));
                signin(command);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) {
            // Asks hasPermission again instead of reading grantResults, so the outcome rests on
            // the permission state after the dialog.
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLocation();
            } else {
                sign_address.setText("定位权限已被禁止，请先开启");
            }
        }
    }

    /** Shows the last known position at once, then follows the device's updates. */
    @SuppressLint("MissingPermission")
    private void startLocation() {
        // Keeps the newest cached fix across enabled providers by getTime. For example, a fix
        // stamped 2000 beats one stamped 1500 from another provider.
        Location last = null;
        for (String provider : mLocationManager.getProviders(true)) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l != null && (last == null || l.getTime() > last.getTime())) {
                last = l;
            }
        }
        // If no provider has a cached fix, nothing is shown and the screen waits for the first
        // update.
        if (last != null) {
            showLocation(last);
        }
        for (String provider : mLocationManager.getProviders(true)) {
            // Each provider reports at most every 5000 ms or 10 m of movement. Updates arrive on
            // the main looper, so the listener runs on the UI thread.
            mLocationManager.requestLocationUpdates(provider, 5000, 10, mLocationListener, Looper.getMainLooper());
        }
    }

    /** The Geocoder may go to the network, so the address is looked up off the main thread. */
    private void showLocation(final Location location) {
        // Every call starts its own thread, so lookups can finish out of order; the time check
        // below handles that.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String address = addressOf(location);
                // The fields and views are touched only on the UI thread, so the sign button never
                // sees a half-written pair.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A slow lookup of an older position does not replace a newer one.
                        if (mLocation != null && mLocation.getTime() > location.getTime()) {
                            return;
                        }
                        mLocation = location;
                        mAddress = address;
                        sign_address.setText(mAddress);
                        // Longitude comes first, then latitude, to six decimals. Locale.US keeps
                        // the decimal point a dot whatever the device locale is.
                        sign_coordinates.setText(String.format(Locale.US, "经度:%.6f  纬度:%.6f",
                                location.getLongitude(), location.getLatitude()));
                    }
                });
            }
        }).start();
    }

    /** The street address of the position when the Geocoder knows it, else its coordinates. */
    private String addressOf(Location location) {
        // Without a Geocoder backend, the method goes straight to the coordinate fallback.
        if (Geocoder.isPresent()) {
            try {
                // Asks for at most one match, with the address text in the Chinese locale.
                List<Address> found = new Geocoder(this, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // A match counts only if it has at least one address line; an empty list, null or
                // a lineless address falls through to the coordinates.
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    return found.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                // Any lookup failure, such as a network error, is printed and the coordinate
                // fallback is used.
                e.printStackTrace();
            }
        }
        // The fallback is "longitude,latitude". For example, 106.691369 and 26.567027 give
        // "106.691369,26.567027", the text SignInTest waits for.
        return String.format(Locale.US, "%.6f,%.6f", location.getLongitude(), location.getLatitude());
    }

    /** 签到 */
    public void signin(SignAddCommand command) {
        // The anonymous subclass keeps the full generic type ResultEntity<Signin> available to the
        // Gson handler.
        TypeToken<ResultEntity<Signin>> typeToken = new TypeToken<ResultEntity<Signin>>() {
        };
        // The handler's callbacks drive the loading dialog and the toasts for this one request.
        BeanFactory.getMineModle().getsignin_add(this, command, new GsonHttpResponseHandler<ResultEntity<Signin>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // The toast shows the throwable's own message.
                Toast.makeText(SignMapLocationActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is shown when the request starts and dismissed in onFinish.
                LoadingDialog.show(SignMapLocationActivity.this, "正在签到...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Signin> data) {
                super.onSuccess(data);
                // The dialog is dismissed here as well as in onFinish.
                LoadingDialog.dismiss();
                // "ok" gives the success toast and "fail" shows the server's errdesc; any other
                // result shows nothing.
                if (data.getResult().equals("ok")) {
                    Toast.makeText(SignMapLocationActivity.this, "签到成功", Toast.LENGTH_SHORT).show();
                } else if (data.getResult().equals("fail")) {
                    Toast.makeText(SignMapLocationActivity.this, data.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationManager != null) {
            // Stops the updates so the listener, an inner class that holds this activity, receives
            // no fixes after the activity is destroyed.
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen and consumes the event; every other key goes to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
