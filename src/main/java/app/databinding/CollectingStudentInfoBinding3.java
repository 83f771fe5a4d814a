/*
 * Binds an AppointmentTimeViewModel to the appointment time screen: four LiveData texts from the
 * model (error, end time, selected day, start time) are shown in four text views, and taps on the
 * start and end time rows pass the tapped view's id to listener.onClick. Setting the model, or a
 * change to one of its LiveData values, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then takes the bits, re-reads and re-registers only the affected LiveData, and
 * updates only the matching views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;

import app.ui.click.PositionClickListener;

public class CollectingStudentInfoBinding3 extends CollectingStudentInfoBinding2 implements PositionClickListener.ClickHandler {

    /**
     * Untagged views found by id and their slots in the 15-slot bindings array; they are passed to
     * the superclass but not bound here.
     */
    public static final SparseIntArray sIdToViewMap = new SparseIntArray();

    static {
        sIdToViewMap.put(R.id.view_line, 7);
        sIdToViewMap.put(R.id.recyclerView_days, 8);
        sIdToViewMap.put(R.id.view_line1, 9);
        sIdToViewMap.put(R.id.start_time_arrow, 10);
        sIdToViewMap.put(R.id.view_line2, 11);
        sIdToViewMap.put(R.id.tv_prompt_end_time, 12);
        sIdToViewMap.put(R.id.end_time_arrow, 13);
        sIdToViewMap.put(R.id.view_line3, 14);
    }

    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final VerticalNestedScrollView mboundView0;
    /**
     * Slot 6, showing the error text; the root scroll view in slot 0 only has its tag cleared.
     */
    public final TextView mboundView6;

    /**
     * onClickCallback1 serves rlStartTime and onClickCallback2 serves rlEndTime; their numbers are
     * the sourceIds handled in onItemClick.
     */
    public final View.OnClickListener onClickCallback2;
    public final View.OnClickListener onClickCallback1;


    public CollectingStudentInfoBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sIdToViewMap));
    }

    private CollectingStudentInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per LiveData: 0 error, 1 end time, 2 selected day, 3 start
        // time.
        super(bindingComponent, root, 4
                , (ImageView) bindings[13]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[8]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[1]
                , (View) bindings[7]
                , (View) bindings[9]
                , (View) bindings[11]
                , (View) bindings[14]
        );
        this.rlEndTime.setTag(null);
        this.mboundView0 = (VerticalNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlStartTime.setTag(null);
        this.tvEndTimeEnd.setTag(null);
        this.tvStartTimeEnd.setTag(null);
        this.tvTimeChoose.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        onClickCallback2 = new PositionClickListener(this, 2);
        onClickCallback1 = new PositionClickListener(this, 1);
        // Sets only 0x20, so the first pass reads every value and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit, included in every mask of executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // 0x10 marks a new model; each LiveData mask includes it, so all four values are
            // re-read and their old registrations replaced.
            this.listener = (ActivityCollectingStudentInfo.AppointmentTimeViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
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
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeListenerErrorText((MutableLiveData<?>) object, fieldId);
            case 1:
                return onChangeListenerEndTimeText((MutableLiveData<?>) object, fieldId);
            case 2:
                return onChangeListenerSelectedDayText((MutableLiveData<?>) object, fieldId);
            case 3:
                return onChangeListenerStartTimeText((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListenerErrorText(MutableLiveData<?> object, int fieldId) {
        // LiveData reports its changes with fieldId 0; the bit set here picks which text
        // executeBindings refreshes, and true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListenerEndTimeText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListenerSelectedDayText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListenerStartTimeText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both sources behave the same: the model's onClick receives the id of the tapped row, so
        // start and end are told apart by view id. Nothing happens while the model or the view is
        // null.
        switch (sourceId) {
            case 1: {
                ActivityCollectingStudentInfo.AppointmentTimeViewModel listener = this.listener;
                if (listener != null) {
                    if (view != null) {
                        listener.onClick(view.getId());
                    }
                }
                break;
            }
            case 2: {
                ActivityCollectingStudentInfo.AppointmentTimeViewModel listener = this.listener;
                if (listener != null) {
                    if (view != null) {
                        listener.onClick(view.getId());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change during binding sets new
        // bits for a later pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityCollectingStudentInfo.AppointmentTimeViewModel listener = this.listener;
        java.lang.CharSequence listenerErrorText = null;
        java.lang.CharSequence listenerEndTimeText = null;
        java.lang.CharSequence listenerSelectedDayText = null;
        java.lang.CharSequence listenerStartTimeText = null;

        // 0x3f is every bit in use; with none set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = 0x20 | 0x10 | 0x1: the error text is re-read on a full rebind, a new model,
            // or a change to the error LiveData. A change to end time alone sets 0x2 and skips
            // this block.
            if ((dirtyFlags & 0x31L) != 0) {
                // read listener.getErrorText()
                LiveData<?> errorText = (listener != null) ? listener.getErrorText() : null;
                updateLiveDataRegistration(0, errorText);
                // A null model or null LiveData yields null text, which clears the view; a value
                // that is not a CharSequence fails this cast.
                listenerErrorText = (errorText != null) ? (CharSequence) errorText.getValue() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read listener.getEndTimeText()
                LiveData<?> endTimeText = (listener != null) ? listener.getEndTimeText() : null;
                updateLiveDataRegistration(1, endTimeText);
                listenerEndTimeText = (endTimeText != null) ? (CharSequence) endTimeText.getValue() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read listener.getSelectedDayText()
                LiveData<?> selectedDayText = (listener != null) ? listener.getSelectedDayText() : null;
                updateLiveDataRegistration(2, selectedDayText);
                listenerSelectedDayText = (selectedDayText != null) ? (CharSequence) selectedDayText.getValue() : null;
            }
            // Start time uses bit 0x8 from slot 3; its view update below uses the same 0x38 mask,
            // so a read and its view always happen together.
            if ((dirtyFlags & 0x38L) != 0) {
                // read listener.getStartTimeText()
                LiveData<?> startTimeText = (listener != null) ? listener.getStartTimeText() : null;
                updateLiveDataRegistration(3, startTimeText);
                if (startTimeText != null) {
                    listenerStartTimeText = (CharSequence) startTimeText.getValue();
                }
            }
        }

        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rlEndTime.setOnClickListener(onClickCallback2);
            this.rlStartTime.setOnClickListener(onClickCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, listenerErrorText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvEndTimeEnd, listenerEndTimeText);
        }
        // The view updates run in a different order from the reads, but each depends only on its
        // own mask and writes a different view.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvStartTimeEnd, listenerStartTimeText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimeChoose, listenerSelectedDayText);
        }
    }
}
