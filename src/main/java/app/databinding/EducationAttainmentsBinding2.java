/*
 * Attaches one click listener to the root RelativeLayout of the education grid layout and keeps an
 * EducationViewModel in the listener field; the grid view is passed to the superclass but not
 * bound. No observable is registered, so executeBindings only acts on the full-rebind bit 0x2. A
 * new listener needs no view update, because onItemClick reads the field at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

import app.ui.click.PositionClickListener;

import java.util.Objects;

public class EducationAttainmentsBinding2 extends CollectingStudentGridBinding implements PositionClickListener.ClickHandler {

    public static final SparseIntArray sIdToViewMap = new SparseIntArray();

    static {
        sIdToViewMap.put(R.id.gridView_educationAttainments, 1);
    }

    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;

    public final View.OnClickListener onClickCallback1;


    public EducationAttainmentsBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the root layout, 1 the grid found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sIdToViewMap));
    }

    private EducationAttainmentsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (GridView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        onClickCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 makes executeBindings attach the click listener; the 0x1 set by setListener
            // leaves the views unchanged.
            dirtyFlags = 0x2L;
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
            // Variable id 2 goes through setListener, so both routes mark the binding dirty in the
            // same way; other ids return false.
            setListener((ActivityCollectingStudentInfo.EducationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(ActivityCollectingStudentInfo.EducationViewModel listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x1 is never tested in executeBindings, so this only schedules a pass that clears
            // the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change arises here.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ActivityCollectingStudentInfo.EducationViewModel listener = this.listener;
        if (listener != null) {
            if (view != null) {
                view.getId();
                view.getId();
                Objects.requireNonNull(listener);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Attached on each full rebind; the same PositionClickListener object, created in the
            // constructor, is reused every time.
            this.mboundView0.setOnClickListener(onClickCallback1);
        }
    }
}
