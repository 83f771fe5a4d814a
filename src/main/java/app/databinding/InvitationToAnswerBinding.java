/*
 * Abstract data-binding base for the invitation-to-answer contact list. It keeps a quick side bar
 * and the list view; the concrete subclass supplies the view model through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;
import com.welvefen.ddstudy.view.QuickSideBarView;

public abstract class InvitationToAnswerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final QuickSideBarView sideBar;

    public abstract void setViewModel(ActivityInvitationToAnswer.ContactListViewModel contactListViewModel);

    /**
     * The side bar comes before the list in the parameter order.
     */
    public InvitationToAnswerBinding(Object obj, View view, int i, QuickSideBarView quickSideBarView, RecyclerView recyclerView) {
        super(obj, view, i);
        this.sideBar = quickSideBarView;
        this.recyclerView = recyclerView;
    }
}
