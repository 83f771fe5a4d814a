/*
 * Abstract binding for a group management screen, holding an avatar, an optional included header
 * binding, four row containers, a switch, title and subtitle texts and a divider. Its constructor
 * receives more views than it keeps: the barrier and four text views are accepted but not stored,
 * so only the listed fields can be reached from this class. The view model is a public field with
 * no accessor methods.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupManagement.GroupManagementViewModel;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.SwitchView;

public abstract class GroupManagementBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;
    /**
     * May be null, as the annotation allows, so check it before use.
     */
    @Nullable
    public final HeaderBarBinding headerBinding;
    @NonNull
    public final RelativeLayout secondRow;
    @NonNull
    public final RelativeLayout fifthRow;
    @NonNull
    public final RelativeLayout thirdRow;
    @NonNull
    public final SwitchView switchView;
    @NonNull
    public final RelativeLayout fourthRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View dividerView;
    /**
     * Starts as null and has no setter here, so it is assigned directly.
     */
    public GroupManagementViewModel mViewModel;

    public GroupManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, CircleImageView avatarView, HeaderBarBinding headerBinding, RelativeLayout secondRow, RelativeLayout thirdRow, RelativeLayout fourthRow, RelativeLayout fifthRow, SwitchView switchView, TextView fifthIcon, TextView fifthText, TextView fifthSubtext, TextView titleText, TextView subtitleText, TextView sixthText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.headerBinding = headerBinding;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.switchView = switchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

}
