/*
 * Binds a layout made of a root RelativeLayout, a WebView and an included header, whose own
 * binding is held in toolbar. This binding updates no views itself. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to the header binding, and executeBindings
 * clears its flags and then runs the header's pending bindings.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityWebView;


public class ActivityWebViewBinding extends WebViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the header binding and 2 is the WebView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Tells mapBindings() that the view at index 0 contains the header layout, whose own binding lands
        // at index 1.
        sIncludes.setIncludes(
            0, new String[] {"header_common_databinding"},
            new int[] {1},
            new int[] {R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case in onFieldChange.
        super(bindingComponent, root, 1, (HeaderBarBinding) bindings[1], (WebView) bindings[2]);
        ViewDataBinding childBinding = this.toolbar;
        if (childBinding != null) {
            // Makes the header binding's rebind requests go through this binding.
            setContainedBinding(childBinding);
        }
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
            // The header is invalidated too, so a full rebind also refreshes it.
            toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the header counts as pending here.
            if (toolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                // only type-checked; nothing in this layout is bound to it
                ActivityWebView.WebViewModel item = (ActivityWebView.WebViewModel) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner to observe its own LiveData.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Bits 0x1 and 0x4 are cleared without being read, because no view here depends on
            // them.
            mDirtyFlags = 0;
        }
            // Runs the header binding's pending bindings after this pass.
            executeBindingsOn(toolbar);
    }
}
