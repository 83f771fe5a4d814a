/*
 * Shows or hides the share contacts search dialog from a Boolean. Its binding is built on the
 * first true value and kept on the activity.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityShareContactsSearch;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ShareContactsSearchObserver implements Observer {
    public final ActivityShareContactsSearch activity;

    public ShareContactsSearchObserver(final ActivityShareContactsSearch activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final ActivityShareContactsSearch activity = this.activity;
        final Boolean b = (Boolean)value;
        Objects.requireNonNull(activity);
        // Boolean.TRUE.equals is false for null, so only a true value with no stored binding
        // builds the dialog. Later true values reuse the binding, and every value, null included,
        // is passed to showDialog below.
        if (Boolean.TRUE.equals(b) && activity.profileEditBinding == null) {
            activity.profileEditBinding = (ProfileEditBinding)new BaseDialog.DefaultBuilder(((ActivityShareContactsSearch.SearchViewModel)activity.getViewModel()).dialogViewModel, activity).getBinding();
        }
        ((ActivityShareContactsSearch.SearchViewModel)activity.getViewModel()).dialogViewModel.showDialog.setValue(b);
    }
}
