/*
 * Sends a bind-phone request. buildParams combines the account and user id from UserInfoManager
 * and the game id from MCHConstant with the new password, SMS code and old password set through
 * the setters. post wraps the formatted string in a StringEntity and passes it, with the handler,
 * to the request2 class of the same simple name for the bind-phone URL from MCHConstant.
 */
package com.weldatra.paysdk.http.request;

import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;
import com.weldatra.paysdk.bean.UserInfoManager;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.utils.MCLog;
import com.weldatra.paysdk.utils.ParamFormatter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class UserBindPhoneRequest {
  
  private String password;
  private String code;
  private String oldPassword;
  
  /**
   * Values are read when post calls this, so the setters must be called first. An unset field goes
   * into the map as null.
   */
  private String buildParams() {
    Map<String, String> param = new HashMap<String, String>();
    param.put("account", UserInfoManager.getInstance().getAccount());
    param.put("user_id", UserInfoManager.getInstance().getUserId());
    param.put("game_id", MCHConstant.getInstance().getGameId());
    param.put("password", password);
    param.put("code", code);
    param.put("old_password", oldPassword);
    // only the keys are logged, the values hold passwords
    MCLog.e("UserBindPhoneProcess", "fun#ptb_pay params:" + param.keySet().toString());
    return ParamFormatter.format(param);
  }
  
  public void post(Handler handler) {
    RequestParams requestParams = new RequestParams();
    try {
      requestParams.setBodyEntity(new StringEntity(buildParams()));
    } catch (UnsupportedEncodingException e) {
      MCLog.e("UserBindPhoneProcess", "fun#post UnsupportedEncodingException:" + e);
      requestParams = null;
    }

    // The body is built before this check, so it runs even when the handler is null.
    if (handler == null || requestParams == null) {
      MCLog.e("UserBindPhoneProcess", "fun#post handler is null or url is null");
      return;
    }

    com.weldatra.paysdk.http.request2.UserBindPhoneRequest request =
        new com.weldatra.paysdk.http.request2.UserBindPhoneRequest(handler);
    request.post(MCHConstant.getInstance().getUserBindPhoneUrl(), requestParams);
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setOldPassword(String oldPassword) {
    this.oldPassword = oldPassword;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}
