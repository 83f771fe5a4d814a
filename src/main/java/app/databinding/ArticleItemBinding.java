/*
 * Binds one article row from a FragmentArticles.UserActionRecord handler: its image list, three
 * LiveData text values and a click callback feed the views inherited from ArticleListBinding plus
 * four views found here. setVariable and the change callbacks only set bits in dirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock, reads only the
 * sources whose bits are set, and updates only the views they feed. The image count decides the
 * layout: one image fills imageView alone, while two to four spread across coverImage, icon,
 * thumbnail and badge.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentArticles;

import app.ui.click.PositionClickListener;

public class ArticleItemBinding extends ArticleListBinding implements PositionClickListener.ClickHandler {

    /**
     * Attached to container only in a pass with bit 5 set; the constructor builds it with this
     * binding and the value 1.
     */
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Maps the id of constraintLayout_photos to slot 9 of the array mapBindings fills; the
     * constructor passes slot 9 to the superclass as its ConstraintLayout.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        VIEW_ID_INDEX.put(R.id.constraintLayout_photos, 9);
    }

    public final RelativeLayout container;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView subtitleView;
    // bit 0: image list, bits 1-3: text LiveData, bit 4: handler, bit 5: rebind everything
    public long dirtyFlags = -1;
    public ArticleItemBinding(DataBindingComponent bindingComponent, View root)
    {
        // Collects 10 views under root into one array, using VIEW_ID_INDEX to place the view found
        // by id, and hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts)null, VIEW_ID_INDEX));
    }

    private ArticleItemBinding(Object bindingComponent, View root, Object[] bindings)
    {
        // The local field count of 5 covers registration slots 0 to 3 for the image list and three
        // LiveData values, and slot 4 for the handler. These match the cases in onFieldChange.
        super(bindingComponent, root, 5, (ConstraintLayout)bindings[9], (ImageView)bindings[4], (ImageView)bindings[5], (ImageView)bindings[6], (ImageView)bindings[7], (TextView)bindings[1]);
        this.coverImage.setTag((Object)null);
        this.icon.setTag((Object)null);
        this.thumbnail.setTag((Object)null);
        this.badge.setTag((Object)null);
        this.container = (RelativeLayout)bindings[0];
        this.container.setTag((Object)null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag((Object)null);
        this.imageView = (ImageView)bindings[3];
        this.imageView.setTag((Object)null);
        this.subtitleView = (TextView)bindings[8];
        this.subtitleView.setTag((Object)null);
        this.titleText.setTag((Object)null);
        // Each collected view has its tag cleared. The root instead carries this binding under
        // R.id.dataBinding, so the binding can be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Replaces the flags with bit 5 alone and schedules the first pass, which binds every view
        // and attaches mCallback1.
        this.invalidateAll();

    }

    @Override
    public final void onItemClick(int position, View view) {
        // The handler is read once into a local, so the null check and the call act on the same
        // object. Nothing happens if either the handler or the view is null.
        FragmentArticles.UserActionRecord handler = this.handler;
        if ((handler != null ? 1 : 0) != 0 && view != null) {
            view.getId();
            view.getId();
            handler.openImagePreview();
        }

    }


    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FragmentArticles.UserActionRecord handler = this.handler;

        ObservableArrayList<String> displayedImages = null;
        boolean hasFourImages = false;
        boolean hasThreeImages = false;
        boolean hasOneImage = false;
        boolean hasMoreThanOneImage = false;
        boolean hasTwoImages = false;
        CharSequence sContent = null;
        boolean isContentNull = false;
        CharSequence titleContent = null;
        CharSequence bodyContent = null;
        int badgeVisibility = 0;
        int thumbnailVisibility = 0;
        int imageVisibility = 0;
        int coverVisibility = 0;
        int iconVisibility = 0;

        // 63 covers bits 0 to 5; if none is set, no source is read. Each mask below is one source
        // bit plus bit 4 (handler replaced) and bit 5 (everything): 49 = 1+16+32, 50 = 2+16+32, 52
        // = 4+16+32, 56 = 8+16+32.
        if ((dirtyFlags & 63L) != 0L)
        {
            if ((dirtyFlags & 49L) != 0L) {
                displayedImages = handler != null ? handler.getImages() : null;
                // Registering the list in slot 0 means a later list change reaches
                // onChangeArticleImages and sets bit 0.
                this.updateRegistration(0, displayedImages);
                // A null list counts as zero images. hasOneImage needs exactly one, while the
                // others are lower bounds. For example, with 3 images hasThree, hasTwo and
                // hasMoreThanOne are true, and hasOne and hasFour are false.
                int imageCount = displayedImages != null ? displayedImages.size() : 0;
                hasFourImages = imageCount >= 4;
                hasThreeImages = imageCount >= 3;
                hasOneImage = imageCount == 1;
                hasMoreThanOneImage = imageCount > 1;
                hasTwoImages = imageCount >= 2;
                if((dirtyFlags & 49L) != 0L) {
                    // Bits above 5 live only in this local copy. They record which way each count
                    // test went, and later steps use them to choose which list entries to read:
                    // 32768 for the fourth, 33554432 for the third, 2048 for the second, and 128
                    // or 536870912 for the first.
                    if(hasFourImages) {
                        dirtyFlags |= 32768L;
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 16384L;
                        dirtyFlags |= 65536L;
                    }
                }

                if((dirtyFlags & 49L) != 0L) {
                    if(hasThreeImages) {
                        dirtyFlags |= 524288L;
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 262144L;
                        dirtyFlags |= 16777216L;
                    }
                }

                if((dirtyFlags & 49L) != 0L) {
                    if(hasOneImage) {
                        dirtyFlags |= 134217728L;
                        dirtyFlags |= 536870912L;
                    } else {
                        dirtyFlags |= 67108864L;
                        dirtyFlags |= 268435456L;
                    }
                }

                if((dirtyFlags & 49L) != 0L) {
                    if(hasMoreThanOneImage) {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 4096L;
                    }
                }

                if((dirtyFlags & 49L) != 0L) {
                    if(hasTwoImages) {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 4194304L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so each image view shows only when the
                // list has enough entries for its slot.
                badgeVisibility = hasFourImages ? 0 : 8;
                thumbnailVisibility = hasThreeImages ? 0 : 8;
                imageVisibility = hasOneImage ? 0 : 8;
                coverVisibility = hasMoreThanOneImage ? 0 : 8;
                iconVisibility = hasTwoImages ? 0 : 8;
            }

            long subtitleFlags = dirtyFlags & 50L;
            if (subtitleFlags != 0L) {
                // The isAdd() value is read as a CharSequence and used as subtitle text. Bit 512
                // marks it null and bit 256 marks it non-null, so the length test below runs only
                // on a real value.
                LiveData isAdded = handler != null ? handler.isAdd() : null;
                this.updateLiveDataRegistration(1, isAdded);
                sContent = isAdded != null ? (CharSequence) isAdded.getValue() : null;
                isContentNull = sContent == null;
                if(subtitleFlags != 0L) {
                    if(isContentNull) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
            }

            if ((dirtyFlags & 52L) != 0L) {
                LiveData title = handler != null ? handler.getTitle() : null;
                // Slot 2 routes title changes to onChangeHandlerTitle, and slot 3 below routes
                // content changes to onChangeHandlerContent.
                this.updateLiveDataRegistration(2, title);
                if(title != null) {
                    titleContent = (CharSequence) title.getValue();
                } else {
                    titleContent = null;
                }
            }

            if ((dirtyFlags & 56L) != 0L) {
                // getContent() feeds titleView, while getTitle() above feeds titleText.
                LiveData content = handler != null ? handler.getContent() : null;
                this.updateLiveDataRegistration(3, content);

                if(content != null) {
                    bodyContent = (CharSequence) content.getValue();
                } else {
                    bodyContent = null;
                }

            }
        }

        String fourthImage = null;
        // Index 3 is read only when at least four images exist, and the other reads are gated the
        // same way, so each getFromList index lies inside the list.
        if((dirtyFlags & 32768L) != 0L && displayedImages != null) {
            fourthImage = ViewDataBinding.getFromList(displayedImages, 3);
        }

        boolean isContentEmpty = false;
        // True here only for a non-null text of length zero; a null subtitle is folded in further
        // down.
        if((dirtyFlags & 256L) != 0L && (sContent != null ? sContent.length() : 0) == 0) {
            isContentEmpty = true;
        }

        String firstImage = null;
        // 536871040 is 536870912 (exactly one image) plus 128 (more than one), so the first entry
        // is read in either case.
        if((dirtyFlags & 536871040L) != 0L && displayedImages != null) {
            firstImage = ViewDataBinding.getFromList(displayedImages, 0);
        }

        String secondImage = null;
        if((dirtyFlags & 2048L) != 0L && displayedImages != null) {
            secondImage = ViewDataBinding.getFromList(displayedImages, 1);
        }

        String thirdImage = null;
        if((dirtyFlags & 33554432L) != 0L && displayedImages != null) {
            thirdImage = ViewDataBinding.getFromList(displayedImages, 2);
        }

        String coverUrl;

        // Each URL is kept only if its count test passed. With one image, firstImage keeps
        // images[0] for imageView and coverUrl is null. With three, coverUrl is images[0],
        // secondImage and thirdImage feed icon and thumbnail, and fourthImage and firstImage
        // become null.
        if ((dirtyFlags & 49L) != 0L) {
            coverUrl = hasMoreThanOneImage ? firstImage : null;
            if (!hasTwoImages) {
                secondImage = null;
            }
            if (!hasFourImages) {
                fourthImage = null;
            }
            if (!hasThreeImages) {
                thirdImage = null;
            }
            if (!hasOneImage) {
                firstImage = null;
            }
        } else {
            // No image bit is set, so the image views are not touched in this pass and these nulls
            // go unused.
            thirdImage = null;
            coverUrl = null;
            fourthImage = null;
            secondImage = null;
            firstImage = null;
        }

        long contentFlags = dirtyFlags & 50L;
        int subtitleVisibility;
        if (contentFlags != 0L) {
            // A null subtitle counts as empty, so both null and "" give GONE (8), and any text
            // gives VISIBLE (0).
            if (isContentNull) {
                isContentEmpty = true;
            }
            if (contentFlags != 0L) {
                dirtyFlags |= isContentEmpty ? 2097152L : 1048576L;
            }
            subtitleVisibility = isContentEmpty ? 8 : 0;
        } else {
            subtitleVisibility = 0;
        }

        // All five image views get their visibility and URL together; hidden slots receive a null
        // URL in BindingAdapters.loadImage.
        if ((dirtyFlags & 49L) != 0L) {
            this.coverImage.setVisibility(coverVisibility);
            BindingAdapters.loadImage(this.coverImage, coverUrl);
            this.icon.setVisibility(iconVisibility);
            BindingAdapters.loadImage(this.icon, secondImage);
            this.thumbnail.setVisibility(thumbnailVisibility);
            BindingAdapters.loadImage(this.thumbnail, thirdImage);
            this.badge.setVisibility(badgeVisibility);
            BindingAdapters.loadImage(this.badge, fourthImage);
            this.imageView.setVisibility(imageVisibility);
            BindingAdapters.loadImage(this.imageView, firstImage);
        }

        // Only a full pass (bit 5) attaches the listener, and the constructor's invalidateAll
        // ensures one such pass.
        if ((dirtyFlags & 32L) != 0L) {
            this.container.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, bodyContent);
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, sContent);
            this.subtitleView.setVisibility(subtitleVisibility);
        }

        if ((dirtyFlags & 52L) != 0L)
        {
            TextViewBindingAdapter.setText(this.titleText, titleContent);
        }
    }



    /**
     * Reports true while any dirty bit, source or full, is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 5 alone passes every mask executeBindings
            // tests.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration.
     * Returning true tells the framework to rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeArticleImages((ObservableArrayList)object, fieldId);
            case 1:
                return this.onChangeHandlerIsAdded((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeHandlerTitle((MutableLiveData)object, fieldId);
            case 3:
                return this.onChangeHandlerContent((MutableLiveData)object, fieldId);
            case 4:
                return this.onChangeHandler((FragmentArticles.UserActionRecord)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeArticleImages(ObservableArrayList images, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and marks nothing. The
        // handlers below follow the same rule.
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeHandlerIsAdded(MutableLiveData isAdded, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 1 drives the subtitle text and its visibility.
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeHandlerTitle(MutableLiveData title, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 2 drives titleText only.
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeHandlerContent(MutableLiveData content, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 3 drives titleView only.
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeHandler(FragmentArticles.UserActionRecord handler, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 4 re-reads every handler source, since each mask in executeBindings includes
                // 16.
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if(2 == variableId) {
            this.updateRegistration(4, (FragmentArticles.UserActionRecord)variable);
            this.handler = (FragmentArticles.UserActionRecord)variable;
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }
}
