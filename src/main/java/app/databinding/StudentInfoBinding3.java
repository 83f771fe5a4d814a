/*
 * Binds one question row: a question text, an editable answer with a hint, and a footer that is
 * hidden unless it has text, all taken from a content view model's LiveData. Changes to the view
 * model or its LiveData set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and rewrites only the matching views. Typing in valueInput runs the
 * inverse listener, which writes the text back into the content LiveData; that change sets bit
 * 0x4, so the answer view is rebound from the stored value.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

public class StudentInfoBinding3 extends StudentInfoBinding2 implements PositionClickListener.ClickHandler {

    /**
     * Maps R.id.textView_charactersCount to slot 4 so that mapBindings finds that view by id; the
     * entry is added in the static block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Inverse binding: writes the edited text back into studentInfo.getContentText()
    public InverseBindingListener mboundView2androidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Reads the current text as a String on each edit.
                    String valueTextString = TextViewBindingAdapter.getTextString(StudentInfoBinding3.this.valueInput);
                    ActivityCollectingStudentInfo.ContentViewModel contentViewModel = StudentInfoBinding3.this.studentInfo;

                    boolean contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                    // An edit made while no view model or no content LiveData is set is dropped,
                    // not stored.
                    if (contentViewModelJavaLangObjectNull) {
                        MutableLiveData<CharSequence> contentViewModelContentText = contentViewModel.getContentText();

                        boolean contentViewModelContentTextJavaLangObjectNull = (contentViewModelContentText) != (null);
                        if (contentViewModelContentTextJavaLangObjectNull) {
                            // setValue fires the content LiveData listener, which sets bit 0x4 and
                            // schedules a rebind of valueInput from this value.
                            contentViewModelContentText.setValue(valueTextString);
                        }
                    }
                }
            };

    // dirty flag: bits 0x1-0x8 are the LiveData fields, 0x10 the studentInfo variable, 0x20 a full rebind
    public long mDirtyFlags = -1L;

    public final RelativeLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView3;
    public final View.OnClickListener mCallback9;

    static {
        sViewsWithIds.put(R.id.textView_charactersCount, 4);
    }

    public StudentInfoBinding3(
            DataBindingComponent bindingComponent,
            View root) {

        // Five slots: the root, the question, the answer input, the footer, and the view found by
        // its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private StudentInfoBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // Four watched LiveData slots; the parent receives the slot-4 TextView and, as valueInput,
        // the EditText in slot 2.
        super(bindingComponent, root, 4
                , (TextView) bindings[4]
                , (EditText) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.valueInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback9 = new PositionClickListener(this, 1);
        // Starting from 0x20 makes the first pass fill every view, attach the click listener and
        // install the text watcher.
        invalidateAll();
    }

    @Override
    public void setStudentInfo(ActivityCollectingStudentInfo.ContentViewModel StudentInfo) {
        this.studentInfo = StudentInfo;
        synchronized (this) {
            // 0x10 is in every LiveData mask, so a new view model makes all four values be read
            // again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setStudentInfo((ActivityCollectingStudentInfo.ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int jobIndex, View jobView) {
        // clicks on this layout trigger no action
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock, so bits that arrive during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityCollectingStudentInfo.ContentViewModel studentInfo = this.studentInfo;
        // studentInfo.getLengthHint().get()
        CharSequence studentInfoLengthHintGet = null;
        // studentInfo.getFooterText().get()
        CharSequence studentInfoFooterTextGet = null;
        // studentInfo.getFooterText().get() != null
        boolean studentInfoFooterTextGetJavaLangObjectNull = false;
        // studentInfo.getContentText().get()
        CharSequence studentInfoContentTextGet = null;
        // studentInfo.getQuestionText().get()
        CharSequence studentInfoQuestionTextGet = null;

        // 0x3f spans bits 0x1 to 0x20, so nothing is read when no bit is set. Masks such as 0x31
        // join a field's own bit with 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData studentInfoLengthHint = null;
                if (studentInfo != null) {
                    studentInfoLengthHint = studentInfo.getLengthHint();
                }
                updateLiveDataRegistration(0, studentInfoLengthHint);
                if (studentInfoLengthHint != null) {
                    studentInfoLengthHintGet = (CharSequence) studentInfoLengthHint.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData studentInfoFooterText = null;
                if (studentInfo != null) {
                    studentInfoFooterText = studentInfo.getFooterText();
                }
                updateLiveDataRegistration(1, studentInfoFooterText);
                if (studentInfoFooterText != null) {
                    studentInfoFooterTextGet = (CharSequence) studentInfoFooterText.getValue();
                }
                // Bits 0x40 to 0x200 are set only on the local snapshot to note which branch was
                // taken; they never reach mDirtyFlags. Here 0x80 means the footer text is non-null
                // and 0x40 means it is null.
                studentInfoFooterTextGetJavaLangObjectNull = (studentInfoFooterTextGet) != (null);
                if (studentInfoFooterTextGetJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData studentInfoContentText = null;
                if (studentInfo != null) {
                    studentInfoContentText = studentInfo.getContentText();
                }
                updateLiveDataRegistration(2, studentInfoContentText);
                if (studentInfoContentText != null) {
                    studentInfoContentTextGet = (CharSequence) studentInfoContentText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData studentInfoQuestionText = null;
                if (studentInfo != null) {
                    studentInfoQuestionText = studentInfo.getQuestionText();
                }
                updateLiveDataRegistration(3, studentInfoQuestionText);
                if (studentInfoQuestionText != null) {
                    studentInfoQuestionTextGet = (CharSequence) studentInfoQuestionText.getValue();
                }
            }
        }

        // the footer is shown only when it has text
        boolean footerTextNotEmpty = (dirtyFlags & 0x80L) != 0
                && (studentInfoFooterTextGet != null ? studentInfoFooterTextGet.length() : 0) > 0;
        // Stays 0 when the footer mask is clear; in that case it is not used. Worked cases: a null
        // footer gives 0x40 and GONE; an empty footer gives 0x80 but length 0, so GONE; "Max 20"
        // gives 0x80 and length 6, so VISIBLE.
        int footerVisibility = 0;
        if ((dirtyFlags & 0x32L) != 0) {
            // A null footer cannot be non-empty, so the flag is forced false whatever the earlier
            // check gave.
            if (!studentInfoFooterTextGetJavaLangObjectNull) {
                footerTextNotEmpty = false;
            }
            if (footerTextNotEmpty) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            footerVisibility = footerTextNotEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback9);
            // Only the after-change callback is given; the other three arguments are null. It is
            // installed under 0x20 alone, so it is set on each full rebind.
            TextViewBindingAdapter.setTextWatcher(this.valueInput, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, studentInfoQuestionTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, studentInfoFooterTextGet);
            // Text and visibility come from the same footer read, so they are always updated
            // together.
            this.mboundView3.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null hint value, for example from a missing view model, clears the hint.
            this.valueInput.setHint(studentInfoLengthHintGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A missing view model or content LiveData leaves the value null, which empties the
            // input.
            TextViewBindingAdapter.setText(this.valueInput, studentInfoContentTextGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone suffices because every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // LiveData listener is notified when the data change
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls; unknown slots return false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeStudentInfoLengthHint((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeStudentInfoFooterText((MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return onChangeStudentInfoContentText((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeStudentInfoQuestionText((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudentInfoLengthHint(MutableLiveData<CharSequence> StudentInfoLengthHint, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; other ids are ignored, as in the handlers
        // below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudentInfoFooterText(MutableLiveData<CharSequence> StudentInfoFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudentInfoContentText(MutableLiveData<CharSequence> StudentInfoContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudentInfoQuestionText(MutableLiveData<CharSequence> StudentInfoQuestionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
