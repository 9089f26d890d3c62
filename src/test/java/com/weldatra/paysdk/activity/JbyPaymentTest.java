package com.weldatra.paysdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;

import com.fanwei.jubaosdk.shell.FWPayActivity;
import com.fanwei.jubaosdk.shell.PayOrder;
import com.weldatra.paysdk.TestSupport;
import com.weldatra.paysdk.TestSupport.RecordingHandler;
import com.weldatra.paysdk.bean.UserInfoManager;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.http.request.JbyPayRequest;
import com.weldatra.paysdk.http.request2.JbyOrderHttpTask;
import com.weldatra.platform.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JbyPaymentTest {

	private static MCThirdPartyPaymentActivity launch(Object payData) {
		MCThirdPartyPaymentActivity.setPayData(payData);
		Intent intent = new Intent().putExtra("thirepartypaymengtype", "jby");
		return Robolectric.buildActivity(MCThirdPartyPaymentActivity.class, intent).setup().get();
	}

	@Test
	public void orderRequestHandsThePayOrderToTheHandler() throws Exception {
		PlatformServer server = TestSupport.startPlatform();
		// These singleton values persist into later tests run in the same process.
		MCHConstant.getInstance().setGameId("74");
		UserInfoManager.getInstance().setUserId("1001");
		try {
			JbyPayRequest request = new JbyPayRequest();
			request.setTitle("月卡");
			request.setPrice("30");
			request.setBody("body");
			RecordingHandler handler = new RecordingHandler();
			request.post(handler);
			// next runs the main looper until the reply arrives, failing after 10 s.
			Message msg = handler.next();
			assertEquals(JbyOrderHttpTask.JBY_ORDER_SUCCESS, msg.what);
			PayOrder order = (PayOrder) msg.obj;
			assertFalse(order.getPayId().isEmpty());
			// The goods name and amount come back from the title and price set above, as
			// PayOrder.toString renders them.
			assertTrue(order.toString().contains("goodsName=月卡, amount=30"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void screenHandsTheOrderToJbyAndItsAnswerToMCApi() {
		PayOrder order = new PayOrder();
		order.setPayId("P1");
		MCThirdPartyPaymentActivity activity = launch(order);
		// The screen must have started FWPayActivity for a result with request code 8031; 8032
		// below is the result code fed back.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(8031, started.requestCode);
		assertEquals(FWPayActivity.class.getName(), started.intent.getComponent().getClassName());

		// The code and message extras should reach MCApi.jbyResult, which is checked through the
		// log line it writes.
		shadowOf(activity).receiveResult(started.intent, 8032,
				new Intent().putExtra("code", "1").putExtra("message", "支付成功"));
		assertTrue(ShadowLog.getLogsForTag("MCApi").get(0).msg.contains("code = 1 message = 支付成功"));
	}

	@Test
	public void screenWithoutAnOrderToastsAndCloses() {
		// A null pay data value and a value that is not a PayOrder each get their own toast, and
		// each finishes the screen.
		assertTrue(launch(null).isFinishing());
		assertEquals("第三方参数为空", ShadowToast.getTextOfLatestToast());
		assertTrue(launch("not an order").isFinishing());
		assertEquals("第三方参数判断不正确", ShadowToast.getTextOfLatestToast());
	}
}
