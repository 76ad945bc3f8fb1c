/*
 * Builds one row of the squad comparison list from a PlayerList: it inflates the row layout, fills
 * the face image, name, special skill icons, age, skill, last performance and status, and adds the
 * row to the given container. The row is tagged with its player, and the static lookup helpers
 * find that tag again by walking up from any child view. The age, skill, last performance and
 * status views share one click listener that uses this lookup to show a tooltip with the matching
 * value.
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
import com.mivitia.models.compare.opponentSquad.PlayerList;
import com.mivitia.popups.TooltipPopup;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;

import java.util.UnknownFormatConversionException;

public class CompareSquadPlayerListRow {

    /**
     * Status icons are indexed by the status type divided by ten, so type 25 picks index 2 and
     * types 0 to 19 both map to the playing icon.
     */
    private static final int[] STATUS_ICONS = new int[] {
        R.drawable.icon_playing, R.drawable.icon_playing, R.drawable.icon_2yellowcards,
        R.drawable.icon_easilyinjured, R.drawable.icon_red_card, R.drawable.icon_feed_60,
        R.drawable.emoticon_6};
    
    /**
     * Shared by the detail views of every row; it reads the player from the nearest tagged
     * ancestor of the clicked view, so it only serves views inside a row built by buildPlayerRow.
     */
    private static View.OnClickListener defaultRowClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            final PlayerList player = getPlayerForRowChild(v);
            System.out.println("xpert: default, clicked player: " + player.getName().getFullName() + ", view clicked: " + v);
            
            String text = null;
            switch (v.getId()) {
                case R.id.skill:
                    // If the localized format string has an unknown conversion, the tooltip falls
                    // back to the bare number; the age and last performance cases do the same.
                    try {
                        text = String.format(v.getResources().getString(R.string.Skill_level_d), player.getSkill()).toUpperCase();
                    } catch (UnknownFormatConversionException e) {
                        text = String.valueOf(player.getSkill());
                    }
                    TooltipPopup.createTooltip(v, text, true);
                    break;
                case R.id.age:
                    try {
                        text = String.format(v.getResources().getString(R.string.Age_d), player.getAge()).toUpperCase();
                    } catch (UnknownFormatConversionException e) {
                        text = String.valueOf(player.getAge());
                    }
                    TooltipPopup.createTooltip(v, text, true);
                    break;
                case R.id.state:
                    text = player.getStatus().getText().toUpperCase();
                    TooltipPopup.createTooltip(v, text, true);
                    break;
                case R.id.lastPreformnens:
                    try {
                        text = String.format(v.getResources().getString(R.string.Latest_performance_d), player.getLastPerformance()).toUpperCase();
                    } catch (UnknownFormatConversionException e) {
                        text = String.valueOf(player.getLastPerformance());
                    }
                    TooltipPopup.createTooltip(v, text, true);
                    break;
                default:
                    break;
            }
        }
    };
    
    
    /**
     * Method to build the a player row to be added in a given layout,
     * the row can be filled with all kinds of information but all depending on what feed file is parsed...
     * 
     * @param inflater layout inflater.
     * @param container layout container.
     * @param player player feed file to be shown in the row.
     * @param rowClickListener click listener for the row (not for the row elements).
     * 
     * @return the created row.
     */
    public static ViewGroup buildPlayerRow(ImageLoader imageLoader, LayoutInflater inflater, ViewGroup container, 
            PlayerList player, View.OnClickListener rowClickListener) {

        // Inflated without attaching, so the row can be tagged and filled before it is added at
        // the end.
        final ViewGroup row = (ViewGroup) inflater.inflate(R.layout.compare_squad_player_row, container, false);
        row.setTag(player); // add player to row...

        final View playerView = row.findViewById(R.id.player);
        playerView.setOnTouchListener(OnTouchUtils.btn);
        playerView.setOnClickListener(rowClickListener);
        
        // face background
        final NetworkImageView base = (NetworkImageView) row.findViewById(R.id.base);
        base.setImageUrl(ImageUtil.getImageURL(
                1003, player.getFaceImageUrl(), 0, 4, false), imageLoader);

        // name
        final TextView name = (TextView) row.findViewById(R.id.name);
        name.setText(player.getName().getFullName().toUpperCase() + " ");
        
        // special skills
        final LinearLayout specials = (LinearLayout) row.findViewById(R.id.specialSkills);
        // An empty list still shows the icon at index 0; otherwise each skill from 1 up to the
        // array length minus one adds its icon, and 0 or out-of-range values are skipped.
        if (player.getSpecialSkills().isEmpty()) {
            addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[0]);
        } else {
            for (int skill : player.getSpecialSkills()) {
                if (skill > 0 && skill < SpecialSkillsLists.SPECIAL_SKILLS_SMALL.length) {
                    addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[skill]);
                }
            }
        }
        
        // age
        final TextView age = (TextView) row.findViewById(R.id.age);
        age.setText(Integer.toString(player.getAge()) + " ");
        age.setOnClickListener(defaultRowClickListener);
        
        // skill
        final ClipImageView skill = (ClipImageView) row.findViewById(R.id.skill);
        // A null skill is drawn as 0, and a null last performance below is handled the same way.
        skill.setClip(player.getSkill() == null ? 0 : player.getSkill(), 24);
        skill.setOnClickListener(defaultRowClickListener);
        
        // last performance
        final ClipImageView lastPerformance = (ClipImageView) row.findViewById(R.id.lastPreformnens);
        lastPerformance.setClip(player.getLastPerformance() != null ? player.getLastPerformance() : 0, 27);
        lastPerformance.setOnClickListener(defaultRowClickListener);
        
        // status
        final ImageView state = (ImageView) row.findViewById(R.id.state);
        // Integer division by ten picks the icon, so status type 42 selects index 4.
        state.setImageResource(STATUS_ICONS[player.getStatus().getType() / 10]);
        state.setOnClickListener(defaultRowClickListener);

        // The row is already added here, so callers must not add the returned view to another
        // parent.
        container.addView(row);
        return row;
    }
    
    /**
     * Appends one icon with 2 pixels of padding on every side to the special skills strip and
     * returns the new view.
     */
    private static View addSpecial(LinearLayout layout, int special) {
        final ImageView s = new ImageView(layout.getContext());
        s.setImageResource(special);
        final int pad = 2;
        s.setPadding(pad, pad, pad, pad);
        layout.addView(s);
        return s;
    }
    
    /**
     * Starts from the given view's parent, not the view itself, and climbs until an ancestor's tag
     * is a PlayerList, returning that player, or null once it passes the top of the hierarchy.
     */
    public static PlayerList getPlayerForRowChild(View child) {
        final View parent = (View) child.getParent();
        return parent == null ? null 
            : parent.getTag() instanceof PlayerList ? (PlayerList) parent.getTag() 
                : getPlayerForRowChild(parent);
    }

    /**
     * Same upward walk as getPlayerForRowChild, but returns the tagged ancestor view itself
     * instead of its tag.
     */
    public static ViewGroup getPlayerRowForRowChild(View child) {
        final View parent = (View) child.getParent();
        return parent == null ? null 
            : parent.getTag() instanceof PlayerList ? (ViewGroup) parent
                : getPlayerRowForRowChild(parent); 
    }
}
