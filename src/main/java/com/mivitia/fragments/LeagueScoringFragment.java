/*
 * Shows a ranked table of league player statistics for one of four stat types, loaded as a Scoring
 * model through the loader machinery of LoaderFragment. setupFragment writes the request URL,
 * method and model class into the arguments bundle, adding the division number when the
 * special-division argument is present. onCreateView builds the empty view with Goals highlighted.
 * When the loader delivers a Scoring, onLoadFinished stores it in s and setupValues rebuilds one
 * row per entry and wires the type buttons. A button click goes through setType, which keeps
 * mType, the highlights, the header and the URL in step, then restarts the load.
 */
package com.mivitia.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.scoring.Entry;
import com.mivitia.models.scoring.Scoring;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

public class LeagueScoringFragment extends LoaderFragment {
	
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	private LoadingIndicatorBig mLoading;
	private ScrollView mScrollView;
	private LinearLayout mScoreList;
	private Scoring s;
	private TextView mScoringHead;

	// Scoring type: 1 goals, 2 assists, 4 points, 8 Xpert Eleven
	private int mType = 1;
	/**
	 * The four stat-type buttons. Only the current type's button shows the shared selected
	 * drawable, and each other button gets its own copy of unselected.
	 */
	private TextView goalBtn, pointsBtn, assistBtn, xpertBtn;
	/**
	 * Loaded once in onCreateView. unselected is only ever applied through
	 * getConstantState().newDrawable(), so no two views share one instance. selected is shared,
	 * which works because only one button shows it at a time.
	 */
	private Drawable selected, unselected;
	
	
	/**
	 * Fragments need a public no-argument constructor so Android can recreate them, so all inputs
	 * arrive through the arguments bundle.
	 */
	public LeagueScoringFragment(){}
	
