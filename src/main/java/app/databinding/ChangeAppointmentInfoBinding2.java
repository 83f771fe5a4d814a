/*
 * Keeps an appointment-change screen in step with an AppointmentViewModel held in mItem. Five
 * LiveData values from the model fill an avatar and four text views, and the confirm button's
 * listener ends in onItemClick, which passes the clicked view's id to the model. Observer
 * callbacks and setVariable only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, rereads only the LiveData whose masks match,
 * re-registers their observers and writes the matching views. The included header binding is
 * invalidated, given the lifecycle owner and flushed together with this binding.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityChangeAppointmentInfo;
import com.welvefen.ddstudy.view.CircleImageView;

import app.ui.click.PositionClickListener;

public class ChangeAppointmentInfoBinding2 extends ChangeAppointmentInfoBinding implements PositionClickListener.ClickHandler {


    /**
     * The one include: the header layout sits inside the view at index 0, and its binding fills
     * slot 7 of the 14 slots.
     */
    public static  final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have an id but no expression go to slots 8 to 13, so mapBindings can still hand
     * them to the base class.
     */
    public static  final SparseIntArray sViewsWithIds;

    static {
        sIncludes =  new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[] {"header_common_databinding"},
                new int[]{7},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds =  new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout_personalInfo,8);
        sViewsWithIds.put(R.id.relativeLayout_date,9);
        sViewsWithIds.put(R.id.relativeLayout_time,10);
        sViewsWithIds.put(R.id.textView1,11);
        sViewsWithIds.put(R.id.recyclerView_time,12);
        sViewsWithIds.put(R.id.frameLayout_button,13);
    }


    /**
     * Views held only by this subclass, from slots 0, 1, 3, 4 and 5. Each one except the root gets
     * a model value in executeBindings.
     */
    public final RelativeLayout rootLayout;
    public final CircleImageView avatarImage;
    public final TextView titleText2;
    public final TextView subtitleText;
    public final TextView descriptionText;
    /**
     * Built with this binding as its ClickHandler and attached to confirmButton on a full rebind.
     */
    public final View.OnClickListener mCallback;

    /**
     * One bit per observed source: 0x1 avatarUrl, 0x2 header, 0x4 selectedTimeText, 0x8
     * identityText, 0x10 tipText, 0x20 nickname, 0x40 mItem, 0x80 full rebind. Starts as -1 so
     * every bit is set before the first pass.
     */
    public long mDirtyFlags = -1L;

    public ChangeAppointmentInfoBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills 14 slots by binding tag, include and
        // id. The slot numbers in sIncludes, sViewsWithIds and the casts below must agree.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ChangeAppointmentInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 6 is the number of observer slots, 0 to 5, shared by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, view, 6,
                (Button) bindings[6],
                (FrameLayout) bindings[13],
                (HeaderBarBinding) bindings[7],
                (RecyclerView) bindings[12],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[2]
        );
        // Clears the binding marker that mapBindings used to find the view. Each bound view below
        // gets the same treatment.
        confirmButton.setTag(null);
        ViewDataBinding _binding = this.headerBinding;
        if (_binding != null) {
            setContainedBinding(_binding);
        }
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        avatarImage = (CircleImageView)bindings[1];
        avatarImage.setTag(null);
        titleText2 = (TextView)bindings[3];
        titleText2.setTag(null);
        subtitleText = (TextView)bindings[4];
        subtitleText.setTag(null);
        descriptionText = (TextView)bindings[5];
        descriptionText.setTag(null);
        titleText.setTag(null);
        setRootTag(view);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // The flags become 0x80, which every read and write mask contains, so the first pass binds
        // every view.
        invalidateAll();
    }


    /**
     * The position is ignored and only the clicked view's id reaches the model. A click with no
     * model or no view does nothing.
     */
    @Override
    public final  void onItemClick(int position, View clickView) {
        ActivityChangeAppointmentInfo.AppointmentViewModel mItem = ChangeAppointmentInfoBinding2.this.mItem;

        boolean itemViewModelNotNull = mItem != null;
        boolean interfaceDateNotNull = clickView != null;
        // itemViewModel is not null && view is not null
        if ((itemViewModelNotNull) && interfaceDateNotNull) {
            // Do View Model onClick()
            clickView.getId();
            mItem.onClick(clickView.getId());
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the same lock the setters use, so a bit raised
        // during this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

         ActivityChangeAppointmentInfo.AppointmentViewModel mItem = ChangeAppointmentInfoBinding2.this.mItem;
        java.lang.String itemAvatarUrlGetValue = null;
        java.lang.CharSequence itemIdentityTextGetValue = null;
        java.lang.CharSequence itemSelectedTimeTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemAvatarUrl = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> itemIdentityText = null;
        java.lang.CharSequence itemTipTextGetValue = null;
        java.lang.CharSequence itemNicknameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> itemNickname = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> itemSelectedTimeText = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> itemTipText = null;

        // Example: a nickname change sets 0x20. Of the five inner masks only 0xe0 contains it, so
        // only the nickname is reread and only titleText is written.
        if ((dirtyFlags & 0xfdL) != 0) {
            // 0xc1 means avatarUrl changed, mItem changed, or a full rebind. The same mask guards
            // the matching setter below, so a value is read only when it is written.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read mItem.getAvatarUrl()
                    itemAvatarUrl = (mItem != null) ? mItem.getAvatarUrl() : null;
                    // read mItem.getAvatarUrl().getValue()
                    updateLiveDataRegistration(0, itemAvatarUrl);
                    // updateLiveDataRegistration has just pointed observer slot 0 at the current
                    // LiveData, dropping the old one when mItem changed. When mItem is null the
                    // value stays null and loadAvatar gets null.
                    itemAvatarUrlGetValue = (itemAvatarUrl != null) ? itemAvatarUrl.getValue() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read mItem.getIdentityText()
                    itemIdentityText = (mItem != null) ? mItem.getIdentityText() : null;
                    // read mItem.getIdentityText().getValue()
                    updateLiveDataRegistration(3, itemIdentityText);
                    itemIdentityTextGetValue = (itemIdentityText != null) ? itemIdentityText.getValue() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read mItem.getSelectedTimeText()
                    itemSelectedTimeText = (mItem != null) ? mItem.getSelectedTimeText() : null;
                    // read mItem.getSelectedTimeText().getValue()
                    updateLiveDataRegistration(2, itemSelectedTimeText);
                    itemSelectedTimeTextGetValue = (itemSelectedTimeText != null) ? itemSelectedTimeText.getValue() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read mItem.getTipText()
                    itemTipText = (mItem != null) ? mItem.getTipText() : null;
                    // read mItem.getTipText().getValue()
                    updateLiveDataRegistration(4, itemTipText);
                    itemTipTextGetValue = (itemTipText != null) ? itemTipText.getValue() : null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read mItem.getNickname()
                    itemNickname = (mItem != null) ? mItem.getNickname() : null;
                    // read mItem.getNickname().getValue()
                    updateLiveDataRegistration(5, itemNickname);
                    itemNicknameGetValue = (itemNickname != null) ? itemNickname.getValue() : null;
            }
        }
        // The listener is fixed, so it is set only on a full rebind (0x80) and not when mItem
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.confirmButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                BindingAdapters.loadAvatar(this.avatarImage, itemAvatarUrlGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // The adapter skips setText when the text equals what is shown, so writing an
                // unchanged value again leaves the view alone.
                TextViewBindingAdapter.setText(this.titleText2, itemIdentityTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                TextViewBindingAdapter.setText(this.subtitleText, itemSelectedTimeTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                TextViewBindingAdapter.setText(this.descriptionText, itemTipTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                // titleText comes from the base class and shows the nickname, while titleText2
                // shows the identity text.
                TextViewBindingAdapter.setText(this.titleText, itemNicknameGetValue);
        }
        // The header's own pending bindings are flushed on every pass, even when none of this
        // binding's bits were set.
        this.headerBinding.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flags are assigned rather than OR-ed, which drops single-field bits; 0x80 alone already
     * runs every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only id 2 is handled, and any other id returns false with nothing changed. A null model is
     * accepted and blanks every bound value on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (2 == variableId) {
                this.mItem = (ActivityChangeAppointmentInfo.AppointmentViewModel  ) variable;
                synchronized(this) {
                    // Sets 0x40, which every mItem-derived mask contains, so all LiveData fields
                    // are read again and re-registered.
                    mDirtyFlags |= 0x40L;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. Each handler sets its bit and
     * returns true so the framework requests a rebind. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemAvatarUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 2 :
                return onChangeItemSelectedTimeText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeItemIdentityText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeItemTipText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeItemNickname((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change, sets the bit. Every other id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeItemAvatarUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is in no read or write mask, so a header change only leads to a pass that flushes the
     * header.
     */
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedTimeText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemSelectedTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIdentityText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemIdentityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTipText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemTipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNickname(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


}
