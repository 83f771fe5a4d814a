/*
 * Abstract holder for a member list screen: a nested header bar binding, a search input and
 * button, and a swipe-enabled list. The constructor forwards localFieldCount to ViewDataBinding
 * and stores those views. layoutAction is accepted but not kept, and viewModel is a public slot
 * left null here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class GroupMembersBinding extends ViewDataBinding {

    public final HeaderBarBinding titleBar;

    public final EditText searchInput;
    public final ImageView searchButton;

    public final SwipeRecyclerView recyclerView;

    public ActivityGroupMembers.GroupMembersViewModel viewModel;

    public GroupMembersBinding(Object bindingComponent, View root, int localFieldCount,
                      EditText searchInput, HeaderBarBinding titleBar,
                      ImageView searchButton, LinearLayout layoutAction,
                      SwipeRecyclerView recyclerView) {

        super(bindingComponent, root, localFieldCount);

        this.searchInput = searchInput;
        this.titleBar = titleBar;

        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
    }
}
