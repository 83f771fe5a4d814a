/*
 * Binds one tab of an article tab strip to a FragmentArticles.TabViewModel. The label LiveData
 * becomes the title text, the selected LiveData picks the title colour, and a click on the root
 * layout makes this tab the parent's selected tab. setItem and the change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and writes only the views they cover. Bit 0x1 stands for the label, 0x2 for the
 * selected flag, 0x4 for the view model and 0x8 for a full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentArticles;

import app.ui.click.PositionClickListener;

public class ArticleTabItemBinding extends ArticlesBinding2 implements PositionClickListener.ClickHandler {

    /**
     * Maps the ids of views with no binding expression to their slot in the bindings array; the
     * blue bar lands in slot 2, which the constructor passes to the parent as a plain View.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_blueBar, 2);
    }
    public final RelativeLayout mRootLayout;
    public final View.OnClickListener mCallback;

    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists;
     * the constructor's invalidateAll then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ArticleTabItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 the root layout, 1 the title text and 2 the blue bar
        // found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ArticleTabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (View) bindings[2]
                );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: both masks 0xd and 0xe in executeBindings contain
                // 0x8, so this one bit refreshes label, colour and listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the item, is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setItem((FragmentArticles.TabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(FragmentArticles.TabViewModel ViewModel) {
        // Registering the model as local field 2 routes its own change events to
        // onChangeViewModel, which sets the same 0x4 bit as this setter.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabelText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModel((FragmentArticles.TabViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabelText(MutableLiveData ViewModelLabelText, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id returns false and leaves the
        // flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(MutableLiveData ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FragmentArticles.TabViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives while
            // the views are written sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelLabelText = null;
        boolean viewModelSelectedGetValue = false;
        LiveData viewModelSelected = null;
        CharSequence viewModelLabelTextTitle = null;
        FragmentArticles.TabViewModel viewModel = this.viewModel;
        Boolean viewModelSelectedGetValue1 = null;
        int viewModelTitleTextColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is label, model and full rebind. Example: a new model sets 0x4; 0x4 & 0xd is
            // non-zero, so the label LiveData is fetched again and re-registered.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelLabelText = viewModel.getLabel();
                    }
                    updateLiveDataRegistration(0, viewModelLabelText);


                    if (viewModelLabelText != null) {
                        viewModelLabelTextTitle = (CharSequence) viewModelLabelText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        viewModelSelected = viewModel.getSelected();
                    }
                    updateLiveDataRegistration(1, viewModelSelected);


                    if (viewModelSelected != null) {
                        viewModelSelectedGetValue1 = (Boolean) viewModelSelected.getValue();
                    }


                // A missing LiveData or a null value unboxes to false, so the tab is then drawn as
                // not selected.
                viewModelSelectedGetValue = ViewDataBinding.safeUnbox(viewModelSelectedGetValue1);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectedGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // selected tabs are drawn in blue, the others in dark gray
                    viewModelTitleTextColor = ((viewModelSelectedGetValue) ? (ViewDataBinding.getColorFromResource(titleText, R.color.blue_1582e8)) : (ViewDataBinding.getColorFromResource(titleText, R.color.dark_gray_43474a)));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Colour and text are guarded by separate masks, so a label change alone leaves the
            // colour untouched.
            this.titleText.setTextColor(viewModelTitleTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelLabelTextTitle);
        }
    }

    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        FragmentArticles.TabViewModel viewModelValue = viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModelValue) != (null);
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
            callbackArg_0.getId();
            callbackArg_0.getId();
            // Selects this tab by writing its index in the parent's tab list to selectedTab.
            // Example: as the third entry of getTabs() it writes 2; a model missing from the list
            // writes -1.
            viewModelValue.getParentViewModel().getSelectedTab().setValue(viewModelValue.getParentViewModel().getTabs().indexOf(viewModelValue));
        }
    }
}
