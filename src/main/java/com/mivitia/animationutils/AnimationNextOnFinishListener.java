/*
 * Chains animations: when the animation it listens to ends, it starts the stored animation on the
 * stored view. Start and repeat are ignored, and the view and animation are fixed at construction.
 */
package com.mivitia.animationutils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

public class AnimationNextOnFinishListener implements AnimationListener {
	private View mView;
	private Animation mAnimation;
	public AnimationNextOnFinishListener(View view, Animation animation) {
		mView = view;
		mAnimation = animation;
	}
	public void onAnimationEnd(Animation animation) {
		mView.startAnimation(mAnimation);
	}
	public void onAnimationRepeat(Animation animation) {
	}
	public void onAnimationStart(Animation animation) {
	}
}
