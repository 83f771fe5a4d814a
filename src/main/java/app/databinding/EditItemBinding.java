/*
 * Binds one editable row of a profile screen to a DualOptionDialog view model. Sixteen LiveData
 * values on the model fill an EditText, an ImageView and four TextViews. Each LiveData is
 * registered under a local field id from 0 to 15; a change sets that id's bit in dirtyFlags, and
 * executeBindings then re-reads and re-applies only the dirty values. Two click listeners on the
 * left and right labels route clicks to the model through onItemClick. An inverse listener copies
 * what the user types back into the model's edit-text LiveData.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;

import java.lang.ref.WeakReference;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;
import app.ui.dialog.DualOptionDialog;

/**
 * The views come from the superclass fields (nameInput, avatarImage, label1 to label3, labelValue)
 * plus rootLayout here. mViewModel is the only variable this binding accepts.
 */
public class EditItemBinding extends ProfileEditBinding implements PositionClickListener.ClickHandler {

    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Only view_line (slot 7)
     * and linearLayout_buttons (slot 8) are looked up by id. The slots the constructor reads as 0
     * to 6 are filled from the layout's binding tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.view_line, 7);
        viewIdIndexes.put(R.id.linearLayout_buttons, 8);
    }
    /**
     * Bit set of pending work, laid out in the flag table at the end of the class. Bits 0 to 15
     * are the LiveData values, bit 16 is the view model itself and bit 17 means rebind everything.
     * Every read and write is made under the binding's own lock. The constructor's invalidateAll
     * replaces the -1 start value with bit 17 alone.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    /**
     * Wraps this binding with click type 1, so a click on label2 reaches onItemClick with type 1.
     * secondClickListener does the same for label3 with type 2.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    /**
     * Lets mapBindings walk the inflated root once into an array of 9 views. The private
     * constructor then casts each slot to the view type the superclass expects. A slot that does
     * not hold that type fails with a ClassCastException.
     */
    public EditItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private EditItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local field ids this binding observes, matching the registration ids
        // 0 to 15 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 16
            , (EditText) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[8]
            , (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6]
            , (TextView) bindings[2], (View) bindings[7]);
        // Clears the tags that mapBindings used to find these views, so the views carry no
        // leftover binding tag.
        this.nameInput.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.labelValue.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // found again from its view.
        root.setTag(R.id.dataBinding, this);
        // Both listeners are created before invalidateAll, because the first executeBindings
        // attaches them to label2 and label3.
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        // Requests the first full bind. Until it runs, every view keeps its layout defaults.
        invalidateAll();
    }

    /**
     * Receives clicks from the two PositionClickListener instances: type 1 comes from label2 and
     * type 2 from label3. Both branches call the model's onClick with the clicked view wrapped in
     * a WeakViewHolder, so the model gets the view but not the type. Any other type does nothing.
     */
    @Override
    public final void onItemClick(int type, View view) {
        // The view model is read once into a local, so a setVariable call from another thread
        // cannot swap it between the null check and the call.
        switch (type) {
            case 1: {
                // localize variables for thread safety
                // mViewModel
                DualOptionDialog mViewModel = EditItemBinding.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                // With no view model bound, the click is dropped silently instead of throwing.
                if (viewModelJavaLangObjectNull) {






                    WeakReference<View> viewRef = new WeakReference<View>(view);

                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Same path as type 1, reached from label3's listener.
            case 2: {
                // localize variables for thread safety
                // mViewModel
                DualOptionDialog mViewModel = EditItemBinding.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    WeakReference<View> viewRef = new WeakReference<View>(view);

                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }
        }
    }

    /**
     * Runs the two-stage rebind. First it takes the pending bits and reads the LiveData whose bits
     * are set, registering each one for change events. Then it pushes the values it read onto the
     * views. Each mask is one LiveData bit plus 0x30000, so a new view model (bit 16) or a full
     * invalidate (bit 17) refreshes everything. For example, after only the image width changes,
     * dirtyFlags is 0x2. Only the 0x30002 section reads getImageWidth and only setImageWidth runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the field under the lock. A LiveData change that arrives
        // while this method runs sets a fresh bit, which is handled on the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field mViewModel
        DualOptionDialog mViewModel = EditItemBinding.this.mViewModel;
        CharSequence viewModelEditTextValue = null;
        CharSequence viewModelEditTextHint = null;
        Integer viewModelMaxLength = null;
        Integer viewModelImageHeight = null;
        CharSequence viewModelDescription = null;
        ColorStateList viewModelLeftTextColor = null;
        CharSequence viewModelLeftText = null;
        Integer viewModelImageRes = null;
        Typeface viewModelLeftTypeface = null;
        Integer viewModelImageWidth = null;
        int viewModelShowEditTextViewVisibility = 0;
        int viewModelImageResViewVisibility = 0;
        int viewModelDescriptionViewVisibility = 0;
        CharSequence viewModelRightText = null;
        ColorStateList viewModelRightTextColor = null;
        Typeface viewModelRightTypeface = null;
        CharSequence viewModelTitle = null;
        Typeface viewModelTitleTypeface = null;

        // 0x3ffff covers bits 0 to 17, so the read stage runs when any LiveData, the view model or
        // the invalidate bit is pending.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            if ((dirtyFlags & 0x30001L) != 0) {
                // With no view model, the LiveData stays null. Registering null drops any observer
                // left on the previous model's LiveData, and the value stays null.
                LiveData<Integer> viewModelGetImageRes = null;
                if (mViewModel != null) {
                    // read mViewModel.getImageRes()
                    viewModelGetImageRes = mViewModel.getImageRes();
                }
                // Observes this LiveData under local field id 0. When its value changes,
                // onFieldChange is called with id 0, which sets bit 0x1 and schedules another
                // pass.
                updateLiveDataRegistration(0, viewModelGetImageRes);

                if (viewModelGetImageRes != null) {
                    // read mViewModel.getImageRes().getValue()
                    viewModelImageRes = viewModelGetImageRes.getValue();
                }

                // The avatar is shown only when a resource id is present. A null LiveData or a
                // null value hides it with GONE, which also frees its layout space.
                boolean viewModelImageResJavaLangObjectNull = (viewModelImageRes) != (null);
                if ((dirtyFlags & 0x30001L) != 0) {
                    if (viewModelImageResJavaLangObjectNull) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // read mViewModel.getImageRes().getValue() != null ? View.VISIBLE : View.GONE
                viewModelImageResViewVisibility = viewModelImageResJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                LiveData<Integer> viewModelGetImageWidth = null;
                if (mViewModel != null) {
                    // read mViewModel.getImageWidth()
                    viewModelGetImageWidth = mViewModel.getImageWidth();
                }
                updateLiveDataRegistration(1, viewModelGetImageWidth);

                if (viewModelGetImageWidth != null) {
                    // read mViewModel.getImageWidth().getValue()
                    viewModelImageWidth = viewModelGetImageWidth.getValue();
                }
            }
            // Each section below repeats the same steps for one getter: fetch the LiveData if a
            // model is bound, register it under its own id, then read its current value. A null
            // LiveData leaves the value null.
            if ((dirtyFlags & 0x30004L) != 0) {
                LiveData<Typeface> viewModelGetLeftTypeface = null;
                if (mViewModel != null) {
                    // read mViewModel.getLeftTypeface()
                    viewModelGetLeftTypeface = mViewModel.getLeftTypeface();
                }
                updateLiveDataRegistration(2, viewModelGetLeftTypeface);

                if (viewModelGetLeftTypeface != null) {
                    // read mViewModel.getLeftTypeface().getValue()
                    viewModelLeftTypeface = viewModelGetLeftTypeface.getValue();
                }
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                LiveData<CharSequence> viewModelGetLeftText = null;
                if (mViewModel != null) {
                    // read mViewModel.getLeftText()
                    viewModelGetLeftText = mViewModel.getLeftText();
                }
                updateLiveDataRegistration(3, viewModelGetLeftText);

                if (viewModelGetLeftText != null) {
                    // read mViewModel.getLeftText().getValue()
                    viewModelLeftText = viewModelGetLeftText.getValue();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                LiveData<Typeface> viewModelGetRightTypeface = null;
                if (mViewModel != null) {
                    // read mViewModel.getRightTypeface()
                    viewModelGetRightTypeface = mViewModel.getRightTypeface();
                }
                updateLiveDataRegistration(4, viewModelGetRightTypeface);

                if (viewModelGetRightTypeface != null) {
                    // read mViewModel.getRightTypeface().getValue()
                    viewModelRightTypeface = viewModelGetRightTypeface.getValue();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                LiveData<CharSequence> viewModelGetTitle = null;
                if (mViewModel != null) {
                    // read mViewModel.getTitle()
                    viewModelGetTitle = mViewModel.getTitle();
                }
                updateLiveDataRegistration(5, viewModelGetTitle);

                if (viewModelGetTitle != null) {
                    // read mViewModel.getTitle().getValue()
                    viewModelTitle = viewModelGetTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                LiveData<CharSequence> viewModelGetDescription = null;
                if (mViewModel != null) {
                    // read mViewModel.getDescription()
                    viewModelGetDescription = mViewModel.getDescription();
                }
                updateLiveDataRegistration(6, viewModelGetDescription);

                if (viewModelGetDescription != null) {
                    // read mViewModel.getDescription().getValue()
                    viewModelDescription = viewModelGetDescription.getValue();
                }

                // The description label is shown only when the description value is non-null. An
                // empty text still counts as present and keeps the label VISIBLE.
                boolean viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if ((dirtyFlags & 0x30040L) != 0) {
                    if (viewModelDescriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                // read mViewModel.getDescription().getValue() != null ? View.VISIBLE : View.GONE
                viewModelDescriptionViewVisibility = viewModelDescriptionJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                LiveData<Typeface> viewModelGetTitleTypeface = null;
                if (mViewModel != null) {
                    // read mViewModel.getTitleTypeface()
                    viewModelGetTitleTypeface = mViewModel.getTitleTypeface();
                }
                updateLiveDataRegistration(7, viewModelGetTitleTypeface);

                if (viewModelGetTitleTypeface != null) {
                    // read mViewModel.getTitleTypeface().getValue()
                    viewModelTitleTypeface = viewModelGetTitleTypeface.getValue();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                LiveData<ColorStateList> viewModelGetLeftTextColor = null;
                if (mViewModel != null) {
                    // read mViewModel.getLeftTextColor()
                    viewModelGetLeftTextColor = mViewModel.getLeftTextColor();
                }
                updateLiveDataRegistration(8, viewModelGetLeftTextColor);

                if (viewModelGetLeftTextColor != null) {
                    // read mViewModel.getLeftTextColor().getValue()
                    viewModelLeftTextColor = viewModelGetLeftTextColor.getValue();
                }
            }
            // Unlike the other values, this Boolean drives a visibility directly.
            if ((dirtyFlags & 0x30200L) != 0) {
                LiveData<Boolean> viewModelGetShowEditText = null;
                if (mViewModel != null) {
                    // read mViewModel.getShowEditText()
                    viewModelGetShowEditText = mViewModel.getShowEditText();
                }
                updateLiveDataRegistration(9, viewModelGetShowEditText);

                // read mViewModel.getShowEditText().getValue()
                boolean viewModelShowEditText = ViewDataBinding.safeUnbox(viewModelGetShowEditText != null ? viewModelGetShowEditText.getValue() : null);
                if ((dirtyFlags & 0x30200L) != 0) {
                    if (viewModelShowEditText) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read mViewModel.getShowEditText().getValue() ? View.VISIBLE : View.GONE
                viewModelShowEditTextViewVisibility = viewModelShowEditText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                LiveData<Integer> viewModelGetImageHeight = null;
                if (mViewModel != null) {
                    // read mViewModel.getImageHeight()
                    viewModelGetImageHeight = mViewModel.getImageHeight();
                }
                updateLiveDataRegistration(10, viewModelGetImageHeight);

                if (viewModelGetImageHeight != null) {
                    // read mViewModel.getImageHeight().getValue()
                    viewModelImageHeight = viewModelGetImageHeight.getValue();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                LiveData<CharSequence> viewModelGetEditTextHint = null;
                if (mViewModel != null) {
                    // read mViewModel.getEditTextHint()
                    viewModelGetEditTextHint = mViewModel.getEditTextHint();
                }
                updateLiveDataRegistration(11, viewModelGetEditTextHint);

                if (viewModelGetEditTextHint != null) {
                    // read mViewModel.getEditTextHint().getValue()
                    viewModelEditTextHint = viewModelGetEditTextHint.getValue();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                LiveData<Integer> viewModelGetMaxLength = null;
                if (mViewModel != null) {
                    // read mViewModel.getMaxLength()
                    viewModelGetMaxLength = mViewModel.getMaxLength();
                }
                // The max length may be null here; it is passed unchanged to
                // BindingAdapters.setMaxLength, which decides what null means.
                updateLiveDataRegistration(12, viewModelGetMaxLength);

                if (viewModelGetMaxLength != null) {
                    // read mViewModel.getMaxLength().getValue()
                    viewModelMaxLength = viewModelGetMaxLength.getValue();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                LiveData<CharSequence> viewModelGetRightText = null;
                if (mViewModel != null) {
                    // read mViewModel.getRightText()
                    viewModelGetRightText = mViewModel.getRightText();
                }
                updateLiveDataRegistration(13, viewModelGetRightText);

                if (viewModelGetRightText != null) {
                    // read mViewModel.getRightText().getValue()
                    viewModelRightText = viewModelGetRightText.getValue();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                LiveData<ColorStateList> viewModelGetRightTextColor = null;
                if (mViewModel != null) {
                    // read mViewModel.getRightTextColor()
                    viewModelGetRightTextColor = mViewModel.getRightTextColor();
                }
                updateLiveDataRegistration(14, viewModelGetRightTextColor);

                if (viewModelGetRightTextColor != null) {
                    // read mViewModel.getRightTextColor().getValue()
                    viewModelRightTextColor = viewModelGetRightTextColor.getValue();
                }
            }
            // The edit text is the only two-way value. It is read here as plain LiveData, and
            // textChangeListener writes it back through its MutableLiveData type.
            if ((dirtyFlags & 0x38000L) != 0) {
                LiveData<CharSequence> viewModelEditText = null;
                if (mViewModel != null) {
                    // read mViewModel.getEditText()
                    viewModelEditText = mViewModel.getEditText();
                }
                updateLiveDataRegistration(15, viewModelEditText);

                if (viewModelEditText != null) {
                    // read mViewModel.getEditText().getValue()
                    viewModelEditTextValue = viewModelEditText.getValue();
                }
            }
        }
        // Apply stage: each view setter runs only if its value's bit, the model bit or the
        // invalidate bit was in the snapshot. The locals were filled under the same masks above,
        // so no setter sees a value that was skipped.
        if ((dirtyFlags & 0x30800L) != 0) {
            this.nameInput.setHint(viewModelEditTextHint);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // Writes the model's text into the field. TextViewBindingAdapter.setText leaves the
            // field untouched when the text already matches, so the text the user just typed and
            // copied back does not reset the cursor or loop.
            TextViewBindingAdapter.setText(this.nameInput, viewModelEditTextValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            BindingAdapters.setMaxLength(this.nameInput, viewModelMaxLength);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            this.nameInput.setVisibility(viewModelShowEditTextViewVisibility);
        }
        // Runs only when bit 17 is set, which only invalidateAll sets. The text watcher and the
        // two click listeners do not depend on the model's values, so they are attached once and
        // not again on each value change.
        if ((dirtyFlags & 0x20000L) != 0) {
            // Only the after-change hook is given, so the model is updated after each edit is
            // applied to the field.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, textChangeListener);
            this.label2.setOnClickListener(this.firstClickListener);
            this.label3.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            BindingAdapters.setImageWidth(this.avatarImage, viewModelImageWidth);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            BindingAdapters.setImageHeight(this.avatarImage, viewModelImageHeight);
        }
        // Sets the image and its visibility together, so a null resource id hides the view instead
        // of showing a stale image.
        if ((dirtyFlags & 0x30001L) != 0) {
            BindingAdapters.setImageRes(this.avatarImage, viewModelImageRes);
            this.avatarImage.setVisibility(viewModelImageResViewVisibility);
        }
        // Label1 shows the description text and hides itself when there is none.
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.label1, viewModelDescription);
            this.label1.setVisibility(viewModelDescriptionViewVisibility);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            BindingAdapters.setTextColor(this.label2, viewModelLeftTextColor);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            BindingAdapters.setTypeface(this.label2, viewModelLeftTypeface);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            TextViewBindingAdapter.setText(this.label2, viewModelLeftText);
        }
        // The right label's color, typeface and text each have their own bit, so changing one
        // leaves the other two untouched.
        if ((dirtyFlags & 0x34000L) != 0) {
            BindingAdapters.setTextColor(this.label3, viewModelRightTextColor);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            BindingAdapters.setTypeface(this.label3, viewModelRightTypeface);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextViewBindingAdapter.setText(this.label3, viewModelRightText);
        }
        // labelValue shows the title and its typeface.
        if ((dirtyFlags & 0x30080L) != 0) {
            BindingAdapters.setTypeface(this.labelValue, viewModelTitleTypeface);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            TextViewBindingAdapter.setText(this.labelValue, viewModelTitle);
        }
    }
    // writes the edited text back into mViewModel.getEditText()
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        // Called after each edit of nameInput. The text is read as a String and stored in the
        // model's getEditText() LiveData. That sets bit 0x8000 through onFieldChange, and the next
        // pass writes the same text back. Without a view model, or when getEditText() returns
        // null, the edit stays only in the view.
        @Override
        public void onChange() {
            // The text is taken from the view first, before the model checks, so the value written
            // is the field's text at the moment of the change.
            String nameInputGetValue = TextViewBindingAdapter.getTextString(EditItemBinding.this.nameInput);
            // mViewModel
            DualOptionDialog mViewModel = EditItemBinding.this.mViewModel;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.getEditText()
            MutableLiveData<CharSequence> viewModelEditText = null;
            // mViewModel.getEditText() != null
            boolean viewModelEditTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEditText = mViewModel.getEditText();

                viewModelEditTextJavaLangObjectNull = (viewModelEditText) != (null);
                if (viewModelEditTextJavaLangObjectNull) {




                    // setValue must run on the main thread; it does here, because the text watcher
                    // fires on the UI thread as the user types.
                    viewModelEditText.setValue(nameInputGetValue);
                }
            }
        }
    };
    /**
     * True while any bit is set. That includes the rebind bit 17, which invalidateAll sets and
     * executeBindings clears.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    /**
     * Setting bit 17 alone is enough for a full rebind, because every mask in executeBindings
     * contains 0x20000. It also replaces any bits pending before, since each section runs anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }
    /**
     * Called when a LiveData registered in executeBindings reports a change. localFieldId is the
     * registration id, which picks both the cast type and the bit to set. Ids outside 0 to 15
     * return false, so no rebind is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageRes((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelImageWidth((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLeftTypeface((MutableLiveData<Typeface>) object, fieldId);
            case 3 :
                return onChangeViewModelLeftText((MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelRightTypeface((MutableLiveData<Typeface>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((MutableLiveData<CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((MutableLiveData<CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelTitleTypeface((MutableLiveData<Typeface>) object, fieldId);
            case 8 :
                return onChangeViewModelLeftTextColor((MutableLiveData<ColorStateList>) object, fieldId);
            case 9 :
                return onChangeViewModelShowEditText((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelImageHeight((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelEditTextHint((MutableLiveData<CharSequence>) object, fieldId);
            case 12 :
                return onChangeViewModelMaxLength((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelRightText((MutableLiveData<CharSequence>) object, fieldId);
            case 14 :
                return onChangeViewModelRightTextColor((MutableLiveData<ColorStateList>) object, fieldId);
            case 15 :
                return onChangeViewModelEditText((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with field id 0. Only then is bit 0x1 set and true returned,
     * which lets the caller request a rebind. Any other field id changes nothing. The fifteen
     * methods below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelImageRes(MutableLiveData<Integer> ViewModelImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Set under the lock so it cannot race with executeBindings taking its
                    // snapshot and clearing the field.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageWidth(MutableLiveData<Integer> ViewModelImageWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftTypeface(MutableLiveData<Typeface> ViewModelLeftTypeface, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftText(MutableLiveData<CharSequence> ViewModelLeftText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightTypeface(MutableLiveData<Typeface> ViewModelRightTypeface, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTypeface(MutableLiveData<Typeface> ViewModelTitleTypeface, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftTextColor(MutableLiveData<ColorStateList> ViewModelLeftTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEditText(MutableLiveData<Boolean> ViewModelShowEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageHeight(MutableLiveData<Integer> ViewModelImageHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditTextHint(MutableLiveData<CharSequence> ViewModelEditTextHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxLength(MutableLiveData<Integer> ViewModelMaxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightText(MutableLiveData<CharSequence> ViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightTextColor(MutableLiveData<ColorStateList> ViewModelRightTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is also set when textChangeListener writes the user's text back, which makes the
     * next pass re-apply it to nameInput.
     */
    private boolean onChangeViewModelEditText(MutableLiveData<CharSequence> ViewModelEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2, the view model. The value is cast to DualOptionDialog, so
     * another type fails with a ClassCastException. null is accepted and clears every bound value
     * on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            this.mViewModel = (DualOptionDialog) variable;
            synchronized(this) {
                // Bit 16 is part of every read mask, so the next executeBindings re-reads and
                // re-registers all sixteen LiveData from the new model. Passing null leaves every
                // registration empty.
                dirtyFlags |= 0x10000L;
            }
            // Tells property-change listeners on this binding that variable 2 changed.
            // requestRebind then schedules the refresh.
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            // false tells the caller that this layout has no variable with the given id.
            return variableSet;
    }
    /* flag mapping
        flag 0 (0x1L): mViewModel.getImageRes()
        flag 1 (0x2L): mViewModel.getImageWidth()
        flag 2 (0x4L): mViewModel.getLeftTypeface()
        flag 3 (0x8L): mViewModel.getLeftText()
        flag 4 (0x10L): mViewModel.getRightTypeface()
        flag 5 (0x20L): mViewModel.getTitle()
        flag 6 (0x40L): mViewModel.getDescription()
        flag 7 (0x80L): mViewModel.getTitleTypeface()
        flag 8 (0x100L): mViewModel.getLeftTextColor()
        flag 9 (0x200L): mViewModel.getShowEditText()
        flag 10 (0x400L): mViewModel.getImageHeight()
        flag 11 (0x800L): mViewModel.getEditTextHint()
        flag 12 (0x1000L): mViewModel.getMaxLength()
        flag 13 (0x2000L): mViewModel.getRightText()
        flag 14 (0x4000L): mViewModel.getRightTextColor()
        flag 15 (0x8000L): mViewModel.getEditText()
        flag 16 (0x10000L): mViewModel
        flag 17 (0x20000L): invalidate all
        flag 18 (0x40000L): mViewModel.getShowEditText() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): mViewModel.getShowEditText() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): mViewModel.getDescription() != null ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): mViewModel.getDescription() != null ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): mViewModel.getImageRes() != null ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): mViewModel.getImageRes() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
