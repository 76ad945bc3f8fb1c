/*
 * Shows the team's tactics for the next game and sends the player's edits back to the server.
 * setupFragment stores the fetch request in the arguments; onLoadFinished gets a Tactics object,
 * keeps it in mTactics and builds one section per setting through setupTactics. Each control's
 * listener first raises a save-or-cancel prompt with mOnSaveChanges or its own callback, then
 * writes the new value into the shared mTactics, so mTactics holds the unsaved edits. A save reply
 * comes back as a StatusInfo, and tutorial steps start when the "_SHOW_TUTORIAL" preference key is
 * set.
 */
package com.mivitia.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mobsandgeeks.ui.TypefaceTextView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.Checkbox;
import com.mivitia.components.ListHeaderDivider;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.TacticsRadioGroup;
import com.mivitia.models.squadtactics.OpponentPlayer;
import com.mivitia.models.squadtactics.Tactics;
import com.mivitia.models.squadtactics.WinMoneyLevel;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.tutorial.TutorialController;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.LayoutUtils;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.util.UnknownFormatConversionException;

public class SquadTacticsFragment extends LoaderFragment {

	/**
	 * Wrapper of the whole tactics screen. It stays GONE until a Tactics with a game arrives, and
	 * it is also where the win-bonus views are looked up.
	 */
	private View mContent;
	private LoadingIndicatorBig mLoading;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;

	LinearLayout mNextGameFrame;
	private LinearLayout mTacticsSetup;
	/**
	 * The last loaded tactics. The section listeners change it in place, so it carries unsaved
	 * edits until a save or cancel.
	 */
	private Tactics mTactics;
	/**
	 * The "tightly mark" group: button 0 holds the chosen player's name and button 1 is "none".
	 * onHideSlideup and the cancel callbacks reach its buttons through getChildAt(0).
	 */
	private TacticsRadioGroup mark;
	/**
	 * The player most recently returned from the player picker. It stays null until onHideSlideup
	 * receives an OpponentPlayer.
	 */
	private OpponentPlayer selectedPlayer = null;

