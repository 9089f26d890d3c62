package com.weldatra.paysdk.bean.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldatra.paysdk.utils.ResourceUtils;

/**
 * The rows of the history popup, one saved account each.
 */
class HistoryListAdapter extends BaseAdapter {
	final InputHistoryDropdown dropdown;

	HistoryListAdapter(InputHistoryDropdown dropdown) {
		this.dropdown = dropdown;
	}

	@Override
	public int getCount() {
		return dropdown.history.size();
	}

	@Override
	public Object getItem(int position) {
		return dropdown.history.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(dropdown.activity).inflate(
					ResourceUtils.getLayout(dropdown.activity, "item_spinner_numbers"), null);
			convertView.findViewById(ResourceUtils.getId(dropdown.activity, "ib_delete")).setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(ResourceUtils.getId(dropdown.activity, "tv_number")))
				.setText((String) dropdown.history.get(position));
		return convertView;
	}
}
