/*
 * Shows the user's squad as player rows grouped by preferred position, and lets the user change
 * lineup positions or send players to training. It also checks the formation before any save is
 * allowed. Data arrives through onLoadFinished: a team log result shows notifications and then
 * triggers a squad request, a lineup result rebuilds the rows through setupPlayers, and a status
 * result reports how a save went. The two kinds of edit shut each other out. A position edit
 * clones the lineup into mStoredLineup, sets mIsChangingPosition and greys the training buttons,
 * while any selected training player greys the position buttons until the training prompt is saved
 * or cancelled. mTrainingPlayers and mTrainPlayers hold the count and ids of players marked for
 * training, and mPosted marks that a save reply is awaited.
 */
package com.mivitia.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.CountDownClock;
import com.mivitia.components.ListHeaderDivider;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.PlayerListRow;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.log.TeamLog;
import com.mivitia.models.tacticsReport.Game;
import com.mivitia.models.squad.LineUp;
import com.mivitia.models.squad.PlayerList;
import com.mivitia.models.squad.Position;
import com.mivitia.models.squad.Status;
import com.mivitia.models.squad.TutorialEntrie;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.popups.PlayerPositionPopup;
import com.mivitia.popups.TooltipPopup;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.tutorial.TutorialController;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.DeadlineUtils;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.ModelCloner;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UnknownFormatConversionException;

public class SquadLineupFragment extends LoaderFragment {

