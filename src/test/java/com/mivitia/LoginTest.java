/*
 * Runs the app's login paths from the launcher against the server's users, then checks which
 * activity is current, what was saved to preferences and the bodies and headers sent. Covered
 * paths include stored credentials, typed credentials, a wrong password, guest, Facebook and a
 * user without a team. setUp resets MainActivity's static user so one test's login never carries
 * into the next.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mivitia.utils.PrefUtils;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/** The login jobs, run from the launcher against the stand-in server's users. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private AppDriver app;

	@Before
	public void setUp() {
		app = new AppDriver();
		MainActivity.setmUser(null);
	}

	private StandInServer.Request lastRequestTo(String path) {
		// Prefix match, so a request with a query still counts. The last match is kept, and the
		// test fails when none was made.
		StandInServer.Request found = null;
		for (StandInServer.Request request : app.server().requests()) {
			if (request.path.startsWith(path)) {
				found = request;
			}
		}
		assertNotNull("no request to " + path, found);
		return found;
	}

	private void logIn(String username, String password) {
		// The first tap is on the start screen and the second submits the typed fields.
		app.tap("login_btn", 1);
		app.type("username_edit_text", username);
		app.type("password_edit_text", password);
		app.tap("login_btn", 1);
	}

	@Test
	public void launchWithoutStoredLoginShowsStartUp() {
		app.launch();
		assertTrue(app.current() instanceof LoginActivity);
		assertNotNull(app.find("guest_btn", 1));
		// Without stored credentials the launch must not contact the server at all.
		assertTrue(app.server().requests().isEmpty());
	}

	@Test
	public void launchWithStoredLoginLogsInByItself() {
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
		app.launch();
		assertTrue(app.current() instanceof MainActivity);
		assertEquals("{\"username\":\"anna\",\"password\":\"pass1234\"}", lastRequestTo("/api/login").body);
		assertEquals("101", MainActivity.getUser_2().getTeamId());
	}

	@Test
	public void launchWithStoredGuestLogsInAsGuest() {
		// A stored guest uses the device id as its password, and "1" as the user type that
		// logInAsGuest later expects to be saved.
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "Guest5f3c9a2e", AppDriver.DEVICE_ID, "1");
		app.launch();
		// The guest login body is just the device id as a JSON string.
		assertEquals("\"" + AppDriver.DEVICE_ID + "\"", lastRequestTo("/api/loginGuest").body);
		assertTrue(app.current() instanceof MainActivity);
		assertEquals(AppDriver.DEVICE_ID, MainActivity.getUser_2().getPassword());
	}

	@Test
	public void logInWithUserNameAndPassword() {
		app.launch();
		logIn("anna", "pass1234");
		assertTrue(app.current() instanceof MainActivity);
		assertEquals("anna", PrefUtils.getFromPrefs(AppDriver.context(), PrefUtils.PREFS_LOGIN_USERNAME, ""));
		// Requests made after login must carry the username in the User-Id header.
		assertEquals("anna", lastRequestTo("/api/teamMenuItems").headers.get("User-Id"));
	}

	@Test
	public void wrongPasswordShowsMessageAndStays() {
		app.launch();
		logIn("anna", "wrong");
		assertTrue(app.current() instanceof LoginActivity);
		List<String> texts = app.texts();
		assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Wrong username or password")));
		assertNotNull(app.find("username_edit_text", 1));
	}

	@Test
	public void logInAsGuest() {
		app.launch();
		app.tap("guest_btn", 1);
		assertTrue(app.current() instanceof MainActivity);
		assertEquals("1", PrefUtils.getFromPrefs(AppDriver.context(), PrefUtils.PREFS_USER_TYPE, ""));
	}

	@Test
	public void logInWithFacebook() {
		app.launch();
		app.tap("facebook_btn", 1);
		assertTrue(app.current() instanceof MainActivity);
		assertEquals("3", MainActivity.getUser_2().getUserType());
		assertEquals("{\"username\":\"100000000000001\",\"password\":\"standin-token-100000000000001\"}",
				lastRequestTo("/api/login").body);
	}

	@Test
	public void userWithNoTeamIsTakenToTheLeaguePicker() {
		app.launch();
		logIn("newbie", "pass1234");
		assertTrue(app.current() instanceof LoginActivity);
		// Used only for its assertion that the league list was requested.
		lastRequestTo("/api/listLeagues");
	}
}
