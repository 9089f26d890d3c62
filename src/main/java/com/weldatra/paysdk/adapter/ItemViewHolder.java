/*
 * Holds the image, title, button and info views of one message row, with the adapter it belongs
 * to.
 */
package com.weldatra.paysdk.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one MessageListAdapter row.
 */
class ItemViewHolder {
	final MessageListAdapter adapter;
	ImageView image;
	TextView title;
	Button view;
	TextView info;

	ItemViewHolder(MessageListAdapter adapter) {
		this.adapter = adapter;
	}
}
