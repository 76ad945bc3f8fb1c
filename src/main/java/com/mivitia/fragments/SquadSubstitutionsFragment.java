/*
 * Shows and edits the planned substitutions for a game, loaded from and saved to a web API through
 * the LoaderFragment loader hooks. onLoadFinished receives either the Substitutions model, which
 * setupValues turns into rows under mSubsList, or a StatusInfo save reply, which finalises a newly
 * added sub. Child 0 of mSubsList is an add row that is unlocked one step at a time: player in,
 * player out, minute, then condition, at which point a Sub is inserted at the front of the model.
 * The player buttons open a slide-up player picker whose choice comes back through onHideSlideup
 * into the row stored in mActiveRowRef. Spinner callbacks act only after the shared
 * mTriggerUserChange flag has been set by a touch, so selections made while building rows do not
 * edit the model.
 */
package com.mivitia.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.Checkbox;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.fragments.ViewPagerFragment.OnSaveChanges;
import com.mivitia.models.squad.PlayerList;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.models.subs.Sub;
import com.mivitia.models.subs.Substitutions;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.tutorial.TutorialController;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

public class SquadSubstitutionsFragment extends LoaderFragment {

	/**
	 * Argument key holding the game id; setupFragment reads it with a default of 0 when building
	 * the request URL.
	 */
	public static final String ARGS_SUBS_GAME_ID = "args_subs_game_id";

	/**
	 * Minute labels from 45 to 90 in steps of 5, so index i means minute 45 + 5i, plus a trailing
	 * SET label that the adapter hides and uses as the unselected hint.
	 */
	public String[] MINS;

	/**
	 * Condition labels whose index is stored as a sub's type; the last entry is the hidden SET
	 * hint, so types 0 to 7 are selectable.
	 */
	public String[] CONDITION_TYPE;

	private View mContent;

	/**
	 * The add row, kept at child 0 of mSubsList; replaced in setupValues and again after a save
	 * that created a sub.
	 */
	private ViewGroup mDefRow;

	/**
	 * Background that marks a player button as ready to tap.
	 */
	private Drawable mActiveButton;

	/**
	 * Background that marks a player button as not yet available, or a text-only player button.
	 */
	private Drawable mInactiveButton;

	/**
	 * Model loaded by onLoadFinished; every listener and row builder reads and edits it in place,
	 * so it must be set before any row exists.
	 */
	private Substitutions mSubstitutions;

	private LinearLayout mRadioList, mSubsList;

	private int whiteTextColor;

	/**
	 * One adapter is shared by the minute spinner of every row.
	 */
	private ArrayAdapter afterMinAdapter;

	private ArrayAdapter conditionAdapter;

	/**
	 * Set when the user touches a spinner, so that selection callbacks only act on user changes.
	 */
	private static Boolean mTriggerUserChange = false;

	private LoadingIndicatorBig mLoading;

	/**
	 * Choices for the add row held until the condition spinner turns them into a Sub; both ids are
	 * set back to null after that.
	 */
	private Integer playerInID;
	private Integer playerOutID;
	/**
	 * Minute derived from the add row's minute spinner position.
	 */
	private Integer minute;

	private Typeface mTypeface;

	private HackedSwipeRefreshLayout mHackedSwipeLayout;

	/**
	 * True while a new sub sits at subs index 0 but is still shown on the add row; being static,
	 * it is shared by all instances of this class.
	 */
	private static boolean mNewEntry = false;

	/**
	 * Row whose player button opened the picker, so onHideSlideup knows where to put the chosen
	 * player.
	 */
	private ViewGroup mActiveRowRef = null;

	/**
	 * Save and cancel callbacks handed to askSaveChanges; both clear the touch flag so selections
	 * made while the view is reset do not count as edits.
	 */
	private OnSaveChanges mOnSaveChanges = new OnSaveChanges() {

		@Override
		public void save() {
			mTriggerUserChange = false;
			mLoading.setVisibility(View.VISIBLE);
			// onLoadFinished treats a StatusInfo result as the reply to this request.
			saveChanges("https://api.sample.example/api/updateSubstitutions");
		}

		@Override
		public void cancel() {
			mTriggerUserChange = false;
			cancelChanges();
		}
	};

