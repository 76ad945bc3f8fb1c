/*
 * Lets an admin set up and start a new league season. The fragment is set up to fetch a
 * StartSeason model with a GET request. When the model arrives, onLoadFinished runs setupValues to
 * clamp the model and derive limits, then setupSpinners to build one spinner row per setting from
 * those limits, then setOnItemSelectedListeners, in that order. Each spinner callback writes its
 * choice into the shared mStartSeason, and most of them rerun setupValues; a per-spinner flag
 * makes a callback skip the next selection it receives. The start button asks for confirmation and
 * posts the edited model, and a successful StatusInfo result sends the user back to the menu
 * through hideHandler.
 */
package com.mivitia.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.league.StartSeason;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UnknownFormatConversionException;

/**
 * mStartSeason is the single model that every callback edits in place; the limit fields below are
 * only valid after setupValues has run at least once.
 */
public class AdminStartSeasonFragment extends LoaderFragment {

	/**
	 * Visible from view creation until a load result arrives, and again while the confirmed post
	 * is running.
	 */
	private LoadingIndicatorBig mLoading;
	private StartSeason mStartSeason;

	/**
	 * Spinner rows built by setupSpinners. They stay null until the first model arrives, which is
	 * why setupValues checks divisionFrame for null and only touches the frames on user-initiated
	 * calls.
	 */
	private ViewGroup gameTimeFrame;
	private ViewGroup startDateFrame;
	private ViewGroup gamePerWeekFrame;
	private ViewGroup divisionFrame;
	private ViewGroup seriesSystemFrame;
	private ViewGroup regulationCountFrame;
	private ViewGroup fromDivisionFrame;
	
	/**
	 * Container that every setupSpinners call empties and then refills in a fixed display order.
	 */
	LinearLayout mSettingsList;
	
	/**
	 * Tag values stored on each spinner to identify its setting; RELEGATION_COUNT tags the
	 * regulation-count spinner and FORM_DIVISION tags the from-division spinner.
	 */
	private final int START_SEASON = 301;
	private final int GAME_TIME = 302;
	private final int GAMES_PER_WEEK = 303;
	private final int DIVISION = 304;
	private final int SERIES_SYSTEM = 305;
	private final int RELEGATION_COUNT = 306;
	private final int FORM_DIVISION = 307;
	private final int LEAGUE_SYSTEM_TYPE_NONE = 0;
	private static boolean canUpdate = false;
	/**
	 * For a system value s above 1, setupValues gives tier i of the league s to the power i
	 * divisions of six teams, so each tier holds s times as many divisions as the tier above it.
	 */
	private final int LEAGUE_SYSTEM_TYPE_1 = 1;
	private final int LEAGUE_SYSTEM_TYPE_2 = 2;
	private final int LEAGUE_SYSTEM_TYPE_3 = 3;

	/**
	 * Limits set by setupValues. maxDivisions is the size of the division spinner, maxSystem is
	 * the number of system options, and the regulation spinner offers the values minRegulation+1
	 * through maxRegulation.
	 */
	int maxDivisions, minRegulation = 0;
	int maxRegulation,maxSystem;
	/**
	 * Smallest per-division team count from the last setupValues call that ran to the end;
	 * updateRegulation reads it.
	 */
	int mMinTeams = 0;
	/**
	 * Chosen match time as local "HH:mm". Once setupValues has filled it, it stays set, so later
	 * recalculations keep the user's pick.
	 */
	String mTime = null;

	/**
	 * Fills the fragment arguments with the endpoint, the HTTP method and the class name of the
	 * model to deserialize into.
	 */
	public void setupFragment(String title) {
		super.setupFragment(title);

		// getArguments() returns null if no Bundle was attached to the fragment, so arguments must
		// be set before this runs.
		getArguments().putString(
				"args_url", "https://api.league.example/api/startSeason");
		
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", StartSeason.class.getName());


	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		// The view starts with only the loading indicator shown; the settings are filled in once
		// onLoadFinished receives the model.
		mView = inflater.inflate(R.layout.fragment_admin_start_season,
				container, false);
		hideTab();
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		setBackgroundColor(getResources().getColor(R.color.standard_background_blue));
		mSettingsList = (LinearLayout) mView.findViewById(R.id.settings_list);
		
		mLoading.setVisibility(View.VISIBLE);

		return mView;
	}
	
