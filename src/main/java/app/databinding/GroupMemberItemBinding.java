/*
 * Binds one group member row. The InterestGroupViewModel is kept in member and observed in slot 0,
 * and the LiveData returned by its getTitle is observed in slot 1. A change only sets a bit in
 * mDirtyFlags: 0x1 for member, 0x2 for title, 0x4 for a full rebind. executeBindings then re-reads
 * the title and writes it into emptyText.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public class GroupMemberItemBinding extends GroupMemberInfoBinding3 {

    /**
     * Puts the view with id recyclerView into slot 2 of the array that mapBindings builds.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recyclerView, 2);
    }
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills three slots from root: the layout, the text view and the list.
     */
    public GroupMemberItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // The views are mapped first so that the superclass can receive them.
    private GroupMemberItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (RecyclerViewDisabledToScroll) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[1]);
        this.root.setTag(null);
        this.emptyText.setTag(null);
        // Lets the binding be found from root through the R.id.dataBinding key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // fieldId 0 means the whole value changed; other ids return false and set no bit.
        switch (localFieldId) {
            case 0:
                return onChangeMember((ActivityGroupMemberInfo.InterestGroupViewModel) object, fieldId);
            case 1:
                return onChangeMemberTitle((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMember(ActivityGroupMemberInfo.InterestGroupViewModel Member, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMemberTitle(MutableLiveData<CharSequence> MemberTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which the 0x7 mask in executeBindings still
            // matches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setMember((ActivityGroupMemberInfo.InterestGroupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable ActivityGroupMemberInfo.InterestGroupViewModel Member) {
        // Moves the slot 0 observer to the new view model before storing it.
        updateRegistration(0, Member);
        this.member = Member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a change during binding leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence memberTitle = null;
        MutableLiveData<CharSequence> MemberTitle = null;
        ActivityGroupMemberInfo.InterestGroupViewModel member = this.member;

        // 0x7 matches all three bits, so any change re-reads the title. getTitle is called again
        // on each pass, so if the view model returns a different LiveData, slot 1 follows it. A
        // null member or a null value leaves emptyText with null text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (member != null) {
                    MemberTitle = member.getTitle();
                }
                updateLiveDataRegistration(1, MemberTitle);


                if (MemberTitle != null) {
                    memberTitle = MemberTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, memberTitle);
        }
    }
}