	/**
	 * Writes the fetch request (URL, HTTP method and the model class to parse into) into the
	 * arguments bundle. The fragment must therefore be created with arguments, or getArguments()
	 * returns null and putString throws.
	 */
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
		getArguments().putString("args_url", "https://api.tactics-game.example/api/tactics");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", Tactics.class.getName());
	}

	/**
	 * Inflates the layout with the content hidden and the loading indicator shown, and links the
	 * swipe-to-refresh layout to that indicator. Nothing is filled in until onLoadFinished runs.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_squad_tactics, container, false);

		mContent = mView.findViewById(R.id.content);
		mContent.setVisibility(View.GONE);
		mContent.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);

		mNextGameFrame = (LinearLayout) mView.findViewById(R.id.nextGameFrame);
		mTacticsSetup = (LinearLayout) mView.findViewById(R.id.tactics);

		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		showLaunch();

		mLoading.setVisibility(View.VISIBLE);
		return mView;
	}

	/**
	 * Sorts loader results by type. A null result destroys the loader, shows a connection error
	 * and stops the refresh spinner. A Tactics result builds the screen, or shows the "no next
	 * game" view when it has no game. A StatusInfo result reports how a tactics update went.
	 * Nothing happens once the fragment is detached (isAdded false).
	 */
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if (isAdded()) {
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}
			} else {
				System.out.println("onLoadFinished");
				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}

				if (data instanceof Tactics) {
					mTactics = (Tactics) data;

					// A Tactics with no game leaves the content hidden, but the balance is still
					// shown and the view still fades in.
					if (mTactics.getGame()!= null) {
						setupTactics();
						mContent.setVisibility(View.VISIBLE);
					} else {
						mView.findViewById(R.id.no_next_game).setVisibility(View.VISIBLE);
						mContent.setVisibility(View.GONE);
					}
					showBalance();

					mLoading.setVisibility(View.GONE);
					AnimationBuilder.fadeIn(mView, 500);
				} else if(data instanceof StatusInfo) {
					StatusInfo status = (StatusInfo) data;

					// The status loader is destroyed here, before the success check, so a null
					// success still has it cleaned up.
					getLoaderManager().destroyLoader(loader.getId());

					// A null success flag returns at once, which also skips the
					// super.onLoadFinished call at the end of this method.
					if (status.getSuccess() == null) {
						return;
					}

					if (status.getSuccess()) {
						showStatusInfoFrame(getString(R.string.Your_tactics_for_the_next_game_is_now_updated_));

						System.out.println("Data updated successfully: " + status.getInfoMessage());
						if (PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {
							System.out.println("Show tut");

							// Integer.parseInt on the user's team id throws NumberFormatException
							// if the id is not numeric. The same comparison appears in
							// setupTactics and onFragmentPoppedTopOfStack.
							boolean homeMatch = Integer.parseInt(MainActivity.getUser_2().getTeamId()) == mTactics.getGame().getHomeTeam().getId();
							TutorialController controller = new TutorialController(((MainActivity) getActivity()), ImageUtil.getImageURL(1000, (homeMatch ? mTactics.getGame().getHomeTeam().getLogoBaseUrl() : mTactics.getGame().getAwayTeam().getLogoBaseUrl()), 1, null, false));
							controller.configureAndStartTurorial(107, ((ViewGroup) mView));
						}
					} else {
						super.showPopupError(status.getErrorMessage());
					}
				}
			}

			super.onLoadFinished(loader, data, true);
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {}

	/**
	 * Shared save/cancel callback used by most sections. The mark group and the win-bonus seekbar
	 * pass their own callbacks so that cancel can also reset their views.
	 */
	private ViewPagerFragment.OnSaveChanges mOnSaveChanges = new ViewPagerFragment.OnSaveChanges() {
		@Override
		public void save() {
			saveChanges("https://api.tactics-game.example/api/updateTactics");

		}
		@Override
		public void cancel() {
			cancelChanges();
		}
	};

	@Override
	public void onRefresh() {
		super.onRefresh();
	}

	/**
	 * Builds every section from mTactics, in screen order, into mTacticsSetup. It requires
	 * mTactics.getGame() to be non-null, which onLoadFinished checks before calling. It does
	 * nothing if the fragment has no activity.
	 */
	@SuppressWarnings("deprecation")
	private void setupTactics() {
		Activity activity = getActivity();
		if (activity != null) {
			ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
			// True when the user's team is the home side. This decides which shield opens the
			// team's own games and which opens the comparison screens.
			boolean homeMatch = Integer.parseInt(MainActivity.getUser_2().getTeamId()) == mTactics.getGame().getHomeTeam().getId();

			TypefaceTextView referee = (TypefaceTextView) mView.findViewById(R.id.referee);
			// If the localized referee string holds a bad format conversion, String.format throws
			// UnknownFormatConversionException. The fallback then shows just the two numbers, e.g.
			// "7 3 ".
			try {
				referee.setText(String.format(getString(R.string.Referee_Skill_d_Hardness_d), mTactics.getGame().getReferee().getSkill(), mTactics.getGame().getReferee().getHardness()) + " ");
			} catch (UnknownFormatConversionException e) {
				referee.setText(mTactics.getGame().getReferee().getSkill() + " " + mTactics.getGame().getReferee().getHardness() + " ");
			}

			NetworkImageView homeTeamShield = (NetworkImageView) mView.findViewById(R.id.homeTeamShield);
			homeTeamShield.setImageUrl(ImageUtil.getImageURL(1000, mTactics.getGame().getHomeTeam().getLogoBaseUrl(), 1, null, true), imageLoader);
			ViewGroup homeFrame = (ViewGroup) homeTeamShield.getParent();
			// The team id is stored as the frame's plain tag. Both click listeners read it back
			// with an (Integer) cast, so it must stay an Integer.
			homeFrame.setTag(mTactics.getGame().getHomeTeam().getId());
			homeFrame.setOnTouchListener(OnTouchUtils.btn);
			homeFrame.setOnClickListener(homeMatch ? mMyTeamClickListner : mTeamClickListener);
			homeFrame.setVisibility(View.VISIBLE);

			NetworkImageView awayTeamShield = (NetworkImageView) mView.findViewById(R.id.awayTeamShield);
			awayTeamShield.setImageUrl(ImageUtil.getImageURL(1000, mTactics.getGame().getAwayTeam().getLogoBaseUrl(), 1, null, true), imageLoader);
			ViewGroup awayFrame = (ViewGroup) awayTeamShield.getParent();
			awayFrame.setTag(mTactics.getGame().getAwayTeam().getId());
			awayFrame.setOnTouchListener(OnTouchUtils.btn);
			awayFrame.setOnClickListener(homeMatch ? mTeamClickListener : mMyTeamClickListner);
			awayFrame.setVisibility(View.VISIBLE);


			// The tutorial tags go on the opponent's shield frame, which is away when the user
			// plays at home. They use keyed setTag, so the plain team-id tag is untouched.
			if(homeMatch) {
				awayFrame.setTag(R.integer.tutarial_tag, 1004);
				awayFrame.setTag(R.integer.tutarial_higligt_color, "#4b8dff");
			} else {
				homeFrame.setTag(R.integer.tutarial_tag, 1004);
				homeFrame.setTag(R.integer.tutarial_higligt_color, "#4b8dff");
			}

			//	Assemble tactics
			mTacticsSetup.removeAllViews();
			// The container was emptied just above, so a refresh rebuilds every section instead of
			// adding a second copy below the first.
			LayoutInflater inflater = LayoutInflater.from(activity);

			//	PLAYING STYLE
			ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mTacticsSetup, getString(R.string.Playing_style) + " ");
			// The server's play style counts from 1 and the radio group's index from 0. For
			// example, a stored 3 selects index 2 ("Cautious"), and the listener writes checkedId
			// + 1 back.
			int playStyle = mTactics.getPlayStyle() - 1;
			TacticsRadioGroup playStyleGroup = new TacticsRadioGroup(mTacticsSetup, new String[] {getString(R.string.Very_defensive), getString(R.string.Defensive), getString(R.string.Cautious), getString(R.string.Normal), getString(R.string.Offensive), getString(R.string.Very_offensive)},
					playStyle, new TacticsRadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(TacticsRadioGroup group, int checkedId) {
					// Each listener raises the save prompt first and only then changes mTactics.
					// The same order is kept in the sections below.
					askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
					mTactics.setPlayStyle(checkedId + 1);
				}
			});
			LayoutUtils.setDipsPadding(playStyleGroup, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_top_padding, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_bottom_padding);
			mTacticsSetup.addView(playStyleGroup);

			//	OFFENSIVE STRATEGY
			ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mTacticsSetup, getString(R.string.Offensive_strategy) + " ");
			// Offence, defence and aggression store the radio index directly: offence 2 selects
			// "Wing plays", and choosing it writes 2.
			int offence = mTactics.getOffence();
			TacticsRadioGroup offenceGroup = new TacticsRadioGroup(mTacticsSetup, new String[] {getString(R.string.Varied), getString(R.string.Through_plays), getString(R.string.Wing_plays), getString(R.string.Long_shots)},
					4, offence, new TacticsRadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(TacticsRadioGroup group, int checkedId) {
					askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
					mTactics.setOffence(checkedId);
				}
			});
			LayoutUtils.setDipsPadding(offenceGroup, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_top_padding, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_bottom_padding);
			mTacticsSetup.addView(offenceGroup);

			//	DEFENSIVE STRATEGY
			ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mTacticsSetup, getString(R.string.Defensive_strategy) + " ");
			int defence = mTactics.getDefence();
			TacticsRadioGroup defenceGroup = new TacticsRadioGroup(mTacticsSetup, new String[] {getString(R.string.Normal), getString(R.string.Tighten_the_wings), getString(R.string.Tighten_the_centre)},
					3, defence, new TacticsRadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(TacticsRadioGroup group, int checkedId) {
					askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
					mTactics.setDefence(checkedId);
				}
			});
			LayoutUtils.setDipsPadding(defenceGroup, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_top_padding, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_bottom_padding);
			mTacticsSetup.addView(defenceGroup);


			//	FORMATION
			ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mTacticsSetup, getString(R.string.Formation) + " ");

			// Maps the stored formation number to its radio index, e.g. 442 becomes index 5. Any
			// value not listed keeps index 0, the same index as 0.
			int formation = 0;
			switch (mTactics.getFormationPreperation()) {
				case 0  :
					formation = 0;
					break;
				case 343 :
					formation = 1;
					break;
				case 352  :
					formation = 2;
					break;
				case 424 :
					formation = 3;
					break;
				case 433  :
					formation = 4;
					break;
				case 442 :
					formation = 5;
					break;
				case 451  :
					formation = 6;
					break;
				case 523 :
					formation = 7;
					break;
				case 532  :
					formation = 8;
					break;
				case 541  : formation = 9;
					break;
			}
			TacticsRadioGroup formationGroup = new TacticsRadioGroup(mTacticsSetup, new Integer[] {R.drawable.icon_343, R.drawable.icon_343, R.drawable.icon_352, R.drawable.icon_424, R.drawable.icon_433,
            R.drawable.icon_442, R.drawable.icon_451, R.drawable.icon_523,  R.drawable.icon_532, R.drawable.icon_541},
					7, formation, new TacticsRadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(TacticsRadioGroup group, int checkedId) {

					askSaveChanges(mTactics, "Save changes", "Cancel", mOnSaveChanges);

					// Reverse of the mapping above: index 5 is saved as 442, and index 0, or any
					// unlisted index, is saved as 0.
					int f = 0;
					switch (checkedId) {
						case 0 : f = 0; break;
						case 1 : f = 343; break;
						case 2 : f = 352; break;
						case 3 : f = 424; break;
						case 4 : f = 433; break;
						case 5 : f = 442; break;
						case 6 : f = 451; break;
						case 7 : f = 523; break;
						case 8 : f = 532; break;
						case 9 : f = 541; break;
					}
					mTactics.setFormationPreperation(f);
				}
			});
			// The tutorial tags added after the padding go on button 5 of the group's first child
			// row. That is the 442 icon in the drawable array.
			LayoutUtils.setDipsPadding(formationGroup, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_top_padding, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_bottom_padding);
			((ViewGroup)formationGroup.getChildAt(0)).getChildAt(5).setTag(R.integer.tutarial_tag, 1007);
			((ViewGroup)formationGroup.getChildAt(0)).getChildAt(5).setTag(R.integer.tutarial_higligt_color, "#657fa8");
			mTacticsSetup.addView(formationGroup);

			//	AGGRESSION
			ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mTacticsSetup, getString(R.string.Aggression) + " ");
			int aggression = mTactics.getAggression();
			TacticsRadioGroup aggressionGroup = new TacticsRadioGroup(mTacticsSetup, new String[]{getString(R.string.Careful), getString(R.string.Normal), getString(R.string.Bruise)},3, aggression, new TacticsRadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(TacticsRadioGroup group, int checkedId) {
					askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
					mTactics.setAggression(checkedId);
				}
			});
			LayoutUtils.setDipsPadding(aggressionGroup, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_top_padding, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_bottom_padding);
			mTacticsSetup.addView(aggressionGroup);


			//	SETTINGS
			ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mTacticsSetup, getString(R.string.Settings).toUpperCase() + " ");

			LinearLayout checkboxes = new LinearLayout(getActivity());
			checkboxes.setOrientation(LinearLayout.HORIZONTAL);

			// Width 0 with weight 1 splits the row equally among the four checkboxes. The one
			// params object is passed to every addView call.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

			checkboxes.addView(new Checkbox(checkboxes, getString(R.string.Long_balls) + "\n", mTactics.getLongball(), new Checkbox.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(Checkbox checkbox, boolean checked) {
					System.out.println("Long balls: " + checked);
					askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
					mTactics.setLongball(checked);
				}
			}), layoutParams);

			checkboxes.addView(new Checkbox(checkboxes, getString(R.string.Pressure) + "\n", mTactics.getPressure(), new Checkbox.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(Checkbox checkbox, boolean checked) {
					System.out.println("Pressure: " + checked);
					askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
					mTactics.setPressure(checked);
				}
			}), layoutParams);

			checkboxes.addView(new Checkbox(checkboxes, getString(R.string.Offside_traps) + "\n", mTactics.getOffsideTrap(), new Checkbox.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(Checkbox checkbox, boolean checked) {
					System.out.println("Offside traps: " + checked);
					askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
					mTactics.setOffsideTrap(checked);
				}
			}), layoutParams);

			checkboxes.addView(new Checkbox(checkboxes, getString(R.string.Cheating) + "\n", mTactics.getCheat(), new Checkbox.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(Checkbox checkbox, boolean checked) {
					System.out.println("Cheating: " + checked);
					askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
					mTactics.setCheat(checked);
				}
			}), layoutParams);

			LayoutUtils.setDipsPadding(checkboxes, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_top_padding, R.dimen.tactics_section_horizontal_padding, 0);
			mTacticsSetup.addView(checkboxes);

			//	MARKED PLAYER
			ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mTacticsSetup, getString(R.string.Tightly_mark) + " ");

			// A marked player id of 0 means nobody is marked, which selects button 1 ("none"). Any
			// other id is looked up among the opponents to label button 0.
			int tempMarkId = mTactics.getMarkedPlayerId();
			boolean tempNone = (tempMarkId == 0);
			String transferListText = getString(R.string.Select_player);

			// If the id matches no opponent, button 0 is still selected but keeps the "Select
			// player" text.
			if (!tempNone) {
				for(OpponentPlayer opp : mTactics.getOpponentPlayers()) {
					System.out.println(opp.getName().getFullName());
					if (tempMarkId == opp.getPlayerId()) {
						System.out.println("TRUE");
						transferListText = opp.getName().getFullName();
						break;
					}

				}
			}

			mark = new TacticsRadioGroup(mTacticsSetup, new String[]{transferListText, getString(R.string.none)},2, tempNone ? 1 : 0, new TacticsRadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(TacticsRadioGroup group, int checkedId) {

					// Choosing button 0 only opens the player picker and does not change mTactics.
					// The choice arrives later in onHideSlideup, which raises the save prompt.
					if (checkedId == 0) {
						String[] childFrags = new String[] { SelectPlayerFragment.class.getName() };
						String titles[] = new String[] { getString(R.string.Select_player) };
						showSlideUpFragment(childFrags, titles, new Bundle());

					} else {
						askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), new ViewPagerFragment.OnSaveChanges() {
							@Override
							public void save() {
								saveChanges("https://api.tactics-game.example/api/updateTactics");
							}

							@Override
							public void cancel() {
								// Cancelling a switch to "none" reselects button 0 before the
								// edits are dropped, so the group shows the player option again.
								mark.selectButton(((ViewGroup) mark.getChildAt(0)).getChildAt(0));
								cancelChanges();
							}
						});
						mTactics.setMarkedPlayerId(0);
					}
				}
			});
			((ViewGroup) mark.getChildAt(0)).getChildAt(0).setTag(R.integer.tag_1, "IGNORE");

			LayoutUtils.setDipsPadding(mark, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_top_padding, R.dimen.tactics_section_horizontal_padding, R.dimen.tactics_section_bottom_padding);
			mTacticsSetup.addView(mark);

			//	Win money seekbar
			ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mTacticsSetup, getString(R.string.Win_bonus) + " ");
			int winMoney =  mTactics.getWinMoney();
			System.out.println("WB: " + winMoney);

			// A team economy below 50000 dims the win-bonus views to half alpha and disables the
			// seekbar. No listener is attached and no range or progress is set in that case.
			if (MainActivity.getUser_2().getTeamEcon() < 50000) {
				Utils.setAlphaOnView(mContent.findViewById(R.id.winBonusSeekBar), 0.5f);
				Utils.setAlphaOnView(mContent.findViewById(R.id.winBonusLabel), 0.5f);
				Utils.setAlphaOnView(mContent.findViewById(R.id.winBonusMin), 0.5f);
				Utils.setAlphaOnView(mContent.findViewById(R.id.winBonusMax), 0.5f);
				mContent.findViewById(R.id.winBonusSeekBar).setEnabled(false);
			} else {

				final TypefaceTextView winBonus = (TypefaceTextView) mContent.findViewById(R.id.winBonusLabel);
				final SeekBar winBonusSeekBar = (SeekBar) mContent.findViewById(R.id.winBonusSeekBar);
				winBonusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						winBonus.setText(progress == 0 ? getString(R.string.none).toUpperCase() + " " : Utils.formatAmount(getWinMoneyAmount(progress)).toUpperCase() + " ");
						if (fromUser) {
							enableSave();

							askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), new ViewPagerFragment.OnSaveChanges() {
								@Override
								public void save() {
									saveChanges("https://api.tactics-game.example/api/updateTactics");

								}
								@Override
								public void cancel() {
									cancelChanges();
								}
							});

							System.out.println("PROGRESS: " + progress);
							System.out.println("SAVE LEVEL: " + getWinMoneyLevel(progress));
							System.out.println("SAVE AMOUNT: " + getWinMoneyAmount(progress));

							mTactics.setWinMoney(progress);

						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						System.out.println("onStartTrackingTouch - lock viewpager");
						lockHorizontalScroll(true);
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						System.out.println("onStopTrackingTouch - unlock viewpager");
						// A drag that changed the bonus opened a save prompt, whose lock stays
						// until save or cancel.
						lockHorizontalScroll(isEditing());
					}
				});

				// The seekbar spans one step per level: five levels give progress 0 to 4. The max
				// label shows the amount of the last level in list order, because the loop
				// overwrites max on each pass. With an empty list the range and label stay as they
				// were.
				if (!mTactics.getWinMoneyLevels().isEmpty()) {
					winBonusSeekBar.setMax((mTactics.getWinMoneyLevels().size() - 1));
					int max = 0;
					for(WinMoneyLevel level : mTactics.getWinMoneyLevels()) {
						max=level.getAmount();
					}
					((TypefaceTextView) mContent.findViewById(R.id.winBonusMax)).setText(Utils.formatAmount(max) + " ");
				}

				// Set after the listener is attached, so the label is refreshed for the stored
				// value. Because fromUser is false here, no save prompt opens.
				winBonusSeekBar.setProgress(winMoney);
			}

			System.out.println("SET UP");
			if (PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {
				System.out.println("Show tut");
				TutorialController controller;
				controller = new TutorialController(((MainActivity) getActivity()), ImageUtil.getImageURL(1000, (homeMatch ? mTactics.getGame().getHomeTeam().getLogoBaseUrl() : mTactics.getGame().getAwayTeam().getLogoBaseUrl()), 1, null, false));
				controller.configureAndStartTurorial(103, ((ViewGroup) mView));
			}
		}
	}

	/**
	 * Returns the id of the first level whose amount equals the argument, else the first level's
	 * id. An empty level list makes get(0) throw.
	 */
	private int getWinMoneyLevel(int amount) {
		System.out.println("AMOUNT: " + amount);
		for (WinMoneyLevel level : mTactics.getWinMoneyLevels()) {
			if (level.getAmount() == amount) return level.getId();
		}
		return mTactics.getWinMoneyLevels().get(0).getId();
	}

	/**
	 * Returns the amount of the first level whose id equals the argument. For example, progress 2
	 * gives the amount of the level with id 2, or the first level's amount if no id matches. An
	 * empty list makes get(0) throw.
	 */
	private int getWinMoneyAmount(int level) {
		System.out.println("LEVEL: " + level);
		for (WinMoneyLevel winMoneyLevel : mTactics.getWinMoneyLevels()) {
			if (winMoneyLevel.getId() == level) return winMoneyLevel.getAmount();
		}
		return mTactics.getWinMoneyLevels().get(0).getAmount();
	}

	/**
	 * Opens the three comparison tabs (compare, squad, last 5) for the team whose id is in the
	 * tapped frame's tag. setupTactics uses it for the opponent's shield.
	 */
	private View.OnClickListener mTeamClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Bundle args = new Bundle();
			args.putInt("args_team_id", (Integer) v.getTag());
			showSlideUpFragment(new String[]{ CompareTeamsFragment.class.getName(), CompareSquadFragment.class.getName(), CompareLastFiveFragment.class.getName()}, new String[]{ getString(R.string.Compare), getString(R.string.Squad), getString(R.string.Last_5)}, args);
		}
	};
	/**
	 * Opens the played-games list for the team id in the tapped frame's tag. setupTactics uses it
	 * for the user's own shield.
	 */
	private View.OnClickListener mMyTeamClickListner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Bundle args = new Bundle();
			args.putInt("args_team_id", (Integer) v.getTag());
			showSlideUpFragment(new String[]{ MyGamePlayedFragment.class.getName()}, new String[]{ "GAMES"}, args);
		}
	};

    /**
     * Receives the picker result. A null result changes nothing. An OpponentPlayer renames button
     * 0, raises the save prompt and then stores the player id in mTactics; any other object type
     * is ignored.
     */
    @Override
    public void onHideSlideup(Object object) {
		// Player chosen in the select player slide-up
		if (object == null) {
			System.out.println("MARKED NULL");
		} else if (object instanceof OpponentPlayer) {
			selectedPlayer = (OpponentPlayer) object;
			String transferListText = selectedPlayer.getName().getFullName();
			System.out.println("MARKED " + transferListText);
			((TypefaceTextView) ((ViewGroup) mark.getChildAt(0)).getChildAt(0)).setText(transferListText + " ");

			askSaveChanges(mTactics, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), new ViewPagerFragment.OnSaveChanges() {
				@Override
				public void save() {
					saveChanges("https://api.tactics-game.example/api/updateTactics");
				}

				@Override
				public void cancel() {
					((TypefaceTextView) ((ViewGroup) mark.getChildAt(0)).getChildAt(0)).setText(getString(R.string.Select_player));
					// Cancel restores the "Select player" text and selects button 1 ("none"), then
					// drops the edits.
					mark.selectButton(((ViewGroup) mark.getChildAt(0)).getChildAt(1));
					cancelChanges();
				}
			});
			mTactics.setMarkedPlayerId(selectedPlayer.getPlayerId());
		}
    }


	@Override
	public void onResume() {
		super.onResume();
		System.out.println("OnResume: TACTICS");
	}

	/**
	 * Starts a tutorial step when this fragment is back on top of the stack. It reads
	 * mTactics.getGame(), so it relies on a Tactics with a game having been loaded. It also casts
	 * the parent fragment to ViewPagerFragment.
	 */
	@Override
	public void onFragmentPoppedTopOfStack() {
		if (PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {
			boolean homeMatch = Integer.parseInt(MainActivity.getUser_2().getTeamId()) == mTactics.getGame().getHomeTeam().getId();
			TutorialController controller = new TutorialController(((MainActivity) getActivity()), ImageUtil.getImageURL(1000, (homeMatch ? mTactics.getGame().getHomeTeam().getLogoBaseUrl() : mTactics.getGame().getAwayTeam().getLogoBaseUrl()), 1, null, false), ((ViewPagerFragment) getParentFragment()));
			controller.configureAndStartTurorial(106, ((ViewGroup) mView));
		}
	}
}
