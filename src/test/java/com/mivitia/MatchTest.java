package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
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
		while (!Integer.valueOf(gameId).equals(app.find("see_match_btn", n).getTag())) {
			n++;
		}
		app.tap("see_match_btn", n);
	}

	private String text(String id) {
		TextView view = (TextView) app.find(id, 1);
		assertNotNull("no shown #" + id + " in " + app.texts(), view);
		return view.getText().toString().trim();
	}

	private long sent(String method, String path, String body) {
		return app.server().requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path) && (body == null || r.body.equals(body))).count();
	}

	private void reply(String file, String content) throws Exception {
		Path to = overlay.resolve(file);
		Files.createDirectories(to.getParent());
		Files.write(to, content.getBytes(StandardCharsets.UTF_8));
		app.server().setOverlay(overlay);
	}

	/** Lets the replay run until a view with that id shows (or the time is up), drawing frames as a screen does. */
	private void playUntil(String id, int seconds) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < seconds * 10 && app.find(id, 1) == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			for (View root : app.roots()) {
				// a frame's drawing time, which animations with a start offset count from
				ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
				root.draw(canvas);
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		app.settle();
	}

	/** Shows page N (from 0) of the topmost pager, as a swipe would. */
	private void page(int page) {
		int n = 1;
		while (app.find("viewpager", n + 1) != null) {
			n++;
		}
		((ViewPager) app.find("viewpager", n)).setCurrentItem(page, false);
		app.settle();
	}

	/** Play, the videos run, both line-ups, then kick-off. */
	private void kickOff() {
		app.tap("play_btn", 1);
		playUntil("nextBtn", 10);
		assertEquals("M.BARKER", text("name"));
		app.tap("nextBtn", 1);
		assertEquals("O.BELL", text("name"));
		app.tap("nextBtn", 1);
		playUntil("clock", 10);
	}

	@Test
	public void playedMatchRunsMinuteByMinuteWithItsGoals() {
		openGame(80017);
		assertEquals(1, sent("GET", "/api/gameFull?game_id=80017", null));
		assertEquals("Harbour Town", text("homeTeamName"));
		kickOff();
		playUntil("goal_container_lastname", 30);
		assertEquals("Barker", text("goal_container_lastname"));
		assertEquals("8'", text("goal_container_time"));
		assertTrue(app.texts().contains("TextView #score: 1 - 0"));
	}

	@Test
	public void replayStopsAtHalfTimeAndEndsWithItsSummary() {
		openGame(80017);
		kickOff();
		playUntil("next_period_btn", 90);
		assertEquals("2", text("period_container_home_goal"));
		assertEquals("0", text("period_container_away_goal"));
		assertEquals("54%", text("period_container_home_posession"));
		app.tap("next_period_btn", 1);
		playUntil("end_container_home_goal", 90);
		assertEquals("2", text("end_container_home_goal"));
		assertEquals("1", text("end_container_away_goal"));
		assertEquals("9", text("end_container_home_chance"));
		assertEquals("46%", text("end_container_away_posession"));
		assertEquals("MAX BARKER", text("end_container_home_man_of_the_match"));
		assertEquals("OWEN BELL", text("end_container_away_man_of_the_match"));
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
		assertFalse(((MediaPlayer) sound.get(null)).isPlaying());
		app.tap("pause_btn", 1);
		String shown = app.texts().toString();
		playUntil("goal_container_lastname", 20);
		assertNull(app.find("goal_container_lastname", 1));
		assertEquals(shown, app.texts().toString());
		app.tap("pause_btn", 1);
		playUntil("goal_container_lastname", 20);
		assertEquals("Barker", text("goal_container_lastname"));
	}

	@Test
	public void missingTacticsReportIsBoughtAfterARefusal() throws Exception {
		reply("api/buyTacticsReport.post.json", "{\"success\":false,\"errorMessage\":\"Not enough X-coins to buy the report\"}");
		openGame(80014);
		assertEquals("Northgate Wanderers", text("homeTeamName"));
		app.find("tactics_btn", 1).performClick();
		app.settle();
		app.tap("yesBtn", 1);
		assertEquals(1, sent("POST", "/api/buyTacticsReport", "80014"));
		assertEquals("Not enough X-coins to buy the report", text("errorMsg"));
		app.tap("okBtn", 1);
		assertNull(app.find("home_formation", 1));
		app.server().setOverlay(null);
		app.find("tactics_btn", 1).performClick();
		app.settle();
		app.tap("yesBtn", 1);
		assertEquals(2, sent("POST", "/api/buyTacticsReport", "80014"));
		assertEquals("4-3-3", text("home_formation"));
	}

	@Test
	public void lineupsShowHomeThenAwayAndAPlayerOpensHisProfile() {
		openGame(80017);
		page(1);
		assertEquals(1, sent("GET", "/api/gameLineups?game_id=80017", null));
		assertTrue(app.texts().toString(), app.texts().contains("TextView #name: Liam Foster "));
		app.tap("awayTeamShield", 1);
		assertTrue(app.texts().toString(), app.texts().contains("TextView #name: Gary Holt "));
		app.tap("homeTeamShield", 1);
		app.find("player_real", 1).performClick();
		app.settle();
		assertEquals(1, sent("GET", "/api/playerProfile?player_id=10201", null));
		assertEquals("Liam", text("firstname"));
	}

	@Test
	public void writtenReportShowsHighlightsAndTactics() {
		openGame(80017);
		page(2);
		assertEquals(2, sent("GET", "/api/gameFull?game_id=80017", null));
		assertTrue(app.texts().toString(), app.texts().contains("TextView #head: GOAL! 1-0 "));
		assertTrue(app.texts().contains("TextView #body: Max Barker  (Harry Wells) "));
		assertTrue(app.texts().contains("TextView #body: Got a red card "));
		assertEquals("4-3-3", text("home_formation"));
		assertEquals("3-5-2", text("away_formation"));
		page(0);
		assertEquals("Harbour Town", text("homeTeamName"));
	}

	@Test
	public void ownRecentGamesOpenTheirReplayOrLineup() {
		openMenu();
		app.tap("squad_btn", 1);
		app.tap("close_btn", 1);
		// the next match's own-team badge
		app.tap("homeTeamBadge", 1);
		assertEquals(1, sent("GET", "/api/myLastGames", null));
		assertEquals("Northgate Wanderers", text("home_team"));
		app.tap("view_btn", 1);
		assertEquals(1, sent("GET", "/api/gameLineups?game_id=91071", null));
		assertTrue(app.texts().toString(), app.texts().contains("TextView #name: Ivo Kral "));
		app.back();
		app.tap("result_score", 2);
		assertEquals(1, sent("GET", "/api/gameFull?game_id=91062", null));
		assertEquals("Millbrook City", text("awayTeamName"));
	}

	@Test
	public void newMatchAlertListsTheNewMatchesAndOpensOne() throws Exception {
		reply("api/teamMenuItems.headers", "New-Game: 1\n");
		Files.copy(Paths.get(System.getProperty("standin.data.dir"), "api", "teamMenuItems.json"), overlay.resolve("api/teamMenuItems.json"));
		Files.copy(getClass().getResourceAsStream("/standin/api/newGames.json"), overlay.resolve("api/newGames.json"));
		// the alert's heading swings without end; frames come only as the test lets time pass
		ShadowChoreographer.setPaused(true);
		openMenu();
		playUntil("league", 20);
		assertEquals(1, sent("GET", "/api/newGames", null));
		assertEquals(2, app.texts().stream().filter(t -> t.startsWith("TextView #league: Stand-in League")).count());
		app.find("play_btn", 2).performClick();
		for (int i = 0; i < 20 && (sent("GET", "/api/gameFull?game_id=80011", null) == 0 || sent("POST", "/api/readNotifications", "600") == 0); i++) {
			playUntil("none", 1);
		}
		assertEquals(1, sent("GET", "/api/gameFull?game_id=80011", null));
		assertEquals(1, sent("POST", "/api/readNotifications", "600"));
	}
}
