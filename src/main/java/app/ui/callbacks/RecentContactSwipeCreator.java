/*
 * Builds the swipe menu for each row of the recent-contacts list. A row for an ordinary contact
 * gets one red delete button on the right side, while the row whose contact id is the default
 * account's, and any row that is not an ItemViewModel, gets no menu item and so cannot be swiped
 * open for deletion.
 */
package app.ui.callbacks;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import app.util.AccountInfo;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

import kotlin.jvm.internal.Intrinsics;

public final class RecentContactSwipeCreator implements com.yanzhenjie.recyclerview.SwipeMenuCreator {
    public final FragmentRecentContacts fragment;

    public RecentContactSwipeCreator(FragmentRecentContacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(com.yanzhenjie.recyclerview.SwipeMenu leftMenu, com.yanzhenjie.recyclerview.SwipeMenu rightMenu, int position) {
        FragmentRecentContacts fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // position indexes the same items list the row comes from, so it must be within that
        // list's range.
        androidx.databinding.BaseObservable item = ((FragmentRecentContacts.RecentContactsViewModel) fragment.getViewModel2()).items.get(position);
        if(item instanceof FragmentRecentContacts.ItemViewModel){
            String contactId = ((FragmentRecentContacts.ItemViewModel) item).recentContact.getContactId();
            // The default account id is the cloud id prefix followed by defaultLoginId; for
            // example, prefix "p" and login id "42" give "p42", and a row with that contact id
            // gets no delete button.
            if(!Intrinsics.areEqual(contactId, Intrinsics.stringPlus(AccountInfo.getCloudIdPrefix(), AccountInfo.Defaults.defaultLoginId))){
                // add delete option to the swipe menu
                com.yanzhenjie.recyclerview.SwipeMenuItem deleteItem = new com.yanzhenjie.recyclerview.SwipeMenuItem(fragment.getContext());
                deleteItem.setTextColorResource(R.color.white);
                deleteItem.setTextSize(16);
                Resources resources = fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                Intrinsics.checkNotNullParameter(resources, "resources");
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the width is 70 dp in pixels; at a
                // display density of 2.0 that is 140 px.
                deleteItem.setWidth((int) TypedValue.applyDimension(1,70.0F,resources.getDisplayMetrics()));
                // MATCH_PARENT makes the delete button as tall as the row it sits in.
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.setOrientation(0);
                deleteItem.setBackgroundColorResource(R.color.red_f56264);
                deleteItem.setText(fragment.getResources().getString(R.string.delete));
                rightMenu.addMenuItem(deleteItem);
            }
        }

    }
}
