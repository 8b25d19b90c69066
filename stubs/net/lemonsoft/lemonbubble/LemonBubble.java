/*
 * Stand-in for the LemonBubble library (net.lemonsoft.lemonbubble.LemonBubble), which no registry
 * serves. Written from the app's callers: only showRoundProgress and showRight. The bubble is a
 * small Android Dialog.
 */
package net.lemonsoft.lemonbubble;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One bubble at a time: showing a new one closes the one on screen. A progress bubble stays until
 * the next bubble replaces it (or the user presses back); a "right" bubble closes itself after the
 * given time.
 */
public class LemonBubble {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Dialog current;

    private LemonBubble() {
    }

    /** Shows a spinning progress bubble with the text. */
    public static void showRoundProgress(Context context, String text) {
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        show(context, progress, text);
    }

    /** Shows a bubble with a check mark and the text, closed after {@code millis} ms. */
    public static void showRight(Context context, String text, int millis) {
        ImageView mark = new ImageView(context);
        mark.setImageResource(android.R.drawable.checkbox_on_background);
        final Dialog bubble = show(context, mark, text);
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current == bubble) {
                    hide();
                }
            }
        }, millis);
    }

    private static Dialog show(Context context, View sign, String text) {
        hide();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.addView(sign);
        TextView label = new TextView(context);
        label.setText(text);
        label.setPadding(pad, 0, 0, 0);
        box.addView(label);
        Dialog bubble = new Dialog(context);
        bubble.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bubble.setContentView(box);
        bubble.setCanceledOnTouchOutside(false);
        bubble.show();
        current = bubble;
        return bubble;
    }

    private static void hide() {
        if (current != null) {
            if (current.isShowing()) {
                current.dismiss();
            }
            current = null;
        }
    }
}
