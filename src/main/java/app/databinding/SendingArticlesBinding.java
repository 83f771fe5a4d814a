/*
 * Abstract binding for an article sending screen with an included title bar and a RecyclerView.
 * getSendingArticles returns mSendingArticles, which stays null until the concrete subclass's
 * setSendingArticles implementation assigns a view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivitySendingArticles;

public abstract class SendingArticlesBinding extends ViewDataBinding {
    public final HeaderBarBinding header;
    public final RecyclerView recyclerView;

    /**
     * Protected so that subclass can assign it.
     */
    protected ActivitySendingArticles.SendArticlesViewModel mSendingArticles;
    public SendingArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderBarBinding header, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public ActivitySendingArticles.SendArticlesViewModel getSendingArticles() {
        return mSendingArticles;
    }

    public abstract void setSendingArticles(ActivitySendingArticles.SendArticlesViewModel sendingArticles);

}
