/*
 * Gathers the views of a screen that edits a group notice: the text field, a count label, an icon,
 * a title and the nested header bar binding. The constructor stores all of them once
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityEditGroupNotice;

public abstract class EditGroupNoticeBinding extends ViewDataBinding {
    public final TextView countText;
    public final EditText noticeEdit;
    public final ImageView iconImage;
    /**
     * Not final and never set here, so it is null until a caller or subclass assigns it.
     */
    public ActivityEditGroupNotice.NoticeViewModel viewModel;
    public final HeaderBarBinding toolbarLayout;
    public final TextView titleText;

    public EditGroupNoticeBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  EditText noticeEdit,
                                  HeaderBarBinding toolbarLayout,
                                  ImageView iconImage,
                                  TextView titleText,
                                  TextView countText
                                  ) {
        super(bindingComponent, root, localFieldCount);
        this.noticeEdit = noticeEdit;
        this.toolbarLayout = toolbarLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.countText = countText;
    }
}
