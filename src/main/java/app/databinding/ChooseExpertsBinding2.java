/*
 * Keeps a chooser row in step with an ActivityChooseExpertsToConsult.ExpertItem. executeBindings
 * reads nine LiveData fields plus screenWidth from the item and pushes them into the confirm and
 * cancel buttons, the expert layout and the root width. Observers registered during that pass call
 * onFieldChange when a LiveData value changes; it sets one dirty bit and asks for a rebind, so the
 * next pass refreshes only the views behind that bit. Clicks on either button go through
 * PositionClickListener to onItemClick, which forwards the clicked view's id to the item. Until
 * setViewModel or setVariable supplies an item, every read yields null or 0 and clicks do nothing.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult;

import app.ui.click.PositionClickListener;

/**
 * Binds the confirm and cancel buttons, the expert layout and the root width. Dirty bits 0x1 to
 * 0x100 are the nine LiveData fields in registration order, 0x200 is the mViewModel and 0x400 is a
 * full rebind.
 */
public class ChooseExpertsBinding2 extends ChooseExpertsBinding implements PositionClickListener.ClickHandler {

    /**
     * Maps the RecyclerView's id to slot 4 of the bindings array, so mapBindings finds that view
     * by id rather than by a binding tag. It is passed to the superclass but receives no bound
     * value in this class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
     * any pass runs. Every read and write happens inside synchronized(this), because setters and
     * change callbacks can set bits while executeBindings clears them.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    // OnClickListeners
    public final View.OnClickListener confirmClickListener;
    /**
     * Both listeners are built once and attached only on a full rebind. They read mViewModel at
     * click time, so swapping the item needs no new listener. The numbers 1 and 2 come back as
     * sourceId in onItemClick.
     */
    public final View.OnClickListener cancelClickListener;

