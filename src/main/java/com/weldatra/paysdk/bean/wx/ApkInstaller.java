/*
 * Tells whether a package is installed by asking the PackageManager for its info;
 * NameNotFoundException means it is absent.
 */
package com.weldatra.paysdk.bean.wx;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkInstaller {

	public static boolean isPackageInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
