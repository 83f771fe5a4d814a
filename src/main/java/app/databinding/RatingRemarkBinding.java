/*
 * Binds the rating remark dialog's views to a RatingDialog. Eleven LiveData values from it set
 * texts, enabled states, the checkbox and the visibility of several views. The plain isStudent()
 * call decides whether the checkbox and tag list show. Two inverse listeners write the checkbox
 * and the comment input back to the model. An included header binding is carried along:
 * invalidation, pending-state checks, the lifecycle owner and pending bindings are all forwarded
 * to it. Change callbacks set one bit each in mDirtyFlags; executeBindings snapshots and clears
 * them, reads just the LiveData whose bits are set and updates only the views they feed.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.RatingBar;

import app.ui.base.WeakViewHolder;
import app.ui.dialog.RatingDialog;
import app.ui.click.PositionClickListener;

import java.lang.ref.WeakReference;

/**
 * Binds the rating remark dialog. Bits 0x1 to 0x800 follow the onFieldChange ids 0 to 11 (0x400 is
 * the included header), 0x1000 is mViewModel and 0x2000 is a full invalidate. Bits 0x4000 and above
 * are set only as scratch inside executeBindings.
 */
public class RatingRemarkBinding extends RatingBinding implements PositionClickListener.ClickHandler {

    /**
     * Twelve-slot layout in which the root slot 0 includes header_common_databinding, whose
     * binding lands in slot 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
                , new String[]{"header_common_databinding"}, new int[]{10}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        // textView_charactersCount has no expression and is found by id into slot 11.
        sViewsWithIds.put(R.id.textView_charactersCount, 11);
    }

    // listeners
    public final View.OnClickListener mAndroidViewViewOnClickListener;
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final View.OnClickListener mAndroidViewViewOnClickListener2;
    /**
     * Two-way half of isChecked: writes the checkbox state back to the view model. It is skipped
     * while mViewModel or isChecked() is null.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of mViewModel.isChecked()
            boolean isCheckedJavaLangObjectIsChecked = checkBox.isChecked();
            // mViewModel.isChecked()
            MutableLiveData<java.lang.Boolean> viewModelIsChecked = null;
            // mViewModel
            RatingDialog mViewModel = RatingRemarkBinding.this.mViewModel;
            // mViewModel.isChecked() != null
            boolean viewModelIsCheckedJavaLangObjectNull = false;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // isChecked() is called fresh on each change, so the value goes to whatever
                // LiveData the view model returns at that moment.
                viewModelIsChecked = mViewModel.isChecked();

                viewModelIsCheckedJavaLangObjectNull = (viewModelIsChecked) != (null);
                if (viewModelIsCheckedJavaLangObjectNull) {
                    // The resulting notification reruns executeBindings with bit 0x20. There
                    // setChecked is skipped because the checkbox already matches, which stops a
                    // feedback loop.
                    viewModelIsChecked.setValue(isCheckedJavaLangObjectIsChecked);
                }
            }
        }
    };
    /**
     * Two-way half of remark3: writes the comment input back. It is skipped while mViewModel or
     * remark3 is null.
     */
    public InverseBindingListener remarkListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of mViewModel.getRemark3()
            String commentInputJavaLangStringAroundLvarCommentInputJavaLangObjectIsLvarRemark3FalseFalse = TextViewBindingAdapter.getTextString(commentInput);
            // mViewModel.getRemark3()
            MutableLiveData<java.lang.String> viewModelRemark3 = null;
            // mViewModel
            RatingDialog mViewModel = RatingRemarkBinding.this.mViewModel;
            // mViewModel.getRemark3() != null
            boolean viewModelRemark3JavaLangObjectNull = false;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // As with the checkbox, the LiveData is fetched at edit time and not cached.
                viewModelRemark3 = mViewModel.getRemark3();

