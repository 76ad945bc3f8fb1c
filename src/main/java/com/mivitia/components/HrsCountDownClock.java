/*
 * Counts down in hours, minutes and seconds shown in three TextViews, dimming hours and minutes
 * once they reach zero and refreshing an attached LoaderFragment when time runs out, if it is
 * still added.
 */
package com.mivitia.components;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.mivitia.fragments.LoaderFragment;
import com.mivitia.utils.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class HrsCountDownClock extends CountDownTimer {

    private static final long COUNT_DOWN_INTERVAL = 1000;
    private final NumberFormat formatter = new DecimalFormat("00");
    private TextView mHrs;
    private TextView mMin;
    private TextView mSec;

    LoaderFragment loaderFragment;

    public HrsCountDownClock(long countdownTime,
            TextView hrs, TextView min, TextView sec) {
        super(countdownTime, COUNT_DOWN_INTERVAL);
        mHrs = hrs;
        mMin = min;
        mSec = sec;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Hours wrap at 24, so with 25 hours left (90,000,000 ms) the display reads 01:00:00; only
        // countdowns under a day show the full hours.
        long h = millisUntilFinished / (3600000) % 24;
        long m = millisUntilFinished / (60000) % 60;
        long s = millisUntilFinished / 1000 % 60;

        // Dim the fields that have run down to zero
        if (m==0 && h==0) {
            Utils.setAlphaOnView((View)mHrs.getParent(), 0.5f);
            Utils.setAlphaOnView((View)mMin.getParent(), 0.5f);
        } else if (h==0) {
            Utils.setAlphaOnView((View)mHrs.getParent(), 0.5f);
            Utils.setAlphaOnView((View)mMin.getParent(), 1.0f);
        } else {
            Utils.setAlphaOnView((View)mHrs.getParent(), 1.0f);
            Utils.setAlphaOnView((View)mMin.getParent(), 1.0f);
        }
        mHrs.setText(formatter.format(h));
        mMin.setText(formatter.format(m));
        mSec.setText(formatter.format(s));
    }

    /**
     * Must be called before the timer ends for onFinish to refresh anything.
     */
    public void setLoaderFragment(LoaderFragment fragment) {
        loaderFragment = fragment;
    }

    @Override
    public void onFinish() {
        if (loaderFragment != null && loaderFragment.isAdded()) {
            loaderFragment.onRefresh();
        }
    }
}
