/*
 * Checks whether the WeChat app package is installed on the device.
 */
package com.weldatra.paysdk.utils;

import android.content.Context;

import com.weldatra.paysdk.bean.wx.ApkInstaller;

public class WxUtils {

	public static boolean isWxInstalled(Context context) {
		return ApkInstaller.isPackageInstalled("com.tencent.mm", context);
	}
}
