/*
 * Connects the change-student-info layout to a ChangeStudentInfoViewModel in both directions. Four
 * MutableLiveData texts from the view model are shown in four TextViews, and four
 * InverseBindingListener callbacks write edits back into those same LiveData objects. Four
 * dividers forward clicks through PositionClickListener to onItemClick, which passes the clicked
 * view's id to the view model's onClick. setVariable, onFieldChange and invalidateAll only set
 * bits in mDirtyFlags under a lock. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match, then rebinds the included header, which also shares
 * this binding's lifecycle owner.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityChangeStudentInfo;

/**
 * Binding that links the change-student-info layout to ChangeStudentInfoViewModel. Dirty bits: 0x1
 * toolbar, 0x2 englishText, 0x4 educationText, 0x8 gpaText, 0x10 goAbroadText, 0x20 mViewModel,
 * 0x40 full rebind.
 */
public class ActivityChangeStudentInfoBinding extends ChangeStudentInfoBinding implements PositionClickListener.ClickHandler  {
    /**
     * Describes the 23-slot array that mapBindings fills: slot 0 is the root layout, slots 1 to 8
     * hold the four dividers and four text views, slot 9 is the header include and slots 10 to 22
     * come from sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The included header layout lands at index 9 of the binding array, and the constructor
        // casts that slot to HeaderBarBinding.
        sIncludes.setIncludes(0, new String[] {"header_common_databinding"}, new int[] {9}, new int[] {R.layout.header_common_databinding});
        // Maps view ids to slots for views that carry no binding expression; the private
        // constructor passes slots 10 to 22 straight on to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_mortarboard, 10);
        sViewsWithIds.put(R.id.textView_educationalAttainment, 11);
        sViewsWithIds.put(R.id.imageView_edit, 12);
        sViewsWithIds.put(R.id.imageView_whenToGoAbroad, 13);
        sViewsWithIds.put(R.id.textView_whenToGoAbroad, 14);
        sViewsWithIds.put(R.id.imageView_blueArrowDown1, 15);
        sViewsWithIds.put(R.id.imageView_100Marks, 16);
        sViewsWithIds.put(R.id.textView_GPA, 17);
        sViewsWithIds.put(R.id.imageView_blueArrowDown2, 18);
        sViewsWithIds.put(R.id.imageView_englishScores, 19);
        sViewsWithIds.put(R.id.textView_englishScores, 20);
        sViewsWithIds.put(R.id.imageView_blueArrowDown3, 21);
        sViewsWithIds.put(R.id.frameLayout_container, 22);
    }
    // views
    public final RelativeLayout rootLayout;
    public final TextView addressText;
    public final TextView emailText;
    public final TextView nameText;
    // click listeners
    public final View.OnClickListener onClickListener4;
    /**
     * The number in each listener's name is the position it was built with in the constructor, and
     * that position selects the case in onItemClick.
     */
    public final View.OnClickListener onClickListener2;
    public final View.OnClickListener onClickListener1;
    public final View.OnClickListener onClickListener3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before any pass runs; any nonzero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView phoneText;

