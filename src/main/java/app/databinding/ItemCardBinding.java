/*
 * Binds a list item of image and text views to a SingleSelectionDialogViewModel. Eight LiveData
 * getters set an icon's size, image resource and visibility, the text and typeface of titleText
 * and statusText, and subtitleText's text and visibility. A click on titleText reaches
 * onItemClick, which wraps the view in a WeakViewHolder for the view model. In dirtyFlags, bits 1
 * to 128 mark LiveData slots 0 to 7, 256 a new view model and 512 a full invalidation.
 * executeBindings clears the bits and writes only the views whose mask shares a set bit.
 */
package app.databinding;

import support.binding.BindingAdapters;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;

import java.lang.ref.WeakReference;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;
import app.ui.dialog.SingleSelectionDialogViewModel;

public class ItemCardBinding extends ImageTextBinding implements PositionClickListener.ClickHandler {

    /**
     * Places view_line, which has no binding expression, in slot 5 so that it reaches the base
     * class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.view_line,5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 512 alone.
     */
    public long dirtyFlags=-1;
    public final RelativeLayout rootLayout;
    /**
     * Sends clicks to onItemClick with position 1 and is attached to titleText on a full
     * invalidation.
     */
    public final View.OnClickListener clickListener;

    public ItemCardBinding(@NonNull DataBindingComponent componentInterface, @NonNull View view){
        this(componentInterface, view, ViewDataBinding.mapBindings(componentInterface, view, 6, null, sViewsWithIds));
    }

