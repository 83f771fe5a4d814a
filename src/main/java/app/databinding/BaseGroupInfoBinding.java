/*
 * Holds the views of the group info screen: the included title bar, the group's avatar and name,
 * the settings, close and edit rows, the list of new actions with its icon and count, two
 * switches, and the notice, intro and nickname texts. The concrete subclass maps these from the
 * layout and binds them from the group info view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.SwitchView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewInScrollableView;

/**
 * Binding of activity_group_info: title bar, group head, settings rows, new-actions list, switches and texts.
 */
public abstract class BaseGroupInfoBinding extends ViewDataBinding {
    public final CircleImageView avatarImage;
    /**
     * Unlike the other fields, this is a binding of its own and not a view, so its expressions run
     * as that binding's own pass.
     */
    public final HeaderBarBinding header;
    public final ImageView newActionsIcon;
    public final LinearLayout settingsRow;
    public final LinearLayout closeRow;
    public final LinearLayout editRow;
    /**
     * A recycler view meant to sit inside a scrolling parent, under the new-actions icon and
     * count.
     */
    public final RecyclerViewInScrollableView newActionsList;
    public final RelativeLayout groupRow;
    public final RelativeLayout actionRow;
    public final Space space;
    /**
     * Its name ties it to the space below the notice text, apart from the other Space.
     */
    public final Space spaceBelowNotice;
    public final SwitchView muteSwitch;
    public final SwitchView groupSwitch;
    public final TextView firstActionView;
    public final TextView secondActionView;
    public final TextView groupNameView;
    public final TextView noticeView;
    public final TextView newActionsCountView;
    public final TextView introView;
    public final TextView nicknameView;

    /**
     * Public and without a getter or setter here; subclasses read it when they bind.
     */
    public ActivityGroupInfo.GroupInfoViewModel mViewModel;

    /**
     * Every view is passed in by the subclass, in the order declared above, and is stored
     * unchanged in a final field.
     */
    protected BaseGroupInfoBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarImage, HeaderBarBinding header, ImageView newActionsIcon, LinearLayout settingsRow, LinearLayout closeRow, LinearLayout editRow, RecyclerViewInScrollableView newActionsList, RelativeLayout groupRow, RelativeLayout actionRow, Space space, Space spaceBelowNotice, SwitchView muteSwitch, SwitchView groupSwitch, TextView firstActionView, TextView secondActionView, TextView groupNameView, TextView noticeView, TextView newActionsCountView, TextView introView, TextView nicknameView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.header = header;
        this.newActionsIcon = newActionsIcon;
        this.settingsRow = settingsRow;
        this.closeRow = closeRow;
        this.editRow = editRow;
        this.newActionsList = newActionsList;
        this.groupRow = groupRow;
        this.actionRow = actionRow;
        this.space = space;
        this.spaceBelowNotice = spaceBelowNotice;
        this.muteSwitch = muteSwitch;
        this.groupSwitch = groupSwitch;
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
        this.groupNameView = groupNameView;
        this.noticeView = noticeView;
        this.newActionsCountView = newActionsCountView;
        this.introView = introView;
        this.nicknameView = nicknameView;
    }
}
