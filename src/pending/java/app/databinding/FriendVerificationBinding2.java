package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityFriendVerification.FriendVerificationViewModel;
import com.welvefen.ddstudy.view.CleanableEditText;

/**
 * Data binding for friend verification. Dirty bits: 1 header, 2 friendText, 4 handler, 8 full
 * rebind.
 */
public class FriendVerificationBinding2 extends FriendVerificationBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;
    // Writes the edited text back into the view model.
    public h.k.f_2 textChangedCallback = new h.k.f_2() {
        @Override
        public void a() {
            String inputText = h.h.b.f_2.A(FriendVerificationBinding2.this.input);
            FriendVerificationViewModel mViewModel = FriendVerificationBinding2.this.handler;
            boolean flag;
            // Text typed before a handler exists, or while friendText is null, is not stored.
            if (mViewModel != null) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                h.o.q_2<CharSequence> friendTextLiveData = mViewModel.friendText;
                if (friendTextLiveData != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    friendTextLiveData.j(inputText);
                }
            }
        }
    };

    static {
        // Three slots: 0 is the root, 1 is the input, and 2 is the included header. No views are
        // looked up only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.a(0, new String[]{"header_common_databinding"}, new int[]{2}, new int[]{R.layout.header_common_databinding});
    }

    public FriendVerificationBinding2(h.k.d_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 3, sIncludes, null));
    }

    private FriendVerificationBinding2(h.k.d_2 bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed fields in o(): header 0 and friendText 1.
        super(bindingComponent, root, 2, (CleanableEditText) bindings[1], (HeaderCommonBinding) bindings[2]);
        input.setTag(null);
        ViewDataBinding includedContent = this.content;
        if (includedContent != null) {
            includedContent.r = this;
        }
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public void k() {
        synchronized (this) {
            // 8 forces a full rebind, because 0xe covers friendText (2), handler (4) and the
            // full-rebind bit (8).
            mDirtyFlags = 8L;
        }
        content.k();
        r();
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (content.j()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean o(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            obj = (h.o.q_2) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        obj = (HeaderCommonBinding) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void u(h.o.l_2 lifecycleOwner) {
        super.u(lifecycleOwner);
        content.u(lifecycleOwner);
    }

    @Override
    public boolean v(int variableId, Object variable) {
        boolean result = true;
        // Variable id 2 sets the handler; any other id is rejected with false.
        if (2 != variableId) {
            result = false;
        } else {
            handler = (FriendVerificationViewModel) (variable);
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            notifyPropertyChanged(2);
            r();
        }
        return result;
    }

    @Override
    public void d() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FriendVerificationViewModel aFriendVerificationViewModel = handler;
        long friendTextDirty = 0xeL & l;
        CharSequence friendTextValue;
        if (friendTextDirty != 0L) {
            LiveData localLiveData;
            if (aFriendVerificationViewModel != null) {
                localLiveData = aFriendVerificationViewModel.friendText;
            } else {
                localLiveData = null;
            }
            // Registers friendText as observed field 1 even when it is null, so a swapped handler
            // stops updates from its old LiveData.
            w(1, localLiveData);
            if (localLiveData != null) {
                friendTextValue = (CharSequence) localLiveData.d();
            } else {
                friendTextValue = null;
            }
        } else {
            friendTextValue = null;
        }
        if (friendTextDirty != 0L) {
            h.h.b.f_2.T(input, friendTextValue);
        }
        // The text watcher is added once, on a full rebind only.
        if ((l & 8L) != 0L) {
            h.h.b.f_2.V(input, null, null, null, textChangedCallback);
        }
        content.e();
    }
}
