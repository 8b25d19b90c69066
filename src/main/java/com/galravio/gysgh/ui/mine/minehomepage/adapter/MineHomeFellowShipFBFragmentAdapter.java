/*
 * Binds one row of the member's own fellowship posts, showing title, date range, review status and
 * avatar, and wiring edit, delete and detail actions. Rows are recycled through a ViewHolder kept
 * in the view tag, and that holder also keeps the edit and delete buttons' background state as
 * inflated. Status 1 disables and greys both buttons, while statuses 0 and 2 re-enable them and
 * rebuild the saved background. Delete asks for confirmation and then only posts a
 * FellowShipDelEvent on EventBus; edit and row taps pass the whole entity as a Serializable extra
 * to the edit and detail screens.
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
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.fellowship.edit.MineZgFellowshipEditActivity;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.mine.fellowship.evenbus.FellowShipDelEvent;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListDetailActivity;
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

public class MineHomeFellowShipFBFragmentAdapter extends BaseBsjAdapter<Tuc_memberfellowship> {
  
  /**
   * Besides the child views, it holds the ConstantState of each button's background as inflated,
   * so a row greyed for one item can get its look back when reused for another.
   */
  static class ViewHolder {
    ImageView icon;
    TextView  title ,areaname ,sdate_edate ,checkstatus;
    Button    mine_member_fellow_ship_activity_fragment_fb_item_button_edit,mine_member_fellow_ship_activity_fragment_fb_item_button_delete;
    /**
     * Null when the button had no background; restoreBackground then clears the background instead
     * of rebuilding one.
     */
    Drawable.ConstantState editBackground, deleteBackground;
  }
  
  //加载图片对象
  private GlideUtil glideUtil = new GlideUtil();
  
  
  public MineHomeFellowShipFBFragmentAdapter(Context context) {
    super(context);
  }
  
  /**
   * Returns the shareable state of the view's current background, or null when it has none, so the
   * drawable can be recreated later.
   */
  private static Drawable.ConstantState backgroundStateOf(View v) {
    Drawable d = v.getBackground();
    return d == null ? null : d.getConstantState();
  }
  
  private static void restoreBackground(View v, Drawable.ConstantState state) {
    // newDrawable builds a fresh drawable from the saved state, so each button on each recycled
    // row gets its own instance rather than one shared drawable object.
    v.setBackgroundDrawable(state == null ? null : state.newDrawable());
  }
  
  @Override
  
  public View getView(final int position, View convertView, ViewGroup parent) {
    // 设置变量
    ViewHolder holder = null;
    // 设置变量引用
    if (convertView == null) {
      // 当前的视图从mine_home_member_fellow_ship_activity_fragment_fb_item这个界面的xml中获取
      convertView = LayoutInflater.from(context).inflate(R.layout.mine_home_member_fellow_ship_activity_fragment_fb_item, null);
      holder = new ViewHolder();
      holder.icon = (ImageView) convertView .findViewById(R.id.icon);
      holder.title = (TextView) convertView.findViewById(R.id.title);
      holder.areaname = (TextView) convertView .findViewById(R.id.areaname);
      holder.sdate_edate = (TextView) convertView .findViewById(R.id.sdate_edate);
      holder.checkstatus = (TextView) convertView .findViewById(R.id.checkstatus);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit = (Button) convertView.findViewById(R.id.mine_member_fellow_ship_activity_fragment_fb_item_button_edit);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete = (Button) convertView.findViewById(R.id.mine_member_fellow_ship_activity_fragment_fb_item_button_delete);
      // Captured right after inflation, before any status branch replaces the background with the
      // grey color; capturing on a later bind could save the grey instead.
      holder.editBackground = backgroundStateOf(holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit);
      holder.deleteBackground = backgroundStateOf(holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete);
      convertView.setTag(holder);
    } else {
      // A recycled row gets back both its views and the background states saved when it was first
      // inflated.
      holder = (ViewHolder) convertView.getTag();
    }
    //获取数据实体
    final Tuc_memberfellowship bean = getItem(position);
    // 设置相关值
    holder.title.setText(CommonUtil.nullToString(bean.getTitle()));
    
    // Start and end are each turned into strings by concatenation with an empty string and joined
    // by a hyphen, so values s and e render as "s-e".
    holder.sdate_edate.setText(CommonUtil.nullToString(""+bean.getSdate()) +"-"+ CommonUtil.nullToString(""+bean.getEdate()));
  
    // Only status 1 disables and greys the edit and delete buttons. The 0 and 2 branches re-enable
    // them and restore their original background. Other values change nothing.
    if (CommonUtil.nullToString(bean.getCheckstatus()).equals("1")){
      //设置checkstatus
      Resources resource = context.getResources();
      holder.checkstatus.setTextColor(resource.getColor( R.color.mine_menber_goods_pawn_text_sh));
      holder.checkstatus.setText("已审核");
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setClickable(false);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setEnabled(false);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setEnabled(false);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setClickable(false);
      // setBackgroundColor discards the inflated drawable, which is why the 0 and 2 branches
      // rebuild it from the holder's saved state.
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
      
    }else if (CommonUtil.nullToString(bean.getCheckstatus()).equals("0")) {
      Resources resource = context.getResources();
      holder.checkstatus.setText("未审核");
      holder.checkstatus.setTextColor(resource.getColor( R.color.mine_menber_goods_pawn_button_delete));
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setClickable(true);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setEnabled(true);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setEnabled(true);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setClickable(true);
      restoreBackground(holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit, holder.editBackground);
      restoreBackground(holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete, holder.deleteBackground);
    }else if (CommonUtil.nullToString(bean.getCheckstatus()).equals("2")) {
      Resources resource = context.getResources();
      holder.checkstatus.setText("已屏蔽");
      holder.checkstatus.setTextColor(resource.getColor( R.color.mine_menber_goods_pawn_button_delete));
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setClickable(true);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setEnabled(true);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setEnabled(true);
      holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setClickable(true);
      restoreBackground(holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit, holder.editBackground);
      restoreBackground(holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete, holder.deleteBackground);
    }
    //设置加载图片参数，圆形、自适应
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
      // Any exception while starting the avatar load is swallowed, so the button listeners below
      // are still set.
      x.image().bind(holder.icon, "http://www.files.example/tuc/uploadfile/"+ bean.getIcon(), imageOptions);
    } catch (Exception e) {
    }
    
    // The dialog offers a cancel action, which only hides it, and a red confirm action; nothing is
    // sent until confirm runs.
    holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        //进行是否确定删除的判断
        LemonHello.getWarningHello("您确认删除这条数据吗？", "删除这条数据后会同时删除其关联的数据，并且无法撤销！")
                .addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                  @Override
                  public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                    // 取消
                    helloView.hide();
                  }
                }))
                .addAction(new LemonHelloAction("确定删除", Color.RED, new LemonHelloActionDelegate() {
                  @Override
                  public void onClick(LemonHelloView view, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                    //确定
                    view.hide();
                    // The adapter deletes nothing itself: it posts the event with the entry id as
                    // a string and shows a progress bubble, and this code does not hide that
                    // bubble or remove the row.
                    FellowShipDelEvent mFellowShipDelEvent = new FellowShipDelEvent();
                    // Concatenating with an empty string turns the id into a String whatever its
                    // declared type.
                    mFellowShipDelEvent.setId(CommonUtil.nullToString("" + bean.getId()));
                    //用EventBus发送删除事件
                    EventBus.getDefault().post(mFellowShipDelEvent);
                    //加载进度条与提示
                    LemonBubble.showRoundProgress(context, "正在删除中...");
                  
                  }
                }))
                .show(context);
        
    
      }
    });
    holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        //传递数据到编辑界面
        Bundle  mBundle = new Bundle();
        // The whole entity goes in as a Serializable extra under the key entity, the same key the
        // detail screen gets below.
        mBundle.putSerializable("entity", bean);
        Intent intent = new Intent(context, MineZgFellowshipEditActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
        
      }
      
     
    });
  
    // Tapping elsewhere on the row opens the detail screen; the edit and delete buttons have their
    // own listeners set above.
    convertView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          //传递data数据到详情界面
          Bundle  mBundle = new Bundle();
          mBundle.putSerializable("entity", bean);
          Intent intent = new Intent(context, ZgFellowshipListDetailActivity.class);
          intent.putExtras(mBundle);
          context.startActivity(intent);
        }
      });
    return convertView;
  }
}
