/*
 * Runnable that slides the find-someone screen's divider sideways to follow a page position and
 * offset.
 */
package app.ui.callbacks;

import app.databinding.FindSomeoneBinding9;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateRunnable implements Runnable {
    public final FragmentFindSomeone fragment;
    public final int position;
    public final float offset;

    public TranslateRunnable(FragmentFindSomeone fragment, int position, float offset) {
        this.fragment = fragment;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Shift is (position - offset) times the gap between the two labels' left edges; position
        // 1, offset 0.25 and labels at 0 and 200 px give 0.75 × 200 = 150 px.
        fragment.getBinding().divider.setTranslationX((position - offset)
                * (fragment.getBinding().labelTwo.getLeft() - fragment.getBinding().labelOne.getLeft()));
    }
}
