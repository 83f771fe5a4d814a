/*
 * Abstract binding for the student info input screen that keeps an included header, an avatar,
 * seven section layouts, two labels and a divider. It also exposes a public selected-item view
 * model field with no accessors here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

public abstract class StudentInfoBinding extends ViewDataBinding {
    /**
     * Not assigned in this class; it stays null until something sets it.
     */
    public ActivityInputStudentInfo.InputStudentInfoViewModel mSelectedItem;
    public final HeaderBarBinding header;
    public final ImageView avatarView;
    public final LinearLayout genderSection;
    public final LinearLayout birthdaySection;
    public final LinearLayout schoolSection;
    public final LinearLayout gradeSection;
    public final LinearLayout classSection;
    public final LinearLayout addressSection;
    public final LinearLayout parentSection;
    public final TextView nameLabel;
    public final TextView hintLabel;
    public final View divider;

    /**
     * Arguments are positional: the seven LinearLayout sections share a type, and the
     * txtStudentSchool TextView sits just before nameLabel, so dropping or shifting one argument
     * compiles but puts views in the wrong fields.
     */
    public StudentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              HeaderBarBinding header, ImageView avatarView,
                              LinearLayout genderSection, LinearLayout birthdaySection,
                              LinearLayout schoolSection, LinearLayout gradeSection,
                              LinearLayout classSection, LinearLayout addressSection,
                              LinearLayout parentSection, TextView txtStudentSchool,
                              TextView nameLabel, TextView hintLabel, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.avatarView = avatarView;
        this.genderSection = genderSection;
        this.birthdaySection = birthdaySection;
        this.schoolSection = schoolSection;
        this.gradeSection = gradeSection;
        this.classSection = classSection;
        this.addressSection = addressSection;
        this.parentSection = parentSection;
        this.nameLabel = nameLabel;
        this.hintLabel = hintLabel;
        this.divider = divider;
    }
}
