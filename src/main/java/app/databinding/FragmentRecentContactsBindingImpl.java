/*
 * Binds a recent-contacts fragment: two badge views shown or hidden from boolean LiveData, an
 * empty-state text from a third LiveData, and five clickable views. The handler is supplied
 * through setVariable. Each of its LiveData objects is observed under its own local field index,
 * and that field's callback sets one dirty bit. executeBindings clears the pending bits, re-reads
 * only the LiveData tied to set bits, and applies visibility and text; click listeners are
 * attached only on a full refresh. When a handler is set, a click from any of the five views ends
 * in the handler's onClick with that view's id.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import eightbitlab.com.blurview.BlurView;

import app.ui.click.PositionClickListener;

public class FragmentRecentContactsBindingImpl extends RecentContactsBinding2 implements PositionClickListener.ClickHandler {
    public final View.OnClickListener mCallback68;
    public final View.OnClickListener mCallback69;
    public final View.OnClickListener mCallback70;
    public final View.OnClickListener mCallback71;
    public final View.OnClickListener mCallback72;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    /**
     * Shown only while the contacts badge LiveData holds true.
     */
    public final View tipBg;
    /**
     * Shown only while the notifications badge LiveData holds true.
     */
    public final View view;
    /**
     * Dirty bits: 1 contacts badge, 2 notifications badge, 4 tip text, 8 handler replaced, 16 full
     * refresh with click listeners.
     */
    public long mDirtyFlags;

    public FragmentRecentContactsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 is the root, 1 to 8 are tagged views, and 9 to 12 come from the ids in
        // sViewsWithIds; no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentRecentContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one for each LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 3, (BlurView) bindings[12], (ImageView) bindings[8], (ImageView) bindings[4],
                (ImageView) bindings[2], (ImageView) bindings[5], (SwipeRecyclerView) bindings[10],
                (RelativeLayout) bindings[3], (RelativeLayout) bindings[11], (SwipeRefreshLayout) bindings[9],
                (TextView) bindings[1]);
        // invalidateAll at the end of the constructor narrows this to bit 16.
        mDirtyFlags = -1L;
        firstImage.setTag(null);
        secondImage.setTag(null);
        thirdImage.setTag(null);
        fourthImage.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        tipBg = (View) bindings[6];
        tipBg.setTag(null);
        view = (View) bindings[7];
        view.setTag(null);
        headerLayout.setTag(null);
        emptyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids: 5 first image, 3 second image, 1 third image, 4 fourth image, 2 header
        // layout, as wired in executeBindings.
        mCallback68 = new PositionClickListener(this, 5);
        mCallback69 = new PositionClickListener(this, 3);
        mCallback70 = new PositionClickListener(this, 1);
        mCallback71 = new PositionClickListener(this, 4);
        mCallback72 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (2 == variableId) {
            // The handler itself is not observed; only its LiveData are, and they are registered
            // in executeBindings.
            handler = (FragmentRecentContacts.RecentContactsViewModel) variable;
            synchronized (this) {
                // Bit 8 is in masks 25, 26 and 28, so the next pass re-reads all three LiveData
                // from the new handler.
                mDirtyFlags |= 8L;
            }

            notifyPropertyChanged(2);
            requestRebind();
            handled = true;
        }

        return handled;
    }

    @Override
    public final void onItemClick(int sourceId, View clickView) {
        FragmentRecentContacts.RecentContactsViewModel handler;
        // Every branch does the same thing; the handler tells the five views apart by resource id.
        switch (sourceId) {
            case 1:
                handler = this.handler;
                if (handler != null && clickView != null) {
                    clickView.getId();
                    handler.onClick(clickView.getId());
                }
                break;
            case 2:
                handler = this.handler;
                if (handler != null && clickView != null) {
                    clickView.getId();
                    handler.onClick(clickView.getId());
                }
                break;
            case 3:
                handler = this.handler;
                if (handler != null && clickView != null) {
                    clickView.getId();
                    handler.onClick(clickView.getId());
                }
                break;
            case 4:
                handler = this.handler;
                if (handler != null && clickView != null) {
                    clickView.getId();
                    handler.onClick(clickView.getId());
                }
                break;
            case 5:
                handler = this.handler;
                if (handler != null && clickView != null) {
                    clickView.getId();
                    handler.onClick(clickView.getId());
                }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int viewVisibility = 0;
        int tipBgVisibility = 0;
        FragmentRecentContacts.RecentContactsViewModel handler = this.handler;
        CharSequence text = null;
        // Mask 31 covers all five bits; with none set, no LiveData is read and none of the apply
        // steps below runs.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                LiveData firstState;
                if (handler != null) {
                    // With no handler, null is registered, which drops the previous observer, and
                    // the badge then reads as false.
                    firstState = handler.getContactsBadgeVisible();
                } else {
                    firstState = null;
                }

                updateLiveDataRegistration(0, firstState);
                boolean firstShown = ViewDataBinding.safeUnbox(firstState != null ? (Boolean) firstState.getValue() : null);

                if ((dirtyFlags & 25L) != 0L) {
                    if (firstShown) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE. Example: a null or false value gives 8 and
                // tipBg is removed from the layout.
                if (firstShown) {
                    tipBgVisibility = 0;
                } else {
                    tipBgVisibility = 8;
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                LiveData secondState = null;
                if (handler != null) {
                    secondState = handler.getNotificationsBadgeVisible();
                }

                updateLiveDataRegistration(1, secondState);
                boolean secondShown = ViewDataBinding.safeUnbox(secondState != null ? (Boolean) secondState.getValue() : null);
                if ((dirtyFlags & 26L) != 0L) {
                    if (secondShown) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                // The same rule applies to the notifications badge: true gives 0, while false or
                // missing gives 8 for view.
                if (secondShown) {
                    viewVisibility = 0;
                } else {
                    viewVisibility = 8;
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                LiveData textLiveData = null;
                if (handler != null) {
                    textLiveData = handler.getTipText();
                }

                updateLiveDataRegistration(2, textLiveData);
                // With no handler or no LiveData, text stays null and setText below clears the
                // empty-state view.
                if (textLiveData != null) {
                    text = (CharSequence) textLiveData.getValue();
                }
            }
        }

        // The five listeners are attached only on a full refresh, because the callbacks are
        // created once in the constructor.
        if ((dirtyFlags & 16L) != 0L) {
            this.firstImage.setOnClickListener(this.mCallback68);
            this.secondImage.setOnClickListener(this.mCallback69);
            this.thirdImage.setOnClickListener(this.mCallback70);
            this.fourthImage.setOnClickListener(this.mCallback71);
            this.headerLayout.setOnClickListener(this.mCallback72);
        }

        // Mask 25 is bits 1, 8 and 16: the contacts badge value, a new handler or a full refresh.
        if ((dirtyFlags & 25L) != 0L) {
            this.tipBg.setVisibility(tipBgVisibility);
        }

        // Mask 26 is bits 2, 8 and 16, so the notifications badge is applied independently of the
        // contacts badge.
        if ((dirtyFlags & 26L) != 0L) {
            this.view.setVisibility(viewVisibility);
        }

        // Mask 28 is bits 4, 8 and 16.
        if ((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyView, text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts, so only this binding's bits matter.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the indexes 0, 1 and 2 used in updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirstState((MutableLiveData<?>) object, fieldId);
            case 1:
                return onChangeViewModelSecondState((MutableLiveData<?>) object, fieldId);
            case 2:
                return onChangeViewModelTextLiveData((MutableLiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFirstState(MutableLiveData<?> firstState, int fieldId) {
        boolean changed = false;
        // Field id 0 is the whole-value change; anything else is not treated as a change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onChangeViewModelSecondState(MutableLiveData<?> secondState, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onChangeViewModelTextLiveData(MutableLiveData<?> textLiveData, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }

            changed = true;
        }

        return changed;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding expressions, so they are located by id into
        // slots 9 to 12.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.relativeLayout_tip, 11);
        sViewsWithIds.put(R.id.blurView, 12);
    }
}
