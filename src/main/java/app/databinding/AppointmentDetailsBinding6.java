/*
 * Binds one appointment record item to a row of an image and four text views. setItem,
 * onFieldChange and invalidateAll only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the item's five LiveData values
 * (day, time, title, text and a red-dot flag) and updates only the views whose bits are set. It
 * renders the texts as HTML and picks a red or gray oval for the image. Each LiveData is observed
 * under its own local id, 0 to 4, and the item itself under id 5.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

/**
 * Bits in dirtyFlags are 1 text, 2 day, 4 title, 8 red dot, 16 time, 32 the item and 64 full
 * invalidation. Each mask in executeBindings combines one value bit with 32 and 64, e.g. 97 = 64 +
 * 32 + 1 for the text and 104 = 64 + 32 + 8 for the red dot.
 */
public class AppointmentDetailsBinding6 extends AppointmentDetailsBinding5 {

    // Bit set of the bindings that still have to be evaluated.
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;

    public AppointmentDetailsBinding6(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the layout and returns 6 views in a fixed order: index 0 the root, 1
        // the image and 2 to 5 the four text views; the private constructor picks them out by
        // these indexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    // Receives the mapped views so the layout is only walked once.
    private AppointmentDetailsBinding6(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 6 handed to the superclass is the number of local observer slots, matching ids 0 to
        // 5 used by the registration calls below.
        super(bindingComponent, view, 6, (ImageView) objArr[1]);
        // -1L marks every bit dirty until invalidateAll at the end of the constructor replaces it
        // with 64.
        this.dirtyFlags = -1L;
        // Each view's tag, which mapBindings used to find it, is cleared once the view is held in
        // a field.
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.firstTextView = (TextView) objArr[2];
        this.firstTextView.setTag(null);
        this.secondTextView = (TextView) objArr[3];
        this.secondTextView.setTag(null);
        this.thirdTextView = (TextView) objArr[4];
        this.thirdTextView.setTag(null);
        this.fourthTextView = (TextView) objArr[5];
        this.fourthTextView.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view look
        // this binding up.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object object) {
        // Only variable id 2 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (2 == i) {
            setItem((ActivityAppointmentDetails.DynamicRecordItem) object);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ActivityAppointmentDetails.DynamicRecordItem dynamicRecordItem) {
        // Observes the item itself under local id 5, so a change it reports reaches onFieldChange
        // case 5 and sets bit 32; registering a new item replaces the old one in that slot.
        updateRegistration(5, dynamicRecordItem);
        this.item = dynamicRecordItem;
        synchronized (this) {
            // Bit 32 is part of all five masks in executeBindings, so a new item re-reads every
            // LiveData and rebinds every view.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        Drawable drawable;
        CharSequence charSequence;
        CharSequence charSequence2;
        CharSequence charSequence3;
        CharSequence charSequence4;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving while this
            // pass runs sets fresh bits and leads to another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityAppointmentDetails.DynamicRecordItem dynamicRecordItem = this.item;
        // 127 covers bits 1 to 64; when none is set the values stay null, and no view is touched
        // because each update below is guarded by its own mask.
        if ((j & 127) != 0) {
            if ((j & 97) != 0) {
                // A null item or LiveData gives null text, which clears the view. Registering the
                // current LiveData under id 0 moves observation to it when the item changes.
                // Example: only the text value changes, so j = 1, this branch runs and only
                // fourthTextView is updated.
                LiveData liveData = dynamicRecordItem != null ? dynamicRecordItem.getText() : null;
                updateLiveDataRegistration(0, liveData);
                charSequence4 = liveData != null ? (CharSequence) liveData.getValue() : null;
            } else {
                charSequence4 = null;
            }
            if ((j & 98) != 0) {
                LiveData liveData2 = dynamicRecordItem != null ? dynamicRecordItem.getDay() : null;
                updateLiveDataRegistration(1, liveData2);
                charSequence3 = liveData2 != null ? (CharSequence) liveData2.getValue() : null;
            } else {
                charSequence3 = null;
            }
            if ((j & 100) != 0) {
                LiveData liveData3 = dynamicRecordItem != null ? dynamicRecordItem.getTitle() : null;
                updateLiveDataRegistration(2, liveData3);
                charSequence2 = liveData3 != null ? (CharSequence) liveData3.getValue() : null;
            } else {
                charSequence2 = null;
            }
            if ((j & 104) != 0) {
                LiveData liveData4 = dynamicRecordItem != null ? dynamicRecordItem.getRedDot() : null;
                updateLiveDataRegistration(3, liveData4);
                // safeUnbox turns a null Boolean into false, so a missing red-dot value shows the
                // gray oval.
                boolean highlighted = ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
                if ((j & 104) != 0) {
                    j |= highlighted ? 256 : 128;
                }
                // The drawable is loaded again from the image's context whenever bit 8, 32 or 64
                // is set, even if the flag itself kept its value.
                drawable = AppCompatResources.getDrawable(this.image.getContext(), highlighted ? R.drawable.oval_red_f5494c : R.drawable.oval_gray_d8d8d8_6dp);
            } else {
                drawable = null;
            }
            if ((j & 112) != 0) {
                LiveData liveData5 = dynamicRecordItem != null ? dynamicRecordItem.getTime() : null;
                updateLiveDataRegistration(4, liveData5);
                charSequence = liveData5 != null ? (CharSequence) liveData5.getValue() : null;
            } else {
                charSequence = null;
            }
        } else {
            charSequence3 = null;
            charSequence2 = null;
            charSequence4 = null;
            drawable = null;
            charSequence = null;
        }
        // Same mask 104 as the lookup above, so the image is only touched when the red-dot value,
        // the item or everything was marked dirty.
        if ((j & 104) != 0) {
            ImageView imageView = this.image;
            if (drawable != null) {
                Drawable indicatorDrawable = drawable;
                // The drawable is applied on the view's next message loop pass.
                imageView.post(() -> imageView.setImageDrawable(indicatorDrawable));
            } else {
                imageView.getContext();
            }
        }
        // The record's texts carry markup (the newest record in its colours), rendered as HTML.
        if ((j & 98) != 0) {
            // The day value goes to the first text view; flag 0 is the legacy HTML mode, and a
            // null value sets null text.
            TextViewBindingAdapter.setText(this.firstTextView, charSequence3 == null ? null : android.text.Html.fromHtml(charSequence3.toString(), 0));
        }
        if ((j & 112) != 0) {
            // The time value goes to the second text view, parsed the same way.
            TextViewBindingAdapter.setText(this.secondTextView, charSequence == null ? null : android.text.Html.fromHtml(charSequence.toString(), 0));
        }
        if ((j & 100) != 0) {
            // The title value goes to the third text view.
            TextViewBindingAdapter.setText(this.thirdTextView, charSequence2 == null ? null : android.text.Html.fromHtml(charSequence2.toString(), 0));
        }
        if ((j & 97) != 0) {
            // The text value goes to the fourth text view.
            TextViewBindingAdapter.setText(this.fourthTextView, charSequence4 == null ? null : android.text.Html.fromHtml(charSequence4.toString(), 0));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between any change and the next executeBindings that clears the bits.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 alone matches every mask in executeBindings (97, 98, 100, 104, 112), so all views
            // are rebound.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The local id picks the bit: ids 0 to 4 are the five LiveData values and 5 is the item.
        // Only field id 0 is handled; returning true makes the base class request a rebind, false
        // leaves the bits unchanged.
        switch (i) {
            case 0: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                ActivityAppointmentDetails.DynamicRecordItem dynamicRecordItem = (ActivityAppointmentDetails.DynamicRecordItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            }
        }
        // Unknown local ids return false, so no rebind is requested.
        return false;
    }
}
