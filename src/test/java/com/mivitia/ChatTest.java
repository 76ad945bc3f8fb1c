/*
 * Drives the app's chat and push handling through AppDriver against a hub restarted before each
 * test, then checks both the shown views and the hub calls the app sent. Each test starts logged
 * in as anna and opens MainActivity for team 101 through openMenu, with the chat setting on or
 * off, then taps views by id. calls() pulls the argument array out of each recorded websocket
 * frame for one hub method, and shows() looks for a message text among the shown views. asNewbie
 * opens a second hub connection so the hub has something to push to the app. tearDown detaches the
 * chat fragment and turns the chat off, so no chat from one test runs into the next.
 */
package com.mivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.mivitia.adapters.ChatConversationAdapter;
import com.mivitia.utils.PrefUtils;
import java.util.List;
import java.util.stream.Collectors;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.AutomaticTransport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/**
 * The chat with the hub's stand-in (data/chat/MessagingHub.json: anna is user 11, newbie 12, the
 * league group 900) and the push notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/**
	 * A new driver for each test; setUp, the helpers and every test act through it.
	 */
	private AppDriver app;

	@Before
	public void setUp() {
		app = new AppDriver();
		// a fresh hub, as seeded
		app.stopServer();
		app.startServer();
		// Clears the static user and marks the application paused, so no state from an earlier
		// test in the same JVM carries into this one.
		MainActivity.setmUser(null);
		XpertelvenApplication.activityPaused();
		// Stores anna's login, so the app starts signed in without a login screen.
		PrefUtils.saveLoginToPrefs(AppDriver.context(), "anna", "pass1234", "2");
	}

	@After
	public void tearDown() {
		// Only when MainActivity shows and its chat interface exists; the fragment is detached
		// before the chat is turned off.
		if (app.current() instanceof MainActivity && ((MainActivity) app.current()).getChatInterface() != null) {
			((MainActivity) app.current()).getChatInterface().setChatFragment(null);
			((MainActivity) app.current()).turnOffChat();
		}
	}

	private void openMenu(boolean chatOn) {
		// Saved before the activity opens, so the menu starts with this chat setting.
		PrefUtils.saveKey(AppDriver.context(), PrefUtils.PREFS_CHAT_ENABLED, chatOn);
		app.open(new Intent(AppDriver.context(), MainActivity.class).putExtra("args_team_id", "101"));
	}

	private String text(String id, int n) {
		// Takes the n-th shown view with that id, counting from 1; the assertion message lists the
		// shown texts when it is missing.
		TextView view = (TextView) app.find(id, n);
		assertNotNull("no shown #" + id + " in " + app.texts(), view);
		return view.getText().toString();
	}

	/** The arguments of each hub call of that name the app sent, as JSON. */
	private List<String> calls(String method) {
		// Keeps the websocket frames whose body names the method in its M field. The regex then
		// keeps the first bracketed A array, up to its first closing bracket. For example, a
		// single call with A [12] gives the list ["[12]"], whose toString the tests compare as
		// "[[12]]".
		return app.server().requests().stream().filter(r -> r.method.equals("WS") && r.body.contains("\"M\":\"" + method + "\""))
				.map(r -> r.body.replaceFirst(".*\"A\":(\\[.*?\\]).*", "$1")).collect(Collectors.toList());
	}

	private boolean shows(String text) {
		// The driver's texts read like "TextView #id: text", so the match is on the part after the
		// colon.
		return app.texts().stream().anyMatch(t -> t.endsWith(": " + text));
	}

	@Test
	public void chatOffPromptTurnsTheChatOnAndListsTheConversations() {
		openMenu(false);
		app.tap("chat_btn", 1);
		assertEquals("the chat is not turned on", text("message", 1));
		app.tap("yesBtn", 1);
		assertTrue(PrefUtils.isKey(AppDriver.context(), PrefUtils.PREFS_CHAT_ENABLED));
		assertEquals("you can turn off the chat in settings", text("errorMsg", 1));
		// The app's first conversation list request carries true as its only argument.
		assertEquals("[true]", calls("listConversations").get(0));
		assertEquals("Newbie FC", text("username", 1));
		assertEquals("Guest Athletic", text("username", 2));
		assertEquals("Harbour League ", text("groupname", 1));
		// the newest conversation opens (its older page may follow while the list still shows its top), and its unread messages are read
		assertEquals("[12,0,0]", calls("getConversation").get(0));
		assertTrue(shows("Your striker scored twice against us last week"));
		assertEquals("[[12]]", calls("clearConversationMessageCount").toString());
	}

	@Test
	public void noLeavesTheChatOff() {
		openMenu(false);
		app.tap("chat_btn", 1);
		app.tap("noBtn", 1);
		assertNotNull(app.find("chat_disabled", 1));
		assertFalse(PrefUtils.isKey(AppDriver.context(), PrefUtils.PREFS_CHAT_ENABLED));
		// Refusing sent no request at all to the chat host.
		assertTrue(app.server().requests().stream().noneMatch(r -> r.host.equals("im.chathost.example")));
	}

	@Test
	public void olderMessagesLoadAtTheTopAndTheGroupConversationOpens() {
		openMenu(true);
		app.tap("chat_btn", 1);
		// Before any scrolling, the oldest message is not loaded yet.
		assertFalse(shows("Hi Anna, are you still selling your left back?"));
		// Scrolling the message list to its first row asks for the older page.
		app.scroll("right", 1);
		// paged by the oldest message shown
		assertEquals("[12,4,0]", calls("getConversation").get(1));
		app.scroll("right", 1);
		assertTrue(shows("Hi Anna, are you still selling your left back?"));
		app.tap("groupname", 1);
		// The group conversation is asked for with its id, 900, as the third argument and zeros
		// before it.
		assertEquals("[0,0,900]", calls("getConversation").get(2));
		assertTrue(shows("Who plays the cup final?"));
		// A message from the one-to-one conversation no longer shows.
		assertFalse(shows("Too much for my budget"));
	}

	@Test
	public void sendsAMessageWithAnEmojiAndShowsItWhenTheHubSendsItBack() {
		openMenu(true);
		app.tap("chat_btn", 1);
		app.tap("msg_fake", 1);
		// the send button stays off while the text is empty
		app.type("sendMessage", "x");
		app.type("sendMessage", "");
		app.tap("sendBtn", 1);
		assertTrue(calls("sendMessage").isEmpty());
		// Typing alone still told the hub about activity in conversation 12.
		assertEquals("[[12]]", calls("sendConversationActivity").toString());
		app.tap("emojs_btn", 1);
		app.tap("emoji_3", 1);
		// Appends to whatever the emoji tap put in the field.
		app.type("sendMessage", ((TextView) app.find("sendMessage", 1)).getText() + " see you");
		app.tap("sendBtn", 1);
		// The emoji goes to the hub as the {3} token in the text.
		assertEquals("[[12,\"{3} see you\",0]]", calls("sendMessage").toString());
		TextView sent = null;
		// Walks the shown message views until find returns null, and keeps the last one whose text
		// matches.
		for (int n = 1; app.find("message", n) != null; n++) {
			if (text("message", n).equals("{3} see you")) {
				sent = (TextView) app.find("message", n);
			}
		}
		assertNotNull(app.texts().toString(), sent);
		// The shown text holds exactly one image span, which is drawn where the {3} token stands.
		assertEquals(1, ((Spanned) sent.getText()).getSpans(0, sent.length(), ImageSpan.class).length);
	}

	/** One press of the back key, down then up, as the window hands it to the focused views before the keyboard. */
	private void pressBack() {
		View screen = app.current().getWindow().getDecorView();
		// Each action goes first to the pre-IME pass; normal dispatch runs only when no view
		// consumed it there.
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
			if (!screen.dispatchKeyEventPreIme(key)) {
				screen.dispatchKeyEvent(key);
			}
		}
		app.settle();
	}

	@Test
	public void backOnceClosesTheOpenComposerAndStaysInTheChat() {
		openMenu(true);
		app.tap("chat_btn", 1);
		app.tap("msg_fake", 1);
		assertNotNull(app.find("sendMessage", 1));
		// the focus moved up from the text to the messages, as a keyboard's arrow key moves it
		assertTrue(app.find("right", 1).requestFocus());
		// A single press closes the composer and leaves the chat on screen.
		pressBack();
		assertNull("the composer closes", app.find("sendMessage", 1));
		assertNotNull("the chat stays", app.find("msg_fake", 1));
		assertTrue(shows("Your striker scored twice against us last week"));
	}

	@Test
	public void theMenusChatBadgeShowsTheHubsCount() {
		openMenu(true);
		// The menu asked the hub for the count, and the badge shows the seeded 3.
		assertFalse(calls("getNotificationCount").isEmpty());
		assertEquals("3", text("chat_not", 1));
	}

	/** Calls the hub as newbie, from a second chat client, and lets the app take what follows. */
	private void asNewbie(String method, Object... args) throws Exception {
		// A separate client signed in as newbie; its logger lambda discards all log output.
		HubConnection newbie = new HubConnection("https://im.chathost.example/", "username=newbie&password=pass1234", true,
				(message, level) -> {
				});
		HubProxy hub = newbie.createHubProxy("MessagingHub");
		// Both get() calls block, the first until the connection is up and the second until the
		// hub answers, so the hub has already pushed to the app when settle lets it run.
		newbie.start(new AutomaticTransport()).get();
		hub.invoke(method, args).get();
		app.settle();
		newbie.disconnect();
	}

	@Test
	public void aMessageArrivingOnAnotherScreenShowsTheChatToast() throws Exception {
		openMenu(true);
		// Sends to user 11 (anna) a text with an emoji token; the last argument is 0, as in the
		// app's own sends.
		asNewbie("sendMessage", 11, "See you at the final {1}", 0);
		// the toast slides in and out again; what it showed stays in its views
		assertEquals("See you at the final {1}", ((TextView) app.current().findViewById(R.id.chat_txt)).getText().toString());
		assertEquals("NEWBIE FC ", ((TextView) app.current().findViewById(R.id.messanger_name)).getText().toString());
	}

	@Test
	public void theLastMessageArrivingAgainTakesTheTypingRowOffTheList() throws Exception {
		openMenu(true);
		app.tap("chat_btn", 1);
		asNewbie("sendConversationActivity", 11);
		ChatConversationAdapter messages = (ChatConversationAdapter) ((ListView) app.find("right", 1)).getAdapter();
		// Scrolls to the list's last row (rows count from 1), which brings the typing row into
		// view.
		app.scroll("right", messages.getCount());
		assertNotNull("the typing row shows after the last message", app.find("ball1", 1));
		// the message before the typing row arrives once more, as the chat adds an arriving message
		ChatConversationAdapter.Item last = messages.getItem(messages.getCount() - 2);
		// Goes through the adapter's own add path rather than through the hub.
		messages.addItemBottom(last.type, last.message);
		app.settle();
		assertNull("the typing row is gone", app.find("ball1", 1));
		assertTrue(shows(last.message.getContent()));
	}

	@Test
	public void aPushWhileNoActivityShowsPostsTheTeamsNotificationThatOpensItsTeam() {
		// push returns the posted notification as its title and text.
		assertEquals("notification: Anna United / Kick-off in one hour", app.push("body=Anna United", "teamId=102", "alert=Kick-off in one hour"));
		app.openNotification();
		assertTrue(app.current() instanceof MainActivity);
		// The first team menu request after the notification opened carries the pushed team id in
		// its Team-Id header.
		StandInServer.Request menu = app.server().requests().stream().filter(r -> r.path.equals("/api/teamMenuItems")).findFirst().get();
		assertEquals("102", menu.headers.get("Team-Id"));
	}

	@Test
	public void aPushWhileAnActivityShowsPostsNothing() {
		openMenu(false);
		// While MainActivity shows, the same push posts nothing.
		assertEquals("no notification", app.push("body=Anna United", "teamId=101", "alert=Kick-off in one hour"));
	}
}
