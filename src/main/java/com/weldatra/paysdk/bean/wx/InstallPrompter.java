/*
 * Shows a confirm dialog offering to install the WeChat payment plugin. On OK it copies the
 * plugin's bundled installer out of the assets when it is not already in the app's files, then
 * opens it with an ACTION_VIEW intent of the APK MIME type.
 */
package com.weldatra.paysdk.bean.wx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.paysdk.bean.pay.PayTypeConfig;
import com.weldatra.paysdk.dialog.ConfirmDialogs;
import com.weldatra.paysdk.utils.ApkInstallUtils;
import com.weldatra.paysdk.utils.ToastHelper;

import java.io.IOException;

/**
 * Offers to install the WeChat payment plugin; OK hands its installer to the system's installer.
 */
public class InstallPrompter {

	public void showInstallPrompt(final Activity activity) {
		ConfirmDialogs.create(activity, "安装支付控件", "微信支付需要先安装支付控件，是否安装？",
				activity.getApplicationContext(), "安装", "取消", v -> {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(ApkInstallUtils.prepareApk(activity,
								PayTypeConfig.wxPackageName)), "application/vnd.android.package-archive");
						activity.startActivity(intent);
					} catch (IOException e) {
						ToastHelper.show(activity, "支付控件安装包缺失");
					}
				}).show();
	}
}
