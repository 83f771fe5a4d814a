/*
 * Renders the article detail screen as one RecyclerView list of view models from
 * ActivityArticleDetail. getItemViewType reads each model's itemType, getLayoutResId turns that
 * number into a row layout, onCreateBindingViewHolder hands any web view in a newly created row to
 * the activity for setup, and onBindItem attaches the model to whichever generated binding class
 * the layout produced. The casts in onBindItem require each itemType to be used only with the
 * matching model subtype.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.ArticleBindingBase;
import app.databinding.ArticleDetailBinding2;
import app.databinding.ArticleDetailBinding3;
import app.databinding.ArticleDetailBinding6;
import app.databinding.ArticleWebBinding;
import app.ui.base.BaseListAdapter;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public class ArticleDetailAdapter extends BaseListAdapter {
    /**
     * Host activity, used as the lifecycle owner of every row binding and to initialise the web
     * views of new rows.
     */
    public ActivityArticleDetail activity;
    
    public ArticleDetailAdapter(ActivityArticleDetail hostActivity,
                                final androidx.databinding.ObservableArrayList<ActivityArticleDetail.ArticleItemViewModel> data) {
            super(hostActivity, data);
            this.activity = hostActivity;
        }
    
    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the model, so the data itself decides the layout;
        // position must be inside the data list.
        ActivityArticleDetail.ArticleItemViewModel data = (ActivityArticleDetail.ArticleItemViewModel) this.data.get(position);
        return data.itemType;
    }
    
    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        ActivityArticleDetail.ArticleItemViewModel data = (ActivityArticleDetail.ArticleItemViewModel)item;
        // Setting the lifecycle owner before binding lets LiveData-backed expressions in the
        // layout keep updating while the activity is alive.
        binding.setLifecycleOwner(activity);
        if(binding instanceof ArticleBindingBase) {
            ((ArticleBindingBase)binding).setViewModel((ActivityArticleDetail.ArticleHeaderViewModel)data);
        } else if(binding instanceof ArticleWebBinding) {
            ((ArticleWebBinding)binding).setItem((ActivityArticleDetail.VideoHeaderViewModel)data);
        } else if(binding instanceof ArticleDetailBinding2) {
            ((ArticleDetailBinding2)binding).setViewModel((ActivityArticleDetail.ArticleActionItemViewModel)data);
        } else if(binding instanceof ArticleDetailBinding3) {
            ((ArticleDetailBinding3)binding).setItem((ActivityArticleDetail.RelatedArticleItemViewModel)data);
        } else if(binding instanceof ArticleDetailBinding6) {
            ((ArticleDetailBinding6)binding).setArticle((ActivityArticleDetail.CommentItemViewModel)data);
        }
        // Forces the new values onto the views now instead of on the next frame, so a recycled row
        // never shows the previous item's content.
        binding.executePendingBindings();
    }
    
    @Override
    public void onCreateBindingViewHolder(final ViewGroup parent,
                                             final BaseListAdapter.ItemViewHolder holder, final ViewDataBinding binding, int viewType) {
        if(binding instanceof ArticleBindingBase) {
            // Runs once per created holder, not on every bind, so each web view is initialised a
            // single time and then reused for every item bound into it.
            activity.initWebView(((ArticleBindingBase)binding).webView);
        } else if(binding instanceof ArticleWebBinding) {
            activity.initWebView(((ArticleWebBinding)binding).webView);
        }
    }
    
    @Override
    public int getLayoutResId(int viewType) {
        // Example: itemType 3 yields the share layout; any value without its own case, such as 2
        // or 5, falls through to the comment layout.
        switch(viewType) {
            case 0:
                return R.layout.viewholder_article_0_title;
            
            case 1:
                return R.layout.viewholder_video_article;
            
            case 3:
                return R.layout.viewholder_article_3_share;
            
            case 4:
                return R.layout.viewholder_article_4_more_article;
            
            default:
                return R.layout.viewholder_article_5_comment;
        }
    }
}
