package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;
import com.mivitia.utils.PrefUtils;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Comparing with an opponent, the team and league statistics and the team of the round, from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class CompareTest {

	private AppDriver app;
	private Path overlay;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		overlay = Files.createTempDirectory("standin-overlay");
		// the standings with the rounds whose games these screens open
		Files.createDirectories(overlay.resolve("api"));
		Files.copy(getClass().getResourceAsStream("/standin/api/leagueStandings.json"), overlay.resolve("api/leagueStandings.json"));
		app.server().setOverlay(overlay);
		MainActivity.setmUser(null);
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
	}

	@After
	public void tearDown() {
		app.server().setOverlay(null);
	}

	private String text(String id, int n) {
		TextView view = (TextView) app.find(id, n);
		assertNotNull("no shown #" + id + " (" + n + ") in " + app.texts(), view);
		return view.getText().toString().trim();
	}

	private long count(String line) {
		return app.texts().stream().filter(t -> t.trim().equals(line)).count();
	}

	private boolean sent(String method, String path, String body) {
		return app.server().requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path) && (body == null || r.body.equals(body)));
	}

	/** Shows page N (from 0) of the topmost shown pager, as a swipe would. */
	private void page(int page) {
		int n = 1;
		while (app.find("viewpager", n + 1) != null) {
			n++;
		}
		((ViewPager) app.find("viewpager", n)).setCurrentItem(page, false);
		app.settle();
	}

	/** League standings, then a tap on the second team (Harbour Town) opens the comparison. */
	private void compareWithHarbourTown() {
		app.tap("league_btn", 1);
		app.tap("close_btn", 1);
		app.tap("entryRow", 2);
	}

	private void lastFive() {
		compareWithHarbourTown();
		page(2);
	}

	private void reply(String file, String json) throws Exception {
		Files.createDirectories(overlay.resolve("api"));
		Files.write(overlay.resolve("api").resolve(file), json.getBytes(StandardCharsets.UTF_8));
		app.server().setOverlay(overlay);
	}

	@Test
	public void comparisonShowsBothTeamsPastMeetingsAndTheOpponentsSquad() {
		compareWithHarbourTown();
		assertTrue(sent("GET", "/api/compareTeams?team_id=102", null));
		assertEquals("ANNA UNITED", text("team1_name", 1));
		assertEquals("HARBOUR TOWN", text("team2_name", 1));
		assertEquals("49%", text("team2_ball_possesion", 1));
		assertEquals(3, count("TextView #matchScore: 2 - 1") + count("TextView #matchScore: 1 - 1") + count("TextView #matchScore: 0 - 2"));

		page(1);
		assertTrue(sent("GET", "/api/teamSquad?team_id=102", null));
		assertEquals("LIAM FOSTER", text("name", 1));
		app.tap("player", 1);
		assertTrue(sent("GET", "/api/playerProfile?player_id=10201", null));
		assertEquals("Liam", text("firstname", 1));
	}

	@Test
	public void lastFiveBuysTheTacticsReportAndShowsIt() {
		lastFive();
		assertTrue(sent("GET", "/api/lastFive?team_id=102", null));
		assertEquals("Harbour Town", text("home_team", 1));
		assertEquals(1, count("TextView #style_of_play: Cautious"));
		app.tap("buy_btn", 1);
		app.tap("yesBtn", 1);
		assertTrue(sent("POST", "/api/buyTacticsReport", "80017"));
		assertEquals(2, count("TextView #style_of_play: Cautious"));
	}

	@Test
	public void refusedPurchaseShowsTheServersMessageAndCanBeTriedAgain() throws Exception {
		reply("buyTacticsReport.post.json", "{\"success\":false,\"errorMessage\":\"Not enough X-coins to buy the report\"}");
		lastFive();
		app.tap("buy_btn", 1);
		app.tap("yesBtn", 1);
		assertEquals("Not enough X-coins to buy the report", text("errorMsg", 1));
		assertEquals(1, count("TextView #style_of_play: Cautious"));
		app.tap("okBtn", 1);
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
		page(2);
		assertTrue(sent("GET", "/api/myLastFive", null));
		assertEquals("Hillcrest Rovers", text("home_team", 5));
	}

	@Test
	public void opponentsPlayerIsEvaluatedThenGetsADirectOffer() {
		app.tap("league_btn", 1);
		app.tap("close_btn", 1);
		app.tap("miviTiaBtn", 1);
		app.tap("name", 1);
		assertEquals("Barker", text("lastname", 1));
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
		assertEquals("Anna Berg", text("manager_name", 1));
		assertEquals("M.BARKER", text("name", 1));
		assertEquals(11, app.texts().stream().filter(t -> t.startsWith("TextView #teamName: ")).count());
	}

	@Test
	public void teamStatisticsShowGamesFormationsAndGoals() {
		app.tap("stats_btn", 1);
		assertTrue(sent("GET", "/api/teamStats", null));
		assertEquals("1.80", text("goalsForMatch", 1));
		assertEquals("4-4-2", text("formation", 1));
		assertEquals("HEADER", text("type", 1));
	}

	@Test
	public void leagueStatisticsChangeByTypeAndByDivision() {
		app.tap("stats_btn", 1);
		page(1);
		assertTrue(sent("GET", "/api/leagueStats?type=1", null));
		app.scroll("typeScroll", 4);
		app.tap("squad_value", 1);
		assertTrue(sent("GET", "/api/leagueStats?type=5", null));
		assertEquals("VALUE", text("valueHead", 1));
		app.scroll("scrollView", 4);
		app.tap("other_division_btn", 1);
		assertTrue(sent("GET", "/api/league", null));
		app.find("selectBtn", 1).performClick();
		app.settle();
		assertFalse(sent("GET", "/api/leagueStats?division_nr=2&type=1", null));
		((ViewGroup) app.find("list", 1)).getChildAt(1).performClick();
		app.tap("selectBtn", 1);
		assertTrue(sent("GET", "/api/leagueStats?division_nr=2&type=1", null));
	}
}
