/*
 * Binds a dialog with a wheel picker and two text buttons, routing taps on the buttons to the
 * DialogViewModel2 in handler. The constructor maps four views, creates listeners for positions 1
 * and 2, and invalidates so the first executeBindings attaches them. handler is read at tap time,
 * so a new handler takes effect without rebinding. Both positions pass the handler a
 * WeakViewHolder wrapping the tapped view, not a view id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvefen.ddstudy.R;

public class WheelOptionsBinding2 extends WheelDialogBinding implements app.ui.click.PositionClickListener.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the wheel is found by view id, at slot 3; slot 0 is the root, and slots 1 and 2 are
        // the two text views.
        sViewsWithIds.put(R.id.wheelView_options1, 3);
    }

    public WheelOptionsBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WheelOptionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.welvefen.ddstudy.view.wheelview.view.WheelView) bindings[3]
        );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // listeners
        this.confirmClickListener = new app.ui.click.PositionClickListener(this, 2);
        // Position 1 (cancelClickListener) goes on leftText and position 2 (confirmClickListener)
        // on rightText.
        this.cancelClickListener = new app.ui.click.PositionClickListener(this, 1);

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
            // Setting 0x2 instead of OR-ing it discards a pending 0x1, which executeBindings never
            // reads.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            // The cast throws ClassCastException for a value of another type; null is accepted and
            // makes taps do nothing.
            this.handler = (app.dialog.DialogViewModel2) variable;
            synchronized (this) {
                // Bit 0x1 changes no view here; it only keeps hasPendingBindings true until the
                // next pass.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are set only under the full-rebind bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftText.setOnClickListener(cancelClickListener);
            this.rightText.setOnClickListener(confirmClickListener);
        }
    }

    // callbacks
    @Override
    public final void onItemClick(int positionClick, android.view.View callbackArg) {
        // Both cases run identical code, so the handler gets no position and sees only the wrapped
        // view.
        switch (positionClick) {
            case 1:
            {
                // Read into a local so the null check and the call use the same handler.
                app.dialog.DialogViewModel2 handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {

                    // the reference itself is not used
                    java.lang.ref.WeakReference<android.view.View> callbackArgWeakViewHolder = new java.lang.ref.WeakReference<>(callbackArg);
                    // The handler gets the tapped view wrapped in a WeakViewHolder.
                    app.ui.base.WeakViewHolder callbackArgWeakViewHolderWeakViewHolder = new app.ui.base.WeakViewHolder(callbackArg);

                    handler.onClick(callbackArgWeakViewHolderWeakViewHolder);
                }
                break;
            }
            case 2:
            {
                app.dialog.DialogViewModel2 handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {

                    // the reference itself is not used
                    java.lang.ref.WeakReference<android.view.View> callbackArgWeakViewHolder = new java.lang.ref.WeakReference<>(callbackArg);
                    app.ui.base.WeakViewHolder callbackArgWeakViewHolderWeakViewHolder = new app.ui.base.WeakViewHolder(callbackArg);

                    handler.onClick(callbackArgWeakViewHolderWeakViewHolder);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
