package com.weldatra.paysdk.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one PackListAdapter row.
 */
class PackViewHolder {
	/**
	 * The fields are package-private and are set from outside; none is set here.
	 */
	ImageView image;
	TextView name;
	TextView effective;
	TextView desc;
	Button receiveButton;
}
