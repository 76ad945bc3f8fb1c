/*
 * Searches leagues by id or name and lists the matches with join buttons. When the keyboard's
 * search action fires, performSearch builds a JSON body, stores URL, method and result class in
 * the arguments and starts the inherited post loader. onLoadFinished then hands the result to
 * setUpList, which builds one row per league. A join tap opens either the take-over-team flow or
 * the apply flow, depending on whether the league still has inactive teams. The TextWatcher
 * methods are empty, so typing alone sends no request.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.gson.Gson;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.leaguesearch.League;
import com.mivitia.models.leaguesearch.LeagueSearchInfo;
import com.mivitia.models.leaguesearch.LeagueSearchResultInfo;
import com.mivitia.utils.OnTouchUtils;

import java.util.UnknownFormatConversionException;

public class SearchLeagueFragment extends PostLoaderFragment implements
		TextWatcher {

	private LinearLayout mSearchResultList;
	private EditText mFindLeague;
	private LoadingIndicatorBig mLoading;
	private InputMethodManager mInputMethodManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Calls super.onCreate, not super.onCreateView, before inflating the layout.
		super.onCreate(savedInstanceState);
		
		mView = inflater.inflate(R.layout.fragment_search_league, container,
				false);
		mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		
		hideTab();

        mLoading = (LoadingIndicatorBig)mView.findViewById(R.id.loading);
        // Hidden until a search starts; performSearch shows it and onLoadFinished hides it for
        // every result.
        mLoading.setVisibility(View.GONE);
		
		mSearchResultList = (LinearLayout) mView.findViewById(R.id.search_result_list);
		
		mFindLeague = (EditText) mView.findViewById(R.id.find_leagues);
		mFindLeague.addTextChangedListener(this);
		mFindLeague.setOnEditorActionListener(onEditorActionListener);
		
		mInputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		return mView;
	}

	/**
	 * Rebuilds the list from scratch on each result; getLeagues() must not return null, since
	 * isEmpty is called on it directly.
	 */
	public void setUpList(LeagueSearchResultInfo leagueSearchResultInfo) {

		mSearchResultList.removeAllViews();

		if (leagueSearchResultInfo.getLeagues().isEmpty()) {
			TextView tv = new TextView(getActivity());
			tv.setText("NO LEAGUE FOUND");
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_header_normal));
			tv.setTextColor(getResources().getColor(R.color.text_white));
			// The typeface is loaded from assets again each time an empty result is shown.
			Typeface typeface = Typeface.createFromAsset(getResources()
					.getAssets(), "fonts/TradeGothicLTStd-BdCn20.otf");
			tv.setTypeface(typeface);
			tv.setPadding(0, getResources().getDimensionPixelSize(R.dimen.i10dp), 0,
					getResources().getDimensionPixelSize(R.dimen.i10dp));
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			tv.setLayoutParams(lp);
			mSearchResultList.addView(tv);
		} else {
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			for (League league : leagueSearchResultInfo.getLeagues()) {
				
				View row = buildLeagueRow(league, mSearchResultList, inflater);
				
				mSearchResultList.addView(row);
			}
		}

	}
	
	/**
	 * Returns the row without adding it; setUpList adds it to the list.
	 */
	private View buildLeagueRow(League league, ViewGroup container, LayoutInflater inflater)
	{
		View row = inflater.inflate(R.layout.search_result_row, container, false);
		((TextView)row.findViewById(R.id.leagueName)).setText(" " + league.getName() + " ");
		
		String s_t;
		try {
		s_t = String.format(getString(R.string.Season_d__d_Teams),
				league.getSeason(), league.getTotalNumberOfTeams());
		} catch (UnknownFormatConversionException e) {
			// Fallback when the format string cannot be parsed: season and team count joined by
			// one space, e.g. "3 12".
			s_t = String.valueOf(league.getSeason() + " " + league.getTotalNumberOfTeams());
		}
		((TextView)row.findViewById(R.id.season_team)).setText(s_t);
		
		// The League is stored as the join button's tag, so mJoinClick reads it back from the
		// clicked view and needs no list index.
		row.findViewById(R.id.join_btn).setTag(league);
		row.findViewById(R.id.join_btn).setOnClickListener(mJoinClick);
		row.findViewById(R.id.join_btn).setOnTouchListener(OnTouchUtils.btn);
		if(league.getIsPasswordProtected())
		row.findViewById(R.id.lock).setVisibility(View.VISIBLE);
		
		return row;
	}
	
	
	View.OnClickListener mJoinClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			final League l = (League)v.getTag();
			int inActiveTeams;
			// Inactive teams are total minus active, e.g. 12 total and 9 active gives 3, which
			// opens TakeOverTeamFragment; 12 and 12 gives 0, which opens the apply flow.
			if ((inActiveTeams = (l.getTotalNumberOfTeams()-l.getNumberOfActiveTeams())) > 0) {
				Bundle args = new Bundle();
				args.putInt("args_league_id", l.getLeagueId());
				showSlideInFragment(new String[]{TakeOverTeamFragment.class.getName()}, 
						new String[]{"take over team"}, args);
			} else {
				
				// Flags choose the join-league mode of ApplyTeamFragment, with the league's id,
				// name, season, team count and password flag passed along.
				Bundle args = new Bundle();
				args.putBoolean("args_apply_xpert_team", false);
				args.putBoolean("args_join_league", true);
				args.putBoolean("args_apply_league", false);
				args.putInt("args_join_league_id", l.getLeagueId());
				args.putString("args_join_league_name", l.getName());
				args.putInt("args_join_league_seasons", l.getSeason());
				args.putInt("args_join_league_teams", l.getTotalNumberOfTeams());
				args.putInt("args_join_league_type", 0);
				args.putBoolean("args_password_protected", l.getIsPasswordProtected());
				
				showSlideInFragment(new String[]{ApplyTeamFragment.class.getName()}, 
						new String[]{"Team and arena"}, args);
			}
		}
	};

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {

        if(isAdded())
        {
            // The spinner is hidden before the type check, so it also goes away for a result that
            // is neither null nor a LeagueSearchResultInfo.
            mLoading.setVisibility(View.GONE);
            System.out.println("LOAD FINISHED");
            if(data == null) {
                getLoaderManager().destroyLoader(loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again));
            } else if(data instanceof LeagueSearchResultInfo) {
                LeagueSearchResultInfo leagueSearchResultInfo = (LeagueSearchResultInfo)data;

                setUpList(leagueSearchResultInfo);
                AnimationBuilder.fadeIn(mView, 500);
            }
            super.onLoadFinished(loader, data, true);
        }
	}

	private void performSearch(TextView v) {

		mLoading.setVisibility(View.VISIBLE);
		mInputMethodManager.hideSoftInputFromWindow(mFindLeague.getApplicationWindowToken(), 2);

		String searchText = v.getText().toString();
		System.out.println("SEARCH TEXT: " + searchText);
		LeagueSearchInfo leagueSearchInfo = new LeagueSearchInfo();
		
		// Boxed Integer so that null can mean the text was not a number.
		Integer id = null;
		
		// A numeric search text is treated as a league id
		try 
		{ 			id = Integer.parseInt(searchText); 
		} catch (NumberFormatException e) {
			System.out.println("NOT ID!"); 
		}
		
		if(id == null)
		{
			leagueSearchInfo.setName(searchText);
		} else {
			leagueSearchInfo.setId(id);
		}

		Gson gson = new Gson();
		String json = gson.toJson(leagueSearchInfo);
		System.out.println("Send this: " + json);
		// URL, method and result class are written on each search instead of in setupFragment, so
		// they are present whenever initPost reads the arguments.
		getArguments().putString("args_body", json);
		getArguments().putString("args_url", "https://api.mivitia.com/api/searchLeague");
		getArguments().putString("args_method", "POST");
		getArguments().putString("args_model_class_name", LeagueSearchResultInfo.class.getName());

		initPost(true);

	}

	OnEditorActionListener onEditorActionListener = new OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

			boolean ret = false;
			// Returns true only for the search action; any other action returns false and keeps
			// its default handling.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				performSearch(v);
				ret = true;
			}
			return ret;
		}
	};

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
