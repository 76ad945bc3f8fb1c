/*
 * Shows a team's recent games as rows in a scrolling list, and lets the user buy the tactics
 * report for a game that has none. setupFragment sets the request arguments. onLoadFinished then
 * takes one of two results: a LastFive, which setupValues turns into rows through buildMatchRow
 * and setUpTactics, or a TacticsReportStatusInfo answering a purchase. A purchase runs from the
 * row's buy button to onBuyClick, then through the popup's yes button to onBuyPopupClick and, once
 * the response arrives, to buyWasSuccess. The fields mGameId, mRowIndex and mPosted carry the
 * chosen game and row from the tap to that response.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.basics.Name;
import com.mivitia.models.compare.lastFive.Captain;
import com.mivitia.models.compare.lastFive.Game;
import com.mivitia.models.compare.lastFive.LastFive;
import com.mivitia.models.compare.lastFive.PlayMaker;
import com.mivitia.models.compare.lastFive.TacticsReport;
import com.mivitia.models.tacticsReport.AwayTacticsReport;
import com.mivitia.models.tacticsReport.HomeTacticsReport;
import com.mivitia.models.tacticsReport.TacticsReportStatusInfo;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.tutorial.TutorialController;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.util.UnknownFormatConversionException;

/**
 * Fills the args_url, args_method and args_model_class_name entries of the fragment arguments in
 * setupFragment. The parsed result of that request, and of any post, comes back through
 * onLoadFinished.
 */
public class CompareLastFiveFragment extends LoaderFragment {

    /**
     * This can be null when the layout has no swipe_container, so every use checks for null first.
     */
    private HackedSwipeRefreshLayout mHackedSwipeLayout;
    private LinearLayout mMatchList;
    /**
     * Holds the latest parsed response and is replaced on each LastFive load. buyWasSuccess
     * updates its games in place so they match the screen.
     */
    private LastFive mLastFive;

    /**
     * mGameId and mRowIndex are written by onBuyClick from the tapped button's tags and read after
     * the purchase response arrives. A later buy tap overwrites them, so only the last chosen game
     * is tracked.
     */
    private int mGameId;
    private int mRowIndex;

    private DialogPopup mBuyPopup;
    /**
     * This is true from the yes tap until the purchase response is handled. A
     * TacticsReportStatusInfo that arrives while it is false is dropped after its loader is
     * destroyed.
     */
    private boolean mPosted = false;
    private LoadingIndicatorBig mLoading;
    /**
     * This starts as the team id from the arguments and is replaced by the team id from the
     * response in setupValues. buyWasSuccess uses it to pick the home or the away report.
     */
    private int mTeamID;

