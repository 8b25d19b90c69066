/*
 * Runs the personal-centre screen: it shows the signed-in user's name and avatar, and opens a
 * feature screen for each tapped row, with most rows sending a user who has no cached record or an
 * empty username to the login screen instead. onCreate binds the views, registers with EventBus
 * and reads the cached user, then calls initData to fill the header and initUI to attach
 * listeners. The header is rebuilt the same way in onResume, onPause and on each UserInfo event,
 * and every handler rereads mUserInfo from UserInfoCache before using it. Tapping the avatar
 * starts a chain through onActivityResult: an album pick or a camera shot, then a square crop,
 * then an upload of the encoded picture, whose ok reply updates the cache and signals mHandler to
 * reload the avatar.
 */
package com.galravio.gysgh.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity1;
import com.galravio.gysgh.ui.mine.difficultyhelp.DifficultyHelpListActivity;
import com.galravio.gysgh.ui.mine.fellowship.FellowShipListActivity;
import com.galravio.gysgh.ui.mine.goodspawn.MemberGoodsPawnListActivity;
import com.galravio.gysgh.ui.mine.information.MineNewsActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.MineTemporaryHelpActivity;
import com.galravio.gysgh.ui.mine.order.MineOederListActivity;
import com.galravio.gysgh.ui.mine.problemconsult.ProblemConsultListActivity;
import com.galravio.gysgh.ui.mine.pubwelorg.MinePubweOrgListActivity;
import com.galravio.gysgh.ui.mine.pubwelproject.MinePubwelProjectListActivity;
import com.galravio.gysgh.ui.mine.set.MineSet;
import com.galravio.gysgh.ui.mine.sign.SignMapLocationActivity;
import com.galravio.gysgh.ui.mine.skillgame.MineSkillGameListJNActivity;
import com.galravio.gysgh.ui.mine.skillgame.MineSkillGameListLMActivity;
import com.galravio.gysgh.ui.mine.updatepassword.UpatePasswprdActivity;
import com.galravio.gysgh.ui.mine.updatepicentity.UpdatePic;
import com.galravio.gysgh.ui.mine.updatepicentity.UpdatePicCommand;
import com.galravio.gysgh.ui.mine.userinfo.UserUserinfoActivity;
import com.galravio.gysgh.ui.mine.userinfoimperfect.UserUserinfoImperfectActivity;
import com.galravio.gysgh.ui.mine.workjournal.MineWorkJournalActivity;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.utils.Utils;
import com.galravio.gysgh.ui.widget.ActionSheetDialog;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;
import com.tencent.connect.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 个人中心 界面
 */
public class FragmentMineActivity extends BaseActivity1 {

    public static String TAG = FragmentMineActivity.class.getName();

    /**
     * Used only as the request code for the camera and storage permission requests in the photo
     * picker, not for startActivityForResult.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;

    /**
     * Request codes matched in onActivityResult: the album pick returns under CHOOSE_PICTURE, the
     * camera shot under TAKE_PICTURE, and the crop under CROP_SMALL_PICTURE.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Holds the camera's output file between launching the capture and onActivityResult.
     * startPhotoZoom then overwrites it with whichever Uri is being cropped, and setImageToView
     * passes it on to Utils.toRoundBitmap. Because the field is static, its value is shared by
     * every instance in the process.
     */
    protected static Uri tempUri;

    /**
     * 头像
     */
    @Bind(R.id.headimageView)
    CircleImageView headimageView;
    /**
     * 签到布局
     */
    @Bind(R.id.mine_sign_linearLayout)
    LinearLayout mine_sign_linearLayout;
    /**
     * 个人信息布局
     */
    @Bind(R.id.mine_information_linearLayout)
    LinearLayout mine_information_linearLayout;
    /**
     * 工作日志布局
     */
    @Bind(R.id.mine_work_journal_linearLayout)
    LinearLayout mine_work_journal_linearLayout;
    /**
     * 我的消息布局
     */
    @Bind(R.id.mine_news_linearLayout)
    LinearLayout mine_news_linearLayout;
    /**
     * 系统设置布局
     */
    @Bind(R.id.mine_system_settings_linearLayout)
    LinearLayout mine_system_settings_linearLayout;
    /**
     * 修改密码布局
     */
    @Bind(R.id.mine_update_password_linearLayout)
    LinearLayout mine_update_password_linearLayout;

