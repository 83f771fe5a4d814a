/*
 * Holds the views at the head of an article page: the author's round avatar, nickname and time,
 * the subject, a bodies text and a listening web view. It keeps the header view model that the
 * concrete subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.ListenerWebView;

/**
 * Binding of the head of an article: author, title, subject, body web view.
 */
public abstract class ArticleBindingBase extends ViewDataBinding {
    public final CircleImageView avatarView;
    public final LinearLayout container;
    public final RelativeLayout userLayout;
    public final TextView bodiesView;
    public final TextView nicknameView;
    public final TextView timeView;
    public final TextView subjectView;
    public final ListenerWebView webView;

    /**
     * Stays null until setViewModel runs, so the getter returns null before then.
     */
    protected ActivityArticleDetail.ArticleHeaderViewModel article;

    protected ArticleBindingBase(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarView, LinearLayout container, RelativeLayout userLayout, TextView bodiesView, TextView nicknameView, TextView timeView, TextView subjectView, ListenerWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.container = container;
        this.userLayout = userLayout;
        this.bodiesView = bodiesView;
        this.nicknameView = nicknameView;
        this.timeView = timeView;
        this.subjectView = subjectView;
        this.webView = webView;
    }

    /**
     * Returns the last model handed to setViewModel, without any copy or check.
     */
    public ActivityArticleDetail.ArticleHeaderViewModel getViewModel() {
        return article;
    }

    /**
     * Implementations are expected to store the model in article and schedule a rebind.
     */
    public abstract void setViewModel(ActivityArticleDetail.ArticleHeaderViewModel article);
}
