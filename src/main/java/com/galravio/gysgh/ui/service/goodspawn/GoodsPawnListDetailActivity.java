/*
 * Shows one item offered for exchange, with its exchange applications and its message board, and
 * lets the viewer apply, leave a message or, as the item's owner, reply to a message. onCreate
 * binds the views. initUI reads the item from the intent and fires the detail request, and
 * initData then fires the application and message list requests. All three requests are
 * asynchronous and fill the views from their success callbacks. The signed-in user read from
 * UserInfoCache decides whether an id number goes with the detail request, which of the apply
 * button and message box is shown, and whether tapping a message opens the reply box. A result
 * code of 1 from another screen reruns all three requests.
 */
package com.galravio.gysgh.ui.service.goodspawn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.service.ServiceBookfList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawnapp;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawnbook;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.goodspawn.adapter.GoodsPawnListDetailAdapter;
import com.galravio.gysgh.ui.service.goodspawn.adapter.MemberpawnBookListAdapter;
import com.galravio.gysgh.ui.service.goodspawn.adapter.MemberpawnappAdapter;
import com.galravio.gysgh.ui.service.goodspawn.entity.MemberpawnDetail;
import com.galravio.gysgh.ui.service.goodspawn.entity.MemberpawnbookAddEntity;
import com.galravio.gysgh.ui.service.goodspawn.entity.MemberpawnbookaddreplyEntity;
import com.galravio.gysgh.ui.service.goodspawn.entity.PicEntity;
import com.galravio.gysgh.ui.service.goodspawn.memberpawnapp.MemberPawnAddActivity;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.HorizontalListView;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.MyListView;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

/**
 * Also acts as the item click listener for the message list; taps on its rows arrive in
 * onItemClick.
 */
