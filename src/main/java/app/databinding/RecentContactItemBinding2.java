/*
 * Binds one session row of the messages tab from an item view model whose avatar, title, time,
 * summary and unread count are each a LiveData. Each LiveData is observed in its own local field,
 * 0 to 4, and the item itself in field 5, so every change sets one bit in dirtyFlags.
 * executeBindings then redoes only the views whose mask holds a set bit. Taps and long presses on
 * the root go to the item's parent view model. dirtyFlags is read and written only under
 * synchronized(this).
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import support.binding.BindingAdapters;

/**
 * Binding of viewholder_recent_contact: a session of the messages tab with avatar, title, time, summary and unread count.
 */
public class RecentContactItemBinding2 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView summaryText;
    public final TextView unreadCountText;

    public FragmentRecentContacts.ItemViewModel item;
    /**
     * Bits 0 to 4 are the five LiveData fields, bit 5 (32) is the item and bit 6 (64) is a full
     * rebind; the initial -1 sets them all.
     */
    private long dirtyFlags = -1L;

    public RecentContactItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private RecentContactItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: the five LiveData values and the item.
        super(bindingComponent, root, 6);
        this.avatarImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.summaryText = (TextView) bindings[4];
        this.unreadCountText = (TextView) bindings[5];
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.summaryText.setTag(null);
        this.unreadCountText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // A tap opens the session's chat, a long press its menu (FragmentRecentContacts.dispatchMessage2).
        root.setOnClickListener(v -> {
            // The null check makes a tap before setItem do nothing.
            if (item != null) item.getParentViewModel().sendMessageToContext("onSessionClick", item.recentContact);
        });
        root.setOnLongClickListener(v -> {
            if (item != null) item.getParentViewModel().sendMessageToContext("onSessionLongClick", item);
            // The long press is reported as handled only when there is an item to send it for.
            return item != null;
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 6 is in every mask below (97, 98, 100, 104, 112), so this redoes all five views.
            dirtyFlags = 64L;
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
        // Variable id 2 is the item; any other id is refused so that the caller can try elsewhere.
        if (variableId != 2) {
            return false;
        }
        setItem((FragmentRecentContacts.ItemViewModel) variable);
        return true;
    }

    public void setItem(FragmentRecentContacts.ItemViewModel item) {
        // Moves the field-5 observation to the new item, dropping the old one.
        updateRegistration(5, item);
        this.item = item;
        synchronized (this) {
            // Bit 5 (32) is also in every mask, so a new item redoes all five views, including its
            // fresh LiveData registrations.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks a field dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, a title change in field 1 sets bit 1 (value 2), and only the mask 98 =
            // 64 + 32 + 2 then matches, so only the title is redone.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change flagged while
            // the views are being set waits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FragmentRecentContacts.ItemViewModel item = this.item;
        Object value0 = null;
        // 97 = 64 + 32 + 1: full rebind, new item, or a change in avatar field 0.
        if ((dirtyFlags & 97L) != 0) {
            LiveData<?> data0 = item != null ? item.getAvatar() : null;
            // Points field 0 at the current item's avatar LiveData, or clears it when the item or
            // LiveData is null.
            updateLiveDataRegistration(0, data0);
            value0 = data0 != null ? data0.getValue() : null;
            // With no item or value, null is passed on to loadAvatar.
            BindingAdapters.loadAvatar(this.avatarImage, (String) value0);
        }
        Object value1 = null;
        if ((dirtyFlags & 98L) != 0) {
            LiveData<?> data1 = item != null ? item.getTitle() : null;
            updateLiveDataRegistration(1, data1);
            value1 = data1 != null ? data1.getValue() : null;
            // The title value must be a CharSequence or null; a null sets the text to null.
            TextViewBindingAdapter.setText(this.titleText, (CharSequence) value1);
        }
        Object value2 = null;
        if ((dirtyFlags & 100L) != 0) {
            LiveData<?> data2 = item != null ? item.getTime() : null;
            updateLiveDataRegistration(2, data2);
            value2 = data2 != null ? data2.getValue() : null;
            TextViewBindingAdapter.setText(this.timeText, (CharSequence) value2);
        }
        Object value3 = null;
        if ((dirtyFlags & 104L) != 0) {
            LiveData<?> data3 = item != null ? item.getSummary() : null;
            updateLiveDataRegistration(3, data3);
            value3 = data3 != null ? data3.getValue() : null;
            TextViewBindingAdapter.setText(this.summaryText, (CharSequence) value3);
        }
        Object value4 = null;
        // 112 = 64 + 32 + 16, field 4 being the unread count.
        if ((dirtyFlags & 112L) != 0) {
            LiveData<?> data4 = item != null ? item.getUnreadCount() : null;
            updateLiveDataRegistration(4, data4);
            value4 = data4 != null ? data4.getValue() : null;
            // The unread count must be a CharSequence or null, like the other texts, since it is
            // cast before being set.
            TextViewBindingAdapter.setText(this.unreadCountText, (CharSequence) value4);
        }
    }
}
