/*
 * Binds a header row to a page header model. Its title text follows one LiveData, and two text
 * views follow further LiveData for both their text and their selected state. Clicks on those two
 * views are passed back to the model with the clicked view's id. Bits 0x1 to 0x10 in mDirtyFlags
 * mark the five LiveData, 0x20 a new model and 0x40 a full refresh. executeBindings takes and
 * clears the bits under the lock and re-reads only the sources they select. An arrow image is
 * located by id but is not bound to anything.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

public class ManagementItemBinding extends BusinessManagementBinding3 implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Maps the arrow image's view id to binding index 4 so mapBindings finds it by id; it is not
     * tagged, which is why its tag is not cleared below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView_arrow, 4);
    }
    /**
     * Bits 0x1 to 0x10 mark tagsTitle, hasSelectedCondition, conditionsTitle, title and
     * hasSelectedTags, 0x20 a new viewModel and 0x40 a full refresh; it is only accessed under the
     * object lock.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleText3;
    // listeners
    public final android.view.View.OnClickListener clickCallback1;
    /**
     * clickCallback1 (number 1) goes on subtitleText and clickCallback2 (number 2) on titleText,
     * and both end in the same viewModel.onClick call.
     */
    public final android.view.View.OnClickListener clickCallback2;

    public ManagementItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five views are collected, the arrow image by its id and the rest by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ManagementItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 is the count of observed local field ids, 0 to 5, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[1];
        this.titleText3.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickCallback1 = new app.ui.click.PositionClickListener(this, 1);
        this.clickCallback2 = new app.ui.click.PositionClickListener(this, 2);
        // Starts with a full refresh so the first pass reads every source and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone is part of every mask executeBindings tests, so overwriting
                // narrower pending bits loses nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false without touching state.
        if (2 == variableId) {
            ActivityBusinessManagement.PageHeaderViewModel viewModel = (ActivityBusinessManagement.PageHeaderViewModel) variable;
            // Slot 5 routes change reports from the model through onFieldChange case 5 to bit
            // 0x20.
            updateRegistration(5, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // Bit 0x20 is in every read mask, so the next pass re-reads all five LiveData of
                // the new model.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeXTagsTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeXHasSelectedCondition((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeXConditionsTitle((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeXTitle((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeXHasSelectedTags((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeX((ActivityBusinessManagement.PageHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXTagsTitle(MutableLiveData XTagsTitle, int fieldId) {
        // Only fieldId 0 marks a change; every other id returns false, and the same holds in each
        // onChange method below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXHasSelectedCondition(MutableLiveData XHasSelectedCondition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXConditionsTitle(MutableLiveData XConditionsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXTitle(MutableLiveData XTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXHasSelectedTags(MutableLiveData XHasSelectedTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeX(ActivityBusinessManagement.PageHeaderViewModel X, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step lets changes that arrive during this
            // pass set bits for the next one.
            mDirtyFlags = 0;
        }
        ActivityBusinessManagement.PageHeaderViewModel viewModel = this.viewModel;
        java.lang.CharSequence viewModelTagsTitleValue = null;
        java.lang.Boolean viewModelHasSelectedConditionValue = null;
        java.lang.CharSequence viewModelConditionsTitleValue = null;
        java.lang.CharSequence viewModelTitleValue = null;
        java.lang.Boolean viewModelHasSelectedTagsValue = null;
        LiveData viewModelTagsTitle = null;
        LiveData viewModelHasSelectedCondition = null;
        LiveData viewModelConditionsTitle = null;
        LiveData viewModelTitle = null;
        LiveData viewModelHasSelectedTags = null;

        // 0x7f covers every bit this binding defines; with none set nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is tagsTitle 0x1 plus the model and full-refresh bits; a tags title change
            // alone gives flags 0x1 and updates only the subtitleText text.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTagsTitle()
                        viewModelTagsTitle = viewModel.getTagsTitle();
                    }
                // Registering even a null LiveData keeps slot 0 on the current model's tagsTitle,
                // or releases it when there is no model.
                updateLiveDataRegistration(0, viewModelTagsTitle);


                if (viewModelTagsTitle != null) {
                    // read viewModel.getTagsTitle().getValue()
                    viewModelTagsTitleValue = (java.lang.CharSequence) viewModelTagsTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getHasSelectedCondition()
                        viewModelHasSelectedCondition = viewModel.getHasSelectedCondition();
                    }
                updateLiveDataRegistration(1, viewModelHasSelectedCondition);


                // The Boolean is passed on as read, so a null value reaches setSelected as null
                // rather than being unboxed.
                if (viewModelHasSelectedCondition != null) {
                    // read viewModel.getHasSelectedCondition().getValue()
                    viewModelHasSelectedConditionValue = (java.lang.Boolean) viewModelHasSelectedCondition.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getConditionsTitle()
                        viewModelConditionsTitle = viewModel.getConditionsTitle();
                    }
                updateLiveDataRegistration(2, viewModelConditionsTitle);


                if (viewModelConditionsTitle != null) {
                    // read viewModel.getConditionsTitle().getValue()
                    viewModelConditionsTitleValue = (java.lang.CharSequence) viewModelConditionsTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                updateLiveDataRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleValue = (java.lang.CharSequence) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getHasSelectedTags()
                        viewModelHasSelectedTags = viewModel.getHasSelectedTags();
                    }
                updateLiveDataRegistration(4, viewModelHasSelectedTags);


                if (viewModelHasSelectedTags != null) {
                    // read viewModel.getHasSelectedTags().getValue()
                    viewModelHasSelectedTagsValue = (java.lang.Boolean) viewModelHasSelectedTags.getValue();
                }
            }
        }

        // The title goes to titleText3, the conditions title to titleText, and the tags title to
        // subtitleText below.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.titleText3, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelConditionsTitleValue);
        }
        // The listener objects are fixed, so they are attached on a full refresh only.
        if ((dirtyFlags & 0x40L) != 0) {

            this.titleText.setOnClickListener(clickCallback2);
            this.subtitleText.setOnClickListener(clickCallback1);
        }
        // titleText's selected state follows hasSelectedCondition, and subtitleText's follows
        // hasSelectedTags below.
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdapters.setSelected(this.titleText, viewModelHasSelectedConditionValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelTagsTitleValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            BindingAdapters.setSelected(this.subtitleText, viewModelHasSelectedTagsValue);
        }
    }
    /**
     * Positions 1 and 2 both pass the clicked view's id to viewModel.onClick, which lets the model
     * tell the two labels apart; other positions and a missing model or view do nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // localize variables for thread safety
        // viewModel
        ActivityBusinessManagement.PageHeaderViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean xJavaLangObjectNull = false;




        switch(position) {
            case 1: {
                xJavaLangObjectNull = (viewModel) != (null);
                if (xJavaLangObjectNull && v != null) {


                    v.getId();
                    viewModel.onClick(v.getId());
                }
                break;
            }
            case 2: {
                xJavaLangObjectNull = (viewModel) != (null);
                if (xJavaLangObjectNull && v != null) {


                    v.getId();
                    viewModel.onClick(v.getId());
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getTagsTitle()
        flag 1 (0x2L): viewModel.getHasSelectedCondition()
        flag 2 (0x4L): viewModel.getConditionsTitle()
        flag 3 (0x8L): viewModel.getTitle()
        flag 4 (0x10L): viewModel.getHasSelectedTags()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
