/*
 * Click handler for WxPayLauncherWithOrder's reinstall dialog: confirming starts the uninstall of
 * the stored package through that launcher's uninstallPackage.
 */
package com.weldatra.paysdk.bean.pay;

import android.view.View;

class WxPayInstallDialogListener implements View.OnClickListener {
    final WxPayLauncherWithOrder outer;
    final String packageName;

    WxPayInstallDialogListener(WxPayLauncherWithOrder outer, String packageName) {
        this.outer = outer;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        this.outer.uninstallPackage(packageName);
    }
}
