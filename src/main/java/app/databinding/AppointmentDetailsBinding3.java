/*
 * Holds the views of an appointment-details screen (a message input and send button above a list,
 * a header bar and a status text) together with that screen's handler object. The constructor
 * gives the binding component, root and observed-field count to the data-binding base, then keeps
 * each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

public abstract class AppointmentDetailsBinding3 extends ViewDataBinding {

    public final Button sendButton;
    public final EditText inputEdit;
    public final HeaderBarBinding toolbar;
    public final RecyclerView recyclerView;
    public final RelativeLayout contentLayout;
    public final TextView statusText;
    /**
     * The constructor does not set this, and no setter exists here, so it stays null until a
     * caller assigns it directly.
     */
    public ActivityAppointmentDetails.CloseDialogItem handler;

    public AppointmentDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount, Button sendButton, EditText inputEdit, HeaderBarBinding toolbar, RecyclerView recyclerView, RelativeLayout contentLayout, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.inputEdit = inputEdit;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
    }
}
