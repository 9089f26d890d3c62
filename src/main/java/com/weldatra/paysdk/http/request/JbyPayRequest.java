/*
 * Collects order fields set through the setters and adds game and user values from the MCHConstant
 * and UserInfoManager singletons, plus a fixed sdk_version of "0". It formats them into a request
 * body and posts it through JbyOrderHttpTask to the order URL from MCHConstant. The setters must
 * be called before post, since post reads the fields at that moment. Any field left unset goes
 * into the map as null.
 */
package com.weldatra.paysdk.http.request;

import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;
import com.weldatra.paysdk.bean.UserInfoManager;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.http.request2.JbyOrderHttpTask;
import com.weldatra.paysdk.utils.MCLog;
import com.weldatra.paysdk.utils.ParamFormatter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

/**
 * Builds and posts an order request; each field is sent under its own name.
 */
public class JbyPayRequest {

	private String extend;
	private String title;
	private String price;
	private String body;
	private String code;

	/**
	 * Nothing is sent if the handler is null or the body could not be encoded, and the method
	 * returns before any task is created.
	 */
	public void post(Handler handler) {
		Map<String, String> postSign = new HashMap<String, String>();
		postSign.put("sdk_version", "0");
		postSign.put("title", title);
		postSign.put("price", price);
		postSign.put("body", body);
		postSign.put("game_id",  MCHConstant.getInstance().getGameId());
	    postSign.put("game_name", MCHConstant.getInstance().getGameName());
	    postSign.put("game_appid", MCHConstant.getInstance().getGameAppid());
	    postSign.put("user_id", UserInfoManager.getInstance().getUserId());
		postSign.put("extend", extend);
		postSign.put("code", code);

		String param = ParamFormatter.format(postSign);

		RequestParams requestParams = new RequestParams();
		// The whole map, values included, is logged before posting.
		MCLog.e("JBYPayProcess", "fun#jby_pay params:" + postSign.toString());
		try {
			requestParams.setBodyEntity(new StringEntity(param));
		} catch (UnsupportedEncodingException e) {
			MCLog.e("JBYPayProcess", "fun#jby_pay UnsupportedEncodingException:" + e);
			requestParams = null;
		}
		
		if (handler == null || requestParams == null) {
			MCLog.e("JBYPayProcess", "fun#post handler is null or url is null");
			return;
		}

		JbyOrderHttpTask request = new JbyOrderHttpTask(handler);
		request.post(MCHConstant.getInstance().getJbyOrderInfoUrl(), requestParams);
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
