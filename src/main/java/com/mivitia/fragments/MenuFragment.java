/*
 * Builds and drives the team's main menu screen: onCreateView inflates the layout, may post an
 * activity update, and may put up a pending welcome screen. setupFragment adds to the arguments a
 * GET request whose result is expected to be a MenuItems instance. onLoadFinished stores that
 * result in mMenuItems and calls setupValues, which wires every section button, the coin and
 * economy figures, the next-match countdown or league invite, the intro video and the tutorial.
 * notifications turns per-section counts into badges and into the per-section Bundles that the
 * click handlers pass on; onResume clears those Bundles. The welcome flow uses the INVISIBLE state
 * of welcome_screen and the showingWelcome flag to pass state between showWelcomScreen,
 * onLoadFinished and the lets-play button.
 */
package com.mivitia.fragments;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.facebook.Session;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.animationutils.AnimationHideOnFinishListener;
import com.mivitia.components.CountDownClock;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.menu.MenuItems;
import com.mivitia.models.squad.TutorialEntrie;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.tutorial.TutorialController;
import com.mivitia.utils.DeadlineUtils;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

/**
 * Relies on members it does not declare: mView, setBackground, hideTab, the slide-up helpers, the
 * popups and onLoadFinished(loader, data, boolean). Every view lookup below goes through mView, so
 * these methods must only run while the fragment has a view.
 */
public class MenuFragment extends LoaderFragment {

    /**
     * Frame for the menu content, revealed by onLoadFinished. When the welcome screen is pending,
     * the lets-play button reveals it instead.
     */
    FrameLayout mAfterLoad;
    LinearLayout mNextGameLayout;
    ViewGroup mOfficeBtn;
    ViewGroup mSquadBtn;
    ViewGroup mLeagueBtn;
    ViewGroup mCupBtn;
    ViewGroup mTransferBtn;
    ViewGroup mYouthsBtn;
    ViewGroup mStatsBtn;
    ImageView mSettings;
    ViewGroup mPressBtn;
    ViewGroup mBettingBtn;
    ViewGroup mEconopmyBtn;
    ViewGroup mEditBtn;

    /**
     * Looked up in setupValues, not in onCreateView, so it stays null until the first MenuItems
     * load has run setupValues; startVideo and mDismissVideo depend on it being set.
     */
    VideoView mVideoView;

    ImageView mChatBtn;
    /**
     * Created on the first startVideo call and reused after that. The prepared listener dismisses
     * it once the video is ready and the video frame is still visible.
     */
    ProgressDialog pDialog;
    private FrameLayout mVideoFrame;

    private LoadingIndicatorBig mLoading;

    /**
     * At most one clock runs at a time: setupValues cancels the old clock before creating a new
     * one, and onDestroyView cancels it too.
     */
    private CountDownClock mNextMatchClock;

    /**
     * Null until the first successful load. setupValues, notifications, setupWelcomScreen, the
     * invite handler and mPlayVideo all read it without a null check.
     */
    private MenuItems mMenuItems;

    /**
     * Per-section extras built by notifications when that section has a positive count. A null
     * value means the click handler passes a fresh empty Bundle. All nine are reset to null in
     * onResume.
     */
    private Bundle squadArgs = null;
    private Bundle officeArgs = null;
    private Bundle leagueArgs = null;
    private Bundle cupArgs = null;
    private Bundle transferArgs = null;
    private Bundle youthArgs = null;
    private Bundle pressArgs = null;
    private Bundle betArgs = null;
    private Bundle economyArgs = null;

    /**
     * Boolean argument key. When it is true at view creation, showWelcomScreen runs once and the
     * key is removed.
     */
    public static final String ARGS_SHOW_WELCOME = "args_show_welcom";

    /**
     * Last chat badge count. addToNotification increments it and chatNotification overwrites it.
     */
    private int mNotifications = 0;


    /**
     * Runs only the setup that needs no server data. The view lookups, the activity update and the
     * welcome screen happen here, while the button wiring waits for the loaded MenuItems in
     * setupValues.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {

        // Assigns the inherited mView, which every later lookup in this class reads.
        mView = inflater.inflate(R.layout.fragment_menu, container, false);

        System.out.println("onCreateView menu");

        setBackground(R.drawable.background_menu);
        super.lockHorizontalScroll(true);
        hideTab();

        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);

        mAfterLoad = (FrameLayout) mView.findViewById(R.id.afterLoad);
        mNextGameLayout = (LinearLayout) mView.findViewById(R.id.nextGameLayout);
        mOfficeBtn = (ViewGroup) mView.findViewById(R.id.office_btn);
        mSquadBtn = (ViewGroup) mView.findViewById(R.id.squad_btn);
        mLeagueBtn = (ViewGroup) mView.findViewById(R.id.league_btn);
        mCupBtn = (ViewGroup) mView.findViewById(R.id.cup_btn);
        mTransferBtn = (ViewGroup) mView.findViewById(R.id.transfer_btn);
        mYouthsBtn = (ViewGroup) mView.findViewById(R.id.youth_btn);
        mStatsBtn = (ViewGroup) mView.findViewById(R.id.stats_btn);
        mSettings = (ImageView) mView.findViewById(R.id.settings);
        mPressBtn = (ViewGroup) mView.findViewById(R.id.press_btn);
        mBettingBtn = (ViewGroup) mView.findViewById(R.id.betting_btn);
        mEconopmyBtn = (ViewGroup) mView.findViewById(R.id.economy_btn);
        mEditBtn = (ViewGroup) mView.findViewById(R.id.edit_btn);
        mChatBtn = (ImageView) mView.findViewById(R.id.chat_btn);

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle or this line throws. Both flags must be present and true to take the
        // branches.
        if (getArguments().containsKey("args_send_update") && getArguments().getBoolean("args_send_update")) {
            // A team switch records false in the edit model; any other update records true. The
            // same request is sent either way.
            if(getArguments().containsKey("args_switched_team") && getArguments().getBoolean("args_switched_team")){
                saveEditModel(false);
                Log.i("UPDATE_ACTIVITY", "False");
                System.out.println("UPDATED ACTIVITY whit false");

            }else{
                Log.i("UPDATE_ACTIVITY", "True");
                System.out.println("UPDATED ACTIVITY whit true");
                saveEditModel(true);
            }

            // Sent only after saveEditModel has run, so the posted model already carries the flag
            // chosen above.
            saveChanges("https://api.game.example/api/updateActivity");
            // Removing the key from the arguments means a later onCreateView on the same fragment
            // instance will not post the update again.
            getArguments().remove("args_send_update");
        } else {
            System.out.println("UPDATED ACTIVITY skipped");
        }

        // showWelcomScreen must run before the load finishes, because onLoadFinished chooses the
        // welcome path from the INVISIBLE state that method sets.
        if (getArguments().containsKey(ARGS_SHOW_WELCOME) && getArguments().getBoolean(ARGS_SHOW_WELCOME)) {
            showWelcomScreen();
            getArguments().remove(ARGS_SHOW_WELCOME);
        }

        return mView;
    }


    /**
     * The three keys describe the request that supplies this screen's data: a GET whose result is
     * named as MenuItems, the same type onLoadFinished checks for. The base setup runs first and
     * these keys are written after it.
     */
    @Override
    public void setupFragment(String title) {
            super.setupFragment(title);
        getArguments().putString("args_url", "https://api.game.example/api/teamMenuItems");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name",MenuItems.class.getName());
    }

