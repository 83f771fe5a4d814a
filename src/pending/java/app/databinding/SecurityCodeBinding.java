package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

/**
 * Abstract binding for the four-box security code screen; etCode1 to etCode4 hold one box each, in
 * order.
 */
public abstract class SecurityCodeBinding extends ViewDataBinding {
    public ActivitySecurityCode.SecurityCodeViewModel mViewModel;
    public final EditText etCode1;
    public final EditText etCode2;
    public final EditText etCode3;
    public final EditText etCode4;
    public final HeaderBarBinding headerBinding;
    public final TextView textErrorHint;
    public final TextView textToSentToPhoneNumber;

    /**
     * layoutCode, textTitle and textSubtitle are accepted but not stored, so only the four inputs,
     * header, error hint and phone text stay reachable.
     */
    public SecurityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               EditText etCode1, EditText etCode2, EditText etCode3, EditText etCode4,
                               HeaderBarBinding headerBinding,
                               LinearLayout layoutCode,
                               TextView textTitle,
                               TextView textSubtitle,
                               TextView textErrorHint,
                               TextView textToSentToPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode1 = etCode1;
        this.etCode2 = etCode2;
        this.etCode3 = etCode3;
        this.etCode4 = etCode4;
        this.headerBinding = headerBinding;
        this.textErrorHint = textErrorHint;
        this.textToSentToPhoneNumber = textToSentToPhoneNumber;
    }
}
