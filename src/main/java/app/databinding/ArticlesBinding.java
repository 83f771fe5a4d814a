/*
 * Abstract data-binding base for an article list item. The constructor keeps the avatar, mask
 * image and name text from the views the framework passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class ArticlesBinding extends ViewDataBinding {
    public final CircleImageView imageAvatar;
    public final MaskImageView imageMask;
    /**
     * Unlike the view fields, listener is not final and the constructor does not set it, so it
     * stays null until code assigns it.
     */
    public FragmentArticles.ArticleViewModel listener;
    public final TextView textName;

    public ArticlesBinding(Object obj, View view, int i, Barrier barrier, CircleImageView circleImageView, Guideline guideline, MaskImageView maskImageView, Space space, TextView textView) {
        super(obj, view, i);
        this.imageAvatar = circleImageView;
        this.imageMask = maskImageView;
        this.textName = textView;
    }
}
