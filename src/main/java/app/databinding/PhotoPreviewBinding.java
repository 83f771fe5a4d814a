/*
 * Binds an image preview screen: an included toolbar binding, a photo pager, a description text
 * and a fold/unfold label, with three click targets. Two LiveData values from the
 * ImagePreviewViewModel in handler are observed through registration slots 1 and 2, and the
 * toolbar takes slot 0. Each change sets one dirty bit, and executeBindings re-reads a value only
 * when its own bit, the handler bit 0x8 or the full-rebind bit 0x10 is set. Each pass ends by
 * running the toolbar's bindings, and invalidateAll and setLifecycleOwner are passed down to it so
 * both bindings stay in step.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;

/**
 * Binding for the image preview layout: the toolbar include, handler.getDescriptionText() and
 * handler.getUnfoldState() drive titleText and countText, with three click positions.
 */
public class PhotoPreviewBinding extends UserActionsImagePreviewBinding implements app.ui.click.PositionClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener foldClickListener;
    @Nullable
    public final android.view.View.OnClickListener moreClickListener;
    @Nullable
    public final android.view.View.OnClickListener maskClickListener;
    public long mDirtyFlags = -1L;

    static {
        // Sized 12 to match the bindings array; the include entry puts the header layout's binding
        // in slot 5, under the view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{5}, new int[]{R.layout.header_common_databinding});
        // Slots 6 to 11 are located by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.relativeLayout_mask1, 8);
        sViewsWithIds.put(R.id.view_mask2, 9);
        sViewsWithIds.put(R.id.verticalNestedScrollView, 10);
        sViewsWithIds.put(R.id.view_mask3, 11);
    }

    public PhotoPreviewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PhotoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observable slots, which match localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (app.databinding.HeaderBarBinding) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPagerForPhotoView) bindings[6]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (com.welvefen.ddstudy.view.VerticalNestedScrollView) bindings[10]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[2]
        );

        this.rootLayout.setTag(null);


        // Marks the toolbar as a child of this binding; executeBindings runs it last through
        // executeBindingsOn.
        setContainedBinding(this.toolbar);


        this.image.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // listeners
        this.foldClickListener = new app.ui.click.PositionClickListener(this, 2);
        this.moreClickListener = new app.ui.click.PositionClickListener(this, 1);
        // Position 1 goes on bottomDivider, 2 on image and 3 on countText, and all three end in
        // the same handler.onClick(view id).
        this.maskClickListener = new app.ui.click.PositionClickListener(this, 3);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A change still pending in the toolbar counts as pending here, because this binding runs
        // the toolbar's bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 opens every branch of executeBindings: 0x10 & 0x1e, 0x10 & 0x1a and 0x10 & 0x1c
            // are all non-zero.
            mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated as well, so its views are rebound in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Passing the owner down lets LiveData bindings inside the toolbar observe under the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            this.handler = (com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview.ImagePreviewViewModel) variable;
            synchronized (this) {
                // 0x8 is part of masks 0x1a and 0x1c, so both LiveData values are re-read and
                // registered again from the new handler.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the toolbar or to updateLiveDataRegistration; the
        // helpers act only on fieldId 0 and return false for any other.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((app.databinding.HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeHandlerDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2:
                return onChangeHandlerUnfoldState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(app.databinding.HeaderBarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Toolbar bit 0x1 lies outside 0x1e, so on its own it leads only to
                    // executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHandlerDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> handlerDescriptionText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 lies only in mask 0x1a, so only titleText is refreshed.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHandlerUnfoldState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> handlerUnfoldState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 lies only in mask 0x1c, so only countText is refreshed.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps one handler for the whole pass, even if setVariable runs meanwhile.
        com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview.ImagePreviewViewModel handler = this.handler;
        java.lang.String countTextString = null;
        java.lang.CharSequence handlerDescriptionTextGet = null;

        // 0x1e covers bits 1 to 4; a pure toolbar change (0x1) skips these reads.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a = 0x10 | 0x8 | 0x2: a full rebind, a new handler or a description change.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read handler.getDescriptionText()
                LiveData handlerDescriptionText = handler != null ? handler.getDescriptionText() : null;
                // Registering under slot 1 means a later change to this LiveData comes back as
                // localFieldId 1.
                updateLiveDataRegistration(1, handlerDescriptionText);
                handlerDescriptionTextGet = handlerDescriptionText != null ? (java.lang.CharSequence) handlerDescriptionText.getValue() : null;
            }
            // 0x1c = 0x10 | 0x8 | 0x4: a full rebind, a new handler or an unfold-state change.
            long unfoldFlags = dirtyFlags & 0x1cL;
            if (unfoldFlags != 0) {
                // read handler.getUnfoldState()
                LiveData handlerUnfoldState = handler != null ? handler.getUnfoldState() : null;
                updateLiveDataRegistration(2, handlerUnfoldState);
                // safeUnbox turns a missing handler, LiveData or value into false, so the label
                // then shows the unfold string.
                boolean handlerUnfoldStateValueJavaLangBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(handlerUnfoldState != null ? (java.lang.Boolean) handlerUnfoldState.getValue() : null);
                if (unfoldFlags != 0) {
                    dirtyFlags |= handlerUnfoldStateValueJavaLangBooleanValue ? 0x40L : 0x20L;
                }
                // unfolded ? @string/fold : @string/unfold
                Resources resources;
                int stringId;
                if (handlerUnfoldStateValueJavaLangBooleanValue) {
                    resources = countText.getResources();
                    stringId = R.string.fold;
                } else {
                    resources = countText.getResources();
                    stringId = R.string.unfold;
                }
                countTextString = resources.getString(stringId);
            }
        }
        // Listeners are attached only on a full invalidation, not on a handler change, because
        // they read handler at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.image.setOnClickListener(foldClickListener);
            this.countText.setOnClickListener(maskClickListener);
            this.bottomDivider.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, handlerDescriptionTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextString);
        }
        // The toolbar is bound last and on every pass, including a toolbar-only change where none
        // of the masks above match.
        executeBindingsOn(this.toolbar);
    }

    // callbacks
    @Override
    public final void onItemClick(int positionClick, android.view.View callbackArg) {
        // All three positions run the same code and pass the view id, so the handler tells the
        // targets apart by id.
        switch (positionClick) {
            case 1:
            {
                com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview.ImagePreviewViewModel handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);

                // Both the handler and the view must be non-null, or the tap is dropped.
                if ((handlerJavaLangObjectNull) && (callbackArg) != null) {
                    int callbackArgId = callbackArg.getId();
                    handler.onClick(callbackArgId);
                }
                break;
            }
            case 2:
            {
                com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview.ImagePreviewViewModel handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);

                if ((handlerJavaLangObjectNull) && (callbackArg) != null) {
                    int callbackArgId = callbackArg.getId();
                    handler.onClick(callbackArgId);
                }
                break;
            }
            case 3:
            {
                com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview.ImagePreviewViewModel handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);

                if ((handlerJavaLangObjectNull) && (callbackArg) != null) {
                    int callbackArgId = callbackArg.getId();
                    handler.onClick(callbackArgId);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): handler.getDescriptionText()
        flag 2 (0x4L): handler.getUnfoldState()
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
}
