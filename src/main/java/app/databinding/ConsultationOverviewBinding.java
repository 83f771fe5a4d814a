/*
 * Abstract holder for a title TextView and a content TextView, stored by the constructor after the
 * base ViewDataBinding is set up with the observed-slot count. viewModel is a public slot left
 * null unless assigned elsewhere.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview;

public abstract class ConsultationOverviewBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView contentView;

    public ActivityConsultationOverview.DialogViewModel2 viewModel;

    public ConsultationOverviewBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView titleView, TextView contentView) {

        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.contentView = contentView;
    }
}
