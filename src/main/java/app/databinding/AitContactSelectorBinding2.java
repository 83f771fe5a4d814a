/*
 * Binds a contact-selector screen: a search EditText, a clear button and an included header
 * binding, all driven by an AitContactSelectorActivity.ViewModel. setVariable, the LiveData
 * observers and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, copies the view model's search text into the field
 * and sets the clear button's visibility from it. Typed text flows back through searchTextCallback
 * into the same LiveData. Clear-button taps reach onItemClick, which passes the view id to the
 * view model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.ait.selector.AitContactSelectorActivity;

public class AitContactSelectorBinding2 extends AitContactSelectorBinding implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Six binding slots; header_common_databinding is included under the root (index 0) and its
     * binding lands in slot 3, which the constructor casts to HeaderBarBinding.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"header_common_databinding"},
                new int[]{3}, new int[]{com.welvefen.ddstudy.R.layout.header_common_databinding});
        // Views that have ids but no expressions get fixed slots so mapBindings can hand them to
        // the superclass: the search bar in slot 4 and the contact list in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.linearLayout_search, 4);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recyclerView_contacts, 5);
    }

    /**
     * Dirty bits: 0x1 the header binding changed, 0x2 the observed search-text LiveData changed,
     * 0x4 a new view model was set, 0x8 full rebind including listeners.
     */
    public long mDirtyFlags = -1L;

    // views
    public final android.widget.RelativeLayout contactRoot;

    // listeners
    public final android.view.View.OnClickListener clickListener;

    public AitContactSelectorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AitContactSelectorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the search field and 2 the clear button; the 2 passed first is the
        // number of observed local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2,
                (android.widget.EditText) bindings[1],(HeaderBarBinding) bindings[3],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        this.searchInput.setTag(null);
        // Registers the header as a child binding so it follows this binding's rebinds.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.clearButton.setTag(null);
        this.contactRoot = (android.widget.RelativeLayout) bindings[0];
        this.contactRoot.setTag(null);

        // Storing this binding on the root under R.id.dataBinding lets a later lookup on that view
        // find this instance.
        root.setTag(R.id.dataBinding, this);

        // init listeners
        clickListener = new app.ui.click.PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x8 falls inside every mask
            // executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.viewModel = (AitContactSelectorActivity.ViewModel) variable;
            synchronized (this) {
                // Bit 0x4 makes the next executeBindings call getSearchText on the new model, even
                // when the model is null.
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

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeSearchText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(HeaderBarBinding common, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the header dirty; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // bindings
        androidx.lifecycle.LiveData searchText = null;
        java.lang.CharSequence obj = null;
        int clearButtonVisibility = 0;
        int seachCount = 0;
        AitContactSelectorActivity.ViewModel viewModel = this.viewModel;
        // 0xe is 0x2|0x4|0x8, so the text is recomputed when its LiveData fired, the model changed
        // or everything was invalidated. A header-only change (0x1) skips to the header's own
        // execution.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                searchText = viewModel.getSearchText();
            }
            // Points observer slot 1 at the current LiveData, so a replaced model's old LiveData
            // no longer reaches onChangeSearchText; null just drops the observer.
            updateLiveDataRegistration(1, searchText);
            if (searchText != null) {
                obj = (java.lang.CharSequence) searchText.getValue();
                seachCount = ((obj) != null) ? obj.length() : 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= (seachCount > 0) ? 0x20L : 0x10L;
            }

            // Example: text "ab" gives a count of 2 and VISIBLE; empty or null text gives 0 and
            // GONE.
            clearButtonVisibility = ((seachCount > 0)?(android.view.View.VISIBLE):(android.view.View.GONE));
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so echoing back what searchTextCallback stored does not loop.
            TextViewBindingAdapter.setText(this.searchInput, obj);
            this.clearButton.setVisibility(clearButtonVisibility);
        }

        // Listeners depend on no observed value, so they are installed only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput,
                    null, null, null, searchTextCallback);
            this.clearButton.setOnClickListener(clickListener);
        }

        toolbar.executePendingBindings();
    }

    // writes the typed search text back into the view model
    public InverseBindingListener searchTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With a null model or null LiveData the typed text stays only in the view.
            String search = TextViewBindingAdapter.getTextString(searchInput);
            AitContactSelectorActivity.ViewModel viewModel = AitContactSelectorBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> liveData = viewModel.getSearchText();
                if (liveData != null) {
                    // Setting the value fires the observer registered in executeBindings, which
                    // sets 0x2 and schedules the rebind that updates the clear button.
                    liveData.setValue(search);
                }
            }
        }
    };

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // The position is ignored; the view model gets the tapped view's id.
        AitContactSelectorActivity.ViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            if(view != null){
                view.getId();
                viewModel.onClick(view.getId());
            }
        }
    }
}
