/*
 * Keeps a SignalR connection to the "MessagingHub" hub open for the signed-in user and turns the
 * server's chat events into updates of a shared conversation list and of the visible screens. The
 * constructor connects and waits for the connection to start. It then subscribes to the hub
 * events, and each handler only serializes its JSON payload and posts it to this Handler.
 * handleMessage parses the payload with Gson, updates the static conversations list and forwards
 * the change to ChatFragment when one is set, or to the activity's current fragment otherwise. The
 * invoke methods send requests to the hub, and a static flag lets only one getConversation request
 * be outstanding at a time.
 */
package com.mivitia.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivitia.MainActivity;
import com.mivitia.fragments.ChatFragment;
import com.mivitia.fragments.MenuFragment;
import com.mivitia.fragments.ViewPagerFragment;
import com.mivitia.models.chat.Conversation;
import com.mivitia.models.chat.Notification;
import com.mivitia.models.chat.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.StateChangedCallback;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;
import microsoft.aspnet.signalr.client.transport.AutomaticTransport;

/**
 * The implicit no-argument Handler constructor binds this object to the Looper of the thread that
 * creates it, so handleMessage runs on that thread.
 */
public class ChatInterface extends Handler {
	
	/**
	 * Message.what codes passed from buildMessage to handleMessage; the constructor maps each
	 * subscribed hub event name to one code.
	 */
	private static final int MSG_GOT_CONVERSATION_LIST = 0;
	private static final int MSG_GOT_COMPLETE_CONVERSATION = 1;
	private static final int MSG_STATE_DID_CHANGE = 3;
	private static final int MSG_USER_STATE_DID_CHANGE = 4;
	private static final int MSG_GROUP_CONVERSATION_UPDATE_RECEIVED = 5;
	private static final int MSG_CONVERSATION_UPDATE_RECEIEVED = 6;
	private static final int MSG_NOTIVICATION_RECEIVED = 7;
	private static final int MSG_CONVERSATION_ACTIVITY_RECEVED = 8;
	
	/**
	 * Static guard for getConversation: invokeGetConversation sets it, and a
	 * MSG_GOT_COMPLETE_CONVERSATION reply clears it; removeConversations and the constructor also
	 * clear it, but only when a list exists.
	 */
	private static boolean mLoadingConversation = false;
	private static final JsonParser mParser = new JsonParser();
	public static final String ARGS_JSON = "args_json";
	String TAG = "SignalR: ";
	String TAG_RESPONSE = "SignalR_response: ";
	/**
	 * Static and shared by every instance; it stays null until the first conversation list arrives
	 * and is then replaced as a whole on each new list; the lookups treat null and empty alike.
	 */
	public static List<Conversation> conversations;
	/**
	 * Null means no chat screen is attached; many branches in handleMessage choose between
	 * updating this fragment and showing a toast on the current fragment.
	 */
	private static ChatFragment chatFragment;
	private static MainActivity mActivity;
	
	HubConnection connection;
	HubProxy proxy;
	
