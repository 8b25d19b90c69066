/*
 * Binds ItemBean entries into icon-and-title cells for an adapter view and turns a tap on a cell
 * into navigation. getView reuses recycled views through a ViewHolder stored as the view's tag. It
 * fills the icon and title from the item at the position and attaches a click listener. The
 * listener compares the item's title against fixed strings to pick the target activity and its
 * string extras. Titles with no match do nothing, and two titles only show a toast, so labels must
 * match these strings exactly.
 */
package com.galravio.gysgh.ui.home.vpTop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.home.vpTop.bean.ItemBean;
import com.galravio.gysgh.ui.service.autumnhelpsd.AutumnHelpSdActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficultyHelpActivity;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListActivity;
import com.galravio.gysgh.ui.service.goodspawn.GoodsPawnListActivity;
import com.galravio.gysgh.ui.service.legalaid.LegalAid;
import com.galravio.gysgh.ui.service.publicservice.PublicServiceListActivity;
import com.galravio.gysgh.ui.service.skillgame.SkillGameListActivity;
import com.galravio.gysgh.util.MyToast;

public class FragmentOneAdapter extends BaseBsjAdapter<ItemBean> {

    private Context mContext;

    public FragmentOneAdapter(Context context ) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A null convertView means there is no recycled cell, so a new one is inflated and its two
        // child views are cached in a holder kept as the view's tag; later reuses read the tag and
        // skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_topone_item,null);
            mHolder = new ViewHolder();
            mHolder.mTitle = (TextView) convertView.findViewById(R.id.tv_title);
            mHolder.mIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(mHolder);
        } else
            mHolder = (ViewHolder) convertView.getTag();
        // The item is read again on every bind, so a recycled view shows the current position's
        // data; it is final so the listener below can capture it.
        final ItemBean itembean = getItem(position);
        mHolder.mIcon.setImageResource(itembean.icon);
        mHolder.mTitle.setText(itembean.title);
        // A new listener replaces any earlier one on a recycled view, so a tap always acts on the
        // item bound to it last.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatch uses exact String.equals matches on the title; a title not listed falls
                // through every branch and the tap does nothing, and a null title would throw
                // here.
                if (itembean.title.equals("困难帮扶")){
                    // This branch and the 两节送温暖 branch open the same screen, told apart only by
                    // the sort extra ("3" here, "2" there) and the title passed along.
                    Intent intent =  new Intent(context, DifficultyHelpActivity.class);
                    intent.putExtra("sort","3");
                    intent.putExtra("title","困难帮扶");
                    context.startActivity(intent);
                }else if(itembean.title.equals("金秋助学")) {
                    Intent intent =  new Intent(context, AutumnHelpSdActivity.class);
                    intent.putExtra("sort","1");
                    context.startActivity(intent);
                }else if(itembean.title.equals("两节送温暖")) {
                    Intent intent =  new Intent(context, DifficultyHelpActivity.class);
                    intent.putExtra("sort","2");
                    intent.putExtra("title","两节送温暖");
                    context.startActivity(intent);
                }else if(itembean.title.equals("公益服务")) {

                    Intent intent =  new Intent(context, PublicServiceListActivity.class);
                    context.startActivity(intent);
                }else if(itembean.title.equals("法律援助")) {
                    // Several entries share LegalAid, each passing its own marks code, lettertypes
                    // number and display title; for example, 纠纷调解 sends marks "jftj" and
                    // lettertypes "1".
                    Intent intent =  new Intent(context, LegalAid.class);
                    intent.putExtra("marks","flyz");
                    intent.putExtra("lettertypes","0");
                    intent.putExtra("title","法律援助");
                    context.startActivity(intent);

                }else if(itembean.title.equals("纠纷调解")) {
                    Intent intent =  new Intent(context, LegalAid.class);
                    intent.putExtra("marks","jftj");
                    intent.putExtra("lettertypes","1");
                    intent.putExtra("title","纠纷调解");
                    context.startActivity(intent);
                }else if(itembean.title.equals("技能比赛")) {
                    // Skill contests and labour contests reuse one list screen, with type "2" and
                    // "1" selecting between them.
                    Intent intent =  new Intent(context, SkillGameListActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("title","技能比赛");
                    context.startActivity(intent);
                }else if(itembean.title.equals("劳动竞赛")) {
                    Intent intent =  new Intent(context, SkillGameListActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("title","劳动竞赛");
                    context.startActivity(intent);
                }else if(itembean.title.equals("就业培训")) {
                    Intent intent =  new Intent(context, LegalAid.class);
                    intent.putExtra("marks","pxjy");
                    intent.putExtra("lettertypes","5");
                    intent.putExtra("title","培训就业");
                    context.startActivity(intent);
                }else if(itembean.title.equals("职工培训")) {
                    Intent intent =  new Intent(context, LegalAid.class);
                    intent.putExtra("marks","zgpx");
                    intent.putExtra("lettertypes","6");
                    intent.putExtra("title","职工培训");
                    context.startActivity(intent);
                }else if(itembean.title.equals("女职工服务")) {
                    Intent intent =  new Intent(context, LegalAid.class);
                    intent.putExtra("marks","nzg");
                    intent.putExtra("lettertypes","2");
                    intent.putExtra("title","女职工服务");
                    context.startActivity(intent);
                }else if(itembean.title.equals("农民工服务")) {
                    Intent intent =  new Intent(context, LegalAid.class);
                    intent.putExtra("marks","nmg");
                    intent.putExtra("lettertypes","3");
                    intent.putExtra("title","农民工服务");
                    context.startActivity(intent);
                }else if(itembean.title.equals("物品典当")) {
                    // This entry and 职工联谊 open their screens with no extras.
                    Intent intent =  new Intent(context, GoodsPawnListActivity.class);
                    context.startActivity(intent);
                }else if(itembean.title.equals("职工联谊")) {
                    Intent intent =  new Intent(context, ZgFellowshipListActivity.class);
                    context.startActivity(intent);
                }else if(itembean.title.equals("创新孵化")) {
                    // This entry and 金融扶持 start no screen and only show a short 开发中 toast through
                    // MyToast.
                    MyToast.showToast("开发中",Toast.LENGTH_SHORT);
                }else if(itembean.title.equals("金融扶持")) {
                    MyToast.showToast("开发中",Toast.LENGTH_SHORT);
                }
            }
        });
        return convertView;
    }
    /**
     * Caches the icon and title views of one inflated cell so that rebinding avoids repeated view
     * lookups.
     */
    static class ViewHolder {
        ImageView mIcon;
        TextView mTitle;
    }

}
