/*
 * Drives the app's league, league admin and cup screens through AppDriver and checks what they
 * show and which requests reached the in-process server. setUp clears MainActivity's static user
 * and the Facebook active session, then stores login credentials, so no state from an earlier test
 * carries over. Some tests swap in a response body with reply before opening a screen, and
 * tearDown clears that overlay. Helpers read a list's row texts straight from its adapter, search
 * every visible text, and take the last body POSTed to a path, so a test can check what was sent
 * after several answers.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.mivitia.fragments.MenuFragment;
import com.mivitia.utils.PrefUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The league section, its admin screens and the cup, on the stand-in server's league data. */
@RunWith(RobolectricTestRunner.class)
public class LeagueTest {

	/** A league that has not started: no table, only its teams. */
	static final String PRE_SEASON = "{\"isAdmin\":true,\"season\":1,\"division\":{\"leagueId\":11,\"leagueName\":\"Stand-in League\","
			+ "\"divisionName\":\"Division 1\",\"divisionCount\":1},\"round\":[],\"teams\":[" + team(101) + "," + team(102) + "," + team(103) + "]}";

	private AppDriver app;

	/**
	 * Builds one team's JSON with its id repeated in the name and image URLs: team(101) gives id
	 * 101 and name "Team 101". PRE_SEASON joins three of these, ids 101 to 103.
	 */
	private static String team(int id) {
		return "{\"id\":" + id + ",\"leagueId\":11,\"name\":\"Team " + id + "\",\"logoBaseUrl\":\"http://images.standin.example/TeamShield/" + id
				+ "/shield\",\"manager\":{\"avatar\":\"http://images.standin.example/Avatar/" + id + "/avatar.png\"}}";
	}

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// The user is held in a static on MainActivity, which outlives a single test, so it is
		// reset before each one.
		MainActivity.setmUser(null);
		// The Facebook session is static as well; clearing it keeps a session from an earlier test
		// out of this one.
		com.facebook.Session.setActiveSession(null);
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
	}

	@After
	public void tearDown() {
		// Bodies given with reply sit in the server's overlay, and setting it to null returns
		// later tests to the server's own data.
		app.server().setOverlay(null);
	}

	/** Serves this body for the file data/api/NAME (e.g. "cup.json") in place of the stand-in's own. */
	private void reply(String name, String body) {
		// The name is a file under api/, with a query as part of the file name and ".post" for a
		// POST answer. For example, "answerTeamNameChange.post.json" or
		// "leagueAdmin/page_index=0.json".
		app.reply("api/" + name, body);
	}

	/** The main menu, then its league section with the unread league log closed. */
	private void openLeague() {
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
		// The second argument picks the nth view with that id, counting from 1.
		app.tap("league_btn", 1);
		app.tap("close_btn", 1);
	}

	private void openAdmin() {
		openLeague();
		app.tap("admin_btn", 1);
	}

	/** The texts of a list's rows, as its adapter makes them, joined with " | ". */
	private String rows(String id) {
		// Throws ClassCastException if the id names a view that is not an AdapterView.
		android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) app.find(id, 1);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Passing null as the recycled view makes the adapter build a fresh row for every
			// position, so rows that are not laid out on screen are included too.
			texts(list.getAdapter().getView(i, null, list), out);
		}
		return out.toString();
	}

	/**
	 * Walks the tree depth first and skips any view that is not VISIBLE, together with its
	 * children. Each text is trimmed and followed by " | ", so the result ends with a trailing
	 * separator, as in "Round 8 | ... | ".
	 */
	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
			out.append(((TextView) view).getText().toString().trim()).append(" | ");
		} else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	private boolean shows(String text) {
		// Matches a substring of entries shaped like "TextView #id: text", so a needle such as
		// "#divisionName: Division 2" checks the view's id and its text together.
		return app.texts().stream().anyMatch(t -> t.contains(text));
	}

	private void assertShows(String text) {
		assertTrue(text + " not in " + app.texts(), shows(text));
	}

	private boolean requested(String method, String path) {
		// The path must match exactly, query included: a request to
		// "/api/leagueStandings?division_nr=2" does not count as "/api/leagueStandings".
		return app.server().requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path));
	}

	private String posted(String path) {
		// reduce keeps the last matching POST, and the result is null when none was sent, which
		// tests use with assertNull to prove nothing was posted.
		return app.server().requests().stream().filter(r -> r.method.equals("POST") && r.path.equals(path)).reduce((a, b) -> b)
				.map(r -> r.body).orElse(null);
	}

	/** Clicks a view of the current screen, found or not on the small screen, as its listener is joined. */
	private void click(String id, int n) {
		// performClick returns true only when the view has a click listener, so a view without one
		// fails with its id as the message.
		assertTrue(id, app.find(id, n).performClick());
		app.settle();
	}

	@Test
	public void standingsShowTheTableWithTheLastAndNextRoundAndMarkTheLogRead() {
		openLeague();
		// Opening the section and closing its log must POST exactly this body to
		// readNotifications.
		assertEquals("800", posted("/api/readNotifications"));
		assertTrue(requested("GET", "/api/leagueStandings"));
		assertEquals("STAND-IN LEAGUE", app.text("leagueName", 1));
		assertEquals("Westport Albion", app.text("teamName", 1));
		assertEquals("15", app.text("points", 1));
		String rows = rows("listView");
		assertTrue(rows, rows.contains("Round 7 | 14/12/26 | Harbour Town | 3 - 2 | (1 - 1) | Riverside Rangers"));
		assertTrue(rows, rows.contains("Round 8 | 21/12/36 | Anna United | Harbour Town"));
	}

	@Test
	public void otherDivisionNeedsAChoiceBeforeSelectThenOpensThatDivision() {
		openLeague();
		app.tap("other_division_btn", 1);
		assertTrue(requested("GET", "/api/league"));
		app.tap("selectBtn", 1);
		// Tapping select before any row is chosen must leave the picker open.
		assertNotNull("the picker stays until a division is chosen", app.find("cancelBtn", 1));
		ViewGroup list = (ViewGroup) app.find("list", 1);
		assertEquals(2, list.getChildCount());
		assertEquals("Division 2", ((TextView) list.getChildAt(1)).getText().toString());
		// Child 1 is the second division, so the next select must request division_nr=2.
		list.getChildAt(1).performClick();
		app.tap("selectBtn", 1);
		assertTrue(requested("GET", "/api/leagueStandings?division_nr=2"));
		assertShows("#divisionName: Division 2");
	}

	@Test
	public void preSeasonLeagueShowsItsTeamsAndInvitingAsksForFacebookFirst() throws Exception {
		// Served before opening, so the section's first load already sees a league with no table.
		reply("leagueStandings.json", PRE_SEASON);
		openLeague();
		assertNull(app.find("leagueName", 1));
		assertEquals(1, ((ViewGroup) app.find("teamsList", 1)).getChildCount());
		assertEquals(5, ((ViewGroup) ((ViewGroup) app.find("teamsList", 1)).getChildAt(0)).getChildCount());
		// The Facebook session was cleared in setUp, so inviting must show the connect popup and
		// post no invites.
		app.tap("inviteFriendsBtn", 1);
		assertNotNull("Facebook connect popup", app.find("loginBtn", 1));
		assertNull(posted("/api/fbSendInvites"));
	}

	@Test
	public void feedShowsPlayersInAndOutAndJobChangesOnly() {
		openLeague();
		app.scroll("viewpager", 2);
		assertTrue(requested("GET", "/api/leagueLog"));
		assertShows("#head: 410");
		assertShows("#head: FREE TRANSFER");
		assertShows("#head: Lisa Holm is the new manager of Hillcrest Rovers.");
		// Entries of other kinds in the log, such as a training camp, must not appear in the feed.
		assertFalse(shows("Training camp"));
	}

	@Test
	public void fixturesAreListedByRoundAndScoringChangesType() {
		openLeague();
		// The third "text" view is the third tab, so the pager's 0-based current item becomes 2.
		app.tap("text", 3);
		assertEquals(2, ((android.support.v4.view.ViewPager) app.find("viewpager", 1)).getCurrentItem());
		assertTrue(requested("GET", "/api/fixture"));
		assertEquals("Round 1", app.text("name", 1));
		app.scroll("viewpager", 4);
		assertTrue(requested("GET", "/api/leaguePlayerStats?type=1"));
		// Each scoring button reloads the stats with its own type value. The default is 1, assist
		// gives 2 and points gives 4.
		click("scoring_assist_btn", 1);
		assertTrue(requested("GET", "/api/leaguePlayerStats?type=2"));
		click("scoring_points_btn", 1);
		assertTrue(requested("GET", "/api/leaguePlayerStats?type=4"));
		assertEquals("POINTS", app.text("score_head", 1));
	}

	@Test
	public void adminApprovesANameAndDeclinesATransferAfterConfirming() {
		openAdmin();
		assertEquals("810", posted("/api/readNotifications"));
		assertEquals("16", app.text("no_of_teams", 1));
		// Answering no in the confirmation must send nothing; only yes posts the answer.
		app.tap("accept_btn", 1);
		app.tap("noBtn", 1);
		assertNull(posted("/api/answerTeamNameChange"));
		app.tap("accept_btn", 1);
		app.tap("yesBtn", 1);
		assertTrue(posted("/api/answerTeamNameChange").contains("\"newTeamName\":\"Northgate Wolves\",\"logoBaseUrl\":"));
		assertTrue(posted("/api/answerTeamNameChange").endsWith("\"accepted\":true}"));
		assertEquals("Approve the name Marsh Lane Athletic?", app.text("teamNameTo", 1));
		// The second decline button belongs to the direct transfer row, not the name request.
		click("decline_btn", 2);
		app.tap("yesBtn", 1);
		assertTrue(posted("/api/answerDirectOffer").startsWith("{\"offerId\":8801,"));
		assertTrue(posted("/api/answerDirectOffer").endsWith("\"accepted\":false}"));
		assertEquals("Direct transfer is now declined", status());
		assertEquals("Axel Wik", app.text("playerName", 1));
	}

	@Test
	public void adminSeesTheServersRefusalAndTheNextAcceptStaysAnAccept() throws Exception {
		reply("answerTeamNameChange.post.json", "{\"success\":false,\"errorMessage\":\"That name is taken\"}");
		openAdmin();
		// The served POST answer reports failure, so this decline is refused and the same name
		// request must stay on screen.
		app.tap("decline_btn", 1);
		app.tap("yesBtn", 1);
		assertTrue(posted("/api/answerTeamNameChange").endsWith("\"accepted\":false}"));
		assertShows("That name is taken");
		assertEquals("Approve the name Northgate Wolves?", app.text("teamNameTo", 1));
		// the refused decline is not taken for the next answer
		app.tap("okBtn", 1);
		// After the error popup is closed, the third accept button belongs to the direct transfer.
		click("accept_btn", 3);
		app.tap("yesBtn", 1);
		assertTrue(posted("/api/answerDirectOffer").endsWith("\"accepted\":true}"));
		assertEquals("Direct transfer is now accepted", status());
		assertEquals("Approve the name Northgate Wolves?", app.text("teamNameTo", 1));
	}

	@Test
	public void startingTheSeasonPostsTheSettingsAndLoadsTheMenuAgain() {
		openAdmin();
		// The first tap loads the season settings with a GET; the second, at 248, asks for
		// confirmation.
		app.tap("start_btn", 1);
		assertTrue(requested("GET", "/api/startSeason"));
		assertEquals("8", app.text("max_teams_series", 1));
		app.tap("start_btn", 1);
		assertTrue(app.text("message", 1).contains("Divisions: 2"));
		// Requests are cleared here so the teamMenuItems check proves the menu was reloaded after
		// the yes, not from the earlier opening.
		app.server().clearRequests();
		app.tap("yesBtn", 1);
		assertTrue(posted("/api/startSeason").contains("\"numberOfDivisions\":2,"));
		assertTrue(requested("GET", "/api/teamMenuItems"));
		// The current fragment's first child fragment must be the menu again.
		assertTrue(((MainActivity) app.current()).getCurrentFragment().getChildFragmentManager().getFragments().get(0) instanceof MenuFragment);
	}

	/** The settings of a league with this many teams in one division. */
	private void seasonOf(int teams) throws Exception {
		seasonOf(teams, "2026-12-20T19:00:00+0100");
	}

	/** The settings of a league with this many teams in one division, starting then. */
	private void seasonOf(int teams, String start) throws Exception {
		// One division whose team count comes from the argument. The start time is both the only
		// possible match time and the season start.
		reply("startSeason.json", "{\"name\":\"Stand-in League\",\"season\":4,\"numberOfActiveTeams\":" + teams + ",\"numberOfDivisions\":1,"
				+ "\"system\":1,\"breakSystemDivison\":0,\"gamesPerWeek\":1,\"gamesPerWeekEntries\":[1,2],\"regulationCount\":1,"
				+ "\"possibleMatchTimes\":[\"" + start + "\"],\"seasonStart\":\"" + start + "\"}");
		openAdmin();
		app.tap("start_btn", 1);
	}

	/** The section's status line, shown for a moment (slide-ups inside the section have their own). */
	private String status() {
		ViewGroup section = (ViewGroup) ((MainActivity) app.current()).getCurrentFragment().getView();
		for (int i = 0; i < section.getChildCount(); i++) {
			// Only direct children of the section's root are searched, so a status frame nested
			// inside a slide-up is not found; null when there is none.
			if (section.getChildAt(i).getId() == R.id.status_info_frame) {
				return ((TextView) section.getChildAt(i).findViewById(R.id.statusText)).getText().toString().trim();
			}
		}
		return null;
	}

	private Spinner setting(int n) {
		// n counts settings rows from 0; row 3 holds the division count.
		return (Spinner) ((ViewGroup) app.find("settings_list", 1)).getChildAt(n).findViewById(R.id.spinner);
	}

	@Test
	public void moreThan32TeamsADivisionRaisesTheDivisionCount() throws Exception {
		seasonOf(40);
		// Forty teams cannot fit in one division, so the count goes up to 2 and each division
		// holds 40 / 2 = 20.
		assertEquals("20", app.text("max_teams_series", 1));
		assertEquals("2", setting(3).getSelectedItem());
	}

	@Test
	public void startingTheSeasonPostsTheStoredStartDate() throws Exception {
		// three days ahead, among the eleven days from tomorrow that the screen offers
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 3);
		day.set(Calendar.HOUR_OF_DAY, 19);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		// Same form as the default start, with "Z" giving an offset such as +0100.
		String start = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(day.getTime());
		seasonOf(12, start);
		app.tap("start_btn", 1);
		app.tap("yesBtn", 1);
		String body = posted("/api/startSeason");
		// The posted start must be the stored one chosen here, not a default.
		assertTrue(body, body.contains("\"seasonStart\":\"" + start + "\""));
	}

	@Test
	public void invitingFromTheAdminSendsTheFriendsPickedInFacebooksDialog() throws Exception {
		reply("leagueAdmin/page_index=0.json", "{\"canStartNewSeason\":false,\"leagueId\":11,\"name\":\"Stand-in League\",\"numberOfActiveTeams\":4}");
		openAdmin();
		assertEquals("2", app.text("teams_needed", 1));
		// With canStartNewSeason false, the start button leads to inviting; without a Facebook
		// session, fbBtn posts nothing.
		app.tap("start_btn", 1);
		app.tap("fbBtn", 1);
		assertNull(posted("/api/fbSendInvites"));
		app.tap("loginBtn", 1);
		app.tap("fbBtn", 1);
		// After logging in, the friends picked in the dialog are posted as fbId entries under the
		// league id.
		assertEquals("{\"leagueId\":11,\"friends\":[{\"fbId\":\"100000000000002\"},{\"fbId\":\"100000000000003\"}]}", posted("/api/fbSendInvites"));
		assertEquals("Invites are now sent", status());
	}

	@Test
	public void cupShowsTheRoundsGamesOrItsEmptyText() throws Exception {
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
		app.tap("cup_btn", 1);
		assertEquals("900", posted("/api/readNotifications"));
		String rows = rows("listView");
		assertTrue(rows, rows.contains("Quarter-finals | 10/12/26 | Anna United | 2 - 1 | (1 - 0) | Stonebridge FC"));
		assertTrue(rows, rows.contains("Semi-finals | 24/12/36 | Anna United | Westport Albion"));
		// An empty object as the cup answer must lead, on reopening, to the screen's empty text.
		reply("cup.json", "{}");
		app.tap("launch", 1);
		app.tap("cup_btn", 1);
		assertNotNull(app.find("no_cup_at_the_moment", 1));
	}
}
