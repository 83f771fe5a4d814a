/*
 * Abstract data-binding base for a time-group row: a label, left and right icons, a RelativeLayout
 * container and a nested RecyclerViewDisabledToScroll. The row's model lives in handler;
 * subclasses implement setHandler, and getHandler returns the field unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentTime1;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class AppointmentTimeBinding2 extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final RecyclerViewDisabledToScroll recyclerView;

    public final RelativeLayout container;

    public final TextView label;

    /**
     * Protected, so only this class, its subclasses and the package can write it; it reads as null
     * before anything assigns it.
     */
    protected ActivityAppointmentTime1.TimeGroupItem handler;

    public AppointmentTimeBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon,
            RecyclerViewDisabledToScroll recyclerView, RelativeLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
        this.container = container;
        this.label = label;
    }


    public ActivityAppointmentTime1.TimeGroupItem getHandler() {
        return handler;
    }

    public abstract void setHandler(ActivityAppointmentTime1.TimeGroupItem handler);
}
