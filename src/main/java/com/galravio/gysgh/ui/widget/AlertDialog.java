/*
 * builder inflates the box, finds its title, message and two buttons, hides both buttons, and
 * wraps the view in a Dialog without a title. The setters then fill those views and return this
 * for chaining. builder must come before every other call, because all of them use views or the
 * dialog it creates. A button that is never set stays hidden.
 */
package com.galravio.gysgh.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galravio.gysgh.R;

/**
 * Message box with a title, a message and up to two buttons, built in a chain:
 * {@code new AlertDialog(ctx).builder().setTitle(..).setMsg(..).setPositiveButton(..).show()}.
 * A tap on either button closes the box, then calls that button's listener.
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // No parent is given, so the root's layout size attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.widgets_alert_dialog, null);
        txt_title = (TextView) view.findViewById(R.id.widgets_alert_title);
        txt_msg = (TextView) view.findViewById(R.id.widgets_alert_msg);
        btn_neg = (Button) view.findViewById(R.id.widgets_alert_neg);
        btn_pos = (Button) view.findViewById(R.id.widgets_alert_pos);
        // Buttons show only once they are set.
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The transparent window background lets the layout's own background and shape show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // Calling a setter again changes the button text and replaces its listener.
        setButton(btn_pos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btn_neg, text, listener);
        return this;
    }

    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        // The listener is wrapped so that the box always closes first; a null listener turns the
        // button into a plain close button.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show() {
        // Shows whatever has been set so far; a title or message left unset keeps the layout's own
        // text.
        dialog.show();
    }
}
