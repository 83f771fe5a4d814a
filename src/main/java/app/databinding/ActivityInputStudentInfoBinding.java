/*
 * Keeps a student-information input screen in step with its view model. Ten live values of
 * mSelectedItem feed seven field texts, two labels, and the visibility of the avatar, the name
 * label and the divider. Eight section views send clicks back to the model. setVariable and
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock, rereads only the values whose bits are set,
 * re-registers their observers and pushes the results into the views, then refreshes the included
 * header.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

/**
 * Implements ClickHandler so that each of the eight PositionClickListener instances built in the
 * constructor calls back into onItemClick with its own index.
 */
public class ActivityInputStudentInfoBinding extends StudentInfoBinding
        implements PositionClickListener.ClickHandler {

    /**
     * The root (slot 0) includes header_common_databinding, and its binding is stored in slot 19
     * of the 21-slot array filled by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by tag; textView1 goes into slot 20.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"},
                new int[]{19}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 20);
    }

    public final RelativeLayout mRoot;
    public final TextView mNameText;
    public final TextView mAgeText;
    public final TextView mSchoolText;
    public final TextView mGradeText;
    public final TextView mCityText;
    public final TextView mPhoneText;
    public final TextView mBirthdayText;
    /**
     * Holds one bit per pending change: 0x1 to 0x400 for observed objects with local ids 0 to 10
     * (bit = 1 << id, with 0x20 for the header), 0x800 for a new mSelectedItem and 0x1000 for a
     * full rebind. Starting at -1L marks everything dirty until the constructor's invalidateAll
     * replaces it with 0x1000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener carries the index that onItemClick receives; executeBindings pairs them with
     * views, for example mCallback8 (index 3) with genderSection.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;

    public ActivityInputStudentInfoBinding(DataBindingComponent component, View root) {
        // Resolves the layout's views into the 21-slot array first, because the private
        // constructor reads its fields from that array.
        this(component, root, mapBindings(component, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityInputStudentInfoBinding(DataBindingComponent component, View root,
                                            java.lang.Object[] bindings) {
        // 11 is the number of local field ids this binding observes, matching cases 0 to 10 of
        // onFieldChange.
        super(component, root, 11,
                (HeaderBarBinding) bindings[19],
                (ImageView) bindings[1],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[15],
                (TextView) bindings[20],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (View) bindings[3]);
        // Registers the included header as a child binding; its pending work is run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.header);
        // Each view taken from the array has its tag cleared; the TextView in slot 20, located
        // through sViewsWithIds, is not among them.
        this.avatarView.setTag(null);
        this.genderSection.setTag(null);
        this.birthdaySection.setTag(null);
        this.schoolSection.setTag(null);
        this.gradeSection.setTag(null);
        this.classSection.setTag(null);
        this.addressSection.setTag(null);
        this.parentSection.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mNameText = (TextView) bindings[10];
        this.mNameText.setTag(null);
        this.mAgeText = (TextView) bindings[12];
        this.mAgeText.setTag(null);
        this.mSchoolText = (TextView) bindings[14];
        this.mSchoolText.setTag(null);
        this.mGradeText = (TextView) bindings[16];
        this.mGradeText.setTag(null);
        this.mCityText = (TextView) bindings[18];
        this.mCityText.setTag(null);
        this.mPhoneText = (TextView) bindings[6];
        this.mPhoneText.setTag(null);
        this.mBirthdayText = (TextView) bindings[8];
        this.mBirthdayText.setTag(null);
        this.nameLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // Each listener's index is the value onItemClick switches on. All eight cases behave
        // alike, so the view id, not the index, tells the model which section was tapped.
        this.mCallback1 = new PositionClickListener(this, 7);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 8);
        this.mCallback4 = new PositionClickListener(this, 5);
        this.mCallback5 = new PositionClickListener(this, 1);
        this.mCallback6 = new PositionClickListener(this, 4);
        this.mCallback7 = new PositionClickListener(this, 6);
        this.mCallback8 = new PositionClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings pass fills every view and also
        // attaches the click listeners, which are only set when bit 0x1000 is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask tested in executeBindings includes 0x1000, so
            // any earlier bits would add nothing.
            mDirtyFlags = 4096;
        }
        // The header keeps its own dirty state and must be invalidated separately; requestRebind
        // then schedules executeBindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts too, since executeBindings runs it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        // Only variable id 2, the selected item, is accepted; any other id returns false and
        // changes nothing. A value of another type throws ClassCastException at the cast. A null
        // value is accepted, and the next pass then drops every observer and sets the texts to
        // null.
        boolean variableSet = true;
        if (2 == variableId) {
            mSelectedItem = (ActivityInputStudentInfo.InputStudentInfoViewModel) variable;
            synchronized (this) {
                // Bit 0x800 is part of every value mask, so a new model causes all ten live values
                // to be reread and re-registered.
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 name,
        // 1 age, 2 name label, 3 grade, 4 hint, 6 school, 7 birthday, 8 visible, 9 city, 10 phone.
        // Slot 5 is the header, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedItemNameLiveData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSelectedItemAgeLiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeSelectedItemNameLabelLiveData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSelectedItemGradeLiveData((MutableLiveData) object, fieldId);
            case 4:
                return onChangeSelectedItemHintLiveData((MutableLiveData) object, fieldId);
            case 5:
                return onChangeHeader((HeaderBarBinding) object, fieldId);
            case 6:
                return onChangeSelectedItemSchoolLiveData((MutableLiveData) object, fieldId);
            case 7:
                return onChangeSelectedItemBirthdayLiveData((MutableLiveData) object, fieldId);
            case 8:
                return onChangeSelectedItemVisibleLiveData((MutableLiveData) object, fieldId);
            case 9:
                return onChangeSelectedItemCityLiveData((MutableLiveData) object, fieldId);
            case 10:
                return onChangeSelectedItemPhoneLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectedItemNameLiveData(MutableLiveData SelectedItemNameLiveData, int fieldId) {
        // fieldId 0 means the observed object as a whole changed. Any other field id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedItemAgeLiveData(MutableLiveData SelectedItemAgeLiveData, int fieldId) {
        // Same rule as the name handler; bit 0x2 later reruns only the age block and mAgeText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedItemNameLabelLiveData(MutableLiveData SelectedItemNameLabelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedItemGradeLiveData(MutableLiveData SelectedItemGradeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedItemHintLiveData(MutableLiveData SelectedItemHintLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is set but never tested in executeBindings; the header's views are refreshed by the
     * executeBindingsOn(header) call instead.
     */
    private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedItemSchoolLiveData(MutableLiveData SelectedItemSchoolLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedItemBirthdayLiveData(MutableLiveData SelectedItemBirthdayLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedItemVisibleLiveData(MutableLiveData SelectedItemVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedItemCityLiveData(MutableLiveData SelectedItemCityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedItemPhoneLiveData(MutableLiveData SelectedItemPhoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags inside the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setVariable call during this pass cannot mix values from two models.
        ActivityInputStudentInfo.InputStudentInfoViewModel selectedItem = mSelectedItem;
        CharSequence selectedItemNameLiveDataGet = null;
        CharSequence selectedItemAgeLiveDataGet = null;
        CharSequence selectedItemNameLabelLiveDataGet = null;
        CharSequence selectedItemGradeLiveDataGet = null;
        LiveData selectedItemNameLiveData = null;
        LiveData selectedItemAgeLiveData = null;
        CharSequence selectedItemHintLiveDataGet = null;
        LiveData selectedItemNameLabelLiveData = null;
        LiveData selectedItemGradeLiveData = null;
        LiveData selectedItemHintLiveData = null;
        LiveData selectedItemSchoolLiveData = null;
        LiveData selectedItemVisibleLiveData = null;
        Boolean selectedItemVisibleLiveDataGet = null;
        CharSequence selectedItemBirthdayLiveDataGet = null;
        LiveData selectedItemBirthdayLiveData = null;
        CharSequence selectedItemCityLiveDataGet = null;
        CharSequence selectedItemSchoolLiveDataGet = null;
        LiveData selectedItemCityLiveData = null;
        LiveData selectedItemPhoneLiveData = null;
        boolean selectedItemVisibleLiveDataGetBoolean = false;
        int selectedItemVisibleLiveDataGetBooleanTrueSelectedItemVisibleLiveDataGetBooleanFalse = 0;
        CharSequence selectedItemPhoneLiveDataGet = null;

        // 0x1fdf is every bit from 0x1 to 0x1000 except the header bit 0x20, so a change in the
        // header alone skips all value reads.
        if ((dirtyFlags & 0x1fdfL) != 0) {
            // Each value mask is 0x1800 (full rebind or new model) plus that value's own bit. For
            // example, if only the name changed, dirtyFlags is 0x1: 0x1 & 0x1801 is non-zero, so
            // this block runs, while 0x1 & 0x1802 is zero and the age block is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.nameLiveData
                    selectedItemNameLiveData = selectedItem.nameLiveData;
                }
                // Called even with null: the observer in slot 0 moves to the current LiveData or
                // is removed, so later changes to it reach onFieldChange case 0.
                updateLiveDataRegistration(0, selectedItemNameLiveData);

                // A null LiveData or a null value leaves the text null. The cast throws
                // ClassCastException if the LiveData holds something that is not a CharSequence.
                if (selectedItemNameLiveData != null) {
                    // read selectedItem.nameLiveData.getValue()
                    selectedItemNameLiveDataGet = (CharSequence) selectedItemNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.ageLiveData
                    selectedItemAgeLiveData = selectedItem.ageLiveData;
                }
                updateLiveDataRegistration(1, selectedItemAgeLiveData);

                if (selectedItemAgeLiveData != null) {
                    // read selectedItem.ageLiveData.getValue()
                    selectedItemAgeLiveDataGet = (CharSequence) selectedItemAgeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.nameLabelLiveData
                    selectedItemNameLabelLiveData = selectedItem.nameLabelLiveData;
                }
                updateLiveDataRegistration(2, selectedItemNameLabelLiveData);

                if (selectedItemNameLabelLiveData != null) {
                    // read selectedItem.nameLabelLiveData.getValue()
                    selectedItemNameLabelLiveDataGet = (CharSequence) selectedItemNameLabelLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.gradeLiveData
                    selectedItemGradeLiveData = selectedItem.gradeLiveData;
                }
                updateLiveDataRegistration(3, selectedItemGradeLiveData);

                if (selectedItemGradeLiveData != null) {
                    // read selectedItem.gradeLiveData.getValue()
                    selectedItemGradeLiveDataGet = (CharSequence) selectedItemGradeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.hintLiveData
                    selectedItemHintLiveData = selectedItem.hintLiveData;
                }
                updateLiveDataRegistration(4, selectedItemHintLiveData);

                if (selectedItemHintLiveData != null) {
                    // read selectedItem.hintLiveData.getValue()
                    selectedItemHintLiveDataGet = (CharSequence) selectedItemHintLiveData.getValue();
                }
            }
            // Slot 5 is not used for a value here because it belongs to the header.
            if ((dirtyFlags & 0x1840L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.schoolLiveData
                    selectedItemSchoolLiveData = selectedItem.schoolLiveData;
                }
                updateLiveDataRegistration(6, selectedItemSchoolLiveData);

                if (selectedItemSchoolLiveData != null) {
                    // read selectedItem.schoolLiveData.getValue()
                    selectedItemSchoolLiveDataGet = (CharSequence) selectedItemSchoolLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.birthdayLiveData
                    selectedItemBirthdayLiveData = selectedItem.birthdayLiveData;
                }
                updateLiveDataRegistration(7, selectedItemBirthdayLiveData);

                if (selectedItemBirthdayLiveData != null) {
                    // read selectedItem.birthdayLiveData.getValue()
                    selectedItemBirthdayLiveDataGet = (CharSequence) selectedItemBirthdayLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.visibleLiveData
                    selectedItemVisibleLiveData = selectedItem.visibleLiveData;
                }
                updateLiveDataRegistration(8, selectedItemVisibleLiveData);

                // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
                // makes the avatar, name label and divider GONE.
                if (selectedItemVisibleLiveData != null) {
                    // read selectedItem.visibleLiveData.getValue()
                    selectedItemVisibleLiveDataGet = (Boolean) selectedItemVisibleLiveData.getValue();
                }

                // read ViewDataBinding.safeUnbox(selectedItem.visibleLiveData.getValue())
                selectedItemVisibleLiveDataGetBoolean = ViewDataBinding.safeUnbox(selectedItemVisibleLiveDataGet);
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (selectedItemVisibleLiveDataGetBoolean) {
                        dirtyFlags |= 0x4000;
                    } else {
                        dirtyFlags |= 0x2000;
                    }
                }

                // read ViewDataBinding.safeUnbox(selectedItem.visibleLiveData.getValue()) ? View.VISIBLE : View.GONE
                selectedItemVisibleLiveDataGetBooleanTrueSelectedItemVisibleLiveDataGetBooleanFalse = (selectedItemVisibleLiveDataGetBoolean) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.cityLiveData
                    selectedItemCityLiveData = selectedItem.cityLiveData;
                }
                updateLiveDataRegistration(9, selectedItemCityLiveData);

                if (selectedItemCityLiveData != null) {
                    // read selectedItem.cityLiveData.getValue()
                    selectedItemCityLiveDataGet = (CharSequence) selectedItemCityLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (selectedItem != null) {
                    // read selectedItem.phoneLiveData
                    selectedItemPhoneLiveData = selectedItem.phoneLiveData;
                }
                updateLiveDataRegistration(10, selectedItemPhoneLiveData);

                if (selectedItemPhoneLiveData != null) {
                    // read selectedItem.phoneLiveData.getValue()
                    selectedItemPhoneLiveDataGet = (CharSequence) selectedItemPhoneLiveData.getValue();
                }
            }
        }
        // The visibility value is only computed inside the 0x1900 block above, so this test must
        // use the same mask; otherwise the default 0, which equals View.VISIBLE, would be applied.
        if ((dirtyFlags & 0x1900L) != 0) {
            this.avatarView.setVisibility(selectedItemVisibleLiveDataGetBooleanTrueSelectedItemVisibleLiveDataGetBooleanFalse);
            this.nameLabel.setVisibility(selectedItemVisibleLiveDataGetBooleanTrueSelectedItemVisibleLiveDataGetBooleanFalse);
            this.divider.setVisibility(selectedItemVisibleLiveDataGetBooleanTrueSelectedItemVisibleLiveDataGetBooleanFalse);
        }
        // Listeners are attached only on a full rebind; they read mSelectedItem at click time, so
        // swapping the model needs no reattachment. Index pairs: genderSection 3, birthdaySection
        // 6, schoolSection 5, gradeSection 2, classSection 4, addressSection 8, parentSection 7,
        // divider 1.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.genderSection.setOnClickListener(mCallback8);
            this.birthdaySection.setOnClickListener(mCallback7);
            this.schoolSection.setOnClickListener(mCallback4);
            this.gradeSection.setOnClickListener(mCallback2);
            this.classSection.setOnClickListener(mCallback6);
            this.addressSection.setOnClickListener(mCallback3);
            this.parentSection.setOnClickListener(mCallback1);
            this.divider.setOnClickListener(mCallback5);
        }
        // Each text uses the same mask as the block that read its value, so a text is only set in
        // a pass where its value was freshly read.
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.mNameText, selectedItemNameLiveDataGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.mAgeText, selectedItemAgeLiveDataGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.mSchoolText, selectedItemSchoolLiveDataGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.mGradeText, selectedItemGradeLiveDataGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.mCityText, selectedItemCityLiveDataGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.mPhoneText, selectedItemPhoneLiveDataGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.mBirthdayText, selectedItemBirthdayLiveDataGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // nameLabel and hintLabel take their text from slots 2 and 4, and nameLabel's
            // visibility comes from slot 8.
            TextViewBindingAdapter.setText(this.nameLabel, selectedItemNameLabelLiveDataGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.hintLabel, selectedItemHintLiveDataGet);
        }
        // Runs the header's own pending bindings last, after this layout's views are updated.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int index, View viewIn1) {
        // Every index runs the same steps: take the model current at click time, do nothing if it
        // or the clicked view is null, and otherwise pass the view's id to onClick. For example,
        // tapping gradeSection arrives as index 2 and calls onClick with gradeSection's id.
        boolean listenerSelectedItemJavaLangObjectNull = false;
        ActivityInputStudentInfo.InputStudentInfoViewModel selectedItem;
        switch (index) {
            case 1: {
                selectedItem = mSelectedItem;
                listenerSelectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (listenerSelectedItemJavaLangObjectNull) {
                    if (viewIn1 != null) {
                        int id = viewIn1.getId();
                        selectedItem.onClick(id);;
                    }
                }
                break;
            }
            case 2: {
                selectedItem = mSelectedItem;
                listenerSelectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (listenerSelectedItemJavaLangObjectNull) {
                    if (viewIn1 != null) {
                        int id = viewIn1.getId();
                        selectedItem.onClick(id);;
                    }
                }
                break;
            }
            case 3: {
                selectedItem = mSelectedItem;
                listenerSelectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (listenerSelectedItemJavaLangObjectNull) {
                    if (viewIn1 != null) {
                        int id = viewIn1.getId();
                        selectedItem.onClick(id);;
                    }
                }
                break;
            }
            case 4: {
                selectedItem = mSelectedItem;
                listenerSelectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (listenerSelectedItemJavaLangObjectNull) {
                    if (viewIn1 != null) {
                        int id = viewIn1.getId();
                        selectedItem.onClick(id);;
                    }
                }
                break;
            }
            case 5: {
                selectedItem = mSelectedItem;
                listenerSelectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (listenerSelectedItemJavaLangObjectNull) {
                    if (viewIn1 != null) {
                        int id = viewIn1.getId();
                        selectedItem.onClick(id);;
                    }
                }
                break;
            }
            case 6: {
                selectedItem = mSelectedItem;
                listenerSelectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (listenerSelectedItemJavaLangObjectNull) {
                    if (viewIn1 != null) {
                        int id = viewIn1.getId();
                        selectedItem.onClick(id);;
                    }
                }
                break;
            }
            case 7: {
                selectedItem = mSelectedItem;
                listenerSelectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (listenerSelectedItemJavaLangObjectNull) {
                    if (viewIn1 != null) {
                        int id = viewIn1.getId();
                        selectedItem.onClick(id);;
                    }
                }
                break;
            }
            case 8: {
                selectedItem = mSelectedItem;
                listenerSelectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (listenerSelectedItemJavaLangObjectNull) {
                    if (viewIn1 != null) {
                        int id = viewIn1.getId();
                        selectedItem.onClick(id);;
                    }
                }
                break;
            }
        }
    }
}
