/*
 * A runnable that only calls resetTipScale on the user page it was built with, so that the reset
 * can be posted to a handler and run later.
 */
package com.welvefen.ddstudy.android.common;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/**
 * Stops the user page's tip pulse and puts the tip back to its normal size.
 */
public final class StopTipRunnable implements Runnable {
    public final ActivityUserInfoDetails activity;

    public StopTipRunnable(ActivityUserInfoDetails activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resetTipScale();
    }
}
