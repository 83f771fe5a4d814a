/*
 * Runnable that defers a call to the personal-info fragment's resetTipAnimation until it is run.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

/** Resets the tip animation of the personal-info screen. */
public final class PersonalInfoReloadRunnable implements Runnable {
    public final FragmentPersonalInfoDetails fragment;

    public PersonalInfoReloadRunnable(FragmentPersonalInfoDetails fragment) {
        this.fragment = fragment;
    }

    /**
     * Has no effect beyond resetTipAnimation and reads no view model state.
     */
    @Override public void run() {
        FragmentPersonalInfoDetails f = fragment;
        f.resetTipAnimation();
    }
}
