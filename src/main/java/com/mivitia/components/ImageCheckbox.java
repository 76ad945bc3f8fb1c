/*
 * A FrameLayout that acts as a checkable image toggle, showing one drawable as its background when
 * checked and another when not. Clicks on it toggle the state and report the new value to a
 * listener.
 */
package com.mivitia.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.mivitia.utils.Utils;

public class ImageCheckbox extends FrameLayout implements Checkable, View.OnClickListener {
    
    private boolean mChecked = false;
    
    private Drawable checkedImg;
    private Drawable uncheckedImg;

    private OnCheckedChangeListener mOnCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ImageCheckbox ch, boolean isChecked);
    }
    
    public ImageCheckbox(Context context) {
        super(context);
    }

    public ImageCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Only this constructor sets the drawables and listener and makes the view handle its own
     * clicks; with the other two, checking changes the flag but not the background.
     */
    public ImageCheckbox(ViewGroup view, Drawable checked, Drawable unchecked, boolean check, OnCheckedChangeListener onCheckedChangeListener) {
        super(view.getContext());
        this.checkedImg = checked;
        this.uncheckedImg = unchecked;
        this.mOnCheckedChangeListener = onCheckedChangeListener; 
        
        view.getContext();
        setOnClickListener(this);
        // setChecked stores the flag and draws the matching background, so the initial state is shown.
        setChecked(check);
    }
    
    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        // With both drawables null the background is left as it is.
        if (checkedImg != null || uncheckedImg != null) {
            Utils.setBackgroundDrawableOnView(this, mChecked ? checkedImg : uncheckedImg);
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
    
    @Override
    public void onClick(View v) {
        // toggle updates the flag and background first, so the listener receives the new state.
        toggle();
        Utils.setBackgroundDrawableOnView(v, mChecked ? checkedImg : uncheckedImg);
        mOnCheckedChangeListener.onCheckedChanged(this, isChecked());
    }
}
