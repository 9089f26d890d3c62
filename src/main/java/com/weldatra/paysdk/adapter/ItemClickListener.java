package com.weldatra.paysdk.adapter;

import android.view.View;

/**
 * Opens the dialog of the row at position.
 */
class ItemClickListener implements View.OnClickListener {
	final MessageListAdapter adapter;
	final int position;

	ItemClickListener(MessageListAdapter adapter, int position) {
		this.adapter = adapter;
		// Fixed at construction, so the dialog shown is always the one for this position.
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.showDialog(position);
	}
}
