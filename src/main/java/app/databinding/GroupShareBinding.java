/*
 * Holds a header bar and a list for a group-share screen, plus the share view model. The
 * constructor keeps the header bar and list in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityGroupShare;

public abstract class GroupShareBinding extends ViewDataBinding {

    public final HeaderBarBinding toolbar;
    public final RecyclerView recyclerView;
    /**
     * Public and left null by the constructor until a caller assigns it.
     */
    public ActivityGroupShare.ShareViewModel viewModel;

    public GroupShareBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding toolbar, ImageView addButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
