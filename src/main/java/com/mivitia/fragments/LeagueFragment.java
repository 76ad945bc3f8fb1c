/*
 * Shows a league screen. setupFragment writes the request into the fragment arguments, and
 * onLoadFinished dispatches on the type of model that comes back. A team log raises notification
 * badges and then calls loadData to fetch the standings. Standings build either a list of table
 * rows and fixtures or, when there is no table, a frame of team badges. League info opens a
 * division picker, and picking a division opens another instance of this fragment with
 * ARGS_SPECIAL_DIVISION set, which hides the admin and other-division controls.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.facebook.Session;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.adapters.LeagueAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.animationutils.AnimationHideOnFinishListener;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.league.Entry;
import com.mivitia.models.league.Game;
import com.mivitia.models.league.LeagueInfo;
import com.mivitia.models.league.LeagueStandings;
import com.mivitia.models.league.Round;
import com.mivitia.models.league.Team;
import com.mivitia.models.log.TeamLog;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;

public class LeagueFragment extends LoaderFragment {

	/**
	 * Argument key holding a division number; its presence marks an instance opened from the
	 * division picker.
	 */
	public static String ARGS_SPECIAL_DIVISION  = "args_special_dividion"; 
	/**
	 * Latest standings response, set in onLoadFinished and read by setupStatusFrame, setupValues
	 * and the invite button, so those run only after a LeagueStandings result has arrived.
	 */
	private LeagueStandings ls;
	private LinearLayout mTeamsList;
	private LoadingIndicatorBig mLoading;
	private ListView mListView;
	private LeagueAdapter mAdapter;
	private TextView mOtherDivBtn;
	private DialogPopup mPicker;
	/**
	 * Row currently highlighted in the division picker; its tag is the division number passed on
	 * by selected().
	 */
	private TextView mSelectedInPicker;
	private LeagueInfo mLeagueInfo;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	/**
	 * Set when the admin screen is opened through admin(); onHideSlideup reads it to hide the
	 * badge and then clears it.
	 */
	private boolean mFromAdmin = false;
	/**
	 * Makes onFragmentChecked clear the tab notification only the first time.
	 */
	private boolean mChecked = false;

	@Override
	public void setupFragment(String title2) {
		super.setupFragment(title2);
		// The first element chooses the endpoint; the second, read in onCreateView, is the count
		// shown on the admin badge.
		int[] teamLog = getArguments().getIntArray("args_get_team_log");
		// containsKey is tested first, so a missing array never gets indexed and falls through to
		// standings. Example: {800, 3} requests the team log for group 800, while {0, 3} requests
		// standings.
		if (getArguments().containsKey("args_get_team_log") && teamLog[0] == 800) {
			getArguments().putString("args_url", "https://api.mivitia.com/api/teamLog?group=" + teamLog[0]);
			getArguments().putString("args_method", "GET");
			getArguments().putString("args_model_class_name", TeamLog.class.getName());
		} else {
			// A division instance asks for that division's standings by number; other instances
			// get the user's own league.
			if(getArguments().containsKey(ARGS_SPECIAL_DIVISION)){
				getArguments().putString("args_url", "https://api.mivitia.com/api/leagueStandings?division_nr=" + getArguments().getInt(LeagueFragment.ARGS_SPECIAL_DIVISION));
			}else{
				getArguments().putString("args_url", "https://api.mivitia.com/api/leagueStandings");
			}
			getArguments().putString("args_method", "GET");
			getArguments().putString("args_model_class_name", LeagueStandings.class.getName());
		}
		
		

	}

	@Override public void onFragmentChecked(){
		if(!mChecked){
			hideNotificationInTab(0);
			mChecked = true;
		}
	}
	
	
	/**
	 * Replaces the pending request with a standings request and refreshes. Headers are stored flat
	 * as alternating names and values, four pairs taken from the current user. It runs after a
	 * team log arrives, so the standings load second.
	 */
	private void loadData() {
		
		ArrayList<String> headers = new ArrayList<String>();
		headers.add("User-Id");headers.add(MainActivity.getUser_2().getUsername());
		headers.add("Password");headers.add(MainActivity.getUser_2().getPassword());
		headers.add("User-Type");headers.add(MainActivity.getUser_2().getUserType());
		headers.add("Team-Id");headers.add(MainActivity.getUser_2().getTeamId());
		
		getArguments().putString("args_url", "https://api.mivitia.com/api/leagueStandings");
		getArguments().putString("args_method", "GET");
		getArguments().putStringArrayList("args_headers", headers);
		getArguments().putString("args_model_class_name", LeagueStandings.class.getName());
		onRefresh();
	}
	
	/**
	 * Restores the view dimmed by the notification dialog and posts the read state, using the same
	 * 800 value the team log query uses.
	 */
	@Override public void onNotificationDialogRead(){
		Utils.setAlphaOnView(mView, 1);
		saveEditModel(800);
		saveChanges("https://api.mivitia.com/api/readNotifications");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_league, container, false);
		// A division instance gets a plain blue background and no admin button; the user's own
		// league gets the league background and showLaunch.
		if(getArguments().containsKey(ARGS_SPECIAL_DIVISION)){
			setBackgroundColor(getResources().getColor(R.color.standard_background_blue));
			mView.findViewById(R.id.admin_btn).setVisibility(View.GONE);
		}else{
			setBackground(R.drawable.background_league);
			showLaunch();
		}
		mListView = (ListView) mView.findViewById(R.id.listView);
		mListView.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		// The swipe layout is null-checked here and in onLoadFinished, so the code also runs
		// without it.
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		mLoading.setVisibility(View.VISIBLE);
		mOtherDivBtn = (TextView) mView.findViewById(R.id.other_division_btn);
		
		
		int[] teamLog = getArguments().getIntArray("args_get_team_log");
		// Example: {800, 4} shows a badge reading "4"; a count of 0 or a missing array hides the
		// badge.
		if (getArguments().containsKey("args_get_team_log") && teamLog[1] > 0) {
			((TextView)mView.findViewById(R.id.admin_notifications)).setText(String.valueOf(teamLog[1]));
			mView.findViewById(R.id.admin_notifications).setVisibility(View.VISIBLE);
		}else{
			mView.findViewById(R.id.admin_notifications).setVisibility(View.GONE);
		}

		return mView;
	}

	

	/**
	 * Used when the response has no table. It shows team badges in rows of five, plus an invite
	 * button.
	 */
	private void setupStatusFrame() {
		mView.findViewById(R.id.swipe_container2).setVisibility(View.VISIBLE);
		((HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container2)).setOnRefreshListener(this);
		super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		
		// The admin button opens the admin screen only for the user's own league.
		if(ls.isAdmin() && !getArguments().containsKey(ARGS_SPECIAL_DIVISION)){
			mView.findViewById(R.id.admin_btn).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.admin_btn).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showSlideUpFragment(new String[] { AdminFragment.class.getName() }, new String[] { getString(R.string.Admin) }, getArguments());

				}
			});
		}

		mView.findViewById(R.id.inviteFriendsBtn).setOnTouchListener(OnTouchUtils.btn);
		mView.findViewById(R.id.inviteFriendsBtn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final Session session = Session.getActiveSession();
				// With no open session, user type "3" opens the cached session and goes on to the
				// invite screen; any other type sees the connect popup and stops. Both paths read
				// the league id from the first team, so the list must not be empty.
				if (session == null || !session.getState().isOpened()) {
					if(MainActivity.getUser_2().getUserType().equals("3")){
						Session.openActiveSessionFromCache(getActivity());
					}else{
						showPopupFacebookConnect(ls.getTeams().get(0).getLeagueId());
						return;
					}					
				}
				Bundle args = new Bundle();
				args.putInt("args_league_id", ls.getTeams().get(0).getLeagueId());
				showSlideUpFragment(new String[] { InviteFriendsFragment.class.getName() }, new String[] { "Invite Friends" }, args);
			}
		});
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		mTeamsList = (LinearLayout) mView.findViewById(R.id.teamsList);
		mTeamsList.removeAllViews();
		// i counts frames in the current row; a new centred row starts once it reaches five.
		int i = 0;
		LinearLayout ll = new LinearLayout(getActivity());
		ll.setGravity(Gravity.CENTER);
		mTeamsList.addView(ll);
		for(Team team : ls.getTeams()) {
			if(i == 5) {
				ll = new LinearLayout(getActivity());
				ll.setGravity(Gravity.CENTER);
				mTeamsList.addView(ll);
				i = 0;
			}
			ViewGroup frame = buildTeamFrame(inflater, mTeamsList, team, imageLoader);
			ll.addView(frame);
			i++;
			// After the last team, the short row is padded with blank views of one frame's size so
			// it lines up with full rows. Example: 12 teams give rows of 5, 5 and 2; i is 2, so 3
			// spacers are added. With 10 teams i is 5 and none are added.
			if(ls.getTeams().get(ls.getTeams().size()-1).equals(team)) {
				// The frame is not laid out yet, so it is measured with UNSPECIFIED to get its
				// natural size for the spacers.
				int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				frame.measure(unspecified, unspecified);
				for(int x = 0; x < 5-i; x++) {
					View v = new View(getActivity());
					ll.addView(v, new LayoutParams(frame.getMeasuredWidth(), frame.getMeasuredHeight()));
				}
			}
		}
	}

	/**
	 * Inflates one team frame without attaching it (attachToRoot false), so the caller can add it
	 * to the current row. The shield URL is built from the team's logo base URL and the manager
	 * avatar is drawn round.
	 */
	private ViewGroup buildTeamFrame(LayoutInflater inflater, final ViewGroup container, final Team team, ImageLoader imageLoader) {
		ViewGroup frame = (ViewGroup) inflater.inflate(R.layout.team_frame, container, false);

		NetworkImageView team_shield = (NetworkImageView) frame.findViewById(R.id.team_shield);
		team_shield.setImageUrl(ImageUtil.getImageURL(1000, team.getLogoBaseUrl(), 1, null, false), imageLoader);
		NetworkImageView manager_img = (NetworkImageView) frame.findViewById(R.id.manager_img);
		manager_img.setRound(true);
		manager_img.setImageUrl(team.getManager().getAvatar(), imageLoader);
		

		return frame;
	}

	
	
	/**
	 * Reads the team id from the clicked view's tag, which must be an Integer, and opens the
	 * compare, squad and last-five tabs for that team.
	 */
	OnClickListener mTeamClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Bundle args = new Bundle();
			args.putInt("args_team_id", (Integer) v.getTag());
			showSlideUpFragment(new String[] { CompareTeamsFragment.class.getName(), CompareSquadFragment.class.getName(), CompareLastFiveFragment.class.getName() }, new String[] { getString(R.string.Compare),
					getString(R.string.Squad), getString(R.string.Last_5) }, args);
			
		}
	};
	
	/**
	 * Same pattern for games: the Integer tag is the game id for the watch, line-up and report
	 * tabs.
	 */
	OnClickListener mPlayClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Bundle args = new Bundle();
			args.putInt("args_game_id", (Integer) v.getTag());
			showSlideUpFragment(new String[] { GameFragment.class.getName(), GameLineupFragment.class.getName(), GameReportFragment.class.getName() }, new String[] { getString(R.string.Watch_game),
					getString(R.string.Line_up), getString(R.string.Game_report) }, args);
			 
		}
	};
	
	
	/**
	 * Builds the standings list. Adapter items are added in display order: header first, then
	 * table entries, then each round's title followed by its games.
	 */
	private void setupValues() {
		super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		mView.findViewById(R.id.swipe_container).setVisibility(View.VISIBLE);
		((HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container)).setOnRefreshListener(this);
		
			
		// The adapter gets the entry count and the up, up-chance and down values from the
		// standings, along with the team, game and MiviTia click listeners.
		mAdapter = new LeagueAdapter(getActivity(), MainActivity.getMainImageLoader(getActivity()), ls.getStandings().getEntries().size(), ls.getStandings().getUp(), ls.getStandings().getUpChance(), ls.getStandings().getDown(), mTeamClickListener, mPlayClickListener, mMiviTiaClickListner);
		// Item type 3 is the header, holding the upper-cased league name, the division name and
		// the season.
		mAdapter.addItem(3, new Object[] { ls.getDivision().getLeagueName().toUpperCase(), ls.getDivision().getDivisionName(), String.valueOf(ls.getSeason()) });
	
		
		for (Entry entry : ls.getStandings().getEntries()) {
			mAdapter.addItem(0, entry);
		}
		
		// Round type 3 is added as item 5 with games as item 2, and type 2 as item 4 with games as
		// item 1. Any other type is added as item 6 with games as item 1.
		for(Round round : ls.getRound()){
			if(round.getType() == 3){
				mAdapter.addItem(5, round.getName());				
				for(Game game : round.getGames()){
					mAdapter.addItem(2, game);
				}				
			}else if(round.getType() == 2){
				mAdapter.addItem(4, round.getName());				
				for(Game game : round.getGames()){
					mAdapter.addItem(1, game);
				}				
			}else{
				mAdapter.addItem(6, round.getName());
				for(Game game : round.getGames()){
					mAdapter.addItem(1, game);
				}				
			}
			
		}
		
		
		mListView.setAdapter(mAdapter);
		
		
		// The other-divisions button shows only on the user's own league, and only when it has
		// more than one division.
		if(!getArguments().containsKey(ARGS_SPECIAL_DIVISION) && ls.getDivision().getDivisionCount() >1){
			mOtherDivBtn.setVisibility(View.VISIBLE);
			mOtherDivBtn.setOnTouchListener(OnTouchUtils.btn);
			mOtherDivBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					getDivisions();				
				}
			});
		}else{
			mOtherDivBtn.setVisibility(View.GONE);
		}
		
		
	}

	/**
	 * Runs for admin users after the standings are set up; the admin button it wires sets
	 * mFromAdmin so the badge can be cleared on return.
	 */
	private void admin() {
		if(!getArguments().containsKey(ARGS_SPECIAL_DIVISION)){
			mView.findViewById(R.id.admin_btn).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.admin_btn).setOnTouchListener(OnTouchUtils.btn);
			mView.findViewById(R.id.admin_btn).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mFromAdmin  = true;
					showSlideUpFragment(new String[] { AdminFragment.class.getName() }, new String[] { getString(R.string.Admin) }, getArguments());					
				}
			});
		}
		
	}
	
	
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Closes a division picker still showing when the fragment resumes.
		if(mPicker != null){
			mPicker.dismiss();
		}
	}

	
	/**
	 * Rebuilds the picker from mLeagueInfo on each call. The popup is half the screen width and
	 * the screen height minus 30 pixels.
	 */
	public void setUpDivisions(){
		
		LayoutInflater inflater = getActivity().getLayoutInflater();
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		
		mPicker = new DialogPopup(inflater.inflate(R.layout.popup_string_picker, null, false), metrics.widthPixels / 2, metrics.heightPixels - 30, true);
		
		LinearLayout list = (LinearLayout) mPicker.getContentView().findViewById(R.id.list);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		// Each row's text is looked up at key i+1 and the row is tagged i+1, so tags are 1-based
		// division numbers. Example: three divisions give tags 1, 2 and 3.
		for(int i = 0; i < mLeagueInfo.getDivisions().size(); i++){
			TextView tv = new TextView(getActivity());
			tv.setText(mLeagueInfo.getDivisions().get(i+1));
			tv.setTextColor(getResources().getColor(R.color.text_white));
			tv.setTextSize(14);
			tv.setGravity(Gravity.CENTER);
			tv.setOnTouchListener(OnTouchUtils.btn); 
			tv.setOnClickListener(mStringSelected);
			tv.setTag(i+1);
			tv.setPadding(0, 5, 0, 5);
			list.addView(tv, lp);
		}
		
		((TextView) mPicker.getContentView().findViewById(R.id.header)).setText(getString(R.string.Select_division) + " ");
		// The select button starts dimmed, and no click listener is attached to it here until a
		// row is picked in mStringSelected.
		Utils.setAlphaOnView(mPicker.getContentView().findViewById(R.id.selectBtn), 0.5F);
		mPicker.getContentView().findViewById(R.id.cancelBtn).setOnTouchListener(OnTouchUtils.btn);
		mPicker.getContentView().findViewById(R.id.cancelBtn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPicker.dismiss();
			}
		});
		
		mPicker.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}
	
	View.OnClickListener mStringSelected = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Clears the highlight on the previous row, so only one row appears selected.
			if (mSelectedInPicker != null) {
				mSelectedInPicker.setBackgroundColor(getResources().getColor(R.color.trans));
			}
			mSelectedInPicker = (TextView) v;
			Utils.setAlphaOnView(mPicker.getContentView().findViewById(R.id.selectBtn), 1F);
			mPicker.getContentView().findViewById(R.id.selectBtn).setOnTouchListener(OnTouchUtils.btn);
			mPicker.getContentView().findViewById(R.id.selectBtn).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					selected();
				}
			});
			v.setBackgroundColor(getResources().getColor(R.color.active_green));
		}
	};
	
	/**
	 * Opens the chosen division as a new LeagueFragment with fixture and scoring tabs. The Integer
	 * tag becomes ARGS_SPECIAL_DIVISION, which that instance's setupFragment turns into the
	 * division_nr query.
	 */
	public void selected() {
		mPicker.dismiss();
		if (mSelectedInPicker != null) {
			System.out.println("selected: " + mSelectedInPicker.getTag() + "  " + mSelectedInPicker.getText());			
			Bundle args = new Bundle();
			args.putInt(ARGS_SPECIAL_DIVISION, (Integer) mSelectedInPicker.getTag());
		
			showSlideUpFragment(new String[] { LeagueFragment.class.getName(), LeagueFixtureFragment.class.getName(), LeagueScoringFragment.class.getName() }, new String[] { getString(R.string.League), getString(R.string.Fixture), getString(R.string.Scoring) }, args);
			
		}
	}
	
	/**
	 * Requests league info with the same four user headers as loadData; the LeagueInfo result
	 * opens the picker.
	 */
	public void getDivisions(){		
		mLoading.setVisibility(View.VISIBLE);
		Bundle args = new Bundle();
		ArrayList<String> headers = new ArrayList<String>();
		headers.add("User-Id");headers.add(MainActivity.getUser_2().getUsername());
		headers.add("Password");headers.add(MainActivity.getUser_2().getPassword());
		headers.add("User-Type");headers.add(MainActivity.getUser_2().getUserType());
		headers.add("Team-Id");headers.add(MainActivity.getUser_2().getTeamId());		
		
		args.putString("args_url", "https://api.mivitia.com/api/league");
		args.putString("args_method", "GET");
		args.putStringArrayList("args_headers", headers);
		args.putString("args_model_class_name", LeagueInfo.class.getName());
		// The loader id comes from the URL plus the team id. initLoader reuses an existing loader
		// with that id instead of starting a new one.
		getLoaderManager().initLoader(("https://api.mivitia.com/api/league" + MainActivity.getUser_2().getTeamId()).hashCode(), args, this); 
	}
	
	/**
	 * Opens the MiviTia team screen with an empty argument bundle.
	 */
	OnClickListener mMiviTiaClickListner = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.out.println("squad");
			String[] childFrags = { MiviTiaTeamFragment.class.getName()};
			String[] childTitles = { "MiviTia" };
			Bundle generalArguments = new Bundle();
			showSlideUpFragment(childFrags, childTitles, generalArguments);
		}
	};
	
	
	// ********** LOADER ********** 

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {

		// Results arriving after the fragment is detached are dropped, because getString and
		// getLoaderManager need an attached fragment.
		if(isAdded()){
		
		if (data == null) {
			// A null result destroys its loader, so a retry starts a fresh load instead of reusing
			// the failed one.
			getLoaderManager().destroyLoader(loader.getId());
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			if (mHackedSwipeLayout != null) { mHackedSwipeLayout.setRefreshing(false); }			
		} else if (data instanceof LeagueStandings) {
			if (mHackedSwipeLayout != null) { mHackedSwipeLayout.setRefreshing(false); }
			ls = (LeagueStandings)data;
			// A NullPointerException from partial standings data shows the generic error instead
			// of crashing. The loading indicator is still hidden and the view faded in afterwards.
			try {
				// A null table means the status frame is built instead of the list.
				if(ls.getStandings() == null) {
					setupStatusFrame();
				} else {
					setupValues();
				}
				if(ls.isAdmin()) {
					admin();
				}
			} catch (NullPointerException npe) {
				npe.printStackTrace();
				System.out.println("setUpValues returns NPE");
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			}
			
			mLoading.setVisibility(View.GONE);
			AnimationBuilder.fadeIn(mView, 500);
			showBalance();
		}else if (data instanceof TeamLog) {
			TeamLog ll = (TeamLog)data;
			// An empty log marks notifications read at once. Otherwise the tab badge and dialog
			// show and the view is dimmed until onNotificationDialogRead. Standings load next in
			// either case.
			if (ll.getEntries().isEmpty()) {
				onNotificationDialogRead();
			}else{
				showNotificationInTab(0, ll.getEntries().size());
				showNotificationDialog(ll);
				Utils.setAlphaOnView(mView, 0.5F);
			}
			loadData();
		}else if (data instanceof LeagueInfo) {			
			mLoading.setVisibility(View.GONE);
			mLeagueInfo = (LeagueInfo)data;
			setUpDivisions();
		}else if (data instanceof StatusInfo) {
			// Its loader is destroyed so a later status request runs again.
			getLoaderManager().destroyLoader(loader.getId());
		}
		// Every result delivered while the fragment is added is also passed to the base class.
		super.onLoadFinished(loader, data, true);
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> arg0) {
	}

	@Override
	public void onHideSlideup(Object data) {
		System.out.println("LEAGUE HIDE SLIDE UP");
		// Only when returning from the admin screen with the badge showing, the badge shrinks to
		// its centre over 300 ms and is hidden. mFromAdmin is reset on every hide.
		if(mFromAdmin && mView.findViewById(R.id.admin_notifications).getVisibility() == View.VISIBLE){
			View not = mView.findViewById(R.id.admin_notifications);
			not.setAnimation(AnimationBuilder.scaleAnimation(1, 0, 1, 0, 0.5F, 0.5F, 300, null, 0));
			(not.getAnimation()).setAnimationListener(new AnimationHideOnFinishListener(not));
			not.getAnimation().start();
			not.setVisibility(View.GONE);
		}
		mFromAdmin  = false;
		
	}

}
