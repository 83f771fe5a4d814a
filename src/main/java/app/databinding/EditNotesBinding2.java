/*
 * Binds a notes-editing screen two ways to a NotesViewModel in mItem. noteText and descriptionText
 * fill titleInput and contentInput, and text watchers write the user's edits back into the same
 * LiveData. A plain canViewLogs value decides whether the container is shown, and the container's
 * listener ends in onItemClick, which passes the clicked view's id to the model. Observer
 * callbacks and setVariable only set bits in mDirtyFlags. executeBindings clears them under the
 * lock, rereads the values whose masks match, writes the views and flushes the included toolbar.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityEditNotes;

import app.ui.click.PositionClickListener;

public class EditNotesBinding2 extends EditNotesBinding implements PositionClickListener.ClickHandler {


    /**
     * The toolbar layout is included inside the view at index 0 and fills slot 4 of 7.
     */
    public static  final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * textView1 and textView2 have no expressions and are found by id into slots 5 and 6.
     */
    public static  final SparseIntArray sViewsWithIds;

    static {
        sIncludes =  new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"header_common_databinding"},
                new int[]{4},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds =  new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView1,5);
        sViewsWithIds.put(R.id.textView2,6);
    }


    public final RelativeLayout rootLayout;
    /**
     * Built with this binding as its ClickHandler and attached to the container on a full rebind.
     */
    public final View.OnClickListener mCallback;
    /**
     * Writes the edited title text back into mItem.getNoteText(). The write is skipped when mItem or
     * noteText is null.
     */
    public InverseBindingListener titleInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in titleInput. The text is read as a String, so noteText
        // holds a String after any edit.
        @Override
        public void onChange() {
            // Inverse of mItem.getNoteText().getValue()
            String titleInputAndroidTextAttrGetValue = TextViewBindingAdapter.getTextString(titleInput);
            // mItem != null
            boolean itemJavaLangObjectNull = (mItem) != (null);
            // mItem.getNoteText() != null
            boolean itemNoteTextJavaLangObjectNull = false;
            // mItem.getNoteText()
            MutableLiveData<CharSequence> itemNoteText = null;
            if (itemJavaLangObjectNull) {
                itemNoteText = mItem.getNoteText();
                itemNoteTextJavaLangObjectNull = (itemNoteText) != (null);
            }
            if (itemNoteTextJavaLangObjectNull) {
                // If noteText is observed, this write sets bit 0x4 through onChangeItemNoteText,
                // and the next pass puts the same text back into titleInput. setText skips equal
                // text, so the edit neither loops nor moves the cursor.
                itemNoteText.setValue((CharSequence) titleInputAndroidTextAttrGetValue);
            }
        }
    }
                    ;
    /**
     * Writes the edited content text back into mItem.getDescriptionText(). The write is skipped when
     * mItem or descriptionText is null.
     */
    public InverseBindingListener contentInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItem.getDescriptionText().getValue()
            String contentInputAndroidTextAttrGetValue = TextViewBindingAdapter.getTextString(contentInput);
            // mItem != null
            boolean itemJavaLangObjectNull = (mItem) != (null);
            // mItem.getDescriptionText() != null
            boolean itemDescriptionTextJavaLangObjectNull = false;
            // mItem.getDescriptionText()
            MutableLiveData<CharSequence> itemDescriptionText = null;
            if (itemJavaLangObjectNull) {
                itemDescriptionText = mItem.getDescriptionText();
                itemDescriptionTextJavaLangObjectNull = (itemDescriptionText) != (null);
            }
            if (itemDescriptionTextJavaLangObjectNull) {
                // Same round trip through bit 0x2 and contentInput.
                itemDescriptionText.setValue((CharSequence) contentInputAndroidTextAttrGetValue);
            }
        }
    }
                    ;
    /**
     * Bits: 0x1 header, 0x2 descriptionText, 0x4 noteText, 0x8 mItem, 0x10 full rebind, 0x20 and
     * 0x40 for the canViewLogs branch. Starts as -1 so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    public EditNotesBinding2(DataBindingComponent bindingComponent, View view) {
        // The 7 slots are the root, the two inputs, the container, the toolbar include and the two
        // id-only text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private EditNotesBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 observer slots: 0 toolbar, 1 descriptionText and 2 noteText, matching the cases in
        // onFieldChange.
        super(bindingComponent, view, 3,
                (EditText) bindings[1],
                (EditText) bindings[2],
                (HeaderBarBinding) bindings[4],
                (LinearLayout) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[6]
        );
        titleInput.setTag(null);
        contentInput.setTag(null);
        ViewDataBinding _binding = this.toolbar;
        if (_binding != null) {
            setContainedBinding(_binding);
        }
        container.setTag(null);
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // 0x10 is the full-rebind bit and is in every mask, so the first pass writes all views and
        // attaches all listeners.
        invalidateAll();
    }


    /**
     * The position is ignored and only the clicked view's id is forwarded. Nothing happens without
     * a model or a view.
     */
    @Override
    public final  void onItemClick(int position, View clickView) {
        ActivityEditNotes.NotesViewModel mItem = EditNotesBinding2.this.mItem;

        boolean itemViewModelNotNull = mItem != null;
        boolean interfaceDateNotNull = clickView != null;
        // itemViewModel is not null && view is not null
        if ((itemViewModelNotNull) && interfaceDateNotNull) {
            // Do View Model onClick()
            clickView.getId();
            mItem.onClick(clickView.getId());
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

         ActivityEditNotes.NotesViewModel mItem = EditNotesBinding2.this.mItem;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> itemDescriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> itemNoteText = null;
        int itemCanViewLogs1660 = 0;
        java.lang.CharSequence itemDescriptionTextGetValue = null;
        boolean itemCanViewLogs = false;
        java.lang.CharSequence itemNoteTextGetValue = null;

        // 0x1e leaves out 0x1, so a toolbar-only change skips all model reads. Example: typing in
        // contentInput sets 0x2, which misses 0x18 and 0x1c. Only descriptionText is reread, and
        // only contentInput is written.
        if ((dirtyFlags & 0x1eL) != 0) {
            // canViewLogs is a plain field and is not observed, so it is read again only when mItem
            // changes or on a full rebind (0x18).
            if ((dirtyFlags & 0x18L) != 0) {
                // With no model itemCanViewLogs stays false, so the container ends up GONE.
                if (mItem != null) {
                    // read mItem.getCanViewLogs()
                    itemCanViewLogs = mItem.getCanViewLogs();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(itemCanViewLogs) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read itemCanViewLogs ? View.VISIBLE : View.GONE
                    itemCanViewLogs1660 = (itemCanViewLogs) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read mItem.getDescriptionText()
                    itemDescriptionText = (mItem != null) ? mItem.getDescriptionText() : null;
                    // read mItem.getDescriptionText().getValue()
                    updateLiveDataRegistration(1, itemDescriptionText);
                    itemDescriptionTextGetValue = (itemDescriptionText != null) ? itemDescriptionText.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read mItem.getNoteText()
                    itemNoteText = (mItem != null) ? mItem.getNoteText() : null;
                    // read mItem.getNoteText().getValue()
                    updateLiveDataRegistration(2, itemNoteText);
                    itemNoteTextGetValue = (itemNoteText != null) ? itemNoteText.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                TextViewBindingAdapter.setText(this.titleInput, itemNoteTextGetValue);
        }
        // Both watchers and the click listener are fixed objects, so they are attached only on a
        // full rebind. After that, every text change in either input calls its inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleInputandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.contentInput, null, null, null, contentInputandroidTextAttrChanged);
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                TextViewBindingAdapter.setText(this.contentInput, itemDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // true gives VISIBLE and false gives GONE. GONE also takes the clickable container out
            // of the layout.
            this.container.setVisibility(itemCanViewLogs1660);
        }
        // The toolbar's own pending bindings are flushed at the end of every pass.
        this.toolbar.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit of this binding is set or the toolbar has its own, so one
        // flush covers both.
        synchronized(this) {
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any single-field bits with 0x10, which alone makes every block run.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only id 2 is handled. A null model empties both inputs and hides the container on the next
     * pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (2 == variableId) {
                this.mItem = (ActivityEditNotes.NotesViewModel  ) variable;
                synchronized(this) {
                    // 0x8 appears in every mItem-derived mask, so replacing the mItem rereads every
                    // field.
                    mDirtyFlags |= 0x8L;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner, so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeItemDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeItemNoteText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the bit. Every other id returns false, and
        // the same rule holds for the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNoteText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
