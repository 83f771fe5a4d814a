/*
 * Binds a user card screen to a CardViewModel. Five LiveData fields supply an avatar string and a
 * QR code string, which go to image views through BindingAdapters, a gender icon resource value,
 * and region/company and nickname text. An included header binding sits at slot 6 and takes this
 * binding's lifecycle owner, invalidation and pending-work check. Changes set bits in mDirtyFlags.
 * executeBindings snapshots and clears them, re-reads and re-observes only the LiveData whose bits
 * are set, writes those views, then flushes the header.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CircleImageView;

import app.forward.CardViewModel;

public class UserInfoBinding extends UserInfoBindingBase {

    /**
     * Size 7 matches mapBindings below: slot 0 is the root, and its include puts the header
     * binding at slot 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    static {
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{6}, new int[]{R.layout.header_common_databinding});
    }

    public UserInfoBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // No view has an id without an expression, so no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields: the five LiveData plus the header at slot 2, as
        // in onFieldChange. The casts map slots 1 to 5 to the QR image, avatar, region/company
        // text, gender icon and nickname.
        super(bindingComponent, root, 6, (HeaderBarBinding) bindings[6], (CircleImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        ViewDataBinding header = this.toolbar;
        if (header != null) {
            // Makes the header a child of this binding, so its rebind requests go through this
            // binding.
            setContainedBinding(header);
        }
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.qrCodeImage.setTag(null);
        this.genderIcon.setTag(null);
        this.regionCompanyText.setTag(null);
        this.nicknameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Lookups on the root view can now find this binding, and invalidateAll schedules the
        // first full pass.
        invalidateAll();
    }

    /**
     * invalidateAll in the constructor overwrites this value with bit 7, since field initializers
     * run before the constructor body.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout mRootLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean tempSetVariableResult = false;
        // Only variable id 2 is handled. Bit 6 (64) lies in every field mask, so a new view model
        // re-reads all five LiveData.
        if (2 == variableId) {
            this.viewModel = (CardViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            tempSetVariableResult = true;
        }
        return tempSetVariableResult;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's LiveData observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    // Bits 0-5 mark the observed fields (bit 2 the included header), bit 6 the view model, bit 7 a full rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGenderIcon((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelRegionCompany((MutableLiveData) object, fieldId);
            case 2:
                return onChangeMineBinding((HeaderBarBinding) object, fieldId);
            case 3:
                return onChangeViewModelQrCode((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelNickname((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelAvatar((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelGenderIcon(MutableLiveData<Integer> liveData, int fieldId) {
        // Only fieldId 0 counts. The handlers set bit 1 for the gender icon, 2 for region/company,
        // 4 for the header, 8 for the QR code, 16 for the nickname and 32 for the avatar.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelRegionCompany(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeMineBinding(HeaderBarBinding headerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelQrCode(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelNickname(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelAvatar(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a change arriving mid-pass sets bits
            // for the next pass instead of being lost.
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardViewModel viewModel = this.viewModel;
        java.lang.String viewModelAvatarJavaLangString = null;
        java.lang.Integer viewModelGenderIconValue;
        java.lang.String viewModelRegionCompanyJavaLangString;
        java.lang.String viewModelQrCodeJavaLangString;
        java.lang.String viewModelNicknameJavaLangString;
        // 251 is every bit except 4, so a header-only change skips all reads here and only reaches
        // toolbar.executePendingBindings.
        if ((dirtyFlagsLocal & 251) != 0) {
            // Each mask is the field's bit plus 192, the view model bit 64 and the full-rebind bit
            // 128. Example: 193 = 1 + 192 for the gender icon.
            if ((dirtyFlagsLocal & 193) != 0) {
                LiveData viewModelGenderIcon;
                if (viewModel != null) {
                    viewModelGenderIcon = viewModel.genderIcon;
                } else {
                    viewModelGenderIcon = null;
                }
                // Slot 0 now observes the current LiveData, so later changes reach onFieldChange
                // case 0.
                super.updateLiveDataRegistration(0, viewModelGenderIcon);
                if (viewModelGenderIcon != null) {
                    // The value stays a boxed Integer, so a null value reaches
                    // BindingAdapters.setImageRes as null.
                    viewModelGenderIconValue = (Integer) viewModelGenderIcon.getValue();
                } else {
                    viewModelGenderIconValue = null;
                }
            } else {
                viewModelGenderIconValue = null;
            }
            if ((dirtyFlagsLocal & 194) != 0) {
                LiveData viewModelRegionCompany;
                if (viewModel != null) {
                    viewModelRegionCompany = viewModel.regionCompany;
                } else {
                    viewModelRegionCompany = null;
                }
                super.updateLiveDataRegistration(1, viewModelRegionCompany);
                if (viewModelRegionCompany != null) {
                    viewModelRegionCompanyJavaLangString = (String) viewModelRegionCompany.getValue();
                } else {
                    viewModelRegionCompanyJavaLangString = null;
                }
            } else {
                viewModelRegionCompanyJavaLangString = null;
            }
            if ((dirtyFlagsLocal & 200) != 0) {
                LiveData viewModelQrCode;
                if (viewModel != null) {
                    viewModelQrCode = viewModel.qrCode;
                } else {
                    viewModelQrCode = null;
                }
                super.updateLiveDataRegistration(3, viewModelQrCode);
                if (viewModelQrCode != null) {
                    viewModelQrCodeJavaLangString = (String) viewModelQrCode.getValue();
                } else {
                    viewModelQrCodeJavaLangString = null;
                }
            } else {
                viewModelQrCodeJavaLangString = null;
            }
            if ((dirtyFlagsLocal & 208) != 0) {
                LiveData viewModelNickname;
                if (viewModel != null) {
                    viewModelNickname = viewModel.nickname;
                } else {
                    viewModelNickname = null;
                }
                super.updateLiveDataRegistration(4, viewModelNickname);
                if (viewModelNickname != null) {
                    viewModelNicknameJavaLangString = (String) viewModelNickname.getValue();
                } else {
                    viewModelNicknameJavaLangString = null;
                }
            } else {
                viewModelNicknameJavaLangString = null;
            }
            // Unlike the other values, the avatar has no else branch; when its bits are clear it
            // keeps the null it was declared with.
            if ((dirtyFlagsLocal & 224) != 0) {
                LiveData viewModelAvatar;
                if (viewModel != null) {
                    viewModelAvatar = viewModel.avatar;
                } else {
                    viewModelAvatar = null;
                }
                super.updateLiveDataRegistration(5, viewModelAvatar);
                if (viewModelAvatar != null) {
                    viewModelAvatarJavaLangString = (String) viewModelAvatar.getValue();
                }
            }
        } else {
            viewModelAvatarJavaLangString = null;
            viewModelGenderIconValue = null;
            viewModelRegionCompanyJavaLangString = null;
            viewModelNicknameJavaLangString = null;
            viewModelQrCodeJavaLangString = null;
        }
        // Each write reuses the mask that guarded its read, so a view is written only with a value
        // read in this pass.
        if ((dirtyFlagsLocal & 224) != 0) {
            BindingAdapters.loadAvatar(this.avatarImage, viewModelAvatarJavaLangString);
        }
        if ((dirtyFlagsLocal & 200) != 0) {
            BindingAdapters.loadImage(this.qrCodeImage, viewModelQrCodeJavaLangString);
        }
        if ((dirtyFlagsLocal & 193) != 0) {
            BindingAdapters.setImageRes(this.genderIcon, viewModelGenderIconValue);
        }
        if ((dirtyFlagsLocal & 194) != 0) {
            TextViewBindingAdapter.setText(this.regionCompanyText, viewModelRegionCompanyJavaLangString);
        }
        if ((dirtyFlagsLocal & 208) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameJavaLangString);
        }
        // The header keeps its own flags, so it is flushed on every pass whatever this binding's
        // bits are.
        toolbar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned, not OR-ed. Bit 7 alone lies in every field mask, so the next
            // pass refreshes all five views; the header is invalidated separately.
            this.mDirtyFlags = 128;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
