/*
 * Binds one strategy article row: an article title, two images loaded from URLs, a second image
 * shown only when the item is flagged first, a label shown only when the item is flagged as having
 * one image, and a click on the article area that posts an intent for the article detail screen.
 * The item's live data is read through its public fields rather than getters. Slots 0 to 5 set
 * bits 1 to 32, and bit 64 means a full rebind. executeBindings() snapshots and clears the flags,
 * then applies only the views whose masks match.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.android.activity.ActivityStrategyDetails;

import app.ui.click.PositionClickListener;

public class ItemStrategyArticleBinding extends StrategyDetailsBinding3 implements PositionClickListener.ClickHandler {
    public long dirtyFlags;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView4;
    public final TextView mboundView5;
    /**
     * Built with this binding as its handler and the number 1, and attached to
     * relativeLayoutArticle on a full rebind.
     */
    public final View.OnClickListener clickListener;

    public ItemStrategyArticleBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings gathers the six bound views, indexes 0 to 5.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, null));
    }

    private ItemStrategyArticleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 6 observation slots, ids 0 to 5. imageView is view 3, imageView2 is view 1 and
        // relativeLayoutArticle is view 2.
        super(dataBindingComponent, view, 6, (ImageView) objArr[3], (ImageView) objArr[1], (RelativeLayout) objArr[2]);
        // All ones keeps hasPendingBindings() true until invalidateAll() narrows the flags to bit
        // 64.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) objArr[5];
        this.mboundView5.setTag(null);
        this.relativeLayoutArticle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // Marks every binding as dirty so the next pass rebinds all views
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full rebind bit, and every mask tested in executeBindings() includes it.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in slot n sets bit 2^n. Only fieldId 0 counts; any other id returns false
        // without touching the flags.
        switch (localFieldId) {
            case 0:
                MutableLiveData isFirstData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                MutableLiveData artImageData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                MutableLiveData imageData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                MutableLiveData artTitleData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                MutableLiveData isOneImageData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                // Slot 5 is the item from setData(). Its bit 32 is in every value mask, so a
                // change on the item re-reads all of its fields.
                ActivityStrategyDetails.ArticleItemViewModel articleItem = (ActivityStrategyDetails.ArticleItemViewModel) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 belongs to this layout; anything else returns false.
        if (2 != variableId) {
            return false;
        }
        setData((ActivityStrategyDetails.ArticleItemViewModel) variable);
        return true;
    }

    @Override
    public void setData(ActivityStrategyDetails.ArticleItemViewModel viewModel) {
        // Registering first moves the slot 5 observer from the old item to the new one before the
        // field is replaced.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActivityStrategyDetails.ArticleItemViewModel item = this.viewModel;
        CharSequence artTitle;
        String artImage;
        int labelVisibility;
        int imageVisibility;
        String image;
        // 127 covers bits 1 to 64. For example, flags 16 (isOneImage changed) matches only mask
        // 112 among the value masks, so only mboundView5's visibility is recomputed and applied.
        if ((127 & flags) != 0L) {
            boolean isOneImage = true;
            labelVisibility = 8;
            long firstFlags = flags & 97;
            if (firstFlags != 0L) {
                LiveData isFirstData;
                if (item != null) {
                    isFirstData = item.isFirst;
                } else {
                    isFirstData = null;
                }
                updateLiveDataRegistration(0, isFirstData);
                // safeUnbox turns a null Boolean into false, so a missing item or an unset isFirst
                // hides imageView2.
                boolean isFirst = ViewDataBinding.safeUnbox(isFirstData != null ? (Boolean) isFirstData.getValue() : null);
                if (firstFlags != 0L) {
                    flags |= isFirst ? 1024L : 512L;
                }
                if (!isFirst) {
                    imageVisibility = 8;
                } else {
                    imageVisibility = 0;
                }
            } else {
                // Not applied to the view, since imageView2's visibility is set only when mask 97
                // matches.
                imageVisibility = 0;
            }
            if ((flags & 98) != 0L) {
                LiveData artImageData;
                if (item != null) {
                    artImageData = item.artImage;
                } else {
                    artImageData = null;
                }
                updateLiveDataRegistration(1, artImageData);
                if (artImageData != null) {
                    artImage = (String) artImageData.getValue();
                } else {
                    artImage = null;
                }
            } else {
                artImage = null;
            }
            if ((flags & 100) != 0L) {
                LiveData imageData;
                if (item != null) {
                    imageData = item.image;
                } else {
                    imageData = null;
                }
                updateLiveDataRegistration(2, imageData);
                if (imageData != null) {
                    image = (String) imageData.getValue();
                } else {
                    image = null;
                }
            } else {
                image = null;
            }
            if ((flags & 104) != 0L) {
                LiveData artTitleData;
                if (item != null) {
                    artTitleData = item.artTitle;
                } else {
                    artTitleData = null;
                }
                updateLiveDataRegistration(3, artTitleData);
                if (artTitleData != null) {
                    artTitle = (CharSequence) artTitleData.getValue();
                } else {
                    artTitle = null;
                }
            } else {
                artTitle = null;
            }
            long oneImageFlags = flags & 112;
            if (oneImageFlags != 0L) {
                LiveData isOneImageData;
                if (item != null) {
                    isOneImageData = item.isOneImage;
                } else {
                    isOneImageData = null;
                }
                updateLiveDataRegistration(4, isOneImageData);
                // isOneImage starts true and becomes false when the value unboxes to false, and
                // null unboxes to false. So true gives labelVisibility 0 (shown), while null or
                // false leaves it at 8 (gone).
                if (!ViewDataBinding.safeUnbox(isOneImageData != null ? (Boolean) isOneImageData.getValue() : null)) {
                    isOneImage = false;
                }
                if (oneImageFlags != 0L) {
                    flags |= isOneImage ? 256L : 128L;
                }
                if (isOneImage) {
                    labelVisibility = 0;
                }
            } else {
                // Not applied, because mboundView5's visibility is set only when mask 112 matches.
                labelVisibility = 0;
            }
        } else {
            labelVisibility = 0;
            image = null;
            imageVisibility = 0;
            artImage = null;
            artTitle = null;
        }
        if ((flags & 98) != 0L) {
            // imageView gets artImage, and imageView2 gets the item's image field.
            BindingAdapters.loadImage(this.imageView, artImage);
        }
        if ((100 & flags) != 0L) {
            BindingAdapters.loadImage(this.imageView2, image);
        }
        if ((97 & flags) != 0L) {
            this.imageView2.setVisibility(imageVisibility);
        }
        if ((flags & 104) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, artTitle);
        }
        if ((112 & flags) != 0L) {
            this.mboundView5.setVisibility(labelVisibility);
        }
        if ((flags & 64) != 0L) {
            // The listener does not depend on the item, so it is attached only on a full rebind.
            this.relativeLayoutArticle.setOnClickListener(this.clickListener);
        }
    }

    // Opens the article detail page when the article row is clicked
    @Override
    public final void onItemClick(int position, View view) {
        // The item is read at click time. With no item or no view, the click is ignored.
        ActivityStrategyDetails.ArticleItemViewModel item = this.viewModel;
        if (item != null && view != null) {
            view.getId();
            int id = view.getId();
            // Only clicks whose view id is relativeLayout_article post the intent; other ids are
            // ignored.
            if (id == R.id.relativeLayout_article) {
                // The intent is not started here but set into the live data returned by the item's
                // viewModel.getIntentOfStartingActivity(). It carries artId under "id" and the
                // activity view model's strategyId under "strategyId".
                item.viewModel.getIntentOfStartingActivity()
                        .setValue(new Intent(item.viewModel.getApplication().getApplicationContext(), ActivityArticleDetail.class)
                        .putExtra("id", item.artId).putExtra("strategyId", item.viewModel.strategyId));
            }
        }
    }
}
