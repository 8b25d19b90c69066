/*
 * Binds one row of the member's own goods-pawn posts, with contact name, title, add time, review
 * status and avatar, plus four buttons. On every bind the edit and delete buttons are first
 * re-enabled and given back their inflated background, and only status 1 then disables and greys
 * them. saveBackground stores the original background state in each of those buttons' own tags at
 * inflation and restoreBackground reads it back, while the row's tag holds the ViewHolder. The
 * apply, hire and edit buttons pass the entity as a Serializable extra to their screens, and
 * delete posts MemberGoodsPawnDelEvent after confirmation.
 */
package com.galravio.gysgh.ui.mine.minehomepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.MemberGoodsPawnLYListActivity;
import com.galravio.gysgh.ui.mine.goodspawn.MemberGoodsPawnSQListActivity;
import com.galravio.gysgh.ui.mine.goodspawn.edit.MineGoodsPawnEditActivity;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.goodspawn.evenbus.MemberGoodsPawnDelEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

import net.lemonsoft.lemonbubble.LemonBubble;
import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MineHomeMemberGoodsPawnFBFragmentAdapter extends BaseBsjAdapter<Tuc_memberpawn> {

  //定义控件
  class ViewHolder {
    ImageView icon;
    TextView  username , checkstatus, title ,addtime ;
    /**
     * The edit and delete buttons use their own view tags for the saved background state, so
     * nothing else may put another object in those tags.
     */
    Button    mine_menber_goods_pawn_button_sq ,mine_menber_goods_pawn_button_ly,mine_menber_goods_pawn_button_edit ,mine_menber_goods_pawn_button_delete;
  }
  //加载图片对象
  private GlideUtil glideUtil = new GlideUtil();
  
  public MineHomeMemberGoodsPawnFBFragmentAdapter(Context context) {
    super(context);
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // 设置变量
    final ViewHolder holder;
    // 设置变量引用
    if (convertView == null) {
      // 当前的视图从mine_home_member_goods_pawn_activity_fragment_fb_item这个界面的xml中获取
      convertView = LayoutInflater.from(context).inflate(R.layout.mine_home_member_goods_pawn_activity_fragment_fb_item, null);
      holder = new ViewHolder();
      holder.icon = (ImageView) convertView .findViewById(R.id.icon);
      holder.username = (TextView) convertView.findViewById(R.id.username);
      holder.checkstatus = (TextView) convertView .findViewById(R.id.checkstatus);
      holder.title = (TextView) convertView .findViewById(R.id.title);
      holder.addtime = (TextView) convertView .findViewById(R.id.addtime);
      holder.mine_menber_goods_pawn_button_sq = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_sq);
      holder.mine_menber_goods_pawn_button_ly = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_ly);
      holder.mine_menber_goods_pawn_button_edit = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_edit);
      holder.mine_menber_goods_pawn_button_delete = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_delete);
      // Must run right after inflation, before any bind greys the buttons, so each tag holds the
      // layout's original background.
      saveBackground(holder.mine_menber_goods_pawn_button_edit);
      saveBackground(holder.mine_menber_goods_pawn_button_delete);
      convertView.setTag(holder);
    } else {
      // Reuse returns the holder, and the button tags still hold the background states saved at
      // inflation.
      holder = (ViewHolder) convertView.getTag();
    }
    //获取数据实体
    final Tuc_memberpawn bean = getItem(position);
    // This reset runs before the status check on every bind, so a recycled view last bound to a
    // status 1 item does not stay disabled and grey.
    holder.mine_menber_goods_pawn_button_edit.setEnabled(true);
    holder.mine_menber_goods_pawn_button_edit.setClickable(true);
    holder.mine_menber_goods_pawn_button_delete.setEnabled(true);
    holder.mine_menber_goods_pawn_button_delete.setClickable(true);
    // Rebuilt from the state saved in the button tag, replacing any grey color set while the view
    // showed a previous item.
    restoreBackground(holder.mine_menber_goods_pawn_button_edit);
    restoreBackground(holder.mine_menber_goods_pawn_button_delete);
    //根据当期状态设置相关按钮（删除）的状态
    if (bean.getCheckstatus().equals("1")){
      //设置checkstatus
      Resources resource = context.getResources();
      // getCheckstatus() is called directly, so a null status throws here. Only status 1 disables
      // and greys edit and delete. The apply and hire buttons stay active in every status. The 0
      // and 2 branches rely on the buttons being re-enabled above for every row.
      holder.checkstatus.setTextColor(resource.getColor( R.color.mine_menber_goods_pawn_text_sh));
      holder.checkstatus.setText("审核通过");
      holder.mine_menber_goods_pawn_button_edit.setClickable(false);
      holder.mine_menber_goods_pawn_button_delete.setEnabled(false);
      holder.mine_menber_goods_pawn_button_edit.setEnabled(false);
      holder.mine_menber_goods_pawn_button_delete.setClickable(false);
      // setBackgroundColor replaces the drawable outright but leaves the saved state in the tag
      // untouched, so the next bind can still restore it.
      holder.mine_menber_goods_pawn_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
      holder.mine_menber_goods_pawn_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
      
    }else if (bean.getCheckstatus().equals("0")) {
      Resources resource = context.getResources();
      holder.checkstatus.setText("未审核");
      holder.checkstatus.setTextColor(resource.getColor( R.color.mine_menber_goods_pawn_button_delete));
    }else if (bean.getCheckstatus().equals("2")) {
      Resources resource = context.getResources();
      holder.checkstatus.setText("审核不通过");
      holder.checkstatus.setTextColor(resource.getColor( R.color.mine_menber_goods_pawn_button_delete));
    }
    //设置加载图片参数，圆形、自适应，
    ImageOptions imageOptions = new ImageOptions.Builder()
            .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
            //设置圆角弧度
            .setRadius(DensityUtil.dip2px(50))
            // 如果ImageView的大小不是定义为wrap_content, 不要crop.
            .setCrop(true)
            // 加载中或错误图片的ScaleType
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLoadingDrawableId(R.mipmap.widget_default_face)
            .setFailureDrawableId(R.mipmap.widget_default_face)
            // 设置支持内存缓存
            .setUseMemCache(true)
            // 设置支持gif
            .setIgnoreGif(false)
            .build();
    //根据加载图片参数加载头像
    try {
      // Any exception from starting the avatar load is caught and dropped, so the text fields
      // below are still filled.
      x.image().bind(holder.icon, "http://www.files.example/tuc/uploadfile/"+ bean.getIcon(), imageOptions);
    } catch (Exception e) {
    }
     //加载相关数据
    holder.username.setText(bean.getConactname());
    if ( null == UserInfoCache.get()) {
      holder.title.setText( bean.getTitle());
    } else {
      holder.title.setText( bean.getTitle());
  
    }
    holder.addtime.setText(bean.getAddtime());
    //状态条目点击事件，提交数据跳转到申请相关界面
    holder.mine_menber_goods_pawn_button_sq.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
  
        // Each listener is installed on every bind and closes over this position's bean, replacing
        // the listener left by the view's previous item.
        Bundle   mBundle = new Bundle();
        mBundle.putSerializable("entity", bean);
        Intent intent = new Intent(context, MemberGoodsPawnSQListActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
        
      }
    });
    //状态条目点击事件，提交数据跳转到录用相关界面
    holder.mine_menber_goods_pawn_button_ly.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
      
        Bundle   mBundle = new Bundle();
        // Same entity extra and key as the apply button, sent to the hire list screen instead.
        mBundle.putSerializable("entity", bean);
        Intent intent = new Intent(context, MemberGoodsPawnLYListActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
     
      }
    });
    //点击事件，提交数据进行删除
    holder.mine_menber_goods_pawn_button_delete.setOnClickListener(new View.OnClickListener() {
      // The confirmation dialog's cancel action only hides it; deletion starts only from the red
      // confirm action.
      public void onClick(View v) {
        //是否进行删除判断
        LemonHello.getWarningHello("您确认删除这条数据吗？", "删除这条数据后会同时删除其关联的数据，并且无法撤销！")
                .addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                  @Override
                  public void onClick(LemonHelloView helloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                    // 取消
                    helloView.hide();
                  }
                }))
                .addAction(new LemonHelloAction("确定删除", Color.RED, new LemonHelloActionDelegate() {
                  @Override
                  public void onClick(LemonHelloView view, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                    //确定
                    view.hide();
                    // Confirming posts the event with the id turned into a string and shows a
                    // progress bubble; nothing here removes the item from the list or hides the
                    // bubble.
                    MemberGoodsPawnDelEvent mMemberGoodsPawnDelEvent = new MemberGoodsPawnDelEvent();
                    mMemberGoodsPawnDelEvent.setId(CommonUtil.nullToString("" + bean.getId()));
                    //用EventBus发送删除事件
                    EventBus.getDefault().post(mMemberGoodsPawnDelEvent);
                    //加载进度条与提示
                    LemonBubble.showRoundProgress(context, "正在删除中...");
                
                  }
                }))
              .show(context);
      }
    });
    //点击事件，提交数据进行编辑
    holder.mine_menber_goods_pawn_button_edit.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        //传递相关数据跳转到编辑界面
        Bundle   mBundle = new Bundle();
        mBundle.putSerializable("entity", bean);
        Intent intent = new Intent(context, MineGoodsPawnEditActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
        
      }
    });
    return convertView;
  }

  /**
   * Stores the background's ConstantState in the button's tag, or null when there is no
   * background; a null tag later makes restoreBackground clear the background.
   */
  private static void saveBackground(Button button) {
    Drawable background = button.getBackground();
    button.setTag(background == null ? null : background.getConstantState());
  }

  /**
   * Reads the state saved by saveBackground and sets a new drawable built from it; if the tag
   * holds anything other than a ConstantState, the cast throws ClassCastException.
   */
  private static void restoreBackground(Button button) {
    Drawable.ConstantState state = (Drawable.ConstantState) button.getTag();
    button.setBackgroundDrawable(state == null ? null : state.newDrawable());
  }
}
