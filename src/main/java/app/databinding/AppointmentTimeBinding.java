/*
 * Gives typed access to an appointment-time screen's views: a header bar binding, a list and a
 * grid RecyclerView, a hint text, a confirm button, an action text and a plain view. The
 * constructor forwards binding setup to ViewDataBinding and stores each view as a final field.
 * setViewModel is abstract, so every concrete subclass must implement it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppointmentTimeBinding extends ViewDataBinding {

    public final HeaderBarBinding toolbar;
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final TextView hintTextView;
    public final Button confirmButton;
    public final TextView actionText;
    public final View view4;

    /**
     * Not written by this class; it stays null until something assigns it.
     */
    public  com.welvefen.ddstudy.android.activity.ActivityAppointmentTime1.AppointmentTimeViewModel viewModel;

    public abstract void setViewModel(com.welvefen.ddstudy.android.activity.ActivityAppointmentTime1.AppointmentTimeViewModel viewModel);

    /**
     * Both RecyclerViews and all three TextViews share a type, so the call's argument order alone
     * decides which view lands in which field.
     */
    public AppointmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding toolbar, RecyclerView listView, RecyclerView gridView, TextView hintTextView, Button confirmButton, TextView actionText, View view4) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbar = toolbar;
        this.listView = listView;
        this.gridView = gridView;
        this.hintTextView = hintTextView;
        this.confirmButton = confirmButton;
        this.actionText = actionText;
        this.view4 = view4;
    }
}
