/*
 * Holds the views of a contact row, the avatar image and the title and label texts in a content
 * layout, and keeps the row's contact view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.contact.ContactViewModel;

/**
 * Binding of a contact row: avatar, content, title and label.
 */
public abstract class ContactRowBindingBase extends ViewDataBinding {
    public final ImageView avatarImage;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView labelText;

    /**
     * Null until setViewModel runs, and returned as is by the getter.
     */
    protected ContactViewModel viewModel;

    protected ContactRowBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, RelativeLayout contentLayout, TextView titleText, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.labelText = labelText;
    }

    public ContactViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store the model and schedule the row to rebind.
     */
    public abstract void setViewModel(ContactViewModel viewModel);
}
