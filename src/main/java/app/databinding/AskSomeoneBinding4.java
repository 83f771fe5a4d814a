/*
 * Binds one image item view to an ImageViewModel: the avatar ImageView gets a height and an image
 * loaded from a URL held in LiveData, the root layout gets a width from a second LiveData, and
 * taps and long presses on the root go to the view model. onFieldChange and setViewModel OR bits
 * into dirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * reapplies only the values whose masks they touch. The bits are 0x1 for the URL LiveData, 0x2 for
 * the view model, 0x4 for the width LiveData and 0x8 for a full invalidation.
 */
package app.databinding;

import support.binding.BindingAdapters;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionLongClickListener;
import app.ui.contact.ListItemViewModel;

public class AskSomeoneBinding4 extends AskSomeoneBinding3 implements PositionClickListener.ClickHandler, PositionLongClickListener.LongClickHandler {

    // views
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;
    public final View.OnLongClickListener longClickListener;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x8, which every
     * mask in executeBindings includes, so the first pass binds everything.
     */
    public long dirtyFlags = -1L;

    public AskSomeoneBinding4(DataBindingComponent bindingComponent, View root) {
        // Collects two views from the layout: index 0 is the root layout and index 1 is the
        // avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AskSomeoneBinding4(DataBindingComponent bindingComponent, View root, Object[] allBindings) {
        // The 3 passed up matches the three observation slots 0, 1 and 2 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 3, (ImageView) allBindings[1]);
        super.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) allBindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the inflated view.
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 come back as the position argument of onItemClick and onItemLongClick,
        // which here ignore it.
        clickListener = new PositionClickListener(this, 1);
        longClickListener = new PositionLongClickListener(this, 2);
        invalidateAll();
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
        synchronized(this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the registration calls: 0 is the image URL LiveData, 1 is the
                // view model and 2 is the width LiveData.
                return onChangeViewModelImageUrl((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((FragmentAskSomeone.ImageViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelCountData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(MutableLiveData<String> ViewModelImageUrl, int fieldId) {
        // Only fieldId 0 marks a change. Any other id returns false and leaves the flags alone, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FragmentAskSomeone.ImageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountData(MutableLiveData<Integer> ViewModelCountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FragmentAskSomeone.ImageViewModel ViewModel) {
        // Moves observation slot 1 to the new view model so its later changes arrive as
        // onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((FragmentAskSomeone.ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer viewModelCountDataGet = null;
        String viewModelImageUrlGet = null;
        LiveData<?> viewModelCountData = null;
        int viewModelImageHeight = 0;
        FragmentAskSomeone.ImageViewModel viewModel = this.viewModel;
        LiveData<?> viewModelImageUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is 0x1|0x2|0x8. For example, flags 0x1 alone reload the image but skip the
            // height, because 0x1 & 0xa is 0.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    // Re-points observer slot 0 at the current URL LiveData, or at null when there
                    // is no view model.
                    updateLiveDataRegistration(0, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.getValue()
                    viewModelImageUrlGet = (String) viewModelImageUrl.getValue();
                }
            }
            // The height comes from a plain getter with no observer, so only a new view model or a
            // full invalidation (mask 0xa) refreshes it.
            if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageHeight
                    viewModelImageHeight = viewModel.getImageHeight();
                }
            }
            // Mask 0xe adds the width LiveData bit 0x4 to the view-model and full-invalidation
            // bits. The value is read through getItemWidth.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countData
                        viewModelCountData = viewModel.getItemWidth();
                    }
                    updateLiveDataRegistration(2, viewModelCountData);


                if (viewModelCountData != null) {
                    // read viewModel.countData.getValue()
                    viewModelCountDataGet = (Integer) viewModelCountData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setImageHeight(this.avatar, viewModelImageHeight);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.loadImage(this.avatar, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Integer is null when there is no view model or the LiveData holds no value, and
            // it is passed on as is.
            BindingAdapters.setLayoutWidth(this.rootLayout, viewModelCountDataGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full invalidation, because the listener fields are
            // final.
            this.rootLayout.setOnClickListener(this.clickListener);
            this.rootLayout.setOnLongClickListener(this.longClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final boolean onItemLongClick(int position, View view) {

            // The view model is used as a ListItemViewModel. With no view model or no view, the
            // long press is reported as not handled.
            ListItemViewModel itemViewModel = this.viewModel;
            boolean handled = true;


            if ((itemViewModel != null) && view != null) {


                view.getId();
                view.getId();
                itemViewModel.onLongClick();
            } else {
                handled = false;
            }
            return handled;

    }
    @Override
    public final void onItemClick(int position, View view) {

            // With no view model or no view, the tap is ignored; otherwise onClick2 runs.
            ListItemViewModel itemViewModel = this.viewModel;


            if ((itemViewModel != null) && view != null) {


                view.getId();
                view.getId();
                itemViewModel.onClick2();
            }
    }
}