	public ChatInterface(MainActivity activity) {
		// The old list is cleared before it is replaced, so any code still holding the previous
		// reference sees it empty.
		if (conversations != null){
			conversations.clear();
			conversations = new ArrayList<Conversation>();
			mLoadingConversation = false;
		}
		mActivity = activity;
		Platform.loadPlatformComponent(new AndroidPlatformComponent());
		
		
		System.out.println("https://im.chathost.example/username=" + MainActivity.getUser_2().getUsername());
		
		String BASE_URL = "https://im.chathost.example/";
		// The user's name and password from MainActivity.getUser_2() go to the server in the
		// connection query string.
		String query = "username=" + MainActivity.getUser_2().getUsername() + "&password=" + MainActivity.getUser_2().getPassword();
		Logger logger = getLogger();
		connection = new HubConnection(BASE_URL, query, true, logger);

		// Every invoke and every event subscription below goes through this proxy, so the hub name
		// must match the server's hub.
		proxy = connection.createHubProxy("MessagingHub");
		
		connection.stateChanged(new StateChangedCallback() {
			
			@Override
			public void stateChanged(ConnectionState oldState, ConnectionState newState) {
				// The connection state is passed straight to the fragment from the client's
				// callback rather than posted through this Handler.
				if (chatFragment != null) {
					chatFragment.stateChanged(oldState, newState);
				}
				
			}
		});
		Logger logger2 = getLogger();
		// get() blocks the constructing thread until the start completes; if it fails, the stack
		// trace is printed and the subscriptions are still registered.
		SignalRFuture<Void> awaitConnection = connection.start(new AutomaticTransport(logger2));
		try {
			awaitConnection.get();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} catch (ExecutionException e1) {
			e1.printStackTrace();
		}	
			
		// Each handler turns its payload back into a string and posts it, so all parsing and list
		// changes happen on this Handler's thread and not on the client's thread.
		proxy.on("userStateDidChange", new SubscriptionHandler1<JsonObject>() {
			@Override			
			public void run(final JsonObject msg) {
				buildMessage(MSG_USER_STATE_DID_CHANGE, msg.toString());
			}
		}, JsonObject.class);
		
		proxy.on("listConversationsCompleted", new SubscriptionHandler1<JsonArray>() {
			@Override			
			public void run(final JsonArray msg) {
				buildMessage(MSG_GOT_CONVERSATION_LIST, msg.toString());
			}
		}, JsonArray.class);
		
		proxy.on("getConversationCompleted", new SubscriptionHandler1<JsonObject>() {
			@Override			
			public void run(final JsonObject msg) {
				buildMessage(MSG_GOT_COMPLETE_CONVERSATION, msg.toString());
			}
		}, JsonObject.class);
		

		proxy.on("groupConversationUpdateReceived", new SubscriptionHandler1<JsonObject>() {
			@Override			
			public void run(final JsonObject msg) {
				buildMessage(MSG_GROUP_CONVERSATION_UPDATE_RECEIVED, msg.toString());
				
			}
		}, JsonObject.class);
		
		proxy.on("conversationUpdateReceived", new SubscriptionHandler1<JsonObject>() {
			@Override			
			public void run(final JsonObject msg) {
				buildMessage(MSG_CONVERSATION_UPDATE_RECEIEVED, msg.toString());
				
			}
		}, JsonObject.class);
		
		proxy.on("notificationReceived", new SubscriptionHandler1<JsonObject>() {
			@Override			
			public void run(final JsonObject msg) {
				buildMessage(MSG_NOTIVICATION_RECEIVED, msg.toString());
			}
		}, JsonObject.class);
		
		proxy.on("conversationActivityReceived", new SubscriptionHandler1<JsonObject>() {
			@Override			
			public void run(final JsonObject msg) {
				buildMessage(MSG_CONVERSATION_ACTIVITY_RECEVED, msg.toString());
			}
		}, JsonObject.class);
	}
	
	/**
	 * Disconnects and empties the list but leaves mLoadingConversation unchanged, so a request
	 * still pending keeps later getConversation calls blocked until the flag is cleared elsewhere.
	 */
	public void onDestroy() {
		
		if (connection != null) {
			connection.disconnect();
		}
		
		if (conversations != null){
			conversations.clear();
			conversations = new ArrayList<Conversation>();
		}
	}
	
	/**
	 * Puts the JSON under ARGS_JSON and queues the message on this Handler; handleMessage reads it
	 * back with the same key.
	 */
	private void buildMessage(int action, String json) {
		Message message = new Message();
		message.what = action;
		Bundle arguments = new Bundle();
		arguments.putString(ARGS_JSON, json);
		message.setData(arguments);
		sendMessage(message);
	}
	
	/**
	 * Every invoke method does nothing when proxy is null and ignores the returned future; results
	 * reach this class only through the events subscribed in the constructor.
	 */
	public void invokeSendMessage(int recipientId, String message, int type) {
		if (proxy != null) {
			proxy.invoke("sendMessage", recipientId, message, type);
		}
	}
	
