/*
 * Binds a list item to an AppUpdateDialogViewModel. Its status-text LiveData fills titleText, its
 * message-text LiveData fills subtitleText, and taps on avatarView and nameView are forwarded to
 * the view model's onClick. LiveData changes, a new view model or invalidateAll set bits in
 * mDirtyFlags. executeBindings takes and clears those bits and updates only the text whose mask
 * they hit. The click listeners are installed on a full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;

import java.lang.ref.WeakReference;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;
import app.ui.dialog.AppUpdateDialogViewModel;

public class ListItemBinding extends app.databinding.ImageTextItemBinding implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Views with ids but no expressions: textView1 in slot 5 and view_line in slot 6, out of seven
     * slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }
    /**
     * Dirty bits: 0x1 message text changed, 0x2 status text changed, 0x4 new view model, 0x8 full
     * rebind including listeners.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout itemRoot;

    // Views
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    // listener
    public final android.view.View.OnClickListener secondClickListener;
    public final android.view.View.OnClickListener firstClickListener;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields (0 message, 1 status); the superclass
        // receives slots 4, 5, 3 and 6 in that order.
        super(bindingComponent, root, 2,
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[6]);
        this.avatarView.setTag(null);
        this.itemRoot = (android.widget.RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // init listener
        this.firstClickListener  = new PositionClickListener(this, 2);
        this.secondClickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone suffices because it lies inside every mask executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if(2 == variableId){
            this.viewModel = (AppUpdateDialogViewModel) variable;
            synchronized(this) {
                // 0x4 lies in both 0xD and 0xE, so a new model re-reads both texts.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }else{
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeStatusText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageText(androidx.lifecycle.MutableLiveData msgText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(androidx.lifecycle.MutableLiveData statusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Positions 1 and 2 run identical code; any other position does nothing.
        switch(position){
            case 1:{
                AppUpdateDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    WeakReference<View> viewRef = new WeakReference<>(view);
                    WeakViewHolder viewHolder = new WeakViewHolder(view);
                    viewModel.onClick(viewHolder);
                }
                break;
            }
            case 2:{
                AppUpdateDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    WeakReference<View> viewRef = new WeakReference<>(view);
                    WeakViewHolder viewHolder = new WeakViewHolder(view);
                    viewModel.onClick(viewHolder);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        androidx.lifecycle.LiveData statusText = null;
        androidx.lifecycle.LiveData messageText = null;
        CharSequence statusValue = null;
        CharSequence messageValue = null;
        AppUpdateDialogViewModel viewModel = this.viewModel;
        // 0xD is 0x8|0x4|0x1 (message) and 0xE is 0x8|0x4|0x2 (status). Example: the status
        // LiveData fires, dirty is 0x2, so only the 0xE branches run and titleText changes while
        // subtitleText is untouched.
        if ((dirtyFlags & 0xFL) != 0) {
            if ((dirtyFlags & 0xDL) != 0) {
                if (viewModel != null) {
                    messageText = viewModel.getMessageText();
                }
                // Points observer slot 0 at the current message LiveData; a null one unregisters
                // it.
                updateLiveDataRegistration(0, messageText);
                if (messageText != null) {
                    messageValue = (CharSequence) messageText.getValue();
                }
            }

            if ((dirtyFlags & 0xEL) != 0) {
                if (viewModel != null) {
                    statusText = viewModel.getStatusText();
                }
                updateLiveDataRegistration(1, statusText);
                if (statusText != null) {
                    statusValue = (CharSequence) statusText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.avatarView.setOnClickListener(firstClickListener);
            this.nameView.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            // The status text goes to titleText and the message text to subtitleText.
            TextViewBindingAdapter.setText(this.titleText, statusValue);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, messageValue);
        }
    }
}
