/*
 * Abstract data binding that exposes an included header bar binding, a recycler list, a quick side
 * bar and their enclosing linear layout as final fields, plus a presenter slot for concrete
 * subclasses to bind against.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityChoiceRemind;
import com.welvefen.ddstudy.view.QuickSideBarView;

public abstract class ChoiceRemindBinding extends ViewDataBinding {

    // views
    public final RecyclerView mRecyclerView;
    public final HeaderBarBinding mIncludeBinding;
    public final QuickSideBarView mSideBar;
    public final LinearLayout mListLayout;
    // variables
    public ActivityChoiceRemind.ChoiceRemindViewModel mPresenter;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view; mPresenter stays null until something assigns it.
     */
    public ChoiceRemindBinding(Object bindingComponent, View root, int localFieldCount,
                               HeaderBarBinding includeBinding, LinearLayout listLayout, QuickSideBarView sideBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        mIncludeBinding = includeBinding;
        mListLayout = listLayout;
        mSideBar = sideBar;
        mRecyclerView = recyclerView;
    }
}
