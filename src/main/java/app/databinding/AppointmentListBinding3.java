/*
 * Abstract binding for an appointment list row that keeps the row's title TextView and an
 * ActivityAppointmentList.AppointmentItem. getAppointment returns the protected appointment field.
 * That field stays null until the concrete subclass's setAppointment implementation assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;

public abstract class AppointmentListBinding3 extends ViewDataBinding {
    public final TextView titleText;

    protected ActivityAppointmentList.AppointmentItem appointment;
    public AppointmentListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public ActivityAppointmentList.AppointmentItem getAppointment() {
        return appointment;
    }

    public abstract void setAppointment(ActivityAppointmentList.AppointmentItem appointment);

}
