/*
 * Binds a notification list row: a root RelativeLayout holding a title and a subtitle TextView,
 * and each TextView gets a click listener that forwards to the bound NotificationListHandler. The
 * constructor maps the three views, tags the root with this binding and calls invalidateAll, so
 * the first executeBindings pass attaches both listeners. The handler is read only when a click
 * happens, in onItemClick, so a null handler at bind time just makes clicks do nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityNotificationList;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

public class NotificationListBinding2 extends NotificationListBinding implements PositionClickListener.ClickHandler {

    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; the -1 start value is
     * overwritten with 0x2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public NotificationListBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 views of the layout into an array; the private constructor
        // casts slot 0 to the RelativeLayout and slots 1 and 2 to the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NotificationListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]
        );
        this.layoutRoot.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the binding can be looked
        // up again from the view.
        root.setTag(R.id.dataBinding, this);
        // The id given here comes back as the position argument of onItemClick: 2 for the subtitle
        // listener and 1 for the title listener, as attached in executeBindings.
        mCallback6 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since a full rebind covers every bit;
                // executeBindings acts on 0x2.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            this.mViewModel = (ActivityNotificationList.NotificationListHandler) variable;
            synchronized(this) {
                // The next pass rebinds nothing visible for 0x1; the handler is looked up in
                // onItemClick at click time instead.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so a change made during this pass sets
            // fresh bits and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Set UI
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached once per full invalidation; they stay valid across view model
            // changes because they call back into this binding.
            this.textTitle.setOnClickListener(mCallback5);
            this.textSubtitle.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view) {
        // Check if listener object exists
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // _view != null
        boolean _viewJavaLangObjectNull = false;


        // new WeakReference<View>(_view)
        java.lang.ref.WeakReference<android.view.View> _viewWeakReferenceViewUtil0 = null;
        //ViewModel.onClick
        // ViewModel
        ActivityNotificationList.NotificationListHandler mViewModel = NotificationListBinding2.this.mViewModel;


        // Both positions run the same handler call, so the handler can tell a title click from a
        // subtitle click only by the view passed in.
        switch(position) {
            // 1
            case (1): {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                _viewJavaLangObjectNull = (view) != (null);
                if (viewModelJavaLangObjectNull && _viewJavaLangObjectNull) {

                        // Convert and/or short-circuit evaluation
                        // Condition: new WeakReference(_view)

                        _viewWeakReferenceViewUtil0 = new java.lang.ref.WeakReference<>(view);

                    // The clicked view is wrapped in a WeakViewHolder before it is handed to the
                    // handler.
                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }

            // 2
            case (2): {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                _viewJavaLangObjectNull = (view) != (null);
                if (viewModelJavaLangObjectNull && _viewJavaLangObjectNull) {

                        // Convert and/or short-circuit evaluation
                        // Condition: new WeakReference(_view)

                        _viewWeakReferenceViewUtil0 = new java.lang.ref.WeakReference<>(view);

                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
