/*
 * Abstract data-binding base for a user-search result row with an icon, root layout, name and
 * subtitle. The row's UserSearchItem is written only through the subclass's setViewModel and read
 * through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserSearchNew;

public abstract class ItemUserSearchBinding extends ViewDataBinding {
    public final ImageView imageIcon;
    public final RelativeLayout layoutRoot;
    public final TextView textName;
    public final TextView textSubtitle;
    protected ActivityUserSearchNew.UserSearchItem viewModel;

    public ActivityUserSearchNew.UserSearchItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ActivityUserSearchNew.UserSearchItem userSearchItem);

    /**
     * textView feeds textName and textView2 feeds textSubtitle.
     */
    public ItemUserSearchBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.imageIcon = imageView;
        this.layoutRoot = relativeLayout;
        this.textName = textView;
        this.textSubtitle = textView2;
    }
}
