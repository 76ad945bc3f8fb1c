/*
 * Walks the squad section of the main activity for team 101 under Robolectric with native
 * graphics, so that taps by position land on laid-out rows. Each test saves a login, then
 * openSquad passes the section's dialog and clears the request log, so POST checks see only what
 * the test's own taps caused. posted requires exactly one POST to a path and returns its body.
 * Several tests change a reply first, either by editing the parsed squad.json or by setting a
 * failure body, to reach refusal and error paths. Results are read from status and error text,
 * view tags, list children and the posted JSON.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivitia.fragments.PlayerRecordFragment;
import com.mivitia.utils.PrefUtils;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.server.StandInServer;

/** The squad section from the main menu: line-up and training camp, tactics, substitutions and a player's profile. */
// laid out with real text sizes, as the start command lays it out, so that taps land where the rows show
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquadTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// The user is static, so clearing it keeps one test's user out of the next.
		MainActivity.setmUser(null);
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
	}

	@After
	public void tearDown() {
		// Drops replies swapped during the test, such as refusals and edited squads, so they
		// cannot reach the next test.
		app.server().setOverlay(null);
	}

	/** From the main menu to the squad section's line-up, past its notification dialog. */
	private void openSquad() {
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
		app.tap("squad_btn", 1);
		app.tap("close_btn", 1);
		// Requests made while the section loads are dropped here, so posts counts only those the
		// test's taps cause.
		app.server().clearRequests();
	}

	private List<StandInServer.Request> posts(String path) {
		return app.server().requests().stream().filter(r -> r.method.equals("POST") && r.path.equals(path)).collect(Collectors.toList());
	}

	private String posted(String path) {
		List<StandInServer.Request> found = posts(path);
		// A save that posts twice or not at all fails here instead of returning a body.
		assertEquals(path + " posts", 1, found.size());
		return found.get(0).body;
	}

	private boolean shows(String text) {
		return app.texts().stream().anyMatch(t -> t.contains(text));
	}

	/** The status line a save shows (it fades out, so it is read whether shown or not). */
	private String status() {
		// Read straight from the current activity rather than from the shown texts, since the
		// status line fades and may no longer count as shown.
		return ((TextView) app.current().findViewById(R.id.statusText)).getText().toString().trim();
	}

	private static JsonObject squad() throws Exception {
		// The squad reply file sits under the directory named by the standin.data.dir property.
		// Tests edit the parsed object and serve it again through app.reply.
		Path file = Paths.get(System.getProperty("standin.data.dir"), "api", "squad.json");
		return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	/** A tap on a control that has no id of its own. */
	private void click(View view) {
		// Unlike the press test's click, the result of performClick is not asserted here.
		view.performClick();
		app.settle();
	}

	/** The button at (row, column) of the tactics group that is child N (from 0) of the tactics list. */
	private View tacticsButton(int child, int row, int column) {
		// Each child of the tactics list is a group of rows of buttons. For example, child 13, row
		// 0, column 0 is the tightly-mark picker used below.
		ViewGroup group = (ViewGroup) ((ViewGroup) app.find("tactics", 1)).getChildAt(child);
		return ((ViewGroup) group.getChildAt(row)).getChildAt(column);
	}

	@Test
	public void inRealTimeALineUpStepEndsSoonOnceTheScreenIsStill() {
		openSquad();
		app.realTime();
		// Wall-clock time, since realTime is on: the two taps and the formation update must finish
		// within ten seconds.
		long start = System.currentTimeMillis();
		app.tap("position", 2);
		app.tap("midfielder", 1);
		assertEquals("4-5-2", app.text("formationIndicator", 1));
		assertTrue(System.currentTimeMillis() - start < 10000);
	}

	@Test
	public void lineUpRefusesABadFormationThenSavesPositionsAndRoles() {
		openSquad();
		assertEquals("4-4-2", app.text("formationIndicator", 1));
		assertEquals("R 5/5", app.text("reserve", 1));
		app.tap("position", 2); // Viktor Sund, reserve goalkeeper
		// Moving the reserve goalkeeper to midfield gives 4-5-2, which the formation bar refuses.
		// Taking him out of the line-up again returns to 4-4-2.
		app.tap("midfielder", 1);
		assertEquals("4-5-2", app.text("formationIndicator", 1));
		app.tap("formationBar", 1);
		assertTrue(app.text("errorMsg", 1).startsWith("The formation 4-5-2 is not valid"));
		app.tap("okBtn", 1);
		app.tap("position", 2);
		app.tap("notInLineup", 1);
		assertEquals("4-4-2", app.text("formationIndicator", 1));
		app.tap("position", 3); // Henrik Ek becomes captain in place of Jonas Berg
		app.tap("expandArrow", 1);
		app.scroll("extras", 1);
		app.tap("makeCaptain", 1);
		app.tap("save", 1);
		String body = posted("/api/updateSquad");
		// Viktor stays at reserve position 10, named R. The captain flag moves to shirt 5 and no
		// longer sits on shirt 8.
		assertTrue(body.contains("\"lineupPosition\":{\"id\":10,\"shortName\":\"R\"},\"name\":{\"firstName\":\"Viktor\""));
		assertTrue(body.contains("\"roles\":{\"captain\":true,\"freeKicker\":false,\"penaltyTaker\":false,\"playMaker\":false},\"shirtNumber\":5"));
		assertFalse(body.contains("\"roles\":{\"captain\":true,\"freeKicker\":false,\"penaltyTaker\":false,\"playMaker\":false},\"shirtNumber\":8"));
		assertEquals("Your changes are now saved!", status());
	}

	@Test
	public void trainingCampSendsTheChosenPlayersAndMarksThemInTraining() {
		openSquad();
		app.tap("training", 2);
		click(app.find("training", 3));
		assertEquals("2", app.text("trainingCount", 1));
		// Two players are chosen. The balance is grouped with non-breaking spaces, as formatted
		// numbers appear throughout these screens.
		assertEquals("2\u00a0410\u00a0000", app.text("trainingBalance", 1));
		app.tap("save", 1);
		assertEquals("[5002,5004]", posted("/api/trainPlayer"));
		assertEquals("Players are now sent to training camp", status());
		// The tag of the row's training image marks a player in training.
		assertEquals("inTraining", app.find("training_img", 2).getTag());
	}

	@Test
	public void aLineUpSaveAfterTrainingCampKeepsThePlayersInTraining() {
		openSquad();
		app.tap("training", 2);
		app.tap("save", 1);
		// Clears the training post so posted below sees only the line-up save.
		app.server().clearRequests();
		app.tap("position", 2); // Viktor Sund, just sent to training
		app.tap("notInLineup", 1);
		app.tap("save", 1);
		String body = posted("/api/updateSquad");
		// The line-up body carries the boost date from the training just sent, so saving the
		// line-up does not undo the training.
		assertTrue(body, body.contains("\"boostDate\":\"2036-12-20T12:00:00+0100\""));
		assertEquals("Your changes are now saved!", status());
		assertEquals("inTraining", app.find("training_img", 2).getTag());
	}

	@Test
	public void trainingCampRefusesPlayersTheBalanceCannotPay() throws Exception {
		JsonObject squad = squad();
		// The cost is raised to 2000000, so the second player cannot be paid for and the count
		// stays at 1.
		squad.addProperty("trainingCost", 2000000);
		app.reply("api/squad.json", squad.toString());
		openSquad();
		app.tap("training", 2);
		click(app.find("training", 3));
		assertTrue(app.texts().toString(), shows("NOT ENOUGH BALANCE TO SEND"));
		assertEquals("1", app.text("trainingCount", 1));
	}

	@Test
	public void aPlayerWhoCannotPlayKeepsTheLineUpFromBeingSaved() throws Exception {
		// the red-carded forward in the line-up in place of a fit one; the injured forward recovers before the game
		JsonObject squad = squad();
		for (JsonElement player : squad.getAsJsonArray("playerList")) {
			JsonObject position = player.getAsJsonObject().getAsJsonObject("lineupPosition");
			int id = player.getAsJsonObject().get("playerId").getAsInt();
			if (id == 5014 || id == 5012) {
				// Player 5014 gets position id 4 and 5012 gets id 10. All other positions stay as
				// read from the file.
				position.addProperty("id", id == 5014 ? 4 : 10);
			}
		}
		app.reply("api/squad.json", squad.toString());
		openSquad();
		assertEquals("4-4-2", app.text("formationIndicator", 1));
		// The formation is valid 4-4-2, yet an alert shows and the formation bar reports the red
		// card instead.
		assertNotNull(app.find("alert", 1));
		app.tap("formationBar", 1);
		assertEquals("Olle Brandt has a red card and cannot play", app.text("errorMsg", 1));
	}

	@Test
	public void aRefusedLineUpShowsTheServersMessage() throws Exception {
		openSquad();
		// The refusal is set after openSquad, so loading uses the normal data and only the save
		// gets the failure. The post is still sent once.
		app.reply("api/updateSquad.post.json", "{\"success\":false,\"errorMessage\":\"The line-up is locked: the game has started\",\"infoMessage\":\"\"}");
		app.tap("position", 2);
		app.tap("notInLineup", 1);
		app.tap("save", 1);
		assertEquals(1, posts("/api/updateSquad").size());
		assertEquals("The line-up is locked: the game has started", app.text("errorMsg", 1));
	}

	@Test
	public void tacticsChangesTheMarkedOpponentAndWinBonusAndSaves() {
		openSquad();
		app.scroll("viewpager", 2);
		assertEquals("Referee: Skill 4, Hardness 3", app.text("referee", 1));
		click(tacticsButton(1, 0, 4)); // play style: offensive
		click(tacticsButton(3, 0, 2)); // offensive strategy: wing plays
		click(tacticsButton(13, 0, 0)); // tightly mark: pick a player
		assertTrue(shows("JACK MERCER"));
		app.tap("select_btn", 2);
		assertEquals("Jack Mercer", ((TextView) tacticsButton(13, 0, 0)).getText().toString().trim());
		// Seek position 3 shows 100 000 but posts winMoney 3, so the body carries the position,
		// not the amount.
		app.seek("winBonusSeekBar", 3);
		assertEquals("100\u00a0000", app.text("winBonusLabel", 1));
		app.tap("save", 1);
		String body = posted("/api/updateTactics");
		// markedPlayerId 10202 is Jack Mercer, chosen through the picker above.
		assertTrue(body, body.contains("\"markedPlayerId\":10202") && body.contains("\"winMoney\":3") && body.contains("\"playStyle\":5")
				&& body.contains("\"offence\":2"));
		assertEquals("Your tactics for the next game is now updated!", status());
	}

	@Test
	public void aWinBonusTouchThatChangesNothingLeavesTheTabsSwipeable() {
		openSquad();
		app.scroll("viewpager", 2);
		app.seek("winBonusSeekBar", 1); // the bonus already set
		ViewPager pager = (ViewPager) app.find("viewpager", 1);
		app.drag("viewpager", 1, pager.getWidth() * 0.9f, 300, pager.getWidth() * 0.1f, 300);
		// The drag must leave the pager on item 2, so the earlier seek bar touch has not blocked
		// swiping.
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void aNewManagersFirstTacticsSaveEndsTheTutorialWithTheBonus() {
		// Set before opening, so the squad screens run the new-manager tutorial.
		PrefUtils.saveKey(AppDriver.context(), "_SHOW_TUTORIAL", true);
		openSquad();
		app.scroll("viewpager", 2);
		click(tacticsButton(9, 0, 2));
		app.tap("save", 1);
		assertEquals(1, posts("/api/updateTactics").size());
		assertTrue(app.texts().toString(), shows("Well done"));
		app.tap("textBtn", 1);
		assertEquals(1, posts("/api/getTutorialBonus").size());
		// One tap on textBtn collects the bonus once and removes the tutorial flag from
		// preferences.
		assertFalse(PrefUtils.isKey(AppDriver.context(), "_SHOW_TUTORIAL"));
	}

	@Test
	public void aFirstLoginsLineUpHasNoGoalkeeperAndTheTutorialsTapPicksOne() {
		PrefUtils.saveKey(AppDriver.context(), "_SHOW_TUTORIAL", true);
		// Another user and team 151, whose line-up starts without a goalkeeper.
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "rookie", "pass1234", "2");
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "151"));
		app.tap("squad_btn", 1);
		assertTrue(app.texts().toString(), shows("Select a goalie"));
		app.tap("position", 1); // Noah Ahlberg, a goalkeeper on the bench: the page's target opens its popup once
		app.tap("goalkeeper", 1);
		app.tap("save", 1);
		// Position id 1 appears once the bench goalkeeper is picked for goal.
		assertTrue(posted("/api/updateSquad").contains("\"lineupPosition\":{\"id\":1,"));
		assertTrue(app.texts().toString(), shows("Great job"));
	}

	@Test
	public void aRefusedTacticsSaveShowsTheServersMessage() throws Exception {
		openSquad();
		app.reply("api/updateTactics.post.json", "{\"success\":false,\"errorMessage\":\"Tactics are locked before kick-off\",\"infoMessage\":\"\"}");
		app.scroll("viewpager", 2);
		click(tacticsButton(9, 0, 2)); // aggression: bruise
		app.tap("save", 1);
		assertEquals(1, posts("/api/updateTactics").size());
		assertEquals("Tactics are locked before kick-off", app.text("errorMsg", 1));
	}

	@Test
	public void substitutionsAddsAPlannedSubAndSaves() {
		openSquad();
		app.scroll("viewpager", 3);
		app.tap("textBtn", 1); // the substitutions tutorial
		assertEquals("K.ABERG", app.text("playerName", 1));
		app.tap("player_in_btn", 1);
		app.tap("select_btn", 1); // Simon Hed from the bench
		assertEquals("S.HED", app.text("playerName", 1));
		app.tap("player_out_btn", 1);
		app.tap("select_btn", 1); // Erik Lind
		assertEquals("E.LIND", ((TextView) app.find("playerName", 2)).getText().toString().trim());
		// Spinner position 4 posts minute 60, and condition position 5 posts type 4.
		app.select("aftermin_spinner", 4);
		app.select("condition_spinner", 5);
		app.tap("save", 1);
		String body = posted("/api/updateSubstitutions");
		assertTrue(body, body.contains("\"subs\":[{\"playerInId\":5017,\"playerOutId\":5003,\"minute\":60,\"type\":4},{\"playerInId\":5013"));
		assertEquals("Substitutions are now saved", status());
	}

	@Test
	public void aMinuteChangedBesideANewSubGoesToItsOwnSubAndToTheNewSubOnceSaved() {
		openSquad();
		app.scroll("viewpager", 3);
		app.tap("textBtn", 1);
		app.tap("player_in_btn", 1);
		app.tap("select_btn", 1); // Simon Hed
		app.tap("player_out_btn", 1);
		app.tap("select_btn", 1); // Erik Lind
		app.select("aftermin_spinner", 4);
		app.select("condition_spinner", 5);
		// Position 2 of the second minute spinner gives 50, while position 4 gave 60 above.
		app.select("aftermin_spinner", 2, 2); // Karl Aberg's sub, while the new one is unsaved: 50 minutes
		app.tap("save", 1);
		// The greedy .* drops everything through the last "subs": key, leaving the array to match
		// from its start.
		String subs = posted("/api/updateSubstitutions").replaceFirst(".*\"subs\":", "");
		assertTrue(subs, subs.startsWith("[{\"playerInId\":5017,\"playerOutId\":5003,\"minute\":60,\"type\":4},"
				+ "{\"playerInId\":5013,\"playerOutId\":5011,\"minute\":50,"));
		app.server().clearRequests();
		// Position 6 gives 70 minutes, and it lands on 5017, the sub saved just before.
		app.select("aftermin_spinner", 2, 6); // the saved new sub, now below a fresh add row: 70 minutes
		app.tap("save", 1);
		subs = posted("/api/updateSubstitutions").replaceFirst(".*\"subs\":", "");
		assertTrue(subs, subs.startsWith("[{\"playerInId\":5017,\"playerOutId\":5003,\"minute\":70,\"type\":4},"));
	}

	@Test
	public void ownPlayersProfileChangesShirtTrainsAndSellsInTheRange() {
		openSquad();
		app.tap("player", 1); // Oskar Dahl
		assertEquals("Oskar", app.text("firstname", 1));
		assertEquals("1", app.text("shirtNumber", 1));
		app.tap("shirtNumber", 1);
		app.tap("selectBtn", 1); // nothing picked yet: nothing happens
		assertTrue(posts("/api/changeShirtNumber").isEmpty());
		// Touching the number list at (60, 40) picks shirt 20, which is then posted and shown.
		app.touch("list", 60, 40);
		app.tap("selectBtn", 1);
		assertTrue(posted("/api/changeShirtNumber").contains("\"shirtNumber\":20"));
		assertEquals("20", app.text("shirtNumber", 1));
		app.tap("trainBtn", 1);
		app.tap("yesBtn", 1);
		assertEquals("[5001]", posted("/api/trainPlayer"));
		app.scroll("rightLinear", 5);
		app.tap("seekBarPopup_btn", 1);
		assertEquals("747\u00a0000", app.text("minprice", 1));
		assertEquals("2\u00a0988\u00a0000", app.text("maxprice", 1));
		// The sale amount is the lower bound plus the seek value: 747 000 + 150 000 = 897 000.
		app.seek("seekBar", 150000);
		app.tap("yesBtn", 1);
		assertEquals("{\"playerId\":5001,\"sellAmount\":897000}", posted("/api/sellPlayer"));
		// The profile closes after the sale, and the player's row then shows the bid image.
		assertNull(app.find("firstname", 1));
		View row = app.find("player", 1);
		assertEquals(View.VISIBLE, row.findViewById(R.id.bid_img).getVisibility());
	}

	@Test
	public void trainingDeclinedWithNoCanBeAskedAgain() {
		openSquad();
		app.tap("player", 1); // Oskar Dahl
		app.tap("trainBtn", 1);
		app.tap("noBtn", 1);
		// No closes the question without posting. A second tap on trainBtn asks again.
		assertNull(app.find("noBtn", 1));
		app.tap("trainBtn", 1);
		assertNotNull(app.find("noBtn", 1));
		app.tap("yesBtn", 1);
		assertEquals("[5001]", posted("/api/trainPlayer"));
	}

	@Test
	public void sackingAsksFirstAndTheSackedPlayerLeavesTheList() {
		openSquad();
		app.tap("player", 4); // Erik Lind
		app.scroll("rightLinear", 5);
		app.tap("textPopup_btn", 1);
		assertEquals("Are you sure you want to sack Erik Lind?", app.text("message", 1));
		app.tap("noBtn", 1);
		// Answering no posts nothing. The sack body is later the bare id 5003.
		assertTrue(posts("/api/sackPlayer").isEmpty());
		app.tap("textPopup_btn", 1);
		app.tap("yesBtn", 1);
		assertEquals("5003", posted("/api/sackPlayer"));
		assertFalse(app.texts().contains("TextView #name: ERIK LIND "));
	}

	@Test
	public void aRefusedSaleShowsTheServersMessageAndKeepsTheProfile() throws Exception {
		openSquad();
		app.reply("api/sellPlayer.post.json", "{\"success\":false,\"errorMessage\":\"The transfer window is closed\",\"infoMessage\":\"\"}");
		app.tap("player", 3);
		app.scroll("rightLinear", 5);
		app.tap("seekBarPopup_btn", 1);
		app.tap("yesBtn", 1);
		assertEquals("The transfer window is closed", app.text("errorMsg", 1));
		// A refused sale keeps the profile open on the same player.
		assertEquals("Henrik", app.text("firstname", 1));
	}

	@Test
	public void formAndRecordTabsShowTheChartTheSeasonsAndMeritsOnce() {
		openSquad();
		// Scrolls so the eighth player row is laid out before it is tapped.
		app.scroll("playerList", 11);
		app.tap("player", 8); // Jonas Berg
		MainActivity main = (MainActivity) app.current();
		Fragment slideUp = main.getSupportFragmentManager().findFragmentByTag("slideup");
		ViewPager pages = (ViewPager) slideUp.getView().findViewById(R.id.viewpager);
		// Pages are set directly instead of swiped, then settled so the page's data is shown.
		pages.setCurrentItem(1, false); // swiped to the form
		app.settle();
		assertEquals("4", app.text("trainingsNum", 1));
		assertEquals("JONAS FORM UPDATES", app.text("formUpdatesText", 1));
		pages.setCurrentItem(2, false);
		app.settle();
		PlayerRecordFragment record = (PlayerRecordFragment) slideUp.getChildFragmentManager().getFragments().stream()
				.filter(f -> f instanceof PlayerRecordFragment).findFirst().get();
		assertTrue(app.texts().toString(), shows("Division 1"));
		ViewGroup merits = (ViewGroup) record.getView().findViewById(R.id.meritsList);
		// One merits group with two children. The count is still one after a refresh, so
		// refreshing does not add the merits a second time.
		assertEquals(1, merits.getChildCount());
		assertEquals(2, ((ViewGroup) merits.getChildAt(0)).getChildCount());
		record.onRefresh(); // pull to refresh
		app.settle();
		assertEquals(1, merits.getChildCount());
	}

	@Test
	public void opponentsProfileEvaluatesAndMakesAnOffer() {
		openSquad();
		app.scroll("viewpager", 2);
		click(tacticsButton(13, 0, 0));
		// The player view is taken from the same row as the second select button, since it has no
		// id that app.find could tell apart.
		click(((View) app.find("select_btn", 2).getParent()).findViewById(R.id.player)); // Jack Mercer of the next opponent

		assertEquals("Jack", app.text("firstname", 1));
		// No compatibility text shows until the player is evaluated. After the yes answer it reads
		// BAD.
		assertNull(app.find("compabilityText", 1));
		app.scroll("rightLinear", 3);
		app.tap("textPopup_btn", 1);
		app.tap("yesBtn", 1);
		assertEquals("10202", posted("/api/evaluatePlayer"));
		assertEquals("BAD", app.text("compabilityText", 1));
		app.scroll("rightLinear", 3);
		app.tap("seekBarPopup_btn", 1);
		// A seek value of 50000 posts an offer amount of 300000.
		app.seek("seekBar", 50000);
		app.tap("yesBtn", 1);
		assertEquals("{\"playerId\":10202,\"amount\":300000}", posted("/api/placeDirectOffer"));
	}
}
