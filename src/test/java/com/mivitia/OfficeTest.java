/*
 * Exercises the office, staff, economy and sponsor, youth academy, season change report and X-coin
 * shop screens of MainActivity through AppDriver under Robolectric, with native graphics so views
 * are measured and drawn. setUp saves a login and the sponsor_seen and youth_seen flags, then
 * opens MainActivity on a team id, so every test starts from the loaded menu. Taps go through a
 * local tap that first scrolls the view into sight, frames lets time pass and draws the window so
 * pager scrolls can end, and sent and posted read back the requests the server recorded.
 * PaidBilling replaces the billing service in the test that needs a completed purchase.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.android.vending.billing.StandInBillingService;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.mivitia.fragments.BuyXcoinsFragment;
import com.mivitia.fragments.SponsorFragment;
import com.mivitia.purchase.PurchaseHandler;
import com.mivitia.utils.PrefUtils;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import standin.server.StandInServer;

/** Office, staff, economy and sponsor, youth academy, the season change report and the X-coin shop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficeTest {

	/** The billing stand-in, set to paid for a test: a buy completes and a consume is noted. */
	static class PaidBilling extends StandInBillingService {
		/**
		 * Tokens passed to consumePurchase, in call order, for the test to compare after the buy.
		 */
		final List<String> consumed = new ArrayList<>();

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
			Bundle result = new Bundle();
			// RESPONSE_CODE 0 is the billing success code, so the app goes on to use the pending
			// intent; the test then delivers the purchase result itself through onActivityResult.
			result.putInt("RESPONSE_CODE", 0);
			// Recent Android versions require a mutability flag on every PendingIntent, hence
			// FLAG_IMMUTABLE.
			result.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(AppDriver.context(), 0, new Intent("standin.billing.BUY"), PendingIntent.FLAG_IMMUTABLE));
			return result;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			consumed.add(purchaseToken);
			// Returns 0, the billing success code, so the app treats the consume as done.
			return 0;
		}
	}

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		MainActivity.setmUser(null);
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
		PrefUtils.saveKey(AppDriver.context(), "sponsor_seen", true);
		PrefUtils.saveKey(AppDriver.context(), "youth_seen", true);
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
	}

	@After
	public void tearDown() {
		app.server().setOverlay(null);
	}

	/** Scrolls the view into sight, as a user would, then taps it. */
	private void tap(String id, int n) {
		View view = app.find(id, n);
		assertNotNull("no shown #" + id + " (" + n + ") in " + app.texts(), view);
		// Asks the enclosing scroll views to bring the whole view into sight at once (immediate is
		// true), so a tap on a view below the fold reaches it.
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		app.tap(id, n);
	}

	/** Draws the screen as the display would, so that scrolls which go on while drawing come to their end. */
	private void frames() {
		View decor = app.current().getWindow().getDecorView();
		for (int i = 0; i < 3; i++) {
			// Each of the three rounds idles 400 ms, draws the window into a bitmap of its own
			// size and settles, 1.2 s in all; the pager's scroll moves on while drawing, so idling
			// alone would leave it partway.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
			decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
			app.settle();
		}
	}

	/** The section's status line, which shows a moment and hides again. */
	private String status() {
		// Looked up by id inside the current section's view rather than through app.find, because
		// the line hides again after a moment.
		View view = ((MainActivity) app.current()).getCurrentFragment().getView().findViewById(R.id.statusText);
		return ((TextView) view).getText().toString().trim();
	}

	private List<StandInServer.Request> sent(String method, String path) {
		// Keeps every match in request order, so callers can count calls as well as read bodies.
		List<StandInServer.Request> found = new ArrayList<>();
		for (StandInServer.Request r : app.server().requests()) {
			if (r.method.equals(method) && r.path.equals(path)) {
				found.add(r);
			}
		}
		return found;
	}

	private boolean posted(String path, String body) {
		return sent("POST", path).stream().anyMatch(r -> r.body.equals(body));
	}

	@Test
	public void officeShowsTeamArenaBalanceAndNewsAndMarksTheNewsRead() {
		tap("office_btn", 1);
		assertEquals("Anna Park", app.text("officeArena", 1));
		assertEquals("2\u00a0500\u00a0000", app.text("officeBalance", 1));
		assertEquals("Season 3 change report", app.text("mainText", 1));
		assertEquals("Your main sponsor paid a bonus of 250\u00a0000 econ.", app.text("bottomText", 2));
		assertEquals("Erik Lind is back from injury", app.text("mainText", 3));
		assertTrue(posted("/api/readNotifications", "200"));
	}

	/** Drawn as on a screen, the office's header shows its Menu button, which goes back to the menu. */
	@Test
	public void officeMenuButtonGoesBackToTheMenu() {
		tap("office_btn", 1);
		app.tap("launch", 1);
		assertEquals("MenuSection", ((MainActivity) app.current()).getCurrentFragment().getTag());
	}

	@Test
	public void officeWithoutItsTeamShowsTheErrorPopup() throws Exception {
		// A reply with a team log but no team object makes the office show the error popup instead
		// of its details.
		app.reply("api/teamOffice.json", "{\"teamLog\":{\"entries\":[]}}");
		tap("office_btn", 1);
		assertEquals("An error occurred", app.text("errorMsg", 1));
	}

	@Test
	public void seasonChangeNewsOpensTheReportThatPagesThroughPlayersWithTheirNewSkill() {
		tap("office_btn", 1);
		tap("image_frame", 1);
		// The report loads once on opening; on the first player previous is disabled and the
		// percent stays hidden until show_new_btn is tapped.
		assertEquals(1, sent("GET", "/api/changeReport").size());
		assertEquals("ANNA UNITED", app.text("league_name", 1));
		assertEquals("Erik", app.text("forename", 1));
		assertFalse(app.find("previous_btn", 1).isEnabled());
		assertNull(app.find("percent_change", 1));
		tap("show_new_btn", 1);
		assertEquals("17%", app.text("percent_change", 1));
		tap("next_btn", 1);
		// frames lets the pager's scroll to the next player end before the name is read.
		frames();
		assertEquals("Berg", app.text("lastname", 1));
		tap("show_new_btn", 1);
		assertEquals("-13%", app.text("percent_change", 1));
		tap("next_btn", 1);
		frames();
		assertEquals("Holm", app.text("lastname", 1));
		// On the last of three players next is disabled; going back shows the second player's
		// change again, so a revealed skill stays revealed for that player.
		assertFalse(app.find("next_btn", 1).isEnabled());
		tap("previous_btn", 1);
		assertEquals("Berg", app.text("lastname", 1));
		assertEquals("-13%", app.text("percent_change", 1));
	}

	@Test
	public void twoPlayerChangeReportPagesToTheLastAndBackWithItsArrows() throws Exception {
		// The player JSON stops at lastName, so each use appends its own last name and closes the
		// name and player objects; the two players differ only there.
		String player = "{\"oldSkill\":12,\"newSkill\":14,\"changeProcent\":17,\"age\":22,\"prefPlayPosition\":{\"id\":3,\"fullName\":\"Midfielder\"},"
				+ "\"bodyImageUrl\":\"http://images.standin.example/PlayerBody/5003/body\",\"name\":{\"firstName\":\"Erik\",\"lastName\":";
		app.reply("api/changeReport.json", "{\"season\":3,\"team\":{\"id\":101,\"name\":\"Anna United\"},\"players\":["
				+ player + "\"Lind\"}}," + player + "\"Berg\"}}]}");
		tap("office_btn", 1);
		tap("image_frame", 1);
		tap("next_btn", 1);
		frames();
		assertEquals("Berg", app.text("lastname", 1));
		tap("previous_btn", 1);
		frames();
		assertEquals("Lind", app.text("lastname", 1));
		// Back on the first of two players, next is enabled again.
		assertTrue(app.find("next_btn", 1).isEnabled());
	}

	@Test
	public void inRealTimeEachSkillStepLastsUntilItsCountUpShowsThatPlayersPercent() {
		// With the real clock the skill count-up takes actual animation time, yet each percent is
		// read right after its tap, so each step waits until the count-up reaches it.
		app.realTime();
		tap("office_btn", 1);
		tap("image_frame", 1);
		tap("show_new_btn", 1);
		assertEquals("17%", app.text("percent_change", 1));
		tap("next_btn", 1);
		tap("show_new_btn", 1);
		assertEquals("Berg", app.text("lastname", 1));
		assertEquals("-13%", app.text("percent_change", 1));
	}

	@Test
	public void economyListsTheTransactionsAndMarksItsBadgeRead() {
		tap("economy_btn", 1);
		tap("text", 2);
		assertEquals("Ticket sales, home game", app.text("economyRowEvent", 1));
		// Unlike the office balance, these amounts are grouped with plain spaces.
		assertEquals("420 000", app.text("economyRowAmount", 1));
		TextView wages = (TextView) app.find("economyRowAmount", 2);
		assertEquals("-310 000", wages.getText().toString());
		// A negative amount is drawn in red.
		assertEquals(Color.RED, wages.getCurrentTextColor());
		// Each economy entry is marked read by its own post.
		assertTrue(posted("/api/readNotifications", "1500"));
		assertTrue(posted("/api/readNotifications", "1510"));
	}

	@Test
	public void sponsorVideoCollectsThePotWhichThenCannotBeCollectedAgain() {
		tap("economy_btn", 1);
		assertEquals("300\u00a0000", app.text("potToday", 1));
		app.scroll("new_design", 6);
		tap("collect_pot_btn", 1);
		assertEquals(1, sent("POST", "/api/sponsorActivity").size());
		assertEquals("0", app.text("potToday", 1));
		// Once the pot is collected it shows 0, and a second tap posts nothing more.
		tap("collect_pot_btn", 1);
		assertEquals(1, sent("POST", "/api/sponsorActivity").size());
	}

	@Test
	public void sponsorAttemptWithNoVideoToShowCollectsNothing() {
		tap("economy_btn", 1);
		// The sponsor fragment is found by type among the economy section's child fragments, so
		// its ad callback can be called directly.
		SponsorFragment sponsor = (SponsorFragment) ((MainActivity) app.current()).getCurrentFragment().getChildFragmentManager().getFragments()
				.stream().filter(f -> f instanceof SponsorFragment).findFirst().get();
		// the loading shows while an attempt runs, as the collect button shows it; the ad network then had no video
		View loading = sponsor.getView().findViewById(R.id.loading);
		loading.setVisibility(View.VISIBLE);
		// An ad whose noFill is true reports that there was no video; the fragment must post
		// nothing, keep the pot and hide the loading view.
		sponsor.onAdColonyAdAttemptFinished(new AdColonyVideoAd() {
			@Override
			public boolean noFill() {
				return true;
			}
		});
		app.settle();
		assertEquals(0, sent("POST", "/api/sponsorActivity").size());
		assertEquals("300\u00a0000", app.text("potToday", 1));
		assertEquals(View.GONE, loading.getVisibility());
	}

	@Test
	public void sponsorRefusalShowsTheServersMessage() throws Exception {
		// With success false on the check, its errorMessage shows as soon as the economy section
		// opens.
		app.reply("api/checkSponsorActivity.json", "{\"success\":false,\"errorMessage\":\"Sponsor is on holiday\",\"type\":2}");
		tap("economy_btn", 1);
		assertEquals("Sponsor is on holiday", app.text("errorMsg", 1));
	}

	private void openScoutProfile() {
		tap("office_btn", 1);
		tap("text", 2);
		frames();
		assertEquals("LENA HOLM", app.text("staff_name", 1));
		tap("btn", 2);
		assertEquals("PER EK", app.text("name", 1));
	}

	@Test
	public void staffProfileHiresAndClosesAndTheStaffListReloads() {
		openScoutProfile();
		assertEquals("FREE", app.text("price", 1));
		tap("price", 1);
		// Hiring posts id, name and period as JSON, closes the profile and reloads the staff list,
		// so there are two staff list GETs.
		assertTrue(posted("/api/hireStaff", "{\"id\":2,\"name\":\"Per Ek\",\"period\":7}"));
		assertNull(app.find("bread", 1));
		assertEquals(2, sent("GET", "/api/staffList").size());
	}

	@Test
	public void tooFewXcoinsForStaffOffersTheShop() {
		openScoutProfile();
		tap("price", 3);
		// The team holds 120 X-coins in this data, so needing 80 more means the third price is
		// 200.
		assertEquals("You will need 80 more Xcoins, do you want to buy?", app.text("message", 1));
		// No posts nothing; yes opens the shop, whose first pack reads 100, and still nothing is
		// hired.
		tap("noBtn", 1);
		assertTrue(sent("POST", "/api/hireStaff").isEmpty());
		tap("price", 3);
		tap("yesBtn", 1);
		assertEquals("100", app.text("coins", 1));
		assertTrue(sent("POST", "/api/hireStaff").isEmpty());
	}

	@Test
	public void youthAcademySavesInvestmentAndTalentFocus() {
		tap("youth_btn", 1);
		assertEquals("100 000 econ", app.text("weeklyInvestment", 1));
		tap("text", 5);
		// Moving the bar to step 4 raises the shown weekly investment from 100 000 to 200 000
		// econ, and it is sent as investmentId 4.
		app.seek("seekBar", 4);
		assertEquals("200 000 econ", app.text("weeklyInvestment", 1));
		tap("save", 1);
		assertEquals(1, sent("POST", "/api/saveYouthAcademy").size());
		String body = sent("POST", "/api/saveYouthAcademy").get(0).body;
		// The body must start with investmentId 4, while talentTypeId 3 may come anywhere after
		// it.
		assertTrue(body, body.startsWith("{\"investmentId\":4,") && body.contains("\"talentTypeId\":3,"));
		assertTrue(posted("/api/readNotifications", "400"));
		assertEquals("Your youth academy is now updated!", status());
	}

	@Test
	public void youthAcademyAnyTalentFocusIsSavedAsTalentType10() {
		tap("youth_btn", 1);
		tap("text", 5);
		// Walks the text items from 1 until one reads "*", the any-talent option, so the test does
		// not depend on its position.
		int any = 1;
		while (!"*".equals(app.text("text", any))) {
			any++;
		}
		tap("text", any);
		tap("save", 1);
		String body = sent("POST", "/api/saveYouthAcademy").get(0).body;
		// Choosing "*" sends talentTypeId 10.
		assertTrue(body, body.contains("\"talentTypeId\":10,"));
	}

	@Test
	public void youthIsPromotedAfterTheConfirmation() {
		tap("youth_btn", 1);
		tap("frameSign", 2);
		// The confirmation states the cost; only yes posts the youth's id, after which one youth
		// is left and the status names the promoted player.
		assertEquals("It costs 30 000 econ to promote the youth player", app.text("message", 1));
		tap("yesBtn", 1);
		assertTrue(posted("/api/promoteYouth", "5102"));
		assertEquals("Nils", app.text("forename", 1));
		assertNull(app.find("forename", 2));
		assertEquals("Oskar Vik is now a member of your team!", status());
	}

	@Test
	public void youthPromotionRefusedShowsTheServersMessageAndKeepsTheYouth() throws Exception {
		// A refused promotion shows its errorMessage and the youth stays listed.
		app.reply("api/promoteYouth.post.json", "{\"success\":false,\"errorMessage\":\"Not enough econ\"}");
		tap("youth_btn", 1);
		tap("frameSign", 1);
		tap("yesBtn", 1);
		assertEquals("Not enough econ", app.text("errorMsg", 1));
		assertEquals("Sund", app.text("lastname", 1));
	}

	@Test
	public void shopListsStorePricesAndAnUnpaidBuyCreditsNothing() {
		tap("xcoinBtn", 1);
		assertEquals("100", app.text("coins", 1));
		// Prices are the store's formatted strings, and the fourth pack reads OFFER instead of a
		// coin count.
		assertEquals("$0.99", app.text("price", 1));
		assertEquals("OFFER", app.text("coins", 4));
		tap("coins", 1);
		// Without a paid billing service the buy fails with the error popup, nothing is sent for
		// verification and the balance stays 120.
		assertEquals("An error occurred", app.text("errorMsg", 1));
		assertTrue(sent("POST", "/api/verifyGooglePurchase").isEmpty());
		assertEquals(120, MainActivity.getUser_2().getXcoins());
		tap("okBtn", 1);
		tap("coins", 4);
		// The OFFER pack logs under the StandInSSAPublisher tag with the user's name.
		assertTrue(ShadowLog.getLogsForTag("StandInSSAPublisher").stream().anyMatch(l -> l.msg.contains("anna")));
	}

	@Test
	public void paidBuyIsVerifiedCreditedAndConsumed() throws Exception {
		PaidBilling billing = new PaidBilling();
		tap("xcoinBtn", 1);
		// The service is swapped in after the shop has opened and before the buy, so the buy goes
		// through PaidBilling.
		PurchaseHandler.setService(billing);
		Path data = Paths.get(System.getProperty("standin.data.dir"), "api", "verifyGooglePurchase.post.json");
		// The verify reply keeps the usual body, and its headers add X-Coins 220, the balance
		// checked below.
		app.reply("api/verifyGooglePurchase.post.json", new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
		app.reply("api/verifyGooglePurchase.post.headers", "X-Coins: 220\n");
		tap("coins", 1);
		// The purchase result is delivered by calling onActivityResult with the buy request code,
		// RESPONSE_CODE 0 and this purchase JSON, in place of the store returning from the buy
		// intent.
		String purchase = "{\"orderId\":\"GPA.1\",\"packageName\":\"com.mivitia\",\"productId\":\"xcoins_100x\",\"purchaseTime\":1,"
				+ "\"purchaseState\":0,\"developerPayload\":\"p\",\"purchaseToken\":\"token-1\"}";
		((MainActivity) app.current()).onActivityResult(PurchaseHandler.BUY_REQUEST_CODE, Activity.RESULT_OK,
				new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase));
		app.settle();
		assertEquals(1, sent("POST", "/api/verifyGooglePurchase").size());
		assertTrue(sent("POST", "/api/verifyGooglePurchase").get(0).body.contains("\"purchaseToken\":\"token-1\""));
		assertEquals(220, MainActivity.getUser_2().getXcoins());
		assertEquals("220", app.text("xcoinTxt", 1));
		// Verification posts the purchase token, the balance becomes 220 on the user and on
		// screen, and the token is consumed exactly once.
		assertEquals(List.of("token-1"), billing.consumed);
	}
}
