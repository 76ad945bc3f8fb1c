/*
 * Shows a player's league record as a table of seasons with a totals row, followed by a grid of
 * merit badges. setupFragment stores a GET request for the player's league stats in the arguments.
 * The PlayerRecord that loads arrives in onLoadFinished, which calls setupValues to rebuild both
 * lists from scratch. setupValues zeroes eight running totals, and buildPlayerRecordRow adds each
 * season's numbers to them as it inflates that season's row, so the totals row can only be filled
 * after the season loop. Pull-to-refresh is wired only when the layout contains a swipe container,
 * and each finished load stops its spinner.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.MeritsFrame;
import com.mivitia.models.playerrecord.Merit;
import com.mivitia.models.playerrecord.PlayerRecord;
import com.mivitia.models.playerrecord.Season;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;

public class PlayerRecordFragment extends LoaderFragment {

	private LoadingIndicatorBig mLoading;
	private PlayerRecord mPlayerRecord;
	private int mPlayerID;
	LinearLayout mRecordList;
	View mView;
	/**
	 * This is null when the inflated layout has no swipe_container, and every use checks for that.
	 */
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	/**
	 * Running sums over all seasons. setupValues zeroes them and buildPlayerRecordRow adds to
	 * them. They are fields rather than locals so the row builder can update them.
	 */
	private int totalGames, totalPoints, totalGoals, totalAssist, totalOwnGoals, totalYellowcards, totalRedcards, totalCaptains;

	// ===================================================== //
	// =============== [ setupFragment ] =================== //
	// ===================================================== //
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
		mPlayerID = getArguments().getInt("args_player_id");
		getArguments().putString(
				PostLoaderFragment.ARGS_URL,
				"https://api.game.example/api/playerLeagueStats?player_id=" + mPlayerID);
		getArguments().putString(PostLoaderFragment.ARGS_METHOD,
				"GET");
		getArguments().putString(PostLoaderFragment.ARGS_MODEL_CLASS_NAME,
				PlayerRecord.class.getName());
	}

	public PlayerRecordFragment() {}

	// ===================================================== //
	// =============== [ onCreateView ] ==================== //
	// ===================================================== //
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_player_record, container, false);
		mRecordList = (LinearLayout) mView.findViewById(R.id.recordList);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		// The id is read again here, as in setupFragment, so either call alone leaves it set.
		mPlayerID = getArguments().getInt("args_player_id");


		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if(mHackedSwipeLayout != null) {
			// The swipe layout uses the big loading indicator as its progress view, and this
			// fragment handles its refresh gesture.
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}

		
		// The indicator shows while loading, and the totals row below stays hidden until
		// setupValues has sums to display.
		mLoading.setVisibility(View.VISIBLE);
		((LinearLayout)mView.findViewById(R.id.total)).setVisibility(View.GONE);
		return mView;
	}

	// ===================================================== //
	// ================ [ setupValues() ] ================== //
	// ===================================================== //
	private void setupValues(){
		// Old rows are cleared first so a refresh replaces the season rows instead of adding a
		// second set.
		mRecordList.removeAllViews();


		// The totals must restart at zero on every call, or a refresh would count every season
		// twice.
		totalGames = 0;
		totalPoints = 0;
		totalGoals = 0;
		totalAssist = 0;
		totalOwnGoals = 0;
		totalYellowcards = 0;
		totalRedcards = 0;
		totalCaptains = 0;

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int i = 0;
		for (Season s : mPlayerRecord.getSeasons()) {
			// Index 0 counts as odd here, so three seasons get the colors odd, even, odd.
			boolean odd = ((i % 2) == 0);
			buildPlayerRecordRow(inflater, mRecordList, s, odd);
			i++;
		}
		
		TextView totalGamestxt = (TextView) mView.findViewById(R.id.totalGames);
		TextView totalPointstxt = (TextView) mView.findViewById(R.id.totalPoints);
		TextView totalGoalstxt = (TextView) mView.findViewById(R.id.totalGoals);
		TextView totalAssisttxt = (TextView) mView.findViewById(R.id.totalAssist);
		TextView totalOwnGoalstxt = (TextView) mView.findViewById(R.id.totalOwnGoals);
		TextView totalYellowCardtxt = (TextView) mView.findViewById(R.id.totalYellowCard);
		TextView totalRedCardtxt = (TextView) mView.findViewById(R.id.totalRedCard);
		TextView totalCaptainstxt = (TextView) mView.findViewById(R.id.totalCaptains);
		
		// The trailing space matches the season cells, which also append one.
		totalGamestxt.setText(String.valueOf(totalGames) + " ");
		totalPointstxt.setText(String.valueOf(totalPoints) + " ");
		totalGoalstxt.setText(String.valueOf(totalGoals) + " ");
		totalAssisttxt.setText(String.valueOf(totalAssist) + " ");
		totalOwnGoalstxt.setText(String.valueOf(totalOwnGoals) + " ");
		totalYellowCardtxt.setText(String.valueOf(totalYellowcards) + " ");
		totalRedCardtxt.setText(String.valueOf(totalRedcards) + " ");
		totalCaptainstxt.setText(String.valueOf(totalCaptains) + " ");
		
		LinearLayout total = (LinearLayout) mView.findViewById(R.id.total);

		total.setVisibility(View.VISIBLE);
		// The totals row continues the stripes. With three seasons the last row, index 2, is
		// odd-colored; size 3 is odd, so the totals row takes the even color.
		if((mPlayerRecord.getSeasons().size() %2) == 0)
			total.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_odd));
		else total.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_even));

		//Merits
		int merCount = 0;

		// This stays null until the first merit. merCount starts at 0, so the first pass always
		// creates a row before any frame is added to it.
		LinearLayout meritRow = null;
		((LinearLayout)mView.findViewById(R.id.meritsList)).removeAllViews();
		// Four badges per row, or three when the screen density is 1.5 or lower.
		int colCount = 4;
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		if (metrics.density <= 1.5f){
			colCount = 3;
		}

		for (Merit m : mPlayerRecord.getMerits()) {
			// A new row starts after every colCount merits, so seven merits at three columns give
			// rows of 3, 3 and 1.
			if((merCount % colCount)==0){
				meritRow = new LinearLayout(getActivity());
				// 0 is LinearLayout.HORIZONTAL, so the badges sit side by side.
				meritRow.setOrientation(0);
				((LinearLayout)mView.findViewById(R.id.meritsList)).addView(meritRow);
			}
			ViewGroup frame = MeritsFrame.buildPlayerRow(inflater, meritRow, m);

			meritRow.addView(frame);
			merCount ++;
		}
	}

	// ===================================================== //
	// ============ [ onLoadFinished() ] =================== //
	// ===================================================== //
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		
		if( data == null ){
			getLoaderManager().destroyLoader(loader.getId());
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			// The spinner is stopped on failure too, so a failed pull-to-refresh does not leave it
			// running.
			if(mHackedSwipeLayout != null){
				mHackedSwipeLayout.setRefreshing(false);
			}
		}else{	
			// Any other non-null result, such as a Maintenance notice, skips the table and goes to
			// the base handler.
			if(data instanceof PlayerRecord){
				if(mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}

				mPlayerRecord = (PlayerRecord) data;									
				// A NullPointerException from a model without seasons or merits shows the error
				// popup. Rows built before the failure stay on screen.
				try{
				setupValues();
				}catch (NullPointerException e) {
					e.printStackTrace();
					System.out.println("setUpValues returns NPE");
					System.out.println("setUpValues returns NPE");
					showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}
				// This runs even when setupValues threw, so the view fades in over 500 ms whenever
				// a PlayerRecord arrives.
				mLoading.setVisibility(View.GONE);
				AnimationBuilder.fadeIn(mView, 500);
			}
		}
		
	    // Every result reaches PostLoaderFragment's three-argument handler with popups enabled,
	    // null results included.
	    super.onLoadFinished(loader, data, true);
		
	}

	// ===================================================== //
	// ============ [ onLoaderReset() ] =================== //
	// ===================================================== //
	@Override
	public void onLoaderReset(Loader<Object> loader) { }

	/*
	 * Tool method for building a season row and adding it to the totals.
	 */
	private void buildPlayerRecordRow(LayoutInflater inflater, ViewGroup container, Season s, boolean odd) {

		// The row is inflated without being attached, so its background and texts are set before
		// it is added at the end.
		ViewGroup player_record_Frame = (ViewGroup) inflater.inflate(R.layout.player_record_row, container, false);

		if(odd)
			player_record_Frame.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_odd));
		else player_record_Frame.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_even));

		TextView textSeason = (TextView) player_record_Frame.findViewById(R.id.textSeason);
		TextView textSeries = (TextView) player_record_Frame.findViewById(R.id.textSeries);
		TextView textGames = (TextView) player_record_Frame.findViewById(R.id.textGames);
		TextView textPoints = (TextView) player_record_Frame.findViewById(R.id.textPoints);
		TextView textGoals = (TextView) player_record_Frame.findViewById(R.id.textGoals);
		TextView textAssist = (TextView) player_record_Frame.findViewById(R.id.textAssist);
		TextView textOwnGoals = (TextView) player_record_Frame.findViewById(R.id.textOwnGoals);
		TextView totalYellowCard = (TextView) player_record_Frame.findViewById(R.id.textYellowCard);
		TextView totalRedCard = (TextView) player_record_Frame.findViewById(R.id.textRedCard);
		TextView textCaptains = (TextView) player_record_Frame.findViewById(R.id.textCaptains);
		
		textSeason.setText(s.getSeason() + " ");
		textSeries.setText(s.getDivisionName() + " ");
		textGames.setText(s.getGamesPlayed() + " ");
		textPoints.setText(s.getPoints() + " ");
		textGoals.setText(s.getGoals() + " ");
		textAssist.setText(s.getAssists() + " ");
		textOwnGoals.setText(s.getOwnGoals() + " ");
		totalYellowCard.setText(s.getYellows() + " ");
		totalRedCard.setText(s.getReds() + " ");
		// The captains column shows getXpertElevens, and the same value feeds totalCaptains.
		textCaptains.setText(s.getXpertElevens() + " ");
		
		//Totals
		totalGames += s.getGamesPlayed();
		// These additions, starting with totalGames above, are why this method must run only
		// inside setupValues, after the totals are reset.
		totalPoints += s.getPoints();
		totalGoals += s.getGoals();
		totalAssist +=s.getAssists();
		totalOwnGoals += s.getOwnGoals();
		totalYellowcards += s.getYellows();
		totalRedcards += s.getReds();
		totalCaptains +=s.getXpertElevens();
		
		
		container.addView(player_record_Frame);

	}
}
