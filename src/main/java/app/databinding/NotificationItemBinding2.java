/*
 * Binds one notification row to an ActivityNotificationList.NotificationItem. Observer callbacks
 * on nine item fields and on the item itself set bits in mDirtyFlags. executeBindings() snapshots
 * and clears those bits, re-reads only the covered fields and updates the matching views. Taps and
 * long presses on the inner row layout come back through onItemClick() and onItemLongClick().
 * These either post an Intent to the list view model, call one of its methods, or ask it to show a
 * dialog. setViewModel() is the single way a new item is stored, and setVariable() also goes
 * through it.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.DataBindingComponent;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionLongClickListener;
import app.util.UserInfoSync;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.android.activity.ActivityNotificationList;
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings2;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.android.activity.ActivityQuestionList;
import com.welvefen.ddstudy.android.activity.ActivityRecommendedGroups;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;

/**
 * Binding for one notification row. Bits 0x1 to 0x100 of mDirtyFlags are the observed model fields
 * in slot order 0 to 8, 0x200 is the item itself and 0x400 is a full rebind. Bits from 0x800 up
 * are set only on the local copy inside executeBindings().
 */
public class NotificationItemBinding2 extends NotificationItemBinding implements PositionClickListener.ClickHandler, PositionLongClickListener.LongClickHandler {

