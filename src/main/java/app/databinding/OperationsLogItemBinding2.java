/*
 * Binds one operations-log row to a handler object that exposes twelve LiveData values, each shown
 * in one view of the row as text, an avatar or an icon resource. A change to a source arrives
 * through onFieldChange, which sets one bit of dirtyFlags for that source. executeBindings later
 * takes and clears those bits, re-reads only the LiveData whose bits are set and pushes the values
 * into the matching views. Bit 7 stands for the handler itself and bit 13 for a full refresh, and
 * both are part of every view's mask, so setVariable or invalidateAll redraws the whole row. The
 * flag word is read and written only while holding the binding's own lock.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityOperationsLog;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * The superclass holds avatar, titleText, timeText, detailText, userText, countText and the
 * handler field used here; this class adds the remaining row views.
 */
public class OperationsLogItemBinding2 extends OperationsLogBinding2 {

    /**
     * Each final view field is set once in the constructor. executeBindings gives authorText the
     * title value, titleText4 the agent value and dateText the value3 value.
     */
    public final RelativeLayout rootLayout;
    public final TextView dateText;
    public final TextView authorText;
    public final ImageView iconImage;
    public final TextView titleText4;
    public final TextView subtitleText;
    public final TextView summaryText;
    /**
     * Holds pending changes, one bit per source as set in the onChange methods, plus 0x2000 for a
     * full refresh. The constructor's invalidateAll replaces the starting value with 0x2000.
     */
    public long dirtyFlags = -1L;

    public OperationsLogItemBinding2(DataBindingComponent db, View root) {
        // mapBindings returns an array with slots 0 to 12, and slot 0 is the root layout. The
        // other slots are handed out below by index, so each index must match the position of that
        // view in the layout.
        this(db, root, ViewDataBinding.mapBindings(db, root, 13, null, null));
    }

