/*
 * Shows the home and away lineups of one game, fetched as a GameLineup model. setupFragment writes
 * the request settings into the arguments, and onCreateView builds the view in a loading state.
 * onLoadFinished then stores the model, calls setupValues to add one row per player to each list,
 * and reveals the scroll view. The two team shields act as a two-way toggle that shows one list at
 * a time; the state lives only in which shield holds the selected background. Each row carries its
 * Player as a tag, which the shared click listener reads to open the player screen or show
 * tooltips.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.SpecialSkillsLists;
import com.mivitia.models.gamelineup.GameLineup;
import com.mivitia.models.gamelineup.Player;
import com.mivitia.popups.TooltipPopup;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.UnknownFormatConversionException;

public class GameLineupFragment extends LoaderFragment {
    /**
     * Argument key for the game id; setupFragment reads it with getInt, so a missing key yields 0
     * and the request asks for game 0.
     */
    public static final String ARGS_GAME_ID = "args_game_id";
    /**
     * Stays null until the first successful load; setupValues dereferences it, so it must only run
     * after onLoadFinished has assigned it.
     */
    private GameLineup mGameLineup;
    private LinearLayout lineupHomeList, lineupAwayList;
    private HackedSwipeRefreshLayout mHackedSwipeLayout;
    private LoadingIndicatorBig mLoading;
    /**
     * Cached drawable instances; homeClick and awayClick decide the toggle state by comparing a
     * shield's background against selected, so the shields must be given these very objects.
     */
    private Drawable selected, unselected;
    NetworkImageView mHomeTeamShield, mAwayTeamShield;

    @SuppressWarnings("deprecation")
    @Override
    public void setupFragment(String title) {
        super.setupFragment(title);
        // The arguments bundle must already exist and hold the game id; the id is appended as the
        // query value of the request URL.
        getArguments().putString("args_url", "https://api.football-manager.example/api/gameLineups?game_id=" + getArguments().getInt(ARGS_GAME_ID));
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", GameLineup.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view starts in a loading state: spinner shown, scroll view hidden, home list
        // visible, away list hidden, home shield selected. This matches the toggle state that
        // homeClick and awayClick expect.
        mView = inflater.inflate(R.layout.fragment_game_lineup, container, false);

        mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);

        // Setup background
        if (getFragmentCount() == 1) {
            // Only the first fragment in the stack gets the game background and overlay.
            setBackground(R.drawable.game_start_background);
            showGameOverlay();
        }

        // Show status screen
        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
        mLoading.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.scrollView).setVisibility(View.GONE);
        lineupHomeList = (LinearLayout) mView.findViewById(R.id.lineupHomeList);
        lineupHomeList.setVisibility(View.VISIBLE);
        lineupAwayList = (LinearLayout) mView.findViewById(R.id.lineupAwayList);
        lineupAwayList.setVisibility(View.GONE);


        // Fetched once per view so that the instance comparison in the toggle methods works.
        selected = getActivity().getResources().getDrawable(R.drawable.button_type90_selected);
        unselected = getActivity().getResources().getDrawable(R.drawable.button_type90);

        mHomeTeamShield = (NetworkImageView) mView.findViewById(R.id.homeTeamShield);
        Utils.setBackgroundDrawableOnView(mHomeTeamShield, selected);

        mHomeTeamShield.setOnTouchListener(OnTouchUtils.btn);
        mHomeTeamShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeClick();
            }
        });

        mAwayTeamShield = (NetworkImageView) mView.findViewById(R.id.awayTeamShield);
        Utils.setBackgroundDrawableOnView(mAwayTeamShield, unselected);

        mAwayTeamShield.setOnTouchListener(OnTouchUtils.btn);
        mAwayTeamShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                awayClick();
            }
        });

        // Setup swipe layout
        mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        // The swipe container is optional in the layout; when present it shares the big loading
        // indicator and reports refreshes to this fragment.
        if (mHackedSwipeLayout != null) {
            mHackedSwipeLayout.setProgressBar(mLoading);
            mHackedSwipeLayout.setOnRefreshListener(this);
        }
        return mView;
    }

    private void homeClick() {
        // Acts only when away is currently selected, so tapping the already selected home shield
        // does nothing.
        if (mAwayTeamShield.getBackground().equals(selected)) {
            Utils.setBackgroundDrawableOnView(mAwayTeamShield, unselected);
            Utils.setBackgroundDrawableOnView(mHomeTeamShield, selected);
            lineupHomeList.setVisibility(View.VISIBLE);
            lineupAwayList.setVisibility(View.GONE);
        }
    }

    private void awayClick() {
        // Mirror of homeClick: switches only when home holds the selected background.
        if (mHomeTeamShield.getBackground().equals(selected)) {
            Utils.setBackgroundDrawableOnView(mAwayTeamShield, selected);
            Utils.setBackgroundDrawableOnView(mHomeTeamShield, unselected);
            lineupHomeList.setVisibility(View.GONE);
            lineupAwayList.setVisibility(View.VISIBLE);
        }
    }

    private void setupValues() {
        ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
        // Both shield images load through the shared Volley image loader from the team logo base
        // URLs.
        mHomeTeamShield.setImageUrl(ImageUtil.getImageURL(1000, mGameLineup.getHomeLineup().getTeam().getLogoBaseUrl(), 1, null, false), imageLoader);
        mAwayTeamShield.setImageUrl(ImageUtil.getImageURL(1000, mGameLineup.getAwayLineup().getTeam().getLogoBaseUrl(), 1, null, false), imageLoader);

        // Inflate the home and away lineup lists
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clearing first keeps a refresh from stacking a second copy of every row.
        lineupHomeList.removeAllViews();
        for (Player player : mGameLineup.getHomeLineup().getPlayers()) {
            ViewGroup row = buildPlayerRow(inflater, lineupHomeList, player, imageLoader);
            // The click listener finds the Player through this tag on the row root, so the tag
            // must sit on the view that is the direct parent of each clickable child.
            row.setTag(player);
            lineupHomeList.addView(row);
        }
        lineupAwayList.removeAllViews();
        for (Player player : mGameLineup.getAwayLineup().getPlayers()) {
            ViewGroup row = buildPlayerRow(inflater, lineupAwayList, player, imageLoader);
            row.setTag(player);
            lineupAwayList.addView(row);
        }
    }

    private ViewGroup buildPlayerRow(LayoutInflater inflater, ViewGroup parent, Player player, ImageLoader imageLoader) {
        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.game_lineup_player_row, parent, false);

        //set row click listener
        row.findViewById(R.id.player_real).setOnTouchListener(OnTouchUtils.btn);
        row.findViewById(R.id.player_real).setOnClickListener(defaultRowClickListener);

        // Set face
        NetworkImageView base = (NetworkImageView) row.findViewById(R.id.base);
        // The face image is fetched asynchronously by NetworkImageView, so the row can be added
        // before the image arrives.
        base.setImageUrl(ImageUtil.getImageURL(1003, player.getFaceImageUrl(), 0, 4, false), imageLoader);

        // Set name
        TextView name = (TextView) row.findViewById(R.id.name);
        name.setText(player.getName().getFullName() + " ");

        // Add the special skills
        LinearLayout specials = (LinearLayout) row.findViewById(R.id.specialSkills);
        // A player with no skills gets the index 0 icon as a placeholder. Ids outside 1 to
        // length−1 are skipped, so a list holding only such ids leaves the row with no icon at
        // all.
        if (player.getSpecialSkills().isEmpty()) {
            // Add no special skill
            addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[0]);
        } else {
            // Add the special skills
            for (int specialSkill : player.getSpecialSkills()) {
                if (specialSkill > 0 && specialSkill < SpecialSkillsLists.SPECIAL_SKILLS_SMALL.length) {
                    addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[specialSkill]);
                }
            }
        }

        // The performance bar and its difference label are built only when performance is set and
        // not 0; otherwise the layout's default bar stays as inflated.
        if (player.getPerformance() != null && !player.getPerformance().equals(0)) {
            ClipImageView preformance = (ClipImageView) row.findViewById(R.id.preformance);

            if (player.getPerformance() != null)
                preformance.setClip(player.getPerformance(), 24);

            FrameLayout preformanceFrame = (FrameLayout) row.findViewById(R.id.preformanceFrame_lin);
            // The frame must be a direct child of the row root, because the listener reads the
            // Player from the clicked view's parent.
            preformanceFrame.setOnClickListener(defaultRowClickListener);

            final TextView pre = new TextView(getActivity());
            pre.setGravity(Gravity.CENTER);
            pre.setTextColor(getResources().getColor(R.color.text_white));
            pre.setTextSize(10);
            int prefo = 0;
            // Unboxing a null performance or skill throws here. prefo then stays 0, and no label
            // is shown. For example, performance 7 and skill 9 give -2 (red), and
            // performance 9 and skill 7 give "+2" (green).
            try {
                prefo = player.getPerformance() - player.getSkill();
            } catch (NullPointerException e) {
                System.out.println(" skill or ");
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            // The label starts where the bar's fill ends: performance 12 of 24 on a 36 dp bar
            // gives an 18 dp left margin.
            lp.setMargins(preformance.getLayoutParams().width * player.getPerformance() / 24, 0, 0, 0);

            // The label shows performance minus skill: negative on red, positive on green with an
            // explicit plus sign.
            if (prefo < 0) {
                Utils.setBackgroundDrawableOnView(pre, getResources().getDrawable(R.drawable.performance_result_red));
                preformanceFrame.addView(pre, lp);
                pre.setText(String.valueOf(prefo));
            } else if (prefo > 0) {
                Utils.setBackgroundDrawableOnView(pre, getResources().getDrawable(R.drawable.performance_result_green));
                preformanceFrame.addView(pre, lp);
                pre.setText(String.format("+%d", prefo));
            } else if (player.getSkill() != null) {
                Utils.setBackgroundDrawableOnView(pre, getResources().getDrawable(R.drawable.performance_result_green));
                preformanceFrame.addView(pre, lp);
                pre.setText(String.valueOf(prefo));
            }

        }

        // Set age
        TextView age = (TextView) row.findViewById(R.id.age);
        // The trailing space is part of the displayed text, as with the name and position.
        age.setText(player.getAge() + " ");
        age.setOnClickListener(defaultRowClickListener);

        // Set positions
        TextView pos = (TextView) row.findViewById(R.id.pos);
        pos.setText(player.getLineupPosition().getShortName() + " ");
        try {
            // The position id indexes LINEUP_POSITIONS directly, so it must lie between 0 and 10;
            // only an OutOfMemoryError from loading the drawable is caught here.
            pos.setBackgroundResource(LINEUP_POSITIONS[player.getLineupPosition().getId()]);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        pos.setOnClickListener(defaultRowClickListener);

        // Set form
        View form = row.findViewById(R.id.formFrame_lin);
        // Form uses a scale centred on 10. Below 10 the negative bar is clipped to form out of 10,
        // so form 7 fills 7 of 10. From 10 up the positive bar gets form minus 10, so form 14
        // fills 4 of 10. The unused bar is hidden.
        if (player.getForm() != null) {
            if (player.getForm() < 10) {
                ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_negative);
                formLevel.setClip(player.getForm(), 10);
                form.findViewById(R.id.form_level_positive).setVisibility(View.INVISIBLE);
            } else if (player.getForm() >= 10) {
                ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_positive);
                formLevel.setClip(player.getForm() - 10, 10);
                form.findViewById(R.id.form_level_negative).setVisibility(View.INVISIBLE);
            }

            // The average form is read only inside the non-null form branch and follows the same
            // split around 10.
            if (player.getAvgForm() < 10) {
                ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_average_negative);
                formLevel.setClip(player.getAvgForm(), 10);
                form.findViewById(R.id.form_level_average_positive).setVisibility(View.INVISIBLE);
            } else if (player.getAvgForm() >= 10) {
                ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_average_positive);
                formLevel.setClip(player.getAvgForm() - 10, 10);
                form.findViewById(R.id.form_level_average_negative).setVisibility(View.INVISIBLE);
            }
        } else {
            // With no form, only the negative bars are hidden; the positive bars keep the state
            // the layout inflated them with. The tooltip then shows its unavailable message.
            form.findViewById(R.id.form_level_negative).setVisibility(View.INVISIBLE);
            form.findViewById(R.id.form_level_average_negative).setVisibility(View.INVISIBLE);
        }
        form.setOnClickListener(defaultRowClickListener);

        // Add any info events to the info box
        LinearLayout ll = (LinearLayout) row.findViewById(R.id.info_box);
        ll.setOnClickListener(defaultRowClickListener);

        // The info box is built after the listener is attached; its icons are added as children of
        // the box and are not themselves clickable.
        addToInfo(player, ll);

        return row;
    }

    private void addToInfo(Player player, LinearLayout ll) {
        // The font is loaded from assets once per call, which means once for every player row.
        Typeface typeface = Typeface.createFromAsset(ll.getContext().getAssets(), "fonts/TradeGothicLTStd-Cn18.otf");

        // Goals and assists show their count next to a ball icon; assists use the same icon at
        // half opacity.
        if (!player.getGoalMinutes().isEmpty()) {
            ImageView iv = new ImageView(ll.getContext());
            iv.setImageResource(R.drawable.icon_football_small);
            TextView tv = new TextView(ll.getContext());
            tv.setTypeface(typeface);
            tv.setTextColor(Color.WHITE);
            tv.setText(String.valueOf(player.getGoalMinutes().size()) + " ");
            ll.addView(iv);
            ll.addView(tv);
        }

        if (!player.getAssistMinutes().isEmpty()) {
            ImageView iv = new ImageView(ll.getContext());
            iv.setImageResource(R.drawable.icon_football_small);
            Utils.setAlphaOnView(iv, 0.5f);
            TextView tv = new TextView(ll.getContext());
            tv.setTypeface(typeface);
            tv.setTextColor(Color.WHITE);
            tv.setText(String.valueOf(player.getAssistMinutes().size()) + " ");
            ll.addView(iv);
            ll.addView(tv);
        }

        // A minute of 0 means the event did not happen; any other value adds that event's icon.
        if (!(player.getInjuryMinute() == 0)) {
            ImageView iv = new ImageView(ll.getContext());
            iv.setImageResource(R.drawable.icon_injury);
            ll.addView(iv);
        }


        if (!(player.getInjurySevereMinute() == 0)) {
            ImageView iv = new ImageView(ll.getContext());
            iv.setImageResource(R.drawable.icon_injury_severe);
            ll.addView(iv);
        }

        if (!(player.getYellowCardMinute() == 0)) {
            ImageView iv = new ImageView(ll.getContext());
            iv.setImageResource(R.drawable.icon_yellow_card);
            ll.addView(iv);
        }

        if (!(player.getRedCardMinute() == 0)) {
            ImageView iv = new ImageView(ll.getContext());
            iv.setImageResource(R.drawable.icon_red_card);
            ll.addView(iv);
        }

        if (!(player.getPlayerInMinute() == 0)) {
            ImageView iv = new ImageView(ll.getContext());
            iv.setImageResource(R.drawable.icon_substitute_in);
            TextView tv = new TextView(ll.getContext());
            tv.setTypeface(typeface);
            tv.setTextColor(Color.WHITE);
            // Substitution minutes are shown with an apostrophe, so an entry at minute 63 reads
            // "63'".
            tv.setText(player.getPlayerInMinute() + "'");
            ll.addView(iv);
            ll.addView(tv);
        }

        if (!(player.getPlayerOutMinute() == 0)) {
            ImageView iv = new ImageView(ll.getContext());
            iv.setImageResource(R.drawable.icon_substitue_out);
            TextView tv = new TextView(ll.getContext());
            tv.setTypeface(typeface);
            tv.setTextColor(Color.WHITE);
            tv.setText(player.getPlayerOutMinute() + "'");
            ll.addView(iv);
            ll.addView(tv);
        }
    }

    /**
     * Builds the tooltip text for the info box from the same event checks as addToInfo, joining
     * the phrases with spaces.
     */
    private String getGetGamePlayInfo(Player player) {
        String playInfo = "";
        if (!player.getGoalMinutes().isEmpty()) {
            // A single goal takes the singular string and any higher count the plural; assists
            // always use one string.
            if (player.getGoalMinutes().size() == 1) {
                playInfo = playInfo + player.getGoalMinutes().size() + " " + getString(R.string.Goal_) + " ";
            } else {
                playInfo = playInfo + player.getGoalMinutes().size() + " " + getString(R.string.Goals) + " ";
            }

        }

        if (!player.getAssistMinutes().isEmpty()) {
            playInfo = playInfo + player.getAssistMinutes().size() + " " + getString(R.string.Assists) + " ";
        }

        if (!(player.getInjuryMinute() == 0)) {
            playInfo = playInfo + getString(R.string.Easily_injured) + " ";
        }


        if (!(player.getInjurySevereMinute() == 0)) {
            playInfo = playInfo + getString(R.string.Injur) + " ";
        }

        if (!(player.getYellowCardMinute() == 0)) {
            playInfo = playInfo + getString(R.string.Got_a_yellow_card) + " ";
        }

        if (!(player.getRedCardMinute() == 0)) {
            playInfo = playInfo + getString(R.string.Got_a_red_card) + " ";
        }

        // Coming on and going off append the same phrase, so a player with both shows it twice.
        if (!(player.getPlayerInMinute() == 0)) {
            playInfo = playInfo + getString(R.string.Substitutions) + " ";
        }

        if (!(player.getPlayerOutMinute() == 0)) {
            playInfo = playInfo + getString(R.string.Substitutions) + " ";
        }

        // If no event applied, a generic label is shown instead of an empty tooltip.
        if (playInfo.isEmpty()) {
            playInfo = getString(R.string.Game_play_information);
        }
        return playInfo;
    }


    private void addSpecial(LinearLayout layout, int special) {
        ImageView image = new ImageView(layout.getContext());
        image.setImageResource(special);
        // setPadding takes pixels, so this is 2 px on every side, not density-scaled.
        final int pad = 2;
        image.setPadding(pad, pad, pad, pad);
        layout.addView(image);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onLoadFinished(Loader<Object> loader, Object returnObject) {
        // Results that arrive after the fragment is detached are dropped, since getString and the
        // views need an attached fragment.
        if (isAdded()) {
            if (returnObject == null) {
                // Stop infinite loading
                getLoaderManager().destroyLoader(loader.getId());
                // Show error popup
                String message = getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again);
                showPopupError(message, this);
            } else if (returnObject instanceof GameLineup) {
                // The model must be stored before setupValues runs, because that method reads it
                // directly.
                mGameLineup = (GameLineup) returnObject;

                // Stop swipe
                if (mHackedSwipeLayout != null) {
                    mHackedSwipeLayout.setRefreshing(false);
                }

                // Set values
                setupValues();

                // Hide status
                mLoading.setVisibility(View.GONE);

                // The fade-in covers the whole fragment view before the scroll view is made
                // visible.
                AnimationBuilder.fadeIn(mView, 500);

                mView.findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            }
            // Runs for null, lineup and any other result alike, as long as the fragment is
            // attached.
            super.onLoadFinished(loader, returnObject, true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }

    private View.OnClickListener defaultRowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Every clickable view in a row is a direct child of the row root, whose tag is the
            // Player; that root must be a LinearLayout for this cast to succeed.
            Player player = (Player) ((LinearLayout) v.getParent()).getTag();

            System.out.println("app: default, clicked player: " + player.getName().getFullName() + ", view clicked: " + v);

            // The clicked view's id picks the action: the player area opens the player screen, and
            // the other areas show a tooltip for that value.
            switch (v.getId()) {
                case R.id.player_real:
                    showPlayer(player.getPlayerId());
                    break;
                case R.id.age:
                    String msg_age;
                    try {
                        // If the localized format string is malformed, the raw age is shown
                        // instead of failing the click.
                        msg_age = String.format(v.getResources().getString(R.string.Age_d), player.getAge()).toUpperCase();
                    } catch (UnknownFormatConversionException e){
                        msg_age = String.valueOf(player.getAge());
                    }
                    TooltipPopup.createTooltip(v, msg_age, true);
                    break;
                case R.id.pos:
                    // The tooltip uses the preferred position's full name, not the lineup position
                    // shown on the button.
                    String msg_pos = player.getPrefPlayPosition().getFullName().toUpperCase();
                    TooltipPopup.createTooltip(v, msg_pos, true);
                    break;
                case R.id.preformanceFrame_lin:
                    String msg_perform;
                    try {
                        msg_perform = String.format(getString(R.string.Performance_d), player.getPerformance()).toUpperCase();
                    } catch (UnknownFormatConversionException e){
                        msg_perform = String.valueOf(player.getPerformance());
                    }
                    TooltipPopup.createTooltip(v, msg_perform, true);
                    break;
                case R.id.formFrame_lin:
                    if (player.getForm() == null) {
                        TooltipPopup.createTooltip(v, getString(R.string.Not_available_for_opponent_players).toUpperCase(), true);
                    } else {
                        String msg_for;
                        try {
                            // Shows form and average relative to 10, so form 14 with average 8
                            // shows 4 and -2. On a format error the unformatted string is shown.
                            msg_for = String.format(getString(R.string.Form_today_d___Average_d), player.getForm() - 10, player.getAvgForm() - 10).toUpperCase();
                        } catch (UnknownFormatConversionException e){
                            msg_for = getString(R.string.Form_today_d___Average_d);
                        }
                        TooltipPopup.createTooltip(v, msg_for, true);
                    }
                    break;
                case R.id.info_box:
                    // The whole event summary is upper-cased for the tooltip.
                    TooltipPopup.createTooltip(v, getGetGamePlayInfo(player).toUpperCase(), true);
                    break;
            }

        }
    };

    private void showPlayer(int playerId) {
        // Information
        Bundle playerArgs = new Bundle();
        playerArgs.putInt("args_player_id", playerId);
        System.out.println("PLAYER ID: " + playerId);
        String[] childFrags = new String[]{PlayerFragment.class.getName()};
        String[] childTitles = new String[]{getString(R.string.Player)};
        showSlideUpFragment(childFrags, childTitles, playerArgs);
    }

    /**
     * Indexed by lineup position id, with 11 entries for ids 0 to 10; ids 0 and 5 to 9 share one
     * drawable.
     */
    private static final int[] LINEUP_POSITIONS = new int[]{
            R.drawable.position_button_5,
            R.drawable.position_button_1,
            R.drawable.position_button_2,
            R.drawable.position_button_3,
            R.drawable.position_button_4,
            R.drawable.position_button_5,
            R.drawable.position_button_5,
            R.drawable.position_button_5,
            R.drawable.position_button_5,
            R.drawable.position_button_5,
            R.drawable.position_button_6};

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Utils helper clears both lists; it is called after super.onDestroy, so the list
        // fields must still be set from onCreateView.
        Utils.removeAllViews(lineupHomeList);
        Utils.removeAllViews(lineupAwayList);
    }
}
