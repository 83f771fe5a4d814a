/*
 * Abstract data-binding base for an article list row, exposing four image views and a title text;
 * it declares no getter or setter, so the handler is read and written as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

public abstract class ArticleListBinding extends ViewDataBinding {

    public final ImageView coverImage;

    public final ImageView icon;

    public final ImageView thumbnail;

    public final ImageView badge;

    public final TextView titleText;

    /**
     * Assigning this field does not by itself update any view, since no setter wraps it here.
     */
    public FragmentArticles.UserActionRecord handler;

    public ArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layout, ImageView coverImage, ImageView icon, ImageView thumbnail, ImageView badge, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.titleText = titleText;
    }
}
