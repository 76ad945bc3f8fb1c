/*
 * Runs a two-pane chat screen: the left list shows conversations and the right list shows the
 * messages of the selected one. On creation a preference flag picks the path: initChat wires the
 * views, registers with the chat interface and requests the conversation list, while chatInactive
 * dims the screen and offers a popup to turn chat on. While registered, the chat interface drives
 * the screen through the public callbacks (setListConversation, newConversation,
 * updateConversation, stateChanged, conversationActivityChanged, userStatChanged); onPause clears
 * that registration and onResume restores it. Reaching the top of the right list requests older
 * messages, guarded by keepFromLoadingMore, and typing enables the send button and emits a typing
 * notice.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.android.volley.toolbox.ImageLoader;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.adapters.ChatConversationAdapter;
import com.mivitia.adapters.ChatConversationListAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.chat.ChatInterface;
import com.mivitia.components.ChatFragmentLayout;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.EmojiText;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.emojis.EmojisPopup;
import com.mivitia.models.chat.Conversation;
import com.mivitia.models.chat.Message;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import microsoft.aspnet.signalr.client.ConnectionState;

public class ChatFragment extends BaseFragment {
	
	/**
	 * The left list holds conversations and the right list holds the messages of the active
	 * conversation.
	 */
	ListView left;
	ListView right;
	LayoutInflater mInflater;
	/**
	 * Set only in setListConversation; updateConversation, isConversationActive, sendMessage and
	 * the text watcher all dereference it, so the conversation list must be built before those
	 * run.
	 */
	ChatConversationListAdapter adapter;
	/**
	 * Replaced by a new instance in newConversation each time a conversation is opened, so rows
	 * from the previous conversation are dropped.
	 */
	ChatConversationAdapter adapterRight;
	
	/**
	 * Compose row shown in place of the placeholder; handleBackpress uses its visibility to decide
	 * whether back closes it or leaves the screen.
	 */
	LinearLayout messageLin;
	private LoadingIndicatorBig mLoading, mLoadingRight;
	private InputMethodManager mInputMethodManager;
	
	private ImageLoader mImageLoader;
	private ImageView hideBtn;
	private TextView sendBtn;
	private EmojiText sendMessageText;
	private ImageView chatState;
	
	/**
	 * Highlight background marking whichever of the text and emoji toggle buttons is selected.
	 */
	private Drawable whiteAlphaBox;
	
	/**
	 * NEW is used for a freshly opened conversation, OLD for a page of earlier messages, and
	 * UPDATE for a single incoming message; updateConversation branches on these.
	 */
	public static final int ADD_TYPE_NEW = 9000;
	public static final int ADD_TYPE_OLD = 9001;
	public static final int ADD_TYPE_UPDATE = 9002;
	
	/**
	 * Starts true so no paging request can fire before the first load; set true when a request is
	 * sent and cleared 500 ms after a load completes.
	 */
	private boolean keepFromLoadingMore = true;
	
	/**
	 * Index into mChatInterface.conversations of the conversation on the right; the scroll
	 * listener reads it to page that conversation.
	 */
	private int mConversationIndex = 0;
	
	private final Handler handler = new Handler();
	
	ChatInterface mChatInterface;
	
	/**
	 * Number of rows added by the last page of older messages; used as the list position after the
	 * load.
	 */
	private int savedSelection = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_chat, container, false);
		// Registers this fragment with ChatFragmentLayout through a static setter.
		ChatFragmentLayout.setChatFragment(this);
		
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mLoadingRight = (LoadingIndicatorBig) mView.findViewById(R.id.loadingRight);
		
		
		// The stored preference alone decides whether the working chat or the disabled screen is
		// built.
		if(PrefUtils.isKey(getActivity().getApplicationContext(), "_CHAT_ENABLED")) { 
			initChat(inflater);			
		} else {
			chatInactive(inflater);
		}
		
		setBackground(R.drawable.background_player);
					
		return mView;
	}

	private void initChat(LayoutInflater inflater) {
		// Assumes the host is MainActivity; registering here makes the chat interface's callbacks
		// reach this fragment.
		mChatInterface = ((MainActivity) getActivity()).getChatInterface();
		mChatInterface.setChatFragment(this);
		
		mView.findViewById(R.id.chat_disabled).setVisibility(View.GONE);
		mView.findViewById(R.id.chat_state).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.message_lin_btn).setVisibility(View.VISIBLE);
		
		whiteAlphaBox = getResources().getDrawable(R.drawable.white_rect_coners_alpha);
		
		mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			
		mImageLoader = MainActivity.getMainImageLoader(getActivity());
		
		messageLin = (LinearLayout) mView.findViewById(R.id.message_lin); 
		
		sendBtn = (TextView) mView.findViewById(R.id.sendBtn);
			// The send button starts half transparent with no click listener; mMessageTextWatcher
			// enables it once text exists.
			Utils.setAlphaOnView(sendBtn, 0.5f);
		hideBtn = (ImageView) mView.findViewById(R.id.hideBtn);
			hideBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					hideKeyboard();
				}
			});
		sendMessageText = (EmojiText) mView.findViewById(R.id.sendMessage);
			sendMessageText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/TradeGothicLTStd-BdCn20.otf"));
			sendMessageText.setOnEditorActionListener(mEditorAction);
			sendMessageText.addTextChangedListener(mMessageTextWatcher);
		
		// Placeholder field; tapping it swaps in the real compose row, focuses the input and asks
		// for the soft keyboard.
		msg_fake = (TextView) mView.findViewById(R.id.msg_fake);
		msg_fake.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				messageLin.setVisibility(View.VISIBLE);
				mView.findViewById(R.id.message_lin_btn).setVisibility(View.GONE);
				sendMessageText.requestFocus();
				mInputMethodManager.showSoftInput(sendMessageText, InputMethodManager.SHOW_IMPLICIT);
			}
		});
		
		chatState = (ImageView) mView.findViewById(R.id.chat_state);
		
		left = (ListView) mView.findViewById(R.id.left);
		right = (ListView) mView.findViewById(R.id.right);
		
		// Only the message list has a scroll listener, because only it pages older content.
		right.setOnScrollListener(onScrollChangedListener);
		
		mInflater = inflater;
		
		hideTab();
		
		mChatInterface.invokeListConversations(true);
		
		// Toggle buttons that switch between the emoji popup and plain text input.
		mEmojibtn = mView.findViewById(R.id.emojs_btn);
		mTextbtn = mView.findViewById(R.id.text_btn);
		
		mEmojibtn.setOnClickListener(onShowEmojisPopup);
		mTextbtn.setOnClickListener(onHideEmojisPopup);
	}
	
	private void chatInactive(LayoutInflater inflater) {
		mView.findViewById(R.id.chat_disabled).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.chat_state).setVisibility(View.GONE);
		mView.findViewById(R.id.message_lin_btn).setVisibility(View.GONE);
		
		mLoading.setVisibility(View.GONE);
		
		// Dims the whole screen while the popup is open; both popup buttons restore full opacity.
		Utils.setAlphaOnView(mView, 0.5f);
				
		// The popup is a third of the screen width wide.
		final DialogPopup textPopup = new DialogPopup(inflater.inflate(R.layout.popup_text, null, false), getWidth()/3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		LinearLayout popup = (LinearLayout) textPopup.getContentView();
		((TextView) popup.findViewById(R.id.message)).setText(getString(R.string.the_chat_is_not_turned_on));
		popup.findViewById(R.id.yesBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The loading indicator is shown before turnOnChat, which may replace the disabled
				// views with the working chat.
				mLoading.setVisibility(View.VISIBLE);
				turnOnChat();
				textPopup.dismiss();
				Utils.setAlphaOnView(mView, 1);
			}
		});
		popup.findViewById(R.id.noBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				textPopup.dismiss();
				Utils.setAlphaOnView(mView, 1);
			}
		});
		textPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}
	private void turnOnChat() {
		// Proceeds only when the host is MainActivity; if the activity still has no chat interface
		// afterwards, the screen stays disabled and the loading indicator stays visible.
		if(this.getActivity() instanceof MainActivity) {
			final MainActivity activity = (MainActivity) this.getActivity();
			activity.turnOnChat();
			if(activity.getChatInterface() != null) {
				Utils.setAlphaOnView(mView, 0.5f);
				
				LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				// Reusing initChat switches the disabled views to the enabled ones and requests
				// the conversation list, the same as a start with chat already on.
				initChat(inflater);

				// Informational popup; a tap anywhere on it dismisses it and restores full
				// opacity.
				final DialogPopup dialogPopup = new DialogPopup(inflater.inflate(R.layout.popup_error, null, false), getWidth()/3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				ViewGroup popup = (ViewGroup) dialogPopup.getContentView();
				((TextView) popup.findViewById(R.id.errorMsg)).setText(getString(R.string.you_can_turn_off_the_chat_in_settings));
				popup.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogPopup.dismiss();
						Utils.setAlphaOnView(mView, 1);
					}
				});
				dialogPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private int getWidth() {
		Display display = getActivity().getWindowManager().getDefaultDisplay(); 
		int screenWidth = display.getWidth();
		return screenWidth;
	} 
	
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("Chat onResume");
		// onPause clears the registration, so it is restored here; mChatInterface is null when
		// chat was never initialised.
		if(mChatInterface != null)
			mChatInterface.setChatFragment(this);
	}
	
	private void hideKeyboard() {
		// Resets the compose state: hides the soft keyboard, closes the emoji popup, re-selects
		// the text toggle, shows the placeholder again and clears the input, which makes the text
		// watcher disable the send button.
		mInputMethodManager.hideSoftInputFromWindow(sendMessageText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		if(mEmojiPopup != null) {
			mEmojiPopup.dismiss();
		}
		Utils.setBackgroundDrawableOnView(mTextbtn, whiteAlphaBox);
		Utils.setBackgroundDrawableOnView(mEmojibtn, null);
		mView.findViewById(R.id.message_lin_btn).setVisibility(View.VISIBLE);
		messageLin.setVisibility(View.GONE);
		sendMessageText.setText("");
	}
	
	private TextView msg_fake;
	
	/**
	 * Static, so shared by all instances; true after a typing notice has been sent, and reset when
	 * a message is sent or 20 seconds after an incoming activity row.
	 */
	private static boolean activitySent = false;

	public void userStatChanged() {
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	/**
	 * Rebuilds the left adapter from scratch on each call, so earlier selection state in the old
	 * adapter is dropped.
	 */
	public void setListConversation() {
		System.out.println("List size: "+mChatInterface.conversations.size());
		
		adapter = new ChatConversationListAdapter(this.getActivity(), mImageLoader);
		
		for(Conversation conversation : mChatInterface.conversations) {
			// Row type 0 is for user conversations and 1 for group conversations; a conversation
			// with both a user and a group is added twice.
			if(conversation.getUser() != null) 
				adapter.addItem(0, conversation);
			if(conversation.getGroup() != null) 
				adapter.addItem(1, conversation);
		}
		
		left.setAdapter(adapter);
		left.setOnItemClickListener(mConversationClick);
		
		// With no conversations the left list is empty and the right pane is not loaded.
		if(mChatInterface.conversations.isEmpty())
			return;
				
		// Opens the first conversation automatically. Calls in this class pass the user id first
		// and the group id third, with 0 in the unused slot; the middle argument is 0 for a first
		// load and a message id when paging.
		if(mChatInterface.conversations.get(0).getUser() != null)
			mChatInterface.invokeGetConversation(mChatInterface.conversations.get(0).getUser().getId(), 0, 0);
		else if(mChatInterface.conversations.get(0).getGroup() != null)
			mChatInterface.invokeGetConversation(0, 0, mChatInterface.conversations.get(0).getGroup().getId());
	}
	
	public void updateConversation(Conversation conversation, int add_type) {
		// Every call hides both loading indicators and shows the message list, whatever the add
		// type.
		mLoadingRight.setVisibility(View.GONE);
		right.setVisibility(View.VISIBLE);   
		
		mLoading.setVisibility(View.GONE);
		
		// Only user conversations have their unread count cleared on the server and locally; group
		// counts are left as they are.
		if(conversation.getUser() != null) {
			if(conversation.getUnreadMessages() != null && conversation.getUnreadMessages() > 0) {
				mChatInterface.invokeClearConversationMessageCount(conversation.getUser().getId());
				conversation.setUnreadMessages(0);
				adapter.notifyDataSetChanged();
			}
		}
		
		// An incoming message is appended only if it belongs to the open conversation, but its
		// conversation moves to the top of the left list in every case.
		if(add_type == ADD_TYPE_UPDATE) {
			if(isConversationActive(conversation)) {
				addMessageBottom(conversation.getMessage());	
			}
			Integer source = adapter.moveToTop(conversation);
			int firstPosition = left.getFirstVisiblePosition();
			// Animates only when the conversation really moved (old index above 0) and the list is
			// scrolled to the top; for example, an old index of 3 shuffles rows from position 3 to
			// 0.
			if(source > 0 && firstPosition == 0) {
				scrollTopConversationList();
				AnimationBuilder.shuffleAll(left, source, 0, 1000);
			}
			
			adapter.notifyDataSetChanged();
		} else {
			// NEW and OLD loads pass each message to addMessageTop in list order.
			int oldCount = adapterRight.getCount();
			
			if(!conversation.getMessages().isEmpty()) {
				for(Message msg : conversation.getMessages()) {
					addMessageTop(msg);
				}
			}
			
			if(add_type == ADD_TYPE_OLD) {
				int newCount = adapterRight.getCount();
				// For example, 20 rows before and 35 after gives position 15, the number of rows
				// just added.
				savedSelection = newCount - oldCount;
				// Posted so the selection is applied after the list has laid out the new rows.
				right.post(new Runnable() {
				    public void run() {
				        right.setSelection(savedSelection);
				        right.smoothScrollToPosition(right.getSelectedItemPosition());
				    }
				});
			}
			
			// Paging is re-enabled only after 500 ms so the scroll caused by this load does not
			// immediately request another page.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					keepFromLoadingMore = false;
				}
			}, 500);
		}
	}
	
	public boolean isConversationActive(Conversation conversation) {
		// Checks user ids first, then group ids, then a conversation's author against the active
		// user; mismatched kinds return false. Requires the left adapter and its active
		// conversation to exist.
		if(conversation.getUser() != null && adapter.getActiveConversation().getUser() != null) {
			return conversation.getUser().getId().equals(adapter.getActiveConversation().getUser().getId());
		} else if(conversation.getGroup() != null && adapter.getActiveConversation().getGroup() != null) {
			return conversation.getGroup().getId().equals(adapter.getActiveConversation().getGroup().getId());
		} else if(conversation.getAuthor() != null && adapter.getActiveConversation().getUser() != null) {
			return (conversation.getAuthor().getId().equals(adapter.getActiveConversation().getUser().getId()));
		} else {
			return false;
		}
	} 
	
	private void addMessageTop(Message msg) {
		System.out.println("Build TOP");
		// Row type 0 is for messages whose author's username matches the current user (ignoring
		// case), and 1 for everyone else.
		if(msg.getAuthor().getUsername().equalsIgnoreCase(MainActivity.getUser_2().getUsername()))
			adapterRight.addItemTop(0, msg);
		else 
			adapterRight.addItemTop(1, msg);
	}
	private void addMessageBottom(Message msg) {
		System.out.println("Build");
		if(msg.getAuthor().getUsername().equalsIgnoreCase(MainActivity.getUser_2().getUsername()))
			adapterRight.addItemBottom(0, msg);
		else 
			adapterRight.addItemBottom(1, msg);
		// Unlike addMessageTop, an appended message also scrolls the list to its end.
		scrollDownConversation();
	}
	
	private void scrollDownConversation() {
		System.out.println("scrollDownConversation()");
		// Posted so the scroll runs after the new row has been laid out.
		right.post(new Runnable() {
            @Override
            public void run() {
            	right.smoothScrollToPosition(adapterRight.getCount());
            }
        });
	}
	
	private void scrollTopConversationList() {
		System.out.println("scrollDownConversation()");
		// Brings the left list back to its first row so a conversation that moved to the top is
		// visible.
		left.post(new Runnable() {
            @Override
            public void run() {
            	left.smoothScrollToPosition(0);
            }
        });
	}
	
	public void newConversation(int conversationIndex) {
		// Ignores -1, the value indexOf returns when the clicked conversation is not in the chat
		// interface's list.
		if(conversationIndex != -1) {
			
			mConversationIndex = conversationIndex;
			System.out.println("newConversation index: "+mConversationIndex);
			System.out.println("mChatInterface.conversations.get(conversationIndex): "+mChatInterface.conversations.get(conversationIndex).getMessages().size());
			
			// A fresh adapter is filled as a NEW load and then scrolled to the bottom.
			adapterRight = new ChatConversationAdapter(this.getActivity(), mImageLoader);
			right.setAdapter(adapterRight);
			updateConversation(mChatInterface.conversations.get(conversationIndex), ADD_TYPE_NEW);
			scrollDownConversation();
			
			mLoadingRight.setVisibility(View.GONE);
			mLoading.setVisibility(View.GONE);
			
		}
	}
	
	public void sendMessage(String message) {
		Conversation conversation = adapter.getActiveConversation();
		// User conversations send the user id with 0 as the third argument; any other conversation
		// is treated as a group and sends the group id and the group's type.
		if(conversation.getUser() != null) {
			mChatInterface.invokeSendMessage(conversation.getUser().getId(), message, 0);
		} else {
			mChatInterface.invokeSendMessage(conversation.getGroup().getId(), message, conversation.getGroup().getType());
		}
		hideKeyboard();	
	}

	public void stateChanged(ConnectionState oldState, ConnectionState newState) {
		// Only the Connected state shows the online icon; every other state shows the offline one.
		if(newState == ConnectionState.Connected) {
			((ImageView) mView.findViewById(R.id.chat_state)).setImageResource(R.drawable.icon_online);
		} else {
			((ImageView) mView.findViewById(R.id.chat_state)).setImageResource(R.drawable.icon_offline);
		}
	}

	public void conversationActivityChanged(Conversation conversation) {
		if(isConversationActive(conversation) && adapterRight != null) {
			System.out.println("THIS CONVERSATION");
				
				// Placeholder row with ids -1, shown with row type 2 at the bottom while the other
				// side is active.
				Message message = new Message(-1, -1, "Loading");
				message.setAuthor(conversation.getAuthor());
				message.setCreated(conversation.getCreated());
				
				adapterRight.addItemBottom(2, message);
				
				// The activity row is removed after 20 seconds; every call adds another row and
				// starts another timer.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						adapterRight.removeLoading();
						adapterRight.notifyDataSetChanged();
						activitySent = false;
					}
				}, 20000);
				scrollDownConversation();
		} else {
			System.out.println("NOT THIS CONVERSATION");
		}
	}
	
	private AdapterView.OnItemClickListener mConversationClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
			// Tapping the row that is already selected does nothing.
			if(position != adapter.getSelectedIndex()) {
				adapter.setSelectedIndex(position);
				Conversation conversation = adapter.getItem(position).conversation;
				// The message list is hidden behind the loading indicator until the conversation
				// is shown.
				mLoadingRight.setVisibility(View.VISIBLE);
				right.setVisibility(View.GONE);
				if(conversation.getUser() != null) {
					// With no cached messages the conversation is fetched from the server;
					// otherwise it is shown directly through newConversation using its index in
					// the chat interface's list.
					if(conversation.getMessages() == null || conversation.getMessages().isEmpty())
						mChatInterface.invokeGetConversation(conversation.getUser().getId(), 0, 0);
					else 
						newConversation(mChatInterface.conversations.indexOf(conversation));
				} else if(conversation.getGroup() != null || conversation.getMessages().isEmpty()) {
					// Group conversations follow the same cache-or-fetch rule, using the group id
					// in the third argument.
					if(conversation.getMessages() == null || conversation.getMessages().isEmpty())
						mChatInterface.invokeGetConversation(0, 0, conversation.getGroup().getId());
					else 
						newConversation(mChatInterface.conversations.indexOf(conversation));
				}
			}
		}
	}; 
	
	final AbsListView.OnScrollListener onScrollChangedListener = new AbsListView.OnScrollListener() {
		public void onScrollStateChanged(AbsListView view, int scrollState) {}
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Requests a page only when paging is enabled, the message list sits exactly at its
			// top, and the current conversation reports more messages.
			if (!keepFromLoadingMore && listIsAtTop() && !mChatInterface.conversations.isEmpty() && mChatInterface.conversations.get(mConversationIndex).getHasMoreMessages()) {
				// Set before the request so further onScroll calls during the same scroll do not
				// send duplicates.
				keepFromLoadingMore = true;
				
				Conversation conversation = mChatInterface.conversations.get(mConversationIndex);
				// The id of the last element in the conversation's message list is sent as the
				// paging point.
				int id = conversation.getMessages().get(conversation.getMessages().size()-1).getId();
				
				if(mChatInterface.conversations.get(mConversationIndex).getUser() != null) {
					mChatInterface.invokeGetConversation(conversation.getUser().getId(), id, 0);
				} else if(mChatInterface.conversations.get(mConversationIndex).getGroup() != null) {
					mChatInterface.invokeGetConversation(0, id, conversation.getGroup().getId());
				}
			}
		}
		
		private boolean listIsAtTop()   {
		    // An empty list never counts as being at the top; otherwise the first visible child's
		    // top edge must be exactly 0.
		    return right.getChildCount() != 0 && right.getChildAt(0).getTop() == 0;
		}
	};
	
	final OnEditorActionListener mEditorAction = new OnEditorActionListener() {
		
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled = false;
			// Only the Send action is consumed; with empty text it is consumed without sending,
			// and other actions return false so the default handling runs.
			if (actionId == EditorInfo.IME_ACTION_SEND) {
				if(v.getText().length() > 0) {
					sendMessage(v.getText().toString());
					activitySent = false;
				}
				handled = true;
			} 
			return handled;
		}
	};
	
	final TextWatcher mMessageTextWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Empty text dims the send button and removes its listeners, so it cannot send an
			// empty message.
			if(s.length() == 0) {
				Utils.setAlphaOnView(sendBtn, 0.5f);
				sendBtn.setOnTouchListener(null);
				sendBtn.setOnClickListener(null);
			} else if(s.length() >= 1) {
				System.out.println("s.length() == "+s.length());
				Utils.setAlphaOnView(sendBtn, 1f);
				sendBtn.setOnTouchListener(OnTouchUtils.btn);
				// A new click listener is attached on every text change while text exists.
				sendBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sendMessage(sendMessageText.getText().toString());
						sendMessageText.setText("");
						activitySent = false;
					}
				});
				
				// A typing notice goes out only for user conversations, and only once until
				// activitySent is reset.
				if(adapter.getActiveConversation().getUser() != null && !activitySent) {
					mChatInterface.invokeSendConversationActivity(adapter.getActiveConversation().getUser().getId());
					activitySent = true;
				}
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		@Override
		public void afterTextChanged(Editable s) {}
	};
	
	
	@Override
	public void onPause() {
		super.onPause();
		System.out.println("ON PAUSE CHAT!!!");
		if(mChatInterface != null) {
			// Clears the registration made in initChat and onResume.
			mChatInterface.setChatFragment(null);
		}
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		System.out.println("ON DESTROY CHAT!!!");
		if(mChatInterface != null) {
			// Asks the chat interface to drop its conversations when the fragment is destroyed.
			mChatInterface.removeConversations();
		}
	}
	 
	public void handleBackpress() {
		System.out.println("Handle back press");
		// messageLin is null when chat was never enabled, so back then always goes to the
		// activity.
		if(messageLin != null && messageLin.getVisibility() == View.VISIBLE) {
			hideKeyboard();
		} else 
			getActivity().onBackPressed();
	}
	
	private EmojisPopup mEmojiPopup;
	private View mEmojibtn;
	private View mTextbtn;
	View.OnClickListener onHideEmojisPopup = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(mEmojiPopup != null) {
				mEmojiPopup.dismiss();
			}	
			
			Utils.setBackgroundDrawableOnView(v, whiteAlphaBox);
			Utils.setBackgroundDrawableOnView(mEmojibtn, null);
		}
	};
	View.OnClickListener onShowEmojisPopup = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.out.println("SHOW EMOJIS");
			// The popup is created once and reused on later taps.
			if(mEmojiPopup == null) {
				mEmojiPopup = new EmojisPopup(mView, getActivity());
				mEmojiPopup.setSizeForSoftKeyboard();
				mEmojiPopup.setOnEmojiconClickedListener(onEmojiconClickedListener);
			} 
			
			Utils.setBackgroundDrawableOnView(v, whiteAlphaBox);
			Utils.setBackgroundDrawableOnView(mTextbtn, null);
			
			mEmojiPopup.showAtBottom();
		}
	};
	View.OnClickListener onEmojiconClickedListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Inserts a brace token at the cursor start and moves the cursor past it: 3 characters
			// for 1 to 9, 4 for 10 to 20; for example, the cursor at 5 with {12} moves to 9. The
			// insertion also triggers the text watcher, which enables the send button.
			int i = sendMessageText.getSelectionStart();
			switch (v.getId()) {
				case R.id.emoji_1: {
			    	sendMessageText.getText().insert(i, "{1}");
			    	sendMessageText.setSelection(i+3);
				}break;
			    case R.id.emoji_2: {
			    	sendMessageText.getText().insert(i, "{2}");
			    	sendMessageText.setSelection(i+3);
				}break;
			    case R.id.emoji_3: {
			    	sendMessageText.getText().insert(i, "{3}");
			    	sendMessageText.setSelection(i+3);
				}break;
				case R.id.emoji_4: {
			    	sendMessageText.getText().insert(i, "{4}");
			    	sendMessageText.setSelection(i+3);
				}break;
				case R.id.emoji_5: {
			    	sendMessageText.getText().insert(i, "{5}");
			    	sendMessageText.setSelection(i+3);
				}break;
				case R.id.emoji_6: {
			    	sendMessageText.getText().insert(i, "{6}");
			    	sendMessageText.setSelection(i+3);
				}break;
				case R.id.emoji_7: {
			    	sendMessageText.getText().insert(i, "{7}");
			    	sendMessageText.setSelection(i+3);
				}break;
				case R.id.emoji_8: {
			    	sendMessageText.getText().insert(i, "{8}");
			    	sendMessageText.setSelection(i+3);
				}break;
				case R.id.emoji_9: {
			    	sendMessageText.getText().insert(i, "{9}");
			    	sendMessageText.setSelection(i+3);
				}break;
				case R.id.emoji_10: {
			    	sendMessageText.getText().insert(i, "{10}");
			    	sendMessageText.setSelection(i+4);
				}break;
				case R.id.emoji_11: {
			    	sendMessageText.getText().insert(i, "{11}");
			    	sendMessageText.setSelection(i+4);
				}break;
				case R.id.emoji_12: {
			    	sendMessageText.getText().insert(i, "{12}");
			    	sendMessageText.setSelection(i+4);
				}break;
				case R.id.emoji_13: {
			    	sendMessageText.getText().insert(i, "{13}");
			    	sendMessageText.setSelection(i+4);
				}break;
				case R.id.emoji_14: {
			    	sendMessageText.getText().insert(i, "{14}");
			    	sendMessageText.setSelection(i+4);
				}break;
				case R.id.emoji_15: {
			    	sendMessageText.getText().insert(i, "{15}");
			    	sendMessageText.setSelection(i+4);
				}break;
				case R.id.emoji_16: {
			    	sendMessageText.getText().insert(i, "{16}");
			    	sendMessageText.setSelection(i+4);
				}break;
				case R.id.emoji_17: {
			    	sendMessageText.getText().insert(i, "{17}");
			    	sendMessageText.setSelection(i+4);
				}break;
				case R.id.emoji_18: {
			    	sendMessageText.getText().insert(i, "{18}");
			    	sendMessageText.setSelection(i+4);
				}break;
				case R.id.emoji_19: {
			    	sendMessageText.getText().insert(i, "{19}");
			    	sendMessageText.setSelection(i+4);
				}break;
				case R.id.emoji_20: {
			    	sendMessageText.getText().insert(i, "{20}");
			    	sendMessageText.setSelection(i+4);
				}break;
			}
		}
	};
}