	public void invokeGetConversation(int userId, int lastMessageId, int groupId) {
		System.out.println("invokeGetConversation");
		System.out.println("proxy: " + (proxy == null));
		System.out.println("mLoadingConversation: " + mLoadingConversation);
		// While a request is pending, later calls are dropped silently: two calls before the reply
		// send one request.
		if (proxy != null && !mLoadingConversation) {
			mLoadingConversation = true;
			proxy.invoke("getConversation", userId, lastMessageId, groupId);
		}
	}
	
	public void invokeListConversations(boolean trading) {
		if (proxy != null) {
			proxy.invoke("listConversations", trading);
		}
	}
	
	public void invokeNotificationCount() {
		if (proxy != null) {
			proxy.invoke("getNotificationCount");
		}
	}
	
	public void invokeClearConversationMessageCount(int recipientUserId){
		System.out.println("clearConversationMessageCount");
		if (proxy != null) {
			proxy.invoke("clearConversationMessageCount", recipientUserId);
		}
	}
	
	public void invokeSendConversationActivity(int userId){
		System.out.println("sendConversationActivity");
		if (proxy != null) {
			proxy.invoke("sendConversationActivity", userId);
		}
	}

	/**
	 * Returns a logger that drops every message; the connection and the transport each get their
	 * own instance.
	 */
	public Logger getLogger() {
		return new Logger() {
			
			@Override
			public void log(String message, LogLevel level) {
			}
		};
	}
	
