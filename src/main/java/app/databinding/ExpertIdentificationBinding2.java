/*
 * Keeps the expert identification screen's views in step with a view model, reading its LiveData
 * values into text, images, visibility and enabled states, and writing edits from eight text views
 * back into MutableLiveData. The bit set mDirtyFlags carries the state between calls:
 * invalidateAll, setVariable and onFieldChange set bits and ask for a rebind, and executeBindings
 * later takes and clears them. executeBindings then reloads only the fields whose masks match,
 * applies them to views, and runs the included header binding. Clicks arrive at onItemClick
 * through PositionClickListener objects built in the constructor. The inverse listeners run from
 * text watchers that are attached only on a full bind.
 */
package app.databinding;

import support.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification.ExpertIdentificationViewModel;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;

/**
 * Binding for the expert identification screen. It maps 17 LiveData fields of the view model to
 * views and writes eight text fields back through inverse callbacks. All row clicks go to a single
 * mViewModel.onClick.
 */
public class ExpertIdentificationBinding2 extends ExpertIdentificationBinding implements PositionClickListener.ClickHandler {

    /**
     * Describes the one included layout; built once when the class loads and handed to mapBindings
     * by the public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 44 is the length of the bindings array that mapBindings fills. Every index read in the
        // private constructor, from 0 to 43, must stay below it, or the lookup would fail.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // Slot 0, the root layout, includes the header layout. Its binding object is stored at
        // index 25 and cast to HeaderBarBinding in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"header_common_databinding"},
            new int[] {25},
            new int[] {com.welvefen.ddstudy.R.layout.header_common_databinding});
        // Maps view ids to bindings slots for views that mapBindings finds by id rather than by a
        // binding tag. Slots 26 to 43 are filled this way, and slots 1 to 24 come from tags.
        sViewsWithIds = new SparseIntArray();
        // Slot 26 becomes the VerticalNestedScrollView, the last argument to the superclass
        // constructor.
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.verticalNestedScrollView, 26);
        // Text views land in the even slots 28 to 42 and in 27, and arrow images land in the odd
        // slots 29 to 43. All of them go only to the superclass constructor and get no field in
        // this class.
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_photos, 27);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_nickname, 28);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow0, 29);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_mobile, 30);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow7, 31);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_name, 32);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow1, 33);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_service, 34);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow2, 35);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_organization, 36);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow3, 37);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_gender, 38);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow4, 39);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_birthdate, 40);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow5, 41);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_introduction, 42);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_arrow6, 43);
    }

    // views
    public final RelativeLayout mRoot;
    /**
     * Shown only while the value of getIdCardImage() is null. executeBindings gives it the
     * opposite visibility to photosView.
     */
    public final LinearLayout mRowFirst;
    /**
     * Shown only while the value of getBusinessCardImage() is null. executeBindings gives it the
     * opposite visibility to phoneView.
     */
    public final LinearLayout mRowSecond;
    // listeners
    public final View.OnClickListener mOnClickListener0;
    /**
     * Each listener field in this group is created once in the constructor with a fixed source id
     * and attached on a full bind. onItemClick switches on that source id, not on the number in
     * the field name.
     */
    public final View.OnClickListener mOnClickListener1;
    public final View.OnClickListener mOnClickListener2;
    public final View.OnClickListener mOnClickListener3;
    public final View.OnClickListener mOnClickListener4;
    public final View.OnClickListener mOnClickListener5;
    public final View.OnClickListener mOnClickListener6;
    public final View.OnClickListener mOnClickListener7;
    public final View.OnClickListener mOnClickListener8;
    public final View.OnClickListener mOnClickListener9;
    public final View.OnClickListener mOnClickListener10;
    public final View.OnClickListener mOnClickListener11;
    public final View.OnClickListener mOnClickListener12;
    // Inverse Binding Event Handlers
    public InverseBindingListener mTextCallback0 = new InverseBindingListener() {
        // Runs when the text of mTextPhone changes after the watchers are attached. It reads the
        // current text as a String and stores it in the MutableLiveData returned by
        // getBirthdate().
        @Override
        public void onChange() {
            // Inverse of mViewModel.phone
            //         is mViewModel.phone.setValue((CharSequence) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mTextPhone);
            // mViewModel
            ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.phone
            MutableLiveData<CharSequence> viewModelPhone = null;
            // mViewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;

            // An edit made while no view model is set is dropped rather than stored. The view
            // keeps the typed text until a later bind overwrites it.
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // This is the same LiveData that flag 9 reads in executeBindings to fill
                // mTextPhone, so the stored text returns to this view on the next bind.
                viewModelPhone = mViewModel.getBirthdate();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, which text watcher callbacks
                    // on a view satisfy. Setting the value notifies the observer for local id 9,
                    // which sets 0x200 and schedules a rebind.
                    viewModelPhone.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the phone handler, for the nickname view and mViewModel.getNickname().
     */
    public InverseBindingListener mTextCallback1 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.getNickname()
            //         is mViewModel.getNickname().setValue((CharSequence) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mTextNickname);
            // mViewModel
            ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.getNickname()
            MutableLiveData<CharSequence> viewModelNickname = null;
            // mViewModel.getNickname() != null
            boolean viewModelNicknameJavaLangObjectNull = false;

            // A null view model or a null LiveData makes this edit a no-op, the same as in the
            // phone handler.
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Flag 7 in executeBindings reads this same LiveData for mTextNickname, so both
                // directions share one value.
                viewModelNickname = mViewModel.getNickname();

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {

                    // The rebind this triggers calls setText with text equal to what the view
                    // already shows, so the watcher does not fire again and the edit does not
                    // loop.
                    viewModelNickname.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the mobile view and mViewModel.getMobile().
     */
    public InverseBindingListener mTextCallback2 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.getMobile()
            //         is mViewModel.getMobile().setValue((CharSequence) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mTextMobile);
            // mViewModel
            ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.getMobile()
            MutableLiveData<CharSequence> viewModelMobile = null;
            // mViewModel.getMobile() != null
            boolean viewModelMobileJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Flag 15 in executeBindings reads getMobile() for mTextMobile, the same LiveData
                // written here.
                viewModelMobile = mViewModel.getMobile();

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {

                    // After this write, onFieldChange gets local id 15 and sets 0x8000, so only
                    // the mobile text section reloads on the next pass.
                    viewModelMobile.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the name view and mViewModel.name.
     */
    public InverseBindingListener mTextCallback3 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.name
            //         is mViewModel.name.setValue((CharSequence) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mTextName);
            // mViewModel
            ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.name
            MutableLiveData<CharSequence> viewModelName = null;
            // mViewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // getTrueName() is the LiveData that flag 10 reads for mTextName, so the name edit
                // and its display use one value.
                viewModelName = mViewModel.getTrueName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    // The write sets 0x400 through onFieldChange. Mask 0x60400 then matches, and
                    // only mTextName is reapplied.
                    viewModelName.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the service view and mViewModel.service.
     */
    public InverseBindingListener mTextCallback4 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.service
            //         is mViewModel.service.setValue((CharSequence) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mTextService);
            // mViewModel
            ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.service
            MutableLiveData<CharSequence> viewModelService = null;
            // mViewModel.service != null
            boolean viewModelServiceJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The text of mTextService goes into getMedal(), the LiveData that flag 0 reads
                // back into the same view.
                viewModelService = mViewModel.getMedal();

                viewModelServiceJavaLangObjectNull = (viewModelService) != (null);
                if (viewModelServiceJavaLangObjectNull) {

                    // Sets bit 0x1 through the id-0 observer. The following bind reapplies
                    // mTextService from the same value.
                    viewModelService.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the organization view and mViewModel.getOrganization().
     */
    public InverseBindingListener mTextCallback5 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.getOrganization()
            //         is mViewModel.getOrganization().setValue((CharSequence) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mTextOrganization);
            // mViewModel.getOrganization()
            MutableLiveData<CharSequence> viewModelOrganization = null;
            // mViewModel.getOrganization() != null
            boolean viewModelOrganizationJavaLangObjectNull = false;
            // mViewModel
            ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Paired with the flag 6 read of getOrganization() that fills mTextOrganization.
                viewModelOrganization = mViewModel.getOrganization();

                viewModelOrganizationJavaLangObjectNull = (viewModelOrganization) != (null);
                if (viewModelOrganizationJavaLangObjectNull) {




                    // Notifies local id 6, which sets 0x40 and reloads just the organization text.
                    viewModelOrganization.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the gender view and mViewModel.getGender().
     */
    public InverseBindingListener mTextCallback6 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.getGender()
            //         is mViewModel.getGender().setValue((CharSequence) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mTextGender);
            // mViewModel
            ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
            // mViewModel.getGender()
            MutableLiveData<CharSequence> viewModelGender = null;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.getGender() != null
            boolean viewModelGenderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Paired with the flag 14 read of getGender() that fills mTextGender.
                viewModelGender = mViewModel.getGender();

                viewModelGenderJavaLangObjectNull = (viewModelGender) != (null);
                if (viewModelGenderJavaLangObjectNull) {




                    // Notifies local id 14, setting 0x4000, so the next pass reloads only the
                    // gender text.
                    viewModelGender.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the introduction view and mViewModel.getIntroduction().
     */
    public InverseBindingListener mTextCallback7 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.getIntroduction()
            //         is mViewModel.getIntroduction().setValue((CharSequence) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mTextIntroduction);
            // mViewModel
            ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
            // mViewModel.getIntroduction()
            MutableLiveData<CharSequence> viewModelIntroduction = null;
            // mViewModel.getIntroduction() != null
            boolean viewModelIntroductionJavaLangObjectNull = false;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Paired with the flag 8 read of getIntroduction() that fills mTextIntroduction.
                viewModelIntroduction = mViewModel.getIntroduction();

                viewModelIntroductionJavaLangObjectNull = (viewModelIntroduction) != (null);
                if (viewModelIntroductionJavaLangObjectNull) {




                    // Notifies local id 8, setting 0x100. rowIntroduction's enabled state comes
                    // from flag 5 and is not touched by this write.
                    viewModelIntroduction.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    public final TextView mTextPhotos;
    /**
     * Bound both ways: its text comes from getBirthdate() and its hint from getMobileTip(), and
     * edits return through mTextCallback0. The photos text view above it is one-way, from
     * getTitleTip().
     */
    public final TextView mTextPhone;
    /**
     * Two-way with getNickname() through mTextCallback1.
     */
    public final TextView mTextNickname;
    /**
     * Two-way with getMobile() through mTextCallback2.
     */
    public final TextView mTextMobile;
    /**
     * Two-way with getTrueName() through mTextCallback3.
     */
    public final TextView mTextName;
    /**
     * Two-way with getMedal() through mTextCallback4.
     */
    public final TextView mTextService;
    /**
     * Two-way with getOrganization() through mTextCallback5.
     */
    public final TextView mTextOrganization;
    /**
     * Two-way with getGender() through mTextCallback6.
     */
    public final TextView mTextGender;
    /**
     * Two-way with getIntroduction() through mTextCallback7.
     */
    public final TextView mTextIntroduction;

    /**
     * mapBindings walks the view tree under root and fills a 44-slot array, taking views by
     * binding tag or by the ids in sViewsWithIds, with the included header's binding placed at
     * slot 25. The private constructor then reads views out of that array by index.
     */
    public ExpertIdentificationBinding2(
            @androidx.annotation.NonNull DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 17 to the superclass as the number of local observable fields, matching the ids 0 to
     * 16 that onFieldChange handles.
     */
    private ExpertIdentificationBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The superclass assigns its fields by argument position, so the order of these casts must
        // match its constructor's parameter list. A wrong index would place the wrong view in a
        // field or throw ClassCastException at runtime.
        super(bindingComponent, root, 17
            , (HeaderBarBinding) bindings[25]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[29]
            , (ImageView) bindings[33]
            , (ImageView) bindings[35]
            , (ImageView) bindings[37]
            , (ImageView) bindings[39]
            , (ImageView) bindings[41]
            , (ImageView) bindings[43]
            , (ImageView) bindings[31]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[40]
            , (TextView) bindings[24]
            , (TextView) bindings[38]
            , (TextView) bindings[42]
            , (TextView) bindings[30]
            , (TextView) bindings[32]
            , (TextView) bindings[28]
            , (TextView) bindings[36]
            , (TextView) bindings[27]
            , (TextView) bindings[34]
            , (VerticalNestedScrollView) bindings[26]
            );
        // Makes the header a child of this binding, so the header's rebind requests go through
        // this binding. Without this, hasPendingBindings and executeBindingsOn would track a
        // detached header.
        setContainedBinding(this.titleBar);
        // Clearing each tag that mapBindings matched on releases the view's tag after the lookup.
        // The same is done for every tagged view below.
        this.avatarImage.setTag(null);
        this.mobileView.setTag(null);
        this.photosView.setTag(null);
        this.phoneView.setTag(null);
        // Slot 0 is the root layout. The remaining local view fields come from tagged slots 1 to
        // 24, and the superclass gets the rest.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTextPhotos = (TextView) bindings[1];
        this.mTextPhotos.setTag(null);
        this.mTextPhone = (TextView) bindings[11];
        this.mTextPhone.setTag(null);
        this.mTextNickname = (TextView) bindings[13];
        this.mTextNickname.setTag(null);
        this.mTextMobile = (TextView) bindings[15];
        this.mTextMobile.setTag(null);
        this.mTextName = (TextView) bindings[17];
        this.mTextName.setTag(null);
        this.mTextService = (TextView) bindings[19];
        this.mTextService.setTag(null);
        this.mTextOrganization = (TextView) bindings[21];
        this.mTextOrganization.setTag(null);
        this.mTextGender = (TextView) bindings[23];
        this.mTextGender.setTag(null);
        // Slots 4 and 5 are the two rows whose visibility is switched by the two URL values in
        // executeBindings.
        this.mRowFirst = (LinearLayout) bindings[4];
        this.mRowFirst.setTag(null);
        this.mRowSecond = (LinearLayout) bindings[5];
        this.mRowSecond.setTag(null);
        this.mTextIntroduction = (TextView) bindings[9];
        this.mTextIntroduction.setTag(null);
        this.rowService.setTag(null);
        this.rowNickname.setTag(null);
        this.rowBirthdate.setTag(null);
        this.rowPhotos.setTag(null);
        this.rowMobile.setTag(null);
        this.rowGender.setTag(null);
        this.rowOrganization.setTag(null);
        this.rowName.setTag(null);
        this.rowIntroduction.setTag(null);
        // Tags the root with this binding, so the binding can be found again from its root view.
        setRootTag(root);
        // listeners
        mOnClickListener0 = new PositionClickListener(this, 6);
        // Each PositionClickListener calls onItemClick on this binding with its own source id. The
        // thirteen ids, 1 to 13, are all distinct, and onItemClick has a case for each.
        mOnClickListener1 = new PositionClickListener(this, 10);
        mOnClickListener2 = new PositionClickListener(this, 11);
        mOnClickListener3 = new PositionClickListener(this, 7);
        mOnClickListener4 = new PositionClickListener(this, 4);
        mOnClickListener5 = new PositionClickListener(this, 8);
        mOnClickListener6 = new PositionClickListener(this, 5);
        mOnClickListener7 = new PositionClickListener(this, 9);
        mOnClickListener8 = new PositionClickListener(this, 2);
        mOnClickListener9 = new PositionClickListener(this, 3);
        mOnClickListener10 = new PositionClickListener(this, 12);
        mOnClickListener11 = new PositionClickListener(this, 13);
        mOnClickListener12 = new PositionClickListener(this, 1);
        // Sets the full-rebind flag and schedules the first bind. It has to run last, after every
        // view field and listener is assigned, because executeBindings reads them all.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with flag 18 alone. Flag 18 is in every section mask and in the
     * listener block's mask, so the next pass reloads every field and also attaches listeners and
     * text watchers. The header binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: earlier bits are dropped because flag 18 already
                // reaches every section that they could.
                mDirtyFlags = 0x40000L;
        }
        titleBar.invalidateAll();
        // Only schedules the work; the views change when executeBindings runs later.
        requestRebind();
    }

    /**
     * Returns true when this binding still has unapplied bits or the header has its own pending
     * bindings. The header keeps its bits in a separate object, so the first check alone would
     * miss them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2; any other id changes nothing and returns false. The cast throws
     * ClassCastException for an object that is not an ExpertIdentificationViewModel. A null is
     * accepted and clears the view model, after which loads read null LiveData and the views get
     * null text and default states.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            this.mViewModel = (ExpertIdentificationViewModel) variable;
            synchronized(this) {
                // Flag 17 is in every section mask, so the next pass reloads and re-registers all
                // sixteen LiveData fields and drops the observers of the old view model. It is not
                // in the 0x40000 mask, so listeners and watchers are not attached again.
                mDirtyFlags |= 0x20000L;
            }
            // Tells anyone observing this binding's own property id 2 that the view model changed.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // The superclass call lets this binding's LiveData registrations observe under the new
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding is separate and needs the same owner so its own LiveData fields are
        // observed too.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    // each local field sets its own dirty bit when the whole object (field id 0) changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateLiveDataRegistration. Example: a new
        // value in getNickname() arrives as id 7, sets 0x80, and the next pass reloads only the
        // nickname, because 0x80 matches only mask 0x60080 and the broad 0x7fff7. Returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                // Id 3 is never passed to updateLiveDataRegistration here. Its bit 0x8 is the one
                // that the 0x7fff7 load mask leaves out.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
        }
        // An unknown local id, or any non-zero fieldId in the cases above, reports no change, so
        // no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pending bits are copied and cleared under the lock. A change that arrives during
        // this pass sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every load in this pass uses the same view model. A
        // setVariable made mid-pass takes effect on the following pass.
        ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
        LiveData<CharSequence> viewModelService = null;
        CharSequence viewModelServiceGetValue = null;
        LiveData<String> viewModelMobileImageUrl = null;
        String viewModelMobileImageUrlGetValue = null;
        int rowSecondVisibility = 0;
        int phoneViewVisibility = 0;
        LiveData<Boolean> viewModelPhotosVisible = null;
        boolean viewModelPhotosVisibleGetValueBoolean = false;
        int rowPhotosVisibility = 0;
        LiveData<CharSequence> viewModelPhoneHint = null;
        CharSequence viewModelPhoneHintGetValue = null;
        LiveData<Boolean> viewModelIntroductionEnabled = null;
        boolean viewModelIntroductionEnabledGetValueBoolean = false;
        LiveData<CharSequence> viewModelOrganization = null;
        CharSequence viewModelOrganizationGetValue = null;
        LiveData<CharSequence> viewModelNickname = null;
        CharSequence viewModelNicknameGetValue = null;
        LiveData<CharSequence> viewModelIntroduction = null;
        CharSequence viewModelIntroductionGetValue = null;
        LiveData<CharSequence> viewModelPhone = null;
        CharSequence viewModelPhoneGetValue = null;
        LiveData<CharSequence> viewModelName = null;
        CharSequence viewModelNameGetValue = null;
        LiveData<Integer> viewModelAvatarResource = null;
        Integer viewModelAvatarResourceGetValue = null;
        LiveData<Integer> viewModelMobileImageResource = null;
        Integer viewModelMobileImageResourceGetValue = null;
        LiveData<CharSequence> viewModelPhotos = null;
        CharSequence viewModelPhotosGetValue = null;
        LiveData<CharSequence> viewModelGender = null;
        CharSequence viewModelGenderGetValue = null;
        LiveData<CharSequence> viewModelMobile = null;
        CharSequence viewModelMobileGetValue = null;
        LiveData<String> viewModelAvatarUrl = null;
        String viewModelAvatarUrlGetValue = null;
        int rowFirstVisibility = 0;
        int photosViewVisibility = 0;

        // Only one mask gates every load below. 0x7fff7 covers flags 0 to 18 except flag 3 (0x8,
        // titleBar), so a change that sets only flag 3 skips the view-model reads. The header
        // is still refreshed by executeBindingsOn at the end.
        if ((dirtyFlags & 0x7fff7L) != 0) {


                // Every section mask is 0x60000 plus the field's own bit. Here 0x60001 = 0x40000
                // (invalidateAll) + 0x20000 (mViewModel) + 0x1 (service). Replacing the view model
                // or calling invalidateAll therefore reloads every field, not just the one that
                // changed.
                if ((dirtyFlags & 0x60001L) != 0) {

                        // With no view model the LiveData stays null. The registration then
                        // removes any old id-0 observer, and mTextService is later set to null
                        // text.
                        if (mViewModel != null) {
                            // read mViewModel.service
                            viewModelService = mViewModel.getMedal();
                        }
                        // Moves the observer for local id 0 to this LiveData, or removes it when
                        // the LiveData is null. Later setValue calls on it then reach
                        // onFieldChange with id 0 and set 0x1.
                        updateLiveDataRegistration(0, viewModelService);


                        if (viewModelService != null) {
                            // read mViewModel.service.getValue()
                            viewModelServiceGetValue = viewModelService.getValue();
                        }
                }
                // Flag 1: getBusinessCardImage() supplies the image URL for mobileView and decides
                // whether phoneView or mRowSecond is shown.
                if ((dirtyFlags & 0x60002L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.mobileImageUrl
                            viewModelMobileImageUrl = mViewModel.getBusinessCardImage();
                        }
                        updateLiveDataRegistration(1, viewModelMobileImageUrl);


                        // Example: a non-null URL value makes rowSecondVisibility GONE and
                        // phoneViewVisibility VISIBLE, and a null value gives the reverse. Because
                        // the two booleans are complements, exactly one of the two views is shown.
                        if (viewModelMobileImageUrl != null) {
                            // read mViewModel.mobileImageUrl.getValue()
                            viewModelMobileImageUrlGetValue = viewModelMobileImageUrl.getValue();
                        }


                        // read mViewModel.mobileImageUrl.getValue() == null
                        boolean viewModelMobileImageUrlJavaLangObjectNull = (viewModelMobileImageUrlGetValue) == (null);
                        // read mViewModel.mobileImageUrl.getValue() != null
                        boolean viewModelMobileImageUrlJavaLangObjectNotNull = (viewModelMobileImageUrlGetValue) != (null);
                    if((dirtyFlags & 0x60002L) != 0) {
                        if(viewModelMobileImageUrlJavaLangObjectNull) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x60002L) != 0) {
                        if(viewModelMobileImageUrlJavaLangObjectNotNull) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                        // read mViewModel.mobileImageUrl.getValue() == null ? View.VISIBLE : View.GONE
                        rowSecondVisibility = ((viewModelMobileImageUrlJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                        // read mViewModel.mobileImageUrl.getValue() != null ? View.VISIBLE : View.GONE
                        phoneViewVisibility = ((viewModelMobileImageUrlJavaLangObjectNotNull) ? (View.VISIBLE) : (View.GONE));
                }
                // Flag 2: getNeedsMobile() decides whether rowPhotos is visible.
                if ((dirtyFlags & 0x60004L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.photosVisible
                            viewModelPhotosVisible = mViewModel.getNeedsMobile();
                        }
                        // Registers id 2. The safeUnbox read that follows maps a null LiveData or
                        // a null value to false, which hides rowPhotos until the value is true.
                        updateLiveDataRegistration(2, viewModelPhotosVisible);


                        // read mViewModel.photosVisible.getValue()
                        viewModelPhotosVisibleGetValueBoolean = ViewDataBinding.safeUnbox(viewModelPhotosVisible != null ? viewModelPhotosVisible.getValue() : null);
                    if((dirtyFlags & 0x60004L) != 0) {
                        if(viewModelPhotosVisibleGetValueBoolean) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read mViewModel.photosVisible.getValue() ? View.VISIBLE : View.GONE
                        rowPhotosVisibility = ((viewModelPhotosVisibleGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
                }
                // Flag 4: getMobileTip() supplies the hint of mTextPhone, not its text.
                if ((dirtyFlags & 0x60010L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.phoneHint
                            viewModelPhoneHint = mViewModel.getMobileTip();
                        }
                        updateLiveDataRegistration(4, viewModelPhoneHint);


                        if (viewModelPhoneHint != null) {
                            // read mViewModel.phoneHint.getValue()
                            viewModelPhoneHintGetValue = viewModelPhoneHint.getValue();
                        }
                }
                // Flag 5: getCanSubmit() sets whether rowIntroduction is enabled. A null value
                // unboxes to false, which disables the row.
                if ((dirtyFlags & 0x60020L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.introductionEnabled
                            viewModelIntroductionEnabled = mViewModel.getCanSubmit();
                        }
                        updateLiveDataRegistration(5, viewModelIntroductionEnabled);


                        // read mViewModel.introductionEnabled.getValue()
                        viewModelIntroductionEnabledGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIntroductionEnabled != null ? viewModelIntroductionEnabled.getValue() : null);
                }
                // Flag 6: getOrganization() fills mTextOrganization and is the target of
                // mTextCallback5.
                if ((dirtyFlags & 0x60040L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getOrganization()
                            viewModelOrganization = mViewModel.getOrganization();
                        }
                        updateLiveDataRegistration(6, viewModelOrganization);


                        if (viewModelOrganization != null) {
                            // read mViewModel.getOrganization().getValue()
                            viewModelOrganizationGetValue = viewModelOrganization.getValue();
                        }
                }
                // Flag 7: getNickname() fills mTextNickname and is the target of mTextCallback1.
                if ((dirtyFlags & 0x60080L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getNickname()
                            viewModelNickname = mViewModel.getNickname();
                        }
                        updateLiveDataRegistration(7, viewModelNickname);


                        if (viewModelNickname != null) {
                            // read mViewModel.getNickname().getValue()
                            viewModelNicknameGetValue = viewModelNickname.getValue();
                        }
                }
                // Flag 8: getIntroduction() fills mTextIntroduction and is the target of
                // mTextCallback7.
                if ((dirtyFlags & 0x60100L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getIntroduction()
                            viewModelIntroduction = mViewModel.getIntroduction();
                        }
                        updateLiveDataRegistration(8, viewModelIntroduction);


                        if (viewModelIntroduction != null) {
                            // read mViewModel.getIntroduction().getValue()
                            viewModelIntroductionGetValue = viewModelIntroduction.getValue();
                        }
                }
                // Flag 9: getBirthdate() fills mTextPhone, the same LiveData that mTextCallback0
                // writes.
                if ((dirtyFlags & 0x60200L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.phone
                            viewModelPhone = mViewModel.getBirthdate();
                        }
                        updateLiveDataRegistration(9, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read mViewModel.phone.getValue()
                            viewModelPhoneGetValue = viewModelPhone.getValue();
                        }
                }
                // Flag 10: getTrueName() fills mTextName and is the target of mTextCallback3.
                if ((dirtyFlags & 0x60400L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.name
                            viewModelName = mViewModel.getTrueName();
                        }
                        updateLiveDataRegistration(10, viewModelName);


                        if (viewModelName != null) {
                            // read mViewModel.name.getValue()
                            viewModelNameGetValue = viewModelName.getValue();
                        }
                }
                // Flags 11 and 16 both write avatarImage: flag 16 loads from a URL and flag 11
                // sets a resource. When both are pending, as after invalidateAll, the setImageRes
                // call is applied after loadImage.
                if ((dirtyFlags & 0x60800L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.avatarResource
                            viewModelAvatarResource = mViewModel.getIdCardImageBackground();
                        }
                        updateLiveDataRegistration(11, viewModelAvatarResource);


                        if (viewModelAvatarResource != null) {
                            // read mViewModel.avatarResource.getValue()
                            viewModelAvatarResourceGetValue = viewModelAvatarResource.getValue();
                        }
                }
                // Flag 12 is to mobileView what flag 11 is to avatarImage. Its resource is applied
                // after flag 1's loadImage when both are pending.
                if ((dirtyFlags & 0x61000L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.mobileImageResource
                            viewModelMobileImageResource = mViewModel.getBusinessCardImageBackground();
                        }
                        updateLiveDataRegistration(12, viewModelMobileImageResource);


                        if (viewModelMobileImageResource != null) {
                            // read mViewModel.mobileImageResource.getValue()
                            viewModelMobileImageResourceGetValue = viewModelMobileImageResource.getValue();
                        }
                }
                // Flag 13: getTitleTip() fills mTextPhotos one way; no inverse callback writes to
                // it.
                if ((dirtyFlags & 0x62000L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.photos
                            viewModelPhotos = mViewModel.getTitleTip();
                        }
                        updateLiveDataRegistration(13, viewModelPhotos);


                        if (viewModelPhotos != null) {
                            // read mViewModel.photos.getValue()
                            viewModelPhotosGetValue = viewModelPhotos.getValue();
                        }
                }
                // Flag 14: getGender() fills mTextGender and is the target of mTextCallback6.
                if ((dirtyFlags & 0x64000L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getGender()
                            viewModelGender = mViewModel.getGender();
                        }
                        updateLiveDataRegistration(14, viewModelGender);


                        if (viewModelGender != null) {
                            // read mViewModel.getGender().getValue()
                            viewModelGenderGetValue = viewModelGender.getValue();
                        }
                }
                // Flag 15: getMobile() fills mTextMobile and is the target of mTextCallback2.
                if ((dirtyFlags & 0x68000L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.getMobile()
                            viewModelMobile = mViewModel.getMobile();
                        }
                        updateLiveDataRegistration(15, viewModelMobile);


                        if (viewModelMobile != null) {
                            // read mViewModel.getMobile().getValue()
                            viewModelMobileGetValue = viewModelMobile.getValue();
                        }
                }
                // Flag 16 mask 0x70000 is 0x40000 plus 0x20000 plus 0x10000: a full rebind, a new
                // view model, or a change in getIdCardImage().
                if ((dirtyFlags & 0x70000L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.avatarUrl
                            viewModelAvatarUrl = mViewModel.getIdCardImage();
                        }
                        updateLiveDataRegistration(16, viewModelAvatarUrl);


                        // Same split as flag 1: a null avatar URL value shows mRowFirst and hides
                        // photosView, and a non-null value does the reverse.
                        if (viewModelAvatarUrl != null) {
                            // read mViewModel.avatarUrl.getValue()
                            viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                        }


                        // read mViewModel.avatarUrl.getValue() == null
                        boolean viewModelAvatarUrlJavaLangObjectNull = (viewModelAvatarUrlGetValue) == (null);
                        // read mViewModel.avatarUrl.getValue() != null
                        boolean viewModelAvatarUrlJavaLangObjectNotNull = (viewModelAvatarUrlGetValue) != (null);
                    if((dirtyFlags & 0x70000L) != 0) {
                        if(viewModelAvatarUrlJavaLangObjectNull) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if((dirtyFlags & 0x70000L) != 0) {
                        if(viewModelAvatarUrlJavaLangObjectNotNull) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read mViewModel.avatarUrl.getValue() == null ? View.VISIBLE : View.GONE
                        rowFirstVisibility = ((viewModelAvatarUrlJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                        // read mViewModel.avatarUrl.getValue() != null ? View.VISIBLE : View.GONE
                        photosViewVisibility = ((viewModelAvatarUrlJavaLangObjectNotNull) ? (View.VISIBLE) : (View.GONE));
                }
        }

        // Apply phase. Each block uses the same mask as the section that loaded its value, so a
        // view is written only in a pass that loaded that value; otherwise the local still holds
        // its default null, false or 0, which would blank the view.
        if ((dirtyFlags & 0x70000L) != 0) {

                BindingAdapters.loadImage(this.avatarImage, viewModelAvatarUrlGetValue);
                this.photosView.setVisibility(photosViewVisibility);
                this.mRowFirst.setVisibility(rowFirstVisibility);
        }
        // Runs after the loadImage above for the same view when both masks match.
        if ((dirtyFlags & 0x60800L) != 0) {

                BindingAdapters.setImageRes(this.avatarImage, viewModelAvatarResourceGetValue);
        }
        // Only the full-rebind flag attaches listeners and watchers, so they are set once. They
        // keep working across view-model changes because each one reads mViewModel when its event
        // fires.
        if ((dirtyFlags & 0x40000L) != 0) {

                this.avatarImage.setOnClickListener(mOnClickListener12);
                this.mobileView.setOnClickListener(mOnClickListener8);
                this.photosView.setOnClickListener(mOnClickListener9);
                this.phoneView.setOnClickListener(mOnClickListener4);
                // The inverse callback passed here fires when the user edits the text. It writes
                // the new string back into mViewModel.phone, closing the two-way loop with the
                // setText below.
                TextViewBindingAdapter.setTextWatcher(this.mTextPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextCallback0);
                // These watchers are attached before the setText calls later in this pass. Text
                // set from the view model that differs from what a view shows can therefore also
                // pass through the inverse callbacks.
                TextViewBindingAdapter.setTextWatcher(this.mTextNickname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextCallback1);
                TextViewBindingAdapter.setTextWatcher(this.mTextMobile, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextCallback2);
                TextViewBindingAdapter.setTextWatcher(this.mTextName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextCallback3);
                TextViewBindingAdapter.setTextWatcher(this.mTextService, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextCallback4);
                TextViewBindingAdapter.setTextWatcher(this.mTextOrganization, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextCallback5);
                TextViewBindingAdapter.setTextWatcher(this.mTextGender, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextCallback6);
                TextViewBindingAdapter.setTextWatcher(this.mTextIntroduction, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextCallback7);
                // Every row listener, like the image ones above, leads to the same onClick in
                // onItemClick with the clicked view's id. The view model tells rows apart by view
                // id, not by source id.
                this.rowService.setOnClickListener(mOnClickListener2);
                this.rowNickname.setOnClickListener(mOnClickListener1);
                this.rowBirthdate.setOnClickListener(mOnClickListener10);
                this.rowPhotos.setOnClickListener(mOnClickListener0);
                this.rowMobile.setOnClickListener(mOnClickListener3);
                this.rowGender.setOnClickListener(mOnClickListener6);
                this.rowOrganization.setOnClickListener(mOnClickListener7);
                this.rowName.setOnClickListener(mOnClickListener5);
                this.rowIntroduction.setOnClickListener(mOnClickListener11);
        }
        // Flag 1 results: the mobileView image and the opposite visibilities of phoneView and
        // mRowSecond.
        if ((dirtyFlags & 0x60002L) != 0) {

                BindingAdapters.loadImage(this.mobileView, viewModelMobileImageUrlGetValue);
                this.phoneView.setVisibility(phoneViewVisibility);
                this.mRowSecond.setVisibility(rowSecondVisibility);
        }
        // Applied after the flag 1 block, so the resource call comes after loadImage when both
        // run.
        if ((dirtyFlags & 0x61000L) != 0) {

                BindingAdapters.setImageRes(this.mobileView, viewModelMobileImageResourceGetValue);
        }
        // One-way text; edits to mTextPhotos are not written back.
        if ((dirtyFlags & 0x62000L) != 0) {

                TextViewBindingAdapter.setText(this.mTextPhotos, viewModelPhotosGetValue);
        }
        // The hint comes from flag 4 and the text from flag 9, so either one can update alone
        // without touching the other.
        if ((dirtyFlags & 0x60010L) != 0) {

                this.mTextPhone.setHint(viewModelPhoneHintGetValue);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
                // Text echoed back through getBirthdate() after an edit therefore does not fire
                // the watcher again.
                TextViewBindingAdapter.setText(this.mTextPhone, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

                // Same unchanged-text check keeps the nickname echo from looping through
                // mTextCallback1.
                TextViewBindingAdapter.setText(this.mTextNickname, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

                // Mobile text from getMobile(), flag 15.
                TextViewBindingAdapter.setText(this.mTextMobile, viewModelMobileGetValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

                // Name text from getTrueName(), flag 10.
                TextViewBindingAdapter.setText(this.mTextName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

                // Service text from getMedal(), flag 0.
                TextViewBindingAdapter.setText(this.mTextService, viewModelServiceGetValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

                // Organization text from getOrganization(), flag 6.
                TextViewBindingAdapter.setText(this.mTextOrganization, viewModelOrganizationGetValue);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

                // Gender text from getGender(), flag 14.
                TextViewBindingAdapter.setText(this.mTextGender, viewModelGenderGetValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

                // Introduction text from getIntroduction(), flag 8.
                TextViewBindingAdapter.setText(this.mTextIntroduction, viewModelIntroductionGetValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

                // Visibility from getNeedsMobile(); GONE unless the value is true.
                this.rowPhotos.setVisibility(rowPhotosVisibility);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

                // Enabled only when getCanSubmit() holds true.
                this.rowIntroduction.setEnabled(viewModelIntroductionEnabledGetValueBoolean);
        }
        // Runs the header's pending bindings after this binding's views are set. It runs on every
        // pass, including one where only flag 3 was pending.
        executeBindingsOn(this.titleBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each source id from 1 to 13 runs the same branch: if a view model is set and the clicked
        // view is not null, it calls onClick with that view's id. Example: a tap on rowNickname
        // arrives with source id 10 and calls onClick with rowNickname's id. Any other source id
        // matches no case and does nothing.
        switch(sourceId) {
            // Source id 6, from rowPhotos.
            case 6: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                // A click before setVariable, or after the view model is set to null, is dropped.
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        // Passes the view's resource id, so the view model decides by which view
                        // was tapped.
                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 10, from rowNickname.
            case 10: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 11, from rowService.
            case 11: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 7, from rowMobile.
            case 7: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 4, from phoneView.
            case 4: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 8, from rowName.
            case 8: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 5, from rowGender.
            case 5: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 9, from rowOrganization.
            case 9: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 2, from mobileView.
            case 2: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 3, from photosView.
            case 3: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 12, from rowBirthdate.
            case 12: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 13, from rowIntroduction.
            case 13: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Source id 1, from avatarImage.
            case 1: {
                // mViewModel
                ExpertIdentificationViewModel mViewModel = ExpertIdentificationBinding2.this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg0JavaLangObjectNull) {

                        mViewModel.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.service
        flag 1 (0x2L): mViewModel.mobileImageUrl
        flag 2 (0x4L): mViewModel.photosVisible
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): mViewModel.phoneHint
        flag 5 (0x20L): mViewModel.introductionEnabled
        flag 6 (0x40L): mViewModel.getOrganization()
        flag 7 (0x80L): mViewModel.getNickname()
        flag 8 (0x100L): mViewModel.getIntroduction()
        flag 9 (0x200L): mViewModel.phone
        flag 10 (0x400L): mViewModel.name
        flag 11 (0x800L): mViewModel.avatarResource
        flag 12 (0x1000L): mViewModel.mobileImageResource
        flag 13 (0x2000L): mViewModel.photos
        flag 14 (0x4000L): mViewModel.getGender()
        flag 15 (0x8000L): mViewModel.getMobile()
        flag 16 (0x10000L): mViewModel.avatarUrl
        flag 17 (0x20000L): mViewModel
        flag 18 (0x40000L): invalidateAll
    flag mapping end*/
}
