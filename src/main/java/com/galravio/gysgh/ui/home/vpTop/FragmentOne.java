/*
 * Builds one page of the home page's top pager: it pairs titles[i] with icons[i] into ItemBean
 * items and shows them in a GridView through FragmentOneAdapter. Subclasses swap in other
 * ContentData arrays in their constructors.
 */
package com.galravio.gysgh.ui.home.vpTop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.home.vpTop.adapter.FragmentOneAdapter;
import com.galravio.gysgh.ui.home.vpTop.bean.ItemBean;
import com.galravio.gysgh.ui.home.vpTop.common.ContentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部分页 第一页：四个服务入口（图标和名称，见 ContentData），点击打开对应的服务
 */
public class FragmentOne extends BaseFragment {

    /** The page's entries; the other pages set their own arrays of ContentData. */
    protected String[] titles = ContentData.TITLEONE;
    /**
     * Parallel to titles: entry i gives item i's icon, so it needs at least titles.length entries;
     * extra icons are ignored.
     */
    protected int[] icons = ContentData.ICONONE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_topone, container, false);
        List<ItemBean> items = new ArrayList<>();
        // The items are rebuilt each time the view is created, from whatever arrays the fields
        // hold then.
        for (int i = 0; i < titles.length; i++) {
            ItemBean item = new ItemBean();
            item.title = titles[i];
            item.icon = icons[i];
            items.add(item);
        }
        FragmentOneAdapter adapter = new FragmentOneAdapter(getActivity());
        adapter.setData(items);
        ((GridView) view.findViewById(R.id.gv_top)).setAdapter(adapter);
        return view;
    }
}
