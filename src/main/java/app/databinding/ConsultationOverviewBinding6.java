/*
 * Binds one consultation list item to an avatar, a label and three text views. Its five LiveData
 * values (avatar URL, title, footTxt, nickname and footText) are read in executeBindings. The
 * label and the tutor text are shown only when their value is non-null. setHandler, onFieldChange
 * and invalidateAll mark bits in dirtyFlags and request a rebind; executeBindings clears them and
 * updates only the views whose bits were set.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Bits are 1 avatar URL, 2 title, 4 footTxt, 8 nickname, 16 handler, 32 footText and 64 full
 * invalidation. Each mask adds 16 and 64 to one value bit, e.g. 82 = 64 + 16 + 2 for the title;
 * bit n belongs to local id n, so the handler (id 4) sits between nickname and footText.
 */
public class ConsultationOverviewBinding6 extends ConsultationOverviewBinding5 {
    /**
     * Lists views that have an id but no binding expression, so that mapBindings also collects
     * them: the constraint layout at index 6 and the recycler view at 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit set of the bindings that still have to be evaluated.
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final TextView labelView;

    static {
        sViewsWithIds.put(R.id.constraintLayout_consultation, 6);
        sViewsWithIds.put(R.id.recyclerView_labels, 7);
    }

    public ConsultationOverviewBinding6(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns 8 views: 0 the root, 2 the avatar, 5 the label, 1, 3 and 4 the text
        // views held by the superclass, and 6 and 7 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // Receives the mapped views so the layout is only walked once.
    private ConsultationOverviewBinding6(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 6 is the number of observer slots, ids 0 to 5.
        super(bindingComponent, view, 6, (CircleImageView) objArr[2], (ConstraintLayout) objArr[6], (RecyclerViewDisabledToScroll) objArr[7], (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[4]);
        this.dirtyFlags = -1L;
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) objArr[5];
        this.labelView.setTag(null);
        this.nameText.setTag(null);
        this.time.setTag(null);
        this.tutorText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object object) {
        if (2 == i) {
            setHandler((ActivityConsultationOverview.ConsultationItemViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(ActivityConsultationOverview.ConsultationItemViewModel consultationItemViewModel) {
        // Observes the handler under id 4 (bit 16), which is in all five masks, so a new handler
        // re-reads every value.
        updateRegistration(4, consultationItemViewModel);
        this.handler = consultationItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        int visibility;
        int tutorVisibility;
        long j;
        String str;
        CharSequence charSequence;
        CharSequence charSequence2;
        CharSequence charSequence3;
        CharSequence charSequence4;
        synchronized (this) {
            j = this.dirtyFlags;
            // Reading and clearing under the lock pairs with the synchronized bit sets in
            // setHandler and onFieldChange.
            this.dirtyFlags = 0;
        }
        ActivityConsultationOverview.ConsultationItemViewModel consultationItemViewModel = this.handler;
        // 127 covers all seven bits; when none is set the defaults are never applied, since every
        // view update has its own mask.
        if ((j & 127) != 0) {
            if ((j & 81) != 0) {
                LiveData liveData = consultationItemViewModel != null ? consultationItemViewModel.getAvatarUrl() : null;
                updateLiveDataRegistration(0, liveData);
                // The avatar URL is null when the handler or its LiveData is missing; that null is
                // passed on unchanged to loadAvatar.
                str = liveData != null ? (String) liveData.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 82) != 0) {
                LiveData liveData2 = consultationItemViewModel != null ? consultationItemViewModel.getTitle() : null;
                updateLiveDataRegistration(1, liveData2);
                charSequence3 = liveData2 != null ? (CharSequence) liveData2.getValue() : null;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. Example: title "Math" shows the
                // label with that text; title null hides it and clears the text. An empty string
                // still counts as present, so the label stays visible but blank.
                boolean z = charSequence3 != null;
                if ((j & 82) != 0) {
                    j |= z ? 1024 : 512;
                }
                visibility = z ? 0 : 8;
            } else {
                charSequence3 = null;
                // This default is never applied, because setVisibility on the label is guarded by
                // the same mask 82.
                visibility = 0;
            }
            if ((j & 84) != 0) {
                LiveData liveData3 = consultationItemViewModel != null ? consultationItemViewModel.getFootTxt() : null;
                updateLiveDataRegistration(2, liveData3);
                charSequence4 = liveData3 != null ? (CharSequence) liveData3.getValue() : null;
                // The same rule as for the title: the tutor text is hidden when footTxt is null.
                boolean z2 = charSequence4 != null;
                if ((j & 84) != 0) {
                    j |= z2 ? 256 : 128;
                }
                tutorVisibility = z2 ? 0 : 8;
            } else {
                charSequence4 = null;
                tutorVisibility = 0;
            }
            if ((j & 88) != 0) {
                LiveData liveData4 = consultationItemViewModel != null ? consultationItemViewModel.getNickname() : null;
                updateLiveDataRegistration(3, liveData4);
                charSequence2 = liveData4 != null ? (CharSequence) liveData4.getValue() : null;
            } else {
                charSequence2 = null;
            }
            // footText (id 5, bit 32) is a different LiveData from footTxt and goes to the time
            // view.
            if ((j & 112) != 0) {
                LiveData liveData5 = consultationItemViewModel != null ? consultationItemViewModel.getFootText() : null;
                updateLiveDataRegistration(5, liveData5);
                charSequence = liveData5 != null ? (CharSequence) liveData5.getValue() : null;
            } else {
                charSequence = null;
            }
        } else {
            tutorVisibility = 0;
            charSequence3 = null;
            charSequence2 = null;
            visibility = 0;
            str = null;
            charSequence = null;
            charSequence4 = null;
        }
        if ((j & 81) != 0) {
            BindingAdapters.loadAvatar(this.avatar, str);
        }
        if ((j & 82) != 0) {
            // Visibility and text are both applied under mask 82, so they always change together.
            this.labelView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.labelView, charSequence3);
        }
        if ((j & 88) != 0) {
            TextViewBindingAdapter.setText(this.nameText, charSequence2);
        }
        if ((j & 112) != 0) {
            TextViewBindingAdapter.setText(this.time, charSequence);
        }
        if ((j & 84) != 0) {
            // Tutor visibility and text are applied together under mask 84.
            this.tutorText.setVisibility(tutorVisibility);
            TextViewBindingAdapter.setText(this.tutorText, charSequence4);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 matches masks 81, 82, 84, 88 and 112, so every view is rebound.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Ids 0 avatar URL, 1 title, 2 footTxt, 3 nickname, 4 handler and 5 footText each set bit
        // 2 to the power of the id; any field id but 0 returns false and requests no rebind.
        switch (i) {
            case 0: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                ActivityConsultationOverview.ConsultationItemViewModel consultationItemViewModel = (ActivityConsultationOverview.ConsultationItemViewModel) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
