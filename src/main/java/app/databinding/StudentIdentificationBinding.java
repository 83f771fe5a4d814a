/*
 * Holds the rows of a student identification form (identity card, student type, school, grade,
 * class and name), a nested header bar binding, a status label and a divider. The view model sits
 * in a public field. The constructor receives many more views, including arrows, logo and row
 * text, but keeps only these.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

public abstract class StudentIdentificationBinding extends ViewDataBinding {
    public final RelativeLayout classItem;
    public final RelativeLayout gradeItem;
    public final HeaderBarBinding header;
    public final RelativeLayout identityCardItem;
    public final RelativeLayout nameItem;
    public final RelativeLayout schoolItem;
    public final RelativeLayout studentItem;
    public final View divider;
    public final TextView statusText;
    public ActivityStudentIdentification.IdentificationViewModel mViewModel;

    /**
     * Parameters are renamed on the way in: studentTypeContent becomes studentItem, schoolContent
     * schoolItem, gradeContent gradeItem, classContent classItem, nameContent nameItem, and
     * authStatus statusText.
     */
    public StudentIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderBarBinding headerBinding, ImageView headerRightImage, ImageView appLogo
        , ImageView identityCardArrow, ImageView studentTypeArrow, ImageView schoolArrow
        , ImageView gradeArrow, RelativeLayout identityCardItem, RelativeLayout studentTypeContent
        , RelativeLayout schoolContent, RelativeLayout gradeContent, RelativeLayout classContent
        , RelativeLayout nameContent, TextView appName, TextView authStatus
        , TextView identityCardText, TextView studentTypeText, TextView schoolText
        , TextView gradeText, TextView classText, View divider) {
        super( _bindingComponent, _root, _localFieldCount);
        this.header = headerBinding;
        this.identityCardItem = identityCardItem;
        this.studentItem = studentTypeContent;
        this.schoolItem = schoolContent;
        this.gradeItem = gradeContent;
        this.classItem = classContent;
        this.nameItem = nameContent;
        this.statusText = authStatus;
        this.divider = divider;
    }
}
