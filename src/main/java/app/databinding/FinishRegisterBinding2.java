/*
 * Maps an eight-view layout, shows the handler's title LiveData in the first label, and sends
 * clicks on the root layout and the second label to the handler's onClick with the clicked view's
 * id. setVariable and onFieldChange OR bits into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, re-reads the title when any bit is set, and attaches click
 * listeners only on a full invalidation. This class is itself the ClickHandler behind both
 * listeners, which differ only by position id.
 */
package app.databinding;

import app.ui.click.PositionClickListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityFinishRegister;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public class FinishRegisterBinding2 extends FinishRegisterBinding implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Views found by id; the values 4 to 7 are the array slots the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.recyclerView1, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.recyclerView3, 7);
    }
    /**
     * Pending-work bits, named in the mapping at the end. They start all set, and invalidateAll
     * narrows them to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener onClickListener1;
    public final android.view.View.OnClickListener onClickListener2;

    public FinishRegisterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FinishRegisterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: field 0 is handler.getTitleText().
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (RecyclerViewDisabledToScroll) bindings[5]
            , (RecyclerViewDisabledToScroll) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Clears the mapping tags on the views this binding writes to.
        this.mRootLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mFirstLabel.setTag(null);
        this.mSecondLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        onClickListener1 = new PositionClickListener(this, 1);
        onClickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerTitleText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData changed; setting 0x1 makes the next pass re-read the title.
     */
    private boolean onChangeHandlerTitleText(MutableLiveData HandlerTitleText, int fieldId) {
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
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so bits set during this pass carry over to
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData handlerTitleText = null;
        java.lang.CharSequence handlerTitleTextGetValue = null;
        com.welvefen.ddstudy.android.activity.ActivityFinishRegister.FinishRegisterViewModel handler = mHandler;

        // Any of the three bits re-reads the title. A null handler or a null LiveData leaves the
        // text null, and observation of field 0 follows the current LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (handler != null) {
                    // read handler.getTitleText()
                    handlerTitleText = handler.getTitleText();
                }
                updateLiveDataRegistration(0, handlerTitleText);

                if (handlerTitleText != null) {
                    // read handler.getTitleText().getValue()
                    handlerTitleTextGetValue = (java.lang.CharSequence) handlerTitleText.getValue();
                }
        }
        // The listeners are attached only on invalidation because they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mRootLayout.setOnClickListener(onClickListener1);
            this.mSecondLabel.setOnClickListener(onClickListener2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setVariable with a handler whose title holds "Done" sets 0x2, and the next
            // pass writes "Done" into the first label. With no handler, the label is given null.
            TextViewBindingAdapter.setText(this.mFirstLabel, handlerTitleTextGetValue);
        }
    }

    @Override
    public final void onItemClick(int positionId, View view) {
        com.welvefen.ddstudy.android.activity.ActivityFinishRegister.FinishRegisterViewModel handler = mHandler;
        boolean handlerJavaLangObjectNull = false;

        switch(positionId) {
            case 1: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull && view != null) {

                    view.getId();
                    handler.onClick(view.getId());
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull && view != null) {

                    view.getId();
                    handler.onClick(view.getId());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            this.mHandler = (ActivityFinishRegister.FinishRegisterViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /* flag mapping
        flag 0 (0x1L): handler.getTitleText()
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
