/*
 * Binds a student-info form in which four text views show four LiveData texts from a
 * ConditionViewModel and two of them write user edits back. Nine click listeners send the clicked
 * view's id to the view model. Each LiveData and the view model own one bit in mDirtyFlags (0x1
 * etapp, 0x2 educational attainment, 0x4 GPA, 0x8 go-abroad time, 0x10 view model), and 0x20 means
 * a full invalidate. setItem and onFieldChange set bits and request a rebind. executeBindings then
 * takes and clears the bits, refreshes only what those bits cover and re-observes each LiveData it
 * rereads.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

public class ActivityCollectingStudentInfoBinding extends CollectingStudentInfoBinding implements PositionClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only views that need no binding are listed here, so they land by id in slots 9 to 17.
        // Slots 0 to 8 are absent and are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_mortarboard, 9);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.view_line1, 10);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_whenToGoAbroad, 11);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.view_line2, 12);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_100Marks, 13);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView3, 14);

        sViewsWithIds.put(com.welvefen.ddstudy.R.id.view_line3, 15);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_englishScores, 16);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_englishScores, 17);
    }

    // views
    public final RelativeLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public ActivityCollectingStudentInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots cover indices 0 to 17, and no layouts are included, hence the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivityCollectingStudentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots watched through onFieldChange. The remaining
        // arguments pass views by slot index into the parent's fields.
        super(bindingComponent, root, 4,
                (ImageView) bindings[13],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (ImageView) bindings[1],
                (ImageView) bindings[16],
                (ImageView) bindings[9],
                (ImageView) bindings[11],
                (TextView) bindings[14],
                (TextView) bindings[2],
                (TextView) bindings[17],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[4],


                (View) bindings[10],
                (View) bindings[12],
                (View) bindings[15]

                );
        // These tags only located the views during mapping, so they are cleared once the fields
        // hold the views.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
        // listeners
        mCallback8 = new PositionClickListener(this, 8);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Leaves only bit 0x20 set, so the first rebind attaches listeners and watchers and
        // rereads all four texts.
        invalidateAll();

    }

    @Override
    public void setItem(ActivityCollectingStudentInfo.ConditionViewModel viewModel) {
        // Assigned before the flag is raised, so the pass triggered by requestRebind reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in all four text masks (0x31, 0x32, 0x34, 0x38). A new model therefore
            // rereads and re-observes every LiveData but does not reattach listeners.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration indices in executeBindings: 0 etapp, 1
        // educational attainment, 2 GPA, 3 go-abroad time.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEtappText((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeViewModelEducationalAttainmentText((MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return onChangeViewModelGpaText((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelGoAbroadTimeText((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEtappText(MutableLiveData<CharSequence> ViewModelEtappText, int fieldId) {
        // Only a whole-value change (field id 0) marks the etapp bit. Returning true tells the
        // framework the change matters, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEducationalAttainmentText(MutableLiveData<CharSequence> ViewModelEducationalAttainmentText, int fieldId) {
        // Same rule for educational attainment, with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGpaText(MutableLiveData<CharSequence> ViewModelGpaText, int fieldId) {
        // Same rule for GPA, with bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGoAbroadTimeText(MutableLiveData<CharSequence> ViewModelGoAbroadTimeText, int fieldId) {
        // Bit 0x8 for go-abroad time; the four handlers differ only in the bit they set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that lands while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelEtappTextGet = null;
        MutableLiveData<CharSequence> viewModelEtappText = null;
        ActivityCollectingStudentInfo.ConditionViewModel viewModel = this.viewModel;
        MutableLiveData<CharSequence> viewModelEducationalAttainmentText = null;
        CharSequence viewModelGoAbroadTimeTextGet = null;
        CharSequence viewModelGpaTextGet = null;
        MutableLiveData<CharSequence> viewModelGoAbroadTimeText = null;
        MutableLiveData<CharSequence> viewModelGpaText = null;
        CharSequence viewModelEducationalAttainmentTextGet = null;

        // 0x3f covers every bit; with none of them set, no LiveData is read or re-observed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means etapp changed, a new view model arrived, or a full invalidate happened.
            // Example: setItem alone gives 0x10, which passes this test, so etapp is reread from
            // the new model.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEtappText()
                        viewModelEtappText = viewModel.getEtappText();
                    }
                    // Runs even when the model is null. Registering null drops the old observer,
                    // so a discarded model's LiveData no longer marks this binding dirty.
                    updateLiveDataRegistration(0, viewModelEtappText);


                // A null model or LiveData leaves the text null, and textThree is then set to null
                // below.
                if (viewModelEtappText != null) {
                    // read viewModel.getEtappText().getValue()
                    viewModelEtappTextGet = viewModelEtappText.getValue();
                }
            }
            // 0x32 means an educational-attainment change, a new model or a full invalidate. This
            // value is read from a field rather than through a getter.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.educationalAttainmentText
                        viewModelEducationalAttainmentText = viewModel.educationalAttainmentText;
                    }
                    updateLiveDataRegistration(1, viewModelEducationalAttainmentText);


                if (viewModelEducationalAttainmentText != null) {
                    // read viewModel.educationalAttainmentText.getValue()
                    viewModelEducationalAttainmentTextGet = viewModelEducationalAttainmentText.getValue();
                }
            }
            // 0x34 covers a GPA change, a new model or a full invalidate.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gpaText
                        viewModelGpaText = viewModel.gpaText;
                    }
                    updateLiveDataRegistration(2, viewModelGpaText);


                if (viewModelGpaText != null) {
                    // read viewModel.gpaText.getValue()
                    viewModelGpaTextGet = viewModelGpaText.getValue();
                }
            }
            // 0x38 covers a go-abroad time change, a new model or a full invalidate.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goAbroadTimeText
                        viewModelGoAbroadTimeText = viewModel.goAbroadTimeText;
                    }
                    updateLiveDataRegistration(3, viewModelGoAbroadTimeText);


                if (viewModelGoAbroadTimeText != null) {
                    // read viewModel.goAbroadTimeText.getValue()
                    viewModelGoAbroadTimeTextGet = viewModelGoAbroadTimeText.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x20. Listeners and text watchers are therefore attached once
        // per full invalidate and stay in place when the model is swapped.
        if ((dirtyFlags & 0x20L) != 0) {


            this.imageOne.setOnClickListener(mCallback4);
            this.imageTwo.setOnClickListener(mCallback7);
            this.imageThree.setOnClickListener(mCallback9);
            this.imageFour.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
            this.textOne.setOnClickListener(mCallback3);
            // Edits in textOne call fieldOneWatcher, which pushes the text back into
            // educationalAttainmentText; textFour does the same for goAbroadTimeText.
            TextViewBindingAdapter.setTextWatcher(this.textOne, null, null, null, fieldOneWatcher);
            this.textTwo.setOnClickListener(mCallback6);
            this.textThree.setOnClickListener(mCallback8);
            this.textFour.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.textFour, null, null, null, fieldTwoWatcher);
        }
        // Texts map to views as follows: textOne educational attainment, textTwo GPA, textThree
        // etapp, textFour go-abroad time. Each view is set only when its own mask matched above.
        if ((dirtyFlags & 0x32L) != 0) {

            // A watcher's own write comes back here through the LiveData. This adapter skips text
            // whose contents are unchanged, which keeps the cursor in place and stops an update
            // loop.
            TextViewBindingAdapter.setText(this.textOne, viewModelEducationalAttainmentTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.textTwo, viewModelGpaTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.textThree, viewModelEtappTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.textFour, viewModelGoAbroadTimeTextGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, not ORs. 0x20 alone is enough because every text mask includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id is rejected with false.
        if (2 == variableId) {
            setItem((ActivityCollectingStudentInfo.ConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }




    /**
     * Two-way half for textOne: reads the current text as a String and stores it in
     * educationalAttainmentText.
     */
    public InverseBindingListener fieldOneWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.educationalAttainmentText.getValue()
            //         is viewModel.educationalAttainmentText.setValue((CharSequence) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textOne);
            // localize variables for thread safety
            // viewModel.educationalAttainmentText != null
            boolean viewModelEducationalAttainmentTextJavaLangObjectNull = false;
            // viewModel.educationalAttainmentText
            MutableLiveData<CharSequence> viewModelEducationalAttainmentText = null;
            // viewModel
            ActivityCollectingStudentInfo.ConditionViewModel viewModel = ActivityCollectingStudentInfoBinding.this.viewModel;



            // With no model or no LiveData, the edit is dropped: the view keeps the text but
            // nothing records it.
            viewModelEducationalAttainmentTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEducationalAttainmentTextJavaLangObjectNull) {


                viewModelEducationalAttainmentText = viewModel.educationalAttainmentText;

                viewModelEducationalAttainmentTextJavaLangObjectNull = (viewModelEducationalAttainmentText) != (null);
                if (viewModelEducationalAttainmentTextJavaLangObjectNull) {




                    // If this binding observes the LiveData, the new value comes back through
                    // onFieldChange as bit 0x2 and schedules a rebind of textOne.
                    viewModelEducationalAttainmentText.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path for textFour into goAbroadTimeText, with bit 0x8 on the way back.
     */
    public InverseBindingListener fieldTwoWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.goAbroadTimeText.getValue()
            //         is viewModel.goAbroadTimeText.setValue((CharSequence) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textFour);
            // localize variables for thread safety
            // viewModel.goAbroadTimeText != null
            boolean viewModelGoAbroadTimeTextJavaLangObjectNull = false;
            // viewModel
            ActivityCollectingStudentInfo.ConditionViewModel viewModel = ActivityCollectingStudentInfoBinding.this.viewModel;
            // viewModel.goAbroadTimeText
            MutableLiveData<CharSequence> viewModelGoAbroadTimeText = null;


            viewModelGoAbroadTimeTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelGoAbroadTimeTextJavaLangObjectNull) {


                viewModelGoAbroadTimeText = viewModel.goAbroadTimeText;

                viewModelGoAbroadTimeTextJavaLangObjectNull = (viewModelGoAbroadTimeText) != (null);
                if (viewModelGoAbroadTimeTextJavaLangObjectNull) {




                    viewModelGoAbroadTimeText.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Single entry point for all nine click listeners.
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        // every click callback (ids 1 to 9) forwards the clicked view's id to the view model
        switch (viewId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                // viewModel
                ActivityCollectingStudentInfo.ConditionViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before a model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if(view!=null){
                        view.getId();
                        // The view's own resource id reaches onClick, not the listener number, so
                        // the model tells elements apart by id. Example: a tap on textTwo arrives
                        // with number 6 but passes textTwo's id.
                        viewModel.onClick(view.getId());
                    }

                }
                break;
            }
            default:
                break;
        }
    }
}
