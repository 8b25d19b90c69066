/*
 * Generic list adapter base whose rows live in a list handed in by the caller, leaving subclasses
 * to build the views. Each mutator edits that list and then calls notifyDataSetChanged, and the
 * count, item and id lookups read it.
 */
package com.galravio.gysgh.ui.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类1
 *
 */
public abstract class BaseBsjAdapter1<T> extends BaseAdapter {

    protected Context context;
    public List<T> items = new ArrayList<>();

    public BaseBsjAdapter1(Context context, List<T> items) {
        this.context = context;
        // The caller's list itself is kept, so edits made here show up in that list, and it must
        // not be null since getCount calls size on it.
        this.items = items;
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
        return position;
    }
}
