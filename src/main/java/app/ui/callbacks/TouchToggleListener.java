/*
 * Touch listener that pauses a banner's auto-scroll while the finger is on it and resumes it when
 * the touch ends or is cancelled.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

public final class TouchToggleListener implements View.OnTouchListener {
    public final androidx.databinding.BaseObservable holder;

    public TouchToggleListener(androidx.databinding.BaseObservable holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        FragmentAskSomeone.BannerViewModel vm = (FragmentAskSomeone.BannerViewModel) holder;

        // Any other action, down and move included, stops auto-scroll again, so it stays paused
        // for the whole gesture.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            vm.startAutoScroll();
        } else {
            vm.stopAutoScroll();
        }

        // Returning false leaves the event unconsumed, so the view still gets it for its own
        // scrolling.
        return false;
    }
}
