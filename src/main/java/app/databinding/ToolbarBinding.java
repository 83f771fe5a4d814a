/*
 * Concrete binding for a layout with an included title bar, two buttons and two text views. It
 * fills its view slots from one mapBindings call, gives both buttons click listeners that report
 * back to onItemClick, and routes clicks to the ForwardActionListener set through setVariable.
 * Pending work lives in dirtyFlags, guarded by synchronized(this). invalidateAll and setVariable
 * set bits and call requestRebind, and executeBindings takes and clears them in one step before
 * touching views. Every pass also hands the included header its own pass, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to it as well.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;

import app.feature.forward.ForwardActionListener;
import app.ui.click.PositionClickListener;

public class ToolbarBinding extends TwoButtonsBinding implements PositionClickListener.ClickHandler {

    /**
     * The map has eight slots: the root at 0, the buttons at 1 and 2, the title bar's binding at 3
     * and the id-matched views at 4 to 7. The casts in the constructor depend on this numbering.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public final android.view.View.OnClickListener secondClickListener;
    public final android.view.View.OnClickListener firstClickListener;
    // bit 0x1: header changed, 0x2: listener set, 0x4: click listeners still to be attached
    public long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The first index is the slot of the view holding the include, and the 3 is the slot its
        // binding is stored in.
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{3}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.frameLayout_container, 6);
        sViewsWithIds.put(R.id.frameLayout_container2, 7);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Java needs super() to be the first statement, so delegating through a second constructor
        // lets the same mapped array feed both super and the body.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observed slot, id 0, which onFieldChange casts to the
        // header.
        super(bindingComponent, root, 1, (Button) bindings[1], (Button) bindings[2],
                (FrameLayout) bindings[6], (FrameLayout) bindings[7], (HeaderBarBinding) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        // The tags were only needed by mapBindings to locate these buttons, so they are cleared
        // afterwards.
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        // setContainedBinding links the header back to this binding; a null header is skipped here, but executeBindings(),
        // hasPendingBindings() and invalidateAll() dereference it unconditionally.
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);

        // The 2 and 1 given here are the positions that onItemClick switches on; both listeners
        // share this binding as their handler.
        this.secondClickListener = new PositionClickListener(this, 2);
        this.firstClickListener = new PositionClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings() attaches the click listeners.
        invalidateAll();
    }


    @Override
    public final void onItemClick(int position, android.view.View view) {
        switch (position) {
            case 1: {
                // The listener is read once into a local, so a setVariable on another thread
                // between the null check and the call cannot make it null mid-call.
                ForwardActionListener vmPresenter = listener;
                boolean listenerNotNull = vmPresenter != null;
                if (listenerNotNull && view != null) {
                    int id = view.getId();
                    // The listener tells the buttons apart only by view id: for example, a tap on
                    // buttonFirst arrives as position 1 and becomes onClick(buttonFirst.getId()).
                    // Positions other than 1 and 2 do nothing.
                    vmPresenter.onClick(id);
                }
                break;
            }
            case 2: {
                ForwardActionListener vmPresenter = listener;
                boolean listenerNotNull = vmPresenter != null;
                if (listenerNotNull && view != null) {
                    int id = view.getId();
                    vmPresenter.onClick(id);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setVariable or field change that lands
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x4 is set, which only invalidateAll() sets, so they are not
        // reattached on later passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonFirst.setOnClickListener(this.firstClickListener);
            this.buttonSecond.setOnClickListener(this.secondClickListener);
        }
        // The header gets its pass on every call, whatever bits were set here.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also makes this binding report pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops bits 0x1 and 0x2, which executeBindings does not
            // act on anyway.
            dirtyFlags = 4;
        }
        // Invalidating the header as well means the pass scheduled next rebinds it fully.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
        // Only fieldId 0 marks this binding dirty; for any other id it returns false, so the
        // change is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same owner, so anything lifecycle-aware it binds follows
        // the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled. The new listener is read on each click, so a swap takes effect
        // without rebinding; requestRebind() still schedules a pass.
        if (2 == variableId) {
            this.listener = (ForwardActionListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            // Observers of this binding are notified under the same id, 2.
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;

        }
        return variableSet;
    }

}
