/*
 * Renders a list of Tuc_pubwelorg records row by row and can delete one of them through the
 * server. getView inflates or recycles a row and fills its texts. It loads the icon from a fixed
 * upload path, then sets the review-status label and the look of the edit and delete buttons from
 * the record's status code. Tapping a row opens PublicOrgnizationDetailActivity with the record
 * id. getPubwelorg_del sends a delete request; only when the server answers ok does it drop the
 * row at the given position from the adapter's items and redraw the list.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseBsjAdapter1;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.service.publicservice.PublicOrgnizationDetailActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * context, getItem and items are not declared here; they come from BaseBsjAdapter1.
 */
public class MinePubweOrgListCYAdapter extends BaseBsjAdapter1<Tuc_pubwelorg> {
    private GlideUtil glideUtil = new GlideUtil();

    /**
     * 构造方法
     *
     */
    public MinePubweOrgListCYAdapter(Context context, List<Tuc_pubwelorg> items) {
        super(context, items);
    }


    /**
     * Uses the holder pattern: a row is inflated only when convertView is null, its child views
     * are looked up once and stored in the tag, and a recycled row reuses them. Because views are
     * reused, every field the row shows has to be rewritten on each call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder
        ViewHolder holder;
        // 判断当前convertView是否重用
        if (convertView == null) {
            // 当前convertView改变，该Item的View也发生改变，重新加载
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mine_pubwe_org_activity_fragment_cy_item, null);

            // 加载Item中需要绑定的数据
            holder = new ViewHolder();
            // These lookups run only for a freshly inflated row; recycled rows take the same views
            // back from the tag.
            holder.iv_head = (ImageView) convertView
                    .findViewById(R.id.iv_head);
            holder.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.checkstatus = (TextView) convertView
                    .findViewById(R.id.checkstatus);
            holder.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            holder.tv_dwname = (TextView) convertView
                    .findViewById(R.id.tv_dwname);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit = (Button) convertView.findViewById(R.id.mine_pubwe_org_activity_fragment_fb_button_edit);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete = (Button) convertView.findViewById(R.id.mine_pubwe_org_activity_fragment_fb_button_delete);
            // 将holder与当前convertView对象进行绑定
            convertView.setTag(holder);
        } else {
            // 当前convertView与上一个view相同，不需要重新加载，重用即可
            holder = (ViewHolder) convertView.getTag();

        }

        // Final so that the click listener below captures this row's record rather than resolving
        // position later.
        final Tuc_pubwelorg bean = getItem(position);

        // Each text passes through CommonUtil.nullToString before display, the same way status and
        // id are read further down.
        holder.tv_title.setText(CommonUtil.nullToString(bean.getOrgname()));
        holder.tv_content.setText(CommonUtil.nullToString(bean.getIntro()));
        holder.tv_dwname.setText(CommonUtil.nullToString(bean.getName()));
        holder.tv_num.setText(CommonUtil.nullToString(bean.getNum()));
        //使用xUtil3的ImageOptions进行数据的绑定
        ImageOptions options = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
                .setRadius(DensityUtil.dip2px(50))
                // 如果ImageView的大小不是定义为wrap_content, 不要crop.
                .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
                // 图片的ScaleType
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.widget_default_face)
                .setFailureDrawableId(R.mipmap.widget_default_face)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .build();
        // Loads a 50 dp square icon with a 50 dp corner radius, so it is drawn round, and shows
        // widget_default_face while loading and on failure. The icon name is appended to the fixed
        // upload path, e.g. icon a.png ends the URL with uploadfile/a.png, and a null icon is
        // appended as the text null. Any exception from bind is caught and ignored, so the rest of
        // the row is still filled.
        try {
            x.image().bind(holder.iv_head, "http://www.union-portal.example/tuc/uploadfile/" + bean.getIcon(), options);
        } catch (Exception e) {

        }

        // Status 1 (reviewed): the label takes the reviewed color, and both buttons are disabled,
        // made unclickable and painted grey.
        if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {
            Resources resource = context.getResources();
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            holder.checkstatus.setText("已审核");
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setEnabled(false);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setEnabled(false);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setClickable(false);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setClickable(false);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
        } else if (CommonUtil.nullToString(bean.getStatus()).equals("0")) {
            // Status 0 (not reviewed) sets enabled, clickable buttons in their edit and delete
            // colors. This has to be set explicitly because a recycled row may still carry the
            // grey, disabled state of a status-1 record.
            Resources resource = context.getResources();
            holder.checkstatus.setText("未审核");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setEnabled(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setEnabled(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setClickable(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setClickable(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        } else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {
            // Status 2 (rejected) gives the buttons the same state as status 0 but a different
            // label. A status that matches none of 0, 1 or 2, including an empty one, changes
            // neither the label nor the buttons, so they stay as the reused row last had them.
            Resources resource = context.getResources();
            holder.checkstatus.setText("审核不通过");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setEnabled(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setEnabled(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setClickable(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setClickable(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        }

        // The listener is replaced on every bind, so a recycled row opens the record it now shows;
        // the detail screen receives the id as the string extra "id".
        convertView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PublicOrgnizationDetailActivity.class);
                        intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                        context.startActivity(intent);
                    }
                }
        );

        return convertView;
    }


    /**
     * 删除指定的公益组织
     *
     * @param mData
     */
    public void getPubwelorg_del(DEL mData, final int position) {
        // position must still index the record being deleted when the reply arrives, because the
        // success path removes by that index alone. The reply is parsed into
        // ResultEntity<ListPageEntity<DifHelpEntity>>, but only its result string and, on fail,
        // the response's errdesc are read.
        TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        };
        // mData is passed through as the delete parameters; the handler's callbacks drive the
        // loading dialog and the list update.
        BeanFactory.getMineModle().getPubwelorg_del(context, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                // On failure the throwable's message is shown as a short toast and the list is
                // left unchanged.
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog shown here is closed in onFinish.
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<DifHelpEntity>> data) {
                super.onSuccess(data);
                // onSuccess also dismisses LoadingDialog, a separate class from the MLoadingDialog
                // shown in onStart.
                LoadingDialog.dismiss();
                // Only the exact result "ok" removes the row; "fail" shows the server's errdesc,
                // and any other result does nothing.
                if (data.getResult().equals("ok")) {
                    MyToast.showToast("删除成功", Toast.LENGTH_SHORT);
                    //页面数据删除当前指定position的数据
                    MinePubweOrgListCYAdapter.this.items.remove(position);
                    //刷新Adapter
                    MinePubweOrgListCYAdapter.this.notifyDataSetChanged();
                    // Both notifications go out, changed first and invalidated second, so attached
                    // list views redraw from the shortened items.
                    MinePubweOrgListCYAdapter.this.notifyDataSetInvalidated();
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Caches one row's child views in the convertView tag so findViewById runs once per inflated
     * row; the button ids are the same ones the FB adapter looks up in its own layout.
     */
    static class ViewHolder {
        ImageView iv_head;
        TextView tv_title;//标题
        TextView checkstatus;
        TextView tv_content;
        TextView tv_dwname;
        TextView tv_num;
        Button mine_pubwe_org_activity_fragment_fb_button_edit;
        Button mine_pubwe_org_activity_fragment_fb_button_delete;
    }

}
