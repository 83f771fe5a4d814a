/*
 * Holds the view references of a complaints screen binding. A subclass passes its views to the
 * constructor, which gives the binding component, root and observable field count to
 * ViewDataBinding and keeps the content editor, header bar, switch, title and submit views in
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityComplaints;
import com.welvefen.ddstudy.view.SwitchView;

public abstract class ComplaintsBinding2 extends ViewDataBinding {
    public ActivityComplaints.ComplaintsViewModel viewModel;
    public final EditText contentEdit;
    /**
     * The header bar is a nested binding, so its own views are reached through this field.
     */
    public final HeaderBarBinding toolbar;
    public final SwitchView switchView;
    public final TextView titleText;
    public final TextView submitText;
    public ComplaintsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText contentEdit
        , HeaderBarBinding toolbar
        , com.welvefen.ddstudy.view.SwitchView switchView
        , android.widget.TextView tipsText
        , android.widget.TextView messageText
        , android.widget.TextView titleText
        , android.widget.TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEdit = contentEdit;
        this.toolbar = toolbar;
        this.switchView = switchView;
        this.titleText = titleText;
        this.submitText = submitText;
    }

}
