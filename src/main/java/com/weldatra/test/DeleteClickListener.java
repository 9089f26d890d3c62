package com.weldatra.test;

import android.view.View;

/**
 * Removes the preset whose position rides on the clicked button's tag.
 */
class DeleteClickListener implements View.OnClickListener {
	final PresetAdapter adapter;

	DeleteClickListener(PresetAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// intValue selects remove(int), so the preset is removed by position, not by object.
		adapter.owner.presetList.remove(((Integer) v.getTag()).intValue());
		adapter.notifyDataSetChanged();
	}
}
