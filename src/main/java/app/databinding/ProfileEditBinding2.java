/*
 * Binds a profile form layout to a FormViewModel: fourteen LiveData values set the hints, texts,
 * enabled states and visibility of four CleanableEditText inputs and several labels, and four
 * inverse listeners write what the user types back into four of those LiveData. Changes are
 * tracked in one long of dirty bits shared by the LiveData change handlers, setVariable,
 * invalidateAll and executeBindings. The handlers and setters only set bits under the object's
 * lock, and executeBindings later takes and clears them, re-reads just the values whose bits are
 * set and pushes them to the views. Six label and avatar clicks go through PositionClickListener
 * into onItemClick, which passes the clicked view's id to the view model. An included header
 * binding is invalidated, rebound and given the lifecycle owner along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.forward.FormViewModel;
import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CleanableEditText;

/**
 * Extends PersonalFormBinding, which holds the view fields and the viewModel read here, and serves
 * as the click handler for the PositionClickListener instances it creates.
 */
public class ProfileEditBinding2 extends PersonalFormBinding implements PositionClickListener.ClickHandler {
    /**
     * Describes the one included layout: the header goes inside the view in slot 1, and its
     * binding lands in slot 17 of the 20-slot view array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by resource id rather than by binding tag; the two divider lines go to slots 18
     * and 19.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * The view in slot 0 of the mapped array, which is the root of this layout.
     */
    public final RelativeLayout rootLayout;
    /**
     * Each of these six listeners carries a fixed position, set in the constructor, that
     * onItemClick switches on.
     */
    public final View.OnClickListener labelEightClickListener;
    public final View.OnClickListener labelFiveClickListener;
    public final View.OnClickListener labelSixClickListener;
    public final View.OnClickListener labelSevenClickListener;
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener labelTwoClickListener;

