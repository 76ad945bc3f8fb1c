/*
 * Plays recorded matches through the app's replay, line-up and report screens and checks the
 * scores, names and requests. The main looper and frame drawing are stepped by hand so that timed
 * animations move on. setUp copies the league standings resource into the driver's overlay and
 * points the server at it, so every game opens from that round. Replies given in a test go into
 * the same overlay. tearDown detaches it, and BaseFragment's static new-game flag is reset so its
 * value never carries over from an earlier test.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import com.mivitia.fragments.BaseFragment;
import com.mivitia.fragments.GameFragment;
import com.mivitia.utils.PrefUtils;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/** Watching a played match, its line-ups and written report, own recent games and the new-match alert. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// the standings with the rounds whose games these screens open
		Files.createDirectories(app.overlay().resolve("api"));
		// Files.copy throws FileAlreadyExistsException if the target exists, so this needs an
		// overlay with no standings file yet.
		Files.copy(getClass().getResourceAsStream("/standin/api/leagueStandings.json"), app.overlay().resolve("api/leagueStandings.json"));
		app.server().setOverlay(app.overlay());
		MainActivity.setmUser(null);
		BaseFragment.mBlockNewGamePlayed = false;
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
	}

	@After
	public void tearDown() {
		app.server().setOverlay(null);
	}

	private void openMenu() {
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
	}

	/** The league's last round holds games 80014 (no tactics report) and 80017. */
	private void openGame(int gameId) {
		openMenu();
		app.tap("league_btn", 1);
		app.tap("close_btn", 1);
		app.scroll("listView", 11);
		int n = 1;
		// Steps through the see-match buttons until one's tag equals the game id as an Integer. If
		// none matches, find returns null and getTag throws.
		while (!Integer.valueOf(gameId).equals(app.find("see_match_btn", n).getTag())) {
			n++;
		}
		app.tap("see_match_btn", n);
	}

	private long sent(String method, String path, String body) {
		// A null body matches any body; the result is a count, so tests can check that a request
		// was made exactly once.
		return app.server().requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path) && (body == null || r.body.equals(body))).count();
	}

	/** Lets the replay run until a view with that id shows (or the time is up), drawing frames as a screen does. */
	private void playUntil(String id, int seconds) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		// At most seconds * 10 steps of 100 ms, ending early once the view exists: 10 seconds
		// gives up to 100 steps.
		for (int i = 0; i < seconds * 10 && app.find(id, 1) == null; i++) {
			// Moves the main looper's clock on by 100 ms and runs the messages that fall due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			for (View root : app.roots()) {
				// a frame's drawing time, which animations with a start offset count from
				ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
				root.draw(canvas);
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				// Restores the interrupt flag that the catch cleared.
				Thread.currentThread().interrupt();
			}
		}
		app.settle();
	}

	/** Play, the videos run, both line-ups, then kick-off. */
	private void kickOff() {
		app.tap("play_btn", 1);
		// Both line-ups follow the videos, home first, and each waits for nextBtn.
		playUntil("nextBtn", 10);
		assertEquals("M.BARKER", app.text("name", 1));
		app.tap("nextBtn", 1);
		assertEquals("O.BELL", app.text("name", 1));
		app.tap("nextBtn", 1);
		playUntil("clock", 10);
	}

	@Test
	public void playedMatchRunsMinuteByMinuteWithItsGoals() {
		openGame(80017);
		// Opening a game must load its full data exactly once.
		assertEquals(1, sent("GET", "/api/gameFull?game_id=80017", null));
		assertEquals("Harbour Town", app.text("homeTeamName", 1));
		kickOff();
		playUntil("goal_container_lastname", 30);
		assertEquals("Barker", app.text("goal_container_lastname", 1));
		assertEquals("8'", app.text("goal_container_time", 1));
		assertTrue(app.texts().contains("TextView #score: 1 - 0"));
	}

	@Test
	public void replayStopsAtHalfTimeAndEndsWithItsSummary() {
		openGame(80017);
		kickOff();
		playUntil("next_period_btn", 90);
		assertEquals("2", app.text("period_container_home_goal", 1));
		assertEquals("0", app.text("period_container_away_goal", 1));
		assertEquals("54%", app.text("period_container_home_posession", 1));
		app.tap("next_period_btn", 1);
		playUntil("end_container_home_goal", 90);
		assertEquals("2", app.text("end_container_home_goal", 1));
		assertEquals("1", app.text("end_container_away_goal", 1));
		assertEquals("9", app.text("end_container_home_chance", 1));
		assertEquals("46%", app.text("end_container_away_posession", 1));
		assertEquals("MAX BARKER", app.text("end_container_home_man_of_the_match", 1));
		assertEquals("OWEN BELL", app.text("end_container_away_man_of_the_match", 1));
		assertTrue(app.texts().contains("TextView #score: 2 - 1"));
	}

	@Test
	public void pauseStopsTheReplayAndMuteStopsTheSound() throws Exception {
		openGame(80017);
		kickOff();
		playUntil("event_container_text", 20);
		app.tap("mute_btn", 1);
		Field sound = GameFragment.class.getDeclaredField("mBackgroundSound");
		sound.setAccessible(true);
		// The field is static, hence get(null); mute must leave the background sound not playing.
		assertFalse(((MediaPlayer) sound.get(null)).isPlaying());
		app.tap("pause_btn", 1);
		String shown = app.texts().toString();
		// While paused, 20 seconds of play must leave every text as it was and show no goal.
		playUntil("goal_container_lastname", 20);
		assertNull(app.find("goal_container_lastname", 1));
		assertEquals(shown, app.texts().toString());
		app.tap("pause_btn", 1);
		playUntil("goal_container_lastname", 20);
		assertEquals("Barker", app.text("goal_container_lastname", 1));
	}

	@Test
	public void missingTacticsReportIsBoughtAfterARefusal() throws Exception {
		app.reply("api/buyTacticsReport.post.json", "{\"success\":false,\"errorMessage\":\"Not enough X-coins to buy the report\"}");
		openGame(80014);
		assertEquals("Northgate Wanderers", app.text("homeTeamName", 1));
		app.find("tactics_btn", 1).performClick();
		app.settle();
		app.tap("yesBtn", 1);
		// The POST body is the game id.
		assertEquals(1, sent("POST", "/api/buyTacticsReport", "80014"));
		assertEquals("Not enough X-coins to buy the report", app.text("errorMsg", 1));
		app.tap("okBtn", 1);
		assertNull(app.find("home_formation", 1));
		// Dropping the overlay lets the server give its own successful answer to the second
		// purchase.
		app.server().setOverlay(null);
		app.find("tactics_btn", 1).performClick();
		app.settle();
		app.tap("yesBtn", 1);
		assertEquals(2, sent("POST", "/api/buyTacticsReport", "80014"));
		assertEquals("4-3-3", app.text("home_formation", 1));
	}

	@Test
	public void lineupsShowHomeThenAwayAndAPlayerOpensHisProfile() {
		openGame(80017);
		app.page(1);
		assertEquals(1, sent("GET", "/api/gameLineups?game_id=80017", null));
		assertTrue(app.texts().toString(), app.texts().contains("TextView #name: Liam Foster "));
		app.tap("awayTeamShield", 1);
		assertTrue(app.texts().toString(), app.texts().contains("TextView #name: Gary Holt "));
		app.tap("homeTeamShield", 1);
		app.find("player_real", 1).performClick();
		app.settle();
		assertEquals(1, sent("GET", "/api/playerProfile?player_id=10201", null));
		assertEquals("Liam", app.text("firstname", 1));
	}

	@Test
	public void writtenReportShowsHighlightsAndTactics() {
		openGame(80017);
		app.tap("text", 7); // the game's third tab, after the league's four
		assertEquals(2, ((android.support.v4.view.ViewPager) app.find("viewpager", 1)).getCurrentItem());
		// Two loads in all: one when the game opens and one for the report tab.
		assertEquals(2, sent("GET", "/api/gameFull?game_id=80017", null));
		assertTrue(app.texts().toString(), app.texts().contains("TextView #head: GOAL! 1-0 "));
		assertTrue(app.texts().contains("TextView #body: Max Barker  (Harry Wells) "));
		assertTrue(app.texts().contains("TextView #body: Got a red card "));
		assertEquals("4-3-3", app.text("home_formation", 1));
		assertEquals("3-5-2", app.text("away_formation", 1));
		app.page(0);
		assertEquals("Harbour Town", app.text("homeTeamName", 1));
	}

	@Test
	public void missedPenaltyLeavesTheLaterGoalsScore() throws Exception {
		// the home side's 23rd-minute goal is a missed penalty (goal type 0) here
		Path report = Paths.get(System.getProperty("standin.data.dir"), "api", "gameFull", "game_id=80017.json");
		// String.replace swaps every occurrence of that exact text, spacing included, in the
		// recorded report.
		app.reply("api/gameFull/game_id=80017.json", new String(Files.readAllBytes(report), StandardCharsets.UTF_8).replace("\"goalType\": 2,", "\"goalType\": 0,"));
		openGame(80017);
		app.tap("text", 7);
		assertTrue(app.texts().toString(), app.texts().contains("TextView #head: PENALTY MISS "));
		assertTrue(app.texts().toString(), app.texts().contains("TextView #head: GOAL! 1-1 "));
	}

	@Test
	public void ownRecentGamesOpenTheirReplayOrLineup() {
		openMenu();
		app.tap("squad_btn", 1);
		app.tap("close_btn", 1);
		// the next match's own-team badge
		app.tap("homeTeamBadge", 1);
		assertEquals(1, sent("GET", "/api/myLastGames", null));
		assertEquals("Northgate Wanderers", app.text("home_team", 1));
		app.tap("view_btn", 1);
		assertEquals(1, sent("GET", "/api/gameLineups?game_id=91071", null));
		assertTrue(app.texts().toString(), app.texts().contains("TextView #name: Ivo Kral "));
		app.back();
		// The second score opens the second recent game.
		app.tap("result_score", 2);
		assertEquals(1, sent("GET", "/api/gameFull?game_id=91062", null));
		assertEquals("Millbrook City", app.text("awayTeamName", 1));
	}

	@Test
	public void newMatchAlertListsTheNewMatchesAndOpensOne() throws Exception {
		// The headers file makes the teamMenuItems answer carry a New-Game header.
		app.reply("api/teamMenuItems.headers", "New-Game: 1\n");
		Files.copy(Paths.get(System.getProperty("standin.data.dir"), "api", "teamMenuItems.json"), app.overlay().resolve("api/teamMenuItems.json"));
		Files.copy(getClass().getResourceAsStream("/standin/api/newGames.json"), app.overlay().resolve("api/newGames.json"));
		// the alert's heading swings without end; frames come only as the test lets time pass
		ShadowChoreographer.setPaused(true);
		openMenu();
		playUntil("league", 20);
		assertEquals(1, sent("GET", "/api/newGames", null));
		assertEquals(2, app.texts().stream().filter(t -> t.startsWith("TextView #league: Stand-in League")).count());
		app.find("play_btn", 2).performClick();
		// "none" never appears, so each call runs a full second. The loop ends once both the
		// game's load and the readNotifications POST have been seen, or after 20 seconds.
		for (int i = 0; i < 20 && (sent("GET", "/api/gameFull?game_id=80011", null) == 0 || sent("POST", "/api/readNotifications", "600") == 0); i++) {
			playUntil("none", 1);
		}
		assertEquals(1, sent("GET", "/api/gameFull?game_id=80011", null));
		assertEquals(1, sent("POST", "/api/readNotifications", "600"));
	}
}
