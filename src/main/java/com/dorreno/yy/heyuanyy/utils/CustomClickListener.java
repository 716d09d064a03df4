package com.dorreno.yy.heyuanyy.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores repeats: a click within MIN_CLICK_DELAY_TIME of the last accepted
 * one goes to onFastClick, any other to onSingleClick.
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Time of the last accepted click; 0 = none yet, so the first click always counts.
     */
    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        // The monotonic clock: a change of the wall-clock time does not block or let through clicks.
        long time = SystemClock.elapsedRealtime();
        if (mLastClickTime == 0 || time - mLastClickTime > MIN_CLICK_DELAY_TIME) {
            mLastClickTime = time;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
