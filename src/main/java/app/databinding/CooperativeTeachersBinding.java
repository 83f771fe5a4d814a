/*
 * Binds a teacher-list screen: a view model's title LiveData fills a TextView above a
 * RecyclerView, and an included header binding is kept in step. setVariable and the onFieldChange
 * handlers set bits in dirtyFlags. executeBindings clears those bits and re-reads the title only
 * when one of its bits is set. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCooperativeTeachers;

public class CooperativeTeachersBinding extends ActivityCooperativeTeachersBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final RelativeLayout container;
    /**
     * Bits: 1 header changed, 2 title LiveData changed, 4 view model replaced, 8 full refresh. The
     * constructor's invalidateAll sets the field to 8.
     */
    public long dirtyFlags = -1;
    public final TextView titleText;

    static {
        // Four slots: 0 is the container, 1 the title text, 2 the header included in slot 0, and 3
        // the RecyclerView found by ID.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{2}, new int[]{R.layout.header_common_databinding});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 3);
    }

    public CooperativeTeachersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private CooperativeTeachersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the header and slot 1 the title LiveData, matching
        // onFieldChange.
        super(bindingComponent, root, 2, (HeaderBarBinding) bindings[2], (RecyclerView) bindings[3]);
        setContainedBinding(this.header);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        // The container and title tags are cleared once mapped, while root carries this binding
        // under R.id.dataBinding.
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        viewModel = (ActivityCooperativeTeachers.TeacherListViewModel) variable;
        synchronized (this) {
            // Bit 4 is in mask 14, so the next pass re-reads the title from the new view model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityCooperativeTeachers.TeacherListViewModel teacherListViewModel = viewModel;
        CharSequence titleTipStr = null;
        // 14 is 2|4|8. Example: a header-only change gives flags 1, and 1 & 14 is 0, so the title
        // is neither read nor reset and only the header rebinds.
        if ((dirtyFlags & 14) != 0) {
            LiveData titleTipLvd = teacherListViewModel != null ? teacherListViewModel.getTitleTip() : null;
            // Observes the title LiveData in slot 1 so its changes set bit 2. With no view model,
            // nothing is observed and titleTipStr stays null, which clears the text.
            updateLiveDataRegistration(1, titleTipLvd);
            if (titleTipLvd != null) {
                titleTipStr = (CharSequence) titleTipLvd.getValue();
            }
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTipStr);
        }
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeXTitleTip((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(HeaderBarBinding HeaderBarBinding, int fieldId) {
        // Only fieldId 0 sets the header bit; other IDs return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeXTitleTip(MutableLiveData MutableLiveData, int fieldId) {
        // A whole-value change of the title LiveData sets bit 2, which falls inside mask 14.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Passes the owner on so the header's LiveData bindings follow the same lifecycle.
        header.setLifecycleOwner(lifecycle_owner);
    }

}
