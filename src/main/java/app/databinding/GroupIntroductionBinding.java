/*
 * Stores references to the views of a group introduction page: name, owner, notice, announcement,
 * description, tags, creation time and member count labels, a member list, a scroller and the
 * nested header bar binding. The constructor accepts more views than it keeps. It passes the root
 * view and slot count to ViewDataBinding first, then copies the chosen references into final
 * fields. The GroupViewModel field is the only member that can change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityGroupIntroduction;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;

public abstract class GroupIntroductionBinding extends ViewDataBinding {
    public final TextView ownerText;
    public final TextView announcementText;
    public final RecyclerView memberList;
    /**
     * Unassigned by the constructor, so it holds null until set.
     */
    public ActivityGroupIntroduction.GroupViewModel viewModel;
    public final HeaderBarBinding toolbarLayout;
    public final ImageView tagCountImage;
    public final RelativeLayout memberEntryLayout;
    public final TextView categoryButton;
    public final TextView descriptionText;
    public final TextView createTimeText;
    public final TextView membersCountText;
    public final TextView tagsText;
    public final TextView nameText;
    public final TextView noticeText;
    public final VerticalNestedScrollView scrollView;

    public GroupIntroductionBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    HeaderBarBinding toolbarLayout,
                                    ImageView tagCountImage,
                                    RecyclerView memberList,
                                    RelativeLayout memberEntryLayout,
                                    TextView categoryButton,
                                    RelativeLayout createTimeLayout,
                                    RelativeLayout tagLayout,
                                    RelativeLayout memberCountLayout,
                                    RelativeLayout adminLayout,
                                    Space spaceTop,
                                    Space spaceBottom,
                                    TextView descriptionText,
                                    TextView createTimeText,
                                    TextView membersCountText,
                                    TextView tagsText,
                                    TextView nameText,
                                    TextView noticeText,
                                    TextView ownerText,
                                    TextView announcementText,
                                    VerticalNestedScrollView scrollView
                                    ) {
        // This call has to come before every field assignment. spaceTop and spaceBottom are not
        // kept, so the binding gives no handle on them.
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // tagCountImage is the only ImageView the page exposes.
        this.tagCountImage = tagCountImage;
        // memberList is a plain RecyclerView, while the outer scroller is the
        // VerticalNestedScrollView stored last.
        this.memberList = memberList;
        // memberEntryLayout and categoryButton are the RelativeLayouts kept. The create-time, tag, member-count
        // and admin layouts are not stored.
        this.memberEntryLayout = memberEntryLayout;
        this.categoryButton = categoryButton;
        this.descriptionText = descriptionText;
        this.createTimeText = createTimeText;
        this.membersCountText = membersCountText;
        this.tagsText = tagsText;
        this.nameText = nameText;
        this.noticeText = noticeText;
        this.ownerText = ownerText;
        this.announcementText = announcementText;
        this.scrollView = scrollView;
    }
}
