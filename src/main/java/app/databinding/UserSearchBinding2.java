/*
 * Binds a user search layout to a UserSearchNativeViewModel. The model's cancelLabel LiveData
 * becomes the search button's text, and its keyword LiveData is bound both ways with the
 * searchInput field. A click on the button reaches onItemClick(), which sets the LiveData from
 * getIntentOfStartingActivity() to null. Bits 0x1 and 0x2 mark the two LiveData, 0x4 a new model
 * and 0x8 a full rebind from invalidateAll(), and executeBindings() applies only the parts whose
 * masks those bits hit.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserSearchNative;
import com.welvefen.ddstudy.view.CleanableEditText;

import app.ui.click.PositionClickListener;

public class UserSearchBinding2 extends UserSearchBinding implements PositionClickListener.ClickHandler {

    /**
     * Only the result list is found by id, into slot 3; the four-slot array from mapBindings()
     * holds the root in slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recycler_user_search, 3);
    }
    // views
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;
    /**
     * Called by the text watcher that executeBindings() attaches on a full rebind. With no model
     * or a null keyword LiveData, the typed text is kept only in the view.
     */
    public InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited search text back into viewModel.keyword
            String searchKeywordJavaLangString = TextViewBindingAdapter.getTextString(UserSearchBinding2.this.searchInput);

            // localize variables for thread safety
            ActivityUserSearchNative.UserSearchNativeViewModel viewModel = UserSearchBinding2.this.viewModel;

            if (viewModel != null) {
                // viewModel.keyword
                MutableLiveData<String> vmSearchKeyword = viewModel.keyword;

                if (vmSearchKeyword != null) {
                    // The new value reaches the observer at local id 1, sets 0x2 and writes the
                    // text back into searchInput, where TextViewBindingAdapter.setText skips it as
                    // unchanged, so typing does not loop.
                    vmSearchKeyword.setValue(searchKeywordJavaLangString);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = -1;

    public UserSearchBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private UserSearchBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is how many observable fields this binding watches, matching local ids 0 and 1
        // passed to updateLiveDataRegistration().
        super(bindingComponent, view, 2
                , (TextView) bindings[2]
                , (CleanableEditText) bindings[1]
                , (RecyclerView) bindings[3]
        );
        this.btnUserSearch.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // run bindings
        invalidateAll();
    }

    /**
     * Only a click on the view with id R.id.btn_user_search does anything. The position argument
     * is not used, and a null model or null view ends the call.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        ActivityUserSearchNative.UserSearchNativeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = viewModel != null && view != null;
        if (viewModelJavaLangObjectNull) {
            switch (view.getId()) {
                case R.id.btn_user_search:
                    // MutableLiveData.setValue() must run on the main thread, which is where view
                    // click callbacks are delivered.
                    viewModel.getIntentOfStartingActivity().setValue(null);
                    break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.cancelLabel.getValue()
        String vmCancelLabelGetValue = null;
        // viewModel.keyword.getValue()
        String vmSearchKeywordGet = null;
        // viewModel
        ActivityUserSearchNative.UserSearchNativeViewModel viewModel = this.viewModel;

        // 0xf covers every bit; 0xd (0x1 | 0x4 | 0x8) guards the cancelLabel read and 0xe (0x2 |
        // 0x4 | 0x8) guards the keyword read.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // viewModel.cancelLabel
                LiveData<String> vmCancelLabel = null;
                if (viewModel != null) {
                    vmCancelLabel = viewModel.cancelLabel;
                }
                // Local id 0 ties cancelLabel to onChangeSelectParamCancelLabel(); a null LiveData
                // clears any previous registration in that slot.
                updateLiveDataRegistration(0, vmCancelLabel);

                if (vmCancelLabel != null) {
                    vmCancelLabelGetValue = vmCancelLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // viewModel.keyword
                MutableLiveData<String> vmSearchKeyword = null;
                if (viewModel != null) {
                    vmSearchKeyword = viewModel.keyword;
                }
                updateLiveDataRegistration(1, vmSearchKeyword);

                if (vmSearchKeyword != null) {
                    vmSearchKeywordGet = vmSearchKeyword.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.btnUserSearch, vmCancelLabelGetValue);
        }
        // 0x8 comes only from invalidateAll(), so the click listener and text watcher are attached
        // once per full rebind. Both read the model when they fire, so a new model does not need
        // them re-attached.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnUserSearch.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Worked case: the model sets keyword to a new string, onFieldChange(1, ...) sets 0x2,
            // 0x2 & 0xe is non-zero, and this line shows the string in searchInput.
            TextViewBindingAdapter.setText(this.searchInput, vmSearchKeywordGet);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Replaces any pending bits with 0x8. Every mask here includes 0x8, so nothing pending is
     * lost.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Ids 0 and 1 are the ones used with updateLiveDataRegistration(). A true result from a
     * handler makes the library schedule executeBindings(), and any other id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectParamCancelLabel((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSelectParamSearchKeyword((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData observers report fieldId 0, so only that value sets 0x1 and returns true; the next
     * handler does the same with 0x2.
     */
    private boolean onChangeSelectParamCancelLabel(MutableLiveData SelectParamCancelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectParamSearchKeyword(MutableLiveData SelectParamSearchKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 2 is the only variable. Setting it ORs in 0x4, so both LiveData are re-registered against
     * the new model on the next pass; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            viewModel = (ActivityUserSearchNative.UserSearchNativeViewModel) variable;

            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
