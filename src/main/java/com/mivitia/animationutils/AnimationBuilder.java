/*
 * Static factories for view animations. Most build a legacy android.view.animation Animation,
 * setting its duration, interpolator, start offset, fill rules and listener; one family builds a
 * ValueAnimator that cycles a drawable's colour. Some methods start the animation on the passed
 * view at once. Others, such as slideUpOntoScreen, slideDownOffScreen, the relative slides,
 * scaleAnimation, scaleHeight, scaleWidth, blinkingAnimation and statusAnimation, only return it,
 * so the caller must start it. The shuffle methods chain shuffleSingle across several children and
 * commit the reorder in an end listener, while the fade-out and slide-out methods hand off to
 * AnimationHideOnFinishListener to hide the view. Pixel distances are read from the view's current
 * size, so a view not yet laid out (size 0) does not move.
 */
package com.mivitia.animationutils;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mivitia.R;
import com.mivitia.adapters.ChatConversationListAdapter;

import java.util.ArrayList;

/**
 * The class holds no state; every method is static and acts only on its arguments.
 */
public class AnimationBuilder {
	
	/**
	 * Moves s vertically by t's top minus its own top, so s appears to slide into t's slot; for
	 * example, tops of 100 and 40 give a diff of -60, a move of 60 px up. Fill-after holds it
	 * there, but the real layout position is unchanged. setAnimation only attaches the animation
	 * without starting it, which shuffleAll relies on to start several views together.
	 */
	public static Animation shuffleSingle(View s, View t, int durationMilliseconds) {
		final int sourceTop = s.getTop();
		final int targetTop = t.getTop();
		final int diff = targetTop-sourceTop;
		Animation anim = new TranslateAnimation(0, 0, 0, diff);
		anim.setDuration(durationMilliseconds);
		anim.setFillAfter(true);
		s.setAnimation(anim);
		return anim;
	}
	
	/**
	 * Converts both views to child indexes and delegates; indexOfChild gives -1 for a view that is
	 * not a direct child of container.
	 */
	public static Animation shuffleAll(final LinearLayout container, final View s, final View t, int durationMilliseconds) {
		final int sourceIndex = container.indexOfChild(s);
		final int targetIndex = container.indexOfChild(t);
		return shuffleAll(container, sourceIndex, targetIndex, durationMilliseconds);
	}
	
