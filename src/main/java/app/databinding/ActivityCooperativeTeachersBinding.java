/*
 * Abstract binding that keeps the included header binding and the RecyclerView in final fields and
 * leaves viewModel null until assigned. The constructor passes its first three arguments straight
 * to ViewDataBinding and stores both views as given.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welvefen.ddstudy.android.activity.ActivityCooperativeTeachers;

/**
 * Binding of activity_cooperative_teachers: title bar and the teachers list.
 */
public abstract class ActivityCooperativeTeachersBinding extends ViewDataBinding {
    public final HeaderBarBinding header;
    public final RecyclerView recyclerView;

    public ActivityCooperativeTeachers.TeacherListViewModel viewModel;

    protected ActivityCooperativeTeachersBinding(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding header, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
    }
}
