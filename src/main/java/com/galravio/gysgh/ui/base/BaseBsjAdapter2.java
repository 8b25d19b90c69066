/*
 * Generic list adapter base that, besides the caller's row list, keeps a Handler that subclasses
 * can post work through; this class never uses it. Each mutator edits the list and then calls
 * notifyDataSetChanged.
 */
package com.galravio.gysgh.ui.base;

import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类2
 *
 */
public abstract class BaseBsjAdapter2<T> extends BaseAdapter {

    public List<T> items = new ArrayList<>();
    protected Context context;
    protected Handler mHandler;

    public BaseBsjAdapter2(Context context, List<T> items,Handler handler) {
        this.context = context;
        // The caller's list is kept, not copied, so it must be non-null and it reflects every
        // later edit.
        this.items = items;
        this.mHandler = handler;
    }

    /**
     * 设置数据
     */
    public void setData(List<T> datas) {
        this.items.clear();
        this.items.addAll(datas);
        notifyDataSetChanged();

    }

    /**
     * 添加数据
     */
    public void addData(List<T> datas) {
        this.items.addAll(getCount(), datas);
        notifyDataSetChanged();
    }

    /**
     * 添加指定数据
     */
    public void addData(int position, T data) {
        this.items.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * 清空
     */
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void notifyData(List<T> datas){
        this.items =datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted before it.
        return position;
    }
}
