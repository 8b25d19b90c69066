/*
 * Fetches a named dictionary list from the server and lets the user pick one entry in a
 * single-choice dialog, writing the entry's remark text into a given TextView. showDialog sends
 * the request with the dict code. On an "ok" result it chooses the MZ, SEX or HELPTYPE list that
 * matches the code and passes it to showSingleAlertDialog. The chosen value and remark, the
 * pending index and the open dialog are kept in static fields shared by every instance, so the
 * last pick overwrites earlier ones.
 */
package com.galravio.gysgh.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.DictionaryEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.dictionaries.DictionaryCommand;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 数据字典
 */
public class DictionaryShowDialog {
    /**
     * Holds the most recently created dialog; both button handlers dismiss it through this field.
     */
    public static AlertDialog alertDialog2;

    public void showDialog(final Context mContext, final String type, final TextView tx) {
        DictionaryCommand dictionaryCommand = new DictionaryCommand();
        dictionaryCommand.setDictCode(type);
        final TypeToken<ResultEntity<DictionaryEntity<com.galravio.gysgh.dictionaries.Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<com.galravio.gysgh.dictionaries.Dictionary>>>() {
        };
        final GsonHttpResponseHandler<ResultEntity<DictionaryEntity<com.galravio.gysgh.dictionaries.Dictionary>>> httpResponseHandler = new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<com.galravio.gysgh.dictionaries.Dictionary>>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // A failure only shows the exception message as a toast; no dialog opens.
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ResultEntity<DictionaryEntity<com.galravio.gysgh.dictionaries.Dictionary>> data) {
                super.onSuccess(data);
                if (data.getResult().equals("ok")) {
                    // Codes other than these three are ignored, and no dialog appears for them.
                    switch (type) {
                        case "MZ":
                            showSingleAlertDialog(mContext, data.getResponse().getMZ(), type, tx);
                            break;
                        case "SEX":
                            showSingleAlertDialog(mContext, data.getResponse().getSEX(), type, tx);
                            break;
                        case "HELPTYPE":
                            showSingleAlertDialog(mContext, data.getResponse().getHELPTYPE(), type, tx);
                            break;
                        default:
                            break;
                    }
                } else if (data.getResult().equals("fail")) {
                }
            }
        };
        BeanFactory.getMineModle().getdictionary_list(mContext, dictionaryCommand, httpResponseHandler);
    }

    /**
     * Shared selection state: indexs tracks the highlighted row until it is confirmed, and
     * dictValue and valueRemark keep the last confirmed entry after the dialog closes.
     */
    public static int indexs = 0;
    public static String dictValue;
    public static String valueRemark;


    public void showSingleAlertDialog(final Context mContext, final List<com.galravio.gysgh.dictionaries.Dictionary> mData, final String type, final TextView tx) {
        final String[] items = new String[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            items[i] = mData.get(i).getValueRemark();
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mContext);
        // The title comes from the first entry, so mData must hold at least one item.
        alertBuilder.setTitle("请选择" + mData.get(0).getDictName());
        // Reset to 0 to match the preselected row, so confirming without tapping picks the first
        // entry; for example, a three-item list confirmed at once stores entry 0.
        indexs = 0;
        alertBuilder.setSingleChoiceItems(items, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        indexs = index;
                    }
                });
        alertBuilder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dictValue = mData.get(indexs).getDictValue();
                        valueRemark = mData.get(indexs).getValueRemark();
                        tx.setText(valueRemark);
                        // Reset after use so the next dialog starts again from row 0.
                        indexs = 0;
                        alertDialog2.dismiss();
                    }
                });
        alertBuilder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog2.dismiss();
                    }
                });
        alertDialog2 = alertBuilder.create();
        alertDialog2.show();
    }
}
