/*
 * Defers a call to buildMenu on the member info view model, using a menu list captured when the
 * task was created.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupMemberMenuRunnable implements Runnable {
    public final ActivityGroupMemberInfo.MemberInfoViewModel presenter;
    public final List menuInfo;

    public GroupMemberMenuRunnable(final ActivityGroupMemberInfo.MemberInfoViewModel presenter, final List menuInfo) {
        this.presenter = presenter;
        this.menuInfo = menuInfo;
    }

    @Override
    public final void run() {
        final ActivityGroupMemberInfo.MemberInfoViewModel memberInfoViewModel = this.presenter;
        final List menuInfo = this.menuInfo;
        Intrinsics.checkNotNullParameter((Object)memberInfoViewModel, "this$0");
        // Both captured values are checked when the task runs, not when it is built. A null list
        // therefore throws here, before buildMenu is reached.
        Intrinsics.checkNotNullParameter((Object)menuInfo, "$menuInfo");
        memberInfoViewModel.buildMenu(menuInfo);
    }
}
