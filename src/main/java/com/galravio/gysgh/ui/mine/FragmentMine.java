/*
 * Shows the personal-center screen: a collapsing header with the user's avatar and name, above
 * rows that each open another screen. onCreateView builds the view and onActivityCreated fills it
 * from UserInfoCache. onResume, onPause and every EventBus UserInfo event refresh it from the
 * cache again, using updateView when the username is non-empty and hideView otherwise. Most row
 * clicks re-read the cache and send a missing user or an empty username to LoginActivity. Tapping
 * the avatar starts a chain of pick, crop and upload, linked through onActivityResult and the
 * static tempUri. It ends with the server's picture name stored in the cache and shown through
 * mHandler.
 */
package com.galravio.gysgh.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.DifficultyHelpListActivity;
import com.galravio.gysgh.ui.mine.fellowship.FellowShipListActivity;
import com.galravio.gysgh.ui.mine.goodspawn.MemberGoodsPawnListActivity;
import com.galravio.gysgh.ui.mine.information.MineNewsActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.MineTemporaryHelpActivity;
import com.galravio.gysgh.ui.mine.order.MineOederListActivity;
import com.galravio.gysgh.ui.mine.photo.PhotoActivity;
import com.galravio.gysgh.ui.mine.problemconsult.ProblemConsultListActivity;
import com.galravio.gysgh.ui.mine.pubwelorg.MinePubweOrgListActivity;
import com.galravio.gysgh.ui.mine.pubwelproject.MinePubwelProjectListActivity;
import com.galravio.gysgh.ui.mine.set.MineSet;
import com.galravio.gysgh.ui.mine.sign.SignMapLocationActivity;
import com.galravio.gysgh.ui.mine.skillgame.MineSkillGameListJNActivity;
import com.galravio.gysgh.ui.mine.skillgame.MineSkillGameListLMActivity;
import com.galravio.gysgh.ui.mine.updatepassword.UpatePasswprdActivity;
import com.galravio.gysgh.ui.mine.updatephone.UpatePhoneActivity;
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
import com.galravio.gysgh.util.translucentScrollView.impl.ActionBarClickListener;
import com.galravio.gysgh.util.translucentScrollView.widget.TranslucentActionBar;
import com.galravio.gysgh.util.translucentScrollView.widget.TranslucentScrollView;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Logs;
import com.tencent.connect.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 我的页面
 */
public class FragmentMine extends BaseFragment implements ActionBarClickListener, TranslucentScrollView.TranslucentChangedListener {

