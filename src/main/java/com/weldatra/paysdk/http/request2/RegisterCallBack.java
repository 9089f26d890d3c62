/*
 * Handles the server reply to an account registration started by a RegisterRequest: the body is
 * decoded by ResponseDecoder, parsed as JSON and reported back through owner.onResult. Status "1"
 * yields code 3 with an ApiResult holding the owner's account and password; anything else,
 * including network and parse failures, yields code 4 with a message.
 */
package com.weldatra.paysdk.http.request2;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weldatra.paysdk.bean.ApiResult;
import com.weldatra.paysdk.http.response.ResponseDecoder;
import com.weldatra.paysdk.utils.MCLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册请求的回调
 */
class RegisterCallBack extends RequestCallBack<String> {

    /**
     * Supplies the account and password placed into the result and receives every outcome through
     * onResult.
     */
    final RegisterRequest owner;

    RegisterCallBack(RegisterRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MCLog.e("RegisterRequest", "onFailure" + msg);
        MCLog.e("RegisterRequest", "onFailure" + error.getExceptionCode());
        MCLog.e("RegisterRequest", "onFailure" + error.getLocalizedMessage());
        MCLog.e("RegisterRequest", "onFailure" + error.getMessage());
        MCLog.e("RegisterRequest", "onFailure" + error.getStackTrace());
        owner.onResult(4, "网络异常");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        String value = ResponseDecoder.decode("RegisterRequest", info);
        ApiResult result = new ApiResult();
        result.setAccount(owner.account);
        result.setPassword(owner.password);
        String  status;
        String  msg;
        try {
            JSONObject json = new JSONObject(value);
             // optString returns an empty string for a missing key, so a reply without "status"
             // takes the failure branch with an empty or server-given message.
             status = json.optString("status");
             msg = json.optString("return_msg");
            result.setStatus(status);
        } catch (JSONException e) {
             status = "0";
             msg = "数据解析异常";
        } catch (Exception e) {
             status = "0";
             msg = "数据解析异常";
        }
        //判断注册是否成功
        if ("1".equals(status)) {
            owner.onResult(3, result);
        } else {
            //注册失败
            result.setMessage(msg);
            owner.onResult(4, msg);
        }
    }
}