	@Override
	public void handleMessage(Message message) {
		// A new Gson is built for each message; json is the string that buildMessage stored.
		Gson gson = new Gson();
		final String json = message.getData().getString(ARGS_JSON);
		
		switch (message.what) {
		case MSG_GOT_CONVERSATION_LIST:
			System.out.println("MSG_GOT_CONVERSATION_LIST");
			JsonArray jsonArray = mParser.parse(json).getAsJsonArray();
			
			// The whole list is rebuilt from the server array, so messages already loaded into the
			// old Conversation objects are not carried over; an array of 3 elements gives 3
			// conversations in the same order.
			conversations = new ArrayList<Conversation>();
			
			System.out.println("CONVERSATION SIZE: " + jsonArray.size());
			for (JsonElement tradeElement : jsonArray) {
				Conversation message2 = gson.fromJson(tradeElement, Conversation.class);
				conversations.add(message2);
			}
			
			if (chatFragment != null){
				chatFragment.setListConversation();
			}else{
				System.out.println("CHAT FRAGMENT == NULL");
			}
			
			break;
		case MSG_GOT_COMPLETE_CONVERSATION:
			System.out.println("MSG_GOT_COMPLEATE_CONVERSATION");
			Conversation conversation = gson.fromJson(json, Conversation.class);
			System.out.println(conversation.toString());
			// The flag is cleared as soon as any reply arrives, even when the list is empty or no
			// conversation matches.
			mLoadingConversation = false;
			if (conversations != null && !conversations.isEmpty() ) {
				Conversation con;
				// A reply with a user is matched by user id first, otherwise by group id; with
				// neither, or with no match, the list is left unchanged.
				if(conversation.getUser() != null) {
					con = getConversationByUserId(conversation.getUser().getId());
				} else if(conversation.getGroup() != null) {
					con = getConversationByGroupId(conversation.getGroup().getId());
				}else {
					System.out.println("NO MATCH!!!");
					break;
				}
				if (con == null) {
					System.out.println("NO MATCH!!!");
					break;
				}
				con.setHasMoreMessages(conversation.getHasMoreMessages());
				// An empty message list means this is the first page: it is filled and the
				// fragment gets the conversation's index; otherwise the fragment gets the reply
				// with code 9001 before the new messages are appended.
				if (con.getMessages().isEmpty()){
					con.getMessages().addAll(conversation.getMessages());
					System.out.println("con.getMessages() size: " + con.getMessages().size());
					if (chatFragment != null){
						chatFragment.newConversation(conversations.indexOf(con));
					}
				}else{
					if (chatFragment != null){
						chatFragment.updateConversation(conversation, 9001);
					}
					
					con.getMessages().addAll(conversation.getMessages());
				}
				mLoadingConversation = false;
			}
			break;
		case MSG_STATE_DID_CHANGE:
				System.out.println("MSG_STATE_DID_CHANGE");
				System.out.println("JSON: " + json);
			break;

		case MSG_USER_STATE_DID_CHANGE:
			System.out.println("MSG_USER_STATE_DID_CHANGE");
			System.out.println("JSON: " + json);
			
			// Only one-to-one conversations are matched by the user id; the fragment is told of
			// the change even when no conversation matched.
			User user = gson.fromJson(json, User.class);
			Conversation c = getConversationByUserId(user.getId());
			if (c != null) {
				c.getUser().setOnline(user.getOnline());
			}
			if (chatFragment != null) {
				chatFragment.userStatChanged();
			}
			break;
		case MSG_GROUP_CONVERSATION_UPDATE_RECEIVED:
			System.out.println("MSG_GROUP_CONVERSATION_UPDATE_RECEIVED");
			System.out.println("JSON: " + json);
			// The list and the fragment are updated only for the first conversation with this
			// group id; if the list holds none, nothing happens.
			Conversation groupConversation = gson.fromJson(json, Conversation.class);
			if (conversations != null && !conversations.isEmpty()) {
				if(groupConversation.getGroup() != null){
					for(int i = 0; i < conversations.size(); i++) {
						if (conversations.get(i).getGroup() != null && conversations.get(i).getGroup().getId().equals(groupConversation.getGroup().getId())) {
								// The unread count rises only when the fragment is absent or not
								// showing this conversation, for example from 2 to 3.
								if (chatFragment == null || !chatFragment.isConversationActive(conversations.get(i))) {
									conversations.get(i).setUnreadMessages(conversations.get(i).getUnreadMessages()+1);
								}
							
							conversations.get(i).setMessage(groupConversation.getMessage());
							// The new message is put at index 0 only when messages were already
							// loaded, so a conversation not yet opened is not given a one-message
							// history.
							if(conversations.get(i).getMessages() != null && !conversations.get(i).getMessages().isEmpty()) {
								conversations.get(i).getMessages().add(0, groupConversation.getMessage());
							}
							
							if (chatFragment != null){
								chatFragment.updateConversation(groupConversation, 9002);
							}
							else {
								((ViewPagerFragment)mActivity.getCurrentFragment()).showChatMessage(groupConversation.getMessage().getContent(), groupConversation.getMessage().getAuthor().getDisplayName());
							}
							break;
						}
					}
				}
			}else {
				((ViewPagerFragment)mActivity.getCurrentFragment()).showChatMessage(groupConversation.getMessage().getContent(), groupConversation.getMessage().getAuthor().getDisplayName());
				Fragment f = mActivity.getCurrentFragment().getChildFragmentManager().getFragments().get(0);
				if (f instanceof MenuFragment) {
					((MenuFragment)f).addToNotification();
				}
			}
			break;
		case MSG_CONVERSATION_UPDATE_RECEIEVED:
			System.out.println("MSG_CONVERSATION_UPDATE_RECEIEVED");
			Conversation userConversation = gson.fromJson(json, Conversation.class);
			// With the chat not shown, a sender without a listed conversation still gets the toast.
			if (conversations != null && !conversations.isEmpty() && (chatFragment != null
					|| (userConversation.getUser() != null && getConversationByUserId(userConversation.getUser().getId()) != null))) {
				if(userConversation.getUser() != null){
					for(int i = 0; i < conversations.size(); i++) {
						if (conversations.get(i).getUser() != null && conversations.get(i).getUser().getId().equals(userConversation.getUser().getId())) {
							// The same bookkeeping as for group updates, matched by user id; when
							// a fragment is set but no conversation matches, nothing is shown.
							if (chatFragment == null || !chatFragment.isConversationActive(conversations.get(i))) {
								conversations.get(i).setUnreadMessages(conversations.get(i).getUnreadMessages()+1);
							}
								conversations.get(i).setMessage(userConversation.getMessage());
								if(conversations.get(i).getMessages() != null && !conversations.get(i).getMessages().isEmpty()) {
									conversations.get(i).getMessages().add(0, userConversation.getMessage());
								}
							if (chatFragment != null){
								System.out.println("Update");
								chatFragment.updateConversation(userConversation, 9002);
							}
							else {
								((ViewPagerFragment)mActivity.getCurrentFragment()).showChatMessage(userConversation.getMessage().getContent(), userConversation.getMessage().getAuthor().getDisplayName());
							}
							break;
						}
					}
				}
			}else {
				((ViewPagerFragment)mActivity.getCurrentFragment()).showChatMessage(userConversation.getMessage().getContent(), userConversation.getMessage().getAuthor().getDisplayName());
			}
			break;
		case MSG_NOTIVICATION_RECEIVED:
			System.out.println("MSG_NOTIVICATION_RECEIVED");
			System.out.println("JSON: " + json);
			
			// The badge from the notification reaches the first child fragment of the current
			// fragment only when no chat fragment is attached and that child is a MenuFragment.
			if (chatFragment == null && mActivity != null && mActivity.getCurrentFragment().getChildFragmentManager().getFragments() != null) {
				Fragment fra = mActivity.getCurrentFragment().getChildFragmentManager().getFragments().get(0);
				System.out.println("FRAGMENT: " + fra.getTag());
				System.out.println("FRAGMENT: " + fra.toString());
				if (fra instanceof MenuFragment) {
					Notification notification = gson.fromJson(json, Notification.class);
					((MenuFragment)fra).chatNotification(notification.getBadge());
				}
			}
			break;
		case MSG_CONVERSATION_ACTIVITY_RECEVED:
			System.out.println("MSG_CONVERSATION_ACTIVITY_RECEVED");
			System.out.println("JSON: " + json);
			// Conversation activity is neither stored nor shown without a chat fragment.
			Conversation c2 = gson.fromJson(json, Conversation.class);
			if (chatFragment != null) {
				chatFragment.conversationActivityChanged(c2);	
			}
			break;
		}
	}
	
