/*
 * Acts as a Kotlin no-argument function: it sets the invite view model's URL type to 101, asks it
 * to load data, and returns Unit.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityFriendsInvite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InviteDataLoader implements Function0 {
    public final ActivityFriendsInvite activity;

    public InviteDataLoader(ActivityFriendsInvite activityFriendsInvite) {
        this.activity = activityFriendsInvite;
    }

    @Override
    public final Object invoke() {
        ActivityFriendsInvite.FriendsInviteViewModel viewModel = (ActivityFriendsInvite.FriendsInviteViewModel) this.activity.getViewModel();
        // The type is set before getData is called, so the load runs with it already in place.
        viewModel.setUrlType(101);
        viewModel.getData();
        return Unit.INSTANCE;
    }
}
