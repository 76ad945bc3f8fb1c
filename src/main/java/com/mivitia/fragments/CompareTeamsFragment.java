package com.mivitia.fragments;

import android.app.Service;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.compare.comparTeams.CompareTeam;
import com.mivitia.models.compare.comparTeams.PastMeeting;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.tutorial.TutorialController;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.text.DecimalFormat;
import java.util.UnknownFormatConversionException;

/**
 *Displays information about two teams/managers, different settings, values, game history etc.
 *The onLoadFinished(Loader loader, Object data) method also
 *displays a message indicating lack of internet connection.
 */
public class CompareTeamsFragment extends LoaderFragment {

    /**
     * Keys for the two team ids. setupFragment builds a two-team request only when both keys are
     * present.
     */
    public static final String ARGS_TEAM1_ID = "args_team1_id";
    public static final String ARGS_TEAM2_ID = "args_team2_id";

    private HackedSwipeRefreshLayout mHackedSwipeLayout;
    private LoadingIndicatorBig mLoading;

    private CompareTeam mCompareTeam;

    private LinearLayout mPastMeetingsList;
    /**
     * One listener is shared by every past-meeting row. The game id is read back from the button
     * tag that buildLastRoundRow sets, so the tag must stay an Integer or the cast fails.
     */
    private View.OnClickListener mPlayClickListener = new View.OnClickListener() {
        
    	/**
    	 * Sets onClick listener for the "See game" button. When button is clicked extra with corresponding
    	 * game id are passed
    	 * @param v
    	 * 			View
    	 */
        @Override
        public void onClick(View v) {

            Bundle playerArgs = new Bundle();
            playerArgs.putInt("args_game_id", (Integer) v.getTag());

            // Fragment class names and tab titles are matched by position, so both arrays must
            // keep the same length and order.
            showSlideUpFragment(new String[]{
                    GameFragment.class.getName(),
                    GameLineupFragment.class.getName(),
                    GameReportFragment.class.getName()
            }, new String[]{
                    getString(R.string.Watch_game),
                    getString(R.string.Line_up),
                    getString(R.string.Game_report)
            }, playerArgs);
        }
    };

    /**
     * Writes the URL, the HTTP method and the model class for the response into the arguments
     * bundle the loader reads. It must run before the loader starts.
     */
    @Override
    public void setupFragment(String title) {
        super.setupFragment(title);

        /*
         * Run different requests based on if we only have team_id or both team1_id and team2_id.
         */
        if (getArguments().containsKey(ARGS_TEAM1_ID) &&
                getArguments().containsKey(ARGS_TEAM2_ID)) {
            // Both ids go into the query: team1_id 12 and team2_id 34 give
            // "...compareTeams?team1_id=12&team2_id=34".
            getArguments().putString("args_url", "https://api.football.example/api/" + "compareTeams" +
                    "?team1_id=" + getArguments().getInt(ARGS_TEAM1_ID) +
                    "&team2_id=" + getArguments().getInt(ARGS_TEAM2_ID));
        } else {
            // Bundle.getInt returns 0 for a missing key, so with no team id at all this requests
            // team_id=0.
            getArguments().putString("args_url", "https://api.football.example/api/" + "compareTeams" +
                    "?team_id=" + getArguments().getInt("args_team_id"));
        }

        getArguments().putString("args_method", "GET");
        // onLoadFinished fills the screen only when the parsed result is an instance of this
        // class.
        getArguments().putString("args_model_class_name", CompareTeam.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*
         * Initialize variables and get the layout for this screen.
         */
        mView = inflater.inflate(R.layout.fragment_compare_teams, container, false);
        setBackground(R.drawable.gradient_background);

        mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);

        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);

        mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        // The swipe container is optional in the layout. Without it there is no pull-to-refresh,
        // and only onLoadFinished hides the loading indicator.
        if (mHackedSwipeLayout != null) {
            mHackedSwipeLayout.setProgressBar(mLoading);
            mHackedSwipeLayout.setOnRefreshListener(this);
        }

