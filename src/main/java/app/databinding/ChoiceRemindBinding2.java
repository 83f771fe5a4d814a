/*
 * Maps the inflated views (a root LinearLayout, an included header, a list layout, a recycler list
 * and a side bar) and keeps the list layout's visibility in step with the presenter's
 * confirmEnabled LiveData. setVariable and onFieldChange OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, recomputes only what
 * they cover, then runs the included header binding's own pending work. Lifecycle owner,
 * invalidation and pending state are all passed on to that header binding.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.forward.SelectPersonViewModel;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityChoiceRemind;
import com.welvefen.ddstudy.view.QuickSideBarView;

public class ChoiceRemindBinding2 extends ChoiceRemindBinding  {

    /**
     * The view at index 0 contains the header_common_databinding layout, whose binding is stored
     * at slot 2 of the five-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"header_common_databinding"},
            new int[] {2},
            new int[] {R.layout.header_common_databinding});
        // These views are located by id rather than by binding tag: the recycler list goes to slot
        // 3 and the side bar to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_invitation_contacts_list, 3);
        sViewsWithIds.put(R.id.quick_side_invitation_contacts_list, 4);
    }
    /**
     * Pending-work bits, named in the flag mapping at the end. They start with every bit set, and
     * the constructor's invalidateAll then narrows them to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    /**
     * mapBindings walks the root and fills a five-element array whose slots match the casts in the
     * private constructor.
     */
    public ChoiceRemindBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observed fields: field 0 is the included header and field 1 is
     * presenter.confirmEnabled.
     */
    private ChoiceRemindBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (HeaderBarBinding) bindings[2]
            , (LinearLayout) bindings[1]
            , (QuickSideBarView) bindings[4]
            , (RecyclerView) bindings[3]
            );
        // Links the included header binding to this binding as its container.
        setContainedBinding(this.mIncludeBinding);
        // Clears the tag used to locate the view during mapping; rootLayout gets the same
        // treatment below.
        this.mListLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets this binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8;
        }
        mIncludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBinding((HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangePresenterConfirmEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0x1. That bit lies outside the 0xe mask, so a header change alone
     * leaves the list layout's visibility untouched.
     */
    private boolean onChangeIncludeBinding(HeaderBarBinding IncludeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 when the observed LiveData reports a change, so the next pass re-reads its value.
     */
    private boolean onChangePresenterConfirmEnabled(MutableLiveData PresenterConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes arriving during this
        // pass are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData presenterConfirmEnabled = null;
        int presenterConfirmEnabledViewVISIBLEViewGONE = 0;
        boolean presenterConfirmEnabledGetValue = false;
        SelectPersonViewModel presenter = mPresenter;
        java.lang.Boolean presenterConfirmEnabledGetValueJavaLangObjectNull = null;

        // 0xe covers confirmEnabled, presenter and invalidation; a change to the header alone
        // (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

                if (presenter != null) {
                    // read presenter.confirmEnabled
                    presenterConfirmEnabled = presenter.confirmEnabled;
                }
                // Points observation of field 1 at the current LiveData, which is null when there
                // is no presenter.
                updateLiveDataRegistration(1, presenterConfirmEnabled);

                if (presenterConfirmEnabled != null) {
                    // read presenter.confirmEnabled.getValue()
                    presenterConfirmEnabledGetValueJavaLangObjectNull = (java.lang.Boolean) presenterConfirmEnabled.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.confirmEnabled.getValue())
            presenterConfirmEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterConfirmEnabledGetValueJavaLangObjectNull);
            if((dirtyFlags & 0xeL) != 0) {
                if(presenterConfirmEnabledGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.confirmEnabled.getValue()) ? View.VISIBLE : View.GONE
                presenterConfirmEnabledViewVISIBLEViewGONE = ((presenterConfirmEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: confirmEnabled holding true sets VISIBLE. Holding false, holding null, or
            // no presenter at all each set GONE, because safeUnbox maps null to false.
            this.mListLayout.setVisibility(presenterConfirmEnabledViewVISIBLEViewGONE);
        }
        // Runs the header binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(mIncludeBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            this.mPresenter = (ActivityChoiceRemind.ChoiceRemindViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /* flag mapping
        flag 0 (0x1L): includeBinding
        flag 1 (0x2L): presenter.confirmEnabled
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(presenter.confirmEnabled.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(presenter.confirmEnabled.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
