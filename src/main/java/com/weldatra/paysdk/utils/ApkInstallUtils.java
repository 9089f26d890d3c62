package com.weldatra.paysdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApkInstallUtils {

	public static int getVersionCode(Context context, String packageName)
			throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException when the package is not installed.
		return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
	}

	/**
	 * Makes the plugin's installer, shipped as the asset "<packageName>.apk", ready in the app's
	 * files for an install; throws when the app ships no such installer.
	 */
	public static File prepareApk(Activity activity, String packageName) throws IOException {
		File apk = new File(activity.getFilesDir(), packageName + ".apk");
		// An existing file is reused as is; a newer asset is never copied over it.
		if (!apk.exists()) {
			try (InputStream in = activity.getAssets().open(apk.getName());
					OutputStream out = new FileOutputStream(apk)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			}
		}
		return apk;
	}
}
