/*
 * Abstract data binding for a notice layout that keeps an included header bar binding, an avatar
 * image, a container and text views for name, time and content, plus a presenter slot for concrete
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupNotice;

public abstract class GroupNoticeBinding extends ViewDataBinding {

    // views
    public final ImageView mAvatarView;
    public final RelativeLayout mContainer;
    public final HeaderBarBinding mIncludeBinding;
    public final TextView mNameView;
    public final TextView mTimeView;
    public final TextView mContentView;

    // variables
    public ActivityGroupNotice.NoticeViewModel mPresenter;

    /**
     * Hands the component, root and field count to ViewDataBinding, then stores the header
     * binding, avatar, container and three text views; mPresenter stays null until set.
     */
    public GroupNoticeBinding(Object bindingComponent,
                              View root, int localFieldCount, HeaderBarBinding includeBinding, ImageView avatarView,
                              ImageView more, RelativeLayout container, TextView name, TextView timeView, TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        mIncludeBinding = includeBinding;
        mAvatarView = avatarView;
        mContainer = container;
        mNameView = name;
        mTimeView = timeView;
        mContentView = contentView;
    }
}
