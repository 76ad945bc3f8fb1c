/*
 * Shows the league choices for the user's team and sends the chosen or default league on to the
 * next step. setupFragment points the load at a league list, and onLoadFinished handles the result
 * by its type. A LeagueListGroupInfo builds either the default-team form (setupDefaultTeam) or the
 * group list (setupValues, then buildleagueFrame, buildFriendFrame and buildRow). A StatusInfo is
 * the reply to the team post sent by mNext. Click listeners take their data from view tags set
 * while the frames are built, and most open a follow-up fragment through showSlideInFragment with
 * an argument bundle. mLeagueListGroupInfo is the shared state: mNext and the builders read it, so
 * it must be loaded before any of them run.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.facebook.Session;
import com.facebook.widget.ProfilePictureView;
import com.mivitia.FacebookLoginActivity;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.leagueGroups.Friend;
import com.mivitia.models.leagueGroups.League;
import com.mivitia.models.leagueGroups.LeagueGroup;
import com.mivitia.models.leagueGroups.LeagueListGroupInfo;
import com.mivitia.models.post.ApplyTeam;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.UnknownFormatConversionException;

/**
 * Uses the inherited mView as the root inflated in onCreateView, so every findViewById in this
 * class depends on onCreateView having run first.
 */
public class PickLeagueFragment extends LoaderFragment {

    private LinearLayout mPickLeagueList;
    /**
     * Reassigned for each available type 0 group that buildleagueFrame builds, so it holds the
     * friends list of the last such frame.
     */
    private LinearLayout mFriendsList;
    private HackedSwipeRefreshLayout mHackedSwipeLayout;
    /**
     * Stays null until the first LeagueListGroupInfo arrives, and each later load replaces it.
     */
    private LeagueListGroupInfo mLeagueListGroupInfo;
    private LoadingIndicatorBig mLoading;

    /**
     * Builds an ApplyTeam from the typed name, with league type 2 and the default league's id,
     * stores it as the edit model and posts it. The reply comes back to onLoadFinished as a
     * StatusInfo. The loading indicator shown here is hidden again only if that reply reports
     * failure.
     */
    private OnClickListener mNext = new OnClickListener() {

        @Override
        public void onClick(View v) {
            mLoading.setVisibility(View.VISIBLE);
            String teamName = ((EditText) mView.findViewById(R.id.team_name)).getText().toString();
            ApplyTeam applyTeam = new ApplyTeam();
            applyTeam.setName(teamName);
            applyTeam.setLeagueType(2);
            applyTeam.setLeagueId(mLeagueListGroupInfo.getDefaultLeague().getLeagueId());
            saveEditModel(applyTeam);
            postAndReturn("https://api.leagueapp.example/api/applyTeam", StatusInfo.class.getName());
        }
    };

