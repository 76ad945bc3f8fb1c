package com.mivitia.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * SwipeRefreshLayout that also shows the screen's own loading view while a pull-to-refresh
 * runs, and hides it again on setRefreshing(false). A pull is only started when no visible view
 * inside it can still scroll up, so the scrolling list may sit at any depth in the layout.
 */
public class HackedSwipeRefreshLayout extends SwipeRefreshLayout {

	/**
	 * The listener type the fragments implement; it is a SwipeRefreshLayout.OnRefreshListener.
	 */
	public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
	}

	private View mProgressBar;

	public HackedSwipeRefreshLayout(Context context) {
		super(context);
	}

	public HackedSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The view to show while a refresh runs. May be null, and is not shown or hidden until the
	 * next refresh.
	 */
	public void setProgressBar(View progressBar) {
		mProgressBar = progressBar;
	}

	/**
	 * The listener is wrapped so the loading view appears before the listener starts loading.
	 */
	@Override
	public void setOnRefreshListener(final SwipeRefreshLayout.OnRefreshListener listener) {
		if (listener == null) {
			super.setOnRefreshListener(null);
			return;
		}
		super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (mProgressBar != null) {
					mProgressBar.setVisibility(View.VISIBLE);
				}
				listener.onRefresh();
			}
		});
	}

	/**
	 * Stopping also hides the loading view, even when the load was not started by a pull.
	 */
	@Override
	public void setRefreshing(boolean refreshing) {
		super.setRefreshing(refreshing);
		if (mProgressBar != null) {
			mProgressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public boolean canChildScrollUp() {
		return super.canChildScrollUp() || canScrollUp(this);
	}

	private static boolean canScrollUp(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getVisibility() != View.VISIBLE) {
				continue;
			}
			if (child.canScrollVertically(-1)) {
				return true;
			}
			if (child instanceof ViewGroup && canScrollUp((ViewGroup) child)) {
				return true;
			}
		}
		return false;
	}
}
