/*
 * Keeps one appointment row in sync with an appointment item. The ten views of the row are filled
 * from the item's LiveData fields, and a tap on the row asks the item's parent view model to start
 * the details screen. Setting the item, or any of its LiveData values, only sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * rewrites just the views whose bits are set. Each LiveData is watched in its own listener slot (0
 * to 6 and 8 to 10), slot 7 holds the item itself, and onFieldChange maps a slot back to its bit.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;

/**
 * Implements PositionClickListener.ClickHandler so that mCallback11 can route taps on the row back
 * to onItemClick.
 */
public class AppointmentListItemBinding extends AppointmentListBinding3 implements PositionClickListener.ClickHandler {

    /**
     * Each view is taken from a binding slot filled by mapBindings; slot 4 goes to the parent
     * constructor instead and is used here as titleText.
     */
    public final RelativeLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final ImageView mboundView3;
    public final ImageView mboundView5;
    /**
     * This view takes both the state text and, as its background, the status icon, so two separate
     * dirty bits drive it.
     */
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    /**
     * Attached to mboundView0 only when the full-rebind bit 0x800 is processed, because the
     * listener does not depend on any item value.
     */
    public final View.OnClickListener mCallback11;

    public AppointmentListItemBinding(
            DataBindingComponent bindingComponent,
            View root) {

        // Scans ten view slots from the row; no included layouts or id-mapped views are needed, so
        // both tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private AppointmentListItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // Eleven watched fields: the item itself plus its ten LiveData values, matching the eleven
        // cases in onFieldChange.
        super(bindingComponent, root, 11
                , (TextView) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets a later lookup from the
        // view return this instance.
        root.setTag(R.id.dataBinding, this);
        mCallback11 = new PositionClickListener(this, 1);
        // Starts with only the full-rebind bit; because 0x800 is in every mask, the first
        // executeBindings fills all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setAppointment(ActivityAppointmentList.AppointmentItem Appointment) {
        // Slot 7 watches the item itself; passing a new item moves that listener off the previous
        // one.
        updateRegistration(7, Appointment);
        this.appointment = Appointment;
        synchronized (this) {
            // 0x80 is part of every LiveData mask in executeBindings, so a new item makes all ten
            // fields be read again and their listeners re-registered. The item is stored before
            // the bit is set, so the rebind sees the new item.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted, the same id that setAppointment notifies. Any other id
        // returns false and leaves the binding unchanged, and a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setAppointment((ActivityAppointmentList.AppointmentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int jobIndex, View jobView) {
        // Copies the field to a local so that the null check and the later calls use the same
        // item.
        ActivityAppointmentList.AppointmentItem appointment = this.appointment;

        boolean appointmentJavaLangObjectNull = (appointment) != (null);
        // A click with no appointment or no view does nothing. appointment.getParentViewModel() is used
        // without a check, so a null one would throw.
        if (appointmentJavaLangObjectNull && jobView != null) {
            ActivityAppointmentList.AppointmentListViewModel appointmentParentViewModel = appointment.getParentViewModel();
            // The Intent is posted into the view model's LiveData rather than started here, so the
            // details screen opens only through whatever observes that LiveData. The order id
            // travels as the orderId extra.
            String appointmentOrderId = appointment.getOrderId();
            // open the details screen of the clicked appointment
            appointmentParentViewModel.getIntentOfStartingActivity()
                    .setValue(new Intent(appointmentParentViewModel.getMApplication().getApplicationContext(), ActivityAppointmentDetails.class)
                    .putExtra("orderId", appointmentOrderId));
        }
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the bits under the lock: a bit set by a LiveData change after this
        // point stays in mDirtyFlags and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityAppointmentList.AppointmentItem appointment = this.appointment;
        // appointment.getNickname().get()
        CharSequence appointmentNicknameGet = null;
        // appointment.getStateText().get()
        CharSequence appointmentStateTextGet = null;
        // appointment.getGrade().get()
        CharSequence appointmentGradeGet = null;
        // appointment.getTime().get()
        CharSequence appointmentTimeGet = null;
        // appointment.getLabel().get()
        CharSequence appointmentLabelGet = null;
        // appointment.getIdentityText().get()
        CharSequence appointmentIdentityTextGet = null;
        // appointment.getSexIcon().get()
        Integer appointmentSexIconGet = null;
        // appointment.getAvatar().get()
        String appointmentAvatarGet = null;
        // appointment.getStatusIcon().get()
        Integer appointmentStatusIconGet = null;
        // appointment.getTitle().get()
        CharSequence appointmentTitleGet = null;

        // 0xfff covers every bit in use, so all value reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask joins the field's own bit with 0x80 (new item) and 0x800 (full rebind);
            // for example, 0x881 is 0x800|0x80|0x1. If only the nickname LiveData changed,
            // dirtyFlags is 0x400, which matches 0xc80 but none of the other masks, so only
            // titleText is read and rewritten.
            if ((dirtyFlags & 0x881L) != 0) {
                LiveData appointmentStateText = null;
                if (appointment != null) {
                    appointmentStateText = appointment.getStateText();
                }
                // Registration runs even when the LiveData is null, so a null item leaves no
                // listener in the slot and the view is given a null value.
                updateLiveDataRegistration(0, appointmentStateText);
                if (appointmentStateText != null) {
                    appointmentStateTextGet = (CharSequence) appointmentStateText.getValue();
                }
            }
            if ((dirtyFlags & 0x882L) != 0) {
                LiveData appointmentGrade = null;
                if (appointment != null) {
                    appointmentGrade = appointment.getGrade();
                }
                updateLiveDataRegistration(1, appointmentGrade);
                if (appointmentGrade != null) {
                    appointmentGradeGet = (CharSequence) appointmentGrade.getValue();
                }
            }
            if ((dirtyFlags & 0x884L) != 0) {
                LiveData appointmentTime = null;
                if (appointment != null) {
                    appointmentTime = appointment.getTime();
                }
                updateLiveDataRegistration(2, appointmentTime);
                if (appointmentTime != null) {
                    appointmentTimeGet = (CharSequence) appointmentTime.getValue();
                }
            }
            if ((dirtyFlags & 0x888L) != 0) {
                LiveData appointmentLabel = null;
                if (appointment != null) {
                    appointmentLabel = appointment.getLabel();
                }
                updateLiveDataRegistration(3, appointmentLabel);
                if (appointmentLabel != null) {
                    appointmentLabelGet = (CharSequence) appointmentLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x890L) != 0) {
                LiveData appointmentIdentityText = null;
                if (appointment != null) {
                    appointmentIdentityText = appointment.getIdentityText();
                }
                updateLiveDataRegistration(4, appointmentIdentityText);
                if (appointmentIdentityText != null) {
                    appointmentIdentityTextGet = (CharSequence) appointmentIdentityText.getValue();
                }
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                LiveData appointmentSexIcon = null;
                if (appointment != null) {
                    appointmentSexIcon = appointment.getSexIcon();
                }
                updateLiveDataRegistration(5, appointmentSexIcon);
                if (appointmentSexIcon != null) {
                    appointmentSexIconGet = (Integer) appointmentSexIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x8c0L) != 0) {
                LiveData appointmentAvatar = null;
                if (appointment != null) {
                    appointmentAvatar = appointment.getAvatar();
                }
                updateLiveDataRegistration(6, appointmentAvatar);
                if (appointmentAvatar != null) {
                    appointmentAvatarGet = (String) appointmentAvatar.getValue();
                }
            }
            // The status icon uses bit 0x100 because 0x80 belongs to the item; 0x980 is
            // 0x800|0x100|0x80.
            if ((dirtyFlags & 0x980L) != 0) {
                LiveData appointmentStatusIcon = null;
                if (appointment != null) {
                    appointmentStatusIcon = appointment.getStatusIcon();
                }
                updateLiveDataRegistration(8, appointmentStatusIcon);
                if (appointmentStatusIcon != null) {
                    appointmentStatusIconGet = (Integer) appointmentStatusIcon.getValue();
                }
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                LiveData appointmentTitle = null;
                if (appointment != null) {
                    appointmentTitle = appointment.getTitle();
                }
                updateLiveDataRegistration(9, appointmentTitle);
                if (appointmentTitle != null) {
                    appointmentTitleGet = (CharSequence) appointmentTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData appointmentNickname = null;
                if (appointment != null) {
                    appointmentNickname = appointment.getNickname();
                }
                updateLiveDataRegistration(10, appointmentNickname);
                if (appointmentNickname != null) {
                    appointmentNicknameGet = (CharSequence) appointmentNickname.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView0.setOnClickListener(mCallback11);
        }
        // Each view is written under the same mask that was used to read its value, so every write
        // uses a value fetched in this pass.
        if ((dirtyFlags & 0xa80L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, appointmentTitleGet);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, appointmentLabelGet);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            // With a null item or a null avatar LiveData, loadImage receives a null string.
            BindingAdapters.loadImage(this.mboundView3, appointmentAvatarGet);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            BindingAdapters.setImageRes(this.mboundView5, appointmentSexIconGet);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, appointmentStateTextGet);
        }
        // mboundView6 is written twice under separate masks, so its text and its background can
        // each change alone.
        if ((dirtyFlags & 0x980L) != 0) {
            BindingAdapters.setBackgroundRes(this.mboundView6, appointmentStatusIconGet);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, appointmentIdentityTextGet);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, appointmentGradeGet);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, appointmentTimeGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, appointmentNicknameGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit, including one set after the last snapshot, is still waiting
        // for executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit: 0x800 alone is enough because every mask in
            // executeBindings contains it.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    // LiveData listener is notified when the data change
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. The
        // return value tells the caller whether a rebind is needed, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeAppointmentStateText((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeAppointmentGrade((MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return onChangeAppointmentTime((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeAppointmentLabel((MutableLiveData<CharSequence>) object, fieldId);
            case 4:
                return onChangeAppointmentIdentityText((MutableLiveData<CharSequence>) object, fieldId);
            case 5:
                return onChangeAppointmentSexIcon((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeAppointmentAvatar((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeAppointment((ActivityAppointmentList.AppointmentItem) object, fieldId);
            case 8:
                return onChangeAppointmentStatusIcon((MutableLiveData<Integer>) object, fieldId);
            case 9:
                return onChangeAppointmentTitle((MutableLiveData<CharSequence>) object, fieldId);
            case 10:
                return onChangeAppointmentNickname((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppointmentStateText(MutableLiveData<CharSequence> AppointmentStateText, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; any other id is ignored. The other
        // handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointmentGrade(MutableLiveData<CharSequence> AppointmentGrade, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointmentTime(MutableLiveData<CharSequence> AppointmentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointmentLabel(MutableLiveData<CharSequence> AppointmentLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointmentIdentityText(MutableLiveData<CharSequence> AppointmentIdentityText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointmentSexIcon(MutableLiveData<Integer> AppointmentSexIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointmentAvatar(MutableLiveData<String> AppointmentAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointment(ActivityAppointmentList.AppointmentItem Appointment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The item slot reuses 0x80, the same bit that setAppointment sets, so a change
                // reported by the item refreshes all ten fields.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointmentStatusIcon(MutableLiveData<Integer> AppointmentStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointmentTitle(MutableLiveData<CharSequence> AppointmentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointmentNickname(MutableLiveData<CharSequence> AppointmentNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    // dirty flag: 0x80 is the appointment variable, 0x800 a full rebind, the other low bits its LiveData fields
    public long mDirtyFlags = -1L;
}
