/*
 * Abstract data-binding base for a selectable avatar row. It holds the avatar, a name text and two
 * extra image views. The SelectableItem sits in a protected field that only a subclass's
 * setViewModel writes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.forward.SelectableItem;

import com.welvefen.ddstudy.view.CircleImageView;

public abstract class ItemAvatarBinding extends ViewDataBinding {
    public final CircleImageView imageAvatar;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final TextView textName;
    protected SelectableItem viewModel;

    public SelectableItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SelectableItem selectableItem);

    /**
     * The two plain images sit on either side of the avatar in the parameter order: imageOne, the
     * avatar, then imageTwo, followed by the name.
     */
    public ItemAvatarBinding(Object obj, View view, int i, ImageView imageView, CircleImageView circleImageView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.imageOne = imageView;
        this.imageAvatar = circleImageView;
        this.imageTwo = imageView2;
        this.textName = textView;
    }
}
