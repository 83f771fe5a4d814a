/*
 * Binds one article item of the one-minute video list: an image loaded from a URL, the video time,
 * the publish time, a text, and a footer tip whose presence decides which of two views is shown. A
 * clickable view posts an intent for the article detail screen. Observers and setItem() only set
 * bits in dirtyFlags. executeBindings() snapshots and clears those bits, re-reads the live data
 * whose own bit, the item bit 16 or the full bit 64 is set, and updates only those views. Clicks
 * go through clickListener to onItemClick(), which hands the intent to the activity view model
 * instead of starting anything itself.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.android.activity.ActivityOneMinuteVideo;
import com.welvefen.ddstudy.view.MaskImageView;

import app.ui.click.PositionClickListener;

/**
 * Slots 0 to 5 observe the image URL, publish time, text, footer tip, the item itself and the
 * video time, and set bits 1, 2, 4, 8, 16 and 32. Bit 64 means a full rebind.
 */
public class ItemOneMinuteVideoBinding extends MaskVideoBinding implements PositionClickListener.ClickHandler {
    public long dirtyFlags;
    public final RelativeLayout mboundView0;
    public final TextView mboundView2;
    public final TextView mboundView4;
    public final View mboundView5;
    public final TextView mboundView6;
    /**
     * The only view that gets the click listener.
     */
    public final View mboundView7;
    /**
     * Built once in the constructor with this binding as its handler and the number 1, and
     * attached to mboundView7 on a full rebind.
     */
    public final View.OnClickListener clickListener;

    public ItemOneMinuteVideoBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings gathers the eight bound views, indexes 0 to 7.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, null));
    }

    private ItemOneMinuteVideoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 6 is the number of observation slots, ids 0 to 5, handled in onFieldChange().
        super(dataBindingComponent, view, 6, (MaskImageView) objArr[1], (TextView) objArr[3]);
        // All ones keeps hasPendingBindings() true until invalidateAll() below narrows the flags
        // to the full rebind bit.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) objArr[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) objArr[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) objArr[7];
        this.mboundView7.setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll() so the field is set before any bind pass can read it.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // Marks every binding as dirty so the next pass rebinds all views
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full rebind bit, and every mask tested in executeBindings() includes it.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in slot n sets bit 2^n. Only fieldId 0 counts as a change; any other id returns
        // false and leaves the flags alone.
        switch (localFieldId) {
            case 0:
                MutableLiveData imageUrlData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                MutableLiveData publishTimeData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                MutableLiveData textData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                MutableLiveData footerTipData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                // Slot 4 holds the item registered in setItem(). Bit 16 is part of every value
                // mask, so a change on the item re-reads all of its live data.
                ActivityOneMinuteVideo.ArticleItemViewModel articleItem = (ActivityOneMinuteVideo.ArticleItemViewModel) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                MutableLiveData videoTimeData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 belongs to this layout; anything else returns false.
        if (2 != variableId) {
            return false;
        }
        setItem((ActivityOneMinuteVideo.ArticleItemViewModel) variable);
        return true;
    }

    @Override
    public void setItem(ActivityOneMinuteVideo.ArticleItemViewModel viewModel) {
        // Registering first moves the slot 4 observer from the old item to the new one before the
        // field is replaced.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits for a
            // later pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActivityOneMinuteVideo.ArticleItemViewModel item = this.viewModel;
        String imageUrl;
        CharSequence footerTip;
        int footerTipVisibility;
        CharSequence videoTime;
        CharSequence text;
        CharSequence publishTime;
        int noFooterTipVisibility;
        // 127 covers bits 1 to 64, so this runs whenever anything is dirty. For example, a video
        // time change sets bit 32: 32 & 112 is non-zero while 32 & 81, 82, 84 and 88 are zero, so
        // only mboundView2 is updated.
        if ((127 & flags) != 0L) {
            if ((flags & 81) != 0L) {
                LiveData imageUrlData;
                if (item != null) {
                    imageUrlData = item.getImageUrl();
                } else {
                    imageUrlData = null;
                }
                // Moves slot 0's observer to the current item's image URL data, so later changes
                // there set bit 1.
                updateLiveDataRegistration(0, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = (String) imageUrlData.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((flags & 82) != 0L) {
                LiveData publishTimeData;
                if (item != null) {
                    publishTimeData = item.getPublishTime();
                } else {
                    publishTimeData = null;
                }
                updateLiveDataRegistration(1, publishTimeData);
                if (publishTimeData != null) {
                    publishTime = (CharSequence) publishTimeData.getValue();
                } else {
                    publishTime = null;
                }
            } else {
                publishTime = null;
            }
            if ((flags & 84) != 0L) {
                LiveData textData;
                if (item != null) {
                    textData = item.getText();
                } else {
                    textData = null;
                }
                updateLiveDataRegistration(2, textData);
                if (textData != null) {
                    text = (CharSequence) textData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            long footerFlags = flags & 88;
            if (footerFlags != 0L) {
                LiveData footerTipData;
                if (item != null) {
                    footerTipData = item.getFooterTip();
                } else {
                    footerTipData = null;
                }
                updateLiveDataRegistration(3, footerTipData);
                if (footerTipData != null) {
                    footerTip = (CharSequence) footerTipData.getValue();
                } else {
                    footerTip = null;
                }
                boolean noFooterTip = footerTip == null;
                boolean hasFooterTip = footerTip != null;
                if (footerFlags != 0L) {
                    flags |= noFooterTip ? 256L : 128L;
                }
                if ((flags & 88) != 0L) {
                    flags |= hasFooterTip ? 1024L : 512L;
                }
                footerTipVisibility = 8;
                // 0 is View.VISIBLE and 8 is View.GONE. A null footer tip, including one from a
                // missing item, shows mboundView5 and hides mboundView6; any non-null tip does the
                // opposite.
                noFooterTipVisibility = noFooterTip ? 0 : 8;
                if (hasFooterTip) {
                    footerTipVisibility = 0;
                }
            } else {
                // Defaults for when mask 88 is clear. The footer setters below are then skipped
                // too.
                footerTip = null;
                footerTipVisibility = 0;
                noFooterTipVisibility = 0;
            }
            if ((flags & 112) != 0L) {
                LiveData videoTimeData;
                if (item != null) {
                    videoTimeData = item.getVideoTime();
                } else {
                    videoTimeData = null;
                }
                updateLiveDataRegistration(5, videoTimeData);
                if (videoTimeData != null) {
                    videoTime = (CharSequence) videoTimeData.getValue();
                } else {
                    videoTime = null;
                }
            } else {
                videoTime = null;
            }
        } else {
            videoTime = null;
            imageUrl = null;
            publishTime = null;
            footerTip = null;
            text = null;
            noFooterTipVisibility = 0;
            footerTipVisibility = 0;
        }
        if ((81 & flags) != 0L) {
            // Called whenever bit 1, 16 or 64 is set, with null when no item or URL value is
            // bound.
            BindingAdapters.loadImage(this.imageView, imageUrl);
        }
        if ((112 & flags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, videoTime);
        }
        if ((82 & flags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, publishTime);
        }
        if ((flags & 88) != 0L) {
            this.mboundView5.setVisibility(noFooterTipVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, footerTip);
            this.mboundView6.setVisibility(footerTipVisibility);
        }
        if ((64 & flags) != 0L) {
            // Attached only on a full rebind because the listener does not depend on the bound
            // item.
            this.mboundView7.setOnClickListener(this.clickListener);
        }
        if ((flags & 84) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    // Opens the article detail page for the clicked item
    @Override
    public final void onItemClick(int position, View view) {
        // The item is read at click time, so the intent describes whichever item is bound when the
        // view is tapped. With no item or no view, the click is ignored.
        ActivityOneMinuteVideo.ArticleItemViewModel item = this.viewModel;
        if (item != null && view != null) {
            view.getId();
            view.getId();
            // The intent is not started here. It is set as the value of the activity view model's
            // getIntentOfStartingActivity() live data, carrying getArticleId() under "id" and
            // getTopType() under "articleType".
            item.getViewModelOfActivity().getIntentOfStartingActivity()
                    .setValue(new Intent(item.getViewModelOfActivity().getApplication().getApplicationContext(), ActivityArticleDetail.class)
                    .putExtra("id", item.getArticleId()).putExtra("articleType", item.getTopType()));
        }
    }
}
