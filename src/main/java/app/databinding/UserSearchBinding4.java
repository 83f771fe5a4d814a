package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserSearchNew;
import com.welvefen.ddstudy.view.CleanableEditText;

import java.util.Objects;

import app.ui.base.BaseActivity;
import app.ui.click.PositionClickListener;

/**
 * Binding for the user search screen: shows the cancel label, binds keyword two ways to
 * editSearch, and handles clicks on the cancel text.
 */
public class UserSearchBinding4 extends UserSearchBinding3 implements PositionClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recycler_user_search has no expressions and only gets slot 3.
        sViewsWithIds.put(R.id.recycler_user_search, 3);
    }
    /**
     * Copies editSearch text into mUserItem.keyword; dropped if mUserItem or keyword is null.
     */
    public InverseBindingListener editSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUserItem.keyword.getValue()
            String userItemKeywordGetValue = TextViewBindingAdapter.getTextString(editSearch);
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel
            ActivityUserSearchNew.UserSearchViewModel mUserItem = UserSearchBinding4.this.mUserItem;
            // ViewModel.keyword != null
            boolean userItemKeywordJavaLangObjectNull = false;
            // ViewModel.keyword
            MutableLiveData<String> userItemKeyword = null;



            viewModelJavaLangObjectNull = (mUserItem) != (null);
            if (viewModelJavaLangObjectNull) {




                userItemKeyword = mUserItem.keyword;

                userItemKeywordJavaLangObjectNull = (userItemKeyword) != (null);
                if (userItemKeywordJavaLangObjectNull) {




                    userItemKeyword.setValue(userItemKeywordGetValue);
                }
            }
        }
    };
    public final LinearLayout mboundView0;
    public final View.OnClickListener mCallback3;
    public long mDirtyFlags = -1L;

    public UserSearchBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UserSearchBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is cancelLabel and 1 is keyword.
        super(bindingComponent, root, 2
                , (TextView) bindings[2], (CleanableEditText) bindings[1]
                , (RecyclerView) bindings[3]
        );
        this.textView.setTag(null);
        this.editSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidateAll bit; the masks 0xd and 0xe include it along with the
                // mUserItem bit 0x4.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            this.mUserItem = (ActivityUserSearchNew.UserSearchViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserItemCancelLabel((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeUserItemKeyword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserItemCancelLabel(MutableLiveData<String> UserItemCancelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserItemKeyword(MutableLiveData<String> UserItemKeyword, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that changes arriving concurrently schedule
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String stringValueUserItemKeywordGetValue = null;
        java.lang.String userItemCancelLabelGetValue = null;
        java.lang.String userItemKeywordGetValue = null;

        // Declare data structures
        com.welvefen.ddstudy.android.activity.ActivityUserSearchNew.UserSearchViewModel mUserItem = UserSearchBinding4.this.mUserItem;

        // data structures and UI flags
        if ((dirtyFlags & 0xfL) != 0) {


                // Convert and/or short-circuit evaluation
                // Condition: ViewModel.cancelLabel

                if ((dirtyFlags & 0xdL) != 0) {

                        // Assign custom data structures to local variable
                        androidx.lifecycle.LiveData<java.lang.String> userItemCancelLabel = null;

                        // Assign custom operand condition to local variable
                        if (mUserItem != null) {
                            // Registering a null unhooks the old observer when mUserItem is null or
                            // replaced.
                            userItemCancelLabel = mUserItem.cancelLabel;
                        }

                        // Update data structure's UI registration
                        updateLiveDataRegistration(0, userItemCancelLabel);

                        // Assign custom operand to local variable
                        if (userItemCancelLabel != null) {
                            userItemCancelLabelGetValue = userItemCancelLabel.getValue();
                        }
                }


                // Convert and/or short-circuit evaluation
                // Condition: ViewModel.keyword

                if ((dirtyFlags & 0xeL) != 0) {

                    // Assign custom data structures to local operand
                    androidx.lifecycle.LiveData<java.lang.String> userItemKeyword = null;

                    if (mUserItem != null) {
                        userItemKeyword = mUserItem.keyword;
                    }

                    // Update data structure's UI registration
                    updateLiveDataRegistration(1, userItemKeyword);

                    if (userItemKeyword != null) {
                        stringValueUserItemKeywordGetValue = userItemKeyword.getValue();
                    }

                    // Set element via data structure
                    userItemKeywordGetValue = stringValueUserItemKeywordGetValue;
                }
        }


        // Mask 0xd covers cancelLabel (0x1), mUserItem (0x4) and invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            // Set UI
            TextViewBindingAdapter.setText(this.textView, userItemCancelLabelGetValue);
        }
        // Click and text-change listeners are attached once, on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            // Set UI
            this.textView.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.editSearch, null, null, null, editSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Set UI
            TextViewBindingAdapter.setText(this.editSearch, userItemKeywordGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view) {
        // Check if listener object exists
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // _view != null
        boolean _viewJavaLangObjectNull = false;


        // view.getId()
        int _viewGetId0Viewutil0 = 0;
        // The search button clears the starting-activity intent of the view model
        // ViewModel
        BaseActivity.BaseViewModel baseViewModel = mUserItem;



        viewModelJavaLangObjectNull = (baseViewModel) != (null);
        _viewJavaLangObjectNull = (view) != (null);
        // Ignored when there is no view model or no view.
        if (viewModelJavaLangObjectNull && _viewJavaLangObjectNull) {

                // Convert and/or short-circuit evaluation
                // Condition: _view.getId()

                _viewGetId0Viewutil0 = view.getId();

            Objects.requireNonNull(baseViewModel);
            // Only the btn_user_search id acts: it sets the starting-activity intent LiveData to
            // null. Any other id does nothing.
            if (_viewGetId0Viewutil0 == R.id.btn_user_search) {
                baseViewModel.getIntentOfStartingActivity().setValue(null);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): mUserItem.cancelLabel
        flag 1 (0x2L): mUserItem.keyword
        flag 2 (0x4L): mUserItem
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
