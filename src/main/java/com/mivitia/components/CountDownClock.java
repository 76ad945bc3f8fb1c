/*
 * Shows a countdown split into days, hours, minutes and seconds in four TextViews, updating them
 * on each tick of the platform timer, roughly once a second. Fields whose larger units have all
 * reached zero are dimmed, and when the timer ends an attached LoaderFragment is refreshed if it
 * is still added.
 */
package com.mivitia.components;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.mivitia.fragments.LoaderFragment;
import com.mivitia.utils.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CountDownClock extends CountDownTimer {

    private static final long COUNT_DOWN_INTERVAL = 1000;
    private final NumberFormat formatter = new DecimalFormat("00");
    private TextView mDay;
    private TextView mHrs;
    private TextView mMin;
    private TextView mSec;

    /**
     * Set through setLoaderFragment; while it stays null, finishing the countdown does nothing.
     */
    LoaderFragment loaderFragment;

    public CountDownClock(long countdownTime,
            TextView day, TextView hrs, TextView min, TextView sec) {
        super(countdownTime, COUNT_DOWN_INTERVAL);
        mDay = day;
        mHrs = hrs;
        mMin = min;
        mSec = sec;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // All four views must be set, otherwise the tick is ignored.
        if (mDay != null && mHrs != null
                && mMin != null && mSec != null) {
            // For 90,061,000 ms left this gives 1 day, 1 hour, 1 minute and 1 second; hours,
            // minutes and seconds are reduced modulo their unit so each stays within its range.
            long d = millisUntilFinished / (86400000);
            long h = millisUntilFinished / (3600000) % 24;
            long m = millisUntilFinished / (60000) % 60;
            long s = millisUntilFinished / 1000 % 60;

            // Dim the fields that have run down to zero
            if ((m==0 && h==0) && d==0) {
                Utils.setAlphaOnView((View)mDay.getParent(), 0.5f);
                Utils.setAlphaOnView((View)mHrs.getParent(), 0.5f);
                Utils.setAlphaOnView((View)mMin.getParent(), 0.5f);
            } else if (h==0 && d==0) {
                Utils.setAlphaOnView((View)mDay.getParent(), 0.5f);
                Utils.setAlphaOnView((View)mHrs.getParent(), 0.5f);
                Utils.setAlphaOnView((View)mMin.getParent(), 1.0f);
            } else if (d==0) {
                Utils.setAlphaOnView((View)mDay.getParent(), 0.5f);
                Utils.setAlphaOnView((View)mHrs.getParent(), 1.0f);
                Utils.setAlphaOnView((View)mMin.getParent(), 1.0f);
            } else {
                Utils.setAlphaOnView((View)mDay.getParent(), 1.0f);
                Utils.setAlphaOnView((View)mHrs.getParent(), 1.0f);
                Utils.setAlphaOnView((View)mMin.getParent(), 1.0f);
            }
            // The DecimalFormat pads each value to at least two digits, so 5 shows as 05.
            mDay.setText(formatter.format(d));
            mHrs.setText(formatter.format(h));
            mMin.setText(formatter.format(m));
            mSec.setText(formatter.format(s));
        }

    }

    public void setLoaderFragment(LoaderFragment fragment) {
        loaderFragment = fragment;
    }

    @Override
    public void onFinish() {
        // isAdded keeps a fragment that was detached before the countdown ended from being
        // refreshed.
        if (loaderFragment != null && loaderFragment.isAdded()) {
            loaderFragment.onRefresh();
        }
    }
}
