/*
 * Loads the tactics data with a GET request and lists the opponent players, so the user can look
 * at one or pick one. setupFragment sets the request arguments, onLoadFinished stores the Tactics
 * and calls setupValues, and a swipe-refresh layout can reload it. Row taps show a profile or a
 * tooltip. The select button stores the player in mReturnPLayer and hides the slide-up, and
 * getOnHideSlideupObject then returns that player to the caller.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ListHeaderDivider;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.SelectPlayerListRow;
import com.mivitia.models.squadtactics.OpponentPlayer;
import com.mivitia.models.squadtactics.Tactics;
import com.mivitia.popups.TooltipPopup;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;

import java.util.UnknownFormatConversionException;

public class SelectPlayerFragment extends LoaderFragment {

	public static final String ARGS_GAME_ID = "args_game_id";
	private Tactics mTactics;
	private LoadingIndicatorBig mLoading;
	private LinearLayout mPlayerList;
	private static String[] pos;

	/**
	 * Maps an index 0–10 to a position button drawable; indices 0 and 5 through 9 share
	 * position_button_5.
	 */
	private static final int[] LINEUP_POSITIONS = new int[]{
		R.drawable.position_button_5,// 0
		R.drawable.position_button_1,// 1
		R.drawable.position_button_2,// 2
		R.drawable.position_button_3,// 3
		R.drawable.position_button_4,// 4
		R.drawable.position_button_5,// 5
		R.drawable.position_button_5,// 6
		R.drawable.position_button_5,// 7
		R.drawable.position_button_5,// 8
		R.drawable.position_button_5,// 9
		R.drawable.position_button_6 // 10
	};

	@Override
	public void setupFragment(String title) {

		super.setupFragment(title);

		getArguments().putString("args_url",
				"https://api.mivitia.com/api/tactics");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", Tactics.class.getName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Rebuilt on every onCreateView into a static field, so all instances share the latest
		// array.
		pos = new String[]{"ZERO", "GoalKeeper","Defender", "Midfielder" ,"Forward", "Reserve", "NotInLineUp"};

		mView = inflater.inflate(R.layout.fragment_select_player, container,
				false);

		setBackground(R.drawable.gradient_background);
		// The scroll view stays hidden until the first Tactics result arrives and onLoadFinished
		// shows it.
		mView.findViewById(R.id.scrollView).setVisibility(View.GONE);
		
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mLoading.setVisibility(View.VISIBLE);
		
		mPlayerList = (LinearLayout)mView.findViewById(R.id.playerList);
		mPlayerList.setVisibility(View.VISIBLE);
		
		setTargetFragment(this, 4321);
		
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		// The swipe layout is optional; each use is null-checked so a layout without it still
		// loads once.
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		

		return mView;
	}

    @Override
    public void onResume(){
        super.onResume();
        setTargetFragment(this, 4321);
    }

    @Override
    public void onPause(){
        super.onPause();
        setTargetFragment(null, 0);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        setTargetFragment(null, 0);
    }

    /**
     * Needs mTactics already set, so it is only called from onLoadFinished after a Tactics result.
     */
    private void setupValues() {

		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		int lastPrefPos = -1;
		
		mPlayerList.removeAllViews();
		

		// A header is added whenever the preferred position changes
		for (OpponentPlayer player : mTactics.getOpponentPlayers()) {

			int prefPos = player.getPrefPlayPosition().getId();
			if(lastPrefPos != prefPos)
			{
				ListHeaderDivider.buildListHeaderDivider(inflater, mPlayerList,
						player.getPrefPlayPosition().getFullName(), prefPos);
				lastPrefPos = prefPos;
			}
	
			SelectPlayerListRow.buildPlayerRow(imageLoader, inflater,
					mPlayerList, player, defaultRowClickListener);
		}
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {

        if(isAdded())
        {
            // Both the failure and success branches stop the refresh spinner, so a pull-to-refresh
            // never stays spinning after a load.
            if(data == null) {
                getLoaderManager().destroyLoader(loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);

				if(mHackedSwipeLayout != null)
				{
					mHackedSwipeLayout.setRefreshing(false);
				}
            } else if(data instanceof Tactics) {
                mTactics = (Tactics)data;

				if(mHackedSwipeLayout != null)
				{
					mHackedSwipeLayout.setRefreshing(false);
				}
                setupValues();
                mLoading.setVisibility(View.GONE);
                AnimationBuilder.fadeIn(mView, 500);
                mView.findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            }
            super.onLoadFinished(loader, data, true);
        }
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

	private OpponentPlayer mReturnPLayer;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	private View.OnClickListener defaultRowClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The player is taken from the tag of the clicked view's parent, so every clickable
			// part of a row resolves to that row's player.
			final OpponentPlayer player = (OpponentPlayer) ((ViewGroup) v
					.getParent()).getTag();
			String s;
			switch (v.getId()) {

			case R.id.player:
				showPlayer(player.getPlayerId());
				break;
			case R.id.lastPreformnens_frame:
				
				try {
				// A null last performance is shown as 0; tooltip text is upper-cased, and on a bad
				// format string only the bare number is shown.
				s = String.format(v.getResources().getString(R.string.Latest_performance_d),
						Integer.valueOf(player.getLastPerfromance() == null ? 0
								: player.getLastPerfromance().intValue())).toUpperCase();
				} catch (UnknownFormatConversionException e1) {
					s = String.valueOf(player.getLastPerfromance() == null ? 0
							: player.getLastPerfromance().intValue());
				}
				
				TooltipPopup.createTooltip(v,
						s, true);
				break;
			case R.id.skill_frame:
				
				try {
				s = String.format(v.getResources().getString(R.string.Skill_level_d), player.getSkill())
						.toUpperCase();
				} catch (UnknownFormatConversionException e) {
					s = String.valueOf(player.getSkill());
				}
				TooltipPopup.createTooltip(v, 
						s, true);
				break;
			case R.id.age:
				
				try {
				s = String.format(v.getResources().getString(R.string.Age_d), player.getAge())
						.toUpperCase();
				} catch (UnknownFormatConversionException e) {
					s = String.valueOf(player.getAge());
				}
				TooltipPopup.createTooltip(v,
						s,
						true);
				break;
			case R.id.pos:
				TooltipPopup.createTooltip(v, getString(R.string.Position)
						+ player.getPrefPlayPosition().getFullName(), true);
				break;
			case R.id.select_btn:

					// The chosen player must be stored before hiding, since getOnHideSlideupObject
					// reads mReturnPLayer at that point.
					mReturnPLayer = player;
					hideSlideUpFragment();
				
				break;
			}
		}
	};

	/**
	 * Opens PlayerFragment as a slide-up, passing the id under args_player_id.
	 */
	private void showPlayer(int playerId) {

		Bundle args = new Bundle();
		args.putInt("args_player_id",
				playerId);
		System.out.println("PLAYER ID: " + playerId);
		
		String[] childFrags = new String[]{PlayerFragment.class.getName()} ;
		String[] childTitles = new String[]{"PlayerProfile"} ;
		
		showSlideUpFragment(childFrags, childTitles, args);
	}

	/**
	 * Returns null if the slide-up is hidden before any player was selected.
	 */
	@Override
	public Object getOnHideSlideupObject() {

		System.out.println("GET ON HIDE SELECTED PLAYER");
		return mReturnPLayer;
	}
}
