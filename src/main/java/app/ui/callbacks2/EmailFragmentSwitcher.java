/*
 * Swaps between the password-check fragment and the email-binding fragment inside the email
 * binding activity, driven by an observed Boolean. A true value shows the password-check fragment
 * and hides the email one, false does the reverse, and null leaves both as they are. Each change
 * runs one fragment transaction, so the show and the hide take effect together.
 */
package app.ui.callbacks2;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityBindingEmail;

import app.ui.callbacks.CheckPasswordFragment;
import app.ui.callbacks.EmailBindingFragment;

import java.util.Objects;

public final class EmailFragmentSwitcher implements Observer<Boolean> {
    public final ActivityBindingEmail activity;
    public final CheckPasswordFragment primaryFragment;
    public final EmailBindingFragment secondaryFragment;

    public EmailFragmentSwitcher(ActivityBindingEmail activityBindingEmail, CheckPasswordFragment checkPasswordFragment, EmailBindingFragment emailBindingFragment) {
        activity = activityBindingEmail;
        primaryFragment = checkPasswordFragment;
        secondaryFragment = emailBindingFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        FragmentActivity fragmentActivity = activity;
        CheckPasswordFragment checkPasswordFragment = primaryFragment;
        EmailBindingFragment emailBindingFragment = secondaryFragment;
        // Fails fast with NullPointerException if no activity was supplied, before any fragment
        // manager call.
        Objects.requireNonNull(fragmentActivity);
        // Null is tested first because auto-unboxing it in the next test would throw.
        if (bool == null) {
        } else if (bool) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            // Showing one fragment and hiding the other in the same transaction keeps the pair
            // mutually exclusive. The commit is asynchronous, so the swap appears once the
            // transaction runs.
            backStackRecord.show(checkPasswordFragment);
            backStackRecord.hide(emailBindingFragment);
            // commit() commits the transaction without adding it to the back stack, so Back does not
            // undo the swap.
            backStackRecord.commit();
        } else {
            FragmentManager supportFragmentManager2 = fragmentActivity.getSupportFragmentManager();
            FragmentTransaction backStackRecord2 = supportFragmentManager2.beginTransaction();
            backStackRecord2.hide(checkPasswordFragment);
            backStackRecord2.show(emailBindingFragment);
            backStackRecord2.commit();
        }
    }
}
