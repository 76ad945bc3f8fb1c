/*
 * Animation listener that makes its view VISIBLE when the animation starts and GONE when it ends,
 * so the view shows only while that animation runs; repeats are ignored.
 */
package com.mivitia.animationutils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

public class AnimationShowOnStartAndHideOnFinishListener implements AnimationListener {
	private View mView;
	public AnimationShowOnStartAndHideOnFinishListener(View view) {
		mView = view;
	}
	public void onAnimationEnd(Animation animation) {
		mView.setVisibility(View.GONE);
	}
	public void onAnimationRepeat(Animation animation) {
	}
	public void onAnimationStart(Animation animation) {
		mView.setVisibility(View.VISIBLE);
	}
}
