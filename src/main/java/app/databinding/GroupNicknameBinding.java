/*
 * Typed holder for a group nickname screen: a header bar, a member list, title and subtitle text
 * views and a RelativeLayout, kept as final fields. It also has an mViewModel slot that starts
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupNicknameBinding extends ViewDataBinding {

    public final HeaderBarBinding toolbar;
    public final RecyclerView listMembers;
    public final TextView subtitleView;
    public final TextView titleView;
    public final RelativeLayout nickname;

    public  com.welvefen.ddstudy.android.activity.ActivityGroupNickname.NicknameViewModel mViewModel;


    /**
     * The noneNickname argument is stored as the field nickname. The subtitle TextView comes
     * before the title one, and since both share a type, swapping them at the call site would
     * compile silently.
     */
    public GroupNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding toolbar, RecyclerView listMembers, RelativeLayout noneNickname, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbar = toolbar;
        this.listMembers = listMembers;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.nickname = noneNickname;
    }
}
