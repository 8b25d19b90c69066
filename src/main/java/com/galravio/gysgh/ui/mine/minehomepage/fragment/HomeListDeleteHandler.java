/*
 * Response handler shared by the home page lists for their delete calls. It holds the context that
 * the success bubble needs and the list listener it reloads through. When the call fails, it shows
 * the error's message as a toast.
 */
package com.galravio.gysgh.ui.mine.minehomepage.fragment;

import android.content.Context;
import android.widget.Toast;

import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonbubble.LemonBubble;

/**
 * The answer to a delete sent from one of the home page's lists, as the mine list screens take it:
 * on "ok" the "正在删除中..." bubble gives way to 删除成功 and the list loads again from page 1;
 * otherwise the reason is shown.
 */
class HomeListDeleteHandler extends GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>> {
    private final Context context;
    private final XListView.IXListViewListener list;

    HomeListDeleteHandler(Context context, XListView.IXListViewListener list) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the body can
        // be parsed into ResultEntity of ListPageEntity of DifHelpEntity despite erasure.
        super(new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        });
        this.context = context;
        this.list = list;
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(ResultEntity<ListPageEntity<DifHelpEntity>> data) {
        super.onSuccess(data);
        // Only result is read, plus the response's errdesc on "fail". A result other than "ok" or
        // "fail" shows nothing at all.
        if (data.getResult().equals("ok")) {
            LemonBubble.showRight(context, "删除成功", 1000);
            list.onRefresh(1);
        } else if (data.getResult().equals("fail")) {
            MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
        }
    }
}
