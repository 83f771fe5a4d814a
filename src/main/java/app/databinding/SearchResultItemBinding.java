/*
 * Binds one search-result row to an article view model. Four LiveData values fill an image, an
 * avatar and two text views, and a fifth boolean decides whether the summary line is shown.
 * onFieldChange or setHandler set bits in dirtyFlags; executeBindings takes and clears those bits,
 * re-reads only the affected LiveData and updates the matching views. The row's container gets a
 * PositionClickListener, and its callback onItemClick posts an Intent for the article detail
 * screen through a LiveData on the activity's view model.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.android.activity.ActivitySearchResults;
import com.welvefen.ddstudy.view.CircleImageView;

import app.ui.click.PositionClickListener;

/**
 * Implementing ClickHandler lets the listener built in the constructor send container clicks back
 * to onItemClick on this binding.
 */
public class SearchResultItemBinding extends SearchResultsBinding3 implements PositionClickListener.ClickHandler  {

    public final RelativeLayout rootLayout;
    public final CircleImageView avatarView;
    public final TextView titleView;
    /**
     * The listener is created once per binding and attached to the container only during a full
     * refresh.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bit layout: 0x1 url, 0x2 imageUrl, 0x4 summary, 0x8 title, 0x10 isFavorite, 0x20 the handler
     * itself, 0x40 full refresh.
     */
    public long dirtyFlags = -1L;

    public SearchResultItemBinding(DataBindingComponent db, View root) {
        // mapBindings returns slots 0 to 6, which are read by index below; slot 0 is the row's
        // root layout.
        this(db, root, ViewDataBinding.mapBindings(db, root, 7, null, null));
    }

