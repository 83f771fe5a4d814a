/*
 * Abstract binding that holds final references to the share list's header binding, its
 * LinearLayout container, the QuickSideBarView and the RecyclerView, with viewModel left null
 * until set. The constructor hands its first three arguments to ViewDataBinding and stores the
 * views without checking them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welvefen.ddstudy.android.activity.ActivityShareContactsList;
import com.welvefen.ddstudy.view.QuickSideBarView;

/**
 * Binding of the share-to-contacts list: title bar, letter side bar and list.
 */
public abstract class ActivityShareContactsListBinding extends ViewDataBinding {
    public final HeaderBarBinding titleBar;
    public final LinearLayout contactsContainer;
    public final QuickSideBarView quickSideBar;
    public final RecyclerView recyclerView;

    public ActivityShareContactsList.ShareContactsViewModel viewModel;

    /**
     * No argument is checked, so a null view simply ends up in its field.
     */
    protected ActivityShareContactsListBinding(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding titleBar, LinearLayout contactsContainer, QuickSideBarView quickSideBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.contactsContainer = contactsContainer;
        this.quickSideBar = quickSideBar;
        this.recyclerView = recyclerView;
    }
}