    public ChooseExpertsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five views: slots 0 to 3 from the layout's binding tags and slot 4
        // from sViewsWithIds. No include layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ChooseExpertsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 tells the base class how many local field observers to keep, one for each LiveData id
        // 0 to 8 used in executeBindings. Slots 2, 3, 1 and 4 become confirmButton, cancelButton,
        // expertLayout and recyclerView.
        super(bindingComponent, root, 9
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            );
        // Clearing the binding tags marks these views as handled. The root is then tagged with
        // this binding under R.id.dataBinding, so the binding can be looked up from the root view.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.expertLayout.setTag(null);
        this.rootLayout =  (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        confirmClickListener = new PositionClickListener(this, 1);
        cancelClickListener = new PositionClickListener(this, 2);
        // Schedules the first full pass, which reads every value and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(ActivityChooseExpertsToConsult.ExpertItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every read mask, so setting a mViewModel re-reads all nine LiveData
            // values and screenWidth.
            mDirtyFlags |= 0x200L;
        }
        // 2 is the id of the mViewModel variable
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row end in one pass with their bits merged.
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View triggerView) {
    // callback implementation
        switch(sourceId) {
            // sourceId 1 is the confirm listener and 2 the cancel listener. Both hand the clicked
            // view's id to the same onClick, so the item tells the buttons apart by that id. Any
            // other sourceId falls through and does nothing.
            case 1:
            {
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityChooseExpertsToConsult.ExpertItem mViewModel = ChooseExpertsBinding2.this.mViewModel;
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                // The click is ignored while no mViewModel is set.
                if (viewModelJavaLangObjectNull && triggerView != null) {
                    triggerView.getId();
                    // mViewModel.onClick(triggerView.getId())
                    mViewModel.onClick(triggerView.getId());
                }
            }

                break;
            case 2:
            {
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityChooseExpertsToConsult.ExpertItem mViewModel = ChooseExpertsBinding2.this.mViewModel;
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                // As in case 1, a null item or a null view makes the click a no-op.
                if (viewModelJavaLangObjectNull && triggerView != null) {
                    triggerView.getId();
                    // mViewModel.onClick(triggerView.getId())
                    mViewModel.onClick(triggerView.getId());
                }
            }

                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while this pass
        // runs sets a fresh bit and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field Variables
        ActivityChooseExpertsToConsult.ExpertItem mViewModel = ChooseExpertsBinding2.this.mViewModel;
        // Each value starts as null or 0. A view receives that default only when its field's
        // LiveData is missing or holds no value, because writes run under the same masks as the
        // reads.
        java.lang.Integer viewModelCancelTextColorAndroidArchLifecycleLiveDataGetValue = null;
        java.lang.CharSequence viewModelConfirmTextAndroidArchLifecycleLiveDataGetValue = null;
        java.lang.Integer viewModelConfirmTextColorAndroidArchLifecycleLiveDataGetValue = null;
        int viewModelScreenWidth = 0;
        java.lang.Integer viewModelExpertLayoutVisibilityAndroidArchLifecycleLiveDataGetValue = null;
        int viewModelExpertLayoutVisibilityAndroidArchLifecycleLiveDataGetValueViewModelExpertLayoutVisibilityViewInt22 = 0;
        int viewModelCancelVisibilityViewModelCancelVisibilityViewInt025 = 0;
        java.lang.Integer viewModelConfirmTextColorResAndroidArchLifecycleLiveDataGetValue = null;
        int viewModelConfirmTextColorResAndroidArchLifecycleLiveDataGetValueViewModelConfirmTextColorResViewInt022 = 0;
        java.lang.Integer viewModelCancelTextColorResAndroidArchLifecycleLiveDataGetValue = null;
        int viewModelCancelTextColorResAndroidArchLifecycleLiveDataGetValueViewModelCancelTextColorResViewInt022 = 0;
        LiveData viewModelConfirmVisibilityLiveData = null;
        java.lang.Integer viewModelConfirmVisibilityAndroidArchLifecycleLiveDataGetValue = null;
        int viewModelConfirmVisibilityAndroidArchLifecycleLiveDataGetValueViewModelConfirmVisibilityViewInt022 = 0;
        java.lang.CharSequence viewModelCancelTextAndroidArchLifecycleLiveDataGetValue = null;
        LiveData viewModelExpertLayoutVisibilityLiveData = null;
        LiveData viewModelConfirmTextColorResLiveData = null;
        LiveData viewModelCancelVisibilityLiveData = null;
        LiveData viewModelCancelTextColorResLiveData = null;
        java.lang.Integer viewModelCancelVisibilityAndroidArchLifecycleLiveDataGetValue = null;
        LiveData viewModelConfirmTextColorLiveData = null;
        LiveData viewModelCancelTextLiveData = null;
        LiveData viewModelCancelTextColorLiveData = null;
        LiveData viewModelConfirmTextLiveData = null;

        // 0x7ff covers the nine field bits plus the mViewModel and full-rebind bits.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each mask below is one field bit plus 0x600, the mViewModel and full-rebind bits. For
            // example, 0x601 is confirmText.
            if ((dirtyFlags & 0x601L) != 0) {
                    // With a null item, null is registered for id 0, which drops the observer on
                    // any earlier item's confirmText, and the text stays null.
                    viewModelConfirmTextLiveData = mViewModel != null ? mViewModel.confirmText : null;
                    updateLiveDataRegistration(0, viewModelConfirmTextLiveData);
                    if (viewModelConfirmTextLiveData != null) {
                        viewModelConfirmTextAndroidArchLifecycleLiveDataGetValue = (java.lang.CharSequence) viewModelConfirmTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    viewModelConfirmTextColorLiveData = mViewModel != null ? mViewModel.confirmTextColor : null;
                    updateLiveDataRegistration(1, viewModelConfirmTextColorLiveData);
                    if (viewModelConfirmTextColorLiveData != null) {
                        viewModelConfirmTextColorAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelConfirmTextColorLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    viewModelCancelTextColorLiveData = mViewModel != null ? mViewModel.cancelTextColor : null;
                    updateLiveDataRegistration(2, viewModelCancelTextColorLiveData);
                    if (viewModelCancelTextColorLiveData != null) {
                        viewModelCancelTextColorAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelCancelTextColorLiveData.getValue();
                    }
            }
            // screenWidth is a plain field, not LiveData. It is re-read only on 0x600, so changing
            // it later has no effect until a new mViewModel is set or a full rebind runs.
            if ((dirtyFlags & 0x600L) != 0) {
                    if (mViewModel != null) {
                        viewModelScreenWidth = mViewModel.screenWidth;
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    viewModelExpertLayoutVisibilityLiveData = mViewModel != null ? mViewModel.expertLayoutVisibility : null;
                    updateLiveDataRegistration(3, viewModelExpertLayoutVisibilityLiveData);
                    if (viewModelExpertLayoutVisibilityLiveData != null) {
                        viewModelExpertLayoutVisibilityAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelExpertLayoutVisibilityLiveData.getValue();
                    }
                    // safeUnbox turns a null Integer into 0. An unset visibility therefore gives
                    // 0, which is View.VISIBLE, and the expert layout is shown.
                    viewModelExpertLayoutVisibilityAndroidArchLifecycleLiveDataGetValueViewModelExpertLayoutVisibilityViewInt22 = safeUnbox(viewModelExpertLayoutVisibilityAndroidArchLifecycleLiveDataGetValue);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    viewModelCancelVisibilityLiveData = mViewModel != null ? mViewModel.cancelVisibility : null;
                    updateLiveDataRegistration(4, viewModelCancelVisibilityLiveData);
                    if (viewModelCancelVisibilityLiveData != null) {
                        viewModelCancelVisibilityAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelCancelVisibilityLiveData.getValue();
                    }
                    // Same rule as above: an unset cancelVisibility unboxes to 0 and leaves the
                    // cancel button visible.
                    viewModelCancelVisibilityViewModelCancelVisibilityViewInt025 = safeUnbox(viewModelCancelVisibilityAndroidArchLifecycleLiveDataGetValue);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    viewModelConfirmTextColorResLiveData = mViewModel != null ? mViewModel.confirmTextColorRes : null;
                    updateLiveDataRegistration(5, viewModelConfirmTextColorResLiveData);
                    if (viewModelConfirmTextColorResLiveData != null) {
                        viewModelConfirmTextColorResAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelConfirmTextColorResLiveData.getValue();
                    }
                    // An unset value unboxes to 0, and setTextColor(0) later applies a fully
                    // transparent colour.
                    viewModelConfirmTextColorResAndroidArchLifecycleLiveDataGetValueViewModelConfirmTextColorResViewInt022 = safeUnbox(viewModelConfirmTextColorResAndroidArchLifecycleLiveDataGetValue);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    viewModelCancelTextColorResLiveData = mViewModel != null ? mViewModel.cancelTextColorRes : null;
                    updateLiveDataRegistration(6, viewModelCancelTextColorResLiveData);
                    if (viewModelCancelTextColorResLiveData != null) {
                        viewModelCancelTextColorResAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelCancelTextColorResLiveData.getValue();
                    }
                    viewModelCancelTextColorResAndroidArchLifecycleLiveDataGetValueViewModelCancelTextColorResViewInt022 = safeUnbox(viewModelCancelTextColorResAndroidArchLifecycleLiveDataGetValue);
            }
            // Worked case: a new cancelText value makes onFieldChange(7, ...) set 0x80. The next
            // pass sees dirtyFlags 0x80, which misses 0x601 through 0x640 and 0x700 but hits
            // 0x680. So only cancelText is read and only the cancel button's text is set, and the
            // listeners are not re-attached.
            if ((dirtyFlags & 0x680L) != 0) {
                    viewModelCancelTextLiveData = mViewModel != null ? mViewModel.cancelText : null;
                    updateLiveDataRegistration(7, viewModelCancelTextLiveData);
                    if (viewModelCancelTextLiveData != null) {
                        viewModelCancelTextAndroidArchLifecycleLiveDataGetValue = (java.lang.CharSequence) viewModelCancelTextLiveData.getValue();
                    }
            }
            // confirmVisibility has bit 0x100, so its mask 0x700 still contains the 0x600 pair,
            // like every other field mask.
            if ((dirtyFlags & 0x700L) != 0) {
                    viewModelConfirmVisibilityLiveData = mViewModel != null ? mViewModel.confirmVisibility : null;
                    updateLiveDataRegistration(8, viewModelConfirmVisibilityLiveData);
                    if (viewModelConfirmVisibilityLiveData != null) {
                        viewModelConfirmVisibilityAndroidArchLifecycleLiveDataGetValue = (java.lang.Integer) viewModelConfirmVisibilityLiveData.getValue();
                    }
                    viewModelConfirmVisibilityAndroidArchLifecycleLiveDataGetValueViewModelConfirmVisibilityViewInt022 = safeUnbox(viewModelConfirmVisibilityAndroidArchLifecycleLiveDataGetValue);
            }
        }
        // Each write is guarded by the same mask as its read, so a view setter runs only in a pass
        // that has just computed its value.
        if ((dirtyFlags & 0x700L) != 0) {
            this.confirmButton.setVisibility(viewModelConfirmVisibilityAndroidArchLifecycleLiveDataGetValueViewModelConfirmVisibilityViewInt022);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.confirmButton.setTextColor(viewModelConfirmTextColorResAndroidArchLifecycleLiveDataGetValueViewModelConfirmTextColorResViewInt022);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, viewModelConfirmTextAndroidArchLifecycleLiveDataGetValue);
        }
        // Listeners go on only in a full rebind, because they stay the same whichever item is set.
        if ((dirtyFlags & 0x400L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            BindingAdapters.setBackgroundRes(this.confirmButton, viewModelConfirmTextColorAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.cancelButton.setTextColor(viewModelCancelTextColorResAndroidArchLifecycleLiveDataGetValueViewModelCancelTextColorResViewInt022);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.cancelButton.setVisibility(viewModelCancelVisibilityViewModelCancelVisibilityViewInt025);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, viewModelCancelTextAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            BindingAdapters.setBackgroundRes(this.cancelButton, viewModelCancelTextColorAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.expertLayout.setVisibility(viewModelExpertLayoutVisibilityAndroidArchLifecycleLiveDataGetValueViewModelExpertLayoutVisibilityViewInt22);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // With no item, screenWidth stays 0, and that 0 is still passed to setLayoutWidth on a
            // full rebind.
            BindingAdapters.setLayoutWidth(this.rootLayout, viewModelScreenWidth);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again whenever a callback or setter has
        // set a bit that no pass has yet consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x400 is in every mask and already forces
                // every read and write, so the other bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the registration order in executeBindings. The mViewModel itself is not
        // registered here, so it has no case.
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModelConfirmTextLiveData((MutableLiveData) object, fieldId);
                case 1 :
                    return onChangeViewModelConfirmTextColorLiveData((MutableLiveData) object, fieldId);
                case 2 :
                    return onChangeViewModelCancelTextColorLiveData((MutableLiveData) object, fieldId);
                case 3 :
                    return onChangeViewModelExpertLayoutVisibilityLiveData((MutableLiveData) object, fieldId);
                case 4 :
                    return onChangeViewModelCancelVisibilityLiveData((MutableLiveData) object, fieldId);
                case 5 :
                    return onChangeViewModelConfirmTextColorResLiveData((MutableLiveData) object, fieldId);
                case 6 :
                    return onChangeViewModelCancelTextColorResLiveData((MutableLiveData) object, fieldId);
                case 7 :
                    return onChangeViewModelCancelTextLiveData((MutableLiveData) object, fieldId);
                case 8 :
                    return onChangeViewModelConfirmVisibilityLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties changed
    private boolean onChangeViewModelConfirmTextLiveData(MutableLiveData ViewModelConfirmTextLiveData, int fieldId) {
        // Any other fieldId returns false, so no bit is set and no rebind follows. Returning true
        // makes the base class call requestRebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmTextColorLiveData(MutableLiveData ViewModelConfirmTextColorLiveData, int fieldId) {
        // Bit 0x2 matches only the 0x602 mask, so only the confirm button's background is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelTextColorLiveData(MutableLiveData ViewModelCancelTextColorLiveData, int fieldId) {
        // Bit 0x4 matches only mask 0x604, the cancel button's background.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpertLayoutVisibilityLiveData(MutableLiveData ViewModelExpertLayoutVisibilityLiveData, int fieldId) {
        // Bit 0x8 matches only mask 0x608, the expert layout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelVisibilityLiveData(MutableLiveData ViewModelCancelVisibilityLiveData, int fieldId) {
        // Bit 0x10 matches only mask 0x610, the cancel button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmTextColorResLiveData(MutableLiveData ViewModelConfirmTextColorResLiveData, int fieldId) {
        // Bit 0x20 matches only mask 0x620, the confirm button's text colour.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelTextColorResLiveData(MutableLiveData ViewModelCancelTextColorResLiveData, int fieldId) {
        // Bit 0x40 matches only mask 0x640, the cancel button's text colour.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelTextLiveData(MutableLiveData ViewModelCancelTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmVisibilityLiveData(MutableLiveData ViewModelConfirmVisibilityLiveData, int fieldId) {
        // Bit 0x100 matches only mask 0x700, the confirm button's visibility.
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
        // Variable id 2 is the mViewModel. Any other id returns false.
        if (2 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under id 2.
            setViewModel((ActivityChooseExpertsToConsult.ExpertItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
