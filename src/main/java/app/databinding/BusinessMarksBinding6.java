/*
 * Binds one tag-group row to a TagGroupItem. Four LiveData values drive the visibility of the
 * title, divider and icon, the text and visibility of the subtitle, and the count text. Taps on
 * the icon and divider go back to the item. onFieldChange and setViewModel set bits in dirtyFlags
 * and request a rebind, and executeBindings snapshots them and recomputes only what the masks
 * touch. The low bits are 0x1 showEditing, 0x2 selectedText, 0x4 editable, 0x8 titleText, 0x10 the
 * item and 0x20 a full invalidation. Higher bits are ORed only into the local copy during a pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import app.ui.click.PositionClickListener;

public class BusinessMarksBinding6 extends BusinessMarksBinding5 implements PositionClickListener.ClickHandler {

    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        // Lets mapBindings find the tag recycler view by its id at index 6. It is the one view
        // whose tag the constructor does not clear.
        viewIdIndexMap.put(R.id.recyclerView_tags, 6);
    }

    // views
    public final RelativeLayout rootLayout;

    public final View.OnClickListener clickListener1, clickListener2;
    public long dirtyFlags = -1L;

    public BusinessMarksBinding6(DataBindingComponent bindingComponent, View root) {
        // Seven views are collected: indices 0 to 5, plus the recycler view at index 6 found
        // through viewIdIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdIndexMap));
    }

    private BusinessMarksBinding6(DataBindingComponent bindingComponent, View root, Object[] allBindings) {
        // The 5 passed up matches the five observation slots 0 to 4 dispatched in onFieldChange.
        super(bindingComponent, root, 5, (ImageView) allBindings[3], (RecyclerViewDisabledToScroll) allBindings[6],
                (TextView) allBindings[4], (TextView) allBindings[2], (TextView) allBindings[1], (View) allBindings[5]);
        icon.setTag(null);
        this.rootLayout = (RelativeLayout) allBindings[0];
        this.rootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        countText.setTag(null);
        divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings attaches id 2 to the divider and id 1 to the icon. onItemClick handles
        // both ids the same way.
        clickListener1 = new PositionClickListener(this, 2);
        clickListener2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left in dirtyFlags, read under the writers' lock, means a binding pass is still
        // owed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the full-invalidation bit. It is part of every mask below, and the mask
            // 0x20 alone governs the click listeners.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots: 0 is showEditing, 1 is selectedText, 2 is editable, 3 is the titleText
                // LiveData and 4 is the item itself. Each handler marks its bit only for fieldId
                // 0.
                return onChangeViewModelShowEditing((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedText((MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelEditable((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleText((MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModel((ActivityBusinessMarks.TagGroupItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEditing(MutableLiveData<Boolean> ViewModelShowEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedText(MutableLiveData<CharSequence> ViewModelSelectedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditable(MutableLiveData<Boolean> ViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData<CharSequence> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ActivityBusinessMarks.TagGroupItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ActivityBusinessMarks.TagGroupItem ViewModel) {
        // Re-points slot 4 at the new item and marks 0x10, which lies in every LiveData mask, so
        // all four LiveData are re-read and re-registered from it.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies under variable id 2, the same id setVariable routes here.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ActivityBusinessMarks.TagGroupItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so changes during the pass queue new bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence viewModelTitleTextGet = null;
        LiveData<?> viewModelTitleText = null;
        CharSequence viewModelSelectedTextGet = null;
        boolean b = false;
        LiveData<?> viewModelSelectedText = null;
        LiveData<?> viewModelEditable = null;
        Boolean viewModelEditableGet = null;
        Boolean viewModelShowEditing2 = null;
        LiveData<?> viewModelShowEditing = null;
        boolean b1 = false;
        boolean viewModelSelectedTextGetIsNull = false;
        boolean viewModelSelectedTextGetIsEmpty = false;
        boolean viewModelSelectedTextHidden = false;
        int viewModelShowEditingViewVISIBLEViewGONE = 0;
        int viewModelEditableViewVISIBLEViewGONE = 0;
        int viewModelSelectedTextGetIsEmptyViewGONEViewVISIBLE = 0;
        ActivityBusinessMarks.TagGroupItem viewModel = this.viewModel;

        // 0x3f is the union of the six low bits, the only bits that can be set from outside a
        // pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is the showEditing LiveData bit, the item bit or the full-invalidation
            // bit.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowEditing()
                        viewModelShowEditing = viewModel.getShowEditing();
                    }
                    // Moves observer slot 0 to the current showEditing LiveData, or to null when
                    // there is no item.
                    updateLiveDataRegistration(0, viewModelShowEditing);


                if (viewModelShowEditing != null) {
                    // read viewModel.getShowEditing().getValue()
                    viewModelShowEditing2 = (Boolean) viewModelShowEditing.getValue();
                }


                // safeUnbox turns a null Boolean (no item, or an unset LiveData) into false. That
                // makes the title and divider GONE.
                b = safeUnbox(viewModelShowEditing2);
                if((dirtyFlags & 0x31L) != 0) {
                    if(b) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.getShowEditing() ? View.VISIBLE : View.GONE
                    viewModelShowEditingViewVISIBLEViewGONE = ((b) ? (View.VISIBLE) : (View.GONE));
            }

            // Mask 0x32 is the selected-text LiveData bit, the item bit or the full-invalidation
            // bit.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedText()
                        viewModelSelectedText = viewModel.getSelectedText();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedText);


                if (viewModelSelectedText != null) {
                    // read viewModel.getSelectedText().getValue()
                    viewModelSelectedTextGet = (CharSequence) viewModelSelectedText.getValue();
                }


                // read viewModel.getSelectedText().getValue() == null
                viewModelSelectedTextGetIsNull = (viewModelSelectedTextGet) == (null);
                // Null adds 0x200 and non-null adds 0x100. 0x100 later decides whether the length
                // must be checked.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelSelectedTextGetIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEditable()
                        viewModelEditable = viewModel.getEditable();
                    }
                    updateLiveDataRegistration(2, viewModelEditable);


                if (viewModelEditable != null) {
                    // read viewModel.getEditable().getValue()
                    viewModelEditableGet = (Boolean) viewModelEditable.getValue();
                }


                // A null editable value counts as false, which hides the icon.
                b1 = safeUnbox(viewModelEditableGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(b1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.getEditable() ? View.VISIBLE : View.GONE
                    viewModelEditableViewVISIBLEViewGONE = ((b1) ? (View.VISIBLE) : (View.GONE));
            }
            // The title LiveData value goes to countText unchanged, with no visibility rule
            // attached.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getTitleText()
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(3, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.getTitleText().getValue()
                    viewModelTitleTextGet = (CharSequence) viewModelTitleText.getValue();
                }
            }
        }

            // Runs only when the selected text was non-null, so length() is never called on null.
            // When the text is null, isEmpty keeps its default false and the null flag alone hides
            // the view.
            if ((dirtyFlags & 0x100L) != 0) {
                // read viewModel.getSelectedText().getValue().length() == 0
                viewModelSelectedTextGetIsEmpty = ((viewModelSelectedTextGet != null) ? viewModelSelectedTextGet.length() : 0) == 0;
            }

        // Runs whenever the selected text was re-read. It joins the null check and the length
        // check into one hidden flag.
        if ((dirtyFlags & 0x32L) != 0) {

                // the selected text is hidden when it is null or empty
                viewModelSelectedTextHidden = ((viewModelSelectedTextGetIsNull) ? (true) : (viewModelSelectedTextGetIsEmpty));
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelSelectedTextHidden) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: null gives GONE through the null flag, and an empty string gives GONE
                // through length 0. "abc" has length 3, so it gives VISIBLE.
                viewModelSelectedTextGetIsEmptyViewGONEViewVISIBLE = ((viewModelSelectedTextHidden) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x34L) != 0) {

            // Icon visibility follows editable: true gives VISIBLE, while false or null gives
            // GONE.
            this.icon.setVisibility(viewModelEditableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are set only on a full invalidation, because the listener fields are
            // final.
            this.icon.setOnClickListener(clickListener2);
            this.divider.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The title and the divider share the showEditing visibility computed above.
            this.titleText.setVisibility(viewModelShowEditingViewVISIBLEViewGONE);
            this.divider.setVisibility(viewModelShowEditingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Text and visibility use the same mask and the same value, so they never disagree
            // about an empty or null subtitle.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSelectedTextGet);
            this.subtitleText.setVisibility(viewModelSelectedTextGetIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewModelTitleTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {

            // Both listener ids make the same call with the clicked view's id, so the item tells
            // the icon from the divider by view id. Nothing happens without an item or a view, and
            // other positions are ignored.
            ActivityBusinessMarks.TagGroupItem X = this.viewModel;
        if (position == 1) {

                if((X!= null)&&view!=null) {
                        view.getId();
                    X.onClick(view.getId());
                }
        }
        else if (position == 2) {

                if((X!= null)&&view!=null) {
                        view.getId();
                    X.onClick(view.getId());
                }
        }
    }
}
