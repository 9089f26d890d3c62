/*
 * Handles the server reply to a phone registration run by a PhoneRegisterHttpTask, decoding the
 * body with ResponseDecoder and reading "status" and "return_msg" from the JSON. Status "1" passes
 * code 3 and an ApiResult with the task's account, password, status and server message; other
 * statuses, parse errors and network failures pass code 4 with a message string only.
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
 * 手机注册回调
 */
class RegisterPhoneCallBack extends RequestCallBack<String> {
    final PhoneRegisterHttpTask owner;

    RegisterPhoneCallBack(PhoneRegisterHttpTask task) {
        owner = task;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MCLog.e("RegisterPhoneRequest", "onFailure" + msg);
        owner.onResult(4, "网络异常");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        String value = ResponseDecoder.decode("RegisterPhoneRequest", info);
        String status;
        String msg;
        ApiResult result = new ApiResult();
        result.setAccount(owner.account);
        result.setPassword(owner.password);
        try {
            JSONObject json = new JSONObject(value);
            status = json.optString("status");
            result.setStatus(status);
            msg = json.optString("return_msg");
            MCLog.e("RegisterPhoneRequest", "msg:" + msg);
        } catch (JSONException e) {
            // A body that cannot be parsed is forced to status "0" so it is reported as a failure
            // with a fixed parse-error message.
            status = "0";
            msg="数据解析异常";
        } catch (Exception e) {
            status = "0";
            msg="数据解析异常";
        }
        if ("1".equals(status)) {
            result.setMessage(msg);
            owner.onResult(3, result);
        } else {
            owner.onResult(4, msg);
        }
    }
}