    private SearchResultItemBinding(DataBindingComponent db, View root, Object[] bindings) {
        super(db, root, 6, (ImageView) bindings[3], (RelativeLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (CircleImageView) bindings[5];
        this.avatarView.setTag(null);
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This binding is the click target. onItemClick decides what to do from the clicked view's
        // id and does not use the position argument.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so changes that land during the pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.CharSequence handlerTitleGetValue = null;
        java.lang.CharSequence handlerSummaryGetValue = null;
        java.lang.String handlerImageUrlGetValue = null;
        int rootLayoutAndroidViewVisibleRootLayoutAndroidViewGoneHandlerIsFavoriteGetValue = 0;
        java.lang.String handlerUrlGetValue = null;
        com.welvefen.ddstudy.android.activity.ActivitySearchResults.ArticleViewModel handler = this.handler;

        // 0x7f covers bits 0 to 6. Each inner mask is a source bit plus 0x20 and 0x40; for url it
        // is 0x61 = 0x40 | 0x20 | 0x1. So a new handler or a full refresh rereads every value.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData handlerUrlGet = null;
                if (handler != null) {
                    handlerUrlGet = handler.getUrl();
                }
                updateLiveDataRegistration(0, handlerUrlGet);
                if (handlerUrlGet != null) {
                    handlerUrlGetValue = (java.lang.String) handlerUrlGet.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData handlerImageUrlGet = null;
                if (handler != null) {
                    handlerImageUrlGet = handler.getImageUrl();
                }
                updateLiveDataRegistration(1, handlerImageUrlGet);
                if (handlerImageUrlGet != null) {
                    handlerImageUrlGetValue = (java.lang.String) handlerImageUrlGet.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData handlerSummaryGet = null;
                if (handler != null) {
                    handlerSummaryGet = handler.getSummary();
                }
                updateLiveDataRegistration(2, handlerSummaryGet);
                if (handlerSummaryGet != null) {
                    handlerSummaryGetValue = (java.lang.CharSequence) handlerSummaryGet.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData handlerTitleGet = null;
                if (handler != null) {
                    handlerTitleGet = handler.getTitle();
                }
                updateLiveDataRegistration(3, handlerTitleGet);
                if (handlerTitleGet != null) {
                    handlerTitleGetValue = (java.lang.CharSequence) handlerTitleGet.getValue();
                }
            }
            long isFavoriteFlags = dirtyFlags & 0x70L;
            if (isFavoriteFlags != 0) {
                LiveData handlerIsFavoriteGet = null;
                if (handler != null) {
                    handlerIsFavoriteGet = handler.isFavorite();
                }
                updateLiveDataRegistration(4, handlerIsFavoriteGet);
                // A missing LiveData or a null value unboxes to false, so with no handler the
                // summary line is GONE. Example: isFavorite becomes TRUE, bit 0x10 is set, this
                // reads true, and summaryText becomes VISIBLE.
                boolean handlerIsFavoriteGetValue = ViewDataBinding.safeUnbox(handlerIsFavoriteGet != null ? (java.lang.Boolean) handlerIsFavoriteGet.getValue() : null);
                if (isFavoriteFlags != 0) {
                    dirtyFlags |= handlerIsFavoriteGetValue ? 256L : 128L;
                }
                // the summary line is only shown while the flag is set
                rootLayoutAndroidViewVisibleRootLayoutAndroidViewGoneHandlerIsFavoriteGetValue = handlerIsFavoriteGetValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The url value feeds the icon through loadImage, and the imageUrl value feeds the
            // avatar view through loadAvatar.
            BindingAdapters.loadImage(this.icon, handlerUrlGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.loadAvatar(this.avatarView, handlerImageUrlGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // titleView shows the summary value, while the title value goes to titleText below.
            TextViewBindingAdapter.setText(this.titleView, handlerSummaryGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on the 0x40 refresh bit, which invalidateAll sets from
            // the constructor, so the first pass wires the click and setHandler does not wire it
            // again.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, handlerTitleGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // summaryText's visibility comes from isFavorite, not from the summary value.
            this.summaryText.setVisibility(rootLayoutAndroidViewVisibleRootLayoutAndroidViewGoneHandlerIsFavoriteGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask, so the next pass applies all five values and the click
            // listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false.
        if (2 == variableId) {
            setHandler((com.welvefen.ddstudy.android.activity.ActivitySearchResults.ArticleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(com.welvefen.ddstudy.android.activity.ActivitySearchResults.ArticleViewModel Handler) {
        // Slot 5 watches the view model itself. Its notifications reach onChangeHandler and set
        // the same 0x20 bit as this method.
        updateRegistration(5, Handler);
        this.handler = Handler;
        synchronized (this) {
            // 0x20 is in every value mask but not in the listener's 0x40 check. So swapping the
            // handler rebinds all five values and points slots 0 to 4 at the new sources, while
            // the listener already attached stays as it is.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration. Each
        // case sets bit 1 << slot when fieldId is 0 and returns false otherwise.
        switch (localFieldId) {
            case 0:
                return onChangeHandlerUrl((MutableLiveData) object, fieldId);
            case 1:
                return onChangeHandlerImageUrl((MutableLiveData) object, fieldId);
            case 2:
                return onChangeHandlerSummary((MutableLiveData) object, fieldId);
            case 3:
                return onChangeHandlerTitle((MutableLiveData) object, fieldId);
            case 4:
                return onChangeHandlerIsFavorite((MutableLiveData) object, fieldId);
            case 5:
                return onChangeHandler((com.welvefen.ddstudy.android.activity.ActivitySearchResults.ArticleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandlerUrl(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerImageUrl(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerSummary(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerTitle(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerIsFavorite(LiveData Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(com.welvefen.ddstudy.android.activity.ActivitySearchResults.ArticleViewModel Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        // localize variables for thread safety
        com.welvefen.ddstudy.android.activity.ActivitySearchResults.ArticleViewModel handler = this.handler;
        // With no handler the click does nothing.
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            if (clickedView != null) {

                int id = clickedView.getId();
                // Only a click on the view with id relativeLayout_result acts; clicks from other
                // views are ignored. The Intent is built with the application context and carries
                // the article id under the extra key "id". It is handed over by setting a LiveData
                // on the activity's view model, and setValue must run on the main thread.
                if (id == R.id.relativeLayout_result) {
                    // open the article detail page for this result
                    handler.getViewModelOfActivity().getIntentOfStartingActivity()
                            .setValue(new Intent(handler.getViewModelOfActivity().getApplication().getApplicationContext(), ActivityArticleDetail.class)
                            .putExtra("id", handler.getArticleId()));
                }
            }
        }
    }
}
