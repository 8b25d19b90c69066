/*
 * Drives GsonHttpResponseHandler and BsjHttpResponseHandler with real requests from
 * AsyncHttpClient against an HttpServer started on a loopback port for each test. The server's
 * single handler takes the status from a /status/NNN path and sends either a complete or a cut-off
 * JSON body. Each handler override appends a tag to seen, and the tests compare that list after
 * get has run the Robolectric main looper, where the callbacks arrive.
 */
package com.galravio.gysgh.asynchttp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The app's response handlers, fed by a real HTTP exchange on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {
	private HttpServer server;
	private String base;
	private final List<String> seen = new ArrayList<>();

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, and base is built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// "/status/" is 8 characters, so "/status/418" gives 418. Any other path answers 200,
			// and a non-numeric tail would throw inside the exchange.
			int status = path.startsWith("/status/") ? Integer.parseInt(path.substring(8)) : 200;
			// Every path except /broken gets the same complete JSON, so error statuses also carry
			// a parseable body that onInternalError receives raw.
			byte[] body = (path.equals("/broken") ? "{\"name\": [" : "{\"name\":\"member\"}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	public static class Named {
		String name;
	}

	private void get(String path, GsonHttpResponseHandler<Named> handler) throws InterruptedException {
		new AsyncHttpClient().get(base + path, handler);
		// Polls up to 250 times, 20 ms apart (about 5 seconds), running the main looper each time.
		// It stops at the first recorded entry, so tests that expect two entries rely on both
		// arriving in the same looper run.
		for (int i = 0; i < 250 && seen.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private GsonHttpResponseHandler<Named> recording() {
		return new GsonHttpResponseHandler<Named>(Named.class) {
			@Override
			public void onSuccess(Named result) {
				seen.add("ok:" + result.name);
			}

			@Override
			public void onNotFound() {
				seen.add("notFound");
			}

			@Override
			public void onInternalError(String rawJsonData) {
				seen.add("internal:" + rawJsonData);
			}

			@Override
			public void onFailure(Throwable error) {
				seen.add("failure:" + error.getMessage());
			}
		};
	}

	@Test
	public void parsesABodyIntoItsClass() throws Exception {
		get("/member", recording());
		assertEquals("[ok:member]", seen.toString());
	}

	@Test
	public void bodyThatDoesNotParseReachesTheFailurePath() throws Exception {
		get("/broken", recording());
		assertEquals("[failure:数据解析出错]", seen.toString());
	}

	@Test
	public void serverErrorCodesReachTheirOwnHooksThenFailure() throws Exception {
		get("/status/500", recording());
		// A 500 calls onInternalError with the raw body first, then onFailure with the app's
		// server-error message.
		assertEquals("internal:{\"name\":\"member\"}", seen.get(0));
		assertEquals("failure:服务器响应出错", seen.get(1));
		seen.clear();
		get("/status/404", recording());
		assertEquals("[notFound, failure:客户端请求地址不存在]", seen.toString());
		seen.clear();
		get("/status/418", recording());
		assertEquals("[failure:请求失败]", seen.toString());
	}

	@Test
	public void noServerIsAConnectionError() throws Exception {
		// With the server stopped, nothing listens on the port, and the handler reports its
		// connection-error message.
		server.stop(0);
		get("/member", recording());
		assertEquals("[failure:网络连接错误]", seen.toString());
	}

	@Test
	public void plainHandlerGivesTheRawText() throws Exception {
		new AsyncHttpClient().get(base + "/member", new BsjHttpResponseHandler() {
			@Override
			public void onSuccess(String rawJsonData) {
				seen.add(rawJsonData);
			}
		});
		for (int i = 0; i < 250 && seen.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("{\"name\":\"member\"}", seen.get(0));
	}
}
