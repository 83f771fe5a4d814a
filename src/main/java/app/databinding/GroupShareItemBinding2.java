/*
 * Binds one group-share list row to a ShareItem and sends taps on the row back to that item's
 * parent view model. setVariable stores and registers the item. executeBindings reads the item's
 * jumpUrl, subtitle, imageUrl, contentText and visible LiveData values and pushes them into the
 * row's views. Each source owns one bit in dirtyFlags. setVariable, invalidateAll and
 * onFieldChange set those bits, and executeBindings clears them, so only views whose sources
 * changed are touched. Clicks and long clicks arrive through the two position listeners built in
 * the constructor.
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

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionLongClickListener;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.android.activity.ActivityGroupShare;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;

import java.util.Objects;

public class GroupShareItemBinding2 extends GroupShareItemBinding implements PositionLongClickListener.LongClickHandler, PositionClickListener.ClickHandler {

    public final CircleImageView avatarView;
    public final View.OnLongClickListener longClickListener;
    public final View.OnClickListener clickListener;
    public final MaskImageView photoView;
    /**
     * Pending-change bits: 1 jumpUrl, 2 subtitle, 4 imageUrl, 8 contentText, 16 visible, 32 the
     * bound item, 64 full rebind. The constructor's invalidateAll replaces the initial all-ones
     * value with 64.
     */
    public long dirtyFlags = -1L;
    public final ImageView imageView;
    public final TextView titleView;

    public GroupShareItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the layout's 6 views in the index order the private constructor
        // casts: 0 root layout, 1 image, 2 avatar, 3 photo, 4 content text, 5 title.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private GroupShareItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        // The 6 given to the base is the number of observable slots: 0 to 4 for the item's
        // LiveData fields and 5 for the item itself.
        super(dataBindingComponent, view, 6, (RelativeLayout) os[0], (TextView) os[4]);

        imageView = (ImageView) os[1];
        imageView.setTag(null);
        CircleImageView circleImageView = (CircleImageView) os[2];
        avatarView = circleImageView;
        circleImageView.setTag(null);
        MaskImageView maskImageView = (MaskImageView) os[3];
        photoView = maskImageView;
        maskImageView.setTag(null);
        TextView textView = (TextView) os[5];
        titleView = textView;
        textView.setTag(null);
        rootLayout.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get the binding back.
        view.setTag(R.id.dataBinding, this);

        // Both listeners are built once and report back to this object; executeBindings attaches
        // them to rootLayout only when bit 64 is set.
        longClickListener = new PositionLongClickListener(this, 2);
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Returns false, leaving the press unconsumed, when no item is bound or the view is null. For
     * an item the user owns, the share id is written to the action sheet before dialogVisible
     * becomes true, so an observer of that LiveData already finds the id in place. Items not owned
     * still return true and consume the press without showing anything.
     */
    @Override
    public final boolean onItemLongClick(int i, View view) {
        ActivityGroupShare.ShareItem shareItem;
        shareItem = this.handler;
        ActivityGroupShare.ShareViewModel viewModel;
        if ((shareItem != null ? 1 : 0) != 0 && view != null) {
            view.getId();
            view.getId();
            viewModel = shareItem.getParentViewModel();
            // Throws NullPointerException when the bound item has no parent view model, rather
            // than returning false.
            Objects.requireNonNull(viewModel);
            if (shareItem.isOwn()) {
                String shareId = shareItem.getShareId();
                viewModel.getActionSheet().shareId = shareId;
                viewModel.getDialogVisible().setValue(true);
            }
            return true;
        }
        return false;
    }

    //点击列表项的回调
    @Override
    public final void onItemClick(int i, View view) {
        // Does nothing when no item is bound or the view is null.
        ActivityGroupShare.ShareItem shareItem = this.handler;
        if ((shareItem != null ? 1 : 0) != 0 && view != null) {
            view.getId();
            view.getId();
            ActivityGroupShare.ShareViewModel viewModel = shareItem.getParentViewModel();

            // While the view model is collecting an attachment, a tap sends the item back to the
            // requesting page under the name addAttachment, instead of opening it. attachmentText
            // is the contentText value at tap time and may be null.
            if (viewModel.isAddingAttachment()) {
                Intent injectedIntent = new Intent()
                        .putExtra("attachmentType", shareItem.getItemType())
                        .putExtra("attachmentId", shareItem.getToId())
                        .putExtra("attachmentText", shareItem.getContentText().getValue());
                //把该条目作为附件发回给请求的页面
                viewModel.sendMessageToContext("addAttachment", ActivityGroupShare.class.hashCode(), injectedIntent);
            } else {
                // Type 1 opens article details with the target under id, type 2 opens question
                // details with questionId and source 6, and any other type only shows a short
                // toast. The intents are posted to intentOfStartingActivity, not started here, so
                // an observer of that LiveData must launch them.
                int type = shareItem.getItemType();
                if (type == 1) {
                    viewModel.getIntentOfStartingActivity().setValue(
                            new Intent(viewModel.getMApplication().getApplicationContext(), ActivityArticleDetail.class)
                                    .putExtra("id", shareItem.getToId())
                    );

                } else if (type == 2) {
                    viewModel.getIntentOfStartingActivity().setValue(
                            new Intent(viewModel.getMApplication().getApplicationContext(), ActivityQuestionDetails.class)
                                    .putExtra("questionId", shareItem.getToId())
                                    .putExtra("source", 6)
                    );
                } else {
                    viewModel.showShortToast("当前版本暂不支持查看");
                }
            }
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change arriving mid-pass sets its bit
     * again for the next pass. Each mask is one source bit plus 32 and 64. A new item or a full
     * rebind therefore refreshes everything. A subtitle change (bit 2) matches only 98 and updates
     * only titleView.
     */
    @Override
    public void executeBindings() {
        CharSequence charSequence;
        String str;
        String str2;
        CharSequence charSequence2;
        int i;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityGroupShare.ShareItem shareItem = this.handler;
        String str3;
        if ((j & 127) != 0) {
            if ((j & 97) != 0) {
                LiveData liveData = shareItem != null ? shareItem.getJumpUrl() : null;
                // Moves slot 0's observer to the current item's jumpUrl, or drops it when the item
                // is null, so later changes reach onFieldChange as index 0.
                updateLiveDataRegistration(0, liveData);
                str2 = liveData != null ? (String) liveData.getValue() : null;
            } else {
                str2 = null;
            }
            if ((j & 98) != 0) {
                LiveData liveData2 = shareItem != null ? shareItem.getSubtitle() : null;
                updateLiveDataRegistration(1, liveData2);
                charSequence = liveData2 != null ? (CharSequence) liveData2.getValue() : null;
            } else {
                charSequence = null;
            }
            if ((j & 100) != 0) {
                LiveData liveData3 = shareItem != null ? shareItem.getImageUrl() : null;
                updateLiveDataRegistration(2, liveData3);
                str3 = liveData3 != null ? (String) liveData3.getValue() : null;
            } else {
                str3 = null;
            }
            if ((j & 104) != 0) {
                LiveData liveData4 = shareItem != null ? shareItem.getContentText() : null;
                updateLiveDataRegistration(3, liveData4);
                charSequence2 = liveData4 != null ? (CharSequence) liveData4.getValue() : null;
            } else {
                charSequence2 = null;
            }
            if ((j & 112) != 0) {
                LiveData liveData5 = shareItem != null ? shareItem.getVisible() : null;
                updateLiveDataRegistration(4, liveData5);
                // safeUnbox turns a null value into false, so the image is GONE (8) unless visible
                // holds true, which gives VISIBLE (0).
                if (ViewDataBinding.safeUnbox(liveData5 != null ? (Boolean) liveData5.getValue() : null)) {
                    if ((j & 112) != 0) {
                        j = j | 256;
                    }
                    str = str3;
                    i = 0;
                } else {
                    if ((j & 112) != 0) {
                        j = j | 128;
                    }
                    str = str3;
                    i = 8;
                }
            } else {
                str = str3;
                i = 0;
            }
        } else {
            str = null;
            str2 = null;
            charSequence = null;
            charSequence2 = null;
            i = 0;
        }
        if ((j & 112) != 0) {
            this.imageView.setVisibility(i);
        }
        if ((j & 100) != 0) {
            // The avatar loads from imageUrl and the photo from jumpUrl; null is passed to the
            // adapters when the item or value is missing.
            BindingAdapters.loadAvatar(this.avatarView, str);
        }
        if ((j & 97) != 0) {
            BindingAdapters.loadImage(this.photoView, str2);
        }
        if ((j & 98) != 0) {
            TextViewBindingAdapter.setText(this.titleView, charSequence);
        }
        // Listeners are attached only on a full rebind; bit 32 alone does not reattach them.
        if ((j & 64) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            this.rootLayout.setOnLongClickListener(this.longClickListener);
        }
        if ((j & 104) != 0) {
            TextViewBindingAdapter.setText(this.textView, charSequence2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the pending bits with 64 instead of adding to them; nothing is lost because 64 is
     * in every mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * i is the registration slot and i2 the changed field id; only i2 == 0 counts. Slots 0 to 4
     * set bits 1, 2, 4, 8 and 16, and slot 5 sets 32. A false return marks nothing and requests no
     * rebind.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            MutableLiveData liveData = (MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 1) {
            MutableLiveData liveData2 = (MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i == 2) {
            MutableLiveData liveData3 = (MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i == 3) {
            MutableLiveData liveData4 = (MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i == 4) {
            MutableLiveData liveData5 = (MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i != 5) {
            return false;
        } else {
            ActivityGroupShare.ShareItem shareItem = (ActivityGroupShare.ShareItem) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Accepts only variable id 2; a value that is not a ShareItem throws ClassCastException. Bit
     * 32 makes the next pass re-read every source and move each LiveData observer to the new item.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (2 != i) {
            return false;
        }
        ActivityGroupShare.ShareItem shareItem = (ActivityGroupShare.ShareItem) obj;
        updateRegistration(5, shareItem);
        this.handler = shareItem;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
