/*
 * Drives an icon view and a mask view from seven LiveData values of an
 * ImmersiveActivity.ImmersiveViewModel. setViewModel stores the model and marks bit 0x80, and
 * onFieldChange marks one bit per changed LiveData. executeBindings snapshots and clears the bits
 * under the lock, re-registers and reads each LiveData whose mask matches, and hands the values to
 * BindingAdapters. Bit 0x100 from invalidateAll forces every value through, and the constructor
 * calls it so the first pass is complete. No value is cached between passes; each pass reads from
 * the LiveData afresh.
 */
package app.databinding;

import support.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;

import app.ui.base.ImmersiveActivity;

public class MaskedImageBinding extends BindingBase {
    /**
     * Bits: 0x1 visibility, 0x2 color, 0x4 icon resource, 0x8 padding, 0x10 title resource, 0x20
     * title, 0x40 scale type, 0x80 the view model, 0x100 full refresh.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    /**
     * Lets mapBindings find imageView_mask2 by id and place it at index 3, which the constructor
     * hands to the base class.
     */
    public static final SparseIntArray maskIds = new SparseIntArray();

    static {
        maskIds.put(R.id.imageView_mask2, 3);
    }

    /**
     * Slots 0 to 6 are the LiveData read in executeBindings, in the order of the bits above. Only
     * field id 0 sets a bit and returns true. The model has no slot of its own because
     * setViewModel does not register it, so its bit 0x80 is set only by setViewModel.
     */
    @Override
    public boolean onFieldChange(final int index, final Object object, final int n) {
        boolean b = true;
        MutableLiveData mutableLiveData;
        switch (index) {
            default: {
                b = false;
                break;
            }
            case 0: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return b;
                }
                break;
            }
            case 1: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return b;
                }
                break;
            }
            case 2: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return b;
                }
                break;
            }
            case 3: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return b;
                }
                break;
            }
            case 4: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return b;
                }
                break;
            }
            case 5: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return b;
                }
                break;
            }
            case 6: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return b;
                }
                break;
            }
        }
        b = false;
        return b;
    }
    
    /**
     * Takes and clears dirtyFlags under the lock, so a change during the pass sets a new bit for
     * the following one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ImmersiveActivity.ImmersiveViewModel viewModel = this.viewModel;
        ImageView.ScaleType value = null;
        Integer value14;
        Integer value12;
        Integer value13;
        Integer value2;
        Integer value10;
        String s;
        // 0x1FF covers bits 0x1 to 0x100; when none is set every value stays null.
        if ((0x1FFL & dirtyFlags) != 0x0L) {
            // Each mask pairs one LiveData bit with 0x80 and 0x100; for example 0x181 is
            // visibility, so replacing the model or a full refresh also re-reads it. The LiveData
            // is re-registered in its slot before the read, so later changes on the current model
            // reach onFieldChange.
            if ((dirtyFlags & 0x181L) != 0x0L) {
                LiveData titleLiveData;
                if (viewModel != null) {
                    titleLiveData = viewModel.getVisibilityLiveData();
                }
                else {
                    titleLiveData = null;
                }
                this.updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    value14 = (Integer)titleLiveData.getValue();
                }
                else {
                    value14 = null;
                }
            }
            else {
                value14 = null;
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                LiveData titleLiveData2;
                if (viewModel != null) {
                    titleLiveData2 = viewModel.getColorLiveData();
                }
                else {
                    titleLiveData2 = null;
                }
                this.updateLiveDataRegistration(1, titleLiveData2);
                if (titleLiveData2 != null) {
                    value12 = (Integer)titleLiveData2.getValue();
                }
                else {
                    value12 = null;
                }
            }
            else {
                value12 = null;
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                LiveData titleLiveData3;
                if (viewModel != null) {
                    titleLiveData3 = viewModel.getIconResLiveData();
                }
                else {
                    titleLiveData3 = null;
                }
                this.updateLiveDataRegistration(2, titleLiveData3);
                if (titleLiveData3 != null) {
                    value13 = (Integer)titleLiveData3.getValue();
                }
                else {
                    value13 = null;
                }
            }
            else {
                value13 = null;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                LiveData titleLiveData4;
                if (viewModel != null) {
                    titleLiveData4 = viewModel.getPaddingLiveData();
                }
                else {
                    titleLiveData4 = null;
                }
                this.updateLiveDataRegistration(3, titleLiveData4);
                if (titleLiveData4 != null) {
                    value2 = (Integer)titleLiveData4.getValue();
                }
                else {
                    value2 = null;
                }
            }
            else {
                value2 = null;
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                LiveData titleLiveData5;
                if (viewModel != null) {
                    titleLiveData5 = viewModel.getTitleResLiveData();
                }
                else {
                    titleLiveData5 = null;
                }
                this.updateLiveDataRegistration(4, titleLiveData5);
                if (titleLiveData5 != null) {
                    value10 = (Integer)titleLiveData5.getValue();
                }
                else {
                    value10 = null;
                }
            }
            else {
                value10 = null;
            }
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                LiveData titleLiveData6;
                if (viewModel != null) {
                    titleLiveData6 = viewModel.getTitleLiveData();
                }
                else {
                    titleLiveData6 = null;
                }
                this.updateLiveDataRegistration(5, titleLiveData6);
                if (titleLiveData6 != null) {
                    s = (String)titleLiveData6.getValue();
                }
                else {
                    s = null;
                }
            }
            else {
                s = null;
            }
            // The scale type starts as null and keeps that value when this LiveData is null, since
            // no else branch assigns it.
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                LiveData titleLiveData7;
                if (viewModel != null) {
                    titleLiveData7 = viewModel.getScaleTypeLiveData();
                }
                else {
                    titleLiveData7 = null;
                }
                this.updateLiveDataRegistration(6, titleLiveData7);
                if (titleLiveData7 != null) {
                    value = (ImageView.ScaleType)titleLiveData7.getValue();
                }
            }
        }
        else {
            value = null;
            value14 = null;
            value12 = null;
            s = null;
            value13 = null;
            value2 = null;
            value10 = null;
        }
        // Several adapters act on iconView and run in this order when their bits are dirty
        // together, so loadImage with the title string comes after setImageRes with the icon
        // resource.
        if ((dirtyFlags & 0x184L) != 0x0L) {
            BindingAdapters.setImageRes(this.iconView, value13);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            this.iconView.setScaleType(value);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            BindingAdapters.setVisibility(this.iconView, value14);
        }
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            BindingAdapters.loadImage(this.iconView, s);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            BindingAdapters.setBackgroundRes(this.iconView, value10);
        }
        // maskView takes its image resource from the color LiveData and its padding from the
        // padding LiveData.
        if ((dirtyFlags & 0x182L) != 0x0L) {
            BindingAdapters.setImageRes(this.maskView, value12);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            BindingAdapters.setPadding(this.maskView, value2);
        }
    }
    
    /**
     * Any set bit, including one that arrived after the last snapshot, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }
    
    /**
     * Sets exactly 0x100, which every mask in executeBindings contains; for example 0x181 & 0x100
     * is nonzero, so each adapter call runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }
    
    /**
     * Variable id 2 is the only one handled; any other id returns false. A non-null value of
     * another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean imageState = true;
        if (2 == n) {
            this.setViewModel((ImmersiveActivity.ImmersiveViewModel)o);
        }
        else {
            imageState = false;
        }
        return imageState;
    }
    
    /**
     * Bit 0x80 appears in every per-value mask, so all seven LiveData are re-read and
     * re-registered from the new model; a null model leaves every value null.
     */
    @Override
    public void setViewModel(final ImmersiveActivity.ImmersiveViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(2);
        // Defers the view update to executeBindings.
        this.requestRebind();
    }
    
    public MaskedImageBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Four views are mapped. Slot 0 is the root layout and slots 1 to 3 go to the base class.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, MaskedImageBinding.maskIds));
    }

    private MaskedImageBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] n) {
        // The count 7 passed to super is the number of LiveData slots used in onFieldChange.
        super(dataBindingComponent, view, 7, (ImageView)n[1], (ImageView)n[2], (ImageView)n[3]);
        // Clears the tag each bound view carried from the layout.
        this.iconView.setTag(null);
        this.maskView.setTag(null);
        this.rootLayout = (RelativeLayout)n[0];
        this.rootLayout.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, so the first scheduled pass sees complete
        // state.
        this.invalidateAll();
    }
}