    /**
     * 用户名
     */
    @Bind(R.id.user_name)
    TextView user_name;
    /**
     * 进入主页
     */
    @Bind(R.id.mine_homepage)
    TextView mine_homepage;
    /**
     * 完善资料
     */
    @Bind(R.id.mine_userinfo_imperfect)
    TextView mine_userinfo_imperfect;


    /**
     * 物品典当
     */
    @Bind(R.id.mine_wpdd)
    LinearLayout mine_wpdd;


    /**
     * 困难帮扶
     */
    @Bind(R.id.mine_knbf)
    LinearLayout mine_knbf;


    /**
     * 职工联谊
     */
    @Bind(R.id.mine_zgly)
    LinearLayout mine_zgly;


    /**
     * 问题咨询
     */
    @Bind(R.id.mine_wtzx)
    LinearLayout mine_wtzx;




    /**
     * 技能比赛列表（LM）
     */
    @Bind(R.id.mine_lmjs)
    LinearLayout mine_lmjs;

    /**
     * 技能比武
     */

    @Bind(R.id.mine_jnbs)
    LinearLayout mine_jnbs;

    /**
     * 公益服务
     */
    @Bind(R.id.mine_gyfw)
    LinearLayout mine_gyfw;


    /**
     * 公益组织
     */
    @Bind(R.id.mine_gyzz)
    LinearLayout mine_gyzz;


    /**
     * 我的订单
     */
    @Bind(R.id.mine_wddd)
    LinearLayout mine_wddd;


    /**
     * 临时帮扶
     */
    @Bind(R.id.mine_lsbf)
    LinearLayout mine_lsbf;


    /**
     * Snapshot of the cached user. A null record or an empty username both count as signed out.
     * Every listener and lifecycle method rereads it from UserInfoCache rather than relying on an
     * earlier value.
     */
    Tuc_memberstaff mUserInfo;

