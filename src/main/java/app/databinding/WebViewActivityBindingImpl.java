/*
 * Concrete binding for a web screen that includes a network-error layout. It maps the root, the
 * included binding and the WebView, and shows or hides the included layout from the model's
 * showFragmentNetworkError LiveData. setBusinessHandler and onFieldChange record changes as
 * dirtyFlags bits and request a rebind. executeBindings consumes those bits, sets the included
 * root's visibility, then runs the included binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also forward to the included binding.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

public class WebViewActivityBindingImpl extends BusinessWebBinding {

    /**
     * Tells mapBindings that slot 1, inside the root at slot 0, is an include of
     * fragment_network_error, so that slot holds a binding object rather than a view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public WebViewActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root layout, included binding, WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes the visibility LiveData and slot 1 the included binding.
        super(bindingComponent, root, 2, (LinearTextBinding) bindings[1], (WebView) bindings[2]);
        // Makes this the containing binding, so a rebind the included binding requests is routed
        // through this one.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"fragment_network_error"},
                new int[]{1}, new int[]{R.layout.fragment_network_error});
        sViewsWithIds = new SparseIntArray();
        // The WebView has no binding expression; it is found by its id and placed in slot 2.
        sViewsWithIds.put(R.id.webView, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 0x8, the invalidate-all bit. It is part of mask 0xd in executeBindings, so a
            // full rebind re-reads the visibility.
            dirtyFlags = 8L;
        }

        // The included binding keeps its own dirty flags, so it is invalidated separately;
        // executeBindings later runs it through executeBindingsOn.
        headerBinding.invalidateAll();


        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. It goes through setBusinessHandler, so the same dirty
        // bit and notification apply either way.
        if (2 == variableId) {
            setBusinessHandler((ActivityBusinessManagement.WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBusinessHandler(ActivityBusinessManagement.WebViewModel businessData) {
        this.businessHandler = businessData;
        synchronized (this) {
            // 0x4 is inside mask 0xd, so a new model makes executeBindings fetch its
            // showFragmentNetworkError again and move slot 0's registration onto it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Forwarded so the included binding's LiveData observers follow the same lifecycle owner.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBusinessHandlerVisible((MutableLiveData) object, fieldId);
            case 1:
                // A change from the included binding sets 0x2, which mask 0xd excludes. Its rebind
                // pass therefore only reaches executeBindingsOn(headerBinding).
                return onChangeHeaderBinding((LinearTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBusinessHandlerVisible(MutableLiveData BusinessHandlerVisible, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the notice sent when the LiveData value changes; other ids set nothing
            // and return false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeaderBinding(LinearTextBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock, so changes arriving during the pass set bits for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData businessHandlerVisible = null;
        com.welvefen.ddstudy.android.activity.ActivityBusinessManagement.WebViewModel businessHandler = this.businessHandler;
        boolean businessHandlerVisibleGet = false;
        java.lang.Boolean businessHandlerVisibleGetJavaLangObjectNull = null;
        int businessHandlerVisibleInt8 = 0;


        // 0xd is bits 0, 2 and 3: a visibility value change, a new model or a full invalidation.
        // For example, a pass with only 0x2 set skips this block and leaves visibility untouched.
        if ((dirtyFlags & 0xdL) != 0) {


                if (businessHandler != null) {
                    // read businessHandler.visible
                    businessHandlerVisible = businessHandler.getShowFragmentNetworkError();
                }
                // Called even with null, which unregisters slot 0 from the previous model's
                // LiveData when the model is removed.
                updateLiveDataRegistration(0, businessHandlerVisible);


                if (businessHandlerVisible != null) {
                    // read businessHandler.visible.getValue()
                    businessHandlerVisibleGetJavaLangObjectNull = (Boolean) businessHandlerVisible.getValue();
                }


                // safeUnbox maps a null Boolean to false, so a missing model or value yields GONE
                // and true yields VISIBLE.
                businessHandlerVisibleGet = safeUnbox(businessHandlerVisibleGetJavaLangObjectNull);
            if((dirtyFlags & 0xdL) != 0) {
                    if(businessHandlerVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }


                // businessHandler.visible.getValue() ? VISIBLE : GONE
                businessHandlerVisibleInt8 = businessHandlerVisibleGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Visibility applies to the included layout's root view, not to the WebView.
            this.headerBinding.getRoot().setVisibility(businessHandlerVisibleInt8);
        }
        // Runs after the visibility change, so the included binding's own pending updates complete
        // in the same pass.
        executeBindingsOn(this.headerBinding);
    }

    /* flag mapping
        flag 0 (0x1L): businessHandler.visible
        flag 1 (0x2L): headerBinding
        flag 2 (0x4L): businessHandler
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): businessHandler.visible.getValue() ? VISIBLE : GONE
        flag 5 (0x20L): businessHandler.visible.getValue() ? VISIBLE : GONE
    flag mapping end*/
}
