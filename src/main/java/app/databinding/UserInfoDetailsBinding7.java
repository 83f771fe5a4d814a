/*
 * Binds a list item's LiveData background resource and title onto a container layout and its text
 * view, and forwards taps on the container to the item. Bits 0x1, 0x2 and 0x4 mark changes of the
 * background LiveData, the item and the title LiveData (field ids 0 to 2), and 0x8 comes from
 * invalidateAll. executeBindings clears them under the lock and updates only the views whose masks
 * match.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import java.lang.ref.WeakReference;

public class UserInfoDetailsBinding7 extends UserInfoDetailsBinding6 implements PositionClickListener.ClickHandler {

    /**
     * Pending-change bits, guarded by synchronized(this); -1 is replaced by invalidateAll at the
     * end of the constructor.
     */
    public long dirtyFlags = -1;

    public final View.OnClickListener clickListener;

    public UserInfoDetailsBinding7(
            DataBindingComponent bindingComponent, View view
    ) {
        // Only two views are bound, so the array has slots 0 and 1, and no include or id map is
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private UserInfoDetailsBinding7(
            DataBindingComponent bindingComponent, View view, Object[] bindings
    ) {
        // The 3 is the number of observed field ids, 0 to 2, matching the cases of onFieldChange.
        super(bindingComponent, view, 3
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );

        this.container.setTag(null);

        this.titleText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(ActivityUserInfoDetails.ComplaintsItem viewModel) {
        // Registers the item as field 1, so changes it reports set 0x2, a bit that both masks in
        // executeBindings contain.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Ignores the position. When an item is set, it wraps the clicked view in a WeakViewHolder and
     * passes it to the item's onClick; with no item the tap does nothing.
     */
    @Override
    public final void onItemClick(int position, View callbackArg) {
        ActivityUserInfoDetails.ComplaintsItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            new WeakReference<>(callbackArg);
            viewModel.onClick(new WeakViewHolder(callbackArg));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityUserInfoDetails.ComplaintsItem viewModel = this.viewModel;
        CharSequence title = null;
        Integer backgroundRes = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb joins the background bit with 0x2 and 0x8, so a new item or invalidateAll also
            // re-reads it; 0xe does the same for the title.
            if ((dirtyFlags & 0xbL) != 0) {
                // LiveData 0 : viewModel.getBackgroundRes()
                LiveData backgroundResData = viewModel != null ? viewModel.getBackgroundRes() : null;
                updateLiveDataRegistration(0, backgroundResData);
                if (backgroundResData != null) {
                    backgroundRes = (Integer) backgroundResData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // LiveData 2 : viewModel.getTitle()
                LiveData titleData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    title = (CharSequence) titleData.getValue();
                }
            }
        }
        // A null resource is passed on when no item or no value is present.
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setBackgroundRes(this.container, backgroundRes);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on passes that carry 0x8, which invalidateAll sets in
            // the constructor.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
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

    /**
     * Assigns 0x8 outright; it lies in every mask, so the next pass redoes all the work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBackgroundRes((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModel((ActivityUserInfoDetails.ComplaintsItem) object, fieldId);
            case 2:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler acts only on fieldId 0 and sets 1 << its own field id; other ids return false
     * and cause no rebind.
     */
    private boolean onChangeViewModelBackgroundRes(MutableLiveData ViewModelBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ActivityUserInfoDetails.ComplaintsItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ActivityUserInfoDetails.ComplaintsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
