/*
 * Shows the current betting round as a list and lets the user pick 1, X or 2 for each game and
 * send the bet. setupFragment writes the first request into the fragment arguments. If the first
 * slot of the "args_get_team_log" array is non-zero, the team log is fetched first; otherwise the
 * bet round is fetched directly. onLoadFinished branches on the type of the result. A BetRound
 * builds the list or the no-betting view. A StatusInfo from placing a bet rebuilds the list from
 * the round it returns. A TeamLog shows notifications and then calls loadData, which requests the
 * bet round with user headers.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.adapters.BetRoundAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.bet.BetRound;
import com.mivitia.models.bet.Game;
import com.mivitia.models.log.TeamLog;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.popups.TooltipPopup;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;

public class BetFragment extends LoaderFragment {

	private LoadingIndicatorBig mLoading;
	private ListView mListView;
	private BetRoundAdapter mAdapter;
	private BetRound mBetRound;
	private boolean mChecked = false;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;


	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
		
		// If the key is absent, ints is null, but containsKey short-circuits the condition, so
		// ints[0] is never read.
		int[] ints = getArguments().getIntArray("args_get_team_log");
		if( getArguments().containsKey("args_get_team_log") && ints[0] != 0){
			getArguments().putString("args_url", "https://api.soccer-game.example/api/teamLog?group=1400");
			getArguments().putString("args_method", "GET");
			getArguments().putString("args_model_class_name", TeamLog.class.getName());
			// The flag is cleared and written back, so the team log is requested only the first
			// time this fragment is set up.
			ints[0] = 0;
			getArguments().putIntArray("args_get_team_log", ints);
		}else{
			//display his view, with a loader
			getArguments().putString("args_url", "https://api.soccer-game.example/api/betRound");
			getArguments().putString("args_method", "GET");
			getArguments().putString("args_model_class_name", BetRound.class.getName());
		}
	}
	
	@Override
	public void onFragmentChecked() {
		// mChecked guards the call, so the tab 0 badge is hidden only on the first check. When the
		// fragment was created without the team-log key, onCreateView already sets it true.
		if(!mChecked){
			hideNotificationInTab(0);
			mChecked = true;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		mView = inflater.inflate(R.layout.fragment_bet_round, container, false);
		setBackground(R.drawable.background_cup);
		
		mListView = (ListView) mView.findViewById(R.id.listView);
		mListView.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		
		//Loading
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mLoading.setVisibility(View.VISIBLE);
		
		showLaunch();
		
		//OnRefresh
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if(mHackedSwipeLayout != null){
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		
		// The second slot of the array holds a count for the tab 1 badge. Zero means no badge.
		if( getArguments().containsKey("args_get_team_log")){
			int[] ints = getArguments().getIntArray("args_get_team_log");
			if(ints[1] != 0)
				showNotificationInTab(1, ints[1]);
		}else{
			mChecked = true;
		}
		
		return mView;
	}
	
	/**
	 * Builds a new adapter from mBetRound on every call, so calling it again after a placed bet
	 * replaces the whole list. Rows are added with view type 0 for the single header, 1 for each
	 * game and 2 for the single footer.
	 */
	private void setupValues(){
		
		showBalance();
		
		updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), 
								   	  Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		
		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		
		mAdapter = new BetRoundAdapter(getActivity(), imageLoader, mBetRound.getBetCount(), mRowClickListner, mSendBet);
		mAdapter.setBetable(mBetRound.getBetable());
		
		//Header
		
		Object[] headObjects = {mBetRound.getRound(),
								mBetRound.getBetCount(),
								mBetRound.getBetStop(),
								mBetRound.getPot(),
								mBetRound.getRoundPlayed()
								};
		
		mAdapter.addItem(0, headObjects);
		
		for(Game item : mBetRound.getGames()){
			mAdapter.addItem(1, item);
        }
		
		String maxWin;
		// A max win of zero means there is no cap, so the Unlimited text is shown instead of the
		// number 0.
		if(mBetRound.getMaxWin().intValue() == 0){
			maxWin = String.format(getString(R.string.Max_win_s), getString(R.string.Unlimited));
		}else{
			maxWin = String.format(getString(R.string.Max_win_s), Utils.formatAmount(mBetRound.getMaxWin().intValue())).toUpperCase();
		}
	
		String deadline = String.format(getString(R.string.Deadline_s),
										DateStringBuilder.getDateString(mBetRound.getBetStop(),
										getActivity())).toUpperCase();
		
		String pot = String.format(getString(R.string.Win_pot_s),
									Utils.formatAmount(mBetRound.getPot().intValue())).toUpperCase();
		
		// The footer takes text that is already formatted, while the header takes the raw round
		// values.
		Object[] fotObjects = {mBetRound.getMaxBet(), maxWin, deadline, pot, mBetRound.getRoundPlayed()};
		
		mAdapter.addItem(2, fotObjects);
        
        mListView.setAdapter(mAdapter);
        
        // Hides the spinner and the no-betting panel, so the list is the only visible content.
        mLoading.setVisibility(View.GONE);
        mHackedSwipeLayout.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.no_betting).setVisibility(View.GONE);
        
        System.out.println("SET UP");
	}

	
	/**
	 * Used when the round has no games: the list container and spinner are hidden and the
	 * no-betting panel is shown.
	 */
	private void noBetting(){
		mLoading.setVisibility(View.GONE);
        mHackedSwipeLayout.setVisibility(View.GONE);
        mView.findViewById(R.id.no_betting).setVisibility(View.VISIBLE);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		
		if(isAdded()){
			if(data == null){
				// The loader is destroyed when there is no data, so a later load starts a new
				// request instead of returning the same empty result.
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if(mHackedSwipeLayout != null)
					mHackedSwipeLayout.setRefreshing(false);
			}else{
				if(data instanceof BetRound){//BetRound
					
					if(mHackedSwipeLayout != null)
						mHackedSwipeLayout.setRefreshing(false);
					
					mBetRound = (BetRound) data;
					
					//set up values
					try {
						// A null or empty game list is not an error; it leads to the no-betting
						// panel.
						if(mBetRound.getGames() != null && !mBetRound.getGames().isEmpty()){
							setupValues();
						}else{
							//No betting.
							noBetting();
						}
						
					}catch (NullPointerException npe){
						npe.printStackTrace();
						System.out.println("setUpValues returns NPE");
						// When building the list fails, the spinner is hidden and the error popup
						// is shown instead.
						mLoading.setVisibility(View.GONE);
						showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}
					
					AnimationBuilder.fadeIn(mView, 500);
					
				}else if(data instanceof StatusInfo){//Placed bet
					
					getLoaderManager().destroyLoader(loader.getId());
					
					StatusInfo statusInfo = (StatusInfo)data;
					
					// All three checks must pass: a non-null Boolean that is true, and a round in
					// the result. Otherwise the existing list stays as it is.
					if(statusInfo.getSuccess() != null && statusInfo.getSuccess() && statusInfo.getResultObjects().getBetRound() != null){
					
						showStatusInfoFrame(getString(R.string.You_have_placed_a_bet));
						
						mBetRound = statusInfo.getResultObjects().getBetRound();
						
						//set values
						setupValues();
					}
				
				}else if(data instanceof TeamLog){//Notifications
					
					TeamLog teamLog = (TeamLog) data;
					
					// With no entries there is nothing to show, so the notifications are marked
					// read right away. Otherwise tab 0 gets the entry count, the dialog opens and
					// the view is dimmed to half opacity until the dialog is read.
					if(teamLog.getEntries().isEmpty()){
						onNotificationDialogRead();
					}else{
						showNotificationInTab(0, teamLog.getEntries().size());
						
						showNotificationDialog(teamLog);
						
						Utils.setAlphaOnView(mView, 0.5F);
					}
					
					// Runs in both cases, so the bet round is always loaded after the team log.
					loadData();
				}
			}
			super.onLoadFinished(loader, data, true);
		}
		
	}
	
	
	@Override
	public void onLoaderReset(Loader<Object> loader) {}

	
	private void loadData(){
		// Headers are a flat list of name and value pairs: index 0 is "User-Id", index 1 its
		// value, and so on for four headers.
		ArrayList<String> headers = new ArrayList<String>();
		headers.add("User-Id");
		headers.add(MainActivity.getUser_2().getUsername());
		headers.add("Password");
		headers.add(MainActivity.getUser_2().getPassword());
		headers.add("User-Type");
		headers.add(MainActivity.getUser_2().getUserType());
		headers.add("Team-Id");
		headers.add(MainActivity.getUser_2().getTeamId());
		
		getArguments().putString("args_url", "https://api.soccer-game.example/api/betRound");
		getArguments().putString("args_method", "GET");
		getArguments().putStringArrayList("args_headers", headers);
		getArguments().putString("args_model_class_name", BetRound.class.getName());
		
		// onRefresh starts the load with the arguments just written. Its BetRound result comes
		// back through onLoadFinished.
		onRefresh();
	}
	
	//OnClickListner
	private View.OnClickListener mRowClickListner = new View.OnClickListener(){ 
		
		@Override
		public void onClick(View v){
			
			Game game;
			
			// The 1, X and 2 buttons sit two levels below the row view that holds the Game tag;
			// every other button sits one level below it.
			switch (v.getId()) {
				case R.id.oneBtn:
				case R.id.xBtn:
				case R.id.twoBtn:
					game = (Game) ((ViewGroup) v.getParent().getParent()).getTag(R.integer.tag_1);
					// All three choices in the row are cleared before the tapped one is selected,
					// so each game keeps at most one selected choice.
					unSelectAll(((ViewGroup)v.getParent().getParent()));
					break;
				
				default:
					game = (Game) ((ViewGroup) v.getParent()).getTag(R.integer.tag_1);
					break;
			}
			
			switch (v.getId()) {
				case R.id.infoBtn:
					String info = game.getDivisonName();
					TooltipPopup.createTooltip(v, info, true, true);
					break;
				case R.id.homeBtn:
				case R.id.awayBtn:
					
					Bundle argsAway = new Bundle();
				
					// Both the home and the away button open the same comparison, always with the
					// home team as team 1.
					argsAway.putInt("args_team1_id", game.getHomeTeam().getId());
					argsAway.putInt("args_team2_id", game.getAwayTeam().getId());
					
					showSlideUpFragment(new String[]{CompareTeamsFragment.class.getName()},
										   new String[]{getString(R.string.Compare)},
										   argsAway);
					
					break;
				case R.id.oneBtn:
					v.setSelected(true);
					
					// Bets are coded 1 for home win, 2 for draw (X) and 3 for away win.
					game.setYourBet(1);
					mAdapter.getOnRowListener().onRowSet();
					break;
					
				case R.id.xBtn:
					v.setSelected(true);
					
					game.setYourBet(2);
					mAdapter.getOnRowListener().onRowSet();
					break;
					
												
				case R.id.twoBtn:
					v.setSelected(true);
					
					game.setYourBet(3);
					mAdapter.getOnRowListener().onRowSet();
					break;
			}
		}
		private void unSelectAll(ViewGroup row){
			row.findViewById(R.id.oneBtn).setSelected(false);
			row.findViewById(R.id.xBtn).setSelected(false);
			row.findViewById(R.id.twoBtn).setSelected(false);
		}
		
	};
	
	private View.OnClickListener mSendBet = new View.OnClickListener() { 
		
		@Override
		public void onClick(View v) {
			
			// mBetRound carries the choices set by the row listener. The placeBet reply is a
			// StatusInfo, handled in onLoadFinished.
			saveEditModel(mBetRound);
			
			postAndReturn("https://api.soccer-game.example/api/placeBet", StatusInfo.class.getName());
		}
	};

	@Override public void onHideSlideup(Object object) {}
	
	@Override
	public void onNotificationDialogRead() {
		Utils.setAlphaOnView(mView, 1.0F);
		// 1400 is the same group value used in the team-log request.
		saveEditModel(1400);
		saveChanges("https://api.soccer-game.example/api/readNotifications");
	}
	
	
}
