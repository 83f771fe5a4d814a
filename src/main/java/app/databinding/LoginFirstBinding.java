/*
 * Abstract data-binding base for the first login screen, giving typed access to its many views:
 * email, phone and password inputs, icon views, row layouts, a country Spinner, title, link and
 * status text views, and a VerticalNestedScrollView. The constructor receives the views
 * positionally and assigns them to final fields once. The LoginViewModel is held in the public
 * mViewModel field, which has no setter here, so nothing in this class reacts when it is replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import com.welvefen.ddstudy.view.CleanableEditText;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;

public abstract class LoginFirstBinding extends ViewDataBinding {

    /**
     * A plain EditText, unlike the phone and password inputs, which use CleanableEditText.
     */
    public final EditText emailInput;

    public final CleanableEditText phoneInput;

    public final CleanableEditText passwordInput;

    /**
     * Icon views are plain ImageViews; nothing in this class changes their visibility, so that is
     * left to subclasses or callers.
     */
    public final ImageView clearPhoneIcon;

    public final ImageView clearPasswordIcon;

    /**
     * showPasswordIcon and hidePasswordIcon are two separate views rather than one image with two
     * states.
     */
    public final ImageView showPasswordIcon;

    public final ImageView hidePasswordIcon;

    public final RelativeLayout phoneLayout;

    public final RelativeLayout passwordLayout;

    public final RelativeLayout codeLayout;

    public final RelativeLayout submitLayout;

    public final LinearLayout formLayout;

    public final LinearLayout footerLayout;

    public final Spinner countrySpinner;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView loginText;

    public final TextView registerText;

    public final TextView forgotText;

    public final TextView codeText;

    public final TextView sendText;

    public final TextView agreementText;

    public final TextView privacyText;

    public final TextView errorText;

    public final TextView hintText;

    public final TextView noticeText;

    public final TextView skipText;

    public final VerticalNestedScrollView scrollView;

    public final View divider;

    public final View spacer;

    /**
     * Null until a caller writes it; assigning it does not by itself refresh any view.
     */
    public ActivityLoginFirst.LoginViewModel mViewModel;

    /**
     * The parameter list holds many arguments of the same type, so a swapped pair still compiles
     * but binds the wrong views; for example titleText is the fifth TextView argument, after
     * textView1 to textView4, and loginText is the seventh.
     */
    public LoginFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailInput, CleanableEditText phoneInput, CleanableEditText passwordInput,
            FrameLayout loginTextContainer, ImageView clearPhoneIcon, ImageView clearPasswordIcon, ImageView showPasswordIcon, ImageView hidePasswordIcon,
            RelativeLayout phoneLayout, RelativeLayout passwordLayout, RelativeLayout codeLayout, RelativeLayout submitLayout,
            LinearLayout formLayout, LinearLayout footerLayout, Spinner countrySpinner,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView titleText, TextView subtitleText, TextView loginText, TextView registerText, TextView forgotText, TextView codeText,
            TextView sendText, TextView agreementText, TextView privacyText, TextView textView5, TextView textView6,
            TextView errorText, TextView hintText, TextView noticeText, TextView skipText,
            VerticalNestedScrollView scrollView, View divider, View spacer) {
        // Must run first: ViewDataBinding records the root and sizes its observed-field tracking
        // from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.clearPhoneIcon = clearPhoneIcon;
        this.clearPasswordIcon = clearPasswordIcon;
        this.showPasswordIcon = showPasswordIcon;
        this.hidePasswordIcon = hidePasswordIcon;
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
        this.codeLayout = codeLayout;
        this.submitLayout = submitLayout;
        this.formLayout = formLayout;
        this.footerLayout = footerLayout;
        this.countrySpinner = countrySpinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loginText = loginText;
        this.registerText = registerText;
        this.forgotText = forgotText;
        this.codeText = codeText;
        this.sendText = sendText;
        this.agreementText = agreementText;
        this.privacyText = privacyText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.noticeText = noticeText;
        this.skipText = skipText;
        this.scrollView = scrollView;
        this.divider = divider;
        this.spacer = spacer;
    }
}
