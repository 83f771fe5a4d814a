/*
 * Fills one article list item from a view model: an avatar, a masked picture taken from the first
 * entry of an image list, two text views, and a click on the root that opens the article. The
 * constructor resolves eight view slots, creates the click callback and invalidates everything.
 * Each observed source sets its own bit in dirtyFlags: 0x1 avatar, 0x2 text, 0x4 image list, 0x8
 * title, 0x10 the view model itself, 0x20 full invalidation. executeBindings takes and clears the
 * bits and updates only the views whose source changed.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentArticles;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;

import app.ui.click.PositionClickListener;

public class ItemArticleBindingImpl extends ArticlesBinding implements PositionClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.space1, 6);
        sViewsWithIds.put(R.id.barrier1, 7);
    }

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final View.OnClickListener clickCallback;
    public long dirtyFlags = -1L;

    public ItemArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views resolved by mapBindings before the base class is constructed.
    private ItemArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, matching local ids 0 to 4 in onFieldChange; slots 5 to 7 are views
        // found only by id.
        super(bindingComponent, root, 5, (Barrier) bindings[7], (CircleImageView) bindings[3],
                (Guideline) bindings[5], (MaskImageView) bindings[1], (Space) bindings[6], (TextView) bindings[2]);

        imageAvatar.setTag(null);
        imageMask.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        titleText = (TextView) bindings[4];
        titleText.setTag(null);

        textName.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Built once and handed this binding as its ClickHandler with id 1; it is attached to the
        // root only on a full invalidation.
        clickCallback = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final FragmentArticles.ArticleViewModel listener = this.listener;
        String avatar;
        CharSequence content;
        ObservableList<String> images;
        boolean hasImages;
        CharSequence title;

        // Mask 0x3f is any source bit or a full invalidation; each inner mask is one source bit
        // plus 0x10 and 0x20, so a new view model or an invalidation refreshes every view.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                final LiveData avatarLiveData = (listener != null) ? listener.getAvatar() : null;
                // Slot 0 observes the avatar, so a later change arrives as local id 0 and sets bit
                // 0x1.
                updateLiveDataRegistration(0, avatarLiveData);
                avatar = (avatarLiveData != null) ? (String) avatarLiveData.getValue() : null;
            } else {
                avatar = null;
            }

            if ((dirtyFlags & 0x32L) != 0L) {
                // getText feeds the titleText view, while getTitle below feeds textName.
                final LiveData contentLiveData = (listener != null) ? listener.getText() : null;
                updateLiveDataRegistration(1, contentLiveData);
                content = (contentLiveData != null) ? (CharSequence) contentLiveData.getValue() : null;
            } else {
                content = null;
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                images = (listener != null) ? listener.getImages() : null;
                // Observing the list itself means additions or removals, not only a replaced list,
                // set bit 0x4 and refresh the picture.
                updateRegistration(2, images);
                // A null list counts as size 0, so hasImages is false and the picture is given
                // null.
                hasImages = ((images != null) ? images.size() : 0) > 0;

                if ((dirtyFlags & 0x34L) != 0L) {
                    if (hasImages) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                images = null;
                hasImages = false;
            }

            if ((dirtyFlags & 0x38L) != 0L) {
                final LiveData titleLiveData = (listener != null) ? listener.getTitle() : null;
                updateLiveDataRegistration(3, titleLiveData);
                title = (titleLiveData != null) ? (CharSequence) titleLiveData.getValue() : null;
            } else {
                title = null;
            }
        } else {
            title = null;
            avatar = null;
            images = null;
            content = null;
            hasImages = false;
        }

        // getFromList returns null for an out-of-range index, and index 0 is read only when the
        // list was non-empty in this pass; for a list of "a" and "b" the size is 2, bit 0x80 is
        // set and the result is "a".
        final String firstImage = ((dirtyFlags & 0x80L) != 0L && images != null)
                ? ViewDataBinding.getFromList(images, 0) : null;
        final String image = ((dirtyFlags & 0x34L) != 0L) ? (hasImages ? firstImage : null) : null;

        if ((dirtyFlags & 0x31L) != 0)
            BindingAdapters.loadAvatar(imageAvatar, avatar);
        if ((dirtyFlags & 0x34L) != 0)
            BindingAdapters.loadImage(imageMask, image);
        // The click callback does not depend on the view model, so it is attached only when the
        // full-invalidation bit is set.
        if ((dirtyFlags & 0x20L) != 0)
            rootLayout.setOnClickListener(clickCallback);
        if ((dirtyFlags & 0x32L) != 0)
            TextViewBindingAdapter.setText(titleText, content);
        if ((dirtyFlags & 0x38L) != 0)
            TextViewBindingAdapter.setText(textName, title);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only this binding's bits count.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every inner mask and the click mask, so the next pass rebinds everything.
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int field) {
        switch (localFieldId) {
            case 0:
                return onObserveAvatar((MutableLiveData<?>) data, field);
            case 1:
                return onObserveContent((MutableLiveData<?>) data, field);
            case 2:
                return onObserveImages((ObservableList<?>) data, field);
            case 3:
                return onObserveTitle((MutableLiveData<?>) data, field);
            case 4:
                return onObserveListener((FragmentArticles.ArticleViewModel) data, field);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Variable id 2 is the view model; it is also registered at slot 4 so its own change
        // notifications set bit 0x10 and refresh all views.
        if (2 == variableId) {
            final FragmentArticles.ArticleViewModel article = (FragmentArticles.ArticleViewModel) variable;
            updateRegistration(4, article);
            this.listener = article;
            synchronized (this) {
                dirtyFlags |= (1L << 0x4L);
            }
            notifyPropertyChanged(2);
            requestRebind();
            return variableSet;
        }
        return false;
    }

    private boolean onObserveAvatar(MutableLiveData<?> avatar, int field) {
        // Field 0 is a whole-value change; returning true schedules a rebind, and other fields are
        // ignored.
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= (1L << 0x0L);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onObserveContent(MutableLiveData<?> content, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= (1L << 0x1L);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onObserveImages(ObservableList<?> images, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= (1L << 0x2L);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onObserveTitle(MutableLiveData<?> title, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= (1L << 0x3L);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A whole-object change on the view model re-reads all of its sources, because bit 0x10 is in
     * every inner mask.
     */
    private boolean onObserveListener(FragmentArticles.ArticleViewModel object, final int field) {
        if (field != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= (1L << 0x4L);
        }
        return true;
    }

    @Override
    public final void onItemClick(final int sourceId, View view) {
        final FragmentArticles.ArticleViewModel listener = this.listener;
        boolean hasListener = (listener != null);
        // Clicks with no view model bound or with no view do nothing.
        if (hasListener && view != null) {
            view.getId();
            view.getId();
            listener.openDetail();
        }
    }
}
