/*
 * Builds the squad row for one player. It inflates squad_lineup_player_row, tags the row with the
 * PlayerList, and fills in the face image, name, special-skill icons, age, skill and form bars,
 * training state, development value, status, lineup position and role badges. Most of these parts
 * are wired to one click listener. Small arrays map numeric player fields to drawables by index,
 * so each field must stay within its array's range. Because the row is tagged, the two lookup
 * methods can walk up from any child view to get the player or the row back.
 */
package com.mivitia.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.R;
import com.mivitia.models.squad.PlayerList;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

public class PlayerListRow {
    /**
     * Indexed directly by getFormTrend, which must be 0 to 5. Trends 0 and 1 share the same icon.
     */
    public static final int[] FORM_ICONS = {
            R.drawable.icon_form_small_1,
            R.drawable.icon_form_small_1,
            R.drawable.icon_form_small_2,
            R.drawable.icon_form_small_3,
            R.drawable.icon_form_small_4,
            R.drawable.icon_form_small_5
        };
        
        /**
         * Indexed by getDevValue / 2 with integer division, so values 0 to 21 map onto the eleven
         * icons. For example, 10 gives index 5 (icon_uv_zero) and 21 gives index 10
         * (icon_uv_plus5).
         */
        private static final int[] UV_ICONS = {
            R.drawable.icon_uv_minus5,
            R.drawable.icon_uv_minus4,
            R.drawable.icon_uv_minus3,
            R.drawable.icon_uv_minus2,
            R.drawable.icon_uv_minus1,
            R.drawable.icon_uv_zero,
            R.drawable.icon_uv_plus1,
            R.drawable.icon_uv_plus2,
            R.drawable.icon_uv_plus3,
            R.drawable.icon_uv_plus4,
            R.drawable.icon_uv_plus5,
        };
        
        //Indexed by status code / 10: 0,10=playing, 20=2yellow, 30=easilyinjured, 40=redcard, 50=absent
        private static final int[] STATUS_ICONS = {
            R.drawable.icon_playing,
            R.drawable.icon_playing,
            R.drawable.icon_2yellowcards,
            R.drawable.icon_easilyinjured,
            R.drawable.icon_red_card,
            R.drawable.icon_absent,
            R.drawable.emoticon_6
        };
        
        //Indexed by lineup position id
        private static final int[] LINEUP_POSITIONS = {
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_1,
            R.drawable.position_button_small_2,
            R.drawable.position_button_small_3,
            R.drawable.position_button_small_4,
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_5,
            R.drawable.position_button_small_6
        };
        
        /**
         * Delegates with update false, so the new row is added to the container.
         */
        public static ViewGroup buildPlayerRow(ImageLoader imageLoader, LayoutInflater inflater,
            ViewGroup container, PlayerList player, View.OnClickListener rowClickListener) {
            return PlayerListRow.buildPlayerRow(imageLoader, inflater, container, player,
                    rowClickListener, false);
        }
        
