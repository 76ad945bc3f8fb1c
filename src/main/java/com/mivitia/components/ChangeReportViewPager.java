package com.mivitia.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The player image pager of the change report. It sits inside a PagerContainer, which draws the
 * neighbouring pages beside it and reports page changes.
 */
public class ChangeReportViewPager extends ViewPager {

	public ChangeReportViewPager(Context context) {
		super(context);
	}

	public ChangeReportViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
