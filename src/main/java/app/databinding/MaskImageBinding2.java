/*
 * Concrete binding whose root view is a single MaskImageView driven by a BaseImageViewModel item.
 * The item is observed as local field 14, and its fourteen LiveData properties are observed at
 * fields 0 through 13. A change in any of them sets that property's bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits, re-reads only the properties whose
 * masks match and moves each LiveData observation to the current item. It then pushes the values
 * to the image view through BindingAdapters or the view's own setters. Clicks on the view reach
 * the item through a WeakViewHolder.
 */
package app.databinding;

import support.binding.BindingAdapters;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.view.MaskImageView;

import java.lang.ref.WeakReference;

import app.ui.base.WeakViewHolder;
import app.dialog.BaseImageViewModel;
import app.ui.click.PositionClickListener;

/**
 * Acts as the ClickHandler handed to mClickCallback, and onItemClick is its implementation.
 */
public class MaskImageBinding2 extends MaskImageBinding implements PositionClickListener.ClickHandler {

    // values
    public long mDirtyFlags = -1L;
    /**
     * Created once over this binding with id 1 and set on the image view only when bit 0x8000 is
     * processed.
     */
    public final View.OnClickListener mClickCallback;

    public MaskImageBinding2(DataBindingComponent bindingComponent, View root) {
        // Declares 15 observed local fields: fourteen LiveData properties plus the item.
        // mapBindings is asked for one slot, slot 0 is the root itself, and the cast requires that
        // root to be a MaskImageView.
        super(bindingComponent, root, 15,
                (MaskImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Removes the binding tag that mapBindings used to find the view.
        this.maskImageView.setTag(null);
        setRootTag(root);
        this.mClickCallback = new PositionClickListener(this, 1);
        // Queues a first full pass, which reads every property and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because every mask in executeBindings includes 0x8000.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, since it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted; other ids return false and change nothing.
        if (2 == variableId) {
            setItem((BaseImageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches the updateLiveDataRegistration index used in
        // executeBindings, and 14 is the item registered in setItem; the cast in each case depends
        // on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackground((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLayoutHeight((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelImageWidth((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTextSize((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelImageSrc((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelPaddings((MutableLiveData<Integer[]>) object, fieldId);
            case 8 :
                return onChangeViewModelScaleType((MutableLiveData<ImageView.ScaleType>) object, fieldId);
            case 9 :
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSelected((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelImageHeight((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelMargins((MutableLiveData<Integer[]>) object, fieldId);
            case 13 :
                return onChangeViewModelImageBackground((MutableLiveData<Integer>) object, fieldId);
            case 14 :
                return onChangeViewModel((BaseImageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBackground(MutableLiveData<Integer> ViewModelBackground, int fieldId) {
        // Only fieldId 0 counts as a change; any other fieldId returns false without setting a
        // bit. Each handler below follows the same pattern with its own bit, from 0x2 up to
        // 0x4000.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutHeight(MutableLiveData<Integer> ViewModelLayoutHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageWidth(MutableLiveData<Integer> ViewModelImageWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextSize(MutableLiveData<Integer> ViewModelTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageSrc(MutableLiveData<Integer> ViewModelImageSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaddings(MutableLiveData<Integer[]> ViewModelPaddings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScaleType(MutableLiveData<ImageView.ScaleType> ViewModelScaleType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(MutableLiveData<Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageHeight(MutableLiveData<Integer> ViewModelImageHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMargins(MutableLiveData<Integer[]> ViewModelMargins, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageBackground(MutableLiveData<Integer> ViewModelImageBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications from the item itself; its bit 0x4000 is part of every property mask,
     * so all fourteen properties are read again.
     */
    private boolean onChangeViewModel(BaseImageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(BaseImageViewModel Item) {
        // Moves the observation at local field 14 to the new item before storing it, so later
        // notifications come from the new item and not the old one.
        updateRegistration(14, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x4000 makes the next executeBindings read every property again from the new
            // item.
            mDirtyFlags |= 0x4000L;
        }
        // Reports a change of variable id 2 to any property callbacks registered on this binding.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        BaseImageViewModel item = this.item;
        // With no item the click is ignored; otherwise the view is wrapped in a WeakViewHolder
        // before it is handed to the item.
        if (item != null) {
            new WeakReference<>(view);
            item.onClick(new WeakViewHolder(view));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock; bits set while this pass runs stay in
        // mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        BaseImageViewModel item = this.item;
        // Fallbacks for a missing item or LiveData value: the boxed values stay null, and the four
        // unboxed ones default to 0 or false.
        Integer viewModelBackgroundGetValue = null;
        Integer viewModelLayoutHeightGetValue = null;
        String viewModelSubtitleGetValue = null;
        int viewModelImageWidthGetValueUnbox = 0;
        Integer viewModelTextSizeGetValue = null;
        String viewModelTitleGetValue = null;
        Integer viewModelImageSrcGetValue = null;
        Integer[] viewModelPaddingsGetValue = null;
        ImageView.ScaleType viewModelScaleTypeGetValue = null;
        Boolean viewModelVisibleGetValue = null;
        boolean viewModelSelectedGetValueUnbox = false;
        int viewModelImageHeightGetValueUnbox = 0;
        Integer[] viewModelMarginsGetValue = null;
        int viewModelImageBackgroundGetValueUnbox = 0;

        // 0xffff covers all sixteen bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Each property mask is its own bit plus 0x4000 and 0x8000. Example: 0xc001 = 0x8000 |
            // 0x4000 | 0x1, so background is read again when its LiveData changes, when the item
            // changes or on a full invalidation, but not when only title (0x20) changes.
            if ((dirtyFlags & 0xc001L) != 0) {
                LiveData viewModelBackgroundGet = null;
                if (item != null) {
                    // read item.getBackground()
                    viewModelBackgroundGet = item.getBackground();
                }
                // Points local field 0 at the current item's LiveData, or drops the observation
                // when the item or its LiveData is null; every block below does the same for its
                // own field index.
                updateLiveDataRegistration(0, viewModelBackgroundGet);
                // A LiveData that holds no value still yields null here, and that null is passed
                // on unchanged.
                if (viewModelBackgroundGet != null) {
                    // read item.getBackground().getValue()
                    viewModelBackgroundGetValue = (Integer) viewModelBackgroundGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                LiveData viewModelLayoutHeightGet = null;
                if (item != null) {
                    // read item.getLayoutHeight()
                    viewModelLayoutHeightGet = item.getLayoutHeight();
                }
                updateLiveDataRegistration(1, viewModelLayoutHeightGet);
                if (viewModelLayoutHeightGet != null) {
                    // read item.getLayoutHeight().getValue()
                    viewModelLayoutHeightGetValue = (Integer) viewModelLayoutHeightGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                LiveData viewModelSubtitleGet = null;
                if (item != null) {
                    // read item.getSubtitle()
                    viewModelSubtitleGet = item.getSubtitle();
                }
                updateLiveDataRegistration(2, viewModelSubtitleGet);
                if (viewModelSubtitleGet != null) {
                    // read item.getSubtitle().getValue()
                    viewModelSubtitleGetValue = (String) viewModelSubtitleGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                LiveData viewModelImageWidthGet = null;
                if (item != null) {
                    // read item.getImageWidth()
                    viewModelImageWidthGet = item.getImageWidth();
                }
                // After re-registering, safeUnbox turns a null LiveData or value into 0, so
                // setMaskRes below receives 0 when nothing is set.
                updateLiveDataRegistration(3, viewModelImageWidthGet);
                // read item.getImageWidth().getValue().intValue()
                viewModelImageWidthGetValueUnbox = ViewDataBinding.safeUnbox(
                        viewModelImageWidthGet != null ? (Integer) viewModelImageWidthGet.getValue() : null);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                LiveData viewModelTextSizeGet = null;
                if (item != null) {
                    // read item.getTextSize()
                    viewModelTextSizeGet = item.getTextSize();
                }
                updateLiveDataRegistration(4, viewModelTextSizeGet);
                if (viewModelTextSizeGet != null) {
                    // read item.getTextSize().getValue()
                    viewModelTextSizeGetValue = (Integer) viewModelTextSizeGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData viewModelTitleGet = null;
                if (item != null) {
                    // read item.getTitle()
                    viewModelTitleGet = item.getTitle();
                }
                updateLiveDataRegistration(5, viewModelTitleGet);
                if (viewModelTitleGet != null) {
                    // read item.getTitle().getValue()
                    viewModelTitleGetValue = (String) viewModelTitleGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                LiveData viewModelImageSrcGet = null;
                if (item != null) {
                    // read item.getImageSrc()
                    viewModelImageSrcGet = item.getImageSrc();
                }
                updateLiveDataRegistration(6, viewModelImageSrcGet);
                if (viewModelImageSrcGet != null) {
                    // read item.getImageSrc().getValue()
                    viewModelImageSrcGetValue = (Integer) viewModelImageSrcGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                LiveData viewModelPaddingsGet = null;
                if (item != null) {
                    // read item.getPaddings()
                    viewModelPaddingsGet = item.getPaddings();
                }
                updateLiveDataRegistration(7, viewModelPaddingsGet);
                if (viewModelPaddingsGet != null) {
                    // read item.getPaddings().getValue()
                    viewModelPaddingsGetValue = (Integer[]) viewModelPaddingsGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                LiveData viewModelScaleTypeGet = null;
                if (item != null) {
                    // read item.getScaleType()
                    viewModelScaleTypeGet = item.getScaleType();
                }
                updateLiveDataRegistration(8, viewModelScaleTypeGet);
                if (viewModelScaleTypeGet != null) {
                    // read item.getScaleType().getValue()
                    viewModelScaleTypeGetValue = (ImageView.ScaleType) viewModelScaleTypeGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                LiveData viewModelVisibleGet = null;
                if (item != null) {
                    // read item.getVisible()
                    viewModelVisibleGet = item.getVisible();
                }
                updateLiveDataRegistration(9, viewModelVisibleGet);
                if (viewModelVisibleGet != null) {
                    // read item.getVisible().getValue()
                    viewModelVisibleGetValue = (Boolean) viewModelVisibleGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                LiveData viewModelSelectedGet = null;
                if (item != null) {
                    // read item.getSelected()
                    viewModelSelectedGet = item.getSelected();
                }
                // safeUnbox turns a missing selected value into false before it reaches
                // setBorderOverlay.
                updateLiveDataRegistration(10, viewModelSelectedGet);
                // read item.getSelected().getValue().booleanValue()
                viewModelSelectedGetValueUnbox = ViewDataBinding.safeUnbox(
                        viewModelSelectedGet != null ? (Boolean) viewModelSelectedGet.getValue() : null);
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                LiveData viewModelImageHeightGet = null;
                if (item != null) {
                    // read item.getImageHeight()
                    viewModelImageHeightGet = item.getImageHeight();
                }
                // A missing image height becomes 0 through safeUnbox.
                updateLiveDataRegistration(11, viewModelImageHeightGet);
                // read item.getImageHeight().getValue().intValue()
                viewModelImageHeightGetValueUnbox = ViewDataBinding.safeUnbox(
                        viewModelImageHeightGet != null ? (Integer) viewModelImageHeightGet.getValue() : null);
            }
            // The mask 0xd000 is 0x8000 | 0x4000 | 0x1000, the same shape as the others with the
            // field bit falling in the top hex digit.
            if ((dirtyFlags & 0xd000L) != 0) {
                LiveData viewModelMarginsGet = null;
                if (item != null) {
                    // read item.getMargins()
                    viewModelMarginsGet = item.getMargins();
                }
                updateLiveDataRegistration(12, viewModelMarginsGet);
                if (viewModelMarginsGet != null) {
                    // read item.getMargins().getValue()
                    viewModelMarginsGetValue = (Integer[]) viewModelMarginsGet.getValue();
                }
            }
            // The mask 0xe000 is 0x8000 | 0x4000 | 0x2000, for the image background at field 13.
            if ((dirtyFlags & 0xe000L) != 0) {
                LiveData viewModelImageBackgroundGet = null;
                if (item != null) {
                    // read item.getImageBackground()
                    viewModelImageBackgroundGet = item.getImageBackground();
                }
                // safeUnbox yields 0 when the item or its value is missing.
                updateLiveDataRegistration(13, viewModelImageBackgroundGet);
                // read item.getImageBackground().getValue().intValue()
                viewModelImageBackgroundGetValueUnbox = ViewDataBinding.safeUnbox(
                        viewModelImageBackgroundGet != null ? (Integer) viewModelImageBackgroundGet.getValue() : null);
            }
        }
        // In the apply phase each update runs under the same mask as the read that produced its
        // value, so a value is pushed only in the pass where it was read; boxed values can be null
        // here.
        if ((dirtyFlags & 0xc100L) != 0) {
            this.maskImageView.setScaleType(viewModelScaleTypeGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // The paddings and margins arrays are passed on as read, and can be null.
            BindingAdapters.setPaddings(this.maskImageView, viewModelPaddingsGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            BindingAdapters.setMargins(this.maskImageView, viewModelMarginsGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            BindingAdapters.setLayoutWidth(this.maskImageView, viewModelLayoutHeightGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            BindingAdapters.setLayoutHeight(this.maskImageView, viewModelTextSizeGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            BindingAdapters.loadImage(this.maskImageView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            BindingAdapters.loadCircleImage(this.maskImageView, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            BindingAdapters.setImageRes(this.maskImageView, viewModelBackgroundGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            BindingAdapters.setBackgroundRes(this.maskImageView, viewModelImageSrcGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            BindingAdapters.setSelected(this.maskImageView, viewModelVisibleGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // The four unboxed values are passed as primitives, so these setters get 0 or false
            // instead of null.
            this.maskImageView.setMaskRes(viewModelImageWidthGetValueUnbox);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.maskImageView.setBorderWidth(viewModelImageHeightGetValueUnbox);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            this.maskImageView.setBorderDrawableRes(viewModelImageBackgroundGetValueUnbox);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.maskImageView.setBorderOverlay(viewModelSelectedGetValueUnbox);
        }
        // Only a full invalidation attaches the listener; replacing the item leaves it in place,
        // and onItemClick reads whichever item is current when the click happens.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.maskImageView.setOnClickListener(mClickCallback);
        }
    }
}
