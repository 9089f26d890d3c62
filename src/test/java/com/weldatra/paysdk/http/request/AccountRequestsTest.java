/*
 * Posts the SDK's account requests to a local platform server that is started afresh for each
 * test, and reads each request's single result from a shared RecordingHandler. Phone registration
 * and phone binding need a code from sendCode, whose session cookie travels with the later
 * request, so a code from that session is accepted and any other code is refused. One-off HTTP
 * servers that send a fixed body check how replies are decoded. Stopping the platform server
 * mid-test checks the network-failure reports.
 */
package com.weldatra.paysdk.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.lidroid.xutils.http.RequestParams;
import com.sun.net.httpserver.HttpServer;
import com.weldatra.paysdk.TestSupport;
import com.weldatra.paysdk.TestSupport.RecordingHandler;
import com.weldatra.paysdk.bean.ApiResult;
import com.weldatra.paysdk.bean.UserInfoManager;
import com.weldatra.paysdk.bean.VerifyCodeBean;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.http.request2.AddPtbRecordHttpTask;
import com.weldatra.paysdk.http.request2.ChangePasswordRequest;
import com.weldatra.paysdk.http.request2.RegisterRequest;
import com.weldatra.paysdk.http.request2.VerifyPhoneCodeRequest;
import com.weldatra.paysdk.utils.CookieStorage;
import com.weldatra.paysdk.utils.ParamFormatter;
import com.weldatra.platform.PlatformServer;

