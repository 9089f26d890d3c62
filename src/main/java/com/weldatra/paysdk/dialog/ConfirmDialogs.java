/*
 * Builds a titled two-button dialog from a layout and view ids looked up by name. OK dismisses the
 * dialog, then runs the caller's listener with the clicked view; cancel only dismisses. The dialog
 * is returned unshown, so callers must call show.
 */
package com.weldatra.paysdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldatra.paysdk.utils.ResourceUtils;

/**
 * A two-button dialog (layout dialog_mch_alert_main); OK calls the listener, and both buttons
 * close it.
 */
public class ConfirmDialogs {

	public static Dialog create(Activity activity, String title, String message, Context context,
			String okText, String cancelText, final View.OnClickListener okListener) {
		final Dialog dialog = new Dialog(activity);
		// Ids are resolved through context, not activity, so context's package must ship this
		// layout and the four ids.
		dialog.setContentView(ResourceUtils.getLayout(context, "dialog_mch_alert_main"));
		((TextView) dialog.findViewById(ResourceUtils.getId(context, "dialog_title"))).setText(title);
		((TextView) dialog.findViewById(ResourceUtils.getId(context, "dialog_message"))).setText(message);
		Button ok = (Button) dialog.findViewById(ResourceUtils.getId(context, "ok"));
		ok.setText(okText);
		ok.setOnClickListener(v -> {
			dialog.dismiss();
			okListener.onClick(v);
		});
		Button cancel = (Button) dialog.findViewById(ResourceUtils.getId(context, "cancel"));
		cancel.setText(cancelText);
		cancel.setOnClickListener(v -> dialog.dismiss());
		return dialog;
	}
}
