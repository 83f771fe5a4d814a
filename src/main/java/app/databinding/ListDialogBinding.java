/*
 * Wraps a dialog layout. Of the seven views the constructor receives (two buttons, a list, three
 * labels and a divider), only the divider is kept as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListDialogBinding extends ViewDataBinding {
    public final View divider;

    public ListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button0, Button button1, ListView listView, TextView text, TextView title
        , TextView titleOnly, View divider) {
        super( _bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

}
