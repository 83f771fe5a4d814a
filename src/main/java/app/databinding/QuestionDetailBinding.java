/*
 * Binds a question-detail header layout to a view model whose fields are LiveData values, keeps
 * the views in step with those values, and sends taps back to the model. The constructor takes the
 * views from the array that mapBindings fills, clears their tags, builds three position listeners,
 * and then calls invalidateAll to mark everything dirty. setListener and onFieldChange set bits in
 * dirtyFlags, one bit per observed source. executeBindings takes and clears those bits under the
 * lock, reads only the LiveData fields whose own bit, the view-model bit or the full-rebind bit is
 * set, and writes the values into the matching views. Clicks reach onItemClick through
 * PositionClickListener and go on to the view model's click handler with the clicked view's id.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import support.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * Implements ClickHandler itself, so the listeners built in the constructor call back into
 * onItemClick with their fixed ids. The views inherited from QuestionDetailsBinding2 and the extra
 * ones declared below all come from one mapBindings array.
 */
public class QuestionDetailBinding extends QuestionDetailsBinding2 implements PositionClickListener.ClickHandler {

    /**
     * Views that are found by resource id rather than by binding tag, mapped to slots 20, 21 and
     * 22 of the 23-slot array that mapBindings fills. The constructor reads these three slots as
     * the labels RecyclerView, the question RelativeLayout and the divider View.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.relativeLayout_question, 20);
        viewIndexes.put(R.id.recyclerView_labels, 21);
        viewIndexes.put(R.id.view_line1, 22);
    }

    /**
     * Views declared here rather than in the superclass, each taken from a fixed slot of the
     * bindings array: for example contentText comes from slot 10 and rootLayout from slot 0.
     * executeBindings writes to them.
     */
    public final TextView contentText;

    public final TextView subtitleText;

    public final TextView authorText;

    public final ImageView statusIcon;

    public final LinearLayout contentBlock;

    public final ImageView badgeIcon;

    public final TextView nameText;

    public final TextView countText;

    public final TextView timeText;

    public final TextView metaText;
    /**
     * Click listeners built once in the constructor with ids 2, 1 and 3. executeBindings attaches
     * them to imageAvatar, layoutThree and textTwo, and each one routes to onItemClick with its
     * id.
     */
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener3;
    public final RelativeLayout rootLayout;

    /**
     * Pending-change bits, read and written only inside synchronized (this). Bits 0 to 17 (values
     * 1 to 131072) each stand for one observed slot, numbered like the localFieldId cases in
     * onFieldChange. Bit 18 (262144, 0x40000) asks for a full rebind, and zero means nothing is
     * pending.
     */
    public long dirtyFlags;

