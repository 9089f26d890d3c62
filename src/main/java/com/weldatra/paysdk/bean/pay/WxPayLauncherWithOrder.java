/*
 * Runs the same install, version and launch flow as WxPayLauncher, but for a prepay string.
 * handleWxPay keeps the string in an instance field. It fills WxPayConfig with the caller's
 * package, activity class and result class, fixed literal app id and ext values, and an empty
 * token. launchWxPay sends everything to the external app's WXPayActivity, adding the string as
 * "str_wxpay". Failures lead to a reinstall dialog whose confirm button uninstalls the app.
 */
package com.weldatra.paysdk.bean.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.weldatra.paysdk.bean.wx.ApkInstaller;
import com.weldatra.paysdk.bean.wx.InstallPrompter;
import com.weldatra.paysdk.bean.wx.WxPayConfig;
import com.weldatra.paysdk.bean.wx.WXPayResult;
import com.weldatra.paysdk.dialog.ConfirmDialogs;
import com.weldatra.paysdk.utils.ApkInstallUtils;
import com.weldatra.paysdk.utils.ToastHelper;

public class WxPayLauncherWithOrder {
    public static Activity activity;
    /**
     * Counts SecurityException launches since the last success; as in WxPayLauncher, a count of
     * exactly 1 makes launchWxPay throw.
     */
    private static int retryCount;
    public static boolean uninstallRequested = false;
    public static boolean needsInstall = false;
    /**
     * Per-instance, unlike the static fields above; handleWxPay sets it before launchWxPay reads
     * it, so both calls must use the same object.
     */
    String prepayData ;

    private void showInstallDialog(final String packageName) {
        WxPayInstallDialogListener listener = new WxPayInstallDialogListener(this, packageName);

        ConfirmDialogs.create(activity, "支付控件无法调起", "请重新安装支付控件", activity.getApplicationContext(), "确定", "取消", listener).show();
    }

    public void launchWxPay(Context context)throws Exception {
        // 发起微信支付
        try {
            // 验证参数
            if (TextUtils.isEmpty(WxPayConfig.packageName)) {
                return;
            }
            if (TextUtils.isEmpty(WxPayConfig.localName)) {
                return;
            }
            if (TextUtils.isEmpty(WxPayConfig.wxAppId)) {
                // There is no token check here, because handleWxPay always sets the token to an
                // empty string.
                return;
            }

            System.out.println("toPay--->" + new WxPayConfig().toString());
            Intent intent = new Intent();

            ComponentName componentName = new ComponentName("app.webchat.payment.agree", "app.webchat.payment.agree.WXPayActivity");
            intent.setComponent(componentName);
            Bundle bundle = new Bundle();
            bundle.putString("pckName", WxPayConfig.packageName);
            bundle.putString("localName", WxPayConfig.localName);
            bundle.putString("localResultName", WxPayConfig.localResultName);
            bundle.putString("wxappid", WxPayConfig.wxAppId);
            bundle.putString("tokenid", WxPayConfig.tokenId);
            bundle.putString("ext",WxPayConfig.ext);
            // 字符串型支付参数
            bundle.putString("str_wxpay", prepayData);
            intent.putExtras(bundle);
            context.startActivity(intent);
            retryCount = 0;

        } catch (SecurityException e) {
            ToastHelper.show(context,"支付失败:支付权限没有对改应用开放");
            retryCount++;
        }catch (Exception e) {
            throw new Exception();
        }finally {
            // The finally block runs on every exit path, including the early returns: a first
            // SecurityException throws into handleWxPay's reinstall dialog, and a second one only
            // shows the toast.
            if(retryCount==1){
                throw new Exception();
            }
        }
    }

    protected void uninstallPackage(String packageName) {
        uninstallRequested = true;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packageName));
        activity.startActivity(intent);
    }

    public void handleWxPay(final String prepayData, Activity activity , String logTag) {
        // The string is stored before the null check, so a rejected null still replaces any
        // earlier value.
        this.prepayData = prepayData;
        WxPayLauncherWithOrder.activity = activity;
        if (prepayData == null) {
            ToastHelper.show(activity, "支付失败：微信订单为空");
            return;
        }
        WxPayConfig.packageName = activity.getPackageName();
        WxPayConfig.localName = activity.getLocalClassName();
        WxPayConfig.localResultName = WXPayResult.class.getName();
        WxPayConfig.wxAppId = "wxappid";
        // The token is empty and the app id and ext are fixed literals, so the external app gets
        // its order data from "str_wxpay".
        WxPayConfig.tokenId = "";
        WxPayConfig.ext = "ext";
        //第一步，判断支付控件是否存在
        if (!ApkInstaller.isPackageInstalled("app.webchat.payment.agree", activity)) {
            needsInstall= true;
            // 提示用户安装支付控件
            new InstallPrompter().showInstallPrompt(activity);
        } else {
            //第二步，准备支付控件
            try {
                ApkInstallUtils.prepareApk(activity, "app.webchat.payment.agree");
                // This is a fixed minimum version code; a lower installed code shows the reinstall
                // dialog and skips the launch.
                int currentCode = 20161026;
                int applicationVersionCode = ApkInstallUtils.getVersionCode(activity, "app.webchat.payment.agree");

                //第三步，判断支付控件版本是否一致，不一致提示客户更新支付控件
                if (currentCode > applicationVersionCode) {
                    showInstallDialog("app.webchat.payment.agree");
                    return;
                }
            } catch (Exception e1) {
                // If preparing the app or reading its version throws, the version check is skipped
                // and the launch is still attempted.
                e1.printStackTrace();
            }
            //第四步，支付控件一致可以支付
            try {
                // 尝试启动WX支付功能。
                launchWxPay(activity);
            } catch (Exception e) {
                //提示客户重新安装支付控件
                showInstallDialog("app.webchat.payment.agree");
            }
        }
    }
}
