/*
 * Keeps a progress bar and three text views in step with the five LiveData values of a
 * RatingViewModel. setHandler, or setVariable with id 2, registers the mHandler, marks it dirty
 * and queues a rebind. executeBindings then takes a snapshot of the dirty bits and clears them. It
 * re-reads only the values whose bits are set, re-registers their LiveData observers and writes
 * the matching views. LiveData callbacks come back through onFieldChange, which turns each
 * observer slot into its dirty bit. Each later update of the dirty bits locks on this, so the
 * binding pass and change callbacks share one consistent flag word.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview;

/**
 * Binds a RatingViewModel to a progress bar and three text views. Each LiveData field of the
 * mHandler has its own dirty bit, so only the views fed by a changed value are rewritten.
 */
public class ConsultationOverviewBinding9 extends ConsultationOverviewBinding7 {

    /**
     * These views come from binding slots 0, 3 and 4. Slots 1 and 2 are handed to the base class
     * as the progress bar and the status view.
     */
    public final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    // dirty bits: 0x1 score, 0x2 headNum, 0x4 mHandler, 0x8 scoreLevel, 0x10 headWord, 0x20 scoreTxt, 0x40 all
    public long mDirtyFlags = -1L;

    public ConsultationOverviewBinding9(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 5 tagged views under root into an array indexed by their tag
        // number. No views are looked up by id here, so both extra arguments are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ConsultationOverviewBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, 0 to 5, that onFieldChange can receive.
        super(bindingComponent, root, 6, ((ProgressBar)(bindings[1])), ((TextView)(bindings[2])));
        this.rootLayout = ((ConstraintLayout)(bindings[0]));
        this.rootLayout.setTag(null);
        this.firstText = ((TextView)(bindings[3]));
        this.firstText.setTag(null);
        this.secondText = ((TextView)(bindings[4]));
        this.secondText.setTag(null);
        this.progressBar.setTag(null);
        this.statusView.setTag(null);
        // Each found view's binding tag is cleared, and the root then carries this binding under
        // R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass reads every value and sets every listener, even
        // with a null mHandler.
        invalidateAll();
    }

