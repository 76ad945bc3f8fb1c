package com.mivitia.components;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mivitia.listners.OnPageSelectedListener;

/**
 * Holds a ViewPager narrower than itself and lets the pager draw its neighbouring pages in the
 * space on either side. Touches anywhere in the container are passed on to the pager, and page
 * changes go to the OnPageSelectedListener.
 */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

	private ViewPager mPager;
	private OnPageSelectedListener mPageSelectedListener;
	/**
	 * True while the pager moves; every scroll step then redraws the container, so the pages
	 * outside the pager's own bounds follow the scroll.
	 */
	private boolean mNeedsRedraw = false;
	private final Point mInitialTouch = new Point();

	public PagerContainer(Context context) {
		super(context);
		init();
	}

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Children may draw outside their bounds, which is how the side pages stay visible.
		setClipChildren(false);
	}

	/**
	 * The pager is the first ViewPager among the inflated children.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof ViewPager) {
				mPager = (ViewPager) getChildAt(i);
				mPager.addOnPageChangeListener(this);
				break;
			}
		}
		if (mPager == null) {
			throw new IllegalStateException("PagerContainer needs a ViewPager child");
		}
	}

	public void setPageSelectedListener(OnPageSelectedListener listener) {
		mPageSelectedListener = listener;
	}

	/**
	 * Touches that no child took, for example on a side page, are moved so the gesture starts at
	 * the pager's centre (in the pager's own coordinates) and then handed to the pager. A tap
	 * there selects nothing, but a swipe there pages like a swipe on the pager.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mInitialTouch.x = (int) ev.getX();
			mInitialTouch.y = (int) ev.getY();
		}
		ev.offsetLocation(mPager.getWidth() / 2 - mInitialTouch.x, mPager.getHeight() / 2 - mInitialTouch.y);
		return mPager.dispatchTouchEvent(ev);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mNeedsRedraw) {
			invalidate();
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (mPageSelectedListener != null) {
			mPageSelectedListener.onPageChanged(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		mNeedsRedraw = (state != ViewPager.SCROLL_STATE_IDLE);
		if (state == ViewPager.SCROLL_STATE_IDLE && mPageSelectedListener != null) {
			mPageSelectedListener.onPageIdle();
		}
	}
}
