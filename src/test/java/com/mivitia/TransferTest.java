/*
 * Robolectric tests that drive the app's transfer section through AppDriver, checking both what
 * the screen shows and which requests reached the app's server. Each test opens MainActivity for
 * team 101, taps into the transfer section and acts like a user. The helpers find views by id and
 * occurrence number, and filter the server's recorded requests by method and exact path. setUp
 * gives every test a fresh driver and a saved login. tearDown clears the overlay that reply()
 * writes to, so a changed answer applies only to the test that set it; tests that change an answer
 * do so before opening the section.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import com.mivitia.fragments.PlayerFragment;
import com.mivitia.utils.PrefUtils;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transfer section: the list with sort, filter and paging, a listed player's evaluation and bid, bids and offers, history. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// Clears the user held statically on MainActivity, so the app starts from the saved login
		// and not from a user left by an earlier test.
		MainActivity.setmUser(null);
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
	}

	@After
	public void tearDown() {
		app.server().setOverlay(null);
	}

	/** From the menu to the transfer section, as a user goes. */
	private void openTransfer() {
		// The team id travels as the "args_team_id" extra; the transfer button is tapped only
		// after the menu screen is up.
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
		app.tap("transfer_btn", 1);
	}

	/** Taps the section's N-th tab; drawing the screen, as a device does, lets the pager scroll there. */
	private void tab(int n) throws Exception {
		app.tap("text", n);
		// The picture file itself is never checked; drawing the screen is what matters, and settle
		// then runs the work that follows before the test reads the tab.
		app.screenshot(app.overlay().resolve("tab.png").toFile());
		app.settle();
	}

	/** Serves this body for the data file at that path (under api/) from the overlay. */
	private void reply(String file, String body) {
		app.reply("api/" + file, body);
	}

	private String text(String id, int n) {
		TextView view = (TextView) app.find(id, n);
		// On failure the message lists every shown text, which shows what the screen held instead.
		assertNotNull("no shown #" + id + " " + n + " in " + app.texts(), view);
		return view.getText().toString().replace('\u00a0', ' ').trim();
	}

	/** The shown texts, amounts with plain spaces. */
	private List<String> texts() {
		return app.texts().stream().map(t -> t.replace('\u00a0', ' ')).collect(Collectors.toList());
	}

	/** N for app.find(id, N): the view with that id on the screen whose row shows that player's name. */
	private int nth(String id, String name) {
		// find is called twice per index, and the scan stops at the first index with no view.
		for (int n = 1; app.find(id, n) != null; n++) {
			View view = app.find(id, n);
			int[] at = new int[2];
			view.getLocationInWindow(at);
			// Only the horizontal position is checked, which drops views on pager pages to the
			// left or right; a row scrolled out vertically still counts.
			boolean onScreen = at[0] >= 0 && at[0] < view.getRootView().getWidth();
			// The name must equal a trimmed text exactly, either inside the view or anywhere in
			// its parent row.
			if (onScreen && (shows(view, name) || shows((View) view.getParent(), name))) {
				return n;
			}
		}
		throw new AssertionError("no #" + id + " for " + name + " in " + app.texts());
	}

	private static boolean shows(View view, String text) {
		// Depth-first search through the view and all its descendants.
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
			return true;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (shows(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The shown transfer-list rows' names, top first. */
	private List<String> names() {
		// Texts look like "TextView #transferNameRow: N.MOBERG"; the greedy ".*: " strips
		// everything through the last ": ", leaving "N.MOBERG".
		return texts().stream().filter(t -> t.contains("#transferNameRow: ")).map(t -> t.replaceFirst(".*: ", "").trim())
				.collect(Collectors.toList());
	}

	/** Bodies of the POSTs to that path, oldest first. */
	private List<String> posts(String path) {
		// Paths are compared whole, so a path with a query string never matches a bare path.
		return app.server().requests().stream().filter(r -> r.method.equals("POST") && r.path.equals(path)).map(r -> r.body)
				.collect(Collectors.toList());
	}

	private String lastPost(String path) {
		List<String> bodies = posts(path);
		assertFalse("no POST " + path, bodies.isEmpty());
		return bodies.get(bodies.size() - 1);
	}

	private boolean got(String pathAndQuery) {
		// The path includes the query, e.g. "/api/transfer?ptid=7002".
		return app.server().requests().stream().anyMatch(r -> r.method.equals("GET") && r.path.equals(pathAndQuery));
	}

	private PlayerFragment slideUpPlayer() {
		MainActivity main = (MainActivity) app.current();
		// Assumes the slide-up's first child fragment is the PlayerFragment; any other fragment
		// there fails the cast.
		return (PlayerFragment) main.getSupportFragmentManager().findFragmentByTag("slideup").getChildFragmentManager().getFragments().get(0);
	}

	private String statusFrame() {
		View frame = ((MainActivity) app.current()).getCurrentFragment().getView().findViewById(R.id.status_info_frame);
		return ((TextView) frame.findViewById(R.id.statusText)).getText().toString().trim();
	}

	@Test
	public void listPagesOnWhileTheServerHasMoreAndASortRestartsAtTheFirstPage() {
		openTransfer();
		// The first page arrives by GET. The later pages come by POST with pageIndex 1 and 2, the
		// last page holding only 2 rows, so two POSTs give all 22 rows.
		assertTrue(got("/api/transferList"));
		assertEquals(10, names().size());
		assertEquals("O.DAHL", names().get(0));
		assertEquals("TRANSFER WINDOW OPEN", text("header_status", 1));

		app.scroll("transferScroll", 10);
		assertTrue(lastPost("/api/transferList"), lastPost("/api/transferList").contains("\"pageIndex\":1"));
		assertEquals(20, names().size());
		assertEquals("H.SAND", names().get(10));
		app.scroll("transferScroll", 20);
		app.scroll("transferScroll", 22);
		assertEquals(22, names().size());
		assertEquals("no page after the last", 2, posts("/api/transferList").size());

		app.tap("transferSkillFrame", 1);
		String body = lastPost("/api/transferList");
		// The first tap on a column sorts it ascending and restarts at page 0; a second tap on the
		// same column turns it descending.
		assertTrue(body, body.contains("\"orderBy\":2") && body.contains("\"orderByDescending\":false") && body.contains("\"pageIndex\":0"));
		assertEquals(Arrays.asList("N.EK", "I.NYBERG", "T.MARSH"), names().subList(0, 3));
		app.tap("transferSkillFrame", 1);
		assertTrue(lastPost("/api/transferList").contains("\"orderByDescending\":true"));
		app.tap("transferAgeFrame", 1);
		// Age sorts as orderBy 4, price as 5 and deadline as 1.
		assertTrue(lastPost("/api/transferList").contains("\"orderBy\":4,\"orderByDescending\":false"));
		assertEquals("I.NYBERG", names().get(0));
		app.tap("transferPriceFrame", 1);
		assertTrue(lastPost("/api/transferList").contains("\"orderBy\":5"));
		assertEquals("L.QUINN", names().get(0));
		app.tap("transferDeadlineFrame", 1);
		assertTrue(lastPost("/api/transferList").contains("\"orderBy\":1"));
	}

	@Test
	public void listedPlayerIsEvaluatedThenBidOnWithinTheCodesRange() {
		openTransfer();
		app.tap("player", nth("player", "L.BERG"));
		assertTrue(got("/api/transfer?ptid=7002"));
		assertEquals("Berg", text("lastname", 1));
		assertEquals("180 000", text("buyPrice", 1));

		app.tap("textPopup_btn", 1);
		// The evaluation asks for confirmation because it costs money; only "yes" posts the
		// transfer id.
		assertTrue(text("message", 1).startsWith("THE PLAYER EVALUATION WILL COST 25 000."));
		app.tap("yesBtn", 1);
		assertEquals("7002", lastPost("/api/evaluate"));
		assertEquals("VERY GOOD", text("compabilityText", 1));
		assertEquals(View.GONE, app.current().findViewById(R.id.conf_not_eva).getVisibility());

		app.tap("seekBarPopup_btn", 1);
		// from the asking price up to the lower of the maximum bid (540 000) and the econ at hand (2 300 000)
		assertEquals("180 000", text("minprice", 1));
		assertEquals("540 000", text("maxprice", 1));
		// The bar spans 540 000 − 180 000 = 360 000, and seeking to 50 000 gives 180 000 + 50 000
		// = 230 000.
		assertEquals(360000, ((SeekBar) app.find("seekBar", 1)).getMax());
		app.seek("seekBar", 50000);
		assertEquals("230000", text("price", 1));
		app.tap("yesBtn", 1);
		assertEquals("{\"transferId\":7002,\"amount\":230000}", lastPost("/api/placeBid"));
		assertNull("the player slide-up closed", app.find("seekBarPopup_btn", 1));
		// After the bid, the player's row shows the bid marker.
		assertEquals(View.VISIBLE, app.find("player", nth("player", "L.BERG")).findViewById(R.id.bid_img).getVisibility());
	}

	@Test
	public void bidsTheServerRefusesShowItsMessageAndTheBidCanBeMadeAgain() throws Exception {
		// The refusal body takes the place of the usual placeBid answer, so the error text reaches
		// the screen.
		reply("placeBid.post.json", "{\"success\":false,\"errorMessage\":\"You can not afford that bid.\",\"infoMessage\":\"\"}");
		openTransfer();
		app.tap("player", nth("player", "L.BERG"));
		app.tap("seekBarPopup_btn", 1);
		// The spaces are dropped when the amount is parsed, so "9 000 000" is sent as 9000000.
		app.type("price", "9 000 000");
		app.tap("yesBtn", 1);
		assertEquals("{\"transferId\":7002,\"amount\":9000000}", lastPost("/api/placeBid"));
		assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("You can not afford that bid.")));
		app.tap("okBtn", 1);
		app.tap("seekBarPopup_btn", 1);
		app.type("price", "abc");
		app.tap("yesBtn", 1);
		// The earlier amount stays, so the same body is posted a second time.
		assertEquals("text that is no number keeps the amount", "{\"transferId\":7002,\"amount\":9000000}", lastPost("/api/placeBid"));
		assertEquals(2, posts("/api/placeBid").size());
	}

	@Test
	public void outbidPlayersBidButtonShowsTheBidStatusInstead() {
		openTransfer();
		app.tap("player", nth("player", "M.ROSSI"));
		assertNotNull(app.find("alert", 1));
		app.tap("seekBarPopup_btn", 1);
		// For an outbid player the bid button only shows the status text; nothing is posted.
		assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("You have been outbid. The highest bid is now 490000.")));
		assertTrue(posts("/api/placeBid").isEmpty());
	}

	@Test
	public void filterCountsLiveResetsAndTheListShowsWhatItSendsFor() {
		openTransfer();
		app.tap("filter_btn", 1);
		assertTrue(lastPost("/api/transferListCount").contains("\"minAge\":16,\"maxAge\":40"));
		assertEquals("SHOW RESULTS (22)", text("showResultText", 1));

		// Two touches on the age slider raise the minimum from 16 to 20, and each change recounts
		// at once, from 22 results to 18.
		app.touch("frameRangeAge", 36, 34);
		app.touch("frameRangeAge", 59, 34);
		assertTrue(lastPost("/api/transferListCount").contains("\"minAge\":20,\"maxAge\":40"));
		assertEquals("SHOW RESULTS (18)", text("showResultText", 1));
		app.touch("frameRangeSkill", 36, 34);
		app.touch("frameRangeSkill", 45, 34);
		assertTrue(lastPost("/api/transferListCount").contains("\"minSkill\":3,\"maxSkill\":20"));
		app.touch("positionsCheckboxes", 150, 20);
		// Ticking a position puts its id first in the count body.
		assertTrue(lastPost("/api/transferListCount").startsWith("{\"position\":{\"id\":2}"));

		app.tap("resetFilter", 1);
		String reset = lastPost("/api/transferListCount");
		// Reset restores every range default and the count of 22.
		assertTrue(reset, reset.startsWith("{\"position\":{\"id\":0},\"minAge\":16,\"maxAge\":40,\"minSkill\":1,\"maxSkill\":20"));
		assertEquals("SHOW RESULTS (22)", text("showResultText", 1));

		app.touch("frameRangeAge", 36, 34);
		app.touch("frameRangeAge", 59, 34);
		app.tap("showResultText", 1);
		String sent = lastPost("/api/transferList");
		assertTrue(sent, sent.contains("\"minAge\":20") && sent.contains("\"pageIndex\":0"));
		// Showing results posts the same filter from page 0, and the list then holds exactly the
		// 18 counted rows.
		assertEquals(18, names().size());
		assertFalse(names().contains("L.BERG"));
	}

	@Test
	public void bidsAndOffersAreActedOnAfterTheirConfirmation() throws Exception {
		openTransfer();
		tab(2);
		assertTrue(got("/api/bids"));
		assertEquals("K.VIK", text("playerName", 3));

		app.scroll("scrollView", 3);
		// "No" must post nothing; only "yes" withdraws offer 7201.
		app.tap("removeBidBtn", 1);
		assertEquals("Are you sure that you want to withdraw the offer?", text("message", 1));
		app.tap("noBtn", 1);
		assertTrue(posts("/api/withdrawDirectOffer").isEmpty());
		app.tap("removeBidBtn", 1);
		app.tap("yesBtn", 1);
		assertEquals("{\"transferId\":7201}", lastPost("/api/withdrawDirectOffer"));
		// The status text is compared letter for letter as the app writes it.
		assertEquals("WHITDRAW DIRECT BID", statusFrame());

		app.scroll("scrollView", 4);
		// On this row the same remove button declines an offer (7202) rather than withdrawing one.
		app.tap("removeBidBtn", 2);
		app.tap("yesBtn", 1);
		assertEquals("{\"transferId\":7202}", lastPost("/api/declineDirectOffer"));
		assertEquals("DECLINED DIRECT OFFER", statusFrame());

		app.tap("accept_btn", 1);
		app.tap("yesBtn", 1);
		assertEquals("{\"transferId\":7202}", lastPost("/api/acceptDirectOffer"));
		assertEquals("ACCEPTED DIRECT OFFER", statusFrame());

		app.scroll("scrollView", 6);
		app.tap("accept_btn", 2);
		app.tap("yesBtn", 1);
		// Accepting a bid sends the player id, the transfer id and the bid amount.
		assertEquals("{\"playerId\":5011,\"transferId\":7101,\"amount\":455000}", lastPost("/api/acceptBid"));
		assertEquals("ACCEPTED BID", statusFrame());
	}

	@Test
	public void refusedAcceptShowsTheServersMessage() throws Exception {
		reply("acceptBid.post.json", "{\"success\":false,\"errorMessage\":\"The bid is no longer valid.\",\"infoMessage\":\"\"}");
		openTransfer();
		tab(2);
		app.scroll("scrollView", 6);
		app.tap("accept_btn", 2);
		app.tap("yesBtn", 1);
		assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("The bid is no longer valid.")));
	}

	@Test
	public void ownBidRowOpensThePlayerWithTheListsEstimatedSkills() throws Exception {
		openTransfer();
		tab(2);
		app.tap("player", nth("player", "O.DAHL"));
		assertTrue(got("/api/transfer?ptid=7001"));
		// The opened player carries the estimated special skills taken from the list row, here
		// [16, 4].
		assertEquals(Arrays.asList(16, 4), slideUpPlayer().mEstSpecialSkill);
	}

	@Test
	public void unreadBidNotificationsShowFirstAndAreMarkedRead() throws Exception {
		// Reads the usual menu answer from the data directory and turns "310": 0 into 1, giving
		// one unread notification; the match needs that exact spacing.
		Path menu = Paths.get(System.getProperty("standin.data.dir"), "api", "teamMenuItems.json");
		reply("teamMenuItems.json", new String(Files.readAllBytes(menu), StandardCharsets.UTF_8).replace("\"310\": 0", "\"310\": 1"));
		openTransfer();
		tab(2);
		assertTrue(got("/api/teamLog?group=310"));
		assertEquals("1", text("number_of_notifications", 1));
		app.tap("close_btn", 1);
		// Closing the notification posts its group id, and only then is the bids list fetched and
		// shown.
		assertEquals("310", lastPost("/api/readNotifications"));
		assertTrue(got("/api/bids"));
		assertEquals("O.DAHL", text("playerName", 1));
	}

	@Test
	public void historyListsBoughtAndGonePlayersAndABoughtOneOpens() throws Exception {
		openTransfer();
		tab(3);
		assertTrue(got("/api/transferHistory"));
		List<String> texts = texts();
		assertTrue(texts.toString(), texts.indexOf("TextView #transferNameRow: N.MOBERG") < texts.indexOf("TextView #transferNameRow: J.MOLL"));
		assertTrue(texts.contains("TextView #transferPriceRow: YOUTH"));
		// texts() does not trim, so the trailing space is part of the expected text.
		assertTrue(texts.contains("TextView #transferPriceRow: 720 000 "));
		app.tap("player", nth("player", "N.MOBERG"));
		// A bought player opens his profile rather than a transfer entry.
		assertTrue(got("/api/playerProfile?player_id=5016"));
	}
}
