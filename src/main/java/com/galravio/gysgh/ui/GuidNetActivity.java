/*
 * Fetches the app configuration, then steps through its ads with a Handler. Each run of mNext
 * shows the ad at mIndex, advances the index and reposts itself after AD_TIME; once the list is
 * exhausted it moves on. A failed request, an answer with no ads, the skip button and the end of
 * the list all lead to goMain, and the mLeft flag lets goMain act only once.
 */
package com.galravio.gysgh.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.api.CommonApi;
import com.galravio.gysgh.data.bean.AppConfigEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.home.bean.AppAds;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.google.gson.reflect.TypeToken;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动广告页：依次显示 app 配置里的广告，每张停留 AD_TIME 毫秒，放完或点跳过后进入主界面。
 */
public class GuidNetActivity extends Activity {

    /**
     * Each ad stays two seconds. With three ads they appear at 0, 2 and 4 seconds after the
     * answer, and the main screen opens at 6.
     */
    private static final long AD_TIME = 2000;

    private ImageView mPic;
    private TextView mTitle;
    private final Handler mHandler = new Handler();
    /**
     * The list starts empty, so an answer without usable ads makes the first run of mNext go
     * straight to goMain.
     */
    private List<AppAds> mAds = new ArrayList<>();
    private int mIndex;
    /**
     * Set by the first goMain call. Without it, a skip tap and the timer or the network callback
     * could each start MainActivity1.
     */
    private boolean mLeft;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mIndex < mAds.size()) {
                // The post-increment shows the current ad and then advances, so after the last ad
                // the next run finds mIndex equal to the size and leaves.
                showAd(mAds.get(mIndex++));
                mHandler.postDelayed(this, AD_TIME);
            } else {
                goMain();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guid_net_activity);
        mPic = (ImageView) findViewById(R.id.guid_net_pic);
        mTitle = (TextView) findViewById(R.id.guid_net_title);
        findViewById(R.id.guid_net_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain();
            }
        });
        initData();
    }

    private void initData() {
        TypeToken<ResultEntity<AppConfigEntity>> typeToken = new TypeToken<ResultEntity<AppConfigEntity>>() {
        };
        BeanFactory.getHomeModel().getApp_info(this, new GsonHttpResponseHandler<ResultEntity<AppConfigEntity>>(typeToken) {
            @Override
            public void onSuccess(ResultEntity<AppConfigEntity> data) {
                // mAds is replaced only when the result is "ok" and both the response and its ad
                // list are present; otherwise it stays empty.
                if ("ok".equals(data.getResult()) && !CommonUtil.isNullEntity(data.getResponse())
                        && data.getResponse().getAds() != null) {
                    mAds = data.getResponse().getAds();
                }
                // The first step runs directly instead of being posted, so the first ad appears
                // without the two-second delay.
                mNext.run();
            }

            @Override
            public void onFailure(Throwable error) {
                goMain();
            }
        });
    }

    private void showAd(AppAds ad) {
        mTitle.setText(CommonUtil.nullToString(ad.getTitle()));
        // The ad's picture path is appended to the picture base URL exactly as given.
        x.image().bind(mPic, CommonApi.Pic_BaseUrl + ad.getPic(), null);
    }

    private void goMain() {
        if (mLeft) {
            return;
        }
        mLeft = true;
        // Cancels any pending step so the ad timer stops as soon as the screen leaves.
        mHandler.removeCallbacks(mNext);
        startActivity(new Intent(this, MainActivity1.class));
        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending steps so the Handler does not run mNext against a destroyed screen.
        mHandler.removeCallbacks(mNext);
        super.onDestroy();
    }
}
