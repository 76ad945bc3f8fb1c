/*
 * Drives MainActivity through AppDriver under Robolectric and checks the main menu against replies
 * from the driver's server: balances, badges, section navigation, back handling, the notification
 * dialog, and popups chosen by reply headers. Each test starts with no static user and a saved
 * login, then either launches the app or opens MainActivity directly with a team id extra.
 * menuReply writes a reply body and a headers file into the driver's overlay directory and points
 * the server at it, so the menu load that follows gets those headers. tearDown restarts the server
 * and clears the overlay, so a stopped server or an overlay cannot carry into the next test.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.mivitia.fragments.NewMatchPlayedFragment;
import com.mivitia.utils.PrefUtils;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu and the screens' shared chrome, on the stand-in server's menu and team-log data. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// Clears the user MainActivity holds in a static field, so the screen builds its user from
		// the saved login rather than reusing one set earlier.
		MainActivity.setmUser(null);
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
	}

	@After
	public void tearDown() {
		// The failed-load test stops the server, so it is started again here before the overlay
		// that menuReply may have set is removed.
		app.startServer();
		app.server().setOverlay(null);
	}

	/** Opens MainActivity as the login screens do, with the team the login picked. */
	private void openMenu(Intent extras) {
		// setClass turns the caller's intent, which may already carry extras such as the welcome
		// flag, into one aimed at MainActivity, and the team id is added on top.
		app.open(extras.setClass(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
	}

	/** Serves the menu reply with these headers, and optionally another body. */
	private void menuReply(String headers, String body) throws Exception {
		Path dir = Files.createDirectories(app.overlay().resolve("api"));
		// With no body given, the usual menu data is copied from the directory named by the
		// standin.data.dir system property, so only the headers differ from a plain load.
		Path data = Paths.get(System.getProperty("standin.data.dir"), "api", "teamMenuItems.json");
		Files.write(dir.resolve("teamMenuItems.json"), body != null ? body.getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(data));
		Files.write(dir.resolve("teamMenuItems.headers"), headers.getBytes(StandardCharsets.UTF_8));
		// Callers open the menu only after this call, so its menu request is answered from the
		// overlay.
		app.server().setOverlay(app.overlay());
	}

	private String text(String id) {
		// find takes an id name and a 1-based index and returns null when no such view is shown;
		// the assertion turns that into a failure listing every shown text.
		TextView view = (TextView) app.find(id, 1);
		assertNotNull("no shown #" + id + " in " + app.texts(), view);
		return view.getText().toString();
	}

	private boolean posted(String path, String body) {
		// Method, path and the whole body must all match; the read-mark bodies are a bare number,
		// so "500" matches only a body that is exactly that string.
		return app.server().requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals(path) && r.body.equals(body));
	}

	@Test
	public void menuShowsBalancesNextMatchAndBadges() {
		app.launch();
		assertTrue(app.current() instanceof MainActivity);
		// The failure message dumps every shown text, so a broken menu shows what it displayed
		// instead.
		assertTrue(app.texts().toString(), app.texts().contains("TextView #xcoin: 120"));
		assertTrue(app.texts().contains("TextView #econ: 2\u00a0500\u00a0000"));
		assertEquals("HARBOUR TOWN", text("opponentTeamName").trim());
		assertNotNull(app.find("days", 1));
		assertEquals("3", text("squad_not"));
		assertEquals("2", text("economy_not"));
		// With this data the other-team badge is not shown at all, so find returns null rather
		// than a view reading zero.
		assertNull(app.find("otherteam_not", 1));
	}

	@Test
	public void sectionButtonOpensItsSectionAndLaunchGoesBack() {
		openMenu(new Intent());
		app.tap("league_btn", 1);
		MainActivity main = (MainActivity) app.current();
		// The section shown is read from the current fragment's tag; launch swaps back to
		// MenuSection inside the same activity, so main stays valid.
		assertEquals("LeagueSection", main.getCurrentFragment().getTag());
		app.tap("launch", 1);
		assertEquals("MenuSection", main.getCurrentFragment().getTag());
		assertNotNull(app.find("league_btn", 1));
	}

	@Test
	public void backClosesTheSlideUpOverASectionThenGoesToTheMenu() {
		openMenu(new Intent());
		app.tap("office_btn", 1);
		// image_frame opens a slide-up over the office; the first back press closes only that and
		// leaves the office showing, and the second returns to the menu.
		app.tap("image_frame", 1);
		assertEquals("Skill", text("show_new_btn"));
		app.back();
		assertNull(app.find("show_new_btn", 1));
		assertNull(app.find("exitButton", 1));
		assertEquals("Anna Park", text("officeArena").trim());
		app.back();
		assertEquals("MenuSection", ((MainActivity) app.current()).getCurrentFragment().getTag());
		assertNotNull(app.find("squad_btn", 1));
	}

	@Test
	public void teamsCloseShowsTheWholeMenuAgain() {
		openMenu(new Intent());
		app.tap("settings", 1);
		assertNotNull(app.find("gridView", 1));
		app.tap("arrow_botton", 1);
		assertNull(app.find("gridView", 1));
		assertNull(app.find("arrow_botton", 1));
		assertNotNull(app.find("squad_btn", 1));
	}

	@Test
	public void unreadEntriesShowTheNotificationDialogAndClosingMarksThemRead() {
		openMenu(new Intent());
		app.tap("squad_btn", 1);
		assertEquals("3", text("number_of_notifications"));
		app.tap("close_btn", 1);
		assertTrue(posted("/api/readNotifications", "500"));
	}

	@Test
	public void newTeamSeesTheWelcomeScreenThenTheTutorial() {
		// The tutorial flag is saved before the menu opens, because the tutorial's welcome text is
		// checked after lets_play_btn leaves the welcome screen.
		PrefUtils.saveKey(AppDriver.context(), "_SHOW_TUTORIAL", true);
		openMenu(new Intent().putExtra("args_show_welcom", true));
		assertEquals("ANNA UNITED", text("name").trim());
		assertNull(app.find("squad_btn", 1));
		app.tap("lets_play_btn", 1);
		assertNotNull(app.find("squad_btn", 1));
		assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("Welcome manager")));
	}

	@Test
	public void loginBonusHeadersShowTheLoginBonusPopup() throws Exception {
		// Headers go one per line, each ending in a newline; a null body keeps the usual menu
		// data, so only these headers change the outcome.
		menuReply("Logins: 3\nX-Coin-Bonus: 20\n", null);
		openMenu(new Intent());
		assertEquals("+20", text("x_coin_bonus").trim());
	}

	@Test
	public void freeBonusHeaderShowsTheFreeBonusPopup() throws Exception {
		// With X-Coin-Bonus-Type 2 the free bonus popup shows instead of the login bonus one, so
		// x_coin_bonus stays absent even though a Logins header is sent too.
		menuReply("X-Coin-Bonus-Type: 2\nX-Coin-Bonus: 15\nLogins: 3\n", null);
		openMenu(new Intent());
		assertTrue(text("bonus").contains("15"));
		assertNull(app.find("x_coin_bonus", 1));
	}

	@Test
	public void newGameHeaderOpensTheNewMatchScreen() throws Exception {
		menuReply("New-Game: 1\n", null);
		openMenu(new Intent());
		MainActivity main = (MainActivity) app.current();
		// The new match screen is the first child fragment of the fragment tagged slideup, not the
		// current section fragment.
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("slideup").getChildFragmentManager().getFragments().get(0)
				instanceof NewMatchPlayedFragment);
	}

	@Test
	public void maintenanceReplyShowsTheMaintenancePopupWithItsCountdown() throws Exception {
		// The maintenance date in the body lies in the future, so the countdown's day count stays
		// above zero.
		menuReply("Maintenance: true\n", "{\"type\":1,\"header\":\"Down for upgrade\",\"body\":\"Back soon\",\"date\":\"2036-01-01T10:00:00+01:00\"}");
		openMenu(new Intent());
		assertEquals("Down for upgrade", text("head").trim());
		assertTrue(Integer.parseInt(text("days")) > 0);
	}

	@Test
	public void updateRequiredReplyShowsTheUpgradePopup() throws Exception {
		menuReply("Update-Required: true\n", "{\"type\":2,\"header\":\"New version\",\"body\":\"Please update\"}");
		openMenu(new Intent());
		assertEquals("Please update", text("body").trim());
	}

	@Test
	public void failedLoadShowsRetryAndRetryReloads() {
		// Stopping the server before the menu opens makes its load fail and show the error popup
		// instead of badges; starting it again before okBtn lets the retry load succeed.
		app.stopServer();
		openMenu(new Intent());
		assertTrue(text("errorMsg").startsWith("An error occurred"));
		assertNull(app.find("squad_not", 1));
		app.startServer();
		app.tap("okBtn", 1);
		assertEquals("3", text("squad_not"));
	}
}
