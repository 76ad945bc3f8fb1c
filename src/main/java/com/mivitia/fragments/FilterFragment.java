/*
 * Builds a slide-up transfer-search filter screen whose controls edit one static
 * TransferFilterInfo and, after every change, post it again to fetch a count. setupFragment
 * prepares the loader arguments, using the current or default filter as a JSON body, and
 * onCreateView builds the controls through setUpButtons and setBtnValues. Each listener writes
 * into pTransferFilterInfo and calls updateCount; the reply reaches onLoadFinished, which stores
 * the TransferList and writes the count onto the show-results button. Pressing that button copies
 * the filter into mTransferFilterInfo, which getOnHideSlideupObject returns. Because the filter
 * and the position list are static, they outlive any single fragment instance.
 */
package com.mivitia.fragments;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ImageCheckbox;
import com.mivitia.components.PositionRadioGroup;
import com.mivitia.components.RangeSeekBar;
import com.mivitia.models.transfer.Position;
import com.mivitia.models.transfer.TransferList;
import com.mivitia.models.transfer.filter.Filter;
import com.mivitia.models.transfer.filter.TransferFilterInfo;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.UnknownFormatConversionException;

public class FilterFragment extends LoaderFragment {

	private Filter mFilter;
	private LinearLayout mCheckboxes;
	private TextView mButtonText;
	/**
	 * Labels for the ability checkboxes, rebuilt from string resources in every onCreateView; its
	 * 14 entries pair with indices 1 to 14 of the 15-entry skill arrays.
	 */
	private static String[] SPECIAL_ABILITIES;
	/**
	 * False until the first count arrives, so the first result is shown without animation and
	 * every later one fades and bounces in.
	 */
	private boolean mUpdate = false;
	private LinearLayout mSpecialAbilitiesImages;
	private PositionRadioGroup mPositionsBtns;

	RangeSeekBar<Integer> mAgeSeekBar;
	RangeSeekBar<Integer> mPriceSeekBar;
	RangeSeekBar<Integer> mSkillSeekBar;
	private TextView mSpecialAbilitiesText;

	/**
	 * Special-skill list taken from the filter just before a reset, so setBtnValues can walk the
	 * checkboxes that were on.
	 */
	private List<Integer> oldFilterAbilitys;

	/**
	 * The filter being edited; static, so it is shared by all instances and kept when the fragment
	 * is recreated. Every control listener writes into it.
	 */
	private static TransferFilterInfo pTransferFilterInfo;
	/**
	 * Full-opacity image for each ability; this array, SPECIAL_SKILLS_ALPHA and SPECIAL_SKILLS_ID
	 * are parallel, so index k in all three describes the same ability, and index 0 is the heart
	 * entry that gets no checkbox.
	 */
	public static final int[] SPECIAL_SKILLS = new int[] { R.drawable.icon_speciality_heart, R.drawable.skill_16_xlarge, R.drawable.skill_4_xlarge, R.drawable.skill_25_xlarge, R.drawable.skill_20_xlarge,
			R.drawable.skill_6_xlarge, R.drawable.skill_19_xlarge, R.drawable.skill_2_xlarge, R.drawable.skill_23_xlarge, R.drawable.skill_22_xlarge, R.drawable.skill_21_xlarge, R.drawable.skill_5_xlarge,
			R.drawable.skill_18_xlarge, R.drawable.skill_3_xlarge, R.drawable.skill_17_xlarge };
	public static final int[] SPECIAL_SKILLS_ALPHA = new int[] { R.drawable.icon_speciality_heart, R.drawable.skill_16_xlarge_alpha, R.drawable.skill_4_xlarge_alpha, R.drawable.skill_25_xlarge_alpha,
			R.drawable.skill_20_xlarge_alpha, R.drawable.skill_6_xlarge_alpha, R.drawable.skill_19_xlarge_alpha, R.drawable.skill_2_xlarge_alpha, R.drawable.skill_23_xlarge_alpha,
			R.drawable.skill_22_xlarge_alpha, R.drawable.skill_21_xlarge_alpha, R.drawable.skill_5_xlarge_alpha, R.drawable.skill_18_xlarge_alpha, R.drawable.skill_3_xlarge_alpha,
			R.drawable.skill_17_xlarge_alpha };
	/**
	 * Value stored in the filter's special-skill list for each index, e.g. the checkbox built at
	 * index 2 adds 4; index 0 gives 0, the entry defaultFilter seeds.
	 */
	public static final int[] SPECIAL_SKILLS_ID = new int[] { 0, 16, 4, 25, 20, 6, 19, 2, 23, 22, 21, 5, 18, 3, 17 };