public class GoodsPawnListDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title)//标题
    TextView title;
    @Bind(R.id.addtime)//发表时间
    TextView addtime;
    @Bind(R.id.price)//一口价
    TextView price;
    @Bind(R.id.intro)//描述
    TextView intro;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.bt_submit)//选择物品
    Button bt_submit;
    @Bind(R.id.book_linearLayout)//留言
    LinearLayout book_linearLayout;
    @Bind(R.id.send_button)//留言按钮
    Button send_button;
    @Bind(R.id.book_editText)//留言输入框
    ClearEditText book_editText;
    @Bind(R.id.reply_linearLayout)//回复区域
    LinearLayout reply_linearLayout;
    @Bind(R.id.reply_button)//回复按钮
    Button reply_button;
    @Bind(R.id.reply_editText)//回复输入框
    ClearEditText reply_editText;
    @Bind(R.id.mHorizontalListView)
    HorizontalListView mHorizontalListView;
    @Bind(R.id.booklistView)//用户留言
    MyListView booklistView;
    @Bind(R.id.sq_linearLayout)//申请交换
    LinearLayout sq_linearLayout;
    @Bind(R.id.ly_linearLayout)//留言区域
    LinearLayout ly_linearLayout;

    /**
     * Created fresh on each detail response that carries pictures, then set on listView.
     */
    private GoodsPawnListDetailAdapter mGoodsPawnListDetailAdapter;

    /**
     * The item passed in by the caller under the extra key entity. Its id keys every request, and
     * its idnumber is compared with the user's to decide who is the owner.
     */
    private Tuc_memberpawn mEntity;
    private MemberpawnBookListAdapter mMemberpawnBookListAdapter;

    /**
     * The signed-in user, or null when nobody is signed in. The submit branch of onClick reads it
     * from the cache again, so a login completed while this screen was open is seen there.
     */
    Tuc_memberstaff mUserInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.service_goods_pawn_detail_activity);

        // Binding must come after setContentView, since it looks up views in the inflated layout.
        // Every step below uses the bound fields.
        ButterKnife.bind(this);

        // CloseKeyBoard reads book_editText, so it only works after binding.
        CloseKeyBoard();

        x.view().inject(this);

        mUserInfo = UserInfoCache.get();

        // initUI must run before initData. It sets mEntity, whose id both list requests need, and
        // it creates the two adapters that the list callbacks write into.
        initUI();

        initData();
    }

    /**
     * Id of the message chosen for a reply. onItemClick sets it when the owner taps a message, and
     * reply_button sends it. It stays null until such a tap happens.
     */
    String id_string;

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);

        tvBack.setText("返回");

        tvTitle.setText("详情");

        // getExtras returns null when the intent has no extras, so the caller must put a
        // serializable item under the key entity.
        mEntity = (Tuc_memberpawn) getIntent().getExtras().getSerializable("entity");

        // The id number goes with the request only for a signed-in user who has a non-empty one.
        // In every other case only the item id is sent, and all three branches send the same item
        // id.
        if(mUserInfo!=null)
        {
            if(!mUserInfo.getIdnumber().equals(""))
            {
                MemberpawnDetail mMemberpawnDetail = new MemberpawnDetail();

                mMemberpawnDetail.setId(""+mEntity.getId());

                mMemberpawnDetail.setIdnumber(mUserInfo.getIdnumber());

                getMemberpawn_entity(mMemberpawnDetail);
            }
            else
            {
                MemberpawnDetail mMemberpawnDetail = new MemberpawnDetail();

                mMemberpawnDetail.setId(""+mEntity.getId());

                getMemberpawn_entity(mMemberpawnDetail);
            }
        }
        else
        {
            MemberpawnDetail mMemberpawnDetail = new MemberpawnDetail();

            mMemberpawnDetail.setId(""+mEntity.getId());

            getMemberpawn_entity(mMemberpawnDetail);
        }

        mMemberpawnappAdapter = new MemberpawnappAdapter(this);
        mHorizontalListView.setAdapter(mMemberpawnappAdapter);

        mMemberpawnBookListAdapter = new MemberpawnBookListAdapter(this);
        booklistView.setAdapter(mMemberpawnBookListAdapter);
        // A tap on a message row goes to onItemClick, which may open the reply box.
        booklistView.setOnItemClickListener(this);

        send_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CloseKeyBoard1();

                String book_editText_string = book_editText.getText().toString().trim();

                // The text is trimmed before this check, so input made only of spaces counts as
                // empty. In that case a toast is shown, focus returns to the box, and nothing is
                // sent.
                if (MobileEmailYz.IsNull(book_editText_string)) {
                    Toast.makeText(GoodsPawnListDetailActivity.this, "留言内容不能空!", Toast.LENGTH_SHORT).show();
                    book_editText.requestFocus();
                    return;
                }

                MemberpawnbookAddEntity memberpawnbookAddEntity = new MemberpawnbookAddEntity();

                // Every message goes out marked public, tied to the item by its id sent as a
                // string.
                memberpawnbookAddEntity.setIspublic("true");
                memberpawnbookAddEntity.setContent(book_editText_string);
                memberpawnbookAddEntity.setPawnid(""+mEntity.getId());

                getMemberpawnbook_add(memberpawnbookAddEntity);
            }
        });

        reply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both keyboard helpers hide the keyboard through the message box's window token.
                // That token belongs to the same window as the reply box, so the keyboard closes
                // either way.
                CloseKeyBoard();

                String reply_editText_string = reply_editText.getText().toString().trim();

                if (MobileEmailYz.IsNull(reply_editText_string)) {
                    Toast.makeText(GoodsPawnListDetailActivity.this, "回复内容不能空!", Toast.LENGTH_SHORT).show();
                    reply_editText.requestFocus();
                    return;
                }

                MemberpawnbookaddreplyEntity mMemberpawnbookaddreplyEntity = new MemberpawnbookaddreplyEntity();

                // id_string holds the message the owner last tapped in onItemClick.
                mMemberpawnbookaddreplyEntity.setId(id_string);
                mMemberpawnbookaddreplyEntity.setReply(reply_editText_string);

                getMemberpawnbook_reply(mMemberpawnbookaddreplyEntity);
            }
        });
    }


    /**
     * Feeds the horizontal list of exchange applications.
     */
    MemberpawnappAdapter mMemberpawnappAdapter;

    //用户交换申请列表
    public void getMemberpawnapp_list()
    {
        // The anonymous TypeToken subclass keeps the full nested generic type at run time, so Gson
        // can parse the reply into a ResultEntity holding a page of applications.
        TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawnapp>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawnapp>>>() {};
        // The request asks for page pageNo_1 with 15 rows. pageNo_1 is never changed in this
        // class, so only the first 15 applications load.
        ServiceBookfList mData = new ServiceBookfList(pageNo_1,15,""+mEntity.getId());
        BeanFactory.getServiceModle().getMemberpawnapp_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberpawnapp>>>(typeToken) {
            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                MyToast.showToast(t.getMessage(), Toast.LENGTH_SHORT);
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
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_memberpawnapp>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Only ok and fail are handled. Any other result leaves the views as they are.
                if (data.getResult().equals("ok")) {
                    total_1 = data.getResponse().getTotal();//总条数

                    // setData replaces the rows each time. The applications section is shown only
                    // when at least one row came back.
                    mMemberpawnappAdapter.setData(data.getResponse().getList());

                    if(data.getResponse().getList().size()>0){
                        sq_linearLayout.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        sq_linearLayout.setVisibility(View.GONE);
                    }

                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });

    }

    private void initData() {

        // The two list requests are independent, so their replies can arrive in either order.
        getMemberpawnapp_list();


        getMemberpawnbook_list();
    }

    /**
     * Message paging state. pageNo is the page requested, total is the server's row count, and
     * pageTotal is computed in onLoadMore.
     */
    private  int pageTotal=0;
    private  int pageNo=1;
    private int total=0;

    /**
     * Paging state for applications. Only pageNo_1 is read, by the application request, and only
     * total_1 is written.
     */
    private  int pageTotal_1=0;
    private  int pageNo_1=1;
    private int total_1=0;

    //留言列表
    public void getMemberpawnbook_list()
    {
        TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawnbook>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawnbook>>>() {};
        // The page size of 15 matches the divisor that onLoadMore uses to count pages.
        ServiceBookfList mData = new ServiceBookfList(pageNo,15,""+mEntity.getId());
        BeanFactory.getServiceModle().getMemberpawnbook_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberpawnbook>>>(typeToken) {
            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                MyToast.showToast(t.getMessage(), Toast.LENGTH_SHORT);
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
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_memberpawnbook>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")) {
                    total = data.getResponse().getTotal();//总条数

                    // An empty page hides the whole message area and leaves the adapter as it was,
                    // whichever page was requested.
                    if(data.getResponse().getList().size()<=0)
                    {
                        ly_linearLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        ly_linearLayout.setVisibility(View.VISIBLE);

                        // Page 1 replaces the rows and later pages append to them. This lets
                        // refresh and load more share one callback.
                        if(pageNo==1)
                        {
                            mMemberpawnBookListAdapter.setData(data.getResponse().getList());
                        }
                        else
                        {
                            mMemberpawnBookListAdapter.addData(data.getResponse().getList());
                        }
                    }

                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });

    }

    @OnClick({R.id.bt_submit, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // 选择物品
            case R.id.bt_submit:
                // Reading the cache again here means a login completed while this screen was open
                // is taken into account.
                mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    // A user whose username is empty is sent to login, the same as a signed-out
                    // user.
                    if (!mUserInfo.getUsername().equals("")) {
                        Bundle mBundle = new Bundle();
                        // The apply screen receives the item and key 1. A result code of 1 coming
                        // back makes onActivityResult reload everything.
                        mBundle.putSerializable("entity", mEntity);
                        mBundle.putInt("key", 1);
                        Utils.pushLeft_In(GoodsPawnListDetailActivity.this, MemberPawnAddActivity.class,mBundle,1);
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    } else {
                        startActivity(new Intent(GoodsPawnListDetailActivity.this, LoginActivity.class));
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    }
                } else {
                    startActivity(new Intent(GoodsPawnListDetailActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                }
                break;
            //后退
            case R.id.tv_back:
                // After finish, control falls through to default, which only breaks.
                finish();
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Back is consumed and closes the screen. Other keys reach the default handling.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //用户交换物品详情
    public void getMemberpawn_entity(MemberpawnDetail mAddXjEntity)
    {
        // The TypeToken lets Gson parse the reply as a single item rather than a page.
        TypeToken<ResultEntity<Tuc_memberpawn>> typeToken = new TypeToken<ResultEntity<Tuc_memberpawn>>() {};
        BeanFactory.getServiceModle().getMemberpawn_entity(this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<Tuc_memberpawn>>(typeToken) {
            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                MyToast.showToast(t.getMessage(), Toast.LENGTH_SHORT);
            }
            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(GoodsPawnListDetailActivity.this, "正在加载...");
            }
            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }
            @Override
            public void onSuccess(ResultEntity<Tuc_memberpawn> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")) {

                    // A null response updates nothing. Each text view below is shown only when its
                    // server value is non-empty.
                    if(data.getResponse()!=null)
                    {
                        if(!data.getResponse().getTitle().equals(""))
                        {
                            title.setText(data.getResponse().getTitle());

                            title.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            title.setVisibility(View.GONE);
                        }

                        if(!data.getResponse().getAddtime().equals(""))
                        {
                            addtime.setText(data.getResponse().getAddtime());

                            addtime.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            addtime.setVisibility(View.GONE);
                        }

                        // The labelled time set here replaces the plain time set just above, so
                        // the label is what the user sees.
                        if(!data.getResponse().getAddtime().equals(""))
                        {
                            addtime.setText("发布时间:"+data.getResponse().getAddtime());

                            addtime.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            addtime.setVisibility(View.GONE);
                        }

                        if(!data.getResponse().getIntro().equals(""))
                        {
                            intro.setText("描述:"+data.getResponse().getIntro());

                            intro.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            intro.setVisibility(View.GONE);
                        }

                        if(!data.getResponse().getPrice().equals(""))
                        {
                            price.setText("一口价:"+data.getResponse().getPrice());

                            price.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            price.setVisibility(View.GONE);
                        }

                        // For example, a pic value of a.jpg|b.jpg becomes two PicEntity rows in
                        // the picture list.
                        if(!data.getResponse().getPic().equals(""))
                        {
                            List<PicEntity> picEntity_list = new ArrayList<>();

                            if(!data.getResponse().getPic().equals(""))
                            {
                                // split takes a regular expression, so the bar is escaped.
                                // Unescaped, it would match the empty string and split between
                                // every character.
                                String[] pics = data.getResponse().getPic().split("\\|");
                                List<String> imgs = Arrays.asList(pics);

                                if(imgs.size()>0)
                                {
                                    for(int i=0;i<imgs.size();i++)
                                    {
                                        PicEntity picEntity = new PicEntity();

                                        picEntity.setPic(imgs.get(i));

                                        picEntity_list.add(picEntity);
                                    }
                                }

                                // A new adapter on each response means a reload replaces the
                                // pictures rather than adding to them.
                                mGoodsPawnListDetailAdapter = new GoodsPawnListDetailAdapter(GoodsPawnListDetailActivity.this);

                                mGoodsPawnListDetailAdapter.setData(picEntity_list);

                                listView.setAdapter(mGoodsPawnListDetailAdapter);
                            }

                            listView.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            listView.setVisibility(View.GONE);
                        }

                        // When the item carries an id number and the viewer is signed in with one,
                        // isapp picks which control shows. A signed-out viewer, or one without an
                        // id number, changes neither control, and each keeps the visibility it
                        // had.
                        if(!data.getResponse().getIdnumber().equals(""))
                        {
                            if(mUserInfo!=null)
                            {
                                if(!mUserInfo.getIdnumber().equals(""))
                                {
                                    // The owner and non-owner paths set the same visibility. isapp
                                    // true shows the message box and hides the apply button; false
                                    // does the reverse.
                                    if(mEntity.getIdnumber().equals(mUserInfo.getIdnumber()))
                                    {
                                        if(data.getResponse().isapp() == true)
                                        {
                                            bt_submit.setVisibility(View.GONE);
                                            book_linearLayout.setVisibility(View.VISIBLE);
                                        }
                                        else if(data.getResponse().isapp() == false)
                                        {
                                            bt_submit.setVisibility(View.VISIBLE);
                                            book_linearLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    else
                                    {
                                        if(data.getResponse().isapp() == true)
                                        {
                                            bt_submit.setVisibility(View.GONE);
                                            book_linearLayout.setVisibility(View.VISIBLE);
                                        }
                                        else if(data.getResponse().isapp() == false)
                                        {
                                            bt_submit.setVisibility(View.VISIBLE);
                                            book_linearLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                        else
                        {
                            // An item without an id number shows the apply button and hides the
                            // message box.
                            bt_submit.setVisibility(View.VISIBLE);
                            book_linearLayout.setVisibility(View.GONE);
                        }

                    }

                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    //物品交换用户留言
    public void getMemberpawnbook_add(MemberpawnbookAddEntity mAddXjEntity)
    {
        TypeToken<ResultEntity<ListPageEntity<MemberpawnbookAddEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<MemberpawnbookAddEntity>>>() {};
        BeanFactory.getServiceModle().getMemberpawnbook_add(this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<MemberpawnbookAddEntity>>>(typeToken) {
            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                MyToast.showToast(t.getMessage(), Toast.LENGTH_SHORT);
            }
            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(GoodsPawnListDetailActivity.this, "正在留言...");
            }
            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }
            @Override
            public void onSuccess(ResultEntity<ListPageEntity<MemberpawnbookAddEntity>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")) {
                    Toast.makeText(GoodsPawnListDetailActivity.this, "留言成功", Toast.LENGTH_SHORT).show();

                    // The box is cleared and the message list reloaded at the current pageNo; on
                    // page 1 the reload replaces the rows. notifyDataSetChanged runs before that
                    // reply arrives, so it redraws the rows already held.
                    book_editText.setText("");

                    getMemberpawnbook_list();

                    mMemberpawnBookListAdapter.notifyDataSetChanged();

                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 关闭键盘
     */
    public void CloseKeyBoard() {

        book_editText.clearFocus();

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        // hideSoftInputFromWindow only needs a window token, and any view in this activity
        // supplies the same one.
        imm.hideSoftInputFromWindow(book_editText.getWindowToken(), 0);
    }

    /**
     * Performs the same steps as CloseKeyBoard.
     */
    public void CloseKeyBoard1() {

        book_editText.clearFocus();

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(book_editText.getWindowToken(), 0);
    }

    //物品交换用户留言回复
    public void getMemberpawnbook_reply(MemberpawnbookaddreplyEntity mAddXjEntity)
    {
        TypeToken<ResultEntity<ListPageEntity<MemberpawnbookaddreplyEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<MemberpawnbookaddreplyEntity>>>() {};
        BeanFactory.getServiceModle().getMemberpawnbook_reply(this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<MemberpawnbookaddreplyEntity>>>(typeToken) {
            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                MyToast.showToast(t.getMessage(), Toast.LENGTH_SHORT);
            }
            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(GoodsPawnListDetailActivity.this, "正在留言...");
            }
            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }
            @Override
            public void onSuccess(ResultEntity<ListPageEntity<MemberpawnbookaddreplyEntity>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")) {
                    Toast.makeText(GoodsPawnListDetailActivity.this, "回复成功", Toast.LENGTH_SHORT).show();

                    reply_editText.setText("");

                    getMemberpawnbook_list();

                    mMemberpawnBookListAdapter.notifyDataSetChanged();

                    // The reply box hides again until the owner taps another message. id_string
                    // keeps the old id until then.
                    reply_linearLayout.setVisibility(View.GONE);

                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    //刷新
    public void onRefresh(int id) {
        // Setting pageNo back to 1 makes the list callback replace the rows instead of appending.
        pageNo = 1;
        getMemberpawnbook_list();
    }

    //加载更多
    public void onLoadMore(int id) {
        // For example, total 31 gives 31 % 15 = 1, so the result is 31 / 15 = 2 plus 1, which is 3
        // pages. Total 30 gives 2 pages. Total 0 gives 0 pages, so page 1 already counts as the
        // end.
        if (total % 15 > 0) {
            // Integer division has already floored the quotient, so Math.ceil changes nothing and
            // the +1 adds the partial page.
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // Once the last page has been requested, a done toast is shown and no request goes out.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..",Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getMemberpawnbook_list();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only a signed-in viewer whose id number equals the item's opens the reply box. Other
        // signed-in viewers get a toast, and viewers who are signed out or have no id number get
        // no response at all.
        if(mUserInfo!=null)
        {
            if(!mUserInfo.getIdnumber().equals(""))
            {
                if(mEntity.getIdnumber().equals(mUserInfo.getIdnumber()))
                {
                    // position indexes the adapter's current rows, which the last list reply
                    // filled.
                    Tuc_memberpawnbook entity = mMemberpawnBookListAdapter.getItem(position);

                    Log.d("entity","entity ------------------------->"+entity.getName());
                    Log.d("entity","entity ------------------------->"+entity.getId());

                    // The id is stored as a string for reply_button to send.
                    id_string= ""+entity.getId();

                    reply_linearLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    MyToast.showToast("对不起不能回复",Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch uses resultCode, not requestCode, so any child screen returning 1 causes a
        // reload.
        switch (resultCode) {
            case 1:


                // The same id-number rule as in initUI decides what the detail request sends.
                if(mUserInfo!=null)
                {
                    if(!mUserInfo.getIdnumber().equals(""))
                    {
                        MemberpawnDetail mMemberpawnDetail = new MemberpawnDetail();

                        mMemberpawnDetail.setId(""+mEntity.getId());

                        mMemberpawnDetail.setIdnumber(mUserInfo.getIdnumber());

                        getMemberpawn_entity(mMemberpawnDetail);
                    }
                    else
                    {
                        MemberpawnDetail mMemberpawnDetail = new MemberpawnDetail();

                        mMemberpawnDetail.setId(""+mEntity.getId());

                        getMemberpawn_entity(mMemberpawnDetail);
                    }
                }
                else
                {
                    MemberpawnDetail mMemberpawnDetail = new MemberpawnDetail();

                    mMemberpawnDetail.setId(""+mEntity.getId());

                    getMemberpawn_entity(mMemberpawnDetail);
                }

                // The lists reload too. The message list uses the current pageNo, so the rows are
                // replaced only when that is page 1.
                getMemberpawnapp_list();

                getMemberpawnbook_list();

                break;
            default:
                break;
        }
    }
}