    /**
     * Public entry point: mapBindings walks the inflated root and returns 23 view slots, filled
     * from the layout's binding tags and from viewIndexes, which the private constructor then
     * casts to their view types.
     */
    public QuestionDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIndexes));
    }

    private QuestionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable slots this binding tracks, matching localFieldId 0 to 17
        // in onFieldChange. The listed views become the superclass's fields, so each slot number
        // must match the view type it is cast to.
        super(bindingComponent, root, 18
                , (CircleImageView) bindings[5]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (RecyclerView) bindings[21]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (View) bindings[22]
        );
        this.dirtyFlags = -1L;
        this.contentText = (TextView) bindings[10];
        // Clearing the tag removes the binding marker the layout placed on the view and leaves the
        // tag free for other use; the calls below do the same for the remaining views.
        this.contentText.setTag(null);
        this.subtitleText = (TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.authorText = (TextView) bindings[13];
        this.authorText.setTag(null);
        this.statusIcon = (ImageView) bindings[16];
        this.statusIcon.setTag(null);
        this.contentBlock = (LinearLayout) bindings[17];
        this.contentBlock.setTag(null);
        this.badgeIcon = (ImageView) bindings[18];
        this.badgeIcon.setTag(null);
        this.nameText = (TextView) bindings[19];
        this.nameText.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.metaText = (TextView) bindings[9];
        this.metaText.setTag(null);
        // These views were already assigned by the superclass constructor from their slots, so
        // only their tags are cleared here.
        this.imageAvatar.setTag(null);
        this.imageIcon.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutTwo.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFour.setTag(null);
        this.textOne.setTag(null);
        this.textThree.setTag(null);
        this.textTwo.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // again from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener3 = new PositionClickListener(this, 3);
        // Replaces the -1 set above with just the full-rebind bit and schedules the first bind.
        // Every guard in executeBindings includes 0x40000, so that first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear at the start of
        // executeBindings.
        synchronized (this) {
            // 262144 is 0x40000, bit 18. No onChange method and not setListener sets it; it is set
            // only here, and it forces every block in executeBindings to run.
            dirtyFlags = 262144L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone full-rebind bit.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted. For any other id nothing changes, and false tells the
        // caller that this binding has no such variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails viewModel) {
        // Registers the new view model as observable slot 16, so a later notification on it with
        // field id 0 arrives in onChangeViewModel. Any earlier registration in that slot is
        // replaced.
        updateRegistration(16, viewModel);
        this.listener = viewModel;
        synchronized (this) {
            // 65536 is bit 16, the view-model bit. Every LiveData guard in executeBindings
            // includes it, so swapping view models re-reads every LiveData field and moves each
            // registration to the new model's LiveData.
            dirtyFlags |= 65536L;
        }
        // Tells observers of this binding that variable 2 changed, before the rebind is queued.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration or
        // updateLiveDataRegistration: slots 0 to 15 and 17 are LiveData fields of the view model,
        // and slot 16 is the view model itself. Returning true reports that a bit was set and a
        // rebind is wanted.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelContentVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelMeta((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelTime((MutableLiveData<CharSequence>) object, fieldId);
            case 4:
                return onChangeViewModelTimeVisible((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelCount((MutableLiveData<CharSequence>) object, fieldId);
            case 6:
                return onChangeViewModelAuthor((MutableLiveData<CharSequence>) object, fieldId);
            case 7:
                return onChangeViewModelStatusIcon((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelContent((MutableLiveData<CharSequence>) object, fieldId);
            case 9:
                return onChangeViewModelTagline((MutableLiveData<CharSequence>) object, fieldId);
            case 10:
                return onChangeViewModelAvatarUrl((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeViewModelLayoutVisible((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelLabelThree((MutableLiveData<CharSequence>) object, fieldId);
            case 13:
                return onChangeViewModelLabelOne((MutableLiveData<CharSequence>) object, fieldId);
            case 14:
                return onChangeViewModelSubtitle((MutableLiveData<CharSequence>) object, fieldId);
            case 15:
                return onChangeViewModelIconVisible((MutableLiveData<Boolean>) object, fieldId);
            case 16:
                return onChangeViewModel((ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails) object, fieldId);
            case 17:
                return onChangeViewModelLabelTwo((MutableLiveData<CharSequence>) object, fieldId);
        }
        // An unknown slot sets no bit and requests no rebind.
        return false;
    }

    /**
     * Each onChange method below follows the same pattern. Only field id 0, the whole-value
     * change, sets the slot's bit, here 1 for slot 0; any other id is ignored and returns false.
     * The bit is always 2 to the power of the slot number, so slot 12 sets 4096 and slot 17 sets
     * 131072.
     */
    private boolean onChangeViewModelName(MutableLiveData<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentVisible(MutableLiveData<Boolean> viewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMeta(MutableLiveData<CharSequence> viewModelMeta, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(MutableLiveData<CharSequence> viewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeVisible(MutableLiveData<Boolean> viewModelTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(MutableLiveData<CharSequence> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAuthor(MutableLiveData<CharSequence> viewModelAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusIcon(MutableLiveData<String> viewModelStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(MutableLiveData<CharSequence> viewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTagline(MutableLiveData<CharSequence> viewModelTagline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvatarUrl(MutableLiveData<String> viewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLayoutVisible(MutableLiveData<Boolean> viewModelLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabelThree(MutableLiveData<CharSequence> viewModelLabelThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabelOne(MutableLiveData<CharSequence> viewModelLabelOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(MutableLiveData<CharSequence> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconVisible(MutableLiveData<Boolean> viewModelIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }

    /**
     * The view model's own slot sets 65536, just as setListener does, so a whole-object
     * notification from the model re-reads every LiveData field.
     */
    private boolean onChangeViewModel(ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 65536L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabelTwo(MutableLiveData<CharSequence> viewModelLabelTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 131072L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, View v) {
        // callbackId is the id each PositionClickListener was built with: 2 for imageAvatar, 1 for
        // layoutThree and 3 for textTwo. All three cases do the same thing and pass the clicked
        // view's id, not the callback id, to the handler.
        switch (callbackId) {
            case 1: {

                // The view model is read at click time, so listeners attached once still reach
                // whichever model setListener installed last. With no model, the click is dropped.
                ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails viewModel = this.listener;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {

                    // A null view has no id to send, so nothing is forwarded.
                    if ((v != null)) {
                        v.getId();

                        viewModel.clickHandler.onClick(v.getId());
                    }
                }
                break;
            }
            case 2: {

                ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails viewModel = this.listener;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {

                    if ((v != null)) {
                        v.getId();

                        viewModel.clickHandler.onClick(v.getId());
                    }
                }
                break;
            }
            case 3: {

                ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails viewModel = this.listener;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {

                    if ((v != null)) {
                        v.getId();

                        viewModel.clickHandler.onClick(v.getId());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock. A change that lands while the views are being
        // written sets fresh bits in the field and requests another pass, rather than being wiped
        // when this pass ends.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails viewModel = this.listener;
        CharSequence labelTwoDescription = null;
        int viewModelContentVisibility = 0;
        int viewModelTimeVisibility = 0;
        int viewModelLayoutVisibility = 0;
        int viewModelIconVisibility = 0;
        boolean taglineNotNull = false;
        CharSequence viewModelMeta = null;
        CharSequence viewModelSubtitle = null;
        String viewModelAvatarUrl = null;
        CharSequence viewModelName = null;
        CharSequence viewModelLabelThree = null;
        CharSequence viewModelLabelOne = null;
        CharSequence viewModelContent = null;
        CharSequence viewModelAuthor = null;
        CharSequence viewModelTime = null;
        CharSequence viewModelCount = null;
        String viewModelStatusIcon = null;
        CharSequence viewModelTagline = null;

        // 0x7ffff covers bits 0 to 18, every bit the field can hold; when none is set, no LiveData
        // is read. Each block below tests its own bit together with 0x50000, the view-model and
        // full-rebind bits. For example, a labelOne change sets 0x2000 (8192); 8192 & 0x52000 is
        // non-zero, so only labelOne is re-read and only textOne is written.
        if ((dirtyFlags & 0x7ffffl) != 0) {

            if ((dirtyFlags & 0x50001l) != 0) {

                {
                    LiveData viewModelName1 = null;

                    if (viewModel != null) {
                        viewModelName1 = viewModel.name;
                    }
                    // Registering on every read moves the observer to the current model's
                    // LiveData, and passing null when there is no model drops the old observation.
                    // The other blocks do the same with their own slot numbers.
                    updateLiveDataRegistration(0, viewModelName1);

                    if (viewModelName1 != null) {
                        // The value stays null when there is no model or no LiveData, and the text
                        // setter then receives null.
                        viewModelName = (CharSequence) viewModelName1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x50002l) != 0) {

                {
                    LiveData viewModelContentVisible = null;

                    if (viewModel != null) {
                        viewModelContentVisible = viewModel.contentVisible;
                    }
                    updateLiveDataRegistration(1, viewModelContentVisible);

                    // safeUnbox turns a missing model, a missing LiveData or a null value into
                    // false, so contentBlock ends up GONE unless the value is true.
                    boolean viewModelContentVisible1 = ViewDataBinding.safeUnbox(viewModelContentVisible != null ? (Boolean) viewModelContentVisible.getValue() : null);
                    if ((dirtyFlags & 0x50002l) != 0) {
                        if (viewModelContentVisible1) {
                            dirtyFlags |= 0x1000000l;
                        } else {
                            dirtyFlags |= 0x800000l;
                        }
                    }

                    // View.GONE is used rather than INVISIBLE, so a hidden contentBlock takes no
                    // space in the layout.
                    viewModelContentVisibility = viewModelContentVisible1 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x50004l) != 0) {

                {
                    LiveData viewModelMeta1 = null;

                    if (viewModel != null) {
                        viewModelMeta1 = viewModel.meta;
                    }
                    updateLiveDataRegistration(2, viewModelMeta1);

                    if (viewModelMeta1 != null) {
                        viewModelMeta = (CharSequence) viewModelMeta1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x50008l) != 0) {

                {
                    LiveData viewModelTime1 = null;

                    if (viewModel != null) {
                        viewModelTime1 = viewModel.time;
                    }
                    updateLiveDataRegistration(3, viewModelTime1);

                    if (viewModelTime1 != null) {
                        viewModelTime = (CharSequence) viewModelTime1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x50010l) != 0) {

                {
                    LiveData viewModelTimeVisible = null;

                    if (viewModel != null) {
                        viewModelTimeVisible = viewModel.timeVisible;
                    }
                    updateLiveDataRegistration(4, viewModelTimeVisible);

                    // Same unboxing as contentVisible: null counts as false, which hides both
                    // imageIcon and timeText.
                    boolean viewModelTimeVisible1 = ViewDataBinding.safeUnbox(viewModelTimeVisible != null ? (Boolean) viewModelTimeVisible.getValue() : null);
                    if ((dirtyFlags & 0x50010l) != 0) {
                        if (viewModelTimeVisible1) {
                            dirtyFlags |= 0x4000000l;
                        } else {
                            dirtyFlags |= 0x2000000l;
                        }
                    }

                    viewModelTimeVisibility = viewModelTimeVisible1 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x50020l) != 0) {

                {
                    LiveData viewModelCount1 = null;

                    if (viewModel != null) {
                        viewModelCount1 = viewModel.count;
                    }
                    updateLiveDataRegistration(5, viewModelCount1);

                    if (viewModelCount1 != null) {
                        viewModelCount = (CharSequence) viewModelCount1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x50040l) != 0) {

                {
                    LiveData viewModelAuthor1 = null;

                    if (viewModel != null) {
                        viewModelAuthor1 = viewModel.author;
                    }
                    updateLiveDataRegistration(6, viewModelAuthor1);

                    if (viewModelAuthor1 != null) {
                        viewModelAuthor = (CharSequence) viewModelAuthor1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x50080l) != 0) {

                {
                    LiveData viewModelStatusIcon1 = null;

                    if (viewModel != null) {
                        viewModelStatusIcon1 = viewModel.statusIcon;
                    }
                    updateLiveDataRegistration(7, viewModelStatusIcon1);

                    if (viewModelStatusIcon1 != null) {
                        viewModelStatusIcon = (String) viewModelStatusIcon1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x50100l) != 0) {

                {
                    LiveData viewModelContent1 = null;

                    if (viewModel != null) {
                        viewModelContent1 = viewModel.content;
                    }
                    updateLiveDataRegistration(8, viewModelContent1);

                    if (viewModelContent1 != null) {
                        viewModelContent = (CharSequence) viewModelContent1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x50200l) != 0) {

                {
                    LiveData viewModelTagline1 = null;

                    if (viewModel != null) {
                        viewModelTagline1 = viewModel.tagline;
                    }
                    updateLiveDataRegistration(9, viewModelTagline1);

                    if (viewModelTagline1 != null) {
                        viewModelTagline = (CharSequence) viewModelTagline1.getValue();
                    }

                    // Only null-ness is recorded here, and the length test comes after this block.
                    // Bit 0x400000 on the local copy is what the tagline check further down reads.
                    taglineNotNull = (viewModelTagline) != (null);
                    if ((dirtyFlags & 0x50200l) != 0) {
                        if (taglineNotNull) {
                            dirtyFlags |= 0x400000l;
                        } else {
                            dirtyFlags |= 0x200000l;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x50400l) != 0) {

                {
                    LiveData viewModelAvatarUrl1 = null;

                    if (viewModel != null) {
                        viewModelAvatarUrl1 = viewModel.avatarUrl;
                    }
                    updateLiveDataRegistration(10, viewModelAvatarUrl1);

                    if (viewModelAvatarUrl1 != null) {
                        viewModelAvatarUrl = (String) viewModelAvatarUrl1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x50800l) != 0) {

                {
                    LiveData viewModelLayoutVisible = null;

                    if (viewModel != null) {
                        viewModelLayoutVisible = viewModel.layoutVisible;
                    }
                    updateLiveDataRegistration(11, viewModelLayoutVisible);

                    // layoutVisible drives both layoutOne and layoutTwo, so they always show or
                    // hide together.
                    boolean viewModelLayoutVisible1 = ViewDataBinding.safeUnbox(viewModelLayoutVisible != null ? (Boolean) viewModelLayoutVisible.getValue() : null);
                    if ((dirtyFlags & 0x50800l) != 0) {
                        if (viewModelLayoutVisible1) {
                            dirtyFlags |= 0x100000l;
                        } else {
                            dirtyFlags |= 0x80000l;
                        }
                    }

                    viewModelLayoutVisibility = viewModelLayoutVisible1 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x51000l) != 0) {

                {
                    LiveData viewModelLabelThree1 = null;

                    if (viewModel != null) {
                        viewModelLabelThree1 = viewModel.labelThree;
                    }
                    updateLiveDataRegistration(12, viewModelLabelThree1);

                    if (viewModelLabelThree1 != null) {
                        viewModelLabelThree = (CharSequence) viewModelLabelThree1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x52000l) != 0) {

                {
                    LiveData viewModelLabelOne1 = null;

                    if (viewModel != null) {
                        viewModelLabelOne1 = viewModel.labelOne;
                    }
                    updateLiveDataRegistration(13, viewModelLabelOne1);

                    if (viewModelLabelOne1 != null) {
                        viewModelLabelOne = (CharSequence) viewModelLabelOne1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x54000l) != 0) {

                {
                    LiveData viewModelSubtitle1 = null;

                    if (viewModel != null) {
                        viewModelSubtitle1 = viewModel.subtitle;
                    }
                    updateLiveDataRegistration(14, viewModelSubtitle1);

                    if (viewModelSubtitle1 != null) {
                        viewModelSubtitle = (CharSequence) viewModelSubtitle1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x58000l) != 0) {

                {
                    LiveData viewModelIconVisible = null;

                    if (viewModel != null) {
                        viewModelIconVisible = viewModel.iconVisible;
                    }
                    updateLiveDataRegistration(15, viewModelIconVisible);

                    // iconVisible drives only the statusIcon view's visibility; false or null
                    // hides it.
                    boolean viewModelIconVisible1 = ViewDataBinding.safeUnbox(viewModelIconVisible != null ? (Boolean) viewModelIconVisible.getValue() : null);
                    if ((dirtyFlags & 0x58000l) != 0) {
                        if (viewModelIconVisible1) {
                            dirtyFlags |= 0x10000000l;
                        } else {
                            dirtyFlags |= 0x8000000l;
                        }
                    }

                    viewModelIconVisibility = viewModelIconVisible1 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x70000l) != 0) {

                {
                    // This LiveData uses slot 17 even though it is read last; the slot numbers
                    // follow onFieldChange, not the order of these blocks.
                    LiveData viewModelLabelTwo = null;

                    if (viewModel != null) {
                        viewModelLabelTwo = viewModel.labelTwo;
                    }
                    updateLiveDataRegistration(17, viewModelLabelTwo);

                    if (viewModelLabelTwo != null) {
                        labelTwoDescription = (CharSequence) viewModelLabelTwo.getValue();
                    }
                }
            }
        }

        // the tagline is shown only when it is non-null and not empty
        boolean taglineNotNullAndTaglineLengthGT0 = (dirtyFlags & 0x400000l) != 0
                && (((viewModelTagline) != null) ? viewModelTagline.length() : 0) > (0);
        int textFourVisibility = 0;
        // Worked cases once the tagline has been read. Null leaves taglineNotNull false, so the
        // result is forced to false and textFour is GONE. An empty string is non-null but has
        // length 0, so it is also GONE. "Hi" has length 2, so textFour is VISIBLE.
        if ((dirtyFlags & 0x50200l) != 0) {
            if (!taglineNotNull) {
                taglineNotNullAndTaglineLengthGT0 = false;
            }
            if ((dirtyFlags & 0x50200l) != 0) {
                if (taglineNotNullAndTaglineLengthGT0) {
                    dirtyFlags |= 0x40000000l;
                } else {
                    dirtyFlags |= 0x20000000l;
                }
            }
            textFourVisibility = taglineNotNullAndTaglineLengthGT0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x50400l) != 0) {

            // Runs when avatarUrl or the model changed, and passes the URL to the project's avatar
            // loader, including null when there is no model or no value.
            BindingAdapters.loadAvatar(this.imageAvatar, viewModelAvatarUrl);
        }
        // Only the full-rebind bit attaches the listeners, which happens after construction and
        // after any invalidateAll. Swapping view models does not need this step, because
        // onItemClick reads the current model at click time.
        if ((dirtyFlags & 0x40000l) != 0) {

            this.imageAvatar.setOnClickListener(clickListener2);
            this.layoutThree.setOnClickListener(clickListener1);
            this.textTwo.setOnClickListener(clickListener3);
        }
        if ((dirtyFlags & 0x50010l) != 0) {

            // timeVisible sets imageIcon's visibility as well as timeText's.
            this.imageIcon.setVisibility(viewModelTimeVisibility);
            this.timeText.setVisibility(viewModelTimeVisibility);
        }
        if ((dirtyFlags & 0x50800l) != 0) {

            this.layoutOne.setVisibility(viewModelLayoutVisibility);
            this.layoutTwo.setVisibility(viewModelLayoutVisibility);
        }
        if ((dirtyFlags & 0x50100l) != 0) {

            // TextBindings receives null whenever the view model or the field is missing. The
            // content carries markup (the appended part in its colour), rendered as HTML.
            TextViewBindingAdapter.setText(this.contentText, viewModelContent == null ? null : android.text.Html.fromHtml(viewModelContent.toString(), 0));
        }
        if ((dirtyFlags & 0x54000l) != 0) {

            // subtitle is set as a plain CharSequence, so any markup in it appears literally,
            // unlike contentText and metaText.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x50040l) != 0) {

            TextViewBindingAdapter.setText(this.authorText, viewModelAuthor);
        }
        if ((dirtyFlags & 0x58000l) != 0) {

            this.statusIcon.setVisibility(viewModelIconVisibility);
        }
        if ((dirtyFlags & 0x50002l) != 0) {

            this.contentBlock.setVisibility(viewModelContentVisibility);
        }
        if ((dirtyFlags & 0x50080l) != 0) {

            // The model's statusIcon string goes to the image loader for badgeIcon, while the
            // statusIcon view's visibility comes from iconVisible instead.
            BindingAdapters.loadImage(this.badgeIcon, viewModelStatusIcon);
        }
        if ((dirtyFlags & 0x50001l) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x50020l) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewModelCount);
        }
        if ((dirtyFlags & 0x50008l) != 0) {

            TextViewBindingAdapter.setText(this.timeText, viewModelTime);
        }
        if ((dirtyFlags & 0x50004l) != 0) {

            // metaText is parsed as HTML the same way as contentText, with flags 0, the legacy
            // mode. A null value is passed on as null rather than parsed.
            TextViewBindingAdapter.setText(this.metaText, viewModelMeta == null ? null : android.text.Html.fromHtml(viewModelMeta.toString(), 0));
        }
        if ((dirtyFlags & 0x52000l) != 0) {

            TextViewBindingAdapter.setText(this.textOne, viewModelLabelOne);
        }
        if ((dirtyFlags & 0x70000l) != 0) {

            // textTwo shows labelTwo and is also the view wired to callback 3.
            TextViewBindingAdapter.setText(this.textTwo, labelTwoDescription);
        }
        if ((dirtyFlags & 0x51000l) != 0) {

            TextViewBindingAdapter.setText(this.textThree, viewModelLabelThree);
        }
        if ((dirtyFlags & 0x50200l) != 0) {

            // The text is set even when it is empty or null; the visibility on the next line is
            // what hides textFour in those cases.
            TextViewBindingAdapter.setText(this.textFour, viewModelTagline);
            this.textFour.setVisibility(textFourVisibility);
        }
    }
}
