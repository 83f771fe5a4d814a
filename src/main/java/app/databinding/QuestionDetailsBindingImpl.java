/*
 * Keeps an answer editor's views in step with one view model whose fields are LiveData, and writes
 * typed text back into that model. Each LiveData sits in a numbered observer slot, and its change
 * notice arrives in onFieldChange, which sets the slot's bit in mDirtyFlags. executeBindings()
 * later re-reads and re-registers only the fields whose masks match, then pushes their values to
 * the views. The included header is a child binding: this class hands it the view model's title
 * bar, runs its bindings right after its own, and forwards invalidation, pending checks and the
 * lifecycle owner to it. Typing in the answer field flows back through mTextAttrChanged into the
 * answer LiveData, whose notice then returns to the input on the next pass.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

/**
 * The answer editor (fragment_answer_a_question) bound to the fragment's QuestionDetails2ViewModel:
 * answerContent two-way in the input, hasStudyInfo shows the two study-info panels, labelText in
 * titleText, content in countText; the panels' four texts take education, goAbroadTime, gpa and
 * etapp in the order the view model declares them (db's reading; the layout names no fields).
 * The included header takes the view model's titleBar (cancel, title, send).
 */
public class QuestionDetailsBindingImpl extends QuestionDetailsBinding9 {

    /**
     * Describes the one include inside the root (binding index 0): the header_common_databinding
     * layout, whose binding lands at index 10 of the 12-slot array and is cast to HeaderBarBinding
     * in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only relativeLayout_info is found by id, at index 11; the other indexes come from the
     * layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{10}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout_info, 11);
    }

	@NonNull
    public final RelativeLayout mRootLayout;
	/**
	 * These field names do not follow the data: executeBindings() puts education in mCountView,
	 * goAbroadTime in mDateView, gpa in mAuthorView and etapp in mBodyView.
	 */
	@NonNull
    public final TextView mCountView;
	@NonNull
    public final TextView mDateView;
	@NonNull
    public final TextView mAuthorView;
	@NonNull
    public final TextView mBodyView;

    // Pending change bits; 0x400 requests a full rebind
    public long mDirtyFlags = -1L;

