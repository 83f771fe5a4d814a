/*
 * Abstract data-binding base for an appointment-details layout, holding a RecyclerView, an
 * empty-state view and the bound view model. A concrete subclass implements setViewModel, and
 * getViewModel reads back handler, the field a subclass assigns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

public abstract class AppointmentDetailsBinding7 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final View emptyView;

    /**
     * Null until a subclass assigns it, so getViewModel returns null before any binding.
     */
    protected ActivityAppointmentDetails.AbortAppointmentDialogViewModel2 handler;

    public AppointmentDetailsBinding7(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public ActivityAppointmentDetails.AbortAppointmentDialogViewModel2 getViewModel() {
        return handler;
    }

    public abstract void setViewModel(ActivityAppointmentDetails.AbortAppointmentDialogViewModel2 handler);
}
