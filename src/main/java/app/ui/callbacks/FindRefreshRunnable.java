/*
 * Runnable that asks the teacher view model to load its next page, so that paging request can be
 * posted and run later as a queued task.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class FindRefreshRunnable implements Runnable {
    public final FragmentFindSomeone.TeacherViewModel owner;

    public FindRefreshRunnable(FragmentFindSomeone.TeacherViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FragmentFindSomeone.TeacherViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.loadNextPage();
    }
}
