/*
 * Binds a student-info form layout to a CollectingStudentInfoViewModel. Eleven LiveData values
 * from the view model feed ten TextViews and one visibility shared by avatarView, textView13 and
 * view6, and ten clickable views send taps back to the view model. onFieldChange, setVariable and
 * invalidateAll record what changed as bits in mDirtyFlags. executeBindings later takes and clears
 * those bits and rewrites only the views whose mask matches. An included header binding is carried
 * along: it is invalidated, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

/**
 * Implements ClickHandler so that each of the ten PositionClickListener instances built in the
 * constructor calls back into onItemClick with its own number.
 */
public class StudentInfoBinding4 extends ActivityCollectingStudentInfoBinding2 implements PositionClickListener.ClickHandler {

    /**
     * Describes the include inside the root layout at slot 0: header_common_databinding, whose
     * binding is stored at slot 21 of the mapped bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists textView1, which is found by its id rather than by a binding tag and is stored at slot
     * 22.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds the view from slot N of the mapped array. The LiveData each one shows
     * is chosen in executeBindings: for example, mboundView10 shows nameText and mboundView6 shows
     * addressText.
     */
    public final TextView mboundView10;
    public final TextView mboundView12;
    public final TextView mboundView14;
    public final TextView mboundView16;
    public final TextView mboundView18;
    public final TextView mboundView6;
    public final TextView mboundView8;
    /**
     * Each mCallbackN is a PositionClickListener carrying the number N. All of them end up in
     * onItemClick, and the view each one is attached to is set in the full-rebind branch of
     * executeBindings.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    /**
     * Bits 1 through 2048 stand for local observable slots 0 through 11 (bit = 1 << slot). 4096
     * means the view model was replaced, and 8192 means a full rebind. Reads and writes happen
     * under synchronized(this) because LiveData callbacks and setters may run outside the rebind
     * pass.
     */
    public long mDirtyFlags;

    static {
        // The array has 23 slots: the tagged views at indices 0 through 20, the include at 21 and
        // textView1 at 22. The casts in the private constructor rely on this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{21}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 22);
    }