    @Override
    public void setHandler(ActivityConsultationOverview.RatingViewModel mHandler) {
        // Slot 2 watches the mHandler itself. A property change on it sets bit 0x4 and refreshes
        // all five dependent values.
        updateRegistration(2, mHandler);
        // requestRebind queues a later executeBindings pass instead of running it here, so several
        // setters in a row share one pass.
        this.mHandler = mHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A bit set by a callback during the
        // pass stays in mDirtyFlags for the next pass and is not wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence handlerHeadNumGetValue = null;
        CharSequence handlerHeadWordGetValue = null;
        Integer handlerScoreGetValue = null;
        CharSequence handlerScoreTxtGetValue = null;
        LiveData<?> handlerHeadNum = null;
        int androidxDatabindingViewDataBindingSafeUnboxHandlerScoreGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHandlerScoreLevelGetValue = 0;
        LiveData<?> handlerHeadWord = null;
        LiveData<?> handlerScoreTxt = null;
        LiveData<?> handlerScore = null;
        // A local copy is taken so the whole pass uses one mHandler even if setHandler runs in the
        // meantime.
        ActivityConsultationOverview.RatingViewModel mHandler = ConsultationOverviewBinding9.this.mHandler;
        LiveData<?> handlerScoreLevel = null;
        Integer handlerScoreLevelGetValue = null;

        // 0x7f covers every bit from 0x1 to 0x40. With none set, nothing is read, and the view
        // writes below also skip because each tests a submask.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block runs when its own bit, the mHandler bit 0x4 or the all bit 0x40 is set.
            // For example, 0x45 = score 0x1 + mHandler 0x4 + all 0x40.
            if ((dirtyFlags & 0x45L) != 0) {

                    // With a null mHandler every value stays null. safeUnbox then yields 0, so the
                    // bar shows 0 progress and the texts are cleared.
                    if (mHandler != null) {
                        // read mHandler.getScore()
                        handlerScore = mHandler.getScore();
                    }
                    // Passing null when the mHandler or field is null drops the old observer, so a
                    // replaced mHandler no longer drives this view.
                    updateLiveDataRegistration(0, handlerScore);


                    if (handlerScore != null) {
                        // read mHandler.getScore().getValue()
                        handlerScoreGetValue = (Integer) handlerScore.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getScore().getValue())
                androidxDatabindingViewDataBindingSafeUnboxHandlerScoreGetValue = ViewDataBinding.safeUnbox(handlerScoreGetValue);
            }
            // 0x46 = headNum 0x2 + mHandler 0x4 + all 0x40.
            if ((dirtyFlags & 0x46L) != 0) {


                    if (mHandler != null) {
                        // read mHandler.getHeadNum()
                        handlerHeadNum = mHandler.getHeadNum();
                    }
                    updateLiveDataRegistration(1, handlerHeadNum);


                    if (handlerHeadNum != null) {
                        // read mHandler.getHeadNum().getValue()
                        handlerHeadNumGetValue = (CharSequence) handlerHeadNum.getValue();
                    }
            }
            // 0x4c = scoreLevel 0x8 + mHandler 0x4 + all 0x40.
            if ((dirtyFlags & 0x4cL) != 0) {


                    if (mHandler != null) {
                        // read mHandler.getScoreLevel()
                        handlerScoreLevel = mHandler.getScoreLevel();
                    }
                    updateLiveDataRegistration(3, handlerScoreLevel);


                    if (handlerScoreLevel != null) {
                        // read mHandler.getScoreLevel().getValue()
                        handlerScoreLevelGetValue = (Integer) handlerScoreLevel.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getScoreLevel().getValue())
                androidxDatabindingViewDataBindingSafeUnboxHandlerScoreLevelGetValue = ViewDataBinding.safeUnbox(handlerScoreLevelGetValue);
            }
            // 0x54 = headWord 0x10 + mHandler 0x4 + all 0x40.
            if ((dirtyFlags & 0x54L) != 0) {


                    if (mHandler != null) {
                        // read mHandler.getHeadWord()
                        handlerHeadWord = mHandler.getHeadWord();
                    }
                    updateLiveDataRegistration(4, handlerHeadWord);


                    if (handlerHeadWord != null) {
                        // read mHandler.getHeadWord().getValue()
                        handlerHeadWordGetValue = (CharSequence) handlerHeadWord.getValue();
                    }
            }
            // 0x64 = scoreTxt 0x20 + mHandler 0x4 + all 0x40.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (mHandler != null) {
                        // read mHandler.getScoreTxt()
                        handlerScoreTxt = mHandler.getScoreTxt();
                    }
                    updateLiveDataRegistration(5, handlerScoreTxt);


                    if (handlerScoreTxt != null) {
                        // read mHandler.getScoreTxt().getValue()
                        handlerScoreTxtGetValue = (CharSequence) handlerScoreTxt.getValue();
                    }
            }
        }
        // Each write uses the same mask as the block that computed its value, so a view is only
        // written in a pass that produced a value for it.
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, handlerHeadWordGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, handlerScoreTxtGetValue);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Score drives the main progress and scoreLevel the secondary progress. For example, a
            // score of 70 with a level of 90 sets progress 70 and secondary progress 90.
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxHandlerScoreGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.progressBar.setSecondaryProgress(androidxDatabindingViewDataBindingSafeUnboxHandlerScoreLevelGetValue);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // headNum goes to the status view inherited from the base class.
            TextViewBindingAdapter.setText(this.statusView, handlerHeadNumGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all bit left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is a plain assignment, not an OR. It replaces every bit with 0x40, which
                // every block mask includes, so the next pass rewrites all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerScore((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeHandlerHeadNum((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeHandler((ActivityConsultationOverview.RatingViewModel) object, fieldId);
            case 3 :
                return onChangeHandlerScoreLevel((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeHandlerHeadWord((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeHandlerScoreTxt((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerScore(MutableLiveData HandlerScore, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit. Any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerHeadNum(MutableLiveData HandlerHeadNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(ActivityConsultationOverview.RatingViewModel Handler, int fieldId) {
        // Bit 0x4 is part of all five block masks, so a change on the mHandler itself re-reads
        // every value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerScoreLevel(MutableLiveData HandlerScoreLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerHeadWord(MutableLiveData HandlerHeadWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerScoreTxt(MutableLiveData HandlerScoreTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable is not handled. A value of
        // the wrong type makes the cast throw ClassCastException.
        if (2 == variableId) {
            setHandler((ActivityConsultationOverview.RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
