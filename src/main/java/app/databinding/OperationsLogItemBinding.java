/*
 * Binds one operations log row to a LogItem kept in logEntry and observed in slot 1. Its three
 * LiveData fields are observed too: second text in slot 0, arrow flag in slot 2 and first text in
 * slot 3. Changes set bits 0x1, 0x2, 0x4 and 0x8 in mDirtyFlags, with 0x10 for a full rebind, and
 * executeBindings takes and clears them to write the two texts and their line limits. A row click
 * flips the arrow flag, which, once observed through slot 2, expands or collapses both texts.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityOperationsLog;

import app.ui.click.PositionClickListener;

public class OperationsLogItemBinding extends OperationsLogBinding implements PositionClickListener.ClickHandler {

    /**
     * Starts as all ones, but the constructor's invalidateAll leaves only 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View.OnClickListener clickListener;

    /**
     * With no id table, mapBindings fills only the three slots read by the private constructor.
     */
    public OperationsLogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped first so that the superclass can receive its own views.
    private OperationsLogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onItemClick ignores the id 1 given here.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot numbers match the updateRegistration and updateLiveDataRegistration calls. fieldId
        // 0 means the whole value changed, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLogEntrySecondTxt((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeLogEntry((ActivityOperationsLog.LogItem) object, fieldId);
            case 2:
                return onChangeLogEntryArrowVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeLogEntryFirstTxt((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLogEntrySecondTxt(MutableLiveData<CharSequence> LogEntrySecondTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogEntry(ActivityOperationsLog.LogItem LogEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogEntryArrowVisible(MutableLiveData<Boolean> LogEntryArrowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogEntryFirstTxt(MutableLiveData<CharSequence> LogEntryFirstTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x10 alone matches every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. The item is registered in slot 1 and bit 0x2 is set inline, which
        // makes the next pass re-read all three fields.
        if (2 == variableId) {
            ActivityOperationsLog.LogItem LogEntry = (ActivityOperationsLog.LogItem) variable;
            updateRegistration(1, LogEntry);
            this.logEntry = LogEntry;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a change during binding schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int logEntryArrowVisibleInt1Int2 = 0;
        java.lang.CharSequence logEntrySecondTxt = null;
        java.lang.CharSequence logEntryFirstTxt = null;
        ActivityOperationsLog.LogItem logEntry = this.logEntry;


        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 is second text, item or full rebind.
            if ((dirtyFlags & 0x13L) != 0) {

                    MutableLiveData<CharSequence> LogEntrySecondTxt = null;
                    if (logEntry != null) {
                        LogEntrySecondTxt = logEntry.getSecondTxt();
                    }
                    updateLiveDataRegistration(0, LogEntrySecondTxt);

                    if (LogEntrySecondTxt != null) {
                        logEntrySecondTxt = LogEntrySecondTxt.getValue();
                    }
            }
            // 0x16 is arrow flag, item or full rebind.
            if ((dirtyFlags & 0x16L) != 0) {

                    MutableLiveData<Boolean> LogEntryArrowVisible = null;
                    if (logEntry != null) {
                        LogEntryArrowVisible = logEntry.getArrowVisible();
                    }
                    updateLiveDataRegistration(2, LogEntryArrowVisible);



                    // safeUnbox turns a missing LiveData or a null value into false.
                    boolean logEntryArrowVisibleInt1 = ViewDataBinding.safeUnbox((LogEntryArrowVisible != null) ? LogEntryArrowVisible.getValue() : null);
                    if ((dirtyFlags & 0x16L) != 0) {
                        if (logEntryArrowVisibleInt1) {
                            dirtyFlags |= 0x40L;
                        } else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                    // True lifts the line limit to Integer.MAX_VALUE, and false or null keeps one
                    // line. For example, a flag that was never set gives maxLines 1 on both views.
                    logEntryArrowVisibleInt1Int2 = (logEntryArrowVisibleInt1) ? (Integer.MAX_VALUE) : (1);
            }
            // 0x1a is first text, item or full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    MutableLiveData<CharSequence> LogEntryFirstTxt = null;
                    if (logEntry != null) {
                        LogEntryFirstTxt = logEntry.getFirstTxt();
                    }
                    updateLiveDataRegistration(3, LogEntryFirstTxt);

                    if (LogEntryFirstTxt != null) {
                        logEntryFirstTxt = LogEntryFirstTxt.getValue();
                    }
            }
        }
        // The click listener is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Both text views get the same limit, so they expand and collapse together.
            this.timeText.setMaxLines(logEntryArrowVisibleInt1Int2);
            this.messageText.setMaxLines(logEntryArrowVisibleInt1Int2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The first text goes to timeText and the second text to messageText.
            TextViewBindingAdapter.setText(this.timeText, logEntryFirstTxt);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, logEntrySecondTxt);
        }
    }
    @Override
    public final void onItemClick(int i, View view) {

        ActivityOperationsLog.LogItem LogItemModel = this.logEntry;
        boolean logEntry = LogItemModel != null;

        if (logEntry) {
            // Toggles between the collapsed and the expanded text.
            MutableLiveData<Boolean> arrowVisible = LogItemModel.getArrowVisible();
            // A null value is not Boolean.TRUE, so the first click sets true. setValue needs the
            // main thread, which is where clicks arrive.
            arrowVisible.setValue(!Boolean.TRUE.equals(arrowVisible.getValue()));
        }
    }
}