    private OperationsLogItemBinding2(DataBindingComponent db, View root, Object[] bindings) {
        // The six views passed up are stored by the superclass. Each cast throws
        // ClassCastException if the layout has a different view type at that index.
        super(db, root, 13, (CircleImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[4]);
        // Once a view has been mapped, its tag is cleared so the lookup tag does not stay on it;
        // the same is done for every view below.
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[11];
        this.dateText.setTag(null);
        this.authorText = (TextView) bindings[12];
        this.authorText.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.titleText4 = (TextView) bindings[5];
        this.titleText4.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.summaryText = (TextView) bindings[9];
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.detailText.setTag(null);
        this.userText.setTag(null);
        this.countText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up later from
        // the row view alone.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first pass, so the row shows its values without
        // waiting for a change.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step. A change that lands while views are
        // being updated sets a new bit and leads to another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The handler is copied to a local once, so every read in this pass uses the same handler
        // even if setVariable swaps it in the meantime. With a null handler every value stays
        // null, and null is what each view receives.
        ActivityOperationsLog.LogHeadItem handler = this.handler;
        java.lang.CharSequence handlerAgentGetValue = null;
        java.lang.CharSequence handlerMsgGetValue = null;
        java.lang.Integer handlerGenderIconGetValue = null;
        java.lang.String handlerAvatarGetValue = null;
        java.lang.CharSequence handlerTitleGetValue = null;
        java.lang.CharSequence handlerText2GetValue = null;
        java.lang.CharSequence handlerText3GetValue = null;
        java.lang.CharSequence handlerValue2GetValue = null;
        java.lang.CharSequence handlerValue3GetValue = null;
        java.lang.CharSequence handlerUserNameGetValue = null;
        java.lang.CharSequence handlerText1GetValue = null;
        java.lang.CharSequence handlerValue1GetValue = null;

        // 0x3fff covers bits 0 to 13, so any pending change enters the read phase. Each inner mask
        // is the source's own bit plus 0x80 (handler) and 0x2000 (refresh); for the agent value,
        // 0x2081 = 0x2000 | 0x80 | 0x1.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x2081L) != 0) {
                LiveData handlerAgentGet = null;
                if (handler != null) {
                    handlerAgentGet = handler.getAgent();
                }
                // Points observer slot 0 at the handler's current agent LiveData, or clears the
                // slot when there is none, so later agent changes reach onFieldChange with
                // localFieldId 0. Each block below does the same with its own slot number.
                updateLiveDataRegistration(0, handlerAgentGet);
                if (handlerAgentGet != null) {
                    handlerAgentGetValue = (java.lang.CharSequence) handlerAgentGet.getValue();
                }
            }
            if ((dirtyFlags & 0x2082L) != 0) {
                LiveData handlerMsgGet = null;
                if (handler != null) {
                    handlerMsgGet = handler.getMsg();
                }
                updateLiveDataRegistration(1, handlerMsgGet);
                if (handlerMsgGet != null) {
                    handlerMsgGetValue = (java.lang.CharSequence) handlerMsgGet.getValue();
                }
            }
            if ((dirtyFlags & 0x2084L) != 0) {
                LiveData handlerGenderIconGet = null;
                if (handler != null) {
                    handlerGenderIconGet = handler.getGenderIcon();
                }
                updateLiveDataRegistration(2, handlerGenderIconGet);
                if (handlerGenderIconGet != null) {
                    handlerGenderIconGetValue = (java.lang.Integer) handlerGenderIconGet.getValue();
                }
            }
            if ((dirtyFlags & 0x2088L) != 0) {
                LiveData handlerAvatarGet = null;
                if (handler != null) {
                    handlerAvatarGet = handler.getAvatar();
                }
                updateLiveDataRegistration(3, handlerAvatarGet);
                if (handlerAvatarGet != null) {
                    handlerAvatarGetValue = (java.lang.String) handlerAvatarGet.getValue();
                }
            }
            if ((dirtyFlags & 0x2090L) != 0) {
                LiveData handlerTitleGet = null;
                if (handler != null) {
                    handlerTitleGet = handler.getTitle();
                }
                updateLiveDataRegistration(4, handlerTitleGet);
                if (handlerTitleGet != null) {
                    handlerTitleGetValue = (java.lang.CharSequence) handlerTitleGet.getValue();
                }
            }
            if ((dirtyFlags & 0x20a0L) != 0) {
                LiveData handlerText2Get = null;
                if (handler != null) {
                    handlerText2Get = handler.getText2();
                }
                updateLiveDataRegistration(5, handlerText2Get);
                if (handlerText2Get != null) {
                    handlerText2GetValue = (java.lang.CharSequence) handlerText2Get.getValue();
                }
            }
            if ((dirtyFlags & 0x20c0L) != 0) {
                LiveData handlerText3Get = null;
                if (handler != null) {
                    handlerText3Get = handler.getText3();
                }
                updateLiveDataRegistration(6, handlerText3Get);
                if (handlerText3Get != null) {
                    handlerText3GetValue = (java.lang.CharSequence) handlerText3Get.getValue();
                }
            }
            if ((dirtyFlags & 0x2180L) != 0) {
                LiveData handlerValue2Get = null;
                if (handler != null) {
                    handlerValue2Get = handler.getValue2();
                }
                // Numbering jumps from slot 6 to slot 8 because setVariable uses slot 7 for the
                // handler. Bit 0x100 belongs to value2.
                updateLiveDataRegistration(8, handlerValue2Get);
                if (handlerValue2Get != null) {
                    handlerValue2GetValue = (java.lang.CharSequence) handlerValue2Get.getValue();
                }
            }
            if ((dirtyFlags & 0x2280L) != 0) {
                LiveData handlerValue3Get = null;
                if (handler != null) {
                    handlerValue3Get = handler.getValue3();
                }
                updateLiveDataRegistration(9, handlerValue3Get);
                if (handlerValue3Get != null) {
                    handlerValue3GetValue = (java.lang.CharSequence) handlerValue3Get.getValue();
                }
            }
            if ((dirtyFlags & 0x2480L) != 0) {
                LiveData handlerUserNameGet = null;
                if (handler != null) {
                    handlerUserNameGet = handler.getUserName();
                }
                updateLiveDataRegistration(10, handlerUserNameGet);
                if (handlerUserNameGet != null) {
                    handlerUserNameGetValue = (java.lang.CharSequence) handlerUserNameGet.getValue();
                }
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                LiveData handlerText1Get = null;
                if (handler != null) {
                    handlerText1Get = handler.getText1();
                }
                updateLiveDataRegistration(11, handlerText1Get);
                if (handlerText1Get != null) {
                    handlerText1GetValue = (java.lang.CharSequence) handlerText1Get.getValue();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData handlerValue1Get = null;
                if (handler != null) {
                    handlerValue1Get = handler.getValue1();
                }
                updateLiveDataRegistration(12, handlerValue1Get);
                if (handlerValue1Get != null) {
                    handlerValue1GetValue = (java.lang.CharSequence) handlerValue1Get.getValue();
                }
            }
        }
        // Each view is written under exactly the mask used for its read above, so a value is
        // pushed only when it was re-read. Trace: only the agent changes, so dirtyFlags is 0x1;
        // 0x1 & 0x2081 is nonzero but 0x1 & 0x2082 is zero, so titleText4 is the only view set.
        if ((dirtyFlags & 0x2088L) != 0) {
            // The avatar URL String goes to loadAvatar, and the gender icon Integer goes to
            // setImageRes further down; either may be null.
            BindingAdapters.loadAvatar(this.avatar, handlerAvatarGetValue);
        }
        if ((dirtyFlags & 0x2280L) != 0) {
            // dateText receives value3 and authorText receives the title value, not values named
            // after those views.
            TextViewBindingAdapter.setText(this.dateText, handlerValue3GetValue);
        }
        if ((dirtyFlags & 0x2090L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, handlerTitleGetValue);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
            BindingAdapters.setImageRes(this.iconImage, handlerGenderIconGetValue);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            // titleText4 shows the agent value.
            TextViewBindingAdapter.setText(this.titleText4, handlerAgentGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, handlerValue1GetValue);
        }
        if ((dirtyFlags & 0x2180L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, handlerValue2GetValue);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, handlerText1GetValue);
        }
        if ((dirtyFlags & 0x20a0L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, handlerText2GetValue);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, handlerText3GetValue);
        }
        if ((dirtyFlags & 0x2480L) != 0) {
            TextViewBindingAdapter.setText(this.userText, handlerUserNameGetValue);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            TextViewBindingAdapter.setText(this.countText, handlerMsgGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is in every read and write mask, so the next pass reloads all twelve values.
            // Assigning the flags instead of OR-ing loses nothing, because that full pass covers
            // every other bit.
            dirtyFlags = 0x2000L;
        }
        // requestRebind asks for executeBindings to run later instead of calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, which is the time between a change and the pass
            // that clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell that the variable is not part of this layout.
        if (2 == variableId) {
            ActivityOperationsLog.LogHeadItem Handler = (ActivityOperationsLog.LogHeadItem) variable;
            // Registering the handler in slot 7 routes its own change notifications to
            // onFieldChange case 7, which sets the same 0x80 bit as this method.
            updateRegistration(7, Handler);
            this.handler = Handler;
            synchronized (this) {
                // 0x80 is in every mask, so a new handler rereads and rewrites all twelve values
                // and points every LiveData slot at the new handler's sources.
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in executeBindings and setVariable, and each case
        // sends it to the method that sets that slot's bit. For example, slot 4 (title) sets 0x10
        // and slot 12 (value1) sets 0x1000. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeHandlerAgent((MutableLiveData) object, fieldId);
            case 1:
                return onChangeHandlerMsg((MutableLiveData) object, fieldId);
            case 2:
                return onChangeHandlerGenderIcon((MutableLiveData) object, fieldId);
            case 3:
                return onChangeHandlerAvatar((MutableLiveData) object, fieldId);
            case 4:
                return onChangeHandlerTitle((MutableLiveData) object, fieldId);
            case 5:
                return onChangeHandlerText2((MutableLiveData) object, fieldId);
            case 6:
                return onChangeHandlerText3((MutableLiveData) object, fieldId);
            case 7:
                return onChangeHandler((ActivityOperationsLog.LogHeadItem) object, fieldId);
            case 8:
                return onChangeHandlerValue2((MutableLiveData) object, fieldId);
            case 9:
                return onChangeHandlerValue3((MutableLiveData) object, fieldId);
            case 10:
                return onChangeHandlerUserName((MutableLiveData) object, fieldId);
            case 11:
                return onChangeHandlerText1((MutableLiveData) object, fieldId);
            case 12:
                return onChangeHandlerValue1((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange method sets its bit only for fieldId 0 and then returns true to report the
     * change. Any other fieldId returns false and leaves the flags alone. The bit is 1 << slot, so
     * the agent in slot 0 gives 0x1.
     */
    private boolean onChangeHandlerAgent(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerMsg(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerGenderIcon(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerAvatar(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerTitle(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerText2(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerText3(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handler's own notification sets 0x80, the bit setVariable uses, so it refreshes every
     * value in the row.
     */
    private boolean onChangeHandler(ActivityOperationsLog.LogHeadItem Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerValue2(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerValue3(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerUserName(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerText1(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerValue1(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
}
