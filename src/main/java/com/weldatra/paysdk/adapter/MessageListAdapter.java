/*
 * Turns a list of maps into list rows that show an image, a title and a hidden info text, and can
 * show a dialog with one entry's title and message. The constructor copies each map's "title" and
 * "info" into ListData entries kept in data.entries. showDialog reads from that copy, while
 * getView reads straight from the original maps. Row views are reused through a holder stored as
 * the view's tag, and each title gets a click listener that carries its position.
 */
package com.weldatra.paysdk.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.paysdk.storage.data.ListData;
import com.weldatra.paysdk.utils.ResourceUtils;

import java.util.List;
import java.util.Map;

public class MessageListAdapter extends BaseAdapter {
	/**
	 * Shared across getView calls and reassigned on each call to the holder of the row being
	 * bound.
	 */
	ItemViewHolder holder = null;

	/**
	 * Holds one ListData per item, in the same order as items, so one position indexes both.
	 */
	ListData data;

	private List items;

	private Context context;

	private LayoutInflater inflater;

	/**
	 * Each element must be a Map whose "title" and "info" values are Strings, or the casts throw
	 * ClassCastException; a missing key gives null.
	 */
	public MessageListAdapter(Context context, List newItems) {
		this.context = context;
		items = newItems;
		inflater = LayoutInflater.from(context);
		data = new ListData();
		for (Object item : newItems) {
			ListData entry = new ListData();
			entry.title = (String) ((Map) item).get("title");
			entry.message = (String) ((Map) item).get("info");
			data.entries.add(entry);
		}
	}

	/**
	 * 显示弹出框
	 */
	public void showDialog(int position) {
		// Position must be within data.entries, or get throws IndexOutOfBoundsException.
		new AlertDialog.Builder(context)
				.setTitle(((ListData) data.entries.get(position)).title)
				.setMessage(((ListData) data.entries.get(position)).message)
				.setPositiveButton("确定", new ConfirmClickListener(this)).show();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh row inflates the "list" layout, resolves its child views by name and stores
		// them in the tag.
		if (convertView == null) {
			holder = new ItemViewHolder(this);

			convertView = inflater.inflate(
					ResourceUtils.getLayout(context, "list"), null);
			holder.image = (ImageView) convertView.findViewById(ResourceUtils
					.getId(context, "image"));
			holder.title = (TextView) convertView.findViewById(ResourceUtils
					.getId(context, "title"));
			holder.view = (Button) convertView.findViewById(ResourceUtils
					.getId(context, "view"));
			holder.info = (TextView) convertView.findViewById(ResourceUtils
					.getId(context, "info"));
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// The "image" value must be an Integer resource id; a null unboxes into a
		// NullPointerException.
		holder.image.setBackgroundResource((Integer) ((Map) items.get(position))
				.get("image"));
		holder.title.setText((String) ((Map) items.get(position)).get("title"));
		holder.info.setText((String) ((Map) items.get(position)).get("info"));
		// Hidden on every bind, so a reused row starts hidden whatever its earlier state.
		holder.info.setVisibility(View.GONE);

		// A new listener on each bind replaces the old one, so a recycled row reports its current
		// position.
		holder.title.setOnClickListener(new ItemClickListener(this, position));

		return convertView;
	}
}