    /**
     * Routes a change from a registered observable to its handler by local field id: ids 1 to 4
     * are the ids executeBindings passes to updateLiveDataRegistration, and id 0 is the header. An
     * unknown id returns false and leaves mDirtyFlags untouched, and a true result tells the base
     * class a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 4 :
                return onChangeViewModelGoAbroadText((MutableLiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelGpaText((MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelEducationText((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelEnglishText((MutableLiveData<CharSequence>) object, fieldId);
            case 0 :
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change in the header binding marks bit 0x1. No branch in executeBindings tests that bit;
     * the header is refreshed through executeBindingsOn(toolbar) on every pass.
     */
    private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The lock guards mDirtyFlags against executeBindings, which reads and clears the
                // same field under the same monitor.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole LiveData value, sets 0x2 and returns true, so the
     * next pass rereads englishText and resets addressText; any other field id returns false.
     */
    private boolean onChangeViewModelEnglishText(MutableLiveData<CharSequence> ViewModelEnglishText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * On field id 0 sets 0x4, so the next pass rereads educationText and writes it into nameText.
     */
    private boolean onChangeViewModelEducationText(MutableLiveData<CharSequence> ViewModelEducationText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * On field id 0 sets 0x8, so the next pass rereads gpaText and writes it into phoneText.
     */
    private boolean onChangeViewModelGpaText(MutableLiveData<CharSequence> ViewModelGpaText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * On field id 0 sets 0x10, so the next pass rereads goAbroadText and writes it into emailText.
     */
    private boolean onChangeViewModelGoAbroadText(MutableLiveData<CharSequence> ViewModelGoAbroadText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the owner on to the header so the LiveData observers in both bindings follow the same
     * lifecycle; without an owner, LiveData changes are not observed.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener nameCallback = new InverseBindingListener(){

		// Called on each edit of nameText; it writes the text into mViewModel.getEducationText(),
		// the LiveData nameText is bound from, and drops the edit when the view model or that
		// LiveData is null.
		@Override
		public void onChange(){
			//  Inverse Binding Event Handler Implementation
        String edittextValue = TextViewBindingAdapter.getTextString(nameText);
                    // localize variables for thread safety
                    // mViewModel
                    ActivityChangeStudentInfo.ChangeStudentInfoViewModel mViewModel = ActivityChangeStudentInfoBinding.this.mViewModel;
                    // mViewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // mViewModel.getEducationText() != null
                    boolean viewModelEducationTextJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (mViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModelEducationTextJavaLangObjectNull = (mViewModel.getEducationText()) != (null);
                        if (viewModelEducationTextJavaLangObjectNull) {




                        // setValue wakes the educationText observer, which sets 0x4, and the next
                        // pass writes the same text back into nameText;
                        // TextViewBindingAdapter.setText leaves a view alone when its text is
                        // already equal, so the round trip stops there.
                        mViewModel.getEducationText().setValue(((java.lang.CharSequence) (edittextValue)));
                    }
                }
            }
    };
    /**
     * Called on each edit of emailText. It writes the text into mViewModel.getGoAbroadText(), which is
     * the source emailText is bound from.
     */
    public InverseBindingListener emailCallback = new InverseBindingListener(){

		@Override
		public void onChange(){
			//  Inverse Binding Event Handler Implementation
        String edittextValue = TextViewBindingAdapter.getTextString(emailText);
                    // localize variables for thread safety
                    // mViewModel
                    ActivityChangeStudentInfo.ChangeStudentInfoViewModel mViewModel = ActivityChangeStudentInfoBinding.this.mViewModel;
                    // mViewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // mViewModel.getGoAbroadText() != null
                    boolean viewModelGoAbroadTextJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (mViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModelGoAbroadTextJavaLangObjectNull = (mViewModel.getGoAbroadText()) != (null);
                        if (viewModelGoAbroadTextJavaLangObjectNull) {




                        // When mViewModel or getGoAbroadText() is null, the typed text is not
                        // passed on to the view model.
                        mViewModel.getGoAbroadText().setValue(((java.lang.CharSequence) (edittextValue)));
                    }
                }
            }
    };
    /**
     * Called on each edit of phoneText. It writes the text into mViewModel.getGpaText(), which is the
     * source phoneText is bound from.
     */
    public InverseBindingListener phoneCallback = new InverseBindingListener(){

		@Override
		public void onChange(){
			//  Inverse Binding Event Handler Implementation
        String edittextValue = TextViewBindingAdapter.getTextString(phoneText);
                    // localize variables for thread safety
                    // mViewModel
                    ActivityChangeStudentInfo.ChangeStudentInfoViewModel mViewModel = ActivityChangeStudentInfoBinding.this.mViewModel;
                    // mViewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // mViewModel.getGpaText() != null
                    boolean viewModelGpaTextJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (mViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModelGpaTextJavaLangObjectNull = (mViewModel.getGpaText()) != (null);
                        if (viewModelGpaTextJavaLangObjectNull) {




                        // When mViewModel or getGpaText() is null, the typed text is not passed on
                        // to the view model.
                        mViewModel.getGpaText().setValue(((java.lang.CharSequence) (edittextValue)));
                    }
                }
            }
    };
    /**
     * Called on each edit of addressText. It writes the text into mViewModel.getEnglishText(), which is
     * the source addressText is bound from.
     */
    public InverseBindingListener addressCallback = new InverseBindingListener(){

		@Override
		public void onChange(){
			//  Inverse Binding Event Handler Implementation
        String edittextValue = TextViewBindingAdapter.getTextString(addressText);
                    // localize variables for thread safety
                    // mViewModel
                    ActivityChangeStudentInfo.ChangeStudentInfoViewModel mViewModel = ActivityChangeStudentInfoBinding.this.mViewModel;
                    // mViewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // mViewModel.getEnglishText() != null
                    boolean viewModelEnglishTextJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (mViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModelEnglishTextJavaLangObjectNull = (mViewModel.getEnglishText()) != (null);
                        if (viewModelEnglishTextJavaLangObjectNull) {




                        // When mViewModel or getEnglishText() is null, the typed text is not
                        // passed on to the view model.
                        mViewModel.getEnglishText().setValue(((java.lang.CharSequence) (edittextValue)));
                    }
                }
            }
    };

    /**
     * Maps the inflated view tree into 23 slots, the same count sIncludes was built with, before
     * the private constructor runs.
     */
    public ActivityChangeStudentInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    // the view array has to be mapped before the super constructor can receive its views
    private ActivityChangeStudentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local field ids: 0 for the header and 1 to 4 for the four LiveData
        // texts, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[22]
            , (HeaderBarBinding) bindings[9]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (ImageView) bindings[18]
            , (ImageView) bindings[21]
            , (ImageView) bindings[12]
            , (ImageView) bindings[19]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (View) bindings[1]
            , (View) bindings[7]
            , (View) bindings[5]
            , (View) bindings[3]
            );
        this.addressText = (TextView) bindings[8];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.addressText.setTag(null);
        this.emailText = (TextView) bindings[4];
        this.emailText.setTag(null);
        this.firstDivider.setTag(null);
        this.fourthDivider.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[6];
        this.phoneText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondDivider.setTag(null);
        this.thirdDivider.setTag(null);
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(R.id.dataBinding, this);
        // Each listener gets this binding as its handler and the position that onItemClick
        // switches on.
        this.onClickListener4 = new PositionClickListener(this, 4);
        this.onClickListener2 = new PositionClickListener(this, 2);
        this.onClickListener1 = new PositionClickListener(this, 1);
        this.onClickListener3 = new PositionClickListener(this, 3);
        // Marks a full rebind, so the first pass attaches watchers and click listeners and reads
        // every LiveData.
        invalidateAll();
    }
    /**
     * Reports true while this binding has any dirty bit or the header still has pending work of
     * its own, so a caller waits for both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them inside one lock means a change that lands during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelEducationTextGet = null;
        CharSequence viewModelGpaTextGet = null;
        CharSequence viewModelGoAbroadTextGet = null;
        MutableLiveData<CharSequence> viewModelEducationText = null;
        MutableLiveData<CharSequence> viewModelEnglishText = null;
        MutableLiveData<CharSequence> viewModelGpaText = null;
        MutableLiveData<CharSequence> viewModelGoAbroadText = null;
        CharSequence viewModelEnglishTextGet = null;
        // Read once, so every branch below sees the same view model even if setVariable runs
        // meanwhile.
        ActivityChangeStudentInfo.ChangeStudentInfoViewModel mViewModel = ActivityChangeStudentInfoBinding.this.mViewModel;

        // 0x7e is every bit except the header's 0x1. Example: after setVariable only 0x20 is set;
        // 0x20 & 0x7e is nonzero, and 0x20 also matches 0x62, 0x64, 0x68 and 0x70, so all four
        // texts are reread and re-registered.
        if ((dirtyFlags & 0x7eL) != 0) {


                // 0x62 is englishText (0x2), mViewModel (0x20) and full rebind (0x40).
                if ((dirtyFlags & 0x62L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getEnglishText()
                            viewModelEnglishText = mViewModel.getEnglishText();
                        }
                        // Runs even when the LiveData is null, which drops the observer of an
                        // earlier LiveData under id 1; a nonnull LiveData is observed and reports
                        // back through onFieldChange case 1.
                        updateLiveDataRegistration(1, viewModelEnglishText);

                        // A null LiveData or an unset value leaves viewModelEnglishTextGet null,
                        // and addressText is then given null text.
                        if (viewModelEnglishText != null) {
                            // read mViewModel.getEnglishText().get()
                            viewModelEnglishTextGet = viewModelEnglishText.getValue();
                        }
                }
                // 0x64 is educationText (0x4) with mViewModel and full rebind; its LiveData is
                // registered under id 2.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getEducationText()
                            viewModelEducationText = mViewModel.getEducationText();
                        }
                        updateLiveDataRegistration(2, viewModelEducationText);

                        if (viewModelEducationText != null) {
                            // read mViewModel.getEducationText().get()
                            viewModelEducationTextGet = viewModelEducationText.getValue();
                        }
                }
                // 0x68 is gpaText (0x8) with mViewModel and full rebind; registered under id 3.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getGpaText()
                            viewModelGpaText = mViewModel.getGpaText();
                        }
                        updateLiveDataRegistration(3, viewModelGpaText);

                        if (viewModelGpaText != null) {
                            // read mViewModel.getGpaText().get()
                            viewModelGpaTextGet = viewModelGpaText.getValue();
                        }
                }
                // 0x70 is goAbroadText (0x10) with mViewModel and full rebind; registered under id
                // 4.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getGoAbroadText()
                            viewModelGoAbroadText = mViewModel.getGoAbroadText();
                        }
                        updateLiveDataRegistration(4, viewModelGoAbroadText);

                        if (viewModelGoAbroadText != null) {
                            // read mViewModel.getGoAbroadText().get()
                            viewModelGoAbroadTextGet = viewModelGoAbroadText.getValue();
                        }
                }
        }
        // nameText shows educationText, the same LiveData that nameCallback writes into.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelEducationTextGet);
        }
        // Watchers and click listeners depend on no view-model value, so they are attached only on
        // a full rebind; the callbacks read mViewModel when they fire, so a new view model needs
        // no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.addressText, null, null, null, addressCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailText, null, null, null, emailCallback);
            TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, nameCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneText, null, null, null, phoneCallback);
            // Divider to position mapping: firstDivider uses 1, fourthDivider uses 2,
            // secondDivider uses 4 and thirdDivider uses 3. All of them send the clicked view's id
            // to mViewModel.onClick.
            this.firstDivider.setOnClickListener(this.onClickListener1);
            this.fourthDivider.setOnClickListener(this.onClickListener2);
            this.secondDivider.setOnClickListener(this.onClickListener4);
            this.thirdDivider.setOnClickListener(this.onClickListener3);
        }
        // emailText shows goAbroadText.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.emailText, viewModelGoAbroadTextGet);
        }
        // phoneText shows gpaText.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, viewModelGpaTextGet);
        }
        // addressText shows englishText.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, viewModelEnglishTextGet);
        }
        // Runs last, so the header is updated in the same pass as this binding's own views.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view){
        // Each position does the same thing: if both mViewModel and the clicked view are nonnull,
        // the view's id goes to mViewModel.onClick, and otherwise the click is dropped. A position
        // outside 1 to 4 does nothing.
        switch(position){
            case 4: {
                // localize variables for thread safety
                // mViewModel
                ActivityChangeStudentInfo.ChangeStudentInfoViewModel mViewModel = ActivityChangeStudentInfoBinding.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {



                    int viewId = view.getId();
                    mViewModel.onClick(viewId);
                }
                break;
            }
            // The nested checks give the same result as the combined test in cases 4 and 1.
            case 2: {
                // localize variables for thread safety
                // view
                android.view.View view1 = view;
                // mViewModel
                ActivityChangeStudentInfo.ChangeStudentInfoViewModel mViewModel = ActivityChangeStudentInfoBinding.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                viewJavaLangObjectNull = (view) != (null);
                if (viewModelJavaLangObjectNull) {




                    if (viewJavaLangObjectNull) {

                        int viewId = view1.getId();
                        mViewModel.onClick(viewId);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mViewModel
                ActivityChangeStudentInfo.ChangeStudentInfoViewModel mViewModel = ActivityChangeStudentInfoBinding.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {



                    int viewId = view.getId();
                    mViewModel.onClick(viewId);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                android.view.View view2 = view;
                // mViewModel
                ActivityChangeStudentInfo.ChangeStudentInfoViewModel mViewModel = ActivityChangeStudentInfoBinding.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                viewJavaLangObjectNull = (view) != (null);
                if (viewModelJavaLangObjectNull) {




                    if (viewJavaLangObjectNull) {

                        int viewId = view2.getId();
                        mViewModel.onClick(viewId);
                    }
                }
                break;
            }
        }
    }
    /**
     * Assigns 0x40 rather than adding it, which drops any single bits; nothing is lost, because
     * every mask in executeBindings includes 0x40. The header is invalidated too, and
     * requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only variable id 2 is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            // The field is set before the dirty bit, so the pass scheduled by requestRebind reads
            // from the new view model.
            this.mViewModel = (ActivityChangeStudentInfo.ChangeStudentInfoViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            // Tells property observers of this binding that variable 2 has changed.
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