    public QuestionDetailsBindingImpl(DataBindingComponent component, View view)
    {
        // Walks the view tree once, filling 12 entries and resolving the include through
        // sIncludes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    // Receives the views found once by mapBindings
    private QuestionDetailsBindingImpl(DataBindingComponent component, View view, Object[] bindings)
    {
        // Slots 1 to 8 of the nine observer slots hold the view model's LiveData fields read in
        // executeBindings().
        super(component, view, 9, (EditText)bindings[9], (HeaderBarBinding)bindings[10], (LinearLayout)bindings[3], (LinearLayout)bindings[6], (RelativeLayout)bindings[11], (TextView)bindings[2], (TextView)bindings[1]);
        answerInput.setTag(null);
        ViewDataBinding header = this.header;
        // Registers the header as a contained binding of this one when the include was found.
        if (header != null) {
            setContainedBinding(header);
        }
        leftPanel.setTag(null);
        rightPanel.setTag(null);
        // Views with no field in the base binding are kept here, and each tag is cleared once the
        // view is found.
        mRootLayout = (RelativeLayout)bindings[0];
        mRootLayout.setTag(null);
        mCountView = (TextView)bindings[4];
        mCountView.setTag(null);
        mDateView = (TextView)bindings[5];
        mDateView.setTag(null);
        mAuthorView = (TextView)bindings[7];
        mAuthorView.setTag(null);
        mBodyView = (TextView)bindings[8];
        mBodyView.setTag(null);
        titleText.setTag(null);
        countText.setTag(null);
        // Lets the binding be recovered later from its root view.
        view.setTag(R.id.dataBinding, this);
        // Starts the first full rebind, which also invalidates the header.
        invalidateAll();
    }

    @Override
    public void setQuestionHandler( ActivityQuestionDetails.QuestionDetails2ViewModel questionHandler) {
        // Assigns without registering the view model itself; only its LiveData fields are
        // observed, and those are registered in executeBindings().
        this.questionHandler = questionHandler;
        synchronized(this) {
            // 0x200 is included in every view model mask in executeBindings(), so a new handler re-reads all
            // fields.
            mDirtyFlags |= 0x200L;
        }
        // Variable id 2, matching setVariable.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long d = 0L;
        int visibility = 0;
        LiveData data = null;
        CharSequence chars = null;
        CharSequence chars2 = null;
        CharSequence answer = null;
        CharSequence title = null;
        CharSequence body = null;
        CharSequence author = null;
        CharSequence date = null;
        boolean visible = false;
        long mask = 0L;
        ActivityQuestionDetails.QuestionDetails2ViewModel item;

        // Takes and clears the pending bits under the lock, so bits flagged during this pass
        // trigger a later pass instead of being lost.
        synchronized(this) {
            d = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        item = this.questionHandler;
        // Each inner mask is its field's slot bit plus 0x600, so a handler change or a full rebind
        // re-reads every field while a single notice re-reads one. Example: goAbroadTime in slot 6
        // sets 0x40; only 0x640 matches, so only getGoAbroadTime() is read and only mDateView is
        // set.
        if ((0x7feL & d) != 0L)
        {
            if ((0x602L & d) != 0L)
            {
                if (item != null)
                    data = item.getHasStudyInfo();
                // Re-pointing slot 1 also drops the old view model's LiveData when the handler
                // changes.
                updateLiveDataRegistration(1, data);
                visible = safeUnbox(data != null ? (Boolean)data.getValue() : null);
                if ((0x602L & d) != 0L)
                {
                    if (visible)
                        mask = 0x1000L;
                    else
                        mask = 0x800L;
                    d |= mask;
                }
                // A missing or false hasStudyInfo gives View.GONE (8) for both panels; true keeps
                // the initial 0, which is View.VISIBLE.
                if (!visible)
                    visibility = 8;
            }
            if ((0x604L & d) != 0L)
            {
                if (item != null)
                    data = item.getContent();
                updateLiveDataRegistration(2, data);
                if (data != null)
                    chars = (CharSequence)data.getValue();
            }
            if ((0x608L & d) != 0L)
            {
                if (item != null)
                    data = item.getEducation();
                updateLiveDataRegistration(3, data);
                if (data != null)
                    chars2 = (CharSequence)data.getValue();
            }
            if ((0x610L & d) != 0L)
            {
                if (item != null)
                    data = item.getAnswerContent();
                updateLiveDataRegistration(4, data);
                if (data != null)
                    answer = (CharSequence)data.getValue();
            }
            if ((0x620L & d) != 0L)
            {
                if (item != null)
                    data = item.getLabelText();
                updateLiveDataRegistration(5, data);
                if (data != null)
                    title = (CharSequence)data.getValue();
            }
            if ((0x640L & d) != 0L)
            {
                if (item != null)
                    data = item.getGoAbroadTime();
                updateLiveDataRegistration(6, data);
                if (data != null)
                    body = (CharSequence)data.getValue();
            }
            if ((0x680L & d) != 0L)
            {
                if (item != null)
                    data = item.getGpa();
                updateLiveDataRegistration(7, data);
                if (data != null)
                    author = (CharSequence)data.getValue();
            }
            if ((0x700L & d) != 0L)
            {
                if (item != null)
                    data = item.getEtapp();
                updateLiveDataRegistration(8, data);
                if (data != null)
                    date = (CharSequence)data.getValue();
            }
        }
        // TextViewBindingAdapter.setText leaves the input alone when the text is unchanged, so
        // echoing the user's own typing back does not reset it.
        if ((0x610L & d) != 0L)
            TextViewBindingAdapter.setText(answerInput, answer);
        // The watcher is attached once, on a full rebind, with mTextAttrChanged as the listener
        // that pushes each edit into answerContent.
        if ((0x400L & d) != 0L)
            TextViewBindingAdapter.setTextWatcher(answerInput, null, null, null, mTextAttrChanged);
        if ((0x602L & d) != 0L)
        {
            leftPanel.setVisibility(visibility);
            rightPanel.setVisibility(visibility);
        }
        if ((0x608L & d) != 0L)
            TextViewBindingAdapter.setText(mCountView, chars2);
        if ((0x700L & d) != 0L)
            TextViewBindingAdapter.setText(mBodyView, date);
        if ((0x680L & d) != 0L)
            TextViewBindingAdapter.setText(mAuthorView, author);
        if ((0x640L & d) != 0L)
            TextViewBindingAdapter.setText(mDateView, body);
        if ((0x620L & d) != 0L)
            TextViewBindingAdapter.setText(titleText, title);
        if ((0x604L & d) != 0L)
            TextViewBindingAdapter.setText(countText, chars);

        // The included header shows the editor's title bar (its cancel and send buttons).
        if ((0x600L & d) != 0L)
            this.header.setViewModel(item != null ? item.getTitleBar() : null);
        // Runs the header's own pending bindings in the same pass, after its view model may have
        // been replaced above.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        // A pending header counts too, since executeBindingsOn runs its bindings as part of this
        // binding's pass.
        if (this.header.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, the full-rebind bit that every mask in executeBindings() contains;
            // the header is invalidated as well so it is rebound with it.
            mDirtyFlags = 1024L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId)
    {
        boolean result = true;

        // Slots 1 to 8 mirror updateLiveDataRegistration in executeBindings(): each sets bit 1 <<
        // index, so slot 4 (answerContent) sets 0x10 and re-enters the 0x610 branch. Any field id
        // other than 0 returns false, which tells the caller not to schedule a rebind.
        switch (index) {
            case 0: {
                // Slot 0 is the header binding; only its field id 0 sets bit 1, and nothing in executeBindings()
                // tests that bit except through 0x7fe.
                HeaderBarBinding headerBinding = (HeaderBarBinding)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 7: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 8: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner( LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The header's LiveData observers need the same owner in order to receive updates.
        this.header.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int index, Object obj) {
        boolean result = true;

        // Only variable id 2, the view model, exists in this layout; any other id returns false.
        if (2 == index) {
            setQuestionHandler((ActivityQuestionDetails.QuestionDetails2ViewModel)obj);
        } else {
            result = false;
        }
        return result;
    }

    // Writes edited answer text back into the view model
    public InverseBindingListener mTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the input's current text as a String.
            String s = TextViewBindingAdapter.getTextString(answerInput);

            ActivityQuestionDetails.QuestionDetails2ViewModel item = questionHandler;
            // Either step can be null, and then the edit is dropped. Otherwise setValue notifies
            // slot 4, which flags 0x10 for the next pass.
            if ((item != null)) {
                MutableLiveData<CharSequence> answer = item.getAnswerContent();
                if ((answer != null)) {
                    answer.setValue(s);
                }
            }
        }
    };
}
