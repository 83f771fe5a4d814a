package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for appointment-time selection: two lists, a month label, a total and a submit
 * button.
 */
public abstract class AppointmentTimeBinding extends ViewDataBinding {

    public final HeaderBarBinding toolbar;
    public final RecyclerView listView;
    public final RecyclerView listDate;
    public final TextView textMonth;
    public final Button btnSubmit;
    public final TextView textTotalText;
    public final View view4;

    /**
     * Not final; the subclass assigns it in setViewModel.
     */
    public  com.welvefen.ddstudy.android.activity.ActivityAppointmentTime1.AppointmentTimeViewModel viewModel;

    public abstract void setViewModel(com.welvefen.ddstudy.android.activity.ActivityAppointmentTime1.AppointmentTimeViewModel viewModel);

    /**
     * Argument order must follow the mapped view order used by the generated subclass, or views
     * end up in the wrong fields.
     */
    public AppointmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding toolbar, RecyclerView listView, RecyclerView listDate, TextView textMonth, Button btnSubmit, TextView textTotalText, View view4) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbar = toolbar;
        this.listView = listView;
        this.listDate = listDate;
        this.textMonth = textMonth;
        this.btnSubmit = btnSubmit;
        this.textTotalText = textTotalText;
        this.view4 = view4;
    }
}
