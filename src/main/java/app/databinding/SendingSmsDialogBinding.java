/*
 * Binds a dialog's message view to the text LiveData of a ViewModelOfDialogSendingSMS. One slot is
 * observed. A text change sets bit 0x1, a new view model sets 0x2 and invalidateAll sets 0x4. Any
 * of these makes executeBindings re-register the LiveData and write its current value into the
 * message view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.ViewModelOfDialogSendingSMS;

public class SendingSmsDialogBinding extends SendingSmsBinding {

    /**
     * Maps the image view's id to index 2 so that mapBindings places it in bindings1[2], even
     * though no expression binds it.
     */
    public static final SparseIntArray VIEW_IDS;
    
    public final RelativeLayout rootLayout;
    
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageView, 2);
    }

    public SendingSmsDialogBinding(DataBindingComponent bindings, View root) {
        // 3 is the number of views collected: the root at index 0, the message view at 1 and the
        // image view at 2.
        this(bindings, root, mapBindings(bindings, root, 3, null, VIEW_IDS));
    }

    private SendingSmsDialogBinding(DataBindingComponent bindings, View root, Object[] bindings1) {
        // 1 sizes the observer table for the single slot 0.
        super(bindings, root, 1
                , (ImageView) bindings1[2]
                , (TextView) bindings1[1]
                );
        
        // Every bit is set here, but invalidateAll below overwrites this with 0x4.
        this.dirtyFlags = -1L;

        this.rootLayout = (RelativeLayout) bindings1[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewModelOfDialogSendingSMS mViewModel = SendingSmsDialogBinding.this.mViewModel;
        LiveData viewModelText = null;
        CharSequence viewModelTextGetValue = null;

        // 0x7 is every bit, so any pending flag re-reads and re-registers the text LiveData. With
        // a null view model the registration is dropped and the message text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getText()
                    viewModelText = mViewModel.getText();
                }
                updateLiveDataRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read mViewModel.getText().getValue()
                    viewModelTextGetValue = (CharSequence) viewModelText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, viewModelTextGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit alone.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the only observed slot, and any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelText, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Only id 2 is accepted. It marks 0x2 and requests a rebind, while any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id of the view model variable
        if (2 == variableId) {
            this.mViewModel = (ViewModelOfDialogSendingSMS) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