	/**
	 * Parses the game date and status dates in willBeRecover, so both must match this pattern,
	 * which ends in a numeric zone offset after the seconds.
	 */
	private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", MainActivity.getLoacale());
	/**
	 * Same pattern with the default locale, kept static so the static getTrainingDaysLeft can use
	 * it.
	 */
	private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	private LinearLayout mPlayerList;
	private LinearLayout mRowRef;
	private FrameLayout mFloatingWindowFrame;
	private LinearLayout mFormationBar;
	private TextView mFormationIndicator;
	private TextView mReserve;
	private View mTrainingSummary;
	/**
	 * True while the training summary bar is shown, so startTraining opens the summary and the
	 * save prompt only for the first selected player.
	 */
	private boolean mTrainingSummaryVisible = false;
	/**
	 * Ids of the players marked for training; the training save sends them, and they are kept
	 * until the reply so their rows can be redrawn.
	 */
	private List<Integer> mTrainPlayers = new ArrayList<Integer>();
	/**
	 * Number of selected training buttons, kept in step with mTrainPlayers; while it is above
	 * zero, taps on position buttons are ignored.
	 */
	private int mTrainingPlayers = 0;
	/**
	 * True from the first real position change until that edit is saved, cancelled or refreshed;
	 * while set, training taps do nothing.
	 */
	private boolean mIsChangingPosition = false;
	/**
	 * Buttons now selected for training, so hideTraining can clear their selected state and
	 * animation in one pass.
	 */
	private ArrayList<View> mTrainingButtonsActive = new ArrayList<View>();
	private ArrayList<ImageView> mTrainingButtons = new ArrayList<ImageView>();
	private LoadingIndicatorBig mLoading;
	private View mContent;
	/**
	 * The lineup from the last squad load; position and role edits change it in place.
	 */
	private LineUp mLineup;
	private CountDownClock mNextMatchClock;
	/**
	 * Clone taken when a position edit starts; changeInPositionPopup compares it with mLineup to
	 * decide whether anything changed.
	 */
	private LineUp mStoredLineup;
	private PlayerPositionPopup mCurrentPlayerPositionPopup;
	/**
	 * Makes hideNotificationInTab(0) run only on the first check of this fragment.
	 */
	private boolean mChecked = false;
	/**
	 * Set by both save callbacks; a successful StatusInfo reply is acted on only while this is
	 * true.
	 */
	private boolean mPosted = false;

	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);

		// getIntArray gives null for a missing key, but containsKey is tested first, so ints is
		// indexed only when the key exists.
		int[] ints = getArguments().getIntArray("args_get_team_log");

		// A 500 in the first slot asks for the team log first; onLoadFinished later calls loadData
		// to fetch the squad.
		if(getArguments().containsKey("args_get_team_log") && ints[0] == 500){
			getArguments().putString("args_url", "https://api.mivitia.com/api/teamLog?group=" + ints[0]);
			getArguments().putString("args_method", "GET");
			getArguments().putString("args_model_class_name", TeamLog.class.getName());
			// Slot 0 is reset to 0 and stored back, so a later setupFragment call takes the squad
			// branch.
			ints[0] = 0;
			getArguments().putIntArray("args_get_team_log", ints);
		}
		else{
			getArguments().putString("args_url", "https://api.mivitia.com/api/squad");
			getArguments().putString("args_method", "GET");
			getArguments().putString("args_model_class_name", LineUp.class.getName());
		}
	}

	@Override
	public void onNotificationDialogRead() {
		// Undoes the 0.5 alpha that onLoadFinished set while the notification dialog was open.
		Utils.setAlphaOnView(mView, 1F);

		// Makes 500 the edit model and sends it through saveChanges to the read-notifications
		// endpoint.
		saveEditModel(500);
		saveChanges("https://api.mivitia.com/api/readNotifications");
	}

	@Override
	public void onFragmentChecked() {
		if(!mChecked)
		{
			hideNotificationInTab(0);
			mChecked = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		// A fresh view starts with no save reply pending.
		mPosted = false;
		mView =  inflater.inflate(R.layout.fragment_squad_lineup, container, false);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mLoading.setVisibility(View.VISIBLE);
		setBackground(R.drawable.background_lineup);

		hideBalance();
		mContent = mView.findViewById(R.id.content);
		// Content stays hidden behind the loading indicator until a lineup arrives in
		// onLoadFinished.
		mContent.setVisibility(View.GONE);
		mContent.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		mPlayerList = (LinearLayout) mView.findViewById(R.id.playerList);
		mFloatingWindowFrame = (FrameLayout) mView.findViewById(R.id.floatingWindowFrame);
		mFormationIndicator = (TextView)mView.findViewById(R.id.formationIndicator);
		mReserve = (TextView)mView.findViewById(R.id.reserve);
		mTrainingSummary = mView.findViewById(R.id.trainingSummary);
		mTrainingSummary.setVisibility(View.GONE);
		mFormationBar = (LinearLayout) mView.findViewById(R.id.formationBar);

		mHackedSwipeLayout = (HackedSwipeRefreshLayout)mView. findViewById(R.id.swipe_container);
		// The swipe container may be absent from the layout, so both blocks check it for null
		// before use.
		if(mHackedSwipeLayout != null){
			mHackedSwipeLayout.setProgressBar(mLoading);
		}
		if(mHackedSwipeLayout != null){
			mHackedSwipeLayout.setOnRefreshListener(this);
			mHackedSwipeLayout.setColorScheme(android.R.color.holo_blue_bright, 
					android.R.color.holo_green_light, 
					android.R.color.holo_orange_light, 
					android.R.color.holo_red_light);
		}
		showLaunch();
		mLoading.setVisibility(View.VISIBLE);

		mVideoView =  (VideoView) mView.findViewById(R.id.video);
		mVideoFrame = (FrameLayout)mView.findViewById(R.id.video_frame);

		// When buffering ends, the dialog from startVideo is dismissed and playback starts, but
		// only if the video frame is still visible; a video closed during buffering never starts.
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				if(mVideoFrame.getVisibility()==View.VISIBLE)
				{
					pDialog.dismiss();
					mVideoView.start();
				}
			}
		});
		return mView;
	}

	/**
	 * Sets the indicator text, the reserve counter and whether saving is allowed. The first
	 * failing reason goes into the formation bar's tag, checked in the order goalkeeper, reserves,
	 * formation and player status, and a tap on the bar shows that reason.
	 */
	private void updateFormationValidIndicator() {
		System.out.println("Formation: " + getFormationString() + ", goalies: " + getNumberOfPlayers(1));

		boolean valid = isFormationValid();
		// The indicator's selected state from the previous call stands for the old validity, so
		// the bounce plays only when validity flips.
		boolean wasValid = mFormationIndicator.isSelected();
		mFormationIndicator.setSelected(valid);
		mFormationIndicator.setText(getFormationString() + " ");
		mReserve.setText(String.format("R %d/5", getNumberOfPlayers(5)));
		
		// Even with a valid formation, any listed player who fails canPlay blocks saving.
		PlayerList statusPlayer = statusInLinupe();
		if (valid && statusPlayer == null) {
			enableSave();
			
			mView.findViewById(R.id.alert).setVisibility(View.GONE);
			mView.findViewById(R.id.ok_formation).setVisibility(View.VISIBLE);
			mFormationBar.setOnTouchListener(null);
			mFormationBar.setOnClickListener(null);
		} else {
			disabeleSave();
			
			mView.findViewById(R.id.alert).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.ok_formation).setVisibility(View.GONE);
			mFormationBar.setOnTouchListener(OnTouchUtils.btn);
			
			if(!checkGoalies()){
				// checkGoalies accepts exactly one, so zero goalkeepers and two or more get
				// different messages.
				mFormationBar.setTag(getNumberOfPlayers(1) < 1 ? getString(R.string.You_need_to_have_a_goalkeeper_in_the_lineup) : getString(R.string.You_have_too_many_goalkeepers_selected_only_one_is_allowed));
			}else if(!checkReserve()){
				mFormationBar.setTag(getString(R.string.Youre_only_allowed_to_have_5_reserves));
			}else if(!checkFormation()){
				mFormationBar.setTag(String.format(getString(R.string.The_formation_s_is_not_validnPlease_try_one_of_the_followingns), getFormationString(), "4-4-2, 3-5-2, 4-5-1, 3-4-3, 5-3-2, 5-2-3, 4-2-4, 4-3-3, 5-4-1" ));
			}else if (statusPlayer != null){
					// Status type 60 gets the injured message, 50 the absent message and 40 the
					// red card message; any other type leaves the bare tag STATUS.
					if(statusPlayer.getStatus().getType().intValue() == 60){
						mFormationBar.setTag(String.format(getString(R.string.s_is_injured_and_cannot_play), statusPlayer.getName().getFullName()));
					}else if(statusPlayer.getStatus().getType().intValue() == 50){
						mFormationBar.setTag(String.format("%s is absent", statusPlayer.getName().getFullName()));
					}else if(statusPlayer.getStatus().getType().intValue() == 40){
						mFormationBar.setTag(String.format(getString(R.string.s_has_a_red_card_and_cannot_play), statusPlayer.getName().getFullName()));
					}else{
						mFormationBar.setTag("STATUS");
					}
			}else{
				mFormationBar.setTag("hmmmmm ? ");
			}
			// Clicking the bar shows the tag text through mInvalidPopupError.
			mFormationBar.setOnClickListener(mInvalidPopupError);
		}

		// Bounces only on a change, so rebuilding with the same validity does not animate.
		if (valid != wasValid)
			AnimationBuilder.bounce(mFormationIndicator, getResources().getInteger(R.integer.bounce_menu_animation_duration));
	}

	/**
	 * Counts lineup ids 2, 3 and 4 in that order. For example, 4, 4 and 2 players give "4-4-2".
	 * Goalkeepers and reserves are not part of the string.
	 */
	private String getFormationString(){

		int defenders = getNumberOfPlayers(2);
		int midfielders = getNumberOfPlayers(3);
		int forwards = getNumberOfPlayers(4);

		return defenders + "-" + midfielders + "-" + forwards;
	}

	private boolean checkReserve(){
		// Reserves are lineup id 5; zero to five pass, and the same limit appears as "R n/5" in
		// the reserve label.
		return getNumberOfPlayers(5) <= 5;
	}

	private boolean checkGoalies(){
		int goalies = getNumberOfPlayers(1);
		return goalies == 1;
	}

	/**
	 * An exact match against nine accepted shapes; the error message in
	 * updateFormationValidIndicator lists the same nine, so keep the two in step.
	 */
	private boolean checkFormation(){
		String formation = getFormationString();
		return formation.equals("4-4-2") || formation.equals("3-5-2") || formation.equals("4-5-1") 
				|| formation.equals("3-4-3") || formation.equals("5-3-2") || formation.equals("5-2-3") 
				|| formation.equals("4-2-4") || formation.equals("4-3-3") || formation.equals("5-4-1");
	}
	
	private boolean isFormationValid(){
		// The formation string is only compared once the goalkeeper and reserve checks pass.
		return checkGoalies() && checkReserve() ? checkFormation() : false;
	}

	/**
	 * A linear scan over mLineup, so it needs a loaded lineup; an id with no players gives 0.
	 */
	private int getNumberOfPlayers(int position){
		int count=0;
		for(PlayerList p : mLineup.getPlayerList()){
			if(p.getLineupPosition().getId()==position){
				count++;
			}
		}
		return count;
	}

	/**
	 * Sorts a copy, leaving the caller's list in its old order so indices before and after can be
	 * compared. Order: preferred position id ascending, then lineup id ascending, then older
	 * players first; two players with pref 2, lineup 2 and ages 24 and 29 come out 29 then 24.
	 */
	private List<PlayerList> getSortedPlayerList(List<PlayerList> list) {
		List<PlayerList> sortedList = new ArrayList<PlayerList>(list);
		Collections.sort(sortedList, new Comparator<PlayerList>() {
			@Override
			public int compare(PlayerList p1, PlayerList p2) {
				int w1 = p1.getPrefPlayPosition().getId();
				int w2 = p2.getPrefPlayPosition().getId();

				if (w1 != w2)
					return w1 - w2;
				else {
					int l1 = p1.getLineupPosition().getId();
					int l2 = p2.getLineupPosition().getId();
					if (l1 != l2)
						return l1 - l2;
					else
						return p2.getAge() - p1.getAge();
				}
			}
		});
		return sortedList;
	}

    // Small position button drawables, indexed by lineup position id
    public static final int [] LINEUP_POSITIONS_SMALL = {
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_1,
            R.drawable.position_button_small_2,
            R.drawable.position_button_small_3,
            R.drawable.position_button_small_4,
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_6,
    };

	/**
	 * Rebuilds every row from mLineup and writes the sorted list back, so list indices match the
	 * on-screen order that the row shuffle in the position popup relies on. It then applies
	 * training affordability, the formation state, age statistics and the match card. If the
	 * fragment is detached, only showBalance runs.
	 */
	private void setupPlayers() {
		showBalance();
		Activity activity = getActivity();
		if (activity != null) {
			mPlayerList.removeAllViews();
			// The old rows are removed, so references to their training images are dropped too.
			mTrainingButtons.clear();

			LayoutInflater inflater = LayoutInflater.from(activity);
			ImageLoader imageLoader = MainActivity.getMainImageLoader(activity);

			List<PlayerList> sortedList = getSortedPlayerList(mLineup.getPlayerList());
			mLineup.setPlayerList(sortedList);

			int lastPrefPos = -1;
			for (PlayerList player : sortedList) {
				int prefPos = player.getPrefPlayPosition().getId();
				// The list is sorted by preferred position first, so each group is contiguous and
				// gets one header divider.
				if (lastPrefPos != prefPos) {
					ListHeaderDivider.buildListHeaderDivider(inflater, mPlayerList, player.getPrefPlayPosition().getFullName(), prefPos);
					lastPrefPos = prefPos;
				}

				ViewGroup row = PlayerListRow.buildPlayerRow(imageLoader, inflater, mPlayerList, player, mRowClickListener);
				canPlay(player);
				mTrainingButtons.add((ImageView) row.findViewById(R.id.training_img));
			}

			// If even one more player cannot be paid for, the idle training buttons are greyed
			// from the start.
			if (!canAffordToTrain()) {
				System.out.println("CANT AFFORD");
				disableAllTraining();
			}
			
			updateFormationValidIndicator();
			updateAgeStatistics();
			setupMatch();
			mFormationBar.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Returns the first player, in list order, whose lineup id is not 10 and who fails canPlay;
	 * returns null when every such player can play.
	 */
	public PlayerList statusInLinupe(){
		for(PlayerList list : mLineup.getPlayerList()){
			if(list.getLineupPosition().getId()!=10){
				if(!canPlay(list)) return list;
			}
		}
		return null;
	}

	/**
	 * A status type 60 player can play only if the first status date comes before the match. If
	 * that date is missing or throws, the catch leaves false. Types 40 and 50 never play; every
	 * other type does.
	 */
	private boolean canPlay(PlayerList player){
		boolean canPlay = false;

		if(player.getStatus().getType().intValue()==60){
			try{
				canPlay =  willBeRecover(player.getStatus().getDates().get(0));
			}catch(Exception e){
				System.out.println("Exeption in canPlay");
				e.printStackTrace();
			}
		}
		else
		{
			canPlay = !(player.getStatus().getType().intValue()==40 || player.getStatus().getType().intValue()==50);
		}

		return canPlay;
	}
	
	/**
	 * Either date failing to parse gives false. before is strict, so a recovery date equal to
	 * kick-off counts as not recovered.
	 */
	private boolean willBeRecover(String date){
		Date matchtimeDate;
		Date recoverdDate;

		try {
			matchtimeDate = simpleDateFormat.parse(mLineup.getGame().getDate());
			recoverdDate = simpleDateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}

		Calendar matchtime = Calendar.getInstance();
		matchtime.setTime(matchtimeDate);
		Calendar recoverd = Calendar.getInstance();
		recoverd.setTime(recoverdDate);
		return recoverd.before(matchtime);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds only when a lineup is already loaded; the first build comes from
		// onLoadFinished.
		if (mLineup != null)
			setupPlayers();
	}

	@Override
	public void onPause() {
		// Stops the countdown while paused; setupMatch starts a new clock on the next rebuild.
		if (mNextMatchClock != null)
			mNextMatchClock.cancel();
		super.onPause();
	}

	/**
	 * Only rows tagged with a PlayerList are touched, which skips the header dividers. The
	 * position area is dimmed and its touch feedback removed; mRowClickListener separately ignores
	 * position taps while mTrainingPlayers is above zero.
	 */
	private void disableAllPosition() {
		for (int i = 0; i < mPlayerList.getChildCount(); i++)
			if (mPlayerList.getChildAt(i).getTag() instanceof PlayerList) {
				Utils.setAlphaOnView(mPlayerList.getChildAt(i).findViewById(R.id.positionFrame), 0.5f);
				mPlayerList.getChildAt(i).findViewById(R.id.position).setOnTouchListener(null);

			}
	}

	private void enableAllPosition() {
		for (int i = 0; i < mPlayerList.getChildCount(); i++) 
			if (mPlayerList.getChildAt(i).getTag() instanceof PlayerList) {
				Utils.setAlphaOnView(mPlayerList.getChildAt(i).findViewById(R.id.positionFrame), 1f);
				mPlayerList.getChildAt(i).findViewById(R.id.position).setOnTouchListener(OnTouchUtils.btn);
			}
	}

	/**
	 * Greys only players not already in training (boost percent null) whose button is not
	 * selected, so selected buttons can still be toggled off.
	 */
	private void disableAllTraining() {
		for (int i = 0; i < mPlayerList.getChildCount(); i++) {
			if (mPlayerList.getChildAt(i).getTag() instanceof PlayerList && ((PlayerList) mPlayerList.getChildAt(i).getTag()).getBoostProcent() == null && !isTraining(mPlayerList.getChildAt(i).findViewById(R.id.training))) {
				Utils.setAlphaOnView(mPlayerList.getChildAt(i).findViewById(R.id.training), 0.5f);
				mPlayerList.getChildAt(i).findViewById(R.id.training).setOnTouchListener(null);
			}
		}
	}

	/**
	 * Does nothing during a position edit; players with status type 50 keep their training button
	 * as it is.
	 */
	private void enableAllTraining() {
		if (!mIsChangingPosition) {
			for (int i = 0; i < mPlayerList.getChildCount(); i++) 
				if (mPlayerList.getChildAt(i).getTag() instanceof PlayerList) {
					if (!((PlayerList) mPlayerList.getChildAt(i).getTag()).getStatus().getType().equals(50)) {
						Utils.setAlphaOnView(mPlayerList.getChildAt(i).findViewById(R.id.training), 1f);
						mPlayerList.getChildAt(i).findViewById(R.id.training).setOnTouchListener(OnTouchUtils.btn);
					}
				}
		}
	}

	/**
	 * One listener serves every clickable child of every row; it branches on the clicked view's id
	 * and finds the row's player through PlayerListRow.
	 */
	private View.OnClickListener mRowClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			PlayerList player = PlayerListRow.getPlayerForRowChild(v);
			System.out.println("xpert: clicked player: " + player.getName().getFullName() + ", view clicked: " + v);

			switch (v.getId()) {

			case R.id.position:
				// Position edits are blocked while any player is selected for training.
				if (mTrainingPlayers > 0)
					break;
				// The first popup of an edit session greys training and clones the lineup as the
				// baseline for comparison.
				if (!mIsChangingPosition) {
					disableAllTraining();
					storeModel();
				}

				PlayerPositionPopup popup = mCurrentPlayerPositionPopup;
				// Any position tap while a popup is open closes that popup; tapping the same
				// player again only closes it, so the button toggles.
				if (popup != null) {
					popup.destroy();
					enableAllTraining();
					mCurrentPlayerPositionPopup = null;

					if (popup.getPlayer() == player)
						break;
				}

				mCurrentPlayerPositionPopup = new PlayerPositionPopup(mFloatingWindowFrame, mLineup, player, (TextView) v,
						new PlayerPositionPopup.OnPlayerPositionChangedListener() {

					@Override
					public void playerStateChanged(PlayerList player, View playerButton) {

						// Compares against the stored clone, which either opens the save prompt or
						// re-enables training.
						changeInPositionPopup();

						List<PlayerList> sortedList = getSortedPlayerList(mLineup.getPlayerList());
						// oldIndex comes from the current order and newIndex from the re-sorted
						// order. When they differ, the rows tagged with the players at those two
						// indices are animated by shuffleAll and the sorted list is adopted.
						int oldIndex = mLineup.getPlayerList().indexOf(player);
						int newIndex = sortedList.indexOf(player);

						updateAgeStatistics();

						if (oldIndex != newIndex) {
							PlayerList p1 = mLineup.getPlayerList().get(oldIndex);
							PlayerList p2 = mLineup.getPlayerList().get(newIndex);

							View first = mPlayerList.findViewWithTag(p1);
							View second = mPlayerList.findViewWithTag(p2);

							int duration = getResources().getInteger(R.integer.row_shuffle_duration);
							AnimationBuilder.shuffleAll(mPlayerList, first, second, duration);
							mLineup.setPlayerList(sortedList);
						}

						// Each role is held by one player at a time: these helpers clear the role
						// from every other player and hide its icon on their rows.
						if (player.getRoles().isCaptain()) {
							playerIsCaptain(player);
						}

						if (player.getRoles().isFreeKicker()) {
							playerIsFreeKickTaker(player);
						}

						if (player.getRoles().isPlayMaker()) {
							playerIsPlayMaker(player);
						}

						if (player.getRoles().isPenaltyTaker()) {
							playerIsPeneltyTaker(player);
						}
						
						// The popup is closed after every change, so each opening allows one
						// change.
						updateFormationValidIndicator();
						if (mCurrentPlayerPositionPopup != null) {
							mCurrentPlayerPositionPopup.destroy();
							mCurrentPlayerPositionPopup = null;
						}
					}
				});
				break;

		case R.id.skill:
			String skill;
			try{
				// A translated string whose placeholder does not fit the argument throws here; the
				// bare number is used instead.
				skill = String.format(v.getResources().getString(R.string.Skill_level_d), player.getSkill()).toUpperCase();
			}catch(UnknownFormatConversionException e){
				skill = String.valueOf(player.getSkill());
			}
			currentToolTip = TooltipPopup.createTooltip(v, skill, R.drawable.tooltip_video_button, mPlayVideo,  2, true);
			break;
		case R.id.uv:
			String uv;
			try{
				// Development value is shown minus 10, so a raw 13 reads as 3; form and average
				// form below use the same offset.
				uv = String.format(getString(R.string.Development_value_d), player.getDevValue() - 10).toUpperCase();
			}catch(UnknownFormatConversionException e){
				uv = String.valueOf(player.getDevValue() - 10);
			}
			currentToolTip = TooltipPopup.createTooltip(v, uv, R.drawable.tooltip_video_button, mPlayVideo,  5, true);
			break;

		case R.id.age:
			String age;
			try{
				age = String.format(v.getResources().getString(R.string.Age_d), player.getAge()).toUpperCase();
			}catch(UnknownFormatConversionException e){
				age = String.valueOf(player.getAge());
			}
			TooltipPopup.createTooltip(v, age, true);
			break;
		case R.id.form:
			String form;

			try{
				form = String.format(getString(R.string.Form_today_d___Average_d), 
						player.getForm() - 10, player.getAvgForm() - 10).toUpperCase();
			}
			catch(UnknownFormatConversionException e){
				// The fallback shows the format string without values filled in.
				form = getString(R.string.Form_today_d___Average_d);
			}
			currentToolTip = TooltipPopup.createTooltip(v, form, R.drawable.tooltip_video_button, mPlayVideo,  3, true);
			break;

		case R.id.state:
			TooltipPopup.createTooltip(v, getStatusString(player.getStatus(), v.getContext()).toUpperCase(), true);
			break;

		case R.id.training:
			// Players with status type 50 get their status tooltip instead of a training toggle.
			if(player.getStatus().getType().equals(50)){
				TooltipPopup.createTooltip(v, getStatusString(player.getStatus(), v.getContext()).toUpperCase(), true);
				break;
			}
			if (!mIsChangingPosition) {
				// A null boost percent means not in training; otherwise a tooltip shows an
				// initial-and-surname name such as "J.SMITH" and the time left.
				if (player.getBoostProcent() == null) {
					// Being unable to pay blocks only selecting; an already-selected button can
					// still be turned off.
					if (!(canAffordToTrain())) {
						if (!isTraining(v)) {
							TooltipPopup.createTooltip(v, getString(R.string.NOT_ENOUGH_BALANCE_TO_SENDnPLAYER_TO_TRAINING_CAMP_), true);
							break;
						}
					}
					toggleTraining(v);
				} else {
					String name = player.getName().getFirstName().charAt(0) + "." + player.getName().getLastName().toUpperCase();
					TooltipPopup.createTooltip(v, 
							String.format(getString(R.string.s_is_in_trainingnCompletes_in_s), 
									name, DeadlineUtils.getDeadline(player.getBoostDate(), true, getActivity())).toUpperCase(), true);
				} 
			}
			break;

		case R.id.player:
			// The row is kept so onHideSlideup can update or hide it when the slide-up closes.
			mRowRef = (LinearLayout)v.getParent();
			Bundle playerBoosterArgs = new Bundle();
			playerBoosterArgs.putInt("args_player_id", player.getPlayerId());
			showSlideUpFragment(
					new String[] 
							{PlayerFragment.class.getName(), PlayerFormFragment.class.getName(), PlayerRecordFragment.class.getName()}, 
							new String[]{getString(R.string.Player).toUpperCase(), getString(R.string.Form).toUpperCase(), getString(R.string.Record).toUpperCase()},
							playerBoosterArgs);
			break;
		}

		}};

		/**
		 * Holds the last tooltip that has a video button, so mPlayVideo can dismiss it; the age
		 * and state tooltips are not kept.
		 */
		PopupWindow currentToolTip;

		/**
		 * Handles the save prompt opened by startTraining. save sends mTrainPlayers and sets
		 * mPosted, and the ids are kept so the reply can redraw those rows.
		 */
		private ViewPagerFragment.OnSaveChanges mOnSaveTrainingChanges = new ViewPagerFragment.OnSaveChanges() {
			@Override
			public void save() {
				mPosted = true;
				saveEditModel(mTrainPlayers);
				postAndReturn("https://api.mivitia.com/api/trainPlayer", StatusInfo.class.getName());			
				TrackManager.track(TrackManager.Events.TrainedPlayers);

				hideTraining();
				enableAllPosition();
			}

			@Override
			public void cancel() {
				// Clears the ids first so a later reply cannot mark these players as trained.
				mTrainPlayers.clear();
				hideTraining();
				cancelChanges();
				enableAllPosition();
			}
		};

		/**
		 * Handles the position save prompt; save posts the edit model set in
		 * changeInPositionPopup.
		 */
		private ViewPagerFragment.OnSaveChanges mOnSavePositionChanges = new ViewPagerFragment.OnSaveChanges() {
			@Override
			public void save() {
				mPosted = true;
				hideChangePositionMenu();
				// Sent after the popup is closed and edit mode is cleared, so a follow-up tap
				// starts a new session.
				saveChanges("https://api.mivitia.com/api/updateSquad");
			}

			@Override
			public void cancel() {
				hideChangePositionMenu();
				cancelChanges();
			}
		};

		/**
		 * The badge tag holds the team id set in setupMatch; an opponent badge opens the team
		 * comparison screens.
		 */
		private View.OnClickListener mTeamClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle args = new Bundle();
				args.putInt("args_team_id", (Integer)v.getTag());

				showSlideUpFragment(
						new String[] 
								{CompareTeamsFragment.class.getName(), CompareSquadFragment.class.getName(), CompareLastFiveFragment.class.getName()}, 
								new String[]{getString(R.string.Compare), getString(R.string.Squad), getString(R.string.Last_5)},
								args);
			}
		};

		/**
		 * The user's own badge opens the list of games played.
		 */
		private View.OnClickListener mMyTeamClickListner = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Bundle args = new Bundle();
				args.putInt("args_team_id", (Integer)v.getTag());

				showSlideUpFragment(
						new String[]{MyGamePlayedFragment.class.getName()}, new String[]{"GAMES"},
						args);
			}
		};

		/**
		 * Records whether the edit bar was up when a video started, so mDismissVideo restores the
		 * same chrome.
		 */
		boolean isEditShowing = false;

		/**
		 * Dismisses the tooltip, starts the video of each tutorial entry matching the clicked
		 * view's tag, then hides the edit bar or else the tabs, launch button and balance.
		 */
		public View.OnClickListener mPlayVideo = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentToolTip.dismiss();
				for(TutorialEntrie t : mLineup.getTutorialEntries()){
					if(t.getType() == v.getTag()){
						startVideo(t.getVideoUrl());
						System.out.println(t.getVideoUrl());
					}
				}

				isEditShowing = isEditVisible();

				if(isEditShowing){
					hideEdit(false);	
				}
				else{
					hideTab();
					hideLaunch();
					hideBalance();
				}
			}
		};

		/**
		 * Stops playback and reverses whatever mPlayVideo hid.
		 */
		View.OnClickListener mDismissVideo = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mVideoFrame.setVisibility(View.GONE);
				mVideoView.stopPlayback();
				if(isEditShowing){
					isEditShowing = false;
					showEdit(false);
				}
				else{
					showTabs();
					showLaunch();
					showBalance();
				}
			}
		};
		
		/**
		 * Shows the reason stored in the bar's tag by updateFormationValidIndicator.
		 */
		View.OnClickListener mInvalidPopupError = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopupError((String)v.getTag());				
			}
		};

		/**
		 * Keeps a ModelCloner copy of the lineup as the baseline for the current position edit.
		 */
		private void storeModel() {
			System.out.println("STORED");
			mStoredLineup = (LineUp) ModelCloner.clone(mLineup);
		}

		/**
		 * Depends on LineUp.equals and on storeModel having run first. A real change opens the
		 * prompt, sets the edit model and enters edit mode; a change back to the baseline only
		 * re-enables training.
		 */
		private void changeInPositionPopup() {
			if (!(mStoredLineup.equals(mLineup))) {
				askSaveChanges(mStoredLineup, getString(R.string.Save_changes), getString(R.string.Cancel), mOnSavePositionChanges);
				saveEditModel(mLineup);
				mIsChangingPosition = true;
			} else {
				enableAllTraining();
			}
		}
		/**
		 * Matches by player id, so the new captain keeps the flag while every other captain loses
		 * it and its row's icon is hidden.
		 */
		private void playerIsCaptain(PlayerList captain) {

			for (PlayerList playerList : mLineup.getPlayerList()) {
				if (playerList.getRoles().isCaptain() && !(captain.getPlayerId().equals(playerList.getPlayerId()))) {
					playerList.getRoles().setCaptain(false);

					for (int i = 0; i < mPlayerList.getChildCount(); i++) {
						if (mPlayerList.getChildAt(i).getTag() instanceof PlayerList && ((PlayerList) mPlayerList.getChildAt(i).getTag()).getPlayerId()
								.equals(playerList.getPlayerId())) {

							mPlayerList.getChildAt(i).findViewById(R.id.captain).setVisibility(View.GONE);
						}
					}
				}
			}
		}

		/**
		 * Same one-holder rule as playerIsCaptain, for the penalty role and its icon.
		 */
		private void playerIsPeneltyTaker(PlayerList peneltyTaker) {
			for (PlayerList playerList : mLineup.getPlayerList()) {
				if (playerList.getRoles().isPenaltyTaker() && !(peneltyTaker.getPlayerId().equals(playerList.getPlayerId()))) {
					playerList.getRoles().setPenaltyTaker(false);

					for (int i = 0; i < mPlayerList.getChildCount(); i++) {
						if (mPlayerList.getChildAt(i).getTag() instanceof PlayerList && ((PlayerList) mPlayerList.getChildAt(i).getTag()).getPlayerId()
								.equals(playerList.getPlayerId())) {

							mPlayerList.getChildAt(i).findViewById(R.id.penaltyTaker).setVisibility(View.GONE);
						}
					}
				}
			}
		}

		/**
		 * Same one-holder rule, for the free kick role and its icon.
		 */
		private void playerIsFreeKickTaker(PlayerList freeKickTaker) {
			for (PlayerList playerList : mLineup.getPlayerList()) {
				if (playerList.getRoles().isFreeKicker() && !(freeKickTaker.getPlayerId().equals(playerList.getPlayerId()))) {
					playerList.getRoles().setFreeKicker(false);

					for (int i = 0; i < mPlayerList.getChildCount(); i++) {
						if (mPlayerList.getChildAt(i).getTag() instanceof PlayerList && ((PlayerList) mPlayerList.getChildAt(i).getTag()).getPlayerId()
								.equals(playerList.getPlayerId())) {

							mPlayerList.getChildAt(i).findViewById(R.id.freeKickTaker).setVisibility(View.GONE);
						}
					}
				}
			}
		}

		/**
		 * Same one-holder rule, for the playmaker role and its icon.
		 */
		private void playerIsPlayMaker(PlayerList playMaker) {
			for (PlayerList playerList : mLineup.getPlayerList()) {
				if (playerList.getRoles().isPlayMaker() && !(playMaker.getPlayerId().equals(playerList.getPlayerId()))) {
					playerList.getRoles().setPlayMaker(false);

					for (int i = 0; i < mPlayerList.getChildCount(); i++) {
						if (mPlayerList.getChildAt(i).getTag() instanceof PlayerList && ((PlayerList) mPlayerList.getChildAt(i).getTag()).getPlayerId()
								.equals(playerList.getPlayerId())) {
							mPlayerList.getChildAt(i).findViewById(R.id.playMaker).setVisibility(View.GONE);
						}
					}
				}
			}
		}

		/**
		 * More than one day uses the plural resource; 1, 0 or a negative count gives "n Day".
		 */
		public String getTrainingDaysLeftString(String boostDate) {
			int days = getTrainingDaysLeft(boostDate);
			String time;
			if (days > 1) {
				try {
					time = String.format(getString(R.string.d_Days), days);
				} catch (UnknownFormatConversionException e) {
					time = String.valueOf(days); 
				}
			} else
				time =  days + " " + getString(R.string.Day);
			return time;
		}

		/**
		 * Counts calendar days, not 24-hour spans. In the same year, end day 40 minus today's day
		 * 35 gives 5. Otherwise the end is taken to be next year: on day 364 of a 365-day year
		 * with an end on day 3, 365 − 364 + 3 gives 4. A parse failure or null date gives 0.
		 */
		public static int getTrainingDaysLeft(String boostDate) {
			try {
				Date now = new Date();
				Date endDate = format.parse(boostDate);

				Calendar cNow = Calendar.getInstance();
				cNow.setTime(now);
				Calendar cEndDate = Calendar.getInstance();
				cEndDate.setTime(endDate);

				if (cEndDate.get(Calendar.YEAR) == cNow.get(Calendar.YEAR)) {
					return cEndDate.get(Calendar.DAY_OF_YEAR) - cNow.get(Calendar.DAY_OF_YEAR);
				} else {
					int daysLeft = cNow.getActualMaximum(Calendar.DAY_OF_YEAR)
							- cNow.get(Calendar.DAY_OF_YEAR);
					return cEndDate.get(Calendar.DAY_OF_YEAR) + daysLeft;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				System.out.println("BOOST DATE IS NULL RETURN 0");
			}
			return 0;
		}

		/**
		 * Cancels any earlier clock first, so only one countdown runs. A null game hides the match
		 * card.
		 */
		public void setupMatch() {

			if (mNextMatchClock != null)
				mNextMatchClock.cancel();

			Game game = mLineup.getGame();

			if (game == null) {
				mView.findViewById(R.id.nextMatch).setVisibility(View.GONE);
			} else {
				LinearLayout nextMatch = (LinearLayout) mView.findViewById(R.id.nextMatch);
				if(mLineup.getGame()!=null) {

					NetworkImageView homeTeamBadge = (NetworkImageView) mView.findViewById(R.id.homeTeamBadge);
					homeTeamBadge.setImageUrl(ImageUtil.getImageURL(1000, mLineup.getGame().getHomeTeam().getLogoBaseUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));
					NetworkImageView awayTeamBadge = (NetworkImageView) mView.findViewById(R.id.awayTeamBadge);
					awayTeamBadge.setImageUrl(ImageUtil.getImageURL(1000, mLineup.getGame().getAwayTeam().getLogoBaseUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));

					// Compares the home team id as a string with the user's team id. The user's
					// own badge gets the games listener and the other badge gets the comparison
					// listener.
					boolean home = mLineup.getGame().getHomeTeam().getId().toString().equals(MainActivity.getUser_2().getTeamId());

					homeTeamBadge.setTag(mLineup.getGame().getHomeTeam().getId());
					Utils.setBackgroundDrawableOnView(homeTeamBadge, this.getResources().getDrawable(R.drawable.squad_lineup_row_background));
					homeTeamBadge.setOnTouchListener(OnTouchUtils.btn);
					homeTeamBadge.setOnClickListener(home ? mMyTeamClickListner : mTeamClickListener);

					awayTeamBadge.setTag(mLineup.getGame().getAwayTeam().getId());
					Utils.setBackgroundDrawableOnView(awayTeamBadge, this.getResources().getDrawable(R.drawable.squad_lineup_row_background));
					awayTeamBadge.setOnTouchListener(OnTouchUtils.btn);
					awayTeamBadge.setOnClickListener(home ? mTeamClickListener : mMyTeamClickListner);

					long[] timeLeftArray = DeadlineUtils.getTimeLeftArray(mLineup.getGame().getDate());
					// Days, hours, minutes and seconds become milliseconds. For example, {1, 2, 3,
					// 4} gives 86,400,000 + 7,200,000 + 180,000 + 4,000 = 93,784,000.
					final long timeLeftMillis = (timeLeftArray[0] * 1000 * 3600 * 24) + (timeLeftArray[1] * 1000 * 3600)
							+ (timeLeftArray[2] * 1000 * 60) + (timeLeftArray[3] * 1000);

					mNextMatchClock = new CountDownClock(timeLeftMillis, (TextView) mView.findViewById(R.id.days), (TextView) mView.findViewById(R.id.hrs),
							(TextView) mView.findViewById(R.id.min), (TextView) mView.findViewById(R.id.sec));
					mNextMatchClock.start();

					TextView leagueName = (TextView) mView.findViewById(R.id.leagueName);
					// A league game shows the league name; without one, the cup name is used.
					if(mLineup.getGame().getLeagueName()!=null) {
						leagueName.setText(mLineup.getGame().getLeagueName().toUpperCase() + " ");
					} 
					else {
						leagueName.setText(mLineup.getGame().getCupName().toUpperCase() + " ");
					}

					TextView round = (TextView) mView.findViewById(R.id.round);
					// A non-zero round shows "Round n"; round 0 falls back to the cup round name,
					// and with neither the previous text stays.
					if(mLineup.getGame().getRound()!=0) {
						try{
							round.setText(String.format(getResources().getString(R.string.Round_d), mLineup.getGame().getRound()));
						}catch(UnknownFormatConversionException e){
							round.setText(getResources().getString(R.string.Round_d));
						}
					} 
					else if(mLineup.getGame().getCupRoundName()!=null) {
						round.setText(mLineup.getGame().getCupRoundName() + " "); 
					}
					nextMatch.setVisibility(View.VISIBLE);
				}
				else {
					nextMatch.setVisibility(View.GONE);
				}
			}
		}

		/**
		 * Defence averages lineup ids 1 and 2, offence ids 3 and 4, and -1 takes every starter;
		 * each is shown with two decimals.
		 */
		public void updateAgeStatistics() {
			((TextView) mView.findViewById(R.id.ageStatDefence)).setText(String.format("%.2f", getAveragePlayerAge(mLineup, 1, 2)));
			((TextView) mView.findViewById(R.id.ageStatOffence)).setText(String.format("%.2f", getAveragePlayerAge(mLineup, 3, 4)));
			((TextView) mView.findViewById(R.id.ageStatTotal)).setText(String.format("%.2f", getAveragePlayerAge(mLineup, -1, -1)));

		}

		/**
		 * A negative position matches any id, but only ids 1 to 4 are counted, so reserves and
		 * other slots are left out. Ages 20 and 30 give 25.0, and no match gives 0 instead of
		 * dividing by zero.
		 */
		public static float getAveragePlayerAge(LineUp lineup, int position, int position2) {
			float sum = 0, count = 0;
			for (PlayerList player : lineup.getPlayerList())
				if ((position < 0 || player.getLineupPosition().getId() == position || player.getLineupPosition().getId() == position2) && player.getLineupPosition().getId() > 0 && player.getLineupPosition().getId() < 5) { // reserves are not included
					sum += player.getAge();
					count++;
				}

			return count != 0 ? sum / count : 0;
		}

		/**
		 * Returns the short name of the first position with that id, or "Unknown" if none matches.
		 */
		public static String getPositionShortName(LineUp lineup, int position) {
			for (Position pos : lineup.getPositions())
				if (pos.getId() == position) {
					return pos.getShortName();
				}

			return "Unknown";
		}

		/**
		 * A training button's selected state is the only record of whether it is marked.
		 */
		private boolean isTraining(View trainingButton) { 
			return trainingButton.isSelected();
		}

		/**
		 * After the toggle, updateTraining refreshes the summary or closes everything when no
		 * player is left.
		 */
		private void toggleTraining(View trainingButton) {
			if (isTraining(trainingButton)) {
				stopTraining(trainingButton);
			} else {
				startTraining(trainingButton);
			}
			updateTraining();
		}

		/**
		 * Counters and ids are reset only when the summary first opens, which is also when the
		 * save prompt is raised. The player id comes from the row tag two parents above the
		 * button.
		 */
		private void startTraining(View trainingButton) {
			if (canAffordToTrain()) {
				enableSave();
				mTrainingButtonsActive.add(trainingButton);
				trainingButton.setSelected(true);
				AnimationBuilder.wiggle(trainingButton, getResources().getInteger(R.integer.wiggle_animation_duration));

				if (!mTrainingSummaryVisible) {
					System.out.println("showTraining and askSaveChanges");
					mTrainingPlayers = 0;
					mTrainPlayers.clear();
					showTraining();
					askSaveChanges(mLineup, getString(R.string.Save_changes), getString(R.string.Cancel), mOnSaveTrainingChanges);
				}
				mTrainPlayers.add(((PlayerList) ((ViewGroup) trainingButton.getParent().getParent()).getTag()).getPlayerId());

				++mTrainingPlayers;
				// Checked after the increment, so the other buttons are greyed as soon as the next
				// player could not be paid for.
				if (!canAffordToTrain()) {
					disableAllTraining();
				}
			} else {
				TooltipPopup.createTooltip(trainingButton, getString(R.string.NOT_ENOUGH_BALANCE_TO_SENDnPLAYER_TO_TRAINING_CAMP_), true);				
			}
		}

		/**
		 * Affordability is captured before the decrement, so training is re-enabled only on the
		 * change from unable to able to pay.
		 */
		private void stopTraining(View trainingButton) {
			boolean couldAffordTraining = canAffordToTrain();
			mTrainingButtonsActive.remove(trainingButton);
			trainingButton.setSelected(false);
			trainingButton.setAnimation(null);
			mTrainPlayers.remove(((PlayerList) ((ViewGroup) trainingButton.getParent().getParent()).getTag()).getPlayerId());

			--mTrainingPlayers;

			if (!couldAffordTraining && canAffordToTrain()) {
				enableAllTraining();
			}
		}

		public void showTraining() {
			mTrainingSummaryVisible = true;
			AnimationBuilder.slideIn(mTrainingSummary, true);
		}

		/**
		 * The flag guard makes repeat calls do nothing. Training is re-enabled, then re-greyed if
		 * even one player cannot be paid for.
		 */
		public void hideTraining() {
			if (mTrainingSummaryVisible) {
				mTrainingPlayers = 0;
				mTrainingSummaryVisible = false;
				enableAllTraining();

				if (!canAffordToTrain()) {
					disableAllTraining();
				}

				AnimationBuilder.slideOut(mTrainingSummary, false);
				for (View v : mTrainingButtonsActive) {
					v.setSelected(false);
					v.setAnimation(null);
				}
				mTrainingButtonsActive.clear();
			}
		}

		/**
		 * Checks whether one more player than those selected can be paid for. A missing cost
		 * becomes 45000 and is written into the lineup. With 100000 and one selected: 100000 − 2 ×
		 * 45000 = 10000, so true.
		 */
		private boolean canAffordToTrain() {
			if (mLineup.getTrainingCost() == null)
				mLineup.setTrainingCost(45000);
			int aCost = mLineup.getTrainingCost();
			int econ = MainActivity.getUser_2().getTeamEcon();
			int balance = econ - (mTrainingPlayers+1) * aCost;
			return balance>=0;
		}

		/**
		 * With none selected, the whole training session is undone and the normal chrome restored.
		 * Otherwise position buttons are greyed and the summary shows count, unit price and
		 * balance after the current selection; 100000 with two players at 45000 leaves 10000.
		 */
		private void updateTraining() {
			if (mTrainingPlayers == 0) {
				enableAllPosition();
				mTrainPlayers.clear();
				hideTraining();
				cancelChanges();
				hideEdit(true);
				showTabs();
				showBalance();
				mTrainingButtons.clear();
			} else {
				disableAllPosition();
				((TextView) mTrainingSummary.findViewById(R.id.trainingCount)).setText(String.valueOf(mTrainingPlayers) + " ");
				int aCost = mLineup.getTrainingCost();
				int econ = MainActivity.getUser_2().getTeamEcon();
				int balance = econ - mTrainingPlayers*aCost;
				((TextView) mTrainingSummary.findViewById(R.id.trainingAPrice)).setText(Utils.formatAmount(aCost) + " ");
				((TextView) mTrainingSummary.findViewById(R.id.trainingBalance)).setText(Utils.formatAmount(balance) + " ");
			}
		}

		/**
		 * Leaves position edit mode and closes any open popup; runs on save, cancel and refresh.
		 */
		private void hideChangePositionMenu() {
			mIsChangingPosition = false;
			enableAllTraining();

			if (mCurrentPlayerPositionPopup != null) {
				mCurrentPlayerPositionPopup.destroy();
				mCurrentPlayerPositionPopup = null;
			}
		}

		/**
		 * After a training save succeeds, the rows of the trained players are rebuilt with the
		 * server's boost date and a 0 percent, then put back at the same index, so they count as
		 * in training.
		 */
		private void updatePlayersTrainingIcon(String boostdate) {
			LayoutInflater inflater = getActivity().getLayoutInflater();
			for (int i = 0; i < mPlayerList.getChildCount(); i++) 
				if (mPlayerList.getChildAt(i).getTag() instanceof PlayerList) {
					PlayerList player = (PlayerList) mPlayerList.getChildAt(i).getTag();

					for (Integer id : mTrainPlayers) {
						if (player.getPlayerId().equals(id)) {
							player.setBoostDate(boostdate);
							player.setBoostProcent(0);							
							ViewGroup replacement = PlayerListRow.buildPlayerRow(MainActivity.getMainImageLoader(getActivity()), inflater, mPlayerList, player, mRowClickListener, true);
							mPlayerList.removeView(mPlayerList.getChildAt(i));
							mPlayerList.addView(replacement, i);
						}
					}
				}
		}

		/**
		 * Runs only while attached. A null result destroys the loader, shows the network error and
		 * stops the swipe spinner; otherwise the balance is refreshed and the result is handled by
		 * its type.
		 */
		@Override
		public void onLoadFinished(Loader<Object> loader, Object data) {
			if(isAdded()) {				
				if (data == null) {
					getLoaderManager().destroyLoader(loader.getId());
					showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					if (mHackedSwipeLayout != null)
						mHackedSwipeLayout.setRefreshing(false);
				} else {
					super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
					if (mHackedSwipeLayout != null)
						mHackedSwipeLayout.setRefreshing(false);

					if (data instanceof LineUp)  {
						mLineup = (LineUp) data;
						setupPlayers();
						mLoading.setVisibility(View.GONE);
						AnimationBuilder.fadeIn(mView, 500);
						mContent.setVisibility(View.VISIBLE);

						// Tutorial step 101 runs after the squad loads while the tutorial
						// preference key is set.
						if (PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {
							TutorialController tutorialController = new TutorialController((MainActivity) getActivity(), ImageUtil.getImageURL(1000, mLineup.getTeam().getLogoBaseUrl(), 1, null, false));
							tutorialController.configureAndStartTurorial(101, (ViewGroup)mView);
						}
					} else if (data instanceof StatusInfo) { // Edit saved
						StatusInfo status = (StatusInfo) data;
						getLoaderManager().destroyLoader(loader.getId());
						// A null success flag returns early, which also skips the base
						// onLoadFinished call at the end.
						if (status.getSuccess() == null)
							return;
						if (status.getSuccess()) {
							if (mPosted) {
								// A boost date in the reply marks a training save; without one,
								// the save was a lineup change.
								if (status.getResultObjects() != null && status.getResultObjects().getBoostDate() != null) {
									showStatusInfoFrame(getString(R.string.Players_are_now_sent_to_training_camp));
								} else {
									showStatusInfoFrame(getString(R.string.Your_changes_are_now_saved_));
								}

								saveEditModel(null);
								System.out.println("Data updated successfully: " + status.getInfoMessage());

								// Non-empty ids mean this reply is for a training save, so their
								// rows are redrawn before the ids are cleared.
								if (!mTrainPlayers.isEmpty()) {
									updatePlayersTrainingIcon(status.getResultObjects().getBoostDate());
									mTrainPlayers.clear();
								}

								mPosted = false;

								if (PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {
									TutorialController tutorialController = new TutorialController((MainActivity) getActivity(), ImageUtil.getImageURL(1000, mLineup.getTeam().getLogoBaseUrl(), 1, null, false));
									tutorialController.configureAndStartTurorial(102, (ViewGroup)((MainActivity)getActivity()).getCurrentFragment().getView());
								}
							}
						} else {
							// On failure, the server message is shown if present, and the training
							// ids and pending edit are dropped.
							super.showPopupError(status.getErrorMessage() != null ? status.getErrorMessage() : getString(R.string.An_error_occured));
							mTrainPlayers.clear();
							cancelChanges();
						}
					} else if (data instanceof TeamLog) {
						TeamLog teamLog = (TeamLog) data;
						// An empty log is marked read at once. Otherwise a tab badge with the
						// count and a dialog appear, and the view stays dimmed until
						// onNotificationDialogRead.
						if (teamLog.getEntries().isEmpty()) {
							onNotificationDialogRead();
						} else {
							showNotificationInTab(0, teamLog.getEntries().size());
							showNotificationDialog(teamLog);
							Utils.setAlphaOnView(mView, 0.5f);
						}
						// The squad is fetched after the team log in both cases.
						loadData();
					}
				}
				super.onLoadFinished(loader, data, true);
			}
		}

		/**
		 * Rewrites the loader arguments into the squad request. The header list holds four names,
		 * each followed by its value from the current user, and onRefresh then reloads.
		 */
		private void loadData(){
			ArrayList<String> headers = new ArrayList<String>();
			headers.add("User-Id");
			headers.add(MainActivity.getUser_2().getUsername());
			headers.add("Password");
			headers.add(MainActivity.getUser_2().getPassword());
			headers.add("User-Type");
			headers.add(MainActivity.getUser_2().getUserType());
			headers.add("Team-Id");
			headers.add(MainActivity.getUser_2().getTeamId());

			getArguments().putString("args_url", "https://api.mivitia.com/api/squad");
			getArguments().putString("args_method", "GET");
			getArguments().putStringArrayList("args_headers", headers);
			getArguments().putString("args_model_class_name", LineUp.class.getName());

			onRefresh();
		}

		@Override
		public void onLoaderReset(Loader<Object> loader) {

		}

		/**
		 * Closes any position popup before reloading, so none is left pointing at the old lineup.
		 */
		@Override
		public void onRefresh() {
			hideChangePositionMenu();
			super.onRefresh();
		}

		ProgressDialog pDialog;
		VideoView mVideoView;

		private FrameLayout mVideoFrame;

		/**
		 * Creates the buffering dialog once and reuses it; playback itself starts in the
		 * onPrepared listener set in onCreateView. On SDK 13 or lower, a text with the URL is
		 * shown instead. The close button is wired on every call.
		 */
		public void startVideo(String url){
			if(Build.VERSION.SDK_INT>13){
				mVideoView.setVisibility(View.VISIBLE);

				if (pDialog == null) {
					pDialog = new ProgressDialog(getActivity());
					pDialog.setTitle(getString(R.string.X11));
					pDialog.setMessage("Buffering...");
					pDialog.setIndeterminate(false);
					pDialog.setCancelable(true);
				}

				mVideoView.setMediaController(null);
				pDialog.show();

				try {
					Uri video = Uri.parse(url);
					mVideoView.setVideoURI(video);

				} catch (Exception e) {
					Log.e("Error", e.getMessage());
					e.printStackTrace();
				}

				mVideoView.requestFocus();
			}else{
				((TextView)mView.findViewById(R.id.video_link)).setText("NOT SUPPORTED BEFORE ANDROID 4 \n IMPLEMENT LINK \n" + url);
				mView.findViewById(R.id.video_link).setVisibility(View.VISIBLE);
			}
			mVideoFrame.findViewById(R.id.close).setOnTouchListener(OnTouchUtils.btn);
			mVideoFrame.findViewById(R.id.close).setOnClickListener(mDismissVideo);

			mVideoFrame.setVisibility(View.VISIBLE);

		}


		/**
		 * Types 30, 50 and 60 replace the [DATE] placeholder with the first status date, so those
		 * types need a non-empty dates list; other types return the text unchanged.
		 */
		private static String getStatusString(Status status, Context context) {
			String st = status.getText();
			switch (status.getType()) {
			case 30:
				st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0), 500, context));
				break;
			case 50:
				st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0), 500, context));
				break;
			case 60:
				st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0), 500, context));
				break;
			default:
			}
			return st;
		}


		/**
		 * Acts on the row saved by the last player click: Boolean true shows its bid icon, and an
		 * Integer equal to PLAYER_IS_SACKED hides the row.
		 */
		@Override
		public void onHideSlideup(Object object) {
			if(object instanceof Boolean){
				if((Boolean) object==true){
					if(mRowRef!=null)
						mRowRef.findViewById(R.id.bid_img).setVisibility(View.VISIBLE);	
				}
			}else if(object instanceof Integer){
				if(object.equals(PlayerFragment.PLAYER_IS_SACKED)){
					if(mRowRef!=null)
						mRowRef.setVisibility(View.GONE);
				}
			}
		}

	}
