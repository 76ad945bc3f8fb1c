/*
 * Lets the user pick a player for a substitution from the squad fetched for the static gameID,
 * then hands that player back when the slide-up closes. setupFragment writes the request URL,
 * method and model class into the arguments. onLoadFinished receives the Substitutions result,
 * stores it and calls setupValues to build the rows. With the in flag set, the list shows reserves
 * (lineup id 5) grouped by preferred position. Otherwise it shows lineup players for positions 2
 * to 4, and each group ends with a placeholder button. Both click paths store the choice in
 * mReturnPlayer before calling hideSlideUpFragment, and getOnHideSlideupObject returns it.
 */
package com.mivitia.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ListHeaderDivider;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.SelectPlayerListRow;
import com.mivitia.models.squad.LineupPosition;
import com.mivitia.models.squad.PlayerList;
import com.mivitia.models.squad.Position;
import com.mivitia.models.squad.Status;
import com.mivitia.models.subs.Substitutions;
import com.mivitia.popups.TooltipPopup;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.OnTouchUtils;

import java.util.List;
import java.util.UnknownFormatConversionException;

@SuppressWarnings("unused")
public class SubSelectPlayerFragment extends LoaderFragment {
	/**
	 * Static, so every instance shares it; it is read only when setupFragment builds the request
	 * URL, so it must be set before that call.
	 */
	public static Integer gameID = null;
	
	private LoadingIndicatorBig mLoading;
	private LinearLayout mPlayerList;
	public final static String ARGS_SUBS_IN = "args_subs_in";
	private Substitutions mSubstitutions;
	/**
	 * When true, setupValues lists reserves instead of players already in the lineup; it is read
	 * from ARGS_SUBS_IN and defaults to false.
	 */
	public boolean mIn;
	
	/**
	 * Player chosen by either click listener; it stays null until a choice is made and is what
	 * getOnHideSlideupObject returns.
	 */
	private PlayerList mReturnPlayer;
	
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	
	/**
	 * POSITIONS:
	 * GoalKeeper = 1
	 * Defender = 2
	 * Midfielder = 3
	 * Forward = 4
	 * Reserve 5
	 * NotInLineUp = 6
	 */
	private static final int[] LINEUP_POSITIONS = {
		R.drawable.position_button_5,
		R.drawable.position_button_1,
		R.drawable.position_button_2,
		R.drawable.position_button_3,
		R.drawable.position_button_4,
		R.drawable.position_button_5,
		R.drawable.position_button_5,
		R.drawable.position_button_5,
		R.drawable.position_button_5,
		R.drawable.position_button_5,
		R.drawable.position_button_6,
	};
	
	private static final String[] pos = {
		"ZERO",
		"GoalKeeper",
		"Defender",
		"Midfielder",
		"Forward",
		"Reserve",
		"NotInLineUp",
	};
	
	/**
	 * Linear search of the squad's positions by id that returns null when none matches; add uses
	 * the result without a check, so positions 2 to 4 are expected to exist.
	 */
	private Position getPosition(int positionId) {
		for(Position position : mSubstitutions.getSquad().getPositions()) {
			if(position.getId().intValue()==positionId)
				return position;
		}
		
		return null;
	}
	
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
		
		System.out.println("GAME ID: "+gameID);
		getArguments().putString("args_url", "https://api.football-manager.example/api/substitutions?game_id="+gameID);
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", Substitutions.class.getName());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_select_player, container, false);
		setBackground(R.drawable.gradient_background);
		mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		
		// Kept hidden until onLoadFinished has built the list; it is revealed there after the
		// fade-in starts.
		mView.findViewById(R.id.scrollView).setVisibility(View.GONE);
		
