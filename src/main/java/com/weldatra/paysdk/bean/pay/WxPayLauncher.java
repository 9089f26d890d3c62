/*
 * Starts a WeChat order payment through the external app "app.webchat.payment.agree". handleWxPay
 * stores the activity and copies the caller's package, activity class, result class, app id, token
 * and ext into static WxPayConfig fields. If the app is missing it shows an install prompt; if its
 * version code is below a fixed minimum it offers reinstall; otherwise it calls launchWxPay, which
 * passes those fields as Bundle extras to the app's WXPayActivity. A launch error leads to the
 * reinstall dialog, whose confirm button uninstalls the app.
 */
package com.weldatra.paysdk.bean.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.weldatra.paysdk.bean.wx.ApkInstaller;
import com.weldatra.paysdk.bean.wx.InstallPrompter;
import com.weldatra.paysdk.bean.wx.WxPayConfig;
import com.weldatra.paysdk.bean.wx.WXPayResult;
import com.weldatra.paysdk.entity.WxPayOrder;
import com.weldatra.paysdk.dialog.ConfirmDialogs;
import com.weldatra.paysdk.utils.ApkInstallUtils;
import com.weldatra.paysdk.utils.ToastHelper;

/**
 * 调起微信支付工具类.
 *
 */
public class WxPayLauncher {
    /**
     * Static, so the dialog and uninstallPackage use the activity last passed to handleWxPay.
     */
    public static Activity activity;
    /**
     * Counts SecurityException launches since the last successful one; reset to 0 after a launch
     * succeeds.
     */
    private static int retryCount;
    /**
     * Set just before the uninstall screen is opened and never cleared in this class.
     */
    public static boolean uninstallRequested = false;
    /**
     * Set when the app is missing and the install prompt is shown; never cleared in this class.
     */
    public static boolean needsInstall = false;

    private void showInstallDialog(final String packageName) {
        WxInstallDialogListener listener = new WxInstallDialogListener(this, packageName);
        ConfirmDialogs.create(activity, "支付控件无法调起", "请重新安装支付控件", activity.getApplicationContext(), "确定", "取消", listener).show();
    }

    /**
     * 调起微信并且 跳转到目标
     *
     * @param context 用于启动支付控件的上下文
     * @throws Exception 调用微信支付时等异常
     */
    public void launchWxPay(Context context) throws Exception {
        // 发起微信支付
        try {
            // 验证参数
            if (TextUtils.isEmpty(WxPayConfig.packageName)) {
                // An empty required field returns with no launch and no message, though the
                // finally block below still runs.
                return;
            }
            if (TextUtils.isEmpty(WxPayConfig.localName)) {
                return;
            }
            if (TextUtils.isEmpty(WxPayConfig.wxAppId)) {
                return;
            }
            if (TextUtils.isEmpty(WxPayConfig.tokenId)) {
                return;
            }

            System.out.println(new WxPayConfig().toString());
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
            intent.putExtras(bundle);
            context.startActivity(intent);
            retryCount = 0;

        } catch (SecurityException e) {
            ToastHelper.show(context,"支付失败:支付权限没有对改应用开放");
            retryCount++;
        }catch (Exception e) {
            // Any other exception is rethrown as a plain Exception, which handleWxPay turns into
            // the reinstall dialog.
            throw new Exception();
        }finally {
            // The finally block runs on every exit path. After the first SecurityException,
            // retryCount is 1, so the method throws and handleWxPay shows the reinstall dialog.
            // After a second consecutive one it is 2, and only the toast appears.
            if(retryCount==1){
                throw new Exception();
            }
        }
    }

    /**
     * 支付控件卸载
     * @param packageName 需要卸载的包名
     */
    protected void uninstallPackage(String packageName) {
        uninstallRequested = true;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DELETE);
        // ACTION_DELETE with a "package:" URI opens the system uninstall screen for that package.
        intent.setData(Uri.parse("package:" + packageName));
        activity.startActivity(intent);
    }

    protected void handleWxPay(final WxPayOrder requestParam, Activity activity, String logTag) {
        WxPayLauncher.activity = activity;
        if (requestParam == null) {
            ToastHelper.show(activity, "支付失败：微信订单为空");
            return;
        }

        Log.e(logTag + "-> Pay", "TokenId:" + requestParam.getTokenId());
        Log.e(logTag + "-> Pay", "WXAppid:" + requestParam.getAppId());

        // launchWxPay reads these static WxPayConfig values, so they must be set before it runs.
        WxPayConfig.packageName = activity.getPackageName();
        WxPayConfig.localName = activity.getLocalClassName();

        WxPayConfig.localResultName = WXPayResult.class.getName();
        WxPayConfig.wxAppId = requestParam.getAppId();
        WxPayConfig.tokenId = requestParam.getTokenId();
        WxPayConfig.ext = requestParam.getExt();
        //第一步，判断支付控件是否存在
        if (!ApkInstaller.isPackageInstalled("app.webchat.payment.agree", activity)) {
            WxPayLauncher.needsInstall = true;
            // 提示用户安装支付控件
            new InstallPrompter().showInstallPrompt(activity);
        } else {
            try {
                //第二步，准备支付控件
                ApkInstallUtils.prepareApk(activity, "app.webchat.payment.agree");
                // This is a fixed minimum version code; an installed app with a lower code gets
                // the reinstall dialog instead of a launch.
                int currentCode = 20161026;
                int applicationVersionCode = ApkInstallUtils.getVersionCode(activity, "app.webchat.payment.agree");

                //第三步，判断支付控件版本是否一致，不一致提示客户更新支付控件
                if (currentCode > applicationVersionCode) {
                    showInstallDialog("app.webchat.payment.agree");
                    return;
                }
            } catch (Exception e1) {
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
