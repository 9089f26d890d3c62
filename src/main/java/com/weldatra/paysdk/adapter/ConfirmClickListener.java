/*
 * Dialog button listener that only dismisses the dialog it was clicked in, whichever button fired
 * it.
 */
package com.weldatra.paysdk.adapter;

import android.content.DialogInterface;

/**
 * Closes the message dialog.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
	final MessageListAdapter adapter;

	ConfirmClickListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