		mIn = getArguments().getBoolean(ARGS_SUBS_IN, false);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mPlayerList = (LinearLayout) mView.findViewById(R.id.playerList);
		mPlayerList.setVisibility(View.VISIBLE);
		
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		// The swipe container is null-checked at every use; when present it drives mLoading and
		// calls back into this fragment on refresh.
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		
		return mView;
	}
	
	private void setupValues() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		
		// Preferred position of the previously listed reserve; starting at -1 makes the first
		// listed player get a header.
		int lastPrefPos = -1;
		List<PlayerList> list = mSubstitutions.getSquad().getPlayerList();
		
		// Removes rows from an earlier load so a refresh does not duplicate them.
		mPlayerList.removeAllViews();
		
		// Reserves are players whose lineup position id is 5, and preferred position id 1 is
		// skipped. A header is added whenever the preferred position differs from the previous
		// row's, so an ungrouped list repeats headers: positions 2, 2, 3, 2 give headers 2, 3, 2.
		if(mIn) {
			for(int i=0;i<list.size();i++)
				if(list.get(i).getLineupPosition() != null && list.get(i).getLineupPosition().getId().intValue() == 5)
					if(list.get(i).getPrefPlayPosition().getId().intValue() != 1) {
							int prefPos = list.get(i).getPrefPlayPosition().getId();
							if(lastPrefPos!=prefPos) {
								ListHeaderDivider.buildListHeaderDivider(inflater, mPlayerList, 
										list.get(i).getPrefPlayPosition().getFullName(), prefPos);
								lastPrefPos = prefPos;
							}
							SelectPlayerListRow.buildPlayerRow(imageLoader, inflater, mPlayerList, list.get(i), defaultRowClickListener);
					}
		} else {
			// Groups are built in this fixed order: position ids 2, 3 and 4.
			add(inflater, 2, list, imageLoader);
			add(inflater, 3, list, imageLoader);
			add(inflater, 4, list, imageLoader);
		}
	}
	
	/**
	 * Adds a header for positionId. It then adds a row for each real player (id above 0) in the
	 * lineup (lineup id below 5) whose preferred position is positionId. Last comes a button for
	 * the placeholder entry. Rows are tagged with their player so defaultRowClickListener can read
	 * it back from the row.
	 */
	private void add(LayoutInflater inflater, int positionId, List<PlayerList> list, ImageLoader imageLoader) {
		ListHeaderDivider.buildListHeaderDivider(inflater, mPlayerList, getPosition(positionId).getFullName(), positionId);
		
		for(int i=0;i<list.size();i++)
			if(list.get(i).getPlayerId().intValue() > 0 && list.get(i).getLineupPosition().getId().intValue() < 5)
				if(positionId == list.get(i).getPrefPlayPosition().getId().intValue()) {
					ViewGroup row = SelectPlayerListRow.buildPlayerRow(imageLoader, inflater, mPlayerList, list.get(i), defaultRowClickListener);
					row.setTag(list.get(i));
				}
		
		// The placeholder is found by negated id and the same preferred position, so positionId 3
		// finds the entry with player id -3 and preferred position 3. Its lineup position is then
		// replaced with a new one whose id is positionId.
		PlayerList playerList = getPlayerWhitId(positionId*-1, positionId);
		LineupPosition lineupPosition = new LineupPosition();
		lineupPosition.setId(positionId);
		playerList.setLineupPosition(lineupPosition);
		
		// The button goes into its own full-width wrapper, which is then appended after the
		// group's rows.
		LinearLayout ll = new LinearLayout(getActivity());
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		View btn = ListHeaderDivider.buildListButton(inflater, ll, playerList);
		mPlayerList.addView(ll);
		
		// The tag carries the placeholder so worstPlayerClickListner can return it as the choice.
		btn.setTag(playerList);
		btn.setOnTouchListener(OnTouchUtils.btn);
		btn.setOnClickListener(worstPlayerClickListner);
	}
	
	/**
	 * Returns the first squad entry that matches both the player id and the preferred position id,
	 * or null when none does.
	 */
	private PlayerList getPlayerWhitId(int id, int prefPlayPos) {
		for(PlayerList list : mSubstitutions.getSquad().getPlayerList())
			if(list.getPlayerId().intValue()==id && list.getPrefPlayPosition().getId().intValue()==prefPlayPos) {
				System.out.println("prefPlayPos"+prefPlayPos);
				return list;
			}
		
		return null;
	}
	
	/**
	 * Handles taps on a placeholder button by storing the tagged entry and closing the slide-up,
	 * which then reads mReturnPlayer through getOnHideSlideupObject.
	 */
	private OnClickListener worstPlayerClickListner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			PlayerList player = (PlayerList) v.getTag();
			System.out.println("SELECTED NAME: "+player.getName().getFullName());
			
			mReturnPlayer = player;
			hideSlideUpFragment();
		}
	};
	
	/**
	 * Handles taps on the parts of a player row. The tapped view's parent is taken as the row, and
	 * the row's tag is taken as the player, so each clickable child must sit directly inside the
	 * tagged row.
	 */
	private OnClickListener defaultRowClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			//ROW
			ViewGroup row = (ViewGroup) v.getParent();
			
			//TAG
			PlayerList player = (PlayerList) row.getTag();
			
			String ageString;
			switch (v.getId()) {
			// Opens the three-page player slide-up, passing only the player id.
			case R.id.player:
				Bundle playerArgs = new Bundle();
				playerArgs.putInt("args_player_id", player.getPlayerId());
				showSlideUpFragment(new String[]{
						PlayerFragment.class.getName(),
						PlayerFormFragment.class.getName(),
						PlayerRecordFragment.class.getName()
					},
					new String[]{
						getString(R.string.Player),
						getString(R.string.Form),
						getString(R.string.Record),
					}, playerArgs);
				break;
			case R.id.age:
				// If the localized format cannot be applied, the bare number is shown instead.
				try {
					ageString = String.format(v.getResources().getString(R.string.Age_d), player.getAge()).toUpperCase();
				} catch (UnknownFormatConversionException uFCE) {
					ageString = String.valueOf(player.getAge());
				}		
				TooltipPopup.createTooltip(v, ageString, true);
				break;
			case R.id.state:
				TooltipPopup.createTooltip(v, getStatusString(player.getStatus(), getActivity()).toUpperCase(), true);
				break;
			case R.id.uv:
				// The development value is shown shifted down by 10, so a stored 13 shows as 3.
				try {
					ageString = String.format(getString(R.string.Development_value_d), (player.getDevValue()-10)).toUpperCase();
				} catch (UnknownFormatConversionException uFCE) {
					ageString = String.valueOf((player.getDevValue()-10));
				}
				TooltipPopup.createTooltip(v, ageString, true);
				break;
			case R.id.form:
				// Both form values are shifted down by 10, so 12 and 9 show as 2 and -1; on a
				// format error the raw template text is shown.
				try {
					ageString = String.format(getString(R.string.Form_today_d___Average_d), (player.getForm()-10), (player.getAvgForm()-10)).toUpperCase();
				} catch (UnknownFormatConversionException uFCE) {
					ageString = getString(R.string.Form_today_d___Average_d);
				}
				TooltipPopup.createTooltip(v, ageString.toUpperCase(), true);
				break;		
			case R.id.skill_frame:
				try {
					ageString = String.format(v.getResources().getString(R.string.Skill_level_d), player.getSkill()).toUpperCase();
				} catch (UnknownFormatConversionException uFCE) {
					ageString = String.valueOf(player.getSkill());
				}		
				TooltipPopup.createTooltip(v, ageString, true);
				break;
			// Confirms this row's player as the choice, the same way worstPlayerClickListner does
			// for placeholders.
			case R.id.select_btn:
				System.out.println("SELECTED NAME: "+player.getName());
				
				mReturnPlayer = player;
				hideSlideUpFragment();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		// Results that arrive while the fragment is detached are ignored, because getString and
		// the views need an attached activity.
		if(isAdded()) {
			// A null result means the load failed: the loader is destroyed, an error popup is
			// shown and the refresh spinner is stopped.
			if(data==null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if (mHackedSwipeLayout != null)
					mHackedSwipeLayout.setRefreshing(false);
			} else if (data instanceof Substitutions) {
				mSubstitutions = (Substitutions) data;
			
				if (mHackedSwipeLayout != null)
					mHackedSwipeLayout.setRefreshing(false);
				
				// The list is built before the fade-in and before the scroll view hidden in
				// onCreateView is revealed.
				setupValues();
				
				mLoading.setVisibility(View.GONE);
				AnimationBuilder.fadeIn(mView, 500);
				mView.findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
			}
			
			// Reached for every result while the fragment is attached, including failed loads and
			// results of other types.
			super.onLoadFinished(loader, data, true);
		}
	}
	
	@Override
	public void onLoaderReset(Loader<Object> loader) {
		
	}
	
	/**
	 * Fills the [DATE] placeholder from the first date, only for status types 30 and 60; other
	 * types return the text unchanged. Both of those types need at least one date in the list.
	 */
	private static String getStatusString(Status status, Context context) {
		String st = status.getText();
		
		switch (status.getType()) {
		case 30:
			st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0), 500, context));
			break;
		case 60:
			st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0), 500, context));
			break;

		default:
			break;
		}
		return st;
	}
	
	/**
	 * Read when the slide-up closes; it is null if nothing was chosen.
	 */
	@Override
	public Object getOnHideSlideupObject() {
		return mReturnPlayer;
	}
	
	@Override
	public void onHideSlideup(Object object) {
		System.out.println("SET TARGET!");
		// Makes this fragment its own target with request code 4321 after a slide-up hides and on
		// resume; onPause and onDestroy clear it.
		setTargetFragment(this, 4321);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("onResume");
		setTargetFragment(this, 4321);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		setTargetFragment(null, 0);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		setTargetFragment(null, 0);
	}
}