	private TextView mResetBtn;
	private TransferList mTransferList;
	/**
	 * Filled through setPositions; setUpButtons reads ids 1 to 4 from it, so it must hold those
	 * ids before the view is created, or getPosition returns null and the getShortName call throws
	 * a NullPointerException.
	 */
	private static List<Position> mPositions;
	/**
	 * Snapshot of the filter taken when the show-results button is pressed; null until then, and
	 * returned when the slide-up hides.
	 */
	private TransferFilterInfo mTransferFilterInfo;
	private Boolean mRefresh = false;

	@Override
	public void setupFragment(String fid) {
		super.setupFragment(fid);
		getArguments().putString("args_url", "https://api.mivitia.com/api/transferListCount");
		getArguments().putString("args_method", "POST");
		getArguments().putString("args_model_class_name", (TransferList.class).getName());
		getArguments().putBoolean("args_save_and_return", true);
		String json;

		// The default built here is not kept in pTransferFilterInfo; onCreateView stores its own
		// default when the field is still null.
		if (pTransferFilterInfo == null) {
			TransferFilterInfo defF = defaultFilter();
			saveEditModel(defF);
			json = new Gson().toJson(defF);
		} else {
			saveEditModel(pTransferFilterInfo);
			json = new Gson().toJson(pTransferFilterInfo);
		}

		getArguments().putString("args_body", json);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_filter, container, false);

		SPECIAL_ABILITIES = new String[] { getString(R.string.Shooting_power), getString(R.string.Cool), "Long passer", getString(R.string.Position), getString(R.string.Stamina),
				getString(R.string.Goal_instinct), getString(R.string.Allround), getString(R.string.Reflexes), getString(R.string.One_on_one), getString(R.string.Air_king),
				getString(R.string.Intelligent), getString(R.string.Quick), getString(R.string.Freekick), getString(R.string.Header) };
		mSpecialAbilitiesText = (TextView) mView.findViewById(R.id.specialAbilitiesText);
		mCheckboxes = (LinearLayout) mView.findViewById(R.id.positionsCheckboxes);

		// Must run before setUpButtons, whose listeners write into this field without a null
		// check.
		pTransferFilterInfo = pTransferFilterInfo == null ? defaultFilter() : pTransferFilterInfo;
		setUpButtons();
		// The fragment targets itself with request code 4321 while shown; onPause and onDestroy
		// clear the target again.
		setTargetFragment(this, 4321);

