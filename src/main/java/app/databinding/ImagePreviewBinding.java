/*
 * Binds an image preview layout whose root RelativeLayout holds an included header layout and a
 * photo-pager RecyclerView. The header's binding is kept in toolbar, and this class forwards
 * invalidation, pending checks, lifecycle owner and execution to it, so the header rebinds
 * together with this layout. Variable 2 is accepted but not stored, and this binding computes no
 * values of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ImagePreviewActivityNew;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPagerForPhotoView;

public class ImagePreviewBinding extends app.databinding.PhotoPagerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized for the 3 bindings; the include sits inside the view at index 0
        // and its binding takes index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"header_common_databinding"},
            new int[] {1},
            new int[] {R.layout.header_common_databinding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ImagePreviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImagePreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observer slot, 0, belongs to the included header binding.
        super(bindingComponent, root, 1
            , (HeaderBarBinding) bindings[1]
            , (RecyclerViewAsViewPagerForPhotoView) bindings[2]
            );
        // Making this binding the header binding's parent lets header changes reach onFieldChange
        // slot 0.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // The cast throws ClassCastException for another type; the value is then dropped and
            // true returned.
            ImagePreviewActivityNew.ImagePreviewViewModel handler = (ImagePreviewActivityNew.ImagePreviewViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all this layout itself needs; the header's pending bindings then
        // run right after.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full invalidate; the header is invalidated as well so both
                // rebind.
                mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: there is pending work if either this binding or the header has
        // some.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; other ids are ignored.
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Any header change marks flag 0; a true result asks for a rebind, which runs
                    // the header's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so LiveData observed inside it follows that
        // owner too.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
