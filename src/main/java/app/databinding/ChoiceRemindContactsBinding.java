/*
 * Keeps the views of a screen for choosing contacts to remind: a header bar, a content layout, a
 * contact list and an invite button, plus a view model. The constructor sets up the data-binding
 * base with the component, root and local field count, then stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityChoiceRemindRecentContacts;

public abstract class ChoiceRemindContactsBinding extends ViewDataBinding {

    public final HeaderBarBinding toolbar;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout inviteButton;
    /**
     * Public and left unset by the constructor, so it is null until assigned from outside.
     */
    public ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel viewModel;

    public ChoiceRemindContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding toolbar, LinearLayout contentLayout, RecyclerView recyclerView, RelativeLayout inviteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.inviteButton = inviteButton;
    }
}
