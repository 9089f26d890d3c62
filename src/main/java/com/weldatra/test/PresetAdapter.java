/*
 * Feeds TestActivity's presetList into the preset popup's ListView, one row per entry, each
 * showing the string and a delete button. getView inflates item_spinner_numbers only when no
 * recycled row is passed in. It caches that row's two views in a PresetViewHolder stored as the
 * row's tag. It then rebinds the text and the button on every call.
 */
package com.weldatra.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.weldatra.paysdk.utils.ResourceUtils;

class PresetAdapter extends BaseAdapter {

	final TestActivity owner;

	PresetAdapter(TestActivity owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.presetList.size();
	}

	@Override
	public Object getItem(int i) {
		return owner.presetList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			PresetViewHolder holder = new PresetViewHolder(owner);

			convertView = LayoutInflater.from(owner).inflate( ResourceUtils.getIdByName(owner.getApplicationContext(), "layout", "item_spinner_numbers" ), null );

			holder.addressText = (TextView) convertView.findViewById(owner.resolveResId("tv_number"));
			holder.deleteButton = (ImageButton) convertView.findViewById(owner.resolveResId("ib_delete"));
			convertView.setTag(holder);
		}

		PresetViewHolder holder = (PresetViewHolder) convertView.getTag();

		String string = (String) owner.presetList.get(position);
		holder.addressText.setText(string);

		// The position tag and listener are reset on every bind because a recycled row may now
		// stand for a different position.
		holder.deleteButton.setTag(Integer.valueOf(position));
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this));

		return convertView;
	}
}
