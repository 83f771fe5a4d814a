/*
 * Binds a question-details screen's view model to a back button, two images, a count label and a
 * date label, plus an included header bar; the other views are only found by id and handed to the
 * base class. Three LiveData values from the view model and the header binding report changes
 * through onFieldChange, which sets bits in mDirtyFlags. executeBindings takes and clears the bits
 * and then refreshes only the views those bits cover. The view model arrives through setVariable
 * or setDetails; both set the same bit and request a rebind. Clicks on three views reach
 * onItemClick through PositionClickListener instances.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails.QuestionDetailsViewModel2;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.ClickHandler;

/**
 * Binding for the question viewModel screen: title, count and date LiveData go into views, and three
 * clicks go to viewModel.onClick with the view id.
 */
public class QuestionDetailsBinding3 extends QuestionDetailsActivityBinding implements ClickHandler {

    /**
     * One include under the root: the header layout's binding lands in slot 6 of the 14 bound
     * slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views mapped only by id fill slots 7 to 13. This binding writes no values to them; the
     * constructor passes them into the base class fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"},
                new int[]{6},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_test1, 7);
        sViewsWithIds.put(R.id.textView_test2, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.relativeLayout_tip1, 11);
        sViewsWithIds.put(R.id.relativeLayout_tip2, 12);
        sViewsWithIds.put(R.id.frameLayout_container, 13);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final View.OnClickListener mCallback28;
    @NonNull
    public final View.OnClickListener mCallback29;
    @NonNull
    public final View.OnClickListener mCallback30;

    // Dirty bits: 0x1 toolbar, 0x2 title, 0x4 count label, 0x8 date,
    // 0x10 view model, 0x20 one-time listener setup.
    public long mDirtyFlags = -1L;

    public QuestionDetailsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 14 slots, using both the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private QuestionDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4,
                (Button) bindings[5], (FrameLayout) bindings[13], (HeaderBarBinding) bindings[6],
                (ImageView) bindings[2], (ImageView) bindings[4], (RecyclerView) bindings[10],
                (RelativeLayout) bindings[11], (RelativeLayout) bindings[12], (SwipeRefreshLayout) bindings[9],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[1],
                (TextView) bindings[3]);
        this.backButton.setTag(null);
        // Registers the header as a child binding, so the invalidate, pending and execute calls
        // here reach it.
        setContainedBinding(this.toolbarLayout);
        this.avatarImage.setTag(null);
        this.moreImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root view, so a lookup from the root finds it.
        root.setTag(R.id.dataBinding, this);
        // Source ids per executeBindings: 3 is the back button, 1 the avatar image and 2 the more
        // image.
        this.mCallback28 = new PositionClickListener(this, 3);
        this.mCallback30 = new PositionClickListener(this, 1);
        this.mCallback29 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only fieldId 0, a whole-object change, sets the bit and returns true; any other id is
     * ignored.
     */
    private boolean onChangeToolbarLayout(HeaderBarBinding toolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<CharSequence> ld, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountLabel(MutableLiveData<CharSequence> ld, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDate(MutableLiveData<CharSequence> ld, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelTitle((MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return onChangeViewModelCountLabel((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelDate((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionDetailsViewModel2 viewModel = this.viewModel;
        int viewModelTitleViewVISIBLEViewGONE = 0;
        CharSequence viewModelCountLabelGet;
        CharSequence viewModelDateGet;
        CharSequence viewModelTitleGet;

        if ((dirtyFlags & 0x3eL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.title
                LiveData<?> title = (viewModel != null) ? viewModel.getBottomButtonText() : null;
                boolean viewModelTitleVisible = true;
                updateLiveDataRegistration(1, title);
                viewModelTitleGet = (title != null) ? (CharSequence) title.getValue() : null;
                // A null value, including a missing view model or LiveData, hides the button with
                // GONE. Any non-null value, even empty text, keeps the default 0, which is
                // View.VISIBLE.
                if (viewModelTitleGet == null) {
                    viewModelTitleVisible = false;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelTitleVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if (!viewModelTitleVisible) {
                    viewModelTitleViewVISIBLEViewGONE = View.GONE;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.countLabel
                LiveData<?> countLabel = (viewModel != null) ? viewModel.getTip1Text() : null;
                updateLiveDataRegistration(2, countLabel);
                viewModelCountLabelGet = (countLabel != null) ? (CharSequence) countLabel.getValue() : null;
            } else {
                viewModelCountLabelGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.date
                LiveData<?> date = (viewModel != null) ? viewModel.getTip2Text() : null;
                updateLiveDataRegistration(3, date);
                viewModelDateGet = (date != null) ? (CharSequence) date.getValue() : null;
            } else {
                viewModelDateGet = null;
            }
        } else {
            viewModelDateGet = null;
            viewModelCountLabelGet = null;
            viewModelTitleGet = null;
        }
        // Visibility and text share one mask, so the button is hidden exactly on the passes where
        // it receives null text.
        if ((dirtyFlags & 0x32L) != 0) {
            this.backButton.setVisibility(viewModelTitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.backButton, viewModelTitleGet);
        }
        // 0x20 comes only from invalidateAll, so the three click listeners are attached then and
        // not on value changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backButton.setOnClickListener(mCallback28);
            this.avatarImage.setOnClickListener(mCallback30);
            this.moreImage.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelCountLabelGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelDateGet);
        }
        // The header rebinds after this binding's own views.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                QuestionDetailsViewModel2 viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (view != null) {
                        view.getId();
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                QuestionDetailsViewModel2 viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (view != null) {
                        view.getId();
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                QuestionDetailsViewModel2 viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (view != null) {
                        view.getId();
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Variable id 2 goes through setDetails so both entry points set the same bit; other
            // ids return false.
            setDetails((QuestionDetailsViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(@Nullable QuestionDetailsViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

}
