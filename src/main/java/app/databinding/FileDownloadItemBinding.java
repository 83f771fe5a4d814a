/*
 * Binding for one file-download row whose layout holds no bound expressions. It maps the root and
 * seven id-only views into DividerBinding and keeps only the dirty-flag bookkeeping the base class
 * expects. The view-model variable is accepted but not stored. executeBindings only clears the
 * flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.activity.FileDownloadActivity;

public class FileDownloadItemBinding extends DividerBinding {

    public static final SparseIntArray sViewsWithIds;
    // goes from dirty to clean
    public long mDirtyFlags = -1L;
    public final RelativeLayout mRoot;

    static {
        // Each id gets a fixed slot from 1 to 7, and slot 0 is the root. The super call passes
        // them in a different order, so the two must be changed together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_back, 1);
        sViewsWithIds.put(R.id.imageView_icon, 2);
        sViewsWithIds.put(R.id.file_name, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.download_btn, 5);
        sViewsWithIds.put(R.id.btn_open, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
    }

    public FileDownloadItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FileDownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange has no sources.
        super(bindingComponent, root, 0, (View) bindings[7], (View) bindings[6], (View) bindings[5], (TextView) bindings[3],
                (ImageView) bindings[1], (ImageView) bindings[2], (Space) bindings[4]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x2 so that hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no expressions there are no views to write; clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x2 makes hasPendingBindings() report pending work until the first executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Id 2 is accepted, so setting the variable succeeds even though nothing reads it.
        if (2 == variableId) {
            // the layout binds no expression to the handler, so it is only type-checked
            FileDownloadActivity.ViewModel handler = (FileDownloadActivity.ViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered LiveData or observables, no field change ever requests a rebind.
        return false;
    }
}
