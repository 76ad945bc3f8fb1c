package com.mivitia.animationutils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a view open or shut by animating its bottom margin. A visible view with margin 0 is
 * shut: the margin goes to minus its height and the view is set GONE at the end. A hidden view
 * is shown at once and its margin goes from the current (negative) value to 0. The view's layout
 * params must be margin params, for example LinearLayout.LayoutParams.
 */
public class ExpandAnimation extends Animation {

	private final View mAnimatedView;
	private final ViewGroup.MarginLayoutParams mViewLayoutParams;
	private final int mMarginStart;
	private final int mMarginEnd;
	/**
	 * Despite the name, true when the view was visible as the animation was made, which means this
	 * animation shuts it and hides it at the end.
	 */
	private final boolean mIsVisibleAfter;
	private boolean mWasEndedAlready = false;

	public ExpandAnimation(View view, int duration) {
		setDuration(duration);
		mAnimatedView = view;
		mViewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

		mIsVisibleAfter = (view.getVisibility() == View.VISIBLE);

		mMarginStart = mViewLayoutParams.bottomMargin;
		mMarginEnd = (mMarginStart == 0 ? (0 - view.getHeight()) : 0);

		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);

		if (interpolatedTime < 1.0f) {
			mViewLayoutParams.bottomMargin = mMarginStart + (int) ((mMarginEnd - mMarginStart) * interpolatedTime);
			mAnimatedView.requestLayout();
		} else if (!mWasEndedAlready) {
			// The last frame can be applied more than once; the end state is set only the first
			// time.
			mViewLayoutParams.bottomMargin = mMarginEnd;
			mAnimatedView.requestLayout();

			if (mIsVisibleAfter) {
				mAnimatedView.setVisibility(View.GONE);
			}
			mWasEndedAlready = true;
		}
	}

	public boolean ismIsVisibleAfter() {
		return mIsVisibleAfter;
	}
}
