/*
 * Fills an article row from an ActivityQuestionDetails.ArticleViewModel and turns a tap on it into
 * a request to open ActivityArticleDetail. setViewModel registers the view model, marks its bit
 * and schedules a rebind, and LiveData changes reach onFieldChange and mark their own bits.
 * executeBindings takes the bits, re-reads and re-observes only the affected LiveData, and writes
 * the matching views through BindingAdapters and TextViewBindingAdapter. A tap does not start the
 * screen itself: it posts an Intent into a LiveData on the activity's view model, and whatever
 * observes that LiveData performs the start.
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
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;

import app.ui.click.PositionClickListener;

/**
 * Binds an article row of the question-details screen to the ArticleViewModel the screen hands it:
 * articleImg (image), userAvatar (icon), articleTitle (titleView), userCompany (mainTitleView),
 * bottomMargin (divider height). Each of its five LiveData fields and the view model itself own one
 * dirty bit, so a change redraws only the views that read that field.
 */
public class QuestionArticleBinding extends QuestionDetailsBinding6 implements PositionClickListener.ClickHandler {

    // one bit per observed field, 0x40 requests a full rebind
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    /**
     * mboundView1 is the tappable area of the row. It receives articleClickListener only on a full
     * rebind.
     */
    public final View mboundView1;
    public final CircleImageView iconView;
    public final TextView mainTitleView;
    public final View dividerView;
    public final View.OnClickListener articleClickListener;

    public QuestionArticleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings yields seven views for slots 0 to 6. Slots 2 and 3 go to the base class as
        // imageView and titleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private QuestionArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed slots: the five LiveData sources at 0 to 4 and the view
        // model at 5.
        super(bindingComponent, root, 6, (ImageView) bindings[2], (TextView) bindings[3]);
        this.imageView.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        iconView = (CircleImageView) bindings[4];
        iconView.setTag(null);
        mainTitleView = (TextView) bindings[5];
        mainTitleView.setTag(null);
        dividerView = (View) bindings[6];
        dividerView.setTag(null);
        this.titleView.setTag(null);
        // Tagging the root with this binding lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        articleClickListener = new PositionClickListener(this, 1);
        // The full-rebind bit makes the first pass read all five sources and attach the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed, because 0x40 is part of every mask in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot n sets bit 1 << n. For example, slot 3 (getBottomMargin) sets 0x8 and slot 5 (the
        // view model) sets 0x20.
        switch (index) {
            case 5:
                return onChangeViewModel((ActivityQuestionDetails.ArticleViewModel) object, fieldId);
            case 4:
                return onChangeMainTitle((MutableLiveData) object, fieldId);
            case 3:
                return onChangeDividerHeight((MutableLiveData) object, fieldId);
            case 2:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeIconUrl((MutableLiveData) object, fieldId);
            case 0:
                return onChangeImageUrl((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ActivityQuestionDetails.ArticleViewModel mViewModel, int fieldId) {
        // Only field id 0, a change of the whole observed object, counts. 0x20 is in every read
        // mask, so a view model change re-reads every source.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDividerHeight(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconUrl(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageUrl(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            // The generic setter delegates to the typed one, so both share the registration and
            // the dirty bit.
            setViewModel((ActivityQuestionDetails.ArticleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActivityQuestionDetails.ArticleViewModel mViewModel) {
        // Slot 5 routes the view model's own notices to onChangeViewModel. Setting null stops
        // observing it, and the rebind then also drops the five LiveData observers and passes
        // nulls to every view.
        updateRegistration(5, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are read and cleared in one locked step, so a change arriving while views are
            // written leaves bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityQuestionDetails.ArticleViewModel mViewModel = QuestionArticleBinding.this.mViewModel;
        String imageUrl = null;
        Integer dividerHeight = null;
        String iconUrl = null;
        CharSequence mainTitle = null;
        CharSequence title = null;

        // 0x7f covers bits 0 to 6. With none of them set, every read and every write below is
        // skipped.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData imageUrlData = null;
                // With no view model, the LiveData stays null, its slot stops being observed, and
                // imageUrl stays null.
                if (mViewModel != null) {
                    imageUrlData = mViewModel.getArticleImg();
                }
                updateLiveDataRegistration(0, imageUrlData);

                if (imageUrlData != null) {
                    imageUrl = (String) imageUrlData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData iconUrlData = null;
                if (mViewModel != null) {
                    iconUrlData = mViewModel.getUserAvatar();
                }
                updateLiveDataRegistration(1, iconUrlData);

                if (iconUrlData != null) {
                    iconUrl = (String) iconUrlData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData titleData = null;
                if (mViewModel != null) {
                    titleData = mViewModel.getArticleTitle();
                }
                updateLiveDataRegistration(2, titleData);

                if (titleData != null) {
                    title = (CharSequence) titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData dividerHeightData = null;
                if (mViewModel != null) {
                    dividerHeightData = mViewModel.getBottomMargin();
                }
                updateLiveDataRegistration(3, dividerHeightData);

                // dividerHeight stays null when the source or its value is missing, and
                // setLayoutHeight still receives that null.
                if (dividerHeightData != null) {
                    dividerHeight = (Integer) dividerHeightData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData mainTitleData = null;
                if (mViewModel != null) {
                    mainTitleData = mViewModel.getUserCompany();
                }
                updateLiveDataRegistration(4, mainTitleData);

                if (mainTitleData != null) {
                    mainTitle = (CharSequence) mainTitleData.getValue();
                }
            }
        }
        // Each write uses the same mask as the block that read its value. Example: only
        // getBottomMargin changes, so the flags are 0x8. Only 0x68 & 0x8 is nonzero, so only the
        // divider height is rewritten.
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.loadImage(this.imageView, imageUrl);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener goes on at a full rebind only, not when the view model is replaced.
            this.mboundView1.setOnClickListener(articleClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.loadAvatar(this.iconView, iconUrl);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mainTitleView, mainTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setLayoutHeight(this.dividerView, dividerHeight);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is ignored because articleClickListener, with id 1, is the only listener.
        ActivityQuestionDetails.ArticleViewModel mViewModel = QuestionArticleBinding.this.mViewModel;
        boolean hasViewModel = mViewModel != null;
        if (hasViewModel) {
            String articleId = mViewModel.getArticleId();
            // The Intent is built with the application context and carries the article id under
            // the extra "id". setValue is LiveData's main-thread setter, and a view click callback
            // runs on the main thread.
            mViewModel.getViewModelOfActivity().getIntentOfStartingActivity().setValue(new Intent(mViewModel.getViewModelOfActivity().getApplication().getApplicationContext(), ActivityArticleDetail.class).putExtra("id", articleId));
        }
    }
}
