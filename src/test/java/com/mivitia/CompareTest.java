/*
 * Walks team 101's main menu into the league comparison, the opponent's last five with the tactics
 * report purchase, the team of the round and the team and league statistics. After each tap it
 * asserts on the shown texts and on the requests the server recorded. setUp copies the league
 * standings answer into the driver's overlay directory and points the server at it before opening
 * the menu, and tearDown clears the overlay again. count() and sent() are the two lookups the
 * tests assert on, and reply() adds more overlay answers.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import com.mivitia.utils.PrefUtils;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Comparing with an opponent, the team and league statistics and the team of the round, from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class CompareTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// the standings with the rounds whose games these screens open
		Files.createDirectories(app.overlay().resolve("api"));
		Files.copy(getClass().getResourceAsStream("/standin/api/leagueStandings.json"), app.overlay().resolve("api/leagueStandings.json"));
		// Set before the activity opens, so the first standings request is answered from the
		// overlay.
		app.server().setOverlay(app.overlay());
		MainActivity.setmUser(null);
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
	}

	@After
	public void tearDown() {
		app.server().setOverlay(null);
	}

	private long count(String line) {
		// Compares whole trimmed lines, so "TextView #matchScore: 2 - 1" counts only the rows with
		// that exact score.
		return app.texts().stream().filter(t -> t.trim().equals(line)).count();
	}

	private boolean sent(String method, String path, String body) {
		// A null body matches any body, so GET requests are checked by method and path alone.
		return app.server().requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path) && (body == null || r.body.equals(body)));
	}

	/** League standings, then a tap on the second team (Harbour Town) opens the comparison. */
	private void compareWithHarbourTown() {
		app.tap("league_btn", 1);
		app.tap("close_btn", 1);
		app.tap("entryRow", 2);
	}

	private void lastFive() {
		compareWithHarbourTown();
		app.page(2);
	}

	private void reply(String file, String json) {
		app.reply("api/" + file, json);
	}

	@Test
	public void comparisonShowsBothTeamsPastMeetingsAndTheOpponentsSquad() {
		compareWithHarbourTown();
		assertTrue(sent("GET", "/api/compareTeams?team_id=102", null));
		assertEquals("ANNA UNITED", app.text("team1_name", 1));
		assertEquals("HARBOUR TOWN", app.text("team2_name", 1));
		assertEquals("49%", app.text("team2_ball_possesion", 1));
		// Each of the three past meeting scores is expected once, so the sum is 3.
		assertEquals(3, count("TextView #matchScore: 2 - 1") + count("TextView #matchScore: 1 - 1") + count("TextView #matchScore: 0 - 2"));

		app.page(1);
		assertTrue(sent("GET", "/api/teamSquad?team_id=102", null));
		assertEquals("LIAM FOSTER", app.text("name", 1));
		// Taps the first squad row, which asks for that player's profile.
		app.tap("player", 1);
		assertTrue(sent("GET", "/api/playerProfile?player_id=10201", null));
		assertEquals("Liam", app.text("firstname", 1));
	}

	@Test
	public void lastFiveBuysTheTacticsReportAndShowsIt() {
		lastFive();
		assertTrue(sent("GET", "/api/lastFive?team_id=102", null));
		assertEquals("Harbour Town", app.text("home_team", 1));
		assertEquals(1, count("TextView #style_of_play: Cautious"));
		app.tap("buy_btn", 1);
		app.tap("yesBtn", 1);
		assertTrue(sent("POST", "/api/buyTacticsReport", "80017"));
		// The count rising from 1 to 2 shows that the bought report is now on screen.
		assertEquals(2, count("TextView #style_of_play: Cautious"));
	}

	@Test
	public void refusedPurchaseShowsTheServersMessageAndCanBeTriedAgain() throws Exception {
		// The refusal is set before the screen opens, so the first purchase gets it.
		reply("buyTacticsReport.post.json", "{\"success\":false,\"errorMessage\":\"Not enough X-coins to buy the report\"}");
		lastFive();
		app.tap("buy_btn", 1);
		app.tap("yesBtn", 1);
		assertEquals("Not enough X-coins to buy the report", app.text("errorMsg", 1));
		// A refused purchase leaves only the one style label.
		assertEquals(1, count("TextView #style_of_play: Cautious"));
		app.tap("okBtn", 1);
		// Clearing the log makes the next assertion see only the retry.
		app.server().clearRequests();
		app.tap("buy_btn", 1);
		app.tap("yesBtn", 1);
		assertTrue(sent("POST", "/api/buyTacticsReport", "80017"));
	}

	@Test
	public void ownTeamsLastFiveComesFromMyLastFive() {
		app.tap("league_btn", 1);
		app.tap("close_btn", 1);
		app.tap("entryRow", 1);
		app.page(2);
		assertTrue(sent("GET", "/api/myLastFive", null));
		// Reads the third home team row of the own team's last five.
		assertEquals("Hillcrest Rovers", app.text("home_team", 3));
	}

	@Test
	public void opponentsPlayerIsEvaluatedThenGetsADirectOffer() {
		app.tap("league_btn", 1);
		app.tap("close_btn", 1);
		app.tap("miviTiaBtn", 1);
		app.tap("name", 1);
		assertEquals("Barker", app.text("lastname", 1));
		app.tap("textPopup_btn", 1);
		app.find("yesBtn", 1).performClick();
		app.settle();
		assertTrue(sent("POST", "/api/evaluatePlayer", "10210"));
		app.tap("seekBarPopup_btn", 1);
		app.tap("yesBtn", 1);
		assertTrue(sent("POST", "/api/placeDirectOffer", "{\"playerId\":10210,\"amount\":250000}"));
	}

	@Test
	public void teamOfTheRoundShowsItsManagerAndPlayersByLine() {
		app.tap("league_btn", 1);
		app.tap("close_btn", 1);
		app.tap("miviTiaBtn", 1);
		assertTrue(sent("GET", "/api/miviTia", null));
		assertEquals("Anna Berg", app.text("manager_name", 1));
		assertEquals("M.BARKER", app.text("name", 1));
		// Eleven rows carry a team name.
		assertEquals(11, app.texts().stream().filter(t -> t.startsWith("TextView #teamName: ")).count());
	}

	@Test
	public void teamStatisticsShowGamesFormationsAndGoals() {
		app.tap("stats_btn", 1);
		assertTrue(sent("GET", "/api/teamStats", null));
		assertEquals("1.80", app.text("goalsForMatch", 1));
		assertEquals("4-4-2", app.text("formation", 1));
		assertEquals("HEADER", app.text("type", 1));
	}

	@Test
	public void leagueStatisticsChangeByTypeAndByDivision() {
		app.tap("stats_btn", 1);
		app.page(1);
		assertTrue(sent("GET", "/api/leagueStats?type=1", null));
		// Scrolls the type row to item 4, so the squad value button can be tapped.
		app.scroll("typeScroll", 4);
		app.tap("squad_value", 1);
		assertTrue(sent("GET", "/api/leagueStats?type=5", null));
		assertEquals("VALUE", app.text("valueHead", 1));
		app.scroll("scrollView", 4);
		app.tap("other_division_btn", 1);
		assertTrue(sent("GET", "/api/league", null));
		// A select with no division chosen must send no request; only after the list's second row
		// is clicked does select ask for division 2.
		app.find("selectBtn", 1).performClick();
		app.settle();
		assertFalse(sent("GET", "/api/leagueStats?division_nr=2&type=1", null));
		((ViewGroup) app.find("list", 1)).getChildAt(1).performClick();
		app.tap("selectBtn", 1);
		assertTrue(sent("GET", "/api/leagueStats?division_nr=2&type=1", null));
	}
}
