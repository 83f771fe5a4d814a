/*
 * Binding for one tag item: keeps the selection icon, tag container and tag text as final fields
 * so code can update them directly, plus an mViewModel slot the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Tag-item binding; the tagContainer layout lies above the image and text.
 */
public abstract class BusinessMarkItemBinding extends ViewDataBinding {

    public final ImageView selectIcon;
    public final RelativeLayout tagContainer;
    public final TextView tagText;

    public  com.welvefen.ddstudy.android.activity.ActivityBusinessMarks.TagItem mViewModel;


    /**
     * All binding setup happens in the super call; this constructor only copies the three view
     * references.
     */
    public BusinessMarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView selectIcon, RelativeLayout tagContainer, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.selectIcon = selectIcon;
        this.tagContainer = tagContainer;
        this.tagText = tagText;
    }
}
