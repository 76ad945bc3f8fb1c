/*
 * Loads one game's full report and fills a scrolling page with it: the score, both managers, the
 * match statistics, an optional tactics report and a minute-by-minute list of highlight rows. The
 * request URL, method and model class are put into the argument bundle in setupFragment, and the
 * loaded object arrives in onLoadFinished. There, a GameReportFull drives setupValues, which calls
 * setUpTactics and the row builders. A TacticsReportStatusInfo is the answer to a tactics purchase
 * started from the buy popup, and it feeds buyWasSuccess and then setUpTactics. The homeScore and
 * awayScore fields are a running tally shared by setupValues and the goal and no-goal row
 * builders, so rows must be built in event order.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.basics.Name;
import com.mivitia.models.gamereportfull.AwayTactics;
import com.mivitia.models.gamereportfull.Captain;
import com.mivitia.models.gamereportfull.Event;
import com.mivitia.models.gamereportfull.GameReportFull;
import com.mivitia.models.gamereportfull.HomeTactics;
import com.mivitia.models.gamereportfull.Minute;
import com.mivitia.models.gamereportfull.PlayMaker;
import com.mivitia.models.gamereportfull.Player;
import com.mivitia.models.tacticsReport.TacticsReportStatusInfo;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.UnknownFormatConversionException;

public class GameReportFragment extends LoaderFragment
{

    /**
     * Argument key under which the caller stores the game id as an int; setupFragment reads it to
     * build the request URL.
     */
    public static final String ARGS_GAME_ID = "args_game_id";
    /**
     * Kept in a field so onLoadFinished can attach the same listener to the yes button again after
     * a refused purchase.
     */
    private OnClickListener mBuyYesClick;
    private GameReportFull mGameReportFull;
    private LinearLayout mHighlightsList;
    private LoadingIndicatorBig mLoading;
    private DialogPopup mBuyPopup;
    /**
     * Running score while highlight rows are built: buildGoalRow raises it and buildNoGoalRow
     * lowers it, so each goal row's heading shows the score at that moment rather than the final
     * one.
     */
    private int homeScore = 0, awayScore = 0;
    /**
     * Event type codes that the highlights switch in setupValues matches; an event with any other
     * code gets no row.
     */
    private static final int CARD = 10, INJURY = 20, SUB = 30, GOAL = 60, NOGOAL = 80;
    private HackedSwipeRefreshLayout mHackedSwipeLayout;
    /**
     * Filled in onCreateView from the default display; setupValues uses its density to turn the
     * home manager rating into a pixel margin.
     */
    private DisplayMetrics metrics;

    /**
     * Stores the request URL, HTTP method and model class name in the argument bundle under the
     * args_url, args_method and args_model_class_name keys. The bundle must already exist and hold
     * the game id. Bundle.getInt returns 0 when the key is missing, which would give game_id=0 in
     * the URL.
     */
    @Override
    public void setupFragment(String header)
    {
        super.setupFragment(header);
        getArguments().putString("args_url", "https://api.football-manager.example/api/gameFull?game_id=" + getArguments().getInt(ARGS_GAME_ID));
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", GameReportFull.class.getName());
    }

    /**
     * Builds the page in its loading state: the spinner is shown and the scroll view stays hidden
     * until onLoadFinished has data. It also creates the buy popup once with its two buttons and
     * reads the display metrics.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_game_report, container, false);
        mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
        showGameOverlay();
        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
        mLoading.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.scrollView).setVisibility(View.GONE);

        mHighlightsList = (LinearLayout) mView.findViewById(R.id.highlightsList);
        mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        // The layout may lack the swipe container, so this null check guards the swipe setup;
        // onLoadFinished checks for null again before it stops the refresh.
        if (null != mHackedSwipeLayout)
        {
            mHackedSwipeLayout.setProgressBar(mLoading);
            mHackedSwipeLayout.setOnRefreshListener(this);
        }

        // The popup is one third of the display width wide and wraps its content in height. Its
        // buyText is filled later in setupValues.
        mBuyPopup = new DialogPopup(inflater.inflate(R.layout.popup_buytactic, null, false), getActivity().getWindowManager().getDefaultDisplay().getWidth() / 3, LayoutParams.WRAP_CONTENT, true);
        mBuyPopup.getContentView().findViewById(R.id.noBtn).setOnTouchListener(OnTouchUtils.btn);
        mBuyPopup.getContentView().findViewById(R.id.noBtn).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onCancelBuyClick();
            }
        });
        mBuyPopup.getContentView().findViewById(R.id.yesBtn).setOnTouchListener(OnTouchUtils.btn);
        mBuyYesClick = new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is removed before the purchase is sent, so a second tap cannot send
                // another buy request. A refusal sets it again.
                v.setOnClickListener(null);
                onBuyPopupClick();
            }
        };
        mBuyPopup.getContentView().findViewById(R.id.yesBtn).setOnClickListener(mBuyYesClick);

        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return mView;
    }

    /**
     * Records the game id with saveEditModel and posts to the buy endpoint, naming
     * TacticsReportStatusInfo as the class of the response. That response reaches onLoadFinished,
     * which shows the tactics or an error. The popup closes right away without waiting for the
     * answer. mGameReportFull must already be set, and it is, because the buy button is only wired
     * inside setupValues.
     */
    private void onBuyPopupClick()
    {
        saveEditModel(mGameReportFull.getGame().getGameId());
        postAndReturn("https://api.football-manager.example/api/buyTacticsReport", TacticsReportStatusInfo.class.getName());
        onCancelBuyClick();
    }

    /**
     * Closes the popup and puts the page alpha back to 1, undoing the dimming to 0.2 that
     * onBuyClick applies.
     */
    private void onCancelBuyClick()
    {
        mBuyPopup.dismiss();
        Utils.setAlphaOnView(mView, 1f);
    }

    /**
     * Fills every view from mGameReportFull. A NullPointerException anywhere in the chained
     * getters escapes to onLoadFinished, which catches it, so views after the failing one keep
     * whatever they showed before.
     */
    private void setupValues()
    {
        // Reset before the highlight rows are rebuilt. Otherwise a refresh would keep counting
        // from the last load, and the first goal would read 3-1 instead of 1-0.
        homeScore = 0;
        awayScore = 0;
        TextView gameScore = (TextView) mView.findViewById(R.id.game_score);
        gameScore.setText(String.format(" %d - %d ", mGameReportFull.getGame().getHomeTeamScore().getFulltimeScore(), mGameReportFull.getGame().getAwayTeamScore().getFulltimeScore()));

        TextView buyText = (TextView) mBuyPopup.getContentView().findViewById(R.id.buyText);
        buyText.setText(getString(R.string.Tactics_report_from_the_game_will_cost_35_000_econ__Do_you_want_to_buy) + " ");

        ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
        //SHIELD
        NetworkImageView homeShield = (NetworkImageView) mView.findViewById(R.id.homeShield);
        homeShield.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getGame().getHomeTeam().getLogoBaseUrl(), 2, null, false), imageLoader);

        //COUNTRY
        TextView contry_home = (TextView) mView.findViewById(R.id.contry_home);
        contry_home.setText(mGameReportFull.getHomeTeam().getManager().getCountry().getName() + " ");

        TextView contry_away = (TextView) mView.findViewById(R.id.contry_away);
        contry_away.setText(mGameReportFull.getAwayTeam().getManager().getCountry().getName() + " ");

        NetworkImageView flag_home = (NetworkImageView) mView.findViewById(R.id.flag_home);
        flag_home.setRound(true);
        flag_home.setImageUrl(mGameReportFull.getHomeTeam().getManager().getCountry().getFlagUrl(), imageLoader);

        NetworkImageView flag_away = (NetworkImageView) mView.findViewById(R.id.flag_away);
        flag_away.setRound(true);
        flag_away.setImageUrl(mGameReportFull.getAwayTeam().getManager().getCountry().getFlagUrl(), imageLoader);

        //MANAGER
        NetworkImageView manager_img_home = (NetworkImageView) mView.findViewById(R.id.manager_img_home);
        manager_img_home.setRound(true);
        manager_img_home.setImageUrl(mGameReportFull.getHomeTeam().getManager().getAvatar(), imageLoader);

        NetworkImageView manager_img_away = (NetworkImageView) mView.findViewById(R.id.manager_img_away);
        manager_img_away.setRound(true);
        manager_img_away.setImageUrl(mGameReportFull.getAwayTeam().getManager().getAvatar(), imageLoader);

        TextView manager_name_home = (TextView) mView.findViewById(R.id.manager_name_home);
        manager_name_home.setText(mGameReportFull.getHomeTeam().getManager().getName().getFullName() + " ");

        ClipImageView skill_home = (ClipImageView) mView.findViewById(R.id.skill_home);
        // The rating and the constant 24 go to setClip. The margin below uses the same 24 minus
        // the rating.
        skill_home.setClip(mGameReportFull.getHomeTeam().getManagerRating(), 24);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        System.out.println("MARGIN RIGHT: " + ((24 - mGameReportFull.getHomeTeam().getManagerRating()) * metrics.density));
        // The right margin is negative, 24 minus the rating times four times the density, so the
        // view extends past its slot. For example, a rating of 20 at density 2 gives -(4 * 8) =
        // -32 pixels, and a rating of 24 gives 0. The printed value above leaves out the factor of
        // 4.
        lp.setMargins(0, 0, -Math.round((24 - mGameReportFull.getHomeTeam().getManagerRating()) * (4 * metrics.density)), 0);

        skill_home.setLayoutParams(lp);

        ClipImageView skill_away = ((ClipImageView) mView.findViewById(R.id.skill_away));
        skill_away.setClip(mGameReportFull.getAwayTeam().getManagerRating(), 24);
        //END MANAGER

        //MATCH REPORT
        TextView home_ball_possesion = (TextView) mView.findViewById(R.id.home_ball_possesion);
        home_ball_possesion.setText(String.format("%d (%d) ", mGameReportFull.getGame().getHomeTeamScore().getFulltimePossession(), mGameReportFull.getGame().getHomeTeamScore().getHalftimePossession()));

        TextView home_chances = (TextView) mView.findViewById(R.id.home_chances);
        home_chances.setText(String.format("%d (%d) ", mGameReportFull.getGame().getHomeTeamScore().getFulltimeChance(), mGameReportFull.getGame().getHomeTeamScore().getHalftimeChance()));

        TextView home_player_of_the_game = (TextView) mView.findViewById(R.id.home_player_of_the_game);
        home_player_of_the_game.setText(mGameReportFull.getGame().getHomeTeamRanks().getManOfTheMatch().getName() + " ");

        ClipImageView skill_home_defence = (ClipImageView) mView.findViewById(R.id.skill_home_defence);
        skill_home_defence.setClip(mGameReportFull.getGame().getHomeTeamRanks().getDefenderRank(), 24);

        ClipImageView skill_home_midfielder = (ClipImageView) mView.findViewById(R.id.skill_home_midfielder);
        skill_home_midfielder.setClip(mGameReportFull.getGame().getHomeTeamRanks().getMidfielderRank(), 24);

        ClipImageView skill_home_forwards = (ClipImageView) mView.findViewById(R.id.skill_home_forwards);
        skill_home_forwards.setClip(mGameReportFull.getGame().getHomeTeamRanks().getForwardRank(), 24);

        LinearLayout skill_home_manager = (LinearLayout) mView.findViewById(R.id.skill_home_manager);
        // Cleared first, so reloading does not pile a second set of stars onto the first.
        skill_home_manager.removeAllViews();
        // Adds one star image per point of the home manager rank, so a rank of 0 or below leaves
        // the row empty. The isAdded check keeps getActivity from being used once the fragment is
        // detached.
        for (int i = 0; i < mGameReportFull.getGame().getHomeTeamRanks().getManagerRank(); i++)
        {
            if (isAdded())
            {
                ImageView iv = new ImageView(getActivity());
                iv.setImageResource(R.drawable.icon_star);
                // The width is the forwards bar's layout width, which is set before that bar is
                // laid out.
                FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(skill_home_forwards.getLayoutParams().width, LayoutParams.WRAP_CONTENT);
                fllp.gravity = Gravity.RIGHT;
                skill_home_manager.addView(iv);
                // Sets the same parameters on every pass: the width of the forwards bar, aligned
                // right inside a FrameLayout parent.
                skill_home_manager.setLayoutParams(fllp);
                skill_home_manager.invalidate();
            }
        }

        NetworkImageView awayShield = (NetworkImageView) mView.findViewById(R.id.awayShield);
        awayShield.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getGame().getAwayTeam().getLogoBaseUrl(), 2, null, false), imageLoader);

        TextView manager_name_away = (TextView) mView.findViewById(R.id.manager_name_away);
        manager_name_away.setText(mGameReportFull.getAwayTeam().getManager().getName().getFullName() + " ");

        TextView away_ball_possesion = (TextView) mView.findViewById(R.id.away_ball_possesion);
        away_ball_possesion.setText(String.format("%d (%d) ", mGameReportFull.getGame().getAwayTeamScore().getFulltimePossession(), mGameReportFull.getGame().getAwayTeamScore().getHalftimePossession()));

        TextView away_chances = (TextView) mView.findViewById(R.id.away_chances);
        away_chances.setText(String.format("%d (%d) ", mGameReportFull.getGame().getAwayTeamScore().getFulltimeChance(), mGameReportFull.getGame().getAwayTeamScore().getHalftimeChance()));

        TextView away_player_of_the_game = (TextView) mView.findViewById(R.id.away_player_of_the_game);
        away_player_of_the_game.setText(mGameReportFull.getGame().getAwayTeamRanks().getManOfTheMatch().getName() + " ");

        ClipImageView skill_away_defence = (ClipImageView) mView.findViewById(R.id.skill_away_defence);
        skill_away_defence.setClip(mGameReportFull.getGame().getAwayTeamRanks().getDefenderRank(), 24);

        ClipImageView skill_away_midfielder = (ClipImageView) mView.findViewById(R.id.skill_away_midfielder);
        skill_away_midfielder.setClip(mGameReportFull.getGame().getAwayTeamRanks().getMidfielderRank(), 24);

        ClipImageView skill_away_forwards = (ClipImageView) mView.findViewById(R.id.skill_away_forwards);
        skill_away_forwards.setClip(mGameReportFull.getGame().getAwayTeamRanks().getForwardRank(), 24);

        LinearLayout skill_away_manager = (LinearLayout) mView.findViewById(R.id.skill_away_manager);
        // Cleared for the same reason as the home stars. This loop adds one star per rank with no
        // width or gravity change.
        skill_away_manager.removeAllViews();
        for (int i = 0; i < mGameReportFull.getGame().getAwayTeamRanks().getManagerRank(); i++)
        {
            ImageView iv = new ImageView(getActivity());
            iv.setImageResource(R.drawable.icon_star);
            skill_away_manager.addView(iv);
        }


        //END MATCH REPORT

        //TACTICS REPORT
        if (mGameReportFull.getHomeTactics() == null)
        {
            // With no tactics report, the report section is hidden and the buy button opens the
            // purchase popup. A successful purchase then shows the section through setUpTactics.
            LinearLayout tacticsReport = (LinearLayout) mView.findViewById(R.id.tacticsReport);
            mView.findViewById(R.id.buyTacticsBtn).setOnTouchListener(OnTouchUtils.btn);
            mView.findViewById(R.id.buyTacticsBtn).setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onBuyClick();
                }
            });
            tacticsReport.setVisibility(View.GONE);

        }
        else
        {
            setUpTactics(mGameReportFull.getHomeTactics(), mGameReportFull.getAwayTactics());
        }

        //END TACTICS REPORT

        //HIGHLIGHTS
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Cleared so each load builds the list from scratch. Rows are appended in minute order and
        // then in the order of events within each minute, which the running score needs.
        mHighlightsList.removeAllViews();
        for (Minute minute : mGameReportFull.getMinutes())
        {
            if (!minute.getEvents().isEmpty())
            {
                for (Event event : minute.getEvents())
                {
                    ViewGroup row = null;
                    switch (event.getType())
                    {
                        case CARD:
                            // For every event type, the home or away layout is picked by comparing
                            // the event's team id with the home team's id; any id that does not
                            // match counts as away.
                            row = buildCardRow(inflater, mHighlightsList, event, event.getTeamId().equals(mGameReportFull.getHomeTeam().getId()), imageLoader);
                            break;
                        case INJURY:
                            row = buildInjuryRow(inflater, mHighlightsList, event, event.getTeamId().equals(mGameReportFull.getHomeTeam().getId()), imageLoader);
                            break;
                        case SUB:
                            row = buildSubRow(inflater, mHighlightsList, event, event.getTeamId().equals(mGameReportFull.getHomeTeam().getId()), imageLoader);
                            break;
                        case GOAL:
                            row = buildGoalRow(inflater, mHighlightsList, event, event.getTeamId().equals(mGameReportFull.getHomeTeam().getId()), imageLoader);
                            break;
                        case NOGOAL:
                            // Takes off the last row already in the list before adding the
                            // disallowed-goal row, so the no-goal row takes the place of whatever
                            // was appended just before it. buildNoGoalRow also lowers that team's
                            // tally.
                            mHighlightsList.removeViewAt(mHighlightsList.getChildCount() - 1);
                            row = buildNoGoalRow(inflater, mHighlightsList, event, event.getTeamId().equals(mGameReportFull.getHomeTeam().getId()), imageLoader);
                            break;
                    }

                    // Row is null for an unlisted type code, so such events are skipped without a
                    // shield or a row.
                    if (row != null)
                    {
                        NetworkImageView shield = (NetworkImageView) row.findViewById(R.id.shield);
                        // Each row's shield shows the logo of the event's team. The third argument
                        // to getImageURL is 1 here, against 2 for the two header shields.
                        shield.setImageUrl(event.getTeamId().equals(mGameReportFull.getHomeTeam().getId()) ? ImageUtil.getImageURL(1000, mGameReportFull.getGame().getHomeTeam().getLogoBaseUrl(), 1, null, false) : ImageUtil.getImageURL(1000, mGameReportFull.getGame().getAwayTeam().getLogoBaseUrl(), 1, null, false), imageLoader);
                        mHighlightsList.addView(row);

                    }
                }
            }

        }
        //END HIGHLIGHTS


    }

    /**
     * Shows the purchased or loaded tactics for both teams and hides the buy button. It writes
     * both tactics back into mGameReportFull so the model holds them after a purchase. The isAdded
     * guard matters because this also runs from a network response, when getString and
     * getResources would fail on a detached fragment.
     */
    private void setUpTactics(HomeTactics ht, AwayTactics at)
    {
        if (isAdded())
        {
            mGameReportFull.setHomeTactics(ht);
            mGameReportFull.setAwayTactics(at);
            mView.findViewById(R.id.tacticsReport).setVisibility(View.VISIBLE);
            TextView buyTacticsBtn = (TextView) mView.findViewById(R.id.buyTacticsBtn);
            buyTacticsBtn.setVisibility(View.GONE);

            TextView home_formation = (TextView) mView.findViewById(R.id.home_formation);
            // Splits a three-digit formation code into its digits. For example, 442 gives 4, then
            // (442 - 400) / 10 = 4, then 442 - 400 - 40 = 2, which shows as 4-4-2. A four-digit
            // code such as 4231 gives 42, 3 and 1.
            int num1 = ht.getFormation() / 100;
            int num2 = (ht.getFormation() - (num1 * 100)) / 10;
            int num3 = ht.getFormation() - (num1 * 100) - (num2 * 10);
            String sHome_formation;
            try
            {
                sHome_formation = String.format("%d-%d-%d", num1, num2, num3);
            }
            catch (UnknownFormatConversionException e)
            {
                sHome_formation = String.valueOf(num1) + "-" + String.valueOf(num2) + "-" + String.valueOf(num3);
            }
            home_formation.setText(sHome_formation + " ");

            TextView home_style_of_play = (TextView) mView.findViewById(R.id.home_style_of_play);
            home_style_of_play.setText(styleType(ht.getPlayStyle()) + " ");

            TextView home_offence_strategy = (TextView) mView.findViewById(R.id.home_offence_strategy);
            home_offence_strategy.setText(offenceType(ht.getOffence()) + " ");

            TextView home_defence_strategy = (TextView) mView.findViewById(R.id.home_defence_strategy);
            home_defence_strategy.setText(defenceType(ht.getDefence()) + " ");

            TextView home_aggresion = (TextView) mView.findViewById(R.id.home_aggresion);
            home_aggresion.setText(aggresionType(ht.getAggression()) + " ");

            TextView home_prepared = (TextView) mView.findViewById(R.id.home_prepared);
            // Each yes/no field below has upper-cased localized text and a green background for
            // yes or red for no. The win bonus counts as yes for any nonzero amount.
            home_prepared.setText(ht.getPrepared() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            home_prepared.setBackgroundColor(ht.getPrepared() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView home_long_balls = (TextView) mView.findViewById(R.id.home_long_balls);
            home_long_balls.setText(ht.getLongball() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            home_long_balls.setBackgroundColor(ht.getLongball() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView home_pressure = (TextView) mView.findViewById(R.id.home_pressure);
            home_pressure.setText(ht.getPressure() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            home_pressure.setBackgroundColor(ht.getPressure() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView home_traps = (TextView) mView.findViewById(R.id.home_traps);
            home_traps.setText(ht.getOffsideTrap() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            home_traps.setBackgroundColor(ht.getOffsideTrap() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView home_cheating = (TextView) mView.findViewById(R.id.home_cheating);
            home_cheating.setText(ht.getCheat() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            home_cheating.setBackgroundColor(ht.getCheat() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView home_win_bonus = (TextView) mView.findViewById(R.id.home_win_bonus);
            home_win_bonus.setText(ht.getWinMoney() != 0 ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            home_win_bonus.setBackgroundColor(ht.getWinMoney() != 0 ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView home_closely_marked = (TextView) mView.findViewById(R.id.home_closely_marked);
            try
            {
                // A marked id of 0 means no player, shown as "-". For the home side the lookup
                // passes false, so getPlayer searches the away team's squad. If the id is not
                // found, getPlayer returns null and getName throws, and the catch also shows "-".
                home_closely_marked.setText(ht.getMarkedPlayerId() != 0 ? getPlayer(ht.getMarkedPlayerId(), false).getName().getFullName() + " " : "-");
            }
            catch (NullPointerException e)
            {
                home_closely_marked.setText("-");
            }

            TextView home_playmaker = (TextView) mView.findViewById(R.id.home_playmaker);
            // A dash is shown both when there is no playmaker and when its name is empty.
            // buyWasSuccess always builds a playmaker and gives it an empty name when the report
            // had none.
            home_playmaker.setText(ht.getPlayMaker() != null && !ht.getPlayMaker().getName().getFullName().isEmpty() ? ht.getPlayMaker().getName().getFullName() + " " : "-");

            TextView home_captain = (TextView) mView.findViewById(R.id.home_captain);
            // Only null is tested here. A captain built by buyWasSuccess is never null, but its
            // name can be empty, which shows as a single space.
            home_captain.setText(ht.getCaptain() != null ? ht.getCaptain().getName().getFullName() + " " : "-");

            //AWAY

            TextView away_formation = (TextView) mView.findViewById(R.id.away_formation);
            int num1b = at.getFormation() / 100;
            int num2b = (at.getFormation() - (num1b * 100)) / 10;
            int num3b = at.getFormation() - (num1b * 100) - (num2b * 10);
            String sAway_formation;
            try
            {
                sAway_formation = String.format("%d-%d-%d", num1b, num2b, num3b);
            }
            catch (UnknownFormatConversionException e)
            {
                sAway_formation = String.valueOf(num1b) + "-" + String.valueOf(num2b) + "-" + String.valueOf(num3b);
            }
            away_formation.setText(sAway_formation + " ");

            TextView away_style_of_play = (TextView) mView.findViewById(R.id.away_style_of_play);
            away_style_of_play.setText(styleType(at.getPlayStyle()) + " ");

            TextView away_offence_strategy = (TextView) mView.findViewById(R.id.away_offence_strategy);
            away_offence_strategy.setText(offenceType(at.getOffence()) + " ");

            TextView away_defence_strategy = (TextView) mView.findViewById(R.id.away_defence_strategy);
            away_defence_strategy.setText(defenceType(at.getDefence()) + " ");

            TextView away_aggresion = (TextView) mView.findViewById(R.id.away_aggresion);
            away_aggresion.setText(aggresionType(at.getAggression()) + " ");

            TextView away_prepared = (TextView) mView.findViewById(R.id.away_prepared);
            away_prepared.setText(at.getPrepared() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            away_prepared.setBackgroundColor(at.getPrepared() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView away_long_balls = (TextView) mView.findViewById(R.id.away_long_balls);
            away_long_balls.setText(at.getLongball() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            away_long_balls.setBackgroundColor(at.getLongball() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView away_pressure = (TextView) mView.findViewById(R.id.away_pressure);
            away_pressure.setText(at.getPressure() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            away_pressure.setBackgroundColor(at.getPressure() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView away_traps = (TextView) mView.findViewById(R.id.away_traps);
            away_traps.setText(at.getOffsideTrap() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            away_traps.setBackgroundColor(at.getOffsideTrap() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView away_cheating = (TextView) mView.findViewById(R.id.away_cheating);
            away_cheating.setText(at.getCheat() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            away_cheating.setBackgroundColor(at.getCheat() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView away_win_bonus = (TextView) mView.findViewById(R.id.away_win_bonus);
            away_win_bonus.setText(at.getWinMoney() != 0 ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            away_win_bonus.setBackgroundColor(at.getWinMoney() != 0 ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            TextView away_closely_marked = (TextView) mView.findViewById(R.id.away_closely_marked);
            try
            {
                // Mirrors the home lookup: passing true searches the home team's squad for the
                // player the away side marked.
                away_closely_marked.setText(at.getMarkedPlayerId() != 0 ? getPlayer(at.getMarkedPlayerId(), true).getName().getFullName() + " " : "-");
            }
            catch (NullPointerException e)
            {
                away_closely_marked.setText("-");
            }
            TextView away_playmaker = (TextView) mView.findViewById(R.id.away_playmaker);
            away_playmaker.setText(at.getPlayMaker() != null && !at.getPlayMaker().getName().getFullName().isEmpty() ? at.getPlayMaker().getName().getFullName() + " " : "-");

            TextView away_captain = (TextView) mView.findViewById(R.id.away_captain);
            away_captain.setText(at.getCaptain() != null ? at.getCaptain().getName().getFullName() + " " : "-");
        }
    }

    /**
     * Linear search of one team's squad by player id. true searches the home players and false the
     * away players, and it returns null when no player matches.
     */
    private Player getPlayer(int id, boolean inHome)
    {
        if (inHome)
        {
            for (Player p : mGameReportFull.getHomeTeam().getPlayers())
            {
                if (id == p.getPlayerId())
                {
                    return p;
                }
            }
            return null;
        }
        else
        {
            for (Player p : mGameReportFull.getAwayTeam().getPlayers())
            {
                if (id == p.getPlayerId())
                {
                    return p;
                }
            }
            return null;
        }
    }

    /**
     * Shows the buy popup in the centre over the page, plays the bounce animation on its content
     * with 1000 passed as the duration, and dims the page to alpha 0.2 until onCancelBuyClick
     * restores it.
     */
    private void onBuyClick()
    {
        mBuyPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
        AnimationBuilder.bounce(mBuyPopup.getContentView(), 1000);
        Utils.setAlphaOnView(mView, 0.2f);
    }

    /**
     * Every row builder inflates the home or away layout without attaching it, since setupValues
     * adds the row itself after setting its shield. The head is left blank here, and the three
     * placeholders in the substitution text are filled with the players in and out and the team
     * name.
     */
    private ViewGroup buildSubRow(LayoutInflater inflater, ViewGroup container, Event event, Boolean home, ImageLoader imageLoader)
    {
        ViewGroup row = (ViewGroup) inflater.inflate(home ? R.layout.highlights_home : R.layout.highlights_away, container, false);
        TextView event_time_text = (TextView) row.findViewById(R.id.event_time_text);
        event_time_text.setText(" " + event.getMinute() + "' ");

        TextView head = (TextView) row.findViewById(R.id.head);
        head.setText(" ");

        TextView body = (TextView) row.findViewById(R.id.body);
        body.setText(event.getSubText().replace("[PLAYERIN]", event.getPlayerInName()).replace("[PLAYEROUT]", event.getPlayerOutName()).replace("[TEAM]", event.getTeamName()) + " ");

        ImageView event_icon = (ImageView) row.findViewById(R.id.event_icon);
        event_icon.setImageResource(R.drawable.icon_substitute_in);

        return row;
    }

    private ViewGroup buildCardRow(LayoutInflater inflater, ViewGroup container, Event event, Boolean home, ImageLoader imageLoader)
    {
        ViewGroup row = (ViewGroup) inflater.inflate(home ? R.layout.highlights_home : R.layout.highlights_away, container, false);
        TextView event_time_text = (TextView) row.findViewById(R.id.event_time_text);
        event_time_text.setText(" " + event.getMinute() + "' ");

        TextView head = (TextView) row.findViewById(R.id.head);
        head.setText(event.getOffenderName().toUpperCase() + " ");

        TextView body = (TextView) row.findViewById(R.id.body);
        // The placeholders and every ", " sequence are stripped from the card text, so a comma
        // followed by a space anywhere in the text is dropped as well. What remains follows "Got a
        // ".
        body.setText(String.format("Got a %s", event.getCardText().replace("[PLAYER]", "").replace("[TEAM]", "").replace(", ", "")) + " ");

        ImageView event_icon = (ImageView) row.findViewById(R.id.event_icon);
        // The icon is the red card when the event is flagged red, and the yellow card otherwise.
        event_icon.setImageResource(event.getRed() ? R.drawable.icon_red_card : R.drawable.icon_yellow_card);

        return row;
    }

    /**
     * Lowers the running score of the team the event belongs to, undoing the rise from the goal
     * row that setupValues just removed, so later goal headings show the corrected score.
     */
    private ViewGroup buildNoGoalRow(LayoutInflater inflater, ViewGroup container, Event event, Boolean home, ImageLoader imageLoader)
    {
        ViewGroup row = (ViewGroup) inflater.inflate(home ? R.layout.highlights_home : R.layout.highlights_away, container, false);
        if (home)
        {
            homeScore--;
        }
        else
        {
            awayScore--;
        }
        TextView event_time_text = (TextView) row.findViewById(R.id.event_time_text);
        event_time_text.setText(" " + event.getMinute() + "' ");

        TextView head = (TextView) row.findViewById(R.id.head);
        // The heading is a fixed English string, and the body is the event's no-goal text
        // unchanged.
        head.setText("DISALLOWED GOAL ");

        String message = event.getNoGoalText();
        TextView body = (TextView) row.findViewById(R.id.body);
        body.setText(message + " ");

        ImageView event_icon = (ImageView) row.findViewById(R.id.event_icon);
        event_icon.setImageResource(R.drawable.icon_whistle);

        return row;
    }

    /**
     * A nonzero goal type counts as a goal and raises that team's tally before the heading is
     * built, so the heading shows the score including this goal. For example, home, home, away
     * gives 1-0, 2-0, 2-1.
     */
    private ViewGroup buildGoalRow(LayoutInflater inflater, ViewGroup container, Event event, Boolean home, ImageLoader imageLoader)
    {
        ViewGroup row = (ViewGroup) inflater.inflate(home ? R.layout.highlights_home : R.layout.highlights_away, container, false);
        if (event.getGoalType() != 0 && home)
        {
            homeScore++;
        }
        else if (event.getGoalType() != 0)
        {
            awayScore++;
        }
        // A goal type of 0 is rendered as a penalty miss instead of a goal, and leaves the tally
        // as it was.
        if (event.getGoalType() == 0)
        {
            // The row inflated above is dropped in this case and replaced by the penalty-miss row.
            row = buildPenaltyMiss(inflater, container, event, home, imageLoader);
        }
        else
        {
            TextView event_time_text = (TextView) row.findViewById(R.id.event_time_text);
            event_time_text.setText(" " + event.getMinute() + "' ");

            TextView head = (TextView) row.findViewById(R.id.head);
            head.setText(getString(R.string.Goal_).toUpperCase() + " " + homeScore + "-" + awayScore + " ");

            // For a template such as "Goal: [PLAYER] ([ASSIST])" with scorer X and no assist, the
            // steps give "Goal: X ([ASSIST])", then "Goal: X ", then "X ". With an assist Y the
            // result is "X (Y)". Every comma is removed at the end, including any in the names.
            String message = event.getGoalText().replace("[PLAYER]", event.getScorerName()).replace("[TEAM]", "");
            if (event.getAssistName() == null)
            {
                message = message.replace("([ASSIST])", "");
            }
            else
            {
                message = message.replace("[ASSIST]", event.getAssistName());
            }
            message = message.replace("Goal: ", "").replace(",", "");
            TextView body = (TextView) row.findViewById(R.id.body);
            body.setText(message + " ");

            ImageView event_icon = (ImageView) row.findViewById(R.id.event_icon);
            event_icon.setImageResource(R.drawable.icon_football_small);
        }

        return row;
    }

    /**
     * Fills the scorer's name into [SCORER] when that placeholder is present, or else into
     * [PLAYER], and then puts the team name into [TEAM]. If the goal text holds neither player
     * placeholder, the body is left empty apart from the trailing space.
     */
    private ViewGroup buildPenaltyMiss(LayoutInflater inflater, ViewGroup container, Event event, Boolean home, ImageLoader imageLoader)
    {
        ViewGroup row = (ViewGroup) inflater.inflate(home ? R.layout.highlights_home : R.layout.highlights_away, container, false);
        TextView event_time_text = (TextView) row.findViewById(R.id.event_time_text);
        event_time_text.setText(" " + event.getMinute() + "' ");

        TextView head = (TextView) row.findViewById(R.id.head);
        head.setText(getString(R.string.Penalty_miss).toUpperCase() + " ");

        String message = "";
        if (event.getGoalText().contains("[SCORER]"))
        {
            message = event.getGoalText().replace("[SCORER]", event.getScorerName());

        }
        else if (event.getGoalText().contains("[PLAYER]"))
        {
            message = event.getGoalText().replace("[PLAYER]", event.getScorerName());
        }
        if (message.contains("[TEAM]"))
        {
            message = message.replace("[TEAM]", event.getTeamName());
        }
        TextView body = (TextView) row.findViewById(R.id.body);
        body.setText(message + " ");

        ImageView event_icon = (ImageView) row.findViewById(R.id.event_icon);
        event_icon.setImageResource(R.drawable.game_icon_miss);

        return row;
    }

    private ViewGroup buildInjuryRow(LayoutInflater inflater, ViewGroup container, Event event, Boolean home, ImageLoader imageLoader)
    {
        ViewGroup row = (ViewGroup) inflater.inflate(home ? R.layout.highlights_home : R.layout.highlights_away, container, false);
        TextView event_time_text = (TextView) row.findViewById(R.id.event_time_text);
        event_time_text.setText(" " + event.getMinute() + "' ");

        TextView head = (TextView) row.findViewById(R.id.head);
        head.setText(event.getInjuredName().toUpperCase() + " ");

        TextView body = (TextView) row.findViewById(R.id.body);
        // Handled like card text: the placeholders and every ", " are removed, and the injured
        // player's upper-cased name goes in the heading.
        body.setText(event.getInjuredText().replace("[PLAYER]", "").replace("[TEAM]", "").replace(", ", "") + " ");

        ImageView event_icon = (ImageView) row.findViewById(R.id.event_icon);
        event_icon.setImageResource(R.drawable.icon_injury);

        return row;
    }

    /**
     * Maps play-style codes 1 to 6 to localized labels, with 4 as Normal. Any other code gives the
     * unlocalized text "Unknown".
     */
    private String styleType(int style)
    {
        String s;
        switch (style)
        {
            case 4:
                s = getString(R.string.Normal);
                break;
            case 1:
                s = getString(R.string.Very_defensive);
                break;
            case 2:
                s = getString(R.string.Defensive);
                break;
            case 3:
                s = getString(R.string.Cautious);
                break;
            case 5:
                s = getString(R.string.Offensive);
                break;
            case 6:
                s = getString(R.string.Very_offensive);
                break;
            default:
                s = "Unknown";
                break;
        }
        return s;
    }

    /**
     * Maps offence codes 0 to 3 to localized labels. Any other code gives "Unknown".
     */
    private String offenceType(int offence)
    {
        String s;
        switch (offence)
        {
            case 0:
                s = getString(R.string.Varied);
                break;
            case 1:
                s = getString(R.string.Through_plays);
                break;
            case 2:
                s = getString(R.string.Wing_plays);
                break;
            case 3:
                s = getString(R.string.Long_shots);
                break;
            default:
                s = "Unknown";
                break;
        }
        return s;
    }

    /**
     * Maps defence codes 0 to 2. Code 0 shares the Normal label with play style 4 and aggression
     * 1.
     */
    private String defenceType(int defence)
    {
        String s;
        switch (defence)
        {
            case 0:
                s = getString(R.string.Normal);
                break;
            case 1:
                s = getString(R.string.Tighten_the_wings);
                break;
            case 2:
                s = getString(R.string.Tighten_the_centre);
                break;
            default:
                s = "Unknown";
                break;
        }
        return s;
    }

    /**
     * Maps aggression codes 0 to 2, where 1 is Normal. Any other code gives "Unknown".
     */
    private String aggresionType(int aggression)
    {
        String s;
        switch (aggression)
        {
            case 0:
                s = getString(R.string.Careful);
                break;
            case 1:
                s = getString(R.string.Normal);
                break;
            case 2:
                s = getString(R.string.Bruise);
                break;
            default:
                s = "Unknown";
                break;
        }
        return s;
    }

    /**
     * Copies the purchased home and away reports field by field into new HomeTactics and
     * AwayTactics objects and shows them with setUpTactics. Both reports must be non-null. A
     * playmaker and a captain are always created, with an empty full name when the report has
     * none, which setUpTactics shows as "-" for the playmaker.
     */
    private void buyWasSuccess(TacticsReportStatusInfo status)
    {
        HomeTactics ht = new HomeTactics();
        ht.setFormation(status.getHomeTacticsReport().getFormation());
        ht.setPlayStyle(status.getHomeTacticsReport().getPlayStyle());
        ht.setOffence(status.getHomeTacticsReport().getOffence());
        ht.setDefence(status.getHomeTacticsReport().getDefence());
        ht.setAggression(status.getHomeTacticsReport().getAggression());
        ht.setPlayMaker(new PlayMaker());
        ht.getPlayMaker().setName(new Name());
        ht.getPlayMaker().getName().setFullName(status.getHomeTacticsReport().getPlayMaker() != null ? status.getHomeTacticsReport().getPlayMaker().getName().getFullName() : "");
        ht.setCaptain(new Captain());
        ht.getCaptain().setName(new Name());
        ht.getCaptain().getName().setFullName(status.getHomeTacticsReport().getCaptain() != null ? status.getHomeTacticsReport().getCaptain().getName().getFullName() : "");
        ht.setMarkedPlayerId(status.getHomeTacticsReport().getMarkedPlayerId());
        ht.setLongball(status.getHomeTacticsReport().getLongball());
        ht.setPressure(status.getHomeTacticsReport().getPressure());
        ht.setPrepared(status.getHomeTacticsReport().getPrepared());
        ht.setOffsideTrap(status.getHomeTacticsReport().getOffsideTrap());
        ht.setCheat(status.getHomeTacticsReport().getCheat());
        ht.setWinMoney(status.getHomeTacticsReport().getWinMoney());

        AwayTactics at = new AwayTactics();
        at.setFormation(status.getAwayTacticsReport().getFormation());
        at.setPlayStyle(status.getAwayTacticsReport().getPlayStyle());
        at.setOffence(status.getAwayTacticsReport().getOffence());
        at.setDefence(status.getAwayTacticsReport().getDefence());
        at.setAggression(status.getAwayTacticsReport().getAggression());
        at.setPlayMaker(new PlayMaker());
        at.getPlayMaker().setName(new Name());
        at.getPlayMaker().getName().setFullName(status.getAwayTacticsReport().getPlayMaker() != null ? status.getAwayTacticsReport().getPlayMaker().getName().getFullName() : "");
        at.setCaptain(new Captain());
        at.getCaptain().setName(new Name());
        at.getCaptain().getName().setFullName(status.getAwayTacticsReport().getCaptain() != null ? status.getAwayTacticsReport().getCaptain().getName().getFullName() : "");
        at.setMarkedPlayerId(status.getAwayTacticsReport().getMarkedPlayerId());
        at.setLongball(status.getAwayTacticsReport().getLongball());
        at.setPressure(status.getAwayTacticsReport().getPressure());
        at.setPrepared(status.getAwayTacticsReport().getPrepared());
        at.setOffsideTrap(status.getAwayTacticsReport().getOffsideTrap());
        at.setCheat(status.getAwayTacticsReport().getCheat());
        at.setWinMoney(status.getAwayTacticsReport().getWinMoney());
        setUpTactics(ht, at);
    }


    @Override
    public void onLoaderReset(Loader<Object> loader)
    {

    }

    /**
     * Handles both kinds of result, and only while the fragment is attached. Null data is treated
     * as a network failure: the loader is destroyed and an error popup is shown with this fragment
     * passed along. A GameReportFull fills the page, and a TacticsReportStatusInfo finishes a
     * purchase.
     */
    @Override
    public void onLoadFinished(Loader<Object> loader, Object data)
    {
        if (isAdded())
        {
            if (data == null)
            {
                getLoaderManager().destroyLoader(loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
            }
            else
            {
                if (data instanceof GameReportFull)
                {
                    mGameReportFull = (GameReportFull) data;
                    if (null != mHackedSwipeLayout)
                    {
                        // Stops the pull-to-refresh spinner before the page is filled, so it also
                        // ends when setupValues fails.
                        mHackedSwipeLayout.setRefreshing(false);
                    }
                    // A null anywhere in the report only cuts setupValues short. The page is still
                    // revealed and faded in with whatever was filled, and the first child
                    // GameFragment still gets the report.
                    try
                    {
                        setupValues();
                    }
                    catch (NullPointerException npe)
                    {
                        npe.printStackTrace();
                    }
                    mView.findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
                    mLoading.setVisibility(View.GONE);

                    AnimationBuilder.fadeIn(mView, 500);

                    ((GameFragment) getListOfChildes().get(0)).reload(mGameReportFull);
                }
                //buy reportstatusinfo
                else if (data instanceof TacticsReportStatusInfo)
                {
                    TacticsReportStatusInfo status = (TacticsReportStatusInfo) data;
                    // The buy loader is destroyed once its result is read, so the LoaderManager
                    // does not deliver the same status again.
                    getLoaderManager().destroyLoader(loader.getId());
                    if (status.getSuccess())
                    {
                        System.out.println(status.getAwayTacticsReport() == null ? "getAwayTacticsReport == null" : "nope");
                        System.out.println(status.getHomeTacticsReport() == null ? "getHomeTacticsReport == null" : "nope");
                        System.out.println("BOUGHT!");
                        buyWasSuccess(status);
                    }
                    else
                    {
                        showPopupError(status.getErrorMessage());
                        // The yes button dropped its listener when tapped, so it is attached again
                        // here to let the user retry after a refusal. On success it stays off.
                        mBuyPopup.getContentView().findViewById(R.id.yesBtn).setOnClickListener(mBuyYesClick);
                    }
                }
            }
            // Runs for every result while attached, null included, after this class has handled
            // it.
            super.onLoadFinished(loader, data, true);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the highlight rows when the fragment is destroyed, through the shared Utils
        // helper.
        Utils.removeAllViews(mHighlightsList);
    }
}
