/*
 * Routes a WeChat order to one of two launchers based on the static PayTypeConfig.wxType. "WX"
 * sends the whole order to WxPayLauncher, "WX2" sends only its prepay data to
 * WxPayLauncherWithOrder, and other values do nothing. Before routing, WeChat must be installed,
 * and a non-empty app id from the order is copied into MCHConstant.
 */
package com.weldatra.paysdk.bean.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.entity.WxPayOrder;
import com.weldatra.paysdk.utils.MCLog;
import com.weldatra.paysdk.utils.ToastHelper;
import com.weldatra.paysdk.utils.WxUtils;

public class PayRouter {


    public void pay(Object order, Activity activity, String logTag) {
        if (!WxUtils.isWxInstalled(activity)) {
            ToastHelper.show(activity, "没有安装微信");
            return;
        }

        // The cast runs before the null check: a null order passes the cast and reaches the toast,
        // while an object of another type throws ClassCastException.
        WxPayOrder payOrder = (WxPayOrder) order;
        if (payOrder == null) {
            ToastHelper.show(activity, "服务器开小差");
            MCLog.e(logTag + "-> WxPay", "服务器开小差");// 服务器开小差

            return;
        }

        // ///赋值appid
        if (!TextUtils.isEmpty(payOrder.getAppId())) {
            MCHConstant.getInstance().setWXAppid(payOrder.getAppId());
        }
        MCLog.e(logTag + "-> WxPay", "wxappid = " + MCHConstant.getInstance().getWxAppId());

        MCLog.e(logTag + "-> WxPay", "tokenid = " + payOrder.getTokenId());

        if(PayTypeConfig.wxType.equals("WX")) {
            MCLog.e(logTag + "-->WxPay", "威富通控件支付");
            new WxPayLauncher().handleWxPay(payOrder, activity, logTag);
        } else if(PayTypeConfig.wxType.equals("wx")) {

        } else if(PayTypeConfig.wxType.equals("WX2")) {
            MCLog.e(logTag + "-->WxPay", "微信官方控件支付");
            new WxPayLauncherWithOrder().handleWxPay(payOrder.getPrepayData(), activity, logTag);
        }
    }

}