    /**
     * Upload payload, rebuilt in setImageToView for each cropped image before it is sent.
     */
    UpdatePicCommand mUpdatePicCommand;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before both injection calls, since they look their views up in this layout.
        setContentView(R.layout.fragment_mine2);
        // Paired with the unregister in onDestroy; onDataSynEvent receives events only between the
        // two calls.
        EventBus.getDefault().register(this);
        // 使用注解绑定ui  
        x.view().inject(this);
        // Fills the @Bind fields. initData and initUI below dereference those fields, so both must
        // run after this call.
        ButterKnife.bind(this);
        // The second setThreadPolicy below replaces this one. On API levels above 9, main-thread
        // disk and network access therefore goes unflagged. The VM policy stays in force, and a
        // leaked SQLite object is logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().build());
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // initData rereads the cache itself straight away, so the value read here is replaced
        // before anything uses it.
        mUserInfo = UserInfoCache.get();
        // initData only sets text, images and visibility, and initUI only attaches listeners, so
        // neither call depends on the other's result.
        initData();
        initUI();
    }

    private void initUI() {
        // A signed-in tap opens the album-or-camera sheet; any other tap opens the login screen.
        headimageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the cache at click time picks up a login or logout that happened after
                // the header was last refreshed.
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    // An empty username is handled the same as a null record: both lead to
                    // LoginActivity.
                    if (!mUserInfo.getUsername().equals("")) {
                        ShowPickDialog();
                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));
                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));
                }

            }
        });

        // This row and every gated row after it follow the same rule: a null record or an empty
        // username opens LoginActivity, and otherwise the row's own screen opens. Only the
        // settings row and the profile-completion link depart from it.
        mine_sign_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, SignMapLocationActivity.class));
                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }

                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));
                }
            }
        });
        mine_information_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, UserUserinfoActivity.class));
                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));
                }
            }
        });

        // updateView makes this link visible only when the real name is empty, and hideView hides
        // it whenever the user is signed out.
        mine_userinfo_imperfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    // This branch is the reverse of the others. The completion screen opens when
                    // any one of id number, username, unit name or real name is empty. A record
                    // with all four filled goes to the login screen.
                    if (mUserInfo.getIdnumber().equals("") || mUserInfo.getUsername().equals("") || mUserInfo.getUnitname().equals("") || mUserInfo.getName().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, UserUserinfoImperfectActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));
                }
            }
        });
        // Visible only for a signed-in user whose real name is set, as decided in updateView.
        mine_homepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        Intent mIntent = new Intent(FragmentMineActivity.this, MineHomePageActivity.class);
                        // The id number travels under the extra key "idnumber", so the target
                        // screen has to read it by that same key.
                        mIntent.putExtra("idnumber", mUserInfo.getIdnumber());
                        startActivity(mIntent);
                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));
                }
            }
        });
        mine_news_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, MineNewsActivity.class));
                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });

        mine_work_journal_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, MineWorkJournalActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });

        mine_wtzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, ProblemConsultListActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });

        mine_wpdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, MemberGoodsPawnListActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });

        mine_gyfw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, MinePubwelProjectListActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });

        mine_gyzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, MinePubweOrgListActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });
        mine_zgly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, FellowShipListActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });
        mine_knbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, DifficultyHelpListActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });
        // Settings opens with no login check, so it is reachable while the user is signed out.
        mine_system_settings_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FragmentMineActivity.this, MineSet.class));
            }
        });

        // The LM and JN skill-game rows below open two separate list activities, each behind the
        // same login gate.
        mine_lmjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, MineSkillGameListLMActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });

        mine_jnbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, MineSkillGameListJNActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });
        // The orders, temporary-help and password rows that follow use the same login gate as the
        // rows above.
        mine_wddd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, MineOederListActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });
        mine_lsbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, MineTemporaryHelpActivity.class));

                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });

        mine_update_password_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        startActivity(new Intent(FragmentMineActivity.this, UpatePasswprdActivity.class));
                    } else {
                        startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                    }
                } else {
                    startActivity(new Intent(FragmentMineActivity.this, LoginActivity.class));

                }
            }
        });
    }

    /**
     * Uses the same three-way choice as onResume, onPause and onDataSynEvent: a record with a
     * username goes to updateView, while a null record or an empty username goes to hideView.
     */
    private void initData() {
        mUserInfo = UserInfoCache.get();
        // Concatenation logs the record through its toString, and prints "null" when no user is
        // cached.
        Log.d("mUserInfo", "mUserInfo>>>>>>>>>>>>>>>>>>>>>>>>>><initData>" + mUserInfo);
        if (mUserInfo != null) {

            if (!mUserInfo.getUsername().equals("")) {
                //有资料
                updateView(mUserInfo);
            } else {
                //没资料或者没登陆
                hideView();
            }
        } else {
            //没资料或者没登陆
            hideView();
        }
    }

    /**
     * 刷新控件
     *
     * @param userInfo
     */
    private void updateView(final Tuc_memberstaff userInfo) {
        // These logs print the cached fields that updateView goes on to read.
        Log.d("getUsername", "getUsername>>>>>>>>>>>>>>>>>>>>>>>>>><getUsername>" + userInfo.getUsername());
        Log.d("getPic", "getPic>>>>>>>>>>>>>>>>>>>>>>>>>><getPic>" + userInfo.getPic());
        Log.d("getSex", "getSex>>>>>>>>>>>>>>>>>>>>>>>>>><getSex>" + userInfo.getSex());
        // The avatar URL is the server's upload-file base path with the stored pic name appended;
        // for a pic name "a.jpg", the request goes to that base path followed by "a.jpg".
        Log.d("getPic", "getPic>>>>>>>>>>>>>>>>>>>>>>>>>><getPic>" + "http://www.appserver.example/tuc/uploadfile/" + mUserInfo.getPic());
        user_name.setText(userInfo.getUsername());
        // The emptiness check reads the parameter while the URL reads mUserInfo. Every caller
        // passes mUserInfo, so both refer to the same record.
        if (!userInfo.getPic().equals("")) {
            DisplayImageUtils.displayNetImage("http://www.appserver.example/tuc/uploadfile/" + mUserInfo.getPic(), headimageView, R.mipmap.widget_default_face);
        } else {
            // An empty pic name shows the bundled default face and makes no network request.
            headimageView.setImageResource(R.mipmap.widget_default_face);

        }
        // For a signed-in user exactly one of the two header links is visible: the homepage link
        // when the real name is set, or the completion link when it is empty.
        if (!userInfo.getName().equals("")) {
            mine_homepage.setVisibility(View.VISIBLE);
            mine_userinfo_imperfect.setVisibility(View.GONE);
        } else {
            mine_homepage.setVisibility(View.GONE);
            mine_userinfo_imperfect.setVisibility(View.VISIBLE);


        }


    }

    /**
     * 如果没登陆就隐藏掉控件
     */
    private void hideView() {
        // Resets every header element that updateView sets (name text, avatar and both links), so
        // no stale name or picture remains after sign-out.
        user_name.setText(R.string.user_hint_login);
        mine_homepage.setVisibility(View.GONE);
        mine_userinfo_imperfect.setVisibility(View.GONE);
        headimageView.setImageResource(R.mipmap.widget_default_face);
        Log.d("mUserInfo", "mUserInfo>>>>>>>>>>>>>>>>>>>>>>>>>>没有<" + mUserInfo);


    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from another screen, such as login or profile editing, the cache may have
        // changed, so the header is rebuilt from it here.
        mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {

            if (!mUserInfo.getUsername().equals("")) {
                //有资料
                updateView(mUserInfo);
            } else {
                //没资料或者没登陆
                hideView();
            }
        } else {
            //没资料或者没登陆
            hideView();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs the same refresh as onResume, so the header matches the cache at the moment the
        // screen is left.
        mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {

            if (!mUserInfo.getUsername().equals("")) {
                //有资料
                updateView(mUserInfo);
            } else {
                //没资料或者没登陆
                hideView();
            }
        } else {
            //没资料或者没登陆
            hideView();
        }
    }

    /**
     * 检测相机是否可用
     */
    //判断拍照权限
    public static boolean cameraIsCanUse() {
        // Probes the camera by opening the default camera and writing its own parameters back. Any
        // exception counts as unusable. For example, on a device with no back-facing camera
        // Camera.open returns null, getParameters then throws NullPointerException, and the method
        // returns false.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // Release runs whenever open succeeded, even if the parameter calls failed, so the probe
        // does not keep the camera held when the capture intent needs it.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                // Returns the same value as the final return; a failed release does not change the
                // probe's result.
                return isCanUse;
            }
        }
        return isCanUse;
    }

    @SuppressLint("InlinedApi")
    private void ShowPickDialog() {
        // A two-item sheet that closes on cancel or on a touch outside it; each item starts its
        // own request that returns through onActivityResult.
        new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // 选择系统相册
                                Intent openAlbumIntent = new Intent(
                                        Intent.ACTION_GET_CONTENT);
                                // Accepts any image MIME type. The picked Uri comes back in
                                // data.getData() under CHOOSE_PICTURE.
                                openAlbumIntent.setType("image/*");
                                startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                            }
                        })
                .addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // 相机不可用时先检查并申请权限
                                if (!cameraIsCanUse()) {
                                    Toast.makeText(FragmentMineActivity.this, "相机权限已被禁止，请先开启", Toast.LENGTH_SHORT).show();
                                    //读写内存卡返回true,
                                    if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        //对拍照权限做处理
                                        if (ContextCompat.checkSelfPermission(FragmentMineActivity.this, Manifest.permission.CAMERA)
                                                != PackageManager.PERMISSION_GRANTED) {
                                            // 请求权限
                                            ActivityCompat.requestPermissions(FragmentMineActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_REQUEST_CODE);
                                        } else {
                                            // 跳转拍照页面
                                            Intent openCameraIntent = new Intent(
                                                    MediaStore.ACTION_IMAGE_CAPTURE);
                                            // 指定调用相机拍照后照片的储存路径
                                            tempUri = Uri.fromFile(new File(
                                                    Environment.getExternalStorageDirectory(),
                                                    "image.jpg"));
                                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                    tempUri);
                                            startActivityForResult(openCameraIntent,
                                                    TAKE_PICTURE);
                                        }
                                    } else {
                                        //请求读写内存卡权限
                                        requestPermission(TAKE_PHOTO_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    }
                                } else {//相机可用，跳转拍照页面
                                    // 跳转拍照页面
                                    Intent openCameraIntent = new Intent(
                                            MediaStore.ACTION_IMAGE_CAPTURE);
                                    // 指定调用相机拍照后照片的储存路径
                                    tempUri = Uri.fromFile(new File(
                                            Environment.getExternalStorageDirectory(),
                                            "image.jpg"));
                                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                            tempUri);
                                    startActivityForResult(openCameraIntent,
                                            TAKE_PICTURE);
                                }
                            }
                        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks, shots and crops are ignored.
        if (resultCode == RESULT_OK) {
            // Both the album pick and the camera shot feed into the crop, and only the crop's
            // result reaches setImageToView. The camera case uses tempUri because its result
            // intent may carry no data Uri.
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    startPhotoZoom(
                            data.getData());
                    break;
                case TAKE_PICTURE:
                    startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    // A crop result with no intent is ignored, so nothing is shown or uploaded.
                    if (data != null) {
                        setImageToView(data);
                    }
                    break;
            }
        }
    }


    /**
     * Launches the crop screen on the given image. A null uri is only logged, and the crop intent
     * is still sent with it.
     */
    protected void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        // tempUri now points at the source being cropped, whether the album Uri or the camera
        // file, and setImageToView later hands it to Utils.toRoundBitmap.
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // return-data asks the crop app to place the bitmap in the result extras under "data",
        // which is the key setImageToView reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    protected void setImageToView(Intent data) {
        // With no extras, nothing is displayed and no upload request is made.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photos = extras.getParcelable("data");
            photos = Utils.toRoundBitmap(photos, tempUri); // 这个时候的图片已经被处理成圆形的了
            headimageView.setImageBitmap(photos);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 60 out of 100, which keeps the encoded upload smaller than a
            // full-quality encode of the same square.
            photos.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            byte[] bytes = stream.toByteArray();
            // Base64Coder.encodeLines returns characters, which become the text placed in the
            // command's pic field.
            String encodedPhoto = new String(Base64Coder.encodeLines(bytes));
            mUpdatePicCommand = new UpdatePicCommand();
            mUpdatePicCommand.setPic(encodedPhoto);
            getmember_updatePic(photos, mUpdatePicCommand);

        }
    }

    /**
     * 修改头像的接口
     *
     * @param bitmap
     * @param updatePicCommand
     */
    private void getmember_updatePic(final Bitmap bitmap, UpdatePicCommand updatePicCommand) {

        // The anonymous TypeToken subclass keeps the full generic type ResultEntity<UpdatePic>
        // available at runtime, so Gson can parse the nested response object.
        TypeToken<ResultEntity<UpdatePic>> tt = new TypeToken<ResultEntity<UpdatePic>>() {
        };
        // The loading dialog is shown in onStart and dismissed in onFinish, and onSuccess also
        // dismisses it early. Only the "ok" and "fail" results are acted on; any other result just
        // ends the dialog.
        BeanFactory.getMineModle().getmember_pic_save(FragmentMineActivity.this, updatePicCommand, new GsonHttpResponseHandler<ResultEntity<UpdatePic>>(tt) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Shows the exception's message as a short toast.
                Toast.makeText(FragmentMineActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(FragmentMineActivity.this, "正在修改,请稍后...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<UpdatePic> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // On ok, the server's new pic name is written into the cached record and saved
                // back, and the avatar reload then goes through mHandler.
                if (data.getResult().equals("ok")) {
                    Log.d("mUserInfo.getPic()", "mUserInfo.getPic()>>>>>>>>>>>>>>>>>>>>>>>>>><" + "http://www.appserver.example/tuc/uploadfile/" + data.getResponse().getPic());
                    mUserInfo = UserInfoCache.get();
                    mUserInfo.setPic(data.getResponse().getPic());
                    UserInfoCache.put(mUserInfo);
                    // Posting what=1 makes the avatar reload run in handleMessage rather than
                    // inside this response callback.
                    mHandler.sendEmptyMessage(1);

                } else if (data.getResult().equals("fail")) {
                    // Shows the server's error description from the response body.
                    Toast.makeText(FragmentMineActivity.this, data.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Field initialisation runs on the thread that constructs the activity, which is the main
     * thread. The no-argument Handler constructor therefore ties this handler to the main looper,
     * and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what=1 is handled: it reloads the avatar from the server path built from the
            // cached pic name, and other values are ignored.
            switch (msg.what) {
                case 1:
                    mUserInfo = UserInfoCache.get();
                    Log.d("mUserInfo.getPic()", "mUserInfo.getPic()>>>>>>>>>>>>>>>>>>>>>>>>>><" + mUserInfo.getPic());
                    Log.d("mUserInfo.getPic()", "mUserInfo.getPic()>>>>>>>>>>>>>>>>>>>>>>>>>><" + "http://www.appserver.example/tuc/uploadfile/" + mUserInfo.getPic());
                    DisplayImageUtils.displayNetImage("http://www.appserver.example/tuc/uploadfile/" + mUserInfo.getPic(), headimageView, R.mipmap.widget_default_face);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收登陆状态变化
     * 优先级100
     *
     * @param event
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserInfo event) {
        // The event's contents are never read; the event only triggers a reread of the cache and a
        // header refresh. With priority 100, EventBus delivers it here before lower-priority
        // subscribers on the same thread mode.
        mUserInfo = UserInfoCache.get();
        Log.d("mUserInfo", "mUserInfo ><><><><><><><><><><><查看值");
        if (mUserInfo != null) {

            if (!mUserInfo.getUsername().equals("")) {
                //有资料
                updateView(mUserInfo);
            } else {
                //没资料或者没登陆
                hideView();
            }
        } else {
            //没资料或者没登陆
            hideView();
        }
    }


}