	@Override
	public void onLoadFinished(android.support.v4.content.Loader<Object> loader, Object data) {
		// getString and getLoaderManager need the fragment to be attached, so results that arrive
		// after detaching are dropped.
		if(isAdded()){
			if(data == null){
				// A null result is treated as a network failure: the loader is dropped and an
				// error popup is shown.
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);		
			}
			else{
				if(data instanceof StartSeason){
					mStartSeason = (StartSeason) data;
					try {
						// The order matters: setupValues fills the limits and mTime that
						// setupSpinners reads, and the listeners can only be attached once
						// setupSpinners has created the frames.
						setupValues(false);
						setupSpinners();
						setOnItemSelectedListeners();
					} catch (NullPointerException e) {
						
						// Any NullPointerException from the three setup steps ends up here as the
						// generic error popup, and the loading indicator is still hidden below.
						e.printStackTrace();
						System.out.println("setUpValues returns NPE");
						showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}
					mLoading.setVisibility(View.GONE);
					AnimationBuilder.fadeIn(mView, 500);
				}
				else if(data instanceof StatusInfo){
					StatusInfo statusInfo = (StatusInfo) data;

					// A StatusInfo is the reply to the post made from the confirm button, so its
					// loader is dropped once the reply is handled.
					getLoaderManager().destroyLoader(loader.getId());
					
					if(statusInfo.getSuccess() != null && statusInfo.getSuccess()){
						showStatusInfoFrame("SEASON STARTED");
						// The message is handled by hideHandler on a later pass of its looper, not
						// inside this callback.
						hideHandler.sendEmptyMessage(0);
					}
					else{
						// Shows the server's message when there is one, or a fixed text otherwise.
						showPopupError(statusInfo.getErrorMessage() != null ? statusInfo.getErrorMessage(): "ERROR why no message?");
					}
					
					
					mLoading.setVisibility(View.GONE);
				}
			}
			super.onLoadFinished(loader, data, true);
		}
	}

	public static void hide() {

	}

	@SuppressLint("SimpleDateFormat")
	public void setStartTime() {

		System.out.println("setStartTime() TIME: " + mTime);
		// String.replace swaps every occurrence of the old five-character time, not only the one
		// at that position.
		mStartSeason.setSeasonStart(mStartSeason.getSeasonStart().replace(mStartSeason.getSeasonStart().substring(11, 16), mTime));
		System.out.println(mStartSeason.getSeasonStart());
	}

	@SuppressLint("SimpleDateFormat")
	public boolean setupValues(boolean isUserInitiated) {
		int maxTeams = 0, minTeams = 0;
		
		Date now = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		now = calendar.getTime();
		
		
		
			// Zero divisions is raised to one, and games per week outside 1 to 3 is reset to 1.
			if (mStartSeason.getNumberOfDivisions() == 0)
				mStartSeason.setNumberOfDivisions(1);

			if (mStartSeason.getGamesPerWeek() == 0
					|| mStartSeason.getGamesPerWeek() > 3)
				mStartSeason.setGamesPerWeek(1);
			
			// Active teams decide how many system options exist: 17 teams give 1, 20 give 2, and
			// 24 or more give 3.
			if(mStartSeason.getNumberOfActiveTeams() < 18)
				maxSystem = 1;
			else if(mStartSeason.getNumberOfActiveTeams() < 24)
				maxSystem = 2;
			else
				maxSystem = 3;
			if(mStartSeason.getBreakSystemDivison() == null)
				mStartSeason.setBreakSystemDivison(0);
			// System 1 uses divisions of six teams at the minimum. For example, 20 teams give
			// maxDivisions 3, and with 3 divisions maxTeams is ceil(6.67) = 7 and minTeams is 6.
			if (mStartSeason.getSystem() == LEAGUE_SYSTEM_TYPE_1) {
				maxDivisions = (int) Math.floor(mStartSeason
						.getNumberOfActiveTeams() / 6.0);
				if (mStartSeason.getNumberOfDivisions() > maxDivisions)
					mStartSeason.setNumberOfDivisions(maxDivisions);

				maxTeams = (int) Math.ceil(mStartSeason
						.getNumberOfActiveTeams() / ((float) mStartSeason.getNumberOfDivisions()));
				minTeams = (int) Math.floor(mStartSeason
						.getNumberOfActiveTeams() / ((float) mStartSeason.getNumberOfDivisions()));
			} else if (mStartSeason.getSystem() == LEAGUE_SYSTEM_TYPE_2
					|| mStartSeason.getSystem() == LEAGUE_SYSTEM_TYPE_3) {
				// Walks the tiers top-down, adding six teams for each division in the tier until
				// the next tier would exceed the active teams. m counts the tiers that fit, and
				// divs counts the divisions in the first getNumberOfDivisions() tiers.
				int i = 0, tot = 0, divs = 0, m = 0;
				
				// For example, 30 teams with system 2 and 3 divisions: tier 0 gives 1 division
				// (total 6), tier 1 gives 2 (total 18), and tier 2 would reach 42, so the loop
				// stops with m = 2 and divs = 3. A total exactly equal to the team count still
				// counts its tier.
				while (tot < mStartSeason.getNumberOfActiveTeams()) {

					int p = (int) Math.pow(mStartSeason.getSystem(), (double) i);

					tot += p * 6;
					if (tot > mStartSeason.getNumberOfActiveTeams())
						break;
					if (m < mStartSeason.getNumberOfDivisions())
						divs += p;
					m++;
					// Once m passes a non-zero break division, i stops growing, so every further
					// tier repeats the last size. For example, with system 2 and break 2 the tier
					// sizes run 1, 2, 4, 4, 4 and so on.
					if(m > mStartSeason.getBreakSystemDivison() && !mStartSeason.getBreakSystemDivison().equals(0))
						continue;
					i++;

				}

				maxDivisions = m;
				
	
				if (mStartSeason.getNumberOfDivisions() > maxDivisions)
					mStartSeason.setNumberOfDivisions(maxDivisions);
				// divs is 0 only when not even one tier of six fits; in that case all active teams
				// are counted as one division.
				if (divs != 0) {
					maxTeams = (int) Math.ceil(mStartSeason
							.getNumberOfActiveTeams() / (float) divs);
					minTeams = (int) Math.floor(mStartSeason
							.getNumberOfActiveTeams() / ((float) divs));
				} else {
					maxTeams = mStartSeason.getNumberOfActiveTeams();
					minTeams = mStartSeason.getNumberOfActiveTeams();
				}


				System.out.println("MAX DIVISIONS: " + maxDivisions);
			}
			
			// A single division offers relegation count 1 only. Otherwise the range starts at
			// system-1, so with system 2 and minTeams 10 the spinner offers 2 to 5, and the count
			// is raised to at least the lowest offered value.
			if(mStartSeason.getNumberOfDivisions().equals(1)){
				minRegulation = 0;
				maxRegulation = 1;
			}
			else{
				minRegulation = mStartSeason.getSystem()-1;
				maxRegulation = minTeams/2;
				
				if(minRegulation+1 > mStartSeason.getRegulationCount())
					mStartSeason.setRegulationCount(minRegulation+1);
			}
			
			

			
			// The first call takes the time from the season start after converting it to local
			// time; if there is no start, it falls back to the first possible match time.
			if(mTime == null && mStartSeason.getSeasonStart() != null){
				System.out.println("SS Time : " + getTimeZoneLocalized(mStartSeason.getSeasonStart()));
				System.out.println("SS Time : " + getTimeZoneLocalized(mStartSeason.getSeasonStart()).substring(11,16));
				mTime = getTimeZoneLocalized(mStartSeason.getSeasonStart()).substring(11,16);
			}
			
			if(mTime == null)
				mTime = getTimeZoneLocalized(mStartSeason.getPossibleMatchTimes().get(0)).substring(11,16);
			
			if (mStartSeason.getGamesPerWeek() == 0)
				mStartSeason.setGamesPerWeek(1);
			
			
			// The system is clamped after the limits above were derived from it, so a clamped
			// value only shapes the limits on the next call. A system of 0 matches neither branch
			// above, leaving minTeams and maxTeams at 0 on this pass.
			if(mStartSeason.getSystem() == 0)
				mStartSeason.setSystem(1);
			else if(mStartSeason.getSystem() > maxSystem)
				mStartSeason.setSystem(maxSystem);

			if(mStartSeason.getRegulationCount() == 0)
				mStartSeason.setRegulationCount(1);
			
			// The upper clamp runs last, so it wins over the minimum raise made above.
			if(mStartSeason.getRegulationCount() > maxRegulation)
				mStartSeason.setRegulationCount(maxRegulation);
			
			
			TextView textView = (TextView) mView.findViewById(R.id.leagueName);
			textView.setText(mStartSeason.getName().toUpperCase() + " ");
			
			textView = (TextView) mView.findViewById(R.id.season);
			textView.setText(String.format(getString(R.string.Season_d), mStartSeason.getSeason()));
			
			textView = (TextView) mView.findViewById(R.id.teams_in_league);
			textView.setText(mStartSeason.getNumberOfActiveTeams() + " ");
			

			
			textView = (TextView) mView.findViewById(R.id.season_start_date);
			
			textView.setText(DateStringBuilder.getDateString(mStartSeason.getSeasonStart(), 500, getActivity()));

			
			
			textView = (TextView) mView.findViewById(R.id.games_week);
			
			textView.setText(mStartSeason.getGamesPerWeek() + " ");
			
			// The texts show the unpadded counts; the padding for an odd count below only affects
			// the end-date arithmetic.
			textView = (TextView) mView.findViewById(R.id.max_teams_series);
			textView.setText((maxTeams) + " ");
			
			textView = (TextView) mView.findViewById(R.id.min_teams_series);
			textView.setText((minTeams) + " ");

			if (maxTeams%2 != 0){// Odd number of teams
				maxTeams++; // Add one for dummy team
			}

			// Each team plays every other team twice. For example, 7 teams are padded to 8, giving
			// 14 rounds; at 3 games per week that is 14/3 = 4 weeks by integer division, so the
			// end date is 28 days after the start.
			int roundsRR = (maxTeams-1) *2;
			int weeks = roundsRR / mStartSeason.getGamesPerWeek();
			
			Date end; 
			try {
				// If the start cannot be parsed, the method returns here, leaving the season end
				// as it was and skipping the button and spinner updates below.
				end = simpleDateFormat.parse(mStartSeason.getSeasonStart());
			} catch (ParseException e) {
				e.printStackTrace();
				return false;
			}
			calendar = Calendar.getInstance();
			calendar.setTime(end);
			calendar.add(Calendar.DAY_OF_MONTH, weeks*7);
			end = calendar.getTime();
			mStartSeason.setSeasonEnd(simpleDateFormat.format(end));
			
			
			textView = (TextView) mView.findViewById(R.id.season_end_date);
			textView.setText(DateStringBuilder.getDateString(mStartSeason.getSeasonEnd(), 500, getActivity()));
			
			
			// Only user-initiated calls get here with built frames. Fewer than 12 teams cannot
			// fill two six-team divisions, so the division and system spinners are greyed out.
			if(isUserInitiated && mStartSeason.getNumberOfActiveTeams() < 12){ // Less than two divisions
				divisionFrame.findViewById(R.id.spinner).setEnabled(false);
				Utils.setAlphaOnView(divisionFrame,0.5f);
				seriesSystemFrame.findViewById(R.id.spinner).setEnabled(false);
				Utils.setAlphaOnView(seriesSystemFrame,0.5f);
			}
			
			// The padded size is checked, so for example 40 teams in 1 division gives 40 and
			// triggers a retry with 2 divisions, which gives 20. The recursive call passes false,
			// so the popup appears at most once and the recursion finishes the rest of the work.
			if(maxTeams>32){
				if(isUserInitiated == true)
					showPopupError("Max 32 teams per division, please select more divisions");
				mStartSeason.setNumberOfDivisions(mStartSeason.getNumberOfDivisions()+1);
				return setupValues(false);
			}


		// The button listeners are attached again on every successful pass; they simply replace
		// the previous ones.
		mView.findViewById(R.id.start_btn).setOnTouchListener(OnTouchUtils.btn);
		mView.findViewById(R.id.start_btn).setOnClickListener(startSeason);
		
		// If clamping changed the division count, the spinner is moved to match, and its flag is
		// cleared so the callback this selection triggers is ignored instead of rerunning
		// setupValues.
		if(divisionFrame != null){
			if((mStartSeason.getNumberOfDivisions()-1) != ((Spinner)divisionFrame.findViewById(R.id.spinner)).getSelectedItemPosition()){
				division_checked = false;
				((Spinner)divisionFrame.findViewById(R.id.spinner)).setSelection(mStartSeason.getNumberOfDivisions()-1);

			}
		}
		
		// Saved for updateRegulation, which needs the minTeams of the current division count
		// without recomputing it.
		mMinTeams = minTeams;
		return true;
	}

	/**
	 * Per-spinner switch: while false, the next onItemSelected is ignored and sets it to true;
	 * while true, the selection is written into mStartSeason. Code that changes a selection clears
	 * the flag first when the resulting callback should be ignored.
	 */
	private boolean start_season_checked = false;
	private boolean game_time_checked = false;
	private boolean games_per_week_checked = false;
	private boolean division_checked = false;
	private boolean series_system_checked = false;
	private boolean regulation_count_checked = false;
	private boolean from_division_checked = false;

	/**
	 * Rebuilds every setting row from the limits and model values that setupValues left behind,
	 * and sets each spinner's initial selection and flag.
	 */
	@SuppressWarnings("unchecked")
	private void setupSpinners(){
		// All flags start cleared; several are set to true below when the first callback should
		// store the value it shows.
		start_season_checked = false;
		game_time_checked = false;
		games_per_week_checked = false;
		division_checked = false;
		series_system_checked = false;
		regulation_count_checked = false;
		from_division_checked = false;
		
		LayoutInflater inflater = getActivity().getLayoutInflater();
		
		mSettingsList.removeAllViews();
	
		{
			
			gamePerWeekFrame = (ViewGroup) inflater.inflate(R.layout.setting_frame, mSettingsList, false);
			((TextView) gamePerWeekFrame.findViewById(R.id.header)).setText(getString(R.string.Games_per_week).toUpperCase() + " ");
			((TextView) gamePerWeekFrame.findViewById(R.id.body)).setText(getString(R.string.How_often_you_want_games_played_in_the_league).toUpperCase() + " ");
			// The games-per-week options come straight from the model, and the row is greyed out
			// when there is no choice to make.
			ArrayList<String> gpw = new ArrayList<String>();
			for (Integer i : mStartSeason.getGamesPerWeekEntries())
				gpw.add(String.valueOf(i));
			ArrayAdapter<String> arrayAdapterGamesPerWeek = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_settings, gpw);
			((Spinner) gamePerWeekFrame.findViewById(R.id.spinner)).setAdapter(arrayAdapterGamesPerWeek);
			gamePerWeekFrame.findViewById(R.id.spinner).setTag(GAMES_PER_WEEK);
			
			
			if(gpw.size() <= 1){
				gamePerWeekFrame.findViewById(R.id.spinner).setEnabled(false);
				Utils.setAlphaOnView(gamePerWeekFrame, 0.5f);
			}
			else{
				gamePerWeekFrame.findViewById(R.id.spinner).setEnabled(true);
				Utils.setAlphaOnView(gamePerWeekFrame, 1.0f);
			}
			

			gameTimeFrame = ((ViewGroup) inflater.inflate(R.layout.setting_frame, mSettingsList, false));
			((TextView) gameTimeFrame.findViewById(R.id.header)).setText(getString(R.string.Game_time).toUpperCase() + " ");
			((TextView) gameTimeFrame.findViewById(R.id.body)).setText(getString(R.string.All_matches_in_the_league_will_be_played_this_time).toUpperCase() + " ");
			// Match times are shown in local time as HH:mm, in the same order as
			// getPossibleMatchTimes(), which islGameTime relies on to map a position back to an
			// entry.
			ArrayList<String> times = new ArrayList<String>();
			
			for (String time : mStartSeason.getPossibleMatchTimes()){
				times.add(getTimeZoneLocalized(time).substring(11, 16));
			}
			
			ArrayAdapter<String> arrayAdapterGameTime = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_settings, times);
			((Spinner) gameTimeFrame.findViewById(R.id.spinner)).setAdapter(arrayAdapterGameTime);
			gameTimeFrame.findViewById(R.id.spinner).setTag(GAME_TIME);
			
			
			// The loop has no break, so the last matching entry is selected. If nothing matches,
			// the spinner stays at position 0 and the flag stays false, so that first callback is
			// ignored.
			for (int i = 0; i < times.size(); i++) {
				if(arrayAdapterGameTime.getItem(i).equals(mTime)){
					game_time_checked = false;
					((Spinner) gameTimeFrame.findViewById(R.id.spinner)).setSelection(i);
				}
			}
			
			startDateFrame = ((ViewGroup) inflater.inflate(R.layout.setting_frame, mSettingsList, false));
			((TextView) startDateFrame.findViewById(R.id.header)).setText(getString(R.string.Start_season).toUpperCase() + " ");
			((TextView) startDateFrame.findViewById(R.id.body)).setText(getString(R.string.The_new_season_will_begin_this_date).toUpperCase() + " ");
			// Eleven consecutive days starting tomorrow, formatted the same way as the comparison
			// below, so a position p stands for today plus p+1 days.
			ArrayList<String> dateList = new ArrayList<String>();
			
			Date now = new Date();
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(now);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			
			for(int i = 0;i<11;i++){
				now = calendar.getTime();
				dateList.add(DateStringBuilder.getDateString(simpleDateFormat.format(now), 500, getActivity()));
				calendar.add(Calendar.DAY_OF_MONTH, 1);
			}
			
			ArrayAdapter<String> arrayAdapterStartDate = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_settings, dateList);
			((Spinner) startDateFrame.findViewById(R.id.spinner)).setAdapter(arrayAdapterStartDate);
			boolean set = false;
			
			for(int i = 0;i < dateList.size(); i++){
				if(dateList.get(i).equals(DateStringBuilder.getDateString(mStartSeason.getSeasonStart(), 500, getActivity()))){
					System.out.println("DATE MATCHED PICK IT! ----->" + mStartSeason.getSeasonStart());
					((Spinner) startDateFrame.findViewById(R.id.spinner)).setSelection(i);
					set = true;
					break;
				}
			}
			if(!set){
				System.out.println("WHAT !? DID NOT EXIST! ----->" + mStartSeason.getSeasonStart());
				((Spinner) startDateFrame.findViewById(R.id.spinner)).setSelection(0);
			}
			// A matched date skips the first selection callback; an unmatched one lets it store the shown date.
			start_season_checked = !set;
				
			
			
			startDateFrame.findViewById(R.id.spinner).setTag(START_SEASON);
			

			
			seriesSystemFrame = (ViewGroup) inflater.inflate(R.layout.setting_frame, mSettingsList, false);
			((TextView) seriesSystemFrame.findViewById(R.id.header)).setText(getString(R.string.Series_system).toUpperCase() + " ");
			((TextView) seriesSystemFrame.findViewById(R.id.body)).setText(getString(R.string._11_means_one_division_per_serie__12_means_double_series_for_each_division_e_g__1x_Division_1_2x_Division_2_4x_Division_3_etc_).toUpperCase() + " ");
			// The options are labelled "1:1" up to "1:maxSystem", and the position plus one is the
			// system value.
			ArrayList<String> seriesSystem = new ArrayList<String>();
			for (int i = 0; i < maxSystem; i++)
				seriesSystem.add(("1:" + String.valueOf(i + 1)));
			ArrayAdapter<String> arrayAdapterSeriesSystem = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_settings, seriesSystem);
			((Spinner) seriesSystemFrame.findViewById(R.id.spinner)).setAdapter(arrayAdapterSeriesSystem);
			seriesSystemFrame.findViewById(R.id.spinner).setTag(SERIES_SYSTEM);
			
			
			if(maxSystem == 1){
				seriesSystemFrame.findViewById(R.id.spinner).setEnabled(false);
				Utils.setAlphaOnView(seriesSystemFrame, 0.5f);
			}

			divisionFrame = (ViewGroup) inflater.inflate(R.layout.setting_frame, mSettingsList, false);
			((TextView) divisionFrame.findViewById(R.id.header)).setText(getString(R.string.Divisions).toUpperCase() + " ");
			((TextView) divisionFrame.findViewById(R.id.body)).setText(getString(R.string.Each_division_can_hold_max__30_teams).toUpperCase() + " ");
			// Options 1 to maxDivisions, where position plus one is the division count;
			// setupValues and updateDivision rely on this mapping.
			ArrayList<String> division = new ArrayList<String>();
			for (int i = 0; i < maxDivisions; i++)
				division.add(String.valueOf(i + 1));
			ArrayAdapter<String> arrayAdapterDivision = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_settings, division);
			((Spinner) divisionFrame.findViewById(R.id.spinner)).setAdapter(arrayAdapterDivision);
			divisionFrame.findViewById(R.id.spinner).setTag(DIVISION);

			fromDivisionFrame = (ViewGroup) inflater.inflate(R.layout.setting_frame, mSettingsList, false);
			((TextView) fromDivisionFrame.findViewById(R.id.header)).setText(getString(R.string._11_From_division).toUpperCase() + " ");
			((TextView) fromDivisionFrame.findViewById(R.id.body)).setText(getString(R.string.When_using_series_system_12_you_can_choose_to_have_11_from_a_certain_division).toUpperCase() + " ");
			// Nine entries: index 0 is the localized "never" text and index i is the number i, so
			// a position equals the break division it stands for.
			ArrayList<String> fd = new ArrayList<String>();
			for (int i = 0; i <= 8; i++)
				if(i == 0)
					fd.add(getString(R.string.Never).toUpperCase());
				else
					fd.add(String.valueOf(i ));
			ArrayAdapter<String> arrayAdapterBreakSystem = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_settings, fd);
			((Spinner) fromDivisionFrame.findViewById(R.id.spinner)).setAdapter(arrayAdapterBreakSystem);
			fromDivisionFrame.findViewById(R.id.spinner).setTag(FORM_DIVISION);

			// The break division only matters for systems 2 and 3, so the row is greyed out
			// otherwise.
			if(mStartSeason.getSystem() == 2 || mStartSeason.getSystem() == 3){
				fromDivisionFrame.findViewById(R.id.spinner).setEnabled(true);
				Utils.setAlphaOnView(fromDivisionFrame, 1.0f);
			}
			else{
				fromDivisionFrame.findViewById(R.id.spinner).setEnabled(false);
				Utils.setAlphaOnView(fromDivisionFrame, 0.5f);
			}
			
			
			
			// A break division of 0 never matches the text at index 0, so the spinner stays at
			// position 0 with its flag false. A match sets the flag true, so the first callback
			// stores the same value and reruns setupValues and updateDivision.
			for (int i = 0; i <= 8; i++)
				if(arrayAdapterBreakSystem.getItem(i).equals(String.valueOf(mStartSeason.getBreakSystemDivison()))){
					from_division_checked  = true;
					((Spinner) fromDivisionFrame.findViewById(R.id.spinner)).setSelection(i);
					break;
				}
			
			
			
			regulationCountFrame = (ViewGroup) inflater.inflate(R.layout.setting_frame, mSettingsList, false);
			((TextView) regulationCountFrame.findViewById(R.id.header)).setText(getString(R.string.Regulation_count).toUpperCase() + " ");
			((TextView) regulationCountFrame.findViewById(R.id.body)).setText(getString(R.string.Number_of_teams_who_will_be_relegated_from_each_serie_after_the_seasone).toUpperCase() + " ");
			// Offers the values minRegulation+1 through maxRegulation, which is an empty list when
			// maxRegulation is not above minRegulation.
			ArrayList<String> rc = new ArrayList<String>();
			for (int i = minRegulation; i < maxRegulation; i++)
				rc.add(String.valueOf(i + 1));
			ArrayAdapter<String> arrayAdapterRegulationCount = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_settings, rc);
			((Spinner) regulationCountFrame.findViewById(R.id.spinner)).setAdapter(arrayAdapterRegulationCount);
			regulationCountFrame.findViewById(R.id.spinner).setTag(RELEGATION_COUNT);
			
			
			if(rc.size() <= 1){
				regulationCountFrame.findViewById(R.id.spinner).setEnabled(false);
				Utils.setAlphaOnView(regulationCountFrame, 0.5f);
			}
			else{
				regulationCountFrame.findViewById(R.id.spinner).setEnabled(true);
				Utils.setAlphaOnView(regulationCountFrame, 1.0f);
			}
			
			// The display order differs from the order in which the rows were built above.
			mSettingsList.addView(startDateFrame);
			mSettingsList.addView(gameTimeFrame);
			mSettingsList.addView(gamePerWeekFrame);
			mSettingsList.addView(divisionFrame);
			mSettingsList.addView(seriesSystemFrame);
			mSettingsList.addView(regulationCountFrame);
			mSettingsList.addView(fromDivisionFrame);

			// Both paths set the flag true, so the first callback stores the shown value, which is
			// the first entry when the model's value is not offered.
			set = false;
			for (int i = 0; i < gpw.size(); i++)
				if(arrayAdapterGamesPerWeek.getItem(i).equals(String.valueOf(mStartSeason.getGamesPerWeek()))){
					games_per_week_checked = true;
					((Spinner) gamePerWeekFrame.findViewById(R.id.spinner)).setSelection(i);
					set = true;
					break;
				}
			
			if(!set){
				games_per_week_checked = true;
				((Spinner) gamePerWeekFrame.findViewById(R.id.spinner)).setSelection(0);
			}
			
			
			// Division and system positions map directly to value minus one; their first callbacks
			// are ignored.
			division_checked  = false;
			((Spinner) divisionFrame.findViewById(R.id.spinner)).setSelection(mStartSeason.getNumberOfDivisions()-1);

			series_system_checked  = false;
			((Spinner) seriesSystemFrame.findViewById(R.id.spinner)).setSelection(mStartSeason.getSystem()-1);

			// As with games per week, the first callback stores whatever value ends up selected.
			set = false;
			for (int i = 0; i < arrayAdapterRegulationCount.getCount(); i++)
				if(arrayAdapterRegulationCount.getItem(i).equals(String.valueOf(mStartSeason.getRegulationCount()))){
					regulation_count_checked  = true;
					((Spinner) regulationCountFrame.findViewById(R.id.spinner)).setSelection(i);
					set = true;
					break;
				}
			
			if(!set){
				regulation_count_checked = true;
				((Spinner) regulationCountFrame.findViewById(R.id.spinner)).setSelection(0);
			}
			
		}
		
	}






	/**
	 * Returns the activity to its menu after a successful start; the cast needs the host activity
	 * to be a MainActivity.
	 */
	Handler hideHandler = new Handler(){
		public void handleMessage(Message msg) {
			
			Bundle bundle = new Bundle();

			bundle.putBoolean("args_send_update", false);
			bundle.putBoolean("args_switched_team", false);
			((MainActivity) getActivity()).loadMenu(bundle);
			
		};
	};
	@Override
	public void onLoaderReset(Loader<Object> loader) {
		
	}
	
	/**
	 * Shared by every parse and format call in this class; Z reads and writes numeric offsets such
	 * as +0200.
	 */
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
	@SuppressLint("SimpleDateFormat")
	private String getTimeZoneLocalized(String time){
		Date date = null;
		try {
			date = simpleDateFormat.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return simpleDateFormat.format(date);
	}
	/**
	 * Position p maps to today plus p+1 days, the same offsets the start-date list was built with.
	 * The stored time part is the current clock time until setStartTime replaces it with mTime.
	 */
	AdapterView.OnItemSelectedListener islStartSeason = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			
			if (start_season_checked == false){
				start_season_checked = true;
				
			}
			else{System.out.println("islStartSeason");

				
				Date now = new Date();
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(now);
				calendar.add(Calendar.DAY_OF_MONTH, position+1);
				now = calendar.getTime();
				System.out.println("simpleDateFormat.format(now): "+ simpleDateFormat.format(now));
				mStartSeason.setSeasonStart(simpleDateFormat.format(now));
				setupValues(true);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	

	

	/**
	 * Only mTime changes here; the season start picks up the new time when setStartTime runs on
	 * confirmation.
	 */
	AdapterView.OnItemSelectedListener islGameTime = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			
			if (game_time_checked == false)
				game_time_checked = true;
			else{
				System.out.println("islGameTime");

				// The position indexes getPossibleMatchTimes() directly, because the spinner list
				// was built in the same order.
				mTime = getTimeZoneLocalized(mStartSeason.getPossibleMatchTimes().get(position)).substring(11,16);
				setupValues(true);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	
	

	AdapterView.OnItemSelectedListener islGamePerWeek = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			
			if (games_per_week_checked == false)
				games_per_week_checked = true;
			else{
				System.out.println("islGamePerWeek");
				
				// The selected row's text is the numeric entry, so parsing it gives the
				// games-per-week value.
				TextView txtView = (TextView) view;
				mStartSeason.setGamesPerWeek(Integer.parseInt(txtView.getText().toString()));
				setupValues(true);
				}
			}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	
	

	AdapterView.OnItemSelectedListener islDivision = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			
			if (division_checked == false){
				System.out.println("islDivision not");
				division_checked = true;

			}
			else{
				System.out.println("islDivision");
				TextView txtView = (TextView) view;
				mStartSeason.setNumberOfDivisions(Integer.parseInt(txtView.getText().toString()));
				// updateRegulation runs after setupValues so it reads the mMinTeams computed for
				// the new division count.
				setupValues(true);
				updateRegulation();

			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

			System.out.println("islDivision onNothingSelected");
			// Arms the flag so the next real selection is applied.
			division_checked = true;

		}
	};
	

	

	AdapterView.OnItemSelectedListener islSeriesSystem = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			if (series_system_checked == false)
				series_system_checked = true;
			else{
				System.out.println("islSeriesSystem");
				// A new system changes maxDivisions, so the division list is rebuilt from the
				// fresh limits before the regulation list is.
				mStartSeason.setSystem((position + 1));
				setupValues(true);	
				updateDivision();
				updateRegulation();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	

	

	AdapterView.OnItemSelectedListener islRegulationCount = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			if (regulation_count_checked == false)
				regulation_count_checked = true;
			else{
				System.out.println("islRegulationCount");
				TextView txtView = (TextView) view;
				// No other setting depends on the relegation count, so nothing is recomputed.
				mStartSeason.setRegulationCount(Integer.parseInt(txtView.getText().toString()));
			}
		}
		

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	AdapterView.OnItemSelectedListener islFromDivision = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			

			System.out.println("islFromDivision : "+from_division_checked);
			if (from_division_checked == false)
				from_division_checked = true;
			else{
				System.out.println("islFromDivision");
				// The position is the break division itself (0 for never), because of how the list
				// was built.
				mStartSeason.setBreakSystemDivison(position);
				setupValues(true);	
				updateDivision();
			}
		}
		

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	

	/**
	 * Called once the frames exist. The spinners then report their current selections through
	 * these listeners once they are laid out; those are the first callbacks the flags are set up
	 * for.
	 */
	private void setOnItemSelectedListeners(){
		
		((Spinner)regulationCountFrame.findViewById(R.id.spinner)).setOnItemSelectedListener(islRegulationCount);
		((Spinner)fromDivisionFrame.findViewById(R.id.spinner)).setOnItemSelectedListener(islFromDivision);
		((Spinner)divisionFrame.findViewById(R.id.spinner)).setOnItemSelectedListener(islDivision);
		
		((Spinner)seriesSystemFrame.findViewById(R.id.spinner)).setOnItemSelectedListener(islSeriesSystem);
		
		((Spinner)startDateFrame.findViewById(R.id.spinner)).setOnItemSelectedListener(islStartSeason);

		((Spinner)gameTimeFrame.findViewById(R.id.spinner)).setOnItemSelectedListener(islGameTime);

		((Spinner)gamePerWeekFrame.findViewById(R.id.spinner)).setOnItemSelectedListener(islGamePerWeek);
	}
	
	/**
	 * Replaces the division list with 1 to maxDivisions, reapplies the enabled state of the
	 * break-division row for the current system, and reselects the current count without
	 * triggering islDivision.
	 */
	private void updateDivision(){
		
		ArrayList<String> division = new ArrayList<String>();
		for (int i = 0; i < maxDivisions; i++)
			division.add(String.valueOf(i + 1));
		ArrayAdapter<String> arrayAdapterDivision = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_settings, division);
		((Spinner) divisionFrame.findViewById(R.id.spinner)).setAdapter(arrayAdapterDivision);
		divisionFrame.findViewById(R.id.spinner).setTag(DIVISION);
		
		if(mStartSeason.getSystem() == 2 || mStartSeason.getSystem() == 3){
			fromDivisionFrame.findViewById(R.id.spinner).setEnabled(true);
			Utils.setAlphaOnView(fromDivisionFrame,1.0f);
		}
		else{
			fromDivisionFrame.findViewById(R.id.spinner).setEnabled(false);
			Utils.setAlphaOnView(fromDivisionFrame,0.5f);
		}
		
		
		{
			division_checked  = false;
			((Spinner) divisionFrame.findViewById(R.id.spinner)).setSelection(mStartSeason.getNumberOfDivisions()-1);
		}
	}

	/**
	 * Repeats the regulation range logic of setupValues using mMinTeams, without raising the count
	 * to the minimum. It then rebuilds the spinner, whose first callback stores the shown value:
	 * for example, with range 2 to 5 and a count of 1 nothing matches, position 0 is selected and
	 * the count becomes 2.
	 */
	private void updateRegulation(){
		
		if(mStartSeason.getNumberOfDivisions().equals(1)){
			minRegulation = 0;
			maxRegulation = 1;
		}
		else{
			minRegulation = mStartSeason.getSystem()-1;
			maxRegulation = mMinTeams/2;
		}
		
		if(mStartSeason.getRegulationCount() > maxRegulation)
			mStartSeason.setRegulationCount(maxRegulation);
		
		ArrayList<String> rc = new ArrayList<String>();
		for (int i = minRegulation; i < maxRegulation; i++)
			rc.add(String.valueOf(i + 1));
		ArrayAdapter<String> arrayAdapterRegulationCount = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_settings, rc);
		((Spinner) regulationCountFrame.findViewById(R.id.spinner)).setAdapter(arrayAdapterRegulationCount);
		regulationCountFrame.findViewById(R.id.spinner).setTag(RELEGATION_COUNT);
		
		if(rc.size() <= 1){
			regulationCountFrame.findViewById(R.id.spinner).setEnabled(false);
			Utils.setAlphaOnView(regulationCountFrame, 0.5f);
		}
		else{
			regulationCountFrame.findViewById(R.id.spinner).setEnabled(true);
			Utils.setAlphaOnView(regulationCountFrame, 1.0f);
		}
		
		boolean set = false;
		for (int i = 0; i < arrayAdapterRegulationCount.getCount(); i++)
			if(arrayAdapterRegulationCount.getItem(i).equals(String.valueOf(mStartSeason.getRegulationCount()))){
				regulation_count_checked  = true;
				((Spinner) regulationCountFrame.findViewById(R.id.spinner)).setSelection(i);
				set = true;
				break;
			}
		
		if(!set){
			regulation_count_checked = true;
			((Spinner) regulationCountFrame.findViewById(R.id.spinner)).setSelection(0);
		}
	}

	

	
	/**
	 * Confirmation flow: apply the time to the start, show the summary popup, and only post once
	 * the user confirms with Yes.
	 */
	private OnClickListener startSeason = new OnClickListener(){

		@Override
		public void onClick(View v) {
		
			
			LayoutInflater inflater = getActivity().getLayoutInflater();
			Utils.setAlphaOnView(mView, 0.5f);
			// The time is applied before the summary so the start shown in the popup already
			// carries the chosen match time.
			setStartTime();
			
			DisplayMetrics metrics = new DisplayMetrics();
			
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
			// The popup is half the screen width and as tall as its content.
			final DialogPopup dialogPopup = new DialogPopup(
					inflater.inflate(R.layout.popup_text, null,false),
					metrics.widthPixels / 2,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					true);
			
			
			TextView message = (TextView) dialogPopup.getContentView().findViewById(R.id.message);
			
			
			try {
				message.setText(String.format(getString(R.string.CONFIRMnnStartsnEndsnDivisionsdnRegulationdnGamesWeekdn),
					DateStringBuilder.getDateString(mStartSeason.getSeasonStart(),501, getActivity()),
					DateStringBuilder.getDateString(mStartSeason.getSeasonEnd(),500, getActivity()),
					mStartSeason.getNumberOfDivisions(),
					mStartSeason.getRegulationCount(),
					mStartSeason.getGamesPerWeek()));
			} catch (UnknownFormatConversionException e) {
				// If the localized format string has a conversion Java does not recognise, a plain
				// confirmation text is shown instead of the summary.
				message.setText(getString(R.string.Confirmed));
			}
			
			
			
			TextView yesBtn = (TextView) dialogPopup.getContentView().findViewById(R.id.yesBtn);
			yesBtn.setText(getString(R.string.Yes) + " ");
			yesBtn.setOnClickListener(new OnClickListener(){
				public void onClick(View v){
					// The Yes button clears its own listener so repeated taps cannot post twice.
					v.setOnClickListener(null);
					setStartTime();
					// The edited model is saved before posting; the reply is expected as a
					// StatusInfo, which onLoadFinished handles in its StatusInfo branch.
					saveEditModel(mStartSeason);
					
					postAndReturn("https://api.league.example/api/startSeason", StatusInfo.class.getName());
					mLoading.setVisibility(View.VISIBLE);
					Utils.setAlphaOnView(mView, 1.0f);
					dialogPopup.dismiss();
				}
			});
			
			
			TextView noBtn = (TextView) dialogPopup.getContentView().findViewById(R.id.noBtn);
			noBtn.setText(getString(R.string.Cancel) + " ");
			noBtn.setOnClickListener(new OnClickListener(){
				public void onClick(View v){
					// Cancel only closes the popup and restores the dimmed view; mStartSeason
					// keeps the time that setStartTime applied.
					dialogPopup.dismiss();
					Utils.setAlphaOnView(mView, 1.0f);
				}
			});
			dialogPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
			
			
		}};
}
