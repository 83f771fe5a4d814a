/*
 * Binds a screen made of an included header and a RecyclerView and takes no values from its view
 * model. Only the header is observed: its change sets bit 0x1, invalidateAll sets 0x4, and
 * executeBindings just clears the bits and runs the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityOneMinuteVideo;

public class ActivityOneMinuteVideoBinding extends OneMinuteVideoBinding {

    /**
     * The root (slot 0) includes the header into slot 1; the RecyclerView is found by id and
     * stored in slot 2 of the 3-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"},
                new int[]{1}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final RelativeLayout mRoot;
    public long mDirtyFlags = -1L;

    public ActivityOneMinuteVideoBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityOneMinuteVideoBinding(DataBindingComponent component, View root,
                                          java.lang.Object[] bindings) {
        // 1 is the count of observed local field ids; the only one, id 0, is the header.
        super(component, root, 1,
                (HeaderBarBinding) bindings[1],
                (RecyclerView) bindings[2]);
        setContainedBinding(this.header);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings pass
            // clears it.
            mDirtyFlags = 4;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
        // Variable id 2 goes to setItem; any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (2 == variableId) {
            setItem((ActivityOneMinuteVideo.OneMinuteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view here depends on the flags, so they are cleared without being read, and the
        // header's own pending work is then run.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    @Override
    public void setItem(ActivityOneMinuteVideo.OneMinuteViewModel selectedItem) {
        // This layout binds nothing from the selected item.
    }
}
