/*
 * Mirrors five LiveData fields of the mPresenter (one String hint and four Booleans) onto a
 * contacts list, a divider-like view, two side areas and a text view, and sends three clicks back
 * to the mPresenter. LiveData changes reach onFieldChange, which only sets bits in mDirtyFlags.
 * setVariable and invalidateAll set the two high bits (0x40 and 0x80), which force every section
 * to re-read. executeBindings takes and clears those bits under the object lock, re-reads only the
 * LiveData whose bits are set, then writes views under the same masks. The included header binding
 * is invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityForwardRecentContacts.ForwardRecentContactsViewModel;

import app.ui.click.PositionClickListener;

/**
 * Binds the forward-recent-contacts layout: six visibility and hint bindings driven by LiveData on
 * the mPresenter, plus three click listeners that all route to mPresenter.onClick with the clicked
 * view's id.
 */
public class ForwardRecentContactsBindingImpl extends ActivityForwardRecentContactsBinding implements PositionClickListener.ClickHandler {

    /**
     * Slot 0 (the root) includes the shared header layout, and mapBindings places that header at
     * index 6 of the 8-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id instead of by a layout binding tag; the recent-contacts RecyclerView lands
     * at index 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{6}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_invitation_recent_contacts, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    // fields
    public final android.view.View mboundView2;
    /**
     * The three listeners are created once in the constructor. They are attached only when the
     * invalidateAll bit (0x80) is set, so they are set on the first pass and after each
     * invalidateAll, but not on ordinary LiveData changes.
     */
    public final android.view.View.OnClickListener selectAllListener;
    public final android.view.View.OnClickListener doneListener;
    public final android.view.View.OnClickListener backListener;

