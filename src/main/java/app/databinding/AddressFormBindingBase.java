/*
 * Holds the views of the foreign-address form: one text input, the city picker row, and text views
 * for organization, city, country, province, type label and tip, plus the submit button. The
 * subclass supplies the views from the inflated layout and fills in the expressions that read
 * viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.callbacks.FragmentForeignRegions;

/**
 * Binding of the foreign-address form: fields, city picker and submit button.
 */
public abstract class AddressFormBindingBase extends ViewDataBinding {
    public final EditText fieldOneInput;
    public final LinearLayout cityPicker;
    public final TextView organizationText;
    public final TextView textViewCity;
    public final TextView submitButton;
    public final TextView textViewCountry;
    public final TextView typeLabelText;
    public final TextView textViewProvince;
    public final TextView textViewTip;

    /**
     * Public and without a setter here, so a value assigned directly is read only when the
     * subclass's bindings next run.
     */
    public FragmentForeignRegions.ForeignRegionsViewModel viewModel;

    protected AddressFormBindingBase(Object bindingComponent, View root, int localFieldCount, EditText fieldOneInput, LinearLayout cityPicker, TextView organizationText, TextView textViewCity, TextView submitButton, TextView textViewCountry, TextView typeLabelText, TextView textViewProvince, TextView textViewTip) {
        // localFieldCount is the number of observable slots that the subclass tracks for change
        // bits.
        super(bindingComponent, root, localFieldCount);
        this.fieldOneInput = fieldOneInput;
        this.cityPicker = cityPicker;
        this.organizationText = organizationText;
        this.textViewCity = textViewCity;
        this.submitButton = submitButton;
        this.textViewCountry = textViewCountry;
        this.typeLabelText = typeLabelText;
        this.textViewProvince = textViewProvince;
        this.textViewTip = textViewTip;
    }
}
