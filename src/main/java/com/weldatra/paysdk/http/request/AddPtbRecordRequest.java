/*
 * Posts a request carrying the current user id and game id. buildParams reads both from the shared
 * UserInfoManager and MCHConstant singletons and formats them into a body string. post wraps that
 * string in a StringEntity and hands it, with the handler, to AddPtbRecordHttpTask for the URL
 * held by MCHConstant.
 */
package com.weldatra.paysdk.http.request;

import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;
import com.weldatra.paysdk.bean.UserInfoManager;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.http.request2.AddPtbRecordHttpTask;
import com.weldatra.paysdk.utils.MCLog;
import com.weldatra.paysdk.utils.ParamFormatter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class AddPtbRecordRequest {
  
  /**
   * Reads the singletons at call time, so the body reflects whichever user is stored when post
   * runs.
   */
  private String buildParams() {
    Map<String, String> param = new HashMap<String, String>();
    param.put("user_id", UserInfoManager.getInstance().getUserId());
    param.put("game_id", MCHConstant.getInstance().getGameId());
    MCLog.e("AddPTBRecordProcess", "fun#ptb_pay params:" + param.toString());
    return ParamFormatter.format(param);
  }
  
  public void post(Handler handler) {
    RequestParams requestParams = new RequestParams();
    try {
      requestParams.setBodyEntity(new StringEntity(buildParams()));
    } catch (UnsupportedEncodingException e) {
      MCLog.e("AddPTBRecordProcess", "fun#ptb_pay UnsupportedEncodingException:" + e);
      requestParams = null;
    }

    // The body is built and logged before this check, so a null handler still logs the parameters
    // but sends nothing.
    if (handler == null) {
      MCLog.e("AddPTBRecordProcess", "fun#post handler is null or url is null");
      return;
    }

    AddPtbRecordHttpTask request = new AddPtbRecordHttpTask(handler);
    request.post(MCHConstant.getInstance().getAddPTBRecordURL(), requestParams);
  }
}
