/*
 * Binds a user-info details row to an ArticlesItem. Seven LiveData fields of the item drive the
 * avatar image, detail text, name text, divider visibility, subtitle hint and text, and the info
 * layout background. setItem, also reached through setVariable, stores and registers the item.
 * onFieldChange marks the bit of whichever source changed, and executeBindings clears the bits and
 * updates only the views tied to them. Taps on infoLayout reach onItemClick, which passes the
 * tapped view to the item's onClick inside a WeakViewHolder.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.MaskImageView;

import java.lang.ref.WeakReference;

public class UserInfoDetailsBinding5 extends UserAvatarBinding implements PositionClickListener.ClickHandler {

    public final View.OnClickListener clickListener;
    public final TextView detailView;
    public final View divider;
    /**
     * Bits: 1 picUrl, 2 value, 4 title, 8 flag, 16 hint, 32 backgroundRes, 64 the item, 128 text,
     * 256 full rebind. The constructor's invalidateAll replaces the initial all-ones value with
     * 256.
     */
    public long dirtyFlags = -1L;

    public UserInfoDetailsBinding5(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private UserInfoDetailsBinding5(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        // 8 is the number of observable slots: 0 to 5 and 7 for LiveData fields, 6 for the item.
        // Of the 6 mapped views, 0 is the layout, 2 the detail text, 3 the avatar and 4 the
        // divider, and 1 and 5 are text views given to the base.
        super(dataBindingComponent, view, 8, (MaskImageView) os[3], (RelativeLayout) os[0], (TextView) os[1], (TextView) os[5]);
        this.avatarView.setTag(null);
        TextView textView = (TextView) os[2];
        this.detailView = textView;
        textView.setTag(null);
        View view2 = (View) os[4];
        this.divider = view2;
        view2.setTag(null);
        this.infoLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built once here; executeBindings attaches it to infoLayout only on a full rebind.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The item is registered in slot 6 before it is stored, so changes to the item itself set bit
     * 64. Since 64 is in every mask, the next pass re-reads all seven fields and moves their
     * observers to the new item. A null item sets every text and image value to null and hides the
     * divider.
     */
    @Override
    public void setItem(ActivityUserInfoDetails.ArticlesItem articlesItem) {
        updateRegistration(6, articlesItem);
        this.handler = articlesItem;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Does nothing when no item is bound; otherwise the tapped view is wrapped in a WeakViewHolder
     * and handed to the item's onClick.
     */
    @Override
    public final void onItemClick(int i, View view) {
        ActivityUserInfoDetails.ArticlesItem userInfoClickListener = this.handler;
        if ((userInfoClickListener != null ? 1 : 0) != 0) {
            new WeakReference<>(view);
            userInfoClickListener.onClick(new WeakViewHolder(view));
        }
    }

    /**
     * Each mask is one source bit plus 64 and 256: 321 picUrl, 322 value, 324 title, 328 flag, 336
     * hint, 352 backgroundRes, and 448 for text (128 + 64 + 256). A hint change sets 16, matches
     * only 336, and updates only the subtitle hint.
     */
    @Override
    public void executeBindings() {
        Integer num;
        CharSequence charSequence2;
        CharSequence charSequence3;
        CharSequence charSequence4;
        String str3;
        CharSequence charSequence5;
        String str4;
        int i;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityUserInfoDetails.ArticlesItem articlesItem = this.handler;
        if ((511 & j) != 0) {
            if ((j & 321) != 0) {
                LiveData liveData = articlesItem != null ? articlesItem.getPicUrl() : null;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str3 = (String) liveData.getValue();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            if ((j & 322) != 0) {
                LiveData liveData2 = articlesItem != null ? articlesItem.getValue() : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    charSequence4 = (CharSequence) liveData2.getValue();
                } else {
                    charSequence4 = null;
                }
            } else {
                charSequence4 = null;
            }
            if ((j & 324) != 0) {
                LiveData liveData3 = articlesItem != null ? articlesItem.getTitle() : null;
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    charSequence3 = (CharSequence) liveData3.getValue();
                } else {
                    charSequence3 = null;
                }
            } else {
                charSequence3 = null;
            }
            if ((j & 328) != 0) {
                LiveData liveData4 = articlesItem != null ? articlesItem.getFlag() : null;
                updateLiveDataRegistration(3, liveData4);
                // A null or absent flag unboxes to false, so the divider is GONE (8) unless the
                // flag is true, which makes it VISIBLE (0).
                if (ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null)) {
                    if ((j & 328) != 0) {
                        j = j | 1024;
                    }
                    i = 0;
                } else {
                    if ((j & 328) != 0) {
                        j = j | 512;
                    }
                    i = 8;
                }
            } else {
                i = 0;
            }
            if ((j & 336) != 0) {
                LiveData liveData5 = articlesItem != null ? articlesItem.getHint() : null;
                updateLiveDataRegistration(4, liveData5);
                if (liveData5 != null) {
                    charSequence2 = (CharSequence) liveData5.getValue();
                } else {
                    charSequence2 = null;
                }
            } else {
                charSequence2 = null;
            }
            if ((j & 352) != 0) {
                LiveData liveData6 = articlesItem != null ? articlesItem.getBackgroundRes() : null;
                updateLiveDataRegistration(5, liveData6);
                if (liveData6 != null) {
                    num = (Integer) liveData6.getValue();
                } else {
                    num = null;
                }
            } else {
                num = null;
            }
            if ((j & 448) != 0) {
                LiveData liveData7 = articlesItem != null ? articlesItem.getText() : null;
                updateLiveDataRegistration(7, liveData7);
                if (liveData7 != null) {
                    charSequence5 = (CharSequence) liveData7.getValue();
                } else {
                    charSequence5 = null;
                }
            } else {
                charSequence5 = null;
            }
            // Carries the picUrl value out of the branch for loadImage below.
            str4 = str3;
        } else {
            charSequence5 = null;
            i = 0;
            num = null;
            charSequence2 = null;
            str4 = null;
            charSequence4 = null;
            charSequence3 = null;
        }
        if ((j & 321) != 0) {
            BindingAdapters.loadImage(this.avatarView, str4);
        }
        if ((322 & j) != 0) {
            TextViewBindingAdapter.setText(this.detailView, charSequence4);
        }
        if ((j & 328) != 0) {
            this.divider.setVisibility(i);
        }
        // setBackgroundRes may receive a null Integer when the item or its background value is
        // missing.
        if ((352 & j) != 0) {
            BindingAdapters.setBackgroundRes(this.infoLayout, num);
        }
        // The click listener is attached only on a full rebind (bit 256).
        if ((j & 256) != 0) {
            this.infoLayout.setOnClickListener(this.clickListener);
        }
        if ((j & 324) != 0) {
            TextViewBindingAdapter.setText(this.nameText, charSequence3);
        }
        // subtitleText takes both a hint and a text; when both are dirty the hint is set first.
        if ((j & 336) != 0) {
            this.subtitleText.setHint(charSequence2);
        }
        if ((j & 448) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, charSequence5);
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
     * Replaces the pending bits with 256 instead of adding to them; 256 is in every mask, so no
     * pending change is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * Each slot sets bit 1 << slot: slot 6 is the item and the others are its LiveData fields.
     * Only field id 0 counts as a change; other ids and slots outside 0 to 7 return false.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                MutableLiveData liveData = (MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                MutableLiveData liveData2 = (MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                MutableLiveData liveData3 = (MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                MutableLiveData liveData4 = (MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                MutableLiveData liveData5 = (MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                MutableLiveData liveData6 = (MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                ActivityUserInfoDetails.ArticlesItem articlesItem = (ActivityUserInfoDetails.ArticlesItem) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                MutableLiveData liveData7 = (MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles only variable id 2 by delegating to setItem; a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (2 != i) {
            return false;
        }
        setItem((ActivityUserInfoDetails.ArticlesItem) obj);
        return true;
    }
}