    /**
     * mapBindings walks the inflated root and fills 8 slots: index 0 is the root, 1 to 5 are
     * tagged views, 6 is the header and 7 is the RecyclerView; the private constructor then casts
     * each slot to its view type.
     */
    public ForwardRecentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The 6 passed to super is the count of observable local fields: index 0 is the header binding
     * and 1 to 5 are the LiveData fields registered in executeBindings.
     */
    private ForwardRecentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (app.databinding.HeaderBarBinding) bindings[6], (android.widget.LinearLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3], (android.widget.RelativeLayout) bindings[4], (android.widget.TextView) bindings[1]
            );
        // Registers the header so that its own changes arrive at onFieldChange as local field 0.
        setContainedBinding(this.toolbarBinding);
        // Clearing the tag removes the layout tag that mapBindings used to find this view, which
        // frees the tag slot for other code.
        this.contactsLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.rightLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.emptyText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        selectAllListener = new app.ui.click.PositionClickListener(this, 3);
        // The numbers 1 to 3 match the cases in onItemClick, and all three cases end in the same
        // mPresenter.onClick call.
        doneListener = new app.ui.click.PositionClickListener(this, 2);
        backListener = new app.ui.click.PositionClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80 and schedules the first
        // rebind. Because 0x80 is in every section mask, the first pass writes every view and
        // listener.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of OR-ing it, which drops any other pending bits. Nothing is lost,
     * because every section mask in executeBindings contains 0x80, so the next pass rebuilds
     * everything. The header is invalidated as well, and requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local bit is set or when the header has pending work of its
     * own. The lock is the same one executeBindings holds while it reads and clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 is the mPresenter. Any other id returns false so the caller knows this layout
     * does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 2 is accepted. Passing an object of another type throws a
            // ClassCastException at the cast.
            if (2 == variableId) {
                this.mPresenter = (ForwardRecentContactsViewModel) variable;
                synchronized(this) {
                    // Flag 0x40 (mPresenter) is part of every mPresenter-dependent mask, so swapping
                    // presenters re-reads all five LiveData fields.
                    mDirtyFlags |= 0x40L;
                }
                // Notifies observers of this binding that variable 2 changed; requestRebind then
                // schedules the pass that re-reads all five LiveData fields under the new
                // mPresenter.
                notifyPropertyChanged(2);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Forwards the owner to the header so that both bindings observe their LiveData under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration (1 to 5) or to the header (0).
     * Each handler sets the matching bit; for example, a showSearch change arrives as id 4 and
     * sets 0x10. Unknown ids return false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterToolbarBinding((app.databinding.HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangePresenterSearchHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterShowGroup((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePresenterShowContact((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePresenterShowSearch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePresenterShowEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterToolbarBinding(app.databinding.HeaderBarBinding PresenterToolbarBinding, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks the header bit. Returning true
        // asks the library to schedule executeBindings, while other fieldIds return false and
        // schedule nothing. The five LiveData handlers below follow the same rule, each with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterSearchHint(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterSearchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShowGroup(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterShowGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShowContact(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterShowContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShowSearch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterShowSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShowEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes mDirtyFlags in one locked step. A change that arrives while views are
        // being written therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterSearchHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterSearchHint = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterShowGroupGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterShowContactGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterShowSearchGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterShowEmptyGetValue = false;
        int presenterShowGroupViewVISIBLEViewGONE = 0;
        int presenterShowContactViewVISIBLEViewGONE = 0;
        int presenterShowSearchViewVISIBLEViewGONE = 0;
        int presenterShowSearchViewGONEViewVISIBLE = 0;
        int presenterShowEmptyViewVISIBLEViewGONE = 0;
        // Reads the mPresenter into a local once, so every section in this pass works on the same
        // instance even if setVariable runs in the meantime.
        com.welvefen.ddstudy.android.activity.ActivityForwardRecentContacts.ForwardRecentContactsViewModel mPresenter = ForwardRecentContactsBindingImpl.this.mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterShowGroup = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterShowContact = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterShowSearch = null;
        java.lang.Boolean presenterShowContactGetValue = null;
        java.lang.Boolean presenterShowEmptyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterShowEmpty = null;
        java.lang.Boolean presenterShowSearchGetValue = null;
        java.lang.Boolean presenterShowGroupGetValue = null;

        // 0xfe is every bit except the header's 0x1. A change that touches only the header skips
        // all LiveData reads and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 = searchHint (0x2) | mPresenter (0x40) | invalidateAll (0x80). Each later
            // section masks the same two high bits plus its own LiveData bit.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // With a null mPresenter the LiveData reference stays null, which unregisters
                    // the old observer and leaves the hint value null.
                    if (mPresenter != null) {
                        // read mPresenter.searchHint
                        presenterSearchHint = mPresenter.searchHint;
                    }
                    // Re-registering on every pass moves the observer to the new LiveData when the
                    // mPresenter changes. Passing null drops the old observer.
                    updateLiveDataRegistration(1, presenterSearchHint);


                    if (presenterSearchHint != null) {
                        // read mPresenter.searchHint.getValue()
                        presenterSearchHintGetValue = presenterSearchHint.getValue();
                    }
            }
            // showGroup section (bit 0x4). safeUnbox turns a null LiveData or a null value into
            // false, so a missing showGroup hides rightLayout.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (mPresenter != null) {
                        // read mPresenter.showGroup
                        presenterShowGroup = mPresenter.showGroup;
                    }
                    updateLiveDataRegistration(2, presenterShowGroup);


                    if (presenterShowGroup != null) {
                        // read mPresenter.showGroup.getValue()
                        presenterShowGroupGetValue = presenterShowGroup.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mPresenter.showGroup.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterShowGroupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterShowGroupGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPresenterShowGroupGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mPresenter.showGroup.getValue()) ? View.VISIBLE : View.GONE
                    presenterShowGroupViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxPresenterShowGroupGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // showContact section (bit 0x8), which drives leftLayout only: true gives VISIBLE, and
            // false or null gives GONE.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (mPresenter != null) {
                        // read mPresenter.showContact
                        presenterShowContact = mPresenter.showContact;
                    }
                    updateLiveDataRegistration(3, presenterShowContact);


                    if (presenterShowContact != null) {
                        // read mPresenter.showContact.getValue()
                        presenterShowContactGetValue = presenterShowContact.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mPresenter.showContact.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterShowContactGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterShowContactGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPresenterShowContactGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mPresenter.showContact.getValue()) ? View.VISIBLE : View.GONE
                    presenterShowContactViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxPresenterShowContactGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // showSearch section (bit 0x10), which yields two opposite values. With showSearch
            // true, mboundView2 becomes GONE and emptyText VISIBLE; with false or null,
            // mboundView2 becomes VISIBLE and emptyText GONE.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (mPresenter != null) {
                        // read mPresenter.showSearch
                        presenterShowSearch = mPresenter.showSearch;
                    }
                    updateLiveDataRegistration(4, presenterShowSearch);


                    if (presenterShowSearch != null) {
                        // read mPresenter.showSearch.getValue()
                        presenterShowSearchGetValue = presenterShowSearch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mPresenter.showSearch.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterShowSearchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterShowSearchGetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPresenterShowSearchGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mPresenter.showSearch.getValue()) ? View.VISIBLE : View.GONE
                    presenterShowSearchViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxPresenterShowSearchGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mPresenter.showSearch.getValue()) ? View.GONE : View.VISIBLE
                    presenterShowSearchViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxPresenterShowSearchGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // showEmpty section (bit 0x20), which controls contactsLayout rather than emptyText:
            // true shows contactsLayout, and false or null hides it.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (mPresenter != null) {
                        // read mPresenter.showEmpty
                        presenterShowEmpty = mPresenter.showEmpty;
                    }
                    updateLiveDataRegistration(5, presenterShowEmpty);


                    if (presenterShowEmpty != null) {
                        // read mPresenter.showEmpty.getValue()
                        presenterShowEmptyGetValue = presenterShowEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mPresenter.showEmpty.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterShowEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterShowEmptyGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPresenterShowEmptyGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mPresenter.showEmpty.getValue()) ? View.VISIBLE : View.GONE
                    presenterShowEmptyViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxPresenterShowEmptyGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // View writes reuse the section masks, because a local that was not computed still holds 0
        // (View.VISIBLE) or null and must not be written. For example, a lone showGroup change
        // (0x4) passes only the 0xc4 test and writes only rightLayout's visibility.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.contactsLayout.setVisibility(presenterShowEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // emptyText takes its visibility from showSearch here and its hint from searchHint
            // below; these come from two separate bits and can update on separate passes.
            this.mboundView2.setVisibility(presenterShowSearchViewGONEViewVISIBLE);
            this.emptyText.setVisibility(presenterShowSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.leftLayout.setVisibility(presenterShowContactViewVISIBLEViewGONE);
        }
        // Listeners depend on the invalidateAll bit alone: leftLayout gets callback 2, rightLayout
        // gets callback 3 and emptyText gets callback 1.
        if ((dirtyFlags & 0x80L) != 0) {
            this.leftLayout.setOnClickListener(doneListener);
            this.rightLayout.setOnClickListener(selectAllListener);
            this.emptyText.setOnClickListener(backListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.rightLayout.setVisibility(presenterShowGroupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The hint is null when the mPresenter, its searchHint or the LiveData value is null,
            // and passing null clears any hint set earlier.
            this.emptyText.setHint(presenterSearchHintGetValue);
        }
        // Runs the header's pending bindings on every pass, even when none of this binding's own
        // bits were set.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Callback ids 1, 2 and 3 behave the same: they forward the clicked view's id, so the
     * mPresenter must tell the buttons apart by view id. With no mPresenter or no view, the click is
     * ignored.
     */
    @Override
    public final void onItemClick(int id, View view) {
        switch(id) {
            case 1: {
                ForwardRecentContactsViewModel mPresenter = ForwardRecentContactsBindingImpl.this.mPresenter;
                boolean presenterJavaLangObjectNull = false;
                int viewId = 0;

                presenterJavaLangObjectNull = (mPresenter) != (null);
                // Both checks must pass: without an mPresenter there is no target, and without a
                // view there is no id to pass to onClick.
                if (presenterJavaLangObjectNull && view != null) {
                    viewId = view.getId();

                    mPresenter.onClick(viewId);
                }
                break;
            }
            case 2: {
                ForwardRecentContactsViewModel mPresenter = ForwardRecentContactsBindingImpl.this.mPresenter;
                boolean presenterJavaLangObjectNull = false;
                int viewId = 0;

                presenterJavaLangObjectNull = (mPresenter) != (null);
                if (presenterJavaLangObjectNull && view != null) {
                    viewId = view.getId();

                    mPresenter.onClick(viewId);
                }
                break;
            }
            case 3: {
                ForwardRecentContactsViewModel mPresenter = ForwardRecentContactsBindingImpl.this.mPresenter;
                boolean presenterJavaLangObjectNull = false;
                int viewId = 0;

                presenterJavaLangObjectNull = (mPresenter) != (null);
                if (presenterJavaLangObjectNull && view != null) {
                    viewId = view.getId();

                    mPresenter.onClick(viewId);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): mPresenter.searchHint
        flag 2 (0x4L): mPresenter.showGroup
        flag 3 (0x8L): mPresenter.showContact
        flag 4 (0x10L): mPresenter.showSearch
        flag 5 (0x20L): mPresenter.showEmpty
        flag 6 (0x40L): mPresenter
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L) / flag 12 (0x1000L): mPresenter.showSearch is false
        flag 9 (0x200L) / flag 13 (0x2000L): mPresenter.showSearch is true
        flag 10 (0x400L): mPresenter.showGroup is false
        flag 11 (0x800L): mPresenter.showGroup is true
        flag 14 (0x4000L): mPresenter.showEmpty is false
        flag 15 (0x8000L): mPresenter.showEmpty is true
        flag 16 (0x10000L): mPresenter.showContact is false
        flag 17 (0x20000L): mPresenter.showContact is true
    flag mapping end*/
}
