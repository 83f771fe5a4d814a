/*
 * Binds a PrivacyUpdateDialog to a row layout: three LiveData values from the dialog (update date,
 * agreed flag, content) fill mboundView1, the selected state of badgeView and subtitleView, and
 * clicks on five views are all forwarded to dialog.onClick. setVariable and the onChange handlers
 * only set bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the same lock and touches only the views whose bits are set. Each LiveData read in
 * executeBindings is also re-registered, so its later changes come back through onFieldChange with
 * the slot number used there.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;

import app.ui.dialog.PrivacyUpdateDialog;
import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import java.lang.ref.WeakReference;

public class AgreementItemBinding extends ItemArticleHeaderBinding implements PositionClickListener.ClickHandler {

    /**
     * Maps layout ids to slots in the bindings array built by mapBindings; slots 8 to 11 hold
     * views that are handed to the superclass but never bound here.
     */
    public static final SparseIntArray sIdToViewMap = new SparseIntArray();

    static {
        sIdToViewMap.put(R.id.textView1, 8);
        sIdToViewMap.put(R.id.textView_read, 9);
        sIdToViewMap.put(R.id.textView_and, 10);
        sIdToViewMap.put(R.id.view_line, 11);
    }

    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;
    /**
     * Slot 1 of the bindings array, the text view that shows the update date; the root layout in
     * slot 0 only has its tag cleared.
     */
    public final TextView mboundView1;

    /**
     * One listener per clickable view. The number passed to each PositionClickListener is the
     * sourceId that onItemClick switches on. They are created once and attached in executeBindings
     * only when the full-rebind bit 0x10 is set.
     */
    public final View.OnClickListener onClickCallback4;
    public final View.OnClickListener onClickCallback2;
    public final View.OnClickListener onClickCallback1;
    public final View.OnClickListener onClickCallback3;
    public final View.OnClickListener onClickCallback5;


    public AgreementItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array: slot 0 is the root, tagged views take their tag
        // numbers, and ids listed in sIdToViewMap go to the slots mapped there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sIdToViewMap));
    }

    private AgreementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register, matching local field
        // ids 0 to 2 used for the three LiveData values.
        super(bindingComponent, root, 3
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (View) bindings[11]
        );
        // Clears the binding tags the layout left on the bound views; the root is then tagged with
        // this binding so it can be looked up from the view.
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.userImageView.setTag(null);
        this.userNumberView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        onClickCallback4 = new PositionClickListener(this, 4);
        onClickCallback2 = new PositionClickListener(this, 2);
        onClickCallback1 = new PositionClickListener(this, 1);
        onClickCallback3 = new PositionClickListener(this, 3);
        onClickCallback5 = new PositionClickListener(this, 5);
        // Leaves only the 0x10 bit set, so the first executeBindings reads all three values and
        // attaches all five click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit and every mask in executeBindings includes it. Assigning
            // instead of OR-ing drops any partial bits, which the full refresh covers anyway.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (2 == variableId) {
            this.dialog = (PrivacyUpdateDialog) variable;
            synchronized (this) {
                // 0x8 marks the dialog as replaced; every LiveData mask includes it, so all three
                // values are re-read from the new dialog and the old registrations replaced.
                dirtyFlags |= 0x8L;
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
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 update date, 1 agreed,
        // 2 content. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeDialogUpdateDate((MutableLiveData<?>) object, fieldId);
            case 1:
                return onChangeDialogAgreed((MutableLiveData<?>) object, fieldId);
            case 2:
                return onChangeDialogContent((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogUpdateDate(MutableLiveData<?> object, int fieldId) {
        // LiveData changes arrive with fieldId 0; only then is the matching bit set, and returning
        // true tells the binding library to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogAgreed(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogContent(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // All five sources do the same thing: the clicked view, wrapped in a WeakViewHolder, goes
        // to the current dialog. A click before a dialog is set, or after it was set to null, does
        // nothing.
        switch (sourceId) {
            case 1: {
                PrivacyUpdateDialog dialog = this.dialog;
                if (dialog != null) {
                    WeakReference<View> weakView = new WeakReference<>(view);
                    dialog.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 2: {
                PrivacyUpdateDialog dialog = this.dialog;
                if (dialog != null) {
                    WeakReference<View> weakView = new WeakReference<>(view);
                    dialog.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 3: {
                PrivacyUpdateDialog dialog = this.dialog;
                if (dialog != null) {
                    WeakReference<View> weakView = new WeakReference<>(view);
                    dialog.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 4: {
                PrivacyUpdateDialog dialog = this.dialog;
                if (dialog != null) {
                    WeakReference<View> weakView = new WeakReference<>(view);
                    dialog.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 5: {
                PrivacyUpdateDialog dialog = this.dialog;
                if (dialog != null) {
                    WeakReference<View> weakView = new WeakReference<>(view);
                    dialog.onClick(new WeakViewHolder(view));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the bits in one locked step, so a change that arrives while binding
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrivacyUpdateDialog dialog = this.dialog;
        java.lang.CharSequence dialogUpdateDate = null;
        java.lang.Boolean dialogAgreed = null;
        java.lang.CharSequence dialogContent = null;

        // 0x1f is every bit in use; with none set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1: the update date is re-read on a full rebind, a new dialog,
            // or a change to that LiveData. A change to agreed alone sets 0x2 and skips this
            // block.
            if ((dirtyFlags & 0x19L) != 0) {
                // read dialog.getUpdateDate()
                LiveData<?> updateDate = (dialog != null) ? dialog.getUpdateDate() : null;
                updateLiveDataRegistration(0, updateDate);
                // A null dialog or null LiveData yields null, which clears the text; a value that
                // is not a CharSequence would throw ClassCastException at this cast.
                dialogUpdateDate = (updateDate != null) ? (CharSequence) updateDate.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read dialog.getAgreed()
                LiveData<?> agreed = (dialog != null) ? dialog.getAgreed() : null;
                updateLiveDataRegistration(1, agreed);
                // 0x1a = 0x10 | 0x8 | 0x2; the same null rule gives a null Boolean when there is
                // no dialog or no agreed LiveData.
                dialogAgreed = (agreed != null) ? (Boolean) agreed.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read dialog.getContent()
                LiveData<?> content = (dialog != null) ? dialog.getContent() : null;
                updateLiveDataRegistration(2, content);
                if (content != null) {
                    dialogContent = (CharSequence) content.getValue();
                }
            }
        }

        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.avatarView.setOnClickListener(onClickCallback5);
            this.badgeView.setOnClickListener(onClickCallback3);
            this.titleView.setOnClickListener(onClickCallback4);
            this.userImageView.setOnClickListener(onClickCallback1);
            this.userNumberView.setOnClickListener(onClickCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Uses the same 0x1a mask as the read above, so badgeView is only touched when the
            // agreed value was actually re-read.
            BindingAdapters.setSelected(this.badgeView, dialogAgreed);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dialogUpdateDate);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, dialogContent);
        }
    }
}
