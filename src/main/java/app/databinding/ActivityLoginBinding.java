/*
 * Abstract binding that stores the login layout's eighteen views in final fields and leaves
 * viewModel, which is not final, for a concrete binding to set. Every field is assigned by name in
 * the constructor, so the order of the field declarations means nothing; subclasses are bound only
 * by the parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.welvefen.ddstudy.android.activity.ActivityLogin;
import com.welvefen.ddstudy.view.CleanableEditText;

/**
 * Binding of the password login page: account and password inputs, the agreement and WeChat rows (two of each, one
 * shown at a time), the notice, login, code-login and forgot-password texts. The constructor takes the views sorted
 * by id name, as the generated bindings do: textView1, the notice (no handler id), textView_agree(One), then
 * textView_forgetPassword, textView_login and textView_loginWithSecurityCode.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final CleanableEditText accountEdit;
    public final CleanableEditText passwordEdit;
    public final ImageView passwordToggle;
    public final RelativeLayout accountClearLayout;
    public final RelativeLayout passwordClearLayout;
    public final LinearLayout accountRow;
    public final LinearLayout passwordRow;
    public final TextView noticeText;
    public final TextView agreeButton;
    public final TextView loginButton;
    public final TextView helpButton;
    public final TextView textView1;
    public final TextView textViewAgree;
    public final TextView textViewAgreeOne;
    public final TextView textView18;
    public final TextView textView16;
    public final View view13;
    public final View view14;

    /**
     * This is null until assigned; nothing here sets it.
     */
    public ActivityLogin.LoginViewModel viewModel;

    /**
     * Nine TextView parameters follow one another, so a subclass that swaps two still compiles and
     * binds the wrong views. The parameter order differs from the field order: agreeButton is
     * declared ninth among the fields but arrives as the fourteenth view argument, after
     * helpButton and loginButton.
     */
    protected ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount, CleanableEditText accountEdit, CleanableEditText passwordEdit, ImageView passwordToggle, RelativeLayout accountClearLayout, RelativeLayout passwordClearLayout, LinearLayout accountRow, LinearLayout passwordRow, TextView textView1, TextView noticeText, TextView textViewAgree, TextView textViewAgreeOne, TextView helpButton, TextView loginButton, TextView agreeButton, TextView textView18, TextView textView16, View view13, View view14) {
        // bindingComponent, root and localFieldCount pass unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        // Views are stored as given; a null view is not checked.
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.passwordToggle = passwordToggle;
        this.accountClearLayout = accountClearLayout;
        this.passwordClearLayout = passwordClearLayout;
        this.accountRow = accountRow;
        this.passwordRow = passwordRow;
        this.noticeText = noticeText;
        this.agreeButton = agreeButton;
        this.loginButton = loginButton;
        this.helpButton = helpButton;
        this.textView1 = textView1;
        this.textViewAgree = textViewAgree;
        this.textViewAgreeOne = textViewAgreeOne;
        this.textView18 = textView18;
        this.textView16 = textView16;
        this.view13 = view13;
        this.view14 = view14;
    }
}
