/*
 * Abstract base for the contacts list screen that keeps an included header binding, a container
 * layout, a quick side bar and a recycler list. It also exposes the view model field that
 * InvitationContactsBinding sets and reads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityForwardContactsList;
import com.welvefen.ddstudy.view.QuickSideBarView;

public abstract class ForwardContactsBinding extends ViewDataBinding {
    /**
     * Public and without a setter here; InvitationContactsBinding.setVariable writes it for
     * variable id 2, and its executeBindings reads its emptyState.
     */
    public ActivityForwardContactsList.ForwardContactsViewModel mViewModel;
    /**
     * An included binding, so its own pending work is flushed by the subclass's executeBindings.
     */
    public final HeaderBarBinding headerInvitationContactsHeader;
    public final LinearLayout layoutInvitationContactsContainer;
    public final QuickSideBarView quickSideInvitationContactsList;
    public final RecyclerView recyclerInvitationContactsList;

    public ForwardContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  HeaderBarBinding headerInvitationContactsHeader,
                                  LinearLayout layoutInvitationContactsContainer,
                                  QuickSideBarView quickSideInvitationContactsList,
                                  RecyclerView recyclerInvitationContactsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInvitationContactsHeader = headerInvitationContactsHeader;
        this.layoutInvitationContactsContainer = layoutInvitationContactsContainer;
        this.quickSideInvitationContactsList = quickSideInvitationContactsList;
        this.recyclerInvitationContactsList = recyclerInvitationContactsList;
    }
}
