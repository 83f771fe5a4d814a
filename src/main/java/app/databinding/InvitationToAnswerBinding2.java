/*
 * Abstract binding for an invitation screen with a message input and a user list, plus a search
 * view model that subclasses store through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer.SearchViewModel;

public abstract class InvitationToAnswerBinding2 extends ViewDataBinding {
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final RecyclerView userList;
    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected SearchViewModel mViewModel;

    /**
     * The panel layout argument is accepted but not kept in a field.
     */
    public InvitationToAnswerBinding2(Object _bindingComponent, View _root, int _localFieldCount, EditText messageInput, LinearLayout panelLayout, RecyclerView userList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageInput = messageInput;
        this.userList = userList;
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SearchViewModel mViewModel);
}
