/*
 * Click handler for WxPayLauncher's reinstall dialog: confirming starts the uninstall of the
 * stored package through the launcher's uninstallPackage.
 */
package com.weldatra.paysdk.bean.pay;

import android.view.View;

class WxInstallDialogListener implements View.OnClickListener {
    final WxPayLauncher outer;
    final String packageName;

    WxInstallDialogListener(WxPayLauncher outer, String packageName) {
        this.outer = outer;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        this.outer.uninstallPackage(this.packageName);
    }
}
