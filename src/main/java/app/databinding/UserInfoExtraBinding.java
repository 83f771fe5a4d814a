/*
 * Abstract data-binding base for an extra user-info block: an avatar, a ConstraintLayout root, a
 * Space, and six text views for name, age, gender, city, job and bio. Its StudentInfoItem lives in
 * mHandler, handled by the subclass's setItem and read back through getItem rather than a
 * getHandler and setHandler pair.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public abstract class UserInfoExtraBinding extends ViewDataBinding {

    public final ImageView avatar;

    public final ConstraintLayout rootLayout;

    public final Space spacer;

    public final TextView nameText;

    public final TextView ageText;

    public final TextView genderText;

    public final TextView cityText;

    public final TextView jobText;

    public final TextView bioText;

    /**
     * Null until a subclass assigns it, so getItem returns null before binding.
     */
    protected ActivityUserInfoDetails.StudentInfoItem mHandler;

    public ActivityUserInfoDetails.StudentInfoItem getItem() {
        return mHandler;
    }

    /**
     * Implemented by the concrete binding; the mHandler type is the fifth user info view model.
     */
    public abstract void setItem(ActivityUserInfoDetails.StudentInfoItem mHandler);

    public UserInfoExtraBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline,
            ImageView avatar, ConstraintLayout rootLayout, Space spacer,
            TextView nameText, TextView ageText, TextView genderText, TextView cityText, TextView jobText, TextView bioText) {
        // The six TextView arguments are positional, name first and bio last, so a swapped pair
        // compiles but shows text in the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.rootLayout = rootLayout;
        this.spacer = spacer;
        this.nameText = nameText;
        this.ageText = ageText;
        this.genderText = genderText;
        this.cityText = cityText;
        this.jobText = jobText;
        this.bioText = bioText;
    }
}
