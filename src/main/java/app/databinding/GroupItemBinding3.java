/*
 * Binds one group-info row to a GroupItem. A label LiveData feeds the image loaded into the masked
 * avatar, a value LiveData fills the title, and a URL LiveData loads the circle avatar, hiding it
 * when the URL is null or empty. The item's type picks the subtitle string. Changes set bits in
 * dirtyFlags (0x1 label, 0x2 value, 0x4 URL, 0x8 item, 0x10 full invalidation) and request a
 * rebind, and executeBindings refreshes only the matching views. Tapping the root hands an Intent
 * to the item's parent view model.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;

import app.ui.click.PositionClickListener;

public class GroupItemBinding3 extends GroupInfoBinding2 implements PositionClickListener.ClickHandler {

    // views
    public final RelativeLayout rootLayout;

    public final TextView titleText;
    public final MaskImageView avatarImage;
    public final CircleImageView circleAvatarImage;
    public final TextView subtitleText;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public GroupItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Five views come from the layout: 0 is the root, 1 the masked avatar, 2 the circle
        // avatar, 3 the title and 4 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private GroupItemBinding3(DataBindingComponent bindingComponent, View root, Object[] allBindings) {
        // The 4 passed up matches the observation slots 0 to 3 dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        this.rootLayout = (RelativeLayout) allBindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (MaskImageView) allBindings[1];
        this.avatarImage.setTag(null);
        this.circleAvatarImage = (CircleImageView) allBindings[2];
        this.circleAvatarImage.setTag(null);
        this.titleText = (TextView) allBindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) allBindings[4];
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, the full-invalidation bit, which every mask in executeBindings includes.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots: 0 is the label text, 1 the value text, 2 the image URL LiveData and 3 the
                // item. Each handler marks its bit only for fieldId 0.
                return onChangeViewModelLabelText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelValueText((MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((ActivityGroupInfo.GroupItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabelText(MutableLiveData<String> ViewModelLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValueText(MutableLiveData<CharSequence> ViewModelValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(MutableLiveData<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ActivityGroupInfo.GroupItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ActivityGroupInfo.GroupItem ViewModel) {
        // Re-points slot 3 at the new item and marks 0x8, which lies in every data mask, so all
        // LiveData are re-read and re-registered from it.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Variable id 2 is the id setVariable routes here.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ActivityGroupInfo.GroupItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so changes made during the pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelImageUrlGet = null;
        CharSequence viewModelValueTextGet = null;
        ActivityGroupInfo.GroupItem viewModel = this.viewModel;
        String viewModelLabelTextGet = null;
        int viewModelTypeR_string_FAQR_string_articleTypeIsEqualToActivityGroupInfoGroupItemTypeQuestionType = 0;
        LiveData<?> viewModelValueText = null;
        int viewModelType = 0;
        LiveData<?> viewModelLabelText = null;
        LiveData<?> viewModelImageUrl = null;
        boolean viewModelImageUrlGetIsNull = false;
        boolean viewModelImageUrlGetIsEmpty = false;
        boolean b = false;
        boolean imageUrlHidden = false;
        int imageUrlVISIBLEGONE = 0;
        String subtitleTextGetResourcesGetStringIsQuestionR_string_FAQR_string_article = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 means the label LiveData fired, the item was replaced or everything was
            // invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLabelText()
                        viewModelLabelText = viewModel.getLabelText();
                    }
                    // Moves observer slot 0 to the current label LiveData, or to null when there
                    // is no item.
                    updateLiveDataRegistration(0, viewModelLabelText);


                if (viewModelLabelText != null) {
                    // read viewModel.getLabelText().getValue()
                    viewModelLabelTextGet = (String) viewModelLabelText.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getValueText()
                        viewModelValueText = viewModel.getValueText();
                    }
                    updateLiveDataRegistration(1, viewModelValueText);


                if (viewModelValueText != null) {
                    // read viewModel.getValueText().getValue()
                    viewModelValueTextGet = (CharSequence) viewModelValueText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImageUrl()
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    updateLiveDataRegistration(2, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.getImageUrl().getValue()
                    viewModelImageUrlGet = (String) viewModelImageUrl.getValue();
                }


                // read viewModel.getImageUrl().getValue() == null
                viewModelImageUrlGetIsNull = (viewModelImageUrlGet) == (null);
                // A null URL adds 0x40 and a non-null URL adds 0x20. 0x20 later gates the length
                // check so it never runs on null.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelImageUrlGetIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


            }
            // The type is a plain int with no observer, so only 0x8 or 0x10 (mask 0x18) re-reads
            // it. With no item it stays 0, which selects R.string.article.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getType()
                    viewModelType = viewModel.getType();
                }


                // type 1 is a question
                b = viewModelType == 1;
                if((dirtyFlags & 0x18L) != 0) {
                    if(b) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                if (b) {
                    viewModelTypeR_string_FAQR_string_articleTypeIsEqualToActivityGroupInfoGroupItemTypeQuestionType = R.string.FAQ;
                }
                else {
                    viewModelTypeR_string_FAQR_string_articleTypeIsEqualToActivityGroupInfoGroupItemTypeQuestionType = R.string.article;
                }

                    // The string id is resolved to text here, through subtitleText's resources, so
                    // the text setter receives a String.
                    subtitleTextGetResourcesGetStringIsQuestionR_string_FAQR_string_article = subtitleText.getResources().getString(viewModelTypeR_string_FAQR_string_articleTypeIsEqualToActivityGroupInfoGroupItemTypeQuestionType);
            }
        }

            if ((dirtyFlags & 0x20L) != 0) {
                // read viewModel.getImageUrl().getValue().length() == 0
                viewModelImageUrlGetIsEmpty = ((viewModelImageUrlGet != null) ? viewModelImageUrlGet.length() : 0) == 0;
            }

        if ((dirtyFlags & 0x1cL) != 0) {

                // the image is hidden when its url is null or empty
                imageUrlHidden = ((viewModelImageUrlGetIsNull) ? (true) : (viewModelImageUrlGetIsEmpty));
                if((dirtyFlags & 0x1cL) != 0) {
                    if(imageUrlHidden) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Example: null or "" gives GONE, while "x" has length 1 and gives VISIBLE.
                if (imageUrlHidden) {
                    imageUrlVISIBLEGONE = View.GONE;
                }
                else {
                    imageUrlVISIBLEGONE = View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidation sets the root's click listener, because the listener field
            // is final.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The masked avatar's image source is the label text value, reloaded whenever mask
            // 0x19 is hit.
            BindingAdapters.loadImage(this.avatarImage, viewModelLabelTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Visibility is set first, and loadAvatar still receives the URL even when it is null
            // or empty and the view is GONE.
            this.circleAvatarImage.setVisibility(imageUrlVISIBLEGONE);
            BindingAdapters.loadAvatar(this.circleAvatarImage, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelValueTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only a new item or a full invalidation updates the subtitle, because the type is not
            // observed.
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextGetResourcesGetStringIsQuestionR_string_FAQR_string_article);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {

                ActivityGroupInfo.GroupItem X = this.viewModel;
        // Without an item or a view, the tap does nothing.
        if ((X != null) && view != null) {


            view.getId();
            view.getId();
            // The Intent is stored with setValue in the parent view model's holder; the binding
            // does not start an activity itself.
            ActivityGroupInfo.GroupInfoViewModel parentViewModel = X.getParentViewModel();
            int type = X.getType();
            // Type 1 opens question details with the extras questionId and source 6. Type 0 opens
            // article details with the extra id. Any other type does nothing. Both Intents are
            // built on the application context.
            if (type != 0) {
                if (type == 1) {
                    // open the question
                    parentViewModel.getIntentOfStartingActivity()
                            .setValue(new Intent(parentViewModel.getMApplication().getApplicationContext(), ActivityQuestionDetails.class)
                            .putExtra("questionId", X.getItemId()).putExtra("source", 6));
                }
            } else {
                // open the article
                parentViewModel.getIntentOfStartingActivity()
                        .setValue(new Intent(parentViewModel.getMApplication().getApplicationContext(), ActivityArticleDetail.class)
                        .putExtra("id", X.getItemId()));
            }
        }
    }
}