	/**
	 * Linear scan that returns the first conversation whose user id equals id; equals compares the
	 * boxed Integers by value; null when the list is null, empty or has no match.
	 */
	private static Conversation getConversationByUserId(Integer id) {
		if (conversations != null && !conversations.isEmpty()) {
			for(Conversation con: conversations) {
				if (con.getUser() != null) {
					if (con.getUser().getId().equals(id)) {
						return con;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Same scan as getConversationByUserId, but over group conversations by group id.
	 */
	private static Conversation getConversationByGroupId(Integer id) {
		if (conversations != null && !conversations.isEmpty()) {
			for(Conversation con: conversations) {
				if (con.getGroup() != null && con.getGroup().getId().equals(id)) {
					return con;
				}
			}
		}
		return null;
	}
	
	/**
	 * Both the list reset and the flag reset happen only when a list exists; while conversations
	 * is null, a pending getConversation stays blocked.
	 */
	public void removeConversations() {
		if (conversations != null){
			conversations.clear();
			conversations = new ArrayList<Conversation>();
			mLoadingConversation = false;
		}
	}

	/**
	 * The field is static, so the fragment set here is seen by every instance; setting null makes
	 * updates fall back to toasts.
	 */
	public void setChatFragment(ChatFragment chatFragment) {
		ChatInterface.chatFragment = chatFragment;
	}

	public static boolean isLoadingConversation() {
		return mLoadingConversation;
	}
}
