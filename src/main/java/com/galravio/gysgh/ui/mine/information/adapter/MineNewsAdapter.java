/*
 * Fills each row of a message list with one MsgToUser item: its title, a read-status label with a
 * matching color, an icon chosen by message category, and the send time. getView inflates a row
 * layout only when no recycled row is offered, and it caches the row's child views in a ViewHolder
 * stored as the row's tag so that reused rows skip the view lookups. The context and getItem it
 * uses come from BaseBsjAdapter.
 */
package com.galravio.gysgh.ui.mine.information.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.information.entity.MsgToUser;
import com.galravio.gysgh.ui.widget.CircleImageView;

/**
 * 消息适配器
 * 
 */
public class MineNewsAdapter extends BaseBsjAdapter<MsgToUser> {
	public MineNewsAdapter(Context context) {
		super(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// four child views are looked up once; a recycled row brings its holder back through
		// getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_news_activity_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.sendtime = (TextView) convertView.findViewById(R.id.sendtime);
			holder.icon = (CircleImageView)convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MsgToUser bean = getItem(position);
		holder.title.setText(bean.getTitle());
		Resources resource = context.getResources();
		// Only status "1" and "2" set the label. Any other value leaves the text and color that a
		// recycled row showed for its previous item.
		if(bean.getStatus().equals("1")){
			holder.status.setText("未读");
			holder.status.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
		}else if(bean.getStatus().equals("2")){
			holder.status.setText("已读");
			holder.status.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
		}
		// Categories "1" through "7" each map to one mipmap icon. Any other value keeps whatever
		// icon the reused row already had.
		if(bean.getMsgsort().equals("1")){
			holder.icon.setImageDrawable(resource.getDrawable(R.mipmap.minezxxx));
		}else if(bean.getMsgsort().equals("2")){
			holder.icon.setImageDrawable(resource.getDrawable(R.mipmap.minebfxx));
		}else if(bean.getMsgsort().equals("3")){
			holder.icon.setImageDrawable(resource.getDrawable(R.mipmap.minehydd));
		}else if(bean.getMsgsort().equals("4")){
			holder.icon.setImageDrawable(resource.getDrawable(R.mipmap.minegyxm));
		}else if(bean.getMsgsort().equals("5")){
			holder.icon.setImageDrawable(resource.getDrawable(R.mipmap.minehyly));
		}else if(bean.getMsgsort().equals("6")){
			holder.icon.setImageDrawable(resource.getDrawable(R.mipmap.minebsxx));
		}else if(bean.getMsgsort().equals("7")){
			holder.icon.setImageDrawable(resource.getDrawable(R.mipmap.mineqt));
		}
		holder.sendtime.setText(bean.getSendtime());
		return convertView;
	}

	/**
	 * Holds the child views found once per inflated row. It is stored as that row's tag and read
	 * back on every later bind.
	 */
	static class ViewHolder {
		TextView title;
		TextView status;
		TextView sendtime;
		CircleImageView icon;
	}

}
