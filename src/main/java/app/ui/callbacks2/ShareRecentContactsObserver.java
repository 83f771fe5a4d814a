/*
 * Forwards an observed Boolean to the share dialog view model's showDialog, creating the dialog's
 * content binding the first time TRUE arrives.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.dialog2.BaseDialog;
import app.databinding.ProfileEditBinding;
import com.welvefen.ddstudy.android.activity.ActivityShareRecentContacts;

import java.util.Objects;

public final class ShareRecentContactsObserver implements Observer {
    public final ActivityShareRecentContacts activity;

    @Override
    public final void onChanged(Object obj) {
        ActivityShareRecentContacts this$0 = this.activity;
        Boolean it = (Boolean) obj;
        Objects.requireNonNull(this$0);
        if (it.booleanValue()) {
            // The binding is built once and kept in contentBinding, so later TRUE values reuse it;
            // a null value throws on booleanValue above.
            if (this$0.contentBinding == null) {
                this$0.contentBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder(((ActivityShareRecentContacts.ShareRecentContactsViewModel) this$0.getViewModel()).dialogViewModel, this$0).getBinding();
            }
        }
        ((ActivityShareRecentContacts.ShareRecentContactsViewModel) this$0.getViewModel()).dialogViewModel.showDialog.setValue(it);
    }

    public ShareRecentContactsObserver(ActivityShareRecentContacts this$0) {
        this.activity = this$0;
    }
}
