/*
 * Binds one business list row to an ActivityBusinessManagement.ItemViewModel: ten LiveData values
 * fill the avatar, six text views and the visibility of three icons, and two click listeners on
 * the row layout and the divider view report back to the model. setViewModel and LiveData
 * callbacks only record bits in mDirtyFlags and request a rebind; executeBindings then snapshots
 * the bits, re-fetches and re-registers the affected LiveData from the current model and writes
 * just their views. Views without expressions are found by id through viewIdToIndex instead of by
 * tag.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * Binds one business entry (viewholder_business_item) to the screen's ItemViewModel: profilePicUrl,
 * nickname, text1..text4 and timeText in the five text rows in the order the model declares them,
 * hasWeChat/hasQQ/hasMobileNumber for the three contact icons. Bits 0-7, 9 and 10 are LiveData
 * fields at the same registration index. Bit 8 (256) is the item itself. Bit 11 (2048) forces a
 * full rebind.
 */
public class BusinessManagementBinding5 extends BusinessManagementBinding4 implements PositionClickListener.ClickHandler {

    /**
     * Positions 1 and 2; executeBindings attaches the first to the row layout and the second to
     * the divider view, and both end in the same model onClick call.
     */
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener saveClickListener;

    /**
     * Maps ids of views with no binding expression to their children slots, so mapBindings finds
     * them by id; slots 12-14 are filled this way.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.recyclerView_tags, 12);
        viewIdToIndex.put(R.id.imageView_edit, 13);
        viewIdToIndex.put(R.id.textView_edit, 14);
    }

    /**
     * Pending-work bits guarded by synchronized(this); invalidateAll in the constructor overwrites
     * the initial -1 with 2048.
     */
    public long mDirtyFlags = -1L;

    /**
     * Held here rather than in the superclass; titleView is children[10] and shows text1,
     * subtitleView is children[4] and shows text2.
     */
    public final TextView titleView;
    public final TextView subtitleView;

    public BusinessManagementBinding5(DataBindingComponent bindingComponent, View root) {
        // 15 is the children array size: slots 0-11 come from tagged views, 12-14 from
        // viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdToIndex));
    }

