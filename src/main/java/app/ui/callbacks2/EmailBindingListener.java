/*
 * Holds the email-binding activity for the BindingCallback interface and declares no callback
 * methods of its own.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityBindingEmail;

public final class EmailBindingListener implements ActivityBindingEmail.BindingCallback {
        public final ActivityBindingEmail activity;
    public EmailBindingListener(ActivityBindingEmail activity) {this.activity = activity;}
}
