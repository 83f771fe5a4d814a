/*
 * Runnable that starts the find-someone fragment's tip animator set, so the start can be posted
 * and run later.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class StartAnimationRunnable2 implements Runnable {
    public final FragmentFindSomeone fragment;

    public StartAnimationRunnable2(FragmentFindSomeone fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.tipAnimatorSet.start();
    }
}
