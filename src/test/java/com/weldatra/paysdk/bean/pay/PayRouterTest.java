/*
 * Exercises PayRouter's WeChat path through the shadow package manager. The packages installed,
 * with their version codes, decide the outcome: a toast when WeChat or the order is missing, an
 * offer to install the plugin APK, an offer to uninstall a plugin that is too old, or a launch of
 * the plugin's pay activity with the order. PayTypeConfig.wxType is static and selects between the
 * launcher variants, so each test sets it before calling pay. clickOk checks the latest dialog's
 * title and presses its ok button.
 */
package com.weldatra.paysdk.bean.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.weldatra.paysdk.bean.wx.WXPayResult;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.entity.WxPayOrder;
import com.weldatra.paysdk.utils.ResourceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PayRouterTest {
	/**
	 * The plugin's package name; the tests build its pay activity class name and its APK file name
	 * from it.
	 */
	private static final String PLUGIN = "app.webchat.payment.agree";
	private Activity activity;
	private WxPayOrder order;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		order = new WxPayOrder();
		order.setAppId("wx123");
		order.setTokenId("token1");
		order.setPrepayData("prepay1");
		order.setExt("ext1");
	}

	/**
	 * Only the package name and versionCode are set, because those are the values the routing
	 * tests vary.
	 */
	private void install(String packageName, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	/**
	 * ShadowDialog returns the most recent dialog, so this must run right after the pay call that
	 * shows it.
	 */
	private Dialog clickOk(String title) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(title, ((TextView) dialog.findViewById(ResourceUtils.getId(activity, "dialog_title"))).getText());
		dialog.findViewById(ResourceUtils.getId(activity, "ok")).performClick();
		return dialog;
	}

	@Test
	public void missingPluginIsOfferedForInstall() throws Exception {
		// WeChat is present but the plugin is not, so the router offers the install dialog.
		install("com.tencent.mm", 1);
		PayTypeConfig.wxType = "WX";
		new PayRouter().pay(order, activity, "t");
		assertFalse(clickOk("安装支付控件").isShowing());
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The APK is expected in the activity's files directory under the plugin's name, with a
		// non-zero size, so it is written there before the view intent starts.
		assertEquals(new File(activity.getFilesDir(), PLUGIN + ".apk").getPath(), install.getData().getPath());
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void oldPluginIsOfferedForUninstall() throws Exception {
		install("com.tencent.mm", 1);
		// Version 20161025 leads to the uninstall offer, while 20161026 in the next test leads to
		// a launch, so the cut-off lies between the two codes.
		install(PLUGIN, 20161025);
		PayTypeConfig.wxType = "WX2";
		new PayRouter().pay(order, activity, "t");
		clickOk("支付控件无法调起");
		Intent uninstall = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:" + PLUGIN, uninstall.getDataString());
	}

	@Test
	public void currentPluginGetsTheOrder() {
		install("com.tencent.mm", 1);
		install(PLUGIN, 20161026);
		PayTypeConfig.wxType = "WX";
		new PayRouter().pay(order, activity, "t");
		// Before it launches, the router copies the order's app id into MCHConstant.
		assertEquals("wx123", MCHConstant.getInstance().getWxAppId());
		Intent launch = shadowOf(activity).getNextStartedActivity();
		assertEquals(PLUGIN + ".WXPayActivity", launch.getComponent().getClassName());
		Bundle extras = launch.getExtras();
		assertEquals("token1", extras.getString("tokenid"));
		assertEquals("wx123", extras.getString("wxappid"));
		assertEquals("ext1", extras.getString("ext"));
		// The plugin is told, by class name, which activity receives its result.
		assertEquals(WXPayResult.class.getName(), extras.getString("localResultName"));

		// The WX2 variant passes the prepay data under str_wxpay instead of the token extras.
		PayTypeConfig.wxType = "WX2";
		new PayRouter().pay(order, activity, "t");
		assertEquals("prepay1", shadowOf(activity).getNextStartedActivity().getStringExtra("str_wxpay"));

		// WXPayResult finishes as soon as it is set up and toasts the resultCode it was given.
		Intent result = new Intent(activity, WXPayResult.class).putExtra("resultCode", "0");
		assertTrue(Robolectric.buildActivity(WXPayResult.class, result).setup().get().isFinishing());
		assertEquals("支付结果: resultCode=0", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLaunchAfterADeniedOneGoesThrough() {
		install("com.tencent.mm", 1);
		install(PLUGIN, 20161026);
		// This wrapper throws SecurityException on every start, so a launch fails as it would if
		// permission were denied.
		ContextWrapper denying = new ContextWrapper(activity) {
			@Override
			public void startActivity(Intent intent) {
				throw new SecurityException();
			}
		};
		PayTypeConfig.wxType = "WX";
		new PayRouter().pay(order, activity, "t");
		// The launcher lets the failure propagate and also toasts a payment-failed message.
		assertThrows(Exception.class, () -> new WxPayLauncher().launchWxPay(denying));
		assertEquals("支付失败:支付权限没有对改应用开放", ShadowToast.getTextOfLatestToast());
		PayTypeConfig.wxType = "WX2";
		new PayRouter().pay(order, activity, "t");
		assertThrows(Exception.class, () -> new WxPayLauncherWithOrder().launchWxPay(denying));

		// After both denied launches, further pay calls of either type are expected to go ahead
		// without showing any dialog.
		new PayRouter().pay(order, activity, "t");
		PayTypeConfig.wxType = "WX";
		new PayRouter().pay(order, activity, "t");
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void withoutWeChatOrOrderItToasts() {
		// Without the WeChat package the router toasts that WeChat is missing. Once WeChat is
		// installed, a null order gives the server-error toast instead.
		new PayRouter().pay(order, activity, "t");
		assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
		install("com.tencent.mm", 1);
		new PayRouter().pay(null, activity, "t");
		assertEquals("服务器开小差", ShadowToast.getTextOfLatestToast());
	}
}