        mPastMeetingsList = (LinearLayout) mView.findViewById(R.id.pastMeettingList);
        //Hide the exit button while the tutorial is shown
        if (PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {
            hideExitButton();
        }

        return mView;
    }

    /**
     * Here the data of the two managers and their team is displayed in the in the 
     * Compare Managers Screen.
     */
    private void setupValues() {
    	// Sets format for decimal numbers
    	DecimalFormat df = new DecimalFormat("0.##");
        /*
         * Team 1 -> First team that use chosen
         * This line sets up team1 logo
         */
        NetworkImageView team1Logo = (NetworkImageView) mView.findViewById(R.id.shield_team1);
        team1Logo.setImageUrl(ImageUtil.getImageURL(1000, mCompareTeam.getTeam1().getLogoBaseUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));

        //This line sets up team1 name
        TextView team1Name = (TextView) mView.findViewById(R.id.team1_name);
        //This line makes all letter capital
        team1Name.setText(mCompareTeam.getTeam1().getName().toUpperCase() + " ");

        //This line sets up team1's country logo
        NetworkImageView flagTeam1 = (NetworkImageView) mView.findViewById(R.id.flag_team1);
        flagTeam1.setRound(true);
        flagTeam1.setImageUrl(mCompareTeam.getTeam1().getManager().getCountry().getFlagUrl(), MainActivity.getMainImageLoader(getActivity()));
        
       
      
        //This line sets up contry name

        TextView team1Contry = (TextView) mView.findViewById(R.id.contry_team1);
       team1Contry.setText(mCompareTeam.getTeam1().getManager().getCountry().getName().toUpperCase() + " ");
       
       
       
//This line sets up team average skill

        ClipImageView team1Skill = (ClipImageView) mView.findViewById(R.id.skill_team1);
        // Skill and manager rating bars use the same scale of 24 for both teams, so the two sides
        // compare directly.
        team1Skill.setClip(mCompareTeam.getTeam1().getAverageSkill(), 24);
        
       
      //This line sets up manager name 

        TextView team1ManagerName = (TextView) mView.findViewById(R.id.manager_name_team1);
        team1ManagerName.setText(mCompareTeam.getTeam1().getManager().getName().getFullName() + " ");
       
       
//This line  sets up manager pictures/image

        NetworkImageView team1ManagerImg = (NetworkImageView) mView.findViewById(R.id.manager_img_team1);
        team1ManagerImg.setRound(true);
        team1ManagerImg.setImageUrl(mCompareTeam.getTeam1().getManager().getAvatar(), MainActivity.getMainImageLoader(getActivity()));

//This line sets up managerSkill

        ClipImageView team1ManagerSkill = (ClipImageView) mView.findViewById(R.id.manager_skill_team1);
        team1ManagerSkill.setClip(mCompareTeam.getTeam1().getManagerRating(), 24);

//This line sets Home kit

        NetworkImageView team1HomeKit = (NetworkImageView) mView.findViewById(R.id.team1_home_kit);
        team1HomeKit.setImageUrl(ImageUtil.getImageURL(1001, mCompareTeam.getTeam1().getKitHomeBaseUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));
        
       //This line sets Away kit
        NetworkImageView team1AwayKit = (NetworkImageView) mView.findViewById(R.id.team1_away_kit);
        team1AwayKit.setImageUrl(ImageUtil.getImageURL(1002, mCompareTeam.getTeam1().getKitAwayBaseUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));
        
      //This line get the Date from the API/server and set the Date of Team1 foundation
        
      
        TextView team1FoundDate = (TextView) mView.findViewById(R.id.team1_founded_date);
        team1FoundDate.setText(" " + DateStringBuilder.getDateString(mCompareTeam.getTeam1().getCreated(), 500, getActivity()) + " ");

        //This line setUpAverageFormLevel
        if (mCompareTeam.getTeam1().getAverageForm().intValue() < 10) {
            // Form below 10 fills the negative bar with its raw value and hides the positive bar.
            // intValue truncates, so a form of 9.8 still lands here.
            ClipImageView formLevel = (ClipImageView) mView.findViewById(R.id.form_level_negative1);
            formLevel.setClip(mCompareTeam.getTeam1().getAverageForm(), 10);
            mView.findViewById(R.id.form_level_positive1).setVisibility(View.INVISIBLE);
        } else if (mCompareTeam.getTeam1().getAverageForm().intValue() >= 10) {
            // Form of 10 or more fills the positive bar with the excess over 10; a form of 13
            // gives 3 of 10. The two conditions cover every int, so exactly one bar stays visible.
            ClipImageView formLevel = (ClipImageView) mView.findViewById(R.id.form_level_positive1);
            formLevel.setClip(mCompareTeam.getTeam1().getAverageForm().intValue() - 10, 10);
            mView.findViewById(R.id.form_level_negative1).setVisibility(View.INVISIBLE);
        }
        
       //This line sets average age 
        
        TextView team1averageAge = (TextView) mView.findViewById(R.id.team1_average_age);
        // The "0.##" pattern keeps at most two decimals and drops trailing zeros: 24.5 shows
        // "24.5", 24.456 shows "24.46" and 25.0 shows "25".
        team1averageAge.setText(df.format(mCompareTeam.getTeam1().getAverageAge()) + " ");

       //This line sets Economy /squad Values
        
        TextView team1SquadValues = (TextView) mView.findViewById(R.id.team1_squad_values);
        // The squad value is cut to an int before formatting, so any fraction is dropped.
        team1SquadValues.setText(Utils.formatAmount(mCompareTeam.getTeam1().getSquadValue().intValue()) + " ");
       
     
      
     
        
        // This line setUp Win
 
        TextView team1Wins = (TextView) mView.findViewById(R.id.team1_wins);
        team1Wins.setText(mCompareTeam.getTeam1Wins() + " ");
       
      // This line setUp Draws

        TextView team1Draws = (TextView) mView.findViewById(R.id.team1_draws);
        // Draws are one count shared by both sides, so team1 and team2 show the same number.
        team1Draws.setText(mCompareTeam.getDraws() + " ");
       
    
        // This line setUp GoalDifference

        TextView team1GoalDifference = (TextView) mView.findViewById(R.id.team1_goal_difference);
        team1GoalDifference.setText(mCompareTeam.getTeam1Score().getFulltimeScore() + " ");
      
        // This line setUp Chances

        TextView team1Chanses = (TextView) mView.findViewById(R.id.team1_chances);
        team1Chanses.setText(mCompareTeam.getTeam1Score().getFulltimeChance() + " ");

      //This line sets up possession
        String sBallpos1;
        TextView team1Ballpossesion = (TextView) mView.findViewById(R.id.team1_ball_possesion);
        /*
         * Show the possession as a percentage; if formatting fails,
         * fall back to the plain value.
         */
        try {
        	// "%%" is the escape for a literal percent sign, so a possession of 55 gives "55%".
        	sBallpos1 = String.format("%s%%", mCompareTeam.getTeam1Score().getFulltimePossession());
        } catch (UnknownFormatConversionException e) {
        	sBallpos1 = String.valueOf(mCompareTeam.getTeam1Score().getFulltimePossession());
        }
        team1Ballpossesion.setText(sBallpos1);
        
        
        /*
         * Team1 ends here
         */
        
        /*
         * team2 starts
         */

      //This line  sets up team2 logo 
        
        NetworkImageView team2Logo = (NetworkImageView) mView.findViewById(R.id.shield_team2);
        team2Logo.setImageUrl(ImageUtil.getImageURL(1000, mCompareTeam.getTeam2().getLogoBaseUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));


        //This line  sets up team2 Name
        
        TextView team2Name = (TextView) mView.findViewById(R.id.team2_name);
        team2Name.setText(mCompareTeam.getTeam2().getName().toUpperCase() + " ");

        // This line sets up team2 country flag
        
        NetworkImageView flagTeam2 = (NetworkImageView) mView.findViewById(R.id.flag_team2);
        flagTeam2.setRound(true);
        flagTeam2.setImageUrl(mCompareTeam.getTeam2().getManager().getCountry().getFlagUrl(), MainActivity.getMainImageLoader(getActivity()));
        
        /*
         * Sets up Country of team2 manager
         */
        TextView team2Contry = (TextView) mView.findViewById(R.id.contry_team2);
       team2Contry.setText(mCompareTeam.getTeam2().getManager().getCountry().getName().toUpperCase() + " ");
       
       
       
       // This line sets up average skill of team2
        
        ClipImageView team2Skill = (ClipImageView) mView.findViewById(R.id.skill_team2);
        team2Skill.setClip(mCompareTeam.getTeam2().getAverageSkill(), 24);
       
        // This line sets up manager name of team2
       
        TextView team2ManagerName = (TextView) mView.findViewById(R.id.manager_name_team2);
        team2ManagerName.setText(mCompareTeam.getTeam2().getManager().getName().getFullName() + " ");
       
    
        // This line sets up manager image
      
        NetworkImageView team2ManagerImg = (NetworkImageView) mView.findViewById(R.id.manager_img_team2);
        team2ManagerImg.setRound(true);
        team2ManagerImg.setImageUrl(mCompareTeam.getTeam2().getManager().getAvatar(), MainActivity.getMainImageLoader(getActivity()));
      
     /* 
      * This line sets manager skill
      */
        
        ClipImageView team2ManagerSkill = (ClipImageView) mView.findViewById(R.id.manager_skill_team2);
        team2ManagerSkill.setClip(mCompareTeam.getTeam2().getManagerRating(), 24);
       
        // This line is is use to set and receive home kit image
      
        NetworkImageView team2HomeKit = (NetworkImageView) mView.findViewById(R.id.team2_home_kit);
        team2HomeKit.setImageUrl(ImageUtil.getImageURL(1001, mCompareTeam.getTeam2().getKitHomeBaseUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));
       
      //This line sets the team2 away kit image
       
        NetworkImageView team2AwayKit = (NetworkImageView) mView.findViewById(R.id.team2_away_kit);
        team2AwayKit.setImageUrl(ImageUtil.getImageURL(1002, mCompareTeam.getTeam2().getKitAwayBaseUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));
       
        // This line sets the team2 foundation date
       
        TextView team2FoundDate = (TextView) mView.findViewById(R.id.team2_founded_date);
        team2FoundDate.setText(DateStringBuilder.getDateString(mCompareTeam.getTeam2().getCreated(), 500, getActivity()) + " ");
     
        /*This line Sets 
         * the avarage form level
        */
   
        if (mCompareTeam.getTeam2().getAverageForm().intValue() < 10) {
            ClipImageView formLevel = (ClipImageView) mView.findViewById(R.id.form_level_negative2);
            formLevel.setClip(mCompareTeam.getTeam2().getAverageForm(), 10);
            mView.findViewById(R.id.form_level_positive2).setVisibility(View.INVISIBLE);
        } else if (mCompareTeam.getTeam2().getAverageForm().intValue() >= 10) {
            ClipImageView formLevel = (ClipImageView) mView.findViewById(R.id.form_level_positive2);
            formLevel.setClip(mCompareTeam.getTeam2().getAverageForm().intValue() - 10, 10);
            mView.findViewById(R.id.form_level_negative2).setVisibility(View.INVISIBLE);
        }
       
        /*
         * This line Sets team2 average age
         */
       
        TextView team2averageAge = (TextView) mView.findViewById(R.id.team2_average_age);
        team2averageAge.setText(df.format(mCompareTeam.getTeam2().getAverageAge()) + " ");

       //This line sets atributes for team2 squad values
       
        TextView team2SquadValues = (TextView) mView.findViewById(R.id.team2_squad_values);
        team2SquadValues.setText(Utils.formatAmount(mCompareTeam.getTeam2().getSquadValue().intValue()) + " ");
       
     
       
   
        
        
         //This line sets the games the team have won
       
        TextView team2Wins = (TextView) mView.findViewById(R.id.team2_wins);
        team2Wins.setText(mCompareTeam.getTeam2Wins() + " ");
       

       // This line states the times played tied
        TextView team2Draws = (TextView) mView.findViewById(R.id.team2_draws);
        // This is the same shared draw count shown for team1.
        team2Draws.setText(mCompareTeam.getDraws() + " ");
       
     
       
    
        // This line sets up GoalDifference
        
        TextView team2GoalDifference = (TextView) mView.findViewById(R.id.team2_goal_difference);
        team2GoalDifference.setText(mCompareTeam.getTeam2Score().getFulltimeScore() + " ");
      
        // This line sets up Chances

        TextView team2Chanses = (TextView) mView.findViewById(R.id.team2_chances);
        team2Chanses.setText(mCompareTeam.getTeam2Score().getFulltimeChance() + " ");

        /* Show the possession of team2 as a percentage; if formatting fails,
         * fall back to the plain value.
         */
        String sBallpos2;
        TextView team2Ballpossesion = (TextView) mView.findViewById(R.id.team2_ball_possesion);
        try {
        	sBallpos2 = String.format("%s%%", mCompareTeam.getTeam2Score().getFulltimePossession());
        } catch (UnknownFormatConversionException e) {
        	sBallpos2 = String.valueOf(mCompareTeam.getTeam2Score().getFulltimePossession());
        }
        team2Ballpossesion.setText(sBallpos2);

        // With no past meetings the whole section is removed from the layout (GONE), not just left
        // empty.
        if (mCompareTeam.getPastMeetings().isEmpty()) {
            mView.findViewById(R.id.pastmeeting).setVisibility(View.GONE);
        } else {
            mView.findViewById(R.id.pastmeeting).setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Service.LAYOUT_INFLATER_SERVICE);

            int i = 0;
            // Clears rows from an earlier load so a refresh does not append duplicates.
            mPastMeetingsList.removeAllViews();
            for (PastMeeting pastMeeting : mCompareTeam.getPastMeetings()) {
                ViewGroup row = buildLastRoundRow(inflater, mPastMeetingsList, pastMeeting);

                /*
                 * Sets the colors of the rows
                 */
                if (i % 2 == 0) {
                    // The first row (index 0) gets the table_line_backgound_odd colour, and
                    // colours alternate from there.
                    row.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_odd));
                } else {
                    row.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_even));
                }
                i++;
                mPastMeetingsList.addView(row);
            }
        }
    }
    
    /**
     * Populates the layout with data about previous meetings, scores data etc..
     * @param inflater
     * 			LayoutInflater
     * @param container
     * 			ViewGroup
     * @param pastMeeting
     * 			PastMeeting
     * @return row
     * 			Inflated layout file
     * 
     */
    private ViewGroup buildLastRoundRow(LayoutInflater inflater, ViewGroup container, PastMeeting pastMeeting) {
        // Inflated against the container to get its layout params but not attached. The caller
        // colours the row and then adds it.
        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.league_last_round_row, container, false);

        // Only the first ten characters of the meeting date are shown. A date string shorter than
        // ten characters throws StringIndexOutOfBoundsException.
        TextView date = (TextView) row.findViewById(R.id.roundDate);
        TextView homeTeamName = (TextView) row.findViewById(R.id.homeTeamName);
        TextView awayTeamName = (TextView) row.findViewById(R.id.awayTeamName);
        TextView matchScore = (TextView) row.findViewById(R.id.matchScore);
        TextView halfTimeScore = (TextView) row.findViewById(R.id.halfTimeScore);

        ImageView playBtn = (ImageView) row.findViewById(R.id.see_match_btn);
        // The game id travels in the tag to mPlayClickListener, which casts it back to Integer.
        playBtn.setTag(pastMeeting.getGameId());
        playBtn.setOnTouchListener(OnTouchUtils.btn);
        playBtn.setOnClickListener(mPlayClickListener);

        ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());

        NetworkImageView homeTeamShield = (NetworkImageView) row.findViewById(R.id.homeTeamShield);
        homeTeamShield.setImageUrl(ImageUtil.getImageURL(1000, pastMeeting.getHomeTeam().getLogoBaseUrl(), 0, null, false), imageLoader);

        NetworkImageView awayTeamShield = (NetworkImageView) row.findViewById(R.id.awayTeamShield);
        awayTeamShield.setImageUrl(ImageUtil.getImageURL(1000, pastMeeting.getAwayTeam().getLogoBaseUrl(), 0, null, false), imageLoader);

        /*
         * Set data with pastMeeting data that is passed as argument
         */
        date.setText(pastMeeting.getDate().substring(0, 10));
        homeTeamName.setText(pastMeeting.getHomeTeam().getName() + " ");
        awayTeamName.setText(pastMeeting.getAwayTeam().getName() + " ");
        // Scores read home then away, with the half-time score in brackets, for example "2 - 1"
        // and "(1 - 0)".
        matchScore.setText(pastMeeting.getHomeTeamScore().getFulltimeScore() + " - " + pastMeeting.getAwayTeamScore().getFulltimeScore());
        halfTimeScore.setText("(" + pastMeeting.getHomeTeamScore().getHalftimeScore() + " - " + pastMeeting.getAwayTeamScore().getHalftimeScore() + ")");

        return row;
    }
    
    /**
     * Runs for every loader result. Nothing is touched once the fragment is detached, because
     * getString, getResources and getActivity need an attached fragment.
     */
    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        /*
         * Check to see what kind of data has been returned and handle it.
         */
    	if (isAdded()) {
    		System.out.println("Fin");
	        if (data == null) {
	            // Destroying the loader drops the failed result, so a later attempt starts a new
	            // request instead of receiving the same null.
	            getLoaderManager().destroyLoader(loader.getId());
	            showPopupError(getString(R.string.An_error_occured_please_try_again__Please_make_sure_you_have_an_internet_connection_), this);
	
	            // hide the progress bar
	            if (mHackedSwipeLayout != null) {
	                // Stops the pull-to-refresh spinner on failure too, so it does not keep
	                // spinning behind the error popup.
	                mHackedSwipeLayout.setRefreshing(false);
	            }
	        } else if (data instanceof CompareTeam) {
	            /* Stop the progress bar */
	            if (mHackedSwipeLayout != null) {
	                mHackedSwipeLayout.setRefreshing(false);
	            }
	
	            mCompareTeam = (CompareTeam) data;
	            // A NullPointerException from a missing field in the response is caught here. The
	            // loading indicator is still hidden and the content still shown, and views filled
	            // before the failure keep their values.
	            try {
		            System.out.println("Set up!");
		            setupValues();
		            System.out.println("Set up");	
	            } catch (NullPointerException npe) {
	            	npe.printStackTrace();
	            	System.out.println("setUpValues returns NPE");
	            	showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
	            }
	            mLoading.setVisibility(View.GONE);
	            mView.findViewById(R.id.content).setVisibility(View.VISIBLE);
	            AnimationBuilder.fadeIn(mView, 500);
	            // The tutorial starts only after the content is visible. It needs the host
	            // activity to be MainActivity, and it is shown with the team1 logo.
	            if (PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {
	                TutorialController tutorialController = new TutorialController((MainActivity) getActivity(), ImageUtil.getImageURL(1000, mCompareTeam.getTeam1().getLogoBaseUrl(), 1, null, false));
	                tutorialController.configureAndStartTurorial(104, (ViewGroup) ((MainActivity) getActivity()).getCurrentFragment().getView());
	            }
	        }
        	// Called for every result, null included, after this screen has handled it.
        	super.onLoadFinished(loader, data, true);
    	}
        
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }
}
