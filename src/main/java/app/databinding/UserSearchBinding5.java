/*
 * Abstract binding for a user search result row with an avatar, a row container, and name and
 * subtitle texts, all fixed at construction. The row's model is kept in a field named item, while
 * the accessors carry view model names; subclasses store it in setViewModel, and getViewModel
 * returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserSearchNative;

public abstract class UserSearchBinding5 extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Null until a subclass stores an item.
     */
    protected ActivityUserSearchNative.UserNativeItem item;

    public UserSearchBinding5(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, RelativeLayout itemLayout, TextView nameText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    public ActivityUserSearchNative.UserNativeItem getViewModel() {
        return item;
    }

    public abstract void setViewModel(@Nullable ActivityUserSearchNative.UserNativeItem item);
}
