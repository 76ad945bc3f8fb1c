/*
 * Drives the main activity through the league press and the betting screens under Robolectric,
 * then checks both what they show and which requests reach the test server. Each test clears the
 * static user, saves a login to preferences, opens the activity for team 101 and taps into a
 * section. It then reads view texts and the server's request log. The helper requested covers GET
 * checks, and posted returns the body of the latest POST to a path. Replies swapped through reply
 * live in the server overlay, which is dropped after every test.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import com.mivitia.utils.PrefUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The league press and the betting section, on the stand-in server's press and bet data. */
@RunWith(RobolectricTestRunner.class)
public class PressBetTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// The user is static, so clearing it keeps a user set by an earlier test in the same
		// process from carrying over.
		MainActivity.setmUser(null);
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
		// Stored before the activity opens, so screens that read this key at start see it set.
		PrefUtils.saveKey(AppDriver.context(), "press_seen", true);
	}

	@After
	public void tearDown() {
		// Drops replies swapped during the test, such as the empty last round below, so they
		// cannot reach the next test.
		app.server().setOverlay(null);
	}

	private void reply(String name, String body) {
		// Reply names are relative to api/, so "lastBetRound.json" replaces api/lastBetRound.json.
		app.reply("api/" + name, body);
	}

	private void open(String button) {
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
		app.tap(button, 1);
	}

	private void assertShows(String text) {
		// Matches a substring of any shown text, and puts the whole text list in the failure
		// message.
		assertTrue(text + " not in " + app.texts(), app.texts().stream().anyMatch(t -> t.contains(text)));
	}

	private boolean requested(String method, String path) {
		return app.server().requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path));
	}

	private String posted(String path) {
		// reduce keeps the last matching request, so the newest body wins when a path was posted
		// to more than once. The result is null when nothing matched, which the shut place-bet
		// test relies on.
		return app.server().requests().stream().filter(r -> r.method.equals("POST") && r.path.equals(path)).reduce((a, b) -> b)
				.map(r -> r.body).orElse(null);
	}

	/** Clicks a view wherever it lies on the small screen, as its listener is joined. */
	private void click(View view) {
		// performClick returns true only when a click listener ran, so the assertion also proves
		// the listener is attached. settle then lets the work the click started finish.
		assertTrue(view.performClick());
		app.settle();
	}

	/** The rows of the betting list as its adapter makes them (the small screen shows a few). */
	private View row(int position) {
		AdapterView<?> list = (AdapterView<?>) app.find("listView", 1);
		// The row is built fresh from the adapter with no recycled view, so rows outside the
		// visible part of the list can still be read and clicked.
		return list.getAdapter().getView(position, null, (ViewGroup) list);
	}

	private static String texts(View view) {
		StringBuilder out = new StringBuilder();
		// Only visible views count, and a hidden group hides all its children. Non-breaking spaces
		// become plain spaces, so "250 000" matches. Each text ends with " | ", so "BET ROUND 8 |
		// " pins the end of that text.
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
			out.append(((TextView) view).getText().toString().replace('\u00a0', ' ').trim()).append(" | ");
		} else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}

	@Test
	public void pressShowsArticlesMarksNewCommentsReadGivesKudosAndPagesOn() {
		open("press_btn");
		// Opening the press loads the log of group 700 and posts 700 to readNotifications, marking
		// that group read.
		assertTrue(requested("GET", "/api/teamLog?group=700"));
		assertEquals("700", posted("/api/readNotifications"));
		assertEquals("Ready for the derby", app.text("header", 1));
		assertEquals("BY ANNA SVENSSON", app.text("author", 1));
		assertEquals("2", app.text("comments_num", 1));
		app.tap("kudos_btn", 1);
		assertEquals("7001", posted("/api/kudos?press_id=7001"));
		// After the touch, scrolling to position 5 makes the list ask for the page from start=5.
		// Child 7, the eighth row, comes from that page.
		app.touch("scrollView", 100, 70);
		app.scroll("pressList", 5);
		assertTrue(requested("GET", "/api/pressList?start=5"));
		assertEquals("Lisa Holm takes over at Hillcrest Rovers today.", ((TextView) ((ViewGroup) app.find("pressList", 1)).getChildAt(7).findViewById(R.id.body)).getText().toString().trim());
		app.scroll("pressList", 8);
		assertTrue(requested("GET", "/api/pressList?start=8"));
		// Reaching 8 still sends a page request, but the list keeps 8 children, so an empty page
		// adds no rows.
		assertEquals("the feed's end adds nothing", 8, ((ViewGroup) app.find("pressList", 1)).getChildCount());
	}

	@Test
	public void articleNeedsATitleAndATextOfAnyLengthThenPosts() {
		open("press_btn");
		app.tap("new_btn", 1);
		app.type("message_txt", "We will win on Sunday.");
		// A false result means no listener ran: the post button does nothing while the title or
		// the text is empty.
		assertFalse("no title yet", app.find("post_btn", 1).performClick());
		app.type("header_txt", "Derby day");
		app.type("message_txt", "");
		assertFalse("no text", app.find("post_btn", 1).performClick());
		StringBuilder longText = new StringBuilder();
		while (longText.length() < 300) {
			longText.append("The whole squad trained hard this week. ");
		}
		app.type("message_txt", longText.toString());
		// The loop builds at least 300 characters. A text that long switches the counter to the
		// bonus message.
		assertEquals("You got the bonus!", app.text("char_txt", 1));
		click(app.find("post_btn", 1));
		assertTrue(posted("/api/press").startsWith("{\"title\":\"Derby day\",\"content\":\"The whole squad"));
		assertNull("the article screen closed", app.find("message_txt", 1));
		// One list load happens on opening and one reload after the post.
		assertEquals(2, app.server().requests().stream().filter(r -> r.path.equals("/api/pressList")).count());
	}

	@Test
	public void commentsAreListedAndANewOneIsPosted() {
		open("press_btn");
		app.tap("comments_btn", 1);
		assertTrue(requested("GET", "/api/press?press_id=7001"));
		assertEquals("See you on Sunday. Bring your umbrella.", app.text("comment", 1));
		app.tap("new_btn", 1);
		app.type("comment_txt", "Looking forward to it!");
		app.tap("post_btn", 1);
		// The press id goes out as the number 7001, not a string, beside the typed text.
		assertEquals("{\"pressId\":7001,\"text\":\"Looking forward to it!\"}", posted("/api/pressComment"));
		assertNull("the comment screen closed", app.find("comment_txt", 1));
	}

	@Test
	public void betOnEveryGameShowsPotAndMaxWinThenPlacesTheBet() {
		open("betting_btn");
		// close_btn dismisses the dialog shown on entering betting. Notification group 1400 is
		// then posted as read.
		app.tap("close_btn", 1);
		assertEquals("1400", posted("/api/readNotifications"));
		assertTrue(requested("GET", "/api/betRound"));
		// Row 0 is the round header, rows 1 to 4 hold the four games, and row 5 is the footer with
		// the totals and the place button.
		assertTrue(texts(row(0)), texts(row(0)).contains("BET ROUND 8 | ") && texts(row(0)).contains("250 000"));
		String foot = texts(row(5));
		assertTrue(foot, foot.contains("MAX WIN 500 000") && foot.contains("WIN POT 250 000"));
		int[] bets = { R.id.oneBtn, R.id.xBtn, R.id.oneBtn, R.id.twoBtn };
		for (int game = 1; game <= 4; game++) {
			// bets[game - 1] picks the button for game 1 to 4, and the game number is also the row
			// number.
			click(row(game).findViewById(bets[game - 1]));
		}
		click(row(5).findViewById(R.id.placeBetBtn));
		String body = posted("/api/placeBet");
		assertTrue(body, body.contains("\"gameId\":90101,") && body.contains("\"yourBet\":1}"));
		assertTrue(body, body.contains("\"gameId\":92081,") && body.contains("\"yourBet\":3}"));
		assertTrue(texts(row(5)).contains("You have placed a bet"));
	}

	@Test
	public void placeBetStaysShutUntilEveryGameHasABet() {
		open("betting_btn");
		app.tap("close_btn", 1);
		click(row(1).findViewById(R.id.oneBtn));
		// With one game of four chosen, the place button has no listener, and placeBet is never
		// posted.
		assertFalse(row(5).findViewById(R.id.placeBetBtn).performClick());
		assertNull(posted("/api/placeBet"));
	}

	@Test
	public void teamOfABetGameOpensTheComparison() {
		open("betting_btn");
		app.tap("close_btn", 1);
		click(row(1).findViewById(R.id.homeBtn));
		// A game's home button opens the comparison of the two teams, here 101 against 102.
		assertTrue(requested("GET", "/api/compareTeams?team1_id=101&team2_id=102"));
	}

	@Test
	public void lastRoundShowsResultsAndWinnersOrItsEmptyText() throws Exception {
		open("betting_btn");
		app.tap("close_btn", 1);
		// Moving the pager to the last round posts notification group 1410 as read and loads
		// lastBetRound.
		app.scroll("viewpager", 2);
		assertEquals("1410", posted("/api/readNotifications"));
		assertTrue(requested("GET", "/api/lastBetRound"));
		AdapterView<?> list = (AdapterView<?>) app.find("listView", 2);
		StringBuilder all = new StringBuilder();
		// Every adapter row is built, so all results and winner rows are read even when the list
		// shows only some.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			all.append(texts(list.getAdapter().getView(i, null, (ViewGroup) list)));
		}
		assertTrue(all.toString(), all.toString().contains("Harbour Town | 1 | X | 2 | Riverside Rangers | 3 - 2 | "));
		assertTrue(all.toString(), all.toString().contains("Results round 7 | 1. | Westport Albion | 4 | 150 000 | 2. | Anna United | 3 | 50 000 | "));
		// An empty games list, and a trip back through launch into betting, makes the last round
		// show its empty text instead of rows.
		reply("lastBetRound.json", "{\"round\":7,\"games\":[]}");
		app.tap("launch", 1);
		app.tap("betting_btn", 1);
		app.tap("close_btn", 1);
		app.scroll("viewpager", 2);
		assertEquals("NO LAST BET", app.text("no_last_bet", 1));
	}
}
