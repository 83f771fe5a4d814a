/*
 * Binds a records item to a photo strip: up to four image slots, a record text, a title, a
 * background resource, a position-dependent visibility and a click on mboundView0. The item's
 * image list is an ObservableList and the texts and background are LiveData; each is registered
 * under its own slot, and any change only raises a bit in mDirtyFlags under the binding's lock.
 * executeBindings snapshots the bits, derives size checks on the image list, reads only the list
 * indexes those checks allow, and applies the values. Clicks arrive at onItemClick, which forwards
 * them to the current item.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;
import support.binding.BindingAdapters;

import java.lang.ref.WeakReference;

public class UserInfoPhotosBinding extends UserInfoDetailsBinding4 implements PositionClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 images list, 2 record text, 4 title, 8 background, 16 item, 32 invalidateAll. Bits
     * from 64 upward are only set inside executeBindings to record which size or position branch
     * was taken.
     */
    public long mDirtyFlags = -1;
    public final TextView mboundView1;
    /**
     * Created once in the constructor and attached only on a full refresh (bit 32), so the same
     * listener object stays in place across item changes.
     */
    public final View.OnClickListener mCallback48;

    static {
        // cl_photos has an id but no binding expression; mapBindings places it at slot 8 of the
        // 9-slot array.
        sViewsWithIds.put(R.id.cl_photos, 8);
    }

    public UserInfoPhotosBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private UserInfoPhotosBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 5 is the observed field count, matching cases 0 to 4 in onFieldChange; slots 0 to 6 and
        // 8 go to the superclass, and slot 7 is kept here as mboundView1.
        super(component, view, 5, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[8], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (Space) bindings[1], (TextView) bindings[2]);
        this.mboundView0.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView1 = (TextView) bindings[7];
        this.mboundView1.setTag(null);
        this.mboundView7.setTag(null);
        this.mboundView9.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Wraps this binding as the click handler with the argument 1; onItemClick ignores the
        // position it receives.
        this.mCallback48 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 32 belongs to every mask (49, 48, 50, 52, 56), so the next pass
            // rebuilds every view and also attaches the click listener.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        setItem((ActivityUserInfoDetails.RecordsItem) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot used by updateRegistration or updateLiveDataRegistration in
        // executeBindings and setItem; returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImages((ObservableList) object, fieldId);
            case 1:
                return onChangeViewModelRecordText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelBackgroundRes((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModel((ActivityUserInfoDetails.RecordsItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImages(ObservableList<String> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelRecordText(MutableLiveData<CharSequence> recordText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<CharSequence> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelBackgroundRes(MutableLiveData<Integer> backgroundRes, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModel(ActivityUserInfoDetails.RecordsItem viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setItem(ActivityUserInfoDetails.RecordsItem viewModel) {
        // Moving the slot 4 observer to the new item first means changes on a replaced item no
        // longer set bit 16.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActivityUserInfoDetails.RecordsItem viewModel = this.mViewModel;
        ObservableList<String> viewModelImages = null;
        boolean viewModelImagesSizeGe3 = false;
        boolean viewModelImagesSizeGe2 = false;
        boolean viewModelImagesSizeGe4 = false;
        boolean viewModelImagesSizeGt0 = false;
        int viewModelImagesSizeGe3Visibility = 0;
        int viewModelImagesSizeGe2Visibility = 0;
        int viewModelImagesSizeGe4Visibility = 0;
        int viewModelPositionVisibility = 0;
        CharSequence viewModelRecordTextValue = null;
        CharSequence viewModelTitleValue = null;
        Integer viewModelBackgroundResValue = null;
        // Masks: 49 is images, item or refresh; 48 is item or refresh; 50 record text, 52 title
        // and 56 background each also include 16 and 32.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                viewModelImages = viewModel != null ? viewModel.getImages() : null;
                // The ObservableList is observed with updateRegistration, so adding or removing
                // images sets bit 1 and re-runs this block.
                updateRegistration(0, viewModelImages);
                int viewModelImagesSize;
                // A null list is treated as size 0, so all four size checks are false.
                if (viewModelImages != null) {
                    viewModelImagesSize = viewModelImages.size();
                } else {
                    viewModelImagesSize = 0;
                }
                viewModelImagesSizeGe3 = viewModelImagesSize >= 3;
                viewModelImagesSizeGe2 = viewModelImagesSize >= 2;
                viewModelImagesSizeGe4 = viewModelImagesSize >= 4;
                viewModelImagesSizeGt0 = viewModelImagesSize > 0;
                // The extra bits decide below which list items are read for the image slots.
                if ((49 & dirtyFlags) != 0) {
                    // Example with 2 images: Ge3 is false (bits 4096 and 65536), Ge2 is true (512
                    // and 32768), Ge4 is false (64 and 1024) and Gt0 is true (2097152), so only
                    // items 0 and 1 are read.
                    if (viewModelImagesSizeGe3) {
                        dirtyFlags = (dirtyFlags | 8192) | 131072;
                    } else {
                        dirtyFlags = (dirtyFlags | 4096) | 65536;
                    }
                }
                if ((49 & dirtyFlags) != 0) {
                    if (viewModelImagesSizeGe2) {
                        dirtyFlags = (dirtyFlags | 512) | 32768;
                    } else {
                        dirtyFlags = (dirtyFlags | 256) | 16384;
                    }
                }
                if ((49 & dirtyFlags) != 0) {
                    if (viewModelImagesSizeGe4) {
                        dirtyFlags = (dirtyFlags | 128) | 2048;
                    } else {
                        dirtyFlags = (dirtyFlags | 64) | 1024;
                    }
                }
                if ((49 & dirtyFlags) != 0) {
                    if (viewModelImagesSizeGt0) {
                        dirtyFlags |= 2097152;
                    } else {
                        dirtyFlags |= 1048576;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; with 2 images the second slot shows and
                // the third and fourth are hidden.
                viewModelImagesSizeGe3Visibility = viewModelImagesSizeGe3 ? 0 : 8;
                viewModelImagesSizeGe2Visibility = viewModelImagesSizeGe2 ? 0 : 8;
                viewModelImagesSizeGe4Visibility = viewModelImagesSizeGe4 ? 0 : 8;
            }
            if ((48 & dirtyFlags) != 0) {
                // Position is not observed; a null item counts as 0, and only position 1 makes
                // mboundView7 visible.
                boolean viewModelPositionIs1 = (viewModel != null ? viewModel.getPosition() : 0) == 1;
                if ((48 & dirtyFlags) != 0) {
                    if (viewModelPositionIs1) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
                viewModelPositionVisibility = viewModelPositionIs1 ? 0 : 8;
            }
            if ((50 & dirtyFlags) != 0) {
                LiveData viewModelRecordText = viewModel != null ? viewModel.getRecordText() : null;
                updateLiveDataRegistration(1, viewModelRecordText);
                if (viewModelRecordText != null) {
                    viewModelRecordTextValue = (CharSequence) viewModelRecordText.getValue();
                }
            }
            if ((52 & dirtyFlags) != 0) {
                LiveData viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (CharSequence) viewModelTitle.getValue();
                }
            }
            if ((56 & dirtyFlags) != 0) {
                LiveData viewModelBackgroundRes = viewModel != null ? viewModel.getBackgroundRes() : null;
                updateLiveDataRegistration(3, viewModelBackgroundRes);
                if (viewModelBackgroundRes != null) {
                    viewModelBackgroundResValue = (Integer) viewModelBackgroundRes.getValue();
                }
            }
        }
        // Each index is read only when its size bit was set above, so index 3 needs at least 4
        // images and index 2 at least 3; otherwise the value stays null.
        String viewModelImagesItem3 = ((128 & dirtyFlags) != 0 && viewModelImages != null) ? ViewDataBinding.getFromList(viewModelImages, 3) : null;
        String viewModelImagesItem1 = ((512 & dirtyFlags) != 0 && viewModelImages != null) ? ViewDataBinding.getFromList(viewModelImages, 1) : null;
        String viewModelImagesItem0 = ((2097152 & dirtyFlags) != 0 && viewModelImages != null) ? ViewDataBinding.getFromList(viewModelImages, 0) : null;
        String viewModelImagesItem2 = ((131072 & dirtyFlags) != 0 && viewModelImages != null) ? ViewDataBinding.getFromList(viewModelImages, 2) : null;
        String viewModelImagesFirst;
        // If the list was not dirty these values are all null, but the image calls below are
        // skipped under the same mask, so the views keep what they already show.
        if ((49 & dirtyFlags) != 0) {
            if (!viewModelImagesSizeGe4) {
                viewModelImagesItem3 = null;
            }
            if (!viewModelImagesSizeGe2) {
                viewModelImagesItem1 = null;
            }
            if (!viewModelImagesSizeGe3) {
                viewModelImagesItem2 = null;
            }
            viewModelImagesFirst = viewModelImagesSizeGt0 ? viewModelImagesItem0 : null;
        } else {
            viewModelImagesItem2 = null;
            viewModelImagesItem3 = null;
            viewModelImagesItem1 = null;
            viewModelImagesFirst = null;
        }
        if ((56 & dirtyFlags) != 0) {
            BindingAdapters.setBackgroundRes(this.mboundView0, viewModelBackgroundResValue);
        }
        if ((32 & dirtyFlags) != 0) {
            // Only the full-refresh bit attaches the listener, so it is set again only when
            // invalidateAll runs.
            this.mboundView0.setOnClickListener(this.mCallback48);
        }
        if ((49 & dirtyFlags) != 0) {
            // The first slot's visibility is never changed here; with an empty list it just
            // receives null.
            BindingAdapters.loadImage(this.mboundView2, viewModelImagesFirst);
            this.mboundView3.setVisibility(viewModelImagesSizeGe2Visibility);
            BindingAdapters.loadImage(this.mboundView3, viewModelImagesItem1);
            this.mboundView4.setVisibility(viewModelImagesSizeGe3Visibility);
            BindingAdapters.loadImage(this.mboundView4, viewModelImagesItem2);
            this.mboundView5.setVisibility(viewModelImagesSizeGe4Visibility);
            BindingAdapters.loadImage(this.mboundView5, viewModelImagesItem3);
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelRecordTextValue);
        }
        if ((48 & dirtyFlags) != 0) {
            this.mboundView7.setVisibility(viewModelPositionVisibility);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelTitleValue);
        }
    }

    /**
     * The position argument is unused; with no item set the click is dropped, otherwise the
     * clicked view is wrapped in a WeakViewHolder and handed to the item's onClick.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ActivityUserInfoDetails.RecordsItem viewModel = this.mViewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            new WeakReference<>(view);
            viewModel.onClick(new WeakViewHolder(view));
        }
    }
}
