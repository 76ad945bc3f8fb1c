/*
 * Builds a single-choice selector as a vertical stack of horizontal rows, each holding up to the
 * given number of inflated buttons showing text, image resources or bitmaps. Each button is tagged
 * with its position, and one shared click listener sends every click to selectButton. selectButton
 * clears the previous button's selected state, marks the new one, records its index and notifies
 * the listener. Because the listener is assigned only at the end of setup, the initial selection
 * made while building does not reach it.
 */
package com.mivitia.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitia.R;

import java.util.List;

public class RadioGroup extends LinearLayout {
	private OnCheckedChangeListener mChangeListener;

	/**
	 * Stays 0 when no button is ever selected, for example when the initial index is outside the
	 * button range.
	 */
	private int mSelectedIndex;

	public RadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public RadioGroup(Context context) {
		super(context);
	}


	public RadioGroup(ViewGroup container, String[] labels, int columns,
			int selectedIndex, OnCheckedChangeListener changeListener) {
		super(container.getContext());

		// Per-row horizontal offset that setup turns into a staggered left and right margin for
		// each row.
		float offset = container.getResources().getDimension(R.dimen.radiogroup_row_offset);
		setup(container, R.layout.radiobutton, labels, columns, offset, selectedIndex, changeListener);
	}

	public RadioGroup(ViewGroup container, Integer[] labelResIds, int columns,
			int selectedIndex, OnCheckedChangeListener changeListener) {
		super(container.getContext());
		setup(container, R.layout.radiobutton_image_old, labelResIds, columns, 0f, selectedIndex, changeListener);
	}

	public RadioGroup(ViewGroup container, List<Bitmap> images, int columns, int selectedIndex, 
			OnCheckedChangeListener changeListener, boolean hasMargin) {
		super(container.getContext());
		int rID = R.layout.radiobutton_image_no_pad;
		if (hasMargin) {
			rID = R.layout.radiobutton_image_old;
		}
		setup(container, rID, images, columns, 0f, selectedIndex, changeListener, hasMargin); 
	}

