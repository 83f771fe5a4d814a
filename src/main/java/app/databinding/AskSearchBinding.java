/*
 * Binds a search result layout to an AskResultViewModel and watches two LiveData. A Boolean, taken
 * from the model's isEmpty field, shows or hides the first-search image and the hint text
 * together, and a hint string is shown in that hint text. Bits 0x1 and 0x2 mark those LiveData,
 * 0x4 marks a new model from setViewModel(), and 0x8 marks a full rebind from invalidateAll().
 * executeBindings() clears the bits under a lock and redoes only the blocks whose masks they
 * touch.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

public class AskSearchBinding extends FragmentAskSearchResultBinding {

    /**
     * Views looked up by layout id go into slots 3 and 4 of the five-slot array from
     * mapBindings().
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_test, 3);
        viewIdMap.put(R.id.recycler_search_result, 4);
    }
    // views
    public final RelativeLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1;

    public AskSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private AskSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.firstSearchImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // run bindings
        invalidateAll();
    }

    /**
     * Stores the model and sets 0x4, which both read masks contain, so the next pass re-registers
     * and re-reads both LiveData from it; setVariable() with id 2 routes here.
     */
    @Override
    public void setViewModel(ActivityAskSearch.AskResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ActivityAskSearch.AskResultViewModel viewModel = this.viewModel;
        // viewModel.hintText.getValue()
        CharSequence vmHintStringGetValue = null;
        // Starts as 0, which is View.VISIBLE, and becomes View.GONE only when the Boolean reads
        // false.
        int isFirstSearchViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, so this block runs when the Boolean changed, the model was
            // replaced, or everything is rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                // viewModel.isFirstSearch
                LiveData<Boolean> vmIsFirstSearch = null;
                if (viewModel != null) {
                    vmIsFirstSearch = viewModel.isEmpty;
                }
                updateLiveDataRegistration(0, vmIsFirstSearch);

                // viewModel.isFirstSearch.getValue(), unboxed with null as false
                boolean vmIsFirstSearchGetValue = ViewDataBinding.safeUnbox(vmIsFirstSearch != null ? vmIsFirstSearch.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vmIsFirstSearchGetValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Worked case: with no model or an unset value, safeUnbox turns null into false,
                // so both views are hidden; only a true value keeps them visible.
                if (!vmIsFirstSearchGetValue) {
                    isFirstSearchViewVISIBLEViewGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // viewModel.hintText
                LiveData<? extends CharSequence> vmHintString = null;
                if (viewModel != null) {
                    vmHintString = viewModel.hintText;
                }
                // Local id 1 pairs with onChangeModelHintString() and bit 0x2; passing null here,
                // as with a null model, drops any earlier observer.
                updateLiveDataRegistration(1, vmHintString);

                if (vmHintString != null) {
                    vmHintStringGetValue = vmHintString.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // The image and the hint text share one visibility, both computed from the same
            // Boolean.
            this.firstSearchImage.setVisibility(isFirstSearchViewVISIBLEViewGONE);
            this.hintText.setVisibility(isFirstSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.hintText, vmHintStringGetValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Sets only 0x8. That bit is in 0xd, 0xe and 0xf, so it forces both LiveData reads and all
     * view writes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Ids 0 and 1 match the updateLiveDataRegistration() calls. The handlers return true only for
     * fieldId 0, the id LiveData changes carry, and a true result lets the library schedule a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelIsFirstSearch((MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelHintString((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelIsFirstSearch(MutableLiveData ModelIsFirstSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHintString(MutableLiveData ModelHintString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 goes through setViewModel(). Any other id returns false, and a value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ActivityAskSearch.AskResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
