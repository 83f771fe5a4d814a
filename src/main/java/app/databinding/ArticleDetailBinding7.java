/*
 * Binds one comment row to a CommentItemViewModel: its time, nickname, content and avatar LiveData
 * fill the text and image views, and its isFirst, isLast and isSelf flags set the visibility of a
 * divider, of titleView2 with separator, and of the image and date views. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later snapshots the
 * bits, re-registers just the affected LiveData and writes the matching views. Four click
 * listeners feed onItemClick, which hands every click to the model.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail.CommentItemViewModel;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * Slots 0-5 and 7 observe time, nickname, isFirst, isLast, content, isSelf and avatar; slot 6
 * observes the model itself; each slot n owns dirty bit 1 << n, and 256 means full rebind.
 */
public class ArticleDetailBinding7 extends ArticleDetailBinding6 implements PositionClickListener.ClickHandler {

    /**
     * Positions 1, 3, 2 and 4; executeBindings attaches these four listeners to the avatar,
     * author, image and date views in that order.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener fourthClickListener;

    /**
     * Pending-work bits, read and written only under synchronized(this); the constructor's
     * invalidateAll replaces the initial -1 with 256.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout linearLayout;
    public final TextView titleView2;
    public final View separator;
    public final View divider;

    /**
     * mapBindings walks the inflated tree once and collects the ten bound views into the array the
     * private constructor indexes.
     */
    public ArticleDetailBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private ArticleDetailBinding7(DataBindingComponent bindingComponent, View root, Object[] children) {
        // 8 is the number of observable slots, matching indices 0-7 in onFieldChange; the child
        // indices decide which inflated view becomes each inherited field.
        super(bindingComponent, root, 8, (TextView) children[5], (ImageView) children[3], (CircleImageView) children[2],
                (TextView) children[7], (TextView) children[4], (TextView) children[6]);
        // Each view's tag is cleared once located, removing the marker mapBindings found it by.
        this.titleView.setTag((String) null);
        this.imageView.setTag((String) null);
        this.avatarView.setTag((String) null);
        this.linearLayout = (LinearLayout) children[0];
        this.linearLayout.setTag((String) null);
        this.divider = (View) children[1];
        this.divider.setTag((String) null);
        this.titleView2 = (TextView) children[8];
        this.titleView2.setTag((String) null);
        this.separator = (View) children[9];
        this.separator.setTag((String) null);
        this.dateView.setTag((String) null);
        this.authorView.setTag((String) null);
        this.contentView.setTag((String) null);
        // Stores the binding on the root under R.id.dataBinding so the library can find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 3);
        this.thirdClickListener = new PositionClickListener(this, 2);
        this.fourthClickListener = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        CommentItemViewModel viewModel1;
        CommentItemViewModel viewModel2;
        CommentItemViewModel viewModel3;
        CommentItemViewModel viewModel4;
        // Every position does the same thing: pass the current model the clicked view's id, so the
        // model tells views apart by id. A null model or view, or an unknown position, makes the
        // click a no-op.
        switch(position) {
            case 1:
                viewModel1 = this.articleHandler;
                if (viewModel1 != null && v != null) {
                    v.getId();
                    viewModel1.onClick(v.getId());
                }
                break;
            case 2:
                viewModel2 = this.articleHandler;
                if (viewModel2 != null && v != null) {
                    v.getId();
                    viewModel2.onClick(v.getId());
                }
                break;
            case 3:
                viewModel3 = this.articleHandler;
                if (viewModel3 != null && v != null) {
                    v.getId();
                    viewModel3.onClick(v.getId());
                }
                break;
            case 4:
                viewModel4 = this.articleHandler;
                if (viewModel4 != null && v != null) {
                    v.getId();
                    viewModel4.onClick(v.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override // app.databinding.ArticleDetailBinding6
    public void setArticle(CommentItemViewModel article) {
        // Moves slot 6's observer to the new model, or clears it for null, so the old model stops
        // dirtying this binding.
        updateRegistration(6, article);
        this.articleHandler = article;
        synchronized(this) {
            // 64 is in every field mask of executeBindings, so a new model re-reads all seven
            // values; e.g. 64 & 322 is nonzero, so the nickname is fetched again.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including a LiveData change not yet bound.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 256 is in every mask executeBindings tests, so it alone
            // runs each block and attaches the listeners.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int flag) {
        boolean changed = true;
        // Only field id 0 dirties slot n (bit 1 << n) and returns true, which leads to a rebind;
        // other ids and unknown indices return false.
        switch (index) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                CommentItemViewModel viewModel = (CommentItemViewModel) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (flag == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 2 is handled; a value of another type there throws ClassCastException, and other
        // ids return false.
        if (2 == variableId) {
            setArticle((CommentItemViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving while views are written sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommentItemViewModel viewModel = this.articleHandler;
        int replyTagVisibility;
        int tailVisibility;
        CharSequence content;
        int ownerVisibility;
        String avatar;
        String businessText;
        String nickname;
        int notOwnerVisibility;
        // 511 covers bits 0-8 and every later write mask is a subset, so with no bit set the
        // defaults below reach no view.
        if ((511 & dirtyFlags) != 0) {
            // Each mask is a field bit plus 64 and 256, e.g. 321 = 256 + 64 + 1. The LiveData
            // comes from the current model and is re-registered in its slot, so a model swap moves
            // the observer; a null model clears the slot and yields null.
            if ((dirtyFlags & 321) != 0) {
                LiveData<?> businessData = viewModel != null ? viewModel.time : null;
                updateLiveDataRegistration(0, businessData);
                businessText = businessData != null ? (String) businessData.getValue() : null;
            } else {
                businessText = null;
            }
            if ((dirtyFlags & 322) != 0) {
                LiveData<?> nicknameData = viewModel != null ? viewModel.nickname : null;
                updateLiveDataRegistration(1, nicknameData);
                nickname = nicknameData != null ? (String) nicknameData.getValue() : null;
            } else {
                nickname = null;
            }
            if ((dirtyFlags & 324) != 0) {
                LiveData<?> replyTagData = viewModel != null ? viewModel.isFirst : null;
                updateLiveDataRegistration(2, replyTagData);
                // safeUnbox maps null to false, so an unset isFirst hides the divider; 0 is
                // View.VISIBLE and 8 is View.GONE.
                boolean showReplyTag = ViewDataBinding.safeUnbox(replyTagData != null ? (Boolean) replyTagData.getValue() : null);
                if ((dirtyFlags & 324) != 0) {
                    dirtyFlags |= showReplyTag ? 4096 : 2048;
                }
                replyTagVisibility = showReplyTag ? 0 : 8;
            } else {
                replyTagVisibility = 0;
            }
            if ((dirtyFlags & 328) != 0) {
                LiveData<?> tailData = viewModel != null ? viewModel.isLast : null;
                updateLiveDataRegistration(3, tailData);
                boolean showTail = ViewDataBinding.safeUnbox(tailData != null ? (Boolean) tailData.getValue() : null);
                if ((dirtyFlags & 328) != 0) {
                    dirtyFlags |= showTail ? 1024 : 512;
                }
                tailVisibility = showTail ? 0 : 8;
            } else {
                tailVisibility = 0;
            }
            if ((dirtyFlags & 336) != 0) {
                LiveData<?> contentData = viewModel != null ? viewModel.content : null;
                updateLiveDataRegistration(4, contentData);
                content = contentData != null ? (CharSequence) contentData.getValue() : null;
            } else {
                content = null;
            }
            if ((dirtyFlags & 352) != 0) {
                LiveData<?> ownerData = viewModel != null ? viewModel.isSelf : null;
                updateLiveDataRegistration(5, ownerData);
                // isSelf true shows the date view and hides the image view; false or null does the
                // reverse, so exactly one of the two shows.
                boolean isOwner = ViewDataBinding.safeUnbox(ownerData != null ? (Boolean) ownerData.getValue() : null);
                boolean notOwner = !isOwner;
                if ((dirtyFlags & 352) != 0) {
                    dirtyFlags |= notOwner ? 16384 : 8192;
                }
                if ((dirtyFlags & 352) != 0) {
                    dirtyFlags |= isOwner ? 65536 : 32768;
                }
                ownerVisibility = isOwner ? 0 : 8;
                notOwnerVisibility = notOwner ? 0 : 8;
            } else {
                ownerVisibility = 0;
                notOwnerVisibility = 0;
            }
            // Slot 7 sits past the model's slot 6, so the mask is 448 = 256 + 128 + 64.
            if ((dirtyFlags & 448) != 0) {
                LiveData<?> avatarData = viewModel != null ? viewModel.avatar : null;
                updateLiveDataRegistration(7, avatarData);
                avatar = avatarData != null ? (String) avatarData.getValue() : null;
            } else {
                avatar = null;
            }
        } else {
            avatar = null;
            nickname = null;
            ownerVisibility = 0;
            content = null;
            businessText = null;
            notOwnerVisibility = 0;
            replyTagVisibility = 0;
            tailVisibility = 0;
        }
        // Each write is gated by its mask, so a lone LiveData change touches only its views; e.g.
        // flags == 2 after a nickname change reaches only the authorView block.
        if ((dirtyFlags & 336) != 0) {
            TextViewBindingAdapter.setText(this.titleView, content);
        }
        // Listeners are attached only on a full rebind, which construction triggers once; model
        // changes do not reattach them.
        if ((256 & dirtyFlags) != 0) {
            this.imageView.setOnClickListener(this.thirdClickListener);
            this.avatarView.setOnClickListener(this.firstClickListener);
            this.dateView.setOnClickListener(this.fourthClickListener);
            this.authorView.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 352) != 0) {
            this.imageView.setVisibility(notOwnerVisibility);
            this.dateView.setVisibility(ownerVisibility);
        }
        if ((448 & dirtyFlags) != 0) {
            // The URL is null when the model or its avatar LiveData is null; loadAvatar receives
            // it unchanged.
            BindingAdapters.loadAvatar(this.avatarView, avatar);
        }
        if ((324 & dirtyFlags) != 0) {
            this.divider.setVisibility(replyTagVisibility);
        }
        if ((328 & dirtyFlags) != 0) {
            // isLast drives titleView2 and separator together, so they always share a visibility.
            this.titleView2.setVisibility(tailVisibility);
            this.separator.setVisibility(tailVisibility);
        }
        if ((dirtyFlags & 322) != 0) {
            TextViewBindingAdapter.setText(this.authorView, nickname);
        }
        if ((dirtyFlags & 321) != 0) {
            TextViewBindingAdapter.setText(this.contentView, businessText);
        }
    }
}
