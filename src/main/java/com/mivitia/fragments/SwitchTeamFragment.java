/*
 * Shows the user's teams in a grid with a trailing item for adding a team, and switches the active
 * team when a different one is tapped. setupFragment sets the request, and onLoadFinished stores
 * the TeamList and builds the grid. onResume rebuilds the grid once data is present. The
 * ARGS_RESIGNED_FROM_TEAM argument hides the tabs and arrow, and when its value is true a tap
 * switches even to the current team. After a slide-up hides, a delayed message restores the tabs
 * and arrow unless a slide-in is showing.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.adapters.SwitchTeamAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.teamlist.Team;
import com.mivitia.models.teamlist.TeamList;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;

@SuppressWarnings("unused")
public class SwitchTeamFragment extends LoaderFragment {
	private TeamList mTeamList;
	public static final String ARGS_RESIGNED_FROM_TEAM = "args_resigned_from_team";
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	private SwitchTeamAdapter adapter;
	
	private LoadingIndicatorBig mLoading;
	
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
		
		getArguments().putString("args_url", "https://api.football-manager.example/api/teams");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", TeamList.class.getName());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_switchteam, container, false);
		mView.findViewById(R.id.gridView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		
		
		// The key's presence alone picks the full-screen look: app background, no tab and no
		// arrow.
		if(getArguments().containsKey(ARGS_RESIGNED_FROM_TEAM)) {
			setBackground(R.drawable.app_bg);
			hideTab();
			hideArrowButton();
		} else {
			showArrowButton();
		}
		
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		
		return mView;
	}
	
	/**
	 * Creates a fresh adapter on each call, so repeated calls from onResume and onLoadFinished do
	 * not duplicate items.
	 */
	private void setupValues() {
		adapter = new SwitchTeamAdapter(getActivity(), MainActivity.getMainImageLoader(getActivity()));
		
		// type 0 is a team, type 1 is the trailing "add team" item
		for(Team team : mTeamList.getTeams())
			adapter.addItem(0, team);
		
		adapter.addItem(1, null);
		
		GridView gridView = (GridView) mView.findViewById(R.id.gridView);
		// Short lists get fewer columns. Two teams plus the add item make 3 items, which gives 3
		// columns. With no teams only the add item remains, and 2 columns are used. At 4 or more
		// items, the layout's own column count stands.
		if (adapter.getCount() < 4) {
			if (adapter.getCount() <= 1)
				gridView.setNumColumns(2);
			else
				gridView.setNumColumns(adapter.getCount());
		}
		
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(mItemClick);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Tabs and arrow come back on resume only outside resigned mode.
		if (!getArguments().containsKey(ARGS_RESIGNED_FROM_TEAM)) {
			showTabs();
			showArrowButton();
		}
		
		if (mTeamList != null)
			setupValues();
	}
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if (isAdded()) {
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if (mHackedSwipeLayout != null)
					mHackedSwipeLayout.setRefreshing(false);
			} else if (data instanceof TeamList) {
				if (mHackedSwipeLayout != null)
					mHackedSwipeLayout.setRefreshing(false);
				
				mTeamList = (TeamList) data;
				// A NullPointerException while building the grid is printed, and the loading
				// indicator is still hidden afterwards.
				try {
					setupValues();
				} catch (NullPointerException npe) {
					npe.printStackTrace();
				}
				
				mLoading.setVisibility(View.GONE);
				AnimationBuilder.fadeIn(mView, 500);
			}

			super.onLoadFinished(loader, data, true);
		}
	}
	
	@Override
	public void onLoaderReset(Loader<Object> loader) {
		
	}
	
	private OnItemClickListener mItemClick = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Type 0 items switch teams; any other item is the add item and opens league picking.
			if (adapter.getItem(position).type == 0) {
				Team team = (Team) adapter.getItem(position).object;
				
				// Switches when the resigned flag is present and true, or when the tapped team
				// differs from the user's current team id. The id is parsed only if the first test
				// fails. Tapping the current team just closes the slide-up.
				if ((getArguments().containsKey(ARGS_RESIGNED_FROM_TEAM) && getArguments().getBoolean(ARGS_RESIGNED_FROM_TEAM)) || team.getId() != Integer.parseInt(MainActivity.getUser_2().getTeamId())) {
					MainActivity.getUser_2().setTeamId(String.valueOf(team.getId()));
					
					Bundle bundle = new Bundle();
					bundle.putBoolean("args_send_update", true);
					bundle.putBoolean("args_switched_team", true);
					
					// The new id goes to the in-memory user and to preferences before team blocks
					// are cleared and the menu is reloaded with the update and switched flags.
					PrefUtils.saveToPrefs(getActivity().getApplicationContext(), "_TEAM_ID", String.valueOf(team.getId()));
					
					clearTeamBlocks();
					
					((MainActivity)getActivity()).loadMenu(bundle);
				} else
					hideReplaceslideUpFragment();
			} else {
				String[] childFrags = {PickLeagueFragment.class.getName()};
				String[] childTitles = {"Pick League"};
				
				hideArrowButton();
				showSlideInFragment(childFrags, childTitles, new Bundle());
			}
		}
	};
	
	/**
	 * Runs after a slide-up hides; the check is deferred so that isSlideInFragmentVisible reflects
	 * the state after the animation.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			System.out.println("IN HERE!!! : "+isSlideInFragmentVisible());
			if (!isSlideInFragmentVisible() && !getArguments().containsKey(ARGS_RESIGNED_FROM_TEAM)) {
				showTabs();
				showArrowButton();
			}
		}
	};
	
	@Override
	public void onHideSlideup(Object object) {
		System.out.println("ON HIDE SLIDEUP!! in TEAMS: "+isSlideInFragmentVisible());
		// The delay is the slide-up animation duration plus 10 ms.
		handler.sendMessageDelayed(new Message(), getResources().getInteger(R.integer.slideup_view_animation_duration)+10);
	}
}
