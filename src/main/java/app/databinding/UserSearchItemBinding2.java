/*
 * Binds a user search row to a UserNativeItem whose avatarUrl, statusText and nickname are
 * LiveData. setViewModel watches the item as observed field 3, and executeBindings watches the
 * three LiveData as fields 0 to 2. A change reported by any of them sets one dirty bit and leads
 * to a rebind. executeBindings then refreshes only the views whose mask overlaps the pending bits.
 * A tap on the row becomes an Intent for the user details screen, handed to the parent view model.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.android.activity.ActivityUserSearchNative;

import app.ui.click.PositionClickListener;

public class UserSearchItemBinding2 extends app.databinding.UserSearchBinding5  implements app.ui.click.PositionClickListener.ClickHandler {

    // listeners
    public final View.OnClickListener mItemClickAndroidViewViewOnClickListener;

    public UserSearchItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private UserSearchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.itemLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mItemClickAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 discards any other bits, but 0x10 alone satisfies every mask in
                // executeBindings, so all views refresh anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ActivityUserSearchNative.UserNativeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityUserSearchNative.UserNativeItem item) {
        // Swaps the object observed in slot 3, so change notices come from the new item and no
        // longer from the old one; passing null just stops observing.
        updateRegistration(3, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x8 lies in all three read masks, 0x19, 0x1a and 0x1c, so a new item re-reads
            // and re-watches all three LiveData; the listener, under 0x10, is left in place.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId names the observed object that changed. Each handler only sets its bit, and
        // a true return makes ViewDataBinding request the rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrl((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelStatusText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelNickname((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModel((ActivityUserSearchNative.UserNativeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(MutableLiveData ViewModelAvatarUrl, int fieldId) {
        // Only fieldId 0, the whole-object notice that a LiveData change reports, sets a bit; any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(MutableLiveData ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(MutableLiveData ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ActivityUserSearchNative.UserNativeItem ViewModel, int fieldId) {
        // For the item, notices about single properties (non-zero ids) are ignored; only a
        // whole-object change sets 0x8 and re-reads all three values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Opens the tapped user's details page
    @Override
    public final void onItemClick(int sourceId, View view) {
        ActivityUserSearchNative.UserNativeItem item = this.item;
        if (item != null && view != null) {
            view.getId();
            int viewId = view.getId();
            if (viewId == R.id.relative_item_user_friends) {
                // Builds the Intent from the parent view model's application and puts the item's
                // userId under "userId". setValue then hands it to the parent's intent LiveData;
                // setValue must run on the main thread, as click callbacks do.
                item.parentViewModel.getIntentOfStartingActivity()
                        .setValue(new Intent(item.parentViewModel.getApplication(), ActivityUserInfoDetails.class).putExtra("userId", item.userId));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelStatusText = null;
        LiveData<String> viewModelNickname = null;
        LiveData<String> viewModelAvatarUrl = null;
        ActivityUserSearchNative.UserNativeItem item = this.item;
        java.lang.String viewModelAvatarUrlGetValue = null;
        java.lang.String viewModelStatusTextGetValue = null;
        java.lang.String viewModelNicknameGetValue = null;

        // 0x1f covers every bit, so the reads below run only when something is pending.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 covers the avatar, item and full-rebind bits. For example, a nickname
            // change gives 0x4, which misses 0x19 and 0x1a and hits only 0x1c, so only
            // subtitleText is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                        // read item.avatarUrl
                        viewModelAvatarUrl = item.avatarUrl;
                }

                // Re-watches slot 0 on each pass through this block, so a replaced LiveData
                // instance is followed and the old one dropped, while null, from a missing item,
                // only unregisters. Its updates reach onFieldChange only while a lifecycle owner
                // is set on the binding.
                updateLiveDataRegistration(0, viewModelAvatarUrl);

                if (viewModelAvatarUrl != null) {
                        // read item.avatarUrl.getValue()
                        viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (item != null) {
                        // read item.statusText
                        viewModelStatusText = item.statusText;
                }

                // statusText is watched in slot 1, and its value goes to nameText below.
                updateLiveDataRegistration(1, viewModelStatusText);

                if (viewModelStatusText != null) {
                        // read item.statusText.getValue()
                        viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (item != null) {
                        // read item.nickname
                        viewModelNickname = item.nickname;
                }

                // nickname is watched in slot 2, and its value goes to subtitleText below.
                updateLiveDataRegistration(2, viewModelNickname);

                if (viewModelNickname != null) {
                        // read item.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickname.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.loadImage(this.avatarImage, viewModelAvatarUrlGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full rebind attaches the listener. The listener reads item at click time, so
            // swapping items needs no reattach.
            this.itemLayout.setOnClickListener(mItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The value is read once per pass, so a null LiveData value, or a missing item,
            // empties the text.
            TextViewBindingAdapter.setText(this.nameText, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelNicknameGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.avatarUrl
        flag 1 (0x2L): item.statusText
        flag 2 (0x4L): item.nickname
        flag 3 (0x8L): item
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