    /**
     * Called after each MenuItems load. setOnClickListener and setOnTouchListener replace any
     * earlier listener, so repeated loads do not stack handlers. Most lines read mMenuItems or its
     * team without null checks; onLoadFinished catches the resulting NullPointerException.
     */
    private void setupValues(){
        System.out.println("SET UP VALUES!!");

        // When the server sends no notifications object, badges and section Bundles keep whatever
        // state they already had.
        if(mMenuItems.getNotifications() != null){
           notifications();
        }

        mChatBtn.setOnTouchListener(OnTouchUtils.btn);
        mChatBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Chat, settings and edit open as slide-ups through showReplaceslideUpFragment.
                // The other sections are pushed onto MainActivity as a ViewPagerFragment under a
                // section tag.
                String[] childFrags = {ChatFragment.class.getName()};
                String[] childTitles = {"chat"};
                Bundle generalArgs = new Bundle();
                showReplaceslideUpFragment(childFrags, childTitles, generalArgs);
            }
        });

        mSettings.setOnTouchListener(OnTouchUtils.btn);
        mSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] childFrags = {SwitchTeamFragment.class.getName(), SettingsFragment.class.getName()};
                String[] childTitles = {getString(R.string.Teams), getString(R.string.Settings)};
                Bundle generalArgs = new Bundle();
                showReplaceslideUpFragment(childFrags, childTitles, generalArgs);
            }
        });

        mSquadBtn.setOnTouchListener(OnTouchUtils.btn);
        mSquadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
      		    System.out.println("squad");
                 String[] childFrags = {SquadLineupFragment.class.getName(),
       		  				SquadTacticsFragment.class.getName(),
            				SquadSubstitutionsFragment.class.getName()};
           	 	String[] childTitles = {getString(R.string.Line_up), getString(R.string.Tactics), getString(R.string.Substitutions)};

		      // Reuses the squadArgs object itself when it is set, so the game id below is written
		      // into that shared Bundle and not into a copy made here.
		      Bundle bundle = (squadArgs == null) ? new Bundle() : squadArgs;

              // Without a next game, no game id is added and the squad pages get only the
              // notification extras, if any.
              if (mMenuItems.getNextGame() != null) 
              	bundle.putInt("args_subs_game_id", mMenuItems.getNextGame().getGameId());

                ViewPagerFragment vpf = ViewPagerFragment.createInstance(childFrags, childTitles, bundle);
                ((MainActivity)getActivity()).showFragment(vpf, "LineupSection");
            }
        });
        // Marks the squad button for the tutorial with a tag value and two colour strings. The
        // next-game layout below gets 1000 under the same tag key, and the tutorial started at the
        // end of this method is handed the whole mView.
        mSquadBtn.setTag(R.integer.tutarial_tag, 1001);
        mSquadBtn.setTag(R.integer.tutarial_higligt_color, "#55000000");
        mSquadBtn.setTag(R.integer.tutarial_higligt_restore_color, "#11000000");

        mOfficeBtn.setOnTouchListener(OnTouchUtils.btn);
        mOfficeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] childFrags = {OfficeFragment.class.getName(), StaffFragment.class.getName()};
                String[] childTitles = {getString(R.string.Office), getString(R.string.Staff)};

                // Passes officeArgs, carrying the office notification array when one was built,
                // otherwise an empty Bundle. League, cup, transfer, youth, press, betting and
                // economy follow the same pattern with their own fields.
                ViewPagerFragment vpf = ViewPagerFragment.createInstance(childFrags, childTitles,
                    officeArgs == null ? new Bundle() : officeArgs);
                ((MainActivity)getActivity()).showFragment(vpf, "OfficeSection");
            }
        });

        mLeagueBtn.setOnTouchListener(OnTouchUtils.btn);
        mLeagueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] childFrags = {LeagueFragment.class.getName(),
                                LeagueFeedFragment.class.getName(),
                                LeagueFixtureFragment.class.getName(),
                                LeagueScoringFragment.class.getName()
                        };
                String[] childTitles = {getString(R.string.League), "FEED", getString(R.string.Fixture), getString(R.string.Scoring)
                        };

                ViewPagerFragment vpf = ViewPagerFragment.createInstance(childFrags, childTitles,
                    leagueArgs == null ? new Bundle() : leagueArgs);

                ((MainActivity)getActivity()).showFragment(vpf, "LeagueSection");
            }
        });

        // When the cup is off, the button is dimmed to half alpha and no touch or click listener
        // is set in this pass.
        if(mMenuItems.getCup()) {

            mCupBtn.setOnTouchListener(OnTouchUtils.btn);

            Utils.setAlphaOnView(mCupBtn, 1.0f);

            mCupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String[] childFrags = {CupFragment.class.getName()};
                    String[] childTitles = {getString(R.string.Cup)};

                    ViewPagerFragment vpf = ViewPagerFragment.createInstance(childFrags, childTitles,
                        cupArgs == null ? new Bundle() : cupArgs);


                    ((MainActivity) getActivity()).showFragment(vpf, "CupSection");
                }
            });
        }else{
            // Cup is dissabled
            Utils.setAlphaOnView(mCupBtn, 0.5f);
        }

        mTransferBtn.setOnTouchListener(OnTouchUtils.btn);
        mTransferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] childFrags = {TransferFragment.class.getName(),
                        TransferBidFragment.class.getName(),
                        TransferHistoryFragment.class.getName()};
                String[] childTitles = {getString(R.string.Transfer), getString(R.string.Bids), getString(R.string.History)};
                ViewPagerFragment vpf = ViewPagerFragment.createInstance(childFrags, childTitles,
                    transferArgs == null ? new Bundle() : transferArgs);
                ((MainActivity) getActivity()).showFragment(vpf, "TransferSection");
            }
        });

        mYouthsBtn.setOnTouchListener(OnTouchUtils.btn);
        mYouthsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] childFrags = {YouthFragment.class.getName()};
                String[] childTitles = {getString(R.string.Youth)};
                ViewPagerFragment vpf = ViewPagerFragment.createInstance(childFrags, childTitles,
                    youthArgs == null ? new Bundle() : youthArgs);
                ((MainActivity)getActivity()).showFragment(vpf, "YouthSection");
            }
        });

        mStatsBtn.setOnTouchListener(OnTouchUtils.btn);
        mStatsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stats has no notification Bundle of its own, so it always gets a fresh empty
                // one.
                String[] childFrags = {StatsTeamFragment.class.getName(), StatsLeagueFragment.class.getName()};
                String[] childTitles = {getString(R.string.My_team), getString(R.string.League_stats) };
                Bundle generalArgs = new Bundle();
                ViewPagerFragment vpf = ViewPagerFragment.createInstance(childFrags, childTitles, generalArgs);


                ((MainActivity)getActivity()).showFragment(vpf, "StatsSection");

            }
        });

        mPressBtn.setOnTouchListener(OnTouchUtils.btn);
        mPressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] childFrags = {PressFragment.class.getName()};
                String[] childTitles = {getString(R.string.Press)};
                ViewPagerFragment vpf = ViewPagerFragment.createInstance(childFrags, childTitles, pressArgs == null ? new Bundle() : pressArgs);
                ((MainActivity) getActivity()).showFragment(vpf, "PressSection");
            }
        });

        mBettingBtn.setOnTouchListener(OnTouchUtils.btn);
        mBettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] childFrags = {BetFragment.class.getName(), LastBetFragment.class.getName()};
                String[] childTitles = {getString(R.string.Betting), "last round"};
                ViewPagerFragment vpf = ViewPagerFragment.createInstance(childFrags, childTitles,
                    betArgs == null ? new Bundle() : betArgs);
                ((MainActivity) getActivity()).showFragment(vpf, "BettingSection");
            }
        });

        mEconopmyBtn.setOnTouchListener(OnTouchUtils.btn);
        mEconopmyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] childFrags = {SponsorFragment.class.getName(), OfficeEconomicsFragment.class.getName()};
                String[] childTitles = {getString(R.string.Sponsor), getString(R.string.Economics)};
                ViewPagerFragment vpf = ViewPagerFragment.createInstance(childFrags, childTitles,
                    economyArgs == null ? new Bundle() : economyArgs);
                ((MainActivity) getActivity()).showFragment(vpf, "EconomySection");
            }
        });

        mEditBtn.setOnTouchListener(OnTouchUtils.btn);
        mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] childFrags = {EditFragment.class.getName()};
                String[] childTitles = {getString(R.string.Edit)};
                Bundle generalArgs = new Bundle();
                showReplaceslideUpFragment(childFrags, childTitles, generalArgs);
            }
        });

        // These two lookups must happen before startVideo or mDismissVideo can run.
        mVideoView = (VideoView)mView.findViewById(R.id.video);
        mVideoFrame = (FrameLayout) mView.findViewById(R.id.video_frame);
        // Starts playback only if the frame is still visible. If the close button hid it while
        // buffering, the prepared video stays stopped. pDialog is already set here because
        // startVideo creates it before setting the URI.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Close the progress bar and play the video
            public void onPrepared(MediaPlayer mp) {
                if (mVideoFrame.getVisibility() == View.VISIBLE) {
                    pDialog.dismiss();
                    mVideoView.start();
                }
            }
        });


        // Stops the countdown from a previous load so two clocks never write into the same
        // TextViews.
        if(mNextMatchClock != null){
            mNextMatchClock.cancel();
            mNextMatchClock = null;
        }

        ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());

        final NetworkImageView shield = (NetworkImageView) mView.findViewById(R.id.teamShield);
        // Same image arguments as shieldImgUrl and the welcome-screen shield, so all three show
        // the same logo rendering.
        shield.setImageUrl(ImageUtil.getImageURL(1000, mMenuItems.getTeam().getLogoBaseUrl(), 2, null, false), imageLoader);


        // Tapping the shield opens the same edit slide-up as the edit button.
        shield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] childFrags = {EditFragment.class.getName()};
                String[] childTitles = {getString(R.string.Edit)};
                Bundle generalArgs = new Bundle();
                showReplaceslideUpFragment(childFrags, childTitles, generalArgs);
            }
        });


          // Coin and economy values come from the user held by MainActivity, not from mMenuItems;
          // onHideSlideup refreshes both.
          final  TextView xcoin = (TextView) mView.findViewById(R.id.xcoin);
            xcoin.setText(Utils.formatAmount(MainActivity.getUser_2().getXcoins()));

        mView.findViewById(R.id.xcoinBtn).setOnTouchListener(OnTouchUtils.btn);
        mView.findViewById(R.id.xcoinBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showReplaceslideUpFragment(new String[]{BuyXcoinsFragment.class.getName()},
                        new String[]{"BuyXcoin"}, new Bundle());
            }
        });


        TextView econ = (TextView) mView.findViewById(R.id.econ);
        econ.setText(Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));



        mNextGameLayout.setTag(R.integer.tutarial_tag, 1000);
        mNextGameLayout.setTag(R.integer.tutarial_higligt_color, "#4b8dff");


        // Three cases follow. A next game gets the countdown and opponent; league status 2 or 0
        // without a next game gets the invite panel; anything else hides the next-game layout. The
        // middle case leaves mNextGameLayout's visibility unchanged.
        if (mMenuItems.getNextGame() != null) {
                // Deadline days, hrs, min, sec
                long[] timeLeftArray = DeadlineUtils.getTimeLeftArray(mMenuItems.getNextGame().getDate());

                // Converts the days/hours/minutes/seconds array into milliseconds with long
                // arithmetic. Example: {1, 2, 3, 4} gives 86,400,000 + 7,200,000 + 180,000 + 4,000
                // = 93,784,000 ms.
                long timeLeftMillis = timeLeftArray[0] * 1000 * 60 * 60 * 24 + // days
                        timeLeftArray[1] * 1000 * 60 * 60 + // hours
                        timeLeftArray[2] * 1000 * 60 + // mins
                        timeLeftArray[3] * 1000; // secs

                // The clock gets the start duration and the four TextViews, one per unit, in the
                // same order as the array above.
                mNextMatchClock = new CountDownClock(timeLeftMillis, (TextView) mView.findViewById(R.id.days),
                        (TextView) mView.findViewById(R.id.hrs),
                        (TextView) mView.findViewById(R.id.min),
                        (TextView) mView.findViewById(R.id.sec));
                mNextMatchClock.start();
                // Hands the clock this fragment after it has started.
                mNextMatchClock.setLoaderFragment(this);

                TextView opponentTeamName = (TextView) mView.findViewById(R.id.opponentTeamName);

                // The opponent is whichever side's name differs from this team's name. Example:
                // team "Lions", home "Tigers" gives " TIGERS ". If the home name matches, the away
                // team is shown. Matching is by exact name, not by id.
                opponentTeamName.setText(" " + (!mMenuItems.getNextGame().getHomeTeam().getName().equals(mMenuItems.getTeam().getName())
                        ? mMenuItems.getNextGame().getHomeTeam().getName()
                        : mMenuItems.getNextGame().getAwayTeam().getName()).toUpperCase() + " ");


                final NetworkImageView opponentTeamShield = (NetworkImageView) mView.findViewById(R.id.opponentTeamShield);

                // Uses the same name test as above to choose which logo to load, so the shield
                // always matches the name shown.
                opponentTeamShield.setImageUrl(ImageUtil.getImageURL(1000,
                        (!mMenuItems.getNextGame().getHomeTeam().getName().equals(mMenuItems.getTeam().getName())
                                ? mMenuItems.getNextGame().getHomeTeam().getLogoBaseUrl()
                                : mMenuItems.getNextGame().getAwayTeam().getLogoBaseUrl()), 0, null, false), imageLoader);


                mNextGameLayout.setVisibility(View.VISIBLE);

        } else if (mMenuItems.getLeagueStatus() == 2 || mMenuItems.getLeagueStatus() == 0) {

            ((TextView)mView.findViewById(R.id.inviteHead)).setText(getString(R.string.League_inactive) + " ");
            ((TextView)mView.findViewById(R.id.inviteInfo)).setText(mMenuItems.getTeam().getDivision().getTeamCount() < 6
                    ? getString(R.string.You_need_6_active_teams_to_start_the_season)
                    : getString(R.string.The_season_can_start));


            ((TextView)mView.findViewById(R.id.inviteFriendsBtn)).setText(getString(R.string.Invite) + " ");
            // Above this, the info text switches on division team count: fewer than 6 teams shows
            // the need-six message, and 6 or more shows the can-start message.
            mView.findViewById(R.id.inviteFriendsBtn).setOnTouchListener(OnTouchUtils.btn);
            mView.findViewById(R.id.inviteFriendsBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Without an open Facebook session, users whose type is not "3" get the
                    // connect popup and the invite screen is skipped. Type "3" users try to reopen
                    // the cached session and go on to the invite screen either way.
                    Session openSession = Session.getActiveSession();
                    if (openSession == null || !openSession.getState().isOpened()) {
                        if (!MainActivity.getUser_2().getUserType().equals("3")) {
                            showPopupFacebookConnect(mMenuItems.getTeam().getLeagueId());
                            return;
                        }
                        Session.openActiveSessionFromCache(getActivity());
                    }


                    // The invite screen receives only the league id. It opens with
                    // showSlideUpFragment, not the replacing variant used by the menu buttons.
                    Bundle bundle = new Bundle();
                    bundle.putInt("args_league_id", mMenuItems.getTeam().getLeagueId());

                    showSlideUpFragment(new String[]{InviteFriendsFragment.class.getName()},
                            new String[]{getString(R.string.Invite_friends)}, bundle);
                }
            });

            // Visibility is only ever set to VISIBLE here, so once shown the invite frame stays
            // shown for this view, even after a later load takes another branch.
            mView.findViewById(R.id.inviteFriendFrame).setVisibility(View.VISIBLE);


        } else {
            mNextGameLayout.setVisibility(View.GONE);
        }

        // The hint next to the play button shows until mPlayVideo has saved the intro-video flag.
        if (!PrefUtils.isKey(getActivity().getApplicationContext(), "_INTRO_VIDEO_SHOWN")) {
            mView.findViewById(R.id.vid_txt).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.vid_txt).setVisibility(View.GONE);
        }

        mView.findViewById(R.id.play_btn).setOnTouchListener(OnTouchUtils.btn);
        mView.findViewById(R.id.play_btn).setOnClickListener(mPlayVideo);


        // The chat interface may be absent, so the refresh is skipped in that case.
        if (((MainActivity)getActivity()).getChatInterface() != null) {
            ((MainActivity)getActivity()).getChatInterface().invokeNotificationCount();
        }

        // While the welcome screen is up, the tutorial is deferred to the lets-play button, which
        // starts it with the same arguments. It therefore starts from one place or the other,
        // never both at once.
        if (!showingWelcome && PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {
            TutorialController tutorialController = new TutorialController(((MainActivity)getActivity()),
                    ImageUtil.getImageURL(1000, mMenuItems.getTeam().getLogoBaseUrl(), 1, null, false));
            tutorialController.configureAndStartTurorial(100, (ViewGroup) mView);
        }

    }

    /**
     * True from showWelcomScreen until the lets-play button is tapped; setupValues reads it to
     * hold back the tutorial.
     */
    private boolean showingWelcome = false;

    /**
     * Does nothing once the fragment is detached, so none of the view lookups run without an
     * activity. The base onLoadFinished is called for every result, including null, after the
     * branch for that result has run.
     */
    public void onLoadFinished(Loader<Object> loader, Object data) {

        if(isAdded()){
            // A null result destroys the loader, so a later load with the same id starts afresh
            // instead of reusing the failed one. It then shows the connection error popup with
            // this fragment passed in.
            if (data == null) {
                getLoaderManager().destroyLoader(loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);

            } else {
                if (data instanceof MenuItems) {
                    mMenuItems = (MenuItems) data;
                    // A NullPointerException anywhere in setupValues stops the rest of its setup.
                    // It is only logged, so the code below still runs and the screen leaves its
                    // loading state.
                    try {
                        setupValues();
                    }catch(NullPointerException npe) {
                        System.out.println("NPE IN SET UP MENU");
                        npe.printStackTrace();
                    }

                    // INVISIBLE on welcome_screen is the marker left by showWelcomScreen. Any
                    // other state skips the welcome screen and reveals the menu content directly.
                    if (mView.findViewById(R.id.welcome_screen).getVisibility() == View.INVISIBLE) {
                        setupWelcomScreen();
                    } else {
                        mAfterLoad.setVisibility(View.VISIBLE);
                    }

                    // Hidden in both branches above. In the welcome case, the spinner that
                    // showWelcomScreen turned on is replaced by the welcome screen.
                    mLoading.setVisibility(View.GONE);


                } else if (data instanceof StatusInfo) {

                    // A StatusInfo result is not shown here; its loader is destroyed so it is not
                    // kept around.
                    getLoaderManager().destroyLoader(loader.getId());
                }
            }
            super.onLoadFinished(loader, data, true);
        }
    }

    /**
     * Holds no loader data of its own, so nothing needs releasing on reset.
     */
    public void onLoaderReset(Loader<Object> loader) {}

    @Override
    public void onDestroyView() {
        // The clock writes into this view, so it stops with it; the next load starts a new one.
        if (mNextMatchClock != null) {
            mNextMatchClock.cancel();
            mNextMatchClock = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracking API may not be set up, so the notification call is made only when it
        // exists.
        if ( TrackManager.getMixpanelAPI() != null)
            TrackManager.getMixpanelAPI().getPeople().showNotificationIfAvailable(getActivity());
        // Clears every section Bundle on each resume. A section opened before the next load passes
        // an empty Bundle, even if its badge is still showing.
        squadArgs = null;
        officeArgs = null;
        leagueArgs = null;
        cupArgs = null;
        transferArgs = null;
        youthArgs = null;
        pressArgs = null;
        betArgs = null;
        economyArgs = null;
    }

    /**
     * Runs when a slide-up closes. It hides the chat badge without animation and asks the chat
     * interface, when present, to recount.
     */
    @Override
    public void onHideSlideup(Object object) {

        mView.findViewById(R.id.chat_not).setVisibility(View.GONE);

        if (((MainActivity)getActivity()).getChatInterface() != null) {
            ((MainActivity)getActivity()).getChatInterface().invokeNotificationCount();
        }
            // Reloads coins and economy from MainActivity's user, so values changed while a
            // slide-up was open appear on return.
            final TextView xcoin = (TextView) mView.findViewById(R.id.xcoin);
            xcoin.setText(Utils.formatAmount(MainActivity.getUser_2().getXcoins()));
            final TextView econ = (TextView) mView.findViewById(R.id.econ);
            econ.setText(Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
    }

    /**
     * Sets an shield image from an url
     */
    public void shieldImgUrl(String url) {

        // Needs the view to exist. It loads the new URL with the same image arguments setupValues
        // uses for the main shield.
        NetworkImageView shield = (NetworkImageView) mView.findViewById(R.id.teamShield);
        shield.setImageUrl(ImageUtil.getImageURL(1000, url, 2, null, false), MainActivity.getMainImageLoader(getActivity()));

    }

    /**
     * Precondition: getNotifications() is non-null, which setupValues checks. Each section either
     * shows a badge with its count and stores an int array under args_get_team_log, or hides its
     * badge. The stored arrays differ in kind: some hold fixed codes, some hold counts, some mix
     * both.
     */
    private void notifications(){

        System.out.println("NOTIFICATION");
            // This count only drives a badge; it builds no Bundle, because no section field exists
            // for it.
            if (mMenuItems.getNotifications().getEntries().get100() > 0) {
                TextView not = (TextView) mView.findViewById(R.id.otherteam_not);
                not.setText(String.valueOf(mMenuItems.getNotifications().getEntries().get100()));
                not.setVisibility(View.VISIBLE);
            } else {
                hideNotificationIfVisible(mView.findViewById(R.id.otherteam_not));
            }

            if (mMenuItems.getNotifications().getEntries().get500() > 0) {
                TextView not = (TextView) mView.findViewById(R.id.squad_not);
                not.setText(String.valueOf(mMenuItems.getNotifications().getEntries().get500()));
                not.setVisibility(View.VISIBLE);

                // The squad array holds the fixed value 500, not the count. Example: a count of 3
                // gives the badge text "3" and the array {500}.
                final int[] ints = {500};
                squadArgs = new Bundle();
				squadArgs.putIntArray("args_get_team_log", ints);
				
            } else {
                hideNotificationIfVisible(mView.findViewById(R.id.squad_not));
            }

            // The badge shows the sum of both counts. The array holds each count with negatives
            // replaced by 0. Example: 2 and 1 give badge "3" and {2, 1}; 4 and -1 give badge "3"
            // and {4, 0}.
            if (mMenuItems.getNotifications().getEntries().get200() + mMenuItems.getNotifications().getEntries().get220() > 0) {
                TextView not = (TextView) mView.findViewById(R.id.office_not);
                not.setText(String.valueOf(mMenuItems.getNotifications().getEntries().get200() + mMenuItems.getNotifications().getEntries().get220()));
                not.setVisibility(View.VISIBLE);


                final int[] ints = {mMenuItems.getNotifications().getEntries().get200() > 0 ? mMenuItems.getNotifications().getEntries().get200() : 0,
                        mMenuItems.getNotifications().getEntries().get220() > 0 ? mMenuItems.getNotifications().getEntries().get220() : 0};
                officeArgs = new Bundle();
                officeArgs.putIntArray("args_get_team_log", ints);

            } else {
                hideNotificationIfVisible(mView.findViewById(R.id.office_not));
            }

            if (mMenuItems.getNotifications().getEntries().get800() + mMenuItems.getNotifications().getEntries().get810() > 0) {
                TextView not = (TextView) mView.findViewById(R.id.league_not);
                not.setText(String.valueOf(mMenuItems.getNotifications().getEntries().get800() + mMenuItems.getNotifications().getEntries().get810()));
                not.setVisibility(View.VISIBLE);


                // Mixes a code and a count: the first slot is 800 when get800 is positive,
                // otherwise 0, and the second is the raw get810 count. Example: 0 and 2 give badge
                // "2" and {0, 2}.
                final int[] ints = {mMenuItems.getNotifications().getEntries().get800() > 0 ? 800 : 0 ,
                        mMenuItems.getNotifications().getEntries().get810()};
                leagueArgs = new Bundle();
                leagueArgs.putIntArray("args_get_team_log", ints);

            } else {
                hideNotificationIfVisible(mView.findViewById(R.id.league_not));
            }

            if (mMenuItems.getNotifications().getEntries().get900() > 0) {
                TextView not = (TextView) mView.findViewById(R.id.cup_not);
                not.setText(String.valueOf(mMenuItems.getNotifications().getEntries().get900()));
                not.setVisibility(View.VISIBLE);


                // The cup array carries the count itself, one element long.
                final int[] ints = {mMenuItems.getNotifications().getEntries().get900()};
                cupArgs = new Bundle();
                cupArgs.putIntArray("args_get_team_log", ints);

            } else {
                hideNotificationIfVisible(mView.findViewById(R.id.cup_not));
            }

            if (mMenuItems.getNotifications().getEntries().get300() + mMenuItems.getNotifications().getEntries().get310() > 0) {
                TextView not = (TextView) mView.findViewById(R.id.transfer_not);
                not.setText(String.valueOf(mMenuItems.getNotifications().getEntries().get300() + mMenuItems.getNotifications().getEntries().get310()));
                not.setVisibility(View.VISIBLE);


                // Same shape as the league array: 300 or 0, then the raw get310 count. Example: 5
                // and 0 give badge "5" and {300, 0}.
                final int[] ints = {mMenuItems.getNotifications().getEntries().get300() > 0 ? 300 : 0,
                        mMenuItems.getNotifications().getEntries().get310()};
                transferArgs = new Bundle();
                transferArgs.putIntArray("args_get_team_log", ints);

            } else {
                hideNotificationIfVisible(mView.findViewById(R.id.transfer_not));
            }

            if (mMenuItems.getNotifications().getEntries().get400() > 0) {
                TextView not = (TextView) mView.findViewById(R.id.youth_not);
                not.setText(String.valueOf(mMenuItems.getNotifications().getEntries().get400()));
                not.setVisibility(View.VISIBLE);


                // Youth and press each store a single fixed value, 400 and 700, whatever the
                // count.
                final int[] ints = {400};
                youthArgs = new Bundle();
                youthArgs.putIntArray("args_get_team_log", ints);

            } else {
                hideNotificationIfVisible(mView.findViewById(R.id.youth_not));
            }

            if (mMenuItems.getNotifications().getEntries().get700() > 0) {
                TextView not = (TextView) mView.findViewById(R.id.press_not);
                not.setText(String.valueOf(mMenuItems.getNotifications().getEntries().get700()));
                not.setVisibility(View.VISIBLE);


                final int[] ints = {700};
                pressArgs = new Bundle();
                pressArgs.putIntArray("args_get_team_log", ints);

            } else {
                hideNotificationIfVisible(mView.findViewById(R.id.press_not));
            }

            // These two getters can return null, so both are checked before they are unboxed and
            // added. If either is null, the badge is hidden even when the other count is positive.
            if (mMenuItems.getNotifications().getEntries().get1400() != null && mMenuItems.getNotifications().getEntries().get1410() != null
                    && mMenuItems.getNotifications().getEntries().get1400() + mMenuItems.getNotifications().getEntries().get1410() > 0) {
                    TextView not = (TextView) mView.findViewById(R.id.bet_not);
                    not.setText(String.valueOf(mMenuItems.getNotifications().getEntries().get1400() + mMenuItems.getNotifications().getEntries().get1410()));
                    not.setVisibility(View.VISIBLE);


                    // Stores both raw counts in 1400, 1410 order.
                    final int[] ints = {mMenuItems.getNotifications().getEntries().get1400(),
                            mMenuItems.getNotifications().getEntries().get1410()};
                    betArgs = new Bundle();
                    betArgs.putIntArray("args_get_team_log", ints);

            } else {
                    hideNotificationIfVisible(mView.findViewById(R.id.bet_not));
            }

            // Same null guard as betting. The array puts the get1510 count before get1500; the
            // badge sum does not depend on that order.
            if (mMenuItems.getNotifications().getEntries().get1500() != null && mMenuItems.getNotifications().getEntries().get1510() != null
                    && mMenuItems.getNotifications().getEntries().get1500() + mMenuItems.getNotifications().getEntries().get1510() > 0) {
                    TextView not = (TextView) mView.findViewById(R.id.economy_not);
                    not.setText(String.valueOf(mMenuItems.getNotifications().getEntries().get1510() + mMenuItems.getNotifications().getEntries().get1500()));
                    not.setVisibility(View.VISIBLE);


                    final int[] ints = {mMenuItems.getNotifications().getEntries().get1510(),
                            mMenuItems.getNotifications().getEntries().get1500()};
                    economyArgs = new Bundle();
                    economyArgs.putIntArray("args_get_team_log", ints);

            } else {
                    hideNotificationIfVisible(mView.findViewById(R.id.economy_not));
            }
    }

    /**
     * Animates only a badge that is currently visible; a badge that is already hidden is left
     * alone. Visibility is set to GONE right after the animation starts, and the finish listener
     * hides the view again once the animation ends.
     */
    private void hideNotificationIfVisible(View not) {
        if (not.getVisibility() == View.VISIBLE) {
            not.setAnimation(AnimationBuilder.scaleAnimation(1f, 0f, 1f, 0f, 0.5f, 0.5f, 300, null, 0));
            not.getAnimation().setAnimationListener(new AnimationHideOnFinishListener(not));
            not.getAnimation().start();
            not.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before the load completes. It hides the menu, buttons and video and shows the
     * spinner. It leaves welcome_screen INVISIBLE, so onLoadFinished can tell a welcome is
     * pending, and dims lets-play to half alpha so it looks inactive until data arrives.
     */
    private void showWelcomScreen() {

        showingWelcome = true;
        mView.findViewById(R.id.menu_frame).setVisibility(View.GONE);
        mView.findViewById(R.id.buttonFrame).setVisibility(View.GONE);
        mView.findViewById(R.id.video_frame).setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);

        mView.findViewById(R.id.welcome_screen).setVisibility(View.INVISIBLE);

        ((NetworkImageView) mView.findViewById(R.id.shield_img)).setDefaultImageResId(R.drawable.placeholder_team_shield);

        Utils.setAlphaOnView(mView.findViewById(R.id.lets_play_btn), 0.5f);
    }

    /**
     * Called from onLoadFinished once MenuItems is present. It fills the team name, shield and
     * both kits, shows the screen, and makes lets-play fully opaque and clickable.
     */
    private void setupWelcomScreen() {
        final TextView name = (TextView) mView.findViewById(R.id.name);
        name.setText(mMenuItems.getTeam().getName().toUpperCase() + " ");

        NetworkImageView shield = (NetworkImageView) mView.findViewById(R.id.shield_img);

        shield.setImageUrl(ImageUtil.getImageURL(1000, mMenuItems.getTeam().getLogoBaseUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));

        NetworkImageView homeKit = (NetworkImageView) mView.findViewById(R.id.home_kit_img);

        homeKit.setImageUrl(ImageUtil.getImageURL(1001, mMenuItems.getTeam().getKitHomeBaseUrl(), 2, null, true), MainActivity.getMainImageLoader(getActivity()));

        NetworkImageView awaykit = (NetworkImageView) mView.findViewById(R.id.away_kit_img);

        awaykit.setImageUrl(ImageUtil.getImageURL(1002, mMenuItems.getTeam().getKitAwayBaseUrl(), 2, null, true), MainActivity.getMainImageLoader(getActivity()));

        mView.findViewById(R.id.welcome_screen).setVisibility(View.VISIBLE);

        final View letsplayBtn = mView.findViewById(R.id.lets_play_btn);
        Utils.setAlphaOnView(letsplayBtn, 1.0f);
        letsplayBtn.setOnTouchListener(OnTouchUtils.btn);
        letsplayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the new-team flag in the arguments, so a recreated view does not treat
                // the team as new.
                getArguments().putBoolean("args_is_new_team", false);


                // Reverses what showWelcomScreen hid, except video_frame, which stays hidden until
                // a video is started.
                mView.findViewById(R.id.menu_frame).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.buttonFrame).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.afterLoad).setVisibility(View.VISIBLE);


                mView.findViewById(R.id.welcome_screen).setVisibility(View.GONE);

                // The deferred tutorial starts here because setupValues skipped it while
                // showingWelcome was true.
                if (PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {
                    TutorialController tutorialController = new TutorialController(((MainActivity)getActivity()),
                            ImageUtil.getImageURL(1000, mMenuItems.getTeam().getLogoBaseUrl(), 1, null, false));
                    tutorialController.configureAndStartTurorial(100, (ViewGroup) mView);

                }

                // The completion event is sent and the flag cleared only on tap; leaving the
                // screen without tapping leaves showingWelcome true.
                TrackManager.track(TrackManager.Events.CreateTeamComplete);
                showingWelcome = false;


            }
        });
    }

    /**
     * Requires setupValues to have run, since mVideoView and mVideoFrame are set there. On API 14
     * and above it streams the URL into the VideoView. Older versions only show the URL as text.
     * In both cases the close button is wired and the frame shown.
     */
    public void startVideo(String url) {
        if (Build.VERSION.SDK_INT >= 14) {

            mVideoView.setVisibility(View.VISIBLE);
            // One dialog per fragment; later calls show the same instance again. It is cancelable,
            // so the user can dismiss it before the video is ready.
            if( pDialog == null ) {
                pDialog = new ProgressDialog(getActivity());
                pDialog.setTitle(getString(R.string.Xpert_Eleven));
                pDialog.setMessage("Buffering...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
            }
            // With no media controller, the only playback control is the frame's close button.
            mVideoView.setMediaController( null );
            pDialog.show();
            // A parse or URI failure is logged and the method continues, so the dialog stays up
            // and the frame is still shown.
            try{
                Uri video = Uri.parse(url);
                mVideoView.setVideoURI(video);
            } catch (Exception e) {
                Log.e("Error",e.getMessage());
                e.printStackTrace();
            }
            mVideoView.requestFocus();
        }else {
            ((TextView) mView.findViewById(R.id.video_link)).setText("NOT SUPPORTED BEFORE ANDROID 4 \n IMPLEMENT LINK \n" +url);
            mView.findViewById(R.id.video_link).setVisibility(View.VISIBLE);
        }
        mVideoFrame.findViewById(R.id.close).setOnTouchListener(OnTouchUtils.btn);
        mVideoFrame.findViewById(R.id.close).setOnClickListener(mDismissVideo);

        mVideoFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Increments the stored count and lets chatNotification handle the badge state.
     */
    public void addToNotification() {
        chatNotification(mNotifications + 1);
    }

    /**
     * Zero hides the badge, with a shrink animation if it was visible. A positive count updates
     * the text and animates the badge in only when it was not already visible. A negative count is
     * stored but leaves the badge as it is.
     */
    public void chatNotification(int notifications) {
        mNotifications = notifications;
        if (mNotifications == 0) {
            TextView tv = (TextView) mView.findViewById(R.id.chat_not);
            if (tv.getVisibility() == View.VISIBLE) {
                tv.setAnimation(AnimationBuilder.scaleAnimation(1f, 0f, 1f, 0f, 0.5f, 0.5f, 300, null, 0));
                AnimationHideOnFinishListener ahof = new AnimationHideOnFinishListener(tv);
                tv.getAnimation().setAnimationListener(ahof);
                tv.getAnimation().start();
            }
            tv.setVisibility(View.GONE);

        } else if (mNotifications > 0) {

            TextView chatNot = (TextView) mView.findViewById(R.id.chat_not);
            chatNot.setText(String.valueOf(mNotifications));
            if (chatNot.getVisibility() != View.VISIBLE) {
                chatNot.setVisibility(View.VISIBLE);
                AnimationBuilder.scaleInAnimation(chatNot, 500, new OvershootInterpolator(2.0f), 0);
            }

        }
    }

    /**
     * Saves the flag first, so the hint stays hidden on later loads even if no video entry is
     * found. Every tutorial entry of type 12 calls startVideo; with several such entries, the last
     * URI set is the one that plays.
     */
    public View.OnClickListener mPlayVideo = new View.OnClickListener() {
        public void onClick(View v) {

            PrefUtils.saveKey(getActivity().getApplicationContext(), "_INTRO_VIDEO_SHOWN", true);

            mView.findViewById(R.id.vid_txt).setVisibility(View.GONE);
            for(TutorialEntrie te : mMenuItems.getTutorialEntries()){
                if (te.getType() ==  12) {
                    startVideo(te.getVideoUrl());
                    System.out.println(te.getVideoUrl());
                }
            }

        }
    };

    /**
     * Hides the frame before stopping playback, so a prepare that arrives late fails the
     * visibility check in the prepared listener and does not restart the video.
     */
    View.OnClickListener mDismissVideo = new View.OnClickListener() {
        public void onClick(View v) {

            mVideoFrame.setVisibility(View.GONE);
            mVideoView.stopPlayback();

        }
    };
}