	@Override
	public void setupFragment(String title){
		super.setupFragment(title);
		// The super call runs first so LoaderFragment stores the auth headers. The URL then uses
		// the current mType, which is 1 on first display, so division 5 queries
		// division_nr=5&type=1.
		if(getArguments().containsKey(LeagueFragment.ARGS_SPECIAL_DIVISION)){
			int divisionID = getArguments().getInt(LeagueFragment.ARGS_SPECIAL_DIVISION);
			getArguments().putString(LoaderFragment.ARGS_URL, "https://api.mivitia.com/api/leaguePlayerStats?division_nr=" + divisionID + "&type=" + mType);
		}
		else{
			getArguments().putString(LoaderFragment.ARGS_URL, "https://api.mivitia.com/api/leaguePlayerStats?type=" + mType);
		}
		getArguments().putString(LoaderFragment.ARGS_METHOD, "GET");
		getArguments().putString(LoaderFragment.ARGS_MODEL_CLASS_NAME, Scoring.class.getName());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		mView = inflater.inflate(R.layout.fragment_league_scoring, container, false);
		mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		
		mScoreList = (LinearLayout) mView.findViewById(R.id.scoreList);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		
		if(getArguments().containsKey(LeagueFragment.ARGS_SPECIAL_DIVISION)){
			hideLaunch();
		}
		else{
			showLaunch();
		}
		
		mScoringHead = ((TextView) mView.findViewById(R.id.score_head));
		
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		// The swipe container is optional in the layout. When it is present, pull-to-refresh calls
		// LoaderFragment.onRefresh, which restarts the loader with the current URL.
		if(mHackedSwipeLayout != null){
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		
		// The list stays hidden behind the loading indicator until onLoadFinished receives a
		// Scoring.
		mScoreList.setVisibility(View.GONE);
		mLoading.setVisibility(View.VISIBLE);
		
		selected = getActivity().getResources().getDrawable(R.drawable.button_type90_selected);
		unselected = getActivity().getResources().getDrawable(R.drawable.button_type90);
		
		goalBtn = (TextView) mView.findViewById(R.id.scoring_goal_btn);
		// Goals starts highlighted to match the initial mType of 1.
		Utils.setBackgroundDrawableOnView(goalBtn, selected);
		goalBtn.setText("  " + getString(R.string.Goals).toUpperCase() + "   ");
		
		pointsBtn = (TextView) mView.findViewById(R.id.scoring_points_btn);
		Utils.setBackgroundDrawableOnView(pointsBtn, unselected.getConstantState().newDrawable());
		pointsBtn.setText("  " + getString(R.string.Points).toUpperCase() + "   ");
		
		assistBtn = (TextView) mView.findViewById(R.id.scoring_assist_btn);
		Utils.setBackgroundDrawableOnView(assistBtn, unselected.getConstantState().newDrawable());
		assistBtn.setText("  " + getString(R.string.Assists).toUpperCase() + "   ");
		
		xpertBtn = (TextView) mView.findViewById(R.id.scoring_xpert_eleven_btn);
		Utils.setBackgroundDrawableOnView(xpertBtn, unselected.getConstantState().newDrawable());
		xpertBtn.setText("  " + getString(R.string.Xpert_Eleven).toUpperCase() + "   ");
		
		return mView;
    }

	/**
	 * Needs s to be set and the view built. It clears old rows so a reload does not append to
	 * them. The click handlers are attached here, so the type buttons only react after the first
	 * successful load.
	 */
	private void setupValues() {
		mScoreList.removeAllViews();
		
		// Each tag must equal a case in setType, since mTypeClickListener passes the tag straight
		// through as the new type.
		goalBtn.setTag(1);
		goalBtn.setOnTouchListener(OnTouchUtils.btn);
		goalBtn.setOnClickListener(mTypeClickListener);
		
		pointsBtn.setTag(4);
		pointsBtn.setOnTouchListener(OnTouchUtils.btn);
		pointsBtn.setOnClickListener(mTypeClickListener);
		
		assistBtn.setTag(2);
		assistBtn.setOnTouchListener(OnTouchUtils.btn);
		assistBtn.setOnClickListener(mTypeClickListener);
		
		xpertBtn.setTag(8);
		xpertBtn.setOnTouchListener(OnTouchUtils.btn);
		xpertBtn.setOnClickListener(mTypeClickListener);
		
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		int i = 0;
		for(Entry entry: s.getEntries()){
			final ViewGroup row = buildRoundRow(inflater, mScoreList, entry);
			// Rows alternate by index: the first row (i = 0) gets the "odd" colour and the second
			// gets "even", which matches one-based numbering.
			if(i % 2 == 0){
				row.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_odd));
			}
			else{
				row.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_even));
			}
			
			mScoreList.addView(row);
			i++;
		}
	}

	private View.OnClickListener mTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)  {
            // The cast relies on the Integer tags set in setupValues.
            setType((Integer) v.getTag());
        }
    };


	/**
	 * Clicking the button for the type already shown does nothing. Otherwise the list is hidden
	 * behind the loader and the highlights and header are updated. The URL is then rebuilt with
	 * the new type, so the new URL hashes to a different loader id. A value outside 1, 2, 4 and 8
	 * still changes mType and the URL but leaves the highlights unchanged.
	 */
	public void setType(int type) {
		if(mType != type){
			mType = type;
			mLoading.setVisibility(View.VISIBLE);
			mScoreList.setVisibility(View.GONE);
			switch (type) {
			case 1:
				Utils.setBackgroundDrawableOnView(goalBtn, selected);
				Utils.setBackgroundDrawableOnView(pointsBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(assistBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(xpertBtn, unselected.getConstantState().newDrawable());
				mScoringHead.setText(getString(R.string.Goals).toUpperCase() + " ");
				break;
			case 2:
				Utils.setBackgroundDrawableOnView(goalBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(pointsBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(assistBtn, selected);
				Utils.setBackgroundDrawableOnView(xpertBtn, unselected.getConstantState().newDrawable());
				mScoringHead.setText(getString(R.string.Assists).toUpperCase() + " ");
				break;
			case 4:
				Utils.setBackgroundDrawableOnView(goalBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(pointsBtn, selected);
				Utils.setBackgroundDrawableOnView(assistBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(xpertBtn, unselected.getConstantState().newDrawable());
				mScoringHead.setText(getString(R.string.Points).toUpperCase() + " ");
				break;
			case 8:
				Utils.setBackgroundDrawableOnView(goalBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(pointsBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(assistBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(xpertBtn, selected);
				mScoringHead.setText(getString(R.string.X11) + " ");
				break;
			}
			// This must build the same URL form as setupFragment, because the loader id is derived
			// from it.
			if(getArguments().containsKey(LeagueFragment.ARGS_SPECIAL_DIVISION)){
				int divisionID = getArguments().getInt(LeagueFragment.ARGS_SPECIAL_DIVISION);
				getArguments().putString(LoaderFragment.ARGS_URL, "https://api.mivitia.com/api/leaguePlayerStats?division_nr=" + divisionID + "&type=" + mType);
			}
			else{
				getArguments().putString(LoaderFragment.ARGS_URL, "https://api.mivitia.com/api/leaguePlayerStats?type=" + mType);
			}
			// getNewInfo reads ARGS_URL back from the bundle, so it must run after the URL is
			// rewritten.
			super.getNewInfo();
		}
	}

	/**
	 * Inflates without attaching so the caller can colour the row before adding it. It
	 * dereferences the entry's team, name and preferred position; a null in any of them throws the
	 * NullPointerException that onLoadFinished catches.
	 */
	private ViewGroup buildRoundRow(LayoutInflater inflater, ViewGroup container, Entry e) {
		
		final ViewGroup row = (ViewGroup) inflater.inflate(R.layout.scoring_table_row, container, false);
		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		TextView scoringNum = (TextView) row.findViewById(R.id.scoringNum);
		TextView scoringName = (TextView) row.findViewById(R.id.scoringName);
		TextView scoringPosition = (TextView) row.findViewById(R.id.scoringPosition);
		TextView scoringTeam = (TextView) row.findViewById(R.id.scoringTeam);
		TextView scoringValue = (TextView) row.findViewById(R.id.scoringValue);
		
		final FrameLayout layout = (FrameLayout) row.findViewById(R.id.avatar);
        NetworkImageView base = (NetworkImageView)row.findViewById(R.id.base);
        base.setImageUrl(ImageUtil.getImageURL(1003, e.getFaceImageUrl(), 0, 4, false), imageLoader);
        
        NetworkImageView teamShield = (NetworkImageView)row.findViewById(R.id.teamShield);
        teamShield.setImageUrl(ImageUtil.getImageURL(1000, e.getTeam().getLogoBaseUrl(), 0, null, false), imageLoader);
        teamShield.setVisibility(View.VISIBLE);
        
        scoringNum.setText(e.getRank() + " ");
        scoringName.setText(e.getName().getFullName() + " ");
        scoringPosition.setText(e.getPrefPlayPosition().getFullName().toUpperCase() + " ");
        scoringTeam.setText(e.getTeam().getName() + " ");
        scoringValue.setText(e.getRankValue() + " ");
        
		return row;
	}
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		
		// On a null result the loader for this id is destroyed, an error popup is shown and the
		// refresh spinner stops. The list stays hidden and the loading indicator stays visible.
		if(data == null){
			getLoaderManager().destroyLoader(loader.getId());
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			if(mHackedSwipeLayout != null){
				mHackedSwipeLayout.setRefreshing(false);
			}
		}
		else{
			// Results that are not Scoring, such as a Maintenance notice, leave the table
			// untouched and are only handled by the super call.
			if(data instanceof Scoring){
				if(mHackedSwipeLayout != null){
					mHackedSwipeLayout.setRefreshing(false);
				}
				s = (Scoring)data;
				try{
					System.out.println("Set up!");
					this.setupValues();
					System.out.println("Set up");
				}
				catch(NullPointerException npe){
					npe.printStackTrace();
					System.out.println("setUpValues returns NPE");
					mScoreList.removeAllViews();
					showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				}
				mLoading.setVisibility(View.GONE);
				mScoreList.setVisibility(View.VISIBLE);
			}
		}
		
		// Runs for every result, null included, with popups enabled, so maintenance notices and
		// header handling always happen.
		super.onLoadFinished(loader, data, true);
		
	}
	
	@Override
    public void onLoaderReset(Loader<Object> loader) {}

	@Override 
	public void onDestroy() {
        super.onDestroy();
        Utils.removeAllViews(mScoreList);
    }
	
}
