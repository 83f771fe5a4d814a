package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

/**
 * Abstract binding for the student info screen; every view field is final and is set only by this
 * constructor.
 */
public abstract class StudentInfoBinding extends ViewDataBinding {
    public ActivityInputStudentInfo.InputStudentInfoViewModel mSelectedItem;
    public final HeaderBarBinding header;
    public final ImageView imgHead;
    public final LinearLayout layoutStudentBirthday;
    public final LinearLayout layoutStudentClass;
    public final LinearLayout layoutStudentGender;
    public final LinearLayout layoutStudentGrade;
    public final LinearLayout layoutStudentName;
    public final LinearLayout layoutStudentParent;
    public final LinearLayout layoutStudentPermanentResidence;
    public final TextView mTextStudentName;
    public final TextView txtStudentNick;
    public final View viewStudentDivider;

    /**
     * txtStudentSchool is accepted but never stored, so it cannot be reached through this binding;
     * the other views are kept in parameter order.
     */
    public StudentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              HeaderBarBinding header, ImageView imgHead,
                              LinearLayout layoutStudentBirthday, LinearLayout layoutStudentClass,
                              LinearLayout layoutStudentGender, LinearLayout layoutStudentGrade,
                              LinearLayout layoutStudentName, LinearLayout layoutStudentParent,
                              LinearLayout layoutStudentPermanentResidence, TextView txtStudentSchool,
                              TextView mTextStudentName, TextView txtStudentNick, View viewStudentDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.imgHead = imgHead;
        this.layoutStudentBirthday = layoutStudentBirthday;
        this.layoutStudentClass = layoutStudentClass;
        this.layoutStudentGender = layoutStudentGender;
        this.layoutStudentGrade = layoutStudentGrade;
        this.layoutStudentName = layoutStudentName;
        this.layoutStudentParent = layoutStudentParent;
        this.layoutStudentPermanentResidence = layoutStudentPermanentResidence;
        this.mTextStudentName = mTextStudentName;
        this.txtStudentNick = txtStudentNick;
        this.viewStudentDivider = viewStudentDivider;
    }
}
