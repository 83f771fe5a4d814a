/*
 * Fills one teacher list item from an item view model: five text views, a selected state on an
 * image, and a click target that makes this teacher the only selected one. The constructor
 * resolves nine view slots, creates the click callback and invalidates everything. Observed
 * sources set bits in dirtyFlags: 0x1 text, 0x2 message, 0x4 name, 0x8 hours, 0x10 note, 0x20 the
 * item itself, 0x40 selected, 0x80 full invalidation. executeBindings takes and clears them and
 * updates only the views whose source changed. A click writes the selected LiveData of every item
 * in the owning list, and items that are bound redraw through their own observers.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCooperativeTeachers;

import kotlin.jvm.internal.Intrinsics;

import app.ui.click.PositionClickListener;

public class ItemTeacherBindingImpl extends CooperativeTeachersBinding2 implements PositionClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the spacer is found by id alone; its slot 8 is the last of nine.
        sViewsWithIds.put(R.id.space, 8);
    }

    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final ImageView avatarImage;
    public final View clickTarget;
    public final View.OnClickListener clickCallback;
    public long dirtyFlags = -1L;

    public ItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views resolved by mapBindings before the base class is constructed.
    private ItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed fields, matching local ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7, (Space) bindings[8], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[4]);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[5];
        titleText.setTag(null);
        avatarImage = (ImageView) bindings[6];
        avatarImage.setTag(null);

        clickTarget = (View) bindings[7];
        clickTarget.setTag(null);

        textOne.setTag(null);
        textThree.setTag(null);
        textTwo.setTag(null);
        textFour.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Built once with this binding as its ClickHandler and id 1; attached to clickTarget only
        // on a full invalidation.
        clickCallback = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ActivityCooperativeTeachers.TeacherItem listener = this.listener;
        Boolean selected = null;
        CharSequence text;
        CharSequence message;
        CharSequence name;
        CharSequence hours;
        CharSequence note;

        // Each inner mask is one source bit plus 0x20 and 0x80; for example a name change alone
        // gives bit 0x4, which matches only mask 0xa4, so just textTwo is rewritten.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                final LiveData textLiveData = (listener != null) ? listener.getText() : null;
                // Slot 0 observes this LiveData so a later change comes back as local id 0 and
                // sets bit 0x1; the reads below follow the same pattern, each with its own slot.
                updateLiveDataRegistration(0, textLiveData);
                text = (textLiveData != null) ? (CharSequence) textLiveData.getValue() : null;
            } else {
                text = null;
            }

            if ((dirtyFlags & 0xa2L) != 0) {
                final LiveData messageLiveData = (listener != null) ? listener.getMessage() : null;
                updateLiveDataRegistration(1, messageLiveData);
                message = (messageLiveData != null) ? (CharSequence) messageLiveData.getValue() : null;
            } else {
                message = null;
            }

            if ((dirtyFlags & 0xa4L) != 0) {
                final LiveData nameLiveData = (listener != null) ? listener.getName() : null;
                updateLiveDataRegistration(0x2, nameLiveData);
                name = (nameLiveData != null) ? (CharSequence) nameLiveData.getValue() : null;
            } else {
                name = null;
            }

            if ((dirtyFlags & 0xa8L) != 0) {
                final LiveData hoursLiveData = (listener != null) ? listener.getHours() : null;
                updateLiveDataRegistration(0x3, hoursLiveData);
                hours = (hoursLiveData != null) ? (CharSequence) hoursLiveData.getValue() : null;
            } else {
                hours = null;
            }

            if ((dirtyFlags & 0xb0L) != 0) {
                final LiveData noteLiveData = (listener != null) ? listener.getNote() : null;
                updateLiveDataRegistration(0x4, noteLiveData);
                note = (noteLiveData != null) ? (CharSequence) noteLiveData.getValue() : null;
            } else {
                note = null;
            }

            // Slot 5 is skipped here because it holds the item itself, registered in setListener.
            if ((dirtyFlags & 0xe0L) != 0) {
                final LiveData selectedLiveData = (listener != null) ? listener.getSelected() : null;
                updateLiveDataRegistration(0x6, selectedLiveData);
                // selected stays null when the item or its LiveData is absent, or when that
                // LiveData holds no value, and the null is passed on to setSelected.
                if (selectedLiveData != null) {
                    selected = (Boolean) selectedLiveData.getValue();
                }
            }
        } else {
            selected = null;
            text = null;
            message = null;
            name = null;
            hours = null;
            note = null;
        }

        // Hours go to titleText, note to textOne, message to textThree, name to textTwo and text
        // to textFour.
        if ((dirtyFlags & 0xa8L) != 0)
            TextViewBindingAdapter.setText(titleText, hours);
        if ((dirtyFlags & 0xe0L) != 0)
            BindingAdapters.setSelected(avatarImage, selected);
        // The callback does not depend on the item, so it is attached only when the 0x80 bit of a
        // full invalidation is set.
        if ((dirtyFlags & 0x80L) != 0)
            clickTarget.setOnClickListener(clickCallback);
        if ((dirtyFlags & 0xb0L) != 0)
            TextViewBindingAdapter.setText(textOne, note);
        if ((dirtyFlags & 0xa2L) != 0)
            TextViewBindingAdapter.setText(textThree, message);
        if ((dirtyFlags & 0xa4L) != 0)
            TextViewBindingAdapter.setText(textTwo, name);
        if ((dirtyFlags & 0xa1L) != 0)
            TextViewBindingAdapter.setText(textFour, text);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so pending work means only a non-zero dirtyFlags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask used in executeBindings, so the next pass rebinds every
            // view.
            dirtyFlags = 0x80;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int field) {
        // Local ids match registration slots: 0 to 4 the text sources, 5 the item, 6 the selected
        // flag.
        switch (localFieldId) {
            case 0:
                return onObserveText((MutableLiveData<?>) data, field);
            case 1:
                return onObserveMessage((MutableLiveData<?>) data, field);
            case 0x2:
                return onObserveName((MutableLiveData<?>) data, field);
            case 0x3:
                return onObserveHours((MutableLiveData<?>) data, field);
            case 0x4:
                return onObserveNote((MutableLiveData<?>) data, field);
            case 0x5:
                return onObserveListener((ActivityCooperativeTeachers.TeacherItem) data, field);
            case 0x6:
                return onObserveSelected((MutableLiveData<?>) data, field);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        var variableSet = true;

        // Only variable id 2, the item, is accepted; other ids return false.
        if (0x2 == variableId) {
            setListener((ActivityCooperativeTeachers.TeacherItem) variable);
            return variableSet;
        }
        return false;
    }

    @Override
    public void setListener(ActivityCooperativeTeachers.TeacherItem viewModel) {
        // Observing the item itself means a whole-object change notification sets bit 0x20 and
        // every source is read again.
        updateRegistration(0x5, viewModel);
        this.listener = viewModel;
        synchronized (this) {
            dirtyFlags |= (1L << 0x5L);
        }
        notifyPropertyChanged(0x2);
        requestRebind();
    }

    private boolean onObserveText(MutableLiveData<?> text, int field) {
        // Field 0 is a whole-value change; returning true schedules a rebind, and other fields are
        // ignored.
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= (1L << 0x0L);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onObserveMessage(MutableLiveData<?> message, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= (1L << 0x1L);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onObserveName(MutableLiveData<?> name, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= (1L << 0x2L);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onObserveHours(MutableLiveData<?> hours, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= (1L << 0x3L);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onObserveNote(MutableLiveData<?> note, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= (1L << 0x4L);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x20 is in every mask except the click one, so this re-reads all sources of the item.
     */
    private boolean onObserveListener(ActivityCooperativeTeachers.TeacherItem object, final int field) {
        if (field != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= (1L << 0x5L);
        }
        return true;
    }

    /**
     * A change of the selected flag matches only mask 0xe0, so just the image's selected state is
     * refreshed.
     */
    private boolean onObserveSelected(MutableLiveData<?> selected, final int field) {
        if (field != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= (1L << 0x6L);
        }
        return true;
    }

    @Override
    public final void onItemClick(final int sourceId, View view) {
        final ActivityCooperativeTeachers.TeacherItem listener = this.listener;
        boolean hasListener = (listener != null);
        // With no item bound the click does nothing.
        if (hasListener) {
            // Select this teacher and clear the selection of every other one.
            ActivityCooperativeTeachers.TeacherListViewModel owner = listener.getViewModel();
            for (ActivityCooperativeTeachers.TeacherItem teacher : owner.getTeachers()) {
                // Intrinsics.areEqual is a null-tolerant equals, so the clicked item is skipped
                // and every other item is set to false; with items A, B and C and a click on B, A
                // and C become false.
                if (!Intrinsics.areEqual(teacher, listener)) {
                    teacher.selected.setValue(Boolean.FALSE);
                }
            }
            MutableLiveData<Boolean> selected = listener.getSelected();
            Boolean isSelected = Boolean.TRUE;
            // Setting the value notifies this item's binding, which sets bit 0x40 and refreshes
            // its image.
            selected.setValue(isSelected);
            // The same true value enables the toolbar's right-hand text once a teacher is chosen.
            owner.getToolbar().getRightTextIsEnabled().setValue(isSelected);
        }
    }
}
