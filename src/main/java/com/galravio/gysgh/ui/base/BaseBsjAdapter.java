/*
 * Generic list adapter base that keeps its rows in its own mutable list plus a selected index,
 * leaving view creation to subclasses. Every mutator changes items and then calls
 * notifyDataSetChanged so the attached list redraws; getCount, getItem and getItemId all read that
 * same list.
 */
package com.galravio.gysgh.ui.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类
 *
 */
public abstract class BaseBsjAdapter<T> extends BaseAdapter {

    public List<T> items = new ArrayList<>();
    protected Context context;
    public int  selected;

    public BaseBsjAdapter(Context context) {
        this.context = context;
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
        // Inserting at getCount() appends the new rows after the current last row.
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

    public void  setDefSelect( int  position){
        this.selected =position;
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
        // Replaces the list reference instead of copying it, so later setData, addData and clear
        // change the caller's list.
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
