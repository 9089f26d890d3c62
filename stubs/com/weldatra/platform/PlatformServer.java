/*
 * Stand-in for the SDK's platform server, which can't be had here: a plain server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1, serving the paths MCHConstant.initSDKChannelUrl
 * builds, plus the verify-code and account-register paths. It decodes the body the SDK posts
 * (Base64 of JSON) and answers Base64 of UTF-8 JSON: status "1" when the fields the path needs are
 * there, else status "0" and a message naming what is missing. The phone-register and bind-phone
 * paths also need the code last sent to the session their SESSION cookie names.
 */
package com.weldatra.platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformServer {
	private static final String ROOT = "/sdk.php";
	/** The fields each path needs. */
	private static final Map<String, String[]> REQUIRED = new HashMap<String, String[]>();
	private static final Pattern SESSION = Pattern.compile("(?:^|;\\s*)SESSION=([^;]+)");

	static {
		REQUIRED.put("/pay/show_pay_type", new String[] { "game_id" });
		REQUIRED.put("/pay/jby_order_info", new String[] { "title", "price", "game_id", "user_id" });
		REQUIRED.put("/pay/add_ptb_record", new String[] { "user_id", "game_id" });
		REQUIRED.put("/user/register", new String[] { "account", "password" });
		REQUIRED.put("/user/send_code", new String[] { "phone" });
		REQUIRED.put("/user/phone_register", new String[] { "account", "password", "code" });
		REQUIRED.put("/user/bind_phone", new String[] { "account", "user_id", "password", "code" });
		REQUIRED.put("/gift/receive_pack", new String[] { "pack_id", "user_id", "game_id" });
	}

	/** The pay-type switches the show-pay-type path answers. */
	public String wxGame = "1", zfbGame = "0", jbyGame = "1", hfbGame = "0";

	private final HttpServer server;
	private final SecureRandom random = new SecureRandom();
	/** The code last sent to each session. */
	private final Map<String, String> codes = new ConcurrentHashMap<String, String>();

	/** Port 0 picks a free one. */
	public PlatformServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(ROOT, this::handle);
		server.start();
	}

	/** The address to give MCHConstant.setIpAddress. */
	public String getAddress() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(ROOT.length());
		String[] required = REQUIRED.get(path);
		if (required == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		JSONObject reply = new JSONObject();
		String message;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JSONObject request = new JSONObject(new String(Base64.getDecoder().decode(body.trim()),
					StandardCharsets.UTF_8));
			List<String> missing = new ArrayList<String>();
			for (String field : required) {
				if (request.isNull(field) || request.optString(field).isEmpty()) {
					missing.add(field);
				}
			}
			if (!missing.isEmpty()) {
				reply.put("status", "0");
				message = "缺少参数: " + String.join(", ", missing);
			} else if (!codeMatches(exchange, path, request)) {
				reply.put("status", "0");
				message = "验证码错误";
			} else {
				reply.put("status", "1");
				message = "成功";
				answer(exchange, path, request, reply);
			}
			reply.put("msg", message).put("return_msg", message);
		} catch (Exception e) {
			message = "请求无法解码: " + e;
			reply = new JSONObject(Map.of("status", "0", "msg", message, "return_msg", message));
		}
		byte[] answer = Base64.getEncoder().encode(reply.toString().getBytes(StandardCharsets.UTF_8));
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	/** Whether a phone path's code is the one last sent to the session its SESSION cookie names. */
	private boolean codeMatches(HttpExchange exchange, String path, JSONObject request) {
		if (!path.equals("/user/phone_register") && !path.equals("/user/bind_phone")) {
			return true;
		}
		String cookie = exchange.getRequestHeaders().getFirst("Cookie");
		Matcher session = SESSION.matcher(cookie == null ? "" : cookie);
		return session.find() && request.optString("code").equals(codes.get(session.group(1)));
	}

	/** The fields a path answers beside its status. */
	private void answer(HttpExchange exchange, String path, JSONObject request, JSONObject reply)
			throws Exception {
		switch (path) {
		case "/pay/show_pay_type":
			reply.put("wx_game", wxGame).put("zfb_game", zfbGame).put("jby_game", jbyGame)
					.put("hfb_game", hfbGame);
			break;
		case "/pay/jby_order_info":
			reply.put("pay_id", UUID.randomUUID().toString()).put("goods_name", request.getString("title"))
					.put("amount", request.getString("price"));
			break;
		case "/user/send_code":
			String code = String.format("%06d", random.nextInt(1000000)), session = UUID.randomUUID().toString();
			codes.put(session, code);
			reply.put("code", code);
			exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/");
			break;
		default:
			break;
		}
	}
}
