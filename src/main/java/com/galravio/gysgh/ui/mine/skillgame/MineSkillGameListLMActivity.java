/*
 * Lists the signed-in member's matches of one type in a paged pull-to-refresh list. onCreate binds
 * views, reads the cached user, sets the header, prepares the list and requests page one. getData
 * requests pageNo with 15 items per page. On success it fills the adapter (replacing on page one,
 * appending after) or shows an empty or error layout. onRefresh restarts at page 1, and onLoadMore
 * moves to the next page only while the last reported total says more remain.
 */
package com.galravio.gysgh.ui.mine.skillgame;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.galravio.gysgh.data.requestentity.mine.MineJNLMList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.skillgame.adapter.MineSkillGameLMAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_match;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

/**
 * 我的劳动竞赛列表页
 * 
 */
public class MineSkillGameListLMActivity extends BaseActivity implements XListView.IXListViewListener{


	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	
	@Bind(R.id.mine_skill_game_list_activity_lm_XListView)XListView mine_skill_game_list_activity_lm_XListView;//列表
	@Bind(R.id.load_layout)
	View mLoadLayout;

	@Bind(R.id.null_or_failedimg)
	ImageView nullOrFailedimg;
	
	@Bind(R.id.txt_neterr)
	TextView txtNeterr;
	
	private MineSkillGameLMAdapter mMineSkillGameLMAdapter;
	
	/**
	 * pageNo tracks the last requested page, starting at 1. total is the item count from the
	 * latest ok response, and pageTotal is derived from it in onLoadMore.
	 */
	private int pageTotal=0;
	private int pageNo=1;
	private int total=0;
	
	Tuc_memberstaff mUserInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_skill_game_list_activity_lm);
		ButterKnife.bind(this);
		
		mUserInfo = UserInfoCache.get();
		initUI();
		initData();
	}


	private void initUI() {
		//调整头部
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		tvTitle.setText("劳动竞赛");
		//列表初始化
		mine_skill_game_list_activity_lm_XListView.setPullLoadEnable(false);
		mine_skill_game_list_activity_lm_XListView.setRefreshTime();
		mine_skill_game_list_activity_lm_XListView.setXListViewListener(this, 1);
		mMineSkillGameLMAdapter=new MineSkillGameLMAdapter(this);
		mine_skill_game_list_activity_lm_XListView.setAdapter(mMineSkillGameLMAdapter);
		
	}
	
	private void initData() {
		getData();
	}
    /**
     * 数据初始化
     */
	public void getData(){

        final TypeToken<ResultEntity<ListPageEntity<Tuc_match>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_match>>>() {};
        // Nothing is requested, and no loading dialog appears, unless a cached user exists whose
        // ID number is not the empty string.
        if (mUserInfo != null && !mUserInfo.getIdnumber().equals("")) {
    		// Requests page pageNo with 15 items and type code "1"; the JN list sends "2" here.
    		MineJNLMList mData=new MineJNLMList(pageNo, 15, "1",mUserInfo.getIdnumber(), true);
    	    BeanFactory.getMineModle().getMatch_list(this,mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_match>>>(typeToken) {

                @Override
                public void onFailure(Throwable throwable) {
                    super.onFailure(throwable);
					MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);                    
					// A failed later page only undoes the onLoadMore increment and returns,
					// leaving the list on screen. A failed first page falls through and shows the
					// error layout with the exception message.
					if (pageNo > 1) {
						pageNo--;
						return;
					}
					mine_skill_game_list_activity_lm_XListView.setVisibility(View.GONE);
					mLoadLayout.setVisibility(View.VISIBLE);
					txtNeterr.setText(throwable.getMessage());

                }

                @Override
                public void onStart() {
                    super.onStart();
                    LoadingDialog.show(MineSkillGameListLMActivity.this, "正在加载...");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LoadingDialog.dismiss();
                }

                @Override
                public void onSuccess(ResultEntity<ListPageEntity<Tuc_match>> data) {
                    super.onSuccess(data);
                    LoadingDialog.dismiss();                    
					// Results other than "ok" and "fail" change nothing on screen.
					if (data.getResult().equals("ok")) {
						//如果Total小于或等于10，请把XListView的上拉加载屏蔽掉
						total = data.getResponse().getTotal();
						if (total <= 10) {
							mine_skill_game_list_activity_lm_XListView.setPullLoadEnable(false);
						} else {
							mine_skill_game_list_activity_lm_XListView.setPullLoadEnable(true);
						}
						//集合为空，提示无数据
						if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
							mine_skill_game_list_activity_lm_XListView.setVisibility(View.GONE);
							mLoadLayout.setVisibility(View.VISIBLE);
							txtNeterr.setText("哎呀,还没任何数据！");
						} else {
							mLoadLayout.setVisibility(View.GONE);
							mine_skill_game_list_activity_lm_XListView.setVisibility(View.VISIBLE);
							// Page one replaces the adapter contents, which is what a refresh
							// relies on; later pages are appended.
							if(pageNo==1){
								mMineSkillGameLMAdapter.setData(data.getResponse().getList());
							}else{
								mMineSkillGameLMAdapter.addData(data.getResponse().getList());
							}
						}
					} else if (data.getResult().equals("fail")) {
						MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
						mine_skill_game_list_activity_lm_XListView.setVisibility(View.GONE);
						mLoadLayout.setVisibility(View.VISIBLE);
						txtNeterr.setText(data.getResponse().getErrdesc());
					}
					
				}

	        });
        } 
		
	}



	@Override
	public void onRefresh(int id) {
		pageNo=1;
		getData();
	}
	
	@Override
	public void onLoadMore(int id) {
		// Integer division gives the full pages, and any remainder adds one more. For example,
		// total 46 gives 46/15 = 3 with remainder 1, so pageTotal is 4, while total 45 gives 3.
		if(total%15>0){
			pageTotal=(int) Math.ceil(total/15)+1;
		}else{
			pageTotal=(int) Math.ceil(total/15);
		}
		// When the last page is already loaded, a toast says so and pageNo is left unchanged.
		if(pageNo>=pageTotal){
			MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
		}else{
			pageNo++;
			getData();
		}
	}

	@OnClick({ R.id.tv_back })
	public void onClick() {
		finish();
	}
}
