/*
 * Shows one teacher-article entry. The article's image, name, text, author and footer text come
 * from five LiveData slots, the footer's visibility comes from showFooter, and a tap on actionArea
 * calls openArticle on the current item. setVariable stores the item as slot 5 and marks 0x20, and
 * LiveData changes come through onFieldChange, which turns the slot into one dirty bit.
 * executeBindings takes and clears the bits under the lock, re-reads and re-observes only the
 * matching LiveData, and writes the views. mDirtyFlags is shared by these methods and touched only
 * inside synchronized (this) here.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

public class FragmentFindSomeoneBinding extends FindSomeoneBinding3 implements PositionClickListener.ClickHandler {

    /**
     * Puts the view found by id at index 7 of the mapped array, which the constructor passes to
     * the superclass as its last view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_line, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final View actionArea;
    @NonNull
    public final android.widget.TextView badgeText;
    // listeners
    @NonNull
    public final View.OnClickListener clickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80.
     */
    public long mDirtyFlags = -1L;

    public FragmentFindSomeoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1, 2 and 4 are TextViews, 3 is the avatar, 5 the action
        // area, 6 the badge and 7 the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentFindSomeoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 7 observed slots, matching cases 0 to 6 in onFieldChange. The superclass receives
        // bindings 3, 4, 2, 1 and 7 in its own parameter order, so changing the layout's indices
        // means changing this call too.
        super(bindingComponent, root, 7
                , (com.welvefen.ddstudy.view.CircleImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (View) bindings[7]);

        // avatarImage, nameText, infoText and actionText are inherited fields filled by the call
        // above; their layout tags are cleared here along with this class's own views.
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionArea = (View) bindings[5];
        this.actionArea.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[6];
        this.badgeText.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted, and it is bound inline: observe it as slot 5, set bit
        // 0x20, notify, then request a rebind. Other ids return false, and a value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            FragmentFindSomeone.TeacherArticleViewModel Item = (FragmentFindSomeone.TeacherArticleViewModel) variable;
            updateRegistration(5, Item);
            this.item = Item;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings and the item's
        // registration in setVariable: 0 footer text, 1 image, 2 article text, 3 name, 4 author, 5
        // item, 6 showFooter.
        switch (localFieldId) {
            case 0:
                return onChangeItemLiveBadge((MutableLiveData) object, fieldId);
            case 1:
                return onChangeItemLiveAvatar((MutableLiveData) object, fieldId);
            case 2:
                return onChangeItemLiveInfo((MutableLiveData) object, fieldId);
            case 3:
                return onChangeItemLiveName((MutableLiveData) object, fieldId);
            case 4:
                return onChangeItemLiveAction((MutableLiveData) object, fieldId);
            case 5:
                return onChangeItem((FragmentFindSomeone.TeacherArticleViewModel) object, fieldId);
            case 6:
                return onChangeItemBadgeShown((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemLiveAvatar(MutableLiveData itemLiveAvatar, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, sets the bit. Returning true makes
        // the base class request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeItemLiveName(MutableLiveData itemLiveName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeItem(FragmentFindSomeone.TeacherArticleViewModel itemObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeItemBadgeShown(MutableLiveData itemBadgeShown, int fieldId) {
        // The test is inverted compared with its siblings but behaves the same: only fieldId 0
        // sets the bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemLiveInfo(MutableLiveData itemLiveInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeItemLiveBadge(MutableLiveData itemLiveBadge, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeItemLiveAction(MutableLiveData itemLiveAction, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        CharSequence itemLiveBadge = null;
        String itemLiveAvatar = null;
        CharSequence itemLiveInfo = null;
        CharSequence itemLiveName = null;
        LiveData itemLiveActionGetLiveData = null;
        LiveData itemLiveAvatarGetLiveData = null;
        LiveData itemLiveBadgeGetLiveData = null;
        LiveData itemLiveInfoGetLiveData = null;
        CharSequence itemLiveAction = null;
        LiveData itemLiveNameGetLiveData = null;
        boolean itemBadgeShownGetValue = false;
        LiveData itemBadgeShownGetLiveData = null;
        int itemBadgeShownViewGONEViewVISIBLE = 0;

        synchronized (this) {
            // Snapshot-and-clear under the lock keeps changes that arrive mid-pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentFindSomeone.TeacherArticleViewModel item = this.item;

        // Each refresh mask adds item bit 0x20 and full-refresh bit 0x80 to its own field bit;
        // 0xa1 is 0x80 | 0x20 | 0x1 for the footer text. Example: if only articleName changed,
        // dirtyFlags is 0x8; 0x8 & 0xa8 is non-zero while the other masks give zero, so only
        // nameText is rewritten.
        if ((dirtyFlags & 0xa1L) != 0) {

            if (item != null) {
                // read item.footerText
                itemLiveBadgeGetLiveData = item.getFooterText();
            }
            // Re-observes slot 0 against the current item's footer LiveData, so a swapped item's
            // notifications come from its own LiveData.
            updateLiveDataRegistration(0, itemLiveBadgeGetLiveData);


            if (itemLiveBadgeGetLiveData != null) {
                // read item.footerText.getValue()
                itemLiveBadge = (CharSequence) itemLiveBadgeGetLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            if (item != null) {
                // read item.articleImage
                itemLiveAvatarGetLiveData = item.getArticleImage();
            }
            updateLiveDataRegistration(1, itemLiveAvatarGetLiveData);


            if (itemLiveAvatarGetLiveData != null) {
                // read item.articleImage.getValue()
                itemLiveAvatar = (String) itemLiveAvatarGetLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            if (item != null) {
                // read item.articleText
                itemLiveInfoGetLiveData = item.getArticleText();
            }
            updateLiveDataRegistration(2, itemLiveInfoGetLiveData);


            if (itemLiveInfoGetLiveData != null) {
                // read item.articleText.getValue()
                itemLiveInfo = (CharSequence) itemLiveInfoGetLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            if (item != null) {
                // read item.articleName
                itemLiveNameGetLiveData = item.getArticleName();
            }
            updateLiveDataRegistration(3, itemLiveNameGetLiveData);


            if (itemLiveNameGetLiveData != null) {
                // read item.articleName.getValue()
                itemLiveName = (CharSequence) itemLiveNameGetLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            if (item != null) {
                // read item.articleAuthor
                itemLiveActionGetLiveData = item.getArticleAuthor();
            }
            updateLiveDataRegistration(4, itemLiveActionGetLiveData);


            if (itemLiveActionGetLiveData != null) {
                // read item.articleAuthor.getValue()
                itemLiveAction = (CharSequence) itemLiveActionGetLiveData.getValue();
            }
        }
        // Mask 0xe0 is showFooter bit 0x40 with 0x20 and 0x80. Because showFooter has its own
        // mask, a footer text change (0x1) leaves visibility alone, and a showFooter change leaves
        // the text alone.
        if ((dirtyFlags & 0xe0L) != 0) {

            if (item != null) {
                // read item.showFooter
                itemBadgeShownGetLiveData = item.getShowFooter();
            }
            updateLiveDataRegistration(6, itemBadgeShownGetLiveData);


            // read item.showFooter.getValue(), null counts as false
            itemBadgeShownGetValue = ViewDataBinding.safeUnbox(itemBadgeShownGetLiveData != null ? (Boolean) itemBadgeShownGetLiveData.getValue() : null);
            if((dirtyFlags & 0xe0L) != 0) {
                if(itemBadgeShownGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.showFooter.getValue() ? View.VISIBLE : View.GONE
                itemBadgeShownViewGONEViewVISIBLE = ((itemBadgeShownGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {
            // The image is loaded from the articleImage string; a null item gives a null string
            // here.
            BindingAdapters.loadImage(this.avatarImage, itemLiveAvatar);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only bit 0x80 matches here, so the listener is attached on a full refresh and not on
            // item swaps. That is enough because onItemClick reads this.item at click time.
            this.actionArea.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, itemLiveBadge);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Example: showFooter false or null gives GONE; true gives VISIBLE.
            this.badgeText.setVisibility(itemBadgeShownViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemLiveName);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, itemLiveInfo);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, itemLiveAction);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x80, which every mask contains, so the next pass
            // rewrites all views and attaches the click listener.
            mDirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the initial all-bits value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, @Nullable View view) {
        // index and view are ignored. Reading this.item at click time means the article opened is
        // the one bound now, and a click with no item does nothing.
        FragmentFindSomeone.TeacherArticleViewModel item = this.item;
        boolean viewModelNotNull = (item) != null;
        if (viewModelNotNull) {
            // reference to item(FragmentFindSomeone.TeacherArticleViewModel)'s method openArticle()
            item.openArticle();
        }
    }

}
