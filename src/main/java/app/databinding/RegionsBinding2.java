/*
 * Binds a regions search screen: an included header bar, a search field with a two-way keyword, a
 * hint, two title views, a result count and two clickable layouts, all fed from LiveData on the
 * view model. setVariable stores the view model and sets bit 0x40, invalidateAll sets 0x80, and
 * each LiveData change sets its own bit through onFieldChange. executeBindings takes and clears
 * the flags under the lock, rereads only the LiveData whose bits are set, re-registers their
 * observers and writes the matching views. Text typed into editTextContent flows back into the
 * keyword LiveData through searchTextListener, and clicks on the two layouts reach the view model
 * through onItemClick.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

import app.ui.click.PositionClickListener;

public class RegionsBinding2 extends RegionsBinding implements PositionClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots. The root is at 0 and the included header at 7, and the plain
        // id-mapped views are at 8 to 13. Slots 1 to 6 are not in sViewsWithIds, so mapBindings
        // fills them from the views' binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{7}, new int[]{com.welvefen.ddstudy.R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.relativeLayout_domesticRegions, 8);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.linearLayout_search, 9);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_search, 10);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView2, 11);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recyclerView, 12);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.frameLayout_container, 13);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootRelativeLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewCount;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewPrimary;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewSecondary;
    // dirty flags
    public long mDirtyFlags = -1L;
    // listeners
    public final android.view.View.OnClickListener searchClickListener;
    public final android.view.View.OnClickListener cancelClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchTextListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Inverse of viewModel.searchKeyword
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextContent);
            // localize variables for thread safety
            // viewModel.searchKeyword
            MutableLiveData<java.lang.CharSequence> viewModelSearchKeyword = null;
            // viewModel
            ActivityRegions.RegionsViewModel viewModel = RegionsBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchKeyword != null
            boolean viewModelSearchKeywordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchKeyword = viewModel.getKeyword();

                viewModelSearchKeywordJavaLangObjectNull = (viewModelSearchKeyword) != (null);
                if (viewModelSearchKeywordJavaLangObjectNull) {




                    // Setting the value fires the LiveData observer, which sets flag 0x8. The next
                    // bind then pushes the same text back into editTextContent.
                    viewModelSearchKeyword.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers.

    public RegionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RegionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching slots 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.welvefen.ddstudy.view.CleanableEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (HeaderBarBinding) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Bound views carry tags only so mapBindings can find them, and each is reset to null once
        // mapped.
        this.editTextContent.setTag(null);
        // Makes this binding the header's container, so the header's rebind requests come here and
        // its bind runs from executeBindingsOn.
        super.setContainedBinding(this.titleBar);
        this.searchLayout.setTag(null);
        this.cancelLayout.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.textViewPrimary = (android.widget.TextView) bindings[2];
        this.textViewPrimary.setTag(null);
        this.textViewSecondary = (android.widget.TextView) bindings[4];
        this.textViewSecondary.setTag(null);
        this.textViewCount = (android.widget.TextView) bindings[6];
        this.textViewCount.setTag(null);
        root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
        // Both ids come back to onItemClick, where both cases pass the clicked view's id to the
        // view model. The view model can therefore tell the two layouts apart only by view id.
        this.searchClickListener = new PositionClickListener(this, 1);
        this.cancelClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask executeBindings tests, so a full invalidate rereads
                // every field. It is also the only bit that attaches the text watcher and the
                // click listeners.
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // 0x40 is in every read mask, so the next bind rereads all five LiveData from the new
            // model and moves each observer registration to it. The listeners are not reattached.
            this.viewModel = (ActivityRegions.RegionsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(2);
            // Schedules a bind rather than running it here, so several changes made before the
            // bind runs are handled by one pass.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 hint, 2 foot message, 3
        // keyword, 4 keyboard-shown flag, 5 city name, and slot 1 is the header. Each handler sets
        // its bit only for fieldId 0, which is what a LiveData observer reports. A true result
        // makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeywordTitle((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTotalResult((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchKeyword((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchMode((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPageTitle((MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeywordTitle(MutableLiveData<java.lang.CharSequence> ViewModelKeywordTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is set but no output block tests it. A header change only triggers
                    // executeBindingsOn(titleBar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalResult(MutableLiveData<java.lang.CharSequence> ViewModelTotalResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(MutableLiveData<java.lang.CharSequence> ViewModelSearchKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchMode(MutableLiveData<java.lang.Boolean> ViewModelSearchMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(MutableLiveData<java.lang.CharSequence> ViewModelPageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The header gets the same owner, so any LiveData it binds is observed under the same
        // lifecycle as this layout's.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and gets its own later bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSearchModeViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> viewModelSearchMode = null;
        java.lang.Boolean viewModelSearchModeGet = null;
        boolean viewModelSearchModeUnboxed = false;
        java.lang.CharSequence viewModelKeywordTitleGet = null;
        ActivityRegions.RegionsViewModel viewModel = this.viewModel;
        MutableLiveData<java.lang.CharSequence> viewModelSearchKeyword = null;
        MutableLiveData<java.lang.CharSequence> viewModelTotalResult = null;
        java.lang.CharSequence viewModelTotalResultGet = null;
        java.lang.CharSequence viewModelSearchKeywordGet = null;
        MutableLiveData<java.lang.CharSequence> viewModelPageTitle = null;
        java.lang.CharSequence viewModelPageTitleGet = null;
        MutableLiveData<java.lang.CharSequence> viewModelKeywordTitle = null;

        // 0xfd covers every bit from 0x1 to 0x80 except the header bit 0x2, so a header-only
        // change skips all view-model reads.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Example: after setVariable the flags are 0x40. 0x40 & 0xc1 is nonzero, so the hint
            // LiveData is reread and re-registered. The later 0x80 test fails, so the listeners
            // are left as they are.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.keywordTitle
                        viewModelKeywordTitle = viewModel.getHint();
                    }
                    // When the view model is null, registering null drops any observer an earlier
                    // model left on slot 0, and the hint is then written as null.
                    updateLiveDataRegistration(0, viewModelKeywordTitle);


                if (viewModelKeywordTitle != null) {
                    // read viewModel.keywordTitle.getValue()
                    viewModelKeywordTitleGet = viewModelKeywordTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.totalResult
                        viewModelTotalResult = viewModel.getFootMessage();
                    }
                    updateLiveDataRegistration(2, viewModelTotalResult);


                if (viewModelTotalResult != null) {
                    // read viewModel.totalResult.getValue()
                    viewModelTotalResultGet = viewModelTotalResult.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.getKeyword();
                    }
                    updateLiveDataRegistration(3, viewModelSearchKeyword);


                if (viewModelSearchKeyword != null) {
                    // read viewModel.searchKeyword.getValue()
                    viewModelSearchKeywordGet = viewModelSearchKeyword.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchMode
                        viewModelSearchMode = viewModel.isKeyboardShown();
                    }
                    updateLiveDataRegistration(4, viewModelSearchMode);


                if (viewModelSearchMode != null) {
                    // read viewModel.searchMode.getValue()
                    viewModelSearchModeGet = viewModelSearchMode.getValue();
                }

                // a missing value counts as false
                viewModelSearchModeUnboxed = safeUnbox(viewModelSearchModeGet);
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= viewModelSearchModeUnboxed ? 0x200L : 0x100L;
                }

                // read viewModel.searchMode.getValue() ? View.VISIBLE : View.GONE
                viewModelSearchModeViewVISIBLEViewGONE = ((viewModelSearchModeUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pageTitle
                        viewModelPageTitle = viewModel.getCityName();
                    }
                    updateLiveDataRegistration(5, viewModelPageTitle);


                if (viewModelPageTitle != null) {
                    // read viewModel.pageTitle.getValue()
                    viewModelPageTitleGet = viewModelPageTitle.getValue();
                }
            }
        }
        // The write blocks reuse the read masks, so a view is written only when its source was
        // reread in the same pass. Values still null at this point are written as null.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.editTextContent.setHint(viewModelKeywordTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text has the same contents
            // as the field. Writing back a keyword that came from typing therefore does not
            // replace the field's text or fire the watcher again.
            TextViewBindingAdapter.setText(this.editTextContent, viewModelSearchKeywordGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The three null callbacks leave only the inverse listener, which runs on each text
            // change.
            TextViewBindingAdapter.setTextWatcher(this.editTextContent, null, null, null, searchTextListener);
            this.searchLayout.setOnClickListener(searchClickListener);
            this.cancelLayout.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Both title views receive the same city-name value.
            TextViewBindingAdapter.setText(this.textViewPrimary, viewModelPageTitleGet);
            TextViewBindingAdapter.setText(this.textViewSecondary, viewModelPageTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.textViewCount, viewModelTotalResultGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.textViewCount.setVisibility(viewModelSearchModeViewVISIBLEViewGONE);
        }
        // The header is bound on every pass, after this layout's own views, whatever flags were
        // set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.keywordTitle
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel.totalResult
        flag 3 (0x8L): viewModel.searchKeyword
        flag 4 (0x10L): viewModel.searchMode
        flag 5 (0x20L): viewModel.pageTitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.searchMode.getValue() is false
        flag 9 (0x200L): viewModel.searchMode.getValue() is true
    flag mapping end*/
    @Override
    public final void onItemClick(int callbackId, android.view.View sourceView) {
        // localize variables for thread safety
        // viewModel
        ActivityRegions.RegionsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both callback ids do the same thing. A null view model or a null source view drops the
        // click.
        switch(callbackId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && sourceView != null) {



                    viewModel.onClick(sourceView.getId());
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && sourceView != null) {



                    viewModel.onClick(sourceView.getId());
                }
                break;
            }
        }
    }
}
