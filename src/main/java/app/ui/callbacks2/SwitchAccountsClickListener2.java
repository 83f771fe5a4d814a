/*
 * Handles a tap in an account row's swipe menu. It closes the menu and, for account items only,
 * builds an Intent that opens the operations log for that account's user id.
 */
package app.ui.callbacks2;

import android.content.Intent;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityOperationsLog;
import com.welvefen.ddstudy.android.activity.ActivitySwitchAccounts;

public final class SwitchAccountsClickListener2 implements com.yanzhenjie.recyclerview.OnItemMenuClickListener {
    public final ActivitySwitchAccounts activity;

    @Override
    public final void onItemClick(com.yanzhenjie.recyclerview.SwipeMenuBridge menu, int which) {
        BaseActivity activity2 = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
        // The menu is closed before the lookup, so it retracts even when the entry is not an
        // account.
        menu.closeMenu();
        ActivitySwitchAccounts.SwitchAccountsViewModel viewModel = (ActivitySwitchAccounts.SwitchAccountsViewModel) activity2.getViewModel();
        // which is used directly as the index into the account list; entries of any other type are
        // ignored.
        androidx.databinding.BaseObservable item = viewModel.getAccountListOfUser().get(which);
        if (item instanceof ActivitySwitchAccounts.AccountItem) {
            // The Intent is handed over through setValue instead of being started here, and it is
            // built with the application context.
            viewModel.getIntentOfStartingActivity()
                    .setValue(new Intent(viewModel.getMApplication().getApplicationContext(), ActivityOperationsLog.class)
                    .putExtra("userId", ((ActivitySwitchAccounts.AccountItem) item).getUserId()));
        }
    }

    public SwitchAccountsClickListener2(ActivitySwitchAccounts activitySwitchAccounts) {
        this.activity = activitySwitchAccounts;
    }
}
