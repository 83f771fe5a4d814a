/*
 * Concrete binding for the recent-contacts share screen, which also serves as the click listener
 * for emptyText and both panels. The bits in dirtyFlags are 1 for a new view model, 2 for a full
 * rebind and 4 for a change in any watched LiveData. Each pass re-registers the view model's four
 * LiveData in local fields 0 to 3 and recomputes every visibility and the hint from their current
 * values. It then runs the included header.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityShareRecentContacts.ShareRecentContactsViewModel;

/**
 * Binding of activity_share_recent_contacts: title bar, recent chats, the entries to contacts (first panel), my groups
 * (second panel) and search (emptyText, showing the server's hint), each shown as the server's list answer says and
 * each tap handed to the view model by the view's id. Local fields: 0 showSearchEntry, 1 searchHint,
 * 2 showContactList, 3 showGroupEntry.
 */
public class ActivityShareRecentContactsBinding extends ShareContactsBinding implements View.OnClickListener {
    /**
     * Seven slots in all: the root in slot 0 includes header_common_databinding at slot 1, which
     * the constructor casts to HeaderBarBinding.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    static {
        INCLUDES.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{1}, new int[]{R.layout.header_common_databinding});
    }

    private long dirtyFlags = -1L;

    public ActivityShareRecentContactsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, null));
    }

    private ActivityShareRecentContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 covers the four LiveData registered in executeBindings.
        super(bindingComponent, root, 4, (HeaderBarBinding) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6]);
        setContainedBinding((ViewDataBinding) bindings[1]);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The included bindings, in slot order. */
    private ViewDataBinding[] included() {
        return new ViewDataBinding[]{titleBarLayout};
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        for (ViewDataBinding binding : included()) {
            binding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        for (ViewDataBinding binding : included()) {
            if (binding.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 2) {
            return false;
        }
        viewModel = (ShareRecentContactsViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (ViewDataBinding binding : included()) {
            binding.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Any LiveData change, whatever its local field, sets the same bit 4, since each pass
            // recomputes every view anyway.
            dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // viewModel is read at tap time, so replacing it needs no new listeners. A tap before a
        // view model is set does nothing.
        if (viewModel != null) {
            viewModel.onClick(view.getId());
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change during the pass sets fresh
        // bits for another one.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ShareRecentContactsViewModel model = viewModel;
        // Registering null drops the old observer, so a cleared view model stops updates. LiveData
        // is observed only once a lifecycle owner is set.
        updateLiveDataRegistration(0, model != null ? model.showSearchEntry : null);
        updateLiveDataRegistration(1, model != null ? model.searchHint : null);
        updateLiveDataRegistration(2, model != null ? model.showContactList : null);
        updateLiveDataRegistration(3, model != null ? model.showGroupEntry : null);
        if ((flags & 2L) != 0) {
            // Listeners are set only on a full rebind. They all point to this binding, so later
            // passes need not touch them.
            emptyText.setOnClickListener(this);
            firstPanel.setOnClickListener(this);
            secondPanel.setOnClickListener(this);
        }
        // With no view model, the views keep the visibility and hint they had.
        if (model != null) {
            // safeUnbox reads null as false, so a LiveData with no value yet hides its view: for
            // example, an unset showGroupEntry leaves secondPanel GONE.
            emptyText.setVisibility(safeUnbox(model.showSearchEntry.getValue()) ? View.VISIBLE : View.GONE);
            String hint = model.searchHint.getValue();
            // A null or empty hint leaves the previous hint in place rather than clearing it.
            if (hint != null && !hint.isEmpty()) emptyText.setHint(hint);
            firstPanel.setVisibility(safeUnbox(model.showContactList.getValue()) ? View.VISIBLE : View.GONE);
            secondPanel.setVisibility(safeUnbox(model.showGroupEntry.getValue()) ? View.VISIBLE : View.GONE);
        }
        for (ViewDataBinding binding : included()) {
            executeBindingsOn(binding);
        }
    }
}
