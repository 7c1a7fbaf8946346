/*
 * Provides static helpers for Robolectric tests that run the app against a stub HTTP server.
 * launch starts the server, hooks Volley's request queue to track requests in flight, builds
 * MainActivity and waits until those requests are handled; waitFor underlies settle, top and
 * toast, idling the main looper until a condition holds. post, register and login set up server
 * state directly or through the UI. All state is static and shared by every test in the JVM.
 */
package com.dorranor.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.ui.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the job tests: the stub server (started once per JVM on basket.host), bounded waits
 * on the main looper for Volley's answers, launching MainActivity and finding its fragments.
 */
public final class AppTest {

	private AppTest() {
	}

	public static StubServer server() {
		return StubServer.startOnce();
	}

	/** Idles the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(String what, BooleanSupplier condition) {
		// Idling runs queued main-thread work such as Volley's response deliveries; the 20 ms
		// sleep gives its worker threads time between rounds. The condition is checked after each
		// idle, so even one already true idles the looper once.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and keeps polling until the deadline.
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out waiting for " + what);
	}

	/** Volley's requests that have been sent and not yet answered and handled. */
	private static final Set<Request<?>> inFlight = ConcurrentHashMap.newKeySet();
	/**
	 * The queue the listener was added to; comparing against it keeps one listener on a queue that
	 * VolleyUtil hands to later tests again.
	 */
	private static RequestQueue watched;

	/** Idles the main looper until every request sent since launch has been answered and handled. */
	public static void settle() {
		// A request that never finishes keeps the set non-empty, so this fails after ten seconds.
		waitFor("the server's answers", inFlight::isEmpty);
	}

	/**
	 * MainActivity on the tab that "to" names, the way the launcher or another screen opens it, once
	 * the answers to its first requests have been handled.
	 */
	public static MainActivity launch(int to) {
		server();
		RequestQueue queue = VolleyUtil.getInstance(RuntimeEnvironment.getApplication()).getmQueue();
		inFlight.clear(); // a request of an earlier test is never delivered once its looper was reset
		if (queue != watched) {
			watched = queue;
			queue.addRequestEventListener((request, event) -> {
				if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
					inFlight.add(request);
				} else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
					inFlight.remove(request);
				}
			});
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("to", to);
		// setup takes the activity through create, start, resume and visible, so its first
		// requests are queued before settle.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		settle();
		return activity;
	}

	/** The visible fragment of the given class, searched through the child managers too; null if none. */
	public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
		return find(activity.getSupportFragmentManager(), type);
	}

	private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
		for (Fragment fragment : manager.getFragments()) {
			// Skips null slots, fragments not added and hidden ones, so a tab fragment hidden
			// behind another is never returned.
			if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
				continue;
			}
			// Exact class match, so a subclass of type does not count; child managers are searched
			// before the next sibling.
			if (fragment.getClass() == type) {
				return type.cast(fragment);
			}
			T child = find(fragment.getChildFragmentManager(), type);
			if (child != null) {
				return child;
			}
		}
		return null;
	}

	/** The visible fragment of the given class, once the activity shows it. */
	public static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
		waitFor(type.getSimpleName(), () -> find(activity, type) != null);
		// Searched again because waitFor returns nothing.
		return find(activity, type);
	}

	/** The activity that "from" started last, checked to be of the given class, set up as the system would. */
	public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// With no activity started the intent is null and this line throws, failing the test.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	public static String text(View root, int id) {
		// Throws if the id is missing or names a view that is not a TextView.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Fragment fragment, int id) {
		return text(fragment.getView(), id);
	}

	/** Waits until the latest toast reads the text. */
	public static void toast(String text) {
		waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A request to the stub server with the UUID header (none when null), a GET when json is null; its answer. */
	public static JsonObject post(String path, String json, String uuid) {
		try {
			server();
			// path, query string included, is appended unchanged to the basket.host system
			// property.
			HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("basket.host") + path).openConnection();
			if (uuid != null) {
				c.setRequestProperty("UUID", uuid);
			}
			if (json != null) {
				// Enabling output turns the request into a POST; without a body it stays a GET.
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/json");
				try (OutputStream out = c.getOutputStream()) {
					out.write(json.getBytes(StandardCharsets.UTF_8));
				}
			}
			// An error status makes getInputStream throw IOException, which becomes an
			// AssertionError failing the test.
			try (InputStream in = c.getInputStream()) {
				return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			}
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Registers a member under the phone with password 123456 (its code from the stub) and logs it in; the login's UUID. */
	public static String register(String phone) {
		// The stub first issues a code for the phone, lastCode reads it back for registering, then
		// the login answer supplies the UUID; a missing UUID field throws.
		post("/register/authorcode.jhtml?phonenumber=" + phone, null, null);
		String pwd = "e10adc3949ba59abbe56e057f20f883e";
		post("/register/register.jhtml", "{\"phonenumber\":\"" + phone + "\",\"password\":\"" + pwd + "\",\"authorcode\":\""
				+ server().lastCode(phone) + "\"}", null);
		return post("/login/login.jhtml", "{\"username\":\"" + phone + "\",\"password\":\"" + pwd + "\"}", null).get("UUID").getAsString();
	}

	/** The stub server's seed member. */
	public static final String PHONE = "13800000000";
	public static final String PASSWORD = "123456";

	/** Logs the seed member in through the account tab's login screen; waits until the tab shows the account. */
	public static void login(MainActivity activity) {
		// Opens the account tab; top then waits until its LoginFragment is visible.
		activity.findViewById(com.dorranor.basket.act.R.id.main_tab_rdoBtn_state).performClick();
		View view = top(activity, com.dorranor.basket.ui.fragment.login.LoginFragment.class).getView();
		((android.widget.EditText) view.findViewById(com.dorranor.basket.act.R.id.login_username)).setText(PHONE);
		((android.widget.EditText) view.findViewById(com.dorranor.basket.act.R.id.login_pwd)).setText(PASSWORD);
		view.findViewById(com.dorranor.basket.act.R.id.login_img_login).performClick();
		// Done only when a UUID is stored and LoginFragment is gone, so both the save and the
		// screen change have happened.
		waitFor("logged in", () -> !com.dorranor.basket.utils.SharedPreferencesUtils.getUuid(activity).isEmpty()
				&& find(activity, com.dorranor.basket.ui.fragment.login.LoginFragment.class) == null);
	}
}