    /**
     * Opens ApplyNewLeagueFragment with both flags false; the button it is attached to belongs to
     * the type 0 group frame.
     */
    private OnClickListener fbNewLeague = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Bundle args = new Bundle();
            args.putBoolean("args_apply_xpert_team", false);
            args.putBoolean("args_password_protected", false);
            showSlideInFragment(new String[]{ApplyNewLeagueFragment.class.getName()}, new String[]{"New League"}, args);
        }
    };
    /**
     * The tag is the LeagueGroup stored on the type 1 and type 2 buttons, and its type is passed
     * on so ApplyTeamFragment receives it under args_join_league_type.
     */
    private OnClickListener xpertTeam = new OnClickListener() {

        @Override
        public void onClick(View v) {

            LeagueGroup leagueGroup = (LeagueGroup) v.getTag();
            Bundle args = new Bundle();
            args.putBoolean("args_join_league", false);
            args.putBoolean("args_apply_league", false);
            args.putBoolean("args_apply_xpert_team", true);
            args.putBoolean("args_password_protected", false);
            args.putInt("args_join_league_type", leagueGroup.getDescription().getType());
            showSlideInFragment(new String[]{ApplyTeamFragment.class.getName()}, new String[]{"Team and arena"}, args);
        }
    };

    /**
     * The tag is the League set by buildFriendFrame or by the promoted frame. The optional tag_0
     * integer is set only on the promoted frame, where it is 3.
     */
    private OnClickListener joinLeague = new OnClickListener() {

        @Override
        public void onClick(View v) {
            League l = (League) v.getTag();
            Integer type = (Integer) v.getTag(R.integer.tag_0);

            // For example, 10 total teams with 8 active gives 2, which routes to
            // TakeOverTeamFragment; with 10 active it gives 0, which routes to ApplyTeamFragment.
            int inActiveTeams = l.getTotalNumberOfTeams() - l.getNumberOfActiveTeams();

            // A league with inactive teams offers taking over one of them instead of applying
            if (inActiveTeams > 0) {
                Bundle args = new Bundle();
                args.putInt("args_league_id", l.getLeagueId());
                showSlideInFragment(new String[]{TakeOverTeamFragment.class.getName()}, new String[]{"take over team"}, args);

            } else {

                Bundle args = new Bundle();
                args.putBoolean("args_apply_xpert_team", false);
                args.putBoolean("args_join_league", true);
                args.putBoolean("args_apply_league", false);
                args.putInt("args_join_league_id", l.getLeagueId());
                args.putString("args_join_league_name", l.getName());
                args.putInt("args_join_league_seasons", l.getSeason());
                args.putInt("args_join_league_teams", l.getTotalNumberOfTeams());
                // Buttons built without a tag_0 value fall back to type 0.
                if (type != null) {
                    args.putInt("args_join_league_type", type.intValue());
                } else {
                    args.putInt("args_join_league_type", 0);
                }
                args.putBoolean("args_password_protected", l.getIsPasswordProtected());
                showSlideInFragment(new String[]{ApplyTeamFragment.class.getName()}, new String[]{"Team and arena"}, args);
            }
        }
    };

    /**
     * Launches the Facebook login in connect mode with request code 99 from the activity. The
     * static connect flag is set before launch, so the login screen sees it at startup.
     */
    private OnClickListener connectFb = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), FacebookLoginActivity.class);
            intent.putExtra(FacebookLoginActivity.FB_LOGIN_EXTRA, "refresh");
            intent.putExtra(FacebookLoginActivity.FB_CONNECT_EXTRA, true);
            intent.putExtra("args_is_new_team", false);
            FacebookLoginActivity.setConnect(true);

            getActivity().startActivityForResult(intent, 99, new Bundle());
        }
    };


    /**
     * Stores the request (URL, GET method, and LeagueListGroupInfo as the model class) in the
     * arguments, so the load that follows returns the league list to onLoadFinished.
     */
    @Override
    public void setupFragment(String title) {
        super.setupFragment(title);
        getArguments().putString("args_url", "https://api.leagueapp.example/api/listLeagues?version=3");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", LeagueListGroupInfo.class.getName());
    }


    /**
     * Switches from the default-team form to the group list. The list is cleared first so that
     * rebuilding after a refresh or after "join another league" does not duplicate frames.
     */
    private void setupValues() {
        mHackedSwipeLayout.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.search_league_btn).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.defaultTeam).setVisibility(View.GONE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mPickLeagueList.removeAllViews();

        for (LeagueGroup leagueGroup : mLeagueListGroupInfo.getLeagueGroups()) {

            // A group is skipped only when it is unavailable and is not type 0. A type 0 group is
            // always shown so that its connect and create controls appear even when it has no
            // leagues.
            if (!leagueGroup.getDescription().getAvailable() && !(leagueGroup.getDescription().getType() == 0)) {
                continue;
            }

            ViewGroup vg = buildleagueFrame(inflater, mPickLeagueList, leagueGroup);
            mPickLeagueList.addView(vg);
        }
    }

    /**
     * Chooses the layout from the group type. Type 3 gets the promoted frame with an image and a
     * button that joins its first league. Every other type gets the standard frame with title and
     * info. Type 0 adds the Facebook state and the friends' leagues, while types 1 and 2 wire the
     * same button to xpertTeam. Any other type gets the standard frame with no button listener.
     */
    private ViewGroup buildleagueFrame(LayoutInflater inflater, ViewGroup containar, LeagueGroup leagueGroup) {
        ViewGroup leagueFrame;

        if (leagueGroup.getDescription().getType() == 3) {
            leagueFrame = (ViewGroup) inflater.inflate(R.layout.premoted_league_frame, containar, false);
            leagueFrame.setOnClickListener(Utils.getHieghtAndWidth);
            ((NetworkImageView) leagueFrame.findViewById(R.id.netBg)).setImageUrl(leagueGroup.getDescription().getImageUrl(), MainActivity.getMainImageLoader(getActivity()));
            ((TextView) leagueFrame.findViewById(R.id.leagueBtn)).setText(leagueGroup.getDescription().getActionMessage().toUpperCase());
            // Requires at least one league in a type 3 group; an empty list throws
            // IndexOutOfBoundsException here.
            leagueFrame.findViewById(R.id.leagueBtn).setTag(leagueGroup.getLeagues().get(0));
            leagueFrame.findViewById(R.id.leagueBtn).setOnTouchListener(OnTouchUtils.btn);
            // Tags the button with 3 so joinLeague passes type 3 on to ApplyTeamFragment.
            leagueFrame.findViewById(R.id.leagueBtn).setTag(R.integer.tag_0, 3);
            leagueFrame.findViewById(R.id.leagueBtn).setOnClickListener(joinLeague);
        } else {
            leagueFrame = (ViewGroup) inflater.inflate(R.layout.league_frame, containar, false);
            ((TextView) leagueFrame.findViewById(R.id.title)).setText(leagueGroup.getDescription().getTitleMessage() + " ");
            ((TextView) leagueFrame.findViewById(R.id.info)).setText(leagueGroup.getDescription().getInfoMessage() + " ");

            if (leagueGroup.getDescription().getType() == 0) {
                leagueFrame.setBackgroundColor(getResources().getColor(R.color.dark_blue_alpha));

                Session activeSession = Session.getActiveSession();
                // With no open session, a user whose type is "3" has the session reopened from
                // cache; anyone else gets the connect prompt in place of the info text and button.
                if (activeSession == null || !activeSession.getState().isOpened()) {

                    if (MainActivity.getUser_2() != null && MainActivity.getUser_2().getUserType().equals("3")) {
                        Session.openActiveSessionFromCache(getActivity());
                    } else {
                        showConnectFacebook(inflater, leagueFrame);

                    }
                }

                // Reads the session captured above, so a session opened from cache on the line
                // before is not seen by this check during the same build.
                if (activeSession != null && activeSession.isOpened()) {
                    List<String> permissions = activeSession.getPermissions();
                    // An open session that lacks the user_friends permission gets the permission
                    // prompt added to the friends list.
                    if (!permissions.contains("user_friends")) {
                        showGetPremmision(inflater, leagueFrame);
                    }
                }


                // Friend leagues are listed only for an available group; an unavailable type 0
                // group keeps just its prompts and create button.
                if (leagueGroup.getDescription().getAvailable()) {
                    mFriendsList = (LinearLayout) leagueFrame.findViewById(R.id.friendsList);
                    for (League league : leagueGroup.getLeagues()) {
                        ViewGroup frame = buildFriendFrame(inflater, mFriendsList, league);
                        frame.findViewById(R.id.join_btn).setTag(R.integer.tag_1, leagueGroup.getDescription().getType());
                        mFriendsList.addView(frame);
                    }
                    mFriendsList.setVisibility(View.VISIBLE);
                }

                leagueFrame.findViewById(R.id.leagueBtn).setOnClickListener(fbNewLeague);
                leagueFrame.findViewById(R.id.leagueBtn).setOnTouchListener(OnTouchUtils.btn);
                ((TextView) leagueFrame.findViewById(R.id.leagueBtn)).setText(getString(R.string.Create_new_league).toUpperCase());

            } else if (leagueGroup.getDescription().getType() == 1) {
                ((TextView) leagueFrame.findViewById(R.id.leagueBtn)).setText(leagueGroup.getDescription().getActionMessage().toUpperCase());
                leagueFrame.findViewById(R.id.leagueBtn).setOnTouchListener(OnTouchUtils.btn);
                leagueFrame.findViewById(R.id.leagueBtn).setTag(leagueGroup);
                leagueFrame.findViewById(R.id.leagueBtn).setOnClickListener(xpertTeam);

            } else if (leagueGroup.getDescription().getType() == 2) {

                ((TextView) leagueFrame.findViewById(R.id.leagueBtn)).setText(leagueGroup.getDescription().getActionMessage().toUpperCase());
                leagueFrame.findViewById(R.id.leagueBtn).setOnTouchListener(OnTouchUtils.btn);
                leagueFrame.findViewById(R.id.leagueBtn).setTag(leagueGroup);
                leagueFrame.findViewById(R.id.leagueBtn).setOnClickListener(xpertTeam);
            }

        }

        return leagueFrame;

    }

    /**
     * Adds the connect prompt at the position of the info view, then hides both the info view and
     * the league button, so the prompt takes their place.
     */
    private void showConnectFacebook(LayoutInflater inflater, ViewGroup leagueFrame) {

        ViewGroup frame = (ViewGroup) inflater.inflate(R.layout.want_to_play_with_friends_frame, leagueFrame, false);

        frame.findViewById(R.id.fbBtn).setOnTouchListener(OnTouchUtils.btn);
        frame.findViewById(R.id.fbBtn).setOnClickListener(connectFb);

        // The index is read while the info view is still in the frame; inserting at that index
        // places the prompt just before it.
        leagueFrame.addView(frame, leagueFrame.indexOfChild(leagueFrame.findViewById(R.id.info)));
        leagueFrame.findViewById(R.id.info).setVisibility(View.GONE);
        leagueFrame.findViewById(R.id.leagueBtn).setVisibility(View.GONE);

    }

    /**
     * Asks the active session for the user_friends read permission. It then replaces the prompt's
     * contents with a leagues button that calls onRefresh to reload the list once the permission
     * is settled.
     */
    private OnClickListener getPremissions = new OnClickListener() {


        @Override
        public void onClick(View v) {
            Session session = Session.getActiveSession();
            session.requestNewReadPermissions(new Session.NewPermissionsRequest(getActivity(), Arrays.asList("user_friends")));

            // Walks up two levels from the clicked button to reach the prompt's container, so this
            // depends on the button's nesting depth in the prompt layout.
            ViewGroup viewGroup = (ViewGroup) v.getParent().getParent();
            viewGroup.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Because a root is given, inflate attaches the layout and returns the root itself, so
            // the refresh listener is set on the whole container.
            View tv = inflater.inflate(R.layout.leagues_btn, viewGroup);
            tv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
    };

    /**
     * Unlike the connect prompt, this prompt is appended to the friends list rather than inserted
     * at the info position, and the info view and button are still hidden.
     */
    private void showGetPremmision(LayoutInflater inflater, ViewGroup leagueFrame) {
        ViewGroup frame = (ViewGroup) inflater.inflate(R.layout.want_to_see_freinds, leagueFrame, false);

        frame.findViewById(R.id.fbBtn).setOnTouchListener(OnTouchUtils.btn);
        frame.findViewById(R.id.fbBtn).setOnClickListener(getPremissions);

        ((ViewGroup) leagueFrame.findViewById(R.id.friendsList)).addView(frame);
        leagueFrame.findViewById(R.id.info).setVisibility(View.GONE);
        leagueFrame.findViewById(R.id.leagueBtn).setVisibility(View.GONE);
    }

    /**
     * Builds one row for a league with its name, season and team counts, lock and invited markers,
     * and friends. Its join button is tagged with the League that joinLeague reads.
     */
    private ViewGroup buildFriendFrame(LayoutInflater inflater, ViewGroup container, League league) {

        ViewGroup frame = (ViewGroup) inflater.inflate(R.layout.facbook_league_frame, container, false);

        TextView leaguename = (TextView) frame.findViewById(R.id.league_name);
        leaguename.setText(league.getName().toUpperCase() + " ");

        TextView seasons = (TextView) frame.findViewById(R.id.seasons);

        String s_t;
        try {
            // Fills the season-and-teams string with two numbers. If the localized pattern throws
            // UnknownFormatConversionException, the fallback joins them with a space, so season 4
            // with 12 teams becomes "4 12".
            s_t = String.format(getString(R.string.Season_d__d_Teams), league.getSeason(), league.getTotalNumberOfTeams());
        } catch (UnknownFormatConversionException e) {
            s_t = String.valueOf(league.getSeason() + " " + league.getTotalNumberOfTeams());
        }
        seasons.setText(s_t.toUpperCase());

        // The lock is only ever made visible here, so its hidden state comes from the layout
        // default.
        if (league.getIsPasswordProtected()) {
            frame.findViewById(R.id.lock).setVisibility(View.VISIBLE);

        }

        if (league.getInvited()) {
            frame.findViewById(R.id.invited).setVisibility(View.VISIBLE);
        } else {
            frame.findViewById(R.id.invited).setVisibility(View.GONE);
        }

        LinearLayout friend_list = (LinearLayout) frame.findViewById(R.id.friends_list);

        // Adds one row per friend; an empty friends list leaves the container empty.
        for (Friend friend : league.getFriends()) {
            friend_list.addView(buildRow(inflater, friend_list, friend));
        }

        View joinBtn = frame.findViewById(R.id.join_btn);
        joinBtn.setTag(league);
        joinBtn.setOnTouchListener(OnTouchUtils.btn);
        joinBtn.setOnClickListener(joinLeague);

        return frame;
    }

    /**
     * Builds one friend row. The profile picture id is set only when a Facebook id is present, so
     * a missing id leaves the view at its default.
     */
    private ViewGroup buildRow(LayoutInflater inflater, ViewGroup container, Friend friend) {

        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.facebook_friend_row, container, false);

        ProfilePictureView profilePictureView = (ProfilePictureView) row.findViewById(R.id.profilePic);

        if (friend.getFbId() != null) {
            profilePictureView.setProfileId(friend.getFbId());
        }

        TextView name = (TextView) row.findViewById(R.id.facebook_name);
        name.setText(friend.getName().getFullName().toUpperCase() + " ");

        return row;
    }

    /**
     * Inflates the layout without a parent and wires the swipe layout, when present, to use the
     * big loading indicator and to call this fragment's onRefresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_pick_leaugue, null);
        mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading1);

        super.lockHorizontalScroll(true);

        mPickLeagueList = (LinearLayout) mView.findViewById(R.id.pickleagueList);

        mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        // The swipe layout is checked for null here, but setupValues and setupDefaultTeam call it
        // without a check.
        if (mHackedSwipeLayout != null) {
            mHackedSwipeLayout.setProgressBar(mLoading);
            mHackedSwipeLayout.setOnRefreshListener(this);
        }

        hideTab();

        // The search button opens SearchLeagueFragment with an empty bundle.
        mView.findViewById(R.id.search_league_btn).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showSlideInFragment(new String[]{SearchLeagueFragment.class.getName()}, new String[]{"SEARCH LEAGUE"}, new Bundle());
            }
        });

        mView.findViewById(R.id.search_league_btn).setVisibility(View.VISIBLE);

        return mView;
    }

    /**
     * Takes one of two result types: the league list from the initial or refreshed load, or the
     * StatusInfo reply to the post from mNext.
     */
    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // Results that arrive after the fragment has been detached are dropped before any
        // getString or view work.
        if (!isAdded()) {
            return;
        }

        // A null result means the load failed. The loader is destroyed so a retry starts a fresh
        // load, and the refresh spinner is stopped.
        if (data == null) {
            getLoaderManager().destroyLoader(loader.getId());
            showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
            if (mHackedSwipeLayout != null) {
                mHackedSwipeLayout.setRefreshing(false);
            }
        } else if (data instanceof LeagueListGroupInfo) {

            mLeagueListGroupInfo = (LeagueListGroupInfo) data;

            if (mHackedSwipeLayout != null) {
                mHackedSwipeLayout.setRefreshing(false);
            }

            try {
                // The default-team form is shown only when both the default league and the default
                // team name are present; otherwise the full group list is built.
                if (mLeagueListGroupInfo.getDefaultLeague() != null && mLeagueListGroupInfo.getDefaultTeamName() != null) {
                    setupDefaultTeam();
                } else {
                    setupValues();
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
                System.out.println("setUpValues returns NPE");
                getLoaderManager().destroyLoader(loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_try_again), this);
            }

            // Runs on both the success and the NullPointerException branches, hiding the loader
            // and fading the screen in over 500 ms.
            mLoading.setVisibility(View.GONE);
            AnimationBuilder.fadeIn(mView, 500);

        } else if (data instanceof StatusInfo) {
            StatusInfo statusInfo = (StatusInfo) data;

            System.out.println("statusInfo.isSuccess(): " + statusInfo.getSuccess());
            // A null success flag counts as failure. The popup uses the info message first, then
            // the error message, then a generic text; empty strings are treated as missing.
            if (statusInfo.getSuccess() == null || !statusInfo.getSuccess()) {

                if (statusInfo.getInfoMessage() != null && !statusInfo.getInfoMessage().isEmpty()) {
                    showPopupError(statusInfo.getInfoMessage());
                } else if (statusInfo.getErrorMessage() != null && !statusInfo.getErrorMessage().isEmpty()) {
                    showPopupError(statusInfo.getErrorMessage());
                } else {
                    showPopupError(getString(R.string.An_error_occured_please_try_again));
                }
                mLoading.setVisibility(View.GONE);
            } else {
                // On success, the team id and a new-team flag are added to this fragment's
                // arguments, and the whole bundle is passed as extras to a fresh MainActivity.
                TrackManager.track(TrackManager.Events.JoinedLeague, 2);
                getArguments().putString("args_team_id", statusInfo.getResultObjects().getTeamId());
                getArguments().putBoolean("args_is_new_team", true);
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtras(getArguments());
                getActivity().startActivity(intent);
            }
        }

        // Reached for every result handled while attached, whatever branch ran above.
        super.onLoadFinished(loader, data, true);
    }

    /**
     * Hides the list and search button, shows the default-team form filled with the default
     * league's name and counts, and prefills the team name. The "join another league" link swaps
     * to the list built by setupValues.
     */
    private void setupDefaultTeam() {
        mHackedSwipeLayout.setVisibility(View.GONE);
        mView.findViewById(R.id.search_league_btn).setVisibility(View.GONE);
        mView.findViewById(R.id.defaultTeam).setVisibility(View.VISIBLE);
        final View nextBtn = mView.findViewById(R.id.nextBtn);

        ((TextView) mView.findViewById(R.id.join_text)).setText(getString(R.string.Join_the_international_league).toUpperCase() + " ");
        ((TextView) mView.findViewById(R.id.league_name)).setText(mLeagueListGroupInfo.getDefaultLeague().getName().toUpperCase() + " ");
        String s_t;
        try {
            // Uses the same format and fallback as buildFriendFrame; for example, season 4 with 12
            // teams gives "4 12" on fallback.
            s_t = String.format(getString(R.string.Season_d__d_Teams), mLeagueListGroupInfo.getDefaultLeague().getSeason(), mLeagueListGroupInfo.getDefaultLeague().getTotalNumberOfTeams());
        } catch (UnknownFormatConversionException e) {
            s_t = String.valueOf(mLeagueListGroupInfo.getDefaultLeague().getSeason() + " " + mLeagueListGroupInfo.getDefaultLeague().getTotalNumberOfTeams());
        }
        ((TextView) mView.findViewById(R.id.season_team)).setText(s_t);

        // The next button is only active while a team name is entered
        ((EditText) mView.findViewById(R.id.team_name)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit, and also for the default name set right after this watcher is
            // added, so the button starts in the right state. Empty text removes the click and
            // touch listeners and dims the button to 0.5 alpha; any text wires mNext at full
            // alpha.
            @Override
            public void afterTextChanged(Editable s) {
                String teamName = ((EditText) mView.findViewById(R.id.team_name)).getText().toString();
                if (teamName.isEmpty()) {
                    nextBtn.setOnClickListener(null);
                    nextBtn.setOnTouchListener(null);
                    Utils.setAlphaOnView(nextBtn, 0.5f);
                } else {
                    nextBtn.setOnTouchListener(OnTouchUtils.btn);
                    nextBtn.setOnClickListener(mNext);
                    Utils.setAlphaOnView(nextBtn, 1.0f);
                }
            }
        });

        ((EditText) mView.findViewById(R.id.team_name)).setText(mLeagueListGroupInfo.getDefaultTeamName());


        mView.findViewById(R.id.join_another_league).setOnTouchListener(OnTouchUtils.btn);
        // Fades the screen out over 500 ms and rebuilds it as the group list in onAnimationEnd, so
        // the swap happens while the view is hidden before fading back in.
        mView.findViewById(R.id.join_another_league).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                AnimationBuilder.fadeOut(mView, 500, 0, new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setupValues();
                        AnimationBuilder.fadeIn(mView, 500);
                    }
                });

            }
        });
    }


    /**
     * Nothing needs releasing, since only the parsed model is kept from a load.
     */
    @Override
    public void onLoaderReset(Loader<Object> objectLoader) {
    }


    /**
     * Passes activity results on to the active Facebook session so that login and permission
     * requests can complete. This assumes a session exists whenever a result arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Session.getActiveSession().onActivityResult(getActivity(), requestCode, resultCode, data);
        System.out.println("PICKER: onActivityResult");

    }
}
