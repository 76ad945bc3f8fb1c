/*
 * Builds the sections of a player profile screen from either a PlayerProfile or a
 * TransferPlayerProfile. Each public static builder inflates one layout without attaching it,
 * fills its text, icons, clip bars and listeners from the profile, appends it to the given
 * container with addView and returns it. Sections therefore stack in the order the caller invokes
 * the builders. Three constant tables map numeric profile fields (form trend, development value,
 * preferred position id) directly to drawables by array index. Most transfer variants switch
 * between a not-evaluated placeholder and real data based on getEvaluated, and getStatusString
 * puts a formatted date into status text.
 */
package com.mivitia.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivitia.R;
import com.mivitia.fragments.BaseFragment;
import com.mivitia.models.playerprofile.PlayerProfile;
import com.mivitia.models.playerprofile.Status;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.models.transfer.TransferPlayerProfile;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.List;
import java.util.UnknownFormatConversionException;

public class PlayerProfileBuilder {

	/**
	 * Indexed directly by getFormTrend in buildPlayerForm, so only trends 0 through 5 are valid
	 * indexes; index 0 and index 5 both hold icon_form_1.
	 */
	public static final int[] FORM_ICONS = new int[] { R.drawable.icon_form_1,
			R.drawable.icon_form_5, R.drawable.icon_form_4,
			R.drawable.icon_form_3,	R.drawable.icon_form_2,	R.drawable.icon_form_1 };
	/**
	 * Eleven entries from minus5 up to plus5, indexed by devValue / 2 in buildPlayerSkill, so a
	 * devValue of 10 or 11 lands on index 5, the zero icon, and only devValues 0 through 21 stay
	 * in range.
	 */
	private static final int[] UV_ICONS = new int[] { R.drawable.icon_uv_minus5,
			R.drawable.icon_uv_minus4, R.drawable.icon_uv_minus3,
			R.drawable.icon_uv_minus2, R.drawable.icon_uv_minus1, R.drawable.icon_uv_zero,
			R.drawable.icon_uv_plus1, R.drawable.icon_uv_plus2,
			R.drawable.icon_uv_plus3, R.drawable.icon_uv_plus4, R.drawable.icon_uv_plus5 };

	/**
	 * Indexed by the preferred position id, so ids 0 through 10 are valid; ids 1 to 4 get
	 * drawables 1 to 4, id 10 gets drawable 6, and every other id gets drawable 5.
	 */
	private final static int[] LINEUP_POSITIONS = new int[] {
			R.drawable.position_drawable_5, R.drawable.position_drawable_1, R.drawable.position_drawable_2,
			R.drawable.position_drawable_3, R.drawable.position_drawable_4, R.drawable.position_drawable_5,
			R.drawable.position_drawable_5, R.drawable.position_drawable_5, R.drawable.position_drawable_5,
			R.drawable.position_drawable_5, R.drawable.position_drawable_6 };

	/**
	 * Fills the name row; a null name object yields empty first and last names, but the preferred
	 * position must be non-null with an id inside LINEUP_POSITIONS.
	 */
	@SuppressWarnings("UnusedReturnValue")
	public static RelativeLayout buildPlayerName(LayoutInflater inflater, ViewGroup container,PlayerProfile playerProfile) {

		// attachToRoot is false so inflate returns the inflated row rather than the container,
		// which the cast relies on; the row is attached by the explicit addView at the end.
		RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.player_profile_name, container, false);
		TextView firstname = ((TextView) rl.findViewById(R.id.firstname));
		firstname.setText(playerProfile.getName() != null ? playerProfile
				.getName().getFirstName() : "");
		TextView lastname = ((TextView) rl.findViewById(R.id.lastname));
		lastname.setText(playerProfile.getName() != null ? playerProfile
				.getName().getLastName() : "");
        TextView playerPosition = ((TextView) rl.findViewById(R.id.playerPosition));
        playerPosition.setText(playerProfile.getPrefPlayPosition().getFullName().toUpperCase() + " ");
		playerPosition.setBackgroundResource(LINEUP_POSITIONS[playerProfile.getPrefPlayPosition().getId()]);

