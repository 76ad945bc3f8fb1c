/*
 * Checkable frame that shows either a text label or an image child and shows its checked state by
 * setting that child's selected state. The four-argument constructor inflates the child, registers
 * itself as its own click listener and applies the initial state. Each click then toggles the
 * state and reports it to the listener. The one- and two-argument constructors create no child and
 * no listener.
 */
package com.mivitia.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivitia.R;

public class Checkbox extends FrameLayout implements Checkable, View.OnClickListener{
	private boolean mChecked = false;
	private View mCheckbox;
	private OnCheckedChangeListener mOnCheckedChangeListener;

	public Checkbox(Context context) {
		super(context);
	}

	public Checkbox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Checkbox(ViewGroup parent, String text, boolean checked, OnCheckedChangeListener onCheckedChangeListener) {
		super(parent.getContext());
		this.mOnCheckedChangeListener = onCheckedChangeListener;

		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		// An empty string chooses the image layout; any other text uses the text layout and gets
		// one trailing space.
		if(!text.equals("")){
			inflater.inflate(R.layout.checkbox, this, true);
			mCheckbox = (TextView) getChildAt(0);
	        ((TextView) mCheckbox).setText(text+" ");
		} else {
			inflater.inflate(R.layout.checkbox_imageview, this, true);
			mCheckbox = (ImageView) getChildAt(0);
		}
        this.setOnClickListener(this);
        // Runs after mCheckbox is assigned, so the initial state reaches the child's selected
        // flag.
        setChecked(checked);
	}

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public void setChecked(boolean checked) {
		this.mChecked = checked;
		// Views built with the short constructors have no child, so only the flag is stored.
		if (mCheckbox != null) {
			mCheckbox.setSelected(mChecked);
		}
	}

	@Override
	public void toggle() {
		setChecked(!isChecked());
	}

	@Override
	public void onClick(View v) {
		// Toggling first means the listener receives the new state: false becomes true, and the
		// listener gets true.
		toggle();
		mOnCheckedChangeListener.onCheckedChanged(this, isChecked());
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(Checkbox checkable, boolean isChecked);
	}
}