	/**
	 * Bitmap variant: rows wrap their content and are centred, and each button gets explicit
	 * margins instead of the layout's defaults.
	 */
	@SuppressWarnings("deprecation")
	private void setup(ViewGroup container, int buttonLayout, List<Bitmap> buttons, int columns,
			float additionalLineSpacing, int initiallySelectedIndex, OnCheckedChangeListener changeListener,
			boolean hasMar) {
		setOrientation(VERTICAL);
		Context context = container.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		// Ceiling division: 7 buttons in 3 columns gives (7+2)/3 = 3 rows; columns must be
		// positive or this divides by zero.
		int rows = (buttons.size() + columns - 1) / columns;
		int buttonIndex = 0, col = 0, row = 0;
		LinearLayout layout = null;
		for (Bitmap btn : buttons) {
			if (col == 0) {
				layout = new LinearLayout(context);
				layout.setOrientation(HORIZONTAL);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
						(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// With 3 rows and an offset of 10, rows get left/right margins of 20/0, 10/10 and
				// 0/20, so each row shifts right of the one above.
				lp.leftMargin = (int)((rows - row - 1) * additionalLineSpacing);
				lp.rightMargin = (int)(row * additionalLineSpacing);
				lp.bottomMargin = context.getResources()
						.getDimensionPixelSize(R.dimen.radiogroup_row_spacing);
				lp.gravity = Gravity.CENTER;
				addView(layout, lp);
				row++;
			}

			// The layout must inflate to an ImageView, since the bitmap is set through a cast.
			View button = inflater.inflate(buttonLayout, layout, false);
			// selectButton reads this Integer back as the index, so every button must carry it.
			button.setTag(Integer.valueOf(buttonIndex));


			((ImageView) button).setImageBitmap(btn);


			button.setOnClickListener(mButtonClickListener);
			// Containers tagged "PlayerFace" get horizontal-only spacing; all others get the same
			// margin on all four sides.
			if (container.getTag() != null && container.getTag().equals("PlayerFace")) {
				LinearLayout.LayoutParams lp
				= new LinearLayout.LayoutParams
				(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.topMargin = 0;
				lp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.playerfacemar);
				lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.playerfacemar);
				lp.bottomMargin = 0;
				layout.addView(button, lp);
			} else {
				LinearLayout.LayoutParams lp
				= new LinearLayout.LayoutParams
				(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.editmar);
				lp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.editmar);
				lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.editmar);
				lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.editmar);
				layout.addView(button, lp);
			}



			// Runs before mChangeListener is set, so it marks the button without firing a
			// callback.
			if (buttonIndex == initiallySelectedIndex) {
				selectButton(button);
			}
			col++;
			// Wrapping col to 0 makes the next iteration start a new row.
			if (col == columns) {
				col = 0;
			}
			buttonIndex ++;
		}
		if (col != 0) {
			// Fill the empty cells of the last row with stretching spacer views.
			System.out.println("Columns: " + columns + ", col: " + col);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
					(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);

			// For example, 7 labels in 3 columns leave col at 1, so 2 spacers are added.
			for (int i = 0; i < columns - col; i++ ) {
				layout.addView(new View(context), lp);
			}
		}
		mChangeListener = changeListener;
	}

	/**
	 * Each label must match the inflated view: a String for a TextView, an Integer drawable id for
	 * an ImageView, or the cast fails.
	 */
	private void setup(ViewGroup container, int buttonLayout, Object[] labels, int columns,
			float additionalLineSpacing, int initiallySelectedIndex, OnCheckedChangeListener changeListener) {
		setOrientation(VERTICAL);
		Context context = container.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		int rows = (labels.length + columns - 1) / columns;
		int buttonIndex = 0, col = 0, row = 0;
		LinearLayout layout = null;
		for (Object label : labels) {
			if (col == 0) {
				layout = new LinearLayout(context);
				layout.setOrientation(HORIZONTAL);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
						(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				lp.leftMargin = (int)((rows - row - 1) * additionalLineSpacing);
				lp.rightMargin = (int)(row * additionalLineSpacing);
				lp.bottomMargin = context.getResources()
						.getDimensionPixelSize(R.dimen.radiogroup_row_spacing);
				addView(layout, lp);
				row++;
			}

			View button = inflater.inflate(buttonLayout, layout, false);
			button.setTag(Integer.valueOf(buttonIndex));

			if (button instanceof TextView) {
				((TextView) button).setText((String) label);
			}
			if (button instanceof ImageView) {
				((ImageView) button).setImageResource((Integer) label);
			}
			button.setOnClickListener(mButtonClickListener);
			// Buttons keep the layout parameters produced by inflation, with no extra margins.
			layout.addView(button);
			if (buttonIndex == initiallySelectedIndex) {
				selectButton(button);
			}
			col++;
			if (col == columns) {
				col = 0;
			}
			buttonIndex ++;
		}
		if (col != 0) {
			// Fill the empty cells of the last row with stretching spacer views.
			System.out.println("Columns: " + columns + ", col: " + col);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
					(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);

			for (int i = 0; i < columns - col; i++ ) {
				layout.addView(new View(context), lp);
			}
		}
		mChangeListener = changeListener;
	}

	private View mSelectedButton;
	/**
	 * Shared by every button, so any click funnels into the same selection logic.
	 */
	private OnClickListener mButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			selectButton(v);
		}
	};

	public int getmSelectedIndex() {
		return mSelectedIndex;
	}

	/**
	 * Clicking the already selected button does nothing and sends no callback.
	 */
	public void selectButton(View newButton) {
		if (newButton != mSelectedButton) {
			if (mSelectedButton != null) {
				mSelectedButton.setSelected(false);
			}
			mSelectedButton = newButton;
			newButton.setSelected(true);
			// A view passed in from outside must carry an Integer tag, or this cast fails.
			mSelectedIndex = (Integer)newButton.getTag();
			if (mChangeListener != null) {
				mChangeListener.onCheckedChanged(this, (Integer)newButton.getTag());

			}
		}
	}

	public interface OnCheckedChangeListener {
		/**
		 * checkedId is the button's position in the group, counted from 0, not a view id.
		 */
		public void onCheckedChanged(RadioGroup group, int checkedId);
	}


}
