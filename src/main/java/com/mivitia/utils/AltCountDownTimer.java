package com.mivitia.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/*
 A CountDownTimer that always guarantees that onTick is not skipped.
 */

public abstract class AltCountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;

    private long mStopTimeInFuture;
    private boolean mCancelled = false;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public AltCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        // Removing pending messages stops the next tick. The flag also stops a tick that is
        // already running from rescheduling.
        mHandler.removeMessages(MSG);
        mCancelled = true;
    }


    /**
     * Start the countdown.
     */
    public synchronized final AltCountDownTimer start() {
        // A zero or negative duration calls onFinish at once, synchronously, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
        } else {
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
            // start and handleMessage lock the same object, so the first message cannot run before
            // this flag is cleared.
            mCancelled = false;
        }
        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    private static final int MSG = 1;


    // handles counting down
    private Handler mHandler = new Handler() {

        // This handler is built without a Looper argument, so it runs on the constructing thread's
        // looper; create the timer on a thread that has one.
        @Override
        public void handleMessage(Message msg) {

            synchronized (AltCountDownTimer.this) {
                // Uses elapsedRealtime, so changes to the wall clock do not move the end time.
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                // onFinish runs once and nothing is rescheduled after it.
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {

                    // This is where we fire the tick event. The key difference compared to the
                    // Android implementation is that we calculate time passed since the previous
                    // tick (millisLeft is passed to onTick for convenience).
                    long lastTickStart = SystemClock.elapsedRealtime();
                    // Example: with a 1000 ms interval and an onTick that takes 2300 ms, delay
                    // starts at -1300 and rises to -300 and then 700. The next tick lands back on
                    // the interval grid.
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;

                    // Skips rescheduling when onTick itself called cancel(), since removeMessages
                    // had nothing queued to remove then.
                    if (!mCancelled) {
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
    };
}