    public final CircleImageView avatarImage;
    public final RelativeLayout mboundView0;
    /**
     * mboundView1 is the divider whose visibility follows dividerVisible. mboundView2 carries the
     * row's click and long-click listeners.
     */
    public final View mboundView1;
    public final RelativeLayout mboundView2;
    /**
     * The returned array holds the tagged views at indexes 0 to 9, and the private constructor
     * casts each index to its expected view type.
     */
    public NotificationItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten is the number of observed slots, 0 to 9. It matches the cases in onFieldChange().
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six views are handed to the superclass by index. A view of the wrong type at any of
        // these indexes throws ClassCastException here.
        super(bindingComponent, root, 10, (MaskImageView) bindings[6], (RecyclerView) bindings[9],
                (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3]);
        this.avatarView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Index 8 is a CircleImageView. It later receives the same first image URL as avatarView.
        this.avatarImage = (CircleImageView) bindings[8];
        this.avatarImage.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.countText.setTag(null);
        // The root keeps a reference to this binding under R.id.dataBinding, while each child view
        // has its tag cleared above.
        root.setTag(R.id.dataBinding, this);
        // Positions 1 and 2 are passed along, but neither onItemClick() nor onItemLongClick()
        // reads its position argument. Each listener already reaches a separate callback.
        mClickListener = new PositionClickListener(this, 1);
        mLongClickListener = new PositionLongClickListener(this, 2);
        invalidateAll();
    }
    /**
     * Starts with every bit set, so a dirty check before invalidateAll() reports pending work. invalidateAll() then
     * narrows it to 0x400.
     */
    public long mDirtyFlags = -1L;
    /**
     * Both listeners are attached to mboundView2 only on passes that carry bit 0x400.
     */
    public final View.OnClickListener mClickListener;
    public final View.OnLongClickListener mLongClickListener;
    /**
     * Registers the item on slot 9 before storing it, so changes to the item itself set 0x200.
     * Every field mask, 0x601 through 0x700, includes 0x200, so the next pass re-reads all nine
     * fields from the new item and moves each slot's observer onto them. notifyPropertyChanged
     * uses id 2, the same id setVariable() accepts.
     */
    @Override
    public void setViewModel(ActivityNotificationList.NotificationItem viewModel) {
        updateRegistration(9, viewModel);
        this.handler = viewModel;
        synchronized(this) {
                this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    /**
     * Stores the item's tagId on the list view model, then sets its showDialog LiveData to TRUE,
     * and returns true. Storing the tag first means observers reacting to showDialog can already
     * read selectedTagId. With no item bound or a null view it returns false and changes nothing.
     */
    @Override
    public final boolean onItemLongClick(int position,View view) {
        // viewModel
        ActivityNotificationList.NotificationItem viewModel = handler;
        boolean handled = true;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && view != null) {
            ActivityNotificationList.NotificationListViewModel listViewModel = viewModel.listViewModel;
            java.lang.String tagId = viewModel.tagId;
            // remember the pressed tag and ask for the dialog
            listViewModel.selectedTagId = tagId;
            listViewModel.dialogState.showDialog.setValue(Boolean.TRUE);
        } else {
            handled = false;
        }
        return handled;
    }
    /**
     * Hides this row's divider first; through slot 8 that marks 0x100 and refreshes the divider on
     * the next pass. The divider is hidden even when the login redirect follows. For items flagged
     * needsLogin, a visitor (isVisitor read as 1, default 0) is sent to ActivityLoginFirst with
     * canReturn true, and nothing else runs. Otherwise jumpType picks the target.
     */
    @Override
    public final void onItemClick(int position,View view) {
        // viewModel
        ActivityNotificationList.NotificationItem viewModel = handler;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && view != null) {
            viewModel.dividerVisible.setValue(Boolean.FALSE);
            ActivityNotificationList.NotificationListViewModel listViewModel = viewModel.listViewModel;
            // visitors are sent to the login screen first
            if (viewModel.needsLogin) {
                Integer isVisitor = UserInfoSync.getUserValue(listViewModel.getMApplication(), "isVisitor", 0);
                if (isVisitor != null && isVisitor.intValue() == 1) {
                    listViewModel.getIntentOfStartingActivity()
                            .setValue(new Intent(listViewModel.getMApplication(), ActivityLoginFirst.class).putExtra("canReturn", true));
                    return;
                }
            }
            // Every listed case except 8 and 11 posts an Intent to the list view model's
            // starting-activity LiveData instead of starting an activity here. Values 5, 6 and any
            // unlisted value fall to default and do nothing beyond hiding the divider.
            switch (viewModel.jumpType) {
                // Case 1 sends targetId as orderId. Case 2 sends it as id, along with
                // toFirstComment. Case 3 sends it as questionId with a fixed source of 5.
                case 1:
                    listViewModel.getIntentOfStartingActivity()
                            .setValue(new Intent(listViewModel.getMApplication().getApplicationContext(),
                            ActivityAppointmentDetails.class).putExtra("orderId", viewModel.targetId));
                    break;
                case 2:
                    listViewModel.getIntentOfStartingActivity()
                            .setValue(new Intent(listViewModel.getMApplication().getApplicationContext(), ActivityArticleDetail.class)
                            .putExtra("id", viewModel.targetId).putExtra("toFirstComment", viewModel.toFirstComment));
                    break;
                case 3:
                    listViewModel.getIntentOfStartingActivity()
                            .setValue(new Intent(listViewModel.getMApplication().getApplicationContext(), ActivityQuestionDetails.class)
                            .putExtra("questionId", viewModel.targetId).putExtra("source", 5));
                    break;
                case 4:
                    listViewModel.getIntentOfStartingActivity()
                            .setValue(new Intent(listViewModel.getMApplication().getApplicationContext(),
                            ActivityPersonalInfoSettings2.class));
                    break;
                // Case 7 sends targetId as userId. Case 4 above and case 10 below send no extras.
                case 7:
                    listViewModel.getIntentOfStartingActivity()
                            .setValue(new Intent(listViewModel.getMApplication().getApplicationContext(), ActivityUserInfoDetails.class)
                            .putExtra("userId", viewModel.targetId));
                    break;
                // Case 8 does not use the Intent LiveData: it passes code 1 and targetId to
                // sendMessageToContext().
                case 8:
                    listViewModel.sendMessageToContext(1, viewModel.targetId);
                    break;
                // Case 9 forwards the item's tabType and tabsData unchanged.
                case 9:
                    listViewModel.getIntentOfStartingActivity()
                            .setValue(new Intent(listViewModel.getMApplication().getApplicationContext(), ActivityQuestionList.class)
                            .putExtra("tabType", viewModel.tabType).putExtra("tabsData", viewModel.tabsData));
                    break;
                case 10:
                    listViewModel.getIntentOfStartingActivity()
                            .setValue(new Intent(listViewModel.getMApplication().getApplicationContext(), ActivityRecommendedGroups.class));
                    break;
                // Case 11 sets the static ActivityMain.selectedTab to 4 before calling finish(),
                // so the value is already stored when the list screen is asked to close.
                case 11:
                    ActivityMain.selectedTab = 4;
                    listViewModel.finish();
                    break;
                // Case 12 opens ActivityInputStudentInfo with a fixed sourceType of 3.
                case 12:
                    listViewModel.getIntentOfStartingActivity()
                            .setValue(new Intent(listViewModel.getMApplication().getApplicationContext(), ActivityInputStudentInfo.class)
                            .putExtra("sourceType", 3));
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Works on a snapshot of mDirtyFlags taken under the lock, with the field zeroed. Changes that
     * arrive during the pass set new bits for the next one. The mask for slot n is 0x600 plus 1
     * shifted left by n, so a block runs on its own bit, the item bit 0x200 or the full bit 0x400.
     * Example: 0x604 for titleLive in slot 2.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        ActivityNotificationList.NotificationItem viewModel = handler;
        // viewModel.imageUrls
        ObservableArrayList<String> viewModelImageUrls = null;
        // viewModel.imageUrls.size() > 0
        boolean viewModelImageUrlsSize0 = false;
        // viewModel.avatarVisible.getValue() ? View.VISIBLE : View.GONE
        int viewModelAvatarVisibleGetValueBooleanValueViewVISIBLEViewGONE = 0;
        // viewModel.titleLive.getValue()
        java.lang.CharSequence viewModelTitleLiveGetValue = null;
        // viewModel.titleLive.getValue() == null
        boolean viewModelTitleLiveGetValueJavaLangObjectNull = false;
        // viewModel.countLive.getValue()
        java.lang.CharSequence viewModelCountLiveGetValue = null;
        // viewModel.contentLive.getValue()
        java.lang.CharSequence viewModelContentLiveGetValue = null;
        // viewModel.entries.size() > 0 ? View.VISIBLE : View.GONE
        int viewModelEntriesSize0ViewVISIBLEViewGONE = 0;
        // viewModel.timeLive.getValue()
        java.lang.CharSequence viewModelTimeLiveGetValue = null;
        // viewModel.avatarImageVisible.getValue() ? View.VISIBLE : View.GONE
        int viewModelAvatarImageVisibleGetValueJavaLangObjectNullViewModelAvatarImageVisibleGetValueBooleanValueViewVISIBLEViewGONE3 = 0;
        // viewModel.dividerVisible.getValue() ? View.VISIBLE : View.GONE
        int viewModelDividerVisibleGetValueJavaLangObjectNullViewModelDividerVisibleGetValueBooleanValueViewVISIBLEViewGONE = 0;


        // 0x7ff covers every stored bit, 0x1 to 0x400. When none is set, no field is read and the
        // checks below see only their defaults.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // imageUrls is registered with updateRegistration, as an observable object, rather
                // than the LiveData form. Example: a list of two URLs gives size 2, which is above
                // 0, and sets 0x1000000 on the local snapshot. An empty or missing list sets
                // 0x800000.
                if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrls
                        viewModelImageUrls = viewModel.imageUrls;
                    }
                    updateRegistration(0, viewModelImageUrls);


                    // read viewModel.imageUrls.size() > 0
                    viewModelImageUrlsSize0 = (viewModelImageUrls != null ? viewModelImageUrls.size() : 0) > (0);
                    if (viewModelImageUrlsSize0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // safeUnbox turns a null Boolean, or a missing LiveData, into false. The avatar
                // therefore stays View.GONE until the value is TRUE.
                if ((dirtyFlags & 0x602L) != 0) {

                        // read viewModel.avatarVisible
                        LiveData viewModelAvatarVisible = null;
                    if (viewModel != null) {
                        viewModelAvatarVisible = viewModel.avatarVisible;
                    }
                    updateLiveDataRegistration(1, viewModelAvatarVisible);


                    // read viewModel.avatarVisible.getValue() != null ? viewModel.avatarVisible.getValue().booleanValue() : false
                    boolean viewModelAvatarVisibleGetValueBooleanValue = ViewDataBinding.safeUnbox(viewModelAvatarVisible != null ? (Boolean) viewModelAvatarVisible.getValue() : null);
                    if (viewModelAvatarVisibleGetValueBooleanValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }

                    viewModelAvatarVisibleGetValueBooleanValueViewVISIBLEViewGONE = (viewModelAvatarVisibleGetValueBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // Only null or non-null is decided here: 0x40000 marks null and 0x20000 marks a
                // value. The empty-string check after the read phase counts a length only when
                // 0x20000 is set.
                if ((dirtyFlags & 0x604L) != 0) {

                        // read viewModel.titleLive
                        LiveData viewModelTitleLive = null;
                    if (viewModel != null) {
                        viewModelTitleLive = viewModel.titleLive;
                    }
                    updateLiveDataRegistration(2, viewModelTitleLive);


                    if (viewModelTitleLive != null) {
                        // read viewModel.titleLive.getValue()
                        viewModelTitleLiveGetValue = (java.lang.CharSequence) viewModelTitleLive.getValue();
                    }


                    // read viewModel.titleLive.getValue() == null
                    viewModelTitleLiveGetValueJavaLangObjectNull = (viewModelTitleLiveGetValue) == (null);
                    if (viewModelTitleLiveGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // countLive here, and contentLive (0x610) and timeLive (0x640) below, feed text
                // only and set no local bits.
                if ((dirtyFlags & 0x608L) != 0) {

                        // read viewModel.countLive
                        LiveData viewModelCountLive = null;
                    if (viewModel != null) {
                        viewModelCountLive = viewModel.countLive;
                    }
                    updateLiveDataRegistration(3, viewModelCountLive);


                    if (viewModelCountLive != null) {
                        // read viewModel.countLive.getValue()
                        viewModelCountLiveGetValue = (java.lang.CharSequence) viewModelCountLive.getValue();
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        // read viewModel.contentLive
                        LiveData viewModelContentLive = null;
                    if (viewModel != null) {
                        viewModelContentLive = viewModel.contentLive;
                    }
                    updateLiveDataRegistration(4, viewModelContentLive);


                    if (viewModelContentLive != null) {
                        // read viewModel.contentLive.getValue()
                        viewModelContentLiveGetValue = (java.lang.CharSequence) viewModelContentLive.getValue();
                    }
                }
                // Example: three entries give View.VISIBLE for recyclerView, while zero entries or
                // no list give View.GONE. This list only sets the RecyclerView's visibility here.
                if ((dirtyFlags & 0x620L) != 0) {

                        // read viewModel.entries
                        ObservableArrayList<ActivityNotificationList.NotificationEntry> viewModelEntries = null;
                    if (viewModel != null) {
                        viewModelEntries = viewModel.entries;
                    }
                    updateRegistration(5, viewModelEntries);


                    // read viewModel.entries.size() > 0
                    boolean viewModelEntriesSize0 = (viewModelEntries != null ? viewModelEntries.size() : 0) > (0);
                    if (viewModelEntriesSize0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }

                    viewModelEntriesSize0ViewVISIBLEViewGONE = (viewModelEntriesSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        // read viewModel.timeLive
                        LiveData viewModelTimeLive = null;
                    if (viewModel != null) {
                        viewModelTimeLive = viewModel.timeLive;
                    }
                    updateLiveDataRegistration(6, viewModelTimeLive);


                    if (viewModelTimeLive != null) {
                        // read viewModel.timeLive.getValue()
                        viewModelTimeLiveGetValue = (java.lang.CharSequence) viewModelTimeLive.getValue();
                    }
                }
                // Follows the same null-to-false rule as avatarVisible. avatarImage and avatarView
                // have separate visibility flags but share one image URL.
                if ((dirtyFlags & 0x680L) != 0) {

                        // read viewModel.avatarImageVisible
                        LiveData viewModelAvatarImageVisible = null;
                    if (viewModel != null) {
                        viewModelAvatarImageVisible = viewModel.avatarImageVisible;
                    }
                    updateLiveDataRegistration(7, viewModelAvatarImageVisible);


                    // read viewModel.avatarImageVisible.getValue() != null ? viewModel.avatarImageVisible.getValue().booleanValue() : false
                    boolean viewModelAvatarImageVisibleGetValueJavaLangObjectNullViewModelAvatarImageVisibleGetValueBooleanValue = ViewDataBinding.safeUnbox(viewModelAvatarImageVisible != null ? (Boolean) viewModelAvatarImageVisible.getValue() : null);
                    if (viewModelAvatarImageVisibleGetValueJavaLangObjectNullViewModelAvatarImageVisibleGetValueBooleanValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }


                    viewModelAvatarImageVisibleGetValueJavaLangObjectNullViewModelAvatarImageVisibleGetValueBooleanValueViewVISIBLEViewGONE3 = (viewModelAvatarImageVisibleGetValueJavaLangObjectNullViewModelAvatarImageVisibleGetValueBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // This is the LiveData that onItemClick() sets to FALSE, so a tap hides the
                // divider on the following pass.
                if ((dirtyFlags & 0x700L) != 0) {

                        // read viewModel.dividerVisible
                        LiveData viewModelDividerVisible = null;
                    if (viewModel != null) {
                        viewModelDividerVisible = viewModel.dividerVisible;
                    }
                    updateLiveDataRegistration(8, viewModelDividerVisible);


                    // read viewModel.dividerVisible.getValue() != null ? viewModel.dividerVisible.getValue().booleanValue() : false
                    boolean viewModelDividerVisibleGetValueJavaLangObjectNullViewModelDividerVisibleGetValueBooleanValue = ViewDataBinding.safeUnbox(viewModelDividerVisible != null ? (Boolean) viewModelDividerVisible.getValue() : null);
                    if (viewModelDividerVisibleGetValueJavaLangObjectNullViewModelDividerVisibleGetValueBooleanValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }


                    viewModelDividerVisibleGetValueJavaLangObjectNullViewModelDividerVisibleGetValueBooleanValueViewVISIBLEViewGONE = (viewModelDividerVisibleGetValueJavaLangObjectNullViewModelDividerVisibleGetValueBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

        }


        // read viewModel.titleLive.getValue().length() == 0
        boolean viewModelTitleLiveGetValueLength0 = (dirtyFlags & 0x20000L) != 0
                && (viewModelTitleLiveGetValue != null ? viewModelTitleLiveGetValue.length() : 0) == 0;

        // read viewModel.imageUrls.get(0)
        java.lang.String imagesString = null;
        // getFromList returns null for a null list or an index out of range instead of throwing.
        // Bit 0x1000000 is set only when the size check found at least one URL.
        if ((dirtyFlags & 0x1000000L) != 0 && viewModelImageUrls != null) {
            imagesString = ViewDataBinding.getFromList(viewModelImageUrls, 0);
        }

        // the title is hidden when it is null or empty
        int titleTextVisibility = 0;
        // A null title forces the empty flag, so the title is View.GONE for null or "" and keeps
        // 0, View.VISIBLE, otherwise. Example: "Hi" gives 0x20000, length 2, then 0x2000 and
        // VISIBLE. "" gives 0x20000, length 0, then 0x4000 and GONE.
        if ((dirtyFlags & 0x604L) != 0) {
            if (viewModelTitleLiveGetValueJavaLangObjectNull) {
                viewModelTitleLiveGetValueLength0 = true;
            }
            if (viewModelTitleLiveGetValueLength0) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if (viewModelTitleLiveGetValueLength0) {
                titleTextVisibility = android.view.View.GONE;
            }
        }

        // Keeps imagesString only when the image block ran and found a URL. An empty list sends
        // null to both loaders below.
        if ((dirtyFlags & 0x601L) == 0 || !viewModelImageUrlsSize0) {
            imagesString = null;
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.avatarView.setVisibility(viewModelAvatarVisibleGetValueBooleanValueViewVISIBLEViewGONE);
        }
        // Both views receive the same first URL: loadImage fills avatarView and loadAvatar fills
        // avatarImage.
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.loadImage(this.avatarView, imagesString);
            BindingAdapters.loadAvatar(this.avatarImage, imagesString);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.mboundView1.setVisibility(viewModelDividerVisibleGetValueJavaLangObjectNullViewModelDividerVisibleGetValueBooleanValueViewVISIBLEViewGONE);
        }
        // Listeners go on mboundView2, not the root. They are attached only on passes carrying
        // 0x400, such as the first one after invalidateAll().
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView2.setOnClickListener(mClickListener);
            this.mboundView2.setOnLongClickListener(mLongClickListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.avatarImage.setVisibility(viewModelAvatarImageVisibleGetValueJavaLangObjectNullViewModelAvatarImageVisibleGetValueBooleanValueViewVISIBLEViewGONE3);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.recyclerView.setVisibility(viewModelEntriesSize0ViewVISIBLEViewGONE);
        }
        // Text and visibility share the 0x604 mask, so the hidden state is recomputed every time
        // the title text is written.
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleLiveGetValue);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelTimeLiveGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, viewModelContentLiveGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelCountLiveGetValue);
        }
    }
    /**
     * Maps slots 0 to 9 to the method that sets bit 1 shifted left by that slot. For example, slot
     * 6, timeLive, sets 0x40. Any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrls((ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarVisible((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTitleLive((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCountLive((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelContentLive((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelEntries((ObservableArrayList) object, fieldId);
            case 6 :
                return onChangeViewModelTimeLive((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelAvatarImageVisible((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelDividerVisible((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModel((ActivityNotificationList.NotificationItem) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these methods acts only on fieldId 0 and then returns true. Any other fieldId
     * returns false and leaves mDirtyFlags unchanged.
     */
    private boolean onChangeViewModelImageUrls(ObservableArrayList ViewModelImageUrls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarVisible(MutableLiveData ViewModelAvatarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLive(MutableLiveData ViewModelTitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountLive(MutableLiveData ViewModelCountLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentLive(MutableLiveData ViewModelContentLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntries(ObservableArrayList ViewModelEntries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeLive(MutableLiveData ViewModelTimeLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarImageVisible(MutableLiveData ViewModelAvatarImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDividerVisible(MutableLiveData ViewModelDividerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 from the item itself refreshes every field block, since every mask includes 0x200.
     */
    private boolean onChangeViewModel(ActivityNotificationList.NotificationItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
                return false;
    }

    /**
     * Only variable id 2 is accepted, and it goes through setViewModel(). A value of another type
     * throws ClassCastException. Any other id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable){
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ActivityNotificationList.NotificationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overwrites the pending bits with 0x400 alone. Nothing is lost, because 0x400 is in every
     * mask and it also makes the pass attach the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
    /**
     * True while any bit waits; executeBindings() zeroes the field at the start of its pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    }
