/*
 * Copies a Boolean show signal into the contact page header holder's showDialog value. On the
 * first true value, while contactBinding is null, it builds the dialog binding with
 * BaseDialog.DefaultBuilder.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;

import java.util.Objects;

public final class MyContactDialogObserver implements Observer {
    public final ActivityMyContact activity;

    public MyContactDialogObserver(ActivityMyContact activityMyContact) {
        this.activity = activityMyContact;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityMyContact activityMyContact = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(activityMyContact);
        // The binding is created once and kept on the activity. Later true values find it non-null
        // and only toggle visibility.
        if (bool != null && bool.booleanValue() && activityMyContact.contactBinding == null) {
            activityMyContact.contactBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder<>(((ActivityMyContact.ContactViewModel) activityMyContact.getViewModel()).headerHolder, activityMyContact).getBinding();
        }
        ((ActivityMyContact.ContactViewModel) activityMyContact.getViewModel()).headerHolder.showDialog.setValue(bool);
    }
}
