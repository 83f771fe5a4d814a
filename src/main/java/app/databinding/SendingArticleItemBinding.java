/*
 * Shows one article row: its image, title, selection icon and divider, each fed by a LiveData on
 * the ArticleItemViewModel. setArticle registers the mArticle in slot 3 and queues a rebind.
 * executeBindings re-reads only the LiveData whose dirty bits are set and writes the matching
 * views, and onFieldChange turns each observer callback into its dirty bit. mboundView0 is a
 * PositionClickListener given this binding as its ClickHandler, and it is attached to the row.
 * onItemClick flips the selected LiveData, which is the same one observed in slot 2, and updates
 * the owner's selected ids and the enabled state of the title-bar action.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySendingArticles;

import java.util.Objects;

import app.ui.click.PositionClickListener;

/**
 * Binds an mArticle row in a multi-select list. Tapping the row toggles its checked state and keeps
 * the owner's selected list and title-bar action in step.
 */
public class SendingArticleItemBinding extends SendingArticlesBinding2 implements PositionClickListener.ClickHandler {

    /**
     * rootContainer is binding slot 0 and selectedIcon is slot 4. divider is bindings[3], the same
     * view the base class receives as its third view.
     */
    public final RelativeLayout rootContainer;
    public final ImageView selectedIcon;
    public final View divider;
    /**
     * It is created once in the constructor and attached only when the all bit 0x20 is set, which
     * happens on the first pass or after invalidateAll.
     */
    public final View.OnClickListener mboundView0;
    // dirty bits: 0x1 imageUrl, 0x2 title, 0x4 checked, 0x8 mArticle, 0x10 dividerVisible, 0x20 all
    public long mDirtyFlags = -1L;

    public SendingArticleItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 5 tagged views under root, indexed by their tag number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SendingArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 slots are imageUrl 0, title 1, checked 2, mArticle 3 and dividerVisible 4.
        super(bindingComponent, root, 5, ((ImageView)(bindings[1])), ((TextView)(bindings[2])), ((View)(bindings[3])));
        this.articleImage.setTag(null);
        this.rootContainer = ((RelativeLayout)(bindings[0]));
        this.rootContainer.setTag(null);
        this.divider = ((View)(bindings[3]));
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.selectedIcon = (ImageView) bindings[4];
        this.selectedIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener must exist before invalidateAll, because the first pass attaches it.
        mboundView0 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setArticle(ActivitySendingArticles.ArticleItemViewModel mArticle) {
        // The mArticle is slot 3. Its bit 0x8 re-reads all four LiveData fields.
        updateRegistration(3, mArticle);
        this.mArticle = mArticle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Id 2 matches the variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, View v)  {
        // The click reads the mArticle current at click time, so replacing the mArticle needs no
        // new listener.
        ActivitySendingArticles.ArticleItemViewModel article1 = mArticle;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (article1) != (null);
        // A click with no bound mArticle does nothing.
        if (viewModelJavaLangObjectNull) {


            if (v != null) {

                v.getId();
                v.getId();

                // toggle the checked state
                MutableLiveData<Boolean> checked = article1.getSelected();
                Object checkedGetValue = checked.getValue();
                Boolean checkedTrue = Boolean.TRUE;
                // Any value other than TRUE, including null, becomes true. So null gives true,
                // true gives false, and false gives true.
                checked.setValue(!Objects.equals(checkedGetValue, checkedTrue));

                // keep the owner's selection in step with the checked state
                ActivitySendingArticles.SendArticlesViewModel owner = article1.getViewModelOfActivity();
                // With no owner this throws NullPointerException, and the toggle above has already
                // been applied.
                Objects.requireNonNull(owner);
                // The value just written is read back. The contains check keeps an id from being
                // added twice.
                if (Objects.equals(article1.getSelected().getValue(), checkedTrue)) {
                    if (!owner.getSelectedIds().contains(article1.getArticlesId())) {
                        owner.getSelectedIds().add(article1.getArticlesId());
                    }
                } else {
                    owner.getSelectedIds().remove(article1.getArticlesId());
                }
                // The right title-bar action is enabled only while at least one mArticle is
                // selected.
                owner.getTitleBar().getRightTextIsEnabled().setValue(owner.getSelectedIds().size() > 0);
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so bits set during the pass wait for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int articleDividerVisibleBooleanInvisibleGone = 0;
        String articleImageUrlGetValue = null;
        LiveData<?> articleImageUrl = null;
        LiveData<?> articleDividerVisible = null;
        Boolean articleDividerVisibleGetValue = null;
        boolean articleDividerVisibleBoolean = false;
        Boolean articleCheckedGetValue = null;
        LiveData<?> titleText = null;
        String articleTitleGetValue = null;
        ActivitySendingArticles.ArticleItemViewModel mArticle = SendingArticleItemBinding.this.mArticle;
        LiveData<?> articleChecked = null;

        // 0x3f covers every bit from 0x1 to 0x20. With none set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 = imageUrl 0x1 + mArticle 0x8 + all 0x20. The other blocks follow the same
            // pattern for their own bits.
            if ((dirtyFlags & 0x29L) != 0) {
                if (mArticle != null) {
                    // read mArticle.getImage()
                    articleImageUrl = mArticle.getImage();
                }
                updateLiveDataRegistration(0, articleImageUrl);


                if (articleImageUrl != null) {
                    // read mArticle.getImage().getValue()
                    articleImageUrlGetValue = (String) articleImageUrl.getValue();
                }
            }
            // 0x2a = title 0x2 + mArticle 0x8 + all 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (mArticle != null) {
                    // read mArticle.getTitle()
                    titleText = mArticle.getTitle();
                }
                updateLiveDataRegistration(1, titleText);


                if (titleText != null) {
                    // read mArticle.getTitle().getValue()
                    articleTitleGetValue = (String) titleText.getValue();
                }
            }
            // 0x2c = checked 0x4 + mArticle 0x8 + all 0x20.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (mArticle != null) {
                    // read mArticle.getSelected()
                    articleChecked = mArticle.getSelected();
                }
                updateLiveDataRegistration(2, articleChecked);


