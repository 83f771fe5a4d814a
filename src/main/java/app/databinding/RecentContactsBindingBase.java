/*
 * Holds the views at the head of the messages tab, a list of recent groups that sits in a
 * scrolling parent, a list of recent users, and a title and subtitle, and keeps the header item
 * for the subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewInScrollableView;

/**
 * Binding of the header of the messages tab: recent groups and users lists, title and subtitle.
 */
public abstract class RecentContactsBindingBase extends ViewDataBinding {
    public final RecyclerViewInScrollableView recyclerViewGroups;
    public final RecyclerView recyclerViewUsers;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View headerLayout;

    /**
     * Null until setHeader runs, and returned as is by getHeader.
     */
    protected FragmentRecentContacts.HeaderItem headerItem;

    protected RecentContactsBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerViewInScrollableView recyclerViewGroups, RecyclerView recyclerViewUsers, TextView titleText, TextView subtitleText, View headerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewGroups = recyclerViewGroups;
        this.recyclerViewUsers = recyclerViewUsers;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
    }

    public FragmentRecentContacts.HeaderItem getHeader() {
        return headerItem;
    }

    /**
     * Implementations store the item and schedule a rebind, so both lists and texts follow it.
     */
    public abstract void setHeader(FragmentRecentContacts.HeaderItem headerItem);
}
