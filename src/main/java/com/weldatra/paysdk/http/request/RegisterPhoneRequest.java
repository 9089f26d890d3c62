/*
 * Registers an account with an SMS code. post puts the account, password and code set through the
 * setters into a map, together with game and promotion values from MCHConstant. It formats the map
 * into a body and posts it through PhoneRegisterHttpTask to the phone-register URL from
 * MCHConstant. Beside the handler, the task also receives the account and password themselves. The
 * setters must run before post, since post reads the fields when called.
 */
package com.weldatra.paysdk.http.request;

import android.os.Handler;
import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.http.request2.PhoneRegisterHttpTask;
import com.weldatra.paysdk.utils.MCLog;
import com.weldatra.paysdk.utils.ParamFormatter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class RegisterPhoneRequest {
  private String account;// 账号
  private String password;// 密码
  private String code;// 短信验证码
  
  public void post(Handler handler) {
    // The handler is checked first, so with none the map is never built and nothing is logged
    // beyond this message.
    if (handler == null) {
      MCLog.e("RegisterPhoneProcess", "fun#post handler is null");
      return;
    }

    Map<String, String> postSign = new HashMap<String, String>();
    postSign.put("account", account);
    postSign.put("password", password);
    postSign.put("code", code);
    postSign.put("game_id", MCHConstant.getInstance().getGameId());
    postSign.put("game_name", MCHConstant.getInstance().getGameName());
    postSign.put("game_appid", MCHConstant.getInstance().getGameAppid());
    postSign.put("promote_id", MCHConstant.getInstance().getPromoteId());
    postSign.put("promote_account", MCHConstant.getInstance().getPromoteAccount());

    String param = ParamFormatter.format(postSign);
    // A null or empty formatted string stops the request before any entity is created.
    if (TextUtils.isEmpty(param)) {
      MCLog.e("RegisterPhoneProcess", "fun#post param is null");
      return;
    }

    RequestParams requestParams = new RequestParams();
    // only the keys are logged, the values hold the password
    MCLog.e("RegisterPhoneProcess", "fun#post postSign:" + postSign.keySet().toString());
    try {
      requestParams.setBodyEntity(new StringEntity(param));
    } catch (UnsupportedEncodingException e) {
      MCLog.e("RegisterPhoneProcess", "fun#post UnsupportedEncodingException:" + e);
      requestParams = null;
    }

    // This check is reached with a null value only after an encoding failure.
    if (requestParams == null) {
      MCLog.e("RegisterPhoneProcess", "fun#post RequestParams is null");
      return;
    }

    PhoneRegisterHttpTask request = new PhoneRegisterHttpTask(handler, account, password);
    request.post(MCHConstant.getInstance().getPlatformUserPhoneRegisterUrl(), requestParams);
  }
  
  public void setAccount(String account) {
    this.account = account;
  }
  
  public void setPassword(String password) {
    this.password = password;
  }
  
  public void setCode(String code) {
    this.code = code;
  }
}
