package com.weldatra.test;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * The views of one preset row.
 */
class PresetViewHolder {
	final TestActivity owner;
	TextView addressText;
	ImageButton deleteButton;

	/**
	 * Only the owner is set at construction; the row's views are assigned later.
	 */
	PresetViewHolder(TestActivity owner) {
		this.owner = owner;
	}
}
