/*
 * Handles a click on one pack's receive button by sending a receive request with that pack's id
 * and name to the adapter's Handler.
 */
package com.weldatra.paysdk.adapter;

import android.view.View;

import com.weldatra.paysdk.entity.PackInfo;
import com.weldatra.paysdk.http.request.PackReceiveRequest;

class PackClickListener implements View.OnClickListener{
	final PackInfo pack;
	final PackListAdapter adapter;
	PackClickListener(PackListAdapter adapter,PackInfo pack){
		this.adapter = adapter;
		this.pack = pack;
	}
	
	@Override
	public void onClick(View v) {
		PackReceiveRequest request = new PackReceiveRequest();
		request.setPackId(pack.getId());
		request.setPackName(pack.getName());
		request.send(adapter.handler);
	}
}
