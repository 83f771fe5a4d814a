/*
 * Abstract binding for a group member section with a non-scrolling RecyclerView, its
 * RelativeLayout root and an emptyText view. It holds an
 * ActivityGroupMemberInfo.InterestGroupViewModel read through getMember. setMember is abstract, so
 * the concrete subclass decides how a new member reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class GroupMemberInfoBinding3 extends ViewDataBinding {
    public final RecyclerViewDisabledToScroll recyclerView;
    public final RelativeLayout root;
    public final TextView emptyText;

    /**
     * Protected so that subclass can store into it; null until it does.
     */
    protected ActivityGroupMemberInfo.InterestGroupViewModel member;
    public GroupMemberInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerViewDisabledToScroll recyclerView, RelativeLayout root, TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.root = root;
        this.emptyText = emptyText;
    }

    public ActivityGroupMemberInfo.InterestGroupViewModel getMember() {
        return member;
    }

    public abstract void setMember(ActivityGroupMemberInfo.InterestGroupViewModel member);

}
