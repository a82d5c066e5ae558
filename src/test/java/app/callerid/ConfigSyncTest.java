package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The config server belongs to the ad service; a local HttpServer answers in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {
	private HttpServer server;
	private String reply;
	private String received;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		// Port 0 makes the system pick a free port, which setUp then reads back into serverUrl.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Records each request body in received and answers 200 with whatever reply holds at that
		// moment, so a test sets reply before it fetches.
		server.createContext("/INF", exchange -> {
			received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// serverUrl and appContext are static, so they must be set before any fetch; the test with
		// no context relies on resetting appContext, and setUp restores it for the next test.
		ApiClient.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
		ConfigSync.appContext = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(ConfigSync.appContext);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void syncSendsTheEncodedRequestAndStoresTheReply() throws Exception {
		reply = "{\"NAME\":\"Share\",\"MAIN_COLOR\":\"#3498DB\"}";
		new ConfigFetchTask("abc").run();

		// The request body is Base64 text between two FLR markers of three characters each, which
		// substring(3, length - 3) strips off.
		assertTrue(received.startsWith("FLR") && received.endsWith("FLR"));
		// The MIME decoder accepts the line breaks that Android's Base64 may insert, depending on
		// the flags used.
		JSONObject request = new JSONObject(new String(
				Base64.getMimeDecoder().decode(received.substring(3, received.length() - 3)), StandardCharsets.UTF_8));
		assertEquals("abc", request.getString("KEY"));
		assertEquals("1", request.getString("SDK"));
		// OAPPV2 carries the app's version name, 1.0 in the test build.
		assertEquals("1.0", request.getString("OAPPV2"));
		assertEquals("GET_GUI", request.getString("METHOD"));
		// The key sent is also stored under KEY, beside the reply's entries stored under their own
		// names.
		assertEquals("abc", prefs.getString("KEY", null));
		assertEquals("Share", prefs.getString("NAME", null));
		assertEquals("#3498DB", prefs.getString("MAIN_COLOR", null));
	}

	@Test
	public void failReplyClearsTheStoredConfigAndMarksTheKey() {
		// commit writes synchronously, so these values are in place before the fetch runs.
		prefs.edit().putString("NAME", "Share").putString("LANGUAGE", "nb").putString("H", "1").commit();
		reply = "fail";
		assertNull(ConfigSync.fetchConfig("abc"));
		assertFalse(prefs.contains("NAME"));
		assertFalse(prefs.contains("LANGUAGE"));
		assertFalse(prefs.contains("H"));
		// DS is ErrorKey's only constant and replaces the key; H is cleared along with the stored
		// config keys.
		assertEquals("DS", prefs.getString("KEY", null));
	}

	@Test
	public void noContextUnreachableServerOrUnparsableReplyGivesNull() {
		prefs.edit().putString("NAME", "Share").commit();
		reply = "{broken";
		// Unparsable JSON gives null, and the stored NAME is kept, as checked below.
		assertNull(ConfigSync.fetchConfig("abc"));
		// With the server stopped the connection fails with an IOException, which ApiClient turns
		// into null.
		server.stop(0);
		assertNull(ConfigSync.fetchConfig("def"));
		// The key is stored even though the server could not be reached.
		assertEquals("def", prefs.getString("KEY", null));
		assertEquals("Share", prefs.getString("NAME", null));

		ConfigSync.appContext = null;
		// With no context nothing is read or written, so KEY still holds def from the call before.
		assertNull(ConfigSync.fetchConfig("ghi"));
		assertEquals("def", prefs.getString("KEY", null));
	}
}
