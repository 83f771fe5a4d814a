/*
 * Binds one consultant introduction row to the item kept in userInfo and observed in slot 3. Three
 * of its LiveData fields are observed too: text in slot 0, title in slot 1 and a background
 * resource in slot 2. Each change sets a bit in mDirtyFlags (0x1 text, 0x2 title, 0x4 background,
 * 0x8 item, 0x10 full rebind). executeBindings takes and clears those bits, re-reads only what
 * they cover, and writes the root background and the two texts. Clicks on the root go to
 * onItemClick, which passes the view on to the item's own onClick.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import java.lang.ref.WeakReference;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

public class UserInfoItemBinding3 extends UserInfoDetailsBinding8 implements PositionClickListener.ClickHandler {

    /**
     * All ones at first, then 0x10 once the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View.OnClickListener clickListener;

    /**
     * With no id table, mapBindings fills only the three slots read by the private constructor.
     */
    public UserInfoItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped first so that the superclass can receive them.
    private UserInfoItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        // Stores the binding under the R.id.dataBinding key so it can be looked up from root.
        root.setTag(R.id.dataBinding, this);
        // onItemClick does not read the id 1 given here.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots match the registration calls in setItem and executeBindings. fieldId 0 means the
        // whole value changed, and any other id returns false and sets nothing.
        switch (localFieldId) {
            case 0:
                return onChangeUserInfoText((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeUserInfoTitle((MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return onChangeUserInfoBackgroundRes((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeUserInfo((ActivityUserInfoDetails.ConsultantIntroductionItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserInfoText(MutableLiveData<CharSequence> UserInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserInfoTitle(MutableLiveData<CharSequence> UserInfoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserInfoBackgroundRes(MutableLiveData<Integer> UserInfoBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserInfo(ActivityUserInfoDetails.ConsultantIntroductionItem UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x10 alone matches every mask in executeBindings.
            mDirtyFlags = 0x10L;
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
        // Only variable id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setItem((ActivityUserInfoDetails.ConsultantIntroductionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ActivityUserInfoDetails.ConsultantIntroductionItem UserInfo) {
        // Moves the slot 3 observer to the new item; bit 0x8 then makes the next pass re-read and
        // re-register all three fields.
        updateRegistration(3, UserInfo);
        this.userInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        Integer userInfoBackgroundResValue = null;
        java.lang.CharSequence userInfoText = null;
        java.lang.CharSequence userInfoTitle = null;
        MutableLiveData<CharSequence> UserInfoText = null;
        MutableLiveData<CharSequence> UserInfoTitle = null;
        MutableLiveData<Integer> UserInfoBackgroundRes = null;
        ActivityUserInfoDetails.ConsultantIntroductionItem userInfo = this.userInfo;

        if ((dirtyFlags & 0x1fL) != 0) {



            // 0x19 is text, item or full rebind. A null item registers null in slot 0 and leaves
            // the text null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (userInfo != null) {
                        UserInfoText = userInfo.getText();
                    }
                    updateLiveDataRegistration(0, UserInfoText);


                    if (UserInfoText != null) {
                        userInfoText = UserInfoText.getValue();
                    }
            }
            // 0x1a is title, item or full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (userInfo != null) {
                        UserInfoTitle = userInfo.getTitle();
                    }
                    updateLiveDataRegistration(1, UserInfoTitle);


                    if (UserInfoTitle != null) {
                        userInfoTitle = UserInfoTitle.getValue();
                    }
            }
            // 0x1c is background, item or full rebind. The Integer stays boxed and may be null
            // when it is handed to setBackgroundRes.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (userInfo != null) {
                        UserInfoBackgroundRes = userInfo.getBackgroundRes();
                    }
                    updateLiveDataRegistration(2, UserInfoBackgroundRes);


                    if (UserInfoBackgroundRes != null) {
                        userInfoBackgroundResValue = UserInfoBackgroundRes.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The resource is applied to the root layout, which is also the view that receives the
            // click listener.
            BindingAdapters.setBackgroundRes(this.root, userInfoBackgroundResValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind, since the listener never changes.
            this.root.setOnClickListener(this.clickListener);
        }
        // The title goes to nameText and the text to detailText.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userInfoTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, userInfoText);
        }
    }


    @Override
    public final void onItemClick(int sourceId, View view) {
        // The stored item is read through its BaseItem type, and its own onClick handles the
        // click. Nothing happens before an item is bound.
        ActivityUserInfoDetails.BaseItem BaseItem = this.userInfo;
        boolean user_info = BaseItem != null;

        if (user_info) {
            new WeakReference<>(view);
            BaseItem.onClick(new WeakViewHolder(view));
        }
    }
}