    public static String TAG = FragmentMine.class.getName();
    /**
     * TAKE_PICTURE and TAKE_PHOTO_REQUEST_CODE share the value 1 but travel on different channels:
     * the first goes to startActivityForResult, the second to the runtime permission request.
     */
    protected static final int TAKE_PICTURE = 1;
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    /**
     * CHOOSE_PICTURE (0), TAKE_PICTURE (1) and CROP_SMALL_PICTURE (2) are the codes
     * onActivityResult switches on, so these three must stay distinct.
     */
    protected static final int CHOOSE_PICTURE = 0;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Static, so it is shared by every instance and outlives the fragment. It first names the
     * camera's output file and then the crop source set by startPhotoZoom. setImageToView hands it
     * to Utils.toRoundBitmap.
     */
    protected static Uri tempUri;
    /**
     * These fields are filled by FragmentMine$$ViewBinder during onCreateView, and each id must be
     * present in the fragment_mine1 layout.
     */
    @Bind(R.id.headimageView)
    CircleImageView headimageView;
    @Bind(R.id.mine_sign_linearLayout)
    LinearLayout mine_sign_linearLayout;
    @Bind(R.id.mine_information_linearLayout)
    LinearLayout mine_information_linearLayout;
    @Bind(R.id.mine_work_journal_linearLayout)
    LinearLayout mine_work_journal_linearLayout;
    @Bind(R.id.mine_news_linearLayout)
    LinearLayout mine_news_linearLayout;
    @Bind(R.id.mine_system_settings_linearLayout)
    LinearLayout mine_system_settings_linearLayout;
    @Bind(R.id.mine_update_password_linearLayout)
    LinearLayout mine_update_password_linearLayout;
    @Bind(R.id.mine_wxpaly_linearLayout)
    LinearLayout mine_wxpaly_linearLayout;
    @Bind(R.id.mine_update_phone_linearLayout)
    LinearLayout mine_update_phone_linearLayout;
    @Bind(R.id.mine_photo_linearLayout)
    LinearLayout mine_photo_linearLayout;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.mine_homepage)
    TextView mine_homepage;
    @Bind(R.id.mine_userinfo_imperfect)
    TextView mine_userinfo_imperfect;
    @Bind(R.id.mine_wpdd)
    TextView mine_wpdd;
    @Bind(R.id.mine_knbf)
    TextView mine_knbf;
    @Bind(R.id.mine_zgly)
    TextView mine_zgly;
    @Bind(R.id.mine_wtzx)
    TextView mine_wtzx;
    @Bind(R.id.mine_lmjs)
    TextView mine_lmjs;
    @Bind(R.id.mine_jnbs)
    TextView mine_jnbs;
    @Bind(R.id.mine_gyfw)
    TextView mine_gyfw;
    @Bind(R.id.mine_gyzz)
    TextView mine_gyzz;
    @Bind(R.id.mine_wddd)
    TextView mine_wddd;
    @Bind(R.id.mine_lsbf)
    TextView mine_lsbf;
    /**
     * Header layout handed to the scroll view through setPullZoomView in init.
     */
    private View zoomView;
    /**
     * Snapshot of the cached user; almost every handler re-reads UserInfoCache before using it.
     * null means no user is cached.
     */
    Tuc_memberstaff mUserInfo;
    /**
     * Request body of the latest avatar upload, rebuilt on each call to setImageToView.
     */
    UpdatePicCommand mUpdatePicCommand;

    private TranslucentActionBar actionBar;
    private TranslucentScrollView translucentScrollView;

    /**
     * Needs the inflated tree, since it finds the action bar, scroll view and header inside it.
     * actionBar is assigned before the scroll view gets this fragment as its listener, so a
     * translucency callback never sees it null.
     */
    private void init(View view) {
        actionBar = (TranslucentActionBar) view.findViewById(R.id.actionbar);
        actionBar.setData("个人中心", 0, null, 0, null, null);
        actionBar.setNeedTranslucent();
        actionBar.setStatusBarHeight(getStatusBarHeight());

        translucentScrollView = (TranslucentScrollView) view.findViewById(R.id.pullzoom_scrollview);
        translucentScrollView.setTranslucentChangedListener(this);
        // The action bar is the view whose translucency the scroll view drives;
        // onTranslucentChanged then reacts to that alpha.
        translucentScrollView.setTransView(actionBar);

        zoomView = view.findViewById(R.id.lay_header);
        translucentScrollView.setPullZoomView(zoomView);
    }


    /**
     * Left empty: taps on the bar's left area do nothing on this screen.
     */
    @Override
    public void onLeftClick() {

    }

    /**
     * Left empty, like onLeftClick.
     */
    @Override
    public void onRightClick() {

    }


    /**
     * The title is visible only while the alpha is above 48. For example, alpha 48 hides it and
     * alpha 49 shows it.
     */
    @Override
    public void onTranslucentChanged(int transAlpha) {
        actionBar.tvTitle.setVisibility(transAlpha > 48 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registers with EventBus, binds views, sets StrictMode and runs init, in that order. Binding
     * must come before init and the later initUI, because both use the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine1, container, false);
        // Registers here but unregisters in onDestroy, not onDestroyView. EventBus throws if the
        // same subscriber registers a second time, so it registers only when not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // xUtils injection is applied to the hosting activity, not to this fragment; the
        // fragment's own fields come from ButterKnife on the next line.
        x.view().inject(getActivity());
        ButterKnife.bind(this, view);
        // This thread policy logs disk and network use on the main thread, but on SDK levels above
        // 9 it is replaced by the permitAll policy a few lines below. Only the VM policy, which
        // logs leaked SQLite objects, stays as set here.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().build());
        init(view);

        // 允许在主线程中进行网络等操作
        if (android.os.Build.VERSION.SDK_INT > 9) {
            // From this point, disk and network calls on the main thread are allowed and not
            // logged for the whole thread, not just this fragment.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        Logs.e("onCreateView");

        return view;


    }

    /**
     * Runs after onCreateView, so the bound views exist. initData fills the header before initUI
     * attaches the click listeners.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mUserInfo = UserInfoCache.get();
        initData();
        initUI();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Attaches a listener to each row. Every listener except those for settings and photos
     * re-reads UserInfoCache on click rather than trusting mUserInfo, so a login or logout made on
     * another screen takes effect at once. A null user or an empty username opens LoginActivity.
     * The username is expected to be non-null, since equals is called on it.
     */
    private void initUI() {
        // For a logged-in user the avatar opens the pick dialog, which is the first step of the
        // upload chain.
        headimageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                ShowPickDialog();
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }

        );

        // Sign-in row; the same login gate as the other rows, with SignMapLocationActivity as the
        // target.
        mine_sign_linearLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), SignMapLocationActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }

        );

        mine_information_linearLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), UserUserinfoActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }

        );
        // Opens the completion screen when the id number, username, unit name or real name is
        // empty. With all four filled it opens LoginActivity. With no cached user it also opens
        // LoginActivity.
        mine_userinfo_imperfect.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getIdnumber().equals("") && !mUserInfo.getUsername().equals("") && !mUserInfo.getUnitname().equals("") && !mUserInfo.getName().equals("")) {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), UserUserinfoImperfectActivity.class));

                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }

        );

        // Passes the cached id number as the idnumber extra. The receiver gets whatever the cache
        // holds, which can be an empty string, because only the username is checked here.
        mine_homepage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                Intent intent = new Intent(getActivity(), MineHomePageActivity.class);
                                intent.putExtra("idnumber", mUserInfo.getIdnumber());
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                    }
                }

        );

        // The rows from here to the password and phone rows differ only in the activity they open;
        // each keeps the same null and empty-username gate.
        mine_news_linearLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), MineNewsActivity.class));

                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }

        );

        mine_work_journal_linearLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), MineWorkJournalActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }

        );

        mine_wtzx.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), ProblemConsultListActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }

        );


        mine_wpdd.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), MemberGoodsPawnListActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }

        );

        mine_gyfw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), MinePubwelProjectListActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
        );
        mine_gyzz.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), MinePubweOrgListActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
        );
        mine_zgly.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), FellowShipListActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }

                }
        );

        mine_knbf.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), DifficultyHelpListActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
        );

        // Settings open with no login check, so they stay reachable while logged out.
        mine_system_settings_linearLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), MineSet.class));
                    }
                }
        );

        mine_lmjs.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), MineSkillGameListLMActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
        );

        mine_jnbs.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), MineSkillGameListJNActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
        );

        mine_wddd.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), MineOederListActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
        );

        mine_lsbf.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), MineTemporaryHelpActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
        );

        mine_update_password_linearLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), UpatePasswprdActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
        );


        mine_update_phone_linearLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUserInfo = UserInfoCache.get();
                        if (mUserInfo != null) {
                            if (!mUserInfo.getUsername().equals("")) {
                                startActivity(new Intent(getActivity(), UpatePhoneActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
        );
        // The photo row also skips the login check.
        mine_photo_linearLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), PhotoActivity.class));
                    }
                }
        );

    }

    /**
     * Applies the same branch as onResume and onDataSynEvent: a non-null user with a non-empty
     * username fills the header, and anything else resets it.
     */
    private void initData() {
        mUserInfo = UserInfoCache.get();
        Log.d("mUserInfo", "mUserInfo>>>>>>>>>>>>>>>>>>>>>>>>>><initData>" + mUserInfo);
        if (mUserInfo != null) {
            if (!mUserInfo.getUsername().equals("")) {
                updateView(mUserInfo);
            } else {
                hideView();
            }
        } else {
            hideView();
        }
    }

    /**
     * Fills the header: the name text, then the avatar, then one of the two profile links. The
     * avatar comes from the upload folder URL plus getPic, or the default face when getPic is
     * empty. The URL reads mUserInfo rather than userInfo; every caller passes mUserInfo, so the
     * two match.
     */
    private void updateView(Tuc_memberstaff userInfo) {
        Log.d("getUsername", "getUsername>>>>>>>>>>>>>>>>>>>>>>>>>><getUsername>" + userInfo.getUsername());
        Log.d("getPic", "getPic>>>>>>>>>>>>>>>>>>>>>>>>>><getPic>" + userInfo.getPic());
        Log.d("getSex", "getSex>>>>>>>>>>>>>>>>>>>>>>>>>><getSex>" + userInfo.getSex());
        Log.d("getPic", "getPic>>>>>>>>>>>>>>>>>>>>>>>>>><getPic>http://www.tuc-upload.example/tuc/uploadfile/" + mUserInfo.getPic());
        user_name.setText(userInfo.getUsername());
        if (!userInfo.getPic().equals("")) {
            DisplayImageUtils.displayNetImage("http://www.tuc-upload.example/tuc/uploadfile/" + mUserInfo.getPic(), headimageView, R.mipmap.widget_default_face);
        } else {
            headimageView.setImageResource(R.mipmap.widget_default_face);
        }
        // Exactly one of the two links shows. For example, an empty real name shows the
        // incomplete-profile link and hides the homepage link, while any non-empty name does the
        // reverse.
        if (!userInfo.getName().equals("")) {
            mine_homepage.setVisibility(View.VISIBLE);
            mine_userinfo_imperfect.setVisibility(View.GONE);
        } else {
            mine_homepage.setVisibility(View.GONE);
            mine_userinfo_imperfect.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Logged-out header: the login hint as the name, the default face, and both profile links
     * hidden.
     */
    private void hideView() {
        user_name.setText(R.string.user_hint_login);
        mine_homepage.setVisibility(View.GONE);
        mine_userinfo_imperfect.setVisibility(View.GONE);
        headimageView.setImageResource(R.mipmap.widget_default_face);
        Log.d("mUserInfo", "mUserInfo>>>>>>>>>>>>>>>>>>>>>>>>>>没有<" + mUserInfo);
    }

    /**
     * Refreshes from the cache so changes made while another screen was on top, such as a login or
     * a new picture name, show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            if (!mUserInfo.getUsername().equals("")) {
                updateView(mUserInfo);
            } else {
                hideView();
            }
        } else {
            hideView();
        }
    }

    /**
     * Repeats the onResume refresh as the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            if (!mUserInfo.getUsername().equals("")) {
                updateView(mUserInfo);
            } else {
                hideView();
            }
        } else {
            hideView();
        }
    }

    /**
     * 相机是否可用
     */
    public static boolean cameraIsCanUse() {
        // Probes the camera by opening it and writing back its own parameters; any exception from
        // open, getParameters or setParameters reports false. Camera.open returns null when there
        // is no back-facing camera, which makes getParameters throw and reports false. Any camera
        // that was opened is released afterwards, so the later capture intent can open it.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                // A release failure is only printed; the probe result is still returned.
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * 头像选取弹出框
     */

    @SuppressLint("InlinedApi")
    private void ShowPickDialog() {
        // Builds a cancelable sheet with two items. The album item starts a picker for any image
        // type under CHOOSE_PICTURE. The camera item runs cameraIsCanUse first.
        new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent openAlbumIntent = new Intent(
                        Intent.ACTION_GET_CONTENT);
                openAlbumIntent.setType("image/*");
                startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
            }
        }).addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

            @Override
            public void onClick(int which) {


                // When the probe succeeds, the camera is told to write its photo to image.jpg at
                // the external storage root, which tempUri names. The capture result then carries
                // no image data of its own, and onActivityResult crops that file.
                if (cameraIsCanUse()) {

                    Intent openCameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);

                    tempUri = Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "image.jpg"));
                    // 指定照相机拍照后图片的位置
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            tempUri);
                    startActivityForResult(openCameraIntent, TAKE_PICTURE);

                } else {
                    // After a failed probe the toast shows. Then, only when read storage
                    // permission is held, the camera permission is requested if not yet granted;
                    // if it is already granted, capture starts as in the branch above.
                    Toast.makeText(getActivity(), "相机权限已被禁止，请先开启", Toast.LENGTH_SHORT).show();
                    if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED)

                        {
                            //如果没有授予该权限，就去提示用户请求
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.CAMERA},
                                    TAKE_PHOTO_REQUEST_CODE);
                        } else {
                            Intent openCameraIntent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);

                            tempUri = Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), "image.jpg"));
                            // 指定照相机拍照后图片的位置
                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    tempUri);
                            startActivityForResult(openCameraIntent, TAKE_PICTURE);
                        }
                    } else {
                        // Without read storage permission, neither the camera permission nor the
                        // capture is attempted on this tap; the request goes through
                        // requestPermission with code 1.
                        requestPermission(1, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                }
            }
        }).show();
    }

    /**
     * Only RESULT_OK moves the chain forward, so a cancel at any step ends it silently. Album and
     * camera results both lead to startPhotoZoom, and the crop result is applied only when data is
     * non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Activity activity = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    // The album picker returns the chosen image's URI in the result data.
                    startPhotoZoom(data.getData());
                    break;
                case TAKE_PICTURE:
                    // The camera result is read from tempUri, because the capture intent was given
                    // EXTRA_OUTPUT and wrote the file there.
                    startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        setImageToView(data);
                    }
                    break;
            }
        }
    }

    /**
     * 剪切图片
     */
    protected void startPhotoZoom(Uri uri) {
        // Requests a square crop of 150 by 150 pixels returned inline as return-data rather than
        // written to a file, so setImageToView reads it from the result extras. A null uri is only
        // logged, and the crop intent is still sent.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        // From here tempUri names the crop source on both the album path and the camera path.
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //设置裁剪
        intent.putExtra("crop", "true");
        //aspectX,aspectY是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //outputX,outputY是剪裁图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * Rounds the cropped bitmap and shows it at once, then compresses it to JPEG at quality 60 and
     * Base64 lines as the upload body. The header therefore shows the local image before the
     * server replies; on success mHandler reloads it from the server.
     */
    @SuppressWarnings("deprecation")
    protected void setImageToView(Intent data) {

        Bundle extras = data.getExtras();
        if (extras != null) {
            // The bitmap sits under the data key because startPhotoZoom asked for return-data.
            Bitmap photos = extras.getParcelable("data");
            photos = Utils.toRoundBitmap(photos, tempUri); // 这个时候的图片已经被处理成圆形的了
            headimageView.setImageBitmap(photos);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photos.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] appicon = baos.toByteArray();// 转为byte数组
            //图片编码base64字符串发给后台，后台负责解析
            String str = new String(Base64Coder.encodeLines(appicon));
            mUpdatePicCommand = new UpdatePicCommand();
            mUpdatePicCommand.setPic(str);
            getmember_updatePic(photos, mUpdatePicCommand);

        }

    }


    /**
     * Sends the command through the mine model. The anonymous TypeToken subclass keeps the full
     * ResultEntity<UpdatePic> type so Gson can parse the reply. onStart shows a loading dialog,
     * onFinish and onSuccess both dismiss it, and onFailure toasts the throwable's message.
     */
    private void getmember_updatePic(final Bitmap bitmap,final  UpdatePicCommand updatePicCommand) {
        TypeToken<ResultEntity<UpdatePic>> typeToken = new TypeToken<ResultEntity<UpdatePic>>() {

        };
        BeanFactory.getMineModle().getmember_pic_save(getActivity(),
                updatePicCommand, new GsonHttpResponseHandler<ResultEntity<UpdatePic>>(typeToken) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialog.show(getActivity(), "正在修改,请稍后...");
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
                        // On "ok", the returned picture name is written into the cached user,
                        // which must be non-null here, and message 1 is posted so the header loads
                        // it. On "fail", the server's errdesc is toasted. Any other result changes
                        // nothing on screen.
                        if (data.getResult().equals("ok")) {
                            Log.d("mUserInfo.getPic()", "mUserInfo.getPic()>>>>>>>>>>>>>>>>>>>>>>>>>><http://www.tuc-upload.example/tuc/uploadfile/" + data.getResponse().getPic());
                            // The cache is re-read rather than using mUserInfo, so the stored
                            // entry is the one updated and saved back.
                            mUserInfo = UserInfoCache.get();
                            mUserInfo.setPic(data.getResponse().getPic());
                            UserInfoCache.put(mUserInfo);
                            mHandler.sendEmptyMessage(1);
                        } else if (data.getResult().equals("fail")) {
                            Toast.makeText(getActivity(), data.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

        );

    }

    /**
     * The handler uses the looper of the thread that constructs the fragment, normally the main
     * thread, so handleMessage may touch headimageView. Only what 1 is handled: it reloads the
     * avatar from the cache's picture name, with the default face while loading.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mUserInfo = UserInfoCache.get();
                    Log.d("mUserInfo.getPic()", "mUserInfo.getPic()>>>>>>>>>>>>>>>>>>>>>>>>>><" + mUserInfo.getPic());
                    Log.d("mUserInfo.getPic()", "mUserInfo.getPic()>>>>>>>>>>>>>>>>>>>>>>>>>><http://www.tuc-upload.example/tuc/uploadfile/" + mUserInfo.getPic());
                    DisplayImageUtils.displayNetImage("http://www.tuc-upload.example/tuc/uploadfile/" + mUserInfo.getPic(),
                            headimageView, R.mipmap.widget_default_face);
                    break;
            }

        }
    };

    /**
     * Pairs with the guarded register in onCreateView. The fragment stays registered across view
     * rebuilds until this runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread with priority 100, so it can update views directly and is delivered
     * before lower-priority subscribers to the same event type. The event's contents are ignored;
     * the header is redrawn from UserInfoCache by the same rule as onResume.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserInfo event) {
        mUserInfo = UserInfoCache.get();
        Log.d("mUserInfo", "mUserInfo ><><><><><><><><><><><查看值");
        if (mUserInfo != null) {
            if (!mUserInfo.getUsername().equals("")) {
                updateView(mUserInfo);
            } else {
                hideView();
            }
        } else {
            hideView();
        }
    }


}
