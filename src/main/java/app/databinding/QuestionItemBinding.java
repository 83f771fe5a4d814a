/*
 * Binds one question-list row to an ActivityQuestionList.QuestionItem whose fields are separate
 * MutableLiveData values, and turns a click on the row into a request to open
 * ActivityQuestionDetails. The item and each of its eleven LiveData fields own one bit in
 * dirtyFlags. onFieldChange and setItem set these bits under the lock, and requestRebind schedules
 * executeBindings. executeBindings snapshots and clears the bits, re-reads and re-registers only
 * the affected LiveData, then writes only the affected views. Bit 9 (the item) and bit 12 (full
 * rebind) are in every section mask, so setItem or invalidateAll refreshes the whole row.
 * onItemClick reads the same item to build the Intent and clear its unread dot, which then updates
 * the selected tab's enabled flag.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.android.activity.ActivityQuestionList;
import com.welvefen.ddstudy.view.CircleImageView;

import java.util.Objects;

public class QuestionItemBinding extends QuestionListBinding2 implements PositionClickListener.ClickHandler {

    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array, so
     * mapBindings stores linearLayout_title at index 14.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout_title, 14);
    }

    /**
     * Row views held by this subclass; bindings indices 1, 2, 9, 10, 11 and 14 go to the
     * superclass instead.
     */
    public final RelativeLayout rootLayout;
    /**
     * Visible only when the avatar URL is non-null and non-empty, while avatarView inside it is
     * loaded with the URL either way.
     */
    public final FrameLayout thumbnailContainer;
    public final CircleImageView avatarView;
    public final View dividerView;
    /**
     * Shows the user name and is GONE when that name is null or empty.
     */
    public final TextView summaryView;
    public final TextView detailView;
    /**
     * Visible only while footHeart holds true.
     */
    public final ImageView iconView;
    public final TextView subtitleView;
    /**
     * Visible only while loadingMore holds true.
     */
    public final TextView badgeView;
    /**
     * Built once in the constructor and attached to divider only on a full rebind, because the
     * listener object never changes.
     */
    public final View.OnClickListener clickListener;

    // Bits 0-11 follow the observed fields, bit 12 forces a full rebind.
    public long dirtyFlags = -1;

    /**
     * Collects the row's 15 views from the inflated root in one pass, then delegates so the array
     * can be unpacked into final fields.
     */
    public QuestionItemBinding(DataBindingComponent bindCom, View root) {
        this(bindCom, root, ViewDataBinding.mapBindings(bindCom, root, 15, null, sViewsWithIds));
    }

    private QuestionItemBinding(DataBindingComponent bindCom, View root, Object[] bindings) {
        // 12 is the number of observable slots this binding registers, matching localFieldId 0-11
        // in onFieldChange.
        super(bindCom, root, 12, (ImageView) bindings[2], (LinearLayout) bindings[14], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[11], (View) bindings[1]);
        // mapBindings locates bound views through their tags; each tag is reset to null once the
        // view is held in a field.
        iconImage.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.subtitleView = ((TextView) bindings[12]);
        this.subtitleView.setTag(null);
        this.badgeView = ((TextView) bindings[13]);
        this.badgeView.setTag(null);
        this.thumbnailContainer = ((FrameLayout) bindings[3]);
        this.thumbnailContainer.setTag(null);
        this.avatarView = ((CircleImageView) bindings[4]);
        this.avatarView.setTag(null);
        this.dividerView = ((View) bindings[5]);
        this.dividerView.setTag(null);
        this.summaryView = ((TextView) bindings[6]);
        this.summaryView.setTag(null);
        this.detailView = ((TextView) bindings[7]);
        this.detailView.setTag(null);
        this.iconView = ((ImageView) bindings[8]);
        this.iconView.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        countText.setTag(null);
        divider.setTag(null);
        // Stores the binding on the root under R.id.dataBinding so code holding only the view can
        // get the binding back.
        root.setTag(R.id.dataBinding, this);
        // Passes this binding as the click handler, with the number 1, so clicks come back to
        // onItemClick.
        clickListener = new PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first pass fills every view, including the click
        // listener that only bit 12 attaches.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 the field starts with.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 12 alone is enough, because every section mask in
            // executeBindings contains it, so pending per-field bits add nothing.
            dirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than binding on the calling thread.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in setItem (slot 9, the
        // item) or to updateLiveDataRegistration in executeBindings (slots 0-8, 10 and 11, the
        // item's LiveData).
        switch(localFieldId) {
            case 0 :
                {
                    return onChangeItemFootHeart((MutableLiveData<Boolean>) object, fieldId);
                }
            case 1 :
                {
                    return onChangeItemAnswerTagged((MutableLiveData<Boolean>) object, fieldId);
                }
            case 2 :
                {
                    return onChangeItemTitleText((MutableLiveData<CharSequence>) object, fieldId);
                }
            case 3 :
                {
                    return onChangeItemContent((MutableLiveData<CharSequence>) object, fieldId);
                }
            case 4 :
                {
                    return onChangeItemFootTime((MutableLiveData<CharSequence>) object, fieldId);
                }
            case 5 :
                {
                    return onChangeItemAvatarUrl((MutableLiveData<String>) object, fieldId);
                }
            case 6 :
                {
                    return onChangeItemLoadingMore((MutableLiveData<Boolean>) object, fieldId);
                }
            case 7 :
                {
                    return onChangeItemRedDot((MutableLiveData<Boolean>) object, fieldId);
                }
            case 8 :
                {
                    return onChangeItemFootText((MutableLiveData<CharSequence>) object, fieldId);
                }
            case 9 :
                {
                    return onChangeItem((ActivityQuestionList.QuestionItem) object, fieldId);
                }
            case 10 :
                {
                    return onChangeItemUserName((MutableLiveData<CharSequence>) object, fieldId);
                }
            case 11 :
                {
                    return onChangeItemTitleHtml((MutableLiveData<CharSequence>) object, fieldId);
                }
        }
        // An unknown slot marks nothing dirty and reports no change.
        return false;
    }

    /**
     * Every handler below follows one rule: only fieldId 0, a change of the whole observed value,
     * sets that slot's bit (here slot 0, bit 0x1) and returns true; any other fieldId leaves
     * dirtyFlags alone and returns false.
     */
    private boolean onChangeItemFootHeart(MutableLiveData<Boolean> itemFootHeart, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 1, bit 0x2; drives iconImage visibility.
     */
    private boolean onChangeItemAnswerTagged(MutableLiveData<Boolean> itemAnswerTagged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 2, bit 0x4; drives detailView's text.
     */
    private boolean onChangeItemTitleText(MutableLiveData<CharSequence> itemTitleText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3, bit 0x8; drives subtitleText's text and visibility and titleText's maximum line
     * count.
     */
    private boolean onChangeItemContent(MutableLiveData<CharSequence> itemContent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4, bit 0x10; drives subtitleView's text.
     */
    private boolean onChangeItemFootTime(MutableLiveData<CharSequence> itemFootTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 5, bit 0x20; drives thumbnailContainer visibility and the image loaded into avatarView.
     */
    private boolean onChangeItemAvatarUrl(MutableLiveData<String> itemAvatarUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 6, bit 0x40; drives badgeView visibility.
     */
    private boolean onChangeItemLoadingMore(MutableLiveData<Boolean> itemLoadingMore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 7, bit 0x80; drives dividerView visibility.
     */
    private boolean onChangeItemRedDot(MutableLiveData<Boolean> itemRedDot, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 8, bit 0x100; drives countText's text.
     */
    private boolean onChangeItemFootText(MutableLiveData<CharSequence> itemFootText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 9, bit 0x200, is the item object itself; since every section mask contains this bit, a
     * change here rereads all its LiveData fields.
     */
    private boolean onChangeItem(ActivityQuestionList.QuestionItem item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 10, bit 0x400; drives summaryView's text and visibility.
     */
    private boolean onChangeItemUserName(MutableLiveData<CharSequence> itemUserName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 11, bit 0x800; drives titleText's text.
     */
    private boolean onChangeItemTitleHtml(MutableLiveData<CharSequence> itemTitleHtml, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, as the item; a value of another type throws
        // ClassCastException at the cast, and other ids return false without changing anything.
        if (2 == variableId) {
            setItem((ActivityQuestionList.QuestionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ActivityQuestionList.QuestionItem item) {
        // Moves the slot-9 observer from the old item to the new one before storing it, so changes
        // on the old item stop marking this row dirty.
        updateRegistration(9, item);
        this.item = item;
        synchronized(this) {
            // Bit 9 is in every section mask, so the next pass reads and re-registers all eleven
            // LiveData fields of the new item.
            dirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The local copy shadows the field from here on; the extra bits set below stay in this
        // copy and never reach the field.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null item makes every LiveData below null; booleans then unbox to false, so the flag
        // views go GONE and the texts are cleared.
        final ActivityQuestionList.QuestionItem item = this.item;
        CharSequence itemTitleText = null;
        String itemAvatarUrl = null;
        int itemRedDotViewGONEViewVISIBLE = 0;
        CharSequence itemTitleHtml = null;
        CharSequence itemUserName = null;
        int itemUserNameViewGONEViewVISIBLE = 0;
        int itemFootHeartViewGONEViewVISIBLE = 0;
        CharSequence itemFootText = null;
        CharSequence itemFootTime = null;
        int itemAvatarUrlLength = 0;
        boolean itemAvatarUrlNotEmpty = false;
        CharSequence itemContent = null;
        int itemAnswerTaggedViewGONEViewVISIBLE = 0;
        int itemContentNull = 0;
        int itemContentLength = 0;
        boolean itemContentNotEmpty = false;
        int itemContentVisibility = 0;
        int itemLoadingMoreViewVISIBLEViewGONE = 0;
        int itemUserNameNull = 0;
        int itemContentLines = 0;
        int itemUserNameLength = 0;
        boolean itemUserNameNotEmpty = false;
        int itemAvatarUrlNull = 0;
        int itemAvatarUrlVISIBLEViewGONE = 0;
        // 8191 is 0x1FFF, bits 0-12; each inner test combines its slot bit with 0x200 (item) and
        // 0x1000 (full rebind), e.g. 4609 = 0x1201 for slot 0.
        if ((dirtyFlags & 8191L) != 0) {
            if ((dirtyFlags & 4609L) != 0) {
                MutableLiveData<Boolean> itemFootHeart = null;
                if (item != null) {
                    itemFootHeart = item.getFootHeart();
                }
                // Re-registering on each read keeps slot 0 observing the current item's LiveData,
                // and drops the observer when the item or its LiveData is null.
                updateLiveDataRegistration(0, itemFootHeart);
                // safeUnbox maps a null value to false, so a missing or unset LiveData hides
                // iconView.
                boolean itemFootHeartViewGONEViewVISIBLE1 = ViewDataBinding.safeUnbox(itemFootHeart != null ? itemFootHeart.getValue() : null);
                if((dirtyFlags & 4609L) != 0) {
                    if(itemFootHeartViewGONEViewVISIBLE1) {
                        // Bits from 0x2000 upward exist only in the local copy and record which
                        // branch was taken; later steps test 0x4000, 0x1000000 and 0x400000000 to
                        // decide whether a length must be read.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                itemFootHeartViewGONEViewVISIBLE = itemFootHeartViewGONEViewVISIBLE1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 4610L) != 0) {
                MutableLiveData<Boolean> itemAnswerTagged = null;
                if (item != null) {
                    itemAnswerTagged = item.getAnswerTagged();
                }
                updateLiveDataRegistration(1, itemAnswerTagged);
                boolean itemAnswerTagged1 = ViewDataBinding.safeUnbox(itemAnswerTagged != null ? itemAnswerTagged.getValue() : null);
                if((dirtyFlags & 4610L) != 0) {
                    if(itemAnswerTagged1) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                itemAnswerTaggedViewGONEViewVISIBLE = itemAnswerTagged1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 4612L) != 0) {
                MutableLiveData<CharSequence> itemTitleText1 = null;
                if (item != null) {
                    itemTitleText1 = item.getTitleText();
                }
                updateLiveDataRegistration(2, itemTitleText1);
                if (itemTitleText1 != null) {
                    itemTitleText = itemTitleText1.getValue();
                }
            }
            if ((dirtyFlags & 4616L) != 0) {
                MutableLiveData<CharSequence> itemContent1 = null;
                if (item != null) {
                    itemContent1 = item.getContent();
                }
                updateLiveDataRegistration(3, itemContent1);
                if (itemContent1 != null) {
                    itemContent = itemContent1.getValue();
                }

                // 1 for non-null content; this chooses bit 0x400000000 so the length is read only
                // when there is a value.
                itemContentNull = itemContent != null ? 1 : 0;
                if((dirtyFlags & 4616L) != 0) {
                    if(itemContentNull != 0) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            }
            if ((dirtyFlags & 4624L) != 0) {
                MutableLiveData<CharSequence> itemFootTime1 = null;
                if (item != null) {
                    itemFootTime1 = item.getFootTime();
                }
                updateLiveDataRegistration(4, itemFootTime1);
                if (itemFootTime1 != null) {
                    itemFootTime = itemFootTime1.getValue();
                }
            }
            if ((dirtyFlags & 4640L) != 0) {
                MutableLiveData<String> itemAvatarUrl1 = null;
                if (item != null) {
                    itemAvatarUrl1 = item.getAvatarUrl();
                }
                updateLiveDataRegistration(5, itemAvatarUrl1);
                if (itemAvatarUrl1 != null) {
                    itemAvatarUrl = itemAvatarUrl1.getValue();
                }

                // 1 for a non-null URL, which sets bit 0x1000000 so its length is read further
                // down.
                itemAvatarUrlNull = itemAvatarUrl != null ? 1 : 0;
                if((dirtyFlags & 4640L) != 0) {
                    if(itemAvatarUrlNull != 0) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 4672L) != 0) {
                MutableLiveData<Boolean> itemLoadingMore = null;
                if (item != null) {
                    itemLoadingMore = item.getLoadingMore();
                }
                updateLiveDataRegistration(6, itemLoadingMore);
                // badgeView is shown only when this unboxes to true; a null LiveData or value
                // counts as false.
                boolean itemLoadingMores = ViewDataBinding.safeUnbox(itemLoadingMore != null ? itemLoadingMore.getValue() : null);
                if((dirtyFlags & 4672L) != 0) {
                    if(itemLoadingMores) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                itemLoadingMoreViewVISIBLEViewGONE = itemLoadingMores ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 4736L) != 0) {
                MutableLiveData<Boolean> itemRedDot = null;
                if (item != null) {
                    itemRedDot = item.getRedDot();
                }
                updateLiveDataRegistration(7, itemRedDot);
                boolean itemRedDots = ViewDataBinding.safeUnbox(itemRedDot != null ? itemRedDot.getValue() : null);
                if((dirtyFlags & 4736L) != 0) {
                    if(itemRedDots) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                itemRedDotViewGONEViewVISIBLE = itemRedDots ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 4864L) != 0) {
                MutableLiveData<CharSequence> itemFootText1 = null;
                if (item != null) {
                    itemFootText1 = item.getFootText();
                }
                updateLiveDataRegistration(8, itemFootText1);
                if (itemFootText1 != null) {
                    itemFootText = itemFootText1.getValue();
                }
            }
            if ((dirtyFlags & 5632L) != 0) {
                MutableLiveData<CharSequence> itemUserName1 = null;
                if (item != null) {
                    itemUserName1 = item.getUserName();
                }
                updateLiveDataRegistration(10, itemUserName1);
                if (itemUserName1 != null) {
                    itemUserName = itemUserName1.getValue();
                }

                // 1 for a non-null name, which sets bit 0x4000 so its length is read further down.
                itemUserNameNull = itemUserName != null ? 1 : 0;
                if((dirtyFlags & 5632L) != 0) {
                    if(itemUserNameNull != 0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 6656L) != 0) {
                MutableLiveData<CharSequence> itemTitleHtml1 = null;
                if (item != null) {
                    itemTitleHtml1 = item.getTitleHtml();
                }
                updateLiveDataRegistration(11, itemTitleHtml1);
                if (itemTitleHtml1 != null) {
                    itemTitleHtml = itemTitleHtml1.getValue();
                }
            }
        }
        // Only a non-null URL has its length read; e.g. "" gives length 0 and leaves
        // itemAvatarUrlNotEmpty false.
        if((dirtyFlags & 0x1000000L) != 0) {
            if(itemAvatarUrl != null) {
                itemAvatarUrlLength = (itemAvatarUrl.length());
            }
            itemAvatarUrlNotEmpty = itemAvatarUrlLength > 0;
        }
        // Same rule for the user name: a one-character name gives length 1 and makes it count as
        // not empty.
        if((dirtyFlags & 0x4000L) != 0) {
            if(itemUserName != null) {
                itemUserNameLength = (itemUserName.length());
            }
            itemUserNameNotEmpty = itemUserNameLength > 0;
        }
        // Same rule for content, gated by the non-null bit set earlier.
        if((dirtyFlags & 0x400000000L) != 0) {
            if(itemContent != null) {
                itemContentLength = (itemContent.length());
            }
            itemContentNotEmpty = itemContentLength > 0;
        }
        if((dirtyFlags & 5632L) != 0) {
            // A null name forces false whether or not a length was read, so a null or empty name
            // hides summaryView.
            if(itemUserNameNull == 0) {
                itemUserNameNotEmpty = false;
            }

            if((dirtyFlags & 5632L) != 0) {
                if(itemUserNameNotEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            itemUserNameViewGONEViewVISIBLE = itemUserNameNotEmpty ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 4640L) != 0) {
            // E.g. a URL of "" is non-null with length 0, so this stays false, thumbnailContainer
            // goes GONE and loadAvatar still receives the empty string.
            if(itemAvatarUrlNull == 0) {
                itemAvatarUrlNotEmpty = false;
            }

            if((dirtyFlags & 4640L) != 0) {
                if(itemAvatarUrlNotEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            itemAvatarUrlVISIBLEViewGONE = itemAvatarUrlNotEmpty ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 4616L) != 0) {
            // Null content forces false, giving the same result as empty content.
            if(itemContentNull == 0) {
                itemContentNotEmpty = false;
            }

            if((dirtyFlags & 4616L) != 0) {
                if(itemContentNotEmpty) {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                }
            }

            // Non-empty content caps titleText at 2 lines and shows subtitleText; null or empty
            // content allows 4 lines and hides subtitleText. E.g. content "abc" gives 2 lines and
            // VISIBLE.
            itemContentLines = itemContentNotEmpty ? 2 : 4;
            itemContentVisibility = itemContentNotEmpty ? View.VISIBLE : View.GONE;
        }
        // Views are written only for sections whose bits are set, using the values computed above;
        // other views keep their previous state.
        if((dirtyFlags & 4610L) != 0) {
            iconImage.setVisibility(itemAnswerTaggedViewGONEViewVISIBLE);
        }

        if((dirtyFlags & 4624L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, itemFootTime);
        }

        if((dirtyFlags & 4672L) != 0) {
            badgeView.setVisibility(itemLoadingMoreViewVISIBLEViewGONE);
        }

        if((dirtyFlags & 4640L) != 0) {
            thumbnailContainer.setVisibility(itemAvatarUrlVISIBLEViewGONE);
            // loadAvatar runs even when the container is hidden, then receiving a null or empty
            // URL.
            BindingAdapters.loadAvatar(avatarView, itemAvatarUrl);
        }

        if((dirtyFlags & 4736L) != 0) {
            dividerView.setVisibility(itemRedDotViewGONEViewVISIBLE);
        }

        if((dirtyFlags & 5632L) != 0) {
            TextViewBindingAdapter.setText(summaryView, itemUserName);
            summaryView.setVisibility(itemUserNameViewGONEViewVISIBLE);
        }

        if((dirtyFlags & 4612L) != 0) {
            TextViewBindingAdapter.setText(detailView, itemTitleText);
        }

        if((dirtyFlags & 4609L) != 0) {
            iconView.setVisibility(itemFootHeartViewGONEViewVISIBLE);
        }

        if((dirtyFlags & 4616L) != 0) {
            // titleText's line cap depends on content, not on titleHtml, so it is set in the
            // content section.
            titleText.setMaxLines(itemContentLines);
            TextViewBindingAdapter.setText(subtitleText, itemContent);
            subtitleText.setVisibility(itemContentVisibility);
        }

        if((dirtyFlags & 6656L) != 0) {
            // titleText's text comes from titleHtml, separate from detailView's titleText value.
            TextViewBindingAdapter.setText(titleText, itemTitleHtml);
        }

        if((dirtyFlags & 4864L) != 0) {
            TextViewBindingAdapter.setText(countText, itemFootText);
        }

        // 4096 is bit 12 alone: the listener never changes, so it is attached only on a full
        // rebind such as the first pass after the constructor.
        if((dirtyFlags & 4096L) != 0) {
            divider.setOnClickListener(clickListener);
        }

    }

    /**
     * Runs for a click forwarded by clickListener; nothing happens unless both the bound item and
     * the clicked view are non-null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ActivityQuestionList.QuestionItem item = this.item;
        if (item != null && view != null) {
            int id = view.getId();
            int id2 = view.getId();
            // The view model is reached through the item's page; requireNonNull below throws
            // NullPointerException before any Intent is built if it is null.
            ActivityQuestionList.QuestionListViewModel questionListViewModel = item.getPage().getViewModel();
            String str = item.getAskId();
            int i = item.getSourceType();
            // Captures the unread state before it is cleared below, so the detail screen receives
            // true for an item that still had its dot.
            boolean a = Objects.equals(item.getRedDot().getValue(), Boolean.TRUE);
            Objects.requireNonNull(questionListViewModel);
            // The Intent is set on the view model's LiveData rather than started here; it carries
            // the ask id as questionId, the source type as source and the unread flag.
            // LiveData.setValue must be called on the main thread.
            questionListViewModel.getIntentOfStartingActivity().setValue(new Intent(questionListViewModel.getMApplication().getApplicationContext(), ActivityQuestionDetails.class).putExtra("questionId", str).putExtra("source", i).putExtra("unread", a));
            // Only an item that was unread clears its dot and recomputes the tab flag; setting
            // redDot to false also marks slot 7 dirty, so dividerView is hidden on the next pass.
            if (Objects.equals(item.getRedDot().getValue(), Boolean.TRUE)) {
                item.getRedDot().setValue(false);
                // The tab keeps its dot while any item still shows one.
                boolean z = false;
                // Example: with three items where only the clicked one had a dot, z ends false; it
                // becomes true as soon as any item still holds true.
                for (ActivityQuestionList.QuestionItem questionItem : item.getPage().getItems()) {
                    z = z || Objects.equals(questionItem.getRedDot().getValue(), Boolean.TRUE);
                }
                // With no selected tab (null), no tab flag is changed.
                Integer d = item.getPage().getViewModel().getSelectedTab().getValue();
                if (d != null) {
                    // The tab keeps its dot if any item is still unread, or if that tab's visible
                    // value is true.
                    item.getPage().getViewModel().getTabs().get(d).getEnabled().setValue(z || Objects.equals(item.getPage().getViewModel().getTabs().get(d.intValue()).getVisible().getValue(), Boolean.TRUE));
                }
            }
        }
    }
}
