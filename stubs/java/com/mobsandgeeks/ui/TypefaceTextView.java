/*
 * Stand-in for com.mobsandgeeks.ui.TypefaceTextView, a TextView from an outside UI library: a
 * plain TextView that can paint its text with a named vertical colour gradient. Usable in layouts.
 * Not the real library.
 */
package com.mobsandgeeks.ui;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypefaceTextView extends TextView {
	private static final int ORANGE_LIGHT = 0xFFFFC04D;
	private static final int ORANGE_DARK = 0xFFE06000;

	private String mGradient;

	public TypefaceTextView(Context context) {
		super(context);
	}

	public TypefaceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Paints the text with the named gradient, from top to bottom: "orange" goes from a light to a
	 * dark orange. Any other name, or null, paints the text with its plain colour again.
	 */
	public void setGradient(String name) {
		mGradient = name;
		applyGradient();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		applyGradient();
	}

	private void applyGradient() {
		if ("orange".equals(mGradient)) {
			// Before the first layout the height is not known yet, so one line's height is used.
			int height = getHeight() > 0 ? getHeight() : getLineHeight();
			getPaint().setShader(new LinearGradient(0, 0, 0, height, ORANGE_LIGHT, ORANGE_DARK, Shader.TileMode.CLAMP));
		} else {
			getPaint().setShader(null);
		}
		invalidate();
	}
}
