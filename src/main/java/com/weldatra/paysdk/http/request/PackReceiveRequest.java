/*
 * Receives a gift pack. send builds a parameter map from the pack id and name set beforehand, plus
 * the signed-in user id and the game id. It encodes the map as the request body and posts it to
 * the pack URL through an HttpTask, which reports RECEIVE_PACK_SUCCESS or RECEIVE_PACK_FAIL.
 */
package com.weldatra.paysdk.http.request;

import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;
import com.weldatra.paysdk.bean.UserInfoManager;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.http.request2.HttpTask;
import com.weldatra.paysdk.utils.ParamFormatter;

import org.apache.http.entity.StringEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives a gift pack for the signed-in user; the handler gets RECEIVE_PACK_SUCCESS or
 * RECEIVE_PACK_FAIL with the server's message.
 */
public class PackReceiveRequest {
	public static final int RECEIVE_PACK_SUCCESS = 57;
	public static final int RECEIVE_PACK_FAIL = 58;

	private String packId;
	private String packName;

	/**
	 * setPackId and setPackName must run first, or those fields go in as null.
	 */
	public void send(Handler handler) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("pack_id", packId);
		param.put("pack_name", packName);
		param.put("user_id", UserInfoManager.getInstance().getUserId());
		param.put("game_id", MCHConstant.getInstance().getGameId());
		RequestParams requestParams = new RequestParams();
		requestParams.setBodyEntity(new StringEntity(ParamFormatter.format(param), "UTF-8"));
		// The pack URL is null unless MCHConstant.initSDKChannelUrl has run.
		new HttpTask(handler).post(MCHConstant.getInstance().getPackReceiveUrl(), requestParams,
				RECEIVE_PACK_SUCCESS, RECEIVE_PACK_FAIL);
	}

	public void setPackId(String packId) {
		this.packId = packId;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}
}
