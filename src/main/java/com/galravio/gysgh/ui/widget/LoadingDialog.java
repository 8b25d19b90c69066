/*
 * Shows and hides one full-screen progress dialog through static methods. The dialog is kept in a
 * single static field, so any caller can dismiss a dialog that another caller showed.
 */
package com.galravio.gysgh.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;
import android.widget.TextView;

import com.galravio.gysgh.R;

public class LoadingDialog {

	private static Dialog mDialog;

	public static void show(Activity context) {
		show(context, "", true);
	}

	public static void show(Activity context ,String info) {
		show(context, info, true);
	}

	public static void show(Activity context ,String info, boolean cancelable) {
		// A call made while a dialog is already showing does nothing, so the first message and
		// cancelable setting stay in place.
		if (mDialog == null || !mDialog.isShowing()) {
			mDialog = new Dialog(context, R.style.showDialog);
			WindowManager.LayoutParams params = mDialog.getWindow()
					.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;

			mDialog.getWindow().setAttributes(params);
			mDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
			mDialog.setContentView(context.getLayoutInflater().inflate(
					R.layout.dialog_progress, null));
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(cancelable);
			mInfo = (TextView) mDialog.findViewById(R.id.info);
			// An empty info keeps the layout's own text; the one-argument show always passes an
			// empty string.
			if (!info.isEmpty()) {
				mInfo.setText(info);
			}
			mDialog.show();
		}
	}

	public static void dismiss() {
		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
		// Cleared so the dialog, and the activity it was built with, are not kept after dismissal.
		mDialog = null;
	}

	private static TextView mInfo;

}
