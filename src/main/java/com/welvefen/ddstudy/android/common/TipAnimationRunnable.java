package com.welvefen.ddstudy.android.common;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/**
 * Starts the user page's tip pulse once the tip is laid out.
 */
public final class TipAnimationRunnable implements Runnable {
    public final ActivityUserInfoDetails activity;

    public TipAnimationRunnable(ActivityUserInfoDetails activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getTipAnimatorSet().start();
    }
}