    public StudentInfoBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree once and returns an Object[23] filled by slot
        // index, which the private constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private StudentInfoBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 12 is the number of local observable slots, matching registration ids 0
        // through 11 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 12
                , (HeaderBarBinding) bindings[21]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[22]
                , (TextView) bindings[4]
                , (TextView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[20]
                , (View) bindings[3]
        );
        // This all-bits value does not last: invalidateAll at the end of the constructor
        // overwrites it with 8192.
        this.mDirtyFlags = -1;
        // Registers the header binding as a child of this binding, which lets lifecycle and rebind
        // calls reach it through this one.
        setContainedBinding(this.toolbarBinding);
        // Clears the tags the layout used so mapBindings could find these views, leaving them
        // untagged for app code.
        this.avatarView.setTag(null);
        this.schoolLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.gradeLayout.setTag(null);
        this.genderLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.classLayout.setTag(null);
        this.regionLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.genderText.setTag(null);
        this.schoolText.setTag(null);
        this.textView13.setTag(null);
        this.textView3.setTag(null);
        this.view6.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // looked up from the view alone.
        root.setTag(R.id.dataBinding, this);
        // The creation order does not matter; what matters is that each number from 1 to 10 is
        // used once and is handled by the switch in onItemClick.
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback8 = new PositionClickListener(this, 8);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback9 = new PositionClickListener(this, 9);
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback10 = new PositionClickListener(this, 10);
        this.mCallback3 = new PositionClickListener(this, 3);
        // Must come last, because the first pass it schedules uses the views and callbacks
        // assigned above.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int input, View callbackArg_0) {
        // Reads the view model at tap time, so a view model set later through setVariable receives
        // clicks without the listeners being attached again.
        ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel viewModel = this.viewModel;
        // Cases 1 through 10 all do the same thing, and any other number is ignored. The view
        // model tells taps apart by view id, not by position. For example, a tap on phoneLayout
        // goes through mCallback6, reaches case 6 and calls viewModel.onClick with phoneLayout's
        // id.
        switch (input) {
            default:
                return;
            case 1:
                // With no view model set, or a null view, the tap is dropped without any call.
                if (!((viewModel != null ? 1 : 0) == 0) && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                    return;
                }
                return;
            case 2:
                if (!((viewModel != null ? 1 : 0) == 0) && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                    return;
                }
                return;
            case 3:
                if (!((viewModel != null ? 1 : 0) == 0) && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                    return;
                }
                return;
            case 4:
                if (!((viewModel != null ? 1 : 0) == 0) && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                    return;
                }
                return;
            case 5:
                if (!((viewModel != null ? 1 : 0) == 0) && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                    return;
                }
                return;
            case 6:
                if (!((viewModel != null ? 1 : 0) == 0) && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                    return;
                }
                return;
            case 7:
                if (!((viewModel != null ? 1 : 0) == 0) && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                    return;
                }
                return;
            case 8:
                if (!((viewModel != null ? 1 : 0) == 0) && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                    return;
                }
                return;
            case 9:
                if (!((viewModel != null ? 1 : 0) == 0) && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                    return;
                }
                return;
            case 10:
                if (!((viewModel != null ? 1 : 0) == 0) && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                }
                return;
        }
    }

    @Override
    public void executeBindings() {
        CharSequence nextButtonTextGetValue;
        long dirtyFlags;
        CharSequence nameTextGetValue;
        CharSequence ageTextGetValue;
        CharSequence gradeTextGetValue;
        CharSequence phoneTextGetValue;
        CharSequence genderTextGetValue;
        CharSequence genderText2GetValue;
        CharSequence emailTextGetValue;
        int sectionVisibility = 0;
        CharSequence regionTextGetValue;
        CharSequence addressTextGetValue;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while this pass runs sets fresh bits and is handled in the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel viewModel = this.viewModel;
        // 16319 covers every bit from 1 through 8192 except 64, the header bit. When only the
        // header changed, the whole read block is skipped.
        if ((16319 & dirtyFlags) != 0) {
            // Each per-field mask is that field's own bit plus 4096 and 8192. Here 12289 is 8192 |
            // 4096 | 1, so nextButtonText is read again when its value changes, when the view
            // model is replaced or on a full rebind.
            if ((12289 & dirtyFlags) != 0) {
                LiveData<String> integerLiveData1;
                if (viewModel != null) {
                    integerLiveData1 = (LiveData) viewModel.getNextButtonText();
                } else {
                    integerLiveData1 = null;
                }
                // Passing a LiveData to updateLiveDataRegistration observes it in slot 0, so a
                // later change reaches onFieldChange case 0. Passing null drops any observer
                // already held in that slot.
                updateLiveDataRegistration(0, integerLiveData1);
                if (integerLiveData1 != null) {
                    nextButtonTextGetValue = integerLiveData1.getValue();
                } else {
                    nextButtonTextGetValue = null;
                }
            } else {
                nextButtonTextGetValue = null;
            }
            if ((12290 & dirtyFlags) != 0) {
                LiveData<String> integerLiveData3;
                if (viewModel != null) {
                    // Example: nameText changes, onFieldChange case 1 ORs in 2, and in the next
                    // pass 12290 & 2 is non-zero. nameText is then read here and written to
                    // mboundView10, while every other mask fails and its view is left alone.
                    integerLiveData3 = viewModel.nameText;
                } else {
                    integerLiveData3 = null;
                }
                updateLiveDataRegistration(1, integerLiveData3);
                if (integerLiveData3 != null) {
                    nameTextGetValue = integerLiveData3.getValue();
                } else {
                    nameTextGetValue = null;
                }
            } else {
                nameTextGetValue = null;
            }
            if ((12292 & dirtyFlags) != 0) {
                LiveData<String> integerLiveData4;
                if (viewModel != null) {
                    integerLiveData4 = viewModel.ageText;
                } else {
                    integerLiveData4 = null;
                }
                updateLiveDataRegistration(2, integerLiveData4);
                if (integerLiveData4 != null) {
                    ageTextGetValue = integerLiveData4.getValue();
                } else {
                    ageTextGetValue = null;
                }
            } else {
                ageTextGetValue = null;
            }
            if ((12296 & dirtyFlags) != 0) {
                LiveData<String> integerLiveData5;
                if (viewModel != null) {
                    // The value of viewModel.textView13 is held in gradeTextGetValue and written
                    // below to the textView13 view.
                    integerLiveData5 = viewModel.textView13;
                } else {
                    integerLiveData5 = null;
                }
                updateLiveDataRegistration(3, integerLiveData5);
                if (integerLiveData5 != null) {
                    gradeTextGetValue = integerLiveData5.getValue();
                } else {
                    gradeTextGetValue = null;
                }
            } else {
                gradeTextGetValue = null;
            }
            if ((12304 & dirtyFlags) != 0) {
                LiveData<String> integerLiveData6;
                if (viewModel != null) {
                    integerLiveData6 = viewModel.phoneText;
                } else {
                    integerLiveData6 = null;
                }
                updateLiveDataRegistration(4, integerLiveData6);
                if (integerLiveData6 != null) {
                    phoneTextGetValue = integerLiveData6.getValue();
                } else {
                    phoneTextGetValue = null;
                }
            } else {
                phoneTextGetValue = null;
            }
            if ((12320 & dirtyFlags) != 0) {
                LiveData<String> integerLiveData7;
                if (viewModel != null) {
                    // The value of viewModel.schoolText is held in genderTextGetValue and written
                    // below to the genderText view, under mask 12320 (bit 32).
                    integerLiveData7 = viewModel.schoolText;
                } else {
                    integerLiveData7 = null;
                }
                updateLiveDataRegistration(5, integerLiveData7);
                if (integerLiveData7 != null) {
                    genderTextGetValue = integerLiveData7.getValue();
                } else {
                    genderTextGetValue = null;
                }
            } else {
                genderTextGetValue = null;
            }
            if ((12416 & dirtyFlags) != 0) {
                LiveData<String> integerLiveData8;
                if (viewModel != null) {
                    integerLiveData8 = viewModel.genderText2;
                } else {
                    integerLiveData8 = null;
                }
                // Uses slot 7 because onFieldChange reserves slot 6 for the header binding, so the
                // LiveData slots skip 6.
                updateLiveDataRegistration(7, integerLiveData8);
                if (integerLiveData8 != null) {
                    genderText2GetValue = integerLiveData8.getValue();
                } else {
                    genderText2GetValue = null;
                }
            } else {
                genderText2GetValue = null;
            }
            if ((12544 & dirtyFlags) != 0) {
                LiveData<String> integerLiveData9;
                if (viewModel != null) {
                    integerLiveData9 = viewModel.emailText;
                } else {
                    integerLiveData9 = null;
                }
                updateLiveDataRegistration(8, integerLiveData9);
                if (integerLiveData9 != null) {
                    emailTextGetValue = integerLiveData9.getValue();
                } else {
                    emailTextGetValue = null;
                }
            } else {
                emailTextGetValue = null;
            }
            if ((dirtyFlags & '\u3200') != 0) {
                LiveData<Boolean> sectionVisible;
                if (viewModel != null) {
                    sectionVisible = viewModel.sectionVisible;
                } else {
                    sectionVisible = null;
                }
                updateLiveDataRegistration(9, sectionVisible);
                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // value therefore hides the section.
                boolean safeUnbox = ViewDataBinding.safeUnbox(sectionVisible != null ? sectionVisible.getValue() : null);
                if ((dirtyFlags & '\u3200') != 0) {
                    if (safeUnbox) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, sectionVisible holding true
                // gives 0, and the three views are shown.
                sectionVisibility = safeUnbox ? 0 : 8;
            }
            if ((13312 & dirtyFlags) != 0) {
                LiveData<String> regionText = null;
                if (viewModel != null) {
                    regionText = viewModel.regionText;
                }
                updateLiveDataRegistration(10, regionText);
                if (regionText != null) {
                    regionTextGetValue = regionText.getValue();
                } else {
                    regionTextGetValue = null;
                }
            } else {
                regionTextGetValue = null;
            }
            if ((14336 & dirtyFlags) != 0) {
                LiveData<String> integerLiveData10;
                if (viewModel != null) {
                    integerLiveData10 = viewModel.addressText;
                } else {
                    integerLiveData10 = null;
                }
                updateLiveDataRegistration(11, integerLiveData10);
                if (integerLiveData10 != null) {
                    addressTextGetValue = integerLiveData10.getValue();
                } else {
                    addressTextGetValue = null;
                }
            } else {
                addressTextGetValue = null;
            }
        } else {
            // Every value stays null when the outer mask misses. Nothing is written in that case,
            // because every write mask below is a subset of 16319.
            ageTextGetValue = null;
            regionTextGetValue = null;
            addressTextGetValue = null;
            gradeTextGetValue = null;
            nextButtonTextGetValue = null;
            genderTextGetValue = null;
            genderText2GetValue = null;
            nameTextGetValue = null;
            phoneTextGetValue = null;
            emailTextGetValue = null;
        }
        // The avatar, textView13 and view6 share one visibility. textView13 also shows textView13,
        // so its text and visibility are written under separate masks.
        if ((dirtyFlags & '\u3200') != 0) {
            this.avatarView.setVisibility(sectionVisibility);
            this.textView13.setVisibility(sectionVisibility);
            this.view6.setVisibility(sectionVisibility);
        }
        // click listeners are bound only on a full rebind
        if ((8192 & dirtyFlags) != 0) {
            this.schoolLayout.setOnClickListener(this.mCallback3);
            this.phoneLayout.setOnClickListener(this.mCallback6);
            this.gradeLayout.setOnClickListener(this.mCallback5);
            this.genderLayout.setOnClickListener(this.mCallback2);
            this.nameLayout.setOnClickListener(this.mCallback4);
            this.classLayout.setOnClickListener(this.mCallback8);
            this.regionLayout.setOnClickListener(this.mCallback7);
            this.schoolText.setOnClickListener(this.mCallback9);
            this.textView3.setOnClickListener(this.mCallback10);
            this.view6.setOnClickListener(this.mCallback1);
        }
        // Each text write repeats the mask used for its read. With only bit 1024 set (a regionText
        // change), only the mboundView18 write below runs.
        if ((12290 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, nameTextGetValue);
        }
        if ((12292 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, ageTextGetValue);
        }
        if ((12416 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, genderText2GetValue);
        }
        if ((12304 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, phoneTextGetValue);
        }
        if ((13312 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, regionTextGetValue);
        }
        if ((14336 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, addressTextGetValue);
        }
        if ((12544 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, emailTextGetValue);
        }
        if ((12320 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.genderText, genderTextGetValue);
        }
        if ((dirtyFlags & 12296) != 0) {
            TextViewBindingAdapter.setText(this.textView13, gradeTextGetValue);
        }
        if ((12289 & dirtyFlags) != 0) {
            // The value read from nextButtonText is written to textView3, the same view whose
            // click goes through mCallback10.
            TextViewBindingAdapter.setText(this.textView3, nextButtonTextGetValue);
        }
        // Runs on every pass, whatever bits were set. The header binding keeps its own pending
        // state, so it does work only when it has changes.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags. The header is asked outside the lock, and its
        // pending changes also count as pending here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8192 instead of ORing it, which drops any other pending bits. Nothing is
            // lost, because 8192 is in every mask, so the next pass reads and writes everything.
            this.mDirtyFlags = 8192;
        }
        this.toolbarBinding.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations in a row
        // are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or used for the header.
        // Each case ORs in 1 << slot; for example, slot 10 (regionText) sets 1024, which the next
        // pass tests through mask 13312.
        switch (localFieldId) {
            case 0:
                {
                    MutableLiveData viewModelNextButtonText = (MutableLiveData) observable;
                    // LiveData changes are reported with fieldId 0. Any other fieldId returns
                    // false, leaving the flags unchanged and no rebind requested.
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
            case 1:
                {
                    MutableLiveData viewModelNameText = (MutableLiveData) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
            case 2:
                {
                    MutableLiveData viewModelAgeText = (MutableLiveData) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
            case 3:
                {
                    MutableLiveData viewModelGradeText = (MutableLiveData) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
            case 4:
                {
                    MutableLiveData viewModelPhoneText = (MutableLiveData) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                }
            case 5:
                {
                    MutableLiveData viewModelGenderText = (MutableLiveData) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
            case 6:
                {
                    // Slot 6 belongs to the header binding. Bit 64 is in no executeBindings mask,
                    // so it only makes hasPendingBindings report true until the next pass clears
                    // it.
                    HeaderBarBinding toolbarBinding = (HeaderBarBinding) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    return true;
                }
            case 7:
                {
                    MutableLiveData viewModelGenderText2 = (MutableLiveData) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    return true;
                }
            case 8:
                {
                    MutableLiveData viewModelEmailText = (MutableLiveData) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    return true;
                }
            case 9:
                {
                    MutableLiveData viewModelSectionVisible = (MutableLiveData) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                    return true;
                }
            case 10:
                {
                    MutableLiveData viewModelRegionText = (MutableLiveData) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                    return true;
                }
            case 11:
                {
                    MutableLiveData viewModelAddressText = (MutableLiveData) observable;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                    return true;
                }
            // Slots this binding does not know about are ignored and report that nothing was
            // handled.
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the header's own LiveData is observed under the same lifecycle as
        // this binding's LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable id 2 is the view model
        if (2 != variableId) {
            return false;
        }
        // A variable of any other type throws ClassCastException here, before any flag changes.
        this.viewModel = (ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        // Tells anything observing this binding that variable 2 has changed, before the rebind is
        // requested.
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
