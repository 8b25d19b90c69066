/*
 * builder inflates the sheet and creates the Dialog, addSheetItem only records items, and show
 * builds one row per recorded item. builder must be called first, because setCancelable,
 * setCanceledOnTouchOutside and show all use the dialog or the item container it creates. Rows
 * appear in the order the items were added.
 */
package com.galravio.gysgh.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravio.gysgh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet of choices that rises from the bottom of the screen, with a cancel row below them.
 * Built in a chain: {@code new ActionSheetDialog(ctx).builder().addSheetItem(...).show()}.
 * A tap on an item closes the sheet and calls that item's listener with its place (from 1).
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayoutContent;
    /**
     * Items are only collected here; their rows are made in show, so an item added after show
     * appears only on the next show.
     */
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // Inflated with no parent, so the root's own layout size attributes are not applied; the
        // window size set below decides the width instead.
        View view = LayoutInflater.from(context).inflate(R.layout.widgets_action_sheet, null);
        lLayoutContent = (LinearLayout) view.findViewById(R.id.widgets_sheet_items);
        view.findViewById(R.id.widgets_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row only closes the sheet; no item listener is called.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The transparent window background lets the layout's own background show. Bottom gravity
        // with a match-parent width makes the sheet span the bottom edge of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Clearing first means a second show rebuilds the rows instead of adding them again.
        lLayoutContent.removeAllViews();
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Places count from 1: the first item added reports 1, the third reports 3.
            final int index = i + 1;
            final SheetItem item = sheetItemList.get(i);
            TextView textView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.widgets_action_sheet_item, lLayoutContent, false);
            textView.setText(item.name);
            // The enum's hex text, for example "#037BFF", is parsed into a colour int.
            textView.setTextColor(Color.parseColor(item.color.getName()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is closed before the listener runs; with a null listener the tap
                    // only closes it.
                    dialog.dismiss();
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onClick(index);
                    }
                }
            });
            lLayoutContent.addView(textView);
        }
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Holds one recorded item's text, colour and listener until show turns it into a row.
     */
    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener itemClickListener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Text colour of an item.
     */
    public enum SheetItemColor {
        /**
         * Its name is the text passed to Color.parseColor, so any new constant must hold text that
         * method accepts, such as "#RRGGBB".
         */
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
