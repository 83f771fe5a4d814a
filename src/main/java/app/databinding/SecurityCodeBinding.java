/*
 * Abstract binding for the security code screen that keeps the four code fields, an included
 * header binding, an error text and a resend text. It also exposes a public view model field with
 * no accessors here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

/**
 * Abstract binding for the four-box security code screen; codeDigit1 to codeDigit4 hold one box each, in
 * order.
 */
public abstract class SecurityCodeBinding extends ViewDataBinding {
    /**
     * Not assigned anywhere in this class, so it stays null until assigned.
     */
    public ActivitySecurityCode.SecurityCodeViewModel mViewModel;
    public final EditText codeDigit1;
    public final EditText codeDigit2;
    public final EditText codeDigit3;
    public final EditText codeDigit4;
    public final HeaderBarBinding headerBinding;
    public final TextView errorText;
    public final TextView resendText;

    /**
     * The four EditText arguments come first in box order; swapping two compiles but changes which
     * field maps to which box.
     */
    public SecurityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               EditText codeDigit1, EditText codeDigit2, EditText codeDigit3, EditText codeDigit4,
                               HeaderBarBinding headerBinding,
                               LinearLayout layoutCode,
                               TextView textTitle,
                               TextView textSubtitle,
                               TextView errorText,
                               TextView resendText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeDigit1 = codeDigit1;
        this.codeDigit2 = codeDigit2;
        this.codeDigit3 = codeDigit3;
        this.codeDigit4 = codeDigit4;
        this.headerBinding = headerBinding;
        this.errorText = errorText;
        this.resendText = resendText;
    }
}
