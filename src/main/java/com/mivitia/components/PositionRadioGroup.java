/*
 * A single-choice group of image-and-text buttons laid out in a grid. The building constructor
 * runs setup, which fills horizontal rows of columns buttons inside this vertical layout. Setup
 * tags each button with its index and gives it a state drawable that shows its image when selected
 * or pressed, and the unchecked image otherwise. Clicks go to selectButton, which moves the
 * selected state and reports the new index to the listener.
 */
package com.mivitia.components;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitia.R;
import com.mivitia.utils.Utils;

public class PositionRadioGroup extends LinearLayout {

    private OnCheckedChangeListener mChangeListener;

    private View mSelectedButton;

    /**
     * The XML and context-only constructors skip setup, so such a group has no buttons and no
     * listener.
     */
    public PositionRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PositionRadioGroup(Context context) {
        super(context);
    }

    public PositionRadioGroup(ViewGroup container, Integer[] images,
            String[] strings, int unchecked, int columns, int selected,
            OnCheckedChangeListener changeListener) {
        super(container.getContext());
        setup(container, R.layout.radiobutton_image_and_text, images, strings,
                unchecked, columns, selected, changeListener);
    }

    /**
     * images and strings are read with the same index, so strings needs at least as many entries
     * as images. columns must be positive because it is used as a divisor.
     */
    private void setup(ViewGroup container, int res, Integer[] images,
            String[] strings, int unchecked, int columns, int selected,
            OnCheckedChangeListener changeListener) {
        setOrientation(VERTICAL);
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        int rowCount = (images.length + columns - 1) / columns;
        int index = 0;
        int col = 0;
        int rowIndex = 0;
        LinearLayout row = null;
        for (int i = 0; i < images.length; i++) {
            // A new row starts whenever col wraps to 0; for example, 5 images in 3 columns give
            // rows of 3 and 2.
            if (col == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.LEFT;
                addView(row, lp);
                rowIndex++;

            }
            View button = inflater.inflate(res, row, false);
            
            button.setTag(Integer.valueOf(index));

            //Build the state list drawable:
            StateListDrawable state = new StateListDrawable();
            // A StateListDrawable uses the first state set that matches. Pressed and selected
            // therefore show the image before focused falls back to unchecked, and the empty set
            // catches every other case.
            state.addState(new int[] { android.R.attr.state_pressed },
                            getResources().getDrawable(images[i]));
            state.addState(new int[] { android.R.attr.state_selected },
                            getResources().getDrawable(images[i]));
            state.addState(new int[] { android.R.attr.state_focused },
                            getResources().getDrawable(unchecked));
            state.addState(new int[] { },
                            getResources().getDrawable(unchecked));

            Utils.setBackgroundDrawableOnView(button,state);
            
            TextView tv = (TextView) button.findViewById(R.id.text);
            tv.setText(strings[i] + " ");
            
            button.setOnClickListener(mButtonClickListener);
            row.addView(button);
            // This selection happens before mChangeListener is assigned at the end of setup, so
            // the initial choice never calls onCheckedChanged. A selected index outside 0 to
            // length minus one leaves nothing selected.
            if (index == selected) {
                selectButton(button);
            }

            if (++col == columns) {
                col = 0;
            }
            index++;
        }

        // A partly filled last row gets columns minus col empty weighted views. In the 5-by-3
        // example col ends at 2, so one filler is added.
        if (col != 0) {
            System.out.println("Columns: " + columns + ", col: " + col);
            // Add invisible views to fill up to "columns" size
            LinearLayout.LayoutParams formation_lp = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);           
            
            for (int i = 0; i < columns - col; i++) {
                row.addView(new View(context), formation_lp);
            }
        }

        mChangeListener = changeListener;

    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(PositionRadioGroup group, int checkedIndex);
    };

    private View.OnClickListener mButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectButton(v);
        }
    };

    private void selectButton(View newButton) {
        // Clicking the button that is already selected changes nothing and does not notify the
        // listener again.
        if (newButton != mSelectedButton) {
            if (mSelectedButton != null) {
                mSelectedButton.setSelected(false);
            }
            mSelectedButton = newButton;
            newButton.setSelected(true);

            if (mChangeListener != null) {
                // The index comes from the Integer tag set in setup.
                mChangeListener.onCheckedChanged(this,
                        (Integer) newButton.getTag());
            }
        }
    }
}
