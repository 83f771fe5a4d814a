/*
 * Binds a single CircleImageView to a BaseImageViewModel. The model arrives through setVariable,
 * and its eleven observed values are applied to the one view by executeBindings, through
 * BindingAdapters calls and setScaleType. Change callbacks and setVariable set bits in dirtyFlags
 * under a lock and request a pass. executeBindings takes and clears the bits, rereads only the
 * groups whose mask matches, and applies only those. Clicks on the view go through the shared
 * PositionClickListener to onItemClick, which hands the view to the model's onClick.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dialog.BaseImageViewModel;
import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CircleImageView;

import java.lang.ref.WeakReference;

public class CircleAvatarBinding2 extends BaseItemBinding implements PositionClickListener.ClickHandler {

    /**
     * Attached to the avatar only on a full rebind; it calls onItemClick with the fixed argument
     * 1.
     */
    public final android.view.View.OnClickListener clickCallback;

    // bits 0-10 mark the observed fields by their local id, bit 11 a full rebind
    public long dirtyFlags = -1L;
    public final CircleImageView avatar;

    public CircleAvatarBinding2(DataBindingComponent bindingComponent, View root) {
        // The layout has one bound view and no id map, so bindings[0] is the avatar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CircleAvatarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 observed fields, local ids 0 to 10; id 9 is the item model itself and the rest are
        // its LiveData values.
        super(bindingComponent, root, 11);

        this.avatar = (CircleImageView) bindings[0];
        this.avatar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new PositionClickListener(this, 1);
        // Sets bit 11 alone, so the first pass reads every value and attaches the click listener.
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
        synchronized (this) {
            // 2048 is bit 11, present in every group mask of executeBindings (e.g. 0xa01), so it
            // stands for all field bits at once.
            dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeItemModelBackground((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeItemModelImageSrc((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeItemModelPaddings((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeItemModelScaleType((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeItemModelVisible((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeItemModelLayoutHeight((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeItemModelMargins((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeItemModelSubtitle((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeItemModel((BaseImageViewModel) object, fieldId);
            case 10 :
                return onChangeItemModelTextSize((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for fieldId 0, the whole-object change, and returns true to
     * request a rebind; any other fieldId returns false.
     */
    private boolean onChangeItemModelTitle(MutableLiveData ItemModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelBackground(MutableLiveData ItemModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelImageSrc(MutableLiveData ItemModelImageSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelPaddings(MutableLiveData ItemModelPaddings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelScaleType(MutableLiveData ItemModelScaleType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelVisible(MutableLiveData ItemModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelLayoutHeight(MutableLiveData ItemModelLayoutHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelMargins(MutableLiveData ItemModelMargins, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelSubtitle(MutableLiveData ItemModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in every group mask, so a change of the model object itself rereads all ten
     * LiveData values.
     */
    private boolean onChangeItemModel(BaseImageViewModel ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelTextSize(MutableLiveData ItemModelTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            BaseImageViewModel ItemModel = (BaseImageViewModel) variable;
            updateRegistration(9, ItemModel);
            this.itemModel = ItemModel;
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onItemClick(int position, android.view.View callBackView) {
        BaseImageViewModel itemModel = this.itemModel;

        // With no model the click is dropped; otherwise the clicked view reaches the model's
        // onClick inside a WeakViewHolder, and position is never read.
        if (itemModel != null) {
            new WeakReference<>(callBackView);
            itemModel.onClick(new WeakViewHolder(callBackView));
        }
    }

    @Override
    public void executeBindings() {
        // Takes and zeroes the pending bits in one locked step, so a change during this pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData itemModelTitle = null;
        java.lang.Integer itemModelBackgroundGetValue = null;
        java.lang.Integer itemModelLayoutHeightGetValue = null;
        java.lang.Integer itemModelImageSrcGetValue = null;
        LiveData itemModelImageSrc = null;
        LiveData itemModelTextSize = null;
        java.lang.Integer[] itemModelPaddingsGetValue = null;
        LiveData itemModelLayoutHeight = null;
        java.lang.Integer[] itemModelMarginsGetValue = null;
        java.lang.Boolean itemModelVisibleGetValue = null;
        java.lang.String itemModelTitleGetValue = null;
        LiveData itemModelVisible = null;
        LiveData itemModelScaleType = null;
        android.widget.ImageView.ScaleType itemModelScaleTypeGetValue = null;
        LiveData itemModelSubtitle = null;
        LiveData itemModelPaddings = null;
        java.lang.Integer itemModelTextSizeGetValue = null;
        java.lang.String itemModelSubtitleGetValue = null;
        BaseImageViewModel itemModel = this.itemModel;
        LiveData itemModelMargins = null;
        LiveData itemModelBackground = null;

        // 0xfff covers bits 0 to 11. Each group is reread when its own bit, the model bit 0x200 or
        // the full-rebind bit 0x800 is set. For example, a margins change alone gives 0x080, which
        // matches only 0xa80, so only margins are read and applied.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xa01L) != 0) {

                    if (itemModel != null) {
                        itemModelTitle = itemModel.getTitle();
                    }
                    // A null model leaves each LiveData null, so its observation is dropped and
                    // its value passed on as null.
                    updateLiveDataRegistration(0, itemModelTitle);


                    if (itemModelTitle != null) {
                        itemModelTitleGetValue = (java.lang.String) itemModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (itemModel != null) {
                        itemModelBackground = itemModel.getBackground();
                    }
                    updateLiveDataRegistration(1, itemModelBackground);


                    if (itemModelBackground != null) {
                        itemModelBackgroundGetValue = (java.lang.Integer) itemModelBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (itemModel != null) {
                        itemModelImageSrc = itemModel.getImageSrc();
                    }
                    updateLiveDataRegistration(2, itemModelImageSrc);


                    if (itemModelImageSrc != null) {
                        itemModelImageSrcGetValue = (java.lang.Integer) itemModelImageSrc.getValue();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (itemModel != null) {
                        itemModelPaddings = itemModel.getPaddings();
                    }
                    updateLiveDataRegistration(3, itemModelPaddings);


                    if (itemModelPaddings != null) {
                        // Paddings and margins arrive as Integer arrays and are handed to
                        // BindingAdapters as read, null included.
                        itemModelPaddingsGetValue = (java.lang.Integer[]) itemModelPaddings.getValue();
                    }
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (itemModel != null) {
                        itemModelScaleType = itemModel.getScaleType();
                    }
                    updateLiveDataRegistration(4, itemModelScaleType);


                    if (itemModelScaleType != null) {
                        itemModelScaleTypeGetValue = (android.widget.ImageView.ScaleType) itemModelScaleType.getValue();
                    }
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (itemModel != null) {
                        itemModelVisible = itemModel.getVisible();
                    }
                    updateLiveDataRegistration(5, itemModelVisible);


                    if (itemModelVisible != null) {
                        itemModelVisibleGetValue = (java.lang.Boolean) itemModelVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (itemModel != null) {
                        itemModelLayoutHeight = itemModel.getLayoutHeight();
                    }
                    updateLiveDataRegistration(6, itemModelLayoutHeight);


                    if (itemModelLayoutHeight != null) {
                        itemModelLayoutHeightGetValue = (java.lang.Integer) itemModelLayoutHeight.getValue();
                    }
            }
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (itemModel != null) {
                        itemModelMargins = itemModel.getMargins();
                    }
                    updateLiveDataRegistration(7, itemModelMargins);


                    if (itemModelMargins != null) {
                        itemModelMarginsGetValue = (java.lang.Integer[]) itemModelMargins.getValue();
                    }
            }
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (itemModel != null) {
                        itemModelSubtitle = itemModel.getSubtitle();
                    }
                    updateLiveDataRegistration(8, itemModelSubtitle);


                    if (itemModelSubtitle != null) {
                        itemModelSubtitleGetValue = (java.lang.String) itemModelSubtitle.getValue();
                    }
            }
            // Text-size mask 0xe00 = 0x800 | 0x400 | 0x200: full rebind, its own id 10, or a model
            // change.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (itemModel != null) {
                        itemModelTextSize = itemModel.getTextSize();
                    }
                    updateLiveDataRegistration(10, itemModelTextSize);


                    if (itemModelTextSize != null) {
                        itemModelTextSizeGetValue = (java.lang.Integer) itemModelTextSize.getValue();
                    }
            }
        }

        // The apply steps reuse the same group masks, so each view call runs exactly when its
        // value was reread above.
        if ((dirtyFlags & 0xa10L) != 0) {

                this.avatar.setScaleType(itemModelScaleTypeGetValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

                BindingAdapters.setPaddings(this.avatar, itemModelPaddingsGetValue);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

                BindingAdapters.setMargins(this.avatar, itemModelMarginsGetValue);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

                BindingAdapters.setLayoutWidth(this.avatar, itemModelLayoutHeightGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

                BindingAdapters.setLayoutHeight(this.avatar, itemModelTextSizeGetValue);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

                // When both the title and subtitle groups are dirty, loadAvatar and then
                // loadCircleImage are called on the same view in this order.
                BindingAdapters.loadAvatar(this.avatar, itemModelTitleGetValue);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

                BindingAdapters.loadCircleImage(this.avatar, itemModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

                BindingAdapters.setImageRes(this.avatar, itemModelBackgroundGetValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

                BindingAdapters.setBackgroundRes(this.avatar, itemModelImageSrcGetValue);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

                BindingAdapters.setSelected(this.avatar, itemModelVisibleGetValue);
        }
        // 0x800 comes only from invalidateAll, so the click listener is attached on full rebinds
        // only.
        if ((dirtyFlags & 0x800L) != 0) {

                this.avatar.setOnClickListener(this.clickCallback);
        }
    }
}
