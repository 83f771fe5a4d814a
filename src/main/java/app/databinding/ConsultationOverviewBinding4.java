/*
 * Binds a header view model's LiveData texts, a score-empty flag and an observable list of star
 * image resources onto fixed text views, icons and lists, and sends two click listeners back to
 * the view model. Setting the view model, or a change reported by one of the 14 observed fields,
 * ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and rewrites only the views whose masks match. Bits 0x1 to 0x2000 belong to
 * field ids 0 to 13 (0x400 is the view model), 0x4000 comes from invalidateAll, and higher bits
 * exist only inside one pass.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import app.ui.click.PositionClickListener;

public class ConsultationOverviewBinding4 extends ConsultationOverviewBinding3 implements PositionClickListener.ClickHandler {

    /**
     * Maps the barrier's view id to slot 21 of the array that mapBindings fills, so that view is
     * found by its id when the layout is scanned.
     */
    public static final SparseIntArray sIncludes;

    static {
        sIncludes = new SparseIntArray();
        sIncludes.put(com.welvefen.ddstudy.R.id.barrier, 21);
    }

    /**
     * Pending-change bits, read and written only inside synchronized(this). The -1 start value is
     * replaced by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;
    public final FrameLayout rootFrame;
    public final TextView secondaryTitle;
    public final TextView thirdlyText;
    /**
     * Carries position 1 into onItemClick; executeBindings attaches it to textSix.
     */
    public final View.OnClickListener questionMarkClickListener;
    /**
     * Carries position 2 into onItemClick; executeBindings attaches it to iconTwo.
     */
    public final View.OnClickListener titleClickListener;

    public ConsultationOverviewBinding4(
            DataBindingComponent bindingComponent, View view
    ) {
        // Scans the view tree into a 22-slot array (indexes 0 to 21), which the private
        // constructor unpacks by fixed index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sIncludes));
    }

    private ConsultationOverviewBinding4(
            DataBindingComponent bindingComponent, View view, Object[] bindings
    ) {
        // The 14 is the count of observed field ids, 0 to 13, matching the cases in onFieldChange.
        // Each index taken from bindings must stay in step with the slot that mapBindings filled
        // for that view.
        super(bindingComponent, view, 14
                , (Barrier) bindings[21]
                , (ImageView) bindings[8]
                , (ImageView) bindings[14]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (RecyclerViewDisabledToScroll) bindings[12]
                , (RecyclerViewDisabledToScroll) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
        );

        // Each bound view's tag is cleared once the view has been taken from the array, so no tag
        // from the scan stays on it.
        this.iconOne.setTag(null);

        this.iconTwo.setTag(null);

        this.iconThree.setTag(null);

        this.iconFour.setTag(null);

        this.iconFive.setTag(null);

        this.iconSix.setTag(null);

        this.iconSeven.setTag(null);


        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        this.secondaryTitle = (TextView) bindings[18];
        this.secondaryTitle.setTag(null);

        this.thirdlyText = (TextView) bindings[20];
        this.thirdlyText.setTag(null);

        this.listOne.setTag(null);

        this.listTwo.setTag(null);

        this.textOne.setTag(null);

        this.textTwo.setTag(null);

        this.textThree.setTag(null);

        this.textFour.setTag(null);

        this.textFive.setTag(null);

        this.textSix.setTag(null);

        this.textSeven.setTag(null);

        this.textEight.setTag(null);

        this.textNine.setTag(null);


        // Stores this binding on the root view under the dataBinding key, so the binding can be
        // fetched back from the view.
        view.setTag(R.id.dataBinding, this);
        // Both listeners are created before invalidateAll, so the first pass, which carries
        // 0x4000, can attach them.
        this.questionMarkClickListener = new PositionClickListener(this, 1);
        this.titleClickListener = new PositionClickListener(this, 2);
        // Sets only the 0x4000 bit and requests a rebind, so the first pass reads every field.
        invalidateAll();
    }

    @Override
    public void setHeaderViewModel(ActivityConsultationOverview.HeaderViewModel viewModel) {
        // Registers the view model as observed field 10, so a change it reports later sets 0x400
        // through onChangeViewModel.
        updateRegistration(10, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 is part of every field mask in executeBindings, so a new view model makes the
            // next pass re-read and re-register all of its LiveData and the star list.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings; the views are not rewritten within this call.
        requestRebind();
    }

    /**
     * Handles both click listeners. The two cases run the same test, so the position does not
     * change the outcome. Nothing happens when no view model is set, when the clicked view is
     * null, or when its id is neither R.id.imageView_question_mark nor R.id.textView_title3;
     * otherwise helpVisible on the parent view model is set to true. For example, a tap on textSix
     * shows help only if textSix carries one of those two ids.
     */
    @Override
    public final void onItemClick(int position, View callbackArg) {
        switch (position) {
            case 1: {
                ActivityConsultationOverview.HeaderViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                boolean viewModelIdCom = true;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelIdCom = (callbackArg) != (null);
                    if (viewModelIdCom) {


                        viewModelIdCom = (callbackArg.getId()) == (R.id.imageView_question_mark);
                        if (!viewModelIdCom) {

                            viewModelIdCom = (callbackArg.getId()) == (R.id.textView_title3);
                        }
                        if (viewModelIdCom) {

                            // setValue is the main-thread LiveData setter, and a click callback
                            // runs on that thread.
                            viewModel.getParentViewModel().helpVisible.setValue(Boolean.TRUE);
                        }
                    }
                }
                break;
            }
            case 2: {
                ActivityConsultationOverview.HeaderViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                boolean viewModelIdCom = true;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelIdCom = (callbackArg) != (null);
                    if (viewModelIdCom) {


                        viewModelIdCom = (callbackArg.getId()) == (R.id.imageView_question_mark);
                        if (!viewModelIdCom) {

                            viewModelIdCom = (callbackArg.getId()) == (R.id.textView_title3);
                        }
                        if (viewModelIdCom) {

                            viewModel.getParentViewModel().helpVisible.setValue(Boolean.TRUE);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds each shown value only when its mask has a bit set, then writes only the matching
     * views. Each mask joins the field's own bit with 0x400 and 0x4000, so 0x4401 re-reads
     * noScoreTxt when that LiveData changes, when the view model is replaced, or after
     * invalidateAll. With no view model every value stays null, so texts and star images get null,
     * and scoreEmpty counts as false, which shows the score views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change reported while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityConsultationOverview.HeaderViewModel viewModel = this.viewModel;

        // These defaults count only where the matching mask is set, and each write below uses the
        // same mask as the read that fills its value.
        CharSequence noScoreTxt = null;
        CharSequence secondVal = null;
        CharSequence secondTxt = null;
        CharSequence evaluateTitle = null;
        CharSequence firstVal = null;
        CharSequence thirdVal = null;
        CharSequence scoreTxt = null;
        CharSequence thirdlyTxt = null;
        CharSequence title = null;
        CharSequence scoreTitle = null;
        CharSequence firstTxt = null;
        ObservableList<Integer> stars = null;
        int scoreVisibility = 0;
        int noScoreVisibility = 0;
        boolean hasStar1 = false;
        boolean hasStar2 = false;
        boolean hasStar3 = false;
        boolean hasStar4 = false;
        boolean hasStar5 = false;

        // 0x7fff covers 0x1 through 0x4000, the only bits ever stored in the field; higher bits
        // are added by this pass itself.
        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x4401L) != 0) {
                // LiveData 0 : viewModel.getNoScoreTxt()
                LiveData noScoreTxtData = viewModel != null ? viewModel.getNoScoreTxt() : null;
                // Re-registering moves observation to whatever LiveData the current view model
                // returns, or drops it when that is null, so a later change reaches onFieldChange
                // as field 0.
                updateLiveDataRegistration(0, noScoreTxtData);
                if (noScoreTxtData != null) {
                    noScoreTxt = (CharSequence) noScoreTxtData.getValue();
                }
            }
            if ((dirtyFlags & 0x4402L) != 0) {
                // LiveData 1 : viewModel.getScoreEmpty()
                LiveData scoreEmptyData = viewModel != null ? viewModel.getScoreEmpty() : null;
                updateLiveDataRegistration(1, scoreEmptyData);
                // safeUnbox turns a missing LiveData or a null value into false, so a null flag
                // counts as not empty.
                boolean scoreEmpty = ViewDataBinding.safeUnbox(scoreEmptyData != null ? (Boolean) scoreEmptyData.getValue() : null);
                if (scoreEmpty) {
                    dirtyFlags |= 0x40000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x800000L;
                }
                // One group is visible and the other hidden: true shows the no-score views
                // (iconOne, textOne) and hides the score views, and false does the reverse.
                scoreVisibility = scoreEmpty ? View.GONE : View.VISIBLE;
                noScoreVisibility = scoreEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4404L) != 0) {
                // LiveData 2 : viewModel.getSecondVal()
                LiveData secondValData = viewModel != null ? viewModel.getSecondVal() : null;
                updateLiveDataRegistration(2, secondValData);
                if (secondValData != null) {
                    secondVal = (CharSequence) secondValData.getValue();
                }
            }
            if ((dirtyFlags & 0x4408L) != 0) {
                // LiveData 3 : viewModel.getSecondTxt()
                LiveData secondTxtData = viewModel != null ? viewModel.getSecondTxt() : null;
                updateLiveDataRegistration(3, secondTxtData);
                if (secondTxtData != null) {
                    secondTxt = (CharSequence) secondTxtData.getValue();
                }
            }
            if ((dirtyFlags & 0x4410L) != 0) {
                // LiveData 4 : viewModel.getEvaluateTitle()
                LiveData evaluateTitleData = viewModel != null ? viewModel.getEvaluateTitle() : null;
                updateLiveDataRegistration(4, evaluateTitleData);
                if (evaluateTitleData != null) {
                    evaluateTitle = (CharSequence) evaluateTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x4420L) != 0) {
                // LiveData 5 : viewModel.getFirstVal()
                LiveData firstValData = viewModel != null ? viewModel.getFirstVal() : null;
                updateLiveDataRegistration(5, firstValData);
                if (firstValData != null) {
                    firstVal = (CharSequence) firstValData.getValue();
                }
            }
            if ((dirtyFlags & 0x4440L) != 0) {
                // LiveData 6 : viewModel.getThirdVal()
                LiveData thirdValData = viewModel != null ? viewModel.getThirdVal() : null;
                updateLiveDataRegistration(6, thirdValData);
                if (thirdValData != null) {
                    thirdVal = (CharSequence) thirdValData.getValue();
                }
            }
            if ((dirtyFlags & 0x4480L) != 0) {
                // LiveData 7 : viewModel.getScoreTxt()
                LiveData scoreTxtData = viewModel != null ? viewModel.getScoreTxt() : null;
                updateLiveDataRegistration(7, scoreTxtData);
                if (scoreTxtData != null) {
                    scoreTxt = (CharSequence) scoreTxtData.getValue();
                }
            }
            if ((dirtyFlags & 0x4500L) != 0) {
                // LiveData 8 : viewModel.getThirdlyTxt()
                LiveData thirdlyTxtData = viewModel != null ? viewModel.getThirdlyTxt() : null;
                updateLiveDataRegistration(8, thirdlyTxtData);
                if (thirdlyTxtData != null) {
                    thirdlyTxt = (CharSequence) thirdlyTxtData.getValue();
                }
            }
            if ((dirtyFlags & 0x4600L) != 0) {
                // LiveData 9 : viewModel.getTitle()
                LiveData titleData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(9, titleData);
                if (titleData != null) {
                    title = (CharSequence) titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x4c00L) != 0) {
                // LiveData 11 : viewModel.getScoreTitle()
                LiveData scoreTitleData = viewModel != null ? viewModel.getScoreTitle() : null;
                // Field 11 is used here because id 10 is taken by the view model registration.
                updateLiveDataRegistration(11, scoreTitleData);
                if (scoreTitleData != null) {
                    scoreTitle = (CharSequence) scoreTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x5400L) != 0) {
                // list 12 : viewModel.getStars()
                stars = viewModel != null ? viewModel.getStars() : null;
                // The star list is observed through updateRegistration as field 12, not as
                // LiveData, so any change it reports sets 0x1000 via onChangeViewModelStars.
                updateRegistration(12, stars);
                // A null list counts as size 0, which makes all five flags false.
                int starsSize = stars != null ? stars.size() : 0;
                hasStar3 = starsSize > 2;
                hasStar4 = starsSize > 3;
                hasStar5 = starsSize > 4;
                hasStar1 = starsSize > 0;
                hasStar2 = starsSize > 1;
                // Each flag stores its result as one of two extra bits, so the reads below run
                // only for entries that exist. Example: size 3 makes hasStar1 to hasStar3 true
                // (bits 0x10000000, 0x400000, 0x10000) and hasStar4 and hasStar5 false (0x2000000,
                // 0x80000), so only indexes 0 to 2 are read.
                dirtyFlags |= hasStar3 ? 0x10000L : 0x8000L;
                dirtyFlags |= hasStar4 ? 0x4000000L : 0x2000000L;
                dirtyFlags |= hasStar5 ? 0x100000L : 0x80000L;
                dirtyFlags |= hasStar1 ? 0x10000000L : 0x8000000L;
                dirtyFlags |= hasStar2 ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                // LiveData 13 : viewModel.getFirstTxt()
                LiveData firstTxtData = viewModel != null ? viewModel.getFirstTxt() : null;
                updateLiveDataRegistration(13, firstTxtData);
                if (firstTxtData != null) {
                    firstTxt = (CharSequence) firstTxtData.getValue();
                }
            }
        }

        // star icon resources, read only where the list is long enough
        Integer star5 = null;
        // Each index is read only when its flag's true bit is set, so no read passes the end of
        // the list.
        if ((dirtyFlags & 0x100000L) != 0 && stars != null) {
            star5 = ViewDataBinding.getFromList(stars, 4);
        }
        Integer star2 = null;
        if ((dirtyFlags & 0x400000L) != 0 && stars != null) {
            star2 = ViewDataBinding.getFromList(stars, 1);
        }
        Integer star1 = null;
        if ((dirtyFlags & 0x10000000L) != 0 && stars != null) {
            star1 = ViewDataBinding.getFromList(stars, 0);
        }
        Integer star4 = null;
        if ((dirtyFlags & 0x4000000L) != 0 && stars != null) {
            star4 = ViewDataBinding.getFromList(stars, 3);
        }
        Integer star3 = null;
        if ((dirtyFlags & 0x10000L) != 0 && stars != null) {
            star3 = ViewDataBinding.getFromList(stars, 2);
        }
        // When the star mask is zero, neither the star values nor the icon images are touched.
        long starsDirty = dirtyFlags & 0x5400L;
        Integer shownStar1 = null;
        Integer shownStar2 = null;
        Integer shownStar3 = null;
        Integer shownStar4 = null;
        Integer shownStar5 = null;
        if (starsDirty != 0) {
            // An entry past the end of the list becomes null, so the matching icon is passed null.
            shownStar3 = hasStar3 ? star3 : null;
            shownStar2 = hasStar2 ? star2 : null;
            shownStar5 = hasStar5 ? star5 : null;
            shownStar4 = hasStar4 ? star4 : null;
            shownStar1 = hasStar1 ? star1 : null;
        }

        // Visibility uses 0x4402, the mask that computed both values, so the zero defaults are
        // never written without a fresh computation.
        if ((dirtyFlags & 0x4402L) != 0) {
            this.iconOne.setVisibility(noScoreVisibility);
            this.iconThree.setVisibility(scoreVisibility);
            this.iconFour.setVisibility(scoreVisibility);
            this.iconFive.setVisibility(scoreVisibility);
            this.iconSix.setVisibility(scoreVisibility);
            this.iconSeven.setVisibility(scoreVisibility);
            this.listOne.setVisibility(scoreVisibility);
            this.listTwo.setVisibility(scoreVisibility);
            this.textOne.setVisibility(noScoreVisibility);
            this.textTwo.setVisibility(scoreVisibility);
            this.textFive.setVisibility(scoreVisibility);
        }
        // Listeners are attached only on passes that carry 0x4000, that is after invalidateAll;
        // replacing the view model leaves them in place, since they call back into this binding.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.iconTwo.setOnClickListener(titleClickListener);
            this.textSix.setOnClickListener(questionMarkClickListener);
        }
        if (starsDirty != 0) {
            // Icons three to seven show star entries 0 to 4 in order.
            BindingAdapters.setImageRes(this.iconThree, shownStar1);
            BindingAdapters.setImageRes(this.iconFour, shownStar2);
            BindingAdapters.setImageRes(this.iconFive, shownStar3);
            BindingAdapters.setImageRes(this.iconSix, shownStar4);
            BindingAdapters.setImageRes(this.iconSeven, shownStar5);
        }
        if ((dirtyFlags & 0x4408L) != 0) {
            // Each text write uses the mask of the read that filled its value, so a view is
            // updated only when its text was just recomputed, and a null value is passed on as
            // null.
            TextViewBindingAdapter.setText(this.secondaryTitle, secondTxt);
        }
        if ((dirtyFlags & 0x4500L) != 0) {
            TextViewBindingAdapter.setText(this.thirdlyText, thirdlyTxt);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            TextViewBindingAdapter.setText(this.textOne, noScoreTxt);
        }
        if ((dirtyFlags & 0x4480L) != 0) {
            TextViewBindingAdapter.setText(this.textTwo, scoreTxt);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.textThree, firstTxt);
        }
        if ((dirtyFlags & 0x4c00L) != 0) {
            TextViewBindingAdapter.setText(this.textFour, scoreTitle);
        }
        if ((dirtyFlags & 0x4410L) != 0) {
            TextViewBindingAdapter.setText(this.textFive, evaluateTitle);
        }
        if ((dirtyFlags & 0x4600L) != 0) {
            TextViewBindingAdapter.setText(this.textSix, title);
        }
        if ((dirtyFlags & 0x4420L) != 0) {
            TextViewBindingAdapter.setText(this.textSeven, firstVal);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            TextViewBindingAdapter.setText(this.textEight, secondVal);
        }
        if ((dirtyFlags & 0x4440L) != 0) {
            TextViewBindingAdapter.setText(this.textNine, thirdVal);
        }
    }

    /**
     * Reports only bits stored in the field; the higher bits live only in executeBindings' local
     * copy.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, dropping other pending bits, which loses nothing because 0x4000 is
     * in every mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Sends a change from registration id localFieldId to the handler that sets that field's bit;
     * the ids match those used with updateRegistration and updateLiveDataRegistration. Returning
     * true makes the caller request a rebind, and an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNoScoreTxt((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelScoreEmpty((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelSecondVal((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelSecondTxt((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelEvaluateTitle((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelFirstVal((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelThirdVal((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelScoreTxt((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelThirdlyTxt((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewModel((ActivityConsultationOverview.HeaderViewModel) object, fieldId);
            case 11:
                return onChangeViewModelScoreTitle((MutableLiveData) object, fieldId);
            case 12:
                return onChangeViewModelStars((ObservableList<Integer>) object, fieldId);
            case 13:
                return onChangeViewModelFirstTxt((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the id for a change of the whole observed object, sets a bit; other ids
     * return false. Each handler below works the same way with the bit 1 << its own field id, so
     * field 13 sets 0x2000.
     */
    private boolean onChangeViewModelNoScoreTxt(MutableLiveData ViewModelNoScoreTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScoreEmpty(MutableLiveData ViewModelScoreEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondVal(MutableLiveData ViewModelSecondVal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondTxt(MutableLiveData ViewModelSecondTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEvaluateTitle(MutableLiveData ViewModelEvaluateTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstVal(MutableLiveData ViewModelFirstVal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThirdVal(MutableLiveData ViewModelThirdVal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScoreTxt(MutableLiveData ViewModelScoreTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThirdlyTxt(MutableLiveData ViewModelThirdlyTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change reported by the view model itself sets 0x400, which makes the next pass re-read
     * every value.
     */
    private boolean onChangeViewModel(ActivityConsultationOverview.HeaderViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScoreTitle(MutableLiveData ViewModelScoreTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any reported change of the list sets 0x1000, so the whole star block and all five icons are
     * recomputed.
     */
    private boolean onChangeViewModelStars(ObservableList<Integer> ViewModelStars, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstTxt(MutableLiveData ViewModelFirstTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts. It is the same id passed to
        // notifyPropertyChanged in setHeaderViewModel.
        if (2 == variableId) {
            setHeaderViewModel((ActivityConsultationOverview.HeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
