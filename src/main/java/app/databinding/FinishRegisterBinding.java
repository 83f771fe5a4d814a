/*
 * Abstract data binding that exposes a root linear layout, two non-scrolling recycler lists with a
 * text label for each, and a handler slot of the register-finishing view model type for concrete
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityFinishRegister;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class FinishRegisterBinding extends ViewDataBinding {

    // views
    public final RecyclerViewDisabledToScroll mFirstList;
    public final RecyclerViewDisabledToScroll mSecondList;

    public final LinearLayout mRootLayout;
    public final TextView mFirstLabel;
    public final TextView mSecondLabel;
    // variables
    public ActivityFinishRegister.FinishRegisterViewModel mHandler;

    /**
     * Forwards the component, root and field count to ViewDataBinding and keeps the layout, both
     * lists and both labels in final fields; mHandler stays null until assigned.
     */
    public FinishRegisterBinding(Object bindingComponent, View root, int localFieldCount,
                                 LinearLayout rootLayout, RecyclerViewDisabledToScroll firstList, RecyclerViewDisabledToScroll secondList,
                                 TextView firstLabel, TextView textView, TextView textView1, TextView secondLabel) {
        super(bindingComponent, root, localFieldCount);
        mRootLayout = rootLayout;
        mFirstList = firstList;
        mSecondList = secondList;
        mFirstLabel = firstLabel;
        mSecondLabel = secondLabel;
    }
}
