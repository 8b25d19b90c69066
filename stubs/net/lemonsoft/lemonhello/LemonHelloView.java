/*
 * Stand-in for the LemonHello dialog library's view (net.lemonsoft.lemonhello.LemonHelloView),
 * which no registry serves. Written from the app's callers: hide() is the member they call; the
 * dialog itself is Android's AlertDialog.
 */
package net.lemonsoft.lemonhello;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * A hello dialog on screen. Its buttons are the info's actions, left to right (one action is the
 * positive button; two are negative and positive; three add the neutral one between). A tap calls
 * the action's delegate and leaves the dialog open: the delegate closes it with {@link #hide()}.
 * Back and taps outside do not close it.
 */
public class LemonHelloView {

    private static final int[] ONE = {DialogInterface.BUTTON_POSITIVE};
    private static final int[] TWO = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
    private static final int[] THREE = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL,
            DialogInterface.BUTTON_POSITIVE};

    private final LemonHelloInfo info;
    private final AlertDialog dialog;

    LemonHelloView(Context context, LemonHelloInfo info) {
        this.info = info;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(info.iconId)
                .setTitle(info.title)
                .setMessage(info.content)
                .setCancelable(false);
        int[] slots = slots();
        for (int i = 0; i < slots.length; i++) {
            String text = info.actions.get(i).title;
            if (slots[i] == DialogInterface.BUTTON_POSITIVE) {
                builder.setPositiveButton(text, null);
            } else if (slots[i] == DialogInterface.BUTTON_NEGATIVE) {
                builder.setNegativeButton(text, null);
            } else {
                builder.setNeutralButton(text, null);
            }
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
    }

    private int[] slots() {
        switch (Math.min(info.actions.size(), 3)) {
            case 0:
                return new int[0];
            case 1:
                return ONE;
            case 2:
                return TWO;
            default:
                return THREE;
        }
    }

    void show() {
        dialog.show();
        // Listeners go on the buttons after show, so that a tap does not close the dialog by itself.
        int[] slots = slots();
        for (int i = 0; i < slots.length; i++) {
            final LemonHelloAction action = info.actions.get(i);
            Button button = dialog.getButton(slots[i]);
            button.setTextColor(action.titleColor);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action.delegate != null) {
                        action.delegate.onClick(LemonHelloView.this, info, action);
                    }
                }
            });
        }
    }

    /** Closes the dialog. */
    public void hide() {
        dialog.dismiss();
    }
}
