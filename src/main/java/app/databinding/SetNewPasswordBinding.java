/*
 * Abstract data-binding base for the set-new-password screen, with a CleanableEditText input, an
 * included header binding, an icon and a message text; its view model is a public handler field
 * with no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivitySetNewPassword;
import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class SetNewPasswordBinding extends ViewDataBinding {

    public final CleanableEditText input;

    public final HeaderBarBinding header;

    public final ImageView icon;

    public final TextView messageText;

    public ActivitySetNewPassword.SetNewPasswordViewModel handler;

    /**
     * messageText is the second TextView argument, after text, so the two must be passed in layout
     * order.
     */
    public SetNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, CleanableEditText input,
            HeaderBarBinding header, ImageView icon, TextView text, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.header = header;
        this.icon = icon;
        this.messageText = messageText;
    }
}
