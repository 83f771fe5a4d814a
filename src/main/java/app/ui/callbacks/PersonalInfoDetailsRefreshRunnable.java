package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

/** Positions and plays the tip when the view model's tip flag is set. */
public final class PersonalInfoDetailsRefreshRunnable implements Runnable {
    public final FragmentPersonalInfoDetails fragment;

    public PersonalInfoDetailsRefreshRunnable(FragmentPersonalInfoDetails fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        FragmentPersonalInfoDetails f = fragment;
        // Does nothing when the flag is false, so posting this runnable while the tip is hidden
        // has no effect. Positioning comes before playing so the animation starts from the final
        // place.
        if (f.getViewModel().showTipFlag) {
            f.positionTip();
            f.playTipAnimation();
        }
    }
}
