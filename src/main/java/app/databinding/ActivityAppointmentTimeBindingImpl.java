/*
 * Binds the appointment-time screen's view model to its views: a hint text fed from a LiveData,
 * click handling on an action text and a confirm button, and an included header binding. Setters
 * and LiveData callbacks OR bits into mDirtyFlags under the instance lock and then ask for a
 * rebind. executeBindings takes and clears those bits, registers for the current hint LiveData,
 * and updates only the views whose bits are set. When a view model is set, both clicks go through
 * onItemClick to its onClick with the clicked view's id. The header's lifecycle owner, pending
 * state and invalidation are forwarded so it rebinds together with this layout.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentTime1;

import app.ui.click.PositionClickListener;

public class ActivityAppointmentTimeBindingImpl extends AppointmentTimeBinding implements PositionClickListener.ClickHandler {
    public final View.OnClickListener mCallback65;
    public final View.OnClickListener mCallback66;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    /**
     * Dirty bits: 1 header changed, 2 hint LiveData changed, 4 view model replaced, 8 full refresh
     * that also attaches the click listeners.
     */
    public long mDirtyFlags;

    public ActivityAppointmentTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots: 0 is the root layout, 1 to 3 are tagged views, 4 is the
        // included header from sIncludes, and 5 to 7 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAppointmentTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the header binding and 1 is the hint
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (HeaderBarBinding) bindings[4], (RecyclerView) bindings[6],
                (RecyclerView) bindings[7], (TextView) bindings[2], (Button) bindings[3], (TextView) bindings[1],
                (View) bindings[5]);
        // invalidateAll at the end of the constructor overwrites this and leaves only bit 8.
        mDirtyFlags = -1L;
        HeaderBarBinding header = this.toolbar;
        if (header != null) {
            // Makes this binding the header's container, so rebind requests from the header go
            // through this binding.
            setContainedBinding(header);
        }

        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        actionText.setTag(null);
        confirmButton.setTag(null);
        hintTextView.setTag(null);
        // Lets the library find this binding again from the root view, for example through
        // DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // Source id 2 is wired to the confirm button and 1 to the action text in executeBindings;
        // onItemClick treats both alike.
        mCallback65 = new PositionClickListener(this, 2);
        mCallback66 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header binds its own LiveData, so it is given the same owner and follows
        // this screen's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // Only variable id 2, the view model, is accepted; any other id returns false so the
        // caller knows it was not bound here.
        if (2 == variableId) {
            setViewModel((ActivityAppointmentTime1.AppointmentTimeViewModel) variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public void setViewModel(ActivityAppointmentTime1.AppointmentTimeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls in mask 14, so the next pass re-reads the hint from the new view model.
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View clickView) {
        ActivityAppointmentTime1.AppointmentTimeViewModel viewModel;
        // The view model tells the two controls apart by the clicked view's resource id, not by
        // the source id.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null && clickView != null) {
                    clickView.getId();
                    viewModel.onClick(clickView.getId());
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null && clickView != null) {
                    clickView.getId();
                    viewModel.onClick(clickView.getId());
                }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ActivityAppointmentTime1.AppointmentTimeViewModel viewModel = this.viewModel;
        CharSequence hint = null;
        // Mask 14 is bits 2, 4 and 8: a new hint value, a new view model or a full refresh.
        // Example: dirtyFlags 4 gives 4 and the hint is re-read; dirtyFlags 1 (header only) gives
        // 0 and the text view is left alone.
        long hintDirty = dirtyFlags & 14L;
        if (hintDirty != 0L) {
            LiveData hintText;
            if (viewModel != null) {
                hintText = viewModel.getHintText();
            } else {
                hintText = null;
            }

            // Moves the observer for field 1 to the current LiveData; with no view model null is
            // passed, the old registration is dropped and hint stays null, so the text is cleared.
            updateLiveDataRegistration(1, hintText);
            if (hintText != null) {
                hint = (CharSequence) hintText.getValue();
            }
        }

        // Listeners are attached only on a full refresh, since both callbacks are created once in
        // the constructor.
        if ((dirtyFlags & 8L) != 0L) {
            this.actionText.setOnClickListener(this.mCallback66);
            this.confirmButton.setOnClickListener(this.mCallback65);
        }

        if (hintDirty != 0L) {
            TextViewBindingAdapter.setText(this.hintTextView, hint);
        }

        // The header runs its own pending bindings in the same pass, after this layout's views.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included header counts too, so callers waiting for bindings also
        // wait for it.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        // Invalidates the header as well, so a full refresh rebinds both layouts.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelHintText((MutableLiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(HeaderBarBinding toolbar, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onChangeViewModelHintText(MutableLiveData<?> hintText, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            changed = true;
        }

        return changed;
    }

    static {
        // Slot 0, the root, includes header_common_databinding into slot 4; the size 8 matches the
        // count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{4}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 5);
        sViewsWithIds.put(R.id.recyclerView_days, 6);
        sViewsWithIds.put(R.id.recyclerView_time, 7);
    }
}
