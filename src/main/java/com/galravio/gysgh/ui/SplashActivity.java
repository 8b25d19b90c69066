/*
 * Shows a full-screen splash image that fades in while an app-config request runs in the
 * background, then opens the next screen when the animation ends. onCreate runs setup in a fixed
 * order: the view and animation set must exist before the listener is attached and the animation
 * started, and the request starts last. The response handler and the end-of-animation listener
 * share mList. A user who has finished the guide goes to GuidNetActivity if ads have arrived,
 * otherwise to MainActivity1; a user who has not finished it goes to GuidLocActivity.
 */
package com.galravio.gysgh.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.constants.Constants;
import com.galravio.gysgh.data.bean.AppConfigEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.home.bean.AppAds;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    public static final String KEY_DATA = "msg";

    private ImageView mAppSplash;
    private AnimationSet animationSet;
    /**
     * Written by the config response callback and read once by the animation listener, so the
     * route chosen depends on whether the response arrived before the animation ended.
     */
    public List<AppAds> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
        initView();
        initAnimation();
        initEvent();
        startAnimation();
        initData();

    }

    /**
     * 初始化View
     */

    private void initView() {
        // Created empty here, before initData, so onAnimationEnd can call size() even when no
        // response has come back.
        mList = new ArrayList<>();
        mAppSplash = (ImageView) this.findViewById(R.id.splash_activity);

    }

    /**
     * 开始动画
     */

    private void startAnimation() {
        mAppSplash.startAnimation(animationSet);
    }

    /**
     * 事件的设置
     */

    private void initEvent() {
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Defaults to false, so a first launch with nothing saved goes to the guide
                // screen.
                boolean guideFinished = SPUtils.getBoolean(getApplicationContext(), Constants.ISGUIDFINISH, false);
                if (guideFinished) {
                    // Ads are only present here if the request succeeded before this callback; a
                    // slower response leaves mList empty and leads to MainActivity1.
                    if (mList.size() > 0) {
                        Intent home = new Intent(SplashActivity.this, GuidNetActivity.class);
                        startActivity(home);
                        // Each branch fades the new screen in and finishes the splash so Back does
                        // not return to it.
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                        SplashActivity.this.finish();
                    } else {
                        Intent home = new Intent(SplashActivity.this, MainActivity1.class);
                        startActivity(home);
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                        SplashActivity.this.finish();
                    }
                } else {
                    Intent guid = new Intent(SplashActivity.this, GuidLocActivity.class);
                    startActivity(guid);
                    overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    SplashActivity.this.finish();
                }
            }
        });
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // Passing false lets each child animation keep its own interpolator instead of sharing the
        // set's.
        animationSet = new AnimationSet(false);
        RotateAnimation ra;
        ScaleAnimation sa;
        AlphaAnimation aa;
        ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(3000);
        ra.setFillAfter(true);
        sa = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(2000);
        sa.setFillAfter(true);
        aa = new AlphaAnimation(0, 1);
        aa.setDuration(2000);
        aa.setFillAfter(true);
        // The set holds only the fade, so it ends, and navigation starts, after about 2000 ms;
        // with fill-after the image stays fully opaque until then.
        animationSet.addAnimation(aa);
    }

    /**
     * 加载数据
     */

    private void initData() {
        // The anonymous subclass keeps the full generic type ResultEntity<AppConfigEntity> at
        // runtime, so the Gson handler can parse the nested response into it.
        TypeToken<ResultEntity<AppConfigEntity>> typeToken = new TypeToken<ResultEntity<AppConfigEntity>>() {
        };
        BeanFactory.getHomeModel().getApp_info(this,new GsonHttpResponseHandler<ResultEntity<AppConfigEntity>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // Only a toast is shown; navigation still happens when the animation ends, with
                // mList left empty.
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ResultEntity<AppConfigEntity> data) {
                super.onSuccess(data);
                // A result of "ok" stores the ad list, "fail" shows the error description, and any
                // other value changes nothing.
                if (data.getResult()
                        .equals("ok")) {
                    if (!CommonUtil.isNullEntity(data.getResponse())) {
                        mList = data.getResponse().getAds();
                    }
                } else if (data.getResult()
                        .equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
