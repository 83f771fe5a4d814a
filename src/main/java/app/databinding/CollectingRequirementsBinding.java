/*
 * Shows the view model's goal text in titleText and hides both titleText and the spacer when that
 * text is null or empty. Bits in mDirtyFlags: 0x1 a goal-text change, 0x2 a new view model, and
 * 0x4 a full invalidate. There are no included layouts. executeBindings reads the LiveData when
 * any of those bits is set, works out the visibility, and writes the text and the visibility of
 * both views.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo;

public class CollectingRequirementsBinding extends CollectingRequirementsInfoBinding {

    public static final SparseIntArray sViewsWithIds;
    // goes from dirty to clean
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        // recyclerView goes to slot 3 and view_mask to slot 4; slot 0 is the root, 1 titleText and
        // 2 the spacer.
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.view_mask, 4);
    }

    public CollectingRequirementsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CollectingRequirementsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the goal-text LiveData in slot 0.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (Space) bindings[2], (TextView) bindings[1], (View) bindings[4]);
        // mRoot is kept here; the other views reach the base class through the super call.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.spacer.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the first pass always sets the text and visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Id 2 is the view model variable; anything else is refused with false.
        if (2 == variableId) {
            this.handler = (ActivityCollectingRequirementsInfo.QuestionSelectionViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandlerGoalText((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the LiveData value itself, marks 0x1 and requests a rebind.
     */
    private boolean onChangeHandlerGoalText(MutableLiveData HandlerGoalText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taken and cleared under the lock so concurrent changes schedule a fresh pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean handlerGoalTextLengthPositive = true;
        int handlerGoalTextViewVisibleViewGone = 0;
        boolean handlerGoalTextJavaLangCharSequenceNotNull = false;
        java.lang.CharSequence handlerGoalText = null;
        LiveData handlerGoalText_1 = null;
        ActivityCollectingRequirementsInfo.QuestionSelectionViewModel handler = this.handler;

        // 0x7 covers any of the three bits, so the value is re-read on every pass this binding
        // makes.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read handler.getGoalText()
                    if (handler != null) {
                        handlerGoalText_1 = handler.getGoalText();
                    }
                    // Slot 0 pairs with case 0 in onFieldChange; a null view model leaves nothing
                    // observed.
                    updateLiveDataRegistration(0, handlerGoalText_1);
                    // read handler.getGoalText().getValue()
                    if (handlerGoalText_1 != null) {
                        handlerGoalText = (java.lang.CharSequence) handlerGoalText_1.getValue();
                    }


                    // read handler.getGoalText().getValue() != null
                    handlerGoalTextJavaLangCharSequenceNotNull = (handlerGoalText) != (null);

                // A non-null value sets 0x10 in the local flags, which gates the length check
                // below.
                if((dirtyFlags & 0x7L) != 0) {
                    if(handlerGoalTextJavaLangCharSequenceNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // read handler.getGoalText().getValue().length() > 0, only taken into account when the value is not null
        if ((dirtyFlags & 0x10L) == 0 || (handlerGoalText != null ? handlerGoalText.length() : 0) <= 0) {
            // The flag is cleared unless the value was non-null and non-empty. For example, ""
            // gives length 0, so it is false; null leaves 0x10 clear, so it is false; "Goal" has
            // length 4, so it stays true.
            handlerGoalTextLengthPositive = false;
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // read handler.getGoalText().getValue() != null && handler.getGoalText().getValue().length() > 0
                if (!handlerGoalTextJavaLangCharSequenceNotNull) {
                    handlerGoalTextLengthPositive = false;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= ((handlerGoalTextLengthPositive) ? (0x40L) : (0x20L));
                }

                // ... ? View.VISIBLE : View.GONE
                if (!handlerGoalTextLengthPositive) {
                    // The default 0 is View.VISIBLE, so only an empty or null goal changes the
                    // result to GONE.
                    handlerGoalTextViewVisibleViewGone = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The spacer and the title always get the same visibility, so the gap disappears
            // together with the text.
            this.spacer.setVisibility(handlerGoalTextViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.titleText, handlerGoalText);

            this.titleText.setVisibility(handlerGoalTextViewVisibleViewGone);
        }
    }
}