		return mView;
	}

	/**
	 * Writes the latest count onto the show-results button, returning without change until both
	 * the view and a loaded TransferList exist.
	 */
	private void setupValues(boolean animate) {
		if (mView == null || mTransferList == null) {
			return;
		}

		String sButton;
		try {
			// The resource is a format string taking the count, upper-cased after formatting; if
			// its pattern has a conversion the formatter cannot parse, the bare count, e.g. "42",
			// is shown instead.
			sButton = String.format(getString(R.string.Show_results_d), mTransferList.getCount()).toUpperCase();
		} catch (UnknownFormatConversionException e) {
			sButton = String.valueOf(mTransferList.getCount());
		}
		mButtonText.setText(sButton);

		if (animate) {
			AnimationBuilder.fadeIn(mButtonText, 1000);
			AnimationBuilder.bounce(mButtonText, 1000);
		}
	}

	/**
	 * Builds the widest filter: ages 16 to 40, skill 1 to 20, price 0 to 20000000, order 1
	 * ascending, page 0, position id 0 (the "*" button) and a special-skill list holding only 0,
	 * the heart entry.
	 */
	public static TransferFilterInfo defaultFilter() {
		TransferFilterInfo f = new TransferFilterInfo();
		f.setNoSpecialSkills(false);
		f.setMinAge(16);
		f.setMaxAge(40);
		f.setMinSkill(1);
		f.setMaxSkill(20);
		f.setMinPrice(0);
		f.setMaxPrice(20000000);
		f.setOrderBy(1);
		f.setOrderByDescending(false);
		ArrayList<Integer> specialSkills = new ArrayList<Integer>();
		specialSkills.add(0);
		f.setSpecialSkills(specialSkills);
		f.setPageIndex(0);
		com.mivitia.models.transfer.filter.Position position = new com.mivitia.models.transfer.filter.Position();
		position.setId(0);
		f.setPosition(position);
		return f;
	}

	/**
	 * Linear search of mPositions by id; returns null when no position matches.
	 */
	private Position getPosition(int id) {
		for (Position position : mPositions) {
			if (position.getId() == id) {
				return position;
			}
		}
		return null;
	}

	/**
	 * Static, so it can be called before any instance exists; it must be called before
	 * onCreateView.
	 */
	public static void setPositions(List<Position> positions) {
		mPositions = positions;
	}

	private void setUpButtons() {

		// Five buttons: index 0 labelled "*" and indices 1 to 4 labelled with the short names of
		// positions 1 to 4.
		mPositionsBtns = new PositionRadioGroup(mCheckboxes, new Integer[] { R.drawable.position_button_small_3, R.drawable.position_button_small_1, R.drawable.position_button_small_2,
				R.drawable.position_button_small_3, R.drawable.position_button_small_4 }, new String[] { "*", getPosition(1).getShortName(), getPosition(2).getShortName(), getPosition(3).getShortName(),
				getPosition(4).getShortName() }, R.drawable.extend_button, 5, 0, new PositionRadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(PositionRadioGroup group, final int buttonIndex) {
				com.mivitia.models.transfer.filter.Position position = new com.mivitia.models.transfer.filter.Position();
				// Each button index becomes the position id of the same value, so index 3 filters
				// on id 3; an index outside 0 to 5 leaves setId uncalled.
				switch (buttonIndex) {
				case 0:
					position.setId(0);
					break;
				case 1:
					position.setId(1);
					break;
				case 2:
					position.setId(2);
					break;
				case 3:
					position.setId(3);
					break;
				case 4:
					position.setId(4);
					break;
				case 5:
					position.setId(5);
					break;
				}
				pTransferFilterInfo.setPosition(position);
				updateCount();
			}
		});

		mCheckboxes.addView(mPositionsBtns);

		// / AGE BUTTON ////
		mAgeSeekBar = new RangeSeekBar<Integer>(getString(R.string.Age).toUpperCase(), 16, 40, mView.getContext());
		// The range 16 to 40 matches defaultFilter's ages; each drag writes both bounds into the
		// shared filter and requests a new count.
		mAgeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
			@Override
			public void onRangeSeekBarValuesChanged(final RangeSeekBar<?> bar, final Integer minValue, final Integer maxValue) {
				pTransferFilterInfo.setMaxAge(maxValue);
				pTransferFilterInfo.setMinAge(minValue);
				updateCount();
			}
		});
		ViewGroup frameRangeAge = (ViewGroup) mView.findViewById(R.id.frameRangeAge);
		frameRangeAge.addView(mAgeSeekBar);

		// / SKILL BUTTON ////
		mSkillSeekBar = new RangeSeekBar<Integer>(getString(R.string.Skill).toUpperCase(), 1, 20, mView.getContext());
		mSkillSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
			@Override
			public void onRangeSeekBarValuesChanged(final RangeSeekBar<?> bar, final Integer minValue, final Integer maxValue) {
				pTransferFilterInfo.setMaxSkill(maxValue);
				pTransferFilterInfo.setMinSkill(minValue);
				updateCount();
			}
		});
		ViewGroup frameRangeSkill = (ViewGroup) mView.findViewById(R.id.frameRangeSkill);
		frameRangeSkill.addView(mSkillSeekBar);

		// / PRICE BUTTON ////
		mPriceSeekBar = new RangeSeekBar<Integer>(getString(R.string.Price).toUpperCase(), 50000, 20000000, mView.getContext());
		// Price bounds go into the filter the same way as age and skill.
		mPriceSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
			@Override
			public void onRangeSeekBarValuesChanged(final RangeSeekBar<?> bar, final Integer minValue, final Integer maxValue) {
				pTransferFilterInfo.setMaxPrice(maxValue);
				pTransferFilterInfo.setMinPrice(minValue);
				updateCount();
			}
		});
		ViewGroup frameRangePrice = (ViewGroup) mView.findViewById(R.id.frameRangePrice);
		frameRangePrice.addView(mPriceSeekBar);

		LinearLayout row = new LinearLayout(getActivity());
		row.setOrientation(LinearLayout.HORIZONTAL);

		mSpecialAbilitiesImages = (LinearLayout) mView.findViewById(R.id.specialAbilitiesImages);

		// Width 0 with weight 1 splits the row's width evenly among the ability checkboxes, with
		// 2-pixel side margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		lp.setMargins(2, 0, 2, 0);

		// index 0 of the skill arrays is the "heart" entry, abilities start at 1
		int i = 1;
		// Each label gets the images and id at index i, which starts at 1 and advances once per
		// label on every path, so the 14 labels use indices 1 to 14.
		for (String sa : SPECIAL_ABILITIES) {

			// Tag tag_0 holds the ability id and tag_1 the label; checking adds both to the text
			// and the filter list, unchecking removes them, and either way a new count is
			// requested.
			ImageCheckbox.OnCheckedChangeListener checkedChangeListener = new ImageCheckbox.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(ImageCheckbox checkbox, boolean isChecked) {
					System.out.println("ON CHECKED: " + (String) checkbox.getTag(R.integer.tag_1) + " " + isChecked);
					if (isChecked) {
						addSpecialAbilitieText((String) checkbox.getTag(R.integer.tag_1));
						pTransferFilterInfo.getSpecialSkills().add((Integer) checkbox.getTag(R.integer.tag_0));
					} else {
						removeSpecialAbilitieText((String) checkbox.getTag(R.integer.tag_1));
						// getTag returns Object, so this is remove(Object) and drops the first
						// entry equal to the id, not the entry at that index.
						pTransferFilterInfo.getSpecialSkills().remove(checkbox.getTag(R.integer.tag_0));
						try {
							// A second pass removes further matches by index with remove(int);
							// changing the list inside the for-each can end the loop with
							// ConcurrentModificationException, which is caught so updateCount
							// still runs.
							int i = 0;
							for (Integer integer : pTransferFilterInfo.getSpecialSkills()) {
								if (integer == (Integer) checkbox.getTag(R.integer.tag_0)) {
									pTransferFilterInfo.getSpecialSkills().remove(i);
								}
								i++;
							}
						} catch (ConcurrentModificationException e) {
							e.printStackTrace();
						}
					}
					updateCount();
				}
			};

			ImageCheckbox cb = null;
			try {
				// On OutOfMemoryError while loading the drawables the ability gets no checkbox,
				// only a popup, and i still advances so later labels keep their own images.
				cb = new ImageCheckbox(mSpecialAbilitiesImages, getResources().getDrawable(SPECIAL_SKILLS[i]), getResources().getDrawable(SPECIAL_SKILLS_ALPHA[i]), false, checkedChangeListener);
			} catch (OutOfMemoryError outOfMemoryError) {
				showPopupError("OUT OF MEMORY!!");
				i++;
				continue;
			}
			cb.setTag(R.integer.tag_0, SPECIAL_SKILLS_ID[i]);
			cb.setTag(R.integer.tag_1, sa);

			StateListDrawable state = new StateListDrawable();
			state.addState(new int[] {}, getResources().getDrawable(SPECIAL_SKILLS_ALPHA[i]));
			state.addState(new int[] { android.R.attr.state_selected }, getResources().getDrawable(SPECIAL_SKILLS[i]));
			Utils.setBackgroundDrawableOnView(cb, state);

			i++;
			mSpecialAbilitiesImages.addView(cb, lp);

		}
		mSpecialAbilitiesImages.setPadding(2, 2, 2, 2);

		mButtonText = (TextView) mView.findViewById(R.id.showResultText);
		mButtonText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveAndGoToTransform();
			}
		});

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Sets the ability row's height to the screen width divided by the 14 labels, e.g. 1080 /
		// 14 = 77 pixels, about the width each image gets.
		mSpecialAbilitiesImages.getLayoutParams().height = metrics.widthPixels / SPECIAL_ABILITIES.length;

		mResetBtn = (TextView) mView.findViewById(R.id.resetFilter);
		mResetBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Keeps the old special-skill list before replacing the filter with a default, so
				// setBtnValues(true) can find the checkboxes that were on.
				oldFilterAbilitys = pTransferFilterInfo.getSpecialSkills();
				pTransferFilterInfo = defaultFilter();
				setBtnValues(true);
				updateCount();
			}
		});

		// onCreateView set this field before calling here, so the controls start from the stored
		// filter.
		if (pTransferFilterInfo != null) {
			setBtnValues(false);
		}

	}

	/**
	 * Pushes pTransferFilterInfo into the controls; with isReset true it first clicks the position
	 * view reached by taking child 0 twice, the same path as a user tap, and then matches
	 * checkboxes against oldFilterAbilitys instead of the filter's own list.
	 */
	private void setBtnValues(boolean isReset) {
		if (isReset) {
			ViewGroup v = (ViewGroup) mCheckboxes.getChildAt(0);
			v = (ViewGroup) v.getChildAt(0);
			v.getChildAt(0).performClick();
		}

		mAgeSeekBar.setSelectedMinValue(pTransferFilterInfo.getMinAge());
		mAgeSeekBar.setSelectedMaxValue(pTransferFilterInfo.getMaxAge());

		mSkillSeekBar.setSelectedMinValue(pTransferFilterInfo.getMinSkill());
		mSkillSeekBar.setSelectedMaxValue(pTransferFilterInfo.getMaxSkill());

		mPriceSeekBar.setSelectedMinValue(pTransferFilterInfo.getMinPrice());
		mPriceSeekBar.setSelectedMaxValue(pTransferFilterInfo.getMaxPrice());

		for (int i = 0; i < mSpecialAbilitiesImages.getChildCount(); i++) {
			System.out.println(((ImageCheckbox) mSpecialAbilitiesImages.getChildAt(i)).getTag(R.integer.tag_1) + " : " + ((ImageCheckbox) mSpecialAbilitiesImages.getChildAt(i)).getTag(R.integer.tag_0));
			if (isReset) {
				// Each checkbox whose id tag was in the pre-reset list is marked checked and then
				// its onClick runs.
				for (Integer j : oldFilterAbilitys) {
					if (j == mSpecialAbilitiesImages.getChildAt(i).getTag(R.integer.tag_0)) {
						((ImageCheckbox) mSpecialAbilitiesImages.getChildAt(i)).setChecked(true);
						((ImageCheckbox) mSpecialAbilitiesImages.getChildAt(i)).onClick(mSpecialAbilitiesImages.getChildAt(i));
					}
				}
			} else {
				try {
					// Iterates a copy because the live list is changed inside the loop; remove(j)
					// with an Integer argument is remove(Object), so it deletes the first entry
					// equal to j rather than index j.
					for (Integer j : new ArrayList<Integer>(pTransferFilterInfo.getSpecialSkills())) {
						System.out.println("INTEGER: " + j);
						if (j == mSpecialAbilitiesImages.getChildAt(i).getTag(R.integer.tag_0)) {
							((ImageCheckbox) mSpecialAbilitiesImages.getChildAt(i)).setChecked(false);
							((ImageCheckbox) mSpecialAbilitiesImages.getChildAt(i)).onClick(mSpecialAbilitiesImages.getChildAt(i));
							pTransferFilterInfo.getSpecialSkills().remove(j);
						}
					}
				} catch (ConcurrentModificationException e) {
					e.printStackTrace();
				}

			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("RESUMING!!!");
		// Sets the self-target again, since onPause cleared it.
		setTargetFragment(this, 4321);
	}

	private void saveAndGoToTransform() {
		System.out.println("saving!");
		// Copies the reference, not the contents, so later setter calls on the same filter object
		// also show through mTransferFilterInfo; a reset replaces pTransferFilterInfo with a new
		// object and breaks that link.
		mTransferFilterInfo = pTransferFilterInfo;
		hideSlideUpFragment();
	}

	/**
	 * Stores the filter through saveEditModel and posts it to the count endpoint; the reply
	 * arrives in onLoadFinished.
	 */
	private void updateCount() {
		saveEditModel(pTransferFilterInfo);
		postAndReturn("https://api.mivitia.com/api/transferListCount");
	}

	/**
	 * Appends a name inside one pair of brackets: empty text becomes "(Cool) ", and "(Cool) " is
	 * trimmed to "(Cool)", loses its last character and becomes "(Cool, Quick) ".
	 */
	public void addSpecialAbilitieText(final String sa) {

		String currentText = mSpecialAbilitiesText.getText().toString().trim();
		if (currentText.length() == 0) {
			mSpecialAbilitiesText.setText("(" + sa + ") ");
		} else {
			mSpecialAbilitiesText.setText(currentText.subSequence(0, currentText.length() - 1) + ", " + sa + ") ");
		}
	}

	/**
	 * Removes the name with either neighbouring comma, e.g. dropping Quick from "(Cool, Quick) "
	 * gives "(Cool) ".
	 */
	public void removeSpecialAbilitieText(final String sa) {
		String currentText = mSpecialAbilitiesText.getText().toString();
		currentText = currentText.replace(", " + sa, "");
		currentText = currentText.replace(sa + ", ", "").replace(sa, "");

		// Fewer than 4 characters means no name is left, e.g. removing Cool from "(Cool) " leaves
		// "() ", which is cleared to an empty string.
		if (currentText.length() < 4) {
			currentText = "";
		}

		mSpecialAbilitiesText.setText(currentText);
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if (isAdded()) {
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			} else if (data instanceof TransferList) {
				mTransferList = (TransferList) data;
				getLoaderManager().destroyLoader(loader.getId());
				try {
					setupValues(mUpdate);
					mUpdate = true;
				} catch (NullPointerException npe) {
					npe.printStackTrace();
					System.out.println("setUpValues returns NPE");
					showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				}

			}
			super.onLoadFinished(loader, data, true);
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

	@Override
	public Object getOnHideSlideupObject() {
		// Sets alpha 255 on the drawable for each SPECIAL_SKILLS entry before the slide-up closes.
		for (int i = 0; i < SPECIAL_SKILLS.length; i++) {
			getResources().getDrawable(SPECIAL_SKILLS[i]).setAlpha(255);
		}
		// The snapshot from saveAndGoToTransform, or null if the results button was never pressed
		// in this instance.
		return mTransferFilterInfo;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clears the self-target set in onCreateView and onResume.
		setTargetFragment(null, 0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		setTargetFragment(null, 0);
	}

}
