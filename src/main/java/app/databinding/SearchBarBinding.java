/*
 * Binds a ChildViewModel to a search bar with two-way text: the model's search hint, title text
 * and right text fill the edit text's hint, its text and emptyHint, and edits in the field are
 * written back into titleText through searchTextCallback. The model itself is registered as an
 * observable in slot 3 and its three LiveData fields in slots 0 to 2. A change to any of them sets
 * a bit in dirtyFlags and requests a rebind. A tap on emptyHint passes its view id to
 * model.onClick.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CleanableEditText;

import app.forward.ChildViewModel;
import app.ui.click.PositionClickListener;

public class SearchBarBinding extends CleanableSearchBinding implements PositionClickListener.ClickHandler {

    /**
     * Untagged search container and icon in slots 3 and 4; passed to the superclass but not bound.
     */
    public static final SparseIntArray sIdToViewMap = new SparseIntArray();

    static {
        sIdToViewMap.put(R.id.linearLayout_search, 3);
        sIdToViewMap.put(R.id.imageView_search, 4);
    }

    // dirty flag
    public long dirtyFlags = -1L;

    public final View.OnClickListener onClickCallback1;


    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sIdToViewMap));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: the three LiveData fields plus the model itself.
        super(bindingComponent, root, 4
                , (CleanableEditText) bindings[1]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.searchInput.setTag(null);
        this.container.setTag(null);
        this.emptyHint.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        onClickCallback1 = new PositionClickListener(this, 1);
        // Sets only 0x10, so the first pass reads every value and attaches the text watcher and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((ChildViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ChildViewModel model) {
        // Registering before assigning moves the observer from any previous model to this one; a
        // null model only drops the old registration.
        updateRegistration(3, model);
        this.model = model;
        synchronized (this) {
            // 0x8 is included in every LiveData mask, so all three fields are re-read from the new
            // model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the LiveData fields registered in executeBindings, and slot 3 is the
        // model registered in setModel.
        switch (localFieldId) {
            case 0:
                return onChangeModelSearchHint((MutableLiveData<?>) object, fieldId);
            case 1:
                return onChangeModelTitleText((MutableLiveData<?>) object, fieldId);
            case 2:
                return onChangeModelRightText((MutableLiveData<?>) object, fieldId);
            case 3:
                return onChangeModel((ChildViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelSearchHint(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitleText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRightText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(ChildViewModel object, int fieldId) {
        // A change of the whole model (fieldId 0) is treated like a new model: all three LiveData
        // fields are re-read, since their references are read from the model's fields on each
        // pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Only emptyHint uses this handler, so sourceId is not checked; the model receives the
        // tapped view's id. Nothing happens while the model or the view is null.
        ChildViewModel model = this.model;
        if (model != null) {
            if (view != null) {
                model.onClick(view.getId());
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits in one locked step, so a change during binding sets fresh
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChildViewModel model = this.model;
        java.lang.CharSequence modelSearchHint = null;
        java.lang.CharSequence modelTitleText = null;
        java.lang.CharSequence modelRightText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1: the hint is re-read on a full rebind, a new or changed
            // model, or a hint change. The LiveData fields are read directly, not through getters.
            if ((dirtyFlags & 0x19L) != 0) {
                // read model.getSearchHint()
                LiveData<?> searchHint = (model != null) ? model.searchHint : null;
                updateLiveDataRegistration(0, searchHint);
                modelSearchHint = (searchHint != null) ? (CharSequence) searchHint.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read model.getTitleText()
                LiveData<?> titleText = (model != null) ? model.titleText : null;
                updateLiveDataRegistration(1, titleText);
                modelTitleText = (titleText != null) ? (CharSequence) titleText.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read model.getRightText()
                LiveData<?> rightText = (model != null) ? model.rightText : null;
                updateLiveDataRegistration(2, rightText);
                modelRightText = (rightText != null) ? (CharSequence) rightText.getValue() : null;
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.searchInput.setHint(modelSearchHint);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // On the first pass this runs before the text watcher is attached, so setting the
            // initial text does not write it straight back into the model.
            TextViewBindingAdapter.setText(this.searchInput, modelTitleText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The inverse listener is attached once; from then on every edit in searchInput calls
            // searchTextCallback.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextCallback);
            this.emptyHint.setOnClickListener(onClickCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.emptyHint, modelRightText);
        }
    }

    // writes the edited search text back into model.getTitleText()
    public InverseBindingListener searchTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The edit text's current content as a String. Once it is stored in titleText, an
            // observed titleText marks 0x2 and schedules a rebind that sets the same text on the
            // field again.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            ChildViewModel model = SearchBarBinding.this.model;
            boolean modelJavaLangObjectNull = false;
            boolean modelTitleTextJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> modelTitleText = null;

            modelJavaLangObjectNull = (model) != (null);
            // If the model or its titleText is null, the edit is dropped without any effect.
            if (modelJavaLangObjectNull) {
                modelTitleText = model.titleText;

                modelTitleTextJavaLangObjectNull = (modelTitleText) != (null);
                if (modelTitleTextJavaLangObjectNull) {
                    modelTitleText.setValue(callbackArg_0);
                }
            }
        }
    };
}
