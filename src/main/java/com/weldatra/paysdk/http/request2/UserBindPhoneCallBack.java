/*
 * Turns the server reply to a phone-binding request into a result code for its
 * UserBindPhoneRequest: status "1" in the decoded JSON gives code 51 with an empty message, and
 * every other outcome, including a network failure, gives code 52 with a message.
 */
package com.weldatra.paysdk.http.request2;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weldatra.paysdk.http.response.ResponseDecoder;
import com.weldatra.paysdk.utils.MCLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  用户绑定手机回调
 */
class UserBindPhoneCallBack extends RequestCallBack<String>{

    final UserBindPhoneRequest owner;

    UserBindPhoneCallBack(UserBindPhoneRequest request) {
        owner = request;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MCLog.e("UserBindPhoneRequest", "onFailure" + msg);
        // Uses the same failure code as a server rejection, so only the message tells them apart.
        owner.onResult(52, "网络异常");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String value = ResponseDecoder.decode("UserBindPhoneRequest", responseInfo);
        String status;
        String tip;
        try {
            JSONObject json = new JSONObject(value);
            status = json.optString("status");
            tip = json.optString("return_msg");
            MCLog.e("UserBindPhoneRequest", "tip:" + tip);
        } catch (JSONException e) {
            // Unparseable replies get status "-1", which never equals "1", so they always end in
            // code 52 with a fixed message.
            status = "-1";
            tip = "参数异常";
        } catch (Exception e) {
            status = "-1";
            tip = "参数异常";
        }
        if("1".equals(status)){
            owner.onResult(51, "");
        }else{
            owner.onResult(52,tip);
        }
    }
}
