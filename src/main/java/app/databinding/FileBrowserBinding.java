/*
 * Binds a file browser layout that has no binding expressions. The constructor finds the root and
 * seven id-matched views, gives the seven to ListDialogBinding by slot, and tags the root with
 * this binding. setVariable accepts id 2 but binds nothing from it, and executeBindings only
 * clears the dirty flags, so a rebind changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.file.browser.FileBrowserActivity;

public class FileBrowserBinding extends ListDialogBinding  {

    /**
     * Slots 1 to 7 hold the views found by id, and slot 0 is the root, so mapBindings is sized 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.view_center, 1);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.tv_docs, 2);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.tv_download_dir, 3);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.tv_number_of_chosen_files, 4);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.btn_send, 5);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.btn_del, 6);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.file_list, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FileBrowserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FileBrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ListView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 serves as the full-refresh mark, replacing the all-ones initial value.
                // hasPendingBindings stays true until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An object of the wrong type for id 2 still throws ClassCastException from this cast.
        if (2 == variableId) {
            // the view model is only type-checked, this layout binds nothing from it
            FileBrowserActivity.ViewModel viewModel = (FileBrowserActivity.ViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
