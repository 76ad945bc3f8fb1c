/*
 * Shows the free teams of one league that the user can take over, plus an optional entry for
 * starting a new team. setupFragment writes the request into the arguments, and the base loader
 * presumably reads them and later calls onLoadFinished with the parsed ChooseTeamInLeagueInfo.
 * setupValues then builds the grid from that result, and a tap on a team or on the new-team entry
 * opens ApplyTeamFragment with the league details, plus the team's id and name when a team was
 * tapped.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.adapters.SwitchTeamAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.chooseteamlist.ChooseTeamInLeagueInfo;
import com.mivitia.models.teamlist.Team;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.OnTouchUtils;

public class TakeOverTeamFragment extends LoaderFragment {

	/**
	 * The caller must store the league id as an int under this key before setupFragment runs. A
	 * missing key is read as 0.
	 */
	public static final String ARGS_LEAGUE_ID = "args_league_id";
	
	private LoadingIndicatorBig mLoading;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	
	@Override
	public void setupFragment(String mTitle) {
		super.setupFragment(mTitle);
		
		// The loader is set up through arguments rather than fields: the URL, the HTTP method and
		// the class name the response is parsed into.
		getArguments().putString("args_url", "https://api.game.example/api/listFreeTeams?league_id=" + getArguments().getInt(ARGS_LEAGUE_ID));
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", ChooseTeamInLeagueInfo.class.getName());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_take_over_team, container,false);
		hideTab();
		mView.findViewById(R.id.gridView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		mLoading = (LoadingIndicatorBig)mView.findViewById(R.id.loading);
		// The swipe layout may be absent from the layout. When it is present, it shows mLoading as
		// its progress bar and reports pull-to-refresh to this fragment.
		mHackedSwipeLayout = (HackedSwipeRefreshLayout)mView.findViewById(R.id.swipe_container);
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		
		return mView;
	}
	
	private SwitchTeamAdapter adapter;
	private ChooseTeamInLeagueInfo mChooseTeamInLeague;
	/**
	 * A new adapter is built on every successful load, so a refresh replaces the grid contents
	 * instead of adding to them.
	 */
	private void setupValues() {
		adapter = new SwitchTeamAdapter(getActivity(), MainActivity.getMainImageLoader(getActivity()));
		for (Team team : mChooseTeamInLeague.getTeams()) {
			adapter.addItem(0, team);
		}
		// A null entry added with 1 stands for the new-team choice. onItemClick sends any entry
		// whose type is not 0 to newTeam.
		if (mChooseTeamInLeague.getNewTeam())
			adapter.addItem(1, null);
		GridView gridView = (GridView)mView.findViewById(R.id.gridView);
		// Grids with fewer than four entries get one column per entry but never fewer than two.
		// For example, 3 entries give 3 columns and 1 entry gives 2. Four or more keep the
		// layout's column setting.
		if (adapter.getCount() < 4) {
			if (adapter.getCount() <= 1)
				gridView.setNumColumns(2);
			else 
				gridView.setNumColumns(adapter.getCount());
		}
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(mItemClick);
		// With no entries at all, the header is reused as a centered message with its padding
		// removed.
		if (adapter.getCount() == 0) {
			((TextView)mView.findViewById(R.id.head)).setText(" NO FREE TEAMS AT THE MOMENT ");
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			mView.findViewById(R.id.head).setPadding(0, 0, 0, 0);
			mView.findViewById(R.id.head).setLayoutParams(lp);
		}
	}
	
	private AdapterView.OnItemClickListener mItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Type-0 entries hold a Team, and their arguments match newTeam's plus the team id and
			// name, join type 0 and the password flag.
			if (adapter.getItem(position).type == 0) {
				Team team = (Team)adapter.getItem(position).object;
				
				Bundle args = new Bundle();
				args.putBoolean("args_apply_xpert_team", false);
				//joinleague:
				args.putBoolean("args_join_league", true);
				args.putBoolean("args_apply_league", false);
				args.putInt("args_join_league_id", mChooseTeamInLeague.getLeagueId());
				args.putString("args_join_league_name", mChooseTeamInLeague.getName());
				args.putInt("args_join_league_seasons", mChooseTeamInLeague.getSeason());
				args.putInt("args_join_league_teams", mChooseTeamInLeague.getTotalNumberOfTeams());
				//team
				args.putInt("args_choose_team_id", team.getId());
				args.putString("args_choose_team_name", team.getName());
				args.putInt("args_join_league_type", 0);
				
				args.putBoolean("args_password_protected", mChooseTeamInLeague.getIsPasswordProtected());
				showSlideInFragment(new String[]{ApplyTeamFragment.class.getName()},new String[]{"Team and arena"},args);
				
			} else 
				newTeam();
		}
		
	};
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object obj) {
		if (isAdded()) {
			if(obj == null) {
				// The loader is destroyed on a failed load so that a later load starts a fresh
				// request.
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if (mHackedSwipeLayout != null)
					mHackedSwipeLayout.setRefreshing(false);
			}
			else if(obj instanceof ChooseTeamInLeagueInfo){
				if (mHackedSwipeLayout != null)
					mHackedSwipeLayout.setRefreshing(false);
				mChooseTeamInLeague = (ChooseTeamInLeagueInfo)obj;
				try {
					setupValues();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				// These steps also run when setupValues threw, so the spinner is still hidden and
				// the view faded in.
				this.mLoading.setVisibility(View.GONE);
				AnimationBuilder.fadeIn(mView, 500);
				
			}
			// The base class is told about every result, including null, as long as the fragment
			// is attached.
			super.onLoadFinished(loader, obj,true);
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
		
	}
	
	/**
	 * This is the same join-league bundle as for a team tap, without the team fields, the join
	 * type or the password flag.
	 */
	private void newTeam() {
		//joinleague:
		Bundle args = new Bundle();
		args.putBoolean("args_apply_xpert_team", false);
		args.putBoolean("args_join_league", true);
		args.putBoolean("args_apply_league", false);
		args.putInt("args_join_league_id", mChooseTeamInLeague.getLeagueId());
		args.putString("args_join_league_name", mChooseTeamInLeague.getName());
		args.putInt("args_join_league_seasons", mChooseTeamInLeague.getSeason());
		args.putInt("args_join_league_teams", mChooseTeamInLeague.getTotalNumberOfTeams());
		
		
		showSlideInFragment(new String[]{ApplyTeamFragment.class.getName()},new String[]{"Team and arena"},args);
	}
}
