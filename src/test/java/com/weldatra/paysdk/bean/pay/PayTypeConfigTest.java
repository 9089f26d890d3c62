/*
 * Checks that PayTypeConfig loads the payment switches and endpoints from the local platform
 * server and toasts failures. HttpUtils runs each POST on a worker thread and posts the callback
 * to the main looper, so every test idles until the static fields or a toast change. Also checks
 * ResponseDecoder on a padded Base64 body and on a body that is not Base64.
 */
package com.weldatra.paysdk.bean.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.lidroid.xutils.http.ResponseInfo;
import com.weldatra.paysdk.TestSupport;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.http.response.ResponseDecoder;
import com.weldatra.platform.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class PayTypeConfigTest {

	@Test
	public void loadPayTypesSetsTheSwitchesAndEndpoints() throws Exception {
		PlatformServer server = TestSupport.startPlatform();
		// With WeChat off and hfb on in the server's reply, the test expects jby on, zfb off, and
		// the jby payment and recharge endpoints selected.
		server.wxGame = "0";
		server.hfbGame = "1";
		MCHConstant.getInstance().setGameId("74");
		try {
			PayTypeConfig.loadPayTypes(RuntimeEnvironment.getApplication());
			TestSupport.idleUntil(() -> PayTypeConfig.hfbGame == 1 && PayTypeConfig.jbyGame == 1
					&& PayTypeConfig.wxGame == 0 && PayTypeConfig.zfbGame == 0);
			assertEquals("jbypayment", PayTypeConfig.paymentEndpoint);
			assertEquals("jbyRecharge", PayTypeConfig.rechargeEndpoint);
		} finally {
			server.stop();
		}
	}

	@Test
	public void loadPayTypesToastsTheServersMessageOrTheFailure() throws Exception {
		PlatformServer server = TestSupport.startPlatform();
		// An empty game id makes the server reply with its own message, and that message is
		// toasted as it stands.
		MCHConstant.getInstance().setGameId("");
		try {
			PayTypeConfig.loadPayTypes(RuntimeEnvironment.getApplication());
			TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("缺少参数: game_id", ShadowToast.getTextOfLatestToast());
		} finally {
			server.stop();
		}

		// The server is stopped by now, so the connection fails and HttpUtils reports code 0 with
		// the exception text; only the fixed prefix of the toast can be checked.
		ShadowToast.reset();
		PayTypeConfig.loadPayTypes(RuntimeEnvironment.getApplication());
		TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast(),
				ShadowToast.getTextOfLatestToast().startsWith("服务器开小差:支付加载失败 code = 0  message = "));
	}

	@Test
	public void responseDecoderReadsBase64AndAnswersNullForOtherBodies() {
		String body = Base64.getEncoder().encodeToString("{\"status\":\"1\"}".getBytes(StandardCharsets.UTF_8));
		// Surrounding whitespace is tolerated: a leading space and a trailing newline around the
		// Base64 still decode to the JSON.
		assertEquals("{\"status\":\"1\"}", ResponseDecoder.decode("t", new ResponseInfo<String>(" " + body + "\n")));
		// A body that is not Base64 yields null rather than an exception.
		assertNull(ResponseDecoder.decode("t", new ResponseInfo<String>("{not base64}")));
	}
}
