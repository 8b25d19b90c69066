/*
 * Binds one row of a list of difficulty-help entries. Each getView call inflates or reuses a row
 * view, fills the name, cause, count and time texts, loads the avatar into a rounded 50dp image,
 * and turns the sort and check-status codes into labels. A ViewHolder kept in the row's tag lets a
 * recycled row skip the view lookups. Tapping a row opens DifficutyHelpDetailActivity with the
 * entry's id and icon as string extras, while context and getItem come from BaseBsjAdapter.
 */
package com.galravio.gysgh.ui.mine.minehomepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficutyHelpDetailActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MineHomeDifficultyHelpFBFragmentAdapter extends BaseBsjAdapter<DifHelpEntity> {
  
  /**
   * Caches a row's child views; one instance is made per inflated row and travels with that view
   * through its tag.
   */
  static class ViewHolder {
    ImageView mIcon;
    TextView  mName,mContent,sort,checkstatus,mNum,mData;
  }
  
  //加载图片对象
  private GlideUtil glideUtil = new GlideUtil();
  
  
  public MineHomeDifficultyHelpFBFragmentAdapter(Context context) {
    super(context);
  }
  
  @Override
  
  public View getView(final int position, View convertView, ViewGroup parent) {
    // 设置变量
    ViewHolder holder = null;
    // 设置变量引用
    if (convertView == null) {
      // 当前的视图从mine_home_member_dfficulty_help_activity_item_fb这个界面的xml中获取
      convertView = LayoutInflater.from(context).inflate(R.layout.mine_home_member_dfficulty_help_activity_item_fb, null);
      // Lookups run only when a new row is inflated, and setTag below pairs this holder with the
      // view so later reuse can read it back.
      holder = new ViewHolder();
      holder.mIcon = (ImageView) convertView .findViewById(R.id.img_head);
      holder.mName = (TextView) convertView.findViewById(R.id.bf_useName);
      holder.mContent = (TextView) convertView .findViewById(R.id.zp_cause);
      holder.sort= (TextView) convertView .findViewById(R.id.sort);
      holder.checkstatus= (TextView) convertView .findViewById(R.id.checkstatus);
      holder.mNum = (TextView) convertView.findViewById(R.id.help_num);
      holder.mData = (TextView) convertView.findViewById(R.id.help_data);
      convertView.setTag(holder);
    } else {
      // A recycled row already carries the holder set at inflation, so the text fields below are
      // simply written again for the new position.
      holder = (ViewHolder) convertView.getTag();
    }
    //获取数据实体
    final DifHelpEntity bean = getItem(position);
    // 设置相关值
    holder.mName.setText(CommonUtil.nullToString(bean.getName()));
    holder.mContent.setText(CommonUtil.nullToString(bean.getCause()));
    holder.mNum.setText(CommonUtil.nullToString(bean.getNum()));
    holder.mData.setText(CommonUtil.nullToString(bean.getAddtime()));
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
      // The icon path is appended to a fixed prefix; any exception thrown while starting the load
      // is caught and dropped, so the rest of the row is still bound.
      x.image().bind(holder.mIcon, "http://www.files.example/tuc/uploadfile/"+ bean.getIcon(), imageOptions);
    } catch (Exception e) {
    }
    
   // Sort codes 1, 2 and 3 each map to one help-category label after nullToString; no other code
   // sets the label.
   if (CommonUtil.nullToString(bean.getSort()).equals("1")){
     //设置sort
   holder.sort.setText("金秋助学");
   }else if (CommonUtil.nullToString(bean.getSort()).equals("2")) {
     holder.sort.setText("两节送温暖");
   }else if (CommonUtil.nullToString(bean.getSort()).equals("3")) {
     holder.sort.setText("生活帮扶");
   }
    //根据审核状态设置文字与颜色
    Resources resource = context.getResources();
   // getCheckstatus() is passed through nullToString, so a null status matches no value. Values
   // other than 0, 1 and 2 leave the text and color unchanged.
   if (CommonUtil.nullToString(bean.getCheckstatus()).equals("1")){
     holder.checkstatus.setTextColor(resource.getColor( R.color.mine_menber_goods_pawn_text_sh));
     holder.checkstatus.setText("已审核");
   }else if (CommonUtil.nullToString(bean.getCheckstatus()).equals("0")) {
     holder.checkstatus.setText("未审核");
     holder.checkstatus.setTextColor(resource.getColor( R.color.mine_menber_goods_pawn_button_delete));
   }else if (CommonUtil.nullToString(bean.getCheckstatus()).equals("2")) {
     holder.checkstatus.setText("已屏蔽");
     holder.checkstatus.setTextColor(resource.getColor( R.color.mine_menber_goods_pawn_button_delete));
   }
   
    // The listener is set on every bind, replacing the one from the view's previous item, so a
    // click uses the bean of the current position.
    convertView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          //传递id跳转到相应的详情页面
          Intent intent = new Intent(context, DifficutyHelpDetailActivity.class);
          // Both extras are strings passed through nullToString and put under the keys id and
          // icon.
          intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
          intent.putExtra("icon", CommonUtil.nullToString(bean.getIcon()));
           context.startActivity(intent);
        }
      });
    return convertView;
  }
}
