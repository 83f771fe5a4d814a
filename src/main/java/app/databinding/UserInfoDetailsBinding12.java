/*
 * Binds an ActivityUserInfoDetails.StudentInfoItem to a user-detail layout through the Android
 * data-binding base class. setItem stores and watches the item, and onFieldChange sets one bit of
 * mDirtyFlags for each changed field. executeBindings takes and clears those bits, reads the
 * matching values and writes texts, visibilities and the root's background. The item's plain type
 * field is read whenever the item bit or the full-rebind bit is set, and it decides whether the
 * spacer shows. One click listener on the avatar passes taps to the item's onClick, wrapped in a
 * WeakViewHolder.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import java.lang.ref.WeakReference;

public class UserInfoDetailsBinding12 extends UserInfoExtraBinding implements PositionClickListener.ClickHandler {

    /**
     * Maps the view with id guideline to slot 11 of the 12-slot bindings array that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 11);
    }
    // Bits 0x1-0x400 mark changed observed fields, 0x800 forces a full rebind.
    public long mDirtyFlags = -1L;
    public final ImageView avatarView;
    public final TextView nameView;
    public final View.OnClickListener clickListener;

    /**
     * mapBindings walks root and returns 12 views, indices 0 to 11, for the private constructor to
     * cast.
     */
    public UserInfoDetailsBinding12(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private UserInfoDetailsBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable slots, local field ids 0 to 10, used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 11
            , (Guideline) bindings[11]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (Space) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Each located view has its tag cleared, and only root is tagged, under R.id.dataBinding,
        // with this binding.
        this.avatar.setTag(null);
        this.avatarView = (ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);
        this.nameText.setTag(null);
        this.ageText.setTag(null);
        this.genderText.setTag(null);
        this.cityText.setTag(null);
        this.jobText.setTag(null);
        this.bioText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // There is one listener, with source id 1. onItemClick does not check the id, so any id
        // that reaches it is handled the same way.
        clickListener = new PositionClickListener(this, 1);
        // Replaces the -1 starting value with only the full-rebind bit 0x800 and schedules the
        // first pass once all view fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x800 appears in every mask executeBindings
                // tests.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is waiting; executeBindings sets the flags back to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 2 is accepted. Other ids return false and leave the item unchanged.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ActivityUserInfoDetails.StudentInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. executeBindings then shows null texts, hides the spacer, label views and
     * avatar with GONE, and passes a null background.
     */
    @Override
    public void setItem(ActivityUserInfoDetails.StudentInfoItem Handler) {
        // Slot 9 is the mHandler object itself, which maps to dirty bit 0x200.
        updateRegistration(9, Handler);
        // The item is stored before the bit is set and requestRebind runs, so the scheduled pass
        // reads the new item.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x200 is in every field mask, so a new mHandler refreshes every view.
            mDirtyFlags |= 0x200L;
        }
        // Raised under the same id 2 that setVariable takes.
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Slots 0 to 8 and 10 are the item's LiveData fields and slot 9 is the item. Each slot number
     * is its bit position, so slot 10 (name) sets 0x400. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerLabelText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeHandlerLabelVisible((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeHandlerAvatarVisible((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeHandlerBio((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeHandlerAge((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeHandlerGender((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeHandlerCity((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeHandlerJob((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeHandlerBackgroundRes((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeHandler((ActivityUserInfoDetails.StudentInfoItem) object, fieldId);
            case 10 :
                return onChangeHandlerName((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper counts only fieldId 0 as a change. Any other field id leaves the flags as they
     * are and returns false, so no rebind follows.
     */
    private boolean onChangeHandlerLabelText(MutableLiveData handlerLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerLabelVisible(MutableLiveData handlerLabelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerAvatarVisible(MutableLiveData handlerAvatarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerBio(MutableLiveData handlerBio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerAge(MutableLiveData handlerAge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerGender(MutableLiveData handlerGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerCity(MutableLiveData handlerCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerJob(MutableLiveData handlerJob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerBackgroundRes(MutableLiveData handlerBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit 0x200 as setItem, so a whole-item change re-reads every field and also the
     * type that drives the spacer.
     */
    private boolean onChangeHandler(ActivityUserInfoDetails.StudentInfoItem Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerName(MutableLiveData handlerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every value is read under one mask and written under that same mask. The null and 0 defaults
     * in the else branches are harmless only because no write fires for them. For example,
     * dirtyFlags 0x40 from the city LiveData matches only 0xa40, so only cityText changes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits that onFieldChange sets during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityUserInfoDetails.StudentInfoItem mHandler = UserInfoDetailsBinding12.this.mHandler;
        int spacerVisibility;
        int labelVisibility;
        int avatarVisibility;
        CharSequence age;
        CharSequence gender;
        CharSequence city;
        CharSequence job;
        Integer backgroundRes;
        CharSequence name;
        CharSequence bio;
        CharSequence labelText;
        // 0xfff spans bits 0x1 through 0x800; with none of them set, the read phase is skipped.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // Starts true and turns false only when the avatar-visible value unboxes to false,
            // which also happens for a null item, LiveData or value.
            boolean avatarShown = true;
            // 0xa00 is the mHandler bit plus the full-rebind bit; the type field is a plain value,
            // not LiveData, so it has no bit of its own.
            long spacerDirty = dirtyFlags & 0xa00L;
            if (spacerDirty != 0L) {
                // A null mHandler counts as type 0, so the spacer is GONE.
                boolean typeOne = (mHandler != null ? mHandler.type : 0) == 1;
                if (spacerDirty != 0L) {
                    dirtyFlags |= typeOne ? 32768L : 16384L;
                }
                spacerVisibility = typeOne ? View.VISIBLE : View.GONE;
            } else {
                spacerVisibility = 0;
            }
            if ((dirtyFlags & 0xa01L) != 0L) {
                LiveData labelTextData = mHandler != null ? mHandler.labelText : null;
                updateLiveDataRegistration(0, labelTextData);
                labelText = labelTextData != null ? (CharSequence) labelTextData.getValue() : null;
            } else {
                labelText = null;
            }
            long labelDirty = dirtyFlags & 0xa02L;
            if (labelDirty != 0L) {
                LiveData labelVisibleData = mHandler != null ? mHandler.labelVisible : null;
                updateLiveDataRegistration(1, labelVisibleData);
                boolean labelVisible = ViewDataBinding.safeUnbox(labelVisibleData != null ? (Boolean) labelVisibleData.getValue() : null);
                if (labelDirty != 0L) {
                    dirtyFlags |= labelVisible ? 8192L : 4096L;
                }
                labelVisibility = labelVisible ? View.VISIBLE : View.GONE;
            } else {
                labelVisibility = 0;
            }
            long avatarDirty = dirtyFlags & 0xa04L;
            if (avatarDirty != 0L) {
                LiveData avatarVisibleData = mHandler != null ? mHandler.avatarVisible : null;
                updateLiveDataRegistration(2, avatarVisibleData);
                if (!ViewDataBinding.safeUnbox(avatarVisibleData != null ? (Boolean) avatarVisibleData.getValue() : null)) {
                    avatarShown = false;
                }
                if (avatarDirty != 0L) {
                    dirtyFlags |= avatarShown ? 131072L : 65536L;
                }
                avatarVisibility = avatarShown ? View.VISIBLE : View.GONE;
            } else {
                avatarVisibility = 0;
            }
            if ((dirtyFlags & 0xa08L) != 0L) {
                LiveData bioData = mHandler != null ? mHandler.bio : null;
                updateLiveDataRegistration(3, bioData);
                bio = bioData != null ? (CharSequence) bioData.getValue() : null;
            } else {
                bio = null;
            }
            if ((dirtyFlags & 0xa10L) != 0L) {
                LiveData ageData = mHandler != null ? mHandler.age : null;
                updateLiveDataRegistration(4, ageData);
                age = ageData != null ? (CharSequence) ageData.getValue() : null;
            } else {
                age = null;
            }
            if ((dirtyFlags & 0xa20L) != 0L) {
                LiveData genderData = mHandler != null ? mHandler.gender : null;
                updateLiveDataRegistration(5, genderData);
                gender = genderData != null ? (CharSequence) genderData.getValue() : null;
            } else {
                gender = null;
            }
            if ((dirtyFlags & 0xa40L) != 0L) {
                LiveData cityData = mHandler != null ? mHandler.getCity() : null;
                updateLiveDataRegistration(6, cityData);
                city = cityData != null ? (CharSequence) cityData.getValue() : null;
            } else {
                city = null;
            }
            if ((dirtyFlags & 0xa80L) != 0L) {
                LiveData jobData = mHandler != null ? mHandler.job : null;
                updateLiveDataRegistration(7, jobData);
                job = jobData != null ? (CharSequence) jobData.getValue() : null;
            } else {
                job = null;
            }
            // 0xb00 is bit 0x100 plus the item bit and the full-rebind bit. The value stays a
            // boxed Integer, unlike the visibility flags, which are unboxed.
            if ((dirtyFlags & 0xb00L) != 0L) {
                LiveData backgroundResData = mHandler != null ? mHandler.getBackgroundRes() : null;
                updateLiveDataRegistration(8, backgroundResData);
                backgroundRes = backgroundResData != null ? (Integer) backgroundResData.getValue() : null;
            } else {
                backgroundRes = null;
            }
            // Name uses slot 10 and bit 0x400, so its mask is 0xe00 = 0x800 | 0x400 | 0x200.
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData nameData = mHandler != null ? mHandler.name : null;
                updateLiveDataRegistration(10, nameData);
                name = nameData != null ? (CharSequence) nameData.getValue() : null;
            } else {
                name = null;
            }
        } else {
            name = null;
            backgroundRes = null;
            bio = null;
            spacerVisibility = 0;
            job = null;
            labelVisibility = 0;
            age = null;
            gender = null;
            avatarVisibility = 0;
            labelText = null;
            city = null;
        }

        // The listener is attached only on a full rebind. onItemClick reads the item at click
        // time, so a new item needs no new listener.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.avatar.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa04L) != 0L) {
            this.avatar.setVisibility(avatarVisibility);
        }
        // One label-visible value drives two views, avatarView and nameView, while nameView's text
        // comes from labelText under mask 0xa01.
        if ((dirtyFlags & 0xa02L) != 0L) {
            this.avatarView.setVisibility(labelVisibility);
            this.nameView.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, labelText);
        }
        if ((dirtyFlags & 0xb00L) != 0L) {
            // The background resource can be null when the mHandler or its LiveData is missing.
            BindingAdapters.setBackgroundRes(this.rootLayout, backgroundRes);
        }
        // The spacer follows mask 0xa00 only. A change to type on the same item therefore shows up
        // only after setItem, a whole-item change or invalidateAll.
        if ((dirtyFlags & 0xa00L) != 0L) {
            this.spacer.setVisibility(spacerVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0xa10L) != 0L) {
            TextViewBindingAdapter.setText(this.ageText, age);
        }
        if ((dirtyFlags & 0xa20L) != 0L) {
            TextViewBindingAdapter.setText(this.genderText, gender);
        }
        if ((dirtyFlags & 0xa40L) != 0L) {
            TextViewBindingAdapter.setText(this.cityText, city);
        }
        if ((dirtyFlags & 0xa80L) != 0L) {
            TextViewBindingAdapter.setText(this.jobText, job);
        }
        if ((dirtyFlags & 0xa08L) != 0L) {
            TextViewBindingAdapter.setText(this.bioText, bio);
        }
    }

    /**
     * Unlike the search row, this handler does not check the source id.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        ActivityUserInfoDetails.StudentInfoItem mHandler = UserInfoDetailsBinding12.this.mHandler;
        boolean handlerJavaLangObjectNull = (mHandler) != (null);
        // A click is ignored until a mHandler is set; the view is handed over inside a
        // WeakViewHolder.
        if (handlerJavaLangObjectNull) {
            new WeakReference<>(callbackArg_0);
            // The item receives the clicked view wrapped in a WeakViewHolder, not just its id.
            mHandler.onClick(new WeakViewHolder(callbackArg_0));
        }
    }
}