        public static ViewGroup buildPlayerRow(ImageLoader imageLoader, LayoutInflater inflater,
                ViewGroup container, PlayerList player, View.OnClickListener rowClickListener, boolean update) {
            ViewGroup row = (ViewGroup) inflater.inflate(
                    R.layout.squad_lineup_player_row, container, false);
            
            // The tag marks this view as the row root. getPlayerForRowChild and
            // getPlayerRowForRowChild stop at the first ancestor whose tag is a PlayerList.
            row.setTag(player);
            
            View playerView = row.findViewById(R.id.player);
            playerView.setOnTouchListener(OnTouchUtils.btn);
            playerView.setOnClickListener(rowClickListener);
            if (player.getIsOnTransfer()) {
                playerView.findViewById(R.id.bid_img).setVisibility(View.VISIBLE);
            }
            
            NetworkImageView base = (NetworkImageView) row.findViewById(R.id.base);
            base.setImageUrl(
                    ImageUtil.getImageURL(1003, player.getFaceImageUrl(), 0, 4, false),
                    imageLoader);
            ((TextView) row.findViewById(R.id.name)).setText(
                    player.getName().getFullName().toUpperCase() + " ");
            LinearLayout specials = (LinearLayout) row.findViewById(R.id.specialSkills);
            
            //No special skills - add the default icon
            if(player.getSpecialSkills().isEmpty()) {
                // An empty skill list shows entry 0 of SPECIAL_SKILLS_SMALL as the default icon.
                PlayerListRow.addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[0]);
            }
            //Have special skills - add them all
            else {
                for(int skill : player.getSpecialSkills()) {
                    // Skill ids must run from 1 to the array length minus one. Id 0 and
                    // out-of-range ids are skipped, so a non-empty list holding only such ids
                    // shows no icon at all.
                    if(skill > 0 && skill < SpecialSkillsLists.SPECIAL_SKILLS_SMALL.length) {
                        PlayerListRow.addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[skill]);
                    }
                }
            }
            
            TextView age = ((TextView) row.findViewById(R.id.age));
            age.setText(Integer.toString(player.getAge()) + " ");
            age.setOnClickListener(rowClickListener);
            ClipImageView skill = (ClipImageView) row.findViewById(R.id.skill);
            // The skill bar is clipped to the skill value out of 24. A null skill shows an empty
            // bar.
            skill.setClip(player.getSkill() != null ? player.getSkill().intValue() : 0, 24);
            skill.setOnClickListener(rowClickListener);
            
            
            View form = row.findViewById(R.id.form);
            
            // Form is split at 10. Below 10 the negative bar shows the form value out of 10; from
            // 10 up the positive bar shows form minus 10 out of 10. The unused bar is hidden, so
            // form 13 shows only the positive bar at 3 of 10.
            if(player.getForm() < 10) {
                ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_negative);
                formLevel.setClip(player.getForm(), 10);
                //Hide the other level
                form.findViewById(R.id.form_level_positive).setVisibility(View.INVISIBLE);
            }
            else if(player.getForm() >= 10) {
                ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_positive);
                formLevel.setClip((player.getForm()-10), 10);
                //Hide the other level
                form.findViewById(R.id.form_level_negative).setVisibility(View.INVISIBLE);
            }
            
            // Average form uses the same split at 10, with its own pair of bars.
            if(player.getAvgForm() < 10) {
                ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_average_negative);
                formLevel.setClip(player.getAvgForm(), 10);
                form.findViewById(R.id.form_level_average_positive).setVisibility(View.INVISIBLE);
            }
            else if(player.getAvgForm() >= 10) {
                ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_average_positive);
                formLevel.setClip((player.getAvgForm()-10), 10);
                form.findViewById(R.id.form_level_average_negative).setVisibility(View.INVISIBLE);
            }
            
            form.setOnClickListener(rowClickListener);
            
            ImageView iconForm = (ImageView) form.findViewById(R.id.icon_form);
            iconForm.setImageResource(FORM_ICONS[player.getFormTrend()]);
            
            // A null boost percentage takes the not-in-training branch. Here a status type of 50
            // dims the training button to half alpha and removes its touch effect; any other
            // status gives it the touch effect and the row's click listener.
            if (player.getBoostProcent() == null) {
                if (player.getStatus().getType().equals(50)) {
                    Utils.setAlphaOnView(row.findViewById(R.id.training), 0.5f);
                    row.findViewById(R.id.training).setOnTouchListener(null);
                } else {                        
                    row.findViewById(R.id.training).setOnTouchListener(OnTouchUtils.btn);
                    row.findViewById(R.id.training).setOnClickListener(rowClickListener);
                }
            } else {                    
                // The in-training branch keeps the click listener but clears the button
                // background. It swaps in the in-training icon with no padding and shows the days
                // frame, whose bar is clipped to the boost percentage out of 100.
                row.findViewById(R.id.training).setOnClickListener(rowClickListener);
                Utils.setBackgroundDrawableOnView(row.findViewById(R.id.training), null);
                ((ImageView) row.findViewById(R.id.training_img)).setImageResource(
                        R.drawable.icon_in_training);
                row.findViewById(R.id.training_img).setPadding(0,0,0,0);
                row.findViewById(R.id.training_img).setTag("inTraining");
                row.findViewById(R.id.trainingDaysFrame).setVisibility(View.VISIBLE);
                ClipImageView trainingDays = (ClipImageView) form.findViewById(R.id.training_days);
                trainingDays.setClip(player.getBoostProcent(),100);
            }
            
            ImageView uv = (ImageView) row.findViewById(R.id.uv);
            uv.setImageResource(UV_ICONS[player.getDevValue() / 2]);
            uv.setOnClickListener(rowClickListener);
            ImageView state = (ImageView) row.findViewById(R.id.state);
            // The status type divided by 10 indexes STATUS_ICONS, so type 45 uses index 4. Types
            // must stay below 70 to fit the seven entries.
            state.setImageResource(STATUS_ICONS[player.getStatus().getType() / 10]);
            state.setOnClickListener(rowClickListener);
            TextView position = (TextView) row.findViewById(R.id.position);
            position.setText(player.getLineupPosition().getShortName() + " ");
            // The lineup position id indexes LINEUP_POSITIONS directly, so ids run from 0 to 10.
            // Ids 0 and 5 to 9 share position_button_small_5.
            position.setBackgroundResource(LINEUP_POSITIONS[player.getLineupPosition().getId()]);
            position.setOnTouchListener(OnTouchUtils.btn);
            position.setOnClickListener(rowClickListener);
            
            // Players whose preferred position id is 1 get two extra tags on the position view,
            // keyed by resource ids: a number and a highlight colour.
            if(player.getPrefPlayPosition().getId().equals(1)) {
                position.setTag(R.integer.tutarial_tag, Integer.valueOf(1002));
                position.setTag(R.integer.tutarial_higligt_color,"#4b8dff");
            }
            
            // Each absent role's badge is set to GONE rather than INVISIBLE, so it takes no space
            // in the row.
            row.findViewById(R.id.captain)
            .setVisibility(player.getRoles().isCaptain() ?
                    View.VISIBLE : View.GONE);
            row.findViewById(R.id.freeKickTaker)
            .setVisibility(player.getRoles().isFreeKicker() ?
                    View.VISIBLE : View.GONE);
            row.findViewById(R.id.penaltyTaker)
            .setVisibility(player.getRoles().isPenaltyTaker() ?
                    View.VISIBLE : View.GONE);
            row.findViewById(R.id.playMaker)
            .setVisibility(player.getRoles().isPlayMaker() ?
                    View.VISIBLE : View.GONE);
            // With update true the row is built but not attached, and the caller decides where it
            // goes.
            if (!update) {                
                container.addView(row);
            }
            return row;
        }

        /**
         * Appends one icon with 2 px padding on every side to the end of the layout, so icons
         * appear in the order they are added.
         */
        private static View addSpecial(LinearLayout layout, int special) {
            ImageView s = new ImageView(layout.getContext());
            s.setImageResource(special);
            s.setPadding(2, 2, 2, 2);
            layout.addView(s);
            return s;
        }
        
        /**
         * Finds the player for a child of a row.
         * 
         * We search up the view tree until we find a parent whose
         * tag is a PlayerList, and return that player.
         *
         * If we don't find a player, return null;
         */
        public static PlayerList getPlayerForRowChild(View child) {
            // Only ancestors are checked, never the child itself, so passing the row view searches
            // above it. The recursion ends with null at a view that has no parent.
            View parent = (View) child.getParent();
            if(parent == null) {
                return null;
            }
            if(parent.getTag() instanceof PlayerList) {
                return (PlayerList) parent.getTag();
            }
            return getPlayerForRowChild(parent);
        }
        
        /**
         * Finds the row for a child of a row.
         * 
         * We search up the view tree until we find a parent whose
         * tag is a PlayerList, and return that parent.
         *
         * If we don't find a player, return null;
         */
        public static ViewGroup getPlayerRowForRowChild(View child) {
            // Same walk as getPlayerForRowChild, but returns the tagged row view instead of its
            // tag.
            View parent = (View) child.getParent();
            if(parent == null) {
                return null;
            }
            if(parent.getTag() instanceof PlayerList) {
                return (ViewGroup) parent;
            }
            return getPlayerRowForRowChild(parent);
        }    
}
