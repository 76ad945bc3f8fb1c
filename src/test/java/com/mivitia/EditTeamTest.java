/*
 * Exercises the edit hub reached from the menu's edit button: team info changes and refusals,
 * resigning, and the shield, kit and face editors with their item scrolls, colour wheel, tabs and
 * saves. setUp opens MainActivity for team 101 signed in as anna and taps edit. The tests then
 * check the server's recorded requests through sent() and lastPost(), and change answers through
 * the overlay, either with reply() or by editing a served file from served(). Gestures are worked
 * out from view geometry: frame() draws the screen once so scrolls take their position, and
 * nextItem() and touchCentre() turn positions into drag and touch coordinates for AppDriver.
 * Reflection reads private fields such as an image view's address, the wheel's slices and the
 * attach info's drawing time. tearDown clears the overlay.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivitia.components.LayerSnapScroll;
import com.android.volley.toolbox.NetworkImageView;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import com.mivitia.fragments.EditKitFragmanet;
import com.mivitia.fragments.EditShieldFragmanet;
import com.mivitia.models.canvasobject.Color;
import com.mivitia.fragments.SwitchTeamFragment;
import com.mivitia.fragments.ViewPagerFragment;
import com.mivitia.svg.Layer;
import com.mivitia.utils.PrefUtils;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import standin.server.StandInServer;

/** The edit hub, team info, resigning and the shield, kit and face editors, from the menu's edit button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTeamTest {

	/**
	 * The timestamp part of a canvas object request when nothing newer is stored; the away kit
	 * test shows it replaced after a save.
	 */
	private static final String DEFAULT_TS = "timestamp=2015-04-20T12:09:31.58";

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		MainActivity.setmUser(null);
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
		app.tap("edit_btn", 1);
	}

	@After
	public void tearDown() {
		app.server().setOverlay(null);
	}

	/** The stand-in server's own answer file under api/, to change for the overlay. */
	private JsonObject served(String file) throws Exception {
		// Needs the standin.data.dir system property to name the data directory; the parsed copy
		// can be changed and handed to app.reply without touching the file.
		return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.data.dir"), "api", file)),
				StandardCharsets.UTF_8)).getAsJsonObject();
	}

	/** Answers this POST from the overlay. */
	private void reply(String endpoint, String json) {
		app.reply("api/" + endpoint + ".post.json", json);
	}

	private List<StandInServer.Request> sent(String method, String pathStart) {
		// Matches on the path's start, so a path with its query string can be found by its prefix.
		return app.server().requests().stream().filter(r -> r.method.equals(method) && r.path.startsWith(pathStart))
				.collect(Collectors.toList());
	}

	private String lastPost(String path) {
		List<StandInServer.Request> posts = sent("POST", path);
		// Fails when no such POST was sent, then returns the newest one's body.
		assertFalse("no POST " + path, posts.isEmpty());
		return posts.get(posts.size() - 1).body;
	}

	/** Draws the screen once, as a device frame would: a scroll takes its start or snapped position. */
	private void frame() {
		View screen = app.current().getWindow().getDecorView();
		// Bitmap.createBitmap throws when a size is zero, so the decor view must already be laid
		// out.
		screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/** Swipes the editor's scroll past half the way to its next item, so that it snaps there. */
	private void nextItem(String scroll) {
		frame();
		LayerSnapScroll view = (LayerSnapScroll) app.find(scroll, 1);
		ViewGroup items = (ViewGroup) view.getChildAt(0);
		// Assumes evenly spaced items; the gap between the first two left edges is the step.
		int step = items.getChildAt(1).getLeft() - items.getChildAt(0).getLeft();
		// The index of the item after the active one; the drag must scroll to about its position.
		int next = view.getLayers().indexOf(view.getLayerFromActiveIndex()) + 1;
		// a drag loses the touch slop (8) and its last tenth, which the lift ends
		float way = (next * step - step / 2f - view.getScrollX() + 20 + 8) / 0.9f;
		Rect shown = new Rect();
		view.getGlobalVisibleRect(shown);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Both rects are in window coordinates, so the difference is view-local; the start is 4 px
		// inside the shown right edge.
		float from = shown.right - at[0] - 4;
		// Drags left at mid height, which moves the scroll forward.
		app.drag(scroll, 1, from, view.getHeight() / 2f, from - way, view.getHeight() / 2f);
	}

	/** The editor's tab buttons' rows (one button a row). */
	private ViewGroup tabRows() {
		// The container's first child holds the rows.
		return (ViewGroup) ((ViewGroup) app.find("radiobutton_container", 1)).getChildAt(0);
	}

	/** Touches the editor's tab button. */
	private void tab(int index) {
		touchCentre(((ViewGroup) tabRows().getChildAt(index)).getChildAt(0), "radiobutton_container");
	}

	/** Touches the face editor's tab button (two a row). */
	private void faceTab(int index) {
		// Two buttons a row: index 4 is row 2, column 0, and index 3 is row 1, column 1.
		touchCentre(((ViewGroup) tabRows().getChildAt(index / 2)).getChildAt(index % 2), "radiobutton_container");
	}

	/** Touches this button at its centre, through the shown container that holds it. */
	private void touchCentre(View button, String container) {
		int[] at = new int[2];
		int[] in = new int[2];
		button.getLocationInWindow(at);
		app.find(container, 1).getLocationInWindow(in);
		// app.touch takes coordinates relative to the named view, so the button's window position
		// is shifted by the container's and then moved to its middle.
		app.touch(container, at[0] - in[0] + button.getWidth() / 2f, at[1] - in[1] + button.getHeight() / 2f);
	}

	/** The editor's four tab pictures can be told apart: each at least 16 px square, no two alike. */
	private void assertTabsDiffer() {
		ViewGroup rows = tabRows();
		List<Bitmap> seen = new ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			// The cast fails unless each tab shows a BitmapDrawable; each row's first child is its
			// tab's image.
			Bitmap tab = ((BitmapDrawable) ((ImageView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getDrawable()).getBitmap();
			assertTrue("tab " + i + ": " + tab.getWidth() + " x " + tab.getHeight(), tab.getWidth() >= 16 && tab.getHeight() >= 16);
			for (Bitmap other : seen) {
				// sameAs compares pixels, so two tabs drawn alike fail even as separate bitmaps.
				assertFalse("tab " + i, tab.sameAs(other));
			}
			seen.add(tab);
		}
		// Exactly four tab rows.
		assertEquals(4, seen.size());
	}

	/** Turns the colour wheel a few slices through its top band. */
	private void turnWheel() {
		app.drag("foreground", 1, 118, 15, 200, 40);
	}

	/** The image address that the screen gave this image view. */
	private String url(String id) throws Exception {
		// mUrl is private to NetworkImageView, so reflection reads the address the screen set.
		Field url = NetworkImageView.class.getDeclaredField("mUrl");
		url.setAccessible(true);
		return (String) url.get(app.find(id, 1));
	}

	@Test
	public void hubShowsShieldKitsAndPlayerFaces() throws Exception {
		assertFalse(sent("GET", "/api/team").isEmpty());
		assertEquals("http://images.standin.example/TeamShield/101/shield_256.png", url("teamShield_img"));
		assertEquals("http://images.standin.example/TeamKitHome/101/kit_380.png", url("teamHomeKit_img"));
		assertEquals("http://images.standin.example/TeamKitAway/101/kit_380.png", url("teamAwayKit_img"));
		assertEquals("http://images.standin.example/PlayerFace/1002/face_132full.png", url("playerLeft"));
		assertEquals("Edit team", app.text("teamInfo_btn", 1));
	}

	@Test
	public void teamInfoSendsTheChangesAndAnEmptyNameFallsBackToTheLoadedName() {
		app.tap("teamInfo_btn", 1);
		assertEquals("Anna United", app.text("teamname_edit_text", 1));
		app.tap("save_btn", 1);
		// A save before any change posts nothing.
		assertTrue("saved before any change", sent("POST", "/api/updateTeam").isEmpty());
		app.type("teamname_edit_text", "");
		app.type("teamarena_edit_text", "Pier Stadium");
		app.type("fan_club_edit_text", "");
		app.tap("save_btn", 1);
		JsonObject sent = JsonParser.parseString(lastPost("/api/updateTeam")).getAsJsonObject();
		// The emptied name is sent as the loaded name, while the emptied fan club is left out of
		// the JSON.
		assertEquals("Anna United", sent.get("name").getAsString());
		assertEquals("Pier Stadium", sent.get("arena").getAsString());
		assertFalse(sent.has("fanclub"));
		assertEquals("Edit team", app.text("teamInfo_btn", 1));
	}

	@Test
	public void teamInfoShowsTheServersRefusalAndItsInfoMessage() throws Exception {
		app.tap("teamInfo_btn", 1);
		// Set after the screen opened but before the save; the second reply below answers the next
		// save.
		reply("updateTeam", "{\"success\":false,\"errorMessage\":\"That name is taken\",\"infoMessage\":\"\"}");
		app.type("teamname_edit_text", "Harbour Town");
		app.tap("save_btn", 1);
		assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("That name is taken")));
		reply("updateTeam", "{\"success\":true,\"errorMessage\":\"\",\"infoMessage\":\"The name change waits for the league admin\"}");
		app.tap("okBtn", 1);
		app.type("teamname_edit_text", "Anna City");
		app.tap("save_btn", 1);
		assertEquals("The name change waits for the league admin", app.text("team_name_info", 1));
		// After the info message, the name field can no longer be edited.
		assertFalse(((EditText) app.find("teamname_edit_text", 1)).isEnabled());
	}

	@Test
	public void resignAsksFirstThenLeavesForTheTeamSwitcher() {
		app.tap("teamInfo_btn", 1);
		app.tap("resign_btn", 1);
		assertEquals("ARE YOU SURE?", app.text("message", 1));
		app.tap("noBtn", 1);
		assertTrue(sent("POST", "/api/resign").isEmpty());
		app.tap("resign_btn", 1);
		app.tap("yesBtn", 1);
		assertEquals(1, sent("POST", "/api/resign").size());
		MainActivity main = (MainActivity) app.current();
		// The fragment tagged "Resignd from team" holds a SwitchTeamFragment as its first child.
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("Resignd from team").getChildFragmentManager().getFragments()
				.get(0) instanceof SwitchTeamFragment);
	}

	@Test
	public void shieldSavesThePickedItemInThePickedColourAndTheMenuShowsIt() {
		app.tap("teamShield_btn", 1);
		// The editor asked exactly once for the shield's canvas object with the default timestamp.
		assertEquals(1, sent("GET", "/api/canvasObject?type=1&" + DEFAULT_TS).size());
		assertTabsDiffer();
		nextItem("first_scroll");
		turnWheel();
		app.tap("save_btn", 1);
		String body = lastPost("/api/saveCanvasObjectItems");
		// The body starts with canvas object 5101, type 1, and its first item is now item 2.
		assertTrue(body, body.startsWith("{\"id\":5101,\"type\":1,\"items\":[{\"id\":2,\"type\":1,"));
		// The picked item must not be saved with its loaded colour.
		assertFalse("colour unchanged: " + body, body.contains("\"type\":1,\"cost\":0,\"unlocked\":true,\"timestamp\":\"2015-01-10T10:00:00\",\"colors\":[{\"id\":2,"));
		// The save fetched the new shield image exactly once.
		assertEquals(1, sent("GET", "/TeamShield/101/shield-v2_").size());
		assertTrue("the hub reloads", sent("GET", "/api/team").size() > 1);
		// The timestamp from the save is stored under this key; the "!" default would show that
		// the key was missing.
		assertEquals("2016-03-01T09:30:00", PrefUtils.getFromPrefs(AppDriver.context(), "_SHIELD_TIMESTAMP_TYPE", "!"));
	}

	@Test
	public void pricedShieldItemsCostXcoinsAndTooFewAskToBuyMore() {
		app.tap("teamShield_btn", 1);
		nextItem("first_scroll");
		// Two moves reach the third item, which costs 30.
		nextItem("first_scroll");
		assertEquals("Cost", app.text("save_txt", 1));
		assertEquals("30", app.text("price_txt", 1));
		// Selects the third tab, counting from 0.
		tab(2);
		nextItem("third_scroll");
		nextItem("third_scroll");
		assertEquals("the newer symbol from the server", "180", app.text("price_txt", 1));
		app.tap("save_btn", 1);
		assertEquals("You will need 60 more Xcoins, do you want to buy?", app.text("message", 1));
		app.tap("noBtn", 1);
		// After "no" the dialog is gone.
		assertEquals(null, app.find("message", 1));
		assertTrue(sent("POST", "/api/saveCanvasObjectItems").isEmpty());
	}

	@Test
	public void homeKitSavesItsPartsWithTheShadowAndTheAwayKitLoadsSinceThen() {
		app.tap("teamHomeKit_btn", 1);
		assertEquals(1, sent("GET", "/api/canvasObject?type=2&" + DEFAULT_TS).size());
		assertTabsDiffer();
		nextItem("third_scroll");
		turnWheel();
		app.tap("save_btn", 1);
		String body = lastPost("/api/saveCanvasObjectItems");
		// The home kit starts with item 102, type 5.
		assertTrue(body, body.startsWith("{\"id\":5102,\"type\":2,\"items\":[{\"id\":102,\"type\":5,"));
		// The shadow item is saved last and without colours.
		assertTrue(body, body.endsWith("{\"id\":141,\"type\":9,\"layer\":5,\"cost\":0,\"unlocked\":true,\"colors\":[]}]}"));
		assertEquals("Edit team", app.text("teamInfo_btn", 1));
		app.tap("teamAwayKit_btn", 1);
		// The away kit asks with the timestamp the home kit save stored, not the default one.
		assertEquals(1, sent("GET", "/api/canvasObject?type=3&timestamp=2016-03-01T09:30:00").size());
		assertEquals("Save", app.text("save_txt", 1));
	}

	@Test
	public void playerFaceSavesAndThePickerListsEachPlayerOnce() {
		app.tap("player_btn", 1);
		// 18 player rows before the edit.
		assertEquals(18, app.texts().stream().filter(t -> t.startsWith("TextView #player_name")).count());
		// The second shown edit button opens player 5002's face.
		app.tap("edit_btn", 2);
		assertEquals(1, sent("GET", "/api/canvasObject?type=4&player_id=5002&" + DEFAULT_TS).size());
		nextItem("first_scroll");
		turnWheel();
		app.tap("save_btn", 1);
		String body = lastPost("/api/saveCanvasObjectItems");
		assertTrue(body, body.startsWith("{\"id\":6001,\"type\":4,\"items\":[{\"id\":202,\"type\":11,"));
		// The list still has 18 rows after the save, so no player shows twice.
		assertEquals(18, app.texts().stream().filter(t -> t.startsWith("TextView #player_name")).count());
	}

	/** Lets a screen's intro animation run to its end, frame by frame. */
	private void playIntro() {
		// Six rounds of one drawn frame and one settle.
		for (int i = 0; i < 6; i++) {
			frame();
			app.settle();
		}
	}

	@Test
	public void newTeamSavesItsShieldThenDesignsItsKitFromTheCatalogueAndGoesToTheMenu() {
		// the shield editor was opened before on this device, the kit editor never
		app.tap("teamShield_btn", 1);
		// Two taps on the arrow leave the editor and the hub and come back to the menu.
		app.tap("arrow_botton", 1);
		app.tap("arrow_botton", 1);
		assertNotNull("the menu", app.find("squad_btn", 1));
		Bundle args = new Bundle();
		args.putBoolean("args_is_new_team", true);
		// Hands the new team's shield the timestamp stored by the shield editor's earlier opening.
		args.putString("args_timestamp", PrefUtils.getFromPrefs(AppDriver.context(), "_SHIELD_TIMESTAMP_TYPE", "!"));
		MainActivity main = (MainActivity) app.current();
		((ViewPagerFragment) main.getCurrentFragment()).showSlideInFragment(new String[] { EditShieldFragmanet.class.getName() },
				new String[] { "EDIT SHIELD" }, args);
		app.settle();
		playIntro();
		app.tap("save_btn", 1);
		assertTrue(lastPost("/api/saveCanvasObjectItems").startsWith("{\"id\":5101,\"type\":1,"));
		assertEquals("the kit's own, not the shield's timestamp", 1, sent("GET", "/api/canvasObject?type=2&" + DEFAULT_TS).size());
		playIntro();
		nextItem("third_scroll");
		// Counted before the save, so a larger count afterwards proves that the menu loaded again.
		int menus = sent("GET", "/api/teamMenuItems").size();
		app.tap("save_btn", 1);
		assertTrue(lastPost("/api/saveCanvasObjectItems").startsWith("{\"id\":5102,\"type\":2,\"items\":[{\"id\":102,\"type\":5,"));
		assertTrue("the menu loads again", sent("GET", "/api/teamMenuItems").size() > menus);
	}

	@Test
	public void newTeamsKitWithoutSavedShirtAndShortsStartsOnTheFirstOfEachAndSavesThem() throws Exception {
		// a new team's kit answer: a shirt pattern and the shadow saved, no shirt base or shorts base
		JsonObject kit = served("canvasObject/type=2&" + DEFAULT_TS + ".json");
		// Index 2 goes before index 0, so the first removal does not shift the second.
		kit.getAsJsonArray("items").remove(2);
		kit.getAsJsonArray("items").remove(0);
		app.reply("api/canvasObject/type=2&" + DEFAULT_TS + ".json", kit.toString());
		app.tap("arrow_botton", 1);
		Bundle args = new Bundle();
		args.putBoolean("args_is_new_team", true);
		args.putInt("args_kit_type", 2);
		MainActivity main = (MainActivity) app.current();
		((ViewPagerFragment) main.getCurrentFragment()).showSlideInFragment(new String[] { EditKitFragmanet.class.getName() },
				new String[] { "EDIT KIT" }, args);
		app.settle();
		playIntro();
		assertTabsDiffer();
		// the masks that clip the shirt's and the shorts' patterns, as the save will take them
		LayerSnapScroll shirts = (LayerSnapScroll) app.find("third_scroll", 1);
		LayerSnapScroll shorts = (LayerSnapScroll) main.findViewById(R.id.first_scroll);
		// The first layer of each scroll uses the static mask objects themselves.
		assertSame(shirts.getLayers().get(0).getMask(), EditKitFragmanet.mShirtMask);
		assertSame(shorts.getLayers().get(0).getMask(), EditKitFragmanet.mShortsMask);
		app.tap("save_btn", 1);
		String body = lastPost("/api/saveCanvasObjectItems");
		assertTrue(body, body.startsWith("{\"id\":5102,\"type\":2,\"items\":[{\"id\":101,\"type\":5,"));
		assertTrue(body, body.contains("{\"id\":121,\"type\":7,"));
	}

	@Test
	public void kitDrawsTheShirtInItsStoredShade() throws Exception {
		// the shirt's red (200, 30, 30) stored in the lighter shade 0.4
		JsonObject kit = served("canvasObject/type=2&" + DEFAULT_TS + ".json");
		// The first item's first colour gets a shade value of 0.4.
		kit.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("colors").get(0).getAsJsonObject().addProperty("value", 0.4);
		app.reply("api/canvasObject/type=2&" + DEFAULT_TS + ".json", kit.toString());
		app.tap("teamHomeKit_btn", 1);
		frame();
		LayerSnapScroll shirts = (LayerSnapScroll) app.find("third_scroll", 1);
		Layer shirt = shirts.getLayerFromActiveIndex();
		Bitmap drawn = Bitmap.createBitmap(shirt.getWidth(), shirt.getHeight(), Bitmap.Config.ARGB_8888);
		shirt.draw(new Canvas(drawn));
		// toHexString compares the full ARGB values, alpha included.
		assertEquals("the shirt's middle: brighter and more saturated, not the base c81e1e", Integer.toHexString(android.graphics.Color.rgb(222, 20, 20)),
				Integer.toHexString(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)));
	}

	@Test
	public void newTeamsShieldEditorDrawsItsFirstFrameBeforeItsItemsArriveAndThenShowsThem() {
		// no editor has made the layers' shared paint yet, as on a new user's first start
		ReflectionHelpers.setStaticField(Layer.class, "paint", null);
		app.tap("arrow_botton", 1);
		Bundle args = new Bundle();
		args.putBoolean("args_is_new_team", true);
		MainActivity main = (MainActivity) app.current();
		((ViewPagerFragment) main.getCurrentFragment()).showSlideInFragment(new String[] { EditShieldFragmanet.class.getName() },
				new String[] { "EDIT SHIELD" }, args);
		// Attaches the slide-in's fragments now, before the measure and layout below.
		main.getSupportFragmentManager().executePendingTransactions();
		// the slide-in's frames (400 ms), laid out and drawn before the main looper can hand the editor its canvas objects
		View screen = main.getWindow().getDecorView();
		// Measures and lays out at the current size without waiting for the looper.
		screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, screen.getWidth(), screen.getHeight());
		assertNotNull("the editor is on the screen", app.find("editor", 1));
		for (int later = 0; later <= 400; later += 100) {
			// Sets the attach info's drawing time 0, 100, 200, 300 and then 400 ms ahead, so each
			// frame sees the animation advanced while the looper does not run.
			ReflectionHelpers.setField(ReflectionHelpers.getField(screen, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis() + later);
			frame();
		}
		// Only now can the looper hand the editor its canvas objects.
		app.settle();
		playIntro();
		assertEquals(1, sent("GET", "/api/canvasObject?type=1&" + DEFAULT_TS).size());
		assertNotNull(app.find("first_scroll", 1));
		assertEquals("Save", app.text("save_txt", 1));
	}

	/** The colours on the face editor's wheel, each once, in the wheel's order. */
	private List<Integer> wheelColours() {
		List<Integer> ids = new ArrayList<>();
		// Reads the wheel's private slices; a colour met again is skipped, so the first order
		// stays.
		for (Object slice : (List<?>) ReflectionHelpers.getField(app.find("color_wheel", 1), "colorSlices")) {
			int id = ((Color) ReflectionHelpers.getField(slice, "color")).getId();
			if (!ids.contains(id)) {
				ids.add(id);
			}
		}
		return ids;
	}

	@Test
	public void faceTabsOfferTheirOwnGroupsColoursAndKeepTheStoredShade() throws Exception {
		// the eyes in a lighter shade, and a beard with a moustache in a second colour
		JsonObject face = served("canvasObject.json");
		// The third saved item (the eyes) gets a shade of 0.4.
		face.getAsJsonArray("items").get(2).getAsJsonObject().getAsJsonArray("colors").get(0).getAsJsonObject().addProperty("value", 0.4);
		String beard = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"1600\" height=\"900\" viewBox=\"0 0 1600 900\"><g transform=\"scale(2.5)\">"
				+ "<path d=\"M232,170 C240,260 360,260 368,170 Z\" fill=\"#FF0000\"/><path d=\"M270,192 L330,192 L330,200 Z\" fill=\"#00FF00\"/></g></svg>";
		// The drawing goes into the item's data as Base64.
		String data = Base64.getEncoder().encodeToString(beard.getBytes(StandardCharsets.UTF_8));
		// Adds item 253 to the sixth group's items, with layer 6.
		face.getAsJsonObject("svgObjects").getAsJsonArray("groups").get(5).getAsJsonObject().getAsJsonArray("items")
				.add(JsonParser.parseString("{\"id\":253,\"type\":16,\"layer\":6,\"cost\":0,\"unlocked\":true,\"data\":\"" + data + "\"}"));
		// The saved beard item has two colours, ids 11 and 4.
		face.getAsJsonArray("items").add(JsonParser.parseString("{\"id\":253,\"type\":16,\"layer\":16,\"cost\":0,\"unlocked\":true,\"colors\":["
				+ "{\"id\":11,\"r\":90,\"g\":50,\"b\":20,\"value\":0.0},{\"id\":4,\"r\":20,\"g\":20,\"b\":20,\"value\":0.0}]}"));
		app.reply("api/canvasObject.json", face.toString());
		app.tap("player_btn", 1);
		app.tap("edit_btn", 2);
		faceTab(2);
		// The stored 0.4 shows as progress 70 on the shade bar.
		assertEquals("the eyes' stored shade 0.4", 70, ((SeekBar) app.current().findViewById(R.id.seekBar)).getProgress());
		faceTab(4);
		// its second colour's button, then the wheel
		ViewGroup colourButtons = (ViewGroup) ((ViewGroup) ((ViewGroup) app.find("colorRadioContainer", 1)).getChildAt(0)).getChildAt(0);
		touchCentre(colourButtons.getChildAt(1), "colorRadioContainer");
		// The wheel offers colours 10, 11, 4 and 5 in that order.
		assertEquals("the facial hair group's colours", Arrays.asList(10, 11, 4, 5), wheelColours());
	}
}
