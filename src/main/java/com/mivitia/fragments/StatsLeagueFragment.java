/*
 * Shows a ranked league table of teams in one of five stat categories and lets the user switch
 * categories or open another division. setupFragment writes the request URL, method, headers and
 * model class into the fragment arguments. Each category button calls setType, which rewrites that
 * URL and reloads. onLoadFinished receives either LeagueStats, which setupValues turns into one
 * row per team through buildRow, or LeagueInfo, which setUpDivisions turns into a picker popup.
 * Picking a division and confirming opens a new instance of this fragment with
 * ARGS_SPECIAL_DIVISION set, and that instance reads the division number when it builds its URL
 * and background.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.Gravity;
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
import com.mivitia.components.ClipImageView;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.league.LeagueInfo;
import com.mivitia.models.stats.LeagueStats;
import com.mivitia.models.stats.Team;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;

public class StatsLeagueFragment extends LoaderFragment {

	private LoadingIndicatorBig mLoading;
	private LinearLayout mList;
	private ScrollView mScrollView;
	private TextView mValueHead, mOtherDivBtn;
	/**
	 * Category codes, each sent as the "type" query parameter and stored as the tag of its button,
	 * so mTypeClickListener can pass the tag straight to setType.
	 */
	private final int STRONGEST_TEAM = 1, BEAST_COACH = 4, RICHEST_TEAM = 2,
			SQUAD_VALUE = 5, HIGHEST_FORM = 3;
	private LeagueStats mLeaugeStats;
	private TextView strongestTeamBtn, bestCoachBtn, richestTeamBtn,
			squadValueBtn, highestFormBtn;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	/**
	 * Starts at STRONGEST_TEAM, which is why onCreateView gives the strongest-team button the
	 * selected background.
	 */
	private int mType = STRONGEST_TEAM;
	private LeagueInfo mLeagueInfo;
	private DialogPopup mPicker;
	private TextView mSelectedInPicker;
	/**
	 * One shared instance, only ever set on the single active button, while every unselected
	 * button gets its own copy from getConstantState().newDrawable(), since a Drawable attached to
	 * several views at once would share bounds and state between them.
	 */
	private Drawable selected;
	private Drawable unselected;

	/**
	 * When present, holds the 1-based division number chosen in the picker, and it marks this
	 * instance as a division view rather than the default league view.
	 */
	private static final String ARGS_SPECIAL_DIVISION = "args_special_division";

	/**
	 * Every category button shares this listener, and the Integer tag cast here must be one of the
	 * five category codes.
	 */
	private View.OnClickListener mTypeClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			setType((Integer) v.getTag());
		}
	};

	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);

		// Headers are stored as a flat list of alternating name and value entries, four pairs in
		// all.
		ArrayList<String> headers = new ArrayList<String>();
		headers.add("User-Id");
		headers.add(MainActivity.getUser_2().getUsername());
		headers.add("Password");
		headers.add(MainActivity.getUser_2().getPassword());
		headers.add("User-Type");
		headers.add(MainActivity.getUser_2().getUserType());
		headers.add("Team-Id");
		headers.add(MainActivity.getUser_2().getTeamId());

		// A division instance adds division_nr to the query; for example, division 3 with the
		// default type gives "?division_nr=3&type=1".
		if (getArguments().containsKey(ARGS_SPECIAL_DIVISION)) {
			int divisionID = getArguments().getInt(ARGS_SPECIAL_DIVISION);
			getArguments().putString(
					"args_url",
					"https://api.football-manager.example/api/leagueStats?division_nr="
							+ divisionID + "&type=" + mType);
		} else {
			getArguments().putString("args_url",
					"https://api.football-manager.example/api/leagueStats?type=" + mType);
		}
		getArguments().putString("args_method", "GET");
		getArguments().putStringArrayList("args_headers", headers);
		getArguments().putString("args_model_class_name",
				LeagueStats.class.getName());

	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.fragment_stats_league,
				container, false);
		mView.findViewById(R.id.scrollView).setOnTouchListener(
				OnTouchUtils.restoreBtnScrollObserver);
		// A division instance gets a plain blue background and skips showLaunch, and only the
		// default league view uses the league background image.
		if (getArguments().containsKey(ARGS_SPECIAL_DIVISION)) {
			setBackgroundColor(getResources().getColor(
					R.color.standard_background_blue));
		} else {
			setBackground(R.drawable.background_league);
			showLaunch();
		}

		mList = (LinearLayout) mView.findViewById(R.id.valueList);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mValueHead = (TextView) mView.findViewById(R.id.valueHead);

		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView
				.findViewById(R.id.swipe_container);
		// The swipe container is null-checked here and in onLoadFinished, so the layout works with
		// or without pull-to-refresh.
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}

		// The list stays hidden behind the loading indicator until onLoadFinished has data.
		mList.setVisibility(View.GONE);
		mLoading.setVisibility(View.VISIBLE);

		selected = getActivity().getResources().getDrawable(
				R.drawable.button_type90_selected);
		unselected = getActivity().getResources().getDrawable(
				R.drawable.button_type90);

		strongestTeamBtn = (TextView) mView.findViewById(R.id.strongest_team);
		Utils.setBackgroundDrawableOnView(strongestTeamBtn, selected);
		strongestTeamBtn.setTag(STRONGEST_TEAM);
		strongestTeamBtn.setOnTouchListener(OnTouchUtils.btn);
		strongestTeamBtn.setOnClickListener(mTypeClickListener);

		strongestTeamBtn.setText("  "
				+ getString(R.string.Strongest_team).toUpperCase() + "   ");

		bestCoachBtn = (TextView) mView.findViewById(R.id.best_coach);
		Utils.setBackgroundDrawableOnView(bestCoachBtn, unselected.getConstantState().newDrawable());
		bestCoachBtn.setTag(BEAST_COACH);
		bestCoachBtn.setOnTouchListener(OnTouchUtils.btn);
		bestCoachBtn.setOnClickListener(mTypeClickListener);

		bestCoachBtn.setText("  "
				+ getString(R.string.Best_coach).toUpperCase() + "   ");

		richestTeamBtn = (TextView) mView.findViewById(R.id.richest_team);
		Utils.setBackgroundDrawableOnView(richestTeamBtn, unselected.getConstantState().newDrawable());
		richestTeamBtn.setTag(RICHEST_TEAM);
		richestTeamBtn.setOnTouchListener(OnTouchUtils.btn);
		richestTeamBtn.setOnClickListener(mTypeClickListener);

		richestTeamBtn.setText("  "
				+ getString(R.string.Richest_team).toUpperCase() + "   ");

		squadValueBtn = (TextView) mView.findViewById(R.id.squad_value);
		Utils.setBackgroundDrawableOnView(squadValueBtn, unselected.getConstantState().newDrawable());
		squadValueBtn.setTag(SQUAD_VALUE);
		squadValueBtn.setOnTouchListener(OnTouchUtils.btn);
		squadValueBtn.setOnClickListener(mTypeClickListener);

		squadValueBtn.setText("  "
				+ getString(R.string.Squad_value).toUpperCase() + "   ");

		highestFormBtn = (TextView) mView.findViewById(R.id.highest_form);
		Utils.setBackgroundDrawableOnView(highestFormBtn, unselected.getConstantState().newDrawable());
		highestFormBtn.setTag(HIGHEST_FORM);
		highestFormBtn.setOnTouchListener(OnTouchUtils.btn);
		highestFormBtn.setOnClickListener(mTypeClickListener);

		highestFormBtn.setText("  "
				+ getString(R.string.Highest_form).toUpperCase() + "   ");

		// Left without a listener here; setupValues makes it visible and wires it only after stats
		// arrive.
		mOtherDivBtn = (TextView) mView.findViewById(R.id.other_division_btn);

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes any division picker still open, so it does not stay on screen after the user
		// comes back to this fragment.
		if (mPicker != null)
			mPicker.dismiss();
	}

	/**
	 * Runs from the picker's select button, which mStringSelected only wires after a row has been
	 * chosen, so mSelectedInPicker is set by then; its Integer tag is the division number that the
	 * new fragment reads.
	 */
	public void selected() {
		mPicker.dismiss();

		System.out.println("selected: " + mSelectedInPicker.getTag() + "  "
				+ mSelectedInPicker.getText());

		Bundle args = new Bundle();
		args.putInt(ARGS_SPECIAL_DIVISION, (Integer) mSelectedInPicker.getTag());
		showSlideUpFragment(
				new String[] { StatsLeagueFragment.class.getName() },
				new String[] { "League Stats" }, args);
		return;
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}

	private void setupValues() {
		// Clearing first keeps a reload, such as a category switch or refresh, from stacking new
		// rows under the old ones.
		mList.removeAllViews();

		String xcoins = Utils
				.formatAmount(((MainActivity) getActivity()).getUser_2().getXcoins());
		String keycash = Utils.formatAmount(((MainActivity) getActivity()).getUser_2()
				.getTeamEcon());
		super.updateBalance(xcoins, keycash);
		
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int i = 0;
		// Positions are 1-based and rows alternate colours: index 0 is position 1 and gets the odd
		// colour, index 1 is position 2 and gets the even colour.
		for (Team t : mLeaugeStats.getTeams()) {
			ViewGroup v = buildRow(inflater, mList, t, i + 1, mType);

			if (i % 2 == 0)

				v.setBackgroundColor(getResources().getColor(
						R.color.table_line_backgound_odd));

			else

				v.setBackgroundColor(getResources().getColor(
						R.color.table_line_backgound_even));

			mList.addView(v);
			i++;
		}

		// The other-division button appears only in the default league view and only when the
		// league has more than one division, so a division view never offers further nesting.
		if (!getArguments().containsKey(ARGS_SPECIAL_DIVISION)
				&& mLeaugeStats.getDivsionCount() > 1) {
			mOtherDivBtn.setVisibility(View.VISIBLE);
			mOtherDivBtn.setOnTouchListener(OnTouchUtils.btn);
			// A new listener replaces the previous one on every reload, so it is never attached
			// twice.
			mOtherDivBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					getDivisions();
				}
			});
		}
	}

	public void setType(int type) {

		// Tapping the already active category does nothing, so there is no reload.
		if (mType != type) {
			mType = type;

			// The old table is hidden at once so rows of the previous category are not shown under
			// the new header.
			mLoading.setVisibility(View.VISIBLE);
			mList.setVisibility(View.GONE);

			switch (type) {

			case STRONGEST_TEAM:
				Utils.setBackgroundDrawableOnView(strongestTeamBtn, selected);
				Utils.setBackgroundDrawableOnView(bestCoachBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(richestTeamBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(squadValueBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(highestFormBtn, unselected.getConstantState().newDrawable());

				mValueHead
						.setText(getString(R.string.Skill).toUpperCase() + " ");
				break;

			case BEAST_COACH:
				System.out.println("4num: " + type);

				Utils.setBackgroundDrawableOnView(strongestTeamBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(bestCoachBtn, selected);
				Utils.setBackgroundDrawableOnView(richestTeamBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(squadValueBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(highestFormBtn, unselected.getConstantState().newDrawable());

				mValueHead
						.setText(getString(R.string.Skill).toUpperCase() + " ");
				break;

			case RICHEST_TEAM:
				Utils.setBackgroundDrawableOnView(strongestTeamBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(bestCoachBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(richestTeamBtn, selected);
				Utils.setBackgroundDrawableOnView(squadValueBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(highestFormBtn, unselected.getConstantState().newDrawable());

				mValueHead.setText(" ");
				break;

			case SQUAD_VALUE:
				System.out.println("5 num: " + type);

				Utils.setBackgroundDrawableOnView(strongestTeamBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(bestCoachBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(richestTeamBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(squadValueBtn, selected);
				Utils.setBackgroundDrawableOnView(highestFormBtn, unselected.getConstantState().newDrawable());

				mValueHead.setText(getString(R.string.Value).toUpperCase()
						+ " ");
				break;

			case HIGHEST_FORM:
				Utils.setBackgroundDrawableOnView(strongestTeamBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(bestCoachBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(richestTeamBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(squadValueBtn, unselected.getConstantState().newDrawable());
				Utils.setBackgroundDrawableOnView(highestFormBtn, selected);

				mValueHead
						.setText(getString(R.string.Form).toUpperCase() + " ");
				break;
			}

			// The second putString overwrites the first, so the URL used is the division_nr and
			// type form, matching the one setupFragment builds.
			if (getArguments().containsKey(ARGS_SPECIAL_DIVISION)) {
				getArguments()
						.putString(
								"args_url",
								"https://api.football-manager.example/api/leagueStats"
										+ getArguments().getInt(
												ARGS_SPECIAL_DIVISION));

				getArguments()
						.putString(
								"args_url",
								"https://api.football-manager.example/api/leagueStats?division_nr="
										+ getArguments().getInt(
												ARGS_SPECIAL_DIVISION)
										+ "&type=" + mType);
			} else {
				getArguments().putString(
						"args_url",
						"https://api.football-manager.example/api/leagueStats?type="
								+ mType);
			}
			// Reloads with the rewritten args_url, and the result reaches onLoadFinished like the
			// first load.
			getNewInfo();
		}
	}

	/**
	 * Inflates one table row and shows only the value frame that matches type, hiding the others:
	 * a skill bar, a form bar, a formatted amount or an empty placeholder.
	 */
	private ViewGroup buildRow(LayoutInflater inflater, ViewGroup list,
			Team team, int pos, int type) {
		ViewGroup v = (ViewGroup) inflater.inflate(
				R.layout.stats_league_table_row, list, false);

		ImageLoader imageLoader = ((MainActivity) getActivity())
				.getMainImageLoader(getActivity());

		TextView num = (TextView) v.findViewById(R.id.num);
		// pos is already 1-based, so the first team shows "1.".
		num.setText(String.format("%d.", pos));

		NetworkImageView teamShield = (NetworkImageView) v
				.findViewById(R.id.teamShield);
		teamShield.setImageUrl(ImageUtil.getImageURL(1000, team.getTeam()
				.getLogoBaseUrl(), 0, null, false), imageLoader);

		TextView teamName = ((TextView) v.findViewById(R.id.teamName));
		teamName.setText(team.getTeam().getName().toUpperCase() + " ");

		TextView manage = ((TextView) v.findViewById(R.id.manageName));
		manage.setText(team.getManagerName() + " ");

		ClipImageView skill = (ClipImageView) v
				.findViewById(R.id.statsLeagueSkill);
		FrameLayout skillFrame = (FrameLayout) v.findViewById(R.id.skillFrame);
		LinearLayout formFrame = (LinearLayout) v.findViewById(R.id.formFrame);
		FrameLayout valueFrame = (FrameLayout) v.findViewById(R.id.valueFrame);
		View placeHolder = v.findViewById(R.id.place_holder_view);

		switch (type) {

		case BEAST_COACH:
			// The skill bar is clipped against a scale of 24, and the best-coach and
			// strongest-team categories render the same way.
			skill.setClip(team.getValue(), 24);
			skillFrame.setVisibility(View.VISIBLE);
			formFrame.setVisibility(View.GONE);
			placeHolder.setVisibility(View.GONE);
			valueFrame.setVisibility(View.GONE);
			break;

		case STRONGEST_TEAM:
			skill.setClip(team.getValue(), 24);
			skillFrame.setVisibility(View.VISIBLE);
			formFrame.setVisibility(View.GONE);
			placeHolder.setVisibility(View.GONE);
			valueFrame.setVisibility(View.GONE);
			break;

		case SQUAD_VALUE:
			TextView value = ((TextView) v.findViewById(R.id.teamValue));
			value.setText(Utils.formatAmount(team.getValue())+ " ");
			skillFrame.setVisibility(View.GONE);
			formFrame.setVisibility(View.GONE);
			valueFrame.setVisibility(View.VISIBLE);
			placeHolder.setVisibility(View.GONE);
			break;

		case HIGHEST_FORM:
			// values below 10 fill the negative bar, 10 and above the positive one
			if (team.getValue() < 10) {
				ClipImageView formL = (ClipImageView) formFrame
						.findViewById(R.id.form_level_negative);
				formL.setClip(team.getValue(), 10);
				formFrame.findViewById(R.id.form_level_positive).setVisibility(
						View.INVISIBLE);
			} else if (team.getValue() >= 10) {
				ClipImageView formL = (ClipImageView) formFrame
						.findViewById(R.id.form_level_positive);
				formL.setClip(team.getValue() - 10, 10);
				formFrame.findViewById(R.id.form_level_negative).setVisibility(
						View.INVISIBLE);
			}

			skillFrame.setVisibility(View.GONE);
			formFrame.setVisibility(View.VISIBLE);
			placeHolder.setVisibility(View.GONE);
			valueFrame.setVisibility(View.GONE);
			break;

		// The richest-team category and any unknown type show only the placeholder, with no figure
		// in the row.
		case RICHEST_TEAM:
			skillFrame.setVisibility(View.GONE);
			formFrame.setVisibility(View.GONE);
			placeHolder.setVisibility(View.VISIBLE);
			valueFrame.setVisibility(View.GONE);
			break;

		default:
			skillFrame.setVisibility(View.GONE);
			formFrame.setVisibility(View.GONE);
			valueFrame.setVisibility(View.GONE);
			placeHolder.setVisibility(View.VISIBLE);
		}

		return v;
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		// Destroying the failed loader makes the next initLoader with the same id create a new
		// loader instead of returning the failed one.
		if (data == null) {
			getLoaderManager().destroyLoader(loader.getId());
			showPopupError(
					getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again),
					this);
			
			if (mHackedSwipeLayout != null) {
				mHackedSwipeLayout.setRefreshing(false);
			}
		} else {
			// One callback serves both requests, so the result type decides whether to build the
			// stats table or the division picker.
			if (data instanceof LeagueStats) {
				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}
				mLeaugeStats = (LeagueStats) data;

				try {
					System.out.println("Set up!");

					// When the response names required staff, that message is shown instead of the
					// table.
					if (mLeaugeStats.getRequiredStaff() == null) {
						setupValues();
					} else {
						showRequiredStaff(mLeaugeStats.getRequiredStaff());
					}

					System.out.println("Set up");
				} catch (NullPointerException npe) {
					npe.printStackTrace();
					System.out.println("setUpValues returns NPE");
					showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				}
				// Runs whether the rows were built or not, so the loading indicator never stays up
				// after a stats result.
				mLoading.setVisibility(View.GONE);
				mList.setVisibility(View.VISIBLE);

				showBalance();
			} else if (data instanceof LeagueInfo) {
				mLoading.setVisibility(View.GONE);
				mLeagueInfo = (LeagueInfo) data;
				setUpDivisions();
			}
		}
		super.onLoadFinished(loader, data, true);

	}

	/**
	 * Builds and shows the division picker, half the screen width and 30 pixels shorter than the
	 * screen height, from the loaded LeagueInfo.
	 */
	public void setUpDivisions() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);

		mPicker = new DialogPopup(inflater.inflate(
				R.layout.popup_string_picker, null, false),
				displaymetrics.widthPixels / 2,
				displaymetrics.heightPixels - 30, true);

		LinearLayout list = (LinearLayout) mPicker.getContentView()
				.findViewById(R.id.list);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;

		// Rows are numbered from 1: at i = 0 the text comes from getDivisions().get(1) and the tag
		// is 1, and that tag becomes the division number in selected().
		for (int i = 0; i < mLeagueInfo.getDivisions().size(); i++) {
			TextView tv = new TextView(getActivity());
			tv.setText(mLeagueInfo.getDivisions().get(i + 1));
			tv.setTextColor(getResources().getColor(R.color.text_white));
			tv.setTextSize(14);
			tv.setGravity(Gravity.CENTER);
			tv.setOnTouchListener(OnTouchUtils.btn);
			tv.setOnClickListener(mStringSelected);
			tv.setTag(i + 1);
			tv.setPadding(0, 5, 0, 5);
			list.addView(tv, lp);
		}

		((TextView) mPicker.getContentView().findViewById(R.id.header))
				.setText(getString(R.string.Select_division) + " ");
		// The select button starts dimmed with no click listener, and mStringSelected enables it
		// only once a division row is chosen.
		Utils.setAlphaOnView(
				mPicker.getContentView().findViewById(R.id.selectBtn), 0.5f);
		mPicker.getContentView().findViewById(R.id.cancelBtn)
				.setOnTouchListener(OnTouchUtils.btn);
		mPicker.getContentView().findViewById(R.id.cancelBtn)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mPicker.dismiss();
					}
				});

		// mView must already be attached, because the popup is anchored to it and centred on
		// screen.
		mPicker.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Requests the league info for the picker with the same four credential header pairs used in
	 * setupFragment.
	 */
	public void getDivisions() {
		mLoading.setVisibility(View.VISIBLE);
		Bundle args = new Bundle();

		ArrayList<String> headers = new ArrayList<String>();
		headers.add("User-Id");
		headers.add(MainActivity.getUser_2().getUsername());
		headers.add("Password");
		headers.add(MainActivity.getUser_2().getPassword());
		headers.add("User-Type");
		headers.add(MainActivity.getUser_2().getUserType());
		headers.add("Team-Id");
		headers.add(MainActivity.getUser_2().getTeamId());

		args.putString("args_url", "https://api.football-manager.example/api/league");
		args.putString("args_method", "GET");
		args.putStringArrayList("args_headers", headers);
		args.putString("args_model_class_name", LeagueInfo.class.getName());
		// start the loader, or reuse it if it already exists
		getLoaderManager().initLoader(
				("https://api.football-manager.example/api/league" + MainActivity
						.getUser_2().getTeamId()).hashCode(), args, this);
	}

	/**
	 * Marks a picker row as chosen: the previously chosen row is reset to transparent, the tapped
	 * row turns green, and the select button becomes fully opaque and calls selected() on click.
	 */
	View.OnClickListener mStringSelected = new View.OnClickListener() {
		public void onClick(View v) {
			if (mSelectedInPicker != null)
				mSelectedInPicker.setBackgroundColor(getResources().getColor(
						R.color.trans));

			Utils.setAlphaOnView(
					mPicker.getContentView().findViewById(R.id.selectBtn),
					1f);
			mPicker.getContentView().findViewById(R.id.selectBtn)
					.setOnTouchListener(OnTouchUtils.btn);
			mPicker.getContentView().findViewById(R.id.selectBtn)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							selected();
						}
					});

			mSelectedInPicker = (TextView) v;
			v.setBackgroundColor(getResources().getColor(R.color.active_green));
		}
	};

}
