/*
 * Drives the new-team flows through AppDriver under Robolectric. A user with no team logs in and
 * joins the default league or a listed, official, friends' or searched league, creates a private
 * league, or takes over a free team. A user who has teams switches or adds one from the teams
 * grid, and uses the settings screen to save push and language choices, open support and sign out.
 * Each flow is checked by the JSON body the app posted, read through sent, and ends in
 * assertNewTeamOpened: MainActivity on the new team's id, with the shield editor as the first page
 * of NewTeamSection. The static user, the language and any Facebook session are reset in setUp,
 * because they live outside the activity.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.facebook.Session;
import com.mivitia.fragments.EditShieldFragmanet;
import com.mivitia.fragments.PickLeagueFragment;
import com.mivitia.fragments.ViewPagerFragment;
import com.mivitia.utils.PrefUtils;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/**
 * A new team's league (pick, search, join, create, take over), switching or adding a team, and the
 * settings, on the stand-in server's league, team and settings data.
 */
@RunWith(RobolectricTestRunner.class)
public class NewTeamTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		MainActivity.setmUser(null);
		// The language tests change this static value, so it is reset before and after each test.
		MainActivity.setLang("");
		// The active Facebook session is held statically and the Facebook tests open one; closing
		// it and clearing its token lets each test start unconnected.
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().closeAndClearTokenInformation();
		}
	}

	@After
	public void tearDown() {
		app.server().setOverlay(null);
		MainActivity.setLang("");
	}

	private String sent(String path) {
		// Scans every request and keeps the last one whose path starts with the prefix, so a path
		// with a query such as ?league_id=31 still matches and, after a second attempt, the newest
		// body is returned; no match fails the test.
		StandInServer.Request found = null;
		for (StandInServer.Request request : app.server().requests()) {
			if (request.path.startsWith(path)) {
				found = request;
			}
		}
		assertNotNull("no request to " + path, found);
		return found.body;
	}

	private boolean shows(String text) {
		// Substring match over every shown text, so labels padded with spaces or carrying extra
		// words still count.
		return app.texts().stream().anyMatch(t -> t.contains(text));
	}

	/**
	 * The first login_btn tap opens the login form and the second submits the typed name and
	 * password.
	 */
	private void newbieLogsIn() {
		app.launch();
		app.tap("login_btn", 1);
		app.type("username_edit_text", "newbie");
		app.type("password_edit_text", "pass1234");
		app.tap("login_btn", 1);
	}

	/** MainActivity on the new team, which goes first to the shield editor. */
	private void assertNewTeamOpened(String teamId) {
		assertTrue(app.current() instanceof MainActivity);
		assertEquals(teamId, MainActivity.getUser_2().getTeamId());
		MainActivity main = (MainActivity) app.current();
		assertEquals("NewTeamSection", main.getCurrentFragment().getTag());
		// NewTeamSection is a ViewPagerFragment, and the shield editor must be its first child
		// fragment.
		assertTrue(((ViewPagerFragment) main.getCurrentFragment()).getChildFragmentManager().getFragments().get(0)
				instanceof EditShieldFragmanet);
	}

	private void annaOpensTheTeams() {
		// With a saved login, launch goes straight to MainActivity, where settings opens the teams
		// grid.
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
		app.launch();
		app.tap("settings", 1);
	}

	@Test
	public void userWithNoTeamJoinsTheDefaultLeagueByNamingTheTeam() {
		newbieLogsIn();
		// The team name field comes prefilled, and the test overwrites it before going on.
		assertEquals("Newbie FC", ((EditText) app.find("team_name", 1)).getText().toString());
		assertTrue(shows("INTERNATIONAL LEAGUE"));
		app.type("team_name", "Newbie Rangers");
		app.tap("nextBtn", 1);
		// The whole body is compared as a string, so the key order (name, leagueId, leagueType)
		// and the absence of spaces are part of what is checked; the default league sends leagueId
		// 1 and leagueType 2.
		assertEquals("{\"name\":\"Newbie Rangers\",\"leagueId\":1,\"leagueType\":2}", sent("/api/applyTeam"));
		assertNewTeamOpened("601");
	}

	@Test
	public void emptyTeamNameDisablesNextAndARefusalShowsTheServersMessage() throws Exception {
		newbieLogsIn();
		// Emptying the name must stop nextBtn from sending anything; the refusal is installed only
		// after that check, so it answers the second attempt.
		app.type("team_name", "");
		app.tap("nextBtn", 1);
		assertTrue(app.server().requests().stream().noneMatch(r -> r.path.startsWith("/api/applyTeam")));
		// With success false the app shows the infoMessage text and stays on LoginActivity instead
		// of opening a team.
		app.reply("api/applyTeam.post.json", "{\"success\":false,\"errorMessage\":\"\",\"infoMessage\":\"That team name is taken\"}");
		app.type("team_name", "Anna United");
		app.tap("nextBtn", 1);
		assertTrue(app.texts().toString(), shows("That team name is taken"));
		assertTrue(app.current() instanceof LoginActivity);
	}

	@Test
	public void joinAListedLeagueWithItsType() {
		newbieLogsIn();
		app.tap("join_another_league", 1);
		app.scroll("scrollView", 2);
		app.tap("leagueBtn", 1);
		assertTrue(shows("STAND-IN PREMIER"));
		app.type("team_name", "Premier Newbies");
		app.tap("nextBtn", 1);
		// Unlike the default league, a listed league sends its own id (41) and type (3).
		assertEquals("{\"name\":\"Premier Newbies\",\"leagueId\":41,\"leagueType\":3}", sent("/api/applyTeam"));
		assertNewTeamOpened("601");
	}

	@Test
	public void officialLeagueGetsStartedWithoutALeagueId() {
		newbieLogsIn();
		app.tap("join_another_league", 1);
		app.scroll("scrollView", 3);
		app.tap("leagueBtn", 2);
		assertTrue(shows("GET STARTED"));
		app.type("team_name", "Official Newbies");
		app.tap("nextBtn", 1);
		// The official league's body has no leagueId key at all, only name and leagueType 1.
		assertEquals("{\"name\":\"Official Newbies\",\"leagueType\":1}", sent("/api/applyTeam"));
		assertNewTeamOpened("601");
	}

	/** Connects to Facebook from the picker, logs in again and allows the friends list. */
	private void newbieConnectsFacebook() {
		newbieLogsIn();
		app.tap("join_another_league", 1);
		app.tap("fbBtn", 1);
		assertTrue(Session.getActiveSession().isOpened());
		app.back();
		// Two rounds are needed: the first fbBtn tap opens the session, then the test backs out
		// and logs in again, and the second tap must leave the user_friends permission granted
		// before friendsList shows the friends' leagues.
		app.tap("login_btn", 1);
		app.tap("join_another_league", 1);
		app.tap("fbBtn", 1);
		assertTrue(Session.getActiveSession().getPermissions().contains("user_friends"));
		app.tap("friendsList", 1);
		app.tap("join_another_league", 1);
	}

	@Test
	public void pullDownReloadsThePickerAfterFacebookConnect() {
		newbieLogsIn();
		app.tap("join_another_league", 1);
		app.tap("fbBtn", 1);
		assertEquals("Connect", app.text("fbBtn", 1));
		// League list loads are counted before the drag, so the pull-down can be shown to add
		// exactly one.
		long loads = app.server().requests().stream().filter(r -> r.path.startsWith("/api/listLeagues")).count();
		// Drags from (160, 60) down to (160, 400) inside swipe_container, the pull-down that
		// reloads the picker.
		app.drag("swipe_container", 1, 160, 60, 160, 400);
		assertEquals(loads + 1, app.server().requests().stream().filter(r -> r.path.startsWith("/api/listLeagues")).count());
		app.tap("join_another_league", 1);
		assertEquals("Allow", app.text("fbBtn", 1));
	}

	@Test
	public void friendsLeagueWithAPasswordIsJoinedThroughFacebook() {
		newbieConnectsFacebook();
		assertTrue(shows("MARIA LIND"));
		app.scroll("scrollView", 1);
		// The second join button leads to a league with a password; its body appends the typed
		// password after leagueType 0.
		app.tap("join_btn", 2);
		assertTrue(shows("JOIN A PRIVATE LEAGUE"));
		assertTrue(shows("OLD BOYS LEAGUE"));
		app.type("team_name", "Old Newbies");
		app.type("password_edit_text", "oldboys");
		app.tap("nextBtn", 1);
		assertEquals("{\"name\":\"Old Newbies\",\"leagueId\":32,\"leagueType\":0,\"password\":\"oldboys\"}", sent("/api/applyTeam"));
		assertNewTeamOpened("601");
	}

	@Test
	public void createAPrivateLeagueWithAPassword() {
		newbieConnectsFacebook();
		app.scroll("scrollView", 1);
		app.tap("leagueBtn", 1);
		View next = app.find("nextBtn", 1);
		// nextBtn shows at half alpha before a league name is typed and at full alpha after.
		assertEquals(0.5f, next.getAlpha(), 0.01f);
		app.type("league_name", "Newbie Cup");
		EditText name = (EditText) app.find("league_name", 1);
		// Deleting the last character through the field's Editable leaves "Newbie Cu", and both
		// requests below carry that shortened name, so they follow the field's current text.
		name.getText().delete(name.length() - 1, name.length());
		assertEquals(1f, next.getAlpha(), 0.01f);
		app.tap("checkbox", 1);
		app.type("password", "cup123");
		app.tap("nextBtn", 1);
		// The name check posts the bare league name as a JSON string, quotes included, before the
		// team name screen opens; createLeague then sends league name, team name and password
		// together.
		assertEquals("\"Newbie Cu\"", sent("/api/checkLeagueName"));
		assertTrue(shows("CREATE NEW LEAGUE"));
		app.type("team_name", "Cup Newbies");
		app.tap("nextBtn", 1);
		assertEquals("{\"leagueName\":\"Newbie Cu\",\"name\":\"Cup Newbies\",\"password\":\"cup123\"}", sent("/api/createLeague"));
		assertNewTeamOpened("602");
	}

	@Test
	public void takenLeagueNameShowsTheServersErrorAndStays() throws Exception {
		newbieConnectsFacebook();
		app.scroll("scrollView", 1);
		app.tap("leagueBtn", 1);
		// A refused name check shows its errorMessage and keeps the league form: no team_name
		// field appears.
		app.reply("api/checkLeagueName.post.json", "{\"success\":false,\"errorMessage\":\"That league name is taken\",\"infoMessage\":\"\"}");
		app.type("league_name", "Stand-in Premier");
		app.tap("nextBtn", 1);
		assertTrue(app.texts().toString(), shows("That league name is taken"));
		assertNull(app.find("team_name", 1));
	}

	@Test
	public void searchByIdOrNameAndJoinWithThePassword() throws Exception {
		newbieLogsIn();
		app.tap("join_another_league", 1);
		app.tap("search_league_btn", 1);
		app.type("find_leagues", "51");
		app.enter("find_leagues");
		// The digits 51 are sent as an id, while the word typed next is sent as a name.
		assertEquals("{\"id\":51}", sent("/api/searchLeague"));
		app.type("find_leagues", "Lakeside");
		app.enter("find_leagues");
		assertEquals("{\"name\":\"Lakeside\"}", sent("/api/searchLeague"));
		// The league name is shown with a space on each side, and the comparison is exact, not
		// trimmed.
		assertEquals(" Lakeside League ", ((TextView) app.find("leagueName", 1)).getText().toString());
		assertNull("only the league searched for", app.find("leagueName", 2));
		// This result carries the lock, and its join screen then shows a password field.
		assertNotNull(app.find("lock", 1));
		app.tap("join_btn", 1);
		assertTrue(app.find("password_edit_text", 1) != null);
		app.type("team_name", "Lake Newbies");
		app.type("password_edit_text", "lake");
		app.tap("nextBtn", 1);
		assertEquals("{\"name\":\"Lake Newbies\",\"leagueId\":51,\"leagueType\":0,\"password\":\"lake\"}", sent("/api/applyTeam"));
		assertNewTeamOpened("601");
	}

	@Test
	public void searchWithNoResultSaysSoAndAWrongPasswordIsRefused() throws Exception {
		newbieLogsIn();
		app.tap("join_another_league", 1);
		app.tap("search_league_btn", 1);
		app.type("find_leagues", "Zzz Nowhere");
		app.enter("find_leagues");
		assertTrue(shows("NO LEAGUE FOUND"));
		app.type("find_leagues", "Lakeside");
		app.enter("find_leagues");
		// The refusal is installed between the search and the join, so only the final applyTeam is
		// refused.
		app.reply("api/applyTeam.post.json", "{\"success\":false,\"errorMessage\":\"Wrong password\",\"infoMessage\":\"\"}");
		app.tap("join_btn", 1);
		app.type("team_name", "Lake Newbies");
		app.type("password_edit_text", "guess");
		app.tap("nextBtn", 1);
		assertTrue(app.texts().toString(), shows("Wrong password"));
		assertTrue(app.current() instanceof LoginActivity);
	}

	@Test
	public void takeOverAFreeTeamOfALeague() {
		newbieLogsIn();
		app.tap("join_another_league", 1);
		app.tap("join_btn", 1);
		// listFreeTeams is a GET, so its recorded body is empty; the prefix match finds it by path
		// and query alone.
		assertTrue(sent("/api/listFreeTeams?league_id=31").isEmpty());
		assertEquals(" Northside Wanderers ", ((TextView) app.find("leauge", 1)).getText().toString());
		app.tap("leauge", 2);
		// Tapping the second team fills the name field with that team's name, trailing space
		// included, and the body sends it unchanged along with teamId 3112.
		assertEquals("Hillside Athletic ", ((EditText) app.find("team_name", 1)).getText().toString());
		app.tap("nextBtn", 1);
		assertEquals("{\"name\":\"Hillside Athletic \",\"teamId\":3112,\"leagueId\":31,\"leagueType\":0}", sent("/api/applyTeam"));
		assertNewTeamOpened("601");
	}

	@Test
	public void switchToAnotherTeamAndTheMenuShowsIt() {
		annaOpensTheTeams();
		assertEquals("101", MainActivity.getUser_2().getTeamId());
		assertTrue(shows("Lakeside League"));
		app.tap("leauge", 2);
		assertEquals("121", MainActivity.getUser_2().getTeamId());
		// Switching saves the new team id in the prefs as well as on the static user.
		assertEquals("121", PrefUtils.getFromPrefs(AppDriver.context(), PrefUtils.PREFS_TEAM_ID, ""));
		assertEquals("false", sent("/api/updateActivity"));
		assertEquals(" LAKESIDE RANGERS ", ((TextView) app.find("opponentTeamName", 1)).getText().toString());
		// Menu loads are counted before the current team is tapped again, to show that choosing
		// the team already active loads no new menu.
		long loads = app.server().requests().stream().filter(r -> r.path.equals("/api/teamMenuItems")).count();
		app.tap("settings", 1);
		app.tap("leauge", 2);
		assertEquals(loads, app.server().requests().stream().filter(r -> r.path.equals("/api/teamMenuItems")).count());
		assertEquals("121", MainActivity.getUser_2().getTeamId());
	}

	@Test
	public void addATeamOpensTheLeaguePicker() {
		annaOpensTheTeams();
		app.tap("leauge", 3);
		// The league list request carries version=3 in its query; as a GET its body is empty.
		assertTrue(sent("/api/listLeagues?version=3").isEmpty());
		assertNotNull(app.find("join_another_league", 1));
		assertTrue(app.current() instanceof MainActivity);
		// The picker opens as the first child of the fragment tagged slidein inside MainActivity,
		// not in a new activity.
		assertTrue(((MainActivity) app.current()).getSupportFragmentManager().findFragmentByTag("slidein").getChildFragmentManager()
				.getFragments().get(0) instanceof PickLeagueFragment);
	}

	private void annaOpensTheSettings() {
		annaOpensTheTeams();
		app.tap("text", 2);
		// the pager scrolls to the page as it is drawn
		for (int frame = 0; frame < 30; frame++) {
			// Each pass draws the whole window into a 320 by 470 bitmap and then lets 20 ms of
			// main looper time pass; the 30 passes add up to 600 ms for the scroll to end.
			app.current().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(app.texts().toString(), shows("Push notifications"));
	}

	/** The settings' own buttons have no id: the one showing this text. */
	private void tapText(String text) {
		// The search runs only inside settingsList, so a matching text elsewhere on screen cannot
		// be picked; settle then runs what the click posted.
		ViewGroup list = (ViewGroup) app.find("settingsList", 1);
		View button = find(list, text);
		assertNotNull("no " + text + " in " + app.texts(), button);
		button.performClick();
		app.settle();
	}

	private static View find(View view, String text) {
		// Depth-first in child order, comparing trimmed text for equality, so the first matching
		// view in layout order wins.
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void pushSettingIsSavedOnlyWhenTheUserSaves() {
		annaOpensTheSettings();
		// Called only for its assertion that the settings were loaded before anything is toggled.
		sent("/api/settings");
		app.tap("checkboxLL", 1);
		// Toggling and then cancelling must post nothing; the second toggle followed by save posts
		// the body checked below.
		app.tap("cancel", 1);
		assertTrue(app.server().requests().stream().noneMatch(r -> r.path.equals("/api/updateSettings")));
		app.tap("checkboxLL", 1);
		app.tap("save", 1);
		assertTrue(sent("/api/updateSettings"), sent("/api/updateSettings").contains("\"pushActive\":false"));
	}

	@Test
	public void chosenLanguageIsSavedAndSentAsTheLangHeader() {
		annaOpensTheSettings();
		tapText("ENGLISH");
		ViewGroup rows = (ViewGroup) app.find("list", 1);
		// The picker lists 13 rows, and row 12 is the last of them; in this data its save sends
		// sv.
		rows.getChildAt(12).performClick();
		app.tap("selectBtn", 1);
		app.tap("save", 1);
		assertTrue(sent("/api/updateSettings"), sent("/api/updateSettings").contains("\"language\":\"sv\""));
		// The device stores sv_se under lang_key while the server receives sv in the body and in
		// later Lang headers.
		assertEquals("sv_se", PrefUtils.getFromPrefs(AppDriver.context(), "lang_key", ""));
		// The last menu request is taken, because the one from launch was sent before the change.
		StandInServer.Request menu = null;
		for (StandInServer.Request request : app.server().requests()) {
			if (request.path.equals("/api/teamMenuItems")) {
				menu = request;
			}
		}
		assertEquals("sv", menu.headers.get("Lang"));
	}

	@Test
	public void languageIsTheLoggedInUsersUntilAChoiceIsSavedOnTheDevice() {
		annaOpensTheSettings();
		assertTrue(app.texts().toString(), shows("ENGLISH"));
		// Before any choice is saved on the device, the settings request's Lang header is EN.
		assertEquals("EN", app.server().requests().stream().filter(r -> r.path.equals("/api/settings")).findFirst().get().headers.get("Lang"));
		// Saving lang_key directly and reopening the settings shows that a device choice wins over
		// the user's language.
		PrefUtils.saveToPrefs(AppDriver.context(), "lang_key", "sv_se");
		annaOpensTheSettings();
		assertTrue(app.texts().toString(), shows("SVENSKA"));
	}

	@Test
	public void languagePickerNamesEachLanguageOnceAfterAPullDownReload() {
		annaOpensTheSettings();
		app.drag("swipe_container", 1, 160, 60, 160, 400);
		// The pull-down reloads the settings, giving two settings requests, yet the picker must
		// still list each language once in 13 rows rather than adding the reloaded list to the old
		// one.
		assertEquals(2, app.server().requests().stream().filter(r -> r.path.equals("/api/settings")).count());
		tapText("ENGLISH");
		ViewGroup rows = (ViewGroup) app.find("list", 1);
		assertEquals(13, rows.getChildCount());
		assertEquals("DANISH", ((TextView) rows.getChildAt(0)).getText().toString().trim());
		assertEquals("ENGLISH", ((TextView) rows.getChildAt(2)).getText().toString().trim());
	}

	@Test
	public void supportOpensTheSupportPageAndSignOutGoesBackToStartUp() {
		annaOpensTheSettings();
		tapText("CONTACT");
		// The support link leaves the app as an intent the driver records; it is the first in
		// otherApps.
		Intent support = app.otherApps().get(0);
		assertEquals("https://support.standin.example/contact", support.getDataString());
		tapText("SIGN OUT");
		// Sign out writes "!" as the saved user type, clears the static user and returns to
		// LoginActivity's start screen with its guest button.
		assertEquals("!", PrefUtils.getFromPrefs(AppDriver.context(), PrefUtils.PREFS_USER_TYPE, ""));
		assertNull(MainActivity.getUser_2());
		assertTrue(app.current() instanceof LoginActivity);
		assertNotNull(app.find("guest_btn", 1));
	}
}
