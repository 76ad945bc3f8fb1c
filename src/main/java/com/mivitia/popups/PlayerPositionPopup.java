/*
 * Builds an overlay inside a FrameLayout that lets the user change one player's lineup position
 * and roles. The constructor inflates the layout and labels each position row from the lineup's
 * Position list. It may reorder the forward row based on the player's preferred position, centres
 * the overlay vertically on the tapped position button, adds it to the container and fades it in.
 * Each click on a position or role row mutates the shared PlayerList, then refreshes the button,
 * its role icons and the overlay's active-position label, and notifies the listener. The expand
 * arrow toggles the extra role rows, and destroy fades the overlay out and detaches it.
 */
package com.mivitia.popups;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.animationutils.AnimationHideOnFinishListener;
import com.mivitia.fragments.SquadLineupFragment;
import com.mivitia.models.squad.LineUp;
import com.mivitia.models.squad.PlayerList;
import com.mivitia.models.squad.Position;
import com.mivitia.utils.LayoutUtils;
import com.mivitia.utils.Utils;

public class PlayerPositionPopup {

    /**
     * These values are written into the player's lineup position and looked up as Position ids.
     * They are also used as an index into LINEUP_POSITIONS_SMALL, so NotInLineUp = 10 needs that
     * array to hold at least 11 entries.
     */
    public static final int  //
    GoalKeeper = 1, //
            Defender = 2, //
            Midfielder = 3, //
            Forward = 4, //
            Reserve = 5, //
            NotInLineUp = 10;

    private TextView mPlayerPositionButton;
    /**
     * The player object being edited in place; the popup never copies it, so the caller sees every
     * change directly.
     */
    private PlayerList mPlayer;
    private OnPlayerPositionChangedListener mPositionChangedListener;

    private View mPopupView;
    private TextView mActivePosition;

    private View mExtras;
    private View mExpandArrow;

    /**
     * Source of the Position objects whose names label the rows and the active-position text.
     */
    private LineUp mLineUp;

