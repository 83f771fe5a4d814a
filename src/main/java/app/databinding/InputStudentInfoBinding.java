/*
 * Holds a list and an empty-state label for a dialog, with the dialog's view model in a public
 * field. The constructor only stores the two views, so nothing here chooses between showing the
 * list and showing the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

public abstract class InputStudentInfoBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final TextView emptyText;
    public ActivityInputStudentInfo.EducationDialogViewModel viewModel;

    public InputStudentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list, TextView emptyText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyText = emptyText;
    }

}