	/**
	 * Writes the GET request URL, method and model class into the fragment arguments under args_
	 * keys; a missing game id gives game_id=0.
	 */
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);

		getArguments().putString("args_url", "https://api.sample.example/api/substitutions?game_id=" + getArguments().getInt(ARGS_SUBS_GAME_ID, 0));
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", Substitutions.class.getName());
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		// The labels come from string resources, so the arrays are built here where a context is
		// available.
		MINS = new String[] {"45", "50", "55", "60", "65", "70", "75", "80", "85", "90", getString(R.string.Set).toUpperCase()};

		CONDITION_TYPE = new String[] {getString(R.string.Always), getString(R.string.In_lead_ampgt_1_goal), getString(R.string.In_lead),
				getString(R.string.Draw_or_better), getString(R.string.Draw), getString(R.string.Draw_or_worse), getString(R.string.Loosing),
				getString(R.string.Loosing_ampgt_1_goal), getString(R.string.Set).toUpperCase()};

		mTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/TradeGothicLTStd-BdCn20.otf");
		mView = inflater.inflate(R.layout.fragment_squad_substitutions, container, false);

		mContent = mView.findViewById(R.id.content);
		// Content stays hidden until a Substitutions model with a nonzero game id arrives.
		mContent.setVisibility(View.GONE);

		mRadioList = (LinearLayout) mView.findViewById(R.id.radio_list);
		mSubsList = (LinearLayout) mView.findViewById(R.id.subs_list);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		// The swipe layout is optional in the layout; when present it drives the loading indicator
		// and refreshes through this fragment's onRefresh.
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}

		showLaunch();

		mLoading.setVisibility(View.VISIBLE);

		mActiveButton = getResources().getDrawable(R.drawable.standard_button_background);
		mInactiveButton = getResources().getDrawable(R.drawable.squad_lineup_row_background);
		whiteTextColor = getResources().getColor(R.color.text_white);

		// Adapter whose count is one short of the array, so the last label is never offered in the
		// dropdown but can still be selected as a hint.
		afterMinAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, MINS) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A position past the full array is pulled back to the last visible entry;
				// position 10, the hidden SET entry, is below the full count of 11 and passes
				// through to the hint branch.
				if (position >= super.getCount()) {
					position = getCount() - 1;
				}
				View v = super.getView(position, convertView, parent);

				// For the hidden hint position the text is blanked and the label is shown as hint
				// text instead.
				if (position == getCount()) {

					((TextView) v).setText(" ");
					((TextView) v).setHint(getItem(getCount()));
					((TextView) v).setHintTextColor(getResources().getColor(R.color.text_white));
				}

				((TextView) v).setGravity(Gravity.LEFT);
				((TextView) v).setGravity(Gravity.CENTER_VERTICAL);
				Utils.setBackgroundDrawableOnView(v, null);

				return v;
			}

			@Override
			public int getCount() {
				return super.getCount() - 1; // you don't display last item. It is used as hint.
			}

		};

		// Same hidden-hint scheme as the minute adapter: 9 labels, count 8, and position 8 renders
		// the SET hint.
		conditionAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, CONDITION_TYPE) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);

				if (position == getCount()) {

					((TextView) v).setText(" ");
					((TextView) v).setHint(getItem(getCount()));
					((TextView) v).setHintTextColor(getResources().getColor(R.color.text_white));
				}

				((TextView) v).setGravity(Gravity.LEFT);
				((TextView) v).setGravity(Gravity.CENTER_VERTICAL);
				Utils.setBackgroundDrawableOnView(v, null);

				return v;
			}

			@Override
			public int getCount() {
				return super.getCount() - 1; // you don't display last item. It is used as hint.
			}

		};

		return mView;
	}

	@Override
	public void onFragmentSelected() {

		// Starts the substitutions tutorial only while the preference key "subste_seen" is absent.
		if(!PrefUtils.isKey(getActivity().getApplicationContext(), "subste_seen")){
			TutorialController tutorialController = new TutorialController((MainActivity) getActivity(), "");
			tutorialController.configureAndStartTurorial(111, (ViewGroup) ((MainActivity) getActivity()).getCurrentFragment().getView());
		}

	}

	/**
	 * Rebuilds the checkboxes and all rows from mSubstitutions; it needs mSubstitutions set and
	 * returns early if the fragment has no activity.
	 */
	private void setupValues() {

		System.out.println("setupValues: gameID" + mSubstitutions.getGameId());
		if (mSubstitutions.getGameId() != 0) {
			// Hands the game id to the player picker through its static field, skipped for a game
			// id of 0.
			SubSelectPlayerFragment.gameID = mSubstitutions.getGameId();
		}

		Activity activity = getActivity();

		if (activity == null) {
			return;
		}

		mRadioList.removeAllViews();

		LayoutInflater inflater = LayoutInflater.from(activity);

		LinearLayout checkboxes = new LinearLayout(getActivity());
		checkboxes.setOrientation(LinearLayout.HORIZONTAL);
		// Width 0 with weight 1 gives the two checkboxes equal halves of the row.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);

		checkboxes.addView(new Checkbox(checkboxes, getString(R.string.Automatic_subs), mSubstitutions.isAutomaticSubs(), new Checkbox.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(Checkbox checkbox, boolean isChecked) {
				System.out.println("Assistand substitute: " + isChecked);

				// Turning automatic subs off re-arms the add row's player-in button and undims the
				// list; turning it on removes the click handler and dims the list to half opacity.
				if (!isChecked) {
					addListner(0);
					Utils.setAlphaOnView(mSubsList, 1.0f);
				} else {
					mDefRow.findViewById(R.id.player_in_btn).setOnClickListener(null);
					Utils.setAlphaOnView(mSubsList, 0.5f);
				}
				enableSave();
				askSaveChanges(mSubstitutions, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
				// The model is updated after the save prompt is shown, so the prompt sees the flag
				// change only through this later set.
				mSubstitutions.setAutomaticSubs(isChecked);
			}
		}), lp);

		checkboxes.addView(new Checkbox(checkboxes, getString(R.string.Sub_slightly_injured), mSubstitutions.isSubSlighltyInjured(),
				new Checkbox.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(Checkbox checkbox, boolean isChecked) {
						System.out.println("Injury substitute: " + isChecked);

						enableSave();
						askSaveChanges(mSubstitutions, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
						mSubstitutions.setSubSlighltyInjured(isChecked);
					}
				}), lp);

		mRadioList.addView(checkboxes);

		mSubsList.removeAllViews();
		// Rebuilt from the model, so no unsaved new sub waits on the add row any more.
		mNewEntry = false;
		// The add row goes in first and the existing subs follow in list order, so subs entry n
		// ends up at child n + 1.
		mDefRow = buildInitSubsRow(inflater, mSubsList);
		mSubsList.addView(mDefRow);

		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());

		int index = 0;
		for (Sub sub : mSubstitutions.getSubs()) {
			ViewGroup row = buildPlayerSubsRow(inflater, mSubsList, sub, imageLoader);
			mSubsList.addView(row);
			index++;
		}

		// With automatic subs on, both touch and click handlers are removed from the add row's
		// player-in button so the add flow cannot start.
		if (!mSubstitutions.isAutomaticSubs()) {
			addListner(0);
			Utils.setAlphaOnView(mSubsList, 1.0f);
		} else {
			mDefRow.findViewById(R.id.player_in_btn).setOnTouchListener(null);
			mDefRow.findViewById(R.id.player_in_btn).setOnClickListener(null);
			Utils.setAlphaOnView(mSubsList, 0.5f);
		}
	}

	/**
	 * Unlocks one step of the add row: 0 player in, 1 player out, 2 minute spinner, 3 condition
	 * spinner; any other value does nothing.
	 */
	private void addListner(int toBtn) {
		switch (toBtn) {

		case 0:
			mDefRow.findViewById(R.id.player_in_btn).setOnTouchListener(OnTouchUtils.btn);
			mDefRow.findViewById(R.id.player_in_btn).setOnClickListener(onPlayerInClick);
			break;
		case 1:
			mDefRow.findViewById(R.id.player_out_btn).setOnTouchListener(OnTouchUtils.btn);
			mDefRow.findViewById(R.id.player_out_btn).setOnClickListener(onPlayerOutClick);
			break;
		case 2:
			mDefRow.findViewById(R.id.aftermin_spinner).setEnabled(true);
			Utils.setAlphaOnView(mDefRow.findViewById(R.id.aftermin_spinner), 1.0f);
			break;
		case 3:
			mDefRow.findViewById(R.id.condition_spinner).setEnabled(true);
			Utils.setAlphaOnView(mDefRow.findViewById(R.id.condition_spinner), 1.0f);
			break;
		}

	}

	/**
	 * Receives the picker result; anything other than a PlayerList, or a player with a null id, is
	 * ignored.
	 */
	@Override
	public void onHideSlideup(Object object) {

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		if (object instanceof PlayerList) {
			PlayerList player = (PlayerList) object;
			if (player.getPlayerId() == null) {
				return;
			}

			if (mActiveRowRef != null) {
				Integer index;
				// On the add row the choice only fills the pending ids and unlocks the next step;
				// the model is not touched until a condition is picked.
				if (mActiveRowRef.equals(mDefRow)) {

					// Lineup position id 5 fills the player-in side, styles the player-out button
					// as active and unlocks it.
					if (player.getLineupPosition().getId() == 5) {
						playerInID = player.getPlayerId();
						setUpPlayerBtn(inflater, mActiveRowRef, MainActivity.getMainImageLoader(getActivity()), player, true);
						Utils.setBackgroundDrawableOnView(((ViewGroup) mActiveRowRef.findViewById(R.id.player_out_btn)).getChildAt(0), mActiveButton);
						addListner(1);
					} else if (player.getLineupPosition().getId() < 5 && player.getLineupPosition().getId() > 0) {
						playerOutID = player.getPlayerId();

						if (player.getPlayerId() < 0) {
							setUpPlayerBtn(player, mActiveRowRef);
						} else {
							setUpPlayerBtn(inflater, mActiveRowRef, MainActivity.getMainImageLoader(getActivity()), player, false);
						}

						addListner(2);
					} else if (player.getLineupPosition().getId() > 0) {
						playerOutID = player.getPlayerId();
						setUpPlayerBtn(player, mActiveRowRef);
						addListner(2);
					}
				} else {
					// The row's position among mSubsList children gives the subs index; a row
					// already detached from its parent ends the call.
					try {
						ViewGroup tmpRow = (ViewGroup) mActiveRowRef.getParent();
						index = subIndex(tmpRow.indexOfChild(mActiveRowRef));
					} catch (NullPointerException e) {
						return;
					}

					// An index past the end of the subs list is only logged and leaves the row and
					// model unchanged.
					if (index >= mSubstitutions.getSubs().size()) {
						System.out.println("did this :)");
						System.out.println("index: " + index);
						System.out.println("mSubstitutions.getSubs().size(): " + mSubstitutions.getSubs().size());
					} else {
						enableSave();
						askSaveChanges(mSubstitutions, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);

						// Edits to an existing row go straight into the matching Sub, with the
						// same lineup position rules as the add row.
						if (player.getLineupPosition().getId() == 5) {
							setUpPlayerBtn(inflater, mActiveRowRef, MainActivity.getMainImageLoader(getActivity()), player, true);
							mSubstitutions.getSubs().get(index).setPlayerInId(player.getPlayerId());
						} else if (player.getLineupPosition().getId() < 5 && player.getLineupPosition().getId() > 0) {
							if (player.getPlayerId() < 0) {
								setUpPlayerBtn(player, mActiveRowRef);
							} else {
								setUpPlayerBtn(inflater, mActiveRowRef, MainActivity.getMainImageLoader(getActivity()), player, false);
							}
							mSubstitutions.getSubs().get(index).setPlayerOutId(player.getPlayerId());
						} else if (player.getLineupPosition().getId() > 0) {
							setUpPlayerBtn(player, mActiveRowRef);
							mSubstitutions.getSubs().get(index).setPlayerOutId(player.getPlayerId());
						}
					}
				}
			}

		}
	}

	/**
	 * Replaces the player-out button content with an upper-cased name in small text and re-arms
	 * its click handler; a null player leaves the text empty.
	 */
	private void setUpPlayerBtn(PlayerList player, ViewGroup row) {
		LayoutParams mplp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LinearLayout playerOut = (LinearLayout) row.findViewById(R.id.player_out_btn);
		playerOut.removeAllViews();
		TextView playerOutText = new TextView(getActivity());
		playerOutText.setTextColor(whiteTextColor);
		playerOutText.setTypeface(mTypeface);
		// A position's rule ("weakest midfielder on the pitch") takes a size whose words fit the box.
		playerOutText.setTextSize(10);
		playerOutText.setGravity(Gravity.CENTER);
		if (player == null) {
			System.out.println("player == null");
		} else {
			playerOutText.setText(player.getName().getFullName().toUpperCase() + " ");
		}
		Utils.setBackgroundDrawableOnView(playerOutText, mInactiveButton);

		playerOut.setOnTouchListener(OnTouchUtils.btn);
		playerOut.setOnClickListener(onPlayerOutClick);

		playerOut.addView(playerOutText, mplp);
	}

	/**
	 * Replaces the player-in or player-out button content with a photo button; a null player
	 * leaves the button as it was.
	 */
	private void setUpPlayerBtn(LayoutInflater inflater, ViewGroup row, ImageLoader imageLoader, PlayerList sub, boolean in) {
		if (sub != null) {
			LayoutParams mplp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			LinearLayout playerBtn;
			if (in) {
				playerBtn = (LinearLayout) row.findViewById(R.id.player_in_btn);
			} else {
				playerBtn = (LinearLayout) row.findViewById(R.id.player_out_btn);
			}
			playerBtn.removeAllViews();

			ViewGroup playerInBtn = (ViewGroup) inflater.inflate(R.layout.player_btn, playerBtn, false);
			TextView playerName = (TextView) playerInBtn.findViewById(R.id.playerName);
			// A positive lineup position id gives initial plus upper-cased last name, e.g. first
			// name "Abc" and last name "Def" give "A.DEF "; otherwise the full name is used.
			if (sub.getLineupPosition().getId() > 0) {
				playerName.setText(String.format("%s.%s ", sub.getName().getFirstName().charAt(0), sub.getName().getLastName().toUpperCase()));
			} else {
				playerName.setText(sub.getName().getFullName() + " ");
			}

			NetworkImageView base = (NetworkImageView) playerInBtn.findViewById(R.id.base);
			base.setImageUrl(ImageUtil.getImageURL(1003, sub.getFaceImageUrl(), 0, 4, false), imageLoader);

			if (in) {
				playerBtn.setOnTouchListener(OnTouchUtils.btn);
				playerBtn.setOnClickListener(onPlayerInClick);
			} else {
				playerBtn.setOnTouchListener(OnTouchUtils.btn);
				playerBtn.setOnClickListener(onPlayerOutClick);
			}

			playerBtn.addView(playerInBtn, mplp);
		}
	}

	/**
	 * Builds the add row: only player in starts tappable, player out is styled inactive without a
	 * listener, both spinners start disabled at half opacity and show the SET hint.
	 */
	private ViewGroup buildInitSubsRow(LayoutInflater inflater, ViewGroup contatiner) {

		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.substitution_row, contatiner, false);

		LayoutParams mplp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).gravity = Gravity.CENTER;

		LinearLayout playerIn = (LinearLayout) row.findViewById(R.id.player_in_btn);

		TextView playerInText = new TextView(getActivity());

		playerInText.setTextColor(whiteTextColor);
		playerInText.setGravity(Gravity.CENTER);
		playerInText.setText(getString(R.string.Player_in).toUpperCase() + " ");
		playerInText.setTypeface(mTypeface);

		Utils.setBackgroundDrawableOnView(playerInText, mActiveButton);

		playerIn.addView(playerInText, mplp);

		playerIn.setOnTouchListener(OnTouchUtils.btn);
		playerIn.setOnClickListener(onPlayerInClick);

		LinearLayout playerOut = (LinearLayout) row.findViewById(R.id.player_out_btn);

		TextView playerOutText = new TextView(getActivity());
		playerOutText.setTextColor(whiteTextColor);
		playerOutText.setText(getString(R.string.Player_out).toUpperCase() + " ");
		playerOutText.setTypeface(mTypeface);
		playerOutText.setGravity(Gravity.CENTER);

		Utils.setBackgroundDrawableOnView(playerOutText, mInactiveButton);
		playerOut.addView(playerOutText, mplp);

		System.out.println("Build afterMin!");
		Spinner afterMin = (Spinner) row.findViewById(R.id.aftermin_spinner);

		afterMin.setOnTouchListener(trigger);
		// The listener is cleared while the adapter and hint selection are set, and the handler
		// added below further acts only after a touch has set mTriggerUserChange.
		afterMin.setOnItemSelectedListener(null);
		afterMin.setAdapter(afterMinAdapter);
		// getCount() is 10 here, the index of the hidden SET entry, so the spinner opens on the
		// hint.
		afterMin.setSelection(afterMin.getCount());

		System.out.println("Build afterMin Now SET");
		afterMin.setEnabled(false);

		Utils.setAlphaOnView(afterMin, 0.5f);

		afterMin.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (mTriggerUserChange) {
					System.out.println("triggered in afterMin");
					addListner(3);
					// Position to minute, e.g. position 3 gives 3 * 5 + 45 = 60.
					minute = position * 5 + 45;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		Spinner condition = (Spinner) row.findViewById(R.id.condition_spinner);
		condition.setOnItemSelectedListener(null);
		condition.setAdapter(conditionAdapter);
		condition.setOnTouchListener(trigger);
		condition.setSelection(condition.getCount());
		condition.setEnabled(false);
		Utils.setAlphaOnView(condition, 0.5f);

		condition.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

				if (mTriggerUserChange) {
					// A sub is created only once both players have been picked.
					if (playerInID == null || playerOutID == null) {
						return;
					}
					System.out.println("triggered in condition");
					enableSave();
					askSaveChanges(mSubstitutions, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
					Sub sub = new Sub();
					sub.setPlayerInId(playerInID);
					sub.setPlayerOutId(playerOutID);
					sub.setMinute(minute);
					sub.setType(position);

					// The new sub goes to the front, as the posted list expects, so it matches the
					// filled add row at child 0. Until the save succeeds, subIndex maps child n to
					// entry n; afterwards a new add row goes in at child 0 and the filled row, now
					// child 1, is entry 0 again under the usual one-row offset.
					mSubstitutions.getSubs().add(0, sub);

					mNewEntry = true;
					playerInID = null;
					playerOutID = null;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		ImageView decline = (ImageView) row.findViewById(R.id.decline_btn);
		// The add row has nothing to remove, so its decline button is hidden.
		decline.setVisibility(View.INVISIBLE);

		return row;
	}

	/**
	 * Builds the row for a saved Sub, with players, minute and condition filled in and a decline
	 * button that removes it.
	 */
	private ViewGroup buildPlayerSubsRow(LayoutInflater inflater, ViewGroup contatiner, Sub sub, ImageLoader imageLoader) {

		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.substitution_row, contatiner, false);

		new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).gravity = Gravity.CENTER;

		setUpPlayerBtn(inflater, row, imageLoader, getPlayerWhitId(sub.getPlayerInId()), true);

		// A negative player-out id names a position rather than a player; its absolute value is
		// looked up with getWorstPlayer and shown as text.
		if (sub.getPlayerOutId() < 0) {
			PlayerList playero = getWorstPlayer(Math.abs(sub.getPlayerOutId()));
			setUpPlayerBtn(playero, row);
		} else {
			setUpPlayerBtn(inflater, row, imageLoader, getPlayerWhitId(sub.getPlayerOutId()), false);
		}

		Spinner afterMin = (Spinner) row.findViewById(R.id.aftermin_spinner);
		afterMin.setOnItemSelectedListener(null);
		afterMin.setAdapter(afterMinAdapter);
		afterMin.setOnTouchListener(trigger);

		// Minute to spinner position, e.g. minute 70 gives (70 - 45) / 5 = 5, the "70" label.
		final int minuteIndex = (sub.getMinute() - 45) / 5;

		afterMin.setSelection(minuteIndex);
		afterMin.setOnItemSelectedListener(defMinItemSelected);

		Spinner condition = (Spinner) row.findViewById(R.id.condition_spinner);
		condition.setOnItemSelectedListener(null);
		condition.setOnTouchListener(trigger);
		condition.setAdapter(conditionAdapter);
		// The stored type is used directly as the condition spinner position.
		condition.setSelection(sub.getType());
		condition.setOnItemSelectedListener(defConditionItemSelected);

		ImageView decline = (ImageView) row.findViewById(R.id.decline_btn);
		decline.setVisibility(View.VISIBLE);
		decline.setOnTouchListener(OnTouchUtils.btn);
		decline.setOnClickListener(removeRow);

		return row;
	}

	/**
	 * Returns the first squad entry with a negative player id whose preferred position id equals
	 * lp, or null if none matches.
	 */
	private PlayerList getWorstPlayer(int lp) {
		for (PlayerList worstPlayer : mSubstitutions.getSquad().getPlayerList()) {
			if (worstPlayer.getPlayerId() < 0 && worstPlayer.getPrefPlayPosition().getId() == lp) {
				return worstPlayer;
			}
		}
		return null;
	}

	/**
	 * Linear search of the squad by player id; returns null if no player matches, which the
	 * photo-button builder then skips.
	 */
	private PlayerList getPlayerWhitId(int id) {
		for (PlayerList player : mSubstitutions.getSquad().getPlayerList()) {
			if (player.getPlayerId() == id) {
				return player;
			}
		}
		return null;
	}

	/**
	 * Handles three results: null for a failed request, a Substitutions model for a load, and a
	 * StatusInfo for a save reply; nothing happens once the fragment is detached.
	 */
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if (isAdded()) {
			// A failed request drops the loader so a retry starts a fresh one, and stops the
			// refresh spinner.
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), SquadSubstitutionsFragment.this);

				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}
			} else if (data instanceof Substitutions) {
				System.out.println("onLoadFinished");
				mSubstitutions = (Substitutions) data;

				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}

				// A game id of 0 shows the no-next-game view and leaves the content hidden.
				if (mSubstitutions.getGameId() != 0) {
					setupValues();
					mContent.setVisibility(View.VISIBLE);
				} else {
					mView.findViewById(R.id.no_next_game).setVisibility(View.VISIBLE);
				}

				if (mLoading != null) {
					mLoading.setVisibility(View.GONE);
				}
				AnimationBuilder.fadeIn(mView, 500);
			} else if (data instanceof StatusInfo) {
				StatusInfo status = (StatusInfo) data;
				// The save loader is destroyed so a later save runs a new request.
				getLoaderManager().destroyLoader(loader.getId());

				if (status.getSuccess() != null && status.getSuccess()) {
					showStatusInfoFrame(getString(R.string.Substitutions_are_now_saved));

					if (mNewEntry) {
						// After a save that created a sub, the filled add row stays in place as
						// the row for subs entry 0 (the new sub was inserted at index 0), gets a
						// decline button and the list's spinner listeners, and a fresh add row
						// goes in front of it at child 0. This restores the one-row offset
						// between children and subs.
						mDefRow = buildInitSubsRow(getActivity().getLayoutInflater(), mSubsList);

						// The filled add row is still child 0 at this point, before the fresh add
						// row is inserted in front of it.
						mSubsList.getChildAt(0).findViewById(R.id.decline_btn).setVisibility(View.VISIBLE);
						mSubsList.getChildAt(0).findViewById(R.id.decline_btn).setOnTouchListener(OnTouchUtils.btn);
						mSubsList.getChildAt(0).findViewById(R.id.decline_btn).setOnClickListener(removeRow);
						ViewGroup filledRow = (ViewGroup) mSubsList.getChildAt(0);
						((Spinner) filledRow.findViewById(R.id.aftermin_spinner)).setOnItemSelectedListener(defMinItemSelected);
						((Spinner) filledRow.findViewById(R.id.condition_spinner)).setOnItemSelectedListener(defConditionItemSelected);
						mSubsList.addView(mDefRow, 0);

						mNewEntry = false;
					}
				} else {
					// A failed save shows the server message when one is given, else a generic
					// error.
					if (status.getErrorMessage() != null) {
						showPopupError(status.getErrorMessage());
					} else {
						showPopupError(getString(R.string.An_error_occured));
					}
				}

				// Restore the listeners and alpha of the add row to match the automatic subs setting.
				if (!mSubstitutions.isAutomaticSubs()) {
					addListner(0);
					Utils.setAlphaOnView(mSubsList, 1.0f);
				} else {
					mDefRow.findViewById(R.id.player_in_btn).setOnTouchListener(null);
					mDefRow.findViewById(R.id.player_in_btn).setOnClickListener(null);
					Utils.setAlphaOnView(mSubsList, 0.5f);
				}

				// The loading indicator shown by the save callback is hidden on both success and
				// failure.
				mLoading.setVisibility(View.GONE);
			}
			super.onLoadFinished(loader, data, true);
			System.out.println("ON LOAD FINISH FINISH");
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

	/**
	 * Opens the player picker for the in side; with automatic subs on the tap does nothing.
	 */
	final View.OnClickListener onPlayerInClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!mSubstitutions.isAutomaticSubs()) {
				// The row is recorded first because onHideSlideup fills whichever row this points
				// to.
				setmActiveRowRef(v);
				Bundle args = new Bundle();
				args.putInt("ARGS_SUBS_GAME_ID", mSubstitutions.getGameId());
				args.putBoolean("args_subs_in", true);
				showSlideUpFragment(new String[] {SubSelectPlayerFragment.class.getName()}, new String[] {getString(R.string.Select_player)}, args);
			}
		}
	};

	/**
	 * Same as the player-in handler but asks the picker for the out side.
	 */
	final View.OnClickListener onPlayerOutClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!mSubstitutions.isAutomaticSubs()) {
				setmActiveRowRef(v);
				Bundle args = new Bundle();
				args.putInt("ARGS_SUBS_GAME_ID", mSubstitutions.getGameId());
				args.putBoolean("args_subs_in", false);
				showSlideUpFragment(new String[] {SubSelectPlayerFragment.class.getName()}, new String[] {getString(R.string.Select_player)}, args);
			}
		}
	};

	/**
	 * Minute listener for saved rows; the spinner's grandparent is the row, whose child position
	 * gives the subs index.
	 */
	final OnItemSelectedListener defMinItemSelected = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			if (mTriggerUserChange) {
				if (mSubstitutions.isAutomaticSubs()) {
					return;
				}
				System.out.println("triggered in defMinItemSelected");
				enableSave();
				askSaveChanges(mSubstitutions, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
				System.out.println(parentView.getParent().getParent());
				ViewGroup tmpRow = (ViewGroup) parentView.getParent().getParent();
				// The add row is always child 0 of mSubsList; see subIndex for which subs entry
				// the row at child n edits.
				Integer index = subIndex(mSubsList.indexOfChild(tmpRow));
				// The label is parsed back to a minute, e.g. position 2 gives "55" and so 55.
				mSubstitutions.getSubs().get(index).setMinute(Integer.parseInt(MINS[position]));
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parentView) {
		}
	};

	/**
	 * Condition listener for saved rows; the chosen position is stored as the sub's type.
	 */
	final OnItemSelectedListener defConditionItemSelected = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

			if (mTriggerUserChange) {
				if (mSubstitutions.isAutomaticSubs()) {
					return;
				}
				System.out.println("triggered in defConditionItemSelected");
				enableSave();
				askSaveChanges(mSubstitutions, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);

				ViewGroup tmpRow = (ViewGroup) parentView.getParent().getParent();

				Integer index = subIndex(mSubsList.indexOfChild(tmpRow));
				mSubstitutions.getSubs().get(index).setType(position);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parentView) {
		}
	};

	/**
	 * Removes a saved row and its Sub; the decline button's third ancestor is the row.
	 */
	final View.OnClickListener removeRow = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if (!mSubstitutions.isAutomaticSubs()) {
				ViewGroup row = (ViewGroup) v.getParent().getParent().getParent();
				Integer index = subIndex(mSubsList.indexOfChild(row));
				System.out.println("REMOVE INDEX: " + index);

				enableSave();

				askSaveChanges(mSubstitutions, getString(R.string.Save_changes).toUpperCase(), getString(R.string.Cancel).toUpperCase(), mOnSaveChanges);
				try {
					// A stale index from quick repeated taps is caught and only logged, leaving
					// the list as it was.
					mSubstitutions.getSubs().remove(mSubstitutions.getSubs().get(index));
					mSubsList.removeView(row);
				} catch (IndexOutOfBoundsException e) {
					System.out.println("MOVING FAST: IndexOutOfBoundsException \n" + e.getMessage());
				}
			}
		}
	};

	/**
	 * The subs entry shown by the row at child n: n - 1 behind the add row at child 0, but n while
	 * a new sub added at the front of subs waits for its save on the add row.
	 */
	private int subIndex(int child) {
		// E.g. with no pending new sub, child 3 maps to entry 2; while mNewEntry is true, child 3
		// maps to entry 3.
		return mNewEntry ? child : child - 1;
	}

	/**
	 * The flag is cleared before reloading so the rebuilt spinners do not treat their initial
	 * selections as edits.
	 */
	@Override
	public void onRefresh() {
		mTriggerUserChange = false;
		super.onRefresh();
	}

	/**
	 * Marks the next spinner selection as a user change; with automatic subs on, returning true
	 * consumes the touch so the spinner does not react.
	 */
	final View.OnTouchListener trigger = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			mTriggerUserChange = true;
			if (mSubstitutions.isAutomaticSubs()) {
				return true;
			}
			return false;
		}
	};

	private void setmActiveRowRef(View v) {
		// The tapped button's grandparent is the row; a button elsewhere in the layout would
		// record the wrong view.
		mActiveRowRef = (ViewGroup) v.getParent().getParent(); // Get the current row, that the user were to choose Player btn in.
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared so a selection delivered after returning to the screen is not taken as a user
		// edit.
		mTriggerUserChange = false;
	}
}
