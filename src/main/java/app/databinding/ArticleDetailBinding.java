/*
 * Keeps the article header views in step with an ArticleHeaderViewModel and six of its LiveData
 * values: time, isLabel, nickname, subject, bodies and avatar. setViewModel or setVariable(2, …)
 * stores the model and marks it dirty, and onFieldChange marks one bit of dirtyFlags per changed
 * value. executeBindings later takes and clears those bits under the lock, re-registers each
 * LiveData it reads and pushes only the affected values into the views. Bit 0x80, set by
 * invalidateAll from the constructor, forces every view to refresh and attaches the user-row click
 * listener. A click on that row comes back through onItemClick, which may open the author's
 * profile.
 */
package app.databinding;

import support.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.ListenerWebView;

import java.util.Objects;

import app.ui.click.PositionClickListener;

/**
 * Implements the click handler so the listener built in the constructor can route clicks on the
 * user row back into onItemClick.
 */
public class ArticleDetailBinding extends ArticleBindingBase implements PositionClickListener.ClickHandler
{
    /**
     * Starts as -1 so every bit is set, but the constructor's invalidateAll replaces it with 0x80.
     * Bits: 0x1 time, 0x2 isLabel, 0x4 nickname, 0x8 subject, 0x10 the view model, 0x20 bodies,
     * 0x40 avatar, 0x80 full refresh.
     */
    public long dirtyFlags = -1L;
    public final TextView titleView;
    /**
     * Created once in the constructor and attached to userLayout only when bit 0x80 is processed,
     * because it is the same object on every pass.
     */
    public final View.OnClickListener clickListener;
    /**
     * Maps the id of a view that has no binding expression to its index in the array from
     * mapBindings, so webView_article lands at index 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        ArticleDetailBinding.viewIds.put(R.id.webView_article, 8);
    }
    
    /**
     * Called when an observed slot reports a change. index is the slot (0 time, 1 isLabel, 2
     * nickname, 3 subject, 4 the view model, 5 bodies, 6 avatar) and n is the field id. Only field
     * id 0 sets the slot's bit and returns true; any other field id or unknown slot returns false
     * and leaves the flags alone.
     */
    @Override
    public boolean onFieldChange(final int index, final Object object, final int n) {
        boolean b = true;
        MutableLiveData mutableLiveData;
        switch (index) {
            default: {
                b = false;
                break;
            }
            case 0: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    // The lock guards dirtyFlags against executeBindings, which reads and clears
                    // it under the same monitor.
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return b;
                }
                break;
            }
            case 1: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return b;
                }
                break;
            }
            case 2: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return b;
                }
                break;
            }
            case 3: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return b;
                }
                break;
            }
            case 4: {
                final ActivityArticleDetail.ArticleHeaderViewModel article = (ActivityArticleDetail.ArticleHeaderViewModel)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return b;
                }
                break;
            }
            case 5: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return b;
                }
                break;
            }
            case 6: {
                mutableLiveData = (MutableLiveData)object;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return b;
                }
                break;
            }
        }
        b = false;
        return b;
    }
    
    /**
     * Registering the model in slot 4 lets its own change notifications reach onFieldChange. Bit
     * 0x10 appears in every per-value mask in executeBindings, so all six LiveData are re-read
     * from the new model; only the click-listener check ignores it.
     */
    @Override
    public void setViewModel(final ActivityArticleDetail.ArticleHeaderViewModel article) {
        this.updateRegistration(4, article);
        this.article = article;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // Property id 2 is the same id that setVariable accepts for this model.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
    
    /**
     * Opens the author profile only when a model is bound, the clicked view is the user row and
     * the model's isOwnerClickable is set. The position n is never read, and with no model or a
     * null view the click is ignored.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        final ActivityArticleDetail.ArticleItemViewModel article = this.article;
        final boolean b = article != null;
        if (b && view != null) {
            view.getId();
            final int id = view.getId();
            Objects.requireNonNull(article);
            if (id == R.id.relative_stick_detail_user) {
                final ActivityArticleDetail.ArticleDetailViewModel viewModel = article.viewModel;
                if (viewModel.isOwnerClickable) {
                    viewModel.openUserProfile(viewModel.authorId);
                }
            }
        }
    }
    
    /**
     * Snapshots dirtyFlags and clears it under the lock, so a change that arrives while the views
     * are being written sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ActivityArticleDetail.ArticleHeaderViewModel article = this.article;
        String value3;
        String value4;
        String value5;
        String value6;
        String value7;
        int n;
        int bodiesVisibility;
        // 0xFF covers bits 0x1 to 0x80; when none of them is set no value is read and every local
        // falls back to null or 0.
        if ((0xFFL & dirtyFlags) != 0x0L) {
            // 0x91 is time (0x1), the model (0x10) and full refresh (0x80). Re-registering slot 0
            // on each read moves observation to the new model's LiveData when the model is
            // swapped, and passes null when there is no model.
            if ((dirtyFlags & 0x91L) != 0x0L) {
                LiveData titleLiveData;
                if (article != null) {
                    titleLiveData = article.time;
                }
                else {
                    titleLiveData = null;
                }
                this.updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    value3 = (String)titleLiveData.getValue();
                }
                else {
                    value3 = null;
                }
            }
            else {
                value3 = null;
            }
            if ((dirtyFlags & 0x92L) != 0x0L) {
                LiveData titleLiveData2;
                if (article != null) {
                    titleLiveData2 = article.isLabel;
                }
                else {
                    titleLiveData2 = null;
                }
                this.updateLiveDataRegistration(1, titleLiveData2);
                // safeUnbox turns a null LiveData or null value into false, so the title view
                // stays hidden until isLabel holds true: true gives 0 (View.VISIBLE) and false
                // gives 8 (View.GONE).
                if (ViewDataBinding.safeUnbox((titleLiveData2 != null) ? ((Boolean)titleLiveData2.getValue()) : null)) {
                    n = 1;
                }
                else {
                    n = 0;
                }
                if ((dirtyFlags & 0x92L) != 0x0L) {
                    if (n != 0) {
                        dirtyFlags |= 2048L;
                    }
                    else {
                        dirtyFlags |= 1024L;
                    }
                }
                if (n != 0) {
                    n = 0;
                }
                else {
                    n = 8;
                }
            }
            else {
                n = 0;
            }
            if ((dirtyFlags & 0x94L) != 0x0L) {
                LiveData titleLiveData3;
                if (article != null) {
                    titleLiveData3 = article.nickname;
                }
                else {
                    titleLiveData3 = null;
                }
                this.updateLiveDataRegistration(2, titleLiveData3);
                if (titleLiveData3 != null) {
                    value4 = (String)titleLiveData3.getValue();
                }
                else {
                    value4 = null;
                }
            }
            else {
                value4 = null;
            }
            if ((dirtyFlags & 0x98L) != 0x0L) {
                LiveData titleLiveData4;
                if (article != null) {
                    titleLiveData4 = article.subject;
                }
                else {
                    titleLiveData4 = null;
                }
                this.updateLiveDataRegistration(3, titleLiveData4);
                if (titleLiveData4 != null) {
                    value5 = (String)titleLiveData4.getValue();
                }
                else {
                    value5 = null;
                }
            }
            else {
                value5 = null;
            }
            // Bodies drive both text and visibility. A null value gives 8 (GONE) and any non-null
            // value, even an empty string, gives 0 (VISIBLE); "Hi" yields visibility 0 and text
            // "Hi", while null yields 8 and null text.
            if ((dirtyFlags & 0xB0L) != 0x0L) {
                final LiveData titleLiveData5 = (article != null) ? article.bodies : null;
                this.updateLiveDataRegistration(5, titleLiveData5);
                if (titleLiveData5 != null) {
                    value6 = (String)titleLiveData5.getValue();
                }
                else {
                    value6 = null;
                }
                if (value6 == null) {
                    bodiesVisibility = 1;
                }
                else {
                    bodiesVisibility = 0;
                }
                if ((dirtyFlags & 0xB0L) != 0x0L) {
                    if (bodiesVisibility != 0) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (bodiesVisibility != 0) {
                    bodiesVisibility = 8;
                }
                else {
                    bodiesVisibility = 0;
                }
            }
            else {
                value6 = null;
                bodiesVisibility = 0;
            }
            if ((dirtyFlags & 0xD0L) != 0x0L) {
                LiveData avatarLiveData;
                if (article != null) {
                    avatarLiveData = article.avatar;
                }
                else {
                    avatarLiveData = null;
                }
                this.updateLiveDataRegistration(6, avatarLiveData);
                if (avatarLiveData != null) {
                    value7 = (String)avatarLiveData.getValue();
                }
                else {
                    value7 = null;
                }
            }
            else {
                value7 = null;
            }
        }
        else {
            value7 = (value6 = (value5 = (value4 = (value3 = null))));
            n = (bodiesVisibility = 0);
        }
        // Views are written only for the bits that changed, so a change to bodies alone (0x20)
        // touches only bodiesView.
        if ((dirtyFlags & 0xD0L) != 0x0L) {
            BindingAdapters.loadAvatar(this.avatarView, value7);
        }
        if ((dirtyFlags & 0x92L) != 0x0L) {
            this.titleView.setVisibility(n);
        }
        // Only a full refresh (0x80) attaches the listener; other passes skip it because the
        // listener never changes.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            this.userLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xB0L) != 0x0L) {
            this.bodiesView.setVisibility(bodiesVisibility);
            TextViewBindingAdapter.setText(this.bodiesView, value6);
        }
        if ((dirtyFlags & 0x94L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nicknameView, value4);
        }
        if ((dirtyFlags & 0x91L) != 0x0L) {
            TextViewBindingAdapter.setText(this.timeView, value3);
        }
        if ((dirtyFlags & 0x98L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subjectView, value5);
        }
    }
    
    /**
     * Any set bit counts as pending, including one set by a change that arrived after the last
     * snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }
    
    /**
     * Assigns 0x80 rather than OR-ing it in. Every mask tested in executeBindings contains 0x80,
     * so the next pass re-reads all values, rebinds every view and attaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    /**
     * Variable id 2 is the only one this binding handles; any other id returns false. A non-null
     * value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean article = true;
        if (2 == n) {
            this.setViewModel((ActivityArticleDetail.ArticleHeaderViewModel)o);
        }
        else {
            article = false;
        }
        return article;
    }
    
    /**
     * mapBindings collects 9 views into an array indexed by binding slot and uses viewIds to find
     * the web view, which carries no binding expression.
     */
    public ArticleDetailBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, ArticleDetailBinding.viewIds));
    }

    private ArticleDetailBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] n) {
        // The 7 passed here is the number of observable slots, matching indices 0 to 6 in
        // onFieldChange. The array positions are fixed by the layout, so changing an index hands a
        // view to the wrong field.
        super(dataBindingComponent, view, 7, (CircleImageView)n[3], (LinearLayout)n[0], (RelativeLayout)n[2], (TextView)n[6], (TextView)n[4], (TextView)n[7], (TextView)n[1], (ListenerWebView)n[8]);
        // Clears the tag that each bound view carried from the layout.
        this.avatarView.setTag(null);
        this.container.setTag(null);
        this.titleView = (TextView)n[5];
        this.titleView.setTag(null);
        this.userLayout.setTag(null);
        this.bodiesView.setTag(null);
        this.nicknameView.setTag(null);
        this.timeView.setTag(null);
        this.subjectView.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // onItemClick never reads its position argument, so the 1 given here does not change the
        // click outcome.
        this.clickListener = new PositionClickListener(this, 1);
        // Runs last, after every field is assigned, so the first scheduled pass sees complete
        // state.
        this.invalidateAll();
    }
}
