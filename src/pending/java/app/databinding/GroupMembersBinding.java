package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Base holder for the group members screen; layoutAction is accepted but not kept in a field.
 */
public abstract class GroupMembersBinding extends ViewDataBinding {

    public final HeaderBarBinding headerBinding;

    public final EditText inputEdit;
    public final ImageView addButton;

    public final SwipeRecyclerView membersList;

    public ActivityGroupMembers.GroupMembersViewModel viewModel;

    public GroupMembersBinding(Object bindingComponent, View root, int localFieldCount,
                      EditText inputEdit, HeaderBarBinding headerBinding,
                      ImageView addButton, LinearLayout layoutAction,
                      SwipeRecyclerView membersList) {

        super(bindingComponent, root, localFieldCount);

        this.inputEdit = inputEdit;
        this.headerBinding = headerBinding;

        this.addButton = addButton;
        this.membersList = membersList;
    }
}
