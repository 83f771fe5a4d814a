/*
 * Builds the swipe menu for each row of the switch accounts list. A row gets one gray item with
 * fixed white text in two cases: when log auth is off, or when the row's entry is an AccountItem.
 * Any other row gets no item at all. Only the second menu argument is filled; the first is left
 * untouched.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySwitchAccounts;

import app.permission.ui.DimensionHolder;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchAccountsMenuCreator implements SwipeMenuCreator {
    public final ActivitySwitchAccounts activity;

    public SwitchAccountsMenuCreator(final ActivitySwitchAccounts activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreateMenu(final SwipeMenu firstMenu, final SwipeMenu secondMenu, final int position) {
        final ActivitySwitchAccounts activity = this.activity;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        // When getLogAuth is true, only AccountItem rows qualify, and an entry of another type at
        // that position gets no menu. The position indexes directly into getAccountListOfUser.
        if (!((ActivitySwitchAccounts.SwitchAccountsViewModel)activity.getViewModel()).getLogAuth() || ((ActivitySwitchAccounts.SwitchAccountsViewModel)activity.getViewModel()).getAccountListOfUser().get(position) instanceof ActivitySwitchAccounts.AccountItem) {
            final SwipeMenuItem menu_ITEM = new SwipeMenuItem(activity.getApplicationContext());
            menu_ITEM.setBackgroundColorResource(R.color.gray_888d8f);
            menu_ITEM.setTextColorResource(R.color.white);
            menu_ITEM.setTextSize(16);
            menu_ITEM.setText("\u67e5\u770b\u65e5\u5fd7");
            final int initValue = DimensionHolder.initValue;
            final Resources resources = activity.getResources();
            Intrinsics.checkNotNullExpressionValue((Object)resources, "resources");
            Intrinsics.checkNotNullParameter((Object)resources, "resources");
            // applyDimension with unit 1, density-independent pixels, converts 80 dp to pixels. At
            // a density of 3.0 the width comes out as 240 pixels, cast to int.
            menu_ITEM.setWidth((int)TypedValue.applyDimension(1, 80.0f, resources.getDisplayMetrics()));
            menu_ITEM.setHeight(-1);
            secondMenu.setOrientation(0);
            // The item goes into the second menu only, after its orientation has been set.
            secondMenu.addMenuItem(menu_ITEM);
        }
    }
}
