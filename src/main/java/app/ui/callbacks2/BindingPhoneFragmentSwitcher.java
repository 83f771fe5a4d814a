/*
 * Switches which of two fragments is visible when a Boolean value changes. True shows the password
 * check fragment and hides the phone binding fragment, and false does the reverse. Each case
 * builds its own transaction and commits it. Both fragments are supplied at construction and are
 * only shown or hidden here, never added or removed, so they must already be managed by the
 * activity's fragment manager.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityBindingPhone;

import app.ui.callbacks.CheckPasswordPhoneFragment;
import app.ui.callbacks.PhoneBindingFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class BindingPhoneFragmentSwitcher implements Observer {
    public final ActivityBindingPhone activity;
    public final CheckPasswordPhoneFragment fragment;
    public final PhoneBindingFragment fragment2;

    public BindingPhoneFragmentSwitcher(final ActivityBindingPhone activity, final CheckPasswordPhoneFragment fragment, final PhoneBindingFragment fragment2) {
        this.activity = activity;
        this.fragment = fragment;
        this.fragment2 = fragment2;
    }

    @Override
    public final void onChanged(final Object value) {
        final ActivityBindingPhone activity = this.activity;
        final CheckPasswordPhoneFragment checkPasswordPhoneFragment = this.fragment;
        final PhoneBindingFragment phoneBindingFragment = this.fragment2;
        final Boolean b = (Boolean)value;
        Objects.requireNonNull(activity);
        // A null value changes nothing, so whichever fragment was last shown stays visible.
        if (b != null) {
            if (b) {
                final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // Show and hide are queued in one transaction, so both visibility changes apply
                // together when it commits.
                final FragmentTransaction fragmentTransactionCompat = supportFragmentManager.beginTransaction();
                fragmentTransactionCompat.show(checkPasswordPhoneFragment);
                fragmentTransactionCompat.hide(phoneBindingFragment);
                // commit schedules the transaction on the main thread rather than running it on
                // the spot.
                fragmentTransactionCompat.commit();
            }
            else {
                final FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                final FragmentTransaction fragmentTransactionCompat2 = supportFragmentManager2.beginTransaction();
                // The same pair of calls as above with the roles swapped, so exactly one of the
                // two fragments is left visible.
                fragmentTransactionCompat2.hide(checkPasswordPhoneFragment);
                fragmentTransactionCompat2.show(phoneBindingFragment);
                fragmentTransactionCompat2.commit();
            }
        }
    }
}
