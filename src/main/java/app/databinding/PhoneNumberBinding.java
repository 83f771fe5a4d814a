/*
 * Holds the view references of a phone-number binding screen. A subclass passes its views to the
 * constructor, which gives the binding component, root and field count to ViewDataBinding and
 * keeps the phone editor, header bar, container and hint text in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBindingPhoneNumber;
import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class PhoneNumberBinding extends ViewDataBinding {
    public ActivityBindingPhoneNumber.BindingViewModel viewModel;
    public final CleanableEditText phoneEdit;
    /**
     * The header bar is held as a nested binding, so its views are reached through this field.
     */
    public final HeaderBarBinding toolbar;
    public final LinearLayout container;
    public final TextView hintText;
    public PhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CleanableEditText phoneEdit
        , HeaderBarBinding toolbar
        , android.widget.LinearLayout container
        , android.widget.TextView countryText
        , android.widget.TextView nextText
        , android.widget.TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = phoneEdit;
        this.toolbar = toolbar;
        this.container = container;
        this.hintText = hintText;
    }
}
