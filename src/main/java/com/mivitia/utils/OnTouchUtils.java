package com.mivitia.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shared touch listeners. btn dims a button while it is held; restoreBtnScrollObserver goes on
 * scrolling containers and undims the held button once the container takes over the gesture.
 * Only one button is held at a time, and its own alpha is given back, so a button shown at half
 * alpha stays at half alpha.
 */
public class OnTouchUtils {

	/**
	 * Factor applied to the held button's alpha.
	 */
	private static final float PRESSED_ALPHA = 0.5f;
	/**
	 * How long a button that gets no further touch events stays dimmed, in ms.
	 */
	private static final long FLASH_DURATION = 100;

	private static View sPressedView;
	private static float sPressedViewAlpha;

	/**
	 * Returns false, so the view's own click handling still runs. A view that is not clickable
	 * hears nothing after the press, so it is only dimmed for a moment.
	 */
	public static final View.OnTouchListener btn = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				press(v);
				if (!v.isClickable() && !v.isLongClickable()) {
					v.postDelayed(restoreRunnable, FLASH_DURATION);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Leaving the view cancels the click, so the feedback goes too.
				Rect bounds = new Rect(0, 0, v.getWidth(), v.getHeight());
				if (!bounds.contains((int) event.getX(), (int) event.getY())) {
					restore();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				restore();
				break;
			}
			return false;
		}
	};

	/**
	 * Every event that reaches the container's own listener means it is scrolling or the gesture
	 * is over, so the held button is undimmed. Returns false so scrolling goes on as usual.
	 */
	public static final View.OnTouchListener restoreBtnScrollObserver = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				restore();
				break;
			}
			return false;
		}
	};

	private static final Runnable restoreRunnable = new Runnable() {
		@Override
		public void run() {
			restore();
		}
	};

	private static void press(View v) {
		if (sPressedView != v) {
			restore();
			sPressedView = v;
			sPressedViewAlpha = v.getAlpha();
			v.setAlpha(sPressedViewAlpha * PRESSED_ALPHA);
		}
	}

	private static void restore() {
		if (sPressedView != null) {
			sPressedView.setAlpha(sPressedViewAlpha);
			sPressedView = null;
		}
	}
}