    public PlayerPositionPopup(FrameLayout container, LineUp lineUp, PlayerList player,
            TextView playerPositionButton, OnPlayerPositionChangedListener listener) {
        Context context = playerPositionButton.getContext();
        mLineUp = lineUp;
        mPlayer = player;
        mPlayerPositionButton = playerPositionButton;
        mPositionChangedListener = listener;
        // The container is passed only so the inflated root gets matching layout params; attaching
        // is left to a later step so it can use the computed top margin.
        mPopupView = LayoutInflater.from(context).inflate(R.layout.player_position_edit, container,
                false);
        mPopupView.findViewById(R.id.goalkeeper).setOnClickListener(mRoleChangeClickListener);
        ((TextView) mPopupView.findViewById(R.id.gk_txt)).setText(getPosition(1).getShortName()
                .toUpperCase() + " ");
        ((TextView) mPopupView.findViewById(R.id.goalkeeper_txt)).setText(getPosition(1)
                .getFullName().toUpperCase() + " ");

        mPopupView.findViewById(R.id.defender).setOnClickListener(mRoleChangeClickListener);
        ((TextView) mPopupView.findViewById(R.id.d_txt)).setText(getPosition(2).getShortName()
                .toUpperCase() + " ");
        ((TextView) mPopupView.findViewById(R.id.defender_txt)).setText(getPosition(2)
                .getFullName().toUpperCase() + " ");

        mPopupView.findViewById(R.id.midfielder).setOnClickListener(mRoleChangeClickListener);
        ((TextView) mPopupView.findViewById(R.id.mf_txt)).setText(getPosition(3).getShortName()
                .toUpperCase() + " ");
        ((TextView) mPopupView.findViewById(R.id.midfielder_txt)).setText(getPosition(3)
                .getFullName().toUpperCase() + " ");

        mPopupView.findViewById(R.id.notInLineup).setOnClickListener(mRoleChangeClickListener);
        ((TextView) mPopupView.findViewById(R.id.o_txt)).setText(getPosition(10).getShortName()
                .toUpperCase() + " ");
        ((TextView) mPopupView.findViewById(R.id.not_in_lineup_txt)).setText(getPosition(10)
                .getFullName().toUpperCase() + " ");

        mPopupView.findViewById(R.id.reserve).setOnClickListener(mRoleChangeClickListener);
        ((TextView) mPopupView.findViewById(R.id.r_txt)).setText(getPosition(5).getShortName()
                .toUpperCase() + " ");
        ((TextView) mPopupView.findViewById(R.id.reserve_txt)).setText(getPosition(5)
                .getFullName().toUpperCase() + " ");

        mPopupView.findViewById(R.id.forward).setOnClickListener(mRoleChangeClickListener);
        ((TextView) mPopupView.findViewById(R.id.f_txt)).setText(getPosition(4).getShortName()
                .toUpperCase() + " ");
        ((TextView) mPopupView.findViewById(R.id.forward_txt)).setText(getPosition(4).getFullName()
                .toUpperCase() + " ");

        // The four role rows share the same click listener as the position rows; the listener
        // tells them apart by view id.
        mPopupView.findViewById(R.id.playMaker).setOnClickListener(mRoleChangeClickListener);
        mPopupView.findViewById(R.id.freeKickTaker).setOnClickListener(mRoleChangeClickListener);
        mPopupView.findViewById(R.id.makeCaptain).setOnClickListener(mRoleChangeClickListener);
        mPopupView.findViewById(R.id.penaltyTaker).setOnClickListener(mRoleChangeClickListener);

        // The play-maker row is dimmed for anyone who is not a midfielder; it still receives
        // clicks, but the listener ignores them in that case.
        if (mPlayer.getLineupPosition().getId().intValue() != Midfielder) {
            Utils.setAlphaOnView(mPopupView.findViewById(R.id.playMaker), 0.5f);
        }

        View forwardView = mPopupView.findViewById(R.id.forward);

        // The id is unboxed here, so a null preferred-position id throws.
        int prefP = mPlayer.getPrefPlayPosition().getId();

        // For preferred ids 1 to 3, the forward row and the preferred row are passed to
        // LayoutUtils.switchViews. A preferred id of 4 or any other value leaves the rows as
        // inflated.
        if (prefP == 1) {
            LayoutUtils.switchViews(forwardView, mPopupView.findViewById(R.id.goalkeeper));
        }

        if (prefP == 2) {
            LayoutUtils.switchViews(forwardView, mPopupView.findViewById(R.id.defender));
        }

        if (prefP == 3) {
            LayoutUtils.switchViews(forwardView, mPopupView.findViewById(R.id.midfielder));
        }

        mExtras = mPopupView.findViewById(R.id.extras);
        // Extra roles start collapsed; the arrow's selected state tracks whether they are open.
        mExtras.setVisibility(View.GONE);
        mExpandArrow = mPopupView.findViewById(R.id.expandArrow);
        mExpandArrow.setOnClickListener(mOnExpandClickListener);
        mActivePosition = (TextView) mPopupView.findViewById(R.id.activePosition);

        // Filled in before measuring, so the measured height already includes the active-position
        // text.
        updateActivePlayerPosition();

        // UNSPECIFIED lets the view report its natural height, which the centring below depends
        // on.
        mPopupView.measure(MeasureSpec.makeMeasureSpec(container.getWidth(), MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(container.getHeight(), MeasureSpec.UNSPECIFIED));
        int popupHeight = mPopupView.getMeasuredHeight();

        // The button's top edge in the container's coordinates, which is the same frame the top
        // margin is applied in.
        int top = LayoutUtils.getTopRelative(mPlayerPositionButton, container);

        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        /*
         * Align top of this view with the top of playerPosition plus half its
         * height and then minus half the height of the current view
         */
        int margin = top + (mPlayerPositionButton.getHeight() / 2) - (popupHeight / 2);
        // On API 8 and below the offset is applied as top padding instead of a margin.
        // params.topMargin then stays 0, which is also what the log prints.
        if (Build.VERSION.SDK_INT <= 8) {
            mPopupView.setPadding(0, margin, 0, 0);
        } else {
            params.topMargin = margin;
        }

        // The overlay goes into the container, not into the button's row, so it floats above the
        // list at the computed offset.
        container.addView(mPopupView, params);

        System.out.println("PlayerPositionPopup location, top: " + top + ", topMargin: "
                + params.topMargin);

        // The same duration resource is used by destroy for the fade-out.
        int popupAnimDuration = mPopupView.getResources().getInteger(
                R.integer.player_position_edit_fade_animation_duration);

        AnimationBuilder.fadeIn(mPopupView, popupAnimDuration);
    }

    /**
     * Chooses the animation from the arrow's selected state before flipping it. An unselected
     * arrow slides the extras in and turns from 0 to -180 degrees; a selected one reverses both.
     */
    private OnClickListener mOnExpandClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            int linearAnimDuration = mPopupView.getResources().getInteger(
                    R.integer.expand_player_position_edit_animation_duration);

            if (!view.isSelected()) {
                AnimationBuilder.slideIn(mExtras, false).setDuration(linearAnimDuration);
                AnimationBuilder.rotate(mExpandArrow, 0, -180, linearAnimDuration);
            } else {
                AnimationBuilder.slideOut(mExtras, true).setDuration(linearAnimDuration);
                AnimationBuilder.rotate(mExpandArrow, -180, 0, linearAnimDuration);
            }

            // The state is flipped only after the animations start, so the next click takes the
            // other branch.
            view.setSelected(!view.isSelected());

        }

    };

    /**
     * Position rows overwrite the lineup position id. Play maker toggles, but only for a
     * midfielder. Free-kick taker, captain and penalty taker are only ever set to true here, never
     * cleared.
     */
    private OnClickListener mRoleChangeClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.goalkeeper:
                    mPlayer.getLineupPosition().setId(GoalKeeper);

                    break;
                case R.id.reserve:
                    mPlayer.getLineupPosition().setId(Reserve);

                    break;
                case R.id.defender:
                    mPlayer.getLineupPosition().setId(Defender);

                    break;
                case R.id.midfielder:
                    mPlayer.getLineupPosition().setId(Midfielder);

                    break;
                case R.id.notInLineup:
                    mPlayer.getLineupPosition().setId(NotInLineUp);

                    break;
                case R.id.forward:
                    mPlayer.getLineupPosition().setId(Forward);

                    break;
                case R.id.playMaker:
                    // This checks the position as it stands before this click, since the position
                    // itself is not changed in this branch.
                    if (mPlayer.getLineupPosition().getId().intValue() == Midfielder) {
                        mPlayer.getRoles().setPlayMaker(
                                !mPlayer.getRoles().isPlayMaker().booleanValue());
                    }
                    break;
                case R.id.freeKickTaker:
                    mPlayer.getRoles().setFreeKicker(true);

                    break;
                case R.id.makeCaptain:
                    mPlayer.getRoles().setCaptain(true);

                    break;
                case R.id.penaltyTaker:
                    mPlayer.getRoles().setPenaltyTaker(true);

                    break;

                default:
                    break;
            }
            // Runs for every click, including ids that reach the default branch, so the listener
            // is notified even when nothing changed.
            updatePlayerPositionButton();
            mPositionChangedListener.playerStateChanged(mPlayer, mPlayerPositionButton);
        }
    };

    /**
     * Linear scan of the lineup's positions that returns the first id match, or null when none
     * matches. Each id is unboxed, so a Position with a null id throws.
     */
    private Position getPosition(int id) {
        Position pos = null;
        for (Position p : mLineUp.getPositions()) {
            if (p.getId().intValue() == id) {
                pos = p;
                break;
            }
        }

        return pos;
    }

    public PlayerList getPlayer() {
        return mPlayer;
    }

    public View getPlayerPositionButton() {
        return mPlayerPositionButton;
    }

    /**
     * Fades the overlay out and, once the animation ends, removes it from whatever parent holds
     * it. The anonymous listener overrides onAnimationEnd without calling the superclass version.
     */
    public void destroy() {
        int fadeDuration = mPopupView.getResources().getInteger(
                R.integer.player_position_edit_fade_animation_duration);
        AnimationBuilder.fadeOut(mPopupView, fadeDuration).setAnimationListener(
                new AnimationHideOnFinishListener(mPopupView) {

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ((ViewGroup) mPopupView.getParent()).removeView(mPopupView);
                    }

                });
    }

    /**
     * Role icons are found under the button's own parent view, so that parent must contain views
     * with the ids playMaker, freeKickTaker, captain and penaltyTaker.
     */
    private void updatePlayerPositionButton() {
        ViewGroup parentContainer = (ViewGroup) mPlayerPositionButton.getParent();
        int position = mPlayer.getLineupPosition().getId();
        mPlayerPositionButton
                .setBackgroundResource(SquadLineupFragment.LINEUP_POSITIONS_SMALL[position]);
        mPlayerPositionButton.setText(SquadLineupFragment.getPositionShortName(mLineUp, position));

        // Alpha follows the position and visibility follows the role flag, so a non-midfielder who
        // is still marked play maker shows a dimmed icon.
        if (mPlayer.getLineupPosition().getId().intValue() != Midfielder) {
            Utils.setAlphaOnView(parentContainer.findViewById(R.id.playMaker), 0.5f);
        } else {
            Utils.setAlphaOnView(parentContainer.findViewById(R.id.playMaker), 1.0f);
        }

        parentContainer.findViewById(R.id.playMaker).setVisibility(
                mPlayer.getRoles().isPlayMaker() ? View.VISIBLE : View.GONE);
        parentContainer.findViewById(R.id.freeKickTaker).setVisibility(
                mPlayer.getRoles().isFreeKicker() ? View.VISIBLE : View.GONE);
        parentContainer.findViewById(R.id.captain).setVisibility(
                mPlayer.getRoles().isCaptain() ? View.VISIBLE : View.GONE);
        parentContainer.findViewById(R.id.penaltyTaker).setVisibility(
                mPlayer.getRoles().isPenaltyTaker() ? View.VISIBLE : View.GONE);
        System.out.println("Player " + mPlayer.getName().getFullName() + " roles; Play maker: "
                + mPlayer.getRoles().isPlayMaker() + ", Freekick taker: "
                + mPlayer.getRoles().isFreeKicker() + ", Captain: "
                + mPlayer.getRoles().isCaptain() + ", Penalty taker: "
                + mPlayer.getRoles().isPenaltyTaker());

        // Keeps the overlay's own label in step with the button that was just updated.
        updateActivePlayerPosition();
    }

    /**
     * Gives the overlay's label the same small drawable and short name that the position button
     * shows.
     */
    private void updateActivePlayerPosition() {
        int position = mPlayer.getLineupPosition().getId();
        mActivePosition.setBackgroundResource(SquadLineupFragment.LINEUP_POSITIONS_SMALL[position]);
        mActivePosition.setText(SquadLineupFragment.getPositionShortName(mLineUp, position));

    }

    /**
     * Called once after every click on a position or role row, with the already-mutated player and
     * the button that opened the popup.
     */
    public interface OnPlayerPositionChangedListener {
        public void playerStateChanged(PlayerList player, View playerPositionButton);
    }

}
