/*
 * Shows the outcome of a pawn application for one item: onCreate binds views, reads the item
 * passed in the launching intent, then asks the server for the application record. The success
 * callback fills the avatar, name, content and time views, stores the record id in a field, and
 * uses the record's status to pick which of three buttons to show. Tapping the finish button sends
 * that stored id in a completion request, and an ok reply reruns the first lookup so the screen
 * refreshes. Back, from either the label or the key, closes the screen.
 */
package com.galravio.gysgh.ui.mine.goodspawn;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.goodspawn.entity.MemberpawnComplete;
import com.galravio.gysgh.ui.mine.goodspawn.entity.MemberpawnappMy;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawnapp;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MemberGoodsPawnSQJGListActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.icon)
    ImageView icon;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.addtime)
    TextView addtime;
    @Bind(R.id.button_apply)
    Button button_apply;
    @Bind(R.id.buuton_finish)
    Button buuton_finish;
    @Bind(R.id.buuton_selected)
    Button buuton_selected;
    /**
     * Item taken from the intent extra "entity"; initData reads its id, so initUI must set it
     * first.
     */
    Tuc_memberpawn mEntity;
    MemberpawnappMy mMemberpawnappMy;
    /**
     * Record id from the last successful lookup, and null until one succeeds; the finish button
     * sends whatever value it holds at click time.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_member_goods_pawn_activity_sqjg);
        ButterKnife.bind(this);
        x.view().inject(this);
        // initUI must run before initData because initData dereferences mEntity, which initUI
        // assigns; in the other order it would throw a NullPointerException.
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("查看申请结果");
        // getExtras() is used directly, so the activity expects to be started with an extras
        // bundle holding a Serializable under "entity".
        mEntity = (Tuc_memberpawn) getIntent().getExtras().getSerializable("entity");

        // The listener reads id when clicked rather than when it is set up, so it always sends the
        // id stored by the latest lookup.
        buuton_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberpawnComplete mMemberpawnComplete=new MemberpawnComplete();
                mMemberpawnComplete.setId(id);
                getMemberpawn_complete(mMemberpawnComplete);
            }
        });
    }

    private void initData() {

        mMemberpawnappMy = new MemberpawnappMy();
        // Appending an empty string gives the text form of the id whatever its type, e.g. 42
        // becomes "42".
        mMemberpawnappMy.setPawnid(mEntity.getId() + "");
        getMemberpawnapp_my(mMemberpawnappMy);
    }

    /**
     * 查看申请结果
     * @param mData
     */
    public void getMemberpawnapp_my(MemberpawnappMy mData) {

        // The anonymous subclass keeps the full generic type ResultEntity<Tuc_memberpawnapp>
        // available at runtime so the Gson handler can deserialize into it.
        final TypeToken<ResultEntity<Tuc_memberpawnapp>> typeToken = new TypeToken<ResultEntity<Tuc_memberpawnapp>>() {
        };

        BeanFactory.getMineModle().getMemberpawnapp_my(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_memberpawnapp>>(typeToken) {
            @Override
            public void onFailure(Throwable arg0) {
                super.onFailure(arg0);
                MyToast.showToast(arg0.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_memberpawnapp> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Only the result strings "ok" and "fail" are handled; any other value leaves the
                // screen unchanged.
                if (data.getResult().equals("ok")) {
                    if (data.getResponse() != null) {
                        // An empty icon name skips the load and leaves the image view as it was;
                        // otherwise the name is appended to a fixed upload directory and loaded as
                        // a 50dp rounded crop, with the default face shown while loading or on
                        // failure.
                        if (!data.getResponse().getIcon().equals("")) {
                            final ImageOptions imageOptions = new ImageOptions.Builder()
                                    .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
                                    .setRadius(DensityUtil.dip2px(50))
                                    .setCrop(true)
                                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                                    .setLoadingDrawableId(R.mipmap.widget_default_face)//加载中默认显示图片
                                    .setFailureDrawableId(R.mipmap.widget_default_face)//加载失败后默认显示图片
                                    .setUseMemCache(true)//设置使用缓存
                                    .setIgnoreGif(false)//是否忽略gif图。false表示不忽略
                                    .build();
                            // Any exception thrown while starting the image load is caught and
                            // ignored, so the remaining fields are still filled.
                            try {
                                x.image().bind(icon, "http://www.uploads.example/tuc/uploadfile/" + data.getResponse().getIcon() , imageOptions);
                            } catch (Exception e) {

                            }
                        }
                        // For id, name, content and addtime, an empty value produces an empty
                        // string in either branch, so each check simply copies the server value as
                        // text.
                        if (!data.getResponse().getId().equals("")) {
                            id = data.getResponse().getId()+"";
                        }else{
                            id = "";
                        }
                        if (!data.getResponse().getName().equals("")) {
                            name.setText(data.getResponse().getName() );
                        }else{
                            name.setText("");
                        }
                        if (!data.getResponse().getContent().equals("")) {
                            content.setText(data.getResponse().getContent());
                        }else{
                            content.setText( "");
                        }
                        if (!data.getResponse().getAddtime().equals("")) {
                            addtime.setText(data.getResponse().getAddtime());
                        }else{
                            addtime.setText(  "");
                        }
                        // Status picks the one visible action button: "0" shows button_apply, "1"
                        // shows buuton_finish, "2" shows buuton_selected; any other value keeps
                        // the visibility from the layout or from the previous lookup.
                        if(data.getResponse().getStatus().equals("0")){
                            button_apply.setVisibility(View.VISIBLE);
                            buuton_finish.setVisibility(View.GONE);
                            buuton_selected.setVisibility(View.GONE);
                        }else if(data.getResponse().getStatus().equals("1")){
                            button_apply.setVisibility(View.GONE);
                            buuton_finish.setVisibility(View.VISIBLE);
                            buuton_selected.setVisibility(View.GONE);
                        }else if(data.getResponse().getStatus().equals("2")){
                            button_apply.setVisibility(View.GONE);
                            buuton_finish.setVisibility(View.GONE);
                            buuton_selected.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    // On fail the error text is read from the response object, so the reply must
                    // carry a response with errdesc.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
      /**
       * Sends the completion request for the stored record id, with the same loading dialog and
       * failure toast handling as the lookup.
       */
      public void getMemberpawn_complete(MemberpawnComplete mData) {

        final TypeToken<ResultEntity<Tuc_memberpawnapp>> typeToken = new TypeToken<ResultEntity<Tuc_memberpawnapp>>() {
        };

        BeanFactory.getMineModle().getMemberpawn_complete(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_memberpawnapp>>(typeToken) {
            @Override
            public void onFailure(Throwable arg0) {
                super.onFailure(arg0);
                MyToast.showToast(arg0.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_memberpawnapp> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")) {
                      // Rerunning initData builds a fresh request from mEntity and fetches again,
                      // so the buttons follow the status returned after completion.
                      initData();
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
    /**
     * Handles the back label through the binder's debouncing listener; other ids fall through to
     * the empty default.
     */
    @OnClick({R.id.tv_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            default:

        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen. Every other key reaches default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning true marks the key as consumed, so the superclass does not also process
            // this back press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
