/*
 * Runs the youth academy screen: it loads a Youth model through the LoaderFragment machinery, then
 * builds an investment slider, a talent-type selector and one row per youth player with a promote
 * button. Moving the slider or picking a talent type changes mYouth in place and opens a save
 * prompt, while promoting a player goes through a confirm popup; both post through saveChanges.
 * Every response returns through onLoadFinished, where mReadNotification marks the
 * read-notifications request sent after each successful setup, and mYouthRef marks a pending
 * promotion whose row is hidden once it succeeds.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.PositionRadioGroup;
import com.mivitia.components.SpecialSkillsLists;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.models.youth.InvestmentLevel;
import com.mivitia.models.youth.TalentType;
import com.mivitia.models.youth.Youth;
import com.mivitia.models.youth.Youth_;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.tutorial.TutorialController;
import com.mivitia.utils.DeadlineUtils;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.UnknownFormatConversionException;

public class YouthFragment extends LoaderFragment {

	/**
	 * Indexed directly by a player's preferred position id in buildYouthRow, so it covers ids 0
	 * through 10.
	 */
	private static final int[] LINEUP_POSITIONS = { R.drawable.position_drawable_6_new, R.drawable.position_drawable_1_new,
			R.drawable.position_drawable_2_new, R.drawable.position_drawable_3_new, R.drawable.position_drawable_4_new,
			R.drawable.position_drawable_5_new, R.drawable.position_drawable_5_new, R.drawable.position_drawable_5_new,
			R.drawable.position_drawable_5_new, R.drawable.position_drawable_5_new, R.drawable.position_drawable_6_new };

	private LoadingIndicatorBig mLoading;
	private LinearLayout mCheckboxes, mYouthList;

	private Youth mYouth;
	private DialogPopup mSignPopup;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	private View mYouthRef;
	/**
	 * True while the save prompt is open, so further edits do not ask again; hideSaveMenu resets
	 * it on both save and cancel.
	 */
	private boolean mIsSavingAcadamy = false;
	/**
	 * Counts promotions that succeeded since the list was last built; setupValues resets it to
	 * zero.
	 */
	private int signedYouths = 0;
	DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
	/**
	 * Set just before the read-notifications request, so that request's success response is
	 * swallowed instead of being shown as an academy update.
	 */
	private boolean mReadNotification = false;

	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
		// Parameters read by the loader base class to fetch the Youth model; getArguments() must
		// already hold a bundle when this runs.
		getArguments().putString("args_url", "https://api.manager.example/api/youth");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", Youth.class.getName());
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_youth, container, false);
		mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		setBackground(R.drawable.background_league);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);

		mCheckboxes = (LinearLayout) mView.findViewById(R.id.positionsCheckboxes);
		mYouthList = (LinearLayout) mView.findViewById(R.id.youthList);

		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		mSignPopup = new DialogPopup(inflater.inflate(R.layout.popup_text, null, false), width / 2, -2, true);

		mLoading.setVisibility(View.VISIBLE);

		formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);

		showLaunch();

		return mView;
	}

	/**
	 * Rebuilds the whole screen from mYouth and is also called again when every listed youth has
	 * been promoted, which is why the counters and child views are cleared first.
	 */
	private void setupValues() {
		signedYouths = 0;
		mYouthList.removeAllViews();
		ClipImageView youthLevel = (ClipImageView) mView.findViewById(R.id.youthLevel);
		youthLevel.setClip(mYouth.getLevel(), 10);

		TextView weeklyInvestment = (TextView) mView.findViewById(R.id.weeklyInvestment);
		// The investment id is used directly as an index into the level list here.
		weeklyInvestment.setText(mYouth.getInvestmentLevels().get(mYouth.getInvestmentId()).getAmountText() + " ");

		mCheckboxes.removeAllViews();
		SeekBar seekBar = (SeekBar) mView.findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				onSeekBarChange(progress, fromUser);
			}
		});
		// The listener is attached first, so setting the progress calls onSeekBarChange with
		// fromUser false; the label is refreshed without marking the model as changed.
		seekBar.setProgress(mYouth.getInvestmentId());
		seekBar.setMax(mYouth.getInvestmentLevels().size() - 1);
		TextView seekBarMaxText = (TextView) mView.findViewById(R.id.seekBarMaxText);
		// Shows the highest level's amount divided by 1000 with a K suffix, e.g. 250000 is shown
		// as 250K.
		seekBarMaxText.setText(String.valueOf(mYouth.getInvestmentLevels().get(mYouth.getInvestmentLevels().size() - 1).getAmount() / 1000) + "K");

		// Talent type 10 is shown as the first ("*") button
		int talentTypeIndex;
		if (mYouth.getTalentTypeId() == 10) {
			talentTypeIndex = 0;
		} else {
			talentTypeIndex = mYouth.getTalentTypeId();
		}

		PositionRadioGroup positions = new PositionRadioGroup(mCheckboxes, new Integer[] { R.drawable.position_button_small_3,
				R.drawable.position_button_small_1, R.drawable.position_button_small_2, R.drawable.position_button_small_3,
				R.drawable.position_button_small_4 }, new String[] { "*", getTalentType(1).getShortName(), getTalentType(2).getShortName(),
				getTalentType(3).getShortName(), getTalentType(4).getShortName() }, R.drawable.extend_button, 5,
				talentTypeIndex, new PositionRadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(PositionRadioGroup group, int buttonIndex) {
						// This stores the button index as the talent type id, except that "*"
						// stores 10.
						mYouth.setTalentTypeId(buttonIndex == 0 ? 10 : buttonIndex);
						if (!mIsSavingAcadamy) {
							showSave();
						}
					}
				});
		mCheckboxes.addView(positions);

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
		LayoutInflater.from(getActivity());
		ViewGroup row;
		if (mYouth.getYouths().size() == 0) {
			row = buildEmptyYouthRow(inflater, mYouthList);
			mYouthList.addView(row);
		} else {
			for (Youth_ youth : mYouth.getYouths()) {
				row = buildYouthRow(inflater, mYouthList, youth);
				mYouthList.addView(row);
			}

			TextView msg = (TextView) mSignPopup.getContentView().findViewById(R.id.message);
			// Popup text and button listeners are wired only when there are rows with promote
			// buttons that can open it.
			msg.setText(getString(R.string.It_costs_30_000_econ_to_promote_the_youth_player));
			TextView noSign = (TextView) mSignPopup.getContentView().findViewById(R.id.noBtn);
			TextView yesSign = (TextView) mSignPopup.getContentView().findViewById(R.id.yesBtn);
			yesSign.setText(getString(R.string.Yes_sign_him_) + " ");
			noSign.setOnTouchListener(OnTouchUtils.btn);
			noSign.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onNoSignClick();
				}
			});
			yesSign.setOnTouchListener(OnTouchUtils.btn);
			yesSign.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tag is the player id stored by onSignClick, so Yes always promotes the
					// player whose button was pressed last.
					onYesSignClick((Integer) v.getTag());
				}
			});

		}
	}

	/**
	 * Linear search by id over the model's talent types; returns null when no type matches.
	 */
	private TalentType getTalentType(int positionId) {
		for (TalentType type : mYouth.getTalentTypes()) {
			if (type.getId() == positionId) {
				return type;
			}
		}
		return null;
	}

	private ViewGroup buildEmptyYouthRow(LayoutInflater inflater, ViewGroup container) {
		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.youth_empty_profile_row, container, false);

		TextView text = (TextView) row.findViewById(R.id.text);
		text.setText(mYouth.getLastestTalentText() + " ");
		return row;
	}

	private ViewGroup buildYouthRow(LayoutInflater inflater, ViewGroup container, Youth_ y) {
		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.youth_profile_row, container, false);

		TextView forename = (TextView) row.findViewById(R.id.forename);
		TextView lastname = (TextView) row.findViewById(R.id.lastname);

		forename.setText(y.getPlayer().getName().getFirstName() + " ");
		lastname.setText(y.getPlayer().getName().getLastName() + " ");

		TextView playerPosition = (TextView) row.findViewById(R.id.playerPosition);
		TextView age = (TextView) row.findViewById(R.id.age);
		playerPosition.setText(y.getPlayer().getPrefPlayPosition().getFullName().toUpperCase() + " ");
		playerPosition.setBackgroundResource(LINEUP_POSITIONS[y.getPlayer().getPrefPlayPosition().getId()]);
		try {
			// A localized format string with a bad conversion falls back to the plain age number.
			age.setText(String.format(getString(R.string.d_AGE), y.getPlayer().getAge()));
		} catch (UnknownFormatConversionException ufce) {
			age.setText(String.valueOf(y.getPlayer().getAge()));
		}

		TextView deadline = (TextView) row.findViewById(R.id.deadline);
		deadline.setText(DeadlineUtils.getDeadline(y.getDeadline(), false, getActivity()));

		LinearLayout specials = (LinearLayout) row.findViewById(R.id.youthSpecialSkills);
		if (y.getPlayer().getSpecialSkills().isEmpty()) {
			// A player with no special skills shows entry 0 of the skill icon list.
			addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS[0]);
		} else {
			for (int skill : y.getPlayer().getSpecialSkills()) {
				// Skips ids outside the icon array, including 0, so an unknown skill id cannot
				// cause an index error.
				if (skill > 0 && skill < SpecialSkillsLists.SPECIAL_SKILLS.length) {
					addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS[skill]);
				}
			}
		}

		ClipImageView skill = (ClipImageView) row.findViewById(R.id.skill);
		skill.setClip(y.getPlayer().getSkill(), 24);

		FrameLayout sign = (FrameLayout) row.findViewById(R.id.frameSign);
		sign.setTag(y.getPlayer().getPlayerId());
		sign.setOnTouchListener(OnTouchUtils.btn);
		sign.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Goes two levels up from the sign frame to reach the row, whose tag holds the
				// Youth_ read again after a successful promotion.
				mYouthRef = (View) v.getParent().getParent();
				onSignClick((Integer) v.getTag());
			}
		});

		row.setTag(y);

		return row;
	}

	private void onSignClick(int playerId) {
		mSignPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
		Utils.setAlphaOnView(mView, 0.2f);

		TextView yesSign = (TextView) mSignPopup.getContentView().findViewById(R.id.yesBtn);
		yesSign.setTag(playerId);
	}

	/**
	 * Clearing mYouthRef means a later success response is treated as an academy update rather
	 * than a promotion.
	 */
	private void onNoSignClick() {
		mYouthRef = null;
		mSignPopup.dismiss();
		Utils.setAlphaOnView(mView, 1f);
	}

	/**
	 * mYouthRef stays set, so the success response for this request hides the row and bumps
	 * signedYouths.
	 */
	private void onYesSignClick(int playerId) {
		System.out.println("Signing: " + playerId);
		saveEditModel(playerId);
		saveChanges("https://api.manager.example/api/promoteYouth");
		mSignPopup.dismiss();
		TrackManager.track(TrackManager.Events.PromoteTalent, null);
		Utils.setAlphaOnView(mView, 1f);
	}

	private void addSpecial(LinearLayout layout, int special) {
		ImageView s = new ImageView(layout.getContext());
		s.setImageResource(special);
		int pad = 2;
		s.setPadding(pad, pad, pad, pad);
		layout.addView(s);
	}

	private void onSeekBarChange(int progress, boolean fromUser) {
		TextView weeklyInvestmentText = (TextView) mView.findViewById(R.id.weekly_investment_text);
		weeklyInvestmentText.setText(getString(R.string.Weekly_investment) + ": ");

		TextView tv = (TextView) mView.findViewById(R.id.weeklyInvestment);
		// The label is computed from the slider position, not from the level text: progress 3
		// gives 150000, formatted as "150,000" and shown as "150 000 econ ".
		tv.setText(formatter.format(50000 * progress).replace(',', ' ') + " econ ");
		if (fromUser) {
			// Only user moves change the model; the chosen level's id is stored, looked up by
			// slider position.
			mYouth.setInvestmentId(mYouth.getInvestmentLevels().get(progress).getId());
			if (!mIsSavingAcadamy) {
				showSave();
			}
		}
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		// Responses that arrive after the fragment is detached are ignored entirely.
		if (isAdded()) {
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				// Clears both pending markers so a later status response is not taken for a
				// read-notifications or promotion result.
				mReadNotification = false;
				mYouthRef = null;
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}
			} else {
				super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}
				if (data instanceof Youth) {
					mYouth = (Youth) data;
					try {
						setupValues();
						// Mark the youth notifications as read
						mReadNotification = true;
						// Runs only if setupValues finished without throwing, so a failed setup
						// sends no read-notifications request.
						saveEditModel(400);
						saveChanges("https://api.manager.example/api/readNotifications");
					} catch (NullPointerException npe) {
						npe.printStackTrace();
						System.out.println("setUpValues returns NPE");
						System.out.println("setUpValues returns NPE");
						showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}
					mLoading.setVisibility(View.GONE);
					mView.findViewById(R.id.content).setVisibility(View.VISIBLE);
					showBalance();
					AnimationBuilder.fadeIn(mView, 500);

					// The tutorial starts on each load until the preference key exists.
					if (!PrefUtils.isKey(getActivity().getApplicationContext(), "youth_seen")) {
						TutorialController tutorialController = new TutorialController((MainActivity) getActivity(), "");
						tutorialController.configureAndStartTurorial(110, (ViewGroup) ((MainActivity) getActivity()).getCurrentFragment().getView());
					}
				} else if (data instanceof StatusInfo) {
					StatusInfo status = (StatusInfo) data;
					// Status responses are one-off, so their loader is destroyed before the result
					// is handled.
					getLoaderManager().destroyLoader(loader.getId());
					if (status.getSuccess() != null && status.getSuccess()) {
						if (mReadNotification) {
							mReadNotification = false;
							// This early return also skips the super.onLoadFinished call at the
							// end.
							return;
						}
						System.out.println("Data updated successfully: " + status.getInfoMessage());
						if (mYouthRef != null) {
							signedYouths++;
							mYouthRef.setVisibility(View.GONE);

							Youth_ youth_ = (Youth_) mYouthRef.getTag();
							if (youth_ != null) {
								showStatusInfoFrame(String.format(getString(R.string.s_is_now_a_member_of_your_team_),
										youth_.getPlayer().getName().getFullName()));
							}

							// With three youths, the third success brings signedYouths to 3, so
							// the list is cleared and rebuilt with the empty-state row, which
							// resets the counter to 0.
							if (mYouth.getYouths().size() <= signedYouths) {
								mYouth.getYouths().clear();
								setupValues();
							}
							mYouthRef = null;
						} else {
							showStatusInfoFrame(getString(R.string.Your_youth_academy_is_now_updated_));
						}
					} else if (status.getErrorMessage() != null) {
						mReadNotification = false;
						mYouthRef = null;
						showPopupError(status.getErrorMessage());
					} else {
						mReadNotification = false;
						mYouthRef = null;
						showPopupError(getString(R.string.An_error_occured));
					}
				}
			}
			super.onLoadFinished(loader, data, true);
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}

	/**
	 * Callback handed to the save prompt: save posts the edited model to the academy endpoint, and
	 * cancel discards the edits; both clear mIsSavingAcadamy.
	 */
	private ViewPagerFragment.OnSaveChanges mYouthAcademyChange = new ViewPagerFragment.OnSaveChanges() {

		@Override
		public void save() {
			hideSaveMenu();
			saveChanges("https://api.manager.example/api/saveYouthAcademy");
			TrackManager.track(TrackManager.Events.ChangedYouthAcademy);
		}

		@Override
		public void cancel() {
			hideSaveMenu();
			cancelChanges();
		}
	};

	private void showSave() {
		// The edited mYouth is passed together with the callback that runs when the user picks
		// save or cancel.
		askSaveChanges(mYouth, getString(R.string.Save_changes), getString(R.string.Cancel), mYouthAcademyChange);
		mIsSavingAcadamy = true;
	}

	private void hideSaveMenu() {
		mIsSavingAcadamy = false;
	}
}