        TextView age = (TextView) rl.findViewById(R.id.age);

		String sAge;
		try{
			// d_AGE is a format string taking the age; if it contains a conversion the formatter
			// does not recognise, the catch shows the bare number instead, e.g. age 23 becomes
			// "23". Only UnknownFormatConversionException is caught here.
			sAge =  String.format(container.getResources().getString(R.string.d_AGE),playerProfile.getAge());
		} catch(UnknownFormatConversionException e){
			sAge = String.valueOf(playerProfile.getAge());
		}

		age.setText(sAge);
		// Adding last appends the row after any sections built earlier into the same container.
		container.addView(rl);
		return rl;
	}

	/**
	 * Transfer variant of the name row; unlike the PlayerProfile version the name is not
	 * null-checked, and both name parts get a trailing space.
	 */
	@SuppressWarnings("UnusedReturnValue")
	public static RelativeLayout buildPlayerName(LayoutInflater inflater, ViewGroup container,TransferPlayerProfile playerProfile) {

		RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.player_profile_name, container, false);
		TextView firstname = ((TextView) rl.findViewById(R.id.firstname));
		firstname.setText(playerProfile.getName().getFirstName() + " ");
		TextView lastname = ((TextView) rl.findViewById(R.id.lastname));
		lastname.setText(playerProfile.getName().getLastName() + " ");
		TextView playerPosition = ((TextView) rl.findViewById(R.id.playerPosition));
		playerPosition.setText(playerProfile.getPrefPlayPosition().getFullName().toUpperCase() + " ");		
		playerPosition.setBackgroundResource(LINEUP_POSITIONS[playerProfile.getPrefPlayPosition().getId()]);
		TextView age = (TextView) rl.findViewById(R.id.age);	
		
		String sAge;
		try{
			sAge =  String.format(container.getResources().getString(R.string.d_AGE),playerProfile.getAge());
		} catch(UnknownFormatConversionException e){
			sAge = String.valueOf(playerProfile.getAge());
		}

		age.setText(sAge);
		container.addView(rl);
		return rl;
	}

	/**
	 * The profile's team must be non-null; the name is shown with a trailing space.
	 */
	@SuppressWarnings("UnusedReturnValue")
	public static TextView buildTeamName(LayoutInflater inflater, ViewGroup container,
										 PlayerProfile playerProfile) {
		TextView teamName = (TextView) inflater.inflate(R.layout.player_profile_teamname, container, false);

		teamName.setText(playerProfile.getTeam().getName() + " ");
		container.addView(teamName);
		return teamName;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerPrice(LayoutInflater inflater, ViewGroup container,
												PlayerProfile playerProfile) {
		// Reuses one price layout; the transfer overload relabels its headings, while this one
		// keeps the headings as inflated.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.player_profile_price, container, false);

		TextView buyPrice = (TextView) ll.findViewById(R.id.buyPrice);
		// Only a buy price equal to 30000 shows the localized Youth label in upper case instead of
		// an amount; the literal is boxed to Integer for the equals comparison.
		if(playerProfile.getBuyPrice().equals(30000)){
			buyPrice.setText(container.getContext().getString(R.string.Youth).toUpperCase() + " ");
		} else {
			buyPrice.setText(Utils.formatAmount(playerProfile.getBuyPrice().intValue()) + " ");
		}

		TextView estValue = (TextView) ll.findViewById(R.id.estValue);
		// The value is truncated to int before Utils.formatAmount formats it.
		estValue.setText(Utils.formatAmount(playerProfile.getValue().intValue()) + " ");

		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerPrice(LayoutInflater inflater, ViewGroup container,
												TransferPlayerProfile playerProfile) {
		// Same layout as the PlayerProfile price section, but both headings are replaced with the
		// asking price and average price strings before the amounts are filled.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.player_profile_price, container, false);

		TextView text = (TextView) ll.findViewById(R.id.price_head);
		text.setText(container.getContext().getString(R.string.Asking_price));

		text = (TextView) ll.findViewById(R.id.price2_head);
		text.setText(container.getContext().getString(R.string.Average_price));

		TextView buyPrice = (TextView) ll.findViewById(R.id.buyPrice);
		buyPrice.setText(Utils.formatAmount(playerProfile.getPrice().intValue()) + " ");

		TextView estValue = (TextView) ll.findViewById(R.id.estValue);
		// A null average price shows "-" instead of a formatted amount.
		estValue.setText(playerProfile.getAvgPrice() != null ? Utils.formatAmount(playerProfile
				.getAvgPrice().intValue()) : "-");

		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerShirt(LayoutInflater inflater, ViewGroup container,
												PlayerProfile playerProfile, OnClickListener onClickListener) {
		// Only the shirt number is interactive, with press feedback from OnTouchUtils.btn and the
		// caller's listener; the favorite number is display only.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.player_profile_shirt, container, false);

		TextView shirtNumber = (TextView) ll.findViewById(R.id.shirtNumber);
		shirtNumber.setText(playerProfile.getShirtNumber() + " ");
		shirtNumber.setOnClickListener(onClickListener);
		shirtNumber.setOnTouchListener(OnTouchUtils.btn);

		TextView favoriteNumber = (TextView) ll.findViewById(R.id.favoriteNumber);
		favoriteNumber.setText(playerProfile.getFavoriteNumber() + " ");

		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerStatus(LayoutInflater inflater, ViewGroup container,
												 PlayerProfile playerProfile) {
		// The status text comes from getStatusString, which may put a formatted date into it.
		LinearLayout ll = (LinearLayout) inflater .inflate(R.layout.player_profile_status, container, false);
		TextView status = (TextView) ll.findViewById(R.id.statusText);
		status.setText(getStatusString(playerProfile.getStatus(), container.getContext()));
		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerStatus(LayoutInflater inflater, ViewGroup container,
												 TransferPlayerProfile playerProfile) {
		// Same as the PlayerProfile version, but resolves to the getStatusString overload for the
		// transfer Status type.
		LinearLayout ll = (LinearLayout) inflater .inflate(R.layout.player_profile_status, container, false);
		TextView status = (TextView) ll.findViewById(R.id.statusText);
		status.setText(getStatusString(playerProfile.getStatus(), container.getContext()));
		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerSkill(LayoutInflater inflater, ViewGroup container,
												PlayerProfile playerProfile) {
		// Shows the skill bar, a skill label positioned along it, and the development value as
		// both an icon and a signed number.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.player_profile_skill, container, false);
		ClipImageView skill = (ClipImageView) ll.findViewById(R.id.skill);
		// setClip gets the skill paired with 24 as its second argument, the same pairing used by
		// every skill bar in this class.
		skill.setClip(playerProfile.getSkill(), 24);


		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_VERTICAL;
		// The label's left margin is the skill times 9 pixels, sliding it along the bar with its
		// value: skill 12 gives a 108 px margin. Gravity centers it vertically.
		lp.setMargins(playerProfile.getSkill()*9, 0, 0, 0);
		TextView pre = (TextView) ll.findViewById(R.id.skill_clip_text);
		pre.setText(playerProfile.getSkill() + " ");
		pre.setLayoutParams(lp);


		ImageView uv = (ImageView) ll.findViewById(R.id.uv);
		System.out.println("DevValue: "+ playerProfile.getDevValue());
		// Integer division pairs development values into icons: devValue 14 gives index 7,
		// icon_uv_plus2, and the text below shows 14 minus 10, i.e. "4".
		uv.setImageResource(UV_ICONS[playerProfile.getDevValue() / 2]);
		TextView uvText = (TextView) ll.findViewById(R.id.uvText);
		uvText.setText(String.valueOf(playerProfile.getDevValue() - 10) + " ");

		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerSkill(LayoutInflater inflater, ViewGroup container,
												TransferPlayerProfile playerProfile) {
		// The estimated skill bar is always filled; the confirmed bar is filled and shown, and the
		// not-evaluated placeholder hidden, only when getEvaluated is true, which is unboxed and
		// must be non-null.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.transfer_player_profile_skill,
				container, false);
		ClipImageView est_skill = (ClipImageView) ll.findViewById(R.id.est_skill);
		est_skill.setClip(playerProfile.getSkill(), 24);

		if(playerProfile.getEvaluated()){
			ClipImageView con_skill = (ClipImageView) ll.findViewById(R.id.con_skill);
			con_skill.setClip(playerProfile.getConfirmedSkill(), 24);
			con_skill.setVisibility(View.VISIBLE);
			ll.findViewById(R.id.conf_not_eva).setVisibility(View.GONE);
		}
		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerSkillWhitShirt(LayoutInflater inflater,
														 ViewGroup container, PlayerProfile playerProfile) {
		// Same skill bar and margin math as buildPlayerSkill, plus the shirt number with no click
		// listener and no development value.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.player_profile_skill_whit_shirt,
				container, false);
		ClipImageView skill = (ClipImageView) ll.findViewById(R.id.skill);
		skill.setClip(playerProfile.getSkill(), 24);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_VERTICAL;
		lp.setMargins(playerProfile.getSkill()*9, 0, 0, 0);
		TextView pre = (TextView) ll.findViewById(R.id.skill_clip_text);
		pre.setText(playerProfile.getSkill() + " ");
		pre.setLayoutParams(lp);


		TextView shirtNumber = (TextView) ll.findViewById(R.id.shirtNumber);
		shirtNumber.setText(playerProfile.getShirtNumber() + " ");

		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerForm(LayoutInflater inflater, ViewGroup container,
											   PlayerProfile playerProfile,OnClickListener onClickListener) {
		// Form values are centered on 10: below 10 they fill the negative bar, 10 and above fill
		// the positive bar with the excess.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.player_profile_form, container, false);

		// Form 7 fills the negative bar with 7 of 10, hides the positive one and the text shows
		// "-3"; form 13 fills the positive bar with 3 of 10 and shows "3". The else-if condition
		// always holds when reached, so exactly one bar stays visible.
		if (playerProfile.getForm() < 10) {
			ClipImageView formLevel = (ClipImageView) ll.findViewById(R.id.form_level_negative);
			formLevel.setClip(playerProfile.getForm(), 10);
			ll.findViewById(R.id.form_level_positive).setVisibility(View.INVISIBLE);
		} else if (playerProfile.getForm() >= 10) {
			ClipImageView formLevel = (ClipImageView) ll.findViewById(R.id.form_level_positive);
			formLevel.setClip(playerProfile.getForm() - 10, 10);
			ll.findViewById(R.id.form_level_negative).setVisibility(View.INVISIBLE);
		}

		// Average form follows the same split at 10 on its own pair of bars.
		if (playerProfile.getAvgForm() < 10) {
			ClipImageView formavgLevel = (ClipImageView) ll.findViewById(R.id.form_level_average_negative);
			formavgLevel.setClip(playerProfile.getAvgForm(), 10);
			ll.findViewById(R.id.form_level_average_positive).setVisibility(View.INVISIBLE);
		} else if (playerProfile.getAvgForm() >= 10) {
			ClipImageView formavgLevel = (ClipImageView) ll.findViewById(R.id.form_level_average_positive);
			formavgLevel.setClip(playerProfile.getAvgForm() - 10, 10);
			ll.findViewById(R.id.form_level_average_negative).setVisibility(View.INVISIBLE);
		}

		TextView formText = (TextView) ll.findViewById(R.id.formText);
		formText.setText(String.valueOf((playerProfile.getForm() - 10)) + " ");
		TextView averageFormText = (TextView) ll.findViewById(R.id.averageFormText);
		averageFormText.setText(String.valueOf((playerProfile.getAvgForm() - 10)) + " ");
		ImageView iconForm = (ImageView) ll.findViewById(R.id.icon_form);

		// The trend is used as the FORM_ICONS index, so it must lie between 0 and 5.
		iconForm.setImageResource(FORM_ICONS[playerProfile.getFormTrend()]);

		View trainBtn = ll.findViewById(R.id.trainBtn);
		// A non-null, non-zero boost marks the player as in training: the button background drops
		// to alpha 100 of 255, the icon is swapped and tagged "inTraining", and the days bar shows
		// the boost out of 100. No click listener is attached then; only the other branch makes
		// the button clickable.
		if (playerProfile.getBoostProcent() != null && playerProfile.getBoostProcent() != 0) {
			trainBtn.getBackground().setAlpha(100);
			((ImageView) trainBtn.findViewById(R.id.training_img)).setImageResource(R.drawable.icon_in_training);
			((ImageView) trainBtn.findViewById(R.id.training_img)).setPadding(0,0,0,0);
			((ImageView) trainBtn.findViewById(R.id.training_img)).setTag("inTraining");
			trainBtn.findViewById(R.id.trainingDaysFrame).setVisibility(View.VISIBLE);
			ClipImageView trainingDays = (ClipImageView) trainBtn.findViewById(R.id.training_days);
			trainingDays.setClip(playerProfile.getBoostProcent(), 100);
		} else {
			trainBtn.setOnTouchListener(OnTouchUtils.btn);
			trainBtn.setOnClickListener(onClickListener);
		}
		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static FrameLayout buildPlayerSpecialAbilities(LayoutInflater inflater,
														  ViewGroup container, PlayerProfile playerProfile,
														  OnClickListener onClickListener) {
		// Shows one icon per special skill id, looked up in SpecialSkillsLists.SPECIAL_SKILLS,
		// with an info button wired to the caller's listener.
		FrameLayout fl = (FrameLayout) inflater.inflate(R.layout.player_profile_special_abilities,
				container, false);
		LinearLayout specials = (LinearLayout) fl.findViewById(R.id.specialSkills);
		// An empty list shows entry 0; otherwise only ids from 1 to length minus 1 are drawn, so
		// id 0 and out-of-range ids are skipped. With a ten-entry table, [3, 0, 99] shows only
		// icon 3, and a list holding only skipped ids leaves the row empty.
		if (playerProfile.getSpecialSkills().isEmpty()) {
			addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS[0]);
		} else {
			for (int skill : playerProfile.getSpecialSkills()) {
				if (skill > 0 && skill < SpecialSkillsLists.SPECIAL_SKILLS.length) {
					addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS[skill]);
				}
			}
		}
		fl.findViewById(R.id.abilitiesInfoBtn).setOnTouchListener(OnTouchUtils.btn);
		fl.findViewById(R.id.abilitiesInfoBtn).setOnClickListener(onClickListener);
		container.addView(fl);
		return fl;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static FrameLayout buildPlayerSpecialAbilitiesEst(LayoutInflater inflater,
														 ViewGroup container, List<Integer> specialskills,
														 OnClickListener onClickListener) {
		// Same filtering as buildPlayerSpecialAbilities, but works from a bare id list and a
		// transfer layout, and invalidates the info button after adding.
		FrameLayout fl = (FrameLayout) inflater.inflate(R.layout.transfer_player_profile_special_abilities_est,
				container, false);
		LinearLayout specials = (LinearLayout) fl.findViewById(R.id.specialSkills);
		if (specialskills.isEmpty()) {
			addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS[0]);
		} else {
			for (int skill : specialskills) {
				if (skill > 0 && skill < SpecialSkillsLists.SPECIAL_SKILLS.length) {
					addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS[skill]);
				}
			}
		}
		fl.findViewById(R.id.abilitiesInfoBtn).setOnTouchListener(OnTouchUtils.btn);
		fl.findViewById(R.id.abilitiesInfoBtn).setOnClickListener(onClickListener);
		container.addView(fl);
		fl.findViewById(R.id.abilitiesInfoBtn).invalidate();
		return fl;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerSpecialAbilitiesCon(LayoutInflater inflater,
														 ViewGroup container, TransferPlayerProfile playerProfile) {
		// Special abilities are filled and shown, with the placeholder hidden, only when the
		// profile is evaluated; otherwise the layout stays as inflated.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.transfer_player_profile_special_abilities_con,
				container, false);

		if (playerProfile.getEvaluated()) {
			LinearLayout specialsCon = (LinearLayout) ll.findViewById(R.id.specialSkillsCon);
			if (playerProfile.getSpecialSkills().isEmpty()) {
				addSpecial(specialsCon, SpecialSkillsLists.SPECIAL_SKILLS[0]);
			} else {
				for (int skill : playerProfile.getSpecialSkills()) {
					if (skill > 0 && skill < SpecialSkillsLists.SPECIAL_SKILLS.length) {
						addSpecial(specialsCon, SpecialSkillsLists.SPECIAL_SKILLS[skill]);
					}
				}
			}
			specialsCon.setVisibility(View.VISIBLE);
			ll.findViewById(R.id.specialab_not_eva).setVisibility(View.GONE);
		}
		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerCompability(LayoutInflater inflater,
													  ViewGroup container, PlayerProfile playerProfile) {
		// Positions an arrow and its label along the compatibility bar using the bar drawable's
		// minimum width and the profile's compatibility angle.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.player_profile_compability,
				container, false);

		// The drawable is loaded only to read its minimum width; it is never attached to a view
		// here.
		Drawable compBar = container.getContext().getResources().getDrawable(R.drawable.level_compability);
		System.out.println("compBar : "+compBar.getMinimumWidth() + " "+compBar.getIntrinsicWidth());

		FrameLayout compabilityArrow = (FrameLayout) ll.findViewById(R.id.compabilityArrow);
		TextView compabilityText = (TextView) ll.findViewById(R.id.compabilityText);
		compabilityText.setText(playerProfile.getCompatText().toUpperCase() + " ");

		// Example: a 200 px minimum width, angle 20 and text "GOOD" give start 100, left 120, and
		// a margin of 120 minus 4 times 3, i.e. 108 px; each character shifts the arrow 3 px left.
		int start = compBar.getMinimumWidth() / 2;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int left = start + playerProfile.getCompatAngle();
		params.setMargins(left - (playerProfile.getCompatText().length()*3), 0, 0, 0);
		compabilityArrow.setLayoutParams(params);
		container.addView(ll);
		return ll;
	}


	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerCompability(LayoutInflater inflater,
													  ViewGroup container, TransferPlayerProfile playerProfile) {
		// Evaluated profiles hide the placeholder, show the compatibility frame and position the
		// arrow with the same math as the PlayerProfile version; otherwise the frame is hidden.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.transfer_player_profile_compability,
				container, false);

		if (playerProfile.getEvaluated()) {
			ll.findViewById(R.id.compa_not_eva).setVisibility(View.GONE);
			ll.findViewById(R.id.compabilityFrame).setVisibility(View.VISIBLE);

			Drawable compBar = container.getContext().getResources().getDrawable(R.drawable.level_compability);
			System.out.println("compBar : "+compBar.getMinimumWidth() + " "+compBar.getIntrinsicWidth());

			FrameLayout compabilityArrow = (FrameLayout) ll.findViewById(R.id.compabilityArrow);
			TextView compabilityText = (TextView) ll.findViewById(R.id.compabilityText);
			compabilityText.setText(playerProfile.getCompatText().toUpperCase() + " ");

			int start = compBar.getMinimumWidth() / 2;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			int left = start + playerProfile.getCompatAngle();
			params.setMargins(left - (playerProfile.getCompatText().length()*3), 0, 0, 0);
			compabilityArrow.setLayoutParams(params);
		} else {
			ll.findViewById(R.id.compabilityFrame).setVisibility(View.GONE);
		}


		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerDeadline(LayoutInflater inflater, ViewGroup container,
												   TransferPlayerProfile playerProfile) {
		// The deadline is formatted by DateStringBuilder with style 501, unlike the style 500 used
		// for status dates.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.transfer_player_profile_deadline,
				container, false);
		((TextView)ll.findViewById(R.id.deadLineDate)).setText(DateStringBuilder.getDateString(playerProfile.getDeadline(), 501, container.getContext()));
		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerButton(LayoutInflater inflater, ViewGroup container,
												 String seekbarBtnText, String textBtnText, OnClickListener seekbar, OnClickListener text, Boolean evaluated, final StatusInfo statusInfo, final BaseFragment errorBid) {
		// Transfer button row: the edit button is always hidden and the text button's label and
		// behaviour depend on the evaluation state and status info.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.player_profile_buttons, container, false);
		ll.findViewById(R.id.edit_player_btn).setVisibility(View.GONE);

		((TextView) ll.findViewById(R.id.seekBarPopup_btn)).setText(seekbarBtnText + " ");
		((TextView) ll.findViewById(R.id.textPopup_btn)).setText(textBtnText + " ");

		// A non-null, unsuccessful status shows the alert icon and makes the seekbar button show
		// the status error through errorBid instead of running the seekbar listener; a null status
		// takes the normal path.
		if(statusInfo!= null && !statusInfo.getSuccess()){
			ll.findViewById(R.id.alert).setVisibility(View.VISIBLE);
			ll.findViewById(R.id.seekBarPopup_btn).setOnTouchListener(OnTouchUtils.btn);
			ll.findViewById(R.id.seekBarPopup_btn).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					errorBid.showPopupError(statusInfo.getErrorMessage());
				}
			});
		} else {
			ll.findViewById(R.id.alert).setVisibility(View.GONE);
			ll.findViewById(R.id.seekBarPopup_btn).setOnTouchListener(OnTouchUtils.btn);
			ll.findViewById(R.id.seekBarPopup_btn).setOnClickListener(seekbar);
		}

		// evaluated is unboxed here and must be non-null; when true the text button is dimmed to
		// half alpha and gets no listener, so it does nothing on tap.
		if(evaluated){
			Utils.setAlphaOnView(ll.findViewById(R.id.textPopup_btn), 0.5f);
		} else {
			ll.findViewById(R.id.textPopup_btn).setOnTouchListener(OnTouchUtils.btn);
			ll.findViewById(R.id.textPopup_btn).setOnClickListener(text);
		}

		container.addView(ll);
		return ll;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static LinearLayout buildPlayerButton(LayoutInflater inflater, ViewGroup container,
												 String seekbarBtnText, String textBtnText, OnClickListener edit, OnClickListener seekbar, OnClickListener text) {
		// Own-player button row: all three buttons get the caller's listeners, but only the
		// seekbar and text buttons get OnTouchUtils press feedback; the edit button keeps its
		// inflated visibility.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.player_profile_buttons, container, false);
		ll.findViewById(R.id.edit_player_btn).setOnClickListener(edit);

		ll.findViewById(R.id.seekBarPopup_btn).setOnTouchListener(OnTouchUtils.btn);
		ll.findViewById(R.id.seekBarPopup_btn).setOnClickListener(seekbar);
		((TextView) ll.findViewById(R.id.seekBarPopup_btn)).setText(seekbarBtnText + " ");

		ll.findViewById(R.id.textPopup_btn).setOnTouchListener(OnTouchUtils.btn);
		ll.findViewById(R.id.textPopup_btn).setOnClickListener(text);
		((TextView) ll.findViewById(R.id.textPopup_btn)).setText(textBtnText + " ");

		container.addView(ll);
		return ll;
	}

	/**
	 * Appends one special-skill icon with 2 px padding on every side, created in the target
	 * layout's context.
	 */
	private static void addSpecial(LinearLayout layout, int special) {
		ImageView s = new ImageView(layout.getContext());
		s.setImageResource(special);
		int pad = 2;
		s.setPadding(pad, pad, pad, pad);
		layout.addView(s);
	}

	/**
	 * Types 30, 50 and 60 replace every "[DATE]" in the text with the first date formatted in
	 * style 500, so those statuses need a non-empty date list; any other type returns the text
	 * unchanged.
	 */
	private static String getStatusString(Status status, Context context){
		String st = status.getText();
		switch(status.getType()){
		case 30:
			st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0),500,context));
			break;
		case 50:
			st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0),500,context));
			break;
		case 60:
			st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0),500,context));
			break;
		}
		return st;
	}

	/**
	 * Same substitution as the other overload, applied to the transfer model's own Status type.
	 */
	private static String getStatusString(com.mivitia.models.transfer.Status status, Context context){
		String st = status.getText();
		switch(status.getType()){
		case 30:
			st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0),500,context));
			break;
		case 50:
			st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0),500,context));
			break;
		case 60:
			st = st.replace("[DATE]", DateStringBuilder.getDateString(status.getDates().get(0),500,context));
			break;
		}
		return st;
	}
}