    @Override
    public void setupFragment(String ID) {
        super.setupFragment(ID);
        // Bundle.getInt returns 0 when the key is missing. The team ids are compared as strings,
        // so team 42 matches "42" but not "042". The user's own team uses the endpoint without a
        // team_id parameter.
        mTeamID = getArguments().getInt("args_team_id");
        if (MainActivity.getUser_2().getTeamId().equals(String.valueOf(mTeamID))) {
            getArguments().putString("args_url", "https://api.manager.example/api/myLastFive");
        } else {
            getArguments().putString("args_url", "https://api.manager.example/api/lastFive?team_id=" + mTeamID);
        }
        getArguments().putString("args_method", "GET");
        // This class name sets the type of the parsed result, and onLoadFinished branches on that
        // type with instanceof.
        getArguments().putString("args_model_class_name", LastFive.class.getName());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_compare_last5, container, false);
        mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);

        setBackgroundColor(getResources().getColor(R.color.standard_background_blue));
        final ImageButton menuLaunch = new ImageButton(container.getContext());

        // The list stays hidden behind the big loading indicator until the first LastFive arrives.
        // setupValues makes the list visible, and onLoadFinished hides the indicator.
        mView.findViewById(R.id.scrollView).setVisibility(View.GONE);
        mLoading = ((LoadingIndicatorBig) mView.findViewById(R.id.loading));
        mLoading.setVisibility(View.VISIBLE);
        menuLaunch.setImageDrawable(getResources().getDrawable(R.drawable.main_menu_icon_office));

        mHackedSwipeLayout = ((HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container));
        if (mHackedSwipeLayout != null) {
            // The pull-to-refresh gesture drives the same big indicator, and this fragment
            // receives the refresh callbacks.
            mHackedSwipeLayout.setProgressBar(mLoading);
            mHackedSwipeLayout.setOnRefreshListener(this);
        }

        mMatchList = (LinearLayout) mView.findViewById(R.id.matchList);

        // The popup is built once, one third of the display wide, and shared by every row.
        // buildMatchRow sets its buy text on each pass.
        mBuyPopup = new DialogPopup(inflater.inflate(R.layout.popup_buytactic, null, false), getActivity().getWindowManager().getDefaultDisplay().getWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mBuyPopup.getContentView().findViewById(R.id.noBtn).setOnTouchListener(OnTouchUtils.btn);
        mBuyPopup.getContentView().findViewById(R.id.noBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelBuyClick();
            }
        });
        mBuyPopup.getContentView().findViewById(R.id.yesBtn).setOnTouchListener(OnTouchUtils.btn);
        mBuyPopup.getContentView().findViewById(R.id.yesBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is removed on the first tap, so a double tap cannot post two
                // purchases. It is installed again when the purchase response arrives, in
                // onLoadFinished.
                v.setOnClickListener(null);
                onBuyPopupClick();
            }
        });
        return mView;
    }

    /**
     * Rebuilds every row from mLastFive. It must run only after onCreateView, because it uses
     * mView, mMatchList and mBuyPopup, and only after mLastFive has been set.
     */
    private void setupValues() {
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        NetworkImageView teamShield = (NetworkImageView) mView.findViewById(R.id.teamShield);
        teamShield.setImageUrl(ImageUtil.getImageURL(1000, mLastFive.getTeam().getLogoBaseUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));


        mTeamID = mLastFive.getTeam().getId();

        int i = 0;
        // The old rows are removed so that a refresh replaces them instead of adding to them.
        // After this, the child index of each row equals its game index i, which buyWasSuccess
        // relies on through mRowIndex.
        mMatchList.removeAllViews();
        for (Game game : mLastFive.getGames()) {
            ViewGroup resultRow = buildMatchRow(inflater, mMatchList, game, i);

            // Only rows 0, 2 and 4 get the tint, which gives alternating stripes.
            if (i % 2 == 0) {
                resultRow.setBackgroundColor(getResources().getColor(R.color.white_alpha_1));
            }
            mMatchList.addView(resultRow);
            i++;

        }
        mView.findViewById(R.id.scrollView).setVisibility(View.VISIBLE);


        // In tutorial mode the tutorial step is run on the current fragment's view. The exit
        // button is then shown and tagged, and it closes the slide-up fragment.
        if (PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {

            TutorialController xpertTutorial = new TutorialController(((MainActivity) getActivity()), "");
            xpertTutorial.execute(105, ((MainActivity) getActivity()).getCurrentFragment().getView());
            mView.findViewById(R.id.exitButton).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.exitButton).setTag(R.integer.tutarial_tag, 1006);
            mView.findViewById(R.id.exitButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSlideUpFragment();
                }
            });
        }
    }

    /**
     * Inflates the row without attaching it, so the caller adds it. The index i is stored on the
     * buy button so a later purchase can find the row again.
     */
    private ViewGroup buildMatchRow(final LayoutInflater inflater, ViewGroup root, final Game aGame, final int i) {
        final ViewGroup resultRow = ((ViewGroup) inflater.inflate(R.layout.last5_row, root, false));

        // The shared popup's text is set again for every row and gets the same value each time.
        TextView tmp = ((TextView) mBuyPopup.getContentView().findViewById(R.id.buyText));
        tmp.setText(getString(R.string.Tactics_report_from_the_game_will_cost_35_000_econ__Do_you_want_to_buy).toUpperCase() + " ");

        // Only types 1 and 2 set an icon. Any other type keeps the image given by the layout.
        switch (aGame.getType()) {
            case 1:
                ((ImageView) resultRow.findViewById(R.id.type)).setImageResource(R.drawable.icon_match_type_30);
                break;
            case 2:
                ((ImageView) resultRow.findViewById(R.id.type)).setImageResource(R.drawable.icon_match_type_20);
                break;
        }
        System.out.println("Game Index: " + aGame.getGameId());
        tmp = ((TextView) resultRow.findViewById(R.id.date));
        tmp.setText(DateStringBuilder.getDateString(aGame.getDate(), 500, getActivity()));

        tmp = ((TextView) resultRow.findViewById(R.id.home_team));
        tmp.setText(aGame.getHomeTeam().getName() + " ");

        tmp = ((TextView) resultRow.findViewById(R.id.away_team));
        tmp.setText(aGame.getAwayTeam().getName() + " ");

        tmp = ((TextView) resultRow.findViewById(R.id.formation));
        // A three-digit formation such as 442 becomes "442" and then "4-4-2". A shorter value such
        // as 0 throws StringIndexOutOfBoundsException, and the plain number is shown instead.
        String formation = String.valueOf(aGame.getFormation());

        try {
            formation = String.format("%c-%c-%c", formation.charAt(0), formation.charAt(1), formation.charAt(2));
        } catch (UnknownFormatConversionException | StringIndexOutOfBoundsException e) {
            formation = String.valueOf(aGame.getFormation());
        }

        tmp.setText(formation + " ");

        // In tutorial mode the formation field gets an orange frame. Otherwise its background is
        // cleared.
        if (PrefUtils.isKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL")) {
            Utils.setBackgroundDrawableOnView(tmp, getResources().getDrawable(R.drawable.orange_frame));
        } else {
            Utils.setBackgroundDrawableOnView(tmp, null);
        }

        // Tactics Section
        if (aGame.getTacticsReport() == null) {
            // Tags tag_0 and tag_1 hold the game id and the row index, and the click reads them
            // back and passes them to onBuyClick. This branch only runs when the game has no
            // report yet.
            resultRow.findViewById(R.id.buy_btn).setTag(R.integer.tag_0, aGame.getGameId());
            resultRow.findViewById(R.id.buy_btn).setTag(R.integer.tag_1, i);
            resultRow.findViewById(R.id.buy_btn).setOnTouchListener(OnTouchUtils.btn);
            resultRow.findViewById(R.id.buy_btn).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Integer gameint = (Integer) v.getTag(R.integer.tag_0);
                    final Integer rowIndex = (Integer) v.getTag(R.integer.tag_1);
                    onBuyClick(gameint, rowIndex);
                }
            });
        } else {
            // When the game already has a report, the row shows it at once and no click listener
            // is set on the buy button in this branch.
            setUpTactics(resultRow, aGame.getTacticsReport());
        }

        // Result section
        TextView tmp1 = (TextView) resultRow.findViewById(R.id.result_score);
        // The full-time scores are Integer objects, so equality is tested with equals, which
        // compares values, not references. For example, 2 and 1 are shown as "2 - 1".
        tmp1.setText(String.format("%d - %d", aGame.getHomeTeamScore().getFulltimeScore(), aGame.getAwayTeamScore().getFulltimeScore()));
        ImageView iv = (ImageView) resultRow.findViewById(R.id.result_img);
        // A draw keeps the layout's image, tinted black. Otherwise the home side's win shows green
        // when getHome() is true and red when it is false. For example, 1-3 with getHome() false
        // takes the last branch and shows green.
        if (aGame.getHomeTeamScore().getFulltimeScore().equals(aGame.getAwayTeamScore().getFulltimeScore())) {
            iv.setColorFilter(Color.BLACK);
        } else if (aGame.getHomeTeamScore().getFulltimeScore() > aGame.getAwayTeamScore().getFulltimeScore()) {
            iv.setImageResource(aGame.getHome() ? R.drawable.performance_result_green : R.drawable.performance_result_red);
        } else {
            iv.setImageResource(aGame.getHome() ? R.drawable.performance_result_red : R.drawable.performance_result_green);
        }

        // The result button carries the game id and opens a slide-up with three tabs (watch,
        // line-up and report), all given the same args_game_id.
        resultRow.findViewById(R.id.result_btn).setTag(aGame.getGameId());
        resultRow.findViewById(R.id.result_btn).setOnTouchListener(OnTouchUtils.btn);
        resultRow.findViewById(R.id.result_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle gameArgs = new Bundle();
                gameArgs.putInt("args_game_id", (Integer) v.getTag());
                showSlideUpFragment(new String[]{GameFragment.class.getName(), GameLineupFragment.class.getName(), GameReportFragment.class.getName()}, new String[]{getString(R.string.Watch_game), getString(R.string.Line_up), getString(R.string.Game_report)}, gameArgs);
            }
        });

        // The view button opens only the line-up tab, for the same game id.
        resultRow.findViewById(R.id.view_btn).setTag(aGame.getGameId());
        resultRow.findViewById(R.id.view_btn).setOnTouchListener(OnTouchUtils.btn);
        resultRow.findViewById(R.id.view_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle gameArgs = new Bundle();
                gameArgs.putInt("args_game_id", (Integer) v.getTag());
                showSlideUpFragment(new String[]{GameLineupFragment.class.getName()}, new String[]{getString(R.string.Line_up)}, gameArgs);

            }
        });

        return resultRow;
    }


    /**
     * A null row is skipped, as happens when getChildAt gets an index outside the list. Otherwise
     * the buy button is dimmed to half opacity, its image is swapped to the disabled one and the
     * tactics frame is shown.
     */
    private void setUpTactics(ViewGroup resultRow, TacticsReport tr) {
        ImageView iv;
        TextView tmp;
        if (resultRow != null) {
            Utils.setAlphaOnView(resultRow.findViewById(R.id.buy_btn), 0.5f);
            resultRow.findViewById(R.id.tacticsFrame).setVisibility(View.VISIBLE);
            resultRow.findViewById(R.id.strangeBg).setVisibility(View.VISIBLE);

            iv = ((ImageView) resultRow.findViewById(R.id.buy_img));
            iv.setImageResource(R.drawable.button_buy_tactics_disabled);

            tmp = ((TextView) resultRow.findViewById(R.id.style_of_play));
            // Each numeric code is turned into a label by the lookup methods below, which fall
            // back to "Unknown".
            tmp.setText(styleType(tr.getPlayStyle()) + " ");

            tmp = ((TextView) resultRow.findViewById(R.id.offensive));
            tmp.setText(offenceType(tr.getOffence()) + " ");

            tmp = ((TextView) resultRow.findViewById(R.id.defensive));
            tmp.setText(defenceType(tr.getDefence()) + " ");

            tmp = ((TextView) resultRow.findViewById(R.id.aggresion));
            tmp.setText(aggresionType(tr.getAggression()) + " ");

            tmp = ((TextView) resultRow.findViewById(R.id.playmaker));
            // A missing playmaker, or one with an empty name, shows "-" with no background.
            // buyWasSuccess always creates a playmaker and gives it the name "" when there is
            // none, so the empty check covers that case.
            if (tr.getPlayMaker() == null || tr.getPlayMaker().getName().getFullName().isEmpty()) {
                tmp.setText("- ");
                Utils.setBackgroundDrawableOnView(tmp, null);
            } else {
                tmp.setText(tr.getPlayMaker().getName().getFullName() + " ");
            }

            tmp = ((TextView) resultRow.findViewById(R.id.captain));
            // Only a null captain shows "-". The captain built by buyWasSuccess is never null, so
            // after a purchase its name is shown, which may be "".
            tmp.setText(tr.getCaptain() != null ? tr.getCaptain().getName().getFullName() : "-");

            tmp = ((TextView) resultRow.findViewById(R.id.closely_marked));
            // A marked player id of 0 shows NO on red. Any other id shows YES on green.
            tmp.setText((tr.getMarkedPlayerId() == 0) ? getString(R.string.No).toUpperCase() + " " : getString(R.string.Yes).toUpperCase() + " ");
            if (tr.getMarkedPlayerId() == 0) {
                tmp.setBackgroundColor(getResources().getColor(R.color.bg_red));
            } else {
                tmp.setBackgroundColor(getResources().getColor(R.color.bg_green));
            }

            // Each boolean flag here and in the four blocks below shows YES on green when true and
            // NO on red when false.
            tmp = ((TextView) resultRow.findViewById(R.id.long_balls));
            ((TextView) resultRow.findViewById(R.id.long_balls)).setText(tr.getLongball() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            tmp.setBackgroundColor(tr.getLongball() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            tmp = ((TextView) resultRow.findViewById(R.id.pressure));
            ((TextView) resultRow.findViewById(R.id.pressure)).setText(tr.getPressure() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            tmp.setBackgroundColor(tr.getPressure() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            tmp = ((TextView) resultRow.findViewById(R.id.prepared));
            ((TextView) resultRow.findViewById(R.id.prepared)).setText(tr.getPrepared() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            tmp.setBackgroundColor(tr.getPrepared() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            tmp = ((TextView) resultRow.findViewById(R.id.offside_traps));
            ((TextView) resultRow.findViewById(R.id.offside_traps)).setText(tr.getOffsideTrap() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            tmp.setBackgroundColor(tr.getOffsideTrap() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            tmp = ((TextView) resultRow.findViewById(R.id.cheating));
            ((TextView) resultRow.findViewById(R.id.cheating)).setText(tr.getCheat() ? getString(R.string.Yes).toUpperCase() + " " : getString(R.string.No).toUpperCase() + " ");
            tmp.setBackgroundColor(tr.getCheat() ? getResources().getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));

            tmp = ((TextView) resultRow.findViewById(R.id.win_bonus));
            // A win bonus of 0 shows NO on red. Any other amount shows YES on green.
            tmp.setText((tr.getWinMoney() == 0) ? getString(R.string.No).toUpperCase() + " " : getString(R.string.Yes).toUpperCase() + " ");
            if (tr.getWinMoney() == 0) {
                tmp.setBackgroundColor(getResources().getColor(R.color.bg_red));
            } else {
                tmp.setBackgroundColor(getResources().getColor(R.color.bg_green));
            }

        }
    }

    /**
     * Saves the game and row for the response handler, shows the popup centred on the fragment
     * view and fades that view to 0.2 alpha. onCancelBuyClick undoes the fade.
     */
    private void onBuyClick(Integer gameId, Integer rowIndex) {
        mGameId = gameId;
        mRowIndex = rowIndex;

        mBuyPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
        Utils.setAlphaOnView(mView, 0.2f);

    }

    /**
     * mPosted is set before the post, so the response is not dropped by onLoadFinished. The result
     * class name sends that response into the TacticsReportStatusInfo branch. The popup closes at
     * once, but the loading indicator stays visible until the response arrives.
     */
    private void onBuyPopupClick() {

        mPosted = true;
        mLoading.setVisibility(View.VISIBLE);
        saveEditModel(mGameId);
        postAndReturn("https://api.manager.example/api/buyTacticsReport", TacticsReportStatusInfo.class.getName());
        onCancelBuyClick();
    }

    /**
     * Closes the popup and restores full opacity. It runs for the no button and after every yes.
     */
    private void onCancelBuyClick() {
        mBuyPopup.dismiss();
        Utils.setAlphaOnView(mView, 1.0f);
    }

    /**
     * Codes 1 to 6 have labels. Anything else, including 0, returns the literal "Unknown", which
     * is not a string resource.
     */
    private String styleType(int x) {
        String str = "Unknown";

        switch (x) {
            case 1: {
                str = getString(R.string.Very_defensive);
                break;
            }
            case 2: {
                str = getString(R.string.Defensive);
                break;
            }
            case 3: {
                str = getString(R.string.Cautious);
                break;
            }
            case 4: {
                str = getString(R.string.Normal);
                break;
            }
            case 5: {
                str = getString(R.string.Offensive);
                break;
            }
            case 6: {
                str = getString(R.string.Very_offensive);
                break;
            }
        }

        return str;
    }

    /**
     * Codes 0 to 3 have labels. Any other code returns "Unknown".
     */
    private String offenceType(int x) {
        String str = "Unknown";

        switch (x) {
            case 0: {
                str = getString(R.string.Varied);
                break;
            }
            case 1: {
                str = getString(R.string.Through_plays);
                break;
            }
            case 2: {
                str = getString(R.string.Wing_plays);
                break;
            }
            case 3: {
                str = getString(R.string.Long_shots);
                break;
            }
        }

        return str;
    }

    /**
     * Codes 0 to 2 have labels, and 0 reuses the same Normal string as style 4.
     */
    private String defenceType(int x) {
        String str = "Unknown";

        switch (x) {
            case 0: {
                str = getString(R.string.Normal);
                break;
            }
            case 1: {
                str = getString(R.string.Tighten_the_wings);
                break;
            }
            case 2: {
                str = getString(R.string.Tighten_the_centre);
                break;
            }

        }

        return str;
    }

    /**
     * Codes 0 to 2 have labels. Any other code returns "Unknown".
     */
    private String aggresionType(int x) {
        String str = "Unknown";

        switch (x) {
            case 0: {
                str = getString(R.string.Careful);
                break;
            }
            case 1: {
                str = getString(R.string.Normal);
                break;
            }
            case 2: {
                str = getString(R.string.Bruise);
                break;
            }
        }

        return str;
    }

    /**
     * The home report is used when its team id equals mTeamID, and any other id falls through to
     * the away report. The home report must not be null, since its team id is read first, and the
     * away branch needs a non-null away report. The chosen fields are copied into a TacticsReport
     * that setUpTactics can render.
     */
    private void buyWasSuccess(TacticsReportStatusInfo tacticsReportStatusInfo) {
        TacticsReport tr = new TacticsReport();
        if (mTeamID == tacticsReportStatusInfo.getHomeTacticsReport().getTeamId()) {
            HomeTacticsReport t = tacticsReportStatusInfo.getHomeTacticsReport();
            tr.setPlayStyle(t.getPlayStyle());
            tr.setOffence(t.getOffence());
            tr.setDefence(t.getDefence());
            tr.setAggression(t.getAggression());
            tr.setPlayMaker(new PlayMaker());
            tr.getPlayMaker().setName(new Name());
            // A missing playmaker or captain becomes a Name with the full name "". setUpTactics
            // turns an empty playmaker name into "-".
            tr.getPlayMaker().getName().setFullName(t.getPlayMaker() != null ? t.getPlayMaker().getName().getFullName() : "");
            tr.setCaptain(new Captain());
            tr.getCaptain().setName(new Name());
            tr.getCaptain().getName().setFullName(t.getCaptain() != null ? t.getCaptain().getName().getFullName() : "");
            tr.setMarkedPlayerId(t.getMarkedPlayerId());
            tr.setLongball(t.getLongball());
            tr.setPressure(t.getPressure());
            tr.setPrepared(t.getPrepared());
            tr.setOffsideTrap(t.getOffsideTrap());
            tr.setCheat(t.getCheat());
            tr.setWinMoney(t.getWinMoney());
        } else {
            AwayTacticsReport t = tacticsReportStatusInfo.getAwayTacticsReport();
            tr.setPlayStyle(t.getPlayStyle());
            tr.setOffence(t.getOffence());
            tr.setDefence(t.getDefence());
            tr.setAggression(t.getAggression());
            tr.setPlayMaker(new PlayMaker());
            tr.getPlayMaker().setName(new Name());
            tr.getPlayMaker().getName().setFullName(t.getPlayMaker() != null ? t.getPlayMaker().getName().getFullName() : "");
            tr.setCaptain(new Captain());
            tr.getCaptain().setName(new Name());
            tr.getCaptain().getName().setFullName(t.getCaptain() != null ? t.getCaptain().getName().getFullName() : "");
            tr.setMarkedPlayerId(t.getMarkedPlayerId());
            tr.setLongball(t.getLongball());
            tr.setPressure(t.getPressure());
            tr.setPrepared(t.getPrepared());
            tr.setOffsideTrap(t.getOffsideTrap());
            tr.setCheat(t.getCheat());
            tr.setWinMoney(t.getWinMoney());
        }

        // mRowIndex matches the child index because setupValues adds the rows in game order,
        // starting at 0.
        setUpTactics((ViewGroup) mMatchList.getChildAt(mRowIndex), tr);

        // This keeps mLastFive in step with the screen. Every game with a matching id gets the
        // same report object.
        for (Game game : mLastFive.getGames()) {
            if (mGameId == game.getGameId()) {
                game.setTacticsReport(tr);
            }
        }

    }

    @Override
    public void onLoadFinished(Loader<Object> tLoader, Object result) {
        // Results that arrive after the fragment is detached are ignored. A null result destroys
        // its loader and shows the connection error popup.
        if (isAdded()) {
            if (result == null) {
                getLoaderManager().destroyLoader(tLoader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
            } else {
                System.out.println("onLoadFinished");
                if (mHackedSwipeLayout != null) {
                    mHackedSwipeLayout.setRefreshing(false);
                }

                if (result instanceof LastFive) {
                    mLastFive = (LastFive) result;
                    // When the response names required staff, that message is shown instead of
                    // rows. A StringIndexOutOfBoundsException while showing it falls back to the
                    // generic error. In both cases the indicator is hidden and the view fades in.
                    if (mLastFive.getRequiredStaff() == null) {
                        setupValues();
                    } else {
                        try {
                            showRequiredStaff(mLastFive.getRequiredStaff());
                        } catch (StringIndexOutOfBoundsException e) {
                            showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);

                        }

                    }
                    mLoading.setVisibility(View.GONE);
                    AnimationBuilder.fadeIn(mView, 500);
                } else if (result instanceof TacticsReportStatusInfo) {
                    TacticsReportStatusInfo tacticsReportStatusInfo = (TacticsReportStatusInfo) result;
                    // The purchase loader is destroyed before the mPosted check, so it is removed
                    // even when the response is dropped.
                    getLoaderManager().destroyLoader(tLoader.getId());
                    if (!mPosted) return;
                    // This re-arms the yes button that the first tap disarmed, so another
                    // report can be bought from the same popup, also after a refusal.
                    mBuyPopup.getContentView().findViewById(R.id.yesBtn).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            v.setOnClickListener(null);
                            onBuyPopupClick();
                        }
                    });
                    // On success the status frame appears and the report is rendered into its row.
                    // On failure the server's error message is shown. Either way the indicator is
                    // hidden and mPosted is cleared.
                    if (tacticsReportStatusInfo.getSuccess()) {
                        System.out.println(tacticsReportStatusInfo.getAwayTacticsReport() == null ? "getAwayTacticsReport == null" : "nope");
                        System.out.println(tacticsReportStatusInfo.getHomeTacticsReport() == null ? "getHomeTacticsReport == null" : "nope");
                        System.out.println("BOUGHT!");
                        showStatusInfoFrame(getString(R.string.Tactics_report_is_now_bought_));
                        buyWasSuccess(tacticsReportStatusInfo);

                    } else {
                        super.showPopupError(tacticsReportStatusInfo.getErrorMessage());
                    }
                    mLoading.setVisibility(View.GONE);
                    mPosted = false;
                }
            }
            // This runs for every result handled while the fragment is attached, except a purchase
            // response that arrives with mPosted false, which returns early above.
            super.onLoadFinished(tLoader, result, true);
        }
    }

    /**
     * Nothing is cleared on loader reset, so mLastFive and the rows already built stay as they
     * are.
     */
    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
