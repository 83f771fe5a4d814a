/*
 * Binds a dialog layout holding a RecyclerView and an empty-state view, and forwards taps on the
 * empty view to the view model stored in handler. The constructor maps the three views, creates
 * one PositionClickListener and calls invalidateAll, so the first executeBindings attaches that
 * listener. mDirtyFlags is guarded by synchronized(this): bit 0x1 is set when setViewModel stores
 * a handler, and bit 0x2 asks for a full rebind. Clicks read handler at the moment they happen, so
 * a new handler takes effect without rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvefen.ddstudy.R;

public class AppointmentDialogBinding extends AppointmentDetailsBinding7 implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Maps the recycler's view id to slot 2 of the bindings array; slots 0 and 1 hold the root
     * layout and the empty view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener itemClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 straight
     * away.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_dialog_quick, 2);
    }

    public AppointmentDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three slots, and its index order must match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AppointmentDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.view.View) bindings[1]
        );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new app.ui.click.PositionClickListener(this, 1);

        // Must run after itemClickListener is created, because the first executeBindings attaches
        // that listener to emptyView.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit, which loses nothing because
            // executeBindings only tests 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for another pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; a handler-only change (0x1) binds
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emptyView.setOnClickListener(itemClickListener);
        }
    }


    @Override
    public void setViewModel(@Nullable com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails.AbortAppointmentDialogViewModel2 handler) {
        // onItemClick reads this field directly, so the new handler applies from the next tap.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any other id is ignored and reported as not set by returning false.
        if (2 == variableId) {
            setViewModel((com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails.AbortAppointmentDialogViewModel2) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // callbacks; there is only one listener, so the position is not checked
    @Override
    public final void onItemClick(int positionClick, android.view.View callbackArg) {
        // The field is copied to a local so the null check and the call both see the same handler,
        // even if setViewModel runs in between.
        com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails.AbortAppointmentDialogViewModel2 handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);

        if (handlerJavaLangObjectNull) {

            // the reference itself is not used
            java.lang.ref.WeakReference<android.view.View> callbackArgWeakViewHolder = new java.lang.ref.WeakReference<>(callbackArg);
            // The handler receives the tapped view wrapped in a WeakViewHolder, not the view
            // itself.
            app.ui.base.WeakViewHolder callbackArgWeakViewHolderWeakViewHolder = new app.ui.base.WeakViewHolder(callbackArg);

            handler.onClick(callbackArgWeakViewHolderWeakViewHolder);
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