    // Receives the views collected from the layout, indexed by their binding position.
    private ItemCardBinding(DataBindingComponent componentInterface, View view, Object[] bindings) {
        // The 8 is the number of observed LiveData fields, matching slots 0 to 7 in onFieldChange.
        // Slot 1 is the icon and slot 5 the line view.
        super(componentInterface, view, 8, (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[5]);

        this.iconImage.setTag((Object)null);

        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);

        this.titleText.setTag((Object)null);

        this.subtitleText.setTag((Object)null);

        this.statusText.setTag((Object)null);

        view.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so that the first pass can attach it.
        this.clickListener = new PositionClickListener((PositionClickListener.ClickHandler)this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 512 is in every mask that executeBindings uses, so this alone makes the next
            // pass re-read all values and attach the listener.
            this.dirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled, and other ids return false. Bit 256 is in every LiveData
        // mask, so a new view model is read in full on the next pass.
        if (2 == variableId) {
            this.viewModel = (SingleSelectionDialogViewModel)variable;
            synchronized(this) {
                this.dirtyFlags |= 256L;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The position is ignored because only one listener exists. A null view model drops the click,
     * while a null view is still wrapped and passed on.
     */
    @Override
    public final void onItemClick(int position, @Nullable View v) {
        SingleSelectionDialogViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if(hasViewModel) {
            WeakReference reference = new WeakReference(v);
            viewModel.onClick(new WeakViewHolder(v));
        }
    }

    /**
     * Slot n sets bit 1 << n; for example, slot 5, the subtitle, sets 32. Only change id 0 marks a
     * field, and any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int i) {
        switch(localFieldId) {
            case 0:
                MutableLiveData<Integer> textColorData = (MutableLiveData<Integer>) object;
                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }

                return false;
            case 1:
                MutableLiveData<Integer> selectionData = (MutableLiveData<Integer>) object;
                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }

                return false;
            case 2:
                MutableLiveData<CharSequence> hintData = (MutableLiveData<CharSequence>) object;
                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }

                return false;
            case 3:
                MutableLiveData<Integer> countData = (MutableLiveData<Integer>) object;
                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 8;
                    }
                    return true;
                }

                return false;
            case 4:
                MutableLiveData<CharSequence> titleData = (MutableLiveData<CharSequence>) object;
                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 16;
                    }
                    return true;
                }

                return false;
            case 5:
                MutableLiveData<CharSequence> subtitleData = (MutableLiveData<CharSequence>) object;
                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 32;
                    }
                    return true;
                }

                return false;
            case 6:
                MutableLiveData<Typeface> buttonTypefaceData = (MutableLiveData<Typeface>) object;
                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 64;
                    }
                    return true;
                }

                return false;
            case 7:
                MutableLiveData<Typeface> titleTypefaceData = (MutableLiveData<Typeface>) object;
                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 128;
                    }
                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long pendingFlags;
        // Reads and clears in one locked step, so a change during this pass sets bits for the next
        // one.
        synchronized(this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        long dirtyFlags = pendingFlags;
        SingleSelectionDialogViewModel viewModel = this.viewModel;
        // Boxed values stay null when their LiveData or the view model is null, and are passed to
        // the adapters as null.
        Integer selection = null;
        int textColorV = 0;
        Integer textColor = null;
        Typeface titleTypeface = null;
        Typeface buttonTypeface = null;
        CharSequence title = null;
        CharSequence subtitle = null;
        CharSequence hint = null;
        Integer count = null;
        int subtitleV = 0;
        // 1023 covers all ten flag bits, so any pending change enters this block.
        if((dirtyFlags & 1023L) != 0L) {
            // 769 is 512|256|1: a full invalidation, a new view model or a text color change. For
            // example, a new view model sets 256, and 256 & 769 is nonzero, so the color is
            // re-read.
            if((dirtyFlags & 769L) != 0L) {
                LiveData textColorData;
                if(viewModel != null) {
                    textColorData = viewModel.getTextColor();
                } else {
                    textColorData = null;
                }

                // Moves slot 0's observer to the new LiveData, or leaves the slot unobserved when
                // the LiveData is null.
                this.updateLiveDataRegistration(0, textColorData);
                if(textColorData != null) {
                    textColor = (Integer)textColorData.getValue();
                }

                // Visibility depends only on whether a value exists, so a stored value of 0 still
                // counts as present and shows the icon.
                boolean hasTextColor = textColor != null;
                if((dirtyFlags & 769L) != 0L) {
                    dirtyFlags |= hasTextColor ? 2048L : 1024L;
                }

                // the icon is only shown when a color is set
                textColorV = hasTextColor ? 0 : 8;
            }

            if((dirtyFlags & 770L) != 0L) {
                LiveData selectionData;
                if(viewModel != null) {
                    selectionData = viewModel.getSelection();
                } else {
                    selectionData = null;
                }

                updateLiveDataRegistration(1, selectionData);
                if(selectionData != null) {
                    selection = (Integer)selectionData.getValue();
                }
            }

            if((dirtyFlags & 772L) != 0L) {
                LiveData hintData;
                if(viewModel != null) {
                    hintData = viewModel.getHint();
                } else {
                    hintData = null;
                }

                updateLiveDataRegistration(2, hintData);
                if(hintData != null) {
                    hint = (CharSequence)hintData.getValue();
                }
            }

            if((dirtyFlags & 776L) != 0L) {
                LiveData countData;
                if(viewModel != null) {
                    countData = viewModel.getCount();
                } else {
                    countData = null;
                }

                updateLiveDataRegistration(3, countData);
                if(countData != null) {
                    count = (Integer)countData.getValue();
                }
            }

            if((dirtyFlags & 784L) != 0L) {
                LiveData titleData;
                if(viewModel != null) {
                    titleData = viewModel.getTitle();
                } else {
                    titleData = null;
                }

                updateLiveDataRegistration(4, titleData);
                if(titleData != null) {
                    title = (CharSequence)titleData.getValue();
                }
            }

            if((dirtyFlags & 800L) != 0L) {
                LiveData subtitleData;
                if(viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }

                updateLiveDataRegistration(5, subtitleData);
                if(subtitleData != null) {
                    subtitle = (CharSequence)subtitleData.getValue();
                }

                // Visibility 8 is View.GONE, so a missing subtitle also frees its layout space,
                // while any non-null value gives 0, View.VISIBLE.
                boolean hasSubtitle = subtitle != null;
                if((dirtyFlags & 800L) != 0L) {
                    dirtyFlags |= hasSubtitle ? 8192L : 4096L;
                }

                // the subtitle view is hidden when there is no subtitle
                subtitleV = hasSubtitle ? 0 : 8;
            }

            if((dirtyFlags & 832L) != 0L) {
                LiveData buttonTypefaceData;
                if(viewModel != null) {
                    buttonTypefaceData = viewModel.getButtonTypeface();
                } else {
                    buttonTypefaceData = null;
                }

                updateLiveDataRegistration(6, buttonTypefaceData);
                if(buttonTypefaceData != null) {
                    buttonTypeface = (Typeface)buttonTypefaceData.getValue();
                }
            }

            if((dirtyFlags & 896L) != 0L) {
                LiveData titleTypefaceData;
                if(viewModel != null) {
                    titleTypefaceData = viewModel.getTitleTypeface();
                } else {
                    titleTypefaceData = null;
                }

                updateLiveDataRegistration(7, titleTypefaceData);
                if(titleTypefaceData != null) {
                    titleTypeface = (Typeface)titleTypefaceData.getValue();
                }
            }
        }

        // Each view update repeats its LiveData's mask, so a view is written only when its value
        // was re-read in this pass. For example, with only bit 8 pending (mask 776), just the icon
        // height is set.
        if((dirtyFlags & 770L) != 0L) {
            BindingAdapters.setLayoutWidth(this.iconImage, selection);
        }

        if((dirtyFlags & 776L) != 0L) {
            BindingAdapters.setLayoutHeight(this.iconImage, count);
        }

        if((dirtyFlags & 769L) != 0L) {
            // The same textColor value selects the image resource and, through textColorV, the
            // icon's visibility.
            BindingAdapters.setImageRes(this.iconImage, textColor);
            this.iconImage.setVisibility(textColorV);
        }

        if((dirtyFlags & 832L) != 0L) {
            // titleText takes its typeface from buttonTypeface and its text from hint, while
            // statusText below takes titleTypeface and title.
            BindingAdapters.setTypeface(this.titleText, buttonTypeface);
        }

        if((dirtyFlags & 772L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, hint);
        }

        if((dirtyFlags & 512L) != 0L) {
            // Only a full invalidation attaches the click listener, so it is set once after
            // construction.
            this.titleText.setOnClickListener(this.clickListener);
        }

        if((dirtyFlags & 800L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            // Text and visibility change together under mask 800, since both come from the same
            // subtitle value.
            this.subtitleText.setVisibility(subtitleV);
        }

        if((dirtyFlags & 896L) != 0L) {
            BindingAdapters.setTypeface(this.statusText, titleTypeface);
        }

        if((dirtyFlags & 784L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, title);
        }

    }

    }
