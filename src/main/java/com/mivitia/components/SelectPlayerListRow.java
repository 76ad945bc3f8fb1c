/*
 * Builds one selectable player row per call by inflating a row layout and tagging its root with
 * the player model. It then fills in the face image, name, special-skill icons, age, clipped bars
 * and status icons, wires one click listener to several child views, and appends the row to the
 * container. One overload takes an OpponentPlayer and uses the tactics layout; the other takes a
 * PlayerList, uses the subs layout and adds form and development icons. Later, the lookup helpers
 * walk up from a clicked child to the tagged root to recover the row or its OpponentPlayer.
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
import com.mivitia.models.squadtactics.OpponentPlayer;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;

public class SelectPlayerListRow {

	/**
	 * Indexed directly by getFormTrend(), and indexes 0 and 1 show the same first icon, so trends
	 * from 0 to 5 stay in range.
	 */
	private static final int[] FORM_ICONS = { R.drawable.icon_form_small_1, R.drawable.icon_form_small_1, R.drawable.icon_form_small_2,
			R.drawable.icon_form_small_3, R.drawable.icon_form_small_4, R.drawable.icon_form_small_5 };

	/**
	 * Eleven icons, from minus five to plus five, indexed by getDevValue() / 2; a dev value of 10
	 * gives index 5, the zero icon, and values 0 to 21 stay in range.
	 */
	private static final int[] UV_ICONS = { R.drawable.icon_uv_minus5, R.drawable.icon_uv_minus4, R.drawable.icon_uv_minus3, R.drawable.icon_uv_minus2,
			R.drawable.icon_uv_minus1, R.drawable.icon_uv_zero, R.drawable.icon_uv_plus1, R.drawable.icon_uv_plus2, R.drawable.icon_uv_plus3,
			R.drawable.icon_uv_plus4, R.drawable.icon_uv_plus5 };

	/**
	 * Indexed by status type / 10, so types 0 to 69 map onto the seven entries; type 25 gives
	 * index 2. Entry 1 is also the fallback the opponent overload uses when the status chain is
	 * null.
	 */
	private static final int[] STATUS_ICONS = { R.drawable.icon_playing, R.drawable.icon_playing, R.drawable.icon_2yellowcards, R.drawable.icon_easilyinjured,
			R.drawable.icon_red_card, R.drawable.icon_feed_60, R.drawable.emoticon_6 };

	public static ViewGroup buildPlayerRow(ImageLoader imageLoader, LayoutInflater inflater, ViewGroup container, OpponentPlayer player, View.OnClickListener rowClickListener) {
		// Inflated with attachToRoot false so the root can be tagged and filled first; it joins
		// the container only at the end.
		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.tactics_select_player_row, container, false);
		// This tag links a row back to its model; getPlayerForRowChild and getPlayerRowForRowChild
		// search parents for it.
		row.setTag(player);
		{
			View playerView = row.findViewById(R.id.player);
			playerView.setOnTouchListener(OnTouchUtils.btn);
			playerView.setOnClickListener(rowClickListener);
		}
		
		{
			NetworkImageView base = (NetworkImageView) row.findViewById(R.id.base);
			base.setImageUrl(ImageUtil.getImageURL(1003, player.getFaceImageUrl(), 0, 4, false), imageLoader);
		}
		{
			TextView name = (TextView) row.findViewById(R.id.name);
			name.setText(player.getName().getFullName().toUpperCase() + " ");
		}
		{
			LinearLayout specials = (LinearLayout) row.findViewById(R.id.specialSkills);
			// A player with no skills gets the entry at index 0 of SPECIAL_SKILLS_SMALL as a
			// placeholder icon.
			if(player.getSpecialSkills().isEmpty()){
				addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[0]) ;
			}else{
				for(int skill : player.getSpecialSkills()){
					// Index 0 belongs to the placeholder, and codes at or beyond the table length
					// are skipped without adding an icon.
					if(skill > 0 && skill < SpecialSkillsLists.SPECIAL_SKILLS_SMALL.length){
						addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[skill]) ;
					}
				}
			}

		}
		{
			TextView age = (TextView) row.findViewById(R.id.age);
			age.setText(Integer.toString(player.getAge()) + " ");
			age.setOnClickListener(rowClickListener);
		}
		{
			ClipImageView skill = (ClipImageView) row.findViewById(R.id.skill);
			// A null skill is passed as 0, with 24 as the second argument.
			skill.setClip(player.getSkill() != null ? player.getSkill() : 0, 24);
		}

		row.findViewById(R.id.skill_frame).setOnClickListener(rowClickListener);
		{
			ClipImageView lastPreformnens = (ClipImageView) row.findViewById(R.id.lastPreformnens);
			
			// The same null-to-0 handling as the skill bar, with 27 as the second argument.
			lastPreformnens.setClip(player.getLastPerfromance()!= null ? player.getLastPerfromance() : 0, 27);
		}
		
		row.findViewById(R.id.lastPreformnens_frame).setOnClickListener(rowClickListener);
		
		{
		ImageView state = (ImageView) row.findViewById(R.id.state);
			// A null status or a null type chain raises NullPointerException, which is caught to
			// show STATUS_ICONS[1]; a type of 70 or more raises ArrayIndexOutOfBoundsException,
			// which this catch does not handle.
			try {
				state.setImageResource(STATUS_ICONS[player.getStatus().getType() / 10]);
			} catch(NullPointerException e){
				state.setImageResource(STATUS_ICONS[1]);
			}
			state.setOnClickListener(rowClickListener);
		}
		
		row.findViewById(R.id.select_btn).setOnTouchListener(OnTouchUtils.btn);
		row.findViewById(R.id.select_btn).setOnClickListener(rowClickListener);

		// Added only after every child is configured and the tag is set.
		container.addView(row);

		return row;
	}
	/**
	 * Unlike the opponent overload, this one has no last-performance bar, adds form bars, form
	 * trend and development icon, and leaves a null status uncaught.
	 */
	public static ViewGroup buildPlayerRow(ImageLoader imageLoader, LayoutInflater inflater, ViewGroup container, PlayerList player, View.OnClickListener rowClickListener) {
		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.subs_select_player_row, container, false);
		row.setTag(player);
		{
			NetworkImageView base = (NetworkImageView) row.findViewById(R.id.base);
			View playerView = row.findViewById(R.id.player);
			playerView.setOnTouchListener(OnTouchUtils.btn);
			playerView.setOnClickListener(rowClickListener);
			base.setImageUrl(ImageUtil.getImageURL(1003, player.getFaceImageUrl(), 0, 4, false), imageLoader);
		}
		{
			TextView name = (TextView) row.findViewById(R.id.name);
			name.setText(player.getName().getFullName().toUpperCase() + " ");
		}
		{
			LinearLayout specials = (LinearLayout) row.findViewById(R.id.specialSkills);
			if(player.getSpecialSkills().isEmpty()){
				addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[0]) ;
			}else{
				for(int skill : player.getSpecialSkills()){
					if(skill > 0 && skill < SpecialSkillsLists.SPECIAL_SKILLS_SMALL.length){
						addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[skill]) ;
					}
				}
			}
		}
		{
			TextView age = (TextView) row.findViewById(R.id.age);
			age.setText(Integer.toString(player.getAge()) + " ");
			age.setOnClickListener(rowClickListener);
		}
		row.findViewById(R.id.skill_frame).setOnClickListener(rowClickListener);

		{
			ClipImageView skill = (ClipImageView) row.findViewById(R.id.skill);
			skill.setClip(player.getSkill() == null ? 0 : player.getSkill(), 24);
		}
		{
			View form = row.findViewById(R.id.form);
			
			// Form below 10 drives the negative bar unchanged and hides the positive one. Form of
			// 10 or more drives the positive bar with 10 subtracted, so form 13 gives the positive
			// bar 3 of 10 and hides the negative bar.
			if (player.getForm() < 10) {
				ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_negative);
				formLevel.setClip(player.getForm(), 10);

				form.findViewById(R.id.form_level_positive).setVisibility(View.INVISIBLE);
			} else if (player.getForm() >= 10) {
				ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_positive);
				formLevel.setClip(player.getForm() - 10, 10);

				form.findViewById(R.id.form_level_negative).setVisibility(View.INVISIBLE);
			}
			// Same split for average form; an average of 7 gives the negative bar 7 of 10 and
			// hides the positive average bar.
			if (player.getAvgForm() < 10) {
				ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_average_negative);
				formLevel.setClip(player.getAvgForm(), 10);

				form.findViewById(R.id.form_level_average_positive).setVisibility(View.INVISIBLE);
			} else if (player.getAvgForm() >= 10) {
				ClipImageView formLevel = (ClipImageView) form.findViewById(R.id.form_level_average_positive);
				formLevel.setClip(player.getAvgForm() - 10, 10);

				form.findViewById(R.id.form_level_average_negative).setVisibility(View.INVISIBLE);
			}
			form.setOnClickListener(rowClickListener);
			{
				ImageView iconForm = (ImageView) form.findViewById(R.id.icon_form);
				// A trend outside 0 to 5 throws ArrayIndexOutOfBoundsException.
				iconForm.setImageResource(FORM_ICONS[player.getFormTrend()]);
			}
		}
		{
			ImageView uv = (ImageView) row.findViewById(R.id.uv);
			// Integer division halves the value; dev value 7 gives index 3, the minus-two icon.
			uv.setImageResource(UV_ICONS[player.getDevValue() / 2]);
			uv.setOnClickListener(rowClickListener);
		}
		{
			ImageView state = (ImageView) row.findViewById(R.id.state);
			state.setImageResource(STATUS_ICONS[player.getStatus().getType() / 10]);
			state.setOnClickListener(rowClickListener);
		}
		{
			TextView selectBtn = (TextView) row.findViewById(R.id.select_btn);
			selectBtn.setOnTouchListener(OnTouchUtils.btn);
			selectBtn.setOnClickListener(rowClickListener);
		}

		container.addView(row);

		return row;
	}
	/**
	 * Appends one icon with 2 pixels of padding on every side, so icons appear in the order the
	 * skill codes are listed; both callers ignore the returned view.
	 */
	private static View addSpecial(LinearLayout layout, int special) {
		ImageView s = new ImageView(layout.getContext());
		s.setImageResource(special);
		int pad = 2;
		s.setPadding(pad, pad, pad, pad);
		layout.addView(s);
		return s;
	}

	/**
	 * Starts at the child's parent, not the child itself, and recurses upward until it finds a
	 * view tagged with an OpponentPlayer, returning null at a view with no parent. A row built by
	 * the PlayerList overload carries a PlayerList tag, so the walk passes it by.
	 */
	public static OpponentPlayer getPlayerForRowChild(View child) {
		View parent = (View) child.getParent();
		if (parent == null) {
			return null;
		} else {
			if (parent.getTag() instanceof OpponentPlayer) {
				return (OpponentPlayer) parent.getTag();
			} else {
				return getPlayerForRowChild(parent);
			}
		}
	}

	/**
	 * Same upward walk as getPlayerForRowChild, but returns the tagged row view itself; a click on
	 * the select button yields its row root.
	 */
	public static ViewGroup getPlayerRowForRowChild(View child) {
		View parent = (View) child.getParent();
		if (parent == null) {
			return null;
		} else {
			if (parent.getTag() instanceof OpponentPlayer) {
				return (ViewGroup) parent;
			} else {
				return getPlayerRowForRowChild(parent);
			}
		}
	}
}
