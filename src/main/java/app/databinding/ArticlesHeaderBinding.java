/*
 * Holds the views of an article list header: four masked images, a round avatar and a title. The
 * list's view model sits in a public field. The constructor stores only these six views, and this
 * class has no setter or getter, so the model is read and written through the field.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class ArticlesHeaderBinding extends ViewDataBinding {
    public final MaskImageView imageOne;
    public final MaskImageView imageTwo;
    public final MaskImageView imageThree;
    public final CircleImageView avatar;
    public final MaskImageView imageFour;
    public final TextView title;
    /**
     * Plain public field; assigning it does not request a rebind on its own.
     */
    public FragmentArticles.ArticleViewModel viewModel;

    public ArticlesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier bottomBarrier, CircleImageView avatar
        , MaskImageView imageOne, MaskImageView imageTwo, MaskImageView imageThree
        , MaskImageView imageFour, Space topSpace, TextView title) {
        super( _bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.title = title;
    }

}