	/**
	 * Moves the child at sourceIndex to targetIndex. Every child between them slides one slot back
	 * toward the source while the source slides to the target. When the source animation ends, the
	 * visual offsets are dropped and the real order is changed.
	 */
	public static Animation shuffleAll(final ViewGroup container, final int sourceIndex, final int targetIndex, int durationMilliseconds) {
		System.out.println("Shuffle source index: "+sourceIndex+", target index: "+targetIndex+" in container: "+container.getTag());
		final ArrayList<View> views = new ArrayList<View>();
		// +1 when the source moves toward higher indexes, -1 otherwise, including when source
		// equals target.
		int dir = sourceIndex < targetIndex ? 1 : -1;
		// Visits each child after the source up to and including the target, pairing it with the
		// slot before it in the walk. For example, source 1 and target 3 give i=2 (slides into
		// slot 1) and i=3 (slides into slot 2), stopping at 4. With equal indexes, dir is -1 and
		// the loop exits at once.
		for(int i = sourceIndex+dir; i != targetIndex+dir; i+=dir) {
			View prev = container.getChildAt(i-dir);
			View current = container.getChildAt(i);
			views.add(current);
			// Only attached here; the source's listener starts them.
			shuffleSingle(current, prev, durationMilliseconds);
		}
		final View s = container.getChildAt(sourceIndex);
		final View t = container.getChildAt(targetIndex);
		// The source animation carries the listener, so its start and end drive all the others.
		final Animation anim = AnimationBuilder.shuffleSingle(s, t, durationMilliseconds);
		anim.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				System.out.println("Shuffle all animation start");
				for(View v : views) {
					// Starts each neighbour in step with the source, using the animation that
					// shuffleSingle attached to it.
					v.getAnimation().startNow();
				}
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Clearing drops the fill-after offsets first; otherwise each view would keep its
				// translation on top of its new layout position.
				s.clearAnimation();
				for(View v : views) {
					v.clearAnimation();
				}
				// Only a LinearLayout has its children reordered here. For a ListView whose
				// adapter is a ChatConversationListAdapter, finalyMove is called on the adapter,
				// and any other container just snaps back. Removing s first shifts later indexes
				// down, so adding at targetIndex lands it right after the old target: A B C D E
				// with source 1 and target 3 becomes A C D B E.
				if(container instanceof LinearLayout) {
					container.removeView(s);
					container.addView(s, targetIndex);
				}
				else if(container instanceof ListView) {
					ListView lv = (ListView) container;
					if(lv.getAdapter() instanceof ChatConversationListAdapter) {
						System.out.println("MOOOOOVE");
						((ChatConversationListAdapter)lv.getAdapter()).finalyMove();
					}
				}
			}
		});
		// Starting the source fires onAnimationStart above, which starts the neighbours.
		s.startAnimation(anim);
		
		return anim;
	}
	
	/**
	 * The view is made VISIBLE first so a hidden view is drawn while its alpha rises from 0 to 1,
	 * slowing toward the end.
	 */
	public static Animation fadeIn(View view, int durationMilliseconds) {
		view.setVisibility(View.VISIBLE);
		Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(durationMilliseconds);
		
		view.startAnimation(fadeIn);
		return fadeIn;
	}
	
	/**
	 * Same fade, started offset ms after the call.
	 */
	public static Animation fadeIn(View view, int durationMilliseconds, int offset) {
		view.setVisibility(View.VISIBLE);
		Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(durationMilliseconds);
		fadeIn.setStartOffset(offset);
		view.startAnimation(fadeIn);
		return fadeIn;
	}
	
	/**
	 * Forces VISIBLE so the fade is drawn even on a hidden view. No fill-after is set, so alpha
	 * returns to 1 when the fade ends. The listener al decides what happens then, and the shorter
	 * overloads pass AnimationHideOnFinishListener, which sets the view GONE.
	 */
	public static Animation fadeOut(View view, int durationMilliseconds, int offset, AnimationListener al) {
		view.setVisibility(View.VISIBLE);
		Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setInterpolator(new DecelerateInterpolator());
		fadeOut.setDuration(durationMilliseconds);
		fadeOut.setAnimationListener(al);
		fadeOut.setStartOffset(offset);
		
		view.startAnimation(fadeOut);
		return fadeOut;
	}
	
	public static Animation fadeOut(View view, int durationMilliseconds, int offset) {
		// Hides the view when the fade ends.
		return fadeOut(view, durationMilliseconds, offset, new AnimationHideOnFinishListener(view));
	}
	
	/**
	 * No start delay.
	 */
	public static Animation fadeOut(View view, int durationMilliseconds) {
		return fadeOut(view, durationMilliseconds, 0);
	}
	
	/**
	 * Loads the wiggle animation resource and overrides its duration with the given one.
	 */
	public static Animation wiggle(View view, int durationMilliseconds) {
		Animation wiggle = AnimationUtils.loadAnimation(view.getContext(), R.anim.wiggle);
		wiggle.setDuration(durationMilliseconds);
		view.startAnimation(wiggle);
		return wiggle;
	}
	
	/**
	 * Built but not started. With onToScreen the view enters from one own height below its place;
	 * for example, a height of 120 starts 120 px down. Otherwise it ends one height above.
	 * Distances are pixels read now, so a height of 0 gives no movement.
	 */
	public static Animation slideUpOntoScreen(View view, int durationMilliseconds, boolean onToScreen, AnimationListener animationListener, Interpolator interpolator) {
		view.setVisibility(View.VISIBLE);
		Animation animation;
		if(onToScreen) {
			animation = new TranslateAnimation( //move from below the screen
				0,
				0,
				view.getHeight(), 
				0);
		}
		else {
			animation = new TranslateAnimation( //move to above the screen
					0,
					0,
					0,
					-view.getHeight());
		}
		
		//interpolator
		if(interpolator != null){
			animation.setInterpolator(interpolator);
		}
		
		animation.setDuration(durationMilliseconds);//in ms
		animation.setAnimationListener(animationListener);
		
		return animation;
	}

	/**
	 * Slides the view from the bottom of itself to, the value of it's final position.
	 *  
	 * @param view The view to animate
	 * @param duration The duration of the animation in ms
	 * @param al The animation listener to add to the animation
	 * @return The animation object
	 */
	public static Animation slideUpRelativeToSelf(View view, int duration, AnimationListener al) {
		// RELATIVE_TO_SELF fractions are resolved against the view's size when the animation
		// initialises, so 1.0 means one full own height even if the view was not laid out at call
		// time. Started immediately.
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 
				0, 
				Animation.RELATIVE_TO_SELF, 
				0, //same x, but...
				Animation.RELATIVE_TO_SELF, 
				1.0f, //... shift by 100% in the y axis (from below)...
				Animation.RELATIVE_TO_SELF, 
				0.0f); //... to the final position of the view.
		animation.setDuration(duration);
		animation.setAnimationListener(al);
		view.startAnimation(animation);
		return animation;
	}
	
	/**
	 * Slides a view from its actual placement down by its own height.
	 * 
	 * @param view The view to animate
	 * @param duration The duration of the animation
	 * @param al The animation listener to add to the animation
	 * @return The animation object
	 */
	public static Animation slideDownRelativeToSelf(View view, int duration, AnimationListener al) {
		// Ends one own height lower; without fill-after the view is drawn back at its place
		// afterwards unless the listener moves or hides it.
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 
				0, 
				Animation.RELATIVE_TO_SELF, 
				0, //same x, but...
				Animation.RELATIVE_TO_SELF, 
				0.0f, //... from the position of the view...
				Animation.RELATIVE_TO_SELF, 
				1.0f); //... shift by 100% in the y axis (downwards).
		animation.setDuration(duration);
		animation.setAnimationListener(al);
		view.startAnimation(animation);
		return animation;
	}
	
	/**
	 * Mirror of slideUpOntoScreen: enters from one height above, or leaves downward by one height.
	 * Also not started.
	 */
	public static Animation slideDownOffScreen(View view, int durationMilliseconds, boolean onToScreen, AnimationListener animationListener, Interpolator interpolator) {
		view.setVisibility(View.VISIBLE);
		Animation animation;
		if(onToScreen) {
			animation = new TranslateAnimation( //move from above the screen
				0,
				0,
				-view.getHeight(), 
				0);
		}
		else {
			animation = new TranslateAnimation( //move to below the screen
					0,
					0,
					0,
					view.getHeight());
		}
		
		//interpolator
		if(interpolator != null){
			animation.setInterpolator(interpolator);
		}
		
		animation.setDuration(durationMilliseconds);//in ms
		animation.setAnimationListener(animationListener);
		
		return animation;
	}

	/**
	 * Horizontal version: enters from one own width to the right, or leaves one width to the left.
	 * Unlike the vertical versions, this one starts the animation.
	 */
	public static Animation slideInToScreen(View view, int durationMilliseconds, boolean onToScreen, AnimationListener animationListener, Interpolator interpolator) {
		view.setVisibility(View.VISIBLE);
		Animation animation;
		if(onToScreen) {
			animation = new TranslateAnimation( //move from right outside screen
				view.getWidth(),
				0,
				0, 
				0);
		}
		else {
			animation = new TranslateAnimation( //move to left outside screen
					0,
					-view.getWidth(),
					0,
					0);
		}
		
		//interpolator
		if(interpolator != null){
			animation.setInterpolator(interpolator);
		}
		
		animation.setDuration(durationMilliseconds);//in ms
		animation.setAnimationListener(animationListener);
		view.startAnimation(animation);
		
		return animation;
	}
	
	/**
	 * Mirror of slideInToScreen: enters from the left, or leaves to the right, and starts at once.
	 */
	public static Animation slideOutOffScreen(View view, int durationMilliseconds, boolean onToScreen, AnimationListener animationListener, Interpolator interpolator) {
		view.setVisibility(View.VISIBLE);
		Animation animation;
		if(onToScreen) {
			animation = new TranslateAnimation( //move from left outside screen
				-view.getWidth(),
				0,
				0, 
				0);
		}
		else {
			animation = new TranslateAnimation( //move to right outside screen
					0,
					view.getWidth(),
					0,
					0);
		}
		
		//interpolator
		if(interpolator != null){
			animation.setInterpolator(interpolator);
		}
		
		animation.setDuration(durationMilliseconds);//in ms
		animation.setAnimationListener(animationListener);
		view.startAnimation(animation);
		
		return animation;
	}
	
	/**
	 * Slides the view location relative to itself
	 * @param view The view that we slide
	 * @param durationMilliseconds How long
	 * @param relativtoselfSlide specified in % how much we will slide, 0-1.0f for 0-100%.negative value for opposite direction
	 * @param left boolean value, if true, slide by a positive x offset, if false by a negative one
	 * @param offset start offset in ms
	 * @param animationListener The animation listener to add to the animation
	 * @return animation object
	 */
	public static Animation slideRelativToSelf(View view, int durationMilliseconds, float relativtoselfSlide, boolean left, int offset, AnimationListener animationListener){
		view.setVisibility(View.VISIBLE);
		Animation animation;
		if(left){
			animation = new TranslateAnimation( 
				0,
				(view.getWidth()*relativtoselfSlide),
				0, 
				0);
		}
		else {
			animation = new TranslateAnimation( 
					0,
					(-view.getWidth()*relativtoselfSlide),
					0,
					0);
		}
		//Interpolator
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(durationMilliseconds);//in ms
		animation.setStartOffset(offset);
		//params
		animation.setFillBefore(true); //keeps applied values set by animation BEFORE (first item of animation)
		animation.setFillEnabled(true); //take into account 'fill' properties for 'getTransformation'
		animation.setFillAfter(true); //keep final values after animation
		animation.setAnimationListener(animationListener);
		
		return animation;
	}
	
	/**
	 * Slides the view back to (0,0)
	 * @param view The view that we slide
	 * @param durationMilliseconds How long
	 * @param relativtoselfSlide specified in % how much we will slide, 0-1.0f for 0-100%.negative value for opposite direction
	 * @param left boolean value, if true, slide back from a positive x offset, if false from a negative one
	 * @param offset start offset in ms
	 * @param animationListener The animation listener to add to the animation
	 * @return animation object
	 */
	public static Animation slideBackRelativToSelf(View view, int durationMilliseconds, float relativtoselfSlide, boolean left, int offset, AnimationListener animationListener) {
		view.setVisibility(View.VISIBLE);
		System.out.println("LEFT: "+left);
		Animation animation;
		if(left){
			animation = new TranslateAnimation( 
				(view.getWidth()*relativtoselfSlide),
					0,
				0, 
				0);
		}
		else{
			animation = new TranslateAnimation( 
					(-view.getWidth()*relativtoselfSlide),
					0,
					0,
					0);
		}
		//Interpolator
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(durationMilliseconds);//in ms
		animation.setStartOffset(offset);
		//params
		animation.setFillBefore(true); //keeps applied values set by animation BEFORE (first item of animation)
		animation.setFillEnabled(true); //take into account 'fill' properties for 'getTransformation'
		animation.setAnimationListener(animationListener);
		
		return animation;
	}
	
	/**
	 * Starts a third of the view's height below its place and bounces up into it. This is integer
	 * division, so a height of 100 gives 33 px.
	 */
	public static Animation bounce(View view, int durationMilliseconds) {
		Animation bounce = new TranslateAnimation(0, 0, view.getHeight()/3, 0);
		BounceInterpolator bi = new BounceInterpolator();
		bounce.setInterpolator(bi);
		bounce.setDuration(durationMilliseconds);
		view.startAnimation(bounce);
		return bounce;
	}
	
	/**
	 * As above with height / div; a div of 0 throws ArithmeticException, and a div of 1 starts a
	 * full height down.
	 */
	public static Animation bounce(View view, int durationMilliseconds, int div) {
		Animation bounce = new TranslateAnimation(0, 0, view.getHeight()/div, 0);
		BounceInterpolator bi = new BounceInterpolator();
		bounce.setInterpolator(bi);
		bounce.setDuration(durationMilliseconds);
		view.startAnimation(bounce);
		return bounce;
	}
	
	/**
	 * Four cycles and no listener.
	 */
	public static Animation cycleScale(View view, int durationMilliseconds, boolean infinite) {
		return cycleScale(view, durationMilliseconds, infinite, 4f, null);
	}
	
	/**
	 * Scales about the centre. CycleInterpolator returns sin(2π·cycleSpeed·t), which runs from -1
	 * to 1, so the scale swings as 1 + 0.3·sin between 0.7 and 1.3. With a whole number of cycles
	 * it ends at 1.0, and cycleSpeed is the number of cycles per duration. An infinite repeat runs
	 * until the animation is cleared.
	 */
	public static Animation cycleScale(View view, int durationMilliseconds, boolean infinite, float cycleSpeed, AnimationListener al) {
		Animation cyckle = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		CycleInterpolator interpolator = new CycleInterpolator(cycleSpeed);
		cyckle.setInterpolator(interpolator);
		cyckle.setDuration(durationMilliseconds);
		cyckle.setAnimationListener(al);
		if(infinite) {
			cyckle.setRepeatCount(Animation.INFINITE);
		}
		view.startAnimation(cyckle);
		return cyckle;
	}
	
	/**
	 * Builds a small cyclic scale animation around the center.
	 * @param durationMilliseconds
	 * @param infinite
	 * @return
	 */
	public static Animation newText(int durationMilliseconds, boolean infinite) {
		// Same oscillation as cycleScale but with 1.05, so the scale swings between 0.95 and 1.05
		// over four cycles. Not started.
		Animation cyckle = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		CycleInterpolator interpolator = new CycleInterpolator(4f);
		cyckle.setInterpolator(interpolator);
		cyckle.setDuration(durationMilliseconds);
		if(infinite) {
			cyckle.setRepeatCount(Animation.INFINITE);
		}

		return cyckle;
	}
	
	/**
	 * Builds an animation that cycles a view slightly up and down
	 * @param durationMilliseconds
	 * @param infinite
	 * @return
	 */
	public static Animation floatingViewAnimation(int durationMilliseconds, boolean infinite) {
		// The four values are pixels: x stays at 1 while y would go from 1 to 3. The cycle
		// interpolator turns that into y = 1 + 2·sin, swinging between -1 and 3 px over four
		// cycles. Not started.
		TranslateAnimation animation = new TranslateAnimation(1,1,1,3);
		
		animation.setDuration(durationMilliseconds);
		CycleInterpolator interpolator = new CycleInterpolator(4f);
		animation.setInterpolator(interpolator);
		if(infinite) {
			animation.setRepeatCount(Animation.INFINITE);
		}

		return animation;
	}
	
	/**
	 * Uses the platform's standard slide-in for the given side after making the view visible.
	 */
	public static Animation slideIn(View view, boolean fromLeft) {
		view.setVisibility(View.VISIBLE);
		Animation slideIn = AnimationUtils.makeInAnimation(view.getContext(), fromLeft);
		view.startAnimation(slideIn);
		return slideIn;
	}
	
	/**
	 * Same, with a start delay of offset ms.
	 */
	public static Animation slideIn(View view, boolean fromLeft, int offset) {
		view.setVisibility(View.VISIBLE);
		Animation slideIn = AnimationUtils.makeInAnimation(view.getContext(), fromLeft);
		slideIn.setStartOffset(offset);
		view.startAnimation(slideIn);
		return slideIn;
	}
	
	/**
	 * Platform slide-out; the listener sets the view GONE when it ends. Unlike slideIn, this does
	 * not touch visibility before starting.
	 */
	public static Animation slideOut(View view, boolean toRight) {
		Animation slideOut = AnimationUtils.makeOutAnimation(view.getContext(), toRight);
		slideOut.setAnimationListener(new AnimationHideOnFinishListener(view));
		view.startAnimation(slideOut);
		return slideOut;
	}
	
	/**
	 * Rotates about the centre; fill-after keeps the final angle after the end.
	 */
	public static Animation rotate(View view, int fromDegrees, int toDegrees, int durationMilliseconds) {
		RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(durationMilliseconds);
		rotate.setFillAfter(true);
		view.startAnimation(rotate);
		return rotate;
	}
	
	/**
	 * Uses 0 as the restore colour.
	 */
	public static ValueAnimator highlightAnimation(final Drawable d, final Integer colorFrom, Integer colorTo) {
		return highlightAnimation(d, colorFrom, colorTo, 0);
	}
	
	public static ValueAnimator highlightAnimation(final Drawable d, final Integer colorFrom, Integer colorTo, final Integer retorcolor) {
		// 800 ms, reversing, repeating without end.
		return highlightAnimation(d, colorFrom, colorTo, 800, ValueAnimator.REVERSE, ValueAnimator.INFINITE, retorcolor);
	}
	
	/**
	 * Returns null below API level 11, where ValueAnimator does not exist, so callers must check.
	 * ArgbEvaluator blends each ARGB channel between the two colours. On each frame a
	 * GradientDrawable (API 16+ only) gets a two-stop gradient from colorFrom to the current
	 * colour, and any other drawable is tinted with an SRC_IN colour filter, which takes the
	 * colour while keeping the drawable's alpha. On end the gradient becomes colorFrom to
	 * restorcolor, or the filter is removed. With infinite repeats the end callback runs only once
	 * the caller ends or cancels the animator.
	 */
	public static ValueAnimator highlightAnimation(final Drawable d, final Integer colorFrom, Integer colorTo, int duration, int mode, int loops, final Integer restorcolor) {
		System.out.println("Drawable: "+d.toString());
		ValueAnimator animator = null;
		if(Build.VERSION.SDK_INT >= 11) {
			animator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
			animator.setDuration(duration);
			animator.setRepeatMode(mode);
			animator.setRepeatCount(loops);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
				@Override
				public void onAnimationUpdate(ValueAnimator animator) {
					if(d instanceof GradientDrawable) {
						if(Build.VERSION.SDK_INT >= 16) {
							((GradientDrawable) d).setColors(new int[]{colorFrom, (Integer)animator.getAnimatedValue()});
						}
					}
					else {
						d.setColorFilter((Integer)animator.getAnimatedValue(), PorterDuff.Mode.SRC_IN);
					}
				}
			
			});
			animator.addListener(new AnimatorListener() {
			
				@Override
				public void onAnimationStart(Animator animation) {
				
				}
			
				@Override
				public void onAnimationRepeat(Animator animation) {
				
				}
			
				@Override
				public void onAnimationEnd(Animator animation) {
					if(d instanceof GradientDrawable) {
						if(Build.VERSION.SDK_INT >= 16) {
							d.invalidateSelf();
							((GradientDrawable) d).setColors(new int[]{colorFrom, restorcolor});
						}
					}
					else {
						d.setColorFilter(null);
						d.invalidateSelf();

					}
				}
			
				@Override
				public void onAnimationCancel(Animator animation) {
				
				}
			});
			animator.start();
		}
		return animator;
	}
	
	/**
	 * The pivot comes from the view's own pivot values in pixels, which default to its centre. The
	 * three fill flags keep the start angle applied before the start and the end angle after it.
	 */
	public static Animation rotateOwnPivot(View view, int fromDegrees, int toDegrees, int durationMilliseconds, Interpolator i) {
		RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, view.getPivotX(), view.getPivotY());
		if(i != null) {
			rotate.setInterpolator(i);
		}
		rotate.setDuration(durationMilliseconds);
		rotate.setFillBefore(true);
		rotate.setFillEnabled(true);
		rotate.setFillAfter(true);
		view.startAnimation(rotate);
		return rotate;
	}
	
	/**
	 * Same, with an explicit pivot given in pixels from the view's left and top.
	 */
	public static Animation rotateOwnPivot(View view, int fromDegrees, int toDegrees, int durationMilliseconds, Interpolator i, float pivotX, float pivotY) {
		RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
		if(i != null) {
			rotate.setInterpolator(i);
		}
		rotate.setDuration(durationMilliseconds);
		rotate.setFillBefore(true);
		rotate.setFillEnabled(true);
		rotate.setFillAfter(true);
		view.startAnimation(rotate);
		return rotate;
	}
	
	/**
	 * Shrinks to zero about the centre and starts at once; without fill-after the view reappears
	 * at full size when it ends unless al hides it.
	 */
	public static ScaleAnimation scaleOutAnimation(View view, int durationMilliseconds, Interpolator interpolator, int offset, AnimationListener al) {
		ScaleAnimation scaleAnimation = scaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 0.5f, 0.5f, durationMilliseconds, interpolator, offset);
		scaleAnimation.setAnimationListener(al);
		view.startAnimation(scaleAnimation);
		return scaleAnimation;
	}
	
	/**
	 * Grows from zero to full size about the centre and starts at once.
	 */
	public static ScaleAnimation scaleInAnimation(View view, int durationMilliseconds, Interpolator interpolator, int offset) {
		ScaleAnimation scaleAnimation = scaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, durationMilliseconds, interpolator, offset);
		view.startAnimation(scaleAnimation);
		return scaleAnimation;
	}
	
	public static ScaleAnimation scaleInAnimation(View view, int durationMilliseconds, Interpolator interpolator, int offset, AnimationListener al) {
		ScaleAnimation scaleAnimation = scaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, durationMilliseconds, interpolator, offset);
		scaleAnimation.setAnimationListener(al);
		view.startAnimation(scaleAnimation);
		return scaleAnimation;
	}
	
	/**
	 * An overshoot tension of 3 makes the view grow past full size before settling back.
	 */
	public static ScaleAnimation scaleInAnimation(View view, int durationMilliseconds, int offset) {
		return scaleInAnimation(view, durationMilliseconds, new OvershootInterpolator(3), offset);
	}
	
	/**
	 * Pivots are fractions of the view's own size, so 0.5, 0.5 is the centre. Not started; a null
	 * interpolator keeps the default.
	 */
	public static ScaleAnimation scaleAnimation(float fromWidth, float toWidth, float fromHeight, float toHeight, float pivotX, float pivotY, int durationMilliseconds, Interpolator i, int offset) {
		ScaleAnimation scale = new ScaleAnimation(fromWidth, toWidth, fromHeight, toHeight, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		if(i != null) {
			scale.setInterpolator(i);
		}
		scale.setStartOffset(offset);
		scale.setDuration(durationMilliseconds);
		return scale;
	}
	
	public static ScaleAnimation scaleHeight(float fromHeight, float toHeight, float pivotY, int durationMilliseconds, Interpolator i, int offset) {
		return scaleHeight(fromHeight, toHeight, pivotY, durationMilliseconds, i, offset, null);
	}
	
	/**
	 * Width stays at 1, so pivotX, fixed at the right edge, has no effect. pivotY is a fraction of
	 * the height: 0 keeps the top edge fixed, 1 the bottom. Not started.
	 */
	public static ScaleAnimation scaleHeight(float fromHeight, float toHeight, float pivotY, int durationMilliseconds, Interpolator i, int offset, AnimationListener al) {
		ScaleAnimation scale = new ScaleAnimation(1f, 1f, fromHeight, toHeight, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, pivotY);
		if(i != null) {
			scale.setInterpolator(i);
		}
		scale.setStartOffset(offset);
		scale.setDuration(durationMilliseconds);
		scale.setAnimationListener(al);
		return scale;
	}
	
	/**
	 * Height stays at 1, so only pivotX, a fraction of the width, matters. Not started.
	 */
	public static ScaleAnimation scaleWidth(float fromWidth, float toWidth, float pivotX, int durationMilliseconds, Interpolator i, int offset) {
		ScaleAnimation scale = new ScaleAnimation(fromWidth, toWidth, 1f, 1f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, 1.0f);
		if(i != null) {
			scale.setInterpolator(i);
		}
		scale.setStartOffset(offset);
		scale.setDuration(durationMilliseconds);
		return scale;
	}
	
	/**
	 * A repeat count of 4 plays the fade five times in all, each time restarting at from. Not
	 * started.
	 */
	public static Animation blinkingAnimation(float from, float to, int duration, int offset) {
		AlphaAnimation a = new AlphaAnimation(from, to);		
		a.setDuration(duration);
        a.setStartOffset(offset);
        a.setRepeatCount(4);
        return a;
	}
	
	/**
	 * AnimationSet(false) lets each child keep its own interpolator. The view drops from two own
	 * heights above into place over 700 ms, rests until 2500 ms, then rises two heights again over
	 * 700 ms, about 3.2 s in all. Not started.
	 */
	public static AnimationSet statusAnimation() {
		AnimationSet animationSet = new AnimationSet(false);
		
		//A) Move down
		TranslateAnimation moveDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
		                                                  Animation.RELATIVE_TO_SELF, 0.0f,
		                                                  Animation.RELATIVE_TO_SELF, -2.0f,
		                                                  Animation.RELATIVE_TO_SELF, 0);
		moveDown.setDuration(700);
		moveDown.setInterpolator(new AnticipateOvershootInterpolator());
		//B) Move up
		TranslateAnimation moveUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				                                           Animation.RELATIVE_TO_SELF, 0.0f,
				                                           Animation.RELATIVE_TO_SELF, 0.0f,
				                                           Animation.RELATIVE_TO_SELF, -2.0f);
		moveUp.setDuration(700);
		moveUp.setStartOffset(2500);
		moveUp.setInterpolator(new AnticipateOvershootInterpolator());
		
		//add A and B after to set
		animationSet.addAnimation(moveDown);
		animationSet.addAnimation(moveUp);
		
		return animationSet;
	}
	
	/**
	 * Fades in over 1 s and back out over the next, repeating until the view's animation is
	 * cleared.
	 */
	public static void alphaPulse(View v) {
		AlphaAnimation alpha = new AlphaAnimation(0.0f , 1.0f );
		alpha.setRepeatCount(Animation.INFINITE);
		alpha.setDuration(1000);
		alpha.setRepeatMode(Animation.REVERSE);

		v.startAnimation(alpha);
	}
	
}
