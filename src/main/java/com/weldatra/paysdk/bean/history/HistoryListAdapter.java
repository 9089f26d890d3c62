package com.weldatra.paysdk.bean.history;

import android.widget.ArrayAdapter;

/**
 * The rows of the history popup, one saved account each.
 */
class HistoryListAdapter extends ArrayAdapter<Object> {

	HistoryListAdapter(InputHistoryDropdown dropdown) {
		// Reads the dropdown's history list directly; each row shows its item's toString.
		super(dropdown.activity, android.R.layout.simple_list_item_1, dropdown.history);
	}
}
