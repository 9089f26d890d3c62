/*
 * Binds a list of PackInfo objects to rows showing an image, the game name joined to the pack name
 * with ":", days remaining, a description and a receive button. Images are loaded through the
 * BitmapUtils passed in. Row views are reused through a PackViewHolder kept as the view's tag.
 * Each bind attaches a PackClickListener that sends its request to this adapter's handler field.
 */
package com.weldatra.paysdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.entity.PackInfo;
import com.weldatra.paysdk.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class PackListAdapter extends BaseAdapter {
	/**
	 * The empty list is replaced by the constructor argument, whose elements getView casts to
	 * PackInfo.
	 */
	@SuppressWarnings("rawtypes")
	private List packs = new ArrayList();

	private LayoutInflater inflater;
	BitmapUtils imageLoader;
	Context context;
	Activity activity;
	/**
	 * Package-visible so that PackClickListener can pass it to the receive request.
	 */
	Handler handler;

	public PackListAdapter(Activity activity, Context context,
			@SuppressWarnings("rawtypes") List packs, BitmapUtils utils,
			Handler handler) {
		this.activity = activity;
		this.context = context;
		this.packs = packs;
		imageLoader = utils;
		this.handler = handler;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return packs.size();
	}

	@Override
	public Object getItem(int position) {
		return packs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PackViewHolder holder;
		// Throws ClassCastException if the element at this position is not a PackInfo.
		final PackInfo pack = (PackInfo) packs.get(position);

		// A fresh row inflates "item_mch_packs" and looks up its child views once; a recycled row
		// reuses them from the tag.
		if (convertView == null) {
			holder = new PackViewHolder();
			convertView = inflater.inflate(
					ResourceUtils.getLayout(context, "item_mch_packs"), null);

			// 控件
			holder.image = (ImageView) convertView.findViewById(ResourceUtils
					.getId(context, "iv_mch_pack_image"));
			holder.name = (TextView) convertView.findViewById(ResourceUtils
					.getId(context, "txt_mch_pack_name"));
			holder.effective = (TextView) convertView
					.findViewById(ResourceUtils.getId(context,
							"txt_mch_pack_effective"));
			holder.desc = (TextView) convertView.findViewById(ResourceUtils
					.getId(context, "txt_mch_pack_desc"));
			holder.receiveButton = (Button) convertView
					.findViewById(ResourceUtils.getId(context,
							"btn_mch_receive_pack"));
			// Stored so later binds of this view can skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (PackViewHolder) convertView.getTag();
		}

		// 图像
		imageLoader.display(holder.image, pack.getImageUrl(),
				new DefaultBitmapLoadCallBack());

		// 游戏名
		holder.name.setText(MCHConstant.getInstance().getGameName() + ":"
				+ pack.getName());

		// 过期时间
		StringBuilder builder = new StringBuilder();
		// Builds the label around the day count; for example, 7 days gives "剩余有效期：7天".
		builder.append("剩余有效期：");
		builder.append(pack.getDays());
		builder.append("天");
		holder.effective.setText(builder.toString());

		// 描述
		holder.desc.setText(pack.getDesc());

		// 领取事件
		holder.receiveButton.setOnClickListener(new PackClickListener(this,pack));

		// A new PackClickListener is set on each bind, so a reused row's button acts on the pack
		// now shown.
		return convertView;
	}
}