    /**
     * Inverse binding for nameInput: on each text change it copies the input's text into the view
     * model's getOkText LiveData, and does nothing if the view model or that LiveData is null. The
     * write marks bit 0x8 through onFieldChange(3), so the next pass sets the same text back on
     * nameInput.
     */
    public InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String first = TextViewBindingAdapter.getTextString(nameInput);
            FormViewModel viewModel = ProfileEditBinding2.this.viewModel;
            boolean viewModel1 = viewModel != null;
            boolean okText = (viewModel1) && (viewModel.getOkText() != null);
            if (okText) {
                viewModel.getOkText().setValue(first);
            }
        }
    };

    /**
     * Inverse binding for phoneInput: its text goes into getErrorText, which is observed under id
     * 10 and sets bit 0x400. Null view model or null LiveData means no write.
     */
    public InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String second = TextViewBindingAdapter.getTextString(phoneInput);
            FormViewModel viewModel = ProfileEditBinding2.this.viewModel;
            boolean viewModel1 = viewModel != null;
            boolean okText = (viewModel1) && (viewModel.getErrorText() != null);
            if (okText) {
                viewModel.getErrorText().setValue(second);
            }
        }
    };

    /**
     * Inverse binding for emailInput: its text goes into getLinkText, observed under id 2 with bit
     * 0x4. Skipped when the view model or LiveData is null.
     */
    public InverseBindingListener thirdTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String third = TextViewBindingAdapter.getTextString(emailInput);
            FormViewModel viewModel = ProfileEditBinding2.this.viewModel;
            boolean viewModel1 = viewModel != null;
            boolean okText = (viewModel1) && (viewModel.getLinkText() != null);
            if (okText) {
                viewModel.getLinkText().setValue(third);
            }
        }
    };

    /**
     * Inverse binding for codeInput: its text goes into getFooterText, observed under id 6 with
     * bit 0x40. Skipped when the view model or LiveData is null.
     */
    public InverseBindingListener fourthTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fourth = TextViewBindingAdapter.getTextString(codeInput);
            FormViewModel viewModel = ProfileEditBinding2.this.viewModel;
            boolean viewModel1 = viewModel != null;
            boolean okText = (viewModel1) && (viewModel.getFooterText() != null);
            if (okText) {
                viewModel.getFooterText().setValue(fourth);
            }
        }
    };

    /**
     * Bits 0 to 14 each mark one observed field, numbered like the local ids in onFieldChange,
     * with bit 9 (0x200) for the header binding. Bit 15 (0x8000) means the view model was
     * replaced, and bit 16 (0x10000) means a full rebind. After construction, every read and write
     * of this field happens under synchronized(this).
     */
    public long dirtyFlags;

    static {
        // Twenty slots cover every view the constructor reads, indexes 0 to 19.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        // Slot 1 is the view that hosts the include, and the included header's binding is mapped
        // to slot 17.
        INCLUDES.setIncludes(1, new String[]{"header_common_databinding"}, new int[]{17}, new int[]{R.layout.header_common_databinding});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view_line2, 18);
        VIEW_IDS.put(R.id.view_line3, 19);
    }

    /**
     * Maps the layout's views into an array once and hands it to the private constructor.
     */
    public ProfileEditBinding2(DataBindingComponent bindings, View view) {
        this(bindings, view, bindings(bindings, view));
    }

    // The views are mapped once and handed on, so the included header is bound only once.
    private ProfileEditBinding2(DataBindingComponent bindings, View view, Object[] views) {
        // The 15 is the count of local observed field ids, 0 to 14, that onFieldChange dispatches.
        // The casts fix which slot feeds which inherited field, so the slot order must match the
        // layout mapping.
        super(bindings, view, 15, (CleanableEditText) views[4], (CleanableEditText) views[6], (CleanableEditText) views[7], (CleanableEditText) views[8], (FrameLayout) views[1], (HeaderBarBinding) views[17], (ImageView) views[15], (TextView) views[2], (TextView) views[3], (TextView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14], (TextView) views[16], (View) views[5], (View) views[18], (View) views[19], (View) views[9]);
        // Starts with every bit set; invalidateAll at the end replaces this with the full-rebind
        // bit alone.
        dirtyFlags = -1L;
        // Tags are cleared on each mapped view, so no binding marker stays on it once it is held
        // in a field.
        nameInput.setTag(null);
        phoneInput.setTag(null);
        emailInput.setTag(null);
        codeInput.setTag(null);
        inputContainer.setTag(null);
        // Registers the included header as a child binding of this one.
        setContainedBinding(this.toolbar);
        avatarView.setTag(null);
        rootLayout = (RelativeLayout) views[0];
        rootLayout.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        labelFour.setTag(null);
        labelFive.setTag(null);
        labelSix.setTag(null);
        labelSeven.setTag(null);
        labelEight.setTag(null);
        divider.setTag(null);
        divider4.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get back to it.
        view.setTag(R.id.dataBinding, this);
        // Positions 1 to 6 match the cases in onItemClick. Every case does the same work, so the
        // position only decides which case runs.
        labelEightClickListener = new PositionClickListener(this, 6);
        labelFiveClickListener = new PositionClickListener(this, 2);
        labelSixClickListener = new PositionClickListener(this, 3);
        labelSevenClickListener = new PositionClickListener(this, 4);
        avatarClickListener = new PositionClickListener(this, 5);
        labelTwoClickListener = new PositionClickListener(this, 1);
        // Marks a full rebind and requests one, so the first executeBindings sets every value and
        // attaches the watchers and click listeners.
        invalidateAll();
    }

    /**
     * Resolves all 20 slots from the view tree, including the header binding through INCLUDES and
     * the divider lines through VIEW_IDS.
     */
    private static Object[] bindings(DataBindingComponent bindings, View view) {
        return ViewDataBinding.mapBindings(bindings, view, 20, INCLUDES, VIEW_IDS);
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModel;
        switch (position) {
            case 1: {
                FormViewModel viewModel1 = this.viewModel;
                viewModel = viewModel1 != null;
                if (viewModel) {
                    if (view != null) {
                        view.getId();
                        viewModel1.onClick(view.getId());
                    }
                }
                break;
            }
            case 2: {
                FormViewModel viewModel2 = this.viewModel;
                viewModel = viewModel2 != null;
                if (viewModel) {
                    if (view != null) {
                        view.getId();
                        viewModel2.onClick(view.getId());
                    }
                }
                break;
            }
            case 3: {
                FormViewModel viewModel3 = this.viewModel;
                viewModel = viewModel3 != null;
                if (viewModel) {
                    if (view != null) {
                        view.getId();
                        viewModel3.onClick(view.getId());
                    }
                }
                break;
            }
            case 4: {
                FormViewModel viewModel4 = this.viewModel;
                viewModel = viewModel4 != null;
                if (viewModel) {
                    if (view != null) {
                        view.getId();
                        viewModel4.onClick(view.getId());
                    }
                }
                break;
            }
            case 5: {
                FormViewModel viewModel5 = this.viewModel;
                viewModel = viewModel5 != null;
                if (viewModel) {
                    if (view != null) {
                        view.getId();
                        viewModel5.onClick(view.getId());
                    }
                }
                break;
            }
            case 6: {
                FormViewModel viewModel6 = this.viewModel;
                viewModel = viewModel6 != null;
                if (viewModel) {
                    if (view != null) {
                        view.getId();
                        viewModel6.onClick(view.getId());
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the dirty bits and clears them under the lock, so a change arriving
        // while the views are updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FormViewModel viewModel = this.viewModel;
        int codeVisibility;
        CharSequence labelOneTextValue;
        int noNameHintVisibility;
        boolean labelTwoEnabledValue;
        boolean labelFiveEnabledValue;
        CharSequence errorTextValue;
        CharSequence emptyTextValue;
        CharSequence linkTextValue;
        CharSequence cancelTextValue;
        CharSequence footerTextValue;
        CharSequence phoneHintValue;
        CharSequence okTextValue;
        int nameHintVisibility;
        CharSequence titleTextValue;
        CharSequence buttonTextValue;
        CharSequence labelFourTextValue;
        CharSequence hintTextValue;
        // 0x1fdff covers bits 0 to 16 except bit 9. When only the header bit 0x200 is set, this
        // branch is skipped, and none of the view setters below runs either, because none of their
        // masks include 0x200; only the header is rebound.
        if ((dirtyFlags & 0x1fdffL) != 0L) {
            // Each field mask pairs one field bit with 0x18000 (view model replaced or full
            // rebind), so either of those broad bits rereads every value. Example: 0x18001 is bit
            // 0 for getEmptyText plus those two.
            long codeHintFlags = dirtyFlags & 0x18001L;
            if (codeHintFlags != 0L) {
                LiveData emptyTextData = viewModel != null ? viewModel.getEmptyText() : null;
                // Observing under id 0 means a later change to this LiveData calls
                // onFieldChange(0, ...), which sets bit 0x1 for the next pass.
                updateLiveDataRegistration(0, emptyTextData);
                emptyTextValue = emptyTextData != null ? (CharSequence) emptyTextData.getValue() : null;
                boolean hasCodeHint = emptyTextValue != null;
                if (codeHintFlags != 0L) {
                    dirtyFlags |= hasCodeHint ? 262144L : 131072L;
                }
                // A non-null value shows codeInput, labelThree and divider4 (0, VISIBLE), and a
                // null one hides them (8, GONE). The same value becomes codeInput's hint.
                codeVisibility = hasCodeHint ? 0 : 8;
            } else {
                emptyTextValue = null;
                codeVisibility = 0;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                LiveData labelFiveEnabledData = viewModel != null ? viewModel.labelFiveEnabled : null;
                updateLiveDataRegistration(1, labelFiveEnabledData);
                // safeUnbox turns a missing or null Boolean into false, so labelFive stays
                // disabled until the LiveData holds true.
                labelFiveEnabledValue = ViewDataBinding.safeUnbox(labelFiveEnabledData != null ? (Boolean) labelFiveEnabledData.getValue() : null);
            } else {
                labelFiveEnabledValue = false;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                LiveData linkTextData = viewModel != null ? viewModel.getLinkText() : null;
                updateLiveDataRegistration(2, linkTextData);
                linkTextValue = linkTextData != null ? (CharSequence) linkTextData.getValue() : null;
            } else {
                linkTextValue = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData okTextData = viewModel != null ? viewModel.getOkText() : null;
                updateLiveDataRegistration(3, okTextData);
                okTextValue = okTextData != null ? (CharSequence) okTextData.getValue() : null;
            } else {
                okTextValue = null;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                // phoneHint is read as a field and observed under id 4; its value becomes
                // phoneInput's hint.
                LiveData phoneHintData = viewModel != null ? viewModel.phoneHint : null;
                updateLiveDataRegistration(4, phoneHintData);
                phoneHintValue = phoneHintData != null ? (CharSequence) phoneHintData.getValue() : null;
            } else {
                phoneHintValue = null;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                LiveData labelTwoEnabledData = viewModel != null ? viewModel.labelTwoEnabled : null;
                updateLiveDataRegistration(5, labelTwoEnabledData);
                labelTwoEnabledValue = ViewDataBinding.safeUnbox(labelTwoEnabledData != null ? (Boolean) labelTwoEnabledData.getValue() : null);
            } else {
                labelTwoEnabledValue = false;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                LiveData footerTextData = viewModel != null ? viewModel.getFooterText() : null;
                updateLiveDataRegistration(6, footerTextData);
                footerTextValue = footerTextData != null ? (CharSequence) footerTextData.getValue() : null;
            } else {
                footerTextValue = null;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                // The labelFourText LiveData is observed under id 7, and its value is set as
                // labelTwo's text.
                LiveData hintTextData = viewModel != null ? viewModel.labelFourText : null;
                updateLiveDataRegistration(7, hintTextData);
                hintTextValue = hintTextData != null ? (CharSequence) hintTextData.getValue() : null;
            } else {
                hintTextValue = null;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                // getHintText is observed under id 8 and becomes labelFour's text.
                LiveData labelFourTextData = viewModel != null ? viewModel.getHintText() : null;
                updateLiveDataRegistration(8, labelFourTextData);
                labelFourTextValue = labelFourTextData != null ? (CharSequence) labelFourTextData.getValue() : null;
            } else {
                labelFourTextValue = null;
            }
            // Id 9 and bit 0x200 belong to the header binding, so the LiveData ids jump from 8 to
            // 10.
            if ((dirtyFlags & 0x18400L) != 0L) {
                LiveData errorTextData = viewModel != null ? viewModel.getErrorText() : null;
                updateLiveDataRegistration(10, errorTextData);
                errorTextValue = errorTextData != null ? (CharSequence) errorTextData.getValue() : null;
            } else {
                errorTextValue = null;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                // labelOneText is observed under id 11 and becomes emailInput's hint.
                LiveData cancelTextData = viewModel != null ? viewModel.labelOneText : null;
                updateLiveDataRegistration(11, cancelTextData);
                cancelTextValue = cancelTextData != null ? (CharSequence) cancelTextData.getValue() : null;
            } else {
                cancelTextValue = null;
            }
            // getCancelText sets two mirrored visibilities. With a non-null value, nameInput,
            // labelTwo and divider show while labelSix and labelSeven hide; with null it is the
            // reverse. The same value is nameInput's hint.
            long nameHintFlags = dirtyFlags & 0x19000L;
            if (nameHintFlags != 0L) {
                LiveData buttonTextData = viewModel != null ? viewModel.getCancelText() : null;
                updateLiveDataRegistration(12, buttonTextData);
                buttonTextValue = buttonTextData != null ? (CharSequence) buttonTextData.getValue() : null;
                boolean noNameHint = buttonTextValue == null;
                boolean hasNameHint = buttonTextValue != null;
                if (nameHintFlags != 0L) {
                    dirtyFlags |= noNameHint ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x19000L) != 0L) {
                    dirtyFlags |= hasNameHint ? 1048576L : 524288L;
                }
                noNameHintVisibility = noNameHint ? 0 : 8;
                nameHintVisibility = hasNameHint ? 0 : 8;
            } else {
                buttonTextValue = null;
                noNameHintVisibility = 0;
                nameHintVisibility = 0;
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                // getButtonText is observed under id 13 and becomes labelFive's text.
                LiveData titleTextData = viewModel != null ? viewModel.getButtonText() : null;
                updateLiveDataRegistration(13, titleTextData);
                titleTextValue = titleTextData != null ? (CharSequence) titleTextData.getValue() : null;
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x1c000L) != 0L) {
                // getTitleText is observed under id 14 and becomes labelOne's text.
                LiveData labelOneTextData = viewModel != null ? viewModel.getTitleText() : null;
                updateLiveDataRegistration(14, labelOneTextData);
                labelOneTextValue = labelOneTextData != null ? (CharSequence) labelOneTextData.getValue() : null;
            } else {
                labelOneTextValue = null;
            }
        } else {
            // Defaults for when nothing in 0x1fdff is dirty. They are never applied, because every
            // setter below is gated by a mask inside 0x1fdff, which is also clear in that case.
            labelOneTextValue = null;
            buttonTextValue = null;
            errorTextValue = null;
            cancelTextValue = null;
            codeVisibility = 0;
            okTextValue = null;
            emptyTextValue = null;
            phoneHintValue = null;
            footerTextValue = null;
            hintTextValue = null;
            nameHintVisibility = 0;
            noNameHintVisibility = 0;
            linkTextValue = null;
            titleTextValue = null;
            labelFourTextValue = null;
            labelTwoEnabledValue = false;
            labelFiveEnabledValue = false;
        }
        // The name row and its mirror rows are switched in one block, so both sides take their
        // visibility from the same value.
        if ((dirtyFlags & 0x19000L) != 0L) {
            this.nameInput.setHint(buttonTextValue);
            this.nameInput.setVisibility(nameHintVisibility);
            labelTwo.setVisibility(nameHintVisibility);
            labelSix.setVisibility(noNameHintVisibility);
            labelSeven.setVisibility(noNameHintVisibility);
            divider.setVisibility(nameHintVisibility);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the value a watcher just wrote back does not start another round of changes.
            TextViewBindingAdapter.setText(this.nameInput, okTextValue);
        }
        // 0x10000 is the full-rebind flag: watchers and click listeners are attached only then.
        if ((dirtyFlags & 0x10000L) != 0L) {
            // The three plain watcher callbacks are null; the inverse listener is the only
            // callback given.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, secondTextWatcher);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, thirdTextWatcher);
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, fourthTextWatcher);
            // Click listeners attach only on a full rebind. Replacing the view model alone leaves
            // them in place, which works because onItemClick reads this.viewModel at click time.
            avatarView.setOnClickListener(avatarClickListener);
            labelTwo.setOnClickListener(labelTwoClickListener);
            labelFive.setOnClickListener(labelFiveClickListener);
            labelSix.setOnClickListener(labelSixClickListener);
            labelSeven.setOnClickListener(labelSevenClickListener);
            labelEight.setOnClickListener(labelEightClickListener);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            this.phoneInput.setHint(phoneHintValue);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, errorTextValue);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            emailInput.setHint(cancelTextValue);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            TextViewBindingAdapter.setText(emailInput, linkTextValue);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            // The code row's hint and the shared visibility of codeInput, labelThree and divider4
            // come from the same getEmptyText value.
            codeInput.setHint(emptyTextValue);
            codeInput.setVisibility(codeVisibility);
            labelThree.setVisibility(codeVisibility);
            divider4.setVisibility(codeVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            TextViewBindingAdapter.setText(codeInput, footerTextValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            TextViewBindingAdapter.setText(labelOne, labelOneTextValue);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            // labelTwo shows the labelFourText value, while labelFour shows getHintText.
            TextViewBindingAdapter.setText(labelTwo, hintTextValue);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            // Enabled state comes from labelTwoEnabled, with null read as false.
            labelTwo.setEnabled(labelTwoEnabledValue);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            TextViewBindingAdapter.setText(labelFour, labelFourTextValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            TextViewBindingAdapter.setText(labelFive, titleTextValue);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            labelFive.setEnabled(labelFiveEnabledValue);
        }
        // The header's pending changes run at the end of every pass, even when none of this
        // binding's own bits were set.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 65536L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelEmptyText((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelLabelFiveEnabled((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelLinkText((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeViewModelOkText((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeViewModelPhoneHint((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeViewModelLabelTwoEnabled((MutableLiveData) object, fieldId);
            case 6:
                return this.onChangeViewModelFooterText((MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeViewModelHintText((MutableLiveData) object, fieldId);
            case 8:
                return this.onChangeViewModelLabelFourText((MutableLiveData) object, fieldId);
            case 9:
                return this.onChangeToolbar((HeaderBarBinding) object, fieldId);
            case 10:
                return this.onChangeViewModelErrorText((MutableLiveData) object, fieldId);
            case 11:
                return this.onChangeViewModelCancelText((MutableLiveData) object, fieldId);
            case 12:
                return this.onChangeViewModelButtonText((MutableLiveData) object, fieldId);
            case 13:
                return this.onChangeViewModelTitleText((MutableLiveData) object, fieldId);
            case 14:
                return this.onChangeViewModelLabelOneText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts: it sets bit 0x1 and returns true, and any other field id is ignored.
     * The same pattern holds for each handler below.
     */
    private boolean onChangeViewModelEmptyText(MutableLiveData emptyText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass re-read labelFiveEnabled and set labelFive's enabled state.
     */
    private boolean onChangeViewModelLabelFiveEnabled(MutableLiveData labelFiveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes emailInput's text from getLinkText.
     */
    private boolean onChangeViewModelLinkText(MutableLiveData linkText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes nameInput's text from getOkText.
     */
    private boolean onChangeViewModelOkText(MutableLiveData okText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes phoneInput's hint.
     */
    private boolean onChangeViewModelPhoneHint(MutableLiveData phoneHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 refreshes labelTwo's enabled state.
     */
    private boolean onChangeViewModelLabelTwoEnabled(MutableLiveData labelTwoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 refreshes codeInput's text from getFooterText.
     */
    private boolean onChangeViewModelFooterText(MutableLiveData footerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 refreshes labelTwo's text from labelFourText.
     */
    private boolean onChangeViewModelHintText(MutableLiveData hintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 refreshes labelFour's text from getHintText.
     */
    private boolean onChangeViewModelLabelFourText(MutableLiveData labelFourText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 alone skips all value reads, so the next pass only rebinds the header.
     */
    private boolean onChangeToolbar(HeaderBarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 refreshes phoneInput's text from getErrorText.
     */
    private boolean onChangeViewModelErrorText(MutableLiveData errorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 refreshes emailInput's hint from labelOneText.
     */
    private boolean onChangeViewModelCancelText(MutableLiveData cancelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 re-evaluates the name row visibilities and nameInput's hint from getCancelText.
     */
    private boolean onChangeViewModelButtonText(MutableLiveData buttonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 refreshes labelFive's text from getButtonText.
     */
    private boolean onChangeViewModelTitleText(MutableLiveData titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 refreshes labelOne's text from getTitleText.
     */
    private boolean onChangeViewModelLabelOneText(MutableLiveData labelOneText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (2 == variableId) {
            viewModel = (FormViewModel) variable;
            synchronized(this) {
                dirtyFlags = dirtyFlags | 32768L;
            }
            // Notifies listeners on this binding that property 2 changed, before the rebind is
            // scheduled.
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }
}
