/*
 * Animation listener that sets its view to GONE when the animation ends, removing it from layout,
 * and ignores start and repeat; AnimationBuilder's fadeOut and slideOut attach it.
 */
package com.mivitia.animationutils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

public class AnimationHideOnFinishListener implements AnimationListener {
	private View mView;
	public AnimationHideOnFinishListener(View view) {
		mView = view;
	}
	public void onAnimationEnd(Animation animation) {
		mView.setVisibility(View.GONE);
	}
	public void onAnimationRepeat(Animation animation) {
	}
	public void onAnimationStart(Animation animation) {
	}
}
