/*
 * Loads the last betting round with a GET and shows it in a list: a round header, one row per
 * game, and, when there are winners, a results header with one row per winner. A round with no
 * games shows a "no last bet" message instead. The swipe layout refreshes the load. When the
 * arguments carry a team log array whose second element is nonzero, the view also saves changes to
 * the read-notifications endpoint. The tab-notification hide in onFragmentChecked then stays
 * pending until the fragment is first checked.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.adapters.LastBetRoundAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.bet.BetRound;
import com.mivitia.models.bet.BetWinner;
import com.mivitia.models.bet.Game;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.popups.TooltipPopup;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.OnTouchUtils;

public class LastBetFragment extends LoaderFragment {

	private BetRound mBetRound;
	private ListView mListView;
	private LoadingIndicatorBig mLoading;
	private LastBetRoundAdapter mAdapter;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	/**
	 * True once tab notification 1 has been hidden or needed no hiding, so onFragmentChecked hides
	 * it at most once.
	 */
	private boolean mChecked = false;

	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);

		getArguments().putString("args_url", "https://api.football-league.example/api/lastBetRound");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", BetRound.class.getName());
	}

	@Override
	public void onFragmentChecked(){
		if(!mChecked){
			hideNotificationInTab(1);
			mChecked = true;
		}
	}

	@Override
	public void onNotificationDialogRead() {
	}

	@Override
	public void onHideSlideup(Object data) {	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.fragment_bet_round, container, false);
		setBackground(R.drawable.background_cup);

		mListView = (ListView) mView.findViewById(R.id.listView);
		mListView.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);

		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading); 
		mLoading.setVisibility(View.VISIBLE);

		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if(mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		
		if(getArguments().containsKey("args_get_team_log")){
			// The array must hold at least two elements; only the second is read.
			int[] ints = getArguments().getIntArray("args_get_team_log");
			if(ints[1] != 0){
				saveEditModel(1410);
				saveChanges("https://api.football-league.example/api/readNotifications");
			} else {
				// Nothing needs marking read, so onFragmentChecked will not hide the tab
				// notification.
				mChecked = true;
			}
		} else {
			mChecked = true;
		}

		return mView;
	}

	
	private View.OnClickListener mGameRowClickListner = new View.OnClickListener() {
		public void onClick(View v) {
			int id = v.getId();
			// Each row button's parent carries its Game under tag_1; a button without such a
			// parent would give a null game and fail below.
			Game game = (Game) ((ViewGroup)v.getParent()).getTag(R.integer.tag_1);
			switch (v.getId()){
			// The info button shows the division name in a tooltip; the home and away buttons both
			// open the same three-page game slide-up for this game id.
			case R.id.infoBtn:
				String str = game.getDivisonName();
				TooltipPopup.createTooltip(v, str, true, true);
				break;
			case R.id.homeBtn:
			case R.id.awayBtn:
				Bundle bundle = new Bundle();
				bundle.putInt("args_game_id", game.getGameId());
				showSlideUpFragment(
						new String[]{
								GameFragment.class.getName(),
								GameLineupFragment.class.getName(),
								GameReportFragment.class.getName()
						}, 
						new String[]{
								getString(R.string.Watch_game),
								getString(R.string.Line_up),
								getString(R.string.Game_report)
						},
						bundle);
				
				break;
			}
			
		}
	};
	


	/**
	 * Adapter item types are 0 round header, 1 game, 2 results header, 3 winner. For example, 3
	 * games and 2 winners give 1 + 3 + 1 + 2 = 7 items. The game count is passed to the adapter
	 * separately.
	 */
	private void setupValues(){

		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());

		mAdapter = new LastBetRoundAdapter(getActivity(), imageLoader, mBetRound.getGames().size(), mGameRowClickListner);

		String str = String.format(getActivity().getString(R.string.Round_d), mBetRound.getRound());

		mAdapter.addItem(0, str);
		for(Game game : mBetRound.getGames()){
			mAdapter.addItem(1, game);
		}
		
		if(mBetRound.getWinners() != null && !mBetRound.getWinners().isEmpty()){

			str = String.format(getActivity().getString(R.string.Results_round_d), mBetRound.getRound());
			mAdapter.addItem(2, str);
			for(BetWinner winner : mBetRound.getWinners()){
				mAdapter.addItem(3, winner);
			}
		}

		mListView.setAdapter(mAdapter);

		// Replaces the loading indicator with the list and hides the no-betting view; noBetting
		// does the reverse with the no-last-bet view.
		mLoading.setVisibility(View.GONE);
		mHackedSwipeLayout.setVisibility(View.VISIBLE);
		mView.findViewById(R.id.no_betting).setVisibility(View.GONE);
	}


	private void noBetting() {
		mLoading.setVisibility(View.GONE);
		mHackedSwipeLayout.setVisibility(View.GONE);
		mView.findViewById(R.id.no_last_bet).setVisibility(View.VISIBLE);
		((TextView)mView.findViewById(R.id.no_last_bet)).setText("NO LAST BET");
	}
	
	
	@Override
	public void onLoadFinished(Loader<Object> loader, final Object data) {
		// Skips all work once detached, since getString and getLoaderManager need an attached
		// activity.
		if(isAdded()){
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if(mHackedSwipeLayout != null)
					mHackedSwipeLayout.setRefreshing(false);
			} else {
				if (data instanceof BetRound) {
					if(mHackedSwipeLayout != null)
						mHackedSwipeLayout.setRefreshing(false);
					mBetRound = (BetRound)data;
					// A NullPointerException from missing model fields is caught here and shown as
					// the generic network error, leaving the list as far as it was built.
					try{
						if(mBetRound.getGames()!=null && !mBetRound.getGames().isEmpty()) {
							setupValues();
						}
						else {
							noBetting();
						}
					} catch (NullPointerException npe) { 
						npe.printStackTrace();
						System.out.println("setUpValues returns NPE");
						showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}

					// Runs whether the games were shown, missing, or failed to build.
					AnimationBuilder.fadeIn(mView, 500);
				}
				else if (data instanceof StatusInfo) {}
			}
			// The base callback runs for every result, including null, after this class's
			// handling.
			super.onLoadFinished(loader, data, true);
		}

	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

}
