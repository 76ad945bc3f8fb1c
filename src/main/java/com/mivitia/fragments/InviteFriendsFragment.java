/*
 * Lets the user pick friends in a Facebook request dialog and posts their ids, with the current
 * league id, to an invites endpoint. setupFragment reads the league id and sets the request
 * arguments for a POST whose response is parsed as StatusInfo. onCreateView creates the shared
 * mFacebookLeagueInfo, and the dialog callback fills it, stores it as JSON under args_body and
 * calls initPost(true). onLoadFinished then confirms the sent invites and records how many were
 * sent. In the new-team flow it also moves on to the menu through nextPageHandler.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.google.gson.Gson;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.facebook.FacebookLeagueInfo;
import com.mivitia.models.facebook.Friend;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.OnTouchUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsFragment extends PostLoaderFragment {

	public static final String ARGS_LEAUGE_ID = "args_league_id";
	public static final String ARGS_NEW_FB_TEAM = "args_new_fb_team";
	private Integer mLeagueId;
	/**
	 * Number of recipients from the last dialog. It stays 0 until a dialog returns ids, so a
	 * successful response after an empty pick shows no confirmation.
	 */
	private Integer mInvited = 0;
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);

		// Bundle.getInt returns 0 when the key is absent, so a missing league id is sent as 0
		// rather than null.
		mLeagueId = getArguments().getInt(ARGS_LEAUGE_ID);

		getArguments().putString("args_url", "https://api.football-league.example/api/fbSendInvites");
		getArguments().putString("args_method", "POST");
		getArguments().putString("args_model_class_name", StatusInfo.class.getName());
	}

	private View.OnClickListener openWebView = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Bundle params = new Bundle();
			params.putString("message", getString(R.string.Youre_invited_to_Xpert_Eleven));
			params.putString("fields", "id");
			showDialogWithoutNotificationBar("apprequests", params);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before the next lines, which read mLeagueId; setupFragment is what assigns it.
		setupFragment("INVITE");

		// Created anew on each view creation with only the league id; the dialog callback adds the
		// friend list later.
		mFacebookLeagueInfo = new FacebookLeagueInfo();
		mFacebookLeagueInfo.setLeagueId(mLeagueId);

		System.out.println("ON_CREATE_VIEW_INVITE");

		mView = inflater.inflate(R.layout.fragment_invite_friends, container, false);

		mView.findViewById(R.id.fbBtn).setOnTouchListener(OnTouchUtils.btn);
		mView.findViewById(R.id.fbBtn).setOnClickListener(openWebView);

		hideTab();

		// The skip button is visible only in this branch, and onLoadFinished checks that
		// visibility to decide whether a successful send also moves to the next page.
		if(getArguments().containsKey(ARGS_NEW_FB_TEAM) && getArguments().getBoolean(ARGS_NEW_FB_TEAM)){
			hideTab();
			mView.findViewById(R.id.skipBtn).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.skipBtn).setOnTouchListener(OnTouchUtils.btn);
			mView.findViewById(R.id.skipBtn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					nextPage();
				}
			});
		} else {
			setBackground(R.drawable.app_bg);
			mView.findViewById(R.id.skipBtn).setVisibility(View.GONE);
		}

		return mView;
	}

	/**
	 * Clears the new-team flag in the activity intent, the fragment arguments and the menu bundle
	 * before loading the menu, so later reads of any of them see false. The cast requires the host
	 * activity to be MainActivity.
	 */
	private void nextPage() {
		Bundle bundle = new Bundle();
		getActivity().getIntent().putExtra("args_is_new_team", false);
		bundle.putBoolean("args_show_welcom", true);
		bundle.putBoolean("args_override_intetn_new_team", true);
		bundle.putBoolean("args_is_new_team", false);
		getArguments().putBoolean("args_is_new_team", false);
		bundle.putBoolean("args_send_update", false);
		bundle.putBoolean("args_switched_team", false);
		((MainActivity) getActivity()).loadMenu(bundle);
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, final Object data) {
		if(isAdded()){
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again));
			} else {
				if (data instanceof StatusInfo) {
					final StatusInfo si = (StatusInfo) data;
					// getSuccess is a Boolean, so the null check avoids an unboxing
					// NullPointerException; mInvited > 0 suppresses the message when no friend was
					// picked.
					if (si.getSuccess() != null && si.getSuccess() && mInvited > 0) {
						showStatusInfoFrame(getString(R.string.Invites_are_now_sent));
                        TrackManager.track(TrackManager.Events.sentInvites,(double)mInvited);
						if (mView.findViewById(R.id.skipBtn).getVisibility() == View.VISIBLE){
							// Defers nextPage to a later message on the handler's looper, so the
							// menu loads after this loader callback has returned.
							nextPageHandler.sendEmptyMessage(0);
						}
					}
				}
			}
			super.onLoadFinished(loader, data, false);
		}
	}

	Handler nextPageHandler = new Handler(){
		@Override 
		public void handleMessage( Message msg){
			nextPage();
		}
	};

	@Override
	public void onLoaderReset(Loader<Object> objectLoader) {}


	private void showDialogWithoutNotificationBar(String action, Bundle params) {
		Session activeSession = Session.getActiveSession();

		// Without an open session, a user whose type is not "3" is asked to connect Facebook and
		// the method stops; any other user gets a reopen from the cached session.
		if(activeSession == null || !activeSession.getState().isOpened()) {			
			if(!MainActivity.getUser_2().getUserType().equals("3")) {
				showPopupFacebookConnect(mLeagueId);
				return;
			}

			//Open previous saved facebook session
			Session.openActiveSessionFromCache(getActivity());
		}

		// activeSession was read before the cache reopen, so when no session existed at all the
		// dialog is skipped on this call.
		if(activeSession != null) {
			WebDialog dialog = new WebDialog.Builder(getActivity(), activeSession, action, params)
			.setOnCompleteListener(new WebDialog.OnCompleteListener() {    
				public void onComplete(Bundle values,FacebookException error) {
					// A cancel is not reported as an error. It takes the else branch, which still
					// posts the body with the friend list and mInvited left as the previous dialog
					// set them.
					if((error != null) && !(error instanceof FacebookOperationCanceledException)) {
						showPopupError("FACEBOOK ERROR");
						error.printStackTrace();						
					} 
					else {
						if(values != null && !values.isEmpty()) {	                				
							System.out.println("VALUES: " + values.isEmpty());
							List<Friend> inviteFriend = new ArrayList<Friend>();
							System.out.println(values.toString());
							int i = 0;
							// Reads to[0], to[1], … until the first missing index; with to[0] and
							// to[1] present and no to[2], two friends are added and mInvited
							// becomes 2.
							while (values.getString("to["+i+"]") != null){
								System.out.println("ADD: " + values.getString("to[" + i + "]"));
								Friend friend = new Friend();
								friend.setFbId(String.valueOf(values.getString("to["+i+"]")));
								inviteFriend.add(friend);
								i++;
							}
							mInvited = inviteFriend.size();
							mFacebookLeagueInfo.setFriends(inviteFriend);
						}
						String json = new Gson().toJson(mFacebookLeagueInfo);
						System.out.println("Send this: " + json);
						// The loader takes the JSON body from the arguments; initPost starts the
						// request, and its result returns in onLoadFinished.
						getArguments().putString("args_body", json);
						initPost(true);

					}
				}
			})
			.build();


			//Set the dialog to full screen 
			Window dialog_window = dialog.getWindow();
			// Hides the status bar over the dialog; the flags must be set before show.
			dialog_window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			dialog.show();
		}
	}

	FacebookLeagueInfo mFacebookLeagueInfo;

}
