/*
 * Drives the share-to-group dialog from a ViewModelOfDialogShareSomethingToGroup: executeBindings
 * copies getText() into editMessage and keeps an observer on it, while
 * editMessageandroidTextAttrChanged copies user edits back. Dirty bits 0x1 (text), 0x2 (view
 * model) and 0x4 (full invalidation) decide what each pass refreshes, and the constructor's
 * invalidateAll makes the first pass attach the text watcher and both click listeners. Clicks on
 * imageAvatar and textName reach onItemClick with ids 1 and 2, and both call the view model's
 * onClick with the clicked view wrapped in a WeakViewHolder.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.ViewModelOfDialogShareSomethingToGroup;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

/**
 * Binding for the share-to-group dialog: editMessage is bound two ways to mViewModel.getText(), and
 * the avatar and name open the handler's onClick.
 */
public class ShareSomethingToGroupBinding extends ShareToGroupDialogBinding implements PositionClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        // textView_rest has an id but no expression; mapBindings puts it in slot 4, which is
        // passed to the base class as its last TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_rest, 4);
    }
    /**
     * Runs on each text change of editMessage once setTextWatcher attaches it in executeBindings;
     * if the view model or getText() is null the edit is not stored.
     */
    public InverseBindingListener editMessageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.getText().getValue()
            String viewModelTextGetValue = TextViewBindingAdapter.getTextString(editMessage);
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel
            ViewModelOfDialogShareSomethingToGroup mViewModel = ShareSomethingToGroupBinding.this.mViewModel;
            // ViewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;
            // ViewModel.text
            MutableLiveData<CharSequence> viewModelText = null;



            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // getText() is called again on every edit, so the listener always writes to
                // whichever LiveData the view model returns at that moment.
                viewModelText = mViewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    // This write sets flag 0x1 through onChangeViewModelText, so a rebind follows;
                    // setText then finds the text unchanged and leaves editMessage alone.
                    viewModelText.setValue(((CharSequence) (viewModelTextGetValue)));
                }
            }
        }
    };
    public final RelativeLayout rootLayout;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    /**
     * Every bit lies in the 0x7 mask used for the text, so any change re-reads getText(); the
     * listeners are attached only when 0x4 is set.
     */
    public long mDirtyFlags = -1L;

    public ShareSomethingToGroupBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 the root layout, 1 the avatar, 2 the message field, 3 the
        // name and 4 textView_rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShareSomethingToGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of local observable ids: only getText() at id 0 is watched.
        super(bindingComponent, root, 1
                , (EditText) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.editMessage.setTag(null);
        this.imageAvatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the avatar listener and id 2 the name listener, matching how executeBindings
        // attaches them; both ids lead to the same handler call.
        mCallback8 = new PositionClickListener(this, 1);
        mCallback9 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass because it falls inside both the 0x7 text
                // mask and the 0x4 listener mask.
                mDirtyFlags = 0x4L;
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
            this.mViewModel = (ViewModelOfDialogShareSomethingToGroup) variable;
            synchronized(this) {
                // 0x2 lies in the 0x7 mask, so a new view model makes the next pass fetch its
                // getText(), move the observer to it and refresh editMessage, while the listeners
                // stay as they are.
                mDirtyFlags |= 0x2L;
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
        // Only local field id 0 exists, registered for getText() in executeBindings; returning
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData<CharSequence> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock, so changes made during the pass schedule another
            // rebind.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTextGetValue = null;

        // Declare data structures
        com.welvefen.nim.business.session.activity.ViewModelOfDialogShareSomethingToGroup mViewModel = ShareSomethingToGroupBinding.this.mViewModel;

        // data structures and UI flags
        if ((dirtyFlags & 0x7L) != 0) {


                // Convert and/or short-circuit evaluation
                // Condition: ViewModel.text

                if ((dirtyFlags & 0x7L) != 0) {

                        // Assign custom data structures to local variable
                        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelText = null;

                        // Assign custom operand condition to local variable
                        if (mViewModel != null) {
                            // A null view model leaves viewModelText null, and registering null at
                            // id 0 removes the observer on the previous LiveData.
                            viewModelText = mViewModel.getText();
                        }

                        // Update data structure's UI registration
                        updateLiveDataRegistration(0, viewModelText);

                        // Assign custom operand to local variable
                        if (viewModelText != null) {
                            // An empty LiveData or a missing view model leaves the value null, and
                            // setText then empties editMessage unless it is already empty.
                            viewModelTextGetValue = viewModelText.getValue();
                        }
                }
        }


        if ((dirtyFlags & 0x7L) != 0) {
            // Set UI
            TextViewBindingAdapter.setText(this.editMessage, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set UI
            TextViewBindingAdapter.setTextWatcher(this.editMessage, null, null, null, editMessageandroidTextAttrChanged);
            // Both listeners call back into onItemClick with their id as the position.
            this.imageAvatar.setOnClickListener(mCallback8);
            this.textName.setOnClickListener(mCallback9);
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


        // new WeakReference<View>(_view)
        java.lang.ref.WeakReference<android.view.View> _viewWeakReferenceViewUtil0 = null;
        //ViewModel.onClick
        // ViewModel
        ViewModelOfDialogShareSomethingToGroup mViewModel = ShareSomethingToGroupBinding.this.mViewModel;


        switch(position) {
            // 1
            case (1): {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                _viewJavaLangObjectNull = (view) != (null);
                if (viewModelJavaLangObjectNull && _viewJavaLangObjectNull) {

                        // Convert and/or short-circuit evaluation
                        // Condition: new WeakReference(_view)

                        _viewWeakReferenceViewUtil0 = new java.lang.ref.WeakReference<>(view);

                    // The view model receives the clicked view wrapped in a WeakViewHolder; a null
                    // view model or view drops the click.
                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }

            // 2
            case (2): {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                _viewJavaLangObjectNull = (view) != (null);
                if (viewModelJavaLangObjectNull && _viewJavaLangObjectNull) {

                        // Convert and/or short-circuit evaluation
                        // Condition: new WeakReference(_view)

                        _viewWeakReferenceViewUtil0 = new java.lang.ref.WeakReference<>(view);

                    // Same call as position 1, so the handler can tell the avatar from the name
                    // only through the wrapped view.
                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): mViewModel.getText()
        flag 1 (0x2L): mViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