                viewModelRemark3JavaLangObjectNull = (viewModelRemark3) != (null);
                if (viewModelRemark3JavaLangObjectNull) {
                    // The remark3 notification that follows leads to a setText that finds the text
                    // unchanged and writes nothing.
                    viewModelRemark3.setValue(commentInputJavaLangStringAroundLvarCommentInputJavaLangObjectIsLvarRemark3FalseFalse);
                }
            }
        }
    };
    /**
     * Stays -1 until the constructor's invalidateAll sets the full bit 0x2000.
     */
    public long mDirtyFlags = -1;

    public RatingRemarkBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, using sIncludes for the header and sViewsWithIds for the id-only text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RatingRemarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve observable slots, in onFieldChange order: 0 to 9 and 11 are LiveData, and 10 is
        // the header binding.
        super(bindingComponent, root, 12
                , (CheckBox) bindings[5], (EditText) bindings[4]
                , (HeaderBarBinding) bindings[10], (LinearLayout) bindings[6]
                , (RatingBar) bindings[1], (RecyclerView) bindings[3]
                , (RelativeLayout) bindings[0], (TextView) bindings[9]
                , (TextView) bindings[7], (TextView) bindings[8]
                , (TextView) bindings[11], (TextView) bindings[2]);
        this.checkBox.setTag(null);
        this.commentInput.setTag(null);
        // Marks the header as a child binding so its rebind requests are driven through this one.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.contentLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.tagList.setTag(null);
        this.submitLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mAndroidViewViewOnClickListener2 = new PositionClickListener(this, 3);
        mAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
        mAndroidViewViewOnClickListener1 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned instead of OR-ed, because 0x2000 is in every mask below and older bits add
            // nothing.
            mDirtyFlags = 0x2000L;
        }
        // The header is invalidated too, because its own bindings are not covered by this class's
        // bits.
        headerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding runs the
        // header's bindings at the end of executeBindings.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((RatingDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RatingDialog mViewModel) {
        // The view model is not registered itself. Bit 0x1000 makes executeBindings fetch every
        // LiveData and isStudent() from the new instance, since every field mask includes it.
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's LiveData observe with the same owner.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the bit position set in mDirtyFlags, with slot n setting 1 << n. For
        // example, slot 5 (isChecked) sets 0x20 and slot 11 (isEnabled) sets 0x800.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRemark3((MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelRemark1((MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelButtonText2((MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelIsEnabled2((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelButtonText((MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelIsChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelShowButtons((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelButtonText1((MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelIsAppendingRemark((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelIsEnabled1((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10:
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 11:
                return onChangeViewModelIsEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRemark3(MutableLiveData<java.lang.String> ViewModelRemark3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRemark1(MutableLiveData<java.lang.String> ViewModelRemark1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonText2(MutableLiveData<java.lang.String> ViewModelButtonText2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled2(MutableLiveData<java.lang.Boolean> ViewModelIsEnabled2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonText(MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsChecked(MutableLiveData<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowButtons(MutableLiveData<java.lang.Boolean> ViewModelShowButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonText1(MutableLiveData<java.lang.String> ViewModelButtonText1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAppendingRemark(MutableLiveData<java.lang.Boolean> ViewModelIsAppendingRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled1(MutableLiveData<java.lang.Boolean> ViewModelIsEnabled1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The 0x3bff mask in executeBindings leaves this bit out; the header refreshes
                // itself through executePendingBindings at the end of that method.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled(MutableLiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel
        RatingDialog mViewModel = RatingRemarkBinding.this.mViewModel;

        switch (position) {
            case 1: {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    new WeakReference<>(view);
                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    new WeakReference<>(view);
                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    new WeakReference<>(view);
                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change during the pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingDialog mViewModel = RatingRemarkBinding.this.mViewModel;
        // Each value is written to a view only under the same mask that computed it. These
        // defaults (null texts, false flags, visibility 0) therefore reach the views only when the
        // view model or a LiveData is null.
        java.lang.CharSequence viewModelRemark3Get = null;
        java.lang.CharSequence viewModelRemark1Get = null;
        java.lang.CharSequence viewModelButtonTextGet = null;
        java.lang.CharSequence viewModelButtonText1Get = null;
        java.lang.CharSequence viewModelButtonText2Get = null;
        boolean viewModelIsEnabledGet = false;
        boolean viewModelIsEnabled1Get = false;
        boolean viewModelIsEnabled2Get = false;
        boolean viewModelIsCheckedGet = false;
        // visibility of titleText, driven by showButtons
        int titleTextVisibility = 0;
        // visibility of contentLayout, driven by showButtons
        int contentLayoutVisibility = 0;
        // visibility of ratingBar, driven by isAppendingRemark
        int ratingBarVisibility = 0;
        // visibility of checkBox and tagList, driven by isStudent
        int studentViewsVisibility = 0;

        // 0x3bff covers every field bit except the header (0x400), plus mViewModel and full
        // invalidate.
        if ((dirtyFlags & 0x3bffL) != 0) {
            // Each field is read again when its own bit, the view-model bit 0x1000 or the full bit
            // 0x2000 is set. For example, 0x3001 is remark3 (0x1) plus those two.
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData viewModelRemark3 = null;
                if (mViewModel != null) {
                    // read mViewModel.getRemark3()
                    viewModelRemark3 = mViewModel.getRemark3();
                }
                // Slot 0 pairs with onChangeViewModelRemark3. When mViewModel is null, passing
                // null removes the observer from the previous LiveData.
                updateLiveDataRegistration(0, viewModelRemark3);
                if (viewModelRemark3 != null) {
                    // Read as a CharSequence because it goes straight to setText.
                    viewModelRemark3Get = (java.lang.CharSequence) viewModelRemark3.getValue();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData viewModelRemark1 = null;
                if (mViewModel != null) {
                    // read mViewModel.getRemark1()
                    viewModelRemark1 = mViewModel.getRemark1();
                }
                updateLiveDataRegistration(1, viewModelRemark1);
                if (viewModelRemark1 != null) {
                    viewModelRemark1Get = (java.lang.CharSequence) viewModelRemark1.getValue();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData viewModelButtonText2 = null;
                if (mViewModel != null) {
                    // read mViewModel.getButtonText2()
                    viewModelButtonText2 = mViewModel.getButtonText2();
                }
                updateLiveDataRegistration(2, viewModelButtonText2);
                if (viewModelButtonText2 != null) {
                    viewModelButtonText2Get = (java.lang.CharSequence) viewModelButtonText2.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData viewModelIsEnabled2 = null;
                if (mViewModel != null) {
                    // read mViewModel.isEnabled2()
                    viewModelIsEnabled2 = mViewModel.isEnabled2();
                }
                updateLiveDataRegistration(3, viewModelIsEnabled2);
                // safeUnbox turns a null value or a missing LiveData into false, so hintText stays
                // disabled until true arrives.
                viewModelIsEnabled2Get = ViewDataBinding.safeUnbox(viewModelIsEnabled2 != null ? (java.lang.Boolean) viewModelIsEnabled2.getValue() : null);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData viewModelButtonText = null;
                if (mViewModel != null) {
                    // read mViewModel.getButtonText()
                    viewModelButtonText = mViewModel.getButtonText();
                }
                updateLiveDataRegistration(4, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextGet = (java.lang.CharSequence) viewModelButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData viewModelIsChecked = null;
                if (mViewModel != null) {
                    // read mViewModel.isChecked()
                    viewModelIsChecked = mViewModel.isChecked();
                }
                updateLiveDataRegistration(5, viewModelIsChecked);
                // A null value gives false, so the checkbox shows unchecked until the model sets
                // it.
                viewModelIsCheckedGet = ViewDataBinding.safeUnbox(viewModelIsChecked != null ? (java.lang.Boolean) viewModelIsChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData viewModelShowButtons = null;
                if (mViewModel != null) {
                    // read mViewModel.getShowButtons()
                    viewModelShowButtons = mViewModel.getShowButtons();
                }
                updateLiveDataRegistration(6, viewModelShowButtons);
                boolean viewModelShowButtonsGet = ViewDataBinding.safeUnbox(viewModelShowButtons != null ? (java.lang.Boolean) viewModelShowButtons.getValue() : null);
                // Example: showButtons true gives titleTextVisibility 8 (GONE) and
                // contentLayoutVisibility 0 (VISIBLE). False, or no value, gives the reverse, so
                // exactly one of the two views shows.
                if (viewModelShowButtonsGet) {
                    // These bits record which branch ran. They sit above 0x3fff, so none of the
                    // masks tested later in this method include them.
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
                titleTextVisibility = viewModelShowButtonsGet ? 8 : 0;
                contentLayoutVisibility = viewModelShowButtonsGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData viewModelButtonText1 = null;
                if (mViewModel != null) {
                    // read mViewModel.getButtonText1()
                    viewModelButtonText1 = mViewModel.getButtonText1();
                }
                updateLiveDataRegistration(7, viewModelButtonText1);
                if (viewModelButtonText1 != null) {
                    viewModelButtonText1Get = (java.lang.CharSequence) viewModelButtonText1.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData viewModelIsAppendingRemark = null;
                if (mViewModel != null) {
                    // read mViewModel.isAppendingRemark()
                    viewModelIsAppendingRemark = mViewModel.isAppendingRemark();
                }
                updateLiveDataRegistration(8, viewModelIsAppendingRemark);
                boolean isAppendingRemark = ViewDataBinding.safeUnbox(viewModelIsAppendingRemark != null ? (java.lang.Boolean) viewModelIsAppendingRemark.getValue() : null);
                // Example: isAppendingRemark true hides ratingBar (8, GONE), while false or null
                // shows it (0).
                dirtyFlags |= isAppendingRemark ? 0x200000L : 0x100000L;
                // read (isAppendingRemark) ? (View.GONE) : (View.VISIBLE)
                ratingBarVisibility = isAppendingRemark ? 8 : 0;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData viewModelIsEnabled1 = null;
                if (mViewModel != null) {
                    // read mViewModel.isEnabled1()
                    viewModelIsEnabled1 = mViewModel.isEnabled1();
                }
                updateLiveDataRegistration(9, viewModelIsEnabled1);
                viewModelIsEnabled1Get = ViewDataBinding.safeUnbox(viewModelIsEnabled1 != null ? (java.lang.Boolean) viewModelIsEnabled1.getValue() : null);
            }
            // isStudent() is a plain call, not LiveData, so it is read again only on a new view
            // model or a full invalidate. A later change in its result shows only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x3000L) != 0) {
                boolean isStudent = false;
                if (mViewModel != null) {
                    // read mViewModel.isStudent()
                    isStudent = mViewModel.isStudent();
                }
                dirtyFlags |= isStudent ? 0x20000L : 0x10000L;
                // read mViewModel.isStudent() ? 0 : 8
                studentViewsVisibility = isStudent ? 0 : 8;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData viewModelIsEnabled = null;
                if (mViewModel != null) {
                    // read mViewModel.isEnabled()
                    viewModelIsEnabled = mViewModel.isEnabled();
                }
                // Slot 11 comes after the header's slot 10, so this LiveData uses bit 0x800.
                updateLiveDataRegistration(11, viewModelIsEnabled);
                viewModelIsEnabledGet = ViewDataBinding.safeUnbox(viewModelIsEnabled != null ? (java.lang.Boolean) viewModelIsEnabled.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x3020L) != 0) {
            // Comparing first avoids setChecked when the state already matches. The change
            // listener installed below then does not fire and write the same value back.
            if (this.checkBox.isChecked() != viewModelIsCheckedGet) {
                this.checkBox.setChecked(viewModelIsCheckedGet);
            }
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            this.checkBox.setVisibility(studentViewsVisibility);
            this.tagList.setVisibility(studentViewsVisibility);
        }
        // Listeners and the text watcher are installed only on a full invalidate, which the
        // constructor triggers; they read mViewModel only when they run.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (checkedListener == null) {
                this.checkBox.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            }
            // Only the after-change callback is given, so each edit goes to remarkListener.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, remarkListener);
            this.titleText.setOnClickListener(mAndroidViewViewOnClickListener2);
            this.subtitleText.setOnClickListener(mAndroidViewViewOnClickListener);
            this.hintText.setOnClickListener(mAndroidViewViewOnClickListener1);
        }
        // Example: a remark3 change gives bit 0x1, and only this view update passes, so only
        // commentInput is rewritten. With 0x1000 or 0x2000 set, every update below passes.
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, viewModelRemark3Get);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Both visibilities come from the same showButtons read, so the pair is always updated
            // together.
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.ratingBar.setVisibility(ratingBarVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // titleText takes its text from buttonText, its enabled state from isEnabled and its
            // visibility from showButtons. Each is under its own bit, so one can change without
            // the others.
            this.titleText.setEnabled(viewModelIsEnabledGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelButtonText1Get);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.subtitleText.setEnabled(viewModelIsEnabled1Get);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelButtonText2Get);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.hintText.setEnabled(viewModelIsEnabled2Get);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // errorText shows remark1, and a null value comes from a missing model or LiveData.
            TextViewBindingAdapter.setText(this.errorText, viewModelRemark1Get);
        }
        // Runs last so the header's pending changes, which this class's bits do not track, are
        // applied in the same pass.
        headerBinding.executePendingBindings();
    }
}
