/*
 * Builds a single-choice button group as a vertical LinearLayout of horizontal rows. Each label or
 * image gets one inflated button, tagged with its position, and every click goes through
 * selectButton. The pointy setup puts all items in one row using first, middle and last rail
 * layouts; the rectangle setup wraps items into rows of a fixed column count and fills the last
 * row with invisible buttons. The container passed to the constructors supplies only context and
 * resources; the group is not added to it here. The change listener is stored only after setup, so
 * the default selection made during setup is not reported.
 */
package com.mivitia.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitia.R;
import com.mivitia.utils.OnTouchUtils;

public class TacticsRadioGroup extends LinearLayout {

		private OnCheckedChangeListener mChangeListener;
		/**
		 * The currently selected button; null until the first selection.
		 */
		private View mSelectedButton;
		
		/**
		 * One listener is shared by all buttons; each button's Integer tag tells the change
		 * listener which one was tapped.
		 */
		private OnClickListener mButtonClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectButton(v);
			}
		};

		public TacticsRadioGroup(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
		
		
		public TacticsRadioGroup(Context context) {
			super(context);
		}

		/**
		 * Text buttons in a grid of the given column count.
		 */
		public TacticsRadioGroup(LinearLayout container, String[] labels, int columns, int defaultSelected, OnCheckedChangeListener changeListener) {
			super(container.getContext());
			
			float offset = container.getResources().getDimension(R.dimen.radiogroup_row_offset);
			
			setupRectangles(container, R.layout.radiobutton_hollow, labels, columns, offset, defaultSelected, changeListener);
		}
		
		/**
		 * Image buttons in a grid; each item is a drawable resource ID.
		 */
		public TacticsRadioGroup(LinearLayout container, Integer[] imageResourceIds, int columns, int defaultSelected, OnCheckedChangeListener changeListener) {
			super(container.getContext());
			
			float offset = container.getResources().getDimension(R.dimen.radiogroup_row_offset);
			
			setupRectangles(container, R.layout.radiobutton_image, imageResourceIds, columns, 0, defaultSelected, changeListener);
		}

		/**
		 * Text buttons in a single rail row with no left margin.
		 */
		public TacticsRadioGroup(LinearLayout container, String[] labels, int defaultSelected, OnCheckedChangeListener changeListener) {
			super(container.getContext());
			
			float offset = 0;
			
			setupPointy(container, labels, offset, defaultSelected, changeListener);
		}
		
		
		

		/**
		 * Items must be Strings when the inflated rail view is a TextView and Integers when it is
		 * an ImageView, or the cast throws ClassCastException.
		 */
		private void setupPointy(ViewGroup container, Object[] items, float leftPaddingPx, int defaultSelected, OnCheckedChangeListener changeListener) {
			setOrientation(LinearLayout.VERTICAL);
			Context ctx = container.getContext();
			LayoutInflater inflater = LayoutInflater.from(ctx);

			int index = 0;
			LinearLayout row = null;
			for (Object item : items) {
				// Index only ever increases, so a row is created once and every button lands in
				// it.
				if(index == 0) {
					row = new LinearLayout(ctx);
					row.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.leftMargin = (int) leftPaddingPx;
					lp.bottomMargin = ctx.getResources().getDimensionPixelSize(R.dimen.radiogroup_row_spacing);
					addView(row, lp);
				}

				int layoutRes;
				// Index 0 is checked first, so a single item gets the first-rail layout rather
				// than the last.
				if(index == 0) {
					layoutRes = R.layout.radiobutton_rails_first;
				} else if(index == items.length-1) {
					layoutRes = R.layout.radiobutton_rails_last;
				} else {
					layoutRes = R.layout.radiobutton_rails;
				}
				
				View button = inflater.inflate(layoutRes, row, false);
				button.setTag(Integer.valueOf(index));
				if(button instanceof TextView) {
					((TextView) button).setText((String) item);
				}
				if(button instanceof ImageView) {
					((ImageView) button).setImageResource(((Integer) item).intValue());
				}
				
				button.setOnTouchListener(OnTouchUtils.btn);
				button.setOnClickListener(mButtonClickListener);
				row.addView(button);
				
				// Runs before mChangeListener is assigned below, so the default selection marks
				// the button without a callback.
				if(index == defaultSelected) {
					selectButton(button);
				}
				
				index++;
			}
			
			mChangeListener = changeListener;
		}

		private void setupRectangles(ViewGroup container, int layoutResource, Object[] items, int columns, float leftPaddingPx, int defaultSelected, OnCheckedChangeListener changeListener) {
			setOrientation(LinearLayout.VERTICAL);
			Context ctx = container.getContext();
			LayoutInflater inflater = LayoutInflater.from(ctx);
			
			int rows = (items.length + columns-1) / columns;

			int index = 0;
			int col = 0;
			int rowIndex = 0;
			LinearLayout row = null;
			for (Object item : items) {
			
				// A new row starts whenever col wraps to 0; rowIndex counts rows created so far
				// and is 1 throughout the first row.
				if(col == 0) {
					row = new LinearLayout(ctx);
					row.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.bottomMargin = ctx.getResources().getDimensionPixelSize(R.dimen.radiogroup_row_spacing);
					addView(row, lp);
					rowIndex++;
				}
				View button;
				// Only when the first item of the first row is the icon_343 resource is it
				// replaced by a hollow text button labelled with the upper-cased None string;
				// every other item takes the normal path.
				if(index == 0 && item instanceof Integer && (Integer) item == R.drawable.icon_343 && rowIndex == 1) {
					button = inflater.inflate(R.layout.radiobutton_hollow, row, false);
					final float scale = getResources().getDisplayMetrics().density;
					 // convert the DP into pixel
					int paddingHorizontal =  (int)(7.5 * scale + 0.5);
				    button.setPadding(paddingHorizontal, button.getPaddingTop(), paddingHorizontal, button.getPaddingBottom());
					button.setTag(Integer.valueOf(index));
					((TextView) button).setText(button.getContext().getString(R.string.None).toUpperCase() + " ");
					button.setOnTouchListener(OnTouchUtils.btn);
					button.setOnClickListener(mButtonClickListener);
				} else { 
					button = inflater.inflate(layoutResource, row, false);
					button.setTag(Integer.valueOf(index));
					if(button instanceof TextView) {
						((TextView) button).setText((String) item);
					}
					if(button instanceof ImageView) {
						((ImageView) button).setImageResource(((Integer) item).intValue());
					}
					
					button.setOnTouchListener(OnTouchUtils.btn);
					button.setOnClickListener(mButtonClickListener);
				}
				row.addView(button);
				
				if(index == defaultSelected) {
					selectButton(button);
				}
				
				col++;
				if(col == columns) col = 0;
				index++;
				
				// After the last item, an incomplete row gets columns - col invisible views; 7
				// items in 3 columns leave col at 1, so 2 are added. These views have no tag or
				// listener.
				if(index == items.length && col != 0) {
					System.out.println("Columns: " +columns + ", col: " + col);
					for(int i=0; i<columns-col; i++) { // if the last row has blanks, add blanks!
						System.out.println("add ");
						View emptybutton = inflater.inflate(layoutResource, row, false);
						emptybutton.setVisibility(View.INVISIBLE);
						if(emptybutton instanceof ImageView) {
							((ImageView) emptybutton).setImageResource(R.drawable.icon_343);
						}
						row.addView(emptybutton);
					}
				}
			}
			
			mChangeListener = changeListener;
		}

		/**
		 * Deselects the previous button, selects the new one and reports its index. Without a
		 * tag_1 value it acts only when the button differs from the current selection, so tapping
		 * it again does nothing. With tag_1 set it acts only if the value equals "IGNORE", and
		 * then fires on every tap, repeats included.
		 */
		public void selectButton(View newButton) {
			System.out.println((newButton.getTag(R.integer.tag_1) != null ?  newButton.getTag(R.integer.tag_1): "NULL ON NEW BUTTON"));
			if(newButton.getTag(R.integer.tag_1) == null ? newButton != mSelectedButton : newButton.getTag(R.integer.tag_1).equals("IGNORE")) {
				if(mSelectedButton != null) {
					mSelectedButton.setSelected(false);
				}
				mSelectedButton = newButton;
				newButton.setSelected(true);

				if(mChangeListener != null) {
					mChangeListener.onCheckedChanged(this, (Integer) newButton.getTag());
				}
			}
		}

		/**
		 * The index is the button's position in item order, counted across all rows.
		 */
		public interface OnCheckedChangeListener {
			
			public void onCheckedChanged(TacticsRadioGroup group, int index);
		}
		
	}