    private BusinessManagementBinding5(DataBindingComponent bindingComponent, View root, Object[] children) {
        // 11 is the number of observable slots, matching indices 0-10 in onFieldChange; the child
        // indices decide which inflated view becomes each inherited field.
        super(bindingComponent, root, 11, (CircleImageView) children[1], (ImageView) children[13],
                (ImageView) children[7], (ImageView) children[8], (ImageView) children[6],
                (RecyclerView) children[12], (RelativeLayout) children[0], (TextView) children[3],
                (TextView) children[5], (TextView) children[9], (TextView) children[14], (TextView) children[2],
                (View) children[11]);
        // Tags are cleared on views found by tag; the id-mapped views in slots 12-14 get no setTag
        // call.
        this.avatarView.setTag((String) null);
        this.imageView1.setTag((String) null);
        this.imageView2.setTag((String) null);
        this.imageView3.setTag((String) null);
        this.titleView = (TextView) children[10];
        this.titleView.setTag((String) null);
        this.subtitleView = (TextView) children[4];
        this.subtitleView.setTag((String) null);
        this.layout.setTag((String) null);
        this.nameView.setTag((String) null);
        this.addressView.setTag((String) null);
        this.phoneView.setTag((String) null);
        this.emailView.setTag((String) null);
        this.divider.setTag((String) null);
        // Stores the binding on the root under R.id.dataBinding so the library can find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        this.editClickListener = new PositionClickListener(this, 1);
        this.saveClickListener = new PositionClickListener(this, 2);
        // Runs after every field is assigned, so the first bind can attach listeners and fill
        // every view.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        ActivityBusinessManagement.ItemViewModel viewModel1;
        ActivityBusinessManagement.ItemViewModel viewModel2;
        // Both positions pass the current model the clicked view's id, so the model tells layout
        // from divider clicks by id; a null model or view, or another position, drops the click.
        switch(position) {
            case 1:
                viewModel1 = this.businessHandler;
                if (viewModel1 != null && v != null) {
                    v.getId();
                    viewModel1.onClick(v.getId());
                }
                break;
            case 2:
                viewModel2 = this.businessHandler;
                if (viewModel2 != null && v != null) {
                    v.getId();
                    viewModel2.onClick(v.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override // app.databinding.BusinessManagementBinding4
    public void setViewModel(ActivityBusinessManagement.ItemViewModel business) {
        // Slot 8 observes the model object; re-registering before storing the field stops the
        // previous model from dirtying this binding, and null clears the slot.
        updateRegistration(8, business);
        this.businessHandler = business;
        synchronized(this) {
            // 256 is in every field mask of executeBindings, so a new model re-reads all ten
            // values; e.g. 256 & 2816 is nonzero, so timeText is fetched again.
            this.mDirtyFlags |= 256;
        }
        // Reports variable id 2, the id setVariable routes to this setter.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a LiveData change not yet bound, counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 2048 is in every mask, so it alone runs each block and
            // attaches the click listeners.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int flag) {
        boolean changed = true;
        // Index n owns bit 1 << n; case 8 is the model, the others LiveData. Only field id 0
        // dirties the slot and returns true, leading to a rebind; other ids and unknown indices
        // return false.
        switch (index) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                ActivityBusinessManagement.ItemViewModel viewModel = (ActivityBusinessManagement.ItemViewModel) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 10: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 2 is handled; a value of another type there throws ClassCastException, and other
        // ids return false.
        if (2 == variableId) {
            setViewModel((ActivityBusinessManagement.ItemViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; bits set by callbacks during the writes below survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActivityBusinessManagement.ItemViewModel viewModel2 = this.businessHandler;
        int imageView3Visibility;
        CharSequence titleText;
        int imageView2Visibility;
        int imageView1Visibility;
        CharSequence subtitleText;
        CharSequence addressText;
        CharSequence emailText;
        CharSequence nameText;
        String avatarUrl;
        CharSequence phoneText;
        // 4095 spans bits 0-11 and every later write mask is a subset, so with no bit set nothing
        // below touches a view.
        if ((4095 & dirtyFlags) != 0) {
            // Each mask is a field bit plus 256 and 2048, e.g. 2305 = 2048 + 256 + 1 for
            // hasMobileNumber. The block fetches the LiveData from the current model, re-registers
            // it in its slot and reads it; a null model or LiveData yields null and clears the
            // slot.
            if ((dirtyFlags & 2305) != 0) {
                LiveData<?> imageView3Data = viewModel2 != null ? viewModel2.getHasMobileNumber() : null;
                updateLiveDataRegistration(0, imageView3Data);
                // safeUnbox maps null to false, so an icon whose flag is unset is View.GONE (8);
                // true gives View.VISIBLE (0).
                boolean showImageView3 = ViewDataBinding.safeUnbox(imageView3Data != null ? (Boolean) imageView3Data.getValue() : null);
                if ((dirtyFlags & 2305) != 0) {
                    dirtyFlags |= showImageView3 ? 131072 : 65536;
                }
                imageView3Visibility = showImageView3 ? 0 : 8;
            } else {
                imageView3Visibility = 0;
            }
            if ((dirtyFlags & 2306) != 0) {
                LiveData<?> titleData = viewModel2 != null ? viewModel2.getText1() : null;
                updateLiveDataRegistration(1, titleData);
                titleText = titleData != null ? (CharSequence) titleData.getValue() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 2308) != 0) {
                LiveData<?> imageView2Data = viewModel2 != null ? viewModel2.getHasQQ() : null;
                updateLiveDataRegistration(2, imageView2Data);
                boolean showImageView2 = ViewDataBinding.safeUnbox(imageView2Data != null ? (Boolean) imageView2Data.getValue() : null);
                if ((dirtyFlags & 2308) != 0) {
                    dirtyFlags |= showImageView2 ? 32768 : 16384;
                }
                imageView2Visibility = showImageView2 ? 0 : 8;
            } else {
                imageView2Visibility = 0;
            }
            // The profile picture uses slot 3 (bit 8), so its mask is 2312 = 2048 + 256 + 8.
            if ((dirtyFlags & 2312) != 0) {
                LiveData<?> avatarData = viewModel2 != null ? viewModel2.getProfilePicUrl() : null;
                updateLiveDataRegistration(3, avatarData);
                avatarUrl = avatarData != null ? (String) avatarData.getValue() : null;
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 2320) != 0) {
                LiveData<?> imageView1Data = viewModel2 != null ? viewModel2.getHasWeChat() : null;
                updateLiveDataRegistration(4, imageView1Data);
                boolean showImageView1 = ViewDataBinding.safeUnbox(imageView1Data != null ? (Boolean) imageView1Data.getValue() : null);
                if ((dirtyFlags & 2320) != 0) {
                    dirtyFlags |= showImageView1 ? 8192 : 4096;
                }
                imageView1Visibility = showImageView1 ? 0 : 8;
            } else {
                imageView1Visibility = 0;
            }
            if ((dirtyFlags & 2336) != 0) {
                LiveData<?> subtitleData = viewModel2 != null ? viewModel2.getText2() : null;
                updateLiveDataRegistration(5, subtitleData);
                subtitleText = subtitleData != null ? (CharSequence) subtitleData.getValue() : null;
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 2368) != 0) {
                LiveData<?> addressData = viewModel2 != null ? viewModel2.getText3() : null;
                updateLiveDataRegistration(6, addressData);
                addressText = addressData != null ? (CharSequence) addressData.getValue() : null;
            } else {
                addressText = null;
            }
            if ((dirtyFlags & 2432) != 0) {
                LiveData<?> phoneData = viewModel2 != null ? viewModel2.getText4() : null;
                updateLiveDataRegistration(7, phoneData);
                phoneText = phoneData != null ? (CharSequence) phoneData.getValue() : null;
            } else {
                phoneText = null;
            }
            // timeText and nickname use slots 9 and 10, past the model's slot 8: 2816 = 2048 + 512
            // + 256 and 3328 = 2048 + 1024 + 256.
            if ((dirtyFlags & 2816) != 0) {
                LiveData<?> emailData = viewModel2 != null ? viewModel2.getTimeText() : null;
                updateLiveDataRegistration(9, emailData);
                emailText = emailData != null ? (CharSequence) emailData.getValue() : null;
            } else {
                emailText = null;
            }
            if ((dirtyFlags & 3328) != 0) {
                LiveData<?> nameData = viewModel2 != null ? viewModel2.getNickname() : null;
                updateLiveDataRegistration(10, nameData);
                nameText = nameData != null ? (CharSequence) nameData.getValue() : null;
            } else {
                nameText = null;
            }
        } else {
            nameText = null;
            imageView3Visibility = 0;
            titleText = null;
            imageView2Visibility = 0;
            phoneText = null;
            subtitleText = null;
            addressText = null;
            imageView1Visibility = 0;
            avatarUrl = null;
            emailText = null;
        }
        // Each write is gated by its mask, so a lone LiveData change reaches only its own view;
        // e.g. flags == 4 after a hasQQ change passes only the imageView2 block.
        if ((dirtyFlags & 2312) != 0) {
            // The URL is null when the model or its LiveData is null; loadAvatar receives it
            // unchanged.
            BindingAdapters.loadAvatar(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 2320) != 0) {
            // hasWeChat, hasQQ and hasMobileNumber drive imageView1, imageView2 and imageView3
            // respectively.
            this.imageView1.setVisibility(imageView1Visibility);
        }
        if ((dirtyFlags & 2308) != 0) {
            this.imageView2.setVisibility(imageView2Visibility);
        }
        if ((dirtyFlags & 2305) != 0) {
            this.imageView3.setVisibility(imageView3Visibility);
        }
        if ((dirtyFlags & 2306) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 2336) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        // Listeners are attached only on a full rebind, which construction triggers once; a model
        // change alone does not reattach them.
        if ((2048 & dirtyFlags) != 0) {
            this.layout.setOnClickListener(this.editClickListener);
            this.divider.setOnClickListener(this.saveClickListener);
        }
        if ((dirtyFlags & 3328) != 0) {
            // nickname, text3, text4 and timeText fill nameView, addressView, phoneView and
            // emailView in that order.
            TextViewBindingAdapter.setText(this.nameView, nameText);
        }
        if ((dirtyFlags & 2368) != 0) {
            TextViewBindingAdapter.setText(this.addressView, addressText);
        }
        if ((dirtyFlags & 2432) != 0) {
            TextViewBindingAdapter.setText(this.phoneView, phoneText);
        }
        if ((dirtyFlags & 2816) != 0) {
            TextViewBindingAdapter.setText(this.emailView, emailText);
        }
    }
}
