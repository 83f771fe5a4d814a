/*
 * Abstract binding for a question list screen. It holds an optional included header binding, an
 * image, a content container, a pager-style recycler view and a plain recycler view for the
 * questions, all assigned once in the constructor. The list view model is a public field with no
 * accessor methods, so it is assigned directly and starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityQuestionList.QuestionListViewModel;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;

public abstract class QuestionListBinding extends ViewDataBinding {
    /**
     * Nullable, so check it before use.
     */
    @Nullable
    public final HeaderBarBinding headerBinding;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerViewAsViewPager pagerView;
    @NonNull
    public final RecyclerView questionList;
    public QuestionListViewModel mViewModel;

    public QuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding headerBinding, ImageView imageView, LinearLayout contentLayout, RecyclerViewAsViewPager pagerView, RecyclerView questionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.pagerView = pagerView;
        this.questionList = questionList;
    }

}