import org.apache.http.entity.StringEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {
	private PlatformServer server;
	/**
	 * The handler outlives single requests, so each handler.next() must take exactly the message
	 * of the request just sent.
	 */
	private final RecordingHandler handler = new RecordingHandler();

	@Before
	public void startPlatform() throws Exception {
		server = TestSupport.startPlatform();
		MCHConstant.getInstance().setGameId("74");
		UserInfoManager.getInstance().setAccount("player1");
		UserInfoManager.getInstance().setUserId("1001");
	}

	@After
	public void stopPlatform() {
		server.stop();
	}

	/**
	 * The map is formatted by ParamFormatter and sent as a UTF-8 string body.
	 */
	private static RequestParams params(Map<String, String> values) {
		RequestParams params = new RequestParams();
		params.setBodyEntity(new StringEntity(ParamFormatter.format(values), "UTF-8"));
		return params;
	}

	/**
	 * The path is appended to the address held in MCHConstant.
	 */
	private static String url(String path) {
		return MCHConstant.getInstance().getIpAddress() + path;
	}

	private static RegisterPhoneRequest phoneRegistration(String code) {
		RegisterPhoneRequest request = new RegisterPhoneRequest();
		request.setAccount("13800000000");
		request.setPassword("secret");
		request.setCode(code);
		return request;
	}

	/** Asks for a phone code, as the SDK does before it registers or binds a phone; its session goes along. */
	private String sendCode() throws Exception {
		// The reply's cookie stays in CookieStorage, and that cookie is what ties a later
		// registration or binding to this code.
		new VerifyPhoneCodeRequest(handler).post(url("/user/send_code"), params(Map.of("phone", "13800000000")));
		return ((VerifyCodeBean) handler.next().obj).getCode();
	}

	private static UserBindPhoneRequest phoneBinding(String code) {
		UserBindPhoneRequest request = new UserBindPhoneRequest();
		request.setPassword("new");
		request.setCode(code);
		request.setOldPassword("old");
		return request;
	}

	@Test
	public void phoneRegistrationReportsTheAccount() throws Exception {
		phoneRegistration(sendCode()).post(handler);
		Message msg = handler.next();
		// A what of 3 means registration succeeded; refusals and failures arrive as 4.
		assertEquals(3, msg.what);
		ApiResult result = (ApiResult) msg.obj;
		assertEquals("13800000000", result.getAccount());
		assertEquals("secret", result.getPassword());
		assertEquals("1", result.getStatus());
	}

	@Test
	public void accountRegistrationReportsTheAccount() throws Exception {
		new RegisterRequest(handler, "player2", "secret").post(url("/user/register"),
				params(Map.of("account", "player2", "password", "secret")));
		Message msg = handler.next();
		assertEquals(3, msg.what);
		assertEquals("player2", ((ApiResult) msg.obj).getAccount());
	}

	@Test
	public void verifyCodeReportsTheCodeAndKeepsTheSession() throws Exception {
		new VerifyPhoneCodeRequest(handler).post(url("/user/send_code"), params(Map.of("phone", "13800000000")));
		Message msg = handler.next();
		assertEquals(49, msg.what);
		assertTrue(((VerifyCodeBean) msg.obj).getCode().matches("\\d{6}"));
		// After the code request, the stored session cookie is named SESSION.
		assertEquals("SESSION", CookieStorage.cookieStore.getCookies().get(0).getName());
	}

	@Test
	public void bindPhoneReportsSuccess() throws Exception {
		phoneBinding(sendCode()).post(handler);
		assertEquals(51, handler.next().what);
	}

	@Test
	public void aCodeNotSentToTheSessionIsRefused() throws Exception {
		// This chooses a six-digit code that is certain to differ from the one sent: 000001 if the
		// real code is 000000, otherwise 000000.
		String wrong = sendCode().equals("000000") ? "000001" : "000000";
		phoneRegistration(wrong).post(handler);
		assertRefused(4);
		phoneBinding(wrong).post(handler);
		// Binding reports its refusal as 52, against 51 for success.
		assertRefused(52);
	}

	private void assertRefused(int what) throws Exception {
		Message msg = handler.next();
		assertEquals(what, msg.what);
		assertEquals("验证码错误", msg.obj);
	}

	@Test
	public void platformCoinRecordReportsSuccess() throws Exception {
		new AddPtbRecordRequest().post(handler);
		assertEquals(AddPtbRecordHttpTask.ADD_PTB_RECORD_SUCCESS, handler.next().what);
	}

	/** A server that answers every request with this body, as it is. */
	private static HttpServer answering(String reply) throws Exception {
		// Port 0 lets the system choose a free port, which callers read back from getAddress.
		HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		other.createContext("/", exchange -> {
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		other.start();
		return other;
	}

	/** Base64 as a server may send it, in lines of 76 characters. */
	private static String encoded(String reply) {
		// The MIME encoder breaks its output into lines of 76 characters with CRLF between them.
		return Base64.getMimeEncoder().encodeToString(reply.getBytes(StandardCharsets.UTF_8));
	}

	private Message verifyCodeFrom(HttpServer other) throws Exception {
		new VerifyPhoneCodeRequest(handler).post("http://127.0.0.1:" + other.getAddress().getPort() + "/",
				params(Map.of("phone", "1")));
		Message msg = handler.next();
		// The one-off server is stopped only after the reply has been handled.
		other.stop(0);
		return msg;
	}

	@Test
	public void repliesTheStrictDecodeRefuses() throws Exception {
		// Encoded, this JSON is longer than 76 characters and so arrives broken over lines, yet it
		// must decode and report 49 with the code.
		Message msg = verifyCodeFrom(answering(encoded(
				"{\"status\":\"1\",\"code\":\"123456\",\"return_msg\":\"验证码已发送，请注意查收\"}")));
		assertEquals(49, msg.what);
		assertEquals("123456", ((VerifyCodeBean) msg.obj).getCode());

		// A plain non-Base64 body reports 50 with the code-parse error text.
		msg = verifyCodeFrom(answering("error"));
		assertEquals(50, msg.what);
		assertEquals("解析验证码异常", msg.obj);
	}

	@Test
	public void failuresReportTheFailureCodeAndMessage() throws Exception {
		// A null code makes the server answer with its missing-code message, which is reported
		// with what 4.
		phoneRegistration(null).post(handler);
		Message msg = handler.next();
		assertEquals(4, msg.what);
		assertEquals("缺少参数: code", msg.obj);

		// A body that decodes from Base64 but is not JSON fails in the same way as one that does
		// not decode.
		msg = verifyCodeFrom(answering(encoded("not json")));
		assertEquals(50, msg.what);
		assertEquals("解析验证码异常", msg.obj);

		// With no status in the reply, ChangePasswordRequest reports 33 along with the reply's
		// return_msg.
		HttpServer other = answering(encoded("{\"return_msg\":\"无状态\"}"));
		new ChangePasswordRequest(handler).post("http://127.0.0.1:" + other.getAddress().getPort() + "/",
				params(Map.of("code", "1")));
		msg = handler.next();
		assertEquals(33, msg.what);
		assertEquals("无状态", msg.obj);
		other.stop(0);

		// Once the platform server is stopped, registration fails to connect and reports 4 with
		// the network-error text, and the coin record reports its fail constant.
		server.stop();
		new RegisterRequest(handler, "player2", "secret").post(url("/user/register"), params(Map.of("account", "x")));
		msg = handler.next();
		assertEquals(4, msg.what);
		assertEquals("网络异常", msg.obj);
		new AddPtbRecordRequest().post(handler);
		assertEquals(AddPtbRecordHttpTask.ADD_PTB_RECORD_FAIL, handler.next().what);
	}
}
