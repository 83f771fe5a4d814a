/*
 * Binds one answer row of a question page to a SupplementViewModel held by the
 * QuestionDetailsBinding base. Observers on the view model and on its five LiveData values set
 * bits in mDirtyFlags. executeBindings takes and clears those bits, reads only the values whose
 * bits are set, and pushes them to the avatar, title, subtitle and footer views. Title and footer
 * visibility is worked out in the same pass from whether their text is non-empty. Clicks on the
 * avatar and on the footer both reach onItemClick and are forwarded to the view model with the
 * clicked view's id.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * Binds one answer row. Two click listeners share onItemClick and are told apart by position: 1
 * for the avatar and 2 for the footer. Bits 0x1–0x20 follow slots 0–5, and 0x40 is a full rebind.
 * It shows a SupplementViewModel (viewholder_supplement): userAvatar, btnText in the clickable
 * footer (gone while empty), footTime in the title, text in the subtitle limited to status lines.
 */
public class QuestionAnswerBinding extends QuestionDetailsBinding implements PositionClickListener.ClickHandler {
    public final RelativeLayout mboundView0;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    public QuestionAnswerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five tagged views. Index 0 is the row root kept here, and the rest
        // are cast and handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private QuestionAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots are reserved, one more than the view count: 0 to 4 for the LiveData
        // values and 5 for the view model itself.
        super(bindingComponent, root, 6
                , (CircleImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.avatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footer.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Tagging the root with the binding lets the binding be looked up again from the row view.
        root.setTag(R.id.dataBinding, this);
        firstClickListener = new PositionClickListener(this, 1);
        // Both listeners call back into this binding, and the numbers 1 and 2 arrive as the
        // position argument of onItemClick.
        secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask executeBindings tests, so the next pass reloads every
            // value and attaches both click listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Variable id 2 is the only one handled. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((ActivityQuestionDetails.SupplementViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActivityQuestionDetails.SupplementViewModel Details) {
        // Slot 5 is moved to the new view model, so its own change notifications route through
        // onChangeDetails.
        updateRegistration(5, Details);
        this.details = Details;
        synchronized (this) {
            // 0x20 is in every per-value mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new view model
            // refreshes all five values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    // this is the actual onClick callback.
    @Override
    public final void onItemClick(int position, View clickedView) {
        // Both positions run the same code and hand over only the view id, so the view model can
        // tell avatar from footer only by that id. Any other position is ignored.
        switch(position) {
            case 1: {
                ActivityQuestionDetails.SupplementViewModel presenterDetails = this.details;
                boolean presenterDetailsJavaLangObjectNull = false;
                presenterDetailsJavaLangObjectNull = (presenterDetails) != (null);
                boolean clickedViewJavaLangObjectNull = false;
                clickedViewJavaLangObjectNull = (clickedView) != (null);
                // Nothing happens while no view model is bound or the clicked view is null.
                if (presenterDetailsJavaLangObjectNull && clickedViewJavaLangObjectNull) {
                    clickedView.getId();
                    presenterDetails.onClick(clickedView.getId());
                }
                break;
            }
            case 2: {
                ActivityQuestionDetails.SupplementViewModel presenterDetails = this.details;
                boolean presenterDetailsJavaLangObjectNull = false;
                presenterDetailsJavaLangObjectNull = (presenterDetails) != (null);
                boolean clickedViewJavaLangObjectNull = false;
                clickedViewJavaLangObjectNull = (clickedView) != (null);
                if (presenterDetailsJavaLangObjectNull && clickedViewJavaLangObjectNull) {
                    clickedView.getId();
                    presenterDetails.onClick(clickedView.getId());
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations made in executeBindings and setViewModel. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeDetailsAvatar((MutableLiveData) object, fieldId);
            case 1:
                return onChangeDetailsFooter((MutableLiveData) object, fieldId);
            case 2:
                return onChangeDetailsTitle((MutableLiveData) object, fieldId);
            case 3:
                return onChangeDetailsMaxLines((MutableLiveData) object, fieldId);
            case 4:
                return onChangeDetailsSubtitle((MutableLiveData) object, fieldId);
            case 5:
                return onChangeDetails((ActivityQuestionDetails.SupplementViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailsAvatar(MutableLiveData DetailsAvatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetailsFooter(MutableLiveData DetailsFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetailsTitle(MutableLiveData DetailsTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetailsMaxLines(MutableLiveData DetailsMaxLines, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetailsSubtitle(MutableLiveData DetailsSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetails(ActivityQuestionDetails.SupplementViewModel Details, int fieldId) {
        // For the view model slot, fieldId 0 sets 0x20, the same bit setViewModel uses, so every
        // value is reloaded.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change arriving mid-pass sets new bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityQuestionDetails.SupplementViewModel details = this.details;
        boolean detailsFooterNotNull = false;
        boolean detailsTitleNotNull = false;
        int detailsMaxLinesValue = 0;
        CharSequence detailsSubtitleValue = null;
        CharSequence detailsFooterValue = null;
        CharSequence detailsTitleValue = null;
        String detailsAvatarValue = null;
        LiveData detailsAvatar = null;
        LiveData detailsFooter = null;
        LiveData detailsTitle = null;
        LiveData detailsMaxLines = null;
        LiveData detailsSubtitle = null;

        // 0x7f is the union of bits 0x1 to 0x40. When none is set, no LiveData is read or
        // registered.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (details != null) {
                    // read Details.avatar
                    detailsAvatar = details.getUserAvatar();
                }
                updateLiveDataRegistration(0, detailsAvatar);


                if (detailsAvatar != null) {
                    // read Details.avatar.getValue()
                    detailsAvatarValue = (String) detailsAvatar.getValue();
                }
            }
            // 0x62 combines the footer, view model and full-rebind bits, and the btnText LiveData
            // fills slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                if (details != null) {
                    // read Details.footer
                    detailsFooter = details.getBtnText();
                }
                updateLiveDataRegistration(1, detailsFooter);


                if (detailsFooter != null) {
                    // read Details.footer.getValue()
                    detailsFooterValue = (CharSequence) detailsFooter.getValue();
                }


                // Whether the footer text is null is recorded in the local copy as 0x4000
                // (non-null) or 0x2000 (null), and 0x4000 later gates the footer length check.
                detailsFooterNotNull = (detailsFooterValue) != (null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (detailsFooterNotNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (details != null) {
                    // read Details.getTitle()
                    detailsTitle = details.getFootTime();
                }
                updateLiveDataRegistration(2, detailsTitle);


                if (detailsTitle != null) {
                    // read Details.getTitle().getValue()
                    detailsTitleValue = (CharSequence) detailsTitle.getValue();
                }


                // 0x100 marks a non-null title (0x80 a null one) and gates the title length check
                // further down.
                detailsTitleNotNull = (detailsTitleValue) != (null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (detailsTitleNotNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (details != null) {
                    // read Details.maxLines
                    detailsMaxLines = details.getStatus();
                }
                updateLiveDataRegistration(3, detailsMaxLines);


                // A missing status becomes 0 through safeUnbox, and that 0 is what setMaxLines
                // receives.
                detailsMaxLinesValue = ViewDataBinding.safeUnbox(detailsMaxLines != null ? (Integer) detailsMaxLines.getValue() : null);
            }
            // The subtitle text comes from getText into slot 4. Like the other slots, it is
            // re-registered even when null, so it tracks the current view model.
            if ((dirtyFlags & 0x70L) != 0) {

                if (details != null) {
                    // read Details.subtitle
                    detailsSubtitle = details.getText();
                }
                updateLiveDataRegistration(4, detailsSubtitle);


                if (detailsSubtitle != null) {
                    // read Details.subtitle.getValue()
                    detailsSubtitleValue = (CharSequence) detailsSubtitle.getValue();
                }
            }
        }
        // The title counts as not empty only when bit 0x100 was set in this pass and its length is
        // above 0. Example: "" gives false, "ab" gives true.
        boolean detailsTitleNotEmpty = (dirtyFlags & 0x100L) != 0
                && (detailsTitleValue != null ? detailsTitleValue.length() : 0) > 0;
        boolean detailsFooterNotEmpty = (dirtyFlags & 0x4000L) != 0
                && (detailsFooterValue != null ? detailsFooterValue.length() : 0) > 0;
        int detailsTitleViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x64L) != 0) {
            // Forces false again when the title is null, so null and empty text both end up GONE.
            if (!detailsTitleNotNull) {
                detailsTitleNotEmpty = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (detailsTitleNotEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            // The visibility is computed only under the 0x64 mask, and the title view is updated
            // only under that same mask, so the default 0 is never applied on its own.
            detailsTitleViewGONEViewVISIBLE = ((detailsTitleNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        int detailsFooterViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x62L) != 0) {
            if (!detailsFooterNotNull) {
                detailsFooterNotEmpty = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (detailsFooterNotEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // The footer follows the same rule. Null btnText takes the 0x2000 path and is GONE,
            // empty text is GONE, and "x" makes it VISIBLE.
            detailsFooterViewGONEViewVISIBLE = ((detailsFooterNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.loadAvatar(this.avatar, detailsAvatarValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on the full-rebind pass. Later view model swaps keep working because a
            // click reads this.details at click time.
            this.avatar.setOnClickListener(firstClickListener);
            this.footer.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.footer, detailsFooterValue);
            this.footer.setVisibility(detailsFooterViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.subtitle.setMaxLines(detailsMaxLinesValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, detailsSubtitleValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.title, detailsTitleValue);
            this.title.setVisibility(detailsTitleViewGONEViewVISIBLE);
        }
    }

    // dirty flags: 0x1 avatar, 0x2 footer, 0x4 title, 0x8 maxLines, 0x10 subtitle, 0x20 details, 0x40 first binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
