/*
 * Holds the education attainments dialog's list and the text shown when it is empty, with the
 * dialog's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

/**
 * Binding of the education-attainments dialog: the list and its empty text.
 */
public abstract class InputStudentInfo2Binding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * Public, with no setter here, so assigning it requests no rebind.
     */
    public ActivityInputStudentInfo.EducationDialogViewModel mViewModel;

    protected InputStudentInfo2Binding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