                if (articleChecked != null) {
                    // read mArticle.getSelected().getValue()
                    articleCheckedGetValue = (Boolean) articleChecked.getValue();
                }
            }
            // 0x38 = mArticle 0x8 + dividerVisible 0x10 + all 0x20.
            if ((dirtyFlags & 0x38L) != 0) {
                if (mArticle != null) {
                    // read mArticle.getShowDivider()
                    articleDividerVisible = mArticle.getShowDivider();
                }
                updateLiveDataRegistration(4, articleDividerVisible);


                // A null showDivider value unboxes to false and gives INVISIBLE. That hides the
                // divider but keeps its space in the layout.
                if (articleDividerVisible != null) {
                    // read mArticle.getShowDivider().getValue()
                    articleDividerVisibleGetValue = (Boolean) articleDividerVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mArticle.getShowDivider().getValue())
                articleDividerVisibleBoolean = ViewDataBinding.safeUnbox(articleDividerVisibleGetValue);
                if (articleDividerVisibleBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mArticle.getShowDivider().getValue()) ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                articleDividerVisibleBooleanInvisibleGone = ((articleDividerVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Each write reuses the mask of the block that computed its value.
        if ((dirtyFlags & 0x29L) != 0) {

            BindingAdapters.loadImage(this.articleImage, articleImageUrlGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on the all bit. Later changes to the mArticle do not
            // re-attach it.
            this.rootContainer.setOnClickListener(mboundView0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.divider.setVisibility(articleDividerVisibleBooleanInvisibleGone);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleTitleGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            BindingAdapters.setSelected(this.selectedIcon, articleCheckedGetValue);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setArticle((ActivitySendingArticles.ArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the numbers used in executeBindings and setArticle. Only fieldId 0, a change
        // of the whole value, marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeArticleImageUrl((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeArticleTitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeArticleChecked((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeArticle((ActivitySendingArticles.ArticleItemViewModel) object, fieldId);
            case 4 :
                return onChangeArticleDividerVisible((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticleImageUrl(MutableLiveData ArticleImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArticleTitle(MutableLiveData ArticleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArticleChecked(MutableLiveData ArticleChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArticle(ActivitySendingArticles.ArticleItemViewModel Article, int fieldId) {
        // Bit 0x8 is part of all four block masks, so a whole-mArticle change refreshes every
        // view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArticleDividerVisible(MutableLiveData ArticleDividerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The all bit also attaches the click listener again on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
