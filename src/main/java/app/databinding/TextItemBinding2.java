/*
 * Binds a contact-info row to a ContactInfoViewModel, writing its hint, value, subtitle and title
 * LiveData values into nameText, timeText, subtitleText and avatarView. setVariable stores the
 * view model. onFieldChange sets a dirty bit when a registered source changes, and executeBindings
 * applies only the sources whose bits are set. A PositionClickListener on iconView forwards taps
 * to onItemClick.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.forward.ContactInfoViewModel;
import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CircleImageView;

import java.util.Objects;

public class TextItemBinding2 extends UserCardBinding implements PositionClickListener.ClickHandler {

    public final View.OnClickListener clickListener;
    public final RelativeLayout contentLayout;
    /**
     * Bits: 1 hint, 2 value, 4 subtitle, 8 the view model, 16 title, 32 full rebind. The
     * constructor's invalidateAll replaces the initial all-ones value with 32.
     */
    public long dirtyFlags = -1L;

    public TextItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private TextItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        // The base is told of 5 observable slots: 0, 1, 2 and 4 for LiveData fields and 3 for the
        // view model itself.
        super(dataBindingComponent, view, 5, (TextView) os[4], (ImageView) os[2], (CircleImageView) os[1], (TextView) os[3],
                (TextView) os[5]);
        this.nameText.setTag(null);
        this.iconView.setTag(null);
        this.avatarView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) os[0];
        this.contentLayout = relativeLayout;
        relativeLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Built once here; executeBindings attaches it to iconView on a full rebind.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Acts only when a view model is bound and the view is non-null.
     */
    @Override
    public final void onItemClick(int i, View view) {
        ContactInfoViewModel contactInfoViewModel = this.viewModel;
        if ((contactInfoViewModel != null ? 1 : 0) != 0 && view != null) {
            view.getId();
            view.getId();
            Objects.requireNonNull(contactInfoViewModel);
        }
    }

    /**
     * Masks combine a source bit with 8 and 32: 41 hint, 42 value, 44 subtitle, 56 title. A title
     * change sets 16, matches only 56, and reloads only the avatar. The title registration uses
     * slot 4 because slot 3 holds the view model.
     */
    @Override
    public void executeBindings() {
        CharSequence charSequence;
        String str;
        String str2;
        String str3 = null;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactInfoViewModel contactInfoViewModel = this.viewModel;
        if ((63 & j) != 0) {
            if ((j & 41) != 0) {
                LiveData liveData = contactInfoViewModel != null ? contactInfoViewModel.hint : null;
                updateLiveDataRegistration(0, liveData);
                charSequence = liveData != null ? (CharSequence) liveData.getValue() : null;
            } else {
                charSequence = null;
            }
            if ((j & 42) != 0) {
                LiveData liveData2 = contactInfoViewModel != null ? contactInfoViewModel.value : null;
                updateLiveDataRegistration(1, liveData2);
                str2 = liveData2 != null ? (String) liveData2.getValue() : null;
            } else {
                str2 = null;
            }
            if ((j & 44) != 0) {
                LiveData liveData3 = contactInfoViewModel != null ? contactInfoViewModel.subtitle : null;
                updateLiveDataRegistration(2, liveData3);
                str = liveData3 != null ? (String) liveData3.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 56) != 0) {
                LiveData liveData4 = contactInfoViewModel != null ? contactInfoViewModel.title : null;
                updateLiveDataRegistration(4, liveData4);
                // str3 starts as null, so a missing title LiveData passes null to loadAvatar.
                if (liveData4 != null) {
                    str3 = (String) liveData4.getValue();
                }
            }
        } else {
            str3 = null;
            charSequence = null;
            str = null;
            str2 = null;
        }
        if ((j & 41) != 0) {
            TextViewBindingAdapter.setText(this.nameText, charSequence);
        }
        // The icon's click listener is attached only on a full rebind (bit 32).
        if ((32 & j) != 0) {
            this.iconView.setOnClickListener(this.clickListener);
        }
        if ((j & 56) != 0) {
            BindingAdapters.loadAvatar(this.avatarView, str3);
        }
        if ((44 & j) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str);
        }
        if ((j & 42) != 0) {
            TextViewBindingAdapter.setText(this.timeText, str2);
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
     * Replaces the pending bits with 32; since every mask includes 32, the next pass refreshes all
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Slots 0, 1, 2 and 4 are LiveData fields and set bits 1, 2, 4 and 16; slot 3 is the view
     * model and sets 8. A field id other than 0, or an unknown slot, returns false and marks
     * nothing.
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
            ContactInfoViewModel contactInfoViewModel = (ContactInfoViewModel) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i != 4) {
            return false;
        } else {
            MutableLiveData liveData4 = (MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * Only variable id 2 is accepted, and a value of another type throws ClassCastException. The
     * view model is registered in slot 3 so that its own changes reach onFieldChange. Bit 8 then
     * makes the next pass re-read all four LiveData fields and move their observers to the new
     * model.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (2 != i) {
            return false;
        }
        ContactInfoViewModel contactInfoViewModel = (ContactInfoViewModel) obj;
        updateRegistration(3, contactInfoViewModel);
        this.viewModel = contactInfoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
