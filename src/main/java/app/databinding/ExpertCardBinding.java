/*
 * Drives a pair of images from a BaseImageViewModel. executeBindings reads up to eight LiveData
 * getters and pushes their values through BindingAdapters into rightImage, while leftImage gets
 * only the click listener. Change notices from those LiveData, and from the model itself once
 * setVariable registers it, arrive in onFieldChange. Each sets one dirty bit and requests a
 * rebind, so the next pass calls only the affected setters. A click wraps the view in a
 * WeakViewHolder and passes it to the model; until setVariable supplies a model, every read gives
 * null and clicks are dropped.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;

import app.ui.base.WeakViewHolder;
import app.dialog.BaseImageViewModel;
import app.ui.click.PositionClickListener;

import java.lang.ref.WeakReference;

/**
 * Binds a BaseImageViewModel to two images. Dirty bits: 0x1 title, 0x2 background, 0x4 imageSrc,
 * 0x8 paddings, 0x10 layoutHeight, 0x20 margins, 0x40 subtitle, 0x80 mViewModel, 0x100 textSize,
 * 0x200 full rebind.
 */
public class ExpertCardBinding extends ImagePairBinding implements PositionClickListener.ClickHandler {

    /**
     * Begins with every bit set, but the constructor's invalidateAll overwrites it with 0x200.
     * Every access happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    // OnClickListeners
    public final View.OnClickListener imageClickListener;

    public ExpertCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are taken from binding tags. No id-only views or include layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ExpertCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observed fields: ids 0 to 6 and 8 are LiveData, and id 7 is the mViewModel itself.
        super(bindingComponent, root, 9
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        // bindings[2] becomes leftImage and bindings[1] becomes rightImage. Their tags are
        // cleared, and the root is tagged with this binding so it can be found from the view.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.rootLayout =  (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        imageClickListener = new PositionClickListener(this, 1);
        // Schedules the first full pass, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
    // callback implementation
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel
        BaseImageViewModel mViewModel = ExpertCardBinding.this.mViewModel;

        viewModelJavaLangObjectNull = (mViewModel) != (null);
        // A null mViewModel swallows the click. The view is wrapped in a WeakViewHolder
        // before it is handed to the mViewModel.
        if (viewModelJavaLangObjectNull) {
            new WeakReference<>(view);
            mViewModel.onClick(new WeakViewHolder(view));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits set during this pass start another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field Variables
        BaseImageViewModel mViewModel = ExpertCardBinding.this.mViewModel;
        // Values stay null when the model or its LiveData is null, and null is then what the
        // adapters receive.
        java.lang.Integer viewModelSettedLayoutHeightAndroidArchLifecycleLiveDataGetValue = null;
        LiveData viewModelTitle = null;
        LiveData viewModelTextSize = null;
        LiveData viewModelBackground = null;
        LiveData viewModelSubtitle = null;
        java.lang.Integer[] viewModelSettedPaddingsAndroidArchLifecycleLiveDataGetValue = null;
        java.lang.Integer[] viewModelSettedMarginsAndroidArchLifecycleLiveDataGetValue = null;
        java.lang.Integer viewModelTextSizeAndroidArchLifecycleLiveDataGetValue = null;
        LiveData viewModelSettedLayoutHeight = null;
        java.lang.String viewModelSubtitleAndroidArchLifecycleLiveDataGetValue = null;
        java.lang.Integer viewModelImageSrcAndroidArchLifecycleLiveDataGetValue = null;
        java.lang.Integer viewModelBackgroundAndroidArchLifecycleLiveDataGetValue = null;
        LiveData viewModelSettedMargins = null;
        LiveData viewModelSettedPaddings = null;
        LiveData viewModelImageSrc = null;
        java.lang.String viewModelSettedTitleTextLiveDataAndroidArchLifecycleLiveDataGetValue = null;

        // 0x3ff is every bit. Each mask below is one field bit plus 0x280, the mViewModel and
        // full-rebind bits. For example, 0x281 is title.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                    // A null model registers null for id 0, which removes any observer on an
                    // earlier model's title LiveData.
                    viewModelTitle = mViewModel != null ? mViewModel.getTitle() : null;
                    updateLiveDataRegistration(0, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelSettedTitleTextLiveDataAndroidArchLifecycleLiveDataGetValue = (java.lang.String) viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    viewModelBackground = mViewModel != null ? mViewModel.getBackground() : null;
                    updateLiveDataRegistration(1, viewModelBackground);
                    if (viewModelBackground != null) {
                        viewModelBackgroundAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    viewModelImageSrc = mViewModel != null ? mViewModel.getImageSrc() : null;
                    updateLiveDataRegistration(2, viewModelImageSrc);
                    if (viewModelImageSrc != null) {
                        viewModelImageSrcAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelImageSrc.getValue();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                    // Paddings and margins are read as Integer arrays and handed whole to the
                    // adapters.
                    viewModelSettedPaddings = mViewModel != null ? mViewModel.getPaddings() : null;
                    updateLiveDataRegistration(3, viewModelSettedPaddings);
                    if (viewModelSettedPaddings != null) {
                        viewModelSettedPaddingsAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer[]) viewModelSettedPaddings.getValue();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                    viewModelSettedLayoutHeight = mViewModel != null ? mViewModel.getLayoutHeight() : null;
                    updateLiveDataRegistration(4, viewModelSettedLayoutHeight);
                    if (viewModelSettedLayoutHeight != null) {
                        viewModelSettedLayoutHeightAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelSettedLayoutHeight.getValue();
                    }
            }
            // Worked case: a new margins value sets 0x20. The next pass sees dirtyFlags 0x20,
            // which hits only 0x2a0, so setMargins is the only adapter call and the listener is
            // not re-attached.
            if ((dirtyFlags & 0x2a0L) != 0) {
                    viewModelSettedMargins = mViewModel != null ? mViewModel.getMargins() : null;
                    updateLiveDataRegistration(5, viewModelSettedMargins);
                    if (viewModelSettedMargins != null) {
                        viewModelSettedMarginsAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer[]) viewModelSettedMargins.getValue();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                    viewModelSubtitle = mViewModel != null ? mViewModel.getSubtitle() : null;
                    updateLiveDataRegistration(6, viewModelSubtitle);
                    if (viewModelSubtitle != null) {
                        viewModelSubtitleAndroidArchLifecycleLiveDataGetValue = (java.lang.String) viewModelSubtitle.getValue();
                    }
            }
            // textSize uses bit 0x100 and local id 8, because id 7 is taken by the mViewModel
            // registration.
            if ((dirtyFlags & 0x380L) != 0) {
                    viewModelTextSize = mViewModel != null ? mViewModel.getTextSize() : null;
                    updateLiveDataRegistration(8, viewModelTextSize);
                    if (viewModelTextSize != null) {
                        viewModelTextSizeAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelTextSize.getValue();
                    }
            }
        }
        // The listener is attached only in a full rebind, since it does not depend on the model.
        if ((dirtyFlags & 0x200L) != 0) {
            this.leftImage.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            BindingAdapters.setPaddings(this.rightImage, viewModelSettedPaddingsAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            BindingAdapters.setMargins(this.rightImage, viewModelSettedMarginsAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            BindingAdapters.setLayoutWidth(this.rightImage, viewModelSettedLayoutHeightAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdapters.setLayoutHeight(this.rightImage, viewModelTextSizeAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            BindingAdapters.loadImage(this.rightImage, viewModelSettedTitleTextLiveDataAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            BindingAdapters.loadCircleImage(this.rightImage, viewModelSubtitleAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            BindingAdapters.setImageRes(this.rightImage, viewModelBackgroundAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            BindingAdapters.setBackgroundRes(this.rightImage, viewModelImageSrcAndroidArchLifecycleLiveDataGetValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the initial full-rebind bit, is waiting for a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask, so assigning it alone forces all reads and writes.
                mDirtyFlags = 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 7 is the mViewModel registered in setVariable. The remaining cases match the
        // LiveData registration ids.
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModelTitle((MutableLiveData) object, fieldId);
                case 1 :
                    return onChangeViewModelBackground((MutableLiveData) object, fieldId);
                case 2 :
                    return onChangeViewModelImageSrc((MutableLiveData) object, fieldId);
                case 3 :
                    return onChangeViewModelPaddings((MutableLiveData) object, fieldId);
                case 4 :
                    return onChangeViewModelLayoutHeight((MutableLiveData) object, fieldId);
                case 5 :
                    return onChangeViewModelMargins((MutableLiveData) object, fieldId);
                case 6 :
                    return onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
                case 7 :
                    return onChangeViewModel((BaseImageViewModel) object, fieldId);
                case 8 :
                    return onChangeViewModelTextSize((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties changed
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        // Any other fieldId returns false, so no bit is set and no rebind follows. Returning true
        // makes the base class request one.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackground(MutableLiveData ViewModelBackground, int fieldId) {
        // Bit 0x2 matches only mask 0x282.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageSrc(MutableLiveData ViewModelImageSrc, int fieldId) {
        // Bit 0x4 matches only mask 0x284.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaddings(MutableLiveData ViewModelPaddings, int fieldId) {
        // Bit 0x8 matches only mask 0x288, the padding update.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutHeight(MutableLiveData ViewModelLayoutHeight, int fieldId) {
        // Bit 0x10 matches only mask 0x290.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMargins(MutableLiveData ViewModelMargins, int fieldId) {
        // Bit 0x20 matches only mask 0x2a0, the margin update.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData ViewModelSubtitle, int fieldId) {
        // Bit 0x40 matches only mask 0x2c0.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BaseImageViewModel ViewModel, int fieldId) {
        // Runs when the registered model reports a change. Bit 0x80 is in all eight LiveData
        // masks, so every getter is called again and each registration moves to whatever LiveData
        // the model now returns.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextSize(MutableLiveData ViewModelTextSize, int fieldId) {
        // Bit 0x100 matches only mask 0x380.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the mViewModel variable
        if (2 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under id 2.
            BaseImageViewModel mViewModel = (BaseImageViewModel) variable;
            // Registering the model under id 7 lets its own change notices reach
            // onChangeViewModel. Passing null drops that observation.
            updateRegistration(7, mViewModel);
            this.mViewModel = mViewModel;
            synchronized(this) {
                // 0x80 makes the next pass read every LiveData getter from the new model.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(2);
            // requestRebind only schedules the pass, so repeated sets before it runs share one
            // executeBindings.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
